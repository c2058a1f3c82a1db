/*
 * An activity base that hosts fragments in a container layout and drives its own RxLifecycle
 * subject from the Android lifecycle callbacks. onCreate emits CREATE and then calls
 * setupActivity. That method inflates the layout and loads a root fragment on first creation only.
 * It then runs the status bar, view and afterOnCreate hooks, and last subscribes to the shared
 * stream of API results. Any result with code "401" shows a dialog, and confirming it restarts the
 * app at the login screen unless enable401Error(false) was called.
 */
package com.galvalix.app.ui.base.basic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.module.reactive.EventSubjects;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.activity.LoginActivity;
import com.galvalix.app.utils.StatusBarUtils;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import me.yokeyword.fragmentation.SupportActivity;

import rx.Observable;
import rx.functions.Action1;

public class ContainerActivity<T extends BaseFragment> extends SupportActivity {


    /**
     * When false, "401" results are ignored; defaults to true.
     */
    boolean handle401Error = true;

    public void enable401Error(boolean b){
        this.handle401Error = b;
    }


    protected final void setupActivity(Bundle savedInstanceState) {


        setContentView(getLayoutId());
        // A null bundle means a first creation; on recreation the fragments are restored by the
        // framework, so loading here again would add a second root fragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, BaseFragment.newInstance());
        }

        setupStatusBar();
        initViews();
        afterOnCreate();

        // Subscribed last, after all subclass hooks have run.
        subscribeResults();
    }

    void subscribeResults(){
        // distinct() drops any ApiResult equal to one already seen by this subscription, so an
        // equal repeated 401 result does not reopen the dialog; bindToLifecycle, called during
        // CREATE, ends the subscription at DESTROY.
        EventSubjects.apiResultEvents.distinct().compose(this.bindToLifecycle())
                .compose(RxHelper.io2ui())
                .subscribe(new Action1<ApiResult>() {
                    @Override
                    public void call(ApiResult apiResult) {
                        handleResult(apiResult);
                    }
                });
    }
    private void handleResult(ApiResult apiResult) {
        // Only the "401" code is acted on; every other code falls through with no effect.
        switch (apiResult.getCode()){
            case "401":
                if(handle401Error){
                    showLoginConflictDialog();
                }
                break;
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    protected void initViews() {

    }

    protected void setupStatusBar(){
        StatusBarUtils.immersiveStatusBar(this, true);
    }


    public void afterOnCreate() {

    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }


    Dialog logoutDialog;

    /**
     * Each call builds a new dialog and overwrites logoutDialog, which onLogoutConfirmed later
     * dismisses.
     */
    private void showLoginConflictDialog() {
        logoutDialog =  new AlertDialog.Builder(this)
                .setMessage("您的示例账号在其他设备上登录.如非本人操作,登录密码可能泄露,请修改密码？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onLogoutConfirmed(dialog, which);
                    }
                })
                .show();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task, so back navigation cannot
     * return here after login; the clearUser extra is passed to LoginActivity.
     */
    private void onLogoutConfirmed(final DialogInterface dialog, int which) {
        dialog.dismiss();
        logoutDialog.dismiss();
        logoutDialog = null;

        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        intent.putExtra("clearUser", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so the bind transformers
     * know the current lifecycle stage when they attach.
     */
    private final rx.subjects.BehaviorSubject<ActivityEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }


    /**
     * Final, so subclasses customise creation only through getLayoutId, setupStatusBar, initViews
     * and afterOnCreate.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        setupActivity(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    /**
     * Teardown events are emitted before super, mirroring start events emitted after it, so bound
     * streams stop before the framework pauses, stops or destroys the activity.
     */
    @Override
    protected void onPause() {

        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();


    }

    @Override
    protected void onStop() {

        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        lifecycleSubject.onNext(ActivityEvent.DESTROY);

        super.onDestroy();
    }

}
