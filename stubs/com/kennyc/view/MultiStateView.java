// Stand-in for com.kennyc.view.MultiStateView (the MultiStateView library, not served by any registry):
// a FrameLayout that shows one of its content, loading, empty and error views by its state.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalix.app.R;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private int viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        setViewForState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), VIEW_STATE_LOADING);
        setViewForState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), VIEW_STATE_EMPTY);
        setViewForState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), VIEW_STATE_ERROR);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    public void setViewState(int state) {
        viewState = state;
        showState();
    }

    public void setViewForState(int layoutRes, int state) {
        if (layoutRes == 0) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        View old = stateView(state);
        if (old != null) {
            removeView(old);
        }
        if (state == VIEW_STATE_LOADING) {
            loadingView = view;
        } else if (state == VIEW_STATE_EMPTY) {
            emptyView = view;
        } else if (state == VIEW_STATE_ERROR) {
            errorView = view;
        }
        addView(view);
        showState();
    }

    // The one child that is not a state view is the content.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != loadingView && child != emptyView && child != errorView) {
            contentView = child;
        }
        showState();
    }

    private View stateView(int state) {
        switch (state) {
            case VIEW_STATE_LOADING:
                return loadingView;
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_ERROR:
                return errorView;
            default:
                return contentView;
        }
    }

    private void showState() {
        View shown = stateView(viewState);
        // A state that has no view shows the content here, where the MultiStateView library throws
        // a NullPointerException naming the missing view.
        if (shown == null) {
            shown = contentView;
        }
        View[] all = {contentView, loadingView, emptyView, errorView};
        for (View view : all) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
