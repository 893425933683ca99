/*
 * Builds a four-tab screen (info, registers, circuit, code) from child views of the
 * activity_anacom layout, with a banner ad and an options menu. onCreate creates and adds the
 * tabs, paints their backgrounds and points a button at AnaCom_Code1. It shows the ad last. Each
 * later tab switch calls onTabChanged, which reads the tabHost field assigned in onCreate.
 * onOptionsItemSelected maps menu ids to a store link, sharing, two dialogs or the home screen.
 */
package com.pelrevex.avr.control;

import android.app.Dialog;
import android.app.TabActivity;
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
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AnaCom extends TabActivity implements TabHost.OnTabChangeListener{
	
	/**
	 * Ad unit id used when show_ad_mob_ad creates the banner.
	 */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	  
	/**
	 * Needed by onDestroy; null whenever onCreate did not reach show_ad_mob_ad.
	 */
	private AdView adView;
	Button button;
	/**
	 * Shared between onCreate and onTabChanged; the callback would fail if this were still null.
	 */
	TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anacom);
		
		//tabhost started
		this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // The field is set one line earlier because the listener reads it. setup() then prepares a
        // layout-provided TabHost so addTab works.
        this.tabHost.setOnTabChangedListener(this);
        this.tabHost.setup();

        TabHost.TabSpec tab1, tab2, tab3, tab4;
        tab1 = tabHost.newTabSpec("Tab 1");
        // Tab content is a view id inside this layout, so all four tabs live in one activity.
        tab1.setContent(R.id.anacom_tab1);
        tab1.setIndicator(getResources().getString(R.string.tab_info), getResources().getDrawable(R.drawable.info3));

        tab2 = tabHost.newTabSpec("Tab 2");
        tab2.setIndicator(getResources().getString(R.string.tab_reg), getResources().getDrawable(R.drawable.memory));
        tab2.setContent(R.id.anacom_tab2);

        tab3 = tabHost.newTabSpec("Tab 3");
        tab3.setIndicator(getResources().getString(R.string.tab_ckt), getResources().getDrawable(R.drawable.circuit));
        tab3.setContent(R.id.anacom_tab3);

        tab4 = tabHost.newTabSpec("Tab 4");
        tab4.setIndicator(getResources().getString(R.string.tab_code), getResources().getDrawable(R.drawable.code));
        tab4.setContent(R.id.anacom_tab4);

        // Tabs get indexes 0 to 3 in this order; the loops and setCurrentTab(0) that follow use
        // those indexes.
        this.tabHost.addTab(tab1);
        this.tabHost.addTab(tab2);
        this.tabHost.addTab(tab3);
        this.tabHost.addTab(tab4);
      		
        // Paints every tab indicator with the same drawable before tab 0 is made current.
        for(int i=0; i<this.tabHost.getTabWidget().getChildCount();i++)
        {
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		
		//tabhost ended

		
		//events for next page button(code tab)
		button=(Button)findViewById(R.id.button1);
		// Starts AnaCom_Code1 on top of this activity when the button is tapped.
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				//related to code tab
				Intent activity_code1 = new Intent(getApplicationContext(), AnaCom_Code1.class);
				startActivity(activity_code1);	
			}
		});
		
		// Called last so the adLayout_anacom container already exists in the inflated layout.
		show_ad_mob_ad();

	}
	
	//showing ad mob ad function
	public void show_ad_mob_ad()
	{
		// Creates the banner, adds it to adLayout_anacom and then requests an ad for it.
		adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID);
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_anacom);
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);			
	}
		  
	@Override
	public void onDestroy() {
		// Destroys the banner before the superclass teardown; the check skips a banner that was
		// never made.
		if (adView != null) {
			adView.destroy();
		} 
		super.onDestroy();
	} 

    public void onTabChanged(String tabId) {
    	// Resets the background of each tab, then sets the tab at getCurrentTab(); runs on every
    	// switch.
    	for(int i=0; i<this.tabHost.getTabWidget().getChildCount();i++)
        {
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        this.tabHost.getTabWidget().getChildAt(this.tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
   }
    
    //menu starting
	
    //method to create options menu
	public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_activity, menu);
			// true means the inflated menu is displayed.
			return true;
	}
		
	//options menu click events
	public boolean onOptionsItemSelected(MenuItem item) {
			
			// Remains true for the handled ids; only the default case replaces it with the
			// superclass answer.
			boolean result=true;
			switch(item.getItemId()){
			
			case R.id.menu_rate:
				//uri for rating activity
				String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
				// Opens the store page through any app that handles ACTION_VIEW for the link.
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
                	// Offers share targets in a chooser; when none is found, the exception is
                	// dropped and nothing happens.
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
				// Needs to run before setContentView, since the window accepts feature requests
				// only until content is set.
				info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				info_dialog.setContentView(R.layout.mainactivity_button_info);
				info_dialog.setCancelable(true);
				info_dialog.show();
				
				// Looked up in the dialog's view tree, where this button1 lives.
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
			
				// This row launches another app's store page and leaves the dialog showing.
				LinearLayout avr_control=(LinearLayout)more_dialog.findViewById(R.id.linearLayout2);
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
				Intent intent_home = new Intent(this ,Content.class);
				// CLEAR_TOP returns to an existing Content instance by clearing what sits above
				// it; finish() closes this screen too.
				intent_home.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);   
	            startActivity(intent_home);
	            finish();
			break;

			default:
			// Unmatched ids fall to the superclass, whose value is returned.
			result=super.onOptionsItemSelected(item);
			}			
	
	return result;
}
}
