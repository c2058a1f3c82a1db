package rx.internal.util;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// RxJava reads Build.VERSION through the system class loader, which holds the uninstrumented android-all jar under
// Robolectric and fails there; any scheduler or observeOn then fails. This reads the sandbox's Build instead.
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
