/*
 * Displays a fixed C listing in which an AVR, as two-wire master, sends one byte to a slave, along
 * with a heading, a description and an ad banner. onCreate sets a code layout shared with
 * IIC_Code2, fills three text views, then loads the banner; onDestroy releases it. The listing
 * runs init, start, address, write and stop in order, and each step except init and stop
 * busy-waits on TWINT. The options menu matches the other screens.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class IIC_Code1 extends Activity{
	
	/**
	 * Null until show_ad_mob_ad runs; onDestroy checks for that.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// This layout is shared with IIC_Code2, and the three ids filled below must exist in it.
		setContentView(R.layout.activity_code_default_without_image);
		
		// Text only, never compiled here; each \t and \n becomes indentation and a line break in
		// codeView. In the listing, iic_addop clears bit 0 of the address byte, the two-wire
		// read/write bit, so main's 0xD0 gives 0xD0 & ~0x01 = 0xD0, the write form. Each waiting
		// loop spins until the hardware sets TWINT after its step, and writing TWINT as 1 in TWCR
		// clears it to start the next step. iic_stop does not wait, as its own comment says.
		String code = "#include<avr/io.h>\n\n"+"void iic_masterinit()\n" + 
						"{\n" +
						"\t//set no prescalar\n" +
						"\tTWSR = 0x00;\n" +
						"\t//freq = 100 kHz\n" +
						"\tTWBR = 0x47;\n" +
						"\t//enable TWI circuit\n" +
						"\tTWCR = (1<<TWEN);\n"+
						"}\n\n"+
						"void iic_start()\n" +
						"{\n" +
						"\t//send start condition\n" +
						"\tTWCR = (1<<TWEN)|(1<<TWINT);\n" +
						"\tTWCR |= (1<<TWSTA);\n" +
						"\t//wait until acknowledgement is received\n" +
						"\twhile(!(TWCR & (1<<TWINT)));\n" +
						"}\n\n" +
						
						"void iic_addop(unsigned char addop)\n" +
						"{\n" +
						"\t//send 7bit address with write operation\n" +
						"\tTWDR = (addop & (~(1<<0)));\n" +
						"\t//clear flag bit\n" +
						"\tTWCR = (1<<TWEN) | (1<<TWINT);\n" +
						"\t//wait for the acknowledgement\n" +
						"\twhile(!(TWCR & (1<<TWINT)));\n" +
						"}\n\n" +
						
						"void iic_write(unsigned char data)\n" +
						"{\n" +
						"\t//load the data in TWDR\n" +
						"\tTWDR = data;\n" +
						"\t//clear flag bit\n" +
						"\tTWCR = (1<<TWEN) | (1<<TWINT);\n" +
						"\t//wait for the acknowledgement\n" +
						"\twhile(!(TWCR & (1<<TWINT)));\n" +
						"}\n\n" +
						
						"void iic_stop()\n" +
						"{\n" +
						"\tTWCR = (1<<TWEN)|(1<<TWINT);\n" +
						"\tTWCR |= (1<<TWSTO);\n" +
						"\t//we can not check for interrupts\n" +
						"//after stop condition\n" +
						"}\n\n" +
						
						"void main()\n" +
						"{\n" +						
						"\t//initialize the device as master\n" +
						"\tiic_masterinit();\n" +
						"\t//send the start condition\n" +
						"\tiic_start();\n" +
						"\t//send 7-bit address with operation\n" +
						"\tiic_addop(0xD0);\n" +
						"\t//send the data byte\n" +
						"\tiic_write('x');\n" +
						"\t//terminate the communication\n" +
						"\tiic_stop();\n" +
						"}";
		
		TextView codeHeading = (TextView)findViewById(R.id.codeHeading);
		// Heading and description text come from resources; only the listing is built in code.
		codeHeading.setText(getResources().getString(R.string.iic_code1));
		
		TextView codeDescription = (TextView)findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.iic_code1_des));
		
		TextView codeView = (TextView)findViewById(R.id.codeView);
		codeView.setText(code);
		
		// Runs last, after the layout is set, so adLayout_default_code can be found.
		show_ad_mob_ad();
	}
	
	
	public void show_ad_mob_ad()
	{
		//CREATING AN AD VIEW
		adView = new AdView(this,AdSize.BANNER,"YOUR_AD_UNIT_ID");
		
		//ii. retriving layout where you want to add the ad in your layout
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_default_code);
		// adLayout_default_code must be a LinearLayout in the shared layout, or the cast or
		// addView throws.
		adLayout.addView(adView);
		
		//iii. now creating the advertisement request
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
    public void onDestroy() {
        if (adView != null) {
            // Frees the banner before the activity's own teardown.
            adView.destroy();
        }
        super.onDestroy();
    }
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Same menu resource as the tab screen, with the same handlers below.
        inflater.inflate(R.menu.menu_activity, menu);
        return true;
    }
	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,"AVR Control v2.0.2");
                i.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\n"+"https://play.google.com/store/apps/details?id=com.example.avr.control");
                try {
                    // Failures to start the chooser with ActivityNotFoundException are dropped.
                    startActivity(Intent.createChooser(i, "Send message"));
                } catch(ActivityNotFoundException ex) {
                }
                return true;
              
            case R.id.menu_rate:
            	String myUrl="https://play.google.com/store/apps/details?id=com.example.avr.control";
    			// The rate item opens the listed link through whichever app handles ACTION_VIEW
    			// for it.
    			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
                return true;
                
            case R.id.menu_info:
            	final Dialog info_dialog = new Dialog(this);
        		// Window features have to be requested before setContentView.
        		info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		info_dialog.setContentView(R.layout.mainactivity_button_info);
        		info_dialog.setCancelable(true);	
        		info_dialog.show();
        		Button info_button = (Button) info_dialog.findViewById(R.id.button1);
        		// This handler's only action is dismissal; Back also cancels the dialog, because
        		// of setCancelable(true).
        		info_button.setOnClickListener(new OnClickListener(){
        			@Override
        			public void onClick(View view) {
        				info_dialog.dismiss();
        			}});
                return true;
            
            case R.id.menu_more:
            	final Dialog more_dialog = new Dialog(this);
            	more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		more_dialog.setContentView(R.layout.more_apps);
        		more_dialog.setCancelable(true);	
        		more_dialog.show();
        		
        		LinearLayout avr_control = (LinearLayout)more_dialog.findViewById(R.id.linearLayout2);
        		// Tapping this row starts a viewer for a second fixed link, and the dialog stays
        		// open behind it.
        		avr_control.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						String myUrl="https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
		    			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
						
					}
				});
        		
        		Button more_button = (Button) more_dialog.findViewById(R.id.button1);
        		more_button.setOnClickListener(new OnClickListener(){
        			@Override
        			public void onClick(View view) {
        				more_dialog.dismiss();
        			}});
            return true;
            
            case R.id.menu_home:
            	// CLEAR_TOP reuses an existing Content in the task and closes whatever sits above
            	// it; finish() then removes this screen if it is still there.
            	Intent intent=new Intent(this,Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);
                finish();
            	return true;
            
            default:
                // Anything else is left to the default handling.
                return super.onOptionsItemSelected(item);
        }
	}
}
