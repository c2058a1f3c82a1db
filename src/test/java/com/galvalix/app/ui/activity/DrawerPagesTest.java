/*
 * Drives the drawer screens under Robolectric against one AppServer started for the whole class.
 * Each test signs in with its own phone number so that rides and balances from different tests do
 * not mix. Rides are created over HTTP by api, which sends the session headers the app stored, so
 * the server acts for the same user the screens show. The helper end leaves an unpaid order and
 * pay settles it. Screens are built with start and read with texts, row and rowShowing. Launched
 * screens are taken in launch order from the application's started-activity queue by nextStarted.
 */
package com.galvalix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.ui.base.list.BaseFragment;
import com.galvalix.server.AppServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.Bugly;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.observers.TestSubscriber;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The drawer's pages against the server replacement, signed in: trips, credit, settings (logout, about, contact us),
// feedback and the web pages; rides are made through the server's API as the ride screens make them.
@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {
    /**
     * This field is shared by every test in the class, and the server keeps its riders, balances
     * and rides across tests.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Removes NetModule.SERVER_PROPERTY after the server stops, so nothing that runs later
        // reads it.
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @Test
    public void tripsOpenByTheirState() throws Exception {
        signIn("13900000001");
        // Fifteen paid rides cycle over five bikes with suffix 1 + i % 5. The last one, i = 14,
        // gives 1 + 4 = 5, so the newest paid ride is on the bike ending in 5. Row 1 checks
        // exactly that.
        for (int i = 0; i < 15; i++) {
            pay(end("059200000" + (1 + i % 5)));
        }
        // A sixteenth ride on a sixth bike is left open, with a pause started and then ended, so
        // it has no bill yet.
        int paused = unlock("0592000006");
        int pauseId = api("POST", "itinerary/" + paused + "/pause").get("id").getAsInt();
        api("PUT", "itinerary/pause/" + pauseId + "/end");
        Activity list = start(ItineraryActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        // The first load shows 15 of the 16 rides, and the sixteenth appears only after scrolling
        // to the end loads the next page.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 15);
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -100000); // back at the top, pulled while the next page loads: the first page again, alone
        refresh(list);
        // The count is still 15, so the refreshed first page replaced the list rather than being
        // added to the rows of the page that was loading.
        assertEquals(15, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 16);

        // The list is newest first, so row 0 is the open ride, labelled unpaid. Tapping it opens a
        // dialog saying the bill is not ready yet, and confirming that dialog opens feedback for
        // the same ride.
        assertTrue(texts(row(rows, 0)).contains("未支付"));
        row(rows, 0).performClick();
        Dialog billDialog = dialogFragment(list);
        assertTrue(texts(billDialog.getWindow().getDecorView()).contains("账单未生成,请稍后"));
        confirm(billDialog);
        assertEquals(paused, ((Itinerary) nextStarted(FeedBackActivity.class).getParcelableExtra("itinerary")).getId());

        // Row 1 is the newest paid ride. Its detail screen lists the bike number and paid status,
        // and its feedback button passes the ride on.
        row(rows, 1).performClick();
        Activity detail = start(ItineraryDetailActivity.class, nextStarted(ItineraryDetailActivity.class));
        assertTrue(AppTestSupport.texts(detail).containsAll(Arrays.asList("行程信息", "单车编号", "0592000005", "支付状态", "已支付")));
        detail.findViewById(R.id.btn_feedback).performClick();
        assertEquals("0592000005", ((Itinerary) nextStarted(FeedBackActivity.class).getParcelableExtra("itinerary")).getBike_no());

        // Paying the sixteenth ride and unlocking the same bike again puts a ride in progress at
        // the top, which only shows a toast when tapped. Closing its lock turns it into an unpaid
        // ride with an order.
        pay(paused);
        unlock("0592000006");
        refresh(list);
        assertTrue(texts(row(rows, 0)).contains("进行中"));
        row(rows, 0).performClick();
        assertEquals("行程进行中", ShadowToast.getTextOfLatestToast());
        server.lockClosed("0592000006");
        refresh(list);
        assertTrue(texts(row(rows, 0)).contains("未支付"));
        row(rows, 0).performClick();
        // PayActivity is started only after an asynchronous step, so the test waits until an
        // intent is queued before reading it.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(nextStarted(PayActivity.class).getIntExtra("orderId", 0) > 0);
    }

    @Test
    public void creditShowsLevelAndJournalAndOpensTheRules() throws Exception {
        signIn("13900000002");
        // A single paid ride produces three rows: the header with 101, the on-time payment entry
        // worth 1, and the initial 100. The journal is listed newest first under the header.
        pay(end("0592000001"));
        Activity credit = start(CreditActivity.class, null);
        RecyclerView rows = (RecyclerView) credit.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("101", "信用良好"), texts(row(rows, 0)));
        assertTrue(texts(row(rows, 1)).containsAll(Arrays.asList("按时支付骑行费用", "1")));
        assertTrue(texts(row(rows, 2)).containsAll(Arrays.asList("初始信用分", "100")));

        // The toolbar action opens the rules in WebActivity, and the test reads the address the
        // WebView last loaded.
        credit.findViewById(R.id.toolbar_action).performClick();
        Activity web = start(WebActivity.class, nextStarted(WebActivity.class));
        assertEquals(Arrays.asList("信用规则"), AppTestSupport.texts(web));
        assertEquals("http://app-api.company.example/credit_rule.pub", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        // paused and shown again: a stream bound to the list's visibility lasts until the list hides again
        ActivityController<CreditActivity> shown = Robolectric.buildActivity(CreditActivity.class).setup().pause().resume();
        TestSubscriber<Object> bound = new TestSubscriber<>();
        // bind2FragmentVisible must leave a never-ending stream running after pause and resume,
        // and complete it at the next pause.
        Observable.never().compose(((BaseFragment<?>) shown.get().getSupportFragmentManager()
                .findFragmentById(R.id.container)).bind2FragmentVisible()).subscribe(bound);
        bound.assertNotCompleted();
        shown.pause();
        bound.assertCompleted();

        AppTestSupport.user().clear(); // a stale session: the list fails to load and says so
        Activity failed = start(CreditActivity.class, null);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(failed).contains("加载失败"));
    }

    @Test
    public void settingsLogoutAboutAndContact() throws Exception {
        signIn("13900000003");
        Activity settings = start(SettingActivity.class, null);
        // The settings screen's visible texts, in layout order: the title and then its three rows.
        assertEquals(Arrays.asList("设置", "联系我们", "关于我们", "退出登录"), AppTestSupport.texts(settings));
        rowShowing(settings, "关于我们").performClick();
        Activity about = start(AboutActivity.class, nextStarted(AboutActivity.class));
        assertEquals(Arrays.asList("关于", "版本号:" + Bugly.getAppChannel() + "-1.0"), AppTestSupport.texts(about));
        rowShowing(settings, "联系我们").performClick();
        Activity contact = start(ConnectUsActivity.class, nextStarted(ConnectUsActivity.class));
        contact.findViewById(R.id.vg_email).performClick();
        // Passing null skips the class check, because these intents go to other apps and carry an
        // action and data instead of a component.
        assertEquals("mailto:service@company.example", nextStarted(null).getDataString());
        contact.findViewById(R.id.vg_phone).performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", describe(nextStarted(null)));
        rowShowing(contact, "http://www.company.example").performClick();
        assertEquals(Intent.ACTION_VIEW + " http://www.company.example", describe(nextStarted(null)));

        // A ride in progress stored on the user blocks logout. The tap shows only a toast, and no
        // confirm dialog is opened.
        JsonObject riding = api("POST", "bike/apply/0592000002").getAsJsonObject("itinerary");
        AppTestSupport.user().setItinerary(new Gson().fromJson(riding, Itinerary.class));
        rowShowing(settings, "退出登录").performClick();
        assertEquals("请先结束当前行程,才能退出账号!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The ride is ended on the server and cleared locally, so the next tap gets as far as the
        // confirm dialog.
        server.lockClosed("0592000002");
        AppTestSupport.user().setItinerary(null);
        rowShowing(settings, "退出登录").performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        assertTrue(texts(logout.getWindow().getDecorView()).contains("是否退出当前账号?"));
        confirm(logout);
        Intent login = nextStarted(LoginActivity.class);
        // The login screen is started on a new, cleared task, and settings finishes, so back
        // cannot return to signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
        start(LoginActivity.class, login);
        // Once the login screen is up, the stored user is signed out and holds the guest session.
        assertFalse(AppTestSupport.user().hasLogin());
        assertEquals("游客", AppTestSupport.user().getSession().getName());
    }

    @Test
    public void feedbackChecksThenPosts() throws Exception {
        signIn("13900000004");
        Activity feedback = start(FeedBackActivity.class, null);
        Spinner types = (Spinner) feedback.findViewById(R.id.sp_problem);
        // Six problem types come from the server. Position 0 is the one submit rejects with the
        // message asking the user to choose a type.
        AppTestSupport.waitFor(() -> types.getCount() == 6);
        assertEquals("违停举报", types.getItemAtPosition(4));
        // The checks are tested in the order they fire: empty bike number, then an 8-digit number
        // (valid ones have 10), then type position 0.
        assertEquals("请输入车辆编号", submit(feedback, "", 3, "刹车失灵"));
        assertEquals("车辆编号不合法", submit(feedback, "05920003", 3, "刹车失灵"));
        assertEquals("请选择问题类型", submit(feedback, "0592000003", 0, "刹车失灵"));

        // Registers MediaProvider under the media authority so the photo scan after a capture gets
        // an answer.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        feedback.findViewById(R.id.iv_photo).performClick();
        Intent camera = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a .jpg in a Download folder, named by date and time down to the
        // second.
        assertTrue(photo.getPath().matches(".*/Download/\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.jpg"));

        // A null result means no toast, so the valid form was posted. The success dialog then
        // follows, and confirming it finishes the screen.
        assertEquals(null, submit(feedback, "0592000003", 3, "刹车失灵"));
        Dialog done = dialogFragment(feedback);
        assertTrue(texts(done.getWindow().getDecorView()).contains("反馈成功"));
        confirm(done);
        assertTrue(feedback.isFinishing());

        // The types fail to load (a stale session): the default types fill the spinner, no NPE on submit.
        AppTestSupport.user().clear();
        Activity failed = start(FeedBackActivity.class, null);
        Spinner defaults = (Spinner) failed.findViewById(R.id.sp_problem);
        // When the types cannot be loaded, the spinner falls back to five defaults instead of six,
        // and submitting with position 0 still gives the type message.
        AppTestSupport.waitFor(() -> defaults.getCount() == 5);
        assertEquals("请选择问题类型", submit(failed, "0592000003", 0, "刹车失灵"));

        // The screen is recreated while the camera is in front; the photo comes back to the new one.
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class).setup();
        screen.get().findViewById(R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(screen.get()).getNextStartedActivityForResult();
        // No camera app runs here, so a real 600x400 image is written at the path the capture
        // intent named.
        File taken = new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        taken.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.recreate();
        // The result reaches the recreated instance, which must still know the photo path to show
        // the image.
        shadowOf(screen.get()).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        assertTrue(((ImageView) screen.get().findViewById(R.id.iv_photo)).getDrawable() != null);
    }

    @Test
    public void helpAndLinksLoadInTheWebPage() throws Exception {
        signIn("13900000005");
        Activity navigation = start(NavigationActivity.class, null);
        // The drawer's help entry opens WebActivity titled with the page name.
        navigation.findViewById(R.id.tv_help).performClick();
        Activity help = start(WebActivity.class, nextStarted(WebActivity.class));
        assertEquals(Arrays.asList("帮助"), AppTestSupport.texts(help));
        WebView page = (WebView) help.findViewById(R.id.web);
        assertEquals("http://app-api.example/help.pub", shadowOf(page).getLastLoadedUrl());
        // A tapped link loads the link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link("http://app-api.example/help/unlock.pub"));
        assertEquals("http://app-api.example/help/unlock.pub", shadowOf(page).getLastLoadedUrl());
    }

    /** Stands in for the system's media provider: its scan keeps the file's own address. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the path it was given as a file Uri under EXTRA_STREAM. Every other operation
         * answers with null or 0.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private static void signIn(String phone) throws Exception {
        AppTestSupport.signIn(server, phone);
        AppTestSupport.certify(server, phone);
        // A balance of 100 lets pay settle every order from the balance channel that api sends.
        server.setBalance(phone, 100);
    }

    /** The data of an API call made with the stored session, as the app makes it. */
    private static JsonObject api(String method, String path) throws Exception {
        // The headers come from the session stored by sign-in, so the server links these rides to
        // the signed-in user.
        Session session = AppTestSupport.user().getSession();
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/" + path)
                .header("X-Session-Id", String.valueOf(session.getId())).header("X-Session-Key", session.getKey());
        if (!method.equals("GET")) {
            // Every non-GET call sends the same form with channel=balance, which is what makes pay
            // draw from the balance set in signIn.
            request.method(method, new FormBody.Builder().add("channel", "balance").build());
        }
        String json = new OkHttpClient().newCall(request.build()).execute().body().string();
        // Only the data member of the response envelope is returned.
        return new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data");
    }

    private static int unlock(String bikeNo) throws Exception {
        // Unlocking starts a ride, and the response carries its itinerary_id.
        return api("POST", "bike/apply/" + bikeNo).get("itinerary_id").getAsInt();
    }

    /** Unlocks the bike and closes its lock: the ride ends with an unpaid order. */
    private static int end(String bikeNo) throws Exception {
        int itinerary = unlock(bikeNo);
        server.lockClosed(bikeNo);
        return itinerary;
    }

    private static void pay(int itinerary) throws Exception {
        // Two calls: the inner GET reads the ride's order_id, then the outer POST pays that order.
        api("POST", "order/" + api("GET", "bike/itinerary/" + itinerary).get("order_id").getAsInt() + "/unifiedorder");
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppTestSupport.waitFor(() -> true);
        return activity;
    }

    private static Intent nextStarted(Class<?> screen) {
        // Each call takes the head of the queue, so calls must follow the order in which the
        // screens were launched.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (screen != null) {
            assertEquals(screen.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    private static String describe(Intent intent) {
        // The action and data are joined by a space, for example ACTION_DIAL followed by the tel:
        // data.
        return intent.getAction() + " " + intent.getDataString();
    }

    /** The row that shows this text. */
    private static View rowShowing(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used, and its parent is taken as the row, since that is the view
        // the test clicks.
        return (View) found.get(0).getParent();
    }

    private static View row(RecyclerView rows, int position) throws Exception {
        // RecyclerView creates holders only for laid-out positions, so the test scrolls there
        // first and waits until the holder exists.
        rows.scrollToPosition(position);
        AppTestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a row or a dialog, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty TextViews are skipped. Children follow their parent depth-first, which gives the
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Pull to refresh, then wait until the first page is back. */
    private static void refresh(Activity list) throws Exception {
        // Reflection reaches the private refresh listener, because setRefreshing alone would not
        // call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipe_layout))).onRefresh();
        // Waits for the list to turn its refreshing indicator off, which marks the first page as
        // loaded again.
        AppTestSupport.waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.swipe_layout)).isRefreshing());
    }

    private static Dialog dialogFragment(Activity activity) throws Exception {
        // The screens show their dialog fragments under the tag "dialog", and the fragment may
        // appear only after a load.
        AppTestSupport.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    private static void confirm(Dialog dialog) throws Exception {
        // android.R.id.button1 is the dialog's positive button.
        dialog.getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
        AppTestSupport.waitFor(() -> true);
    }

    /** Types the form, taps submit; the toast it shows (null: none). */
    private static String submit(Activity feedback, String bikeNo, int type, String description) throws Exception {
        ((EditText) feedback.findViewById(R.id.et_bike_no)).setText(bikeNo);
        ((Spinner) feedback.findViewById(R.id.sp_problem)).setSelection(type);
        ((EditText) feedback.findViewById(R.id.et_description)).setText(description);
        // Clearing the toasts first ensures a toast from an earlier step is not read as this tap's
        // result.
        ShadowToast.reset();
        feedback.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    private static WebResourceRequest link(String url) {
        // A minimal request for a tap on a link: a main-frame GET with a gesture and no redirect
        // or headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
