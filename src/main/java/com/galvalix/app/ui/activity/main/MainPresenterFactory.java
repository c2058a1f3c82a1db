/*
 * A Dagger factory that builds a MainPresenter from a repository provider and a user provider.
 * Each get call constructs a new presenter with whatever the providers return at that moment.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
    private final javax.inject.Provider<BikeRepository> apiProvider;
    private final javax.inject.Provider<User> userProvider;

    public MainPresenterFactory(javax.inject.Provider<BikeRepository> apiProvider, javax.inject.Provider<User> userProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // fails later, with a NullPointerException inside get.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    @Override
    public MainPresenter get() {
        return new MainPresenter(apiProvider.get(), userProvider.get());
    }

    public static dagger.internal.Factory<MainPresenter> create(javax.inject.Provider<BikeRepository> apiProvider, javax.inject.Provider<User> userProvider) {
        return new MainPresenterFactory(apiProvider, userProvider);
    }

}
