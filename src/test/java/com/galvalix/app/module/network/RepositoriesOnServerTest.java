/*
 * Builds UserRepository and BikeRepository on NetModule's Retrofits, pointed at a local AppServer
 * started fresh for each test. It walks one account through sign-in, finding bikes, unlocking,
 * pausing, ending, paying by balance and a ride ended by the lock, blocking on each answer. Each
 * step relies on the server state the previous steps left, and AppServer's setters put deposit,
 * balance and lock state in place between steps. A second test checks that the Gson converter
 * decodes a GBK body by its declared charset.
 */
package com.galvalix.app.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cc.ralnenex.core.base.preferences.PreferenceHelper;
import cc.ralnenex.mapmodule.GeoCoordinate;

import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Lock;
import com.galvalix.app.model.dto.Ticket;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.net.converter.GsonConverterFactory;
import com.galvalix.server.AppServer;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

// The jobs' repository calls against the server replacement (stubs/com/galvalix/server) on the Retrofits NetModule
// builds: sign in with the SMS code the server printed, bikes around a point, unlock, pause, end, pay by balance,
// and a ride ended by the bike's lock.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoriesOnServerTest {
    private static final String PHONE = "13900000001";
    private AppServer server;
    private User user;
    private UserRepository users;
    private BikeRepository bikes;

    @Before
    public void startServer() throws Exception {
        // registerSchedulersHook refuses a second hook, so the plugins are reset first.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                // Main-thread scheduling runs in place on the calling thread, so toBlocking can
                // finish with no looper running.
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers caches its main scheduler, and resetting it makes the hook above be
        // read.
        AndroidSchedulers.reset();
        // Port 0 lets the system pick a free port, and server.port() reports the one chosen.
        server = AppServer.start(0);
        // Set before NetModule builds the Retrofits below, so they address this server.
        System.setProperty(NetModule.SERVER_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        PreferenceHelper.init(RuntimeEnvironment.getApplication());
        user = new User(new Cache());
        NetModule net = new NetModule();
        Retrofit api = net.provideAppRetrofit(user);
        // Passport calls go through their own Retrofit, and the user's other calls through the app
        // one.
        users = new UserRepository(net.providePassportRetrofit(user), api);
        // Bikes use the app Retrofit plus one built without authentication.
        bikes = new BikeRepository(api, net.provideNoAuthRetrofit(user));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(NetModule.SERVER_PROPERTY);
        // Hooks are undone so later test classes get the normal schedulers.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * single() fails if the observable emits no answer or more than one.
     */
    private static <T> ApiResult<T> call(Observable<ApiResult<T>> call) {
        return call.toBlocking().single();
    }

    @Test
    public void signInFindBikesRidePausedEndAndPayByBalance() {
        // Before sign-in the wallet call comes back as an answer with code 401, not as an error.
        assertEquals("401", call(users.getUserWallet()).getCode());
        assertNull(call(users.sentSms(PHONE)).getData().getCode_url());
        // An immediate second SMS request for the same phone is answered with a captcha path,
        // while the first had none.
        assertTrue(call(users.sentSms(PHONE)).getData().getCode_url().startsWith("captcha/"));
        String code = server.smsCode(PHONE);
        // A wrong code is made by taking whichever of 000000 and 111111 differs from the one the
        // server sent.
        assertEquals("短信验证码错误或已过期", call(users.registerPhone(PHONE, code.equals("000000") ? "111111" : "000000")).getMessage());
        Ticket ticket = call(users.registerPhone(PHONE, code)).getData();
        // Storing the session on the user is what makes later calls authenticated.
        user.setSession(call(users.login(ticket.getId(), ticket.getTicket())).getData());
        assertTrue(user.hasLogin());

        // The point is converted to offset form, as the map would hold it.
        GeoCoordinate here = GeoCoordinate.getOffsetGeoPoint(24.4905, 118.1402);
        assertEquals(5, call(bikes.getAroundBikes(here)).getData().size());
        assertEquals("0592000001", call(bikes.getAroundBikes(here)).getData().get(0).getBike_no());
        // Unlocking is refused until the deposit is paid and real-name verification is done.
        assertEquals("请先缴纳押金并完成实名认证", call(bikes.unLock("0592000001", "莲坂", here)).getMessage());
        assertTrue(call(users.verify("张三", "11010519491231002X")).isSuccess());
        server.setDeposit(PHONE, 299);
        server.setBalance(PHONE, 2);

        // With a deposit and a balance of 2 set, unlocking succeeds, and the bike drops out of the
        // 5 found around, leaving 4.
        int id = call(bikes.unLock("0592000001", "莲坂", here)).getData().getItinerary_id();
        assertEquals(4, call(bikes.getAroundBikes(here)).getData().size());
        int pauseId = call(bikes.pauseItinerary(id, here)).getData().getId();
        // Ending takes the pause's id, not the ride's.
        int orderId = call(bikes.endItinerary(pauseId, here)).getData().getOrder_id();
        Itinerary ended = call(bikes.getItineraryInfo(id)).getData();
        assertEquals(orderId, ended.getOrder_id());
        assertTrue(ended.waitForPay());
        // The ended ride waits for payment of 1.0.
        assertEquals(1.0, ended.getAmount(), 0);
        assertTrue(call(bikes.payBalance(orderId, null)).isSuccess());
        // Paying 1.0 from the balance of 2 leaves 1.0.
        assertEquals(1.0, call(users.getUserWallet()).getData().getBalance(), 1e-6);
        // After payment the ride's order flag reads "2".
        assertEquals("2", call(bikes.getItineraryInfo(id)).getData().getOrder_flag());

        id = call(bikes.unLock("0592000002", "莲坂", here)).getData().getItinerary_id();
        assertFalse(call(bikes.check_lock(id)).getData().isLock());
        // Closing the lock on the server side ends the second ride, and check_lock then reports it
        // locked with an order id.
        server.lockClosed("0592000002");
        Lock lock = call(bikes.check_lock(id)).getData();
        assertTrue(lock.isLock());
        server.setBalance(PHONE, 0);
        // With the balance at 0, paying that order is refused with a message.
        assertEquals("余额不足", call(bikes.payBalance(lock.getOrder_id(), null)).getMessage());
    }

    @Test
    public void aResponseInAnotherCharsetReadsAsSent() throws Exception {
        // The message is encoded as GBK, so it only matches if the converter decodes by the
        // charset in the content type and not as UTF-8.
        ResponseBody gbk = ResponseBody.create(MediaType.parse("application/json; charset=GBK"),
                "{\"message\":\"余额不足\"}".getBytes("GBK"));
        // The factory is called directly, so no Retrofit is passed.
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create().responseBodyConverter(ApiResult.class, new Annotation[0], null);
        assertEquals("余额不足", ((ApiResult<?>) converter.convert(gbk)).getMessage());
    }
}
