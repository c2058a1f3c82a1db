/*
 * Exposes the application-wide objects (user, cache, HTTP client, three separate Retrofit
 * instances and the SportManager) that DaggerActivityComponent pulls through, and injects APP.
 */
package com.galvalix.app.di;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface AppComponent {
    APP app();

    User provideUser();

    Cache cache();

    OkHttpClient provideOkHttpClient();

    Retrofit provideGalvalixRetrofit();

    Retrofit providePassportRetrofit();

    void inject(APP app);

    Retrofit provideRetrofit();

    SportManager provideSportManager();
}
