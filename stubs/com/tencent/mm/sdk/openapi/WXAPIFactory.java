// Stand-in for WeChat's SDK class com.tencent.mm.sdk.openapi.WXAPIFactory and the WeChat app behind it. Nothing serves
// the SDK and nobody can pay here: a pay request is answered as WeChat does when the user leaves the payment
// (errCode -2), by starting the app's <package>.wxapi.WXPayEntryActivity with the PayResp in its extras. Only a test's
// own call to setAnswerPaid(true) makes it answer paid (errCode 0), after WeChat Pay has notified the prepay's
// notify_url (PayNotify).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalix.server.PayNotify;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static volatile boolean answerPaid;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            PayResp resp = new PayResp();
            resp.errCode = answerPaid ? 0 : -2;
            if (answerPaid) {
                PayNotify.paidPrepay(((PayReq) req).prepayId);
            }
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            String packageName = context.getPackageName();
            Intent intent = new Intent().setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity")
                    .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle bundle = intent.getExtras();
            if (bundle == null || bundle.getInt("_wxapi_command_type") != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.fromBundle(bundle);
            handler.onResp(resp);
            return true;
        }
    }
}
