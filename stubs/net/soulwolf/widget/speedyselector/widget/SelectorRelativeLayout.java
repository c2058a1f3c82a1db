// Stand-in for net.soulwolf.widget.speedyselector.widget.SelectorRelativeLayout (SpeedySelector, not served by any registry):
// the layouts use it as a plain RelativeLayout; its pressed/normal state colours come from the layout's own background.
package net.soulwolf.widget.speedyselector.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SelectorRelativeLayout extends RelativeLayout {
    public SelectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
