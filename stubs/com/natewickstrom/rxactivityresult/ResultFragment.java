// Part of the RxActivityResult stand-in (com.natewickstrom:rxactivityresult), which no registry here serves:
// a headless fragment in the activity that starts each activity for a result and receives it in onActivityResult.
package com.natewickstrom.rxactivityresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ResultFragment extends Fragment {
    static final String TAG = "com.natewickstrom.rxactivityresult.ResultFragment";

    private final SparseArray<PublishSubject<ActivityResult>> results = new SparseArray<>();
    private final List<Intent> waitingIntents = new ArrayList<>();
    private final List<Integer> waitingCodes = new ArrayList<>();

    static ResultFragment of(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commit();
        }
        return fragment;
    }

    Observable<ActivityResult> start(Intent intent, int requestCode) {
        PublishSubject<ActivityResult> subject = PublishSubject.create();
        results.put(requestCode, subject);
        if (isAdded()) {
            startActivityForResult(intent, requestCode);
        } else {
            // not attached yet: started from onCreate
            waitingIntents.add(intent);
            waitingCodes.add(requestCode);
        }
        return subject.asObservable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        for (int i = 0; i < waitingIntents.size(); i++) {
            startActivityForResult(waitingIntents.get(i), waitingCodes.get(i));
        }
        waitingIntents.clear();
        waitingCodes.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PublishSubject<ActivityResult> subject = results.get(requestCode);
        if (subject != null) {
            results.remove(requestCode);
            subject.onNext(new ActivityResult(resultCode, data));
            subject.onCompleted();
        }
    }
}
