/*
 * Displays a zoomable pin diagram image in a TouchImageView, its zoom capped through setMaxZoom,
 * with a banner ad under it that is created in onCreate and destroyed in onDestroy. The options
 * menu matches the other screens: share text, open a store page, show the info or more-apps
 * dialog, or return to Content.
 */
package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class PinDiagram extends Activity {

		private AdView adView;

		/**
		 * Unit id passed to the AdView this activity creates.
		 */
		private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
		
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Sets the layout that holds both the image view and the ad container, so it must
	        // precede both lookups.
	        setContentView(R.layout.activity_pindiagram);

	        // The cast requires the layout to declare this id as a TouchImageView; any other view
	        // type throws ClassCastException.
	        TouchImageView img = (TouchImageView) findViewById(R.id.imageView_pinDiagram);
	        img.setImageResource(R.drawable.atmega64128);
	        // 4f is the largest zoom the view is told to allow.
	        img.setMaxZoom(4f);
	    		
			//show the ad view
			show_ad_mob_ad();
	    }
	    
	    //method to show the ad mob ad
		public void show_ad_mob_ad(){
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID);

			// Lookup the LinearLayout
			LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_pinDiagram);

			// Add the adView to it
			adLayout.addView(adView);

			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest();
			// A plain AdRequest with no extra settings is sent for the banner just added to
			// adLayout_pinDiagram.
			adView.loadAd(adRequest);
		}
		
		//remove resources before destroying view
		@Override
		public void onDestroy() {
			// Destroy the AdView
			if (adView != null) {
				// Skipped when onCreate ended before show_ad_mob_ad assigned the field.
				adView.destroy();
			}

			super.onDestroy();
		}

		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_activity, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {

			// Handle item selection
			switch (item.getItemId()) {
			case R.id.menu_share:
				Intent i1 = new Intent(android.content.Intent.ACTION_SEND);
				i1.setType("text/plain");
				i1.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
				i1.putExtra(Intent.EXTRA_TEXT,
						"Check Out AVR Control v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");
				try {
					// A chooser failure is caught and ignored; the share item still returns true.
					startActivity(Intent.createChooser(i1, "Send message"));
				} catch (ActivityNotFoundException ex) {
					// no app available to share with; ignore
				}
				return true;

			case R.id.menu_rate:

				String url2 = "https://play.google.com/store/apps/details?id=com.example.avr.control";
				Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
				startActivity(i2);
				return true;

			case R.id.menu_info:

				// Display custom Dialog
				final Dialog info_dialog = new Dialog(this);
				// Requested before setContentView, since the window accepts features only before
				// content is added.
				info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				info_dialog.setContentView(R.layout.mainactivity_button_info);
				info_dialog.setCancelable(true);
				info_dialog.show();

				Button info_button = (Button) info_dialog
						.findViewById(R.id.button1);
				info_button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						info_dialog.dismiss();
					}
				});

				return true;

			case R.id.menu_more:

				// Display custom Dialog
				final Dialog more_dialog = new Dialog(this);
				more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				more_dialog.setContentView(R.layout.more_apps);
				more_dialog.setCancelable(true);
				more_dialog.show();

				LinearLayout avr_control = (LinearLayout) more_dialog
						.findViewById(R.id.linearLayout2);
				// Tapping the row opens a store page for another app through ACTION_VIEW; the
				// dialog stays open.
				avr_control.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						String url = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					}

				});

				Button more_button = (Button) more_dialog
						.findViewById(R.id.button1);
				more_button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						more_dialog.dismiss();
					}
				});

				return true;

			case R.id.menu_home:

				Intent intent = new Intent(this, Content.class);
				// Brings back an existing Content instance and clears what sits above it; finish()
				// closes this screen either way.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				return true;
			
			default:
				// Unhandled ids go to the superclass, which decides the return value.
				return super.onOptionsItemSelected(item);
			}
		}
	
}
