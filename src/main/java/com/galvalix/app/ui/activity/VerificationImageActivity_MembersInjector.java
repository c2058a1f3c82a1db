/*
 * Sets the smsService field of a VerificationImageAcivity from a Dagger provider of
 * UserRepository. injectMembers rejects a null instance and calls get once per injection.
 * injectUserRepository makes the same assignment from a provider the caller supplies, without the
 * null check.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationImageActivity_MembersInjector implements MembersInjector<VerificationImageAcivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VerificationImageActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get
    // inside injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(VerificationImageAcivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.smsService = userRepositoryProvider.get();
  }

  public static MembersInjector<VerificationImageAcivity> create(Provider<UserRepository> userRepositoryProvider) {
      return new VerificationImageActivity_MembersInjector(userRepositoryProvider);
  }

  public static void injectUserRepository(VerificationImageAcivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.smsService = userRepositoryProvider.get();
  }
}
