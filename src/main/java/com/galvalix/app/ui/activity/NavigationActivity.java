/*
 * Hosts the main map fragment inside a side drawer of account pages and gates it on login.
 * afterOnCreate injects the shared User, finds the drawer views and wires every menu entry.
 * onResume then locks the drawer closed for logged-out users. hasLogin and hasVerify are public
 * checks: they send a logged-out user to LoginActivity and finish this screen, and they send an
 * unverified user to deposit binding. Back closes an open drawer first and, during an active trip,
 * moves the app to the home screen instead of finishing.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.ralnenex.utils.StatusBarUtils;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.ui.activity.main.FragmentAround;
import com.galvalix.app.ui.base.SingleFragmentActivity;
import com.galvalix.app.utils.LogUtil;

import javax.inject.Inject;

public class NavigationActivity extends SingleFragmentActivity<FragmentAround> {
    @Inject
    User user;

    public static void start(Context context) {
        Intent intent = new Intent(context, NavigationActivity.class);
        context.startActivity(intent);
    }

    void injectDependencies() {
        DaggerActivityComponent.builder()
                .appComponent(((APP) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    View navView;

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on afterOnCreate having injected user and set drawerLayout before the first
        // resume; the check repeats on every resume, so the lock follows the login state.
        if (user.hasLogin()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void afterOnCreate() {
        injectDependencies();

        drawerLayout = ((DrawerLayout) findViewById(R.id.drawerlayout));
        navigationView = ((NavigationView) findViewById(R.id.navigation_view));

        navView = findViewById(R.id.nav);


        TextView tvUserTitle = ((TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_user_title));
        // Without a name, the header keeps its layout text.
        if (user.getSession().getName() != null) {
            tvUserTitle.setText(user.getSession().getName());
        }
        ((ImageView) navigationView.getHeaderView(0).findViewById(R.id.iv_avator)).setOnClickListener(this::onAvatarClick);
        tvUserTitle.setOnClickListener(this::onUserTitleClick);

        /*抽屉滑动时同步平移 nav 视图*/
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 when closed to 1 when open, so the nav view moves up by
                // that fraction of its height; at 0.5 with a 200px view, it sits at -100px.
                navView.setTranslationY(-slideOffset * navView.getHeight());
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        findViewById(R.id.toolbar_close).setOnClickListener(this::onMenuClick);
        findViewById(R.id.tv_itinerary).setOnClickListener(this::openItinerary);
        findViewById(R.id.tv_wallet).setOnClickListener(this::openWallet);
        findViewById(R.id.tv_credit).setOnClickListener(this::openCredit);
        findViewById(R.id.tv_setting).setOnClickListener(this::openSetting);
        findViewById(R.id.btn_feedback).setOnClickListener(this::openFeedback);
        findViewById(R.id.tv_help).setOnClickListener(this::openHelp);


    }

    final void onAvatarClick(View view) {
        UserInfoActivity.start(this);
    }

    final void onUserTitleClick(View view) {
        UserInfoActivity.start(this);
    }

    final void onMenuClick(View view) {
        // hasLogin both checks and redirects, so a logged-out tap opens login and closes this
        // screen instead of opening the drawer.
        if (hasLogin()) {
            drawerLayout.openDrawer(navigationView);
        }
    }

    final void openItinerary(View view) {
        ItineraryActivity.start(this);
    }

    final void openWallet(View view) {
        WalletActivity.start(this);
    }

    final void openCredit(View view) {
        CreditActivity.start(this);
    }

    final void openSetting(View view) {
        SettingActivity.start(this);
    }

    void openFeedback(View view) {
        FeedBackActivity.start(this);
    }

    final void openHelp(View view) {
        // Opens the help page in WebActivity, passing its title and address as extras.
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("title", "帮助")
                .putExtra("url", "http://app-api.example/help.pub")
        );
    }

    public boolean hasLogin() {
        boolean login = user.hasLogin();
        if (!login) {
            // Because this screen finishes here, a user who then logs in comes back through
            // LoginActivity, which starts a new NavigationActivity.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        return login;
    }

    public boolean hasVerify() {

        if (hasLogin()) {
            // Verified means logged in, certified, and either a nonzero deposit or deposit_refund
            // equal to 1; for example, deposit 0 with deposit_refund 0 fails and opens binding.
            if (user.hasCertified() && (user.getSession().getDeposit() != 0 || user.getSession().getDeposit_refund() == 1)) {
                return true;
            } else {
                // Returns false straight away; the binding result arrives later and does not
                // change that answer.
                com.natewickstrom.rxactivityresult.RxActivityResult
                        .getInstance(this)
                        .from(this)
                        .startActivityForResult(BindingPayDepositActivity.getIntent(this), 9903)
                        .subscribe(NavigationActivity::onDepositResult);
            }
        }

        return false;
    }

    static void onDepositResult(com.natewickstrom.rxactivityresult.ActivityResult e) {
        if (e.isOk()) {
            return;
        }
    }


    @Override
    public void setStatusBar() {
        // Dark status bar icons are applied from KitKat up, and only on MIUI 6 or later, Flyme 4
        // or later, or any device on Android M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (StatusBarUtils.isMIUI6Later() || StatusBarUtils.isFlyme4Later() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            StatusBarUtils.setStatusBarDarkMode(this);
            // Tints the status bar white for the drawer layout.
            StatusBarUtils.tintStatusBarForDrawer(this, (DrawerLayout) findViewById(R.id.drawerlayout), Color.parseColor("#FFFFFF"), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void onBackPressed() {
        // Any exception from the drawer check is logged, and the back handling below still runs.
        try {
            if (drawerLayout.isDrawerOpen(navigationView)) {
                drawerLayout.closeDrawer(navigationView);
                return;
            }


        } catch (Exception e) {
            LogUtil.e("abnormal", "onBackPressed", e);
        }
        // While the user has a current trip, Back sends the task to the home screen instead of
        // passing Back to the default handling.
        if (user.getItinerary() != null) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        } else {
            super.onBackPressed();
        }
    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
