/*
 * Checks that the launcher intent of the app's own package opens the rate screen, and that the
 * screen built from that intent shows the Rate and Continue labels taken from the shipped
 * settings.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensRateScreenWithShippedSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the app's manifest, so this checks which activity the
        // launcher starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(operate.class.getName(), launch.getComponent().getClassName());

        operate screen = Robolectric.buildActivity(operate.class, launch).setup().get();

        assertEquals("Rate", ((Button) screen.findViewById(R.id.suvs)).getText().toString());
        assertEquals("Continue", ((Button) screen.findViewById(R.id.diagonal)).getText().toString());
    }
}
