// Stands in for RxActivityResult's ActivityResult (com.natewickstrom:rxactivityresult), which no registry here
// serves: the result an activity started for a result came back with.
package com.natewickstrom.rxactivityresult;

import android.app.Activity;
import android.content.Intent;

public class ActivityResult {
    private final int resultCode;
    private final Intent data;

    ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isOk() {
        return resultCode == Activity.RESULT_OK;
    }

    public Intent getData() {
        return data;
    }
}
