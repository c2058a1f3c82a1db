/*
 * Supplies the unnamed Retrofit from NetModule.provideNoAuthRetrofit. Each get() first takes a
 * User from userProvider, so obtaining this Retrofit also obtains a User, and a null result raises
 * an exception. The constructor's null checks are Java asserts, which run only when assertions are
 * enabled.
 */
package com.galvalix.app.injection;

import com.galvalix.app.model.singleton.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<User> userProvider;

  public NoAuthRetrofitFactory(NetModule module, Provider<User> userProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideNoAuthRetrofit(userProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetModule module, Provider<User> userProvider) {
    return new NoAuthRetrofitFactory(module, userProvider);
  }
}
