/*
 * Dagger members injector for CreditActivity.FragmentChild. It keeps one provider for
 * UserRepository and one for User. injectMembers copies a value from each provider into the
 * fragment's userRepository and user fields, and the two static helpers each set one of those
 * fields from a provider given by the caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;

public final class CreditFragmentMembersInjector implements dagger.MembersInjector<CreditActivity.FragmentChild> {
  private final javax.inject.Provider<UserRepository> userRepository;

  private final javax.inject.Provider<User> user;

  public CreditFragmentMembersInjector(
      javax.inject.Provider<UserRepository> userRepository,
      javax.inject.Provider<User> user) {
    // Both asserts take effect only when assertions are enabled at run time.
    assert userRepository != null;
    this.userRepository = userRepository;
    assert user != null;
    this.user = user;
  }

  public static dagger.MembersInjector<CreditActivity.FragmentChild> create(
      javax.inject.Provider<UserRepository> userRepository,
      javax.inject.Provider<User> user) {
    return new CreditFragmentMembersInjector(userRepository, user);
  }

  @Override
  public void injectMembers(CreditActivity.FragmentChild instance) {
    // A null fragment fails here, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userRepository is set before user, and each injection calls get() again on both providers
    // instead of reusing earlier values.
    instance.userRepository = userRepository.get();
    instance.user = user.get();
  }

  public static void injectUserRepository(
      CreditActivity.FragmentChild instance, javax.inject.Provider<UserRepository> userRepository) {
    instance.userRepository = userRepository.get();
  }

  public static void injectUser(
      CreditActivity.FragmentChild instance, javax.inject.Provider<User> user) {
    instance.user = user.get();
  }
}
