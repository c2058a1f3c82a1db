/*
 * Hands a server-built PayReq to the WeChat SDK and converts the reply into an ApiResult. pay
 * unwraps the request, launchWxPay sends it and waits for the first response published on
 * WXPayEntryActivity.payResponses, and handlePayResponse maps that response to success or a
 * failure message. The result is delivered on the main thread.
 */
package com.galvalix.app.module.pay;

import android.app.Activity;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 支付辅助类，微信支付
 */
public class WechatPayHelper {

    public Observable<ApiResult> pay(final Activity activity, ApiResult<PayReq> result) {
        if (result.isSuccess() && result.getData() != null) {
            final PayReq req = result.getData();

            return Observable.just(req)
                    .flatMap(new Func1<PayReq, Observable<BaseResp>>() {
                        @Override
                        public Observable<BaseResp> call(PayReq request) {
                            return launchWxPay(activity, request);
                        }
                    })
                    .flatMap(new Func1<BaseResp, Observable<ApiResult>>() {
                        @Override
                        public Observable<ApiResult> call(BaseResp resp) {
                            return handlePayResponse(resp);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Only the server message is copied into a fresh ApiResult, and the SDK is never
            // called.
            ApiResult apiResult = new ApiResult();
            apiResult.setMessage(result.getMessage());
            return Observable.just(apiResult);
        }
    }

    static Observable<BaseResp> launchWxPay(Activity activity, PayReq req) {
        Observable<BaseResp> respObservable;

        SoftReference<Activity> activitySoftReference = new SoftReference<Activity>(activity);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activitySoftReference.get(), "YOUR_WECHAT_APP_ID", false);
        boolean result = wxapi.sendReq(req);

        // A false sendReq means the request was not handed to WeChat, so a synthetic response with
        // a non-zero errCode is emitted instead of waiting on payResponses.
        if (result) {
            // 等待微信支付回调页面发出的第一个结果
            respObservable = WXPayEntryActivity.payResponses
                    .take(1);
        } else {
            PayResp resp = new PayResp();
            resp.errCode = 1;
            resp.errStr = "微信支付请求失败!";
            respObservable = Observable.just((BaseResp)resp);
        }
        return respObservable;
    }

    static Observable handlePayResponse(BaseResp resp) {
        ApiResult result = new ApiResult();
        // 5 为微信支付的响应类型
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                result.setSuccess(true);
            }
        }
        // Any response not marked successful gets "失败!" plus its errStr as the message, including
        // the synthetic errCode 1 response from launchWxPay.
        if (!result.isSuccess()) {
            result.setMessage("失败!" + resp.errStr);
        }

        return Observable.just(result);
    }
}
