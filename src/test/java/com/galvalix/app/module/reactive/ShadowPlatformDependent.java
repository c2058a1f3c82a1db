package com.galvalix.app.module.reactive;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads Build.VERSION.SDK_INT through the system class loader, where android-all's Build can't start (its
 * natives live in Robolectric's sandbox), so observeOn/flatMap fail with NoClassDefFoundError. This answers with the
 * sandbox's SDK level instead. Use: @Config(instrumentedPackages = "rx.internal.util",
 * shadows = ShadowPlatformDependent.class), or the same two keys in robolectric.properties.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
