// Stand-in for com.isunnyapp.helper.view.ButtonTextView (isunnyapp helper library, not served by any registry):
// a TextView that dims while pressed.
package com.isunnyapp.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ButtonTextView extends TextView {
    public ButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
