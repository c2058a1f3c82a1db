package com.galvalix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvalix.app.injection.NetModule;
import com.galvalix.app.ui.activity.GuidePageActivity;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.activity.SplashActivity;
import com.galvalix.app.ui.base.basic.ContainerActivity;
import com.galvalix.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start as Android runs it, against the server replacement: APP, then the launcher SplashActivity, which
// after its second opens the guide pages on a fresh install and the main screen once the first start is done.
// README's start command runs this test and shows what it prints: each screen's visible texts.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared so later test classes do not point the app at a stopped server.
        server.stop();
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @Test
    public void splashGoesToGuideOnFirstStartThenToMain() throws Exception {
        // Order matters: the same app starts twice in one test, the first run completes the first
        // start, and so the second lands on the main screen.
        assertEquals(GuidePageActivity.class.getName(), startFromSplash());
        assertEquals(NavigationActivity.class.getName(), startFromSplash());
    }

    @Test
    public void aContainerScreenStartsWithItsRootFragment() {
        ContainerActivity<?> container = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // A bare ContainerActivity with no extras still attaches exactly one fragment.
        assertEquals(1, container.getSupportFragmentManager().getFragments().size());
    }

    /** Starts the launcher, waits out its second, shows the next screen; returns that screen's class. */
    private static String startFromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.show(splash);
        // The splash's second passes in real time, so the test sleeps past it before running what
        // was posted.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is built into its own activity so that the next screen's setup runs
        // as it would on a device.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.show(screen);
        return next.getComponent().getClassName();
    }
}
