/*
 * Tests the more-apps screen (forwarding) built from the shipped settings. Its headings and tiles
 * must come from those settings, and the screen must open even without the "roland" record. A tile
 * opens its store page in the store app when one handles the market link, and otherwise on the
 * web. Share sends the app's web link, and the back control closes the screen.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import static com.Welnonia.wallpaper.image.background.wallpaper.RateScreenTest.PACKAGE;
import static com.Welnonia.wallpaper.image.background.wallpaper.RateScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void showsHeadingsAndTilesFromTheSettings() {
        forwarding screen = Robolectric.buildActivity(forwarding.class).setup().get();
        assertEquals("More apps", text(screen, R.id.projector));
        assertEquals("Try our other apps", text(screen, R.id.courtesy));
        assertEquals("Nature Wallpapers", text(screen, R.id.kennedy));
        assertEquals("Animal Wallpapers", text(screen, R.id.ecard));
        assertEquals("Get it", text(screen, R.id.harman));
    }

    @Test
    public void opensWithoutTheKeypadRecord() {
        // With the ad record gone, the screen must still build and fill its headings.
        RateScreenTest.prefs().edit().remove("roland").apply();
        forwarding screen = Robolectric.buildActivity(forwarding.class).setup().get();
        assertEquals("More apps", text(screen, R.id.projector));
    }

    @Test
    public void tileOpensItsStorePageInTheStoreAppElseOnTheWeb() {
        forwarding screen = Robolectric.buildActivity(forwarding.class).setup().get();
        // No app handles the market link yet, so the tile falls back to the web page.
        screen.findViewById(R.id.record).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallpaper.nature"),
                shadowOf(screen).getNextStartedActivity().getData());

        // The store app is registered for exactly the second tile's market link, so only that tile
        // opens in the store app.
        RateScreenTest.storeAppHandles(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wallpaper.animal")));
        screen.findViewById(R.id.kaustav).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "Store"), opened.getComponent());
        assertEquals(Uri.parse("market://details?id=com.example.wallpaper.animal"), opened.getData());
    }

    @Test
    public void shareSendsTheWebLinkAndBackCloses() {
        forwarding screen = Robolectric.buildActivity(forwarding.class).setup().get();
        // The share item sends the app's own web store link as plain text.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, sent.getStringExtra(Intent.EXTRA_TEXT));

        // The demand view closes the screen.
        screen.findViewById(R.id.demand).performClick();
        assertTrue(screen.isFinishing());
    }
}
