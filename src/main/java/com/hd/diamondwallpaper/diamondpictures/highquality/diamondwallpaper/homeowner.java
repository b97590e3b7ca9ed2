/*
 * Shows a fixed grid of eight promotional tiles whose texts and link ids all come from the
 * "seenprocesses" SharedPreferences, and opens a store page when a tile's image is tapped.
 * onCreate copies the link prefixes and target package into fields, and openStoreLink then builds
 * each URI from those fields plus the id read when the tile is clicked. The screen also writes its
 * "bosch" value into the shared "pransukh" entry on create and destroy, which listed reads in its
 * onResume to decide whether to close.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class homeowner extends AppCompatActivity {
    SharedPreferences prefs;

    /**
     * Filled only in onCreate from stored strings; openStoreLink concatenates them, so it depends
     * on onCreate having run first.
     */
    String fallbackPrefix;
    String primaryPrefix;
    String targetPackage;
    /**
     * Holds the "bosch" string that is copied into "pransukh"; listed finishes on resume when
     * "pransukh" equals its own copy of "bosch".
     */
    String savedToken;
    String emptyString;
    /**
     * Tries the stored primary prefix first and launches it explicitly inside the app whose
     * package equals targetPackage; if no resolved activity belongs to that package, it opens
     * fallbackPrefix+str with an ordinary view intent. For example, with a primaryPrefix of "p:"
     * and str "abc", the intent URI is "p:abc".
     */
    public void openStoreLink(Context context, String str) {
        boolean opened = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryPrefix+str));
        PackageManager pm = context.getPackageManager();
        // Lists every activity able to handle the view intent; the loop below takes the first one
        // owned by targetPackage and stops there.
        List<ResolveInfo> info = pm.queryIntentActivities(intent, 0);
        for(ResolveInfo ri:info){
            if(ri.activityInfo.applicationInfo.packageName.equals(targetPackage)){
                ActivityInfo activityInfo = ri.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK lets a non-activity context start the target, and the other two flags
                // bring the target's task forward and clear anything above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so the system skips the app
                // chooser.
                intent.setComponent(name);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        // Reached when the list is empty or no entry matched, including when targetPackage is the
        // empty default.
        if(!opened) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix+str)));
        }
    }

    /**
     * Takes a View so it matches the signature of an XML onClick handler.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weaving);

        findViewById(R.id.wasting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prefs = getSharedPreferences("seenprocesses", MODE_PRIVATE);

        // Missing keys fall back to "", so a missing text shows blank and a missing link id leaves
        // just the prefix in the URI.
        emptyString = "";
        fallbackPrefix = prefs.getString("abundance", emptyString);
        primaryPrefix = prefs.getString("everybody", emptyString);

        targetPackage = prefs.getString("crush", emptyString);
        savedToken = prefs.getString("bosch", emptyString);
        // Written in onCreate, not only in onDestroy, so "pransukh" already holds this value when
        // the screen below resumes, before this activity's onDestroy runs.
        getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putString("pransukh", savedToken).apply();

        ((TextView) findViewById(R.id.acdbline)).setText(prefs.getString("defaults", emptyString));

        ((TextView) findViewById(R.id.mystery)).setText(prefs.getString("xenical", emptyString));

        ((TextView) findViewById(R.id.cooling)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.submission)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link id is read at click time, while the prefixes stay as loaded in
                // onCreate; the seven tiles below repeat the same pattern with their own keys.
                openStoreLink(homeowner.this, prefs.getString("cheap", emptyString));
            }
        });

        ((TextView) findViewById(R.id.toggle)).setText(prefs.getString("acres", emptyString));

        ((TextView) findViewById(R.id.voyager)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.knights)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(homeowner.this, prefs.getString("last", emptyString));

            }
        });

        ((TextView) findViewById(R.id.microscope)).setText(prefs.getString("dove", emptyString));

        ((TextView) findViewById(R.id.dropped)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.globe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(homeowner.this, prefs.getString("beam", emptyString));
            }
        });

        ((TextView) findViewById(R.id.kanad)).setText(prefs.getString("madison", emptyString));

        ((TextView) findViewById(R.id.state)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.yadunath)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStoreLink(homeowner.this, prefs.getString("programme", emptyString));
            }
        });

        ((TextView) findViewById(R.id.habitat)).setText(prefs.getString("payne", emptyString));

        ((TextView) findViewById(R.id.ebooks)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.rewritten)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStoreLink(homeowner.this, prefs.getString("hotels", emptyString));

            }
        });

        ((TextView) findViewById(R.id.cher)).setText(prefs.getString("thirumani", emptyString));

        ((TextView) findViewById(R.id.strategies)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.gimp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(homeowner.this, prefs.getString("activex", emptyString));
            }
        });

        ((TextView) findViewById(R.id.axle)).setText(prefs.getString("chandak", emptyString));

        ((TextView) findViewById(R.id.chatham)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.wyoming)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(homeowner.this, prefs.getString("formally", emptyString));
            }
        });

        ((TextView) findViewById(R.id.reflective)).setText(prefs.getString("cases", emptyString));

        ((TextView) findViewById(R.id.remarkable)).setText(prefs.getString("pitambar", emptyString));

        ((ImageView) findViewById(R.id.tamil)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(homeowner.this, prefs.getString("vacations", emptyString));
            }
        });

        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.BLACK);

    }

    @Override
    protected void onDestroy() {
        // Writes the same value again on destroy, so "pransukh" matches "bosch" after this screen
        // closes, even if another screen changed it in the meantime.
        getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putString("pransukh", savedToken).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
