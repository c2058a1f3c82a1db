/*
 * Fragment shown while a ride is paused: it displays the pause deadline, bike number, elapsed time
 * and cost, and offers two ways out. Resume starts the code scanner for a result and, when it
 * returns OK, sends false on loginState and removes itself; stop asks for confirmation, calls
 * endItinerary on an IO thread, records the returned order id, sends true on loginState and
 * removes itself. The injected User supplies the itinerary read and written throughout, so
 * dependencies must be injected before any of it is touched.
 */
package com.galvalix.app.ui.activity.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.galvalix.app.APP;
import com.galvalix.app.R;
import com.galvalix.app.databinding.FragmentPauseBinding;
import com.galvalix.app.di.DaggerActivityComponent;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.pause.EndItinerary;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.reactive.EventSubjects;
import com.galvalix.app.module.reactive.RxHelper;
import com.galvalix.app.ui.activity.CodeScanActivity;
import com.galvalix.app.ui.base.BaseFragment;
import com.galvalix.app.utils.DateUtils;
import com.galvalix.app.utils.DialogUtils;
import com.galvalix.app.utils.RideTimeFormatter;
import com.galvalix.app.utils.ViewUtils;
import com.isunnyapp.helper.ToastUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FragmentPauseIntinerary extends BaseFragment<FragmentPauseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pause;
    }

    /**
     * The arguments bundle is empty; the fragment reads its data from the injected User instead.
     */
    public static FragmentPauseIntinerary newInstance() {
        Bundle args = new Bundle();
        FragmentPauseIntinerary fragment = new FragmentPauseIntinerary();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    BikeRepository bikeRepository;
    @Inject
    User user;


    @Override
    protected void afterOnCreate(View rootView) {
        super.afterOnCreate(rootView);
        // Injection must come first: user is null until it runs, and the lines below read the
        // itinerary from it.
        injectDependencies();

        String _pause_end_time = user.getItinerary().get_pause_end_time();
        // Only the first 19 characters are parsed as a date, then reformatted to hours and
        // minutes; strings of 19 characters or fewer leave the text unchanged.
        if (_pause_end_time != null && _pause_end_time.length() > 19) {
            String strdate = DateUtils.DateToStringHM(DateUtils.StringToDate(_pause_end_time.substring(0, 19)));
            binding.timeInfoText.setText(String.format(Locale.ENGLISH, "超过%s 自动结账,站点外结账可能产生调度费", strdate));
        }
        String bikeNoText = String.format("正在使用单车编号%s", user.getItinerary().getBike_no());
        binding.bikeNoText.setText(bikeNoText);


        ViewUtils.clicks(binding.btnResume).subscribe(this::startCodeScan);
        binding.btnStop.setOnClickListener(this::confirmEnd);
    }

    private void startCodeScan(Void v) {
        // The scan result is delivered to handleScanResult; results that are not OK are ignored,
        // leaving the fragment in place.
        com.natewickstrom.rxactivityresult.support.RxActivityResult.getInstance(getActivity()).from(this)
                .startActivityForResult(CodeScanActivity.getIntent(getActivity(), true), 9906).subscribe(this::handleScanResult
        );
    }

    private void handleScanResult(com.natewickstrom.rxactivityresult.ActivityResult rst) {
        if (rst.isOk()) {
            EventSubjects.loginState.onNext(false);
            getActivity().getSupportFragmentManager()
                    .beginTransaction().remove(this).commit();

        }

    }

    private void confirmEnd(View v) {
        // Cancelling maps to an empty stream, so handleEndResult is not called; confirming makes
        // the network call on the IO scheduler, and the result is observed on the main thread
        // because the handler shows toasts and removes the fragment.
        DialogUtils.showAlertDialog(getActivity(), "",
                "结束前请确认车已上锁,继续结束",
                "结束",
                "取消").flatMap(new Func1<Boolean, Observable<ApiResult<EndItinerary>>>() {
            @Override
            public Observable<ApiResult<EndItinerary>> call(Boolean confirm) {
                if (!confirm) {
                    return Observable.empty();
                }
                return bikeRepository.endItinerary(user.getItinerary().getPause_id(), user.getLoc())
                        .subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleEndResult);

    }

    private void handleEndResult(ApiResult result) {

        if (result.isSuccess()) {
            EndItinerary endItinerary = (EndItinerary) result.getData();
            // Missing data or an order id of 0 or less is stored as 0 and a toast says the bill is
            // not ready; the fragment still closes either way.
            if (endItinerary != null && endItinerary.getOrder_id() > 0) {
                int orderId = endItinerary.getOrder_id();
                user.getItinerary().setOrder_id(orderId);
                Log.i("FragmentPauseIntinerary", "结束临停:账单已出 = " + orderId);
            } else {
                user.getItinerary().setOrder_id(0);
                Log.i("FragmentPauseIntinerary", "结束临停:但账单已出 = " + 0);

                ToastUtil.toast("账单未生成，请稍候");
            }

            EventSubjects.loginState.onNext(true);
            getActivity().getSupportFragmentManager()
                    .beginTransaction().remove(this).commit();

        } else {
            ToastUtil.toast(result.getMessage());
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer on each resume; bindToLifecycle ends the subscription with the
        // fragment's lifecycle.
        startTimer();
    }

    // refreshes the elapsed time and cost every 5 seconds while the fragment is active
    private void startTimer() {
        Observable.interval(0, 5, TimeUnit.SECONDS).compose(RxHelper.io2ui())
                .compose(bindToLifecycle()).subscribe(this::updateElapsed);
    }

    private void updateElapsed(Long aLong) {
        // The start time is treated as milliseconds: with 4000 s elapsed, h is 1 and shows "1";
        // under 3600 s h is 0 and the hour text is set to null.
        long elapsedSeconds = (System.currentTimeMillis() - user.getItinerary().get_start_time()) / 1000;

        long h = elapsedSeconds / 3600;
        binding.setH(h > 0 ? h + "" : null);
        binding.setMin(RideTimeFormatter.getMin(elapsedSeconds));

        binding.setCost(RideTimeFormatter.getCost(elapsedSeconds));

    }

    void injectDependencies() {
        // Builds a new activity component from the application's app component; getActivity() must
        // be non-null, so this only works while attached.
        DaggerActivityComponent.builder()
                .appComponent(((APP) getActivity().getApplication()).getAppComponent())
                .build().inject(this);
    }

}
