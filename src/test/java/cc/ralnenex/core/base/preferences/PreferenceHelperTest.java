/*
 * Checks PreferenceHelper against real SharedPreferences: a value written without a file name
 * lands in the "config" file, contains and remove act on it, and a missing key gives back the
 * default.
 */
package cc.ralnenex.core.base.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The session and first-start flags the jobs read live in the "config" file through PreferenceHelper.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void defaultFileIsConfigAndRemoveForgets() {
        Context context = RuntimeEnvironment.getApplication();
        // init runs before any read or write.
        PreferenceHelper.init(context);
        PreferenceHelper.putBoolean("config.first_login", false, "config", false);
        PreferenceHelper.putInt("session.id", 42);
        assertFalse(PreferenceHelper.getBoolean("config.first_login", true));
        // Read straight from the "config" file, which shows that putInt with no file name writes
        // there.
        assertEquals(42, context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("session.id", 0));
        assertTrue(PreferenceHelper.contains("session.id"));
        PreferenceHelper.remove("session.id");
        assertEquals(-1, PreferenceHelper.getInt("session.id", -1));
        // A missing key in another file returns the default given.
        assertEquals("fallback", PreferenceHelper.getString("missing", "fallback", "other"));
    }
}
