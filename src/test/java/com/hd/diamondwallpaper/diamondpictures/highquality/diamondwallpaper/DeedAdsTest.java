/*
 * Exercises deed's static ad checks through haroon, mandates and heer. Before each screen starts,
 * a dominance rule set is stored as JSON. rules() builds a baseline, and each test sets one
 * sukantsukanta record. The tests then check the per-day request and click counters, isReady and
 * the "makarand" string, with record texts in the same comma layout used in ActionAdsTest.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.HaroonTest.separated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;

/** Interstitials loaded and shown by deed under the rules in "istanbul". */
@RunWith(RobolectricTestRunner.class)
public class DeedAdsTest {
    static void storeRules(dominance rules) {
        // commit writes synchronously, so the rules and the "clicks" value are stored before the
        // next screen is built.
        separated().edit().putString("istanbul", new Gson().toJson(rules)).putLong("clicks", 100).commit();
    }

    static dominance rules() {
        dominance rules = new dominance();
        rules.limousines = "quiet";
        rules.mansion = "standard";
        rules.prachur = "platform";
        // HaroonTest shows that tapped 0 stops ad requests, so the baseline keeps it at 100.
        rules.tapped = 100;
        rules.hide = 1;
        rules.vinod = 10;
        rules.sufficient = 3;
        return rules;
    }

    @Test
    public void haroonsPrimaryRuleLoadsAndShowsThroughLoadAndShow() {
        dominance rules = rules();
        // A cap of 101 with limits of 5 and 2 and no delay or gap lets the primary rule load and
        // show during start.
        rules.sukantsukanta21 = "5,2,0,0,1,101,admob,ca-app-pub-1/2";
        storeRules(rules);
        haroon screen = HaroonTest.start();
        assertEquals(1, deed.requestsToday(screen, "tag_primary"));
        assertEquals(1, deed.requestsToday(screen, "tag_all"));
        assertEquals("tag_ad_shown", separated().getString("makarand", ""));
    }

    @Test
    public void eachNetworkTypeLoadedByMandatesIsShownByItsSecondaryButton() {
        String[][] units = {{"admob", "ca-app-pub-1/2"}, {"facebook", "1_2"}, {"unity", "4#rewarded"}};
        for (String[] unit : units) {
            // Each network type gets its own unit id form, and the secondary rule is loaded once
            // mandates has started.
            Activity screen = startMandates("5,2,0,0,1,101," + unit[0] + "," + unit[1]);
            assertTrue(unit[0], deed.isReady(screen));
            long before = deed.requestsToday(screen, "tag_rating_next");
            screen.findViewById(R.id.army).performClick();
            assertEquals(unit[0], before + 1, deed.requestsToday(screen, "tag_rating_next"));
            // After the unity show, the test checks that a click was counted today, instead of
            // checking isReady.
            if (unit[0].equals("unity")) {
                assertEquals(1, deed.clicksToday(screen, "tag_all"));
            } else {
                assertFalse(unit[0], deed.isReady(screen));
            }
        }
    }

    static mandates startMandates(String secondaryRule) {
        dominance rules = rules();
        rules.sukantsukanta32 = secondaryRule;
        storeRules(rules);
        // haroon is started first, then mandates is built on its own.
        HaroonTest.start();
        return Robolectric.buildActivity(mandates.class).setup().get();
    }

    @Test
    public void aDelayedRuleShowsTheAdOnlyWhenHeerReturnsOk() {
        // Delay 500 makes the click start heer for a result instead of showing at once.
        mandates screen = startMandates("5,2,500,0,1,101,admob,ca-app-pub-1/2");
        screen.findViewById(R.id.army).performClick();
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        heer timed = Robolectric.buildActivity(heer.class, wait.intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) timed.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Loading ad...", ((TextView) layout.getChildAt(0)).getText().toString());
        // After 500 ms of looper time, heer finishes by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(timed.isFinishing());
        // A cancelled result and an OK result with the wrong request code both leave the ad ready;
        // it is shown only on heer's own result.
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_CANCELED, null);
        screen.onActivityResult(wait.requestCode + 1, Activity.RESULT_OK, null);
        assertTrue(deed.isReady(screen));
        shadowOf(screen).receiveResult(wait.intent, shadowOf(timed).getResultCode(), shadowOf(timed).getResultIntent());
        assertFalse(deed.isReady(screen));
        assertEquals("tag_ad_shown", separated().getString("makarand", ""));
    }

    @Test
    public void isAdDueAllowsAnAdAfterTheGapThenEveryStepWhileUnderTheMinimum() {
        haroon screen = HaroonTest.start();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            due.append(deed.isAdDue(screen, "p", 2L, 3L, 5L) ? 'Y' : '-');
        }
        // With gap 2 and step 3, the third call is due, and then every third call after it.
        assertEquals("--Y--Y--Y", due.toString());
        // "locksq" at 5, equal to the last argument, keeps a fresh placement from becoming due in
        // three calls.
        separated().edit().putLong("locksq", 5).commit();
        for (int i = 0; i < 3; i++) {
            assertFalse(deed.isAdDue(screen, "q", 2L, 3L, 5L));
        }
    }

    @Test
    public void onlyTodaysRequestsCountAgainstTheRuleLimit() {
        String rule = "1,2,0,0,1,100,admob,ca-app-pub-1/2";
        // A count of 1 keyed by yesterday's day does not count toward today's show limit of 1.
        separated().edit().putLong("bergen" + LocalDate.now().minusDays(1).toString().replace("-", "") + "tag_rating_next", 1).commit();
        mandates screen = startMandates(rule);
        assertTrue(deed.isReady(screen));
        // Today's count of 1 reaches the limit, so the click finishes mandates without showing and
        // the ad stays ready.
        separated().edit().putLong("bergen" + ActionAdsTest.today() + "tag_rating_next", 1).commit();
        screen.findViewById(R.id.army).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(deed.isReady(screen));
    }
}
