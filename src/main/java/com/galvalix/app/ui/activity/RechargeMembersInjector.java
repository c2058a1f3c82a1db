/*
 * Dagger members injector that sets the rechargeService field of a RechargeActivity.FragmentChild
 * from a UserRepository provider. injectMembers uses the provider held since construction, while
 * injectUserRepository takes one from the caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeMembersInjector implements MembersInjector<RechargeActivity.FragmentChild> {
  private final Provider<UserRepository> userRepositoryProvider;
  public RechargeMembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    // The check runs only when assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RechargeActivity.FragmentChild> create(
      Provider<UserRepository> userRepositoryProvider) {
      return new RechargeMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(RechargeActivity.FragmentChild instance) {
    // Rejecting null gives a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so instance sharing follows the provider's scope.
    instance.rechargeService = userRepositoryProvider.get();
  }

  /**
   * No null check here, so a null instance throws NullPointerException on the field write.
   */
  public static void injectUserRepository(RechargeActivity.FragmentChild instance, Provider<UserRepository> userRepositoryProvider) {
    instance.rechargeService = userRepositoryProvider.get();
  }
}
