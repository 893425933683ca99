/*
 * Shows one fixed AVR C sample on the shared code layout: a heading and description from string
 * resources, the sample as text, and an output image that swaps between two drawables while it is
 * touched, so the picture follows a press and a release. A banner ad is added under the content in
 * onCreate and released in onDestroy. The options menu offers sharing, a store page, two custom
 * dialogs and a return to the Content activity.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class PORT_Code3 extends Activity {

	/**
	 * Set only by show_ad_mob_ad; it stays null if onCreate stops before that call, which is why
	 * onDestroy checks it.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, since those ids are looked up in this layout.
		setContentView(R.layout.activity_code_default);
		
		// Sample shown as text only; it is never compiled or run here. PA0 is made an output and
		// PA5 an input, and the loop clears PA0 when PA5 reads 0 and sets it otherwise, so the LED
		// lights while the switch pulls the pin low.
		String code = "#include<avr/io.h>\n\nvoid main()\n{\n\t// set PA0 as output\n\tDDRA |= (1<<PA0);\n\t// set PA5 as input"
				+ "\n\tDDRA &=~ (1<<PA5);\n\twhile(1)\n\t{\n\t\t// check if switch is pressed\n\t\tif(!(PINA & (1<<PA5)))"
				+ "\n\t\t//if yes glow the LED\n\t\tPORTA &=~ (1<<PA0);"
				+ "\n\t\telse\n\t\t//if not turn it off\n\t\tPORTA |= (1<<PA0);\n\t}\n}";

		TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
		codeHeading.setText(getResources().getString(R.string.port_code3));

		TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.port_code3_des));
		
		TextView codeView = (TextView) findViewById(R.id.codeView);
		codeView.setText(code);
		
		// Declared final because the anonymous touch listener below reads it.
		final ImageView img = (ImageView) findViewById(R.id.outputView);
		img.setImageResource(R.drawable.switch_led_off);
		// With the view clickable, its own touch handling still takes the gesture after the
		// listener returns false, so the ACTION_UP that restores the off image is delivered.
		img.setClickable(true);
		img.setOnTouchListener(new View.OnTouchListener() {

		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        int action = event.getAction();
		        //if action is down then change background to activated state
		        if (action == MotionEvent.ACTION_DOWN) {
		        	img.setImageResource(R.drawable.switch_led_on);
		        	//if action is up then change background to deactivated state
		        } else if (action == MotionEvent.ACTION_UP) {
		        	img.setImageResource(R.drawable.switch_led_off);
		        } 
		        // Returning false lets the view's default touch handling run after this image
		        // swap.
		        return false;
		    }
		});
		
		//show the ad view
		show_ad_mob_ad();
	}
	
	//method to show the ad mob ad
	public void show_ad_mob_ad(){
		// Create the adView
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_code);

		// Add the adView to it
		adLayout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	//remove resources before destroying view
	@Override
	public void onDestroy() {
		// Destroy the AdView
		if (adView != null) {
			// Releases the banner before the activity goes away.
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

	/**
	 * Each handled item returns true to mark the selection consumed; other ids go to the
	 * superclass.
	 */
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
			// The chooser lets the user pick the sharing app; if none can take the intent, the
			// exception is swallowed and the item still counts as handled.
			try {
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
			// The no-title feature has to be requested before setContentView, as the window
			// refuses feature requests once content is added.
			info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			info_dialog.setContentView(R.layout.mainactivity_button_info);
			info_dialog.setCancelable(true);
			info_dialog.show();

			// button1 is looked up in the dialog's own layout, not the activity's, so it exists
			// only after setContentView above.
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
			// Tapping this row starts whatever activity handles ACTION_VIEW for the store URL; the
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

			// CLEAR_TOP brings back an existing Content instance and removes what sits above it;
			// finish() closes this screen either way.
			Intent intent = new Intent(this, Content.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
}
