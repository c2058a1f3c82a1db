/*
 * Small view helpers: inflating a layout without a parent, and turning a view's clicks into a
 * throttled Observable.
 */
package com.galvalix.app.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalix.app.config.AppConstants;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ViewUtils {

    public static View inflate(Activity ctx, int layout) {
        LayoutInflater inflater = ctx.getLayoutInflater();
        // With a null root, the layout's root layout params are not applied until the view is
        // added to a parent.
        return inflater.inflate(layout, null);
    }

    public static Observable<Void> clicks(View view) {
        // throttleFirst passes the first click and drops the rest within
        // AppConstants.clickIntervalMillis, so double taps do not fire twice.
        return RxView.clicks(view)
                .throttleFirst(AppConstants.clickIntervalMillis, TimeUnit.MILLISECONDS);
    }

}
