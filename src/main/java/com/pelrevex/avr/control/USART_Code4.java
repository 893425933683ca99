/*
 * Displays one AVR C listing, a USART example that receives characters until a carriage return,
 * with a heading and description, and places a banner ad below it. onCreate sets the layout, fills
 * three text views and then calls show_ad_mob_ad, which keeps the ad view in a field so onDestroy
 * can release it. The options menu opens an info dialog or a more-apps dialog, shares a text link
 * through a chooser, opens store pages, or returns to the Content screen.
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
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class USART_Code4 extends Activity {

	/**
	 * Set only inside show_ad_mob_ad, so it stays null if the activity is torn down before that
	 * call runs.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, or every findViewById below returns null.
		setContentView(R.layout.activity_code_default_without_image);

		// String
		String code = "#include<avr/io.h>\n\n" +

				"void USART_Init()\n" +
				"{\n" +
				"\t//Baud Rate = 9600bps\n" +
				"\tUBRR1L = 0x67;\n" +
				"\t//set UART, No parity, 1 stop bit\n" +
				"\tUCSR1C = 0x06;\n" +
				"\t//set TXEN= 1, RXEN= 1\n" +
				"\tUCSR1B = 0x18;\n" +
				"}\n\n" +
				
				"char Rx_Char()\n" +
				"{\n" +
				"\t//wait until char received\n" +
				"\twhile(!(UCSR1A & (1<<RXC)));\n" +
				"\t//return received char\n" +
				"\treturn(UDR1);\n" +
				"}\n\n" +
				
				"char* Rx_String()\n" +
				"{\n" +
				"\tchar a[], *ret;\n" +
				"\t//define a variable for indexing a[ ]\n" +
				"\tint i= 0;\n" +
				"\t//store received char in a[ ]\n" +
				"\t//until 0x0D is received\n"+
				"\twhile((a[i++] = Rx_Char()) != 0x0D);\n" +
				"\t//put a NULL at the end\n" +
				"\ta[i] = '\\0';\n" +
				"\t//copy address of a into pointer\n" +
				"\tret = a;\n" +
				"\t//return the char pointer\n" +
				"\treturn(ret);\n" +
				"}\n\n" +
				
				"void main()\n" +
				"{\n" +
				"\tchar * string;\n" +
				"\t//initialize UART\n" +
				"\tUSART_Init();\n" +
				"\t//store received string\n" +
				"\tstring = Rx_String();\n" +
				"}";

		//TextView
		TextView code_heading_textview = (TextView) findViewById(R.id.codeHeading);
		// The heading and description come from string resources, and only the listing itself is
		// built in code.
		code_heading_textview.setText (getResources().getString(R.string.usart_code4));
		
		TextView code_des_Textview = (TextView) findViewById(R.id.codeDescription);
		code_des_Textview.setText (getResources().getString(R.string.usart_code4_des));

		//The code listing
		TextView code_textview = (TextView) findViewById(R.id.codeView);
		// The \n and \t escapes in the string show as line breaks and tabs, so the listing keeps
		// its indentation, while the doubled backslash in "\\0" shows as a single backslash before
		// 0.
		code_textview.setText(code);

		// This runs last because it looks up adLayout_default_code, which exists only after
		// setContentView.
		show_ad_mob_ad();

	}//end of Oncreate

	//Ad Mob Ad Required Methods
	public void show_ad_mob_ad() {
		adView = new AdView(USART_Code4.this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout_default_code);
		// The banner is attached to the container before loading, so the ad appears in place once
		// loadAd completes.
		layout.addView(adView);         

		AdRequest request = new AdRequest();
		adView.loadAd(request);
	}

	@Override
	public void onDestroy() {
		// The null check covers the case where the ad view was never created.
		if (adView != null) {  
			adView.destroy();
		}   
		super.onDestroy();
	}
	//Ad Mob Required Method Ends here

	//Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity, menu);
		// Returning true makes the inflated menu visible.
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Stays true for every item handled below, and only the default branch replaces it with
		// the superclass answer.
		boolean result = true;

		// Handle item selection
		switch (item.getItemId()) {

		case R.id.menu_info:

			final Dialog info_dialog = new Dialog(USART_Code4.this);
			info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			info_dialog.setContentView(R.layout.mainactivity_button_info);
			// Cancelable lets the back key close the dialog as well as its button.
			info_dialog.setCancelable(true);

			info_dialog.show();

			// The lookup works after show() because the content view was already set on this
			// dialog.
			final Button info_button = (Button) info_dialog.findViewById(R.id.button1);
			info_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					info_dialog.dismiss();

				}
			});
			break;

		case R.id.menu_share:


			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody="https://play.google.com/store/apps/details?id=com.example.avr.control";
			String subject =  "AVR Control v2.0.2";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			// For example, the body becomes "Check Out AVR Control v2.0.2" followed by a newline
			// and the store link.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check Out " + subject + "\n" +  shareBody);
			try {
				// If no app can handle ACTION_SEND, the exception is swallowed and nothing is
				// shown.
				startActivity(Intent.createChooser(sharingIntent, "Send message"));
			} catch (ActivityNotFoundException ex) {
			}       
			break;

		case R.id.menu_more:

			final Dialog more_dialog = new Dialog(USART_Code4.this);
			more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			more_dialog.setContentView(R.layout.more_apps);
			more_dialog.setCancelable(true);

			more_dialog.show();

			//1st Layout
			final LinearLayout avr_control = (LinearLayout) more_dialog.findViewById(R.id.linearLayout2);
			// Tapping the first entry opens its store page through an ACTION_VIEW intent, and the
			// dialog stays open.
			avr_control.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					String url = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
					Intent i = new Intent(Intent.ACTION_VIEW, 
							Uri.parse(url));
					startActivity(i);
				}
			});

			final Button show_button = (Button) more_dialog.findViewById(R.id.button1);
			show_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					more_dialog.dismiss();
				}
			});
			break;

			//Home
		case R.id.menu_home:

			Intent starter = new Intent(USART_Code4.this, Content.class);
			// With CLEAR_TOP, an existing Content instance in the back stack is brought forward
			// and the activities above it are removed.
			starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(starter);
			// Finishing here also drops this screen in the case where Content was not already on
			// the stack.
			finish();
			break;

			//For Rate Your App
		case R.id.menu_rate:
			String url = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			Intent i = new Intent(Intent.ACTION_VIEW, 
					Uri.parse(url));
			startActivity(i);
			break;

		default:
			// Items this menu does not define, such as the action bar's up button, fall through to
			// Activity's handling.
			result = super.onOptionsItemSelected(item);

		}

		return result;
	}
}
