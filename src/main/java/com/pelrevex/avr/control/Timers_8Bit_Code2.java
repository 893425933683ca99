/*
 * Shows a longer C sample about 8-bit timers on AVR. In it, an overflow interrupt reloads the
 * counter and keeps hours, minutes and seconds, and the main loop sends the time over the serial
 * port whenever the interrupt sets a flag. onCreate puts the sample, heading and description into
 * a layout that has no output image, then loads a banner ad. onDestroy releases that ad. Unlike
 * Timers_8Bit_Code1, this class has no timer or animation. The options menu matches the other two
 * screens.
 */
package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Timers_8Bit_Code2 extends Activity {
	
	/**
	 * Assigned by show_ad_mob_ad and checked for null in onDestroy before it is destroyed.
	 */
	private AdView adView;
		
	@Override	
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		// Uses the layout without an image view, so no animation is set up on this screen.
		setContentView(R.layout.activity_code_default_without_image);
		
		// Code sample
		String code =
				"#include<avr/io.h>\n"
				+"#include<avr/interrupt.h>\n"
				+"#include<util/delay.h>\n"
				+"#include<stdio.h>\n"
				+"\n"
				+"unsigned int MSEC = 1;\n"
				+"unsigned char SEC = 00;\n"
				+"unsigned char MIN = 00;\n"
				+"unsigned char HRS = 00;\n"
				+"unsigned char flag = 0;\n"
				+"\n"
				+"void Timer0_LoadCount();\n"
				+"\n"
				+"void Timer0_Init()\n"
				+"{\n"
				+"\t//set prescalar = 1024\n"
				+"\tTCCR0 = 0x07;\n"				
				+"\t//Enable interrupt for timer0 overflow\n"
				+"\tTIMSK = 0x01;\n"
				+"\t//initialize the timer0 counter\n"
				+"\tTimer0_LoadCount();\n"
				+"}\n"
				+"\n"
				+"void Timer0_LoadCount()\n"
				+"{\n"
				+"\tTCNT0 = 241;\n"
				+"}\n"
				+"\n"
				+"void USART_Init()\n"
				+"{\n"
				+"\t//Baud Rate = 9600bps\n"
				+"\tUBRR1L = 0x67;\n"
				+"\t//set UART, No parity, 1 stop bit\n"
				+"\tUCSR1C = 0x06;\n"
				+"\t//set TXEN= 1, RXEN= 1\n"
				+"\tUCSR1B = 0x18;\n"
				+"}\n"
				+"\n"
				+"void Tx_Char(char data)\n"
				+"{\n"
				+"\t//wait until UDR is empty\n"
				+"\twhile(!(UCSR1A & (1<<UDRE)));\n"
				+"\t//put data to UDR\n"
				+"\tUDR1 = data;\n"				
				+"}\n"
				+"\n"
				+"void Tx_String(char *str)\n"
				+"{\n"
				+"\twhile(*str)\n"
				+"\t{\n"
				+"\t\tTx_Char(*str++);\n"
				+"\t}\n"
				+"}\n"
				+"\n"
				+"ISR(TIMER0_OVF_vect)\n"
				+"{\n"
				+"\tMSEC--;\n"
				+"\tif(!MSEC)\n"
				+"\t{\n"
				+"\t\tMSEC = 999;\n"
				+"\t\tSEC++;\n"
				+"\t\tflag = 1;\n"
				+"\t\tif(SEC > 59)\n"
				+"\t\t{\n"
				+"\t\t\tSEC = 0;\n"
				+"\t\t\tMIN++;\n"
				+"\t\t\tif(MIN > 59)\n"
				+"\t\t\t{\n"
				+"\t\t\t\tHRS++;\n"
				+"\t\t\t\tMIN = 0;\n"
				+"\t\t\t}\n"
				+"\t\t\tif(HRS > 23)\n"
				+"\t\t\t{\n"
				+"\t\t\t\tHRS = 0;\n"
				+"\t\t\t\tMIN = 0;\n"
				+"\t\t\t\tSEC = 0;\n"
				+"\t\t\t}\n"
				+"\t\t}\n"				
				+"\t}\n"
				+"\t//reload count value\n"
				+"\tTimer0_LoadCount();\n"
				+"}\n"
				+"\n"
				+"void main()\n"
				+"{\n"
				+"\tchar buffer[20];\n"
				+"\tUSART_Init();\n"				
				+"\tTimer0_Init();\n"
				+"\t//set the global interrupt bit\n"
				+"\tsei();\n"				
				+"\twhile(1)\n"
				+"\t{\n"
				+"\t\tif(flag)\n"
				+"\t\t{\n"
				+"\t\t\tsprintf(buffer,\"%02d %02d %02d\", (char)HRS,(char)MIN,(char)SEC);\n"
				+"\t\t\tTx_String(buffer);\n"
				+"\t\t\tflag = 0;\n"
				+"\t\t}"
				+"\t}\n"
				+"}";
		
		// TextView
		TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
		// The heading and the description come from string resources, while the sample text above
		// is built in code.
		codeHeading.setText(getResources().getString(R.string.timers_8bit_code2));
		
		TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.timers_8bit_code2_des));
	    
	    // TextView
	    TextView codeView = (TextView) findViewById(R.id.codeView);
	    // The text is shown as built, so the escaped quotes around the sprintf format appear as
	    // plain quotes: \"%02d %02d %02d\" in the Java source displays as "%02d %02d %02d".
	    codeView.setText(code);
	    
		// Call AdMob Advertisement
	    show_ad_mob_ad();
	}
	
	//function to show ad mob ad	
	public void show_ad_mob_ad()
	{
		// A banner ad tied to this activity. The field keeps it so that onDestroy can destroy it.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");			
		// Find the view group.
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_default_code);
		// Add the ad to adLayout.
		adLayout.addView(adView);
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);		
	}
	
	// Function to destroy ad mob ad
	public void onDestroy() {
		// adView stays null until show_ad_mob_ad runs, so this check stops destroy() being called
		// on null.
		if (adView != null) {
			adView.destroy();
		}
		// The super call comes last, after the ad has been released, as every Activity override of
		// onDestroy must make it.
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
		// Builds a plain-text send and shows a chooser. If no app accepts it, the
		// ActivityNotFoundException is caught and ignored, and true is still returned.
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
			// Opens the store page in whichever app handles a VIEW intent for that address.
			String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
			startActivity(i);
			return true;	
		
		case R.id.menu_info:
			// The dialog has no title and can be cancelled with back. Its close button is looked
			// up in the dialog's own layout after show(), so button1 refers to the dialog's view,
			// not to anything in this activity.
			final Dialog info_dialog = new Dialog(Timers_8Bit_Code2.this); 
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
			// Tapping linearLayout2 opens another store page while the dialog stays open. Only the
			// dialog's button1 dismisses it, though back also works because the dialog is
			// cancelable.
			final Dialog more_dialog = new Dialog(Timers_8Bit_Code2.this); 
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
					Timers_8Bit_Code2.this.startActivity(i);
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
	            // CLEAR_TOP brings an existing Content forward and finishes the activities above
	            // it. finish() then closes this screen even when Content was not already below it.
	            startActivity(new Intent(this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	            finish();	
	            return true;
		    
		    default:
			// Any id not matched above goes to the base class.
			return super.onOptionsItemSelected(item);
		}	
	}// End of function

}
