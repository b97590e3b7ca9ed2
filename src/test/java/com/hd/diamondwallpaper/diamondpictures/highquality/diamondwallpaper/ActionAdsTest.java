/*
 * Drives the static ad calls in action against area screens and checks the results through the
 * per-day show counters in the shared preferences. Record texts follow the comma layout that paddy
 * parses: show limit, click limit, delay, gap, step, cap, network type and unit id. Each test
 * varies single fields to pick its case.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.prefs;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Interstitials chosen, loaded and shown by action. */
@RunWith(RobolectricTestRunner.class)
public class ActionAdsTest {
    /**
     * java.sql.Date prints yyyy-mm-dd, and stripping the dashes gives the eight-digit day used
     * inside counter keys.
     */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    /**
     * Reads today's count for one placement, or 0 when none has been stored.
     */
    static long shows(String placement) {
        return prefs().getLong("deception" + today() + placement, 0);
    }

    @Test
    public void scrollingTheGalleryShowsTheLoadedInterstitial() {
        area screen = start();
        assertNotNull(action.adMobInterstitial);
        Gallery gallery = screen.findViewById(R.id.figure);
        Adapter adapter = gallery.getAdapter();
        // Binds 33 items across the four positions; the test expects exactly one show from them
        // and the loaded interstitial to be used up.
        for (int i = 0; i < 33; i++) {
            adapter.getView(i % 4, null, gallery);
        }
        assertNull(action.adMobInterstitial);
        assertEquals(1, shows("gallery_first"));
        assertEquals(1, shows("all_placements"));
        assertEquals("gallery_first", action.lastShownKey());
    }

    @Test
    public void eachNetworkTypeIsLoadedAndShown() {
        String[][] units = {{"admob", "ca-app-pub-1/2"}, {"facebook", "1_2"}, {"unity", "3#video"}};
        for (String[] unit : units) {
            area screen = start();
            String placement = "test_" + unit[0];
            // Limits of 5 shows and 2 clicks, with no delay or gap and a step of 1, make the first
            // call show.
            String text = "5,2,0,0,1,100," + unit[0] + "," + unit[1];
            assertTrue(action.showAd(screen, "", "", placement, text, "", ""));
            assertEquals(unit[0], 1, shows(placement));
            assertEquals(placement, action.lastShownKey());
        }
    }

    @Test
    public void aPlacementThatCannotLoadDoesNotHoldBackTheNextLoad() {
        area screen = start();
        for (String type : new String[] {"unity", "other"}) {
            // The first call names a placement whose unit has no separator and still returns true.
            // The next call, with a valid admob record, must then load and show on its own.
            assertTrue(action.showAd(screen, "bad", "5,2,0,0,1,100," + type + ",no-separator", "", "", "", ""));
            assertTrue(action.showAd(screen, type, "5,2,0,0,1,100,admob,ca-app-pub-1/2", "", "", "", ""));
            assertEquals(type, 1, shows(type));
        }
    }

    @Test
    public void preloadLoadsTheFirstPlacementWhoseTextQualifies() {
        area screen = start();
        action.adMobInterstitial = null;
        // "empty" has an empty record and is passed over; "second" loads, but preload records no
        // show for it.
        assertTrue(action.preload(screen, "empty", "", "second", "5,2,0,1,1,100,admob,ca-app-pub-1/2", "third", "", false));
        assertNotNull(action.adMobInterstitial);
        assertEquals(0, shows("second"));
    }

    @Test
    public void returningToTheGalleryLoadsAnAdAgain() {
        ActivityController<area> gallery = Robolectric.buildActivity(area.class).setup();
        action.adMobInterstitial = null;
        // Pausing and resuming the same activity must load a new interstitial after the reference
        // was cleared.
        gallery.pause().resume();
        assertNotNull(action.adMobInterstitial);
    }

    @Test
    public void showAdTakesTheFirstPlacementUnderTodaysShowAndClickLimits() {
        area screen = start();
        String text = "5,2,0,0,1,100,admob,ca-app-pub-1/2";
        // p1 already has 5 shows, equal to its limit of 5, and p2 has 2 in the "awards" counter,
        // equal to its click limit of 2, so showAd moves on to p3.
        prefs().edit().putLong("deception" + today() + "p1", 5).putLong("awards" + today() + "p2", 2).commit();
        assertTrue(action.showAd(screen, "p1", text, "p2", text, "p3", text));
        assertEquals(5, shows("p1"));
        assertEquals(0, shows("p2"));
        assertEquals(1, shows("p3"));
        // With p3 also at 5, every placement is at its limit and showAd returns false.
        prefs().edit().putLong("deception" + today() + "p3", 5).commit();
        assertFalse(action.showAd(screen, "p1", text, "p2", text, "p3", text));
    }

    @Test
    public void aFailedLoadBlocksItsPlacementForTheDayAndLoadsTheNext() {
        area screen = start();
        String bad = "5,2,0,0,1,100,admob,not-a-unit";
        String good = "5,2,0,0,1,100,admob,ca-app-pub-1/2";
        assertTrue(action.preload(screen, "p1", bad, "p2", good, "p3", "", false));
        // A failed load stores 9999 as p1's count, above its limit of 5, so the later showAd skips
        // to p2.
        assertEquals(9999, shows("p1"));
        assertTrue(action.showAd(screen, "p1", bad, "p2", good, "p3", ""));
        assertEquals(1, shows("p2"));
    }

    @Test
    public void aReadyAdIsShownAfterTheGapAndThenOnEveryStep() {
        area screen = start();
        // With gap 2 and step 3, calls one and two show nothing, call three shows, calls four and
        // five wait, and call six shows.
        for (long expected : new long[] {0, 0, 1, 1, 1, 2}) {
            action.showAd(screen, "p1", "9,9,0,2,3,100,admob,ca-app-pub-1/2", "", "", "", "");
            assertEquals(expected, shows("p1"));
        }
    }
}
