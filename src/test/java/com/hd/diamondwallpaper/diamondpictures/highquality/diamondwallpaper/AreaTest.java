/*
 * Starts the gallery activity from the launcher intent and checks its config sync, preview,
 * wallpaper dialog, download and share. The checks go against Robolectric shadows, the shared
 * preferences file and the database. start and settle let decodes on real background threads
 * finish, so assertions on preview bitmaps come after a settle. Images are told apart by their
 * centre pixel, matched against the two colours below.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The gallery screen started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class AreaTest {
    /**
     * Expected centre pixels of the first and third gallery images.
     */
    static final int RUBY = Color.rgb(198, 40, 40);
    static final int EMERALD = Color.rgb(46, 125, 50);

    static area start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails unless the manifest's launcher entry is area itself.
        assertEquals(area.class.getName(), launch.getComponent().getClassName());
        area screen = Robolectric.buildActivity(area.class, launch).setup().get();
        settle();
        return screen;
    }

    /** Lets background decodes finish and the main looper run what they posted. */
    static void settle() {
        // Ten rounds of a 30 ms sleep, each followed by running the main looper's queue; work
        // slower than about 300 ms would be missed.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure rather than a silently shorter wait.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static DatabaseReference remoteConfig() {
        return FirebaseDatabase.getInstance().getReference("wallpaper_config/v12");
    }

    static <T> T read(DatabaseReference reference, Class<T> type) {
        // A one-element array is used because the anonymous listener can only write through an
        // effectively final reference.
        Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The value is returned only if the listener ran during this idle; on cancel or a later
        // delivery the result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(value[0]);
    }

    static SharedPreferences prefs() {
        // The preferences file the area tests read counters and config from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
    }

    static int centre(Bitmap bitmap) {
        // Integer division picks the middle pixel, for example (50, 25) for a 101 by 51 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startLoadsTheBundledConfigAndUploadsItWhenTheRemoteIsEmpty() {
        // An empty remote record makes start fall back to the bundled config with version 90 and
        // upload it.
        remoteConfig().setValue(null);
        start();
        assertEquals("90", prefs().getString("houston", null));
        assertEquals(90, prefs().getLong("pharmacies", 0));
        weezer uploaded = read(remoteConfig(), weezer.class);
        assertEquals(90, uploaded.pathin);
        assertEquals(prefs().getString("americans11", null), uploaded.popcorn.sustaining11);
    }

    @Test
    public void startTakesANewerRemoteConfig() {
        weezer newer = new weezer();
        newer.pathin = 91;
        newer.popcorn = new airport();
        newer.popcorn.demons = 100;
        newer.popcorn.falcons = "quiet";
        newer.popcorn.sustaining11 = "1,1,0,0,1,100,admob,ca-app-pub-9/9";
        // Version 91 is newer than the bundled 90, so start stores it and stores its popcorn part
        // as JSON under "tomatoes".
        remoteConfig().setValue(newer);
        start();
        assertEquals(91, prefs().getLong("pharmacies", 0));
        assertEquals(newer.popcorn.sustaining11, new com.google.gson.Gson().fromJson(prefs().getString("tomatoes", ""), airport.class).sustaining11);
        // Clears the record so later tests begin from an empty remote.
        remoteConfig().setValue(null);
    }

    @Test
    public void selectingAnItemShowsItsFullImage() {
        area screen = start();
        Gallery gallery = screen.findViewById(R.id.figure);
        assertEquals(4, gallery.getCount());
        ImageView preview = screen.findViewById(R.id.savings);
        assertEquals(RUBY, centre(((BitmapDrawable) preview.getDrawable()).getBitmap()));
        // The full image decodes in the background, so the preview changes only after settle.
        gallery.setSelection(2);
        settle();
        assertEquals(EMERALD, centre(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void eachSetButtonSetsTheSelectedImageOnItsScreens() {
        // Each case pairs a dialog button with the wallpaper flags it should set. For example,
        // home_screen expects FLAG_SYSTEM only, so the lock bitmap must not be emerald.
        int[][] cases = {{R.id.lock_screen, WallpaperManager.FLAG_LOCK}, {R.id.home_screen, WallpaperManager.FLAG_SYSTEM},
                {R.id.home_and_lock_screen, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM}};
        for (int[] c : cases) {
            WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
            // Resetting the wallpaper shadow and clearing the preferences keeps one case's
            // wallpaper and counters out of the next.
            org.robolectric.shadows.ShadowWallpaperManager.reset();
            prefs().edit().clear().commit();
            area screen = start();
            ((Gallery) screen.findViewById(R.id.figure)).setSelection(2);
            settle();
            screen.findViewById(R.id.boutique).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(c[0]).performClick();
            assertFalse(dialog.isShowing());
            for (int which : new int[] {WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM}) {
                Bitmap set = shadowOf(wallpapers).getBitmap(which);
                // Expected to be true exactly when the case's mask contains this flag.
                assertEquals((c[1] & which) != 0, set != null && centre(set) == EMERALD);
            }
            assertEquals(1, prefs().getLong("weddings", 0));
            assertEquals(1, prefs().getLong("niramay", 0));
            assertEquals(prefs().getString("href", null), prefs().getString("hand", null));
            assertEquals(listed.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void setDialogIsWideEnoughForItsLabelsAndCloseDismissesIt() {
        area screen = start();
        screen.findViewById(R.id.boutique).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out, so its buttons have real widths.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.lock_screen, R.id.home_screen, R.id.home_and_lock_screen}) {
            assertTrue(dialog.findViewById(id).getWidth() >= 100);
        }
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog counts nothing.
        assertEquals(0, prefs().getLong("weddings", 0));
    }

    @Test
    public void downloadSavesTheSelectedImageAsJpeg() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        area screen = start();
        String name = "DiamondWallpaper_diamond_ruby.jpg";
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // A directory at the target file's path makes the first save fail, so no "hand" is stored
        // and nothing is started.
        File blocker = new File(saved, "folder");
        assertTrue(blocker.mkdirs());
        screen.findViewById(R.id.hrishikesh).performClick();
        settle();
        assertNull(prefs().getString("hand", null));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Removing the blocker and the directory lets the second click write the file.
        assertTrue(blocker.delete() && saved.delete());
        screen.findViewById(R.id.hrishikesh).performClick();
        settle();
        assertTrue(saved.isFile());
        int pixel = centre(android.graphics.BitmapFactory.decodeFile(saved.getPath()));
        // JPEG is lossy, so the centre is checked as reddish rather than as equal to RUBY.
        assertTrue(Color.red(pixel) > 150 && Color.green(pixel) < 90);
        // "hand" holds the saved file name appended to the "levy" value.
        assertEquals(prefs().getString("levy", null) + name, prefs().getString("hand", null));
        assertEquals(listed.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheImageFromMediaStore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        area screen = start();
        screen.findViewById(R.id.prep).performClick();
        settle();
        // The image is first inserted into MediaStore's external images table, and the chooser
        // then wraps an ACTION_SEND carrying a stream.
        Uri inserted = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
