/*
 * Base data-binding fragment that inflates its layout once and returns the same root view on later
 * onCreateView calls. Subclasses supply the layout id and may supply a menu resource, and a
 * positive menu id turns on the options menu. The afterOnCreate hooks run only after the first
 * inflation, and onFragmentCreated runs after onCreate.
 */
package com.galvalix.app.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<V extends ViewDataBinding> extends FragmentLifeCycle {
    protected V binding;
    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The default id of -1 leaves the options menu off, and any id above zero turns it on.
        setHasOptionsMenu(getMenuLayoutId() > 0);
        super.onCreate(savedInstanceState);
        onFragmentCreated();
    }

    protected void onFragmentCreated() {
    }

    public int getMenuLayoutId() {
        return -1;
    }

    public abstract int getLayoutId();

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the framework attaches the view itself. The binding is kept for
        // subclasses to use.
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return this.binding.getRoot();
    }

    /**
     * Inflates the view only once and reuses it, detaching it from a previous parent if needed.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both afterOnCreate hooks run only on the first inflation, using the bundle from that
        // call. Later calls skip them.
        if (this.rootView == null) {
            this.rootView = inflateView(inflater, container);
            afterOnCreate(this.rootView, savedInstanceState);
            afterOnCreate(this.rootView);
        }
        // A view can have only one parent, so the cached root is removed from its old container
        // before the framework adds it again.
        if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        return this.rootView;
    }

    protected void afterOnCreate(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getMenuLayoutId() > 0) {
            // Inflates with the activity's menu inflater rather than the one passed in.
            getActivity().getMenuInflater().inflate(getMenuLayoutId(), menu);
        }
    }

    protected void afterOnCreate(View rootView) {
    }
}
