/*
 * Tests the ad flow of the rate screen (operate) and the more-apps screen (forwarding) under
 * Robolectric. Each test writes ad zones into the "roland" JSON record in the "sion" preferences
 * before building the screen that should read them. It then checks how many ads each network
 * showed, by counting the log lines its interstitial writes under its own tag on each show, and
 * the per-placement counters kept by shishirkumar. The countdown helper drives the ishan timer
 * screen by the main looper clock and hands its result back to the screen that started it.
 */
package com.Welnonia.wallpaper.image.background.wallpaper;

import static com.Welnonia.wallpaper.image.background.wallpaper.RateScreenTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * Placement names under which shishirkumar keeps its show and click counts.
     */
    static final String OPEN = "rate_open", CONTINUE = "rate_continue", MORE = "more_apps";

    /** Writes the keypad JSON with the given zones; null leaves a zone out. */
    static void zones(String quinta31, String quinta32, String quinta41) {
        String json = "{\"season\":0,\"pragmatic\":\"yes\",\"kanwaljeet\":\"Link\""
                + (quinta31 == null ? "" : ",\"quinta31\":\"" + quinta31 + "\"")
                + (quinta32 == null ? "" : ",\"quinta32\":\"" + quinta32 + "\"")
                + (quinta41 == null ? "" : ",\"quinta41\":\"" + quinta41 + "\"") + "}";
        // The whole record is replaced, so a zone passed as null is gone, shipped value included;
        // apply updates the in-memory preferences at once, so a screen built next reads it.
        prefs().edit().putString("roland", json).apply();
    }

    static int shown(String network) {
        // ShadowLog keeps every line of the test, so the count adds up over all screens built in
        // one test rather than per screen.
        return ShadowLog.getLogsForTag(network).size();
    }

    /** Runs the countdown that the screen started and hands its result back to the screen. */
    static void countdown(Activity screen, long isle) {
        // The screen opens ishan for a result, passing the countdown length in milliseconds as the
        // "isle" extra.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ishan.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(isle, started.intent.getLongExtra("isle", 0));
        ishan timer = Robolectric.buildActivity(ishan.class, started.intent).setup().get();
        // The first child of the content frame is the timer's own layout, whose first child holds
        // the prompt text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) timer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your ad is coming up…", ((TextView) layout.getChildAt(0)).getText().toString());
        assertFalse(timer.isFinishing());
        // The main looper is advanced by exactly the countdown length; the check before it shows
        // the timer does not finish early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(isle));
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
        // The screen receives the timer's result, and the assertions that follow show the ad being
        // shown only then.
        shadowOf(screen).receiveResult(started.intent, shadowOf(timer).getResultCode(), shadowOf(timer).getResultIntent());
    }

    @Test
    public void rateScreenZoneShowsAdMobAdAfterCountdown() {
        // A first screen is built and dropped because the shipped opening zone holds back its
        // first request; only the second screen's ad is due.
        Robolectric.buildActivity(operate.class).setup();
        ActivityController<operate> controller = Robolectric.buildActivity(operate.class).setup();
        operate screen = controller.get();
        assertEquals(0, shown("AdMob"));

        // 3000 ms is the countdown of the shipped opening zone.
        countdown(screen, 3000);
        assertEquals(1, shown("AdMob"));
        assertEquals(1, shishirkumar.showCount(screen, OPEN));
        // The same show also counts under "all".
        assertEquals(1, shishirkumar.showCount(screen, "all"));
        // back from the opening ad, the screen stays
        controller.pause().resume();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void continueShowsThePreloadedAdThenTheScreenCloses() {
        // With countdown 0 the Continue click shows at once, and the screen closes only when the
        // user comes back from the ad.
        zones(null, "admob,continue-unit,5,3,0,1,100,0", null);
        ActivityController<operate> controller = Robolectric.buildActivity(operate.class).setup();
        controller.get().findViewById(R.id.diagonal).performClick();
        assertEquals(1, shown("AdMob"));
        assertEquals(1, shishirkumar.showCount(controller.get(), CONTINUE));
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // With a 2000 ms countdown the click starts the timer first, and the ad shows only when
        // its result arrives; the Continue count carries over from the first screen, so it reaches
        // 2.
        zones(null, "facebook,continue-placement,5,3,0,1,100,2000", null);
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        screen.findViewById(R.id.diagonal).performClick();
        assertEquals(0, shown("Facebook"));
        countdown(screen, 2000);
        assertEquals(1, shown("Facebook"));
        assertEquals(2, shishirkumar.showCount(screen, CONTINUE));
    }

    @Test
    public void facebookZoneShowsOnLoadWithoutCountdownOrCount() {
        // A Facebook opening zone shows its ad as soon as it loads, ignoring its 3000 ms countdown
        // and leaving the opening count at 0.
        zones("facebook,open-placement,5,3,0,1,100,3000", null, null);
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        assertEquals(1, shown("Facebook"));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(0, shishirkumar.showCount(screen, OPEN));
    }

    @Test
    public void unityZonesShowOnceTheirPlacementIsReady() {
        // "game#open" names Unity game "game" and placement "open"; the opening zone has delay 1,
        // so the first screen holds it back, while the Continue zone with delay 0 shows on click.
        zones("unity,game#open,5,3,1,1,100,0", "unity,game#continue,5,3,0,1,100,0", null);
        operate screen = Robolectric.buildActivity(operate.class).setup().get();
        assertEquals(0, shown("UnityAds"));
        screen.findViewById(R.id.diagonal).performClick();
        assertEquals(1, shown("UnityAds"));
        assertEquals(1, shishirkumar.showCount(screen, CONTINUE));
        // A Unity show also raises the click count to 1.
        assertEquals(1, shishirkumar.clickCount(screen, CONTINUE));

        // On the second screen the opening zone is past its single held-back request, so its Unity
        // ad shows as the screen opens.
        operate second = Robolectric.buildActivity(operate.class).setup().get();
        assertEquals(2, shown("UnityAds"));
        assertEquals(1, shishirkumar.clickCount(second, OPEN));
    }

    @Test
    public void moreAppsZoneShowsWhenDueAndNotWhenAbsentUnknownOrSpent() {
        // The shipped quinta41 zone shows an AdMob ad the first time the screen opens.
        forwarding screen = Robolectric.buildActivity(forwarding.class).setup().get();
        assertEquals(1, shown("AdMob"));
        assertEquals(1, shishirkumar.showCount(screen, MORE));

        // Each of the next three screens must show nothing: no zone, an unknown network "other",
        // and a zone whose one allowed show was already used.
        zones(null, null, null);
        Robolectric.buildActivity(forwarding.class).setup();
        zones(null, null, "other,more-unit,5,3,0,1,100,0");
        Robolectric.buildActivity(forwarding.class).setup();
        zones(null, null, "admob,more-unit,1,3,0,1,100,0");
        Robolectric.buildActivity(forwarding.class).setup();
        assertEquals(1, shown("AdMob"));
        assertEquals(1, shishirkumar.showCount(screen, MORE));
    }

    @Test
    public void returningPreloadsAgainAndReleasesAnotherPlacementsAd() {
        zones(null, "admob,continue-unit,5,3,0,1,100,0", null);
        ActivityController<operate> controller = Robolectric.buildActivity(operate.class).setup();
        controller.get().findViewById(R.id.diagonal).performClick();
        // The preloaded AdMob ad is kept in a static field; after the Continue click it is used
        // up.
        InterstitialAd used = shishirkumar.admobPreloadAd;
        assertFalse(used.isLoaded());
        // "countdown" in "economists" makes the return take the staying branch, where a fresh ad
        // is preloaded.
        prefs().edit().putString("economists", "countdown").apply();
        controller.pause().resume();
        assertNotSame(used, shishirkumar.admobPreloadAd);
        // The new ad's load finishes only once the posted main-thread callback runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shishirkumar.admobPreloadAd.isLoaded());

        // Preloading for another placement swaps in a different ad; coming back must preload again
        // for Continue and replace it.
        shishirkumar.preload("other-unit", controller.get(), "other");
        InterstitialAd other = shishirkumar.admobPreloadAd;
        prefs().edit().putString("economists", "countdown").apply();
        controller.pause().resume();
        assertEquals(CONTINUE, shishirkumar.preloadPlacement);
        assertNotSame(other, shishirkumar.admobPreloadAd);
    }

    @Test
    public void adFallsDueAfterTheDelayAtTheFrequencyBelowTheLimit() {
        // isAdDue takes a placement, delay, frequency and limit; with delay 2 and frequency 3 the
        // first two calls are held back and then every third call is due, so calls 3, 6 and 9 give
        // "..x..x..x".
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            due.append(shishirkumar.isAdDue(activity, "p", 2L, 3L, 100L) ? "x" : ".");
        }
        assertEquals("..x..x..x", due.toString());
        // A limit of 0 is never due.
        assertFalse(shishirkumar.isAdDue(activity, "q", 0L, 1L, 0L));
        // With "appendr" at 5, a limit of 5 is refused and 6 is allowed, so the ad is due only
        // while that stored value is below the limit.
        prefs().edit().putLong("appendr", 5).apply();
        assertFalse(shishirkumar.isAdDue(activity, "r", 0L, 1L, 5L));
        assertTrue(shishirkumar.isAdDue(activity, "r", 0L, 1L, 6L));
    }
}
