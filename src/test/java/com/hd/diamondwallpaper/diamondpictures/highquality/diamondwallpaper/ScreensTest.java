/*
 * Robolectric tests that build the listed, homeowner, mandates and interfaces screens, click their
 * views and check the texts shown, the counters written to preferences and the intents started.
 * Every test first calls AreaTest.start or HaroonTest.start. It then reads or seeds counters
 * through prefs() or separated(), which come from those tests. Started intents are taken from the
 * shadow activity one at a time, so each click's intent is checked right after that click.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.prefs;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.settle;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.HaroonTest.separated;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.ActionAdsTest.shows;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.ActionAdsTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens the galleries open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Casts the found view to TextView, so an id whose view is not a TextView throws
     * ClassCastException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the following
     * intent or null; the first test relies on this to prove a click started only one activity.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Web store prefix; the tests append a package name to get the expected link.
     */
    static final String WEB = "https://play.google.com/store/apps/details?id=";

    @Test
    public void listedOpensTheStoreTheLinkOrMoreAppsByLaunchCount() {
        AreaTest.start();
        // Seeds the "hand" text that the first screen shows in its token view.
        prefs().edit().putString("hand", "Your wallpaper is set.").commit();

        listed first = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("Done!", text(first, R.id.irrigation));
        assertEquals("Your wallpaper is set.", text(first, R.id.token));
        assertEquals("Enjoying the app? Rate it.", text(first, R.id.achieve));
        assertEquals(View.VISIBLE, first.findViewById(R.id.thereby).getVisibility());
        first.findViewById(R.id.charudatta).performClick();
        settle();
        assertEquals(WEB + BuildConfig.APPLICATION_ID, next(first).getDataString());
        // The rating click must start exactly one activity.
        assertNull(next(first));
        // The rating click records sermons as 1.
        assertEquals(1, prefs().getLong("sermons", 0));

        // Resetting sermons to 0 shows that the second screen's store prompt does not come from
        // the rating. Each build of listed in this test moves to the next prompt: rate, then store
        // link, then more apps.
        prefs().edit().putLong("sermons", 0).commit();
        listed second = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("See this app on the store.", text(second, R.id.achieve));
        second.findViewById(R.id.charudatta).performClick();
        assertEquals(WEB + BuildConfig.APPLICATION_ID, next(second).getDataString());

        listed third = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("See more wallpaper apps.", text(third, R.id.achieve));
        third.findViewById(R.id.charudatta).performClick();
        // The more-apps prompt opens homeowner inside the app rather than a store link.
        assertEquals(homeowner.class.getName(), next(third).getComponent().getClassName());
        third.findViewById(R.id.gifted).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void listedAfterARatingAlternatesLinkAndMoreAppsAndWithoutAdsOnlyAsksForAReview() {
        AreaTest.start();
        // With sermons at 1, two builds in a row show the store link and then more apps.
        prefs().edit().putLong("sermons", 1).commit();
        assertEquals("See this app on the store.", text(Robolectric.buildActivity(listed.class).setup().get(), R.id.achieve));
        assertEquals("See more wallpaper apps.", text(Robolectric.buildActivity(listed.class).setup().get(), R.id.achieve));
        prefs().edit().putLong("sermons", 0).commit();
        // adsEnabled is a static field, so it affects every listed built after this line.
        action.adsEnabled = false;
        listed review = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("Enjoying the app? Rate it.", text(review, R.id.achieve));
        // Without ads, the continue view is hidden.
        assertEquals(View.GONE, review.findViewById(R.id.subpart).getVisibility());
    }

    @Test
    public void listedsContinueShowsAnAdAndClosesOnReturningFromIt() {
        AreaTest.start();
        ActivityController<listed> controller = Robolectric.buildActivity(listed.class).setup();
        controller.get().findViewById(R.id.subpart).performClick();
        // One click shows one ad at the after_first placement.
        assertEquals(1, shows("after_first"));
        assertFalse(controller.get().isFinishing());
        // The screen stays open until a pause and resume, which stands for coming back from the
        // ad; only then does it finish.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void listedReloadsOnAPlainReturnAndContinueClosesWhenNoPlacementIsLeft() {
        AreaTest.start();
        ActivityController<listed> controller = Robolectric.buildActivity(listed.class).setup();
        // Clearing the static interstitial and then resuming proves that a plain return loads a
        // new one.
        action.adMobInterstitial = null;
        controller.pause().resume();
        assertNotNull(action.adMobInterstitial);
        for (String placement : new String[] {"after_first", "after_second", "after_third"}) {
            // Setting the counter under "deception" + today() + placement to 9999 for all three
            // placements leaves no placement to show today. With no ad to show, continue closes
            // the screen at once.
            prefs().edit().putLong("deception" + today() + placement, 9999).commit();
        }
        controller.get().findViewById(R.id.subpart).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void homeownerShowsEightAppsThatOpenTheirLinks() throws Exception {
        AreaTest.start();
        homeowner screen = Robolectric.buildActivity(homeowner.class).setup().get();
        assertEquals("More wallpaper apps", text(screen, R.id.acdbline));
        assertEquals("Onyx Walls", text(screen, R.id.reflective));
        int[] images = {R.id.submission, R.id.knights, R.id.globe, R.id.yadunath, R.id.rewritten, R.id.gimp, R.id.wyoming, R.id.tamil};
        for (int image : images) {
            assertNotNull(((ImageView) screen.findViewById(image)).getDrawable());
        }
        // With no store app able to take the link, the click opens the web link for that app.
        screen.findViewById(R.id.tamil).performClick();
        assertEquals(WEB + "com.example.onyxwalls", next(screen).getDataString());
        // Registers a store activity with a VIEW filter for the market scheme, so that market
        // links can be resolved.
        ComponentName store = new ComponentName("com.android.vending", "Store");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter isReady = new IntentFilter(Intent.ACTION_VIEW);
        isReady.addDataScheme("market");
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(store, isReady);
        screen.findViewById(R.id.tamil).performClick();
        // Once a store can take the link, the same click targets that store component instead of
        // the web page.
        assertEquals(store, next(screen).getComponent());
        screen.findViewById(R.id.wasting).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mandatesRatesThenOpensThePlatformLink() {
        HaroonTest.start();
        mandates screen = Robolectric.buildActivity(mandates.class).setup().get();
        assertEquals("Do you like this app?", text(screen, R.id.hughes));
        assertEquals("Rate", text(screen, R.id.mohnish));
        // The first click rates this app: it opens its own store page and records shown as 1.
        screen.findViewById(R.id.mohnish).performClick();
        assertEquals(WEB + BuildConfig.APPLICATION_ID, next(screen).getDataString());
        assertEquals(1, separated().getLong("shown", 0));
        // After the rating, the same button opens another app's link.
        screen.findViewById(R.id.mohnish).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.rubywalls", next(screen).getDataString());
        screen.findViewById(R.id.limb).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mandatesThanksAfterARatingAndHidesItsSecondButtonOnceImagesWereUsed() {
        HaroonTest.start();
        // With shown and manyu both 1, the header thanks the user and the button opens interfaces.
        separated().edit().putLong("shown", 1).putLong("manyu", 1).commit();
        mandates thanked = Robolectric.buildActivity(mandates.class).setup().get();
        assertEquals("Thank you!", text(thanked, R.id.hughes));
        thanked.findViewById(R.id.mohnish).performClick();
        assertEquals(interfaces.class.getName(), next(thanked).getComponent().getClassName());

        // With shown back at 0 and ready at 1, the rate prompt returns, the army view is hidden
        // and usability is recorded as 1.
        separated().edit().putLong("shown", 0).putLong("ready", 1).commit();
        mandates used = Robolectric.buildActivity(mandates.class).setup().get();
        assertEquals("Do you like this app?", text(used, R.id.hughes));
        assertEquals(View.GONE, used.findViewById(R.id.army).getVisibility());
        assertEquals(1, separated().getLong("usability", 0));
    }

    @Test
    public void interfacesShowsEightAppsThatOpenTheirLinks() {
        HaroonTest.start();
        interfaces screen = Robolectric.buildActivity(interfaces.class).setup().get();
        assertEquals("More wallpaper apps", text(screen, R.id.spending));
        assertEquals("Onyx Walls", text(screen, R.id.actress));
        // Only one of the images is checked for a drawable here.
        assertNotNull(((ImageView) screen.findViewById(R.id.rhode)).getDrawable());
        screen.findViewById(R.id.aravali).performClick();
        assertEquals(WEB + "com.example.rubywalls", next(screen).getDataString());
        screen.findViewById(R.id.crisp).performClick();
        assertTrue(screen.isFinishing());
    }
}
