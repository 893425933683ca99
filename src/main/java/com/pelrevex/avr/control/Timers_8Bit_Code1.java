/*
 * Shows a C sample that drives an AVR 8-bit timer by polling its overflow flag and toggling a
 * port, with a heading and a description from string resources. Below the sample, an LED frame
 * animation plays. onCreate fills the text views and sets the animation as the image background.
 * It then schedules a one-shot TimerTask that starts the animation on the UI thread 100 ms later,
 * and finally loads a banner ad. onDestroy releases the ad and cancels the timer, so both fields
 * must have been set by onCreate. The options menu behaves as on the tab screen.
 */
package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class Timers_8Bit_Code1 extends Activity {
	
	/**
	 * Set by show_ad_mob_ad and checked for null in onDestroy.
	 */
	private AdView adView;
	/**
	 * Owns the background thread that runs MyAnimationRoutine. onDestroy calls cancel() on it
	 * without a null check, so onCreate must have assigned it.
	 */
	private Timer timer;
		
	@Override	
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		// Uses the layout that contains outputView, which the animation below needs.
		setContentView(R.layout.activity_code_default);
		// Code sample
		String code =
				"#include<avr/io.h>\n"
				+"\n"
				+"void main()\n"
				+"{\n"
				+"\t//set PORTC as output\n"
				+"\tDDRC = 0xFF;\n"
				+"\t//initialize an 8 bit timer\n"
				+"\tTCCR0 = 0x07; //Prescalar=1024\n"
				+"\t//implement infinite loop\n"
				+"\twhile(1)\n"
				+"\t{\n"
				+"\t\t//wait for the flag\n"
				+"\t\twhile(!(TIFR & (1<<TOV0)));\n"
				+"\t\t//after the flag is set we have to\n"
				+"\t\t//reset it in software by writing 1 to it\n"
				+"\t\tTIFR |= (1<<TOV0);\n"
				+"\t\t//toggle the LED after the delay\n"
				+"\t\tPORTC ^= 0xFF;\n"
				+"\t}\n"
				+"}";
		// TextView
		TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
		// Only the sample text is built in code; the heading and the description come from string
		// resources.
		codeHeading.setText(getResources().getString(R.string.timers_8bit_code1));
		
		TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.timers_8bit_code1_des));
	    
	    // TextView
	    TextView codeView = (TextView) findViewById(R.id.codeView);
	    // The C sample is shown exactly as written above, tabs and newlines included.
	    codeView.setText(code);
	    
	    // Image
	    ImageView img = (ImageView) this.findViewById(R.id.outputView);
	    // The resource must be a frame animation, or the cast to AnimationDrawable in
	    // MyAnimationRoutine throws. Setting it as the background does not start it.
	    img.setBackgroundResource(R.anim.animation_all_led_blinking);
	    MyAnimationRoutine mytask = new MyAnimationRoutine();
	    // false makes the timer thread a non-daemon thread. It keeps waiting for tasks after this
	    // one has run, until cancel() is called.
	    timer = new Timer(false);
	    // The start is deferred for 100 ms instead of happening here, because a frame animation
	    // started before its view is attached to the window may not play.
	    timer.schedule(mytask, 100);
	    
		// Call AdMob Advertisement
	    show_ad_mob_ad();
	}
	
	// Starts the LED blinking animation
	class MyAnimationRoutine extends TimerTask {
		/**
		 * run() executes on the Timer's own thread, not on the UI thread, so it hands the view's
		 * work to the UI thread.
		 */
		@Override
		public void run() {			
			runOnUiThread(new Runnable() {
				public void run() {
					// Looks the view up again instead of reusing img from onCreate. getBackground
					// returns the drawable set there, and start() begins its frames.
					final ImageView img = (ImageView) findViewById(R.id.outputView);
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					frameAnimation.start();
				}
			});
		}		
	}// End of inner class
	
	//function to show ad mob ad	
	public void show_ad_mob_ad()
	{
		// A banner ad tied to this activity, kept in the field so onDestroy can destroy it.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");			
		// Find the view group.
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_code);
		// Add the ad to adLayout.
		adLayout.addView(adView);
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);		
	}
	
	// Function to destroy ad mob ad
	public void onDestroy() {
		// Skips destroy() when show_ad_mob_ad never ran.
		if (adView != null) {
			adView.destroy();
		}
		// Ends the timer's thread, and the task too if it has not run yet.
		timer.cancel();
		// Runs after the ad and the timer are released, since an Activity must always call
		// super.onDestroy.
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_activity, menu);
		return true;
	}
	
	// Call back function
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The send chooser's ActivityNotFoundException is caught and dropped, and the item still
		// returns true.
		case R.id.menu_share:			
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control "+"v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");
            try {
            	  startActivity(Intent.createChooser(sendIntent, "Send message"));
            	} catch (ActivityNotFoundException ex) {
            	}			
			return true;

		case R.id.menu_rate:
			// Opens the store page through whatever app handles a VIEW intent for that address.
			String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
			startActivity(i);
			return true;	
		
		case R.id.menu_info:
			// The dialog is built with this activity as its context. button1 is looked up inside
			// the dialog's layout, not the activity's.
			final Dialog info_dialog = new Dialog(Timers_8Bit_Code1.this); 
		    info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    info_dialog.setContentView(R.layout.mainactivity_button_info);
		    info_dialog.setCancelable(true);		    
		    info_dialog.show();
		    Button info_button = (Button) info_dialog.findViewById(R.id.button1);
		    info_button.setOnClickListener(new View.OnClickListener() {
		    	 public void onClick(View view) {
		    		 info_dialog.dismiss();
		    	}
		    });	  
			return true;
		
		case R.id.menu_more:
			// The inner layout opens another store page without closing the dialog, and only the
			// dialog's button1 dismisses it.
			final Dialog more_dialog = new Dialog(Timers_8Bit_Code1.this); 
			more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			more_dialog.setContentView(R.layout.more_apps);
			more_dialog.setCancelable(true);
			more_dialog.show();
			
			LinearLayout avr_control = (LinearLayout) more_dialog.findViewById(R.id.linearLayout2);
			avr_control.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
					Timers_8Bit_Code1.this.startActivity(i);
				}
			});
			
			Button more_button = (Button) more_dialog.findViewById(R.id.button1);
			more_button.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					more_dialog.dismiss();					
				}
			});   
			
			return true;
			
				
			case R.id.menu_home:	            
	            // With CLEAR_TOP, an existing Content in the task comes forward and the activities
	            // above it are finished. finish() closes this screen in either case.
	            startActivity(new Intent(this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	            finish();	
	            return true;
		    
		    default:
			// Unknown ids fall through to the base class.
			return super.onOptionsItemSelected(item);
		}	
	}// End of function

}
