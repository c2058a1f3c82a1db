/*
 * Fills dependency fields on a PayActivity.FragmentChild for Dagger. The three providers are fixed
 * at construction, and injectMembers pulls one value from each and stores it on the fragment. The
 * static inject methods set a single field, using a provider that the caller passes in rather than
 * the stored one.
 */
package com.galvalix.app.ui.activity;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayFragmentMembersInjector implements MembersInjector<PayActivity.FragmentChild> {
  private final Provider<BikeRepository> bikeRepositoryProvider;
  private final Provider<SportManager> sportManagerProvider;
  private final Provider<User> userProvider;
  public PayFragmentMembersInjector(
      Provider<BikeRepository> bikeRepositoryProvider,
      Provider<SportManager> sportManagerProvider,
      Provider<User> userProvider) {
    // These null checks are asserts, so they run only when assertions are enabled; otherwise a
    // null provider is stored and fails at its first get.
    assert bikeRepositoryProvider != null;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    assert sportManagerProvider != null;
    this.sportManagerProvider = sportManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<PayActivity.FragmentChild> create(
      Provider<BikeRepository> bikeRepositoryProvider,
      Provider<SportManager> sportManagerProvider,
      Provider<User> userProvider) {
      return new PayFragmentMembersInjector(bikeRepositoryProvider, sportManagerProvider, userProvider);
  }

  @Override
  public void injectMembers(PayActivity.FragmentChild instance) {
    // Rejecting null up front gives a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether fragments share one instance depends on each
    // provider's scope. The BikeRepository value goes into the field named payService.
    instance.payService = bikeRepositoryProvider.get();
    instance.sportManager = sportManagerProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * No null check here, so a null instance throws NullPointerException on the field write after
   * get has already run.
   */
  public static void injectBikeRepository(PayActivity.FragmentChild instance, Provider<BikeRepository> bikeRepositoryProvider) {
    instance.payService = bikeRepositoryProvider.get();
  }

  public static void injectSportManager(PayActivity.FragmentChild instance, Provider<SportManager> sportManagerProvider) {
    instance.sportManager = sportManagerProvider.get();
  }

  public static void injectUser(PayActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
