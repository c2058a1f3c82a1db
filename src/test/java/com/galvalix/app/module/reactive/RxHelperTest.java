/*
 * Checks how the error mapping applied to repository calls turns a failure into an ApiResult, and
 * which failures it also publishes as events. Each case pushes one throwable through mapped and
 * blocks for the single result. A subscription to apiResultEvents records every published result,
 * and that list is checked only at the end, so the order of the three cases sets the expected
 * event order.
 */
package com.galvalix.app.module.reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.galvalix.app.model.dto.ApiResult;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;

// Every repository call ends in RxHelper: errors become an ApiResult, and a 401 or a lost network is also
// published on apiResultEvents (BaseActivity: "401" -> sign in again, "8001" -> network toast).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxHelperTest {

    private static ApiResult<String> mapped(Throwable error) {
        // Observable.error emits no item, only the throwable, so any value seen downstream comes
        // from the transformer's error handling.
        Observable<ApiResult<String>> failing = Observable.error(error);
        // single() throws if the mapped stream ends with no value or with more than one, so each
        // failure must map to exactly one ApiResult.
        return failing.compose(RxHelper.<String>onErrorReturnNext()).toBlocking().single();
    }

    private static HttpException http(int code, String type, String body) {
        // This builds the exception Retrofit's Rx adapter raises for a non-2xx response, carrying
        // this status and body for the mapping to read.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse(type), body)));
    }

    @Test
    public void httpErrorsKeepTheirCodeAndOnly401AndNoNetworkArePublished() {
        List<ApiResult> published = new ArrayList<>();
        // The subject is static and shared. Without the unsubscribe in finally, this list would
        // keep collecting events from later tests.
        Subscription subscription = EventSubjects.apiResultEvents.subscribe(published::add);
        try {
            ApiResult<String> unauthorized = mapped(http(401, "application/json",
                    "{\"success\":false,\"code\":\"1\",\"message\":\"其他设备已登录\"}"));
            assertEquals("401", unauthorized.getCode());
            assertEquals("其他设备已登录", unauthorized.getMessage());
            assertFalse(unauthorized.isSuccess());

            // The body is not JSON here, so the test expects the raw text as the message and the
            // status as the code.
            ApiResult<String> serverError = mapped(http(502, "text/html", "Bad Gateway"));
            assertEquals("502", serverError.getCode());
            assertEquals("Bad Gateway", serverError.getMessage());

            ApiResult<String> offline = mapped(new UnknownHostException("127.0.0.1"));
            assertEquals("8001", offline.getCode());
            assertEquals("网络出现问题!无法发送请求", offline.getMessage());

            // There are only two events because the 502 is mapped but not published.
            assertEquals(2, published.size());
            assertEquals("401", published.get(0).getCode());
            assertEquals("8001", published.get(1).getCode());
        } finally {
            subscription.unsubscribe();
        }
    }
}
