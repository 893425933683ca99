/*
 * Shows a single USART example: a heading and description from string resources, a fixed C
 * listing, and an output image that changes when touched, plus a banner ad and the same options
 * menu as the USART tab screen. onCreate fills the activity_code_default layout step by step and
 * loads the ad last. onDestroy releases the ad view, and onOptionsItemSelected handles share,
 * rate, the info and more dialogs, and going home.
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

public class USART_Code1 extends Activity
{

	/**
	 * Null until show_ad_mob_ad runs at the end of onCreate; onDestroy relies on that null check.
	 */
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_default);

		// Shown as plain text only and never compiled or run here; the embedded \n and \t give the
		// line breaks and indentation that codeView displays.
		String code =
				"#include<avr/io.h>\n" +
				"\n" + 
				"void USART_Init()\n" + 
				"{\n" +
				"\t//Baud Rate = 9600bps\n" +
				"\tUBRR1L = 0x67;\n" +
				"\t//set UART, No parity, 1 stop bit\n" +
				"\tUCSR1C = 0x06;\n" + 
				"\t//set TXEN= 1, RXEN= 1\n" + 
				"\tUCSR1B = 0x18;\n" + 
				"}\n" + 
				"\n" + 
				"void Tx_Char(char data)\n" + 
				"{\n" + 
				"\t//wait until UDR is empty\n" + 
				"\twhile(!(UCSR1A & (1<<UDRE)));\n" + 
				"\t//put data to UDR\n" + 
				"\tUDR1 = data;\n" + 
				"}\n" + 
				"\n" + 
				"void main()\n" + 
				"{\n" + 
				"\tUSART_Init();\n" + 
				"\tTx_Char('A');\n" + 
				"}";

		// Set Heading
		TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
		codeHeading.setText(getResources().getString(R.string.usart_code1));

		// Set Description
		TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.usart_code1_des));

		// All three text views come from activity_code_default, which USART_Code2 also uses, so
		// these ids must stay the same in that layout.
		TextView codeView = (TextView) findViewById(R.id.codeView);
		codeView.setText(code);

		// Set ImageView
		final ImageView img = (ImageView) findViewById(R.id.outputView);
		// The first image is set before the touch listener is attached, so it is what the user
		// sees until the first touch.
		img.setImageResource(R.drawable.usart_transmit_char);

		// Any touch event, not only a press, swaps in the second image; nothing here swaps it
		// back, so it stays for the life of the activity. Returning false leaves the event
		// unconsumed.
		img.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				img.setImageResource(R.drawable.usart_transmitted_char);
				return false;
			}
		});

		show_ad_mob_ad(); // Adding Ad Mob Ad
	}

	/**
	 * Appends the banner to adLayout_code, which must exist in activity_code_default, and starts a
	 * generic ad request.
	 */
	public void show_ad_mob_ad()
	{
		// Create an ad.
		adView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_code);
		adLayout.addView(adView);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest();

		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy()
	{
		// The check covers an onCreate that never got as far as creating the ad.
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Inflates the same menu resource as the other screens, so every id that onOptionsItemSelected
	 * checks comes from it.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity, menu);
		return true;
	}

	/**
	 * The five handled ids return true after acting; any other id goes to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
			intent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");

			// A missing share target raises ActivityNotFoundException, which is caught and
			// ignored, and the item still counts as handled.
			try
			{
				startActivity(Intent.createChooser(intent, "Send message"));
			} catch (ActivityNotFoundException ex)
			{
			}

			break;

		case R.id.menu_rate:
			String myUrl_rate = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl_rate)));
			break;

		case R.id.menu_info:
			/* Show Button Info Alert */
			final Dialog info_dialog = new Dialog(USART_Code1.this);
			// Must be called before setContentView; a window rejects feature requests once its
			// content is set.
			info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			info_dialog.setContentView(R.layout.mainactivity_button_info);
			info_dialog.setCancelable(true);
			info_dialog.show();

			final Button info_button = (Button) info_dialog.findViewById(R.id.button1);
			info_button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					info_dialog.dismiss();
				}
			});
			break;

		case R.id.menu_more:
			/* Show To View More Options */
			final Dialog more_dialog = new Dialog(USART_Code1.this);
			more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			more_dialog.setContentView(R.layout.more_apps);
			more_dialog.setCancelable(true);
			more_dialog.show();

			// The more_apps row opens a store page through ACTION_VIEW and keeps the dialog open
			// until its button is pressed.
			LinearLayout avr_control = (LinearLayout) more_dialog.findViewById(R.id.linearLayout2);
			avr_control.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				}
			});

			final Button more_button = (Button) more_dialog.findViewById(R.id.button1);
			more_button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					more_dialog.dismiss();
				}
			});
			break;

		case R.id.menu_home:
			// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing Content, and finish
			// removes this screen either way.
			startActivity(new Intent(USART_Code1.this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			this.finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
