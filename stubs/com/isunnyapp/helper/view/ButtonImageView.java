// Stand-in for com.isunnyapp.helper.view.ButtonImageView (isunnyapp helper library, not served by any registry):
// a ImageView that dims while pressed.
package com.isunnyapp.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ButtonImageView extends ImageView {
    public ButtonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
