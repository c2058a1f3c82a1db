// Stands in for RxActivityResult's support-fragment entry (com.natewickstrom:rxactivityresult, obfuscated a.a.a),
// which no registry here serves: startActivityForResult from a support Fragment as an Observable of the result,
// delivered from onActivityResult.
package com.natewickstrom.rxactivityresult.a.a;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.natewickstrom.rxactivityresult.ResultStarter;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 getInstance(Context context) {
        return INSTANCE;
    }

    public ResultStarter from(Fragment fragment) {
        return new ResultStarter(fragment.getActivity());
    }
}
