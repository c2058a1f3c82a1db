/*
 * Builds the application-level graph from an AppModule and a NetModule. initialize creates every
 * provider once and wraps each in DoubleCheck, so each getter returns the same instance for the
 * life of this component. These getters are what the Factory wrappers in DaggerActivityComponent
 * call. The APP members injector uses the user provider. build refuses to run without an AppModule
 * but creates a default NetModule.
 */
package com.galvalix.app.di;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;
import com.galvalix.app.AppMembersInjector;
import com.galvalix.app.injection.AppFactory;
import com.galvalix.app.injection.AppModule;
import com.galvalix.app.injection.AppRetrofitFactory;
import com.galvalix.app.injection.CacheFactory;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.injection.NoAuthRetrofitFactory;
import com.galvalix.app.injection.OkHttpClientFactory;
import com.galvalix.app.injection.PassportRetrofitFactory;
import com.galvalix.app.injection.SportManagerFactory;
import com.galvalix.app.injection.UserFactory;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every field is assigned once in initialize and never changes afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<APP> appProvider;

  private Provider<SportManager> sportManagerProvider;

  private Provider<Cache> cacheProvider;

  private Provider<User> userProvider;

  private MembersInjector<APP> appMembersInjector;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> galvalixRetrofitProvider;

  private Provider<Retrofit> passportRetrofitProvider;

  private Provider<Retrofit> retrofitProvider;

  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Providers are assigned in dependency order: appProvider before the SportManager and
   * OkHttpClient providers that take it, cacheProvider before userProvider, and userProvider
   * before the APP injector and all three Retrofit providers. Reordering would pass a null
   * provider into a factory.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.appProvider = DoubleCheck.provider(AppFactory.create(builder.appModule));
    this.sportManagerProvider =
        DoubleCheck.provider(SportManagerFactory.create(builder.appModule, appProvider));
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(builder.appModule));
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.appModule, cacheProvider));
    this.appMembersInjector = AppMembersInjector.create(userProvider);
    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.netModule, appProvider));
    // The three Retrofit instances come from three different NetModule factories, each given
    // userProvider. Each is cached in its own DoubleCheck, one per getter.
    this.galvalixRetrofitProvider =
        DoubleCheck.provider(AppRetrofitFactory.create(builder.netModule, userProvider));
    this.passportRetrofitProvider =
        DoubleCheck.provider(PassportRetrofitFactory.create(builder.netModule, userProvider));
    this.retrofitProvider =
        DoubleCheck.provider(NoAuthRetrofitFactory.create(builder.netModule, userProvider));
  }

  @Override
  public APP app() {
    return appProvider.get();
  }

  @Override
  public SportManager provideSportManager() {
    return sportManagerProvider.get();
  }

  @Override
  public User provideUser() {
    return userProvider.get();
  }

  @Override
  public Cache cache() {
    return cacheProvider.get();
  }

  /**
   * Fills APP's injected members using the cached user.
   */
  @Override
  public void inject(APP app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public OkHttpClient provideOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public Retrofit provideGalvalixRetrofit() {
    return galvalixRetrofitProvider.get();
  }

  @Override
  public Retrofit providePassportRetrofit() {
    return passportRetrofitProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return retrofitProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetModule netModule;

    private AppComponentBuilder() {}

    /**
     * AppModule has no default, and build throws IllegalStateException naming it when it is
     * absent. A missing NetModule becomes a new NetModule. Each call builds a separate component
     * with its own caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
