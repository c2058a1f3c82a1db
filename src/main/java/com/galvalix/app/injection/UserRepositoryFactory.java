/*
 * Supplies a UserRepository from RepositoryModule.provideUserRepository, fetching both Retrofits
 * on every get(). Both providers have the same type, so their order matters: the first is passed
 * as the account (passport) Retrofit and the second as the api Retrofit. Swapping them at create()
 * would still compile but would point each call at the other base URL. A null repository raises an
 * exception.
 */
package com.galvalix.app.injection;

import com.galvalix.app.module.network.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;
  private final Provider<Retrofit> accountRetrofitProvider;
  private final Provider<Retrofit> apiRetrofitProvider;

  public UserRepositoryFactory(RepositoryModule module, Provider<Retrofit> accountRetrofitProvider, Provider<Retrofit> apiRetrofitProvider) {
    assert module != null;
    this.module = module;
    assert accountRetrofitProvider != null;
    this.accountRetrofitProvider = accountRetrofitProvider;
    assert apiRetrofitProvider != null;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserRepository(accountRetrofitProvider.get(), apiRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(RepositoryModule module, Provider<Retrofit> accountRetrofitProvider, Provider<Retrofit> apiRetrofitProvider) {
    return new UserRepositoryFactory(module, accountRetrofitProvider, apiRetrofitProvider);
  }
}
