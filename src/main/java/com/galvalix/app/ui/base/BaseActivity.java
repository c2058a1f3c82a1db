/*
 * Base activity that listens to API results sent through a shared event subject and reacts to two
 * codes. Code 8001 shows a request-failure toast, and code 401 shows one non-cancelable
 * login-conflict dialog. Confirming that dialog clears the task and opens the login screen with
 * the stored user cleared. setEnable401Error(false) turns off both reactions. The class also sets
 * up an immersive status bar on supported systems and builds the Dagger activity component from
 * the application's component.
 */
package com.galvalix.app.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import cc.ralnenex.util.RomUtils;

import com.galvalix.app.APP;
import com.galvalix.app.di.ActivityComponent;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.module.reactive.EventSubjects;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.activity.LoginActivity;
import com.galvalix.app.utils.StatusBarUtils;
import com.isunnyapp.helper.ToastUtil;

public class BaseActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    /**
     * This flag gates the 8001 toast as well as the 401 dialog, and it defaults to true.
     */
    boolean enable401Error = true;
    Dialog loginConflictDialog;

    public void setEnable401Error(boolean enable401Error) {
        this.enable401Error = enable401Error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // distinct() drops any result equal to one already delivered during this subscription, so
        // a repeated error is handled only once. bindToLifecycle ends the subscription at the
        // lifecycle event that matches onCreate, which is onDestroy.
        EventSubjects.apiResultEvents.distinct().compose(bindToLifecycle()).compose(RxHelper.io2ui()).subscribe(this::handleResult);
    }

    private void handleResult(ApiResult apiResult) {
        // Any code other than the two below is ignored.
        switch (apiResult.getCode()) {
            case "8001":
                if (this.enable401Error) {
                    ToastUtil.toast("请求失败,可能是网络有问题");
                    return;
                }
                return;
            case "401":
                if (this.enable401Error) {
                    showLoginConflictDialog();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setStatusBar() {
        // Needs API 19 or higher, plus either one of the two ROM checks or API 23 or higher. For
        // example, API 21 on a ROM that fails both checks keeps the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (RomUtils.isMIUI6Later() || RomUtils.isFlyme4Later() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            StatusBarUtils.immersiveStatusBar(this, true);
        }
    }

    private void showLoginConflictDialog() {
        // Builds a dialog only when none exists or the old one is no longer showing, so repeated
        // 401 results do not stack dialogs.
        if (this.loginConflictDialog == null || !this.loginConflictDialog.isShowing()) {
            this.loginConflictDialog = new AlertDialog.Builder(this).setMessage("您的青禾账号在其他设备上登录.如非本人操作,登录密码可能泄露,请修改密码.").setCancelable(false).setPositiveButton("确认", this::onLoginConflictConfirmed).show();
        }
    }

    private void onLoginConflictConfirmed(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The field is nulled so the next 401 builds a fresh dialog.
        this.loginConflictDialog.dismiss();
        this.loginConflictDialog = null;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("clearUser", true);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to a screen that used the old login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public ActivityComponent getActivityComponent() {
        // A new component is built on each call and not cached.
        return DaggerActivityComponent.builder().appComponent(((APP) getApplication()).getAppComponent()).build();
    }
}
