/*
 * Wraps the bike, ride, payment and station endpoints of UserService as RxJava Observables, and
 * each method creates a new service from apiRetrofit on every call. Coordinates sent for nearby
 * bikes, pauses, ends, resumes and stations first pass through GeoCoordinate.getRealGeoPoint. Bike
 * positions coming back pass through getOffsetGeoPoint in offsetBikeLocations. Replies stay
 * wrapped in ApiResult, and the WeChat and station calls reshape them into a PayReq or a Station
 * list. The RxHelper transformers are composed on last.
 */
package com.galvalix.app.module.bike;

import android.util.Log;

import cc.ralnenex.mapmodule.GeoCoordinate;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.BikeDto;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Lock;
import com.galvalix.app.model.dto.StationsDto;
import com.galvalix.app.model.dto.UnlockItinerary;
import com.galvalix.app.model.dto.WechatPay;
import com.galvalix.app.model.dto.pause.EndItinerary;
import com.galvalix.app.model.dto.pause.PauseItinerary;
import com.galvalix.app.model.dto.pay.AliPayResult;
import com.galvalix.app.model.dto.pay.BalancePayResult;
import com.galvalix.app.model.dto.pay.WxPayResult;
import com.galvalix.app.model.vo.Station;
import com.galvalix.app.module.api.UserService;
import com.galvalix.app.module.reactive.RxHelper;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class BikeRepository {
    private final String logTag = "BikeRepository";
    /**
     * Every request in this class is built from this Retrofit instance.
     */
    private Retrofit apiRetrofit;
    private Retrofit secondaryRetrofit;

    public BikeRepository(Retrofit apiRetrofit, Retrofit secondaryRetrofit) {
        this.apiRetrofit = apiRetrofit;
        this.secondaryRetrofit = secondaryRetrofit;
    }

    /**
     * Narrows the caller's coordinates to float, converts them with getRealGeoPoint and narrows
     * the result again, so the request carries float precision. No io2ui transformer is composed
     * here, so scheduling is left to the caller.
     */
    public Observable<ApiResult<List<BikeDto>>> getAroundBikes(GeoCoordinate location) {
        float latitude = (float) location.getLatitude();
        float longitude = (float) location.getLongitude();
        GeoCoordinate realGeoPoint = GeoCoordinate.getRealGeoPoint(latitude, longitude);
        latitude = (float) realGeoPoint.getLatitude();
        longitude = (float) realGeoPoint.getLongitude();
        // Positions of the returned bikes are converted back with getOffsetGeoPoint
        return this.apiRetrofit.create(UserService.class).getSurroundBikes(latitude, longitude).doOnNext(new Action1<ApiResult<List<BikeDto>>>() {
            @Override
            public void call(ApiResult<List<BikeDto>> listApiResult) {
                // Runs before the error transformer, so only replies that actually arrive get
                // their positions rewritten.
                offsetBikeLocations(listApiResult);
            }
        }).compose(RxHelper.onErrorReturnNext());
    }

    /**
     * Changes the BikeDto objects inside the result in place rather than copying them. A null data
     * list is skipped, so a reply without bikes passes through unchanged. Each bike's latitude and
     * longitude are replaced by the converted point.
     */
    static void offsetBikeLocations(ApiResult<List<BikeDto>> result) {
        List<BikeDto> datas = result.getData();
        if (datas != null) {
            for (BikeDto bike : datas) {
                GeoCoordinate geoCoordinate = GeoCoordinate.getOffsetGeoPoint(bike.getLatitude(), bike.getLongitude());
                bike.setLatitude(geoCoordinate.getLatitude());
                bike.setLongitude(geoCoordinate.getLongitude());
            }
        }
    }

    /**
     * The location is optional. Without one, lat and lon are sent as empty strings. With one, the
     * raw doubles are appended to empty strings, so 22.5 becomes "22.5". Unlike the ride methods,
     * no getRealGeoPoint conversion is applied.
     */
    public Observable<ApiResult<UnlockItinerary>> unLock(String bikeNo, String lockCode, GeoCoordinate location) {
        String lat = "";
        String lon = "";
        if (location != null) {
            lat = lat + location.getLatitude();
            lon = lon + location.getLongitude();
        }
        // The doOnNext step only logs, so the reply reaches the subscriber unchanged.
        return this.apiRetrofit.create(UserService.class).unlock(bikeNo, lockCode, lat, lon).doOnNext(new Action1<ApiResult<UnlockItinerary>>() {
            @Override
            public void call(ApiResult<UnlockItinerary> unlockItineraryApiResult) {
                onUnlockResult(unlockItineraryApiResult);
            }
        }).compose(RxHelper.onErrorReturnNext());
    }

    /**
     * Logs under logTag whether the unlock reply reported success, together with its message. It
     * neither changes the result nor raises an error.
     */
    final void onUnlockResult(ApiResult<UnlockItinerary> result) {
        if (result.isSuccess()) {
            Log.i(this.logTag, "call: 解锁回调 成功 " + result.getMessage());
            return;
        }
        Log.i(this.logTag, "call: 解锁回调 失败 " + result.getMessage());
    }

    public Observable<ApiResult<List<Itinerary>>> getUserItinerarys(int page) {
        // Requests pages with a fixed size of 15. Here io2ui is composed before the error
        // transformer, while the payment methods compose them the other way round.
        return this.apiRetrofit.create(UserService.class).getUserItinerarys(page, 15).compose(RxHelper.io2ui()).compose(RxHelper.onErrorReturnNext());
    }

    public Observable<ApiResult<Lock>> check_lock(int bikeId) {
        // Unlike its neighbours, this uses onErrorResumeNext rather than onErrorReturnNext and
        // composes no io2ui.
        return this.apiRetrofit.create(UserService.class).checkLock(bikeId).compose(RxHelper.onErrorResumeNext());
    }

    /**
     * The second service argument names the payment channel: "balance" here, "alipay" in pay and
     * "wx" in payWeixin. couponId is a boxed Long, so callers may pass null.
     */
    public Observable<ApiResult<BalancePayResult>> payBalance(int itineraryId, Long couponId) {
        return this.apiRetrofit.create(UserService.class).payBalance(itineraryId, "balance", couponId).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<AliPayResult>> pay(int itineraryId, Long couponId) {
        return this.apiRetrofit.create(UserService.class).payOrder(itineraryId, "alipay", couponId).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<PayReq>> payWeixin(int orderId, Long couponId) {
        return this.apiRetrofit.create(UserService.class).payWeixinOrder(orderId, "wx", couponId).flatMap(new Func1<ApiResult<WxPayResult>, Observable<ApiResult<PayReq>>>() {
            @Override
            public Observable<ApiResult<PayReq>> call(ApiResult<WxPayResult> wxPayResultApiResult) {
                // Builds a new ApiResult<PayReq>. A failed reply is marked unsuccessful and its
                // message gets a fixed failure prefix. A successful reply is marked successful
                // even when no charge is present, and in that case data stays unset.
                ApiResult<PayReq> payReqApiResult = new ApiResult();
                if (!wxPayResultApiResult.isSuccess()) {
                    payReqApiResult.setSuccess(false);
                    payReqApiResult.setMessage("服务器请求失败!" + wxPayResultApiResult.getMessage());
                } else {
                    payReqApiResult.setSuccess(true);
                    // The WeChat order fields sit under getData().getCharge() here, whereas the
                    // recharge reply in UserRepository carries them directly as its data.
                    WechatPay wechat = wxPayResultApiResult.getData().getCharge();
                    if (wechat != null) {
                        // Copies each order field one to one into the WeChat SDK PayReq.
                        PayReq req = new PayReq();
                        req.appId = wechat.getAppid();
                        req.partnerId = wechat.getPartnerid();
                        req.prepayId = wechat.getPrepayid();
                        req.packageValue = wechat.getPackageX();
                        req.nonceStr = wechat.getNoncestr();
                        req.timeStamp = wechat.getTimestamp();
                        req.sign = wechat.getSign();
                        payReqApiResult.setData(req);
                    }
                }
                // Because the transformers are composed after flatMap, RxJava delivers any
                // exception thrown inside this function as onError to onErrorReturnNext.
                return Observable.just(payReqApiResult);
            }
        }).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<Itinerary>> getItineraryInfo(int itineraryId) {
        return this.apiRetrofit.create(UserService.class).getItineraryInfo(itineraryId).compose(RxHelper.onErrorReturnNext());
    }

    /**
     * Without a location, both coordinates are sent as null. Otherwise the point is converted with
     * getRealGeoPoint and narrowed to float. pause, end and resume share this shape.
     */
    public Observable<ApiResult<PauseItinerary>> pauseItinerary(int itineraryId, GeoCoordinate location) {
        if (location == null) {
            return this.apiRetrofit.create(UserService.class).pause(itineraryId, null, null).compose(RxHelper.onErrorReturnNext());
        }
        GeoCoordinate realPoint = GeoCoordinate.getRealGeoPoint(location);
        double latitude = realPoint.getLatitude();
        double longitude = realPoint.getLongitude();
        return this.apiRetrofit.create(UserService.class).pause(itineraryId, (float) latitude, (float) longitude).compose(RxHelper.onErrorReturnNext());
    }

    /**
     * Handles the location the same way as pauseItinerary (null or converted), but calls the end
     * endpoint.
     */
    public Observable<ApiResult<EndItinerary>> endItinerary(int itineraryId, GeoCoordinate location) {
        if (location == null) {
            return this.apiRetrofit.create(UserService.class).end(itineraryId, null, null).compose(RxHelper.onErrorReturnNext());
        }
        GeoCoordinate realPoint = GeoCoordinate.getRealGeoPoint(location);
        double latitude = realPoint.getLatitude();
        double longitude = realPoint.getLongitude();
        return this.apiRetrofit.create(UserService.class).end(itineraryId, (float) latitude, (float) longitude).compose(RxHelper.onErrorReturnNext());
    }

    /**
     * The only ride call of the three that composes io2ui, and it does so on both branches.
     */
    public Observable<ApiResult<String>> resumeItinerary(int itineraryId, GeoCoordinate location) {
        if (location == null) {
            return this.apiRetrofit.create(UserService.class).resume(itineraryId, null, null).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
        }
        GeoCoordinate realPoint = GeoCoordinate.getRealGeoPoint(location);
        double latitude = realPoint.getLatitude();
        double longitude = realPoint.getLongitude();
        return this.apiRetrofit.create(UserService.class).resume(itineraryId, (float) latitude, (float) longitude).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    /**
     * Unlike the ride methods, this has no branch for a missing location. Every 市 character is
     * removed from the city, so "X市" becomes "X", and a null city stays null. The trailing 1 is a
     * fixed argument to getStations.
     */
    public Observable<ApiResult<List<Station>>> getStation(String city, GeoCoordinate location) {
        GeoCoordinate realPoint = GeoCoordinate.getRealGeoPoint(location);
        double latitude = realPoint.getLatitude();
        double longitude = realPoint.getLongitude();
        String cityname = null;
        if (city != null) {
            cityname = city.replace("市", "");
        }
        return this.apiRetrofit.create(UserService.class).getStations(latitude, longitude, cityname, 1).map(new Func1<ApiResult<List<StationsDto>>, ApiResult<List<Station>>>() {
            @Override
            public ApiResult<List<Station>> call(ApiResult<List<StationsDto>> listApiResult) {
                return toStationResult(listApiResult);
            }
        }).compose(RxHelper.onErrorReturnNext());
    }

    /**
     * Maps the DTO reply to a Station result. Only a successful reply sets success and data; a
     * null station list becomes an empty list.
     */
    static ApiResult<List<Station>> toStationResult(ApiResult<List<StationsDto>> result) {
        ApiResult<List<Station>> stationApiResult = new ApiResult();
        if (result.isSuccess()) {
            stationApiResult.setSuccess(true);
            List<StationsDto> stations = result.getData();
            ArrayList<Station> data = new ArrayList();
            if (stations != null) {
                for (StationsDto station : stations) {
                    // Each StationsDto is converted with its own transform, and the list keeps the
                    // server's order.
                    data.add(station.transform());
                }
            }
            stationApiResult.setData(data);
        } else {
            // A failed reply copies only its message, so success and data keep whatever a new
            // ApiResult starts with.
            stationApiResult.setMessage(result.getMessage());
        }
        return stationApiResult;
    }
}
