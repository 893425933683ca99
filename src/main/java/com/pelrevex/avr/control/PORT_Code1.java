package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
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

/**
 * Shows a fixed C sample that blinks one pin, with its heading, a description and a frame
 * animation of the LED.
 */
public class PORT_Code1 extends Activity {
	
	private AdView adView;
	private Timer timer;

	// The Ad Unit ID, which is displayed in your Ad Manager dashboard
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_default);
		
		// The \t and \n escapes give the sample its indentation and line breaks in the TextView.
		// With a 250 ms delay per toggle, PA0 completes one on-off cycle every 500 ms.
		String code = "#include<avr/io.h>\n"
						+"#include<util/delay.h>\n"
						+"#define TOGGBIT(x,y)  (x ^= (1<<y))\n\n"
						+"void main()\n"
						+"{\n"
						+"\t// set PA0 as output\n"
						+"\tDDRA |= (1<<PA0);\n"
						+"\twhile(1)\n"
						+"\t{\n"
						+"\t\t// toggle PA0 repeatedly\n"
						+"\t\tTOGGBIT(PORTA, PA0);\n"
						+"\t\t_delay_ms(250);\n"
						+"\t}\n"
						+"}"; 
		
		TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
		codeHeading.setText(getResources().getString(R.string.port_code1));
		
		TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.port_code1_des));
		
		TextView codeView = (TextView) findViewById(R.id.codeView);
		codeView.setText(code);
		
		ImageView img = (ImageView) findViewById(R.id.outputView);
		// The background must be an animation drawable, because MyAnimationRoutine casts
		// getBackground() to AnimationDrawable.
		img.setBackgroundResource(R.anim.animation_led_blinking);
				
		// start the blinking animation shortly after the layout is set
		MyAnimationRoutine mar = new MyAnimationRoutine();
		// Timer(false) runs its thread as non-daemon. The task fires once, 100 ms after this
		// point, rather than from onCreate directly.
		timer = new Timer(false);
		timer.schedule(mar, 100);
		
     // adding adMob ad on this activity
 		show_ad_mob_ad();
	}
	
	// functions creates new adBanner and placing it on the layout
	public void show_ad_mob_ad() 
	{		
		// creating new adView object
		adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID); 

		// getting layout ID and storing it in LinearLayout object
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_code);
		// adding new View (which is adMob ad banner) to linearlayout
		adLayout.addView(adView);

		AdRequest adRequest = new AdRequest();
		// requesting for adBanner to be placed
		adView.loadAd(adRequest);
	}	

	// freeing up resources used by ad view
	public void onDestroy() {
	    // adView stays null if onCreate stopped before show_ad_mob_ad ran. The banner is released
	    // before super.onDestroy.
	    if (adView != null) {
	    	adView.destroy();
	    }
	    // Ends the timer's thread, and the task too if it has not run yet.
	    timer.cancel();
	    super.onDestroy();
	  }
	
	/**
	 * An inner class, so it can reach the activity's findViewById; it looks up outputView again
	 * instead of keeping a reference. It runs on the timer's thread and hands the view's work to
	 * the UI thread.
	 */
	class MyAnimationRoutine extends TimerTask {
		
	    @Override
	    public void run() {
	    	runOnUiThread(new Runnable() {
	    		public void run() {
	    			ImageView img = (ImageView) findViewById(R.id.outputView);
	    			// The cast throws if outputView's background is anything other than the
	    			// AnimationDrawable set in onCreate.
	    			AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
	    			frameAnimation.start();
	    		}
	    	});
	    }
	}

	// menu code
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_activity, menu);
			return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here. 
			boolean returnValue;
			
			switch (item.getItemId()) {
			
			// clicking on share button 
			case R.id.menu_share:
				
				final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			    intent.setType("text/plain");
			    intent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
			    intent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\n"
			    									+"https://play.google.com/store/apps/details?id=com.example.avr.control");
			    try {
			      startActivity(Intent.createChooser(intent, "Send message"));
			    } catch (android.content.ActivityNotFoundException ex) {
			    }
				
				
				returnValue= true;
				break;
				
			case R.id.menu_rate:
			
				String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				
				returnValue= true;
				break;
			
			case R.id.menu_info:
				
				final Dialog dialog_1 = new Dialog(PORT_Code1.this);
				dialog_1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// requestWindowFeature has to precede setContentView on a dialog, or the platform
				// rejects the feature request.
				dialog_1.setContentView(R.layout.mainactivity_button_info);
				dialog_1.setCancelable(true); // by false you cannot cancel the window
				dialog_1.show();
				
				Button dialog_button = (Button) dialog_1.findViewById(R.id.button1);
				
				dialog_button.setOnClickListener(new View.OnClickListener(){
				    public void onClick(View view) {
				    	dialog_1.dismiss();
				    }
				});
				
				returnValue= true;
				break;
				
			case R.id.menu_more:
			
				final Dialog dialog1 = new Dialog(PORT_Code1.this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.more_apps);
				dialog1.setCancelable(true); // by false you cannot cancel the window
				dialog1.show();
				
				LinearLayout eLayout = (LinearLayout) dialog1.findViewById(R.id.linearLayout2);
				
				eLayout.setOnClickListener(new View.OnClickListener(){
				    public void onClick(View view) {
						    
						    String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				    }
				});
				
				Button dialog_button1 = (Button) dialog1.findViewById(R.id.button1);
				
				dialog_button1.setOnClickListener(new View.OnClickListener(){
				    public void onClick(View view) {
				    	dialog1.dismiss();
				    }
				});
				
				returnValue= true;
				break;
			
			case R.id.menu_home:
				
				// CLEAR_TOP removes screens stacked above an existing Content. finish() also drops
				// this screen when no Content instance was already on the stack.
				startActivity(new Intent(PORT_Code1.this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				
				finish();
				
				returnValue= true;
				break;
							
			default:
				returnValue = super.onOptionsItemSelected(item);
			}

			return returnValue;
		}

}
