/*
 * Starts haroon directly and checks its config seeding, online sync of the rules record, gallery,
 * wallpaper setting, download and share. Its state lives in the "separated" preferences file,
 * which DeedAdsTest also reads and writes through separated(). start settles background work the
 * same way AreaTest's start does.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.EMERALD;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.centre;
import static com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper.AreaTest.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The older version's gallery, started directly. */
@RunWith(RobolectricTestRunner.class)
public class HaroonTest {
    static SharedPreferences separated() {
        // Shared with DeedAdsTest, which writes rules and day counters here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("separated", Context.MODE_PRIVATE);
    }

    static haroon start() {
        // No launcher intent is used: haroon is built directly, then background work is settled.
        haroon screen = Robolectric.buildActivity(haroon.class).setup().get();
        settle();
        return screen;
    }

    @Test
    public void startLoadsTheOlderConfigAndSeedsItsRules() {
        start();
        // With nothing stored, start seeds version "100", default rules with an empty primary
        // record, 100 clicks, "diving" true and "eliza" false.
        assertEquals("100", separated().getString("east", null));
        dominance rules = new Gson().fromJson(separated().getString("istanbul", ""), dominance.class);
        assertEquals(100, rules.tapped);
        assertEquals("quiet", rules.limousines);
        assertEquals("", rules.sukantsukanta21);
        assertEquals(100, separated().getLong("clicks", 0));
        assertTrue(separated().getBoolean("diving", false));
        assertFalse(separated().getBoolean("eliza", true));
    }

    /** Play services as a phone with them reports, so that start takes its online branch. */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
            // Returns SUCCESS for any context and version.
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void startOnlineSeedsTheRemoteRecordAndPullsAChangedOne() {
        DatabaseReference record = FirebaseDatabase.getInstance().getReference("wallpaper_rules/v12");
        // An empty record makes start upload its own, which is read back here with ohio 100.
        record.setValue(null);
        start();
        assertEquals(100, AreaTest.read(record, religion.class).ohio);
        religion changed = new religion();
        changed.ohio = 7;
        // The rules come from DeedAdsTest's baseline, changed only in limousines.
        changed.ones = DeedAdsTest.rules();
        changed.ones.limousines = "verbose";
        record.setValue(changed);
        // The second start pulls the changed record: ohio becomes "clicks" and the rules replace
        // "istanbul".
        start();
        assertEquals(7, separated().getLong("clicks", 0));
        assertEquals("verbose", new Gson().fromJson(separated().getString("istanbul", ""), dominance.class).limousines);
        assertTrue(separated().getBoolean("eliza", false));
        // Clears the record for later tests.
        record.setValue(null);
    }

    @Test
    public void theStoredRulesTurnAdsOffOrToastsOn() {
        dominance rules = DeedAdsTest.rules();
        // With tapped 0, no primary request is made and "diving" is stored as false.
        rules.tapped = 0;
        rules.sukantsukanta21 = "5,2,0,0,1,101,admob,ca-app-pub-1/2";
        DeedAdsTest.storeRules(rules);
        assertEquals(0, deed.requestsToday(start(), "tag_primary"));
        assertFalse(separated().getBoolean("diving", true));
        rules.tapped = 100;
        // limousines "verbose" sets "eliza" to true, and the primary count stays 0 here as well.
        rules.limousines = "verbose";
        DeedAdsTest.storeRules(rules);
        assertEquals(0, deed.requestsToday(start(), "tag_primary"));
        assertTrue(separated().getBoolean("eliza", false));
    }

    @Test
    public void galleryShowsTheThumbnailsAndTheSelectedImage() {
        haroon screen = start();
        Gallery gallery = screen.findViewById(R.id.tuvijat);
        assertEquals(4, gallery.getCount());
        gallery.setSelection(2);
        settle();
        ImageView preview = screen.findViewById(R.id.jensen);
        assertEquals(EMERALD, centre(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void scrollingTheGalleryShowsTheSecondaryAd() {
        dominance rules = DeedAdsTest.rules();
        rules.sukantsukanta22 = "5,2,0,0,1,101,admob,ca-app-pub-1/2";
        DeedAdsTest.storeRules(rules);
        haroon screen = start();
        Gallery gallery = screen.findViewById(R.id.tuvijat);
        // Nine binds over four positions are expected to give one secondary request.
        for (int i = 0; i < 9; i++) {
            gallery.getAdapter().getView(i % 4, null, gallery);
        }
        assertEquals(1, deed.requestsToday(screen, "tag_secondary"));
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaper() {
        haroon screen = start();
        ((Gallery) screen.findViewById(R.id.tuvijat)).setSelection(2);
        // The click sets the system wallpaper at once, with no settle in between, bumps two
        // counters and opens mandates.
        screen.findViewById(R.id.incident).performClick();
        assertEquals(EMERALD, centre(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals(1, separated().getLong("manyu", 0));
        assertEquals(1, separated().getLong("classy", 0));
        assertEquals(mandates.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadAsksForThePermissionThenCopiesTheImage() throws Exception {
        haroon screen = start();
        screen.findViewById(R.id.pendant).performClick();
        // The expected array lists the write permission twice, in the order the screen requests
        // them.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        File copied = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DiamondWallpaper/diamond_ruby_hd.png");
        // A denial copies nothing and starts nothing.
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(copied.exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Both the shadow grant and the granted result are given, so the copy goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        byte[] original;
        try (InputStream image = screen.getResources().openRawResource(R.drawable.diamond_ruby)) {
            original = image.readAllBytes();
        }
        // The copy is byte for byte the raw ruby resource, not a re-encode.
        assertArrayEquals(original, Files.readAllBytes(copied.toPath()));
        assertEquals(1, separated().getLong("ready", 0));
        assertEquals(1, separated().getLong("authorizes", 0));
        assertEquals(mandates.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A second click leaves the same bytes in place.
        screen.findViewById(R.id.pendant).performClick();
        assertArrayEquals(original, Files.readAllBytes(copied.toPath()));
    }

    @Test
    public void shareAsksForThePermissionThenSendsAPngThroughTheFileProvider() {
        haroon screen = start();
        screen.findViewById(R.id.taking).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        // Only the granted result is passed here. The shared image is written as a PNG into the
        // cache and exposed through a content URI whose authority is the application id.
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(BuildConfig.APPLICATION_ID, uri.getAuthority());
        assertEquals("image/png", send.getType());
        assertTrue(new File(screen.getCacheDir(), "images/image_hd.png").length() > 0);
    }
}
