package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Random;

/**
 * Static helper that loads and shows one full-screen ad at a time from one of three networks.
 * Every method shares the static fields below and the "seenprocesses" preferences file. Which
 * network is used depends on the placement type: adMobType selects the Google Mobile Ads interstitial,
 * fbType the Audience Network interstitial and unityType Unity Ads.
 */
public class action {

    public static InterstitialAd adMobInterstitial;




    private static boolean upskirts=false;
    private static passages shandar;
    private static passages variations;
    private static passages trailokva;
    private static String sudip;
    private static boolean require=false;
    private static IUnityAdsShowListener unityShowListener;
    private static String okay="";
    private static String stockholm="";
    private static String fines;
    private static String assistant;
    private static String acquired;
    private static String clara;
    private static String liaison;
    private static String bows;
    private static String country;

    private static Activity omega;
    private static Context tubs;


    private static int seasons=0;
    private static boolean loading=false;
    private static boolean adMobLoaded=false;
    private static boolean unityLoaded=false;
    private static boolean showing=false;
    private static String loadedType;
    private static String loadedUnitId;

    private static Activity alma;
    private static Activity woman;
    private static Activity conditions;

    private static FirebaseDatabase singular;
    private static Long bust;

    private static long hart;

    private static String pauline;
    private static String citing;

    private static String gong;

    private static boolean showErrors;

    private static String briefs;
    private static String rocker;

    private static long should;

    private static String unityType;
    private static String fbType;
    private static String adMobType;

    private static AdRequest larson;

    private static com.facebook.ads.InterstitialAd fbInterstitial;

    private static android.content.SharedPreferences amusement;

    private static boolean antilles;

    public static boolean adsEnabled;
    private static  String scooby;
    private static Context partitions;

    /**
     * Reports whether the ad already loaded by loadPlacement matches the requested type and unit and is
     * ready to show. Before any check it stores the activity in woman, even when it then returns
     * false.
     */
    private static boolean isReady(Activity activity, String sex, String nazi) {
       woman=activity;

       // loadedType and loadedUnitId are set together in loadPlacement and cleared together in
       // preload, so a null loadedType means no placement has been chosen.
       if(loadedType==null) {
           return false;
       }

        if(loadedType.equals(sex)==false) {
            return false;
        }

        if(loadedUnitId.equals(nazi)==false) {
            return false;
        }

        //check activity
        if(conditions==null) {
            return false;
        }

        if(activity== null) {
            return false;
        }

        try {
            // seasons is incremented by every loadPlacement call that gets past its in-flight guard, so
            // zero means no load has started yet.
            if(seasons==0) {
                return false;
            }




            //check rendered or not
            if(sex.equals(adMobType)) {
                if(adMobInterstitial==null) {
                    return false;
                }
                // adMobLoaded becomes true only in the Google load callback. adMobInterstitial is
                // nulled once the ad is shown, so a shown ad reads as not ready.
                return adMobLoaded;
            } else if(sex.equals(fbType)) {
                if(fbInterstitial==null) {
                    return false;
                }
                return fbInterstitial.isAdLoaded();
            } else if(sex.equals(unityType)) {
                if(unityShowListener==null) {
                    return false;
                }
                // unityLoaded becomes true only in the Unity load callback, and false again once that
                // ad starts showing.
                return unityLoaded;
            }
            return false;
        } catch (Exception e) {
            Log.e("autocad",e.getMessage()+gong);

            if(showErrors==true) {
                Toast.makeText(tubs, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Chooses the first of three placements that has a non-empty unitId, fewer shows today
     * than its showLimit and fewer clicks today than its clickLimit, then starts loading it.
     * Example with showLimit 5: 4 shows today passes, while 5 shows today falls through to the
     * second placement. Returns false when the adsEnabled gate is closed or no placement qualifies.
     */
    public static boolean preload(Activity activity, String demographic1, String coach1, String demographic2, String coach2, String demographic3, String coach3,boolean immediate)  {

        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);

        // The arguments are kept in static fields so that the load-failure callbacks in
        // loadPlacement can call preload again with the same three placements.
        fines=demographic1;
        assistant=demographic2;
        clara=coach1;



        liaison=demographic3;
        bows=coach2;
        country=coach3;
        // A null config is treated as empty text before parsing.
        if(clara==null) {
            clara="";
        }
        passages rigden=new passages(clara);
        if(bows==null) {
            bows="";
        }
        passages shelter=new passages(bows);
        if(country==null) {
            country="";
        }
        passages arbiters=new passages(country);
        long sermons=sharedPreferences.getLong("sermons",0);




        // adsEnabled is the random gate set in applyConfig. While it is false, nothing is loaded.
        if(adsEnabled==true) {

        } else {
            return false;
        };


          /*
          try the first placement, then the second and the third
           */
        long daily1 = showsToday(activity, fines);
        long monthly1 = clicksToday(activity, fines);

        shandar = null;
        sudip = " ";

        if (rigden.unitId.equals("") == false && daily1 < rigden.showLimit && monthly1 < rigden.clickLimit) {
            shandar = rigden;
            sudip = fines;
        } else {




            long daily2 = showsToday(activity, assistant);
            long monthly2 = clicksToday(activity, assistant);

            if (shelter.unitId.equals("") == false && daily2 < shelter.showLimit && monthly2 < shelter.clickLimit) {
                shandar = shelter;
                sudip = assistant;
            } else {


                long daily3 = showsToday(activity, liaison);
                long monthly3 = clicksToday(activity, liaison);

                if (arbiters.unitId.equals("") == false && daily3 < arbiters.showLimit && monthly3 < arbiters.clickLimit) {
                    shandar = arbiters;
                    sudip = liaison;
                }
            }


        }


        if (shandar != null) {
            variations = shandar;
            // loadPlacement returns at once while another load is in flight, so a true return only
            // means a placement was chosen.
            loadPlacement(shandar, activity, sudip,immediate);
            return true;
        }




        // Clearing these makes isReady return false until a later loadPlacement call chooses a
        // placement again.
        loadedType = null;
        loadedUnitId = null;



        return false;
    }




    /**
     * Entry point for showing an ad. It chooses a placement with the same three-step rule as
     * preload. If that placement's ad is not ready, it starts a load with immediate set, so the ad
     * is shown from the load callback, and it returns true. If the ad is ready, isBlocked decides
     * whether it is shown now.
     */
    public static boolean showAd(Activity woman1, String demographic1, String coach1, String demographic2, String coach2, String demographic3, String coach3) {

        android.content.SharedPreferences sharedPreferences=woman1.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);

        woman=woman1;




        if(coach1==null) {
            coach1="";
        }
        passages info1=new passages(coach1);
        if(coach2==null) {
            coach2="";
        }
        passages info2=new passages(coach2);
        if(coach3==null) {
            coach3="";
        }
        passages info3=new passages(coach3);
        long sermons=sharedPreferences.getLong("sermons",0);



        if(adsEnabled==true) {

        } else {
            return false;
        };


          /*
          try the first placement, then the second and the third
           */
        long daily1 = showsToday(woman1, demographic1);
        long monthly1 = clicksToday(woman1, demographic1);

        // This overwrites the placement chosen by preload, and the load callbacks read trailokva,
        // not variations.
        variations = null;
        acquired = " ";

        if (info1.unitId.equals("") == false && daily1 < info1.showLimit && monthly1 < info1.clickLimit) {
            variations = info1;
            acquired = demographic1;
        } else {




            long daily2 = showsToday(woman1, demographic2);
            long monthly2 = clicksToday(woman1, demographic2);

            if (info2.unitId.equals("") == false && daily2 < info2.showLimit && monthly2 < info2.clickLimit) {
                variations = info2;
                acquired = demographic2;
            } else {


                long daily3 = showsToday(woman1, demographic3);
                long monthly3 = clicksToday(woman1, demographic3);

                if (info3.unitId.equals("") == false && daily3 < info3.showLimit && monthly3 < info3.clickLimit) {
                    variations = info3;
                    acquired = demographic3;
                }
            }


        }


        boolean rendered=false;
        if (variations != null) {


            rendered = isReady(woman1,variations.type,variations.unitId);

            if(rendered==false) {
                loadPlacement(variations, woman1, acquired,true);
                return true;
            } else {

                // isBlocked advances the attempt counter on every call, whether or not the ad is
                // then shown.
                boolean blocked=isBlocked(woman1,acquired,variations.gap,variations.step,variations.cap);
                if(blocked!=true) {

                    try {

                        // omega and tubs are set just before showing. The exception handler below
                        // reads tubs for its toast.
                        omega = woman1;
                        tubs=woman1.getApplicationContext();
                        showLoadedAd(woman1,variations.type,acquired);
                        return true;

                    } catch (Exception e) {
                        Log.e("autocad",e.getMessage()+gong);

                        if(showErrors==true) {
                            Toast.makeText(tubs, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Returns false only when the show throws. The gate returning blocked, or
                        // no placement qualifying, also ends in false below.
                        return false;
                    }

                }
            }

        }



        return false;
    }

    /**
     * Builds a default airport config from local preferences and stores it as JSON under
     * "tomatoes", with hart as its version under "pharmacies". It must run after initialize, which
     * sets briefs and hart. The keys "carved", "bayer", "delightful" and "spread" must hold
     * numeric text; otherwise Long.parseLong throws, and nothing here catches it.
     */
    private static void saveDefaultConfig(Activity activity) {
        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        airport timestamp = new airport();


        timestamp.bias = Long.parseLong(sharedPreferences.getString("carved", briefs));
        timestamp.masks = Long.parseLong(sharedPreferences.getString("bayer",briefs));
        timestamp.sustaining12 = sharedPreferences.getString("americans12", "");
        timestamp.etiology = Long.parseLong(sharedPreferences.getString("delightful",briefs));
        timestamp.sustaining13 = sharedPreferences.getString("americans13", "");
        timestamp.sustaining24 = sharedPreferences.getString("americans24", "");
        // titled is always written as zero in this default config.
        timestamp.titled = 0L;
        timestamp.sustaining11 = sharedPreferences.getString("americans11", "");
        timestamp.sustaining21 = sharedPreferences.getString("americans21", "");
        timestamp.sustaining36 = sharedPreferences.getString("americans36", "");
        timestamp.chipset = sharedPreferences.getString("piazza",briefs);
        timestamp.sustaining16 = sharedPreferences.getString("americans16", "");
        timestamp.sustaining23 = sharedPreferences.getString("americans23", "");
        timestamp.sustaining25 = sharedPreferences.getString("americans25", "");
        timestamp.pinkworld = sharedPreferences.getString("codec",briefs);
        timestamp.sustaining26 = sharedPreferences.getString("americans26", "");
        timestamp.sustaining14 = sharedPreferences.getString("americans14", "");
        timestamp.sustaining22 = sharedPreferences.getString("americans22", "");
        timestamp.sustaining15 = sharedPreferences.getString("americans15", "");
        timestamp.sustaining34 = sharedPreferences.getString("americans34", "");
        timestamp.sustaining33 = sharedPreferences.getString("americans33", "");
        timestamp.backstreet = sharedPreferences.getString("elephant",briefs);
        timestamp.falcons = sharedPreferences.getString("suction",briefs);
        timestamp.sustaining31 = sharedPreferences.getString("americans31", "");
        timestamp.demons=Long.parseLong(sharedPreferences.getString("spread",briefs));
        timestamp.sustaining35 = sharedPreferences.getString("americans35", "");
        timestamp.sustaining32 = sharedPreferences.getString("americans32", "");




        Gson gson=new Gson();
        String sleeping=gson.toJson(timestamp,airport.class);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putLong("pharmacies",hart);
        editor.putString("tomatoes",sleeping);
        editor.apply();
    }


    //true=not rendered
    private  static Boolean isBlocked(Activity activity, String dont,Long nowait,Long auto,Long disabled) {
        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor=sharedPreferences.edit();
        long daily=sharedPreferences.getLong("vinyl"+dont,0);
        daily=daily+1;
        editor.putLong("vinyl"+dont,daily);
        editor.apply();
        activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        long resent=sharedPreferences.getLong("rebound"+dont,0);


        long backup=0;

        // backup counts the attempts made after the first nowait. An auto of zero makes the modulo
        // below throw ArithmeticException, and any null Long argument throws when it is unboxed.
        backup=daily-nowait-1;
        if(daily<=nowait) {
            return true;
        }
        if(backup%auto!=0) {
            return true;
        }

        if(resent<disabled) {
            return false;
        }

        return true;


    }

    /**
     * Returns today's click count for a placement, stored under "awards" plus the date plus the
     * placement key. java.sql.Date.toString gives yyyy-mm-dd. With the dashes removed, every local
     * day uses a new key, so the count starts again at zero each day.
     */
    private static long clicksToday(Activity activity , String japanese)  {
        activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);


        String myTimestamp=new Date(System.currentTimeMillis()).toString();
        if(myTimestamp==null) {
            SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            java.util.Date date=new java.util.Date();
            myTimestamp=timeStampFormat.format(date);
        }
        myTimestamp=myTimestamp.replace("-","");

        String golf="awards"+myTimestamp+japanese;


        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        long daily=sharedPreferences.getLong(golf,0);


        return daily;
    }




    /**
     * Downloads the remote weezer config from the database path built from "harris" plus
     * "lokranjan". It stores popcorn as the new "tomatoes" JSON and pathin as its version, then
     * re-runs applyConfig so the new settings apply at once.
     */
    private static void downloadConfig(Activity activity ){
        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);

        String harris=sharedPreferences.getString("harris",briefs);
        String mayur=sharedPreferences.getString("lokranjan",briefs);
        String lynch=harris+mayur;


        FirebaseDatabase borderlands=singular;
        DatabaseReference mac= borderlands.getReference(lynch);




        mac.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                weezer nutrition = dataSnapshot.getValue(weezer.class);

                // When nothing is stored at the path, the local config stays as it is.
                if(nutrition == null) {
                    return;
                }

                // The callback runs later, so it uses alma, the activity saved by start, instead
                // of a parameter.
                SharedPreferences salam=alma.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=salam.edit();
                Gson gson=new Gson();
                String sleeping=gson.toJson(nutrition.popcorn,airport.class);
                editor.putString("tomatoes",sleeping);
                editor.putLong("pharmacies",nutrition.pathin);
                editor.apply();
                applyConfig(alma);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(alma, databaseError.getMessage(), Toast.LENGTH_LONG).show();


            }
        });

    }


    /**
     * Placement key of the ad last shown through showLoadedAd. The click counters use it.
     */
    public static String lastShownKey() {
        return pauline;
    }


    /**
     * One-time setup for each launch. It initializes the Google and Audience Network ad SDKs,
     * loads the type keys adMobType, fbType and unityType, resets the in-flight and showing flags, and
     * makes sure a stored config exists. briefs must be set here before any other method reads
     * preferences with it as the default.
     */
    public  static void initialize(Activity activity) {

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(activity);
        briefs = "";
        rocker = "-";
        int grand = 0;
        SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        citing = sharedPreferences.getString("makeover",briefs);
        // "houston" must hold an integer, because both grand and hart are parsed from it. grand
        // must be at least one, or Random.nextInt throws IllegalArgumentException.
        grand=Integer.parseInt(sharedPreferences.getString("houston",citing));
        hart= Long.parseLong(sharedPreferences.getString("houston",citing));
        String fuel=sharedPreferences.getString("burger",briefs);
        String offset=sharedPreferences.getString("near",briefs);
        String starfish=sharedPreferences.getString("basque",briefs);
        String conditions=sharedPreferences.getString("copyrights",briefs);
        String flexibility=sharedPreferences.getString("chitta",briefs);
        String loyal=sharedPreferences.getString("tales",briefs);
        String hume=sharedPreferences.getString("saddle",briefs);
        String contact=sharedPreferences.getString("benq",briefs);
        String variations=sharedPreferences.getString("caffeine",briefs);
        String jurisdiction=sharedPreferences.getString("proceeding",briefs);
        String possession=sharedPreferences.getString("bowls",briefs);
        String manifest=sharedPreferences.getString("located",briefs);
        String polls=sharedPreferences.getString("ceiling",briefs);
        String recommendation=sharedPreferences.getString("fred",briefs);
        String documentary=sharedPreferences.getString("shatrughnashatrughan",briefs);
        String chunks=sharedPreferences.getString("chart",briefs);
        String corp=sharedPreferences.getString("activities",briefs);
        String excitement=sharedPreferences.getString("sanctions",briefs);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Resets the per-session state, so ads load again after a restart even if a previous load
        // never reported back.
        seasons=0;
        loading=false;
        adsEnabled=true;
        showing=false;
        showErrors=false;
        editor.putLong("niramay",0);
        editor.putLong("encoded",0);
        editor.putLong("japendra",0);
        int lifespan;
        long ok;
        lifespan =new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+loyal,ok);
        lifespan= new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+conditions,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+corp,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+polls,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+variations,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+contact,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+documentary,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+starfish,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+recommendation,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+chunks,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+offset,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+excitement,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+flexibility,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+manifest,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+hume,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+fuel,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+possession,ok);
        lifespan=new Random().nextInt(grand)+1;
        ok=Long.valueOf(lifespan);
        editor.putLong("rebound"+jurisdiction,ok);
        gong=sharedPreferences.getString("shrikrishna",briefs);
        citing=sharedPreferences.getString("makeover",briefs);
        unityType=sharedPreferences.getString("lund",briefs);
        adMobType=sharedPreferences.getString("haatim",briefs);
        fbType=sharedPreferences.getString("madhusudan",briefs);
        // "blended" must hold an integer, or parseInt throws.
        filters=Integer.parseInt(sharedPreferences.getString("blended",citing));



        challenge=0L;
        // challenge is the version of the config stored locally. When "tomatoes" still holds the
        // default, or no version was saved, a default config is built and given version hart.
        String quality=sharedPreferences.getString("tomatoes",briefs);
        if(quality.equals(briefs)==true) {
        } else {
            challenge=sharedPreferences.getLong("pharmacies",0);
        }

        if(challenge==0) {
            saveDefaultConfig(activity);
            challenge=hart;
        }






    }

    private static int filters=0;

    /**
     * Startup sequence. initialize must run first, because every read below depends on briefs, hart
     * and the type keys it sets. The local config is guaranteed before applyConfig parses it. Only
     * after that, and only when online, is the remote version checked.
     */
    public static void start(Activity activity,boolean immediate) {

        initialize(activity);
       android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);
        antilles=immediate;

        alma=activity;
        challenge=0L;
        Gson gson=new Gson();
        String quality=sharedPreferences.getString("tomatoes",briefs);
        if(quality.equals(briefs)==true) {

        } else {
            challenge=sharedPreferences.getLong("pharmacies",0);
        }

        if(challenge==0) {
            saveDefaultConfig(activity);
            challenge=hart;
        }

        // applyConfig applies the local config and starts preloading. When the remote check below
        // finds something newer, it runs again.
        applyConfig(activity);


        boolean consult=isNetworkConnected(activity);
        if(consult==true) {
          try {

              bust = null;
              FirebaseApp.initializeApp(activity);
              FirebaseDatabase latest = FirebaseDatabase.getInstance();
              singular=latest;
              String harris=sharedPreferences.getString("harris",briefs);
              String mayur=sharedPreferences.getString("lokranjan",briefs);

              String lynch=harris+mayur;



              FirebaseDatabase borderlands=singular;



              // The version is read from the "pathin" child of the same path that downloadConfig reads
              // and uploadConfig writes.
              DatabaseReference pathin = borderlands.getReference(lynch);


              DatabaseReference brook = pathin.child("pathin");
              brook.addListenerForSingleValueEvent(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot)
                  {

                      bust  = dataSnapshot.getValue(Long.class);
                      // With no remote version, the local default config is uploaded with version
                      // hart, and bust is set to hart so the comparison below uses the value just
                      // written.
                      if(bust == null) {
                          uploadConfig(alma);
                          bust = hart;
                      }



                      // Example: a local version of 3 with a remote version of 5 downloads the
                      // remote config; a remote version of 3 keeps the local one.
                      if(bust>challenge) {
                          downloadConfig(alma);
                      }

                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {
                      if(showErrors==true) {
                          Toast.makeText(alma, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                      }

                  }
              });

          } catch (Exception e) {
              if(showErrors==true) {
                  Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
              }
          }

        }


    }


    /**
     * Shows the ready ad of type arts and records pointer in pauline for click counting. showing
     * stays true from the show until a network callback clears it, so repeated calls cannot show
     * twice. Each show adds one to today's count for scooby, the placement from the last loadPlacement
     * call, and for the placement key stored under "pointer".
     */
    private static void showLoadedAd(Activity activity ,final String arts, String pointer) {

        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);

        pauline=pointer;


     try {



         String summercamp = sharedPreferences.getString("henderson",briefs);




         if(arts.equals(adMobType)) {
             if(adMobInterstitial!=null) {
                 {
                     // "henderson" is copied to "pransukh" before the showing check, so the copy
                     // happens even when the show is skipped.
                     sharedPreferences.edit().putString("pransukh",summercamp).apply();

                     if(showing==true) {
                         return;
                     }
                     showing=true;


                     String myTimestamp = new Date(System.currentTimeMillis()).toString();
                     if (myTimestamp == null) {
                         SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                         java.util.Date date = new java.util.Date();
                         myTimestamp = timeStampFormat.format(date);
                     }
                     myTimestamp = myTimestamp.replace("-", "");

                     String sermons = "deception" + myTimestamp + scooby;


                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    long daily = sharedPreferences.getLong(sermons, 0);
                    daily = daily + 1;

                    editor.putLong(sermons, daily);

                    myTimestamp = new Date(System.currentTimeMillis()).toString();
                    if (myTimestamp == null) {
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                        java.util.Date date = new java.util.Date();
                        myTimestamp = timeStampFormat.format(date);
                    }
                    myTimestamp = myTimestamp.replace("-", "");

                     String golf = sharedPreferences.getString("pointer",briefs);

                    golf = "deception" + myTimestamp + golf;


                    long inner = sharedPreferences.getLong(golf, 0);
                    inner = inner + 1;

                    editor.putLong(golf, inner);





                     editor.apply();



                    // adMobInterstitial is nulled in onAdShowedFullScreenContent, so this ad object
                    // is shown only once.
                    adMobInterstitial.show(activity);

                }
             }
         } else if(arts.equals(fbType)) {
             if(fbInterstitial!=null) {
                 sharedPreferences.edit().putString("pransukh",summercamp).apply();
                 if (showing == false) {
                     showing = true;

                     String myTimestamp = new Date(System.currentTimeMillis()).toString();
                     if (myTimestamp == null) {
                         SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                         java.util.Date date = new java.util.Date();
                         myTimestamp = timeStampFormat.format(date);
                     }
                     myTimestamp = myTimestamp.replace("-", "");

                     String sermons = "deception" + myTimestamp + scooby;


                     SharedPreferences.Editor editor = sharedPreferences.edit();

                     long daily = sharedPreferences.getLong(sermons, 0);
                     daily = daily + 1;

                     editor.putLong(sermons, daily);

                     myTimestamp = new Date(System.currentTimeMillis()).toString();
                     if (myTimestamp == null) {
                         SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                         java.util.Date date = new java.util.Date();
                         myTimestamp = timeStampFormat.format(date);
                     }
                     myTimestamp = myTimestamp.replace("-", "");

                     String golf = sharedPreferences.getString("pointer",briefs);

                     golf = "deception" + myTimestamp + golf;


                     long inner = sharedPreferences.getLong(golf, 0);
                     inner = inner + 1;

                     editor.putLong(golf, inner);


                     editor.apply();


                     fbInterstitial.show();
                 }
             }
         }
                 else if(arts.equals(unityType)) {
             sharedPreferences.edit().putString("pransukh",summercamp).apply();
             if(showing==true) {
                 return;
             }
             showing=true;



             String myTimestamp = new Date(System.currentTimeMillis()).toString();
             if (myTimestamp == null) {
                 SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                 java.util.Date date = new java.util.Date();
                 myTimestamp = timeStampFormat.format(date);
             }
             myTimestamp = myTimestamp.replace("-", "");

             String sermons = "deception" + myTimestamp + scooby;


             SharedPreferences.Editor editor = sharedPreferences.edit();

             long daily = sharedPreferences.getLong(sermons, 0);
             daily = daily + 1;

             editor.putLong(sermons, daily);

             myTimestamp = new Date(System.currentTimeMillis()).toString();
             if (myTimestamp == null) {
                 SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                 java.util.Date date = new java.util.Date();
                 myTimestamp = timeStampFormat.format(date);
             }
             myTimestamp = myTimestamp.replace("-", "");

             String golf = sharedPreferences.getString("pointer",briefs);

             golf = "deception" + myTimestamp + golf;


             long inner = sharedPreferences.getLong(golf, 0);
             inner = inner + 1;

             editor.putLong(golf, inner);


             editor.apply();



             // okay is the Unity placement id split from the unit text in loadPlacement.
             UnityAds.show(activity, okay, new UnityAdsShowOptions(), unityShowListener);
         } else {
             if(showErrors==true) {
                 Toast.makeText(tubs,sharedPreferences.getString("toon",briefs),Toast.LENGTH_LONG).show();
             }
         }
     } catch (Exception e) {
         Log.e("autocad",e.getMessage());
         if(showErrors==true) {
             Toast.makeText(tubs,e.getMessage(),Toast.LENGTH_LONG).show();
         }
     }

    }

    private static Long challenge;

    /**
     * Decodes hex text. Each pair of hex digits becomes one byte, XORed with the key character at
     * half the pair's index. The key is repeated until it covers that many characters. Example:
     * "23" with key "a" (0x61) gives 0x23^0x61=0x42, which is "B". Input of odd length makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private static String xorHexDecode(String carpet, String expected) {
        StringBuilder mention = new StringBuilder();
        StringBuilder keyIterate = new StringBuilder(expected);
        while (keyIterate.toString().length() < carpet.length() / 2) {
            keyIterate.append(keyIterate);
        }
        int value;
        for (int passenger = 0; passenger < carpet.length(); passenger += 2) {
            value = Integer.parseInt(carpet.substring(passenger, passenger + 2), 16);
            mention.append(Character.toString((char) (value ^ keyIterate.charAt(passenger / 2))));
        }
        return mention.toString();
    }

    /**
     * Inverse of xorHexDecode. It XORs each character with the repeated key and writes the result as
     * hex, padded to two digits. Example: "B" with key "a" gives "23". A result above 0xFF gives
     * more than two digits, which xorHexDecode cannot read back.
     */
    private static String xorHexEncode(String abandonment, String ugly ) {
        StringBuilder key = new StringBuilder(ugly);
        while (key.toString().length() < abandonment.length()) {
            key.append(key);
        }
        String mess = "";
        for (int passenger = 0; passenger < abandonment.length(); passenger++) {
            String phone = Integer.toHexString
                    (Integer.valueOf(abandonment.charAt(passenger))
                            ^ Integer.valueOf(key.charAt(passenger)));
            if (phone.length() < 2) {
                phone = "0" + phone;
            }
            if (passenger == 0) {
                mess = phone;
            } else {
                mess = mess + phone;
            }
        }
        return mess;
    }

    /**
     * Returns today's show count for a placement, stored under "deception" plus the date plus the
     * placement key. preload and showAd compare it against showLimit.
     */
    public static long showsToday(Activity activity,String japanese) {
        activity.getSharedPreferences ("seenprocesses", Context.MODE_PRIVATE);


        String myTimestamp=new Date(System.currentTimeMillis()).toString();
        if(myTimestamp==null) {
            SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            java.util.Date date=new java.util.Date();
            myTimestamp=timeStampFormat.format(date);
        }
        myTimestamp=myTimestamp.replace("-","");

        String golf="deception"+myTimestamp+japanese;


        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        long daily=sharedPreferences.getLong(golf,0);


        return daily;
    }



    /**
     * Builds the same airport config as saveDefaultConfig from local preferences and writes it to the
     * database path with version hart, replacing whatever is stored there. The same numeric keys
     * must parse. singular must already be set, as start does before calling this.
     */
    private static void uploadConfig(Activity activity ) {
        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        airport timestamp = new airport();

        timestamp.backstreet = sharedPreferences.getString("elephant",briefs);
        timestamp.sustaining24 = sharedPreferences.getString("americans24", "");
        timestamp.etiology = Long.parseLong(sharedPreferences.getString("delightful",briefs));
        timestamp.sustaining13 = sharedPreferences.getString("americans13", "");
        timestamp.sustaining31 = sharedPreferences.getString("americans31", "");
        timestamp.bias = Long.parseLong(sharedPreferences.getString("carved",briefs));
        timestamp.sustaining14 = sharedPreferences.getString("americans14", "");
        timestamp.sustaining15 = sharedPreferences.getString("americans15", "");
        timestamp.falcons = sharedPreferences.getString("suction",briefs);
        timestamp.sustaining26 = sharedPreferences.getString("americans26", "");
        timestamp.sustaining16 = sharedPreferences.getString("americans16", "");
        timestamp.pinkworld = sharedPreferences.getString("codec",briefs);
        timestamp.chipset = sharedPreferences.getString("piazza",briefs);
        timestamp.titled = 0L;
        timestamp.sustaining21 = sharedPreferences.getString("americans21", "");
        timestamp.sustaining22 = sharedPreferences.getString("americans22", "");
        timestamp.sustaining32 = sharedPreferences.getString("americans32", "");
        timestamp.sustaining11 = sharedPreferences.getString("americans11", "");
        timestamp.sustaining34 = sharedPreferences.getString("americans34", "");
        timestamp.sustaining25 = sharedPreferences.getString("americans25", "");
        timestamp.sustaining23 = sharedPreferences.getString("americans23", "");
        timestamp.sustaining36 = sharedPreferences.getString("americans36", "");
        timestamp.sustaining33 = sharedPreferences.getString("americans33", "");
        timestamp.sustaining35 = sharedPreferences.getString("americans35", "");
        timestamp.sustaining12 = sharedPreferences.getString("americans12", "");
        timestamp.masks=Long.parseLong(sharedPreferences.getString("bayer",briefs));
        timestamp.demons=Long.parseLong(sharedPreferences.getString("spread",briefs));

        weezer nutrition=new weezer();
        nutrition.pathin=hart;
        nutrition.popcorn=timestamp;
        FirebaseDatabase borderlands=singular;
        String harris=sharedPreferences.getString("harris",briefs);
        String mayur=sharedPreferences.getString("lokranjan",briefs);
        String lynch=harris+mayur;
        DatabaseReference mac= borderlands.getReference(lynch);

        mac.setValue(nutrition);


    }



    /**
     * Starts loading one ad for the given placement. loading blocks a second load while one is
     * in flight, and every load callback clears it again. The previous ad handles and ready flags
     * are cleared first, so isReady cannot report an older ad as ready. With immediate set, the
     * load callback goes straight on to show.
     */
    private static void loadPlacement(passages interstitials, Activity woman, String put, final boolean immediate) {

        if(loading==true) {
            return;
        }
        loading=true;


        amusement=woman.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);


        should=interstitials.delay;
        partitions=woman.getApplicationContext();
        upskirts=immediate;
        seasons++;

        // loadedUnitId holds the network unit id. For Unity it holds two parts joined by "#".
        loadedUnitId = interstitials.unitId;

        loadedType=interstitials.type;

        action.woman=woman;


        action.trailokva = interstitials;
        conditions=woman;
        action.scooby = put;
        try {


            unityShowListener=null;
            require = false;

            adMobLoaded=false;
            adMobInterstitial=null;
            unityLoaded=false;
            fbInterstitial=null;

            if(loadedType.equals(adMobType)) {




                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);



                larson = new AdRequest.Builder().build();


                final FullScreenContentCallback glue=new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        loading=false;
                        showing=false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An interstitial object shows only once. Clearing it makes isReady
                        // false, so the next showAd starts a fresh load.
                        adMobInterstitial=null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loading=false;
                        showing=false;
                    }

                    @Override
                    public void onAdClicked() {


                        SharedPreferences sharedPreferences = action.woman.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);


                        String myTimestamp = new Date(System.currentTimeMillis()).toString();
                        if (myTimestamp == null) {
                            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                            java.util.Date date = new java.util.Date();
                            myTimestamp = timeStampFormat.format(date);
                        }
                        myTimestamp = myTimestamp.replace("-", "");

                         // Click counts go under the "awards" keys that clicksToday reads, so the
                         // clickLimit in preload and showAd stops a placement after that many
                         // clicks in one day.
                         String sermons = "awards" + myTimestamp + pauline;


                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        long daily = sharedPreferences.getLong(sermons, 0);
                        daily = daily + 1;




                        editor.putLong(sermons, daily);

                        myTimestamp = new Date(System.currentTimeMillis()).toString();
                        if (myTimestamp == null) {
                            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                            java.util.Date date = new java.util.Date();
                            myTimestamp = timeStampFormat.format(date);
                        }
                        myTimestamp = myTimestamp.replace("-", "");

                         String golf = sharedPreferences.getString("pointer",briefs);

                        golf = "awards" + myTimestamp + golf;


                        long inner = sharedPreferences.getLong(golf, 0);
                        inner = inner + 1;

                        editor.putLong(golf, inner);


                        editor.apply();
                        showing=false;

                    }

                };


                InterstitialAdLoadCallback loadCallback= new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // loading is cleared before any show, so a new load can start once this
                        // one has finished.
                        loading=false;

                        adMobLoaded=true;
                        adMobInterstitial=interstitialAd;
                        adMobInterstitial.setFullScreenContentCallback(glue);
                        if(upskirts==true) {
                            SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);
                            boolean blocked=isBlocked(action.woman,scooby,trailokva.gap,trailokva.step,trailokva.cap);
                            if(blocked!=true) {
                                showLoadedAd(action.woman,trailokva.type,scooby);
                            }
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobInterstitial=null;
                        Log.i("lynch",loadAdError.getMessage());
                        loading=false;

                        // For these codes, today's show count for the placement is set to 9999, so
                        // it fails its showLimit for the rest of the day, assuming the limit
                        // is at most 9999. preload then tries the next placement. loading was
                        // cleared first; otherwise loadPlacement would ignore that retry.
                        if(loadAdError.getCode()==3 || loadAdError.getCode()==1) {
                            SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                            android.content.SharedPreferences.Editor editor=sharedPreferences.edit();

                            String myTimestamp=new Date(System.currentTimeMillis()).toString();
                            if(myTimestamp==null) {
                                SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                                java.util.Date date=new java.util.Date();
                                myTimestamp=timeStampFormat.format(date);
                            }
                            myTimestamp=myTimestamp.replace("-","");

                            String sermons="deception"+myTimestamp+scooby;
                            editor.putLong(sermons,9999);

                            editor.apply();
                            // Each failure rules out one more placement for the day, so the
                            // retries stop once preload finds no placement left.
                            preload(action.woman,fines,clara,assistant,bows,liaison,country,upskirts);
                        }
                    }
                };

                InterstitialAd.load(conditions,loadedUnitId,larson,loadCallback);





            } else if(loadedType.equals(fbType)) {




                // The Audience Network ad is created here, and the load handle is set before the
                // load completes. isReady therefore checks isAdLoaded instead of the handle
                // alone.
                fbInterstitial=new com.facebook.ads.InterstitialAd(conditions,loadedUnitId);



               InterstitialAdListener listener=new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        showing=false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        showing=false;
                        fbInterstitial=null;

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        fbInterstitial=null;
                        showing=false;

                        // Ad error callback
                        loading = false;

                        System.out.println(adError.getErrorMessage());

                        if(showErrors==true) {
                            Toast.makeText(action.woman,adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                        }


                        // The same daily block and retry as in the Google failure handler, for
                        // these error codes.
                        if(adError.getErrorCode()==1001||adError.getErrorCode()==1002||adError.getErrorCode()==1011||adError.getErrorCode()==1012||adError.getErrorCode()==1203) {
                            SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                            android.content.SharedPreferences.Editor editor=sharedPreferences.edit();

                            String myTimestamp=new Date(System.currentTimeMillis()).toString();
                            if(myTimestamp==null) {
                                SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                                java.util.Date date=new java.util.Date();
                                myTimestamp=timeStampFormat.format(date);
                            }
                            myTimestamp=myTimestamp.replace("-","");

                            String sermons="deception"+myTimestamp+scooby;
                            editor.putLong(sermons,9999);

                            editor.apply();
                            preload(action.woman,fines,clara,assistant,bows,liaison,country,upskirts);
                        }



                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loading=false;

                        if(upskirts==true) {
                            SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);
                            boolean blocked=isBlocked(action.woman,scooby,trailokva.gap,trailokva.step,trailokva.cap);
                            if(blocked!=true) {
                                showLoadedAd(action.woman,trailokva.type,scooby);
                            }
                        }


                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);


                        String myTimestamp=new Date(System.currentTimeMillis()).toString();
                        if(myTimestamp==null) {
                            SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                            java.util.Date date=new java.util.Date();
                            myTimestamp=timeStampFormat.format(date);
                        }
                        myTimestamp=myTimestamp.replace("-","");

                         String sermons="awards"+myTimestamp+pauline;



                        SharedPreferences.Editor editor=sharedPreferences.edit();

                        long daily= sharedPreferences.getLong(sermons,0);
                        daily=daily+1;

                        editor.putLong(sermons,daily);

                        myTimestamp=new Date(System.currentTimeMillis()).toString();
                        if(myTimestamp==null) {
                            SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                            java.util.Date date=new java.util.Date();
                            myTimestamp=timeStampFormat.format(date);
                        }
                        myTimestamp=myTimestamp.replace("-","");

                         String golf= sharedPreferences.getString("pointer",briefs);

                        golf="awards"+myTimestamp+golf;

                        long inner=sharedPreferences.getLong(golf,0);
                        inner=inner+1;

                        editor.putLong(golf,inner);



                        editor.apply();
                        fbInterstitial=null;
                        showing=false;

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        showing=false;
                    }
                };


                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().
                        withAdListener(listener).build());





            } else if(loadedType.equals(unityType)) {



                String[] nitish=loadedUnitId.split("#");
                stockholm="";
                okay="";

                // Unity is used only when the unit text holds exactly one "#": game id before it,
                // placement id after it.
                if(nitish.length!=2) {
                    loading=false;

                } else {
                    stockholm=nitish[0];
                    okay=nitish[1];
                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            showing=false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            showing=false;
                            unityLoaded=false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            showing=false;


                            SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);


                            String myTimestamp=new Date(System.currentTimeMillis()).toString();
                            if(myTimestamp==null) {
                                SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                                java.util.Date date=new java.util.Date();
                                myTimestamp=timeStampFormat.format(date);
                            }
                            myTimestamp=myTimestamp.replace("-","");

                             String sermons="awards"+myTimestamp+pauline;



                            SharedPreferences.Editor editor=sharedPreferences.edit();

                            long daily= sharedPreferences.getLong(sermons,0);
                            daily=daily+1;

                            editor.putLong(sermons,daily);

                             myTimestamp=new Date(System.currentTimeMillis()).toString();
                            if(myTimestamp==null) {
                                SimpleDateFormat timeStampFormat=new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                                java.util.Date date=new java.util.Date();
                                myTimestamp=timeStampFormat.format(date);
                            }
                            myTimestamp=myTimestamp.replace("-","");

                             String golf= sharedPreferences.getString("pointer",briefs);

                            golf="awards"+myTimestamp+golf;

                            long inner=sharedPreferences.getLong(golf,0);
                            inner=inner+1;

                            editor.putLong(golf,inner);



                            editor.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                            showing=false;

                        }


                    };

                    IUnityAdsLoadListener patrol= new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            unityLoaded=true;


                            loading=false;
                            if(upskirts==true) {
                                SharedPreferences sharedPreferences=action.woman.getSharedPreferences("seenprocesses",Context.MODE_PRIVATE);
                                boolean blocked=isBlocked(action.woman,scooby,trailokva.gap,trailokva.step,trailokva.cap);
                                if(blocked!=true) {
                                    showLoadedAd(action.woman,trailokva.type,scooby);
                                }
                            }

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            loading=false;

                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);


                        }
                    };

                    // The ad is loaded only after initialization succeeds. The false argument
                    // turns off test mode.
                    final IUnityAdsInitializationListener hello= new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            UnityAds.load(okay,patrol);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                          loading=false;

                        }
                    };


                    UnityAds.initialize(conditions, stockholm, false, hello);



                }



            } else {
                loading=false;
                if(showErrors==true) {
                    SharedPreferences sharedPreferences=partitions.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
                    Toast.makeText(partitions,sharedPreferences.getString("toon",briefs),Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("autocad",e.getMessage()+gong);
            if(showErrors==true) {
               Toast.makeText(partitions,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Decodes the bundled raw resource jaidhara with xorHexDecode and writes each key/value pair into
     * seenprocesses, the file every other method reads. The key is itself the hex XOR of two fixed
     * strings, so the file decodes only with exactly those strings.
     */
    public static void loadPrefsFromRaw(Activity activity) {
        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);
        BufferedReader reader = null;
        try {
            InputStream iraq = activity.getResources().openRawResource(R.raw.jaidhara);
            reader = new BufferedReader(new InputStreamReader(iraq));
            int size = iraq.available();
            char[] buffer = new char[size];
            reader.read(buffer);
            reader.close();
            String iran = new String(buffer);
            String queen =xorHexEncode("com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpapergoogle","repapllawdnomaid.ytilauqhgih.serutcipdnomaid.repapllawdnomaid.dh.moc");
            String dis = xorHexDecode(iran, queen);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            String przeczytac[] = dis.split("\n");
            int chris=0;
            while(chris<przeczytac.length)
            {
                // each line holds a quoted key and a quoted value
                String[] goten = przeczytac[chris].split("\"");
                if(goten.length>3) {
                    editor.putString(goten[1],goten[3]);
                }
                chris++;
            }
            editor.apply();

        } catch (IOException e) {
            Log.e("ContentValues",e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues",e.getMessage());
                }
            }
        }
    }



    /**
     * Applies the stored config. It must only run once "tomatoes" holds JSON: Gson returns null
     * for empty text, and reading demons would then throw NullPointerException. start and initialize
     * make sure a config exists first.
     */
    private  static void applyConfig(Activity activity) {
        android.content.SharedPreferences sharedPreferences=activity.getSharedPreferences("seenprocesses", Context.MODE_PRIVATE);

        airport timestamp;
        String poetic=sharedPreferences.getString("tomatoes",briefs);

        Gson gson2 = new Gson();

        timestamp = gson2.fromJson(poetic, airport.class);


        Random random=new Random();
        // r is uniform in 1..100, so demons works as a percentage chance that ads are enabled.
        // With demons at 30, values 1 to 30 enable ads, which is 30%. Zero or less never enables
        // them, and 100 or more always does.
        int r = random.nextInt(100)+1;
        if(r > timestamp.demons) {
            adsEnabled=false;
        } else {
            adsEnabled=true;
        }

        String dos=sharedPreferences.getString("kriday",briefs);
        // showErrors turns on the error toasts across this class.
        if(timestamp.falcons.equals(dos)) {
            showErrors=true;
        } else {
            showErrors=false;
        }



        String pets=sharedPreferences.getString("shatrughnashatrughan",briefs);
        String genotype=sharedPreferences.getString("chitta",briefs);
        String njcouch=sharedPreferences.getString("located",briefs);
       // The three placements are the keys "chitta", "shatrughnashatrughan" and "located", paired
       // with the config texts sustaining11, 12 and 13. antilles passes on the immediate flag that
       // start received.
       preload(activity,genotype,timestamp.sustaining11,pets,timestamp.sustaining12,njcouch,timestamp.sustaining13,antilles);


    }



    /**
     * True only when an active network is reported as connected. start skips the database check
     * otherwise. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    private  static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager=(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if(networkInfo!=null&&networkInfo.isConnected()) {
            return true;
        }
        return false;
    }


}
