/*
 * Runs a prompt screen that picks one of three actions per launch (in-app review, opening a linked
 * app page, or opening the homeowner tile screen), counting launches in SharedPreferences to
 * rotate between them. The chosen mode sets the dialog text and what the OK button does, while a
 * second button tries to show an ad through action and closes the screen when none is shown. The
 * "pransukh" entry is shared state: this screen writes "gentoo", the link and review paths write
 * "decades", and homeowner writes "bosch". onResume reads it back to decide between reloading the
 * ad and finishing.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class listed extends AppCompatActivity {
    boolean openLink;
    boolean openHome;
    boolean requestReview;
    /**
     * Set once the review path has run; afterwards the second button only closes the screen.
     */
    boolean reviewStarted = false;
    Activity activity;
    SharedPreferences prefs;

    String bosch;
    String decades;
    String gentoo;
    String henderson;
    String tales;
    String saddle;
    String chart;
    String pointer;
    /**
     * "sermons" is the stored number of times the OK button was pressed in review mode; while it
     * is zero the three-way rotation below can choose review.
     */
    long sermons;
    long launchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // resumeCount starts at zero on every creation, so the first onResume after onCreate is
        // skipped by the check there.
        resumeCount = 0L;
        prefs = getSharedPreferences("seenprocesses", MODE_PRIVATE);
        long setOrSaveCount = prefs.getLong("set_or_save_count", 0);
        chart = prefs.getString("chart", "");
        pointer = prefs.getString("pointer", "");
        tales = prefs.getString("tales","");
        saddle = prefs.getString("saddle", "");
        bosch = prefs.getString("bosch", "");
        sermons = prefs.getLong("sermons", 0L);
        henderson = prefs.getString("henderson", "");
        gentoo = prefs.getString("gentoo", "");
        decades = prefs.getString("decades", "");
        // Launch count is the stored count plus one and is saved immediately, so the first launch
        // sees 1.
        launchCount = setOrSaveCount+1;
        prefs.edit().putLong("set_or_save_count", launchCount).apply();

        // Marks "pransukh" with this screen's own value; onResume finishes only when another
        // screen has replaced it with "bosch", "henderson" or "decades".
        getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putString("pransukh", gentoo).apply();
        setContentView(R.layout.bytes);
        Button fullPart = findViewById(R.id.subpart);
        final RatingBar rating = findViewById(R.id.thereby);
        rating.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.irrigation)).setText(prefs.getString("reminded", ""));
        ((TextView) findViewById(R.id.token)).setText(prefs.getString("hand", ""));
        openHome = false;
        openLink = false;
        requestReview = false;

        // With fewer than four shows today and no review yet, the mode rotates over three
        // launches: 1→review, 2→link, 3→home. For example, launchCount 5 gives 5%3=2, so openLink.
        // Otherwise it alternates: odd counts open the link and even counts open the home screen.
        if(action.showsToday(this, pointer)<4L && sermons==0){
            if(launchCount % 3L == 1L) requestReview = true;
            if(launchCount % 3L == 2L) openLink = true;
            if(launchCount % 3L == 0L) openHome = true;
        }else{
            if(launchCount % 2L == 1L) openLink = true;
            else openHome = true;
        }
        // When ads are disabled and no review has been requested yet, review mode overrides the
        // rotation and the ad button is hidden.
        if(!action.adsEnabled && sermons==0){
            requestReview = true;
            openHome = false;
            openLink = false;
            fullPart.setVisibility(View.GONE);
        }
        if(requestReview){
            rating.setVisibility(View.VISIBLE);
            // From the fourth launch on, review mode hides the ad button, so the dialog can only
            // be left through OK or the close control.
            if (launchCount>3){
                fullPart.setVisibility(View.GONE);
            }
        }

        final TextView butdialog = (TextView) findViewById(R.id.achieve);
        // Exactly one of the three flags is true after the branches above, so only one of these
        // texts takes effect.
        if(openLink) butdialog.setText(prefs.getString("pour",""));
        if(openHome) butdialog.setText(prefs.getString("thinking",""));
        if(requestReview) butdialog.setText(prefs.getString("strand",""));
        Gson gson = new Gson();
        // The stored "tomatoes" JSON is parsed into an airport whose three values are passed with
        // tales, chart and saddle to action.
        airport airportInfo = gson.fromJson(prefs.getString("tomatoes", ""), airport.class);
        // Preloads with the same arguments that the ad button later passes to showAd.
        action.preload(activity, tales, airportInfo.sustaining21, chart, airportInfo.sustaining22, saddle, airportInfo.sustaining23, false);

        findViewById(R.id.gifted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        fullPart.setText(prefs.getString("foul", ""));
        fullPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(reviewStarted) activity.finish();
                else {
                    SharedPreferences prefs2 = getSharedPreferences("seenprocesses", MODE_PRIVATE);
                    Gson gson = new Gson();
                    airport airportInfo = gson.fromJson(prefs2.getString("tomatoes", ""), airport.class);
                    // showAd returning false means nothing was shown, so the screen closes at
                    // once.
                    if(!action.showAd(activity, tales, airportInfo.sustaining21, chart, airportInfo.sustaining22, saddle, airportInfo.sustaining23)){
                        activity.finish();
                    }
                }
            }
        });

        final Button showOK = (Button) findViewById(R.id.charudatta);
        showOK.setText(prefs.getString("kerr", ""));
        showOK.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (openLink) {
                    // Writing "decades" before leaving makes the later onResume see a changed
                    // token and finish this screen.
                    getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putString("pransukh", decades).apply();
                    String packageId = prefs.getString("elephant", "");
                    openAppOrDeveloperPage(packageId);

                }
                if (openHome) {
                    // Opening homeowner leaves the token to that screen, which writes "bosch" in
                    // its own onCreate.
                    activity.startActivity(new Intent(activity, homeowner.class));

                }
                if (requestReview) {
                    getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putString("pransukh", decades).apply();
                    // Counts the review request, which removes the review-first rotation and the
                    // ads-disabled override on later launches.
                    getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putLong("sermons", sermons+1).apply();
                    String packageName = getPackageName();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startReview(packageName);
                    } else {
                        openStoreLink(activity, packageName);
                    }
                    // After the review starts, the layout switches to a single back button and
                    // reviewStarted makes that button close the screen.
                    fullPart.setVisibility(View.VISIBLE);
                    fullPart.setText("BACK");
                    fullPart.setBackgroundResource(R.drawable.urgency);
                    rating.setVisibility(View.GONE);
                    butdialog.setVisibility(View.GONE);
                    showOK.setVisibility(View.GONE);
                    reviewStarted = true;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Restores "gentoo" so the shared token does not keep the "decades" value this screen may
        // have written.
        getSharedPreferences("seenprocesses", MODE_PRIVATE).edit().putString("pransukh", gentoo).apply();
        super.onDestroy();
    }

    /**
     * Same lookup as homeowner.openStoreLink, but the prefixes and target package are read from
     * preferences on every call.
     */
    public void openStoreLink(Context context, String str) {
        boolean exists = false;
        SharedPreferences prefs = getSharedPreferences("seenprocesses", MODE_PRIVATE);
        String fullLink = prefs.getString("abundance", "");
        String targetPackageName = prefs.getString("crush", "");
        String primaryLink = prefs.getString("everybody", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryLink+str));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        for(ResolveInfo ri:info){
            if(ri.activityInfo.applicationInfo.packageName.equals(targetPackageName)){
                ActivityInfo activityInfo = ri.activityInfo;
                ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);
                context.startActivity(intent);
                exists = true;
                break;
            }
        }
        if (!exists) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullLink+str)));
        }
    }

    private void startReview(String packageName) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // On success the Play review flow is launched and its result is ignored; on failure the
        // exception message is shown and the store page is opened instead.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {});
            } else {
                Toast.makeText(activity, String.valueOf(Objects.requireNonNull(task.getException()).getMessage()), Toast.LENGTH_SHORT).show();
                openStoreLink(activity, packageName);
            }
        });
    }

    /**
     * An id made only of digits gets the "anguilla" prefix and any other id gets "offerings"; for
     * example "123" becomes anguilla+"123" and "a.b" becomes offerings+"a.b". TextUtils treats an
     * empty id as digits-only.
     */
    private void openAppOrDeveloperPage(String link) {
        SharedPreferences prfs = getSharedPreferences("seenprocesses", MODE_PRIVATE);
        if(TextUtils.isDigitsOnly(link)){
            link = prfs.getString("anguilla", "")+link;
        }else link = prfs.getString("offerings", "")+link;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Counts onResume calls since the last onCreate.
     */
    long resumeCount;
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // Only resumes after the first one are checked, meaning the user came back from another
        // screen or an ad.
        if(resumeCount>1){
            boolean reload = false;
            SharedPreferences prfs = getSharedPreferences("seenprocesses", MODE_PRIVATE);
            String loadToken = prfs.getString("pransukh", "");
            // Reloads the ad only when the token is none of the three exit markers, for example
            // when it still holds "gentoo"; otherwise the screen finishes.
            if(!loadToken.equals(bosch) && !loadToken.equals(henderson) && !loadToken.equals(decades))
                reload = true;
            if(reload){
                Gson gsn = new Gson();
                airport airportInfo2 = gsn.fromJson(prfs.getString("tomatoes", ""), airport.class);
                action.preload(activity, tales, airportInfo2.sustaining21, chart, airportInfo2.sustaining22, saddle, airportInfo2.sustaining23, false);
            }
            if(!reload) finish();
        }
    }
}
