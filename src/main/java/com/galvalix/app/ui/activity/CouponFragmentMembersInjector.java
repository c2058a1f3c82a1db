/*
 * Dagger members injector that fills the userRepository field of CouponActivity.FragmentChild from
 * a single provider. The field is set either by injectMembers or by the static
 * injectUserRepository helper.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.module.network.UserRepository;

public final class CouponFragmentMembersInjector implements dagger.MembersInjector<CouponActivity.FragmentChild> {
  private final javax.inject.Provider<UserRepository> userRepository;

  public CouponFragmentMembersInjector(
      javax.inject.Provider<UserRepository> userRepository) {
    // The assert checks the provider only when assertions are enabled at run time.
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  public static dagger.MembersInjector<CouponActivity.FragmentChild> create(
      javax.inject.Provider<UserRepository> userRepository) {
    return new CouponFragmentMembersInjector(userRepository);
  }

  @Override
  public void injectMembers(CouponActivity.FragmentChild instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepository.get();
  }

  public static void injectUserRepository(
      CouponActivity.FragmentChild instance, javax.inject.Provider<UserRepository> userRepository) {
    instance.userRepository = userRepository.get();
  }
}
