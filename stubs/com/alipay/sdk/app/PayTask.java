// Stand-in for Alipay's SDK class com.alipay.sdk.app.PayTask (the Alipay payment screen). Nothing serves the SDK and
// nobody can pay here: pay() answers as Alipay does when the user leaves the payment (6001). Only a test's own call to
// setAnswerPaid(true) makes it answer paid (9000), after Alipay has notified the order's notify_url (PayNotify).
package com.alipay.sdk.app;

import android.app.Activity;

import com.galvalix.server.PayNotify;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (answerPaid) {
            Matcher notifyUrl = Pattern.compile("notify_url=\"([^\"]*)\"").matcher(orderInfo);
            Matcher outTradeNo = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(orderInfo);
            if (notifyUrl.find() && outTradeNo.find()) {
                PayNotify.paid(notifyUrl.group(1), outTradeNo.group(1));
            }
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
