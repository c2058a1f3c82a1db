/*
 * Shows a splash layout for one second, then routes first-time users to the guide pages and
 * everyone else to the navigation screen, finishing itself in both cases.
 */
package com.galvalix.app.ui.activity;

import android.os.Bundle;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Splash页面
 */
public class SplashActivity extends BaseActivity {

    @Inject
    User user;

    void injectDependencies() {
        DaggerActivityComponent.builder()
                .appComponent(((APP) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setStatusBar();
        // Injection has to finish before the timer fires, because onSplashTimeout reads user.
        injectDependencies();
        // bindToLifecycle unsubscribes when the activity is destroyed, so leaving within the
        // second skips navigation.
        Observable
                .timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onSplashTimeout);
    }

    final void onSplashTimeout(Long interval) {
        if (user.isFirstLogin()) {
            GuidePageActivity.start(this);
            finish();
        } else {
            NavigationActivity.start(this);
            finish();
        }
    }

}
