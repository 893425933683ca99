/*
 * Builds a four-tab screen (info, registers, circuit, code) whose tab contents are views already
 * inside the activity_adc layout, then adds a banner ad and an options menu. onCreate sets up the
 * tabs and wires a button that opens ADC_Code1 as a new activity. It loads the ad last.
 * onTabChanged repaints the tab backgrounds on each switch, using the tabHost field that onCreate
 * assigns. onOptionsItemSelected sends each menu item to a store link, a share chooser, one of two
 * dialogs or the home screen.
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

public class ADC extends TabActivity implements TabHost.OnTabChangeListener{
	
	/**
	 * Ad unit id handed to the banner that show_ad_mob_ad builds.
	 */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	  
	/**
	 * Kept so onDestroy can release the banner; it stays null if onCreate stops before
	 * show_ad_mob_ad runs.
	 */
	private AdView adView;
	Button button;
	/**
	 * Assigned in onCreate and read again by onTabChanged, so every tab-change callback depends on
	 * it being set first.
	 */
	TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adc);
		
		//tabhost started
		this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // The listener reads this.tabHost, so the field is assigned on the line above before
        // registering. setup() must run before addTab on a TabHost taken from the layout.
        this.tabHost.setOnTabChangedListener(this);
        this.tabHost.setup();

        TabHost.TabSpec tab1, tab2, tab3, tab4;
        tab1 = tabHost.newTabSpec("Tab 1");
        // Content ids point to child views inside this activity's layout, not to separate
        // activities.
        tab1.setContent(R.id.adc_tab1);
        tab1.setIndicator(getResources().getString(R.string.tab_info), getResources().getDrawable(R.drawable.info3));

        tab2 = tabHost.newTabSpec("Tab 2");
        tab2.setIndicator(getResources().getString(R.string.tab_reg), getResources().getDrawable(R.drawable.memory));
        tab2.setContent(R.id.adc_tab2);

        tab3 = tabHost.newTabSpec("Tab 3");
        tab3.setIndicator(getResources().getString(R.string.tab_ckt), getResources().getDrawable(R.drawable.circuit));
        tab3.setContent(R.id.adc_tab3);

        tab4 = tabHost.newTabSpec("Tab 4");
        tab4.setIndicator(getResources().getString(R.string.tab_code), getResources().getDrawable(R.drawable.code));
        tab4.setContent(R.id.adc_tab4);

        // Add order fixes tab indexes 0 to 3, which the index-based loops and setCurrentTab(0)
        // below rely on.
        this.tabHost.addTab(tab1);
        this.tabHost.addTab(tab2);
        this.tabHost.addTab(tab3);
        this.tabHost.addTab(tab4);
      		
        // Gives every tab indicator the same background before the first tab is marked current.
        for(int i=0; i<this.tabHost.getTabWidget().getChildCount();i++)
        {
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		
		//tabhost ended


		
		//events for next page button(code tab)
		button=(Button)findViewById(R.id.button1);
		// The click handler opens the code sample screen as a new activity on top of this one.
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				//related to code tab
				Intent activity_code1 = new Intent(getApplicationContext(), ADC_Code1.class);
				startActivity(activity_code1);	
			}
		});
		
		// Runs after setContentView because it looks up the adLayout_adc container in the inflated
		// layout.
		show_ad_mob_ad();

	}
	
	//showing ad mob ad function
		public void show_ad_mob_ad()
		{
			// Creates a banner, places it in the adLayout_adc container and then requests an ad
			// into it.
			adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID);

		    LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_adc);

		    adLayout.addView(adView);

		    AdRequest adRequest = new AdRequest();

		    adView.loadAd(adRequest);
		}
		  
		@Override
		public void onDestroy() {
			// Releases the banner before the activity is torn down; the null check covers an
			// onCreate that ended before the banner existed.
			if (adView != null) {
				adView.destroy();
			} 
		    super.onDestroy();
		 } 

    public void onTabChanged(String tabId) {
        // Runs on each tab switch: resets every tab background, then sets the one at
        // getCurrentTab().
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
		// Returning true lets the inflated menu be shown.
		return true;
}
			
//options menu click events	
public boolean onOptionsItemSelected(MenuItem item) {
				
	// Stays true for every item handled below; only the default case asks the superclass.
	boolean result=true;
	switch(item.getItemId()){
				
		case R.id.menu_rate:
		//uri for rating activity
		String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
		// Opens the app's store page in whatever app handles ACTION_VIEW for that link.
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
        	// The chooser lets the user pick a target. If no activity can take the intent, the
        	// exception is swallowed, so the tap does nothing instead of crashing.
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
		// requestWindowFeature has to come before setContentView, or the window rejects the
		// feature request.
		info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		info_dialog.setContentView(R.layout.mainactivity_button_info);
		info_dialog.setCancelable(true);
		info_dialog.show();
				
		// Looked up on the dialog, not the activity, because this button1 belongs to the dialog's
		// own layout.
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
		
		// Tapping this row opens another app's store page while the dialog stays open.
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
		Intent intent_home =new Intent(this ,Content.class);
		// CLEAR_TOP returns to an existing Content activity by removing those above it, and
		// finish() also drops this screen.
		intent_home.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);   
        startActivity(intent_home);
        finish();
		break;

		default:
		// Unknown items go to the superclass, and its answer becomes the return value.
		result=super.onOptionsItemSelected(item);
		}			

	return result;
}

}
