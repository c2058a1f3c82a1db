/*
 * Dagger members injector that sets the user field of a SettingActivity.FragmentChild.
 * injectMembers uses the provider held since construction, while injectUser takes one from the
 * caller.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingMembersInjector implements MembersInjector<SettingActivity.FragmentChild> {
  private final Provider<User> userProvider;
  public SettingMembersInjector(
      Provider<User> userProvider) {
    // The check runs only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<SettingActivity.FragmentChild> create(
      Provider<User> userProvider) {
      return new SettingMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(SettingActivity.FragmentChild instance) {
    // Rejecting null gives a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so sharing one User depends on the provider's scope.
    instance.user = userProvider.get();
  }

  public static void injectUser(SettingActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
