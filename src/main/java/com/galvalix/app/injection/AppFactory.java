/*
 * Hands out the APP instance from AppModule.provideApp() each time get() is called; checkNotNull
 * turns a null from the module into an exception carrying the given message, so callers never
 * receive null.
 */
package com.galvalix.app.injection;

import com.galvalix.app.APP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<APP> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public APP get() {
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APP> create(AppModule module) {
    return new AppFactory(module);
  }
}
