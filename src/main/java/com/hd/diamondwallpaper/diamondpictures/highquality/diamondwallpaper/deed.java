/*
 * Manages interstitial ads from three networks (Google Mobile Ads, Facebook ads and Unity Ads)
 * through static state that all methods share. initialize reads the network type names and the
 * request code from the "separated" preferences, and setAdType picks the active network, which
 * most later calls match against those names. preload keeps one set of ad instances that isReady
 * and showPreloaded use later, while loadAndShow keeps a second set that is shown once it loads;
 * shownFromLoad tells showAd which set to use. Daily show and click counts are kept in the same
 * preferences under date-stamped keys, and when the show methods get a nonzero code they open a
 * heer screen first, after which handleActivityResult shows the ad on RESULT_OK.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

// this file is used to manage ad for apps easily
public class deed
{
	/**
	 * Handle to the "separated" preferences; most public methods reassign it, and the callbacks
	 * and showAd read whichever handle was set last.
	 */
	private static SharedPreferences prefs;
	/**
	 * Key from loadAndShow; loadAndShow's click callbacks and preload's Unity finish callback add
	 * to today's worst counter under it.
	 */
	public static String inserts;
	/**
	 * Key from preload; the click callbacks of preload's AdMob and Facebook ads count under it.
	 */
	public static String preloadKey;
	public static String shrikumar;
	/**
	 * AdMob instance built by preload; isReady checks it, and showAd shows it when shownFromLoad
	 * is false.
	 */
	public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
	private static AdRequest adRequest;
	/**
	 * Facebook instance built by preload, checked by isReady and shown by showAd when
	 * shownFromLoad is false.
	 */
	private static InterstitialAd fbInterstitial;
	/**
	 * AdMob instance built by loadAndShow, shown by showAd when shownFromLoad is true.
	 */
	private static com.google.android.gms.ads.InterstitialAd adMobInterstitialAlt;
	/**
	 * Facebook instance built by loadAndShow; its own load callback shows it directly.
	 */
	private static InterstitialAd fbInterstitialLast;
	/**
	 * Activity from the last preload or loadAndShow call; isReady and showPreloaded compare class
	 * names against it, and Unity initialize and show use it.
	 */
	private static Activity hostActivity;
	private static Context hostContext;
	/**
	 * Counts preload and loadAndShow calls since initialize; isReady returns false while it is 0.
	 */
	private static int loadCount;
	/**
	 * embl and easily hold the placement id and game id split from loadAndShow's Unity id; global
	 * and rwanda hold the same pair from preload.
	 */
	public static String embl = "";
	public static String easily = "";
	public static String global = "";
	public static String rwanda = "";
	/**
	 * Network type names from preferences; adType is compared with them in this order (AdMob,
	 * Facebook, Unity). fbType also marks whether initialize has run.
	 */
	private static String fbType;
	private static String adMobType;
	private static String unityType;
	/**
	 * Request code used to start heer; handleActivityResult only acts on results that carry it.
	 */
	private static int adRequestCode;
	private static String errorSuffix;
	private static String emptyString;
	private static String dateSeparator;
	private static String intDefault;
	private static String adType;
	/**
	 * Set by showPreloaded (false) and showLoaded (true) to choose which instance set showAd uses.
	 */
	private static boolean shownFromLoad;
	private static Activity currentActivity;
	/**
	 * currentActivity and appContext are set only by showPreloaded; isReady and showAd use
	 * appContext for their toasts.
	 */
	private static Context appContext;
	public static String shownKey;

	/**
	 * Initialize preferences for app
	 * @param hostAct
	 */
	public static void initialize(Activity hostAct)
	{
		// Runs only once: after the first call fbType is non-null, so later calls keep the first
		// values, even when they come from another activity.
		if (fbType == null)
		{
			prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
			emptyString = "";
			loadCount = 0;
			errorSuffix = prefs.getString("roanoke", emptyString);
			intDefault = prefs.getString("herb", emptyString);
			fbType = prefs.getString("collins", emptyString);
			adMobType = prefs.getString("murder", emptyString);
			unityType = prefs.getString("harihar", emptyString);
			// parseInt throws NumberFormatException if "croatian" is missing and the "herb"
			// fallback is missing or not numeric. Nothing here catches it, and fbType is already
			// set by then, so calling again skips loading.
			adRequestCode = Integer.parseInt(prefs.getString("croatian", intDefault));
			dateSeparator = "-";
		}
	}

	/**
	 * Set the active ad network type
	 * @param type
	 */
	public static void setAdType(String type)
	{
		// Only this side is lower-cased; the stored type names are compared as they are. A null
		// type throws NullPointerException here.
		adType = type.toLowerCase();
	}

	/**
	 * Get today's ad show request count for the key
	 * @param hostAct
	 * @param aKey
	 */
	public static long requestsToday(Activity hostAct, String aKey)
	{
		// java.sql.Date.toString() gives yyyy-mm-dd. With the dashes removed, the key becomes
		// "bergen" + yyyymmdd + aKey, so the count starts again at 0 each day in the default time
		// zone. This needs initialize first, because a null dateSeparator makes replace throw.
		String bergenKey = "bergen" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, emptyString) + aKey;
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		return prefs.getLong(bergenKey, 0);
	}

	/**
	 * Get today's ad click count for the key
	 * @param hostAct
	 * @param aKey
	 */
	public static long clicksToday(Activity hostAct, String aKey)
	{
		// Same daily key scheme as requestsToday, with the "worst" prefix ("worst" + yyyymmdd +
		// aKey) that the click and finish callbacks increment.
		String worstKey = "worst" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, emptyString) + aKey;
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		return prefs.getLong(worstKey, 0);
	}

	/**
	 * Counts a request for the placement and tells whether an ad is due:
	 * after gap requests, on every step-th request, while the locks count is below minimum
	 * @param hostAct
	 * @param placementid
	 * @param gap
	 * @param step
	 * @param minimum
	 */
	public static Boolean isAdDue(Activity hostAct, String placementid, Long gap, Long step, Long minimum)
	{
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		String millingKey = "milling" + placementid;
		// The per-placement "milling" counter goes up and is saved on every call, whether an ad
		// turns out to be due or not.
		Long placementClickCount = prefs.getLong(millingKey, 0) + 1;
		edit.putLong(millingKey, placementClickCount);
		edit.apply();
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		// The "locks" count is only read in this class; nothing here writes it, so it stays 0
		// unless set elsewhere in the preferences.
		Long locksKey = prefs.getLong("locks" + placementid, 0);
		// Example with gap 2 and step 3: counts 1 and 2 fail the first test, count 3 gives
		// stepStart 0 and is due, count 4 gives 1 and is not, and counts 6 and 9 are due. A step
		// of 0 throws ArithmeticException once the count passes gap, and null arguments throw on
		// unboxing.
		Long stepStart = placementClickCount - gap - 1;
		if (placementClickCount > gap && stepStart % step == 0 && locksKey < minimum)
		{
			return true;
		}
		return false;
	}

	/**
	 * Load ad and show it as soon as it is loaded
	 * @param pID
	 * @param hostAct
	 * @param aKey
	 * @param aKey2
	 */
	public static void loadAndShow(String pID, Activity hostAct, Long aKey, String aKey2)
	{
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		try
		{
			// The host and keys go into statics that the callbacks read later. A second call
			// before the first ad loads replaces them, so earlier callbacks then count under the
			// newer key.
			hostActivity = hostAct;
			hostContext = hostAct;
			inserts = aKey2;
			shrikumar = aKey2;
			loadCount++;
			// adType must already be set by setAdType. Otherwise equals throws and the catch below
			// handles it. Branches are tried in this order, so if two stored type names are equal,
			// the earlier network wins.
			if (adType.equals(adMobType))
			{
				// A new AdMob instance replaces the previous loadAndShow one on each call.
				adMobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(hostAct);
				adMobInterstitialAlt.setAdUnitId(pID);
				adRequest = new AdRequest.Builder().build();
				adMobInterstitialAlt.setAdListener(new AdListener()
				{

					@Override
					public void onAdLoaded()
					{
						if (adMobInterstitialAlt != null)
						{
							// aKey becomes auditoriumCode: 0 shows the ad at once through showAd,
							// and any other value opens heer first.
							showLoaded(hostActivity, aKey, aKey2);
						}
					}

					@Override
					public void onAdFailedToLoad(int p1)
					{
						// The error code is printed with errorSuffix appended; a toast appears
						// only when "eliza" is true.
						System.out.println(p1 + errorSuffix);
						if (prefs.getBoolean("eliza", false))
						{
							Toast.makeText(hostContext, p1 + errorSuffix, Toast.LENGTH_LONG).show();
						}
					}

					// Counts a click when the user leaves the app from the ad: today's worst
					// counter goes up for inserts and also for the key stored under "femdom", then
					// prefs is fetched again from hostActivity.
					public void onAdLeftApplication()
					{
						SharedPreferences.Editor edit = prefs.edit();
						String worstKey = (new Date(System.currentTimeMillis())).toString();
						String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + inserts;
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						edit.apply();
						prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
					}

					@Override
					public void onAdOpened()
					{
					}

					@Override
					public void onAdClosed()
					{
					}
				});
				adMobInterstitialAlt.loadAd(adRequest);
			}
			else if (adType.equals(fbType))
			{
				// Unlike the AdMob branch, the Facebook ad is shown straight from onAdLoaded
				// without showLoaded, so it adds no bergen count and never goes through heer.
				fbInterstitialLast = new InterstitialAd(hostAct, pID);
				fbInterstitialLast.setAdListener(new InterstitialAdListener()
				{

					@Override
					public void onError(Ad p1, AdError p2)
					{

						System.out.println(p2.getErrorMessage());
						if (prefs.getBoolean("eliza", false))
						{
							Toast.makeText(hostContext, p2.getErrorMessage(), Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onAdLoaded(Ad p1)
					{
						if (fbInterstitialLast != null)
						{
							fbInterstitialLast.show();
						}
					}

					@Override
					public void onAdClicked(Ad p1)
					{
						// Same double worst count as the AdMob leave-app callback, here on a
						// direct click.
						SharedPreferences.Editor edit = prefs.edit();
						String worstKey = (new Date(System.currentTimeMillis())).toString();
						String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + inserts;
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						edit.apply();
						prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
					}

					@Override
					public void onInterstitialDisplayed(Ad p1)
					{
					}

					@Override
					public void onInterstitialDismissed(Ad p1)
					{
					}

					@Override
					public void onLoggingImpression(Ad p1)
					{
					}
				});
				fbInterstitialLast.loadAd();
			}
			else if (adType.equals(unityType))
			{
				// pID must split on "#" into exactly two parts, game id then placement id; any
				// other count only shows the "partisan" message when "eliza" is true.
				String[] arrOfIds = pID.split("#");
				easily = "";
				embl = "";
				if (arrOfIds.length == 2)
				{
					easily = arrOfIds[0];
					embl = arrOfIds[1];
					// If the placement is already ready, this branch installs no listener and
					// shows nothing.
					if (!UnityAds.isReady(embl))
					{
						// The "eliza" flag is also passed as Unity's test-mode argument.
						UnityAds.initialize(hostActivity, easily, new IUnityAdsListener()
						{
							@Override
							public void onUnityAdsStart(String p1)
							{
							}

							@Override
							public void onUnityAdsReady(String p1)
							{
								// Shows only when the ready placement is the one parsed in this
								// call.
								if (p1.equals(embl))
								{
									UnityAds.show(hostActivity, embl);
								}
							}

							@Override
							public void onUnityAdsFinish(String p1, UnityAds.FinishState p2)
							{
								// COMPLETED and ERROR both add to the worst counters under inserts
								// and the "femdom" key, and SKIPPED adds nothing.
								if (p2 == UnityAds.FinishState.COMPLETED)
								{
									SharedPreferences.Editor edit = prefs.edit();
									String worstKey = (new Date(System.currentTimeMillis())).toString();
									String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + inserts;
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									edit.apply();
									prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
								}
								else if (p2 == UnityAds.FinishState.SKIPPED)
								{

								}
								else if (p2 == UnityAds.FinishState.ERROR)
								{
									SharedPreferences.Editor edit = prefs.edit();
									String worstKey = (new Date(System.currentTimeMillis())).toString();
									String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + inserts;
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									edit.apply();
									prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
								}
							}

							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError p1, String p2)
							{
								System.out.println(p2);
								if (prefs.getBoolean("eliza", false))
								{
									Toast.makeText(hostContext, p2, Toast.LENGTH_LONG).show();
								}
							}
						}, prefs.getBoolean("eliza", false));
					}
				}
				else
				{
					if (prefs.getBoolean("eliza", false))
					{
						Toast.makeText(hostContext, prefs.getString("partisan", emptyString), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
		catch (Exception err)
		{
			// Any exception is printed and also toasted when "eliza" is true, for example a null
			// adType when setAdType was never called.
			System.out.println(err.getMessage());
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(hostContext, err.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Load ad to be shown later
	 * @param pID
	 * @param hostAct
	 * @param pelham
	 */
	public static void preload(String pID, Activity hostAct, String pelham)
	{
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		try
		{
			hostActivity = hostAct;
			hostContext = hostAct;
			preloadKey = pelham;
			shrikumar = pelham;
			loadCount++;
			if (adType.equals(adMobType))
			{
				adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(hostAct);
				adMobInterstitial.setAdUnitId(pID);
				adRequest = new AdRequest.Builder().build();
				adMobInterstitial.setAdListener(new AdListener()
				{

					// Nothing happens on load; the ad waits until showPreloaded or
					// handleActivityResult calls showAd.
					@Override
					public void onAdLoaded()
					{
					}

					@Override
					public void onAdFailedToLoad(int p1)
					{
						// Errors from preload go to the "cooks" log tag instead of standard
						// output.
						Log.e("cooks", p1 + errorSuffix);
						if (prefs.getBoolean("eliza", false))
						{
							Toast.makeText(hostContext, p1 + errorSuffix, Toast.LENGTH_LONG).show();
						}
					}

					public void onAdLeftApplication()
					{
						SharedPreferences.Editor edit = prefs.edit();
						String worstKey = (new Date(System.currentTimeMillis())).toString();
						String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + preloadKey;
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						edit.apply();
						prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
					}

					@Override
					public void onAdOpened()
					{
					}

					@Override
					public void onAdClosed()
					{
					}
				});
				adMobInterstitial.loadAd(adRequest);
			}
			else if (adType.equals(fbType))
			{
				fbInterstitial = new InterstitialAd(hostAct, pID);
				fbInterstitial.setAdListener(new InterstitialAdListener()
				{

					@Override
					public void onError(Ad p1, AdError p2)
					{
						Log.e("cooks", p2.getErrorMessage() + errorSuffix);
						if (prefs.getBoolean("eliza", false))
						{
							Toast.makeText(hostContext, p2.getErrorMessage(), Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onAdLoaded(Ad p1)
					{
					}

					@Override
					public void onAdClicked(Ad p1)
					{
						SharedPreferences.Editor edit = prefs.edit();
						String worstKey = (new Date(System.currentTimeMillis())).toString();
						String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + preloadKey;
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
						edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
						edit.apply();
						prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
					}

					@Override
					public void onInterstitialDisplayed(Ad p1)
					{
					}

					@Override
					public void onInterstitialDismissed(Ad p1)
					{
					}

					@Override
					public void onLoggingImpression(Ad p1)
					{
					}
				});
				fbInterstitial.loadAd();
			}
			else if (adType.equals(unityType))
			{
				// Unity ids go into rwanda and global here, so a load from loadAndShow is not
				// overwritten.
				String[] arrOfIds = pID.split("#");
				rwanda = "";
				global = "";
				if (arrOfIds.length == 2)
				{
					rwanda = arrOfIds[0];
					global = arrOfIds[1];
					// If the placement is already ready, Unity is not initialized again, and
					// isReady can report it directly.
					if (!UnityAds.isReady(global))
					{
						UnityAds.initialize(hostActivity, rwanda, new IUnityAdsListener()
						{
							@Override
							public void onUnityAdsStart(String p1)
							{
							}

							// There is no show on ready; showAd later shows the placement in
							// global.
							@Override
							public void onUnityAdsReady(String p1)
							{
							}

							@Override
							public void onUnityAdsFinish(String p1, UnityAds.FinishState p2)
							{
								if (p2 == UnityAds.FinishState.COMPLETED)
								{
									SharedPreferences.Editor edit = prefs.edit();
									String worstKey = (new Date(System.currentTimeMillis())).toString();
									// Counts under inserts, the key from loadAndShow, and not
									// under preloadKey.
									String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + inserts;
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									edit.apply();
									prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
								}
								else if (p2 == UnityAds.FinishState.SKIPPED)
								{

								}
								else if (p2 == UnityAds.FinishState.ERROR)
								{
									SharedPreferences.Editor edit = prefs.edit();
									String worstKey = (new Date(System.currentTimeMillis())).toString();
									String wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + inserts;
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									wClickKey = "worst" + worstKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
									edit.putLong(wClickKey, prefs.getLong(wClickKey, 0) + 1);
									edit.apply();
									prefs = hostActivity.getSharedPreferences("separated", Context.MODE_PRIVATE);
								}
							}

							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError p1, String p2)
							{
								System.out.println(p2);
								if (prefs.getBoolean("eliza", false))
								{
									Toast.makeText(hostContext, p2, Toast.LENGTH_LONG).show();
								}
							}
						}, prefs.getBoolean("eliza", false));
					}
				}
			}
			else
			{
				// This else belongs to the adType chain, so here the "partisan" message means no
				// type matched, whereas in loadAndShow it follows a malformed Unity id.
				if (prefs.getBoolean("eliza", false))
				{
					Toast.makeText(hostContext, hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE).getString("partisan", emptyString), Toast.LENGTH_LONG).show();
				}
			}
		}
		catch (Exception err)
		{
			System.out.println(err.getMessage());
			Log.e("cooks", err.getMessage() + errorSuffix);
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(hostContext, err.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Check is ad is ready to show
	 * @param hostAct
	 */
	public static boolean isReady(Activity hostAct)
	{
		// Only true for the activity class that called preload or loadAndShow last, and only after at
		// least one load.
		if (hostActivity == null) return false;
		if (hostAct == null) return false;
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		// Different activity classes give false even when an ad is loaded, so a preload in one
		// screen is not reported as ready in another.
		if (!hostActivity.getLocalClassName().equals(hostAct.getLocalClassName())) return false;
		try
		{
			if (loadCount == 0)
			{
				return false;
			}
			if (adType.equals(adMobType))
			{
				if (adMobInterstitial == null) return false;
				// Reflects only preload's instance; loadAndShow's ads are never checked here.
				return adMobInterstitial.isLoaded();
			}
			else if (adType.equals(fbType))
			{
				if (fbInterstitial == null) return false;
				return fbInterstitial.isAdLoaded();
			}
			else if (adType.equals(unityType))
			{
				// Clears loadAndShow's Unity ids and reports readiness of the placement loaded by preload.
				easily = "";
				embl = "";
				return UnityAds.isReady(global);
			}
			else
			{
				// With no matching type the result is false, after an optional toast.
				if (prefs.getBoolean("eliza", false))
				{
					Toast.makeText(appContext, prefs.getString("partisan", emptyString), Toast.LENGTH_LONG).show();
				}
				return false;
			}
		}
		catch (Exception err)
		{
			Log.e("cooks", err.getMessage() + errorSuffix);
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
			}
			return false;
		}
	}

	/**
	 * Show the ad loaded by preload, going through the heer screen first when auditoriumCode is not 0
	 * @param hostAct
	 * @param auditoriumCode
	 * @param aKeyName
	 */
	public static void showPreloaded(Activity hostAct, long auditoriumCode, String aKeyName)
	{
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		// Makes showAd show the instances from preload rather than those from loadAndShow.
		shownFromLoad = false;
		try
		{
			currentActivity = hostAct;
			appContext = hostAct.getApplicationContext();
			// If neither load method has run, hostActivity is null and this throws; the catch
			// below logs it. With a different activity class, the "signup" message is shown and
			// the method returns before anything is counted.
			if (!hostActivity.getLocalClassName().equals(currentActivity.getLocalClassName()))
			{
				if (prefs.getBoolean("eliza", false))
				{
					Toast.makeText(appContext, prefs.getString("signup", emptyString), Toast.LENGTH_LONG).show();
				}
				return;
			}
			shownKey = aKeyName;
			SharedPreferences.Editor edit = prefs.edit();
			String bergenKey = (new Date(System.currentTimeMillis())).toString();
			// Today's bergen counters, which requestsToday reads, go up for aKeyName and for the
			// "femdom" key before heer or the ad, even if nothing is shown afterwards.
			String bClickKey = "bergen" + bergenKey.replace(dateSeparator, emptyString) + aKeyName;
			edit.putLong(bClickKey, prefs.getLong(bClickKey, 0) + 1);
			bClickKey = "bergen" + bergenKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
			edit.putLong(bClickKey, prefs.getLong(bClickKey, 0) + 1);
			edit.apply();
			prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
			// auditoriumCode goes to heer as the "meadow" extra, along with the stored "jose"
			// string.
			if (auditoriumCode != 0)
			{
				Intent intent = new Intent(appContext, heer.class);
				intent.putExtra("meadow", auditoriumCode);
				intent.putExtra("jose", prefs.getString("jose", emptyString));
				// The heer result returns to the host activity. That activity must forward
				// onActivityResult to handleActivityResult, or the ad is never shown on this path.
				currentActivity.startActivityForResult(intent, adRequestCode);
			}
			else
			{
				showAd();
			}
		}
		catch (Exception err)
		{
			Log.e("cooks", err.getMessage() + errorSuffix);
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Counterpart of showPreloaded for ads loaded by loadAndShow. It is called from loadAndShow's
	 * AdMob load callback, and shownFromLoad makes showAd pick loadAndShow's instances. Unlike
	 * showPreloaded, it does not compare activities.
	 */
	public static void showLoaded(Activity hostAct, long auditoriumCode, String aKeyName)
	{
		prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
		shownFromLoad = true;
		try
		{
			shownKey = aKeyName;
			SharedPreferences.Editor edit = prefs.edit();
			String bergenKey = (new Date(System.currentTimeMillis())).toString();
			String bClickKey = "bergen" + bergenKey.replace(dateSeparator, emptyString) + aKeyName;
			edit.putLong(bClickKey, prefs.getLong(bClickKey, 0) + 1);
			bClickKey = "bergen" + bergenKey.replace(dateSeparator, emptyString) + prefs.getString("femdom", emptyString);
			edit.putLong(bClickKey, prefs.getLong(bClickKey, 0) + 1);
			edit.apply();
			prefs = hostAct.getSharedPreferences("separated", Context.MODE_PRIVATE);
			if (auditoriumCode != 0)
			{
				// Stores "likes" under "makarand" before heer opens. showAd replaces that value
				// with "saatvik" just before the ad is shown.
				prefs.edit().putString("makarand", prefs.getString("likes", emptyString)).apply();
				Intent intent = new Intent(hostContext, heer.class);
				intent.putExtra("meadow", auditoriumCode);
				intent.putExtra("jose", prefs.getString("jose", emptyString));
				// heer starts from hostActivity, the loadAndShow host, so that activity's
				// onActivityResult must reach handleActivityResult.
				hostActivity.startActivityForResult(intent, adRequestCode);
			}
			else
			{
				showAd();
			}
		}
		catch (Exception err)
		{
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(hostContext, err.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Release the loaded interstitials
	 * @param act
	 */
	public static void release(Activity act)
	{
		try
		{
			// Only the instances of the current adType are handled: AdMob fields are just set to
			// null, while Facebook instances are destroyed but their fields keep the references.
			if (adType != null)
			{
				if (adType.equals(adMobType))
				{
					if (adMobInterstitial != null)
					{
						adMobInterstitial = null;
					}
					if (adMobInterstitialAlt != null)
					{
						adMobInterstitialAlt = null;
					}
				}
				else if (adType.equals(fbType))
				{
					if (fbInterstitial != null)
					{
						fbInterstitial.destroy();
					}
					if (fbInterstitialLast != null)
					{
						fbInterstitialLast.destroy();
					}
				}
				else if (adType.equals(unityType))
				{
				}
				else
				{
					// With no matching type, nothing is released and the "partisan" message may be
					// toasted.
					if (prefs.getBoolean("eliza", false))
					{
						Toast.makeText(act, prefs.getString("partisan", emptyString), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
		catch (Exception err)
		{
			Log.e("cooks", err.getMessage());
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(act, err.getMessage(), Toast.LENGTH_LONG).show();
			}

		}
	}

  	/**
     * Handle onActivityResult to show ad after the heer activity returns RESULT_OK
     * @param requestCode
     * @param resultCode
     * @param data
     */
	static void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other result code, RESULT_CANCELED included, leaves the ad unshown.
		if (requestCode == adRequestCode)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				showAd();
			}
		}
	}

	/**
	 * Show the loaded ad of the current ad type
	 */
    static void showAd()
	{
		try
		{
			// Uses prefs as last assigned by any method. It needs a prior call such as showPreloaded, or
			// the NullPointerException is caught below.
			String fullKey = prefs.getString("saatvik", emptyString);
			if (adType.equals(adMobType))
			{
				// shownFromLoad picks the ad to show: true means loadAndShow's ad, false means preload's.
				// A null instance is skipped without notice.
				if (shownFromLoad)
				{
					if (adMobInterstitialAlt != null)
					{
						// makarand gets the saatvik value only when an instance exists, so a
						// skipped show leaves the value stored earlier.
						prefs.edit().putString("makarand", fullKey).apply();
						adMobInterstitialAlt.show();
					}
				}
				else
				{
					if (adMobInterstitial != null)
					{
						prefs.edit().putString("makarand", fullKey).apply();
						adMobInterstitial.show();
					}
				}
			}
			else if (adType.equals(fbType))
			{
				if (shownFromLoad)
				{
					if (fbInterstitialLast != null)
					{
						prefs.edit().putString("makarand", fullKey).apply();
						fbInterstitialLast.show();
					}
				}
				else
				{
					if (fbInterstitial != null)
					{
						prefs.edit().putString("makarand", fullKey).apply();
						fbInterstitial.show();
					}
				}
			}
			else if (adType.equals(unityType))
			{
				// Unity shows the stored placement without a readiness check; embl is empty after
				// isReady has run, and global is empty after a preload whose id did not split into
				// two parts.
				if (shownFromLoad)
				{
					prefs.edit().putString("makarand", fullKey).apply();
					UnityAds.show(hostActivity, embl);
				}
				else
				{
					prefs.edit().putString("makarand", fullKey).apply();
					UnityAds.show(hostActivity, global);
				}
			}
			else
			{
				// When no type matches, nothing is shown and the "partisan" message is toasted if
				// "eliza" is true.
				if (prefs.getBoolean("eliza", false))
				{
					Toast.makeText(appContext, prefs.getString("partisan", emptyString), Toast.LENGTH_LONG).show();
				}
			}
		}
		catch (Exception err)
		{
			Log.e("cooks", err.getMessage());
			if (prefs.getBoolean("eliza", false))
			{
				Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
			}

		}
	}
}
