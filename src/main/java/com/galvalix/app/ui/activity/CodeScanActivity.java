/*
 * QR scan screen that unlocks a bike or resumes a paused ride. A decoded code must start with the
 * bike-share URL prefix and leave a valid number; anything else shows an alert and restarts the
 * preview. startUnlock fades in the unlock overlay, then resumes the current itinerary or sends a
 * new unlock request. On success it waits for the path animation and finishes with RESULT_OK. On
 * failure it shows the server message for 3 seconds, fades the overlay out and resumes scanning.
 */
package com.galvalix.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.config.AppConstants;
import com.galvalix.app.databinding.ScanBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.UnlockItinerary;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.db.biz.ItineraryBiz;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.view.MyPathView;
import com.galvalix.app.ui.view.PathRatioInterpolator;
import com.galvalix.app.ui.view.UnlockProcessView;
import com.galvalix.app.utils.DialogUtils;
import cc.ralnenex.mapmodule.GeoCoordinate;
import com.galvalix.app.utils.LogUtil;
import com.galvalix.app.utils.StatusBarUtils;
import com.galvalix.app.utils.ValidationUtil;
import com.google.zxing.Result;
import com.isunnyapp.helper.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CodeScanActivity extends com.google.zxing.client.android.CaptureActivity {
    @Inject
    BikeRepository bikeRepository;
    SportManager sportManager;
    @Inject
    User currentUser;
    /**
     * Keeps the user's torch choice, so it can be turned back on after a failed unlock even though
     * handleDecode switches the torch off.
     */
    boolean flashlightOn = false;

    UnlockProcessView unlockView;
    RelativeLayout unlockLayout;
    MyPathView pathView;
    ScanBinding binding;

    /**
     * A plain scan that is not a resume request.
     */
    public static Intent getIntent(Context context) {
        return getIntent(context, false);
    }

    public static Intent getIntent(Context context, boolean isResumeRequest) {
        return new CodeScanActivityIntentBuilder(isResumeRequest).build(context);
    }


    /**
     * startUnlock checks it to choose between resuming the current itinerary and unlocking a new
     * bike.
     */
    Boolean isRiding;

    @Override
    protected void initWindow() {
        super.initWindow();
        // The binding created here is used by all later overlay and view code.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These extras are put on the intent before super.onCreate runs.
        Intent intent = getIntent();
        intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
        intent.putExtra("portrait_mode", true);//竖屏显示
        StatusBarUtils.immersiveStatusBar(this);
        super.onCreate(savedInstanceState);
        // Intent extras are injected first, then the Dagger dependencies, and only then are the
        // click listeners bound.
        CodeScanActivityIntentBuilder.inject(getIntent(), this);
        injectDependencies();
        bindClickListeners();


    }

    void injectDependencies() {
        DaggerActivityComponent.builder()
                .appComponent(((APP) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected com.google.zxing.client.android.view.Viewfinder getViewfinderView() {
        return (com.google.zxing.client.android.view.Viewfinder) findViewById(R.id.capture_viewfinder_view);
    }

    @Override
    protected SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.capture_preview_view);
    }


    protected void bindClickListeners() {
        unlockLayout = (RelativeLayout) this.findViewById(R.id.rl_unlock);

        // Close is not throttled. For the flashlight, throttleFirst passes only the first click
        // within each AppConstants.clickIntervalMillis window.
        RxView.clicks(findViewById(R.id.iv_close)).subscribe(this::onCloseClicked);
        RxView.clicks(findViewById(R.id.iv_flashlight))
                .throttleFirst(AppConstants.clickIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribe(this::onFlashlightClicked);
    }


    void onCloseClicked(Void aVoid) {
        finish();
    }

    void onFlashlightClicked(Void aVoid) {
        // The new state is the inverse of the button's current selection, e.g. an unselected
        // button turns the torch on.
        flashlightOn = !findViewById(R.id.iv_flashlight).isSelected();
        setFlashlight(flashlightOn);
    }

    void setFlashlight(boolean on) {
        findViewById(R.id.iv_flashlight).setSelected(on);
        // The button selection has already changed even when the camera call below fails; that
        // failure is only logged.
        Camera camera = getCameraManager().camera;

        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception e) {
            LogUtil.e("闪光灯" +( on ? "开启"  : "关闭")  +"失败", e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void handleDecode(Result result, Bitmap barcode) {
        String text = result.getText();
        if (text != null && text.startsWith("http://www.bikeshare.example/app/")) {
            text = text.replace("http://www.bikeshare.example/app/", "").trim();
            if (ValidationUtil.isValidNumber(text)) {
                // The torch goes off during the unlock, but flashlightOn still holds the user's
                // choice.
                if (findViewById(R.id.iv_flashlight).isSelected()) {
                    setFlashlight(false);
                }
                startUnlock(text);
                return;
            }
        }
        // The preview restarts after the alert closes, whichever button was pressed; a null decode
        // shows as "null".
        DialogUtils.showAlertDialog(this, "", "错误的二维码:" + text, "确认", "")
                .compose(RxHelper.io2ui())
                .subscribe(this::onPreviewFinished);
    }

    final void onPreviewFinished(Boolean isPositive) {
        restartPreviewAfterDelay(100L);
    }


    private void startUnlock(String bikeNo) {
        // While riding, scanning a different bike shows a toast and resumes scanning after 1
        // second. Scanning the same bike number goes on to resume the ride.
        if (isRiding && currentUser.getItinerary() != null && !bikeNo.equals(currentUser.getItinerary().getBike_no())) {
            ToastUtil.toast("当前行程进行中,无法使用其他车辆");
            Observable.timer(1, TimeUnit.SECONDS).compose(RxHelper.io2ui())
                    .subscribe(this::resumePreview);
            return;
        }
        unlockView = binding.unlockProcessView;
        pathView = binding.pathView;
        // The overlay is reused after failures, so the path view and texts are reset before each
        // attempt.
        pathView.reset();
        // The path animation starts when the unlock process view reports back.
        unlockView.setOnProcessListen(() -> startPathAnimation());
        binding.tvUnlockResult.setText(R.string.unlocking);
        binding.tvUnlockMessage.setText(getString(R.string.unlock_info_message));
        binding.tvUnlockMessage.setVisibility(View.INVISIBLE);
        // Alpha starts at 0 and visibility turns VISIBLE at animation start, so the overlay fades
        // in.
        binding.rlUnlock.setAlpha(0.0f);
        binding.rlUnlock.animate()
                .alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.rlUnlock.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The request goes out only once the fade-in is complete. It uses the same
                        // test as the guard above: riding with an itinerary resumes it, otherwise
                        // a new unlock is sent.
                        unlockView.start();
                        if (isRiding && currentUser.getItinerary() != null) {
                            resumeItinerary();
                        } else {
                            //发送解锁请求
                            unlockBike(bikeNo);
                        }
                    }
                })
                .start();
    }


    /**
     * 延时后重新开始预览
     */
    void resumePreview(Long aLong) {
        // delay a bit before restarting the preview
        restartPreviewAfterDelay(100L);
    }

    /**
     * 开始动画
     */
    final void startPathAnimation() {
        // The animation waits 100 ms, then runs for 500 ms.
        pathView.getPathAnimator()
                .delay(100)
                .duration(500)
                .interpolator(new PathRatioInterpolator(pathView))
                .start();
    }
    void resumeItinerary() {
        // Sends the resume request with the pause id and the current location. requestUnlock maps
        // the reply to a Boolean, and onUnlockResult handles it on the main thread.
        bikeRepository.resumeItinerary(currentUser.getItinerary().getPause_id(), currentUser.getLoc())
                .concatMap(this::requestUnlock)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnlockResult);
    }

    /**
     * On success, the pause id and pause end time are cleared, and true is emitted 500 ms after
     * pathView reports finished, which is polled every 100 ms. For example, if the path finishes
     * at 250 ms, the 300 ms poll passes and true arrives at about 800 ms.
     */
    Observable<Boolean> requestUnlock(ApiResult apiResult) {
        boolean isSuccess = apiResult.isSuccess();
        unlockView.setUnlockResult(isSuccess);
        if (isSuccess) {
            currentUser.getItinerary().setPause_id(0);
            currentUser.getItinerary().set_pause_end_time(null);
            return Observable.just(true)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::showUnlockSuccess)

                    // 等待轨迹动画完成
                    .delaySubscription(Observable.interval(100L, TimeUnit.MILLISECONDS)
                            .filter(this::isAnimationFinished).take(1));
        }
        // On failure the server message stays on screen, and false is emitted after 3 seconds so
        // it can be read.
        binding.tvUnlockResult.setText(R.string.unlock_failed);
        binding.tvUnlockMessage.setVisibility(View.VISIBLE);
        String message = apiResult.getMessage();
        binding.tvUnlockMessage.setText(message);
        Log.i("CodeScanActivity", "requestUnlockBike: 继续骑行失败: " + message);
        return Observable.just(false)
                .delay(3, TimeUnit.SECONDS);

    }

    final void showUnlockSuccess(Boolean isUnlockSuccess) {
        binding.tvUnlockResult.setText(R.string.unlock_success);
    }

    /**
     * Used as the filter for the 100 ms interval; the tick value is ignored.
     */
    Boolean isAnimationFinished(Long aLong) {
        return pathView.isFinished();
    }

    /**  重要, 解锁结果 */
    void onUnlockResult(Boolean isUnlockSuccess) {
        // close activity if unlock succeeded
        if (isUnlockSuccess) {
            // A successful unlock closes the scanner and reports RESULT_OK to the caller.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // otherwise reset unlock status and restart preview
            if (flashlightOn) {
                // Restores the torch that handleDecode turned off, if the user had it on.
                setFlashlight(true);
            }

            binding.rlUnlock.animate()
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Only after the fade-out completes is the overlay hidden, the process
                            // view reset and the preview restarted 100 ms later.
                            binding.rlUnlock.setVisibility(View.INVISIBLE);
                            unlockView.reInitView();
                            restartPreviewAfterDelay(100L);
                        }
                    })
                    .start();
        }
    }


    void unlockBike(String bikeNo) {

        // Sends the address and GeoCoordinate.getRealGeoPoint of the user's location. Because of
        // io2ui, the concatMap below runs on the main thread, so its view updates happen on the UI
        // thread.
        bikeRepository.unLock(bikeNo, currentUser.getAddress(), GeoCoordinate.getRealGeoPoint(currentUser.getLoc()))
                .compose(RxHelper.io2ui())
                .concatMap(unlockItineraryApiResult -> {
                    boolean isSuccess = unlockItineraryApiResult.isSuccess();
                    unlockView.setUnlockResult(isSuccess);
                    if (isSuccess) {
                        // 记住行程ID
                        UnlockItinerary data = unlockItineraryApiResult.getData();
                        // The itinerary is stored on the user singleton and as a local row. Sport
                        // tracking starts keyed by the itinerary id as a string.
                        currentUser.setItinerary(data.getItinerary());
                        ItineraryBiz.createItinerary(data.getItinerary_id());
                        sportManager.startSport(String.valueOf(data.getItinerary_id()));
                        return Observable.just(true)
                                .delay(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(this::showUnlockSuccess)

                                // 等待轨迹动画完成
                                .delaySubscription(Observable.interval(100L, TimeUnit.MILLISECONDS)
                                        .filter(this::isAnimationFinished).take(1));
                    }
                    // Failure path: the message stays visible and false comes 3 seconds later, as
                    // in requestUnlock.
                    binding.tvUnlockResult.setText(R.string.unlock_failed);
                    binding.tvUnlockMessage.setVisibility(View.VISIBLE);
                    String message = unlockItineraryApiResult.getMessage();
                    binding.tvUnlockMessage.setText(message);
                    return Observable.just(false)
                            .delay(3, TimeUnit.SECONDS);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnlockFinished);

    }

    /**  重要, 解锁结果 */
    void onUnlockFinished(Boolean isUnlockSuccess) {
        // close activity if unlock succeeded
        if (isUnlockSuccess) {
            // Same handling as onUnlockResult: success finishes with RESULT_OK, and failure
            // restores the torch and fades the overlay out.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // otherwise reset unlock status and restart preview
            if (flashlightOn) {
                setFlashlight(true);
            }

            binding.rlUnlock.animate()
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.rlUnlock.setVisibility(View.INVISIBLE);
                            unlockView.reInitView();
                            restartPreviewAfterDelay(100L);
                        }
                    })
                    .start();
        }
    }


    @Override
    public void onBackPressed() {
        // prevent activity from closing during unlock
        if (binding.rlUnlock.getVisibility() != View.VISIBLE) {
            // The overlay becomes INVISIBLE after a failed unlock fades out, so back works again
            // from then on.
            super.onBackPressed();
        }
    }


}
