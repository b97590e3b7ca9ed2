/*
 * Fills a black layout with eight caption and image rows, and gives each image a different stored
 * link value for openStoreLink. openStoreLink joins a stored prefix to that value and first tries
 * a direct launch into the activity of targetPackage. If that fails it opens the web-prefixed
 * form. onCreate also writes sessionTag into "makarand", the marker mandates.onResume compares. It
 * then parses the Gson config under "istanbul", builds a paddy from its sukantsukanta41 entry and
 * may trigger a deed ad counted under trackingId. Activity results are all forwarded to deed.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Screen with eight label and image pairs whose texts come from the "separated" preferences;
 * tapping an image opens a link through openStoreLink.
 */
public class interfaces extends Activity {
	
	
	/**
	 * Written into "makarand" during onCreate.
	 */
	String sessionTag;
	/**
	 * Key under which every deed counter and loadAndShow call in this screen is tracked.
	 */
	String trackingId;
	/**
	 * Prepended to the link value for the first, direct-launch attempt in openStoreLink.
	 */
	String marketPrefix;
	/**
	 * Prepended to the link value for the fallback VIEW intent in openStoreLink.
	 */
	String webPrefix;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String diecastText;
	String abuseText;
	String emptyString;
	/**
	 * Only an activity from this package is launched directly by openStoreLink.
	 */
	String targetPackage;
	String dosageText;
	String pumaText;
	
	/**
	 * The View parameter matches the signature android:onClick needs; it closes the screen like
	 * the back button does.
	 */
	public void exits(View v)
	{
		finish();
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.satish);
		
        Button goback = (Button) findViewById(R.id.crisp);
        goback.setOnClickListener(
        		new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();						
					}
				});
        
        
		  // All values come from the private "separated" file; a missing key yields "", so a
		  // missing link becomes just the bare prefix.
		  prefs = getSharedPreferences("separated", MODE_PRIVATE);
		  emptyString = "";
		  sessionTag = prefs.getString("subbarao", emptyString);
		  trackingId = prefs.getString("concord", emptyString);		  
		  marketPrefix = prefs.getString("trina", emptyString);
		  webPrefix = prefs.getString("zikomo", emptyString);
		  diecastText = prefs.getString("left", emptyString);
		  abuseText = prefs.getString("drank", emptyString);
		  targetPackage = prefs.getString("cutie", emptyString);
		  dosageText = prefs.getString("binding", emptyString);
		  pumaText = prefs.getString("jakarta", emptyString);
		  
			SharedPreferences.Editor ed = getSharedPreferences("separated", MODE_PRIVATE).edit();
			// apply writes to disk asynchronously, but the new value is visible in memory at once
			// to later reads, such as mandates.onResume.
			ed.putString("makarand", sessionTag).apply();
		  
	      ((TextView) findViewById(R.id.spending)).setText(prefs.getString("directive",""));    	    	
	      ((TextView) findViewById(R.id.stalls)).setText(prefs.getString("sameen","")); 	      
	      // Every row repeats one pattern: a caption from its own key, a second text always from
	      // "blade", and an image whose link key is read when the image is tapped.
	      final ImageView IV14=(ImageView) findViewById(R.id.aravali); 
	      
	      ((TextView) findViewById(R.id.backs)).setText(prefs.getString("blade","")); 
      		      	
			IV14.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {                                	

					// Reading at click time means later changes to "keywords" still take effect.
					openStoreLink(interfaces.this, prefs.getString("keywords",""));
				}

			});	      
	      
	      
	      
	      
			      
	      	      
	      ((TextView) findViewById(R.id.vaginas)).setText(prefs.getString("determine","")); 
	      final ImageView IV15=(ImageView) findViewById(R.id.xhtml); 

	      ((TextView) findViewById(R.id.diffs)).setText(prefs.getString("blade","")); 
	              
	      
			IV15.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {                                	

					openStoreLink(interfaces.this, prefs.getString("appearance",""));
				}

			});	      
	      
	      
	      
	      
	      
	      
	      
	      
	      	      
	      ((TextView) findViewById(R.id.spammers)).setText(prefs.getString("stands","")); 
	      final ImageView IV16=(ImageView) findViewById(R.id.toilet); 

	      ((TextView) findViewById(R.id.krishnendu)).setText(prefs.getString("blade","")); 
	      
		  
		  
			IV16.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {                                	

					openStoreLink(interfaces.this, prefs.getString("outer",""));
				}

			});		     
	      
	      
	      
	      
	      
	      
	      
	      			  		  
			  ((TextView) findViewById(R.id.jamie)).setText(prefs.getString("integers","")); 
		      final ImageView IV17=(ImageView) findViewById(R.id.smallest); 
	
		      ((TextView) findViewById(R.id.ratings)).setText(prefs.getString("blade","")); 
		      
			  
			  
				IV17.setOnClickListener(new View.OnClickListener() {
	
					public void onClick(View v) {                                	
	
						openStoreLink(interfaces.this, prefs.getString("conrad",""));
					}
	
				});	 		      
			      
		      
			  			  		  
			  ((TextView) findViewById(R.id.former)).setText(prefs.getString("analogous","")); 
			  final ImageView IV18=(ImageView) findViewById(R.id.reports); 

			  ((TextView) findViewById(R.id.presenting)).setText(prefs.getString("blade","")); 

			  
			  
			  
				IV18.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {                                	

						openStoreLink(interfaces.this, prefs.getString("alternate",""));
					}

				});
			  
			  
			  
			  
			  
			  
			  			  		  
			  ((TextView) findViewById(R.id.leonardo)).setText(prefs.getString("tight","")); 
			  final ImageView IV19=(ImageView) findViewById(R.id.translate); 
			  
			  ((TextView) findViewById(R.id.clothing)).setText(prefs.getString("blade","")); 
			  
			  
			  
				IV19.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {                                	
						
						openStoreLink(interfaces.this, prefs.getString("obalesh",""));					
					}
					
				});
			  
			  
			  
			  
			  
			  
			  			  		  
			  ((TextView) findViewById(R.id.brightness)).setText(prefs.getString("samanvaya","")); 
			  final ImageView IV20=(ImageView) findViewById(R.id.soups); 
			  
			  
			  ((TextView) findViewById(R.id.hobbs)).setText(prefs.getString("blade","")); 
			  
			  
				IV20.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {                                	
						
						openStoreLink(interfaces.this, prefs.getString("tractor",""));					
					}
					
				});
			  
			  
			  
			  
			  
			  			  		  
			  ((TextView) findViewById(R.id.actress)).setText(prefs.getString("genetic","")); 
			  final ImageView IV21=(ImageView) findViewById(R.id.rhode); 
			  

			  ((TextView) findViewById(R.id.paste)).setText(prefs.getString("blade","")); 
			  
			  
			  
				IV21.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {                                	
						
						openStoreLink(interfaces.this, prefs.getString("labelled",""));					
					}
					
				});
			  
			  
			  
			  
			  
			  
		      // Sets a black background in code, whatever the layout file declares.
		      RelativeLayout ll = (RelativeLayout) findViewById(R.id.mainLL);		      
		      ll.setBackgroundColor(Color.BLACK);
		      
			      	    
		  
		  dominance ads;
		  
		  Gson gson = new Gson();
		  // Parses the JSON config stored under "istanbul" into a dominance object.
		  ads = gson.fromJson(prefs.getString("istanbul",emptyString), 
				  dominance.class);
		  // A null entry becomes "" before it reaches the paddy constructor.
		  if(ads.sukantsukanta41==null) ads.sukantsukanta41="";
		      
		  
		  // initialize runs before every deed check below.
		  deed.initialize(this);		  
		  
		  // paddy supplies every limit and setting used below: showLimit, clickLimit, gap, step,
		  // cap, type, unitId and delay.
		  paddy stdPost = new paddy(ads.sukantsukanta41);
		  
		  // Every condition must hold: both deed counts for trackingId under the paddy limits,
		  // stored "shown" still 0 or less, "diving" set, and isAdDue true. If any fails, neither
		  // deed call below runs.
		  boolean isAdAllowed = (deed.requestsToday(this, trackingId) < stdPost.showLimit
				  				&& deed.clicksToday(this, trackingId) < stdPost.clickLimit 
				  				&& prefs.getLong("shown",0) < 1 
				  				&& prefs.getBoolean("diving", false)
				  				&& deed.isAdDue(this, trackingId, stdPost.gap, stdPost.step, stdPost.cap));
		  
		  if(isAdAllowed)
		  {
		      // Type, unit id and delay all come from the same paddy entry that passed the gate;
		      // the load is counted under trackingId.
		      deed.setAdType(stdPost.type);
		      deed.loadAndShow(stdPost.unitId, this, stdPost.delay, trackingId);
		  }     
	
	   }		    
	
	@Override
	  protected void onPause() {
	    super.onPause();

	   }

	  @Override
	  protected void onResume() {
	    super.onResume();

	   }
	  
	  @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  // Every activity result goes to deed.handleActivityResult, whatever the request code.
		  deed.handleActivityResult(requestCode, resultCode, data);
	  }
	  
		// Opens the link in the configured store app if installed, otherwise via the web prefix.
		public void openStoreLink(Context context, String packageName) {

			// Stays 0 unless a direct launch happened, which selects the web fallback below.
			int flag=0;
			// The URI is the plain concatenation of prefix and value; for example, prefix "p/" and
			// value "q" give "p/q".
			Intent goToMarket = new Intent(Intent.ACTION_VIEW)
			.setData(Uri.parse(marketPrefix + packageName));

	        PackageManager pm = context.getPackageManager();
	        // Every activity that can handle the VIEW intent is listed, but only one belonging to
	        // targetPackage is used.
	        for (ResolveInfo resInfo : pm.queryIntentActivities(goToMarket, 0)) {
	            if (resInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
	                final ActivityInfo info = resInfo.activityInfo;
	                final ComponentName componentName = new ComponentName(info.applicationInfo.packageName, info.name);
	                // The flags start the target in its own task, reset that task if needed and
	                // clear any activities above the target.
	                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                // An explicit component sends the intent straight to that activity, with no
	                // chooser.
	                goToMarket.setComponent(componentName);
	                context.startActivity(goToMarket);
	                flag=1;
	                // The first matching activity wins.
	                break;
	            }
	        }
	        // No matching activity was found; startActivity here throws ActivityNotFoundException
	        // if nothing handles the web URI, and nothing in this method catches it.
	        if(flag==0)
	        {
	        	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix+ packageName));
	        		context.startActivity(intent);	            	
	        }
			
		}

	  
	  
}
