/*
 * Builds the two repositories from Retrofit instances; neither method is scoped, so each injection
 * gets a new repository. UserRepository takes the passport and app Retrofits, and BikeRepository
 * takes the app Retrofit plus the unqualified one, which NetModule supplies without session
 * headers.
 */
package com.galvalix.app.injection;

import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.network.UserRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class RepositoryModule {

    @Provides
    public UserRepository provideUserRepository(@Named("passport") Retrofit accountRetrofit,
                                                @Named("galvalix") Retrofit apiRetrofit) {
        return new UserRepository(accountRetrofit, apiRetrofit);
    }

    @Provides
    public BikeRepository provideBikeRepository(@Named("galvalix") Retrofit apiRetrofit, Retrofit secondaryRetrofit) {
        return new BikeRepository(apiRetrofit, secondaryRetrofit);
    }
}
