/*
 * Robolectric tests that drive the guide pages, phone sign-in through the image captcha and SMS
 * code, and the dialog shown when a session has been taken over, against an AppServer started once
 * for the class. Every screen goes through open(), which records its controller so destroyScreens
 * can wind it down after each test. A screen started for a result is found with startedFor and
 * built from exactly that intent. Results are then handed back with returnResult, innermost child
 * first. The helpers idle the main looper after each step, so posted UI work has run before
 * anything is asserted.
 */
package com.galvalix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.server.AppServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Guide pages, sign-in by phone (image captcha and SMS code) and sign-in again after a 401, against the
// server replacement; each screen started for a result is built from the intent its parent started.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The six SMS and captcha entry boxes, in typing order; type() writes character i into
     * BOXES[i], so text longer than six characters would run past the array.
     */
    private static final int[] BOXES = {R.id.et_code_0, R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4,
            R.id.et_code_5};
    /**
     * One server is shared by all tests in the class; tests read captcha answers and SMS codes
     * from it.
     */
    private static AppServer server;
    /**
     * Per-test list, since JUnit makes a new instance for each test; it holds every controller
     * that open() built, in opening order.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so every test talks to the same server and its stored
        // accounts.
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the system property named by NetModule.SERVER_PROPERTY, so the value used by this
        // class does not carry over to later test classes in the same JVM.
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @After
    public void destroyScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            // Takes each screen down through pause, stop and destroy, so its callbacks end before
            // the next test starts new screens.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void lastGuidePageOpensSignIn() {
        GuidePageActivity guide = open(new Intent(RuntimeEnvironment.getApplication(), GuidePageActivity.class),
                GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // The guide has five pages; index 4 below is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        // Lets the pager lay out the page it just moved to, so that page's view is among the
        // children scanned below.
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick(); // page 5 is the only one that listens
            }
        }
        // nextStarted idles first, then takes the intent from the application's queue of started
        // activities.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signInThroughCaptchaAndSmsCodeStoresTheSession() throws Exception {
        // Eleven digits, the length at which the next button appears.
        String phone = "13912340001";
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), LoginActivity.class);
        login.findViewById(R.id.tv_start).performClick();
        IntentForResult toPhone = startedFor(login);
        PhoneRegisterAcivity phoneScreen = open(toPhone.intent, PhoneRegisterAcivity.class);
        EditText number = (EditText) phoneScreen.findViewById(R.id.et_phone);
        View next = phoneScreen.findViewById(R.id.btn_next);
        for (char c : phone.toCharArray()) {
            assertEquals(View.INVISIBLE, next.getVisibility()); // shown from the 11th digit
            number.append(String.valueOf(c));
        }
        // The field groups the digits 3-4-4 as they are typed, e.g. "13912340001" shows as "139
        // 1234 0001".
        assertEquals("139 1234 0001", number.getText().toString());
        phoneScreen.findViewById(R.id.btn_next).performClick();
        // The first request goes straight to the code screen, without a captcha.
        IntentForResult first = startedFor(phoneScreen);
        assertEquals(VerificationCodeAcivity.class.getName(), first.intent.getComponent().getClassName());
        // a second request within the 60 s asks for the image captcha (the button lets one click a second through)
        Thread.sleep(1000);
        phoneScreen.findViewById(R.id.btn_next).performClick();
        IntentForResult toCaptcha = startedFor(phoneScreen);
        VerificationImageAcivity captcha = open(toCaptcha.intent, VerificationImageAcivity.class);
        ImageView image = (ImageView) captcha.findViewById(R.id.iv_verification_photo);
        // Idles the looper in 100 ms steps until the captcha picture has been set on the view.
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
        // The key is kept before the wrong answer is typed, so the wait below can tell when the
        // screen has loaded a new key after the failure.
        String firstKey = captcha.validateKey;
        // otherFirst changes only the first digit, so the answer is certainly wrong; e.g. "4821"
        // becomes "5821".
        type(captcha, otherFirst(server.captchaText(firstKey)));
        AppTestSupport.waitFor(() -> !firstKey.equals(captcha.validateKey));
        assertEquals("验证失败:图形验证码错误", ShadowToast.getTextOfLatestToast());
        // The answer is read again for the new key, because the old key's answer no longer
        // applies.
        String text = server.captchaText(captcha.validateKey);
        type(captcha, text);
        IntentForResult toCode = startedFor(captcha);
        // The intent to the code screen carries both the captcha key and the value that was typed.
        assertEquals(captcha.validateKey, VerificationCodeIntentBuilder.getValidate_key(toCode.intent));
        assertEquals(text, VerificationCodeIntentBuilder.getValidate_value(toCode.intent));

        VerificationCodeAcivity codeScreen = open(toCode.intent, VerificationCodeAcivity.class);
        String code = server.smsCode(phone);
        // Sends the code with its last digit raised by one, mod 10, e.g. "123459" becomes
        // "123450"; this expects a six-digit numeric code.
        type(codeScreen, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        AppTestSupport.waitFor(() -> "登录失败:短信验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open, so the last box can be typed again.
        assertFalse(codeScreen.isFinishing());
        ((EditText) codeScreen.findViewById(R.id.et_code_5)).append(code.substring(5));
        // Appending the correct last digit to box 5 resubmits the code; success finishes the
        // screen.
        AppTestSupport.waitFor(codeScreen::isFinishing);
        // A new Cache reads the session that was persisted, not one held in memory by the screen.
        Session stored = new Cache().getCacheSession();
        assertEquals(phone, stored.getTelephone());
        assertTrue(stored.getId() > 0);

        // Results travel back from the innermost screen to the login screen; after the last one,
        // login opens the deposit payment.
        returnResult(captcha, toCode, codeScreen);
        returnResult(phoneScreen, toCaptcha, captcha);
        returnResult(login, toPhone, phoneScreen);
        assertEquals(BindingPayDepositActivity.class.getName(), startedFor(login).intent.getComponent().getClassName());
    }

    @Test
    public void sessionTakenOverShowsDialogThatOpensSignIn() throws Exception {
        // Signing in twice on one phone leaves the first session stale on the server.
        Session mine = AppTestSupport.signIn(server, "13912340002");
        AppTestSupport.signIn(server, "13912340002"); // another device: the server forgets the first session
        // Putting the stale session back makes the next request from the main screen get the 401.
        AppTestSupport.user().setSession(mine);
        NavigationActivity main = open(new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class),
                NavigationActivity.class);
        // One-element array, so the lambda can hand out the dialog it found.
        Dialog[] dialog = new Dialog[1];
        // shownOn keeps only a dialog on this screen, ignoring dialogs from screens opened in
        // earlier tests.
        AppTestSupport.waitFor(() -> (dialog[0] = shownOn(main)) != null);
        assertTrue(((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString()
                .startsWith("您的青禾账号在其他设备上登录"));
        // button1 is the dialog's positive button.
        dialog[0].getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
        Intent signIn = nextStarted();
        assertTrue(main.isFinishing());
        // The sign-in intent asks LoginActivity to clear the user.
        assertTrue(signIn.getBooleanExtra("clearUser", false));
        open(signIn, LoginActivity.class);
        // Opening login with that intent resets the session id to 0, both in memory and in the
        // cache.
        assertEquals(0, AppTestSupport.user().getSession().getId());
        assertEquals(0, new Cache().getCacheSession().getId());
    }

    /**
     * Builds the screen through setup(), records it for teardown, and idles so its first posted
     * work runs before it is returned.
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    /** Types one character into each box, as the screen moves the focus on. */
    private static void type(Activity screen, String text) {
        // One character per box in order; the screen moves the focus from box to box itself.
        for (int i = 0; i < text.length(); i++) {
            ((EditText) screen.findViewById(BOXES[i])).append(text.substring(i, i + 1));
        }
        // Runs whatever the last character triggered, such as a submit.
        idle();
    }

    /** The next activity this screen started for a result (others' plain starts skipped). */
    private static IntentForResult startedFor(Activity screen) throws Exception {
        // Array, so the polling lambda can keep the entry it took.
        IntentForResult[] next = new IntentForResult[1];
        // Each poll consumes one entry; plain starts (negative requestCode) and entries with no
        // component are dropped, and polling goes on until a matching entry comes.
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && next[0].requestCode >= 0 && next[0].intent.getComponent() != null);
        return next[0];
    }

    /** The finished child's result goes back to the parent that started it. */
    private static void returnResult(Activity parent, IntentForResult request, Activity child) {
        // The request's own intent is passed back with the child's result code and data, as the
        // platform would deliver them.
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The dialog showing on this screen (screens left by other tests get the 401 too). */
    private static Dialog shownOn(Activity screen) {
        // Checks every dialog shown so far in the run, since earlier tests' screens also show one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwraps ContextWrapper layers, such as a themed context, until it reaches the owning
            // Activity or a context that cannot be unwrapped.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Compares by identity and skips dialogs that have already been dismissed.
            if (context == screen && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Idles first, so a start posted to the looper has been recorded.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String otherFirst(String text) {
        // Raises the first digit by one, mod 10, e.g. '9' becomes '0'; this expects a digit at
        // position 0.
        return (char) ('0' + (text.charAt(0) - '0' + 1) % 10) + text.substring(1);
    }

    private static void idle() {
        // Runs every task now due on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
