/*
 * Fills the paymentService and user fields of a WalletActivity.FragmentChild from two Dagger
 * providers. injectMembers rejects a null instance and takes one fresh value from each provider
 * per call, so it must run before the child uses those fields. The static helpers assign a single
 * field from a provider the caller supplies and skip the null check.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletChild_MembersInjector implements MembersInjector<WalletActivity.FragmentChild> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<User> userProvider;

  public WalletChild_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is kept and fails
    // with NullPointerException at its first get.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(WalletActivity.FragmentChild instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentService = userRepositoryProvider.get();
    instance.user = userProvider.get();
  }

  public static MembersInjector<WalletActivity.FragmentChild> create(Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {
      return new WalletChild_MembersInjector(userRepositoryProvider, userProvider);
  }

  public static void injectUserRepository(WalletActivity.FragmentChild instance, Provider<UserRepository> userRepositoryProvider) {
    instance.paymentService = userRepositoryProvider.get();
  }

  public static void injectUser(WalletActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
