/*
 * Declares the Retrofit endpoints for the signed-in user: session exchange and refresh, wallet,
 * paged coupons, trips, transactions and credit records, feedback, nearby stations and bikes,
 * unlocking and lock checks, pausing, resuming and ending a trip, top-ups and order payment. Each
 * call returns an RxJava Observable that emits the decoded body, and every call but pay wraps that
 * body in ApiResult. Paths are relative to the base URL of the Retrofit instance that builds this
 * interface.
 */
package com.galvalix.app.module.api;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.BikeDto;
import com.galvalix.app.model.dto.Coupon;
import com.galvalix.app.model.dto.Credit;
import com.galvalix.app.model.dto.FeedBackDto;
import com.galvalix.app.model.dto.Index;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.Lock;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.dto.StationsDto;
import com.galvalix.app.model.dto.Transactions;
import com.galvalix.app.model.dto.UnlockItinerary;
import com.galvalix.app.model.dto.Wallet;
import com.galvalix.app.model.dto.WechatPay;
import com.galvalix.app.model.dto.pause.EndItinerary;
import com.galvalix.app.model.dto.pause.PauseItinerary;
import com.galvalix.app.model.dto.pay.AliPayResult;
import com.galvalix.app.model.dto.pay.BalancePayResult;
import com.galvalix.app.model.dto.pay.WxPayResult;
import com.galvalix.app.model.vo.CreditLevel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {

    @FormUrlEncoded
    @POST("user/verify")
    Observable<ApiResult<String>> userVerify(@Field("real_name") String real_name, @Field("id_card_no") String id_card_no);

    /**
     * Exchanges a ticket id and ticket for a Session, posted as the ticket_id and ticket form
     * fields.
     */
    @FormUrlEncoded
    @POST("user/session.pub")
    Observable<ApiResult<Session>> login(@Field("ticket_id") String ticketId, @Field("ticket") String ticket);

    /**
     * Sends a DELETE on the session path with no parameters or body.
     */
    @DELETE("user/session") 
    Observable<ApiResult<String>> loginOut();

    @GET("user/wallet")
    Observable<ApiResult<Wallet>> getUserWallet();

    @GET("user/refresh")
    Observable<ApiResult<Session>> refresh();

    /**
     * Paging is passed as query parameters in declaration order, so page 2 with limit 10 requests
     * user/coupons?page=2&limit=10; the itinerary, transaction and credit lists page the same way.
     */
    @GET("user/coupons")
    Observable<ApiResult<List<Coupon>>> getUserCoupons(@Query("page") int page, @Query("limit") int limit);


    @GET("user/itinerarys")
    Observable<ApiResult<List<Itinerary>>> getUserItinerarys(@Query("page") int page, @Query("limit") int limit);

    @GET("user/transactions")
    Observable<ApiResult<List<Transactions>>> getTransactions(@Query("page")int page,@Query("limit")int limit);

    @GET("feedback")
    Observable<ApiResult<FeedBackDto>> getFeedback(@Query("city") String city);

    /**
     * Each map entry becomes one multipart part named by its key, so the caller must build every
     * RequestBody, text fields included.
     */
    @Multipart
    @POST("feedback")
    Observable<ApiResult<String>> feedback(@PartMap Map<String, RequestBody> params);

    /**
     * The first argument is sent as latitude and the second as longitude; this call takes doubles,
     * while getSurroundBikes takes floats.
     */
    @GET("bike/stations")
    Observable<ApiResult<List<StationsDto>>> getStations(@Query("latitude") double data,@Query("longitude") double data2, @Query("city") String city, @Query("page") int page);

    @GET("bike")
    Observable<ApiResult<List<BikeDto>>> getSurroundBikes(@Query("latitude") float data, @Query("longitude") float data2);

    /**
     * The bike number is substituted into the path, e.g. "A1" gives bike/apply/A1, and the
     * location and coordinates go as string form fields.
     */
    @FormUrlEncoded
    @POST("bike/apply/{bike_no}")
    Observable<ApiResult<UnlockItinerary>> unlock(@Path("bike_no") String bikeNo, @Field("location") String location,
                                             @Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * POST with only the itinerary id in the path and no body.
     */
    @POST("bike/itinerary/{itinerary_id}/check_lock")
    Observable<ApiResult<Lock>> checkLock(@Path("itinerary_id") int itiner);

    @GET("bike/itinerary/{itinerary_id}")
    Observable<ApiResult<Itinerary>> getItineraryInfo(@Path("itinerary_id") int itineraryId);


    /**
     * payBalance, payOrder and payWeixinOrder all post to the same unifiedorder path and differ
     * only in the response type they decode. Retrofit omits a null form field, so a null couponId
     * sends no coupon_id.
     */
    @FormUrlEncoded
    @POST("order/{order_id}/unifiedorder")
    Observable<ApiResult<BalancePayResult>> payBalance(@Path("order_id") int orderId, @Field("channel") String channel, @Field("coupon_id") Long couponId);


    /**
     * Returns the raw ResponseBody rather than an ApiResult, so the caller must read and parse it
     * itself.
     */
    @FormUrlEncoded
    @POST("order/{order_id}/pay")
    Observable<ResponseBody> pay(@Path("order_id") int orderId, @Field("channel") String channel);

    /**
     * chargeAli and chargeWeichat post the same top_up form and differ only in decoding; the
     * ApiResult<String> shape here matches what AlipayHelper.pay takes.
     */
    @FormUrlEncoded
    @POST("user/top_up")
    Observable<ApiResult<String>> chargeAli(@Field("source") int source, @Field("amount") int amount, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("user/top_up")
    Observable<ApiResult<WechatPay>> chargeWeichat(@Field("source") int source, @Field("amount") int amount, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("order/{order_id}/unifiedorder")
    Observable<ApiResult<AliPayResult>> payOrder(@Path("order_id") int orderId, @Field("channel") String channel, @Field("coupon_id") Long couponId);

    @FormUrlEncoded
    @POST("order/{order_id}/unifiedorder")
    Observable<ApiResult<WxPayResult>> payWeixinOrder(@Path("order_id") int orderId, @Field("channel") String channel, @Field("coupon_id") Long couponId);


    @GET("index")
    Observable<ApiResult<Index>> index();

    /**
     * A GET on the same path as the top-up POST, returning a list of integers.
     */
    @GET("user/top_up")
    Observable<ApiResult<List<Integer>>> top_up();

    @GET("user/credit_level")
    Observable<ApiResult<CreditLevel>> credit_level();

    @GET("user/credit_journal")
    Observable<ApiResult<List<Credit>>> getCreditJournal(@Query("page") int page, @Query("limit") int limit);

    /**
     * Coordinates are boxed Floats, so a null value drops that form field. Resume and end address
     * the pause by its pause id with a PUT, not by the itinerary id.
     */
    @FormUrlEncoded
    @POST("itinerary/{itinerary_id}/pause")
    Observable<ApiResult<PauseItinerary>> pause(@Path("itinerary_id") int itinerary_id,@Field("latitude") Float latitude, @Field("longitude") Float longitude);

    @FormUrlEncoded
    @PUT("itinerary/pause/{pause_id}/resume")
    Observable<ApiResult<String>> resume(@Path("pause_id") int pause_id,@Field("latitude") Float latitude, @Field("longitude") Float longitude);

    @FormUrlEncoded
    @PUT("itinerary/pause/{pause_id}/end")
    Observable<ApiResult<EndItinerary>> end(@Path("pause_id") int pause_id,@Field("latitude") Float latitude, @Field("longitude") Float longitude);

    /**
     * POST with no parameters or body.
     */
    @POST("user/deposit_refund_apply")
    Observable<ApiResult<String>> deposit_refund_apply();

}
