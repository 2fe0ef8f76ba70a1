/*
 * Drives the app from its launcher entry. It finds the activity the manifest marks as launcher
 * through the package manager instead of naming it, starts it, and gives it time to hand over to
 * Main, after which it must be finishing. The intent it sent is then used to build Main, whose
 * grid size is printed but never asserted.
 */
package com.jallerio.handawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenOpensMainAndFinishes() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher activity must resolve for this package, or found.get(0) would pick
        // an arbitrary one.
        assertEquals(1, found.size());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher).setup().get();
        // This is wall-clock time, so the check below passes only if the splash has started Main
        // within 2.5 seconds.
        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building Main from the splash's own intent keeps any extras it carried.
        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        System.out.println("Main shows " + grid.getAdapter().getCount() + " wallpapers in its grid");
    }
}
