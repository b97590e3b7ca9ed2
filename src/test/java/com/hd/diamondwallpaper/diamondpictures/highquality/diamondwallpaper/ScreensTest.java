package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.prefs;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.settle;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.HaroonTest.separated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 7, 8, 14, 15 and 17: the screens the galleries open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static final String WEB = "https://play.google.com/store/apps/details?id=";

    @Test
    public void listedOpensTheStoreTheLinkOrMoreAppsByLaunchCount() {
        AreaTest.start();
        prefs().edit().putString("hand", "Your wallpaper is set.").commit();

        listed first = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("Done!", text(first, R.id.irrigation));
        assertEquals("Your wallpaper is set.", text(first, R.id.token));
        assertEquals("Enjoying the app? Rate it.", text(first, R.id.achieve));
        assertEquals(View.VISIBLE, first.findViewById(R.id.thereby).getVisibility());
        first.findViewById(R.id.charudatta).performClick();
        settle();
        assertEquals(WEB + BuildConfig.APPLICATION_ID, next(first).getDataString());
        assertEquals(1, prefs().getLong("sermons", 0));

        prefs().edit().putLong("sermons", 0).commit();
        listed second = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("See this app on the store.", text(second, R.id.achieve));
        second.findViewById(R.id.charudatta).performClick();
        assertEquals(WEB + BuildConfig.APPLICATION_ID, next(second).getDataString());

        listed third = Robolectric.buildActivity(listed.class).setup().get();
        assertEquals("See more wallpaper apps.", text(third, R.id.achieve));
        third.findViewById(R.id.charudatta).performClick();
        assertEquals(homeowner.class.getName(), next(third).getComponent().getClassName());
        third.findViewById(R.id.gifted).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void homeownerShowsEightAppsThatOpenTheirLinks() {
        AreaTest.start();
        homeowner screen = Robolectric.buildActivity(homeowner.class).setup().get();
        assertEquals("More wallpaper apps", text(screen, R.id.acdbline));
        assertEquals("Onyx Walls", text(screen, R.id.reflective));
        int[] images = {R.id.submission, R.id.knights, R.id.globe, R.id.yadunath, R.id.rewritten, R.id.gimp, R.id.wyoming, R.id.tamil};
        for (int image : images) {
            assertNotNull(((ImageView) screen.findViewById(image)).getDrawable());
        }
        screen.findViewById(R.id.tamil).performClick();
        assertEquals(WEB + "com.example.onyxwalls", next(screen).getDataString());
        screen.findViewById(R.id.wasting).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mandatesRatesThenOpensThePlatformLink() {
        Robolectric.buildActivity(haroon.class).setup();
        mandates screen = Robolectric.buildActivity(mandates.class).setup().get();
        assertEquals("Do you like this app?", text(screen, R.id.hughes));
        assertEquals("Rate", text(screen, R.id.mohnish));
        screen.findViewById(R.id.mohnish).performClick();
        assertEquals(WEB + BuildConfig.APPLICATION_ID, next(screen).getDataString());
        assertEquals(1, separated().getLong("shown", 0));
        screen.findViewById(R.id.mohnish).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.rubywalls", next(screen).getDataString());
        screen.findViewById(R.id.limb).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interfacesShowsEightAppsThatOpenTheirLinks() {
        Robolectric.buildActivity(haroon.class).setup();
        interfaces screen = Robolectric.buildActivity(interfaces.class).setup().get();
        assertEquals("More wallpaper apps", text(screen, R.id.spending));
        assertEquals("Onyx Walls", text(screen, R.id.actress));
        assertNotNull(((ImageView) screen.findViewById(R.id.rhode)).getDrawable());
        screen.findViewById(R.id.aravali).performClick();
        assertEquals(WEB + "com.example.rubywalls", next(screen).getDataString());
        screen.findViewById(R.id.crisp).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void heerShowsItsMessageThenReturnsOk() {
        Intent intent = new Intent().putExtra("meadow", 500L).putExtra("jose", "Loading ad...");
        heer screen = Robolectric.buildActivity(heer.class, intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Loading ad...", ((TextView) layout.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
