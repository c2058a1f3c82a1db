/*
 * Dagger members injector that fills the seven injected fields of a FragmentAround from providers
 * supplied at construction. The constructor or create stores the providers; injectMembers then
 * pulls one instance from each and assigns it, while the static inject methods set a single field
 * from a given provider. Because fields are assigned directly, they must stay non-private and
 * visible in this package. Whether a field receives a new or a shared object depends on each
 * provider's binding.
 */
package com.galvalix.app.ui.activity.main;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;
import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAroundMembersInjector implements MembersInjector<FragmentAround> {
  private final Provider<BikeRepository> bikeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<SportManager> sportManagerProvider;

  private final Provider<User> userProvider;

  private final Provider<APP> appProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Each provider is checked with assert, which only runs when assertions are enabled; otherwise a
   * null provider is stored and fails later at get().
   */
  public FragmentAroundMembersInjector(
      Provider<BikeRepository> bikeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SportManager> sportManagerProvider,
      Provider<User> userProvider,
      Provider<APP> appProvider,
      Provider<Cache> cacheProvider) {
    assert bikeRepositoryProvider != null;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert sportManagerProvider != null;
    this.sportManagerProvider = sportManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<FragmentAround> create(
      Provider<BikeRepository> bikeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SportManager> sportManagerProvider,
      Provider<User> userProvider,
      Provider<APP> appProvider,
      Provider<Cache> cacheProvider) {
    return new FragmentAroundMembersInjector(
        bikeRepositoryProvider,
        userRepositoryProvider,
        mainPresenterProvider,
        sportManagerProvider,
        userProvider,
        appProvider,
        cacheProvider);
  }

  /**
   * Rejects a null target up front, then calls get() on every provider once per call, in field
   * order; a second call replaces all seven fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(FragmentAround instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bikeRepository = bikeRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.presenter = mainPresenterProvider.get();
    instance.sportManager = sportManagerProvider.get();
    instance.user = userProvider.get();
    instance.app = appProvider.get();
    instance.cache = cacheProvider.get();
  }

  /**
   * Each static method below assigns one field from the given provider without checking the
   * instance, so a null fragment throws NullPointerException on assignment.
   */
  public static void injectBikeRepository(
      FragmentAround instance, Provider<BikeRepository> bikeRepositoryProvider) {
    instance.bikeRepository = bikeRepositoryProvider.get();
  }

  public static void injectUserRepository(
      FragmentAround instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets the presenter field from the MainPresenter provider.
   */
  public static void injectMainPresent(
      FragmentAround instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.presenter = mainPresenterProvider.get();
  }

  public static void injectSportManager(
      FragmentAround instance, Provider<SportManager> sportManagerProvider) {
    instance.sportManager = sportManagerProvider.get();
  }

  public static void injectUser(FragmentAround instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }

  public static void injectApp(FragmentAround instance, Provider<APP> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectCache(FragmentAround instance, Provider<Cache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }
}
