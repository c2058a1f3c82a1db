/*
 * Dagger factory for BikeRepository. Each get() takes one Retrofit from each of its two providers
 * and passes both to RepositoryModule.provideBikeRepository, failing with a NullPointerException
 * if the module returns null. Nothing is cached here, so every get() calls the module again.
 */
package com.galvalix.app.injection;

import com.galvalix.app.module.bike.BikeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BikeRepositoryFactory implements Factory<BikeRepository> {
  private final RepositoryModule module;
  private final Provider<Retrofit> apiRetrofitProvider;
  private final Provider<Retrofit> secondaryRetrofitProvider;

  public BikeRepositoryFactory(RepositoryModule module, Provider<Retrofit> apiRetrofitProvider, Provider<Retrofit> secondaryRetrofitProvider) {
    assert module != null;
    this.module = module;
    assert apiRetrofitProvider != null;
    this.apiRetrofitProvider = apiRetrofitProvider;
    assert secondaryRetrofitProvider != null;
    this.secondaryRetrofitProvider = secondaryRetrofitProvider;
  }

  @Override
  public BikeRepository get() {
    // The api Retrofit goes first and the secondary one second; both have the same type, so
    // swapping the providers in create swaps what the repository receives.
    return Preconditions.checkNotNull(
        module.provideBikeRepository(apiRetrofitProvider.get(), secondaryRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BikeRepository> create(RepositoryModule module, Provider<Retrofit> apiRetrofitProvider, Provider<Retrofit> secondaryRetrofitProvider) {
    return new BikeRepositoryFactory(module, apiRetrofitProvider, secondaryRetrofitProvider);
  }
}
