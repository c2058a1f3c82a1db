/*
 * Shows a BaseDialogFragment whose window sits at the bottom of the screen and spans its full
 * width.
 */
package cc.ralnenex.core.base.dialog.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog that stands at the bottom of the screen, across its whole width. */
public class BottomDialogFragment<V extends ViewDataBinding> extends BaseDialogFragment<V> {

    /**
     * Stores the layout id under "layoutRes", the key that BaseDialogFragment.onCreateView reads.
     */
    public static BottomDialogFragment newInstance(int layout) {
        final BottomDialogFragment fragment = new BottomDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("layoutRes", layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, after super.onStart, once the dialog exists; getDialog is null when
        // the fragment is not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
