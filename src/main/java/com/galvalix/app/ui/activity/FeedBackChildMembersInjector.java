/*
 * Fills the userRepository and user fields of a FeedBackActivity.FragmentChild from two Dagger
 * providers. create or the constructor builds the injector. injectMembers then sets both fields,
 * while each static helper sets one field on its own.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.network.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackChildMembersInjector implements MembersInjector<FeedBackActivity.FragmentChild> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<User> userProvider;

  /**
   * The assert checks run only when Java assertions are enabled. Otherwise a null provider is
   * stored without complaint and fails later, when get() is called during injection.
   */
  public FeedBackChildMembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {  
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FeedBackActivity.FragmentChild> create(Provider<UserRepository> userRepositoryProvider, Provider<User> userProvider) {  
      return new FeedBackChildMembersInjector(userRepositoryProvider, userProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity.FragmentChild instance) {
    // A null target is rejected here before any provider is asked for a value. The static inject
    // helpers below have no such check and fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.user = userProvider.get();
  }

  public static void injectUserRepository(FeedBackActivity.FragmentChild instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUser(FeedBackActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
