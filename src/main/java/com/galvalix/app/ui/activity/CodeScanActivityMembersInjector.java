/*
 * Dagger members injector for CodeScanActivity that holds three providers. injectMembers takes one
 * value from each provider and writes it into the activity's bikeRepository, sportManager and
 * currentUser fields. The static inject methods each set a single one of those fields from a
 * provider passed in by the caller.
 */
package com.galvalix.app.ui.activity;

import cc.ralnenex.loc.SportManager;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;

public final class CodeScanActivityMembersInjector implements dagger.MembersInjector<CodeScanActivity> {
  private final javax.inject.Provider<BikeRepository> bikeRepository;

  private final javax.inject.Provider<SportManager> sportManager;

  private final javax.inject.Provider<User> user;

  public CodeScanActivityMembersInjector(
      javax.inject.Provider<BikeRepository> bikeRepository,
      javax.inject.Provider<SportManager> sportManager,
      javax.inject.Provider<User> user) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored here
    // and fails only when get() is called on it.
    assert bikeRepository != null;
    this.bikeRepository = bikeRepository;
    assert sportManager != null;
    this.sportManager = sportManager;
    assert user != null;
    this.user = user;
  }

  public static dagger.MembersInjector<CodeScanActivity> create(
      javax.inject.Provider<BikeRepository> bikeRepository,
      javax.inject.Provider<SportManager> sportManager,
      javax.inject.Provider<User> user) {
    return new CodeScanActivityMembersInjector(bikeRepository, sportManager, user);
  }

  @Override
  public void injectMembers(CodeScanActivity instance) {
    // A null activity is rejected before any provider is queried, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether the activity receives a shared or a fresh
    // object depends on the provider's scoping, not on this class.
    instance.bikeRepository = bikeRepository.get();
    instance.sportManager = sportManager.get();
    instance.currentUser = user.get();
  }

  public static void injectBikeRepository(
      CodeScanActivity instance, javax.inject.Provider<BikeRepository> bikeRepository) {
    instance.bikeRepository = bikeRepository.get();
  }

  public static void injectSportManager(
      CodeScanActivity instance, javax.inject.Provider<SportManager> sportManager) {
    instance.sportManager = sportManager.get();
  }

  public static void injectUser(CodeScanActivity instance, javax.inject.Provider<User> user) {
    instance.currentUser = user.get();
  }
}
