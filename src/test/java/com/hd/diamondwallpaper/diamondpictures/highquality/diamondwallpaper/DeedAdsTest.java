package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.HaroonTest.separated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: interstitials loaded and shown by deed under the rules in "istanbul". */
@RunWith(RobolectricTestRunner.class)
public class DeedAdsTest {
    static void storeRules(dominance rules) {
        separated().edit().putString("istanbul", new Gson().toJson(rules)).putLong("clicks", 100).commit();
    }

    static dominance rules() {
        dominance rules = new dominance();
        rules.limousines = "quiet";
        rules.mansion = "standard";
        rules.prachur = "platform";
        rules.tapped = 100;
        rules.hide = 1;
        rules.vinod = 10;
        rules.sufficient = 3;
        return rules;
    }

    @Test
    public void haroonsPrimaryRuleLoadsAndShowsThroughRipe() {
        dominance rules = rules();
        rules.sukantsukanta21 = "5,2,0,0,1,101,admob,ca-app-pub-1/2";
        storeRules(rules);
        haroon screen = Robolectric.buildActivity(haroon.class).setup().get();
        assertEquals(1, deed.knight(screen, "tag_primary"));
        assertEquals(1, deed.knight(screen, "tag_all"));
        assertEquals("tag_ad_shown", separated().getString("makarand", ""));
    }

    @Test
    public void eachNetworkTypeLoadedByMandatesIsShownByItsSecondaryButton() {
        String[][] units = {{"admob", "ca-app-pub-1/2"}, {"facebook", "1_2"}, {"unity", "4#rewarded"}};
        for (String[] unit : units) {
            dominance rules = rules();
            rules.sukantsukanta32 = "5,2,0,0,1,100," + unit[0] + "," + unit[1];
            storeRules(rules);
            Robolectric.buildActivity(haroon.class).setup();
            Activity screen = Robolectric.buildActivity(mandates.class).setup().get();
            assertTrue(unit[0], deed.market(screen));
            long before = deed.knight(screen, "tag_rating_next");
            screen.findViewById(R.id.army).performClick();
            assertEquals(unit[0], before + 1, deed.knight(screen, "tag_rating_next"));
            if (unit[0].equals("unity")) {
                assertEquals(1, deed.softball(screen, "tag_all"));
            } else {
                assertFalse(unit[0], deed.market(screen));
            }
        }
    }
}
