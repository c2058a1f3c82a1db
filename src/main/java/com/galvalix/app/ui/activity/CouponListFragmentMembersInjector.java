/*
 * Dagger members injector for CouponListActivity.FragmentChild that writes one value from its
 * UserRepository provider into the fragment's userRepository field. The static
 * injectUserRepository helper does the same for a provider supplied by the caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.module.network.UserRepository;

public final class CouponListFragmentMembersInjector implements dagger.MembersInjector<CouponListActivity.FragmentChild> {
  private final javax.inject.Provider<UserRepository> userRepository;

  public CouponListFragmentMembersInjector(
      javax.inject.Provider<UserRepository> userRepository) {
    // This guard applies only when assertions are enabled, so a null provider may otherwise be
    // stored.
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  public static dagger.MembersInjector<CouponListActivity.FragmentChild> create(
      javax.inject.Provider<UserRepository> userRepository) {
    return new CouponListFragmentMembersInjector(userRepository);
  }

  @Override
  public void injectMembers(CouponListActivity.FragmentChild instance) {
    // The null check comes first, so the provider is never queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepository.get();
  }

  public static void injectUserRepository(
      CouponListActivity.FragmentChild instance, javax.inject.Provider<UserRepository> userRepository) {
    instance.userRepository = userRepository.get();
  }
}
