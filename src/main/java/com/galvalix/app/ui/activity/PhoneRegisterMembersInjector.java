/*
 * Dagger members injector that sets the smsService field of a PhoneRegisterAcivity from a
 * UserRepository provider. injectMembers uses the provider held since construction, while
 * injectUserRepository takes one from the caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRegisterMembersInjector implements MembersInjector<PhoneRegisterAcivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  public PhoneRegisterMembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    // The check runs only when assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PhoneRegisterAcivity> create(
      Provider<UserRepository> userRepositoryProvider) {
      return new PhoneRegisterMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneRegisterAcivity instance) {
    // Rejecting null gives a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so instance sharing follows the provider's scope.
    instance.smsService = userRepositoryProvider.get();
  }

  public static void injectUserRepository(PhoneRegisterAcivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.smsService = userRepositoryProvider.get();
  }
}
