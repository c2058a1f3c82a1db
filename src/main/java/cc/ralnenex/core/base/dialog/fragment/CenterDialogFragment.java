/*
 * Supplies a dialog fragment subclass with a static factory that passes a layout resource id to
 * the new instance through its arguments.
 */
package cc.ralnenex.core.base.dialog.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

public class CenterDialogFragment<V extends ViewDataBinding> extends BaseDialogFragment<V> {

    @Deprecated
    public CenterDialogFragment() {
    }

    public static CenterDialogFragment newInstance(int layout) {
        final CenterDialogFragment fragment = new CenterDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("layoutRes", layout);
        fragment.setArguments(args);
        return fragment;
    }

}
