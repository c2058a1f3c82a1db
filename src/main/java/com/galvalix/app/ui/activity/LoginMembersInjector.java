/*
 * Dagger members injector that sets LoginActivity.user from a User provider. It does this through
 * injectMembers or through the static injectUser helper.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<User> userProvider;

  /**
   * The assert runs only with assertions enabled, so a null provider can be stored and then fail
   * at get() during injection.
   */
  public LoginMembersInjector(Provider<User> userProvider) {  
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<User> userProvider) {  
      return new LoginMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null targets are rejected here, but injectUser has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.user = userProvider.get();
  }

  public static void injectUser(LoginActivity instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
