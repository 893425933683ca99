/*
 * Shows a C listing in which an INT0 interrupt overrides a main loop's LED pattern. An image of
 * the board acts it out: pressing the image plays an all-LEDs-blinking animation and releasing it
 * plays an alternating one. onCreate fills the heading, description and code views from
 * activity_code_default and sets a still all-off image. It then installs a touch listener that
 * swaps animations through the shared frameAnimation field, and adds a banner ad. Menu handling
 * matches the other code screens.
 */
package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ExtInt_Code1 extends Activity {
	/**
	 * Holds the animation started by the most recent press or release. Each touch event replaces
	 * it with the drawable that was just set.
	 */
	AnimationDrawable frameAnimation;
	private AdView adView;
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_default);

	      // Display-only C text. Its ISR and main loop are what the two animations on the image
	      // act out.
	      final String code = 
	    		  "#include<avr/io.h>\n"
	    		  +"#include<avr/interrupt.h>\n"
	    		  +"#include<util/delay.h>\n"
	    		  +"\n"
	    		  +"ISR(INT0_vect)\n"
	    		  +"{\n"
	    		  +"\tPORTA = 0xFF;\n"
	    		  +"\t_delay_ms(250);\n"
	    		  +"\tPORTA = 0x00;\n"
	    		  +"\t_delay_ms(250);\n"
	    		  +"}\n"
	    		  +"\n"
	    		  +"void ExtInt_Init()\n"
	    		  +"{\n"
	    		  +"\t//enable INT0 to generate interrupt\n"
	    		  +"\tEIMSK = 0x01;\n"
	    		  +"\t//select low level triggering\n"
	    		  +"\tEICRA = 0x00;\n"
	    		  +"\t//set global inteerupt bit\n"
	    		  +"\tsei();\n"
	    		  +"}\n"
	    		  +"\n"
	    		  +"void main()\n"
	    		  +"{\n"
	    		  +"\tExtInt_Init();\n"
	    		  +"\twhile(1)\n"
	    		  +"\t{\n"
	    		  +"\t\tPORTA = 0x55;\n"
	    		  +"\t\t_delay_ms(250);\n"
	    		  +"\t\tPORTA = 0xAA;\n"
	    		  +"\t\t_delay_ms(250);\n"
	    		  +"\t}\n"
	    		  +"}";		
	    	      
	      // The heading comes from the extint string, and the description from extint_code1_des.
	      TextView codeHeading = (TextView) findViewById(R.id.codeHeading);
	      codeHeading.setText(getResources().getString(R.string.extint));
	      TextView codeDescription = (TextView) findViewById(R.id.codeDescription);
	      codeDescription.setText(getResources().getString(R.string.extint_code1_des));	      
	      
	      TextView codeView = (TextView) findViewById(R.id.codeView);
	      codeView.setText(code);
	      
	      
	      // Declared final so the anonymous touch listener can use it.
	      final ImageView img = (ImageView) findViewById(R.id.outputView);
	      // Starts with a still all-LEDs-off image, so nothing blinks until the first press.
	      img.setBackgroundResource(R.drawable.microcontroller_all_led_off);
	      // onTouch returns false, so only a clickable view keeps the touch after ACTION_DOWN and
	      // receives the matching ACTION_UP.
	      img.setClickable(true);

	      // While pressed the interrupt blinks all LEDs; on release the main loop alternates them
	      img.setOnTouchListener(new View.OnTouchListener() {
	      
	      // Only ACTION_DOWN and ACTION_UP switch animations. Other actions, such as ACTION_MOVE
	      // or ACTION_CANCEL, change nothing, so a cancelled press leaves the all-LED animation
	      // running.
	      public boolean onTouch(View v, MotionEvent event) {
	    	  
	    	  if (event.getAction() == MotionEvent.ACTION_DOWN) {	    		  	   
		    	        // Setting an animation-list resource as the background makes getBackground
		    	        // return an AnimationDrawable. The cast throws if the resource is some
		    	        // other drawable, and start() is needed because the frames do not run by
		    	        // themselves.
		    	        img.setBackgroundResource(R.anim.animation_all_led_blinking);
		    	        frameAnimation = (AnimationDrawable) img.getBackground();
		    			frameAnimation.start();
		    			
		    	    }
	    	  
	    	  else if(event.getAction() == MotionEvent.ACTION_UP)
	    	  {
	    		  	    // On release, the press animation is replaced by the alternating pattern,
	    		  	    // which runs until the next press.
	    		  	    img.setBackgroundResource(R.anim.animation_alternate_led_blinking);
	    		    	  frameAnimation = (AnimationDrawable) img.getBackground();
	    					frameAnimation.start();			
	    		    	
	    	  }
	    	  
		return false;
	      }
	      
	      });
	      
	      
		      // Added after the touch setup, into adLayout_code from the same layout.
		      show_ad_mob_ad();
	  }


	 /**
	  * Places a new banner in adLayout_code and requests an ad. Running it twice would add a
	  * second banner and replace the field.
	  */
	 public void show_ad_mob_ad()
		{
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

			LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_code);

			// Add the adView to it
			adLayout.addView(adView);

			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
		}
		
		/**
		 * Frees the ad, if one was created, before the superclass teardown.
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
	        // Uses the shared menu_activity definition; returning true shows it.
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.menu_activity, menu);
	        return true;
	    }
	 
	   @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	// true when one of the five ids is handled; otherwise whatever the superclass returns.
	    	boolean eventPropogation;
	        switch (item.getItemId()) {
	        case R.id.menu_share:
	        		    
	                   // The chooser shows the apps that accept plain text. The empty catch turns
	                   // "no such app" into a silent no-op.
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
	        	
	        		    // Lets the system route the listing address to an app that handles
	        		    // ACTION_VIEW.
	        		    String myUrl="https://play.google.com/store/apps/details?id=com.example.avr.control";
     					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
	        	
	        	
	        	
	        	eventPropogation=true;
	            break;
	        case R.id.menu_info:
	        	
	        	
	        			// A fresh dialog is built on each tap, with the no-title feature requested
	        			// before content is set.
	        			final Dialog info_dialog=new Dialog(this);
	    	        	info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	        	info_dialog.setContentView(R.layout.mainactivity_button_info);
	    	        	info_dialog.setCancelable(true);
	    	        	info_dialog.show();
	    	        	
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
	        	
	        			// More-apps dialog: the linearLayout2 row opens another app's listing, and
	        			// button1 dismisses the dialog.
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
	        	
	        	// Goes back to Content, clearing any activities above an existing instance, and
	        	// finishes this screen.
	        	startActivity(new Intent(ExtInt_Code1.this,Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	        	finish();
	        	
	        	eventPropogation=true;
	            break;
	        
	        default:
	        
	            // Unhandled items are left to the superclass and its return value.
	            eventPropogation = super.onOptionsItemSelected(item);
	        }
	        
	        return eventPropogation;
	    }
}
