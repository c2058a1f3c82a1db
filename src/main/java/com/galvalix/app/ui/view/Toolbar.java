/*
 * Title bar that inflates the toolbar layout into itself and exposes setters for the title, a
 * close button and an optional text action. Clicks go through onCloseClick and onActionClick.
 * These read the listeners stored by setCloseListener and setActionListener at click time, so
 * listeners can be set at any point after construction. Without a close listener, the close button
 * finishes the hosting Activity.
 */
package com.galvalix.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class Toolbar extends RelativeLayout {
    private View rootView;
    private ImageView closeButton;
    private TextView titleView,
            actionView;

    private OnClickListener closeListener, actionListener;

    /**
     * Returns this so the call can be chained.
     */
    public Toolbar setCloseListener(OnClickListener listener){
        closeListener = listener;
        return this;
    }


    public Toolbar(Context context, AttributeSet attrs) {
        // The delegated constructor already calls setup, so setup runs twice here. The null check
        // in inflateView keeps the layout from being added a second time, and bindListeners only
        // sets the same click handlers again.
        this(context, attrs, 0);
        setup();
    }


    public Toolbar(Context context) {
        this(context, null, 0);
        setup();
    }


    public Toolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }


    void setup() {
        inflateView();
        bindListeners();
    }


    private void inflateView() {
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.toolbar, null);
            this.titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
            this.closeButton = (ImageView) rootView.findViewById(R.id.toolbar_close);
            this.actionView = (TextView) rootView.findViewById(R.id.toolbar_action);
            this.addView(rootView);
        }
    }

    public void setCloseDown() {
        closeButton.setImageLevel(1);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }
    public void setCloseButtonVisible(boolean visible){
        // Uses INVISIBLE rather than GONE, so the hidden button still keeps its space in the
        // layout.
        closeButton.setVisibility(visible ? VISIBLE : INVISIBLE);

    }

    public void setTitle(int title) {
        this.titleView.setText(title);
    }

    public void setAction(String actionName) {
        // Setting an action makes the text visible; nothing in this class hides it again.
        this.actionView.setVisibility(View.VISIBLE);
        this.actionView.setText(actionName);
    }

    public void setAction(int actionRes) {
        this.actionView.setVisibility(View.VISIBLE);
        this.actionView.setText(actionRes);
    }


    private void bindListeners() {
        closeButton.setOnClickListener(v -> onCloseClick(v));
        actionView.setOnClickListener(v -> onActionClick(v));
    }


    final void onCloseClick(View v) {
        // With no listener set, the context is cast to Activity and finished. In that case the
        // toolbar must be built with an Activity context, or the cast throws.
        if (closeListener != null) closeListener.onClick(v);
        else ((Activity) getContext()).finish();
    }


    final void onActionClick(View v) {
        if (actionListener != null) actionListener.onClick(v);
    }


    public void setActionListener(OnClickListener listener) {
        actionListener = listener;
    }
}
