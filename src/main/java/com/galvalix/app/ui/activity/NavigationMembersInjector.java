/*
 * Dagger members injector that sets NavigationActivity.user from a User provider. It works through
 * injectMembers or the static injectUser helper.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationMembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<User> userProvider;

  /**
   * The assert runs only when assertions are enabled, so a null provider may be stored and then
   * fail at get() when injection happens.
   */
  public NavigationMembersInjector(Provider<User> userProvider) {  
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<NavigationActivity> create(Provider<User> userProvider) {  
      return new NavigationMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // A null target is rejected here, while injectUser would fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.user = userProvider.get();
  }

  public static void injectUser(NavigationActivity instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
