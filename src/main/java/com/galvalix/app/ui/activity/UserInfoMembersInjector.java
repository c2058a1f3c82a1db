/*
 * Dagger members injector that sets the user field of a UserInfoActivity.FragmentChild.
 * injectMembers uses the provider held since construction, while injectUser takes one from the
 * caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoMembersInjector implements MembersInjector<UserInfoActivity.FragmentChild> {
  private final Provider<User> userProvider;
  public UserInfoMembersInjector(
      Provider<User> userProvider) {
    // The check runs only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<UserInfoActivity.FragmentChild> create(
      Provider<User> userProvider) {
      return new UserInfoMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity.FragmentChild instance) {
    // Rejecting null gives a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so sharing one User depends on the provider's scope.
    instance.user = userProvider.get();
  }

  public static void injectUser(UserInfoActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
