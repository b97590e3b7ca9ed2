/*
 * Screen with a primary button, a secondary button, a close button and a rating bar that starts
 * hidden. onCreate loads many texts, keys and counters from the "separated" preferences. It then
 * decides whether to show the rating prompt, shows a deed ad under reloadKey and preloads another
 * under sleepKey when their gates pass. The primary button opens this app's store link, a stored
 * link or the interfaces screen. The secondary button shows the preloaded ad or closes the screen.
 * From the second resume on, onResume reads the shared "makarand" marker, which this and other
 * screens write, to decide whether to stay open, and then resets it to originalTag.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class mandates extends Activity {
	
	Button primaryButton;
	Button secondaryButton;
	/**
	 * Value "makarand" is reset to on create, on destroy and after each later resume; finding it
	 * on resume keeps the screen open.
	 */
	String originalTag;
	/**
	 * deed key for the ad shown in onCreate; when "makarand" equals secondaryTag, a deed.shownKey
	 * equal to this keeps the screen open on resume.
	 */
	String reloadKey;
	/**
	 * deed key for the preloaded ad that the secondary button and onResume handle.
	 */
	String sleepKey;
	/**
	 * Read from "likes", the same value heer copies into "makarand", so a resume after heer keeps
	 * this screen open.
	 */
	String homeTag;
	String marketPrefix;
	SharedPreferences prefs;
	String  secondaryTag;
	/**
	 * Written into "makarand" just before the primary button launches the stored link.
	 */
	String adwaita;
	/**
	 * deed key whose zero request count today is required for the rating prompt and the
	 * store-opening branch.
	 */
	String programKey;
	/**
	 * Compared with the lower-cased config field prachur, but only on even counter sums.
	 */
	String varsityMarker;
	/**
	 * Compared with the lower-cased prachur; a match launches the stored link on any counter sum.
	 */
	String initiatedMarker;
	String emptyString;
	String targetPackage;
	String cestText;
	String insiderText;
	String vivianText;
	String bruneiText;
	String gibsonText;
	String toniText;
	String elementalText;
	String webPrefix;
	String diecastPrefix;
	String requiredMansion;
	String abuseText;
	/**
	 * Fallback text for "lines" before it is parsed into intentFlags.
	 */
	String technicsDefault;
	SharedPreferences.Editor editor;
	dominance emptyConfig;
	/**
	 * Added to the stored-link intent; parseInt throws NumberFormatException on a non-numeric
	 * value, which aborts onCreate.
	 */
	int intentFlags;
	/**
	 * Counters are snapshots taken in onCreate; only shownCount and usabilityCount change
	 * afterwards, alongside their stored copies.
	 */
	long manyuCount;
	long readyCount;
	long classyCount;
	long authorizeCount;
	long passiveCount;
	long shownCount;
	long usabilityCount;
	/**
	 * Reset in onCreate, so the onResume that follows creation counts 1 and skips the
	 * stay-or-close check.
	 */
	long resumeCount;
    private InterstitialAd interstitialAd;

	  
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    resumeCount = 0;
	    emptyConfig = new dominance();
	  	  
		  prefs = getSharedPreferences("separated", MODE_PRIVATE);
		  originalTag = prefs.getString("lynn","");
		  reloadKey = prefs.getString("alagappan", "");
		  sleepKey = prefs.getString("desired", "");
		  homeTag = prefs.getString("likes", "");
		  secondaryTag = prefs.getString("saatvik", "");
		  adwaita = prefs.getString("brought", "");
		  programKey = prefs.getString("femdom", "");	  
		  varsityMarker = prefs.getString("kids", "");
		  initiatedMarker = prefs.getString("chandelier", "");
		  targetPackage = prefs.getString("cutie", "");
		  emptyString = "";
		  cestText = prefs.getString("roanoke", "");
		  insiderText = prefs.getString("newsgroup", "");
		  vivianText = prefs.getString("ecard", "");
		  bruneiText = prefs.getString("laalamani", "");
		  gibsonText = prefs.getString("noel", "");
		  toniText = prefs.getString("magician", "");
		  elementalText = prefs.getString("rising", "");
		  marketPrefix = prefs.getString("trina", "");
		  webPrefix = prefs.getString("zikomo", "");
		  diecastPrefix = prefs.getString("left", "");
		  abuseText = prefs.getString("drank", "");
		  technicsDefault = prefs.getString("ayog", "");
		  requiredMansion = prefs.getString("garages", "");
		  // When "lines" is absent, the "ayog" value is parsed instead.
		  intentFlags = Integer
				  		.parseInt(prefs.getString("lines", technicsDefault));
				  
		  SharedPreferences.Editor ed = getSharedPreferences("separated", MODE_PRIVATE).edit();
		  // Starts the marker at originalTag, the value every later reset also writes.
		  ed.putString("makarand", originalTag).apply();		  
				  
				  
		  
		  
		  dominance ads;
		  
		  Gson gson = new Gson();
		  ads = gson.fromJson(prefs.getString("istanbul",emptyString), 
				  dominance.class);
		  
		  
		  manyuCount = prefs.getLong("manyu",0); readyCount = prefs.getLong("ready",0); 
		  classyCount = prefs.getLong("classy",0); authorizeCount = prefs.getLong("authorizes",0);
		  passiveCount = prefs.getLong("passive",0); shownCount = prefs.getLong("shown",0);
		  usabilityCount = prefs.getLong("usability",0);
		  
		  setContentView(R.layout.driving);
		      
			primaryButton = (Button) findViewById(R.id.mohnish);
			primaryButton.setText(prefs.getString("profiles",""));
			
			secondaryButton = (Button) findViewById(R.id.army);
			secondaryButton.setText(prefs.getString("critic",""));			
			
			primaryButton.setOnClickListener(new PrimaryClickListener(this));
		  	secondaryButton.setOnClickListener(new SecondaryClickListener(this));	  	

			Button closeButton = (Button) findViewById(R.id.limb);
			RatingBar rb = (RatingBar) findViewById(R.id.exports);
			// Hidden unless the rating-prompt branch below makes it visible.
			rb.setVisibility(View.GONE);
			
			closeButton.setOnClickListener(new CloseListener(this));

 					       
			  if(ads.sukantsukanta31==null) ads.sukantsukanta31="";
		  // Must run before the deed counters in the gate below.
		  deed.initialize(this);   
		  
		  paddy stdPost = new paddy(ads.sukantsukanta31);
		  
		  // All conditions must hold: deed request and click counts under reloadKey below the
		  // sukantsukanta31 limits, stored "shown" under 1, "diving" set, and isAdDue true.
		  boolean isAdAllowed = (deed.requestsToday(this, reloadKey) < stdPost.showLimit
				  				&& deed.clicksToday(this, reloadKey) < stdPost.clickLimit 
				  				&& prefs.getLong("shown",0) < 1
				  				&& prefs.getBoolean("diving", false)				  				
				  				&& deed.isAdDue(this, reloadKey, stdPost.gap, stdPost.step, stdPost.cap));
		   		  
		  // The rating prompt needs no programKey requests today, a failed first gate, shown under
		  // 1 and usability under 5. For example, usability 4 passes, and the increment below can
		  // raise it to 5, which blocks later prompts.
		  if(deed.requestsToday(this, mandates.this.programKey) == 0 && !isAdAllowed
				  &&
				  shownCount < 1 && usabilityCount < 5)
		  {
		      ((TextView) findViewById(R.id.hughes)).setText(prefs.getString("numbered",""));
		      rb.setVisibility(View.VISIBLE);
			  
			  Gson gson2 = new Gson();
			  ads = gson2.fromJson(prefs.getString("istanbul",emptyString), 
					  dominance.class);	  			  
				    	
			  if(ads.sukantsukanta32==null) ads.sukantsukanta32="";
		      new paddy(ads.sukantsukanta32);
		      		      			      
		      // && binds tighter than ||, so this is the whole first group OR the counter pair.
		      // For example, classy 10 plus authorize 6 gives 16 > 15, and manyu 1 plus ready 1
		      // gives 2 > 1, so the condition holds.
		      if(	 ( (!prefs.getBoolean("diving", false) || deed.requestsToday(this, mandates.this.programKey) == 0)
		    		  && ((manyuCount+readyCount)>ads.hide) 
		    		  && ads.mansion.equals(requiredMansion) )
		    		  
		    		  || classyCount+authorizeCount > 15 && manyuCount+readyCount > 1 
		    		  )
		      {
		    	  ((Button) findViewById(R.id.army)).setVisibility(View.GONE);
		    	  RelativeLayout.LayoutParams pam1 =
		    	  (RelativeLayout.LayoutParams) primaryButton.getLayoutParams();
		    	  
		    	  // A rule value of 0 removes the right alignment so the primary button can be
		    	  // centred instead.
		    	  pam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
		    	  pam1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		    	  primaryButton.setLayoutParams(pam1);
		      	
			      editor = prefs.edit();  				    			
				  // The stored and local counts rise together, so PrimaryClickListener's
				  // usabilityCount < 5 check sees the new value.
				  editor.putLong("usability", prefs.getLong("usability",0)+1 );
				  editor.apply();
				  prefs = getSharedPreferences("separated", MODE_PRIVATE);	      		      	      	
	    	 	 usabilityCount++;	      	
		      }		      
		  }
		  else
		  {
			  ((TextView) findViewById(R.id.hughes)).setText(prefs.getString("belief",""));	  
		  }
	      
		  ((TextView) findViewById(R.id.cordless)).setText(prefs.getString("structured",""));
		  ((TextView) findViewById(R.id.alicante)).setText(prefs.getString("starting",""));
		  
		  
		  // Shown only after the layout and texts are set.
		  if(isAdAllowed)
		  {
		      deed.setAdType(stdPost.type);
		      deed.loadAndShow(stdPost.unitId, this, stdPost.delay, reloadKey);
		  }
		  
		  
		  if(ads.sukantsukanta32==null) ads.sukantsukanta32="";
		  		  
		  
		  // The sukantsukanta32 entry drives the preload below and the later sleepKey checks.
		  paddy stdPost2 = new paddy(ads.sukantsukanta32);
		  
		  // Unlike the first gate, this one does not ask deed.isAdDue.
		  boolean isAdAllowed2 = (deed.requestsToday(this, sleepKey) < stdPost2.showLimit
				  					&& deed.clicksToday(this, sleepKey) < stdPost2.clickLimit 
				  					&& prefs.getLong("shown",0) < 1
				  					&& prefs.getBoolean("diving", false));  				  				
		   		  
		  
		  if(isAdAllowed2)
		  {	      
		      deed.setAdType(stdPost2.type);
		      // Only preloads; the secondary button or onResume later handles this ad under
		      // sleepKey.
		      deed.preload(stdPost2.unitId, this, sleepKey);
		  }    
	     	  
	   }	  

	
	  @Override
	  protected void onDestroy() {
		    SharedPreferences.Editor ed = getSharedPreferences("separated", MODE_PRIVATE).edit();
		    // Leaves the marker at originalTag for any screen that reads it later.
		    ed.putString("makarand", originalTag).apply();

	      super.onDestroy();
	  }

	  
	  
	  class CloseListener
	   implements OnClickListener
	   {
		  final mandates activity;
		  
		  CloseListener(mandates a)
		  {
			  this.activity = a;
		  }
		  
		  @Override
		  public void onClick(View arg0)
		  {
			  activity.finish();			  
		  }
		  
	   }	  
	  
	  
	  /**
	   * Re-parses the config at every click, so current stored settings apply.
	   */
	  class SecondaryClickListener
	   implements OnClickListener
	   {
		  final mandates activity;
		  
		  SecondaryClickListener(mandates a)
		  {
			  this.activity = a;
		  }
		  
		  @Override
		  public void onClick(View arg0)
		  {
			    dominance ads2;
			    
			    Gson gson2 = new Gson();
				ads2 = gson2.fromJson(prefs.getString("istanbul",emptyString), 
						dominance.class);
				    	
				if(ads2.sukantsukanta32==null) ads2.sukantsukanta32="";
  		
				paddy stdPost2 = new paddy(ads2.sukantsukanta32);
			  
			  // Includes the isAdDue check. Whenever the gate fails or deed.isReady is false, the
			  // screen just closes.
			  boolean isAdAllowed2 = (deed.requestsToday(activity, mandates.this.sleepKey) < stdPost2.showLimit
					  					&& deed.clicksToday(activity, mandates.this.sleepKey) < stdPost2.clickLimit 
					  					&& mandates.this.prefs.getLong("shown",0) < 1 
					  					&& mandates.this.prefs.getBoolean("diving", false)  
					  					&& deed.isAdDue(activity, mandates.this.sleepKey, stdPost2.gap, stdPost2.step, stdPost2.cap));															
			   		  
			  if(isAdAllowed2) 
			  {	      
				  if(deed.isReady(activity))
				  {
					  // The screen stays open here; every other path closes it.
					  deed.showPreloaded(activity, stdPost2.delay, mandates.this.sleepKey);      
				  }
				  else	
				  {	    
					  activity.finish();
				  }
		      }
			  else	{	    
				  activity.finish();
			  }			  
		  }
		  
	   }	    
	  
	  
	  
	  /**
	   * Chooses one of three actions in order: the store link, the stored link, or the interfaces
	   * screen.
	   */
	  class PrimaryClickListener
	   implements OnClickListener
	   {
		  final mandates activity;
		  
		  PrimaryClickListener(mandates a)
		  {
			  this.activity = a;
		  }
		  
		  /**
		   * Field initializer runs when onCreate constructs the listener, so prachur reflects the
		   * config at that moment.
		   */
		  dominance ads = new Gson().fromJson(prefs.getString("istanbul",emptyString), 
				  dominance.class);		
		  
		  @Override
		  public void onClick(View arg0)
		  {				

			  // Same counters as the rating-prompt check, but without the ad-gate condition.
			  boolean shouldOpenGplay = (deed.requestsToday(activity, programKey) == 0
				  		&& shownCount < 1 && usabilityCount < 5);				  
			  
			  if(shouldOpenGplay) 
			  {				  
				  try {
				      // If openStoreLink throws, the "shown" increment below is skipped.
				      openStoreLink(activity, activity.getPackageName());
					    
					      editor = activity.prefs.edit();  				    			
						  // Once "shown" reaches 1, every gate that requires shown < 1, and the
						  // rating prompt, fail from then on.
						  editor.putLong("shown",activity.prefs.getLong("shown", 0)+1);
						  editor.apply();
						  prefs = getSharedPreferences("separated", MODE_PRIVATE);
						  			  		
				      shownCount++;				      
			      } catch (ActivityNotFoundException e2) {
					      activity.finish();
			      }
			  }
			  else if (( (manyuCount+readyCount) % 2 == 0 && 
					  ads.prachur.toLowerCase().equals(varsityMarker)
					  ) || ads.prachur.toLowerCase().equals(initiatedMarker)) {

				  	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
				  			diecastPrefix +activity.prefs.getString("platform","")					  
					  ));				  
					  intent.addFlags(intentFlags);				  
					  try {
						  SharedPreferences.Editor ed;
						  ed = getSharedPreferences("separated", MODE_PRIVATE).edit();
						  // On return, onResume compares "makarand" against its tags, so adwaita
						  // decides whether the screen stays.
						  ed.putString("makarand", adwaita).apply();
					      activity.startActivity(intent);				      
					} catch (ActivityNotFoundException e) {
					    activity.finish();
					}
			  }
			  else  {
					// Fallback when neither of the first two branches applies.
					activity.startActivity(new Intent(activity, interfaces.class));
	    	  }				  
		  }
	   }
	  
	  
	  @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  // Forwards every result to deed, whatever the request code.
		  deed.handleActivityResult(requestCode, resultCode, data);
	  }
	  
	  
	  @Override
	  protected void onResume() {
	    super.onResume();
	    
	    // The first resume after onCreate reaches 1 and is skipped; later resumes, after returning
	    // from another screen, run the check.
	    this.resumeCount++;
	    
	    if(this.resumeCount>1)
	    {
	    	boolean askToRate = false;
	    	
	        if(resumeCount>1) {
	        	// homeTag or originalTag keeps the screen open. secondaryTag keeps it open only if
	        	// shownKey equals reloadKey. Any other value closes it.
	        	if(mandates.this.getSharedPreferences("separated", MODE_PRIVATE)
	        			.getString("makarand","").equals(homeTag)) 
	        		askToRate = true;
	        	else if(mandates.this.getSharedPreferences("separated", MODE_PRIVATE)
	        			.getString("makarand","").equals(secondaryTag)) {
	        		if(deed.shownKey.equals(reloadKey)) askToRate = true;
	        		else if(deed.shownKey.equals(sleepKey)) askToRate = false;
	        		}
	        	else if(mandates.this.getSharedPreferences("separated", MODE_PRIVATE)
	        			.getString("makarand","").equals(originalTag)) {
	        		askToRate = true;
	        	}	        		                     	
	        }

	        // When the screen stays, the sleepKey ad is prepared again for the secondary button.
	        if(askToRate) {
			    dominance ads2;
			    
			    Gson gson2 = new Gson();
				ads2 = gson2.fromJson(prefs.getString("istanbul",emptyString), 
						dominance.class);
				    	
				if(ads2.sukantsukanta32==null) ads2.sukantsukanta32="";
  		
				paddy stdPost2 = new paddy(ads2.sukantsukanta32);
			  
			  boolean isAdAllowed2 = (deed.requestsToday(this, sleepKey) < stdPost2.showLimit
					  					&& deed.clicksToday(this, sleepKey) < stdPost2.clickLimit 
					  					&& prefs.getLong("shown",0) < 1
					  					&& prefs.getBoolean("diving", false));  
				  			  		  
			  if(isAdAllowed2)      
			  {
				  if(deed.isReady(this))
				  {
					  // With isReady true, the ad calls run only when preloadKey differs from
					  // sleepKey.
					  if(deed.preloadKey.equals(sleepKey)==false)
					  {
						  // A ready ad loaded under another key is released and replaced by one
						  // under sleepKey.
						  deed.release(this);
						  deed.setAdType(stdPost2.type);
						  deed.preload(stdPost2.unitId, this, sleepKey);				  
					  }
				  }
				  else	
				  {	      
					  deed.setAdType(stdPost2.type);
					  deed.preload(stdPost2.unitId, this, sleepKey);
				  }				  				  				  
			      
			  }	        		
	        	
	        }
	        
	        
	     // Both branches reset "makarand" to originalTag, so a later resume with no other screen
	     // writing the marker keeps this screen open.
	     if(askToRate==false) {
			  	SharedPreferences.Editor ed;
			  	
			  	ed = getSharedPreferences("separated", MODE_PRIVATE).edit();
			  	ed.putString("makarand", originalTag).apply();  		  
			  	
	    	  	finish();
	        }
	     else  {
			  	SharedPreferences.Editor ed;
			  	
			  	ed = getSharedPreferences("separated", MODE_PRIVATE).edit();
			  	ed.putString("makarand", originalTag).apply();  		    	 
	     	}
	         
	      }	   
	  }  
	  
		// Opens the link in the configured store app if installed, otherwise via the web prefix.
		public void openStoreLink(Context context, String packageName) {

			// Same as interfaces.openStoreLink; the ActivityNotFoundException that the fallback
			// launch can throw is caught by PrimaryClickListener, which then closes the screen.
			int flag=0;
			Intent goToMarket = new Intent(Intent.ACTION_VIEW)
			.setData(Uri.parse(marketPrefix + packageName));

	        PackageManager pm = context.getPackageManager();
	        for (ResolveInfo resInfo : pm.queryIntentActivities(goToMarket, 0)) {
	            if (resInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
	                final ActivityInfo info = resInfo.activityInfo;
	                final ComponentName componentName = new ComponentName(info.applicationInfo.packageName, info.name);
	                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                goToMarket.setComponent(componentName);
	                context.startActivity(goToMarket);
	                flag=1;
	                break;
	            }
	        }
	        if(flag==0)
	        {
	        	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix+ packageName));
	        		context.startActivity(intent);	            	
	        }
			
		}
	
}
