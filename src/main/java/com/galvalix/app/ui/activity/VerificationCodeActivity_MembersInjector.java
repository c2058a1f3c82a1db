/*
 * Fills the service and user fields of a VerificationCodeAcivity from two Dagger providers. The
 * injector keeps both providers, and each injectMembers call asks each provider for a value, so it
 * must run before the activity reads those fields. The static helpers set one field at a time from
 * a provider the caller supplies, without the null check on the instance.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeAcivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<User> userProvider;

  public VerificationCodeActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException at the first get in injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(VerificationCodeAcivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = userRepositoryProvider.get();
    instance.user = userProvider.get();
  }

  public static MembersInjector<VerificationCodeAcivity> create(Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {
      return new VerificationCodeActivity_MembersInjector(userRepositoryProvider, userProvider);
  }

  public static void injectUserRepository(VerificationCodeAcivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.service = userRepositoryProvider.get();
  }

  public static void injectUser(VerificationCodeAcivity instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
