/*
 * Declares three form-encoded POST endpoints, each keyed by telephone. send_sms posts the number
 * with a validate key and value and yields a Validate. login/phone and register/phone post the
 * number with a code and yield a Ticket. Each request goes out when its returned Observable is
 * subscribed.
 */
package com.galvalix.app.module.api;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Ticket;
import com.galvalix.app.model.dto.Validate;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {

    @FormUrlEncoded
    @POST("login/phone")
    Observable<ApiResult<Ticket>> loginPhone(@Field("telephone") String telephone, @Field("code") String code);

    @FormUrlEncoded
    @POST("register/phone")
    Observable<ApiResult<Ticket>> registerPhone(@Field("telephone") String telephone, @Field("code") String code);

    @FormUrlEncoded
    @POST("send_sms")
    Observable<ApiResult<Validate>> sentSms(@Field("telephone") String telephone, @Field("validate_key") String validate_key, @Field("validate_value") String validate_value);
}
