package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
 * Shows the sample program that blinks alternate PORTA pins, with an LED animation under it as the
 * program's output.
 */
public class PORT_Code2 extends Activity {

	private AdView adView;
	private Timer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_default);
		
		// DDRA = 0xFF makes all eight pins outputs. PORTA starts at 0xAA (10101010), and each XOR
		// with 0xFF flips it to 0x55 (01010101) and back every 250 ms, so alternate LEDs blink.
		String code = "#include<avr/io.h>\n#include<util/delay.h>\n\nvoid main()\n{\n\t// set PORTA as output port\n\tDDRA = 0xFF;\n\t// set PORTA's value as 0xAA"
				+ "\n\tPORTA = 0xAA;\n\twhile(1)\n\t{\n\t\t// toggle PORTA repeatedly"
				+ "\n\t\tPORTA ^= 0xFF;\n\t\t_delay_ms(250);\n\t}\n}";

		TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
		codeHeading.setText(getResources().getString(R.string.port_code2));

		TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.port_code2_des));
		
		TextView codeView = (TextView) findViewById(R.id.codeView);
		codeView.setText(code);
		
		ImageView img = (ImageView) findViewById(R.id.outputView);
		// Set as the background, not the image, because MyAnimationRoutine casts getBackground()
		// to AnimationDrawable. Any other drawable here makes that cast fail.
		img.setBackgroundResource(R.anim.animation_alternate_led_blinking);

		//Create animation runnable
		MyAnimationRoutine mytask = new MyAnimationRoutine();
		// initialize Timer (fire once after 100ms)
		timer = new Timer (false);
		// start timer
		timer.schedule(mytask, 100);
		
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
			// adView is null only if show_ad_mob_ad never ran. It is released before
			// super.onDestroy().
			adView.destroy();
		}
		// End the timer's thread, and the task too if it has not run yet
		timer.cancel();

		super.onDestroy();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity, menu);
		// Returning true makes the inflated menu show.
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
			// The no-title feature has to be requested before setContentView, or the window
			// throws.
			info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			info_dialog.setContentView(R.layout.mainactivity_button_info);
			info_dialog.setCancelable(true);
			info_dialog.show();

			// Looked up on the dialog rather than the activity, since the button lives in the
			// dialog's layout. Both dialogs use the id button1.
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
			// If Content is already on the back stack, the activities above it are cleared.
			// finish() also closes this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		
		default:
			// Items this switch does not handle go to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Runs once on the timer's thread. On the UI thread, it finds the output view again by id and
	 * starts the frame animation set as its background in onCreate.
	 */
	class MyAnimationRoutine extends TimerTask {
		public void run() {
			runOnUiThread(new Runnable() {
				public void run() {
					ImageView img = (ImageView) findViewById(R.id.outputView);
					// Get the background, which has been compiled to an AnimationDrawable object.
					AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
					// Start the animation (looped playback by default).
					frameAnimation.start();
				}
			});
		}
	}

}
