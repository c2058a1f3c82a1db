/*
 * Supplies the OkHttpClient from NetModule.provideOkHttpClient, fetching the APP from appProvider
 * on every get() and passing it in; a null client raises an exception. The constructor's null
 * checks are Java asserts, active only when assertions are enabled.
 */
package com.galvalix.app.injection;

import com.galvalix.app.APP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  private final Provider<APP> appProvider;

  public OkHttpClientFactory(NetModule module, Provider<APP> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module, Provider<APP> appProvider) {
    return new OkHttpClientFactory(module, appProvider);
  }
}
