/*
 * Binds app-wide objects: the APP passed in at construction, a SportManager built from it, a
 * Cache, and a User built on that Cache. Each method is marked @Singleton, so a singleton-scoped
 * component builds each object once and shares it.
 */
package com.galvalix.app.injection;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final APP app;

    public AppModule(APP app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public APP provideApp() {
        return app;
    }

    @Provides
    @Singleton
    public SportManager provideSportManager(APP app) {
        return new SportManager(app);
    }

    @Provides
    @Singleton
    public Cache provideCache() {
        return new Cache();
    }

    @Provides
    @Singleton
    public User provideUser(Cache cache) {
        return new User(cache);
    }
}
