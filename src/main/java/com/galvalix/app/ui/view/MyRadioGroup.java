package com.galvalix.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The recharge screen's group of amount buttons.
 */
public class MyRadioGroup extends RadioGroup {
    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
