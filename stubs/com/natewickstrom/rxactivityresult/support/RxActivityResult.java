// Stands in for RxActivityResult's support-fragment entry (com.natewickstrom:rxactivityresult), which no
// registry here serves: startActivityForResult from a support Fragment as an Observable of the result,
// delivered from onActivityResult.
package com.natewickstrom.rxactivityresult.support;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.natewickstrom.rxactivityresult.ResultStarter;

public class RxActivityResult {
    private static final RxActivityResult INSTANCE = new RxActivityResult();

    public static RxActivityResult getInstance(Context context) {
        return INSTANCE;
    }

    public ResultStarter from(Fragment fragment) {
        return new ResultStarter(fragment.getActivity());
    }
}
