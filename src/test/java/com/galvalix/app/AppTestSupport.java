package com.galvalix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.dto.Ticket;
import com.galvalix.app.model.singleton.User;
import com.galvalix.server.AppServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the server replacement, a signed-in rider, waiting for the app, and its visible texts. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the server replacement and points the app at it; call before APP is made (@BeforeClass). */
    public static AppServer startServer() throws Exception {
        // server.port fixes the port; without it 0 is passed, and all URLs use the port the server
        // reports back.
        AppServer server = AppServer.start(Integer.getInteger("server.port", 0));
        System.setProperty(NetModule.SERVER_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static User user() {
        // This is the app's own User, so a session set here is the one the screens read.
        return ((APP) RuntimeEnvironment.getApplication()).getAppComponent().provideUser();
    }

    /** Signs the phone in on the server (SMS code as the server printed it) and stores the session as the app does. */
    public static Session signIn(AppServer server, String phone) throws Exception {
        // Steps in the server's order: send the code, register the phone with that code for a
        // ticket, then exchange the ticket for a session.
        post(server, "passport/send_sms", new TypeToken<ApiResult<Object>>() {
        }, "telephone", phone);
        ApiResult<Ticket> ticket = post(server, "passport/register/phone", new TypeToken<ApiResult<Ticket>>() {
        }, "telephone", phone, "code", server.smsCode(phone));
        ApiResult<Session> session = post(server, "api/user/session.pub", new TypeToken<ApiResult<Session>>() {
        }, "ticket_id", String.valueOf(ticket.getData().getId()), "ticket", ticket.getData().getTicket());
        user().setSession(session.getData());
        return session.getData();
    }

    /** Real-name verification and the deposit, as the server records them; the session is read again. */
    public static Session certify(AppServer server, String phone) throws Exception {
        Session s = user().getSession();
        post(server, "api/user/verify", new TypeToken<ApiResult<String>>() {
        }, s, "real_name", "张三", "id_card_no", "11010519491231002X");
        // The deposit is written on the server rather than paid through the app, and the refresh
        // then brings it into the session.
        server.setDeposit(phone, 299);
        // With no body given, the refresh request is a GET that carries the old session's headers.
        ApiResult<Session> fresh = call(server, new Request.Builder().url(url(server, "api/user/refresh")),
                new TypeToken<ApiResult<Session>>() {
                }, s);
        user().setSession(fresh.getData());
        return fresh.getData();
    }

    private static <T> ApiResult<T> post(AppServer server, String path, TypeToken<ApiResult<T>> type, String... form)
            throws Exception {
        return post(server, path, type, null, form);
    }

    /** A form posted to the server, with the session's headers when there is one. */
    public static <T> ApiResult<T> post(AppServer server, String path, TypeToken<ApiResult<T>> type, Session session,
                                         String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form is name, value, name, value...; its length must be even, or the last name has no
        // value.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return call(server, new Request.Builder().url(url(server, path)).post(body.build()), type, session);
    }

    private static <T> ApiResult<T> call(AppServer server, Request.Builder request, TypeToken<ApiResult<T>> type,
                                         Session session) throws Exception {
        if (session != null) {
            // Both headers come from the session; with no session the request goes out without
            // them.
            request.header("X-Session-Id", String.valueOf(session.getId())).header("X-Session-Key", session.getKey());
        }
        // Each call uses a fresh client; the whole body is read and parsed into the type from the
        // caller's TypeToken.
        String json = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new Gson().fromJson(json, type.getType());
    }

    private static String url(AppServer server, String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    /** Runs the main looper until the condition holds (the app's network calls finish on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10 s limit is measured on the wall clock because the awaited work runs on other
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The 20 ms pause gives the network threads time before the main looper runs again.
            Thread.sleep(20);
        }
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Prints the screen's visible texts (what README's start command shows). */
    public static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + texts(activity));
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are skipped, so the list holds only what is
        // visible.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
