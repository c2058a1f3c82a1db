/*
 * Dagger members injector that sets the user field of a SplashActivity. injectMembers uses the
 * provider held since construction, while injectUser takes one from the caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<User> userProvider;
  public SplashMembersInjector(
      Provider<User> userProvider) {
    // The check runs only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<User> userProvider) {
      return new SplashMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejecting null gives a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so sharing one User depends on the provider's scope.
    instance.user = userProvider.get();
  }

  public static void injectUser(SplashActivity instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
