package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AreaTest {
    @Test
    public void launcherStartsTheGallery() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(area.class.getName(), launch.getComponent().getClassName());
        area screen = Robolectric.buildActivity(area.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Gallery gallery = screen.findViewById(R.id.figure);
        assertEquals(4, gallery.getCount());
        assertNotNull(screen.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE).getString("tomatoes", null));
    }
}
