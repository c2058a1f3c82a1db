/*
 * Robolectric tests of deposit payment, real-name verification and the user-info screen, against
 * one AppServer per class. The first test pays the deposit through both channels and verifies the
 * name and ID. It then passes results back by hand and checks that the refreshed session lets the
 * rider unlock a bike. The second goes from the drawer header to user info and the deposit screen.
 * click() sleeps past the views' click throttle, toast() takes and clears the latest toast, and
 * next()/started() skip unrelated activity starts to reach the one wanted.
 */
package com.galvalix.app.ui.activity.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.activity.UserInfoActivity;
import com.galvalix.app.wxapi.WXPayEntryActivity;
import com.galvalix.server.AppServer;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Deposit + real-name verification and user info, signed in, against the server replacement.
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * One server is shared by both tests; each test signs in a different phone.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Removes the property named by NetModule.SERVER_PROPERTY once the class is done.
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @Test
    public void depositStaysUnpaidUntilPaidThenRealNameCertifiesAndTheRiderUnlocks() throws Exception {
        AppTestSupport.signIn(server, "13900000004");
        Activity deposit = Robolectric.buildActivity(BindingPayDepositActivity.class).setup().get();
        // Texts in screen order: the title, the amount and the pay button.
        assertEquals(Arrays.asList("缴纳押金", "299元", "缴纳押金"), AppTestSupport.texts(deposit));

        click(deposit.findViewById(R.id.btn_pay)); // Alipay
        // toast() clears the toast after reading it, so each check sees only the toast of its own
        // step.
        assertEquals("充值失败", toast());
        deposit.findViewById(R.id.vg_weichat).performClick();
        click(deposit.findViewById(R.id.btn_pay));
        // WeChat reports unpaid until setAnswerPaid(true), so this attempt fails as well.
        answerWeChat();
        assertEquals("充值失败", toast());
        // Neither failed payment changed the deposit.
        assertEquals(0, AppTestSupport.user().getSession().getDeposit(), 0);

        // The finally clears the paid flag, so later payments in the run are unpaid again.
        WXAPIFactory.setAnswerPaid(true);
        try {
            click(deposit.findViewById(R.id.btn_pay));
            answerWeChat();
            assertEquals("充值成功", toast());
        } finally {
            WXAPIFactory.setAnswerPaid(false);
        }
        assertEquals(299, AppTestSupport.user().getSession().getDeposit(), 0);

        // A paid deposit starts the real-name screen; started() passes over other starts, such as
        // permission requests.
        Intent identity = started(BindingUserInfoActivity.class);
        Activity realName = Robolectric.buildActivity(BindingUserInfoActivity.class, identity).setup().get();
        // A single character fails the name rule before the ID is checked.
        assertEquals("真实姓名至少要两个汉字", verify(realName, "张", "11010519491231002X"));
        // The 18-character ID differs from the accepted one only in its last character and is
        // refused.
        assertEquals("身份证填写错误", verify(realName, "张三", "110105194912310021"));
        assertEquals("认证成功", verify(realName, "张三", "11010519491231002X"));
        // A successful verification both certifies the user and starts the success screen.
        assertTrue(AppTestSupport.user().hasCertified());
        Activity success = Robolectric.buildActivity(BindingSuccessActivity.class,
                started(BindingSuccessActivity.class)).setup().get();
        assertEquals(Arrays.asList("完成", "你好,张三", "实名认证成功", "完成"), AppTestSupport.texts(success));

        // The real-name result reaches the deposit screen, which then finishes with RESULT_OK.
        shadowOf(deposit).receiveResult(identity, shadowOf(realName).getResultCode(), null);
        assertTrue(deposit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(deposit).getResultCode());

        // Keeps the current session object, so the wait below can see it being replaced.
        Session signedIn = AppTestSupport.user().getSession();
        Robolectric.buildActivity(NavigationActivity.class).setup(); // reads the session again (user/refresh)
        // Compares by reference: the wait ends once the refresh stores a new session object.
        AppTestSupport.waitFor(() -> AppTestSupport.user().getSession() != signedIn);
        assertEquals(299, AppTestSupport.user().getSession().getDeposit(), 0);
        // Unlocking needs a deposit and certification; the message is shown if the server refuses.
        ApiResult<Object> unlock = AppTestSupport.post(server, "api/bike/apply/0592000001", new TypeToken<ApiResult<Object>>() {
        }, AppTestSupport.user().getSession(), "location", "24.49,118.14");
        assertTrue(unlock.getMessage(), unlock.isSuccess());
    }

    @Test
    public void drawerHeaderOpensUserInfoWhichOpensTheDepositUntilCertified() throws Exception {
        AppTestSupport.signIn(server, "13912345678");
        Activity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        TextView title = (TextView) ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0)
                .findViewById(R.id.tv_user_title);
        // A new user's title is "用户" plus the last four digits of the phone.
        assertEquals("用户5678", title.getText().toString());
        title.performClick();
        Activity info = Robolectric.buildActivity(UserInfoActivity.class, started(UserInfoActivity.class)).setup().get();
        // The phone number is shown with its middle four digits masked.
        assertEquals(Arrays.asList("个人信息", "用户5678", "139****5678", "未认证"), AppTestSupport.texts(info));

        // The certify row has no id of its own here, so it is reached as the sibling right after
        // vg_account in their parent.
        ViewGroup rows = (ViewGroup) info.findViewById(R.id.vg_account).getParent();
        click(rows.getChildAt(rows.indexOfChild(info.findViewById(R.id.vg_account)) + 1)); // certifyLayout
        Intent deposit = started(BindingPayDepositActivity.class);
        // The account is certified on the server before the result comes back, so the info
        // screen's reload finds it certified.
        AppTestSupport.certify(server, "13912345678");
        shadowOf(info).receiveResult(deposit, Activity.RESULT_OK, null);
        // Lets the screen's reload run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 3 is the certification status, as in the list checked above.
        assertEquals("已认证", AppTestSupport.texts(info).get(3));
    }

    /** Clicks past the views' 1 s click throttle. */
    private static void click(View view) throws Exception {
        // 1100 ms is more than the 1 s throttle, so consecutive clicks are not dropped.
        Thread.sleep(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() throws Exception {
        // Waits for any toast, returns its text and resets, so the next call waits for a new one.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** WeChat hands its answer to the app's WXPayEntryActivity, as the stand-in started it. */
    private static void answerWeChat() throws Exception {
        // next() also drops any starts that come before the WeChat entry.
        AppTestSupport.waitFor(() -> next(WXPayEntryActivity.class) != null);
        // Builds the entry screen from its own intent; its handling of the answer produces the
        // toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, started(WXPayEntryActivity.class)).setup();
    }

    private static String verify(Activity activity, String name, String idCard) throws Exception {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_idcard)).setText(idCard);
        // The text fields are set before the throttled click submits them.
        click(activity.findViewById(R.id.btn_vertify));
        return toast();
    }

    /** The next started activity of that class; others started before it (permission requests) are passed over. */
    private static Intent next(Class<?> screen) {
        Intent intent;
        // Looks at the head of the queue and drops entries with no component or another class,
        // stopping at the first match or when the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()))) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    private static Intent started(Class<?> screen) {
        Intent intent = next(screen);
        // Fails if no such start was queued; otherwise the match is at the head and is taken off
        // the queue.
        assertFalse(intent == null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
