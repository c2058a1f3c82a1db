/*
 * Builds an activity-level injector on top of an AppComponent. initialize runs once, from the
 * constructor. It wraps each AppComponent getter in a Factory that fetches and null-checks the
 * value on every get. It wraps the two repository factories in DoubleCheck, so each component
 * instance shares one UserRepository and one BikeRepository. It then passes these providers to one
 * members injector per target type, and each inject overload only forwards to its injector.
 * Instances can only be obtained through ActivityComponentBuilder, which demands an AppComponent
 * and supplies a default RepositoryModule.
 */
package com.galvalix.app.di;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;
import com.galvalix.app.injection.BikeRepositoryFactory;
import com.galvalix.app.injection.RepositoryModule;
import com.galvalix.app.injection.UserRepositoryFactory;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.network.UserRepository;
import com.galvalix.app.ui.activity.CodeScanActivity;
import com.galvalix.app.ui.activity.CodeScanActivityMembersInjector;
import com.galvalix.app.ui.activity.CouponActivity;
import com.galvalix.app.ui.activity.CouponFragmentMembersInjector;
import com.galvalix.app.ui.activity.CouponListActivity;
import com.galvalix.app.ui.activity.CouponListFragmentMembersInjector;
import com.galvalix.app.ui.activity.CreditActivity;
import com.galvalix.app.ui.activity.CreditFragmentMembersInjector;
import com.galvalix.app.ui.activity.FeedBackActivity;
import com.galvalix.app.ui.activity.FeedBackChildMembersInjector;
import com.galvalix.app.ui.activity.ItineraryActivity;
import com.galvalix.app.ui.activity.ItineraryChildMembersInjector;
import com.galvalix.app.ui.activity.LoginActivity;
import com.galvalix.app.ui.activity.LoginMembersInjector;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.activity.NavigationMembersInjector;
import com.galvalix.app.ui.activity.PayActivity;
import com.galvalix.app.ui.activity.PayFragmentMembersInjector;
import com.galvalix.app.ui.activity.PhoneRegisterAcivity;
import com.galvalix.app.ui.activity.PhoneRegisterMembersInjector;
import com.galvalix.app.ui.activity.RechargeActivity;
import com.galvalix.app.ui.activity.RechargeMembersInjector;
import com.galvalix.app.ui.activity.SettingActivity;
import com.galvalix.app.ui.activity.SettingMembersInjector;
import com.galvalix.app.ui.activity.SplashActivity;
import com.galvalix.app.ui.activity.SplashMembersInjector;
import com.galvalix.app.ui.activity.UserInfoActivity;
import com.galvalix.app.ui.activity.UserInfoMembersInjector;
import com.galvalix.app.ui.activity.VerificationCodeAcivity;
import com.galvalix.app.ui.activity.VerificationCodeActivity_MembersInjector;
import com.galvalix.app.ui.activity.VerificationImageAcivity;
import com.galvalix.app.ui.activity.VerificationImageActivity_MembersInjector;
import com.galvalix.app.ui.activity.WalletActivity;
import com.galvalix.app.ui.activity.WalletChild_MembersInjector;
import com.galvalix.app.ui.activity.WalletTransactionsActivity;
import com.galvalix.app.ui.activity.WalletTransactionsChild_MembersInjector;
import com.galvalix.app.ui.activity.binding.BindingPayDepositActivity;
import com.galvalix.app.ui.activity.binding.BindingSuccessActivity;
import com.galvalix.app.ui.activity.binding.BindingUserInfoActivity;
import com.galvalix.app.ui.activity.binding.DepositFragmentInjector;
import com.galvalix.app.ui.activity.binding.SuccessFragmentInjector;
import com.galvalix.app.ui.activity.binding.UserInfoFragmentInjector;
import com.galvalix.app.ui.activity.main.FragmentAround;
import com.galvalix.app.ui.activity.main.FragmentAroundMembersInjector;
import com.galvalix.app.ui.activity.main.FragmentPauseIntinerary;
import com.galvalix.app.ui.activity.main.FragmentPauseIntineraryMembersInjector;
import com.galvalix.app.ui.activity.main.MainPresenter;
import com.galvalix.app.ui.activity.main.MainPresenterFactory;
import com.galvalix.app.ui.fragment.NoticeFragment;
import com.galvalix.app.ui.fragment.NoticeFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field is assigned once in initialize and never changes afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;
  private MembersInjector<SettingActivity.FragmentChild> settingChildMembersInjector;
  /**
   * Seven of these providers delegate to AppComponent: user, cache, the three Retrofit instances,
   * SportManager and APP. The repository and presenter providers are built here from local
   * factories.
   */
  private Provider<User> userProvider;
  private Provider<Cache> cacheProvider;
  private Provider<Retrofit> passportRetrofitProvider;
  private Provider<Retrofit> galvalixRetrofitProvider;
  /**
   * Cached through DoubleCheck, so every injector of this component that needs a UserRepository
   * receives the same object. A second component keeps a separate cache.
   */
  private Provider<UserRepository> userRepositoryProvider;
  private MembersInjector<FeedBackActivity.FragmentChild> feedBackChildMembersInjector;
  private MembersInjector<BindingSuccessActivity.FragmentChild> bindingSuccessMembersInjector;
  private MembersInjector<SplashActivity> splashMembersInjector;
  private MembersInjector<NavigationActivity> navigationMembersInjector;
  private MembersInjector<LoginActivity> loginMembersInjector;
  private Provider<Retrofit> retrofitProvider;
  /**
   * Cached the same way as userRepositoryProvider: one BikeRepository per component instance,
   * shared by the itinerary, code-scan, pay and around injectors and by the presenter factory.
   */
  private Provider<BikeRepository> bikeRepositoryProvider;
  private MembersInjector<FragmentPauseIntinerary> pauseIntineraryMembersInjector;
  private MembersInjector<BindingUserInfoActivity.FragmentChild> bindingUserInfoMembersInjector;
  private MembersInjector<BindingPayDepositActivity.FragmentChild>
      bindingPayDepositMembersInjector;
  private MembersInjector<UserInfoActivity.FragmentChild> userInfoChildMembersInjector;
  private MembersInjector<CreditActivity.FragmentChild> creditChildMembersInjector;
  private MembersInjector<CouponListActivity.FragmentChild> couponListChildMembersInjector;
  private MembersInjector<CouponActivity.FragmentChild> couponChildMembersInjector;
  private MembersInjector<WalletTransactionsActivity.FragmentChild>
      walletTransactionsChildMembersInjector;
  private MembersInjector<RechargeActivity.FragmentChild> rechargeChildMembersInjector;
  private MembersInjector<WalletActivity.FragmentChild> walletChildMembersInjector;
  private MembersInjector<ItineraryActivity.FragmentChild> itineraryChildMembersInjector;
  private MembersInjector<PhoneRegisterAcivity> phoneRegisterAcivityMembersInjector;
  private MembersInjector<VerificationImageAcivity> verificationImageAcivityMembersInjector;
  private Provider<SportManager> sportManagerProvider;
  private MembersInjector<CodeScanActivity> codeScanActivityMembersInjector;
  private MembersInjector<VerificationCodeAcivity> verificationCodeAcivityMembersInjector;
  /**
   * Not wrapped in DoubleCheck, so this component does not cache whatever MainPresenterFactory
   * returns.
   */
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<APP> appProvider;
  private MembersInjector<FragmentAround> fragmentAroundMembersInjector;
  private MembersInjector<PayActivity.FragmentChild> payChildMembersInjector;

  /**
   * Private so that construction always goes through the builder, which has already checked that
   * appComponent is set. The assert fires only when assertions are enabled.
   */
  private DaggerActivityComponent(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. Set appComponent on the returned builder and call build, otherwise
   * build throws.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Order matters here. Each create call receives the provider objects as they stand at that
   * moment, so a provider must be assigned above every factory or injector that takes it, or that
   * consumer would hold null. For example, userRepositoryProvider needs passportRetrofitProvider
   * and galvalixRetrofitProvider to exist first. fragmentAroundMembersInjector comes last but one
   * because it takes seven providers, including appProvider and mainPresenterProvider, which are
   * assigned just before it.
   */
  private void initialize(final ActivityComponentBuilder builder) {
    this.cacheProvider =
        new Factory<Cache>() {
          // Captures the AppComponent once, when the Factory is created. The builder is not read
          // again after initialize returns.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Cache get() {
            // Asks AppComponent on every get instead of caching here, so any caching is left to
            // AppComponent's own providers. A null result throws NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                appComponent.cache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.noticeFragmentMembersInjector = NoticeFragmentInjector.create(cacheProvider);
    this.userProvider =
        new Factory<User>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public User get() {
            return Preconditions.checkNotNull(
                appComponent.provideUser(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Of the providers built so far, the setting child needs only the user.
    this.settingChildMembersInjector = SettingMembersInjector.create(userProvider);
    this.passportRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.providePassportRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.galvalixRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideGalvalixRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The RepositoryModule comes from the builder, which substitutes a new one when none was set.
    // DoubleCheck makes the first get create the repository and later gets return that same
    // instance.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryFactory.create(
                builder.activityModule, passportRetrofitProvider, galvalixRetrofitProvider));
    // Takes the cached repository provider together with the user provider. Every injector below
    // that uses userRepositoryProvider shares the same instance.
    this.feedBackChildMembersInjector =
        FeedBackChildMembersInjector.create(userRepositoryProvider, userProvider);
    this.bindingSuccessMembersInjector = SuccessFragmentInjector.create(userProvider);
    this.splashMembersInjector = SplashMembersInjector.create(userProvider);
    this.navigationMembersInjector = NavigationMembersInjector.create(userProvider);
    this.loginMembersInjector = LoginMembersInjector.create(userProvider);
    // Assigned here, after the injectors that do not need it and before bikeRepositoryProvider,
    // which does.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // BikeRepository receives the Galvalix Retrofit and the one from provideRetrofit, not the
    // passport Retrofit that UserRepository also uses.
    this.bikeRepositoryProvider =
        DoubleCheck.provider(
            BikeRepositoryFactory.create(builder.activityModule, galvalixRetrofitProvider, retrofitProvider));
    // The pause-itinerary and itinerary injectors each take the bike repository and the user, not
    // the user repository.
    this.pauseIntineraryMembersInjector =
        FragmentPauseIntineraryMembersInjector.create(bikeRepositoryProvider, userProvider);
    this.bindingUserInfoMembersInjector =
        UserInfoFragmentInjector.create(userRepositoryProvider, userProvider);
    this.bindingPayDepositMembersInjector =
        DepositFragmentInjector.create(userRepositoryProvider, userProvider);
    this.userInfoChildMembersInjector = UserInfoMembersInjector.create(userProvider);
    this.creditChildMembersInjector =
        CreditFragmentMembersInjector.create(userRepositoryProvider, userProvider);
    // The coupon, coupon-list, wallet-transactions, recharge, phone-register and
    // verification-image injectors take only the user repository.
    this.couponListChildMembersInjector =
        CouponListFragmentMembersInjector.create(userRepositoryProvider);
    this.couponChildMembersInjector = CouponFragmentMembersInjector.create(userRepositoryProvider);
    this.walletTransactionsChildMembersInjector =
        WalletTransactionsChild_MembersInjector.create(userRepositoryProvider);
    this.rechargeChildMembersInjector = RechargeMembersInjector.create(userRepositoryProvider);
    this.walletChildMembersInjector = WalletChild_MembersInjector.create(userRepositoryProvider, userProvider);
    this.itineraryChildMembersInjector =
        ItineraryChildMembersInjector.create(bikeRepositoryProvider, userProvider);
    this.phoneRegisterAcivityMembersInjector = PhoneRegisterMembersInjector.create(userRepositoryProvider);
    this.verificationImageAcivityMembersInjector =
        VerificationImageActivity_MembersInjector.create(userRepositoryProvider);
    // From here on SportManager is needed only by the code-scan, pay and around injectors, so it
    // is assigned just before the first of them.
    this.sportManagerProvider =
        new Factory<SportManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SportManager get() {
            return Preconditions.checkNotNull(
                appComponent.provideSportManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.codeScanActivityMembersInjector =
        CodeScanActivityMembersInjector.create(bikeRepositoryProvider, sportManagerProvider, userProvider);
    this.verificationCodeAcivityMembersInjector =
        VerificationCodeActivity_MembersInjector.create(userRepositoryProvider, userProvider);
    // Depends on bikeRepositoryProvider, which must already exist. Only
    // fragmentAroundMembersInjector consumes this provider.
    this.mainPresenterProvider =
        MainPresenterFactory.create(bikeRepositoryProvider, userProvider);
    // Used only by fragmentAroundMembersInjector, below.
    this.appProvider =
        new Factory<APP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public APP get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The widest injector, with seven providers: both repositories, the presenter, SportManager,
    // user, APP and cache. All of them must be assigned above this point.
    this.fragmentAroundMembersInjector =
        FragmentAroundMembersInjector.create(
            bikeRepositoryProvider,
            userRepositoryProvider,
            mainPresenterProvider,
            sportManagerProvider,
            userProvider,
            appProvider,
            cacheProvider);
    // Takes the same three providers as the code-scan injector.
    this.payChildMembersInjector =
        PayFragmentMembersInjector.create(bikeRepositoryProvider, sportManagerProvider, userProvider);
  }

  /**
   * Each overload forwards to the injector built in initialize for exactly that type. The overload
   * is chosen from the argument's static type.
   */
  @Override
  public void inject(NoticeFragment f) {
    noticeFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(SettingActivity.FragmentChild f) {
    settingChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(FeedBackActivity.FragmentChild f) {
    feedBackChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(BindingSuccessActivity.FragmentChild f) {
    bindingSuccessMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(SplashActivity f) {
    splashMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(NavigationActivity f) {
    navigationMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(LoginActivity f) {
    loginMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(FragmentPauseIntinerary f) {
    pauseIntineraryMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(BindingUserInfoActivity.FragmentChild f) {
    bindingUserInfoMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(BindingPayDepositActivity.FragmentChild f) {
    bindingPayDepositMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(UserInfoActivity.FragmentChild f) {
    userInfoChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(CreditActivity.FragmentChild f) {
    creditChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(CouponListActivity.FragmentChild f) {
    couponListChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(CouponActivity.FragmentChild f) {
    couponChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(WalletTransactionsActivity.FragmentChild f) {
    walletTransactionsChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(RechargeActivity.FragmentChild f) {
    rechargeChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(WalletActivity.FragmentChild f) {
    walletChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(ItineraryActivity.FragmentChild f) {
    itineraryChildMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(PhoneRegisterAcivity f) {
    phoneRegisterAcivityMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(VerificationImageAcivity f) {
    verificationImageAcivityMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(CodeScanActivity f) {
    codeScanActivityMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(VerificationCodeAcivity f) {
    verificationCodeAcivityMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(FragmentAround f) {
    fragmentAroundMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(PayActivity.FragmentChild f) {
    payChildMembersInjector.injectMembers(f);
  }

  /**
   * Collects the two inputs. Each setter rejects null immediately, so a field that is still null
   * in build means its setter was never called.
   */
  public static final class ActivityComponentBuilder {
    private RepositoryModule activityModule;
    private AppComponent appComponent;

    private ActivityComponentBuilder() {}

    /**
     * A missing AppComponent cannot be defaulted, so build throws IllegalStateException naming
     * that interface. A missing RepositoryModule is replaced with a new one. Each call returns a
     * new component with its own DoubleCheck caches.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        this.activityModule = new RepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Optional. It replaces the default RepositoryModule that the two repository factories use.
     */
    public ActivityComponentBuilder activityModule(RepositoryModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required before build.
     */
    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
