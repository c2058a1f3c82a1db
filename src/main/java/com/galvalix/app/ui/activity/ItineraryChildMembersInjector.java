/*
 * Fills the itineraryApi and user fields of an ItineraryActivity.FragmentChild from a
 * BikeRepository provider and a User provider. injectMembers sets both fields, and each static
 * helper sets one.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItineraryChildMembersInjector implements MembersInjector<ItineraryActivity.FragmentChild> {
  private final Provider<BikeRepository> bikeRepositoryProvider;
  private final Provider<User> userProvider;

  /**
   * The assert lines run only with assertions enabled. Without them a null provider is kept and
   * fails at get() during injection.
   */
  public ItineraryChildMembersInjector(Provider<BikeRepository> bikeRepositoryProvider, Provider<User> userProvider) {  
    assert bikeRepositoryProvider != null;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ItineraryActivity.FragmentChild> create(Provider<BikeRepository> bikeRepositoryProvider, Provider<User> userProvider) {  
      return new ItineraryChildMembersInjector(bikeRepositoryProvider, userProvider);
  }

  @Override
  public void injectMembers(ItineraryActivity.FragmentChild instance) {
    // A null target throws at once, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BikeRepository goes into the field named itineraryApi, and injectBikeRepository writes
    // that same field.
    instance.itineraryApi = bikeRepositoryProvider.get();
    instance.user = userProvider.get();
  }

  public static void injectBikeRepository(ItineraryActivity.FragmentChild instance, Provider<BikeRepository> bikeRepositoryProvider) {
    instance.itineraryApi = bikeRepositoryProvider.get();
  }

  public static void injectUser(ItineraryActivity.FragmentChild instance, Provider<User> userProvider) {
    instance.user = userProvider.get();
  }
}
