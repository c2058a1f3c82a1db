/*
 * Fills the two @Inject fields of BindingPayDepositActivity.FragmentChild from Dagger providers,
 * writing the package-private fields directly because both classes share a package. injectMembers
 * sets both fields in one call, and each static method sets one field.
 */
package com.galvalix.app.ui.activity.binding;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositFragmentInjector implements MembersInjector<BindingPayDepositActivity.FragmentChild> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<User> userProvider;

  public DepositFragmentInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {
    // These asserts run only when the JVM has assertions enabled, so without them a null provider
    // is stored and fails at get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<BindingPayDepositActivity.FragmentChild> create(
      Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {
    return new DepositFragmentInjector(userRepositoryProvider, userProvider);
  }

  @Override
  public void injectMembers(BindingPayDepositActivity.FragmentChild instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() call, and whether the same instance comes back depends on the
    // binding's scope.
    instance.userRepository = userRepositoryProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check instance for null first.
   */
  public static void injectUserRepository(
      BindingPayDepositActivity.FragmentChild instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUser(
      BindingPayDepositActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
