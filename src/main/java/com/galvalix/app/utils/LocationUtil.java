/*
 * Turns the runtime location permission request into an Observable. If fine location is already
 * granted, it emits true at once. Otherwise it attaches a viewless PermissionFragment, reusing one
 * found under the same tag, asks through it on subscription, and emits true only on a grant.
 */
package com.galvalix.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class LocationUtil {

    private static final String TAG = "LocationUtil";
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Asks the location permission when it is not granted yet. Emits true once it is granted; completes without
     * emitting when the user refuses it.
     */
    public static Observable<Boolean> checkLocation(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        FragmentManager manager = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add now so the fragment is attached before request() calls
            // requestPermissions on it.
            manager.executePendingTransactions();
        }
        final PermissionFragment requester = fragment;
        // defer postpones the dialog until subscription, so building the Observable alone asks
        // nothing.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return requester.request();
            }
        }).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean granted) {
                return granted;
            }
        });
    }

    /** A fragment with no view that asks the permission and hands back the answer. */
    public static class PermissionFragment extends Fragment {
        private final PublishSubject<Boolean> answers = PublishSubject.create();

        Observable<Boolean> request() {
            // take(1) ends each request after one answer; a refusal arrives as false, which the
            // filter in checkLocation drops, leaving only completion.
            Observable<Boolean> answer = answers.take(1);
            requestPermissions(PERMISSIONS, 1);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty grantResults, as when the request is interrupted, counts as refused; only
            // the first result, fine location, is checked.
            answers.onNext(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
