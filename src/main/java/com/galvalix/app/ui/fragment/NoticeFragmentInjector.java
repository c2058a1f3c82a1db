/*
 * Sets the cache field of a NoticeFragment from a Provider, following Dagger's MembersInjector
 * contract. create just wraps the provider. injectMembers rejects a null fragment and takes a
 * value from the provider on every call. The static injectCache makes the same assignment without
 * the null check.
 */
package com.galvalix.app.ui.fragment;

import com.galvalix.app.model.singleton.Cache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "unused"
})
public final class NoticeFragmentInjector
        implements MembersInjector<NoticeFragment> {
    private final Provider<Cache> cacheProvider;

    public NoticeFragmentInjector(
            Provider<Cache> cacheProvider) {
        // This check only runs when the JVM has assertions enabled.
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<NoticeFragment> create(
            Provider<Cache> cacheProvider) {
        return new NoticeFragmentInjector(cacheProvider);
    }

    @Override
    public void injectMembers(NoticeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.cache = cacheProvider.get();
    }

    public static void injectCache(
            NoticeFragment instance, Provider<Cache> cacheProvider) {
        instance.cache = cacheProvider.get();
    }
}
