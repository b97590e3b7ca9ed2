/*
 * Shows a gallery of wallpaper thumbnails, decodes the selected full-size image off the main
 * thread into a preview, and lets the user save it to Downloads, share it through MediaStore, or
 * set it as wallpaper. onCreate reads the resource type, file-name parts, JPEG quality and ad keys
 * from the "seenprocesses" preferences, then fills two parallel resource-id lists that the gallery
 * position indexes. Thumbnail binding counts toward action.showAd calls, and returning to the
 * activity triggers action.preload. Saving and setting a wallpaper both update preference values
 * and then open listed.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class area extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    private ImageView previewView;
    /**
     * Decode started by the latest selection; onPostExecute sets it back to null, and
     * onItemSelected and onDestroy cancel it while it is still running.
     */
    private ImageDecodeTask loadTask;
    /**
     * Full-size bitmap currently shown in previewView, recycled when the next decode replaces it.
     */
    private Bitmap previousBitmap;
    /**
     * Gallery position i picks thumbResIds[i] for the strip and imageResIds[i] for preview, save,
     * share and wallpaper, so both lists must line up entry for entry.
     */
    private ArrayList<Integer> thumbResIds;
    private ArrayList<Integer> imageResIds;
    /**
     * When true, selecting an item no longer starts a decode, though a running one is still
     * cancelled.
     */
    boolean suppressLoad;
    SharedPreferences.Editor editor;
    String qualityPref;
    String filePrefix;
    String emptyString;
    AppCompatActivity activity;
    String runnersValue;
    String resType;
    /**
     * Thumbnails bound by ImageAdapter.getView since the last ad or the last onResume, compared
     * against the ad thresholds there.
     */
    int imageLoadCount;
    String appName;
    SharedPreferences prefs;
    String lumberValue;
    Activity activeActivity;
    /**
     * Counts onResume calls since onCreate, telling a return to the activity apart from its first
     * start.
     */
    long resumeCount;
    String adKey;
    String correctedValue;
    /**
     * Number of action.showAd calls so far in this activity; zero selects the higher first
     * threshold in getView.
     */
    long adShowCount;
    /**
     * JPEG quality for save and share, parsed in onCreate; Bitmap.compress accepts 0 to 100.
     */
    int jpegQuality;

    String secondaryAdKey;

    String belovedValue;

    /**
     * Decodes the selected full image from its raw resource and applies it according to type,
     * which must be "lock", "home" or "home_and_lock" as sent by showWallpaperDialog; any other
     * string decodes the bitmap and does nothing else. The flag-taking setBitmap needs API 24, and
     * only the dialog path reached on Android N and later calls this.
     */
    private void setWallpaperTo(String type) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        int position = gallery.getSelectedItemPosition();
        try (InputStream image = getResources().openRawResource(imageResIds.get(position))) {
            Bitmap bitmap = BitmapFactory.decodeStream(image);
            switch (type) {
                case "lock":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    // After the set, bumps the "weddings" and "niramay" counters, copies "href"
                    // into "hand" and opens listed; each of the three cases repeats these steps.
                    editor = prefs.edit();
                    editor.putLong("weddings", prefs.getLong("weddings", 0) + 1);
                    editor.putString("hand", prefs.getString("href", emptyString));
                    editor.putLong("niramay", prefs.getLong("niramay", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                    startActivity(new Intent(activity, listed.class));
                    break;
                case "home_and_lock":
                    // Two calls, one per flag, so both screens receive the same bitmap.
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                    editor = prefs.edit();
                    editor.putLong("weddings", prefs.getLong("weddings", 0) + 1);
                    editor.putString("hand", prefs.getString("href", emptyString));
                    editor.putLong("niramay", prefs.getLong("niramay", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                    startActivity(new Intent(activity, listed.class));
                    break;
                case "home":
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);

                    editor = prefs.edit();
                    editor.putLong("weddings", prefs.getLong("weddings", 0) + 1);
                    editor.putString("hand", prefs.getString("href", emptyString));
                    editor.putLong("niramay", prefs.getLong("niramay", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                    startActivity(new Intent(activity, listed.class));
                    break;
            }
        } catch (IOException e) {
            // Failures from setBitmap or from closing the resource stream show their message;
            // counters are not updated then and listed is not opened.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts a new JPEG row into shared external images, writes the bitmap into it at
     * jpegQuality, and offers that content URI to a share chooser as EXTRA_STREAM. Any failure
     * while writing prints the error and returns before the chooser is shown.
     */
    private void shareImage(Bitmap bitmap) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.TITLE, "title");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }
        sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sendIntent, "Share Image"));
    }

    /**
     * Cancels a decode still in flight so a slower, stale image cannot land in the preview after
     * the newer one, then starts a decode for the new position.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!suppressLoad) loadTask = (ImageDecodeTask) new ImageDecodeTask(this).execute(position);
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Supplies one ImageView per thumbnail id; getItem and getItemId just return the position,
     * since area reads ids from its own lists.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        area activity;

        ImageAdapter(area owner) {
            activity = owner;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbResIds.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Every bind, including rebinds of recycled views while scrolling, counts toward the
            // ad threshold; this is area's own field, the same one read through activity below.
            imageLoadCount++;
            // After 32 thumbnails the first time, then every 25, call action.showAd
            if ((adShowCount == 0 && activity.imageLoadCount > 32) || (adShowCount != 0 && activity.imageLoadCount > 25)) {
                SharedPreferences sharedprefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                // Expects "tomatoes" to hold a JSON object; Gson returns null for the empty
                // default, and obj.sustaining11 then throws.
                airport obj = gson.fromJson(sharedprefs.getString("tomatoes", ""), airport.class);
                // Reset before the ad call so the next threshold counts from zero: the 33rd bind
                // shows the first ad, and after that the 26th bind following each ad triggers the
                // next.
                activity.imageLoadCount=0;
                action.showAd(area.this.activity, runnersValue, obj.sustaining11, adKey, obj.sustaining12, secondaryAdKey, obj.sustaining13);
                adShowCount = adShowCount + 1;
            }

            ImageView imageView;

            int resId = activity.thumbResIds.get(i);
            // Reuses the recycled view when the Gallery passes one, inflating a new one only
            // otherwise.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.accused, viewGroup, false);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setImageResource(resId);
            Drawable thumbDrawable = imageView.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                // Logged when the resource produced no drawable; the view is still returned,
                // empty.
                Log.e("lexmark", String.format("consists", resId, i));
            }
            return imageView;
        }
    }

    /**
     * Decodes one full image off the main thread and hands it to previewView. Options belong to
     * each task, so cancelDecode only stops this task's decode.
     */
    class ImageDecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        area activity;
        BitmapFactory.Options options = new BitmapFactory.Options();

        ImageDecodeTask(area owner) {
            activity = owner;
            // ARGB_8888 keeps full colour depth for the preview; dithering is applied when drawing
            // instead of at decode time.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks a decode already running in BitmapFactory to stop early and
            // sets options.mCancel; cancel(true) marks the task cancelled for the checks in
            // doInBackground and onPostExecute.
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            // params[0] is the gallery position. Returns null if cancelled before starting or if
            // the image does not fit in memory, leaving the preview unchanged.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        activity.imageResIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // A decode can finish after cancelDecode, so a bitmap flagged by either cancellation
            // path is freed rather than shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            // Frees the old full-size image before keeping the new one, so only one decoded
            // preview is held here.
            if (activity.previousBitmap != null) {
                activity.previousBitmap.recycle();
            }
            ImageView imageView = activity.previewView;
            imageView.setImageBitmap(bitmap);
            activity.previousBitmap = bitmap;
            Drawable drawable = imageView.getDrawable();
            // Filtering and dithering smooth the large bitmap when the view scales it.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            imageView.postInvalidate();
            // Marks no decode as pending so later cancels skip this finished task.
            activity.loadTask = null;
        }
    }

    /**
     * Shows a borderless, dismissible dialog with lock, home and both-screens buttons; each button
     * passes the matching key to setWallpaperTo and closes the dialog, and the close icon only
     * dismisses.
     */
    private void showWallpaperDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.balachandrav);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout show without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView close = dialog.findViewById(R.id.close);
        Button lockScreen = dialog.findViewById(R.id.lock_screen);
        Button homeScreen = dialog.findViewById(R.id.home_screen);
        Button lockHomeScreen = dialog.findViewById(R.id.home_and_lock_screen);
        lockScreen.setOnClickListener(view -> {
            setWallpaperTo("lock");
            dialog.dismiss();
        });
        close.setOnClickListener(view -> dialog.dismiss());
        lockHomeScreen.setOnClickListener(view -> {
            setWallpaperTo("home_and_lock");
            dialog.dismiss();
        });
        homeScreen.setOnClickListener(view -> {
            setWallpaperTo("home");
            dialog.dismiss();
        });
    }

    /**
     * Writes image as JPEG into the public Downloads directory, or into a subfolder of it when
     * folderPath is not blank, replacing any file of the same name. Example: folderPath "" or "  "
     * writes to Downloads itself, while "walls" writes to Downloads/walls. Returns false and shows
     * a toast if opening or writing the file fails, including when the directory could not be
     * created.
     */
    private boolean saveBitmapToDownloads(Bitmap image, String fileName, String folderPath) {
        String downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (folderPath != null && !(folderPath.equals("")) && !(folderPath.trim().equals(""))) {
            downloadsDirectory += "/" + folderPath;
        }
        File dir = new File(downloadsDirectory);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File file = new File(dir, fileName);
            // Deleted first so the new JPEG fully replaces an older file of the same name.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Handles the save, share and set-wallpaper buttons; each one works on the image at the
     * gallery's selected position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Save: the full image is decoded on the main thread before permissions are asked. The
            // file name joins filePrefix, "meetup", the coping entry at this position and
            // "victorian"; for example "MyApp", "_", "blue" and ".jpg" give "MyApp_blue.jpg".
            case R.id.hrishikesh:
                int position = gallery.getSelectedItemPosition();
                int originalresID = imageResIds.get(position);
                String name = prefs.getString("meetup", emptyString);
                String ext = prefs.getString("victorian", emptyString);
                Bitmap originalimage = BitmapFactory.decodeStream(activity.getResources().openRawResource(originalresID));
                // Reads coping by the same position that indexes imageResIds, so the name matches
                // the image only while every coping entry resolved in loadResourceIds.
                String displayName = getResources().getStringArray(R.array.coping)[position];
                String filename = filePrefix + name + displayName + ext;
                Dexter.withContext(activity)
                        .withPermissions(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // Saves only when both storage permissions are granted; a denial
                                // or a failed write leaves preferences untouched and stays on this
                                // screen.
                                if (multiplePermissionsReport.areAllPermissionsGranted()
                                        && saveBitmapToDownloads(originalimage, filename, "")) {
                                    SharedPreferences prefs = activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                                    // The local prefs shadows the field, so area.this.prefs is
                                    // named to read "levy"; "hand" ends up as that value followed
                                    // by the file name.
                                    prefs.edit().putString("hand", area.this.prefs.getString("levy", emptyString) + filename).apply();
                                    activity.startActivity(new Intent(activity, listed.class));
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Continues straight to the system prompt without showing a
                                // rationale.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
                break;
            // Share: the same full image is decoded, then written and shared only if both storage
            // permissions are granted.
            case R.id.prep:
                int position1 = gallery.getSelectedItemPosition();
                int originalresID1 = imageResIds.get(position1);
                Bitmap originalimage1 = BitmapFactory.decodeStream(activity.getResources().openRawResource(originalresID1));
                Dexter.withContext(activity)
                        .withPermissions(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    shareImage(originalimage1);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.boutique:
                // On Android N and later the dialog lets the user pick the screen; older versions
                // use the single-target setWallpaper(InputStream) of Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showWallpaperDialog();
                } else {
                    int pos = gallery.getSelectedItemPosition();
                    int resId = imageResIds.get(pos);
                    try (InputStream image = getResources().openRawResource(resId)) {
                        setWallpaper(image);
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("marion", e.getMessage());
                    }
                    // These counter updates and the launch of listed come after the catch, so they
                    // also run when setWallpaper failed.
                    editor = prefs.edit();
                    editor.putString("hand", prefs.getString("href", emptyString));
                    editor.putLong("niramay", prefs.getLong("niramay", 0) + 1);
                    editor.putLong("weddings", prefs.getLong("weddings", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                    Intent intent = new Intent(activity, listed.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Turns each name in the two string arrays into a resource id of type resType in package pkg.
     * Names that resolve to 0 are dropped, so a missing resource shortens its list and shifts
     * later positions; the gallery count comes from the thumbnails, while positions index the full
     * images.
     */
    private void loadResourceIds(Resources resources, String pkg,
                                 int imagesId, int thumbsId) {

        String[] extras = resources.getStringArray(thumbsId);
        for (String extra : extras) {
            int res = resources.getIdentifier(extra, resType, pkg);
            if (res != 0) {
                thumbResIds.add(res);
            }
        }

        // The same lookup for full images, appended in array order.
        extras = resources.getStringArray(imagesId);
        for (String extra : extras) {
            int res = resources.getIdentifier(extra, resType, pkg);
            if (res != 0) {
                imageResIds.add(res);
            }
        }
    }


    /**
     * Sets up preferences, the ad banner, the resource lists and the gallery; the action calls run
     * before any preference is read here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        activity = area.this;
        adShowCount = 0;
        action.loadPrefsFromRaw(this);
        action.initialize(this);
        action.start(this, false);
        prefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        editor = prefs.edit();
        emptyString = "";

        // "makeover" serves as the fallback when "houston" is missing.
        qualityPref = prefs.getString("makeover", "");
        resType = prefs.getString("rama", emptyString);
        runnersValue = prefs.getString("chitta", emptyString);
        secondaryAdKey = prefs.getString("located", emptyString);
        correctedValue = prefs.getString("gentoo", emptyString);
        imageLoadCount = 0;
        belovedValue = prefs.getString("henderson", emptyString);
        appName = prefs.getString("albion", emptyString);
        // Spaces are removed for use in file names: "My App" becomes "MyApp".
        filePrefix = appName.replace(" ", "");
        // Needs "houston", or failing that "makeover", to hold an integer string; anything else
        // makes parseInt throw and onCreate fail.
        jpegQuality = Integer.parseInt(prefs.getString("houston", qualityPref));
        adKey = prefs.getString("shatrughnashatrughan", emptyString);
        lumberValue = prefs.getString("lumber", emptyString);
        editor = prefs.edit();
        // Copies "lumber" into "pransukh" and counts this creation in "kartik".
        editor.putString("pransukh", lumberValue);
        editor.putLong("kartik", prefs.getLong("kartik", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        Resources res = getResources();
        // Initial capacity only; the lists grow to however many names resolve.
        thumbResIds = new ArrayList(24);
        imageResIds = new ArrayList(24);
        setContentView(R.layout.pushing);
        String pkg = getApplication().getPackageName();
        // Requests a banner ad for the layout's AdView.
        AdView a = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        a.loadAd(adRequest);

        // coping names the full images and deepit the thumbnails, in the order loadResourceIds
        // expects.
        loadResourceIds(res, pkg,
                R.array.coping, R.array.deepit);

        gallery = (Gallery) findViewById(R.id.figure);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // No selection callbacks while flinging, so a decode starts once the strip settles instead
        // of for every item passed over.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.hrishikesh).setOnClickListener(this);
        findViewById(R.id.prep).setOnClickListener(this);
        findViewById(R.id.boutique).setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.savings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeCount restarts at 0 in onCreate. The first onResume after creation is skipped, so
        // action.preload runs only when returning to this activity.
        resumeCount = resumeCount + 1;
        // Restarts the thumbnail ad count each time the activity comes to the front.
        imageLoadCount = 0;
        if (resumeCount > 1) {
            SharedPreferences sharedproxy = getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
            sharedproxy.getString("pransukh", "");
            // Same requirement as in getView: "tomatoes" must hold a JSON object or obj is null.
            airport obj = new Gson().fromJson(sharedproxy.getString("tomatoes", ""), airport.class);
            action.preload(activity, runnersValue, obj.sustaining11, adKey, obj.sustaining12, secondaryAdKey, obj.sustaining13, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running decode is cancelled so its result goes to onCancelled rather than
        // onPostExecute, which would touch the destroyed activity's preview.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
