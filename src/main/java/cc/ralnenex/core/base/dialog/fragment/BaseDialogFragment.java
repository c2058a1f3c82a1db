/*
 * Inflates and binds a layout chosen by argument, then wires click listeners and callbacks
 * registered before the view existed. The setters only store state and return this for chaining;
 * onViewCreated applies that state in a fixed order: stored click listeners, then the OnLifeCycle
 * callback, then afterCreated.
 */
package cc.ralnenex.core.base.dialog.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog whose content is the layout passed in the "layoutRes" argument, bound through data binding.
 */
public class BaseDialogFragment<V extends ViewDataBinding> extends DialogFragment {

    /** Called once the layout is bound, before the dialog shows. */
    public interface OnLifeCycle {
        void onViewCreated();
    }

    /**
     * Null until onCreateView runs; read it only from onViewCreated or later.
     */
    public V binding;

    private OnLifeCycle onLifeCycle;
    /**
     * Keyed by view id; calling setClick twice for one id keeps only the later listener.
     */
    private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding the layout id under "layoutRes", as
        // BottomDialogFragment.newInstance sets them; with no arguments at all, getArguments
        // returns null and this line throws.
        binding = DataBindingUtil.inflate(inflater, getArguments().getInt("layoutRes"), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int i = 0; i < clicks.size(); i++) {
            // Ids missing from the inflated layout are skipped without error.
            View target = view.findViewById(clicks.keyAt(i));
            if (target != null) {
                target.setOnClickListener(clicks.valueAt(i));
            }
        }
        if (onLifeCycle != null) {
            onLifeCycle.onViewCreated();
        }
        afterCreated();
    }

    /** Hook for subclasses, run after the layout is bound. */
    public void afterCreated() {
    }

    public BaseDialogFragment<V> setOnLifeCycle(OnLifeCycle onLifeCycle) {
        this.onLifeCycle = onLifeCycle;
        return this;
    }

    public BaseDialogFragment<V> setClick(int viewId, View.OnClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    public BaseDialogFragment<V> setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
