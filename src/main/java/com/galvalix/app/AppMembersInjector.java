/*
 * Dagger members injector for APP. It sets APP.user from a User provider and calls get() on each
 * injection.
 */
package com.galvalix.app;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<APP> {
  private final Provider<User> userProvider;

  public AppMembersInjector(Provider<User> userProvider) {
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<APP> create(Provider<User> userProvider) {
    return new AppMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(APP instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.user = userProvider.get();
  }

  /**
   * Unlike injectMembers, this method does no null check, so a null instance throws when the field
   * is written.
   */
  public static void injectUser(APP instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
