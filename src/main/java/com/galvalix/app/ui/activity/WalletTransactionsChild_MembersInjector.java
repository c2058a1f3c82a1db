/*
 * Sets the service field of a WalletTransactionsActivity.FragmentChild from a Dagger provider of
 * UserRepository. injectMembers rejects a null instance and calls get once per injection.
 * injectUserRepository does the same assignment from a provider the caller passes in, without that
 * null check.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletTransactionsChild_MembersInjector implements MembersInjector<WalletTransactionsActivity.FragmentChild> {
  private final Provider<UserRepository> userRepositoryProvider;

  public WalletTransactionsChild_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // Evaluated only when assertions are enabled; otherwise a null provider is stored and fails at
    // get in injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(WalletTransactionsActivity.FragmentChild instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = userRepositoryProvider.get();
  }

  public static MembersInjector<WalletTransactionsActivity.FragmentChild> create(Provider<UserRepository> userRepositoryProvider) {
      return new WalletTransactionsChild_MembersInjector(userRepositoryProvider);
  }

  public static void injectUserRepository(WalletTransactionsActivity.FragmentChild instance, Provider<UserRepository> userRepositoryProvider) {
    instance.service = userRepositoryProvider.get();
  }
}
