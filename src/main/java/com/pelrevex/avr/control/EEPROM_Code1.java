/*
 * Shows a fixed C listing of an AVR routine that writes one byte to EEPROM, with a heading and
 * description from string resources, and puts a banner ad below it. onCreate sets the layout
 * first, because every findViewById lookup after it depends on that layout. It then fills the
 * three text views and calls show_ad_mob_ad, which stores the AdView in a field so onDestroy can
 * release it. The menu inflated in onCreateOptionsMenu drives onOptionsItemSelected, which shares
 * the app, opens its store listing, shows an info or a more-apps dialog, or returns to the Content
 * screen.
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

public class EEPROM_Code1 extends Activity {

	
	/**
	 * Null until show_ad_mob_ad runs; onDestroy checks for that before releasing it.
	 */
	private AdView adView;
      
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_default_without_image);

	      // The C text is display data only and is never compiled or run here; the \t and \n
	      // escapes are its only formatting, so the TextView shows the indentation and line breaks
	      // exactly as written.
	      final String code = 
	    		  "#include<avr/io.h>\n"
	    		  +"\n"
	    		  +"void EEPROM_Write(int ADDRESS, char DATA)\n"
	    		  +"{\n"
	    		  +"\t//wait until previous write is completed\n"
	    		  +"\twhile(EECR & (1<<EEWE));\n"
	    		  +"\t//load the ADDRESS into EEAR\n"
	    		  +"\tEEAR = ADDRESS;\n"
	    		  +"\t//load the DATA into EEDR\n"
	    		  +"\tEEDR = DATA;\n"
	    		  +"\t//set EEMWE in EECR\n"
	    		  +"\tEECR |= (1<<EEMWE);\n"
	    		  +"\t//within 4 clock set EEWE\n"
	    		  +"\tEECR |= (1<<EEWE);\n"
	    		  +"}\n"
	    		  +"\n"
	    		  +"void main()\n"
	    		  +"{\n"
	    		  +"\t//take any 12-bit address\n"
	    		  +"\tint address = 0x234;\n"
	    		  +"\t//some data to be stored\n"
	    		  +"\tchar data = 'a';\n"
	    		  +"\t//call write function\n"
	    		  +"\tEEPROM_Write(address, data);\n"
	    		  +"}";		
	    	      
	      // These ids must exist in activity_code_default_without_image, otherwise findViewById
	      // returns null and the setText call throws.
	      TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
	      codeHeading.setText(getResources().getString(R.string.eeprom_code1));
	      TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
	      codeDescription.setText(getResources().getString(R.string.eeprom_code1_des));	      
	      
	      TextView codeView = (TextView) findViewById(R.id.codeView);
	      codeView.setText(code);
	      
	      // Runs last, after setContentView has already inflated the ad container it looks up.
	      show_ad_mob_ad();
	  }
	
	
	 /**
	  * Builds a banner AdView, adds it to the adLayout_default_code container and starts a generic
	  * ad load. It is meant to run once per activity: a second call adds another banner and
	  * overwrites the field, so onDestroy would release only the newest one.
	  */
	 public void show_ad_mob_ad()
		{
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

			LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_default_code);

			// Add the adView to it
			adLayout.addView(adView);

			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
		}
		
		/**
		 * Releases the ad view before the superclass teardown, while the activity it was built
		 * with is still alive.
		 */
		@Override
        public void onDestroy() {
			if (adView != null) {
				 adView.destroy();
			}
			super.onDestroy();
		}
		
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflates the shared menu_activity items; returning true lets the menu be shown.
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.menu_activity, menu);
	        return true;
	    }
	 
	   @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	// Each handled case sets this to true to mark the item as consumed; ids not listed
	    	// take whatever the superclass returns.
	    	boolean eventPropogation;
	        switch (item.getItemId()) {
	        case R.id.menu_share:
	        		    
	                   // A text/plain ACTION_SEND wrapped in a chooser, so the user picks the
	                   // receiving app. If no app can receive it, the empty catch turns the tap
	                   // into a no-op instead of a crash.
	                   Intent sendIntent = new Intent(Intent.ACTION_SEND);
	                   sendIntent.setType("text/plain");
	                   sendIntent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
	                   sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");
	                   try {
	                       startActivity(Intent.createChooser(sendIntent, "Send message"));
	                   } catch (ActivityNotFoundException ex) {        	   
	                   }
	                   
	        	eventPropogation=true;
	            break;
	        case R.id.menu_rate:
	        	
	        		    // ACTION_VIEW on the listing address lets the system pick whichever
	        		    // installed app handles that link.
	        		    String myUrl="https://play.google.com/store/apps/details?id=com.example.avr.control";
     					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
	        	
	        	
	        	
	        	eventPropogation=true;
	            break;
	        case R.id.menu_info:
	        	
	        	
	        			// A new untitled dialog is built on every tap. requestWindowFeature has to
	        			// come before setContentView, because the platform rejects window features
	        			// once content has been added.
	        			final Dialog info_dialog=new Dialog(this);
	    	        	info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	        	info_dialog.setContentView(R.layout.mainactivity_button_info);
	    	        	info_dialog.setCancelable(true);
	    	        	info_dialog.show();
	    	        	
	    	        	// The lookup goes through the dialog, so it finds button1 inside
	    	        	// mainactivity_button_info and not a view of the activity.
	    	        	Button info_button=(Button)info_dialog.findViewById(R.id.button1);
	    	        	info_button.setOnClickListener(new OnClickListener()
	    				{
	    					public void onClick(View v)
	    					{
	    						info_dialog.dismiss();							
	    					}
	    				});  	        
    	        	
	        	
	        	eventPropogation=true;
	            break;
	            
	        case R.id.menu_more:
	        	
	        			// In the more-apps dialog, the linearLayout2 row opens another app's
	        			// listing, and button1 only closes the dialog.
	        			final Dialog more_dialog=new Dialog(this);
	    	        	more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	        	more_dialog.setContentView(R.layout.more_apps);
	    	        	more_dialog.setCancelable(true);
	    	        	more_dialog.show();
	    	        	
	    	        	LinearLayout avr_control=(LinearLayout)more_dialog.findViewById(R.id.linearLayout2);	    	        	
	    	        	avr_control.setOnClickListener(new OnClickListener()
	    				{
	    					public void onClick(View v)
	    					{
	    						String myUrl="https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
	        					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));											
	    					}
	    				});  	        
	    	        	
	    	        	Button more_button=(Button)more_dialog.findViewById(R.id.button1);
	    	        	more_button.setOnClickListener(new OnClickListener()
	    				{
	    					public void onClick(View v)
	    					{
	    						more_dialog.dismiss();							
	    					}
	    				});   	        
	        	
	        	eventPropogation=true;
	            break;
	    
	        case R.id.menu_home:
	        	
	        	// With FLAG_ACTIVITY_CLEAR_TOP, if Content is already on the back stack, the
	        	// activities above it are cleared and it is brought forward. finish() then ends
	        	// this screen in either case.
	        	startActivity(new Intent(EEPROM_Code1.this,Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	        	finish();
	        	
	        	eventPropogation=true;
	            break;
	        
	        default:
	        
	            eventPropogation = super.onOptionsItemSelected(item);
	        }
	        
	        return eventPropogation;
	    }
}
