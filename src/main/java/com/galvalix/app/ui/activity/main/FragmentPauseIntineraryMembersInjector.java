/*
 * Dagger members injector for FragmentPauseIntinerary: it holds providers for the bike repository
 * and User, and injectMembers fills both fields, while the static methods set one field each.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPauseIntineraryMembersInjector implements MembersInjector<FragmentPauseIntinerary> {
  private final Provider<BikeRepository> bikeRepositoryProvider;

  private final Provider<User> userProvider;

  /**
   * Null providers are only caught here when assertions are enabled.
   */
  public FragmentPauseIntineraryMembersInjector(
      Provider<BikeRepository> bikeRepositoryProvider, Provider<User> userProvider) {
    assert bikeRepositoryProvider != null;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FragmentPauseIntinerary> create(
      Provider<BikeRepository> bikeRepositoryProvider, Provider<User> userProvider) {
    return new FragmentPauseIntineraryMembersInjector(bikeRepositoryProvider, userProvider);
  }

  /**
   * A null target is rejected before any provider is asked; each call then invokes get() on both
   * providers and overwrites both fields.
   */
  @Override
  public void injectMembers(FragmentPauseIntinerary instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bikeRepository = bikeRepositoryProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * Assigns the field directly, so it must stay package-visible.
   */
  public static void injectBikeRepository(
      FragmentPauseIntinerary instance, Provider<BikeRepository> bikeRepositoryProvider) {
    instance.bikeRepository = bikeRepositoryProvider.get();
  }

  public static void injectUser(
      FragmentPauseIntinerary instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
