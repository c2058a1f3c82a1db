/*
 * Robolectric tests of the wallet screens against one AppServer shared by the class. rider() sets
 * up a signed-in, certified account with a balance and coupons on the server. open() starts a
 * screen and waits until it shows a given text, which is how each test knows the server's answer
 * has arrived. clicked() and next() capture the intent a click starts, and that intent is passed
 * to the next open(), so the screens chain as in the app. api() calls the server's REST API
 * directly with the current session, to make rides without going through the UI.
 */
package com.galvalix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.wxapi.WXPayEntryActivity;
import com.galvalix.server.AppServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The wallet jobs against the server replacement: wallet, transactions, recharge, deposit refund, coupons.
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Shared by all tests; each test uses its own phone number, so the accounts do not mix.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Drops the server property named by NetModule.SERVER_PROPERTY, so later classes do not
        // see this class's value.
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @Test
    public void walletShowsEachAccountsBalanceDepositAndCoupons() throws Exception {
        // Coupons of 3 and 5 make the count "2张", which open waits for.
        rider("13900000001", 25.5, 3, 5);
        assertTrue(AppTestSupport.texts(open(WalletActivity.class, null, "2张")).containsAll(Arrays.asList("25.5", "已缴纳")));
        rider("13900000002", 8, 4.5);
        // A balance of 8 is shown as "8.0", with one coupon.
        assertTrue(AppTestSupport.texts(open(WalletActivity.class, null, "1张")).containsAll(Arrays.asList("8.0", "已缴纳")));
    }

    @Test
    public void transactionsListNewestFirst() throws Exception {
        // The balance goes 10 − 1.0 − 3.0 = 6.0 over the two rides, which is the text open waits
        // for below.
        rider("13900000003", 10);
        ridePaid("0592000001"); // at a station: 1.0
        ridePaid("0592000003"); // away from the stations: 1.0 + 2.0 dispatch fee
        Intent list = clicked(open(WalletActivity.class, null, "6.0"), R.id.toolbar_action);
        List<String> texts = AppTestSupport.texts(open(WalletTransactionsActivity.class, list, "-1.0元"));
        // "-3.0元" must sit after index 0 and before "-1.0元", so the later ride is listed first.
        assertTrue(texts.indexOf("-3.0元") > 0 && texts.indexOf("-3.0元") < texts.indexOf("-1.0元"));
    }

    @Test
    public void rechargeFailsUnpaidAndKeepsTheBalanceThenAlipayPaysIn() throws Exception {
        rider("13900000004", 12);
        Intent intent = clicked(open(WalletActivity.class, null, "12.0"), R.id.tv_recharge);
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // Chooses the 50 amount and the WeChat channel before paying.
        recharge.findViewById(R.id.rb_50).performClick();
        recharge.findViewById(R.id.vg_weichat).performClick();
        // The pay click's intent starts WXPayEntryActivity, which then starts the result screen
        // read by next().
        Robolectric.buildActivity(WXPayEntryActivity.class, clicked(recharge, R.id.btn_pay)).setup();
        Intent failed = next();
        Activity result = open(PayResultActivity.class, failed, "充值失败");
        result.findViewById(R.id.toolbar_action).performClick();
        // The failed screen's result goes back with no data, and the recharge screen finishes on
        // it.
        shadowOf(recharge).receiveResult(failed, shadowOf(result).getResultCode(), null);
        assertTrue(recharge.isFinishing());
        // The unpaid recharge has left the balance at 12.0.
        open(WalletActivity.class, null, "12.0");
        // Makes Alipay report paid; the finally resets it so other tests still see unpaid.
        PayTask.setAnswerPaid(true);
        try {
            // Started without an intent, as a fresh recharge screen.
            Activity alipay = Robolectric.buildActivity(RechargeActivity.class).setup().get();
            alipay.findViewById(R.id.rb_20).performClick();
            open(PayResultActivity.class, clicked(alipay, R.id.btn_pay), "充值成功");
        } finally {
            PayTask.setAnswerPaid(false);
        }
        // 12 + 20 = 32.0 after the Alipay recharge.
        Intent list = clicked(open(WalletActivity.class, null, "32.0"), R.id.toolbar_action);
        assertTrue(AppTestSupport.texts(open(WalletTransactionsActivity.class, list, "20.0元")).contains("余额充值"));
    }

    @Test
    public void depositRefundAppliesOnlyWithoutARide() throws Exception {
        // Signed in only, with no deposit, so the wallet shows "未缴纳" and its deposit row opens the
        // deposit payment.
        AppTestSupport.signIn(server, "13900000005");
        Activity unpaid = open(WalletActivity.class, null, "未缴纳");
        assertEquals(BindingPayDepositActivity.class.getName(), clicked(unpaid, R.id.vg_pay_deposit).getComponent().getClassName());

        rider("13900000006", 5);
        FragmentActivity wallet = (FragmentActivity) open(WalletActivity.class, null, "5.0");
        wallet.findViewById(R.id.vg_pay_deposit).performClick();
        // The refund confirmation is a DialogFragment tagged "dialog"; its positive button applies
        // for the refund.
        AppTestSupport.waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog()
                .findViewById(android.R.id.button1).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(wallet).contains("退款中"));
        // The wait above guarantees the refund answer has come back before the toast is read.
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());

        rider("13900000007", 5);
        // Unlocks a bike through the API, so this rider has an open ride.
        JsonObject unlocked = api("POST", "bike/apply/0592000004", "location", "24.48,118.13");
        // as CodeScanActivity keeps the ride it unlocked
        AppTestSupport.user().setItinerary(new Gson().fromJson(unlocked.getAsJsonObject("data").get("itinerary"), Itinerary.class));
        // With an open ride, the deposit row refuses the refund.
        open(WalletActivity.class, null, "5.0").findViewById(R.id.vg_pay_deposit).performClick();
        assertEquals("当前行程未结束无法退款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponListShowsAmountsAndExpiry() throws Exception {
        rider("13900000008", 0, 3, 5);
        Intent coupons = clicked(open(WalletActivity.class, null, "2张"), R.id.vg_coupon);
        // Thirty days from now; the last factor is long, so the product 2,592,000,000 ms is
        // computed in long arithmetic without overflowing int.
        String until = "有效期至" + new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 30 * 24 * 3600 * 1000L));
        // Exact order: the title, then each coupon's amount followed by its expiry.
        assertEquals(Arrays.asList("抵用券", "3.0", until, "5.0", until),
                AppTestSupport.texts(open(CouponListActivity.class, coupons, until)));
    }

    /** A signed-in rider with name/ID and deposit, this balance and these coupons on the server. */
    private static void rider(String phone, double balance, double... coupons) throws Exception {
        // Sign-in, name/ID certification, balance and coupons are set in that order for this
        // phone; sign-in also makes it the current user.
        AppTestSupport.signIn(server, phone);
        AppTestSupport.certify(server, phone);
        server.setBalance(phone, balance);
        server.setCoupons(phone, coupons);
    }

    /** Starts the screen and waits until it shows this text. */
    private static Activity open(Class<? extends Activity> type, Intent intent, String shown) throws Exception {
        // intent may be null, for screens that need no extras.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Polls the screen's texts until the expected one appears, i.e. until the server's answer
        // has been shown.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(activity).contains(shown));
        return activity;
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent clicked(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return next();
    }

    private static Intent next() throws Exception {
        // peek waits without consuming; the following get takes that same intent off the queue.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A ride on the bike, ended by its lock and paid from the balance, through the server's API. */
    private static void ridePaid(String bikeNo) throws Exception {
        // Unlocks at a point near the stations, then closes the lock on the server, which ends the
        // ride.
        api("POST", "bike/apply/" + bikeNo, "location", "24.49,118.14");
        server.lockClosed(bikeNo);
        // Reads the ended ride's order id from the index endpoint, then pays that order from the
        // balance.
        int order = api("GET", "index").getAsJsonObject("data").getAsJsonObject("itinerary").get("order_id").getAsInt();
        api("POST", "order/" + order + "/unifiedorder", "channel", "balance");
    }

    private static JsonObject api(String method, String path, String... form) throws Exception {
        // Uses whatever session AppTestSupport holds at the time of the call, so it must come
        // after rider() or signIn.
        Session s = AppTestSupport.user().getSession();
        FormBody.Builder body = new FormBody.Builder();
        // form holds key/value pairs; an odd length throws on form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/" + path)
                .header("X-Session-Id", String.valueOf(s.getId())).header("X-Session-Key", s.getKey());
        // Any method other than "POST" is sent as a plain GET.
        if (method.equals("POST")) {
            request.post(body.build());
        }
        // Parses the whole reply body as one JSON object.
        return new Gson().fromJson(new OkHttpClient().newCall(request.build()).execute().body().string(), JsonObject.class);
    }
}
