// Part of the RxActivityResult stand-in (com.natewickstrom:rxactivityresult), which no registry here serves:
// what from(...) returns; startActivityForResult gives the result as an Observable.
package com.natewickstrom.rxactivityresult;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import rx.Observable;

public class ResultStarter {
    private final FragmentActivity activity;

    public ResultStarter(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<ActivityResult> startActivityForResult(Intent intent, int requestCode) {
        return ResultFragment.of(activity).start(intent, requestCode);
    }
}
