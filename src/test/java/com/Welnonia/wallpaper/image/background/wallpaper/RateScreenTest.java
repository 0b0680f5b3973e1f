/*
 * Tests the rate screen (operate) against the "sion" preferences that the app fills with its
 * shipped settings. Each test adjusts a few stored values, such as use counts and rating flags,
 * before building the screen. It then checks the texts shown, the layout, what the Rate, Continue
 * and close buttons start, and what each one writes back. The prefs, text and storeAppHandles
 * helpers are shared with the other test classes.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RateScreenTest {
    /**
     * The app's package, as used in its store links.
     */
    static final String PACKAGE = "com.Welnonia.wallpaper.image.background.wallpaper";

    static SharedPreferences prefs() {
        // The same file name and mode that defaults loads the shipped settings into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sion", 0);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the store app named by "routed" handle the intent. */
    static void storeAppHandles(Intent intent) {
        // A ResolveInfo naming activity "Store" in package com.android.vending is registered for
        // this exact intent, so the screen finds the store app only for that link.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, store);
    }

    @Test
    public void opensWithPromptUntilTheOpeningAdFallsDue() {
        // On the first screen the opening ad is held back, so the rating prompt shows and lincoln
        // is visible.
        operate first = Robolectric.buildActivity(operate.class).setup().get();
        assertEquals("Enjoying the wallpapers? Give us five stars!", text(first, R.id.deserve));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lincoln).getVisibility());
        assertEquals("Your rating helps us make better wallpapers.", text(first, R.id.boundaries));
        assertEquals("It only takes a moment.", text(first, R.id.memory));

        // the shipped zone quinta31 holds back its first request and is due on the second
        operate second = Robolectric.buildActivity(operate.class).setup().get();
        // On the second screen the opening ad is due, so the thank-you text replaces the prompt
        // and lincoln is hidden.
        assertEquals("Thank you for using the app!", text(second, R.id.deserve));
        assertEquals(View.GONE, second.findViewById(R.id.lincoln).getVisibility());
    }

    @Test
    public void promptUseCountBranchHidesContinueAndCentresRate() {
        // A "separate" count of 1 takes the branch that hides Continue, centres Rate and raises
        // "necessity" to 1.
        prefs().edit().putLong("separate", 1).apply();
        operate screen = Robolectric.buildActivity(operate.class).setup().get();

        assertEquals(View.GONE, screen.findViewById(R.id.diagonal).getVisibility());
        // getRules is indexed by rule; 0 means the rule is not set.
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.suvs).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("necessity", 0));
    }

    @Test
    public void rateOpensStoreAppElseWebPageAndCountsUptime() {
        // With "tammy" false and no store app, Rate opens the web store page and raises "uptime"
        // from 0 to 1.
        prefs().edit().putBoolean("tammy", false).apply();
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        screen.findViewById(R.id.suvs).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE), web.getData());
        assertEquals(1, prefs().getLong("uptime", 0));

        // "uptime" is reset so the next click takes the first-rating branch again, this time with
        // a store app that handles the market link.
        prefs().edit().putLong("uptime", 0).apply();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        storeAppHandles(market);
        screen = Robolectric.buildActivity(operate.class).setup().get();
        screen.findViewById(R.id.suvs).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "Store"), opened.getComponent());
        assertEquals(market.getData(), opened.getData());
    }

    @Test
    public void rateAfterRatingOpensOtherLinkOrMoreApps() {
        // An "uptime" of 1 counts as already rated: Rate opens the search link and records "away".
        prefs().edit().putLong("uptime", 1).apply();
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        screen.findViewById(R.id.suvs).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/search?q=wallpaper"), link.getData());
        assertEquals("away", prefs().getString("economists", ""));

        // an odd use count skips the "browsing" match, and "jews" does not match either
        prefs().edit().putLong("doctoral", 1).apply();
        // With "doctoral" at 1, Rate opens the more-apps screen instead.
        screen = Robolectric.buildActivity(operate.class).setup().get();
        screen.findViewById(R.id.suvs).performClick();
        assertEquals(forwarding.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueWithNoAdDueAndCloseButtonCloseTheScreen() {
        // With no Continue zone due, Continue closes the screen and starts nothing.
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        screen.findViewById(R.id.diagonal).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen = Robolectric.buildActivity(operate.class).setup().get();
        // The adidas button closes the screen as well.
        screen.findViewById(R.id.adidas).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void opensAndContinuesWithoutTheKeypadRecord() {
        // Without the ad record, the screen must still show the prompt, and Continue must just
        // close it.
        prefs().edit().remove("roland").apply();
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        assertEquals("Enjoying the wallpapers? Give us five stars!", text(screen, R.id.deserve));
        screen.findViewById(R.id.diagonal).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningStaysOrClosesByTheRecord() {
        ActivityController<operate> controller = Robolectric.buildActivity(operate.class).setup();
        // Coming back with "countdown" keeps the screen open and resets the record to "rate";
        // coming back with "away" closes it.
        prefs().edit().putString("economists", "countdown").apply();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertEquals("rate", prefs().getString("economists", ""));

        prefs().edit().putString("economists", "away").apply();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
