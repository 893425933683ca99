/*
 * Shows a features screen with an ad banner and an options menu. onCreate inflates
 * activity_features, then show_ad_mob_ad puts a banner into a container from that layout and
 * requests an ad; onDestroy releases the banner. The menu shares a text message, opens fixed
 * links, shows two small dialogs, or returns to the Content screen.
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

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Features extends Activity{
	
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Stays null until show_ad_mob_ad runs, which is why onDestroy checks it.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before show_ad_mob_ad, because its findViewById only finds the container once
		// this layout is set.
		setContentView(R.layout.activity_features);
		show_ad_mob_ad();
	}
	
	public void show_ad_mob_ad()
	{
		//CREATING AN AD VIEW
		adView = new AdView(this,AdSize.BANNER,AD_UNIT_ID);
		
		//ii. retriving layout where you want to add the ad in your layout
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_features);
		// The cast and addView need adLayout_features to be a LinearLayout in activity_features;
		// if it is absent, findViewById yields null and this line throws.
		adLayout.addView(adView);
		
		//iii. now creating the advertisement request
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Each screen in this package inflates menu_activity, so each one handles the same item
        // ids.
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
                // An ActivityNotFoundException is caught and dropped, so the item still counts as
                // handled.
                try {
                    startActivity(Intent.createChooser(i, "Send message"));
                } catch(ActivityNotFoundException ex) {
                }
                return true;
              
            case R.id.menu_rate:
            	String myUrl="https://play.google.com/store/apps/details?id=com.example.avr.control";
    			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
                return true;
                
            case R.id.menu_info:
            	final Dialog info_dialog = new Dialog(this);
        		// Feature requests must come before setContentView; the platform refuses them once
        		// content exists.
        		info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		info_dialog.setContentView(R.layout.mainactivity_button_info);
        		info_dialog.setCancelable(true);	
        		info_dialog.show();
        		// Searched in the dialog's own view tree, since this button1 belongs to
        		// mainactivity_button_info.
        		Button info_button = (Button) info_dialog.findViewById(R.id.button1);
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
        		
        		// This row opens a second fixed link through the outer activity's startActivity.
        		LinearLayout avr_control = (LinearLayout)more_dialog.findViewById(R.id.linearLayout2);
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
            	// CLEAR_TOP makes an existing Content in this task come forward, with the
            	// activities above it closed.
            	Intent intent=new Intent(this,Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);
                // Closes this screen even when Content was not already in the task, in which case
                // CLEAR_TOP had nothing to clear.
                finish();
            	return true;
            
            default:
                // Unknown ids go to the platform's default handling.
                return super.onOptionsItemSelected(item);
        }
	}
}
