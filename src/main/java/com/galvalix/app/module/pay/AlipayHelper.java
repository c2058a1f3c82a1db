/*
 * Runs an Alipay payment for an order string issued by the server and turns the SDK's reply into
 * an ApiResult. The ApiResult overload unwraps the order string from a successful response and
 * otherwise passes the response straight back. The String overload makes the blocking PayTask call
 * on a fresh thread and delivers the single outcome on the Android main thread.
 */
package com.galvalix.app.module.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cc.ralnenex.sdk.alipay.AlipayResult;

import com.alipay.sdk.app.PayTask;
import com.galvalix.app.model.dto.ApiResult;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 支付辅助类，支付宝支付
 */
public class AlipayHelper {

    public Observable<ApiResult> pay(final Activity activity, ApiResult<String> result) {
        // A failed or empty response skips the SDK entirely and is re-emitted unchanged, on
        // whichever thread subscribes.
        if (result.isSuccess() && result.getData() != null) {
            final String orderInfo = result.getData();
            return pay(activity, orderInfo);
        } else {
            return Observable.just(result);
        }
    }

    public Observable<ApiResult> pay(final Activity activity, final String orderInfo) {
        // observeOn(newThread) moves the flatMap, and with it PayTask.pay, off the subscribing
        // thread; the final observeOn hands the one result back to the main thread.
        return Observable.just(orderInfo)
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<ApiResult>>() {
                    @Override
                    public Observable<ApiResult> call(String orderInfo1) {
                        SoftReference<Activity> activitySoftReference =
                                new SoftReference<Activity>(activity);
                        PayTask alipay = new PayTask(activitySoftReference.get());
                        //调用支付接口，获取支付结果
                        String result = alipay.pay(orderInfo, true);
                        // 支付结果解析
                        AlipayResult alipayResult = new AlipayResult(result);
                        String resultInfo = alipayResult.getResult();
                        String resultStatus = alipayResult.getResultStatus();

                        // 支付结果返回
                        ApiResult apiResult = new ApiResult();
                        // The message keeps the raw status, so a pending payment yields "8000:"
                        // followed by the SDK's info text while success stays false.
                        apiResult.setMessage(resultStatus + ":" + resultInfo);

                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Log.i("CrashHandler", "call: 支付成功");
                            apiResult.setSuccess(true);
                        } else {
                            // “8000” 代表支付结果确认中
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Log.i("CrashHandler", "call: 支付结果确认中");
                                apiResult.setSuccess(false);
                            } else {
                                // 其他值就代表支付失败
                                apiResult.setSuccess(false);
                                Log.i("CrashHandler", "call: 支付失败 " + apiResult.getMessage());
                            }
                        }
                        return Observable.just(apiResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
