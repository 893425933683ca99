/*
 * Shows a fixed AVR C sample that runs Timer1 in fast PWM and switches the pulse width between two
 * settings every half second. Heading and description text come from string resources, and a
 * banner ad sits below. onCreate sets the layout, fills the three text views and calls
 * show_ad_mob_ad, which keeps the AdView in the one field that onDestroy releases. The options
 * menu handler shares a text, opens store pages, shows two dialogs or returns to Content.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Timers_16Bit_Code1 extends Activity {
	/**
	 * Only show_ad_mob_ad assigns it; onDestroy tolerates null when that call never happened.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        // Must precede the view lookups, which search this layout.
        setContentView(R.layout.activity_code_default_without_image);
        
        // In mode 14 the counter runs from 0 to ICR1, so ICR1=4999 gives 5000 counts per period;
        // with prescaler 64, the sample's 20 ms note means each count lasts 4 µs. The
        // non-inverting output stays high for OCR1A+1 counts, so 97 gives 98 × 4 µs ≈ 0.39 ms and
        // 535 gives 536 × 4 µs ≈ 2.14 ms.
        String codeText="#include<avr/io.h>\n"+"\n"+
        "void main()\n"+
        "{\n"+
        "\t"+"//set PWM pins as output\n"+
        "\t"+"DDRD|=(1<<PD5);\n"+
        "\t"+"//set non inverting PWM mode\n"+
        "\t"+"TCCR1A|=(1<<COM1A1)|(1<<WGM11);\n"+
        "\t"+"//select mode 14(fast PWM mode)\n"+
        "\t"+"TCCR1B|=(1<<WGM13)|(1<<WGM12);\n"+
        "\t"+"//set prescalar = 64\n"+
        "\t"+"TCCR1B|=(1<<CS11)|(1<<CS10);\n"+
        "\t"+"//PWM period = 20ms\n"+
        "\t"+"ICR1=4999;\n"+
        "\t"+"while(1)\n"+
        "\t"+"{\n"+
        "\t\t"+"//rotate 0 degree\n"+
        "\t\t"+"OCR1A=97;\n"+
        "\t\t"+"_delay_ms(500);\n"+
        "\t\t"+"//rotate 180 degree\n"+
        "\t\t"+"OCR1A=535;\n"+
        "\t\t"+"_delay_ms(500);\n"+
        "\t}\n"+
        "}";
        
       // Heading and description come from string resources; only the code body is built here.
       TextView codeHeading=(TextView)findViewById(R.id.codeHeading);
       codeHeading.setText(getResources().getString(R.string.timers_16bit_code1));
       
       TextView codeDescription=(TextView)findViewById(R.id.codeDescription);
       codeDescription.setText(getResources().getString(R.string.timers_16bit_code1_des));
       
       TextView codeView=(TextView) findViewById(R.id.codeView);
       codeView.setText(codeText);
       
       // Runs last, once the content view holds the ad container.
       show_ad_mob_ad();
	}

	/**
	 * Creates a banner, adds it to the container and requests an ad, keeping the reference in
	 * adView for release.
	 */
	public void show_ad_mob_ad() {
		adView = new AdView(this,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID"); 
		LinearLayout adLayout=(LinearLayout)findViewById(R.id.adLayout_default_code);
		adLayout.addView(adView);
		AdRequest adRequest=new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
	public void onDestroy() 
	{
		// Destroys the banner before the superclass teardown.
		if(adView!=null)
		{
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
			// Each handled case breaks to return true; other ids go to the superclass.
			switch(item.getItemId()) 
		    {
			    case R.id.menu_share:
			    Intent Shareintent = new Intent(android.content.Intent.ACTION_SEND);
			    Shareintent.setType("text/plain");
			    String shareBody = "Check Out AVR Control v2.0.2"+"\n"+"https://play.google.com/store/apps/details?id=com.example.avrcontrol";
			    String ShareSub = "AVR Control v2.0.2";
			    Shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, ShareSub);
			    Shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			    try 
			    {
			    	// A missing share target raises an exception that is caught with no further
			    	// action.
			    	startActivity(Intent.createChooser(Shareintent, "Send message"));
			    } 
			    catch (ActivityNotFoundException ex) 
			    {
			               
			    }
			    break;
		     
		    	case R.id.menu_rate:
		    	String myUrl ="https://play.google.com/store/apps/details?id=com.example.avrcontrol";
	            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
			    break;
		     
		     	case R.id.menu_info:
		     	// Each selection builds a fresh dialog; the final local lets its button listener
		     	// dismiss this one.
		     	final Dialog info_dialog = new Dialog(Timers_16Bit_Code1.this);
		     	info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     	info_dialog.setContentView(R.layout.mainactivity_button_info);
		     	info_dialog.setCancelable(true);
		     	info_dialog.show();
		     	// Found on the dialog, since button1 belongs to the dialog layout set just above.
		     	Button info_button = (Button) info_dialog.findViewById(R.id.button1);
		     	info_button.setOnClickListener(new OnClickListener()
		     	{
		     		@Override
		     		public void onClick(View v) 
		     		{
		     			info_dialog.dismiss();
		     		}
		     	});
		     	break;
		     
		     	case R.id.menu_more:
		     	final Dialog more_dialog = new Dialog(Timers_16Bit_Code1.this);
		     	more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     	more_dialog.setContentView(R.layout.more_apps);
		     	more_dialog.setCancelable(true);
		     	more_dialog.show();
		     	// This row opens another app's store page and leaves the dialog open.
		     	LinearLayout avr_control = (LinearLayout) more_dialog.findViewById(R.id.linearLayout2); 
		     	avr_control.setOnClickListener(new View.OnClickListener() 
		     	{ 
			     	@Override
			        public void onClick(View v) 
			     	{
			     		String myUrl ="https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
		                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
			     	}
		     	});
			    Button more_button = (Button) more_dialog.findViewById(R.id.button1);
			    more_button.setOnClickListener(new OnClickListener()
			    {
			    	@Override
			    	public void onClick(View v)
			    	{
			    		more_dialog.dismiss();
			    	}
			    });
			    break;
		     
		    	case R.id.menu_home:
		    	// If Content is already in the task, CLEAR_TOP closes the activities above it, and
		    	// finish() removes this one.
		    	startActivity(new Intent(this,Content.class)
		    	.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		    	finish();
		    	break;
		
	    	default:
	    	return super.onOptionsItemSelected(item);
		    }
			return true;
	    }
}
