/*
 * Wraps account and user endpoints as RxJava Observables. Registration and SMS go through
 * LoginService on accountRetrofit. Login, refresh, wallet, coupons, charging, transactions,
 * credit, verification and feedback go through UserService on apiRetrofit. Most methods are a
 * single call with RxHelper's error and io2ui transformers composed on. chargeWeiChat reshapes its
 * reply into a WeChat PayReq, getFeedback unwraps its ApiResult into a bare FeedBack stream, and
 * feedback builds a multipart map. Paged lists use a fixed size of 15.
 */
package com.galvalix.app.module.network;

import android.util.Log;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Coupon;
import com.galvalix.app.model.dto.Credit;
import com.galvalix.app.model.dto.FeedBackDto;
import com.galvalix.app.model.dto.Index;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.dto.Ticket;
import com.galvalix.app.model.dto.Transactions;
import com.galvalix.app.model.dto.Validate;
import com.galvalix.app.model.dto.Wallet;
import com.galvalix.app.model.dto.WechatPay;
import com.galvalix.app.model.vo.CreditLevel;
import com.galvalix.app.model.vo.FeedBack;
import com.galvalix.app.module.api.LoginService;
import com.galvalix.app.module.api.UserService;
import com.galvalix.app.module.reactive.RxHelper;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func1;

public class UserRepository {

    private Retrofit accountRetrofit;
    private Retrofit apiRetrofit;

    public UserRepository(Retrofit accountRetrofit, Retrofit apiRetrofit) {
        this.accountRetrofit = accountRetrofit;
        this.apiRetrofit = apiRetrofit;
    }

    public Observable<ApiResult<Ticket>> registerPhone(String mobile, String sms) {
        return this.accountRetrofit.create(LoginService.class).registerPhone(mobile, sms).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    /**
     * A shorter overload that sends null for type and password. Both sentSms overloads compose
     * io2ui before onErrorResumeNext, unlike the onErrorReturnNext-then-io2ui order used by the
     * other methods here.
     */
    public Observable<ApiResult<Validate>> sentSms(String mobile) {
        return this.accountRetrofit.create(LoginService.class).sentSms(mobile, null, null).compose(RxHelper.io2ui()).compose(RxHelper.onErrorResumeNext());
    }

    public Observable<ApiResult<Validate>> sentSms(String mobile, String type, String password) {
        return this.accountRetrofit.create(LoginService.class).sentSms(mobile, type, password).compose(RxHelper.io2ui()).compose(RxHelper.onErrorResumeNext());
    }

    /**
     * Login goes to UserService on apiRetrofit, not to accountRetrofit like registration and SMS.
     */
    public Observable<ApiResult<Session>> login(String mobile, String code) {
        return this.apiRetrofit.create(UserService.class).login(mobile, code).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<Session>> refresh() {
        return this.apiRetrofit.create(UserService.class).refresh().compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<Wallet>> getUserWallet() {
        return this.apiRetrofit.create(UserService.class).getUserWallet().compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<List<Coupon>>> getUserCoupons(int type) {
        // type is passed through unchanged, together with a fixed size of 15.
        return this.apiRetrofit.create(UserService.class).getUserCoupons(type, 15).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    /**
     * couponId is a primitive int here, so unlike the Long couponId of the ride payments it always
     * carries a value.
     */
    public Observable<ApiResult<String>> chargeAli(int amount, int couponId) {
        return this.apiRetrofit.create(UserService.class).chargeAli(amount, couponId, "alipay").compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<PayReq>> chargeWeiChat(int amount, int couponId) {
        return this.apiRetrofit.create(UserService.class).chargeWeichat(amount, couponId, "wx").flatMap(new Func1<ApiResult<WechatPay>, Observable<ApiResult<PayReq>>>() {
            @Override
            public Observable<ApiResult<PayReq>> call(ApiResult<WechatPay> wechatPayApiResult) {
                // Builds a new ApiResult<PayReq>. A failed reply becomes unsuccessful with a fixed
                // failure prefix on its message. A successful one is copied field by field into a
                // PayReq.
                ApiResult<PayReq> result = new ApiResult();
                if (!wechatPayApiResult.isSuccess()) {
                    result.setSuccess(false);
                    result.setMessage("服务器请求失败!" + wechatPayApiResult.getMessage());
                } else {
                    result.setSuccess(true);
                    // The reply's data is the WechatPay itself, not nested under a charge field as
                    // in the ride payment reply.
                    WechatPay wechatPay = wechatPayApiResult.getData();
                    PayReq req = new PayReq();
                    req.appId = wechatPay.getAppid();
                    req.partnerId = wechatPay.getPartnerid();
                    req.prepayId = wechatPay.getPrepayid();
                    req.packageValue = wechatPay.getPackageX();
                    req.nonceStr = wechatPay.getNoncestr();
                    req.timeStamp = wechatPay.getTimestamp();
                    req.sign = wechatPay.getSign();
                    result.setData(req);
                }
                return Observable.just(result);
            }
        }).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<List<Transactions>>> getTransactions(int page) {
        // Pages of transactions use the same fixed size of 15 as itineraries, coupons and credit
        // records.
        return this.apiRetrofit.create(UserService.class).getTransactions(page, 15).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<Index>> index() {
        return this.apiRetrofit.create(UserService.class).index().compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<String>> verify(String realName, String IDCardNo) {
        return this.apiRetrofit.create(UserService.class).userVerify(realName, IDCardNo).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<List<Credit>>> getCreditJournal(int page) {
        return this.apiRetrofit.create(UserService.class).getCreditJournal(page, 15).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<CreditLevel>> getCreditLevel() {
        return this.apiRetrofit.create(UserService.class).credit_level().compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<String>> depositRefundApply() {
        return this.apiRetrofit.create(UserService.class).deposit_refund_apply().compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<ApiResult<List<Integer>>> top_up() {
        return this.apiRetrofit.create(UserService.class).top_up().compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }

    public Observable<FeedBack> getFeedback(String city) {
        // Every 市 character is removed from the city before it is sent, and a null city stays
        // null.
        String cityname = null;
        if (city != null) {
            cityname = city.replace("市", "");
        }
        // A FeedBack item is emitted only for a successful reply. A failed reply or any error
        // finishes the stream with no item, so subscribers must handle completion without data.
        return this.apiRetrofit.create(UserService.class).getFeedback(cityname).flatMap(new Func1<ApiResult<FeedBackDto>, Observable<FeedBack>>() {
            @Override
            public Observable<FeedBack> call(ApiResult<FeedBackDto> feedBackApiResult) {
                return toFeedback(feedBackApiResult);
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<FeedBack>>() {
            @Override
            public Observable<FeedBack> call(Throwable throwable) {
                return logFeedbackError(throwable);
            }
        }).compose(RxHelper.io2ui());
    }

    /**
     * Turns a failed reply into an empty Observable. Otherwise it emits the single FeedBack
     * produced by the DTO's transform.
     */
    private static Observable<FeedBack> toFeedback(ApiResult<FeedBackDto> result) {
        if (!result.isSuccess()) {
            return Observable.empty();
        }

        FeedBackDto dto = result.getData();

        return Observable.just(dto.transform());
    }

    /**
     * Logs the error message under a fixed tag and swallows the error by completing empty.
     */
    private static Observable<FeedBack> logFeedbackError(Throwable throwable) {
        Log.i("UserRepository", "getFeedback: " + throwable.getMessage());
        return Observable.empty();
    }

    public Observable<ApiResult<String>> feedback(String type, String bikeNo, String description, Integer itineraryId, File image) {
        Map<String, RequestBody> optMap = new HashMap();
        // Each text field becomes a text/plain part keyed by its server field name.
        optMap.put("type", RequestBody.create(MediaType.parse("text/plain"), type));
        optMap.put("bike_no", RequestBody.create(MediaType.parse("text/plain"), bikeNo));
        optMap.put("description", RequestBody.create(MediaType.parse("text/plain"), description));
        // itineraryId is optional. When present it is sent as its decimal string, so 42 becomes
        // "42".
        if (itineraryId != null) {
            optMap.put("itinerary_id", RequestBody.create(MediaType.parse("text/plain"), "" + itineraryId));
        }
        if (image != null) {
            // The part key also carries the file name of the uploaded image
            optMap.put("image\"; filename=\"11.jpg", RequestBody.create(MediaType.parse("application/octet-stream"), image));
        }
        // The part map is sent in one call, and the reply follows the usual onErrorReturnNext then
        // io2ui order.
        return this.apiRetrofit.create(UserService.class).feedback(optMap).compose(RxHelper.onErrorReturnNext()).compose(RxHelper.io2ui());
    }
}
