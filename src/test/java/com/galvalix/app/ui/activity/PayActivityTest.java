/*
 * Runs the pay screen against AppServer through one chain of payments and through one offline
 * case. rideEndedAndPayScreen unlocks the same bike over HTTP, closes its lock on the server,
 * stores the ride on the user and opens PayActivity for it. detailShown builds the ride detail
 * screen that the pay screen launched. The steps of the first test depend on each other, because
 * the bike can be unlocked again only after the previous ride is paid.
 */
package com.galvalix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.wxapi.WXPayEntryActivity;
import com.galvalix.server.AppServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// Paying rides that ended away from the stations (fare 1 yuan + dispatch fee 2) on the server replacement.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PayActivityTest {
    private static final String PHONE = "13900001201";
    private static final String BIKE = "0592000006";
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @Test
    public void alipayLeftUnpaidThenACouponLetsTheBalancePayThenWeChatPaysTheNextRide() throws Exception {
        AppTestSupport.signIn(server, PHONE);
        // The total due is 3.0: the fare row shows 1.0 and the dispatch fee adds 2. A balance of 2
        // falls short, so the screen says insufficient. Using the coupon brings the total to 2.0,
        // which the balance covers exactly and leaves 0.
        server.setBalance(PHONE, 2);
        server.setCoupons(PHONE, 1);
        AppTestSupport.certify(server, PHONE);
        Activity pay = rideEndedAndPayScreen();
        TextView button = pay.findViewById(R.id.btn_pay);
        RecyclerView rows = pay.findViewById(R.id.recyclerview);
        assertEquals("合计费用", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.0元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("支付费用3.0元", button.getText().toString());
        assertEquals("余额不足", ((TextView) pay.findViewById(R.id.tv_balance_status)).getText().toString());
        assertTrue(pay.findViewById(R.id.vg_alipay).isSelected());

        // With the preselected channel the payment fails. The detail screen says so and the pay
        // screen stays open.
        button.performClick();
        assertTrue(AppTestSupport.texts(detailShown()).contains("支付失败"));
        assertFalse(pay.isFinishing());

        // Row 1 opens the coupon list for a result.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult forCoupon = shadowOf(pay).getNextStartedActivityForResult();
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, forCoupon.intent).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> couponList.getChildCount() > 0);
        couponList.getChildAt(0).performClick();
        coupons.onBackPressed();
        // The results of two separately built activities are not linked, so the result from the
        // coupon screen is handed to the pay screen by hand.
        shadowOf(pay).receiveResult(forCoupon.intent, shadowOf(coupons).getResultCode(),
                shadowOf(coupons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付费用2.0元", button.getText().toString());

        pay.findViewById(R.id.vg_balance).performClick();
        Thread.sleep(1100); // the pay button takes one click a second (ViewUtils.clicks)
        button.performClick();
        assertTrue(AppTestSupport.texts(detailShown()).contains("行程结束"));
        // RESULT_OK tells the pay screen's caller that the ride was settled.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("2", AppTestSupport.user().getItinerary().getOrder_flag());
        assertEquals(0, call("GET", "api/user/refresh").getAsJsonObject("data").get("balance").getAsDouble(), 0.001);

        Activity wechat = rideEndedAndPayScreen();
        wechat.findViewById(R.id.vg_weichat).performClick();
        // This stays switched on only for the tap and the entry activity, and finally turns it off
        // even if they throw.
        WXAPIFactory.setAnswerPaid(true);
        try {
            wechat.findViewById(R.id.btn_pay).performClick();
            Robolectric.buildActivity(WXPayEntryActivity.class, started(WXPayEntryActivity.class)).setup();
        } finally {
            WXAPIFactory.setAnswerPaid(false);
        }
        assertTrue(AppTestSupport.texts(detailShown()).contains("行程结束"));
        JsonObject next = call("POST", "api/bike/apply/" + BIKE);
        // Unlocking the bike again succeeds only if the last ride was settled. If the assertion
        // fails, the server's message is reported.
        assertTrue(next.get("message").getAsString(), next.get("success").getAsBoolean());
    }

    @Test
    public void theBillFailsToLoadThenPayingAndTheCouponPageFailWithoutCrashing() throws Exception {
        AppTestSupport.signIn(server, "13900001202");
        // With the server down, the bill never loads and the payment attempt ends in a failure
        // toast.
        server.stop(); // the network is gone: the bill is not loaded, the payment fails
        try {
            Activity pay = Robolectric.buildActivity(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PayActivity.class).putExtra("orderId", 1).putExtra("itineraryId", 1)).setup().get();
            pay.findViewById(R.id.btn_pay).performClick();
            AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败:"));
            assertFalse(pay.isFinishing());

            ((RecyclerView) pay.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult forCoupon = shadowOf(pay).getNextStartedActivityForResult();
            Activity coupons = Robolectric.buildActivity(CouponActivity.class, forCoupon.intent).setup().get();
            coupons.onBackPressed();
            shadowOf(pay).receiveResult(forCoupon.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            // Leaving the coupon page without a choice keeps the coupon row at its unused text.
            assertEquals("未使用", ((TextView) ((RecyclerView) pay.findViewById(R.id.recyclerview)).getChildAt(1)
                    .findViewById(R.id.tv_value)).getText().toString());
        } finally {
            // The static field is reassigned so that stopServer stops this new server, not the one
            // stopped above.
            server = AppTestSupport.startServer();
        }
    }

    /** A ride on the bike, ended by its lock; the pay screen opened for it shows its amount. */
    private static Activity rideEndedAndPayScreen() throws Exception {
        int id = call("POST", "api/bike/apply/" + BIKE).getAsJsonObject("data").get("itinerary_id").getAsInt();
        server.lockClosed(BIKE);
        // The TypeToken keeps the generic type, so Gson can fill the Itinerary inside the
        // ApiResult envelope.
        Itinerary itinerary = new Gson().<ApiResult<Itinerary>>fromJson(call("GET", "api/bike/itinerary/" + id),
                new TypeToken<ApiResult<Itinerary>>() {
                }.getType()).getData();
        AppTestSupport.user().setItinerary(itinerary);
        Activity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.getIntent(RuntimeEnvironment.getApplication(), itinerary)).setup().get();
        TextView button = pay.findViewById(R.id.btn_pay);
        // The button shows its amount only after the bill loads, so later reads must wait for it.
        AppTestSupport.waitFor(() -> button.getText().toString().startsWith("支付费用"));
        return pay;
    }

    private static Activity detailShown() throws Exception {
        Activity activity = Robolectric.buildActivity(ItineraryDetailActivity.class, started(ItineraryDetailActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen of that class started (others started before it are passed over). */
    private static Intent started(Class<?> screen) throws Exception {
        // A lambda can only assign into an array, not to a local variable. Intents for other
        // classes are taken from the queue and dropped while waiting.
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(screen.getName());
        });
        return next[0];
    }

    private static JsonObject call(String method, String path) throws Exception {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path)
                .header("X-Session-Id", String.valueOf(AppTestSupport.user().getSession().getId()))
                .header("X-Session-Key", AppTestSupport.user().getSession().getKey());
        // Only POST gets a form body; any other method is sent as a plain GET.
        if (method.equals("POST")) {
            request.post(new FormBody.Builder().add("location", "").build());
        }
        String json = new OkHttpClient().newCall(request.build()).execute().body().string();
        // The whole envelope is returned, so callers read success, message or data themselves.
        return new Gson().fromJson(json, JsonObject.class);
    }
}
