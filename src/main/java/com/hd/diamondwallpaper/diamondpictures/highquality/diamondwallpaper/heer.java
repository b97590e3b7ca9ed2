/*
 * Shows a white 20sp message from the launching intent, centred on a title-less full-screen
 * layout. When a positive timeout is supplied, a one-shot timer later returns RESULT_OK and closes
 * the screen. The result intent carries one extra whose key is read from the "separated"
 * preferences. On creation the stored "likes" value is copied into "makarand", the shared marker
 * that mandates.onResume reads.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class heer extends Activity {
	
	
	Bundle extras;
	long timeoutMillis;
	String message;
	String closeExtraKey;
	SharedPreferences prefs;
	CountDownTimer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		// With no extras at all, the timeout is 0 and the message is empty, so the screen shows
		// nothing and never closes by itself.
		extras = getIntent().getExtras();
		if(extras==null)
		{
			timeoutMillis = 0;
			message = "";
		}
		else
		{
			// getLong gives 0 when "meadow" is absent, which turns the timer off just like a
			// missing bundle does.
			timeoutMillis = extras.getLong("meadow");
			message = extras.getString("jose");
		}
				
		prefs = getSharedPreferences("separated", MODE_PRIVATE);
		// Key of the result extra set in onFinish; an absent entry yields "".
		closeExtraKey = prefs.getString("jitendra","");
		SharedPreferences.Editor ed = prefs.edit();
		// mandates reads "likes" as its homeTag, so this write makes mandates stay open when it
		// resumes after this screen.
		ed.putString("makarand", prefs.getString("likes", "")).apply();	
		  
	      

		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final RelativeLayout layout = new RelativeLayout(this);
        final TextView text = new TextView(this);
        
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.MATCH_PARENT,
        		RelativeLayout.LayoutParams.MATCH_PARENT));
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setTextColor(Color.WHITE);
        
        RelativeLayout.LayoutParams params =
        		new RelativeLayout.LayoutParams(
        				RelativeLayout.LayoutParams.WRAP_CONTENT,
        				RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(text, params);
        
        setContentView(layout);
        
        if(timeoutMillis>0) {
	        // The interval equals the total duration, so only onFinish matters; for example, 3000
	        // ms gives a single onFinish after about 3 seconds.
	        timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
	        	@Override
	        	public void onFinish() {
	        		Intent intent = new Intent();
	        		intent.putExtra(closeExtraKey, "");
	        		setResult(Activity.RESULT_OK, intent);
	        		finish();
	        	}
	        	@Override
	        	public void onTick(long millisUntilFinished) {}
	        }.start();
        }
		  
		  
	   }	
	
	@Override
	protected void onDestroy() {
		// Cancelling stops onFinish from calling setResult and finish after the activity is
		// destroyed.
		if(timer!=null) timer.cancel();
		  super.onDestroy();
	   }	
	
	@Override
	protected void onResume() {
		super.onResume();
	   }	
	

}
