/*
 * Robolectric test of the app's entry point. It starts the manifest's launcher activity, waits
 * until the splash starts another activity, and checks that this is LoginActivity with no saved
 * profile and MainActivity with one. The launch helper is also used by StartApp.
 */
package syridor.org.syridor2k16;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /** Starts the manifest's launcher activity as the phone does and returns what it opens. */
    static Intent launchAndWaitOutSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, as on a device. The assert
        // below checks that this entry is the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        // The loop polls up to 100 times, 100 ms apart, so it waits about 10 seconds of real time
        // before failing.
        for (int i = 0; i < 100; i++) {
            Intent opened = shadowOf(splash).getNextStartedActivity();
            if (opened != null)
                return opened;
            // idle() runs only main-thread tasks that are already due, so the real sleep gives
            // time to any work that needs wall-clock time to pass.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("the splash opened nothing");
    }

    @Test
    public void opensLoginWithoutProfileAndMainWithOne() throws Exception {
        assertEquals(LoginActivity.class.getName(), launchAndWaitOutSplash().getComponent().getClassName());
        // After a profile is saved, a second launch in the same test must lead to MainActivity.
        ProfileSaver.saveProfile(RuntimeEnvironment.getApplication(), "Asha", "F", "College", "a@b.c", "99", "S1");
        assertEquals(MainActivity.class.getName(), launchAndWaitOutSplash().getComponent().getClassName());
    }
}
