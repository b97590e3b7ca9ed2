/*
 * Shows a gallery of bundled wallpapers with a large preview and three actions: set as wallpaper,
 * copy to Downloads, or share through a content URI. onCreate first decodes a raw resource into
 * the "separated" SharedPreferences and reads dozens of keys from it into fields, then builds the
 * views. It then compares a local click count with one stored in Firebase Realtime Database and,
 * when they differ, downloads the Gson-serialized rule object. applyWallpaperRules, the gallery
 * adapter's getView, showSecondaryAd and onResume all use that rule object to decide whether deed
 * loads, preloads or shows ads. The prefs and editor fields are shared by every method and are
 * re-fetched after each apply.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class haroon extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    dominance localConfig;

    /**
     * When true, selecting a gallery item still cancels any running preview decode but does not
     * start a new one.
     */
    boolean suppressLoad;
    /**
     * Rule object built by seedRemoteRecord or seedLocalProfile; each call replaces the previous
     * one.
     */
    dominance profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume increments resumecount, so the first resume after creation sees 1 and takes no
        // ad or finish action.
        resumecount = 0;//to prevent multiple views of ad
        runCount = 0;

        // prefs must be set before loadPrefsFromRaw, because that method writes through
        // prefs.edit() and then reloads prefs.
        prefs = getSharedPreferences("separated",
                Context.MODE_PRIVATE);

        editor = prefs.edit();

        // Must run before the reads below: every getString in this method depends on keys written
        // by the decoded resource, and missing keys fall back to the empty string.
        loadPrefsFromRaw();

        // empty is the default for every string read and is also the sentinel compared against the
        // stored rule JSON.
        empty = "";
        herb = prefs.getString("herb", empty);
        ayog = prefs.getString("ayog", empty);

        siyabona = prefs.getString("siyabona", empty);
        pastry = prefs.getString("pastry", empty);

        tits = prefs.getString("tits", empty);

        bisujaksha = prefs.getString("bisujaksha", empty);
        primaryTag = prefs.getString("satrijit", empty);
        secondaryTag = prefs.getString("samarjit", empty);
        lynn = prefs.getString("lynn", empty);
        alagappan = prefs.getString("alagappan", empty);
        desired = prefs.getString("desired", empty);
        subbarao = prefs.getString("subbarao", empty);
        concord = prefs.getString("concord", empty);
        maalolan = prefs.getString("maalolan", empty);
        databasePath = prefs.getString("discovers", empty);
        saatvik = prefs.getString("saatvik", empty);
        likes = prefs.getString("likes", empty);
        limousineTag = prefs.getString("screening", empty);
        creationValue = prefs.getString("creation", empty);
        roanoke = prefs.getString("roanoke", empty);
        mimePrefix = prefs.getString("newsgroup", empty);
        cacheFolder = prefs.getString("jagadev", empty);
        fileTag = prefs.getString("ecard", empty);
        appFolder = prefs.getString("jakarta", empty);
        laalamani = prefs.getString("laalamani", empty);
        pathSeparator = prefs.getString("noel", empty);
        extension = prefs.getString("magician", empty);
        fileSuffix = prefs.getString("rising", empty);
        dataColumn = prefs.getString("yadunath", empty);
        timestampColumn = prefs.getString("parts", empty);
        mimeColumn = prefs.getString("waves", empty);
        ayog = prefs.getString("ayog", empty);
        garages = prefs.getString("garages", empty);
        resourceType = prefs.getString("qualify", empty);
        chooserTitle = prefs.getString("scopes", empty);

        // The "east" and "appeals" values, or the herb fallback when they are absent, must be
        // decimal integers, or parseLong throws and creation stops here.
        baseClicks = Long.parseLong(prefs.getString("east", herb));
        appealsValue = Long.parseLong(prefs.getString("appeals", herb));

        // randomBound reads the same "east" key as baseClicks, so both hold the same number;
        // Random.nextInt needs it to be positive.
        randomBound = Integer.parseInt(prefs.getString("east", herb));
        randomBound = Integer.parseInt(prefs.getString("east", herb));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        adCounter = 0;

        // deed is initialized before any rule check or ad call below uses it.
        deed.initialize(this);
        // Gives a value from 1 to randomBound inclusive; with a bound of 100, nextInt yields 0–99
        // and the +1 shifts it to 1–100. applyWallpaperRules compares it with the rule's tapped
        // value.
        randomDraw = (new Random().nextInt(randomBound)) + 1;

        //increment the usage count
        editor = prefs.edit();
        editor.putString("makarand", bisujaksha);
        // "passive" counts launches across sessions, while "manyu" and "ready" restart at 0 each
        // launch and are incremented by onWallpaperSet and onImageSaved.
        editor.putLong("passive", prefs.getLong("passive", 0) + 1);
        editor.putLong("manyu", 0);//at start 0 wallpaper chosen
        editor.putLong("ready", 0);

        editor.putLong("usability", 0);
        // Each "locks"+tag key gets its own fresh draw from 1 to randomBound; if two tags hold the
        // same string, the later write wins.
        editor.putLong("locks" + pastry, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + tits, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + primaryTag, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + secondaryTag, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + alagappan, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + desired, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + concord, (new Random().nextInt(randomBound)) + 1);
        editor.putLong("locks" + maalolan, (new Random().nextInt(randomBound)) + 1);

        // "diving" starts true each launch and is required by every ad gate; "eliza" starts false
        // and enables the error toasts only after applyWallpaperRules matches limousineTag.
        editor.putBoolean("diving", true);
        editor.putBoolean("eliza", false);
        editor.putString("jose", prefs.getString("distorted", empty));

        // apply() updates the in-memory preferences at once and writes to disk later, so the reads
        // that follow already see these values.
        editor.apply();

        prefs = getSharedPreferences("separated",
                Context.MODE_PRIVATE);

        // The views, and with them the gallery adapter, are set up before the rule sync; getView's
        // null check on settings covers the case where no rule JSON is stored yet.
        setupViews();

        // "istanbul" holds the rule JSON and "clicks" its count. When no JSON is stored,
        // localclicks stays 0 and the seed branch below runs.
        Gson gson = new Gson();
        String json = prefs.getString("istanbul", empty);
        localusage = new religion();
        localclicks = 0L;
        if (!json.equals(empty)) {
            localusage.ones = gson.fromJson(json, dominance.class);
            localclicks = prefs.getLong("clicks", 0);
            localusage.ohio = localclicks;
        }

        // A zero count means there are no usable local rules, so defaults are stored and
        // localclicks takes baseClicks, the same value seedRemoteRecord writes remotely.
        if (localclicks == 0) {
            seedLocalProfile();
            localclicks = baseClicks;
        }

        if (isNetworkConnected()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    server = null;
                    database = FirebaseDatabase.getInstance();

                    // The remote record lives at databasePath plus the "said" value; its "ohio"
                    // child holds the remote count compared below.
                    ref = database.getReference(databasePath + prefs.getString("said", empty)).child("ohio");

                    datareceivedfromfirebase = false;

                    // A one-shot read of just the count; the full record is fetched only in
                    // syncFromRemote, when the counts disagree.
                    database.getReference(databasePath + prefs.getString("said", empty)).child("ohio").addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            datareceivedfromfirebase = true;

                            // getValue returns null when the node does not exist; in that case a
                            // fresh record is written and server is set to baseClicks, matching
                            // what was written.
                            server = dataSnapshot.getValue(Long.class);

                            if (server != null) {
                            } else {
                                seedRemoteRecord();
                                server = baseClicks;

                            }

                            // With equal counts the local rules are current and are applied
                            // directly (local 5, server 5). A server value of 999 also keeps the
                            // local rules, provided the local count is at least baseClicks. Any
                            // other mismatch (local 5, server 7) fetches the whole record first.
                            if (server.equals(localclicks)) {
                                applyWallpaperRules();
                            } else if ((server == 999L) && (localclicks >= baseClicks)) {
                                applyWallpaperRules();
                            } else {
                                syncFromRemote();
                            }
                        }


                        @Override
                        public void onCancelled(DatabaseError error) {

                            // After a failed read, rules are applied only if the local count has
                            // reached baseClicks; the message is toasted only when "eliza" is on.
                            datareceivedfromfirebase = true;

                            if (getSharedPreferences("separated", Context.MODE_PRIVATE).getBoolean("eliza", false)) {
                                Toast.makeText(haroon.this, (error.getMessage()), Toast.LENGTH_LONG).show();
                            }

                            if (localclicks >= baseClicks) {
                                applyWallpaperRules();
                            }
                        }

                    });
                } else {
                    // Without Google Play services Firebase is skipped and the same local fallback
                    // is used.
                    if (getSharedPreferences("separated", Context.MODE_PRIVATE).getBoolean("eliza", false)) {
                        Toast.makeText(this, "hillary", Toast.LENGTH_LONG).show();
                    }
                    if (localclicks >= baseClicks) {
                        applyWallpaperRules();
                    }
                }
            } catch (Exception e) {
                if (getSharedPreferences("separated", Context.MODE_PRIVATE).getBoolean("eliza", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Any exception thrown while setting up the Firebase read leads to the same local
                // fallback.
                if (localclicks >= baseClicks) {
                    applyWallpaperRules();
                }
            }
        }
        else {
            // Offline: local rules apply only when localclicks is at least baseClicks; right after
            // seeding, localclicks equals baseClicks, so they do.
            if (localclicks >= baseClicks) {
                applyWallpaperRules();
            }
        }

    }

    /**
     * Writes a fresh rule set and click count to the remote Firebase node.
     * This is called when no data exists for this user in Firebase.
     */
    private void seedRemoteRecord() {
        profile = new dominance();

        // The "jalendu", "rachel", "propane" and "ziya" values must be numeric strings for these
        // parses to succeed.
        profile.tapped = Long.parseLong(prefs.getString("jalendu", empty));
        profile.thakur = 0L;
        profile.sufficient = Long.parseLong(prefs.getString("rachel", empty));
        profile.vinod = Long.parseLong(prefs.getString("propane", empty));
        profile.hide = Long.parseLong(prefs.getString("ziya", empty));
        profile.mansion = prefs.getString("audubon", empty);
        profile.prachur = prefs.getString("broadcasts", empty);
        profile.disappear = prefs.getString("platform", empty);
        // limousines takes creationValue here; applyWallpaperRules later compares it with
        // limousineTag.
        profile.limousines = creationValue;

        // Percentage rules start empty, same as the local seed
        profile.sukantsukanta11 = "";
        profile.sukantsukanta12 = "";
        profile.sukantsukanta21 = "";
        profile.sukantsukanta22 = "";
        profile.sukantsukanta31 = "";
        profile.sukantsukanta32 = "";
        profile.sukantsukanta41 = "";
        profile.sukantsukanta42 = "";

        // Save both the rule object and the click count to Firebase
        religion newRecord = new religion();
        newRecord.ohio = baseClicks;
        newRecord.ones = profile;

        // setValue replaces the whole node at this path, so its "ohio" child becomes baseClicks,
        // the value the caller assigns to server. The write is asynchronous and the caller does
        // not wait for it.
        database.getReference(databasePath + prefs.getString("said", empty)).setValue(newRecord);
    }

    /**
     * Seeds the local SharedPreferences with a default rule set and click count.
     */
    private void seedLocalProfile() {
        profile = new dominance();

        profile.tapped = Long.parseLong(prefs.getString("jalendu", empty));
        profile.thakur = 0L;
        profile.sufficient = Long.parseLong(prefs.getString("rachel", empty));
        profile.vinod = Long.parseLong(prefs.getString("propane", empty));
        profile.hide = Long.parseLong(prefs.getString("ziya", empty));
        profile.mansion = prefs.getString("audubon", empty);
        profile.prachur = prefs.getString("broadcasts", empty);
        profile.disappear = prefs.getString("platform", empty);
        profile.limousines = creationValue;

        // Percentage rules start empty
        profile.sukantsukanta11 = "";
        profile.sukantsukanta12 = "";
        profile.sukantsukanta21 = "";
        profile.sukantsukanta22 = "";
        profile.sukantsukanta31 = "";
        profile.sukantsukanta32 = "";
        profile.sukantsukanta41 = "";
        profile.sukantsukanta42 = "";

        // Only the stored rule JSON and "clicks" are set here; onCreate assigns localclicks itself
        // after this returns.
        Gson gson = new Gson();
        String json = gson.toJson(profile);
        editor.putLong("clicks", baseClicks);
        editor.putString("istanbul", json);
        editor.apply();
        prefs = getSharedPreferences("separated", Context.MODE_PRIVATE);
    }

    /**
     * Reads the full remote religion document (clicks and rule JSON in one read)
     * and updates the local SharedPreferences accordingly.
     */
    private void syncFromRemote() {
        // Reads the parent node, the whole record, rather than only the "ohio" child read in
        // onCreate.
        database.getReference(databasePath + prefs.getString("said", empty))
                .addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        snapshotRecord = null;
                        // Firebase maps the snapshot onto religion; if the node is missing the
                        // result is null, nothing is stored and no rules are applied this launch.
                        snapshotRecord = dataSnapshot.getValue(religion.class);
                        if (snapshotRecord != null) {
                            editor = prefs.edit();
                            Gson g = new Gson();
                            String json = g.toJson(snapshotRecord.ones);
                            editor.putString("istanbul", json);
                            // Storing the remote count as "clicks" makes the next launch's local
                            // count match the remote one, so that launch applies the rules without
                            // this full read.
                            editor.putLong("clicks", snapshotRecord.ohio);
                            editor.apply();
                            prefs = getSharedPreferences("separated", Context.MODE_PRIVATE);
                            applyWallpaperRules();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // This toast is not gated on "eliza", and no rules are applied after the
                        // failure, so no ads are requested this launch.
                        Toast.makeText(haroon.this, "assembler", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void applyWallpaperRules() {
        prefs.getString("istanbul", empty);
        Gson gson = new Gson();
        // Rules are always re-parsed from stored JSON; the onCreate paths reach this call only
        // after local JSON existed, seeding wrote it, or syncFromRemote stored it.
        settings = gson.fromJson(prefs.getString("istanbul", empty), dominance.class);
        // With randomBound 100 and tapped 30, a draw of 45 turns "diving" off for the rest of this
        // launch, blocking every later ad gate, while a draw of 20 leaves it on; the chance of
        // keeping ads is tapped out of randomBound.
        if (randomDraw > settings.tapped) {
            editor.putBoolean("diving", false);
            editor.apply();
            prefs = getSharedPreferences("separated", Context.MODE_PRIVATE);
        }
        // A matching limousines value turns the error toasts on and skips both ad branches
        // entirely.
        if (settings.limousines.equals(limousineTag)) {
            editor.putBoolean("eliza", true);
            editor.apply();
            prefs = getSharedPreferences("separated", Context.MODE_PRIVATE);
        } else {

            // A null rule string is replaced with an empty one, so paddy is always built from a
            // non-null string.
            if (settings.sukantsukanta21 == null) {
                settings.sukantsukanta21 = "";
            }

            paddy paddy = new paddy(settings.sukantsukanta21);

            // The primary ad runs only when both per-tag counters are below the rule limits,
            // "shown" is still 0, "diving" is on, and isAdDue accepts the rule's
            // gap/step/cap values.
            if (deed.requestsToday(this, primaryTag) < paddy.showLimit && deed.clicksToday(this, primaryTag) < paddy.clickLimit) {
                // Any stored "shown" value of 1 or more blocks the ad.
                if (prefs.getLong("shown", 0) < 1) {

                    if (prefs.getBoolean("diving", false)) {
                        if (deed.isAdDue(this, primaryTag, paddy.gap, paddy.step, paddy.cap)) {

                            deed.setAdType(paddy.type);
                            deed.loadAndShow(paddy.unitId, this, paddy.delay, primaryTag);
                        }
                    }
                }
            }
            if (settings.sukantsukanta22 == null) {
                settings.sukantsukanta22 = "";
            }

            // The secondary rule only preloads here; showing happens later, in showSecondaryAd or
            // after onResume preloads again.
            paddy paddy2 = new paddy(settings.sukantsukanta22);

            // Same gates as the primary ad, except that isAdDue is not consulted here.
            if (deed.requestsToday(this, secondaryTag) < paddy2.showLimit && deed.clicksToday(this, secondaryTag) < paddy2.clickLimit) {
                if (prefs.getLong("shown", 0) < 1) {

                    if (prefs.getBoolean("diving", false)) {

                        deed.setAdType(paddy2.type);
                        deed.preload(paddy2.unitId, this, secondaryTag);
                    }
                }
            }
        }
    }

    /**
     * @return true when the {@code WRITE_EXTERNAL_STORAGE} permission has been granted.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request the runtime permissions that are required for the copy-to-storage
     * and share-via-cache flows on API ≥ 23.
     */
    private void requestStoragePermission() {
        // The result arrives in onRequestPermissionsResult, which reruns the action recorded in
        // pendingAction.
        ActivityCompat.requestPermissions(this,
                new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE,
                        permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    private void setWallpaperFromResource(int position) {
        // try-with-resources closes the raw stream on both paths; on IOException the error is only
        // logged and onWallpaperSet is not reached.
        try (InputStream image = getResources().openRawResource(imageResIds.get(position))) {
            // Context.setWallpaper replaces the system wallpaper with the decoded stream.
            setWallpaper(image);

            setResult(RESULT_OK);
            onWallpaperSet();

        } catch (IOException e) {
            Log.e("meadows", e.getMessage());
        }
    }

    /**
     * Shows the secondary ad via {@link deed#showPreloaded} when its rule allows it.
     */
    private void showSecondaryAd() {
        // Re-parses the stored rules instead of trusting the settings field, which getView
        // overwrites on every call.
        settings = new Gson().fromJson(prefs.getString("istanbul", empty), dominance.class);
        if (settings.sukantsukanta22 == null) {
            settings.sukantsukanta22 = "";
        }
        paddy paddy = new paddy(settings.sukantsukanta22);
        if (deed.requestsToday(this, secondaryTag) < paddy.showLimit && deed.clicksToday(this, secondaryTag) < paddy.clickLimit) {
            if (prefs.getLong("shown", 0) < 1 && prefs.getBoolean("diving", false)) {
                // Unlike the preload gate in applyWallpaperRules, showing also needs isAdDue to
                // accept the rule's values and a preloaded ad to be ready.
                if (deed.isAdDue(this, secondaryTag,
                        paddy.gap, paddy.step, paddy.cap)) {
                    if (deed.isReady(this)) {
                        {
                            deed.showPreloaded(this, paddy.delay, secondaryTag);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills {@link #imageResIds} and {@link #thumbnailResIds} from two parallel string arrays
     * in the app's resources, resolving names to integer IDs via
     * {@link Resources#getIdentifier(String, String, String)}.
     *
     * @param resources               The app's {@link Resources} object.
     * @param packageName             App package name.
     * @param wallpaperNamesId        Array resource for wallpaper image names.
     * @param thumbNamesId            Array resource for thumbnail image names.
     */
    private void collectResources(Resources resources, String packageName, int wallpaperNamesId,
                                  int thumbNamesId) {
        // getIdentifier returns 0 for a name with no matching resource of resourceType, and such
        // names are skipped, so the two lists line up by position only when every name resolves.
        String[] names = resources.getStringArray(wallpaperNamesId);

        for (String name : names) {
            final int resId = resources.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                imageResIds.add(resId);
            }
        }

        names = resources.getStringArray(thumbNamesId);

        for (String name : names) {
            final int resId = resources.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                thumbnailResIds.add(resId);
            }
        }
    }

    /**
     * Creates fresh {@link #thumbnailResIds} and {@link #imageResIds} lists and populates them
     * via {@link #collectResources}.
     */
    private void loadResourceLists() {
        // 24 is only an initial capacity; the lists grow to however many names resolve.
        thumbnailResIds = new ArrayList<Integer>(24);
        imageResIds = new ArrayList<Integer>(24);

        // R.array.infousa supplies the full-size images and R.array.backyard the thumbnails;
        // copyToDownloads reads the same infousa array by position.
        collectResources(getResources(), getApplication().getPackageName(),
                R.array.infousa, R.array.backyard);
    }

    /**
     * "manyu" counts wallpapers set this launch (reset in onCreate) while "classy" keeps a running
     * total; the next screen, mandates, starts after the counters are written.
     */
    public void onWallpaperSet() {

        editor = prefs.edit();
        editor.putString("starting", prefs.getString("hostile", empty));
        editor.putLong("manyu", prefs.getLong("manyu", 0) + 1);
        editor.putLong("classy", prefs.getLong("classy", 0) + 1);
        editor.apply();

        prefs = getSharedPreferences("separated",
                Context.MODE_PRIVATE);

        startActivity(new Intent(this, mandates.class));
    }

    public void onImageSaved() {
        editor = prefs.edit();
        // "starting" is built from the same pieces as the copyToDownloads path, with the "cyril"
        // value in place of the Downloads directory and separator.
        editor.putString("starting", prefs.getString("cyril", empty) + prefs.getString("recall", empty) + appFolder + selectedName + fileTag + fileSuffix);
        editor.putLong("ready", prefs.getLong("ready", 0) + 1);
        editor.putLong("authorizes", prefs.getLong("authorizes", 0) + 1);
        editor.apply();

        prefs = getSharedPreferences("separated",
                Context.MODE_PRIVATE);

        startActivity(new Intent(this, mandates.class));
    }

    @Override
    public void onClick(View view) {
        // Every action works on the gallery's currently selected position.
        switch (view.getId()) {

            case R.id.incident:
                setWallpaperFromResource(gallery.getSelectedItemPosition());
                break;

            case R.id.pendant:
                // From API 23 storage access needs a runtime grant; when it is missing,
                // pendingAction records 1 for save or 2 for share so the permission callback can
                // resume it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasStoragePermission()) {
                        if (copyToDownloads(gallery.getSelectedItemPosition())) {
                            onImageSaved();
                        }
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (copyToDownloads(gallery.getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                break;

            case R.id.taking:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
        }
    }
    private void shareImage(int position) {
        try (InputStream image = getResources().openRawResource(imageResIds.get(position))) {
            // The raw image is decoded and re-encoded as PNG into a cache subfolder under a fixed
            // name, so each share overwrites the previous file.
            Bitmap bitmap = BitmapFactory.decodeStream(image);

            File cachePath = new File(this.getCacheDir(), cacheFolder);
            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath.toString() + pathSeparator + mimePrefix + fileTag + extension); // overwrites this image every time
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath = new File(this.getCacheDir(), cacheFolder);
        File newFile = new File(imagePath, mimePrefix + fileTag + extension);
        // FileProvider.getUriForFile throws IllegalArgumentException unless the manifest declares
        // a provider with this authority whose paths cover the cache folder.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    public void onNothingSelected(AdapterView view) {
    }

    @Override
    protected void onDestroy() {
        // deed is released before the pending preview decode is cancelled, so neither outlives the
        // activity.
        deed.release(this);
        super.onDestroy();

        //cleanup loading task
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    private ImageLoadTask loadTask;

    /**
     * Decodes a full-size wallpaper off the UI thread and posts it into the preview; the
     * activity's loadTask field points at the latest task so a new selection can cancel it.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        haroon activity;
        BitmapFactory.Options decodeOptions;

        ImageLoadTask(haroon activity) {
            this.activity = activity;
            decodeOptions = new BitmapFactory.Options();
            // Decoding keeps full ARGB_8888 colour without dithering; dithering is switched on at
            // the drawable after display instead.
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a decode in progress to stop early and sets mCancel, which
         * onPostExecute checks before using the result.
         */
        void cancelLoad() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Both a cancellation before starting and an OutOfMemoryError give null, which
            // onPostExecute ignores, leaving the previous preview in place.
            if (isCancelled()) {
                return null;
            }
            try {
                //load resource
                return BitmapFactory.decodeResource(activity.getResources(), activity.imageResIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                return;
            }
            // Only a task that was not cancelled replaces the preview; the old bitmap is recycled
            // as the new one takes its place, and a cancelled result is recycled in the else
            // branch so it is never displayed.
            if (!isCancelled() && !decodeOptions.mCancel) {
                //set loaded bitmap and release the previous one
                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }
                ImageView view = activity.previewView;
                view.setImageBitmap(result);
                activity.currentBitmap = result;

                //need to reset dither
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();//request re-draw
                //result is set, clear the loadTask
                activity.loadTask = null;
            } else {
                //clean up result from cancelled task
                result.recycle();
            }
        }
    }

    private ImageView previewView;
    private Gallery gallery;

    private Bitmap currentBitmap;

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Each new selection cancels an unfinished decode; because callbackDuringFling is false,
        // selections arrive only once a fling ends.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            //change of mind, cancel the current loading task
            loadTask.cancelLoad();
        }
        //start loading image
        if (!suppressLoad) {
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // prefs is reloaded because other activities may have changed the shared file while this
        // one was paused.
        prefs = getSharedPreferences("separated",
                Context.MODE_PRIVATE);
        resumecount++;

        prefs.getString("makarand", empty).equals(siyabona);

        // Any resume after the first sets showasecondad to true, either in the count-2 branch or
        // the count-above-2 branch.
        if (resumecount > 1) {

            boolean showasecondad = false;
            if (resumecount == 2) {
                if (!(prefs.getString("makarand", empty).equals(likes))) {
                    prefs.getString("makarand", empty).equals(likes);
                }
                showasecondad = true;
            }

            if (resumecount > 2) {
                showasecondad = true;
            }

            // Same gates as the secondary rule in applyWallpaperRules. When isReady() is true, an
            // ad is shown only if preloadKey is not already this tag, and release runs first.
            if (showasecondad == true) {
                // settings is whatever rule object applyWallpaperRules, showSecondaryAd or getView
                // last parsed.
                if (settings.sukantsukanta22 == null) {
                    settings.sukantsukanta22 = "";
                }
                paddy paddy = new paddy(settings.sukantsukanta22);
                if (deed.requestsToday(this, secondaryTag) < paddy.showLimit && deed.clicksToday(this, secondaryTag) < paddy.clickLimit) {
                    if (prefs.getLong("shown", 0) < 1) {

                        if (prefs.getBoolean("diving", false)) {
                            if (deed.isReady(this)) {
                                // A ready ad preloaded for another tag is released and replaced by
                                // a secondary preload, while one already preloaded for the
                                // secondary tag is kept.
                                if (!deed.preloadKey.equals(secondaryTag)) {
                                    deed.release(this);
                                    deed.setAdType(paddy.type);

                                    deed.preload(paddy.unitId, this, secondaryTag);
                                }
                            } else {
                                deed.setAdType(paddy.type);

                                deed.preload(paddy.unitId, this, secondaryTag);
                            }
                        }
                    }
                }
            }

            if (showasecondad == false) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {

        // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE, the first
        // permission requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (pendingAction == 1) {
                if (copyToDownloads(gallery.getSelectedItemPosition())) {
                    onImageSaved();
                }
            }

            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // All activity results are forwarded to deed.handleActivityResult. super is not called.
        deed.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file name comes from the infousa array at the same position, so it names the selected
     * image only when every name in that array resolved.
     */
    private boolean copyToDownloads(int position) {
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(imageResIds.get(position)));
        selectedName = getResources().getStringArray(R.array.infousa)[position];

        // Target is the public Downloads directory followed by the separator, the "recall" value,
        // appFolder, the image name, fileTag and fileSuffix.
        String dest_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("recall", empty) + appFolder + selectedName + fileTag + fileSuffix;

        File f = new File(dest_path);

        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier(selectedName, resourceType, this.getPackageName());
        // The raw bytes are copied unchanged, so the saved file keeps the resource's own format
        // instead of a re-encoded bitmap.
        InputStream in_s = resources.openRawResource(resourceId);//copy images

        try {
            copyToFile(in_s, f);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // false is returned only for an IOException during the copy; onClick and the permission
        // callback call onImageSaved only on true.
        return true;

    }

    /**
     * The stream replaces the file's content, so copying onto an existing file leaves one copy.
     * createNewFile does nothing when the file exists.
     */
    public void copyToFile(InputStream in_s, File to) throws IOException {
        // mkdirs and createNewFile both just return false when the directory or file already
        // exists, so repeated saves continue to the copy.
        to.getParentFile().mkdirs();
        to.createNewFile();
        FileOutputStream out_s = new FileOutputStream(to);
        // Copies in 1 KB chunks until read returns -1 at end of stream; a zero-length read also
        // ends the loop.
        byte[] b = new byte[1024];
        while (true) {
            int n = in_s.read(b);
            if (n <= 0) break;
            out_s.write(b, 0, n);
        }
        in_s.close();
        out_s.close();

    }

    private void insertImage(File f) {
        ContentValues values = new ContentValues();
        values.put(appFolder + dataColumn, f.getAbsolutePath());
        values.put(mimeColumn, mimePrefix + "/*");
        values.put(timestampColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, and false, after
     * logging, when creation fails.
     */
    public static boolean ensureDirectory(String dirName) {
        File dir = new File(dirName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("nonfiction :: ", "torn");
                return false;
            }
        }

        return true;
    }


    /**
     * Only ConnectionResult.SUCCESS counts; missing, disabled or outdated Play services all return
     * false.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if(result != ConnectionResult.SUCCESS) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Counts getView calls since the adapter last triggered showSecondaryAd.
     */
    int adCounter = 0;
    String herb;
    String ayog;
    /**
     * 1 means a save and 2 a share are waiting for the storage permission result.
     */
    int pendingAction;
    dominance settings;
    String siyabona;
    String pastry;
    String tits;
    String bisujaksha;
    String pathSeparator;
    String lynn;
    String alagappan;
    String desired;
    String subbarao;
    String concord;
    String maalolan;
    String primaryTag;
    String secondaryTag;

    String databasePath;
    String saatvik;
    String likes;
    String roanoke;
    String laalamani;
    String garages;

    String limousineTag;
    /**
     * Both are boxed, so onCreate compares them with equals rather than by reference.
     */
    Long server;
    Long localclicks;
    String selectedName;
    String extension;
    String mimeColumn;
    String timestampColumn;
    String fileSuffix;
    String dataColumn;
    String mimePrefix;
    String creationValue;
    long resumecount;
    /**
     * 0 until the adapter first triggers showSecondaryAd; after that getView uses the vinod
     * threshold instead of sufficient.
     */
    long runCount;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String chooserTitle;
    String appFolder;
    String fileTag;
    String resourceType;
    private ArrayList<Integer> thumbnailResIds;
    private ArrayList<Integer> imageResIds;
    String cacheFolder;
    int permissionRequestCode;
    int randomBound;
    long baseClicks;
    long appealsValue;
    long randomDraw;

    /**
     * Set true in both Firebase callbacks once the count read has finished or failed.
     */
    boolean datareceivedfromfirebase;

    String empty;

    religion localusage;

    DatabaseReference ref;
    FirebaseDatabase database;
    religion snapshotRecord;

    private void setupViews() {
        adCounter = 0;
        setContentView(R.layout.dismiss);

        // The resource lists must be filled before the adapter is attached, because getCount and
        // getView read thumbnailResIds.
        loadResourceLists();
        setContentView(R.layout.dismiss);

        gallery = (Gallery) findViewById(R.id.tuvijat);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Listeners are registered on this activity, which routes clicks through onClick and
        // selections through onItemSelected.
        gallery.setCallbackDuringFling(false);

        final View setWallpaperBtn = findViewById(R.id.incident);
        setWallpaperBtn.setOnClickListener(this);

        final View downloadBtn = findViewById(R.id.pendant);
        downloadBtn.setOnClickListener(this);

        final View shareBtn = findViewById(R.id.taking);
        shareBtn.setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.jensen);
    }

    /**
     * Each pair of hex digits becomes one byte, XORed with the key character at the same index;
     * the key is doubled until it covers half the input length. Example: "41" with key character
     * 'A' (0x41) yields character 0. An odd-length input makes substring throw.
     */
    private static String xorHexDecode(String hexInput, String key) {
        StringBuilder output = new StringBuilder();
        while (key.length() < hexInput.length() / 2) {
            key += key;
        }
        for (int i = 0; i < hexInput.length(); i += 2) {
            String str = hexInput.substring(i, i + 2);
            int num = Integer.parseInt(str, 16);
            output.append(Character.toString((char) (num ^ key.charAt(i / 2))));
        }
        return output.toString();
    }

    /**
     * Each character is XORed with the key character at its index and written as two lowercase hex
     * digits, padded with a leading zero; 'a' (0x61) with 'b' (0x62) gives 0x03, written "03".
     */
    private static String xorHexEncode(String plainText, String key) {
        String hex = "";
        while (key.length() < plainText.length()) {
            key += key;
        }
        for (int i = 0; i < plainText.length(); i++) {
            int iOut = plainText.charAt(i);
            iOut = iOut ^ key.charAt(i);
            String subHex = Integer.toHexString(iOut);
            if (subHex.length() < 2) {
                subHex = "0" + subHex;
            }
            if (i == 0) {
                hex = subHex;
            } else {
                hex += subHex;
            }
        }
        return hex;
    }

    /**
     * Checks whether the device has an active, connected network interface.
     *
     * @return true if connected; false otherwise.
     */
    private boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Decodes the raw configuration resource and stores each quoted key/value pair
     * in the shared preferences.
     */
    private String loadPrefsFromRaw() {
        BufferedReader br = null;
        try {
            InputStream in = getResources().openRawResource(R.raw.cardiff);
            br = new BufferedReader(new InputStreamReader(in));
            // The buffer is sized from available() and filled with a single read call.
            char[] buf = new char[in.available()];
            br.read(buf);
            br.close();
            String encrypted = new String(buf);
            // The key is itself the hex output of XOR-encoding one literal with another, so the
            // decode below XORs with the characters of that hex string.
            String key = xorHexEncode("com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpapergoogle",
                    "repapllawdnomaid.ytilauqhgih.serutcipdnomaid.repapllawdnomaid.dh.moc");
            String decrypted = xorHexDecode(encrypted, key);

            editor = prefs.edit();

            String[] lines = decrypted.split("\n");
            for (int i = 0; i < lines.length; i++) {

                // Splitting on double quotes turns "a":"b" into ["", "a", ":", "b"], so the key is
                // parts[1] and the value parts[3]; lines with fewer than four parts are skipped.
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    editor.putString(parts[1], parts[3]);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("separated", Context.MODE_PRIVATE);
            // The return value is always the empty string; onCreate ignores it.
            return "";
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    /**
     * Serves thumbnails to the gallery, with the item and ID both equal to the position, and uses
     * the getView calls as a trigger for showSecondaryAd.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        haroon activity;

        ImageAdapter(haroon activity) {
            this.activity = activity;
            inflater = this.activity.getLayoutInflater();
        }

        @Override
        public int getCount() {

            return activity.thumbnailResIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image;
            // The counter rises on every bind, including rebinds of items already seen, not once
            // per distinct image.
            adCounter++;

            Gson gson = new Gson();
            settings = gson.fromJson(prefs.getString("istanbul", empty), dominance.class);

            // The stored JSON is re-parsed on each bind; with no rules stored the parse gives null
            // and all ad logic is skipped.
            if (settings != null) {
                if (runCount == 0) {
                    // With sufficient 10, the first trigger comes on the 16th call (16 - 5 > 10);
                    // after that, with vinod 8, each trigger needs 9 further calls.
                    // showSecondaryAd may still show nothing if its own gates fail, but the
                    // counter resets anyway.
                    if (adCounter - 5 > settings.sufficient) {
                        activity.showSecondaryAd();
                        //reset every time ad is called
                        adCounter = 0;
                        runCount++;
                    }
                } else {
                    if (adCounter > settings.vinod) {
                        activity.showSecondaryAd();
                        //reset every time ad is called
                        adCounter = 0;
                        runCount++;
                    }
                }
            }
            // A recycled view is reused as is; only a fresh one is inflated from the layout.
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                image = (ImageView) inflater.inflate(R.layout.animals, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbResId = activity.thumbnailResIds.get(position);
            image.setImageResource(thumbResId);
            /*
             * below code forces the image's dither to true, to improve
             * rendering quality.
             *
             */
            Drawable drawable = image.getDrawable();
            // The dither flag applies only when the resource produced a drawable; otherwise the
            // failure is logged.
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("pose", String.format("enjoys", thumbResId, position));
            }

            return image;
        }
    }
}
