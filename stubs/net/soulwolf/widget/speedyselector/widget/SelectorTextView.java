// Stand-in for net.soulwolf.widget.speedyselector.widget.SelectorTextView (SpeedySelector, not served by any registry):
// the layouts use it as a plain TextView; its pressed/normal state colours come from the layout's own background.
package net.soulwolf.widget.speedyselector.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SelectorTextView extends TextView {
    public SelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
