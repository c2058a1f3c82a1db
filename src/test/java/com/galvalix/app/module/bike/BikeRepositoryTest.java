/*
 * Runs BikeRepository on a Retrofit whose OkHttp interceptor records each request URL and answers
 * with the JSON held in answer, so no network is used. It checks that the bike and station queries
 * send the real point of an offset map centre. It also checks that coordinates in the answers come
 * back as offset points.
 */
package com.galvalix.app.module.bike;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cc.ralnenex.mapmodule.GeoCoordinate;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.BikeDto;
import com.galvalix.app.model.vo.Station;
import com.galvalix.app.module.net.converter.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

// The map shows offset (GCJ-02) points, the server keeps real (WGS-84) ones: BikeRepository asks with the real point
// of the map's centre and hands back bikes and stations at their offset points.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BikeRepositoryTest {
    /**
     * Request URLs in call order. Each repository() adds to this same list, so index 0 is the bike
     * query and index 1 the station query.
     */
    private final List<HttpUrl> asked = new ArrayList<>();
    /**
     * Set before each call. The interceptor reads it when the request runs, not when the
     * repository is built.
     */
    private String answer;

    private BikeRepository repository() {
        // The interceptor never calls proceed, so the host in the base URL is never contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url());
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
        }).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/api/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // The same Retrofit fills both constructor arguments, so requests from either one reach
        // this interceptor.
        return new BikeRepository(retrofit, retrofit);
    }

    /**
     * Actual coordinates come first and the expected point second, the reverse of assertEquals.
     */
    private static void assertAt(double latitude, double longitude, GeoCoordinate expected, double delta) {
        assertEquals(expected.getLatitude(), latitude, delta);
        assertEquals(expected.getLongitude(), longitude, delta);
    }

    @Test
    public void asksWithTheRealPointAndGivesBikesAndStationsAtTheirOffsetPoints() {
        GeoCoordinate real = new GeoCoordinate(39.9, 116.4);
        GeoCoordinate mapCentre = GeoCoordinate.getOffsetGeoPoint(39.9, 116.4);

        answer = "{\"success\":true,\"data\":[{\"bike_no\":\"0000000001\",\"latitude\":39.901,\"longitude\":116.401}]}";
        ApiResult<List<BikeDto>> bikes = repository().getAroundBikes(mapCentre).toBlocking().single();
        HttpUrl url = asked.get(0);
        assertEquals("/api/bike", url.encodedPath());
        // The bike query may differ from the real point by 1e-4 degrees, about 11 m of latitude,
        // while the station query below is held to 1e-9.
        assertAt(Double.parseDouble(url.queryParameter("latitude")), Double.parseDouble(url.queryParameter("longitude")),
                real, 1e-4);
        BikeDto bike = bikes.getData().get(0);
        // The bike must sit exactly at the forward conversion of the point the server sent.
        assertAt(bike.getLatitude(), bike.getLongitude(), GeoCoordinate.getOffsetGeoPoint(39.901, 116.401), 1e-9);

        answer = "{\"success\":true,\"data\":[{\"id\":7,\"latitude\":39.902,\"longitude\":116.402}]}";
        ApiResult<List<Station>> stations = repository().getStation("北京市", mapCentre).toBlocking().single();
        url = asked.get(1);
        assertEquals("/api/bike/stations", url.encodedPath());
        // The city goes out one character shorter than it was passed in, with the trailing
        // character dropped.
        assertEquals("北京", url.queryParameter("city"));
        assertAt(Double.parseDouble(url.queryParameter("latitude")), Double.parseDouble(url.queryParameter("longitude")),
                real, 1e-9);
        Station station = stations.getData().get(0);
        assertEquals(7, station.getId());
        assertAt(station.getGeoPoint().getLatitude(), station.getGeoPoint().getLongitude(),
                GeoCoordinate.getOffsetGeoPoint(39.902, 116.402), 1e-9);
    }
}
