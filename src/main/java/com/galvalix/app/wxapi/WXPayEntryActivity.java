/*
 * Receives WeChat Pay results: WeChat starts this activity with the result in its intent,
 * IWXAPI.handleIntent decodes it and calls onResp, and onResp publishes the response on the static
 * payResponses subject and closes the activity. Subscribers must subscribe before the result
 * arrives, since a PublishSubject does not replay earlier items.
 */
package com.galvalix.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.subjects.PublishSubject;

/**
 * 微信支付结果回调页面,微信把 PayResp 交回这里
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final PublishSubject<BaseResp> payResponses = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        payResponses.onNext(resp);
        finish();
    }
}
