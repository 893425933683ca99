/*
 * Shows one code example: a heading, a description, a fixed C program as text, and an LED picture
 * that a seek bar controls, plus a banner ad and an options menu. onCreate fills the three text
 * views and sets the all-off picture. It then attaches a seek bar listener that swaps the picture
 * as the thumb moves. Apart from the ad view, no state is kept between calls. The menu items open
 * store links, a share chooser, two dialogs or the home screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ADC_Code1 extends Activity{

	/**
	 * Held so onDestroy can release it; null until show_ad_mob_ad has run.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_adc);
		
		//sample code shown in the code view
		final String code1="#include<avr/io.h>\n\nvoid ADC_Init()\n{\n\t//set internal 2.56v ref, left"
				+"\n\t//adjust result and i/p channel 0\n\tADMUX = 0xE0;\n\t//start conversion and set"
				+"\n\t//free running mode, prescalar = 128\n\tADCSRA = 0xE7;\n}\n\nvoid main()\n{\n\tint i =0;"
				+"\n\t//make PORTA output\n\tDDRA = 0xFF;\n\t//initialize ADC\n\tADC_Init();\n\t//implement infinite loop\n\twhile(1)"
				+"\n\t{\n\t\t//wait until conversion is complete\n\t\twhile(!(ADCSRA & (1<<ADIF)));"
				+"\n\t\t//map ADCH into i\n\t\ti = (int)(ADCH/32);\n\t\t//update PORTA"
				+"\n\t\tPORTA |= (1<<i);\n\t}\n}";
		
		//get reference to heading and description text view
		TextView heading=(TextView)findViewById(R.id.codeHeading);
		// The heading and description come from string resources, while the program text is built
		// in place above.
		heading.setText(getResources().getString(R.string.adc_code1));
		TextView description=(TextView)findViewById(R.id.codeDescription);
		description.setText(getResources().getString(R.string.adc_code1_des));
		//get reference to text view and add the text
		TextView codeView=(TextView)findViewById(R.id.codeView);
		// The \n and \t escapes inside code1 become line breaks and tabs, which gives the program
		// its layout in the text view.
		codeView.setText(code1);
		
		//code for simulation of seekbar with leds
		final ImageView img=(ImageView)findViewById(R.id.outputView);
		// Starts on the all-off picture so the image matches a thumb at 0 before any movement.
		img.setImageResource(R.drawable.microcontroller_all_led_off);
		
		SeekBar seekbar_simulator=(SeekBar)findViewById(R.id.seekBar1);
		// Only progress changes matter here, so the start and stop tracking callbacks are left
		// empty.
		seekbar_simulator.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Maps progress in bands of eleven onto nine pictures: 0-10 all off, one band
					// per lit-LED image, then 88-100 all on. Example: progress 45 falls in 44-54
					// and shows microcontroller_led_on4. The callback fires whether or not the
					// user moved the thumb, and a value above 100 matches no branch, so the
					// current picture stays.
					if(progress>=0 && progress<11)
							img.setImageResource(R.drawable.microcontroller_all_led_off);
					else if(progress>=11 && progress<22)
							img.setImageResource(R.drawable.microcontroller_led_on);
					else if(progress>=22 && progress<33)
							img.setImageResource(R.drawable.microcontroller_led_on2);
					else if(progress>=33 && progress<44)
							img.setImageResource(R.drawable.microcontroller_led_on3);
					else if(progress>=44 && progress<55)
							img.setImageResource(R.drawable.microcontroller_led_on4);
					else if(progress>=55 && progress<66)
							img.setImageResource(R.drawable.microcontroller_led_on5);
					else if(progress>=66 && progress<77)
						    img.setImageResource(R.drawable.microcontroller_led_on6);
					else if(progress>=77 && progress<88)
							img.setImageResource(R.drawable.microcontroller_led_on7);
					else if(progress>=88 && progress<=100)
							img.setImageResource(R.drawable.microcontroller_all_led_on);
			}
		});				
						
		//show advertisement
		show_ad_mob_ad();
		
	}
	
	//showing ad mob ad function
	public void show_ad_mob_ad()
	{	
		// Builds the banner, attaches it to the adLayout_code_adc container, then asks it to load;
		// onCreate calls this after the layout is set.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_code_adc);
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);		
	}		  
			
	@Override
	public void onDestroy() {
		// Frees the banner before the activity goes away; skipped if it was never created.
		if (adView != null) {
		adView.destroy();
	    } 
	    super.onDestroy();
	}					
		
//menu starting

	//method to create options menu
	public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.menu_activity, menu);
	// Returning true makes the menu appear.
	return true;
	}
				
	//options menu click events	
	public boolean onOptionsItemSelected(MenuItem item) {
					
	// True for every item handled here; only the default branch defers to the superclass.
	boolean result=true;
	switch(item.getItemId()){
					
	case R.id.menu_rate:
	//uri for rating activity
	String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
	// Hands the store link to whichever app handles ACTION_VIEW.
	Intent intent_rate = new Intent(Intent.ACTION_VIEW , Uri.parse(myUrl));
	startActivity(intent_rate);
	break;
					
	case R.id.menu_share:
	//share the app intent
	Intent intent_share = new Intent(android.content.Intent.ACTION_SEND);
	intent_share.setType("text/plain");
	intent_share.putExtra(android.content.Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
	intent_share.putExtra(android.content.Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2"+"\n"+"https://play.google.com/store/apps/details?id=com.example.avr.control");
	try 
	{
	  // Shows a chooser of share targets; if none exists, the exception is caught and ignored so
	  // the activity keeps running.
	  startActivity(Intent.createChooser(intent_share, "Send message"));
	} 
	catch (ActivityNotFoundException ex) 
	{
	  //no app available to share with
	}
	break;
			
	case R.id.menu_info:
	//open info dialog when this item is selected
	final Dialog info_dialog=new Dialog(this);
	// Must precede setContentView, since the window refuses feature requests once content is set.
	info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	info_dialog.setContentView(R.layout.mainactivity_button_info);
	info_dialog.setCancelable(true);
	info_dialog.show();
					
	// Found through the dialog because this button1 sits in the dialog's layout, not in the
	// activity's.
	Button info_button=(Button)info_dialog.findViewById(R.id.button1);
	info_button.setOnClickListener(new View.OnClickListener()
	{

	@Override
	public void onClick(View v) {
	info_dialog.dismiss();
	}
					    	
	});
	break;
			
	case R.id.menu_more:
	//open more apps dialog when this item is selected
	final Dialog more_dialog=new Dialog(this);
	more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	more_dialog.setContentView(R.layout.more_apps);
	more_dialog.setCancelable(true);
	more_dialog.show();
			
	LinearLayout avr_control=(LinearLayout)more_dialog.findViewById(R.id.linearLayout2);
	// This row opens another app's store page without closing the dialog.
	avr_control.setOnClickListener(new View.OnClickListener()
	{
	   @Override
	   public void onClick(View v) {
	   //uri for registers app
	   String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
	   Intent intent_more = new Intent(Intent.ACTION_VIEW , Uri.parse(myUrl));
	   startActivity(intent_more);								
	   }
					    	
	});		
			
	Button more_button=(Button)more_dialog.findViewById(R.id.button1);
	more_button.setOnClickListener(new View.OnClickListener()
	{

	   @Override
	   public void onClick(View v) {
	   more_dialog.dismiss();
	   }
					    	
	});
	break;

	case R.id.menu_home:
	Intent intent_home =new Intent(this ,Content.class);
	// CLEAR_TOP removes any activities above an existing Content instance; finish() then removes
	// this one as well.
	intent_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
	startActivity(intent_home);
	finish();
	break;

	default:
	// Anything unrecognised is passed up, and its result is returned.
	result=super.onOptionsItemSelected(item);
	}			

	return result;
}	
}
