/*
 * Builds the HTTP stack from one server base, read from a system property with a fallback and also
 * handed to ImageLoader. That base is joined with api/ or passport/ to form the Retrofit base
 * URLs. The two named Retrofits use a client whose interceptor copies the current User session
 * into request headers, while the unnamed Retrofit uses a plain client with no such headers. Every
 * Retrofit parses bodies with the Gson converter and returns RxJava observables.
 */
package com.galvalix.app.injection;

import android.app.Application;

import cc.ralnenex.image.ImageLoader;

import com.galvalix.app.model.dto.Session;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.net.converter.GsonConverterFactory;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 网络: OkHttpClient 与三个 Retrofit (app 接口, 账号(passport)接口, 不带会话的接口)
 */
@Module
public class NetModule {
    /** 服务器地址的设置项(系统属性),以 / 结尾 */
    public static final String SERVER_PROPERTY = "galvalix.server";
    /**
     * Used when the property is unset; it ends in / because the paths below are appended by plain
     * string concatenation.
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private final String server;

    public NetModule() {
        // Read once, in the constructor; changing the property after this module is built has no
        // effect on the URLs it produces.
        server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        // 图片验证码等相对地址的图片来自同一服务器
        ImageLoader.setDefaultImageServer(server);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Application app) {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    @Named("galvalix")
    public Retrofit provideAppRetrofit(User user) {
        return newRetrofit(server + "api/", sessionClient(user));
    }

    @Provides
    @Singleton
    @Named("passport")
    public Retrofit providePassportRetrofit(User user) {
        return newRetrofit(server + "passport/", sessionClient(user));
    }

    @Provides
    @Singleton
    public Retrofit provideNoAuthRetrofit(User user) {
        // Same api/ base as the named app Retrofit, but the plain client here adds no session
        // headers.
        return newRetrofit(server + "api/", new OkHttpClient());
    }

    private static Retrofit newRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /** 每个请求带上 User 当前的会话: id, key, serial */
    private static OkHttpClient sessionClient(final User user) {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The session is read on every request, not when the client is built, so a new
                // login or logout applies from the next call on; with no session the request goes
                // out unchanged.
                Session session = user.getSession();
                Request.Builder request = chain.request().newBuilder();
                if (session != null) {
                    request.header("X-Session-Id", String.valueOf(session.getId()));
                    if (session.getKey() != null) {
                        request.header("X-Session-Key", session.getKey());
                    }
                    if (session.getSerial() != null) {
                        request.header("X-Session-Serial", session.getSerial());
                    }
                }
                return chain.proceed(request.build());
            }
        }).build();
    }
}
