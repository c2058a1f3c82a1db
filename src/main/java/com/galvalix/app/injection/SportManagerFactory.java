/*
 * Supplies a SportManager through AppModule.provideSportManager, passing the APP fetched from
 * appProvider at each get(). That method calls new, so each get() here constructs another
 * SportManager, and a null result raises an exception. Pass non-null arguments, since the asserts
 * only check when enabled.
 */
package com.galvalix.app.injection;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.APP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SportManagerFactory implements Factory<SportManager> {
  private final AppModule module;
  private final Provider<APP> appProvider;

  public SportManagerFactory(AppModule module, Provider<APP> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SportManager get() {
    return Preconditions.checkNotNull(
        module.provideSportManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SportManager> create(AppModule module, Provider<APP> appProvider) {
    return new SportManagerFactory(module, appProvider);
  }
}
