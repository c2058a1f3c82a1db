/*
 * Supplies a User from AppModule.provideUser, first taking a Cache from cacheProvider on each
 * get(). Which Cache that is depends on the provider handed in, each get() builds a new User, and
 * a null result raises an exception.
 */
package com.galvalix.app.injection;

import com.galvalix.app.model.singleton.Cache;
import com.galvalix.app.model.singleton.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFactory implements Factory<User> {
  private final AppModule module;
  private final Provider<Cache> cacheProvider;

  public UserFactory(AppModule module, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public User get() {
    return Preconditions.checkNotNull(
        module.provideUser(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<User> create(AppModule module, Provider<Cache> cacheProvider) {
    return new UserFactory(module, cacheProvider);
  }
}
