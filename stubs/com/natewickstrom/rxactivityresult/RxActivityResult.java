// Stands in for RxActivityResult (com.natewickstrom:rxactivityresult), which no registry here serves:
// startActivityForResult from an activity as an Observable of the result, delivered from onActivityResult.
package com.natewickstrom.rxactivityresult;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class RxActivityResult {
    private static final RxActivityResult INSTANCE = new RxActivityResult();

    public static RxActivityResult getInstance(Context context) {
        return INSTANCE;
    }

    public ResultStarter from(FragmentActivity activity) {
        return new ResultStarter(activity);
    }
}
