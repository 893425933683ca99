/*
 * Builds a four-tab screen about external interrupts (info, registers, circuit, code) on a TabHost
 * taken from activity_extint, and adds a banner ad. onCreate assigns tabHost, registers this class
 * as the tab-change listener, calls setup, adds the tabs and then styles their indicators.
 * onTabChanged reuses the tabHost field to restyle the indicators on each switch. onClick starts
 * the ExtInt_Code1 screen for button1. The options menu has the same actions as the other screens.
 */
package com.pelrevex.avr.control;

import android.app.Dialog;
import android.app.TabActivity;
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
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ExtInt extends TabActivity implements OnTabChangeListener {
	/**
	 * Shared by onCreate and onTabChanged. It must be assigned before the first addTab, which can
	 * already call onTabChanged.
	 */
	TabHost tabHost;
	
	private AdView adView;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extint);

	
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// The listener is registered before the tabs are added. The first addTab makes tab 0
		// current and calls onTabChanged, which reads the tabHost field set just above.
		tabHost.setOnTabChangedListener(this);
		// setup() is required before adding tabs to a TabHost obtained through findViewById.
		tabHost.setup();
		// The tags "Tab 1" to "Tab 4" reach onTabChanged as tabId, but that method ignores them
		// and uses the current index instead.
		TabSpec spec1 = tabHost.newTabSpec("Tab 1");
		spec1.setContent(R.id.extint_tab1);
		spec1.setIndicator(getResources().getString(R.string.tab_info), getResources().getDrawable(R.drawable.info3));
		TabSpec spec2 = tabHost.newTabSpec("Tab 2");
		spec2.setIndicator(getResources().getString(R.string.tab_reg), getResources().getDrawable(R.drawable.memory));
		spec2.setContent(R.id.extint_tab2);
		TabSpec spec3 = tabHost.newTabSpec("Tab 3");
		spec3.setIndicator(getResources().getString(R.string.tab_ckt), getResources().getDrawable(R.drawable.circuit));
		spec3.setContent(R.id.extint_tab3);
		TabSpec spec4 = tabHost.newTabSpec("Tab 4");
		spec4.setIndicator(getResources().getString(R.string.tab_code), getResources().getDrawable(R.drawable.code));
		spec4.setContent(R.id.extint_tab4);
		// The order of addTab fixes the indexes: 0 info, 1 registers, 2 circuit, 3 code.
		tabHost.addTab(spec1);
		tabHost.addTab(spec2);
		tabHost.addTab(spec3);
		tabHost.addTab(spec4);
		
		// The child count is 4 here, one indicator view per added tab, and each gets the same
		// custom_background_default drawable.
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
	    {    	  
		  tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	    }
		
		// Marks indicator 0 in the tab widget. The host already shows tab 0, because the first
		// added tab became current.
		tabHost.getTabWidget().setCurrentTab(0);
		
		tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		 		
		 // The ad is added after the tabs, into adLayout_extint, which has to be part of
		 // activity_extint.
		 show_ad_mob_ad();
	}
	
	 /**
	  * Creates the banner, places it in adLayout_extint and loads a generic request. Calling it
	  * again would add a second banner and overwrite the field.
	  */
	 public void show_ad_mob_ad()
		{
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

			LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_extint);

			// Add the adView to it
			adLayout.addView(adView);

			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
		}
		
		/**
		 * Frees the ad view, when one was created, before the superclass tears the activity down.
		 */
		@Override
        public void onDestroy() {
			if (adView != null) {
				 adView.destroy();
			}
			super.onDestroy();
		}
 
	
	/**
	 * Takes the clicked view and branches on its id. The new activity is started on top of this
	 * one, so pressing back returns to the tabs.
	 */
	public void onClick(View v)
	{
		// Only button1 opens ExtInt_Code1, and other ids do nothing.
	   switch(v.getId())
	   {
	   case R.id.button1:
		   
		   Intent activity_code1 = new Intent(ExtInt.this, ExtInt_Code1.class);
		   startActivity(activity_code1);
		   
		   break;
	   default:
		   break;
	   }
	 
	}
	
	 /**
	  * Resets every indicator's background, then sets the one at getCurrentTab(). It runs for the
	  * initial selection during onCreate as well as for each later switch.
	  */
	 public void onTabChanged(String tabId) {
			
			for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
		    {    	  
			  tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		    }
			
			tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
			
	}
	   /**
	    * Inflates the same menu_activity as the code screens; returning true shows it.
	    */
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.menu_activity, menu);
	        return true;
	    }
	 
	   @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	// Set to true by each handled case; otherwise it takes the superclass result.
	    	boolean eventPropogation;
	        switch (item.getItemId()) {
	        case R.id.menu_share:
	        		    
	                   // The chooser lets the user pick the sender. The empty catch keeps a device
	                   // with no text-sharing app from crashing.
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
	        	
	        		    // Opens the app's listing through whichever installed app handles
	        		    // ACTION_VIEW for it.
	        		    String myUrl="https://play.google.com/store/apps/details?id=com.example.avr.control";
     					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
	        	
	        	
	        	
	        	eventPropogation=true;
	            break;
	        case R.id.menu_info:
	        	
	        	
	        			// A new dialog on every tap. The title feature is dropped before content
	        			// is set, the order the platform requires.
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
	        	
	        			// In the more-apps dialog, the linearLayout2 row links to another listing,
	        			// and button1 closes the dialog.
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
	        	
	        	// Returns to Content, clearing the activities above it if it is already in the
	        	// stack, then finishes this screen.
	        	startActivity(new Intent(ExtInt.this,Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	        	finish();
	        	
	        	eventPropogation=true;
	            break;
	        
	        default:
	        
	            eventPropogation = super.onOptionsItemSelected(item);
	        }
	        
	        return eventPropogation;
	    }
}
