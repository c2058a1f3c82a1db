// Stand-in for net.soulwolf.widget.speedyselector.widget.SelectorButton (SpeedySelector, not served by any registry):
// the layouts use it as a plain Button; its pressed/normal state colours come from the layout's own background.
package net.soulwolf.widget.speedyselector.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SelectorButton extends Button {
    public SelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
