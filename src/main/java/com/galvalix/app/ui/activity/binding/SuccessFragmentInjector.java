/*
 * Sets the one @Inject field, user, of BindingSuccessActivity.FragmentChild from a User provider,
 * writing the package-private field directly because both classes share a package.
 */
package com.galvalix.app.ui.activity.binding;

import com.galvalix.app.model.singleton.User;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessFragmentInjector implements MembersInjector<BindingSuccessActivity.FragmentChild> {
  private final Provider<User> userProvider;

  public SuccessFragmentInjector(Provider<User> userProvider) {
    // The assert runs only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<BindingSuccessActivity.FragmentChild> create(Provider<User> userProvider) {
    return new SuccessFragmentInjector(userProvider);
  }

  @Override
  public void injectMembers(BindingSuccessActivity.FragmentChild instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.user = userProvider.get();
  }

  /**
   * Unlike injectMembers, this static setter does not check instance for null first.
   */
  public static void injectUser(
      BindingSuccessActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
