/*
 * Builds a Cache through AppModule.provideCache() on each get(). That method calls new, so every
 * get() here constructs a fresh Cache, and a null result would raise an exception with the given
 * message.
 */
package com.galvalix.app.injection;

import com.galvalix.app.model.singleton.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<Cache> {
  private final AppModule module;

  public CacheFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(AppModule module) {
    return new CacheFactory(module);
  }
}
