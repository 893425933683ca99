package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Entry screen: a banner ad plus one button that opens Content, and an options menu with share,
 * rate, info and more-apps entries.
 */
public class MainActivity extends Activity {
	
	private AdView adView;

	// The Ad Unit ID, which is displayed in your Ad Manager dashboard
	private static final String AD_UNIT_ID = "YOUR_MAIN_AD_UNIT_ID";
	
	Context context = this;
	Button button_mainactivity;
	ImageButton button_mainactivity_info;
	ImageButton button_mainactivity_share; 
	ImageButton button_mainactivity_star; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// adding adMob ad on mainactivity
		show_ad_mob_ad();
		
		// This id belongs to activity_main; the dialogs below reuse the name button1 in their own
		// layouts, so each lookup must go through the view that owns it.
		button_mainactivity = (Button) findViewById(R.id.button1);
		
		button_mainactivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent mainactivity = new Intent(getApplicationContext(), Content.class);
				startActivity(mainactivity);
			}
		});
	}
	
	// functions creates new adBanner and placing it on the layout
	public void show_ad_mob_ad() 
	{		
		// creating new adView object
		adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID); 
	
		// getting layout ID and storing it in LinearLayout object
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		// adding new View (which is adMob ad banner) to linearlayout
		adLayout.addView(adView);
			
		AdRequest adRequest = new AdRequest();
		// requesting for adBanner to be placed
		adView.loadAd(adRequest);
	}	
	
	// freeing up resources used by ad view
	public void onDestroy() {
	    // adView stays null if onCreate stopped before show_ad_mob_ad ran. The banner is released
	    // before super.onDestroy tears the activity down.
	    if (adView != null) {
	    	adView.destroy();
	    }
	    super.onDestroy();
	  }

	
	// menu code
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_activity, menu);
		// Returning true is what lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. 
		boolean returnValue;
		
		// Every handled item returns true to consume the click. Unknown ids go to the superclass.
		switch (item.getItemId()) {
		
		// clicking on share button 
		case R.id.menu_share:
			
			final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		    intent.setType("text/plain");
		    intent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
		    intent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\n"
		    									+"https://play.google.com/store/apps/details?id=com.example.avr.control");
		    // If no app can take the share, the exception is caught and the click ends with
		    // nothing shown.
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
			
			final Dialog dialog_1 = new Dialog(MainActivity.this);
			// requestWindowFeature has to come before setContentView; the platform rejects it once
			// content is set.
			dialog_1.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
		
			final Dialog dialog1 = new Dialog(MainActivity.this);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.more_apps);
			dialog1.setCancelable(true); // by false you cannot cancel the window
			dialog1.show();
			
			// Tapping this row opens another app's store listing. The dialog stays open behind it.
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
		
		default:
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
	}

}
