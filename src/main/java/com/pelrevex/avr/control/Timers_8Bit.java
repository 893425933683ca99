/*
 * Shows a four-tab screen about 8-bit timers. Each tab pairs a content view from the layout with a
 * label and an icon. onCreate builds the tabs, paints every tab indicator with the default
 * background and then loads a banner ad. onTabChanged repaints the indicators on each switch and
 * reads the tabHost field that onCreate set. onClick opens one of the two code sample screens, and
 * the options menu offers share, rate, info, more and home actions.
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
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Timers_8Bit extends TabActivity implements TabHost.OnTabChangeListener {
	Button button;	
	/**
	 * Assigned before the listener is attached, because onTabChanged reads this field rather than
	 * a local.
	 */
	TabHost tabHost;
	/**
	 * Stays null until show_ad_mob_ad runs, which is why onDestroy checks it before destroying.
	 */
	private AdView adView;
	
	// On create method
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_8bit_timers);
				
		//TabHost
	    tabHost = (TabHost) findViewById(android.R.id.tabhost);
	    tabHost.setOnTabChangedListener(this);
		// When the TabHost comes from findViewById, setup() must run before any addTab call, or
		// adding tabs fails.
		tabHost.setup();

	    // Each spec pairs a tag with a content id that already exists in the layout. onTabChanged
	    // receives the tag but never reads it.
	    TabHost.TabSpec spec1 = tabHost.newTabSpec("Tab 1");	    	       
	    spec1.setContent(R.id.timers_8bit_tab1);
	    spec1.setIndicator(getResources().getString(R.string.tab_info),getResources().getDrawable(R.drawable.info3));	    
	     
	    TabHost.TabSpec spec2 = tabHost.newTabSpec("Tab 2");	    	    
	    spec2.setIndicator(getResources().getString(R.string.tab_reg),getResources().getDrawable(R.drawable.memory));
	    spec2.setContent(R.id.timers_8bit_tab2);
	    
	    TabHost.TabSpec spec3 = tabHost.newTabSpec("Tab 3");	    	    
	    spec3.setIndicator(getResources().getString(R.string.tab_ckt),getResources().getDrawable(R.drawable.circuit));
	    spec3.setContent(R.id.timers_8bit_tab3);
	    
	    TabHost.TabSpec spec4 = tabHost.newTabSpec("Tab 4");	    	    
	    spec4.setIndicator(getResources().getString(R.string.tab_code),getResources().getDrawable(R.drawable.code));
	    spec4.setContent(R.id.timers_8bit_tab4);
	    	    
	    		    
	    // Tabs appear in the order they are added, so indexes 0 to 3 match spec1 to spec4.
	    tabHost.addTab(spec1);
	    tabHost.addTab(spec2);
	    tabHost.addTab(spec3);
	    tabHost.addTab(spec4);	
	    
			    
	    // The bound comes from the widget itself, so the loop covers however many indicators were
	    // created above.
	    for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
	    {
	        tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	        
	    }
	    // Selects index 0 on the widget and gives its indicator the same default drawable as the
	    // others.
	    tabHost.getTabWidget().setCurrentTab(0);
		tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));		    
	    
	    // Runs after setContentView, because it looks up the ad container in the inflated layout.
	    show_ad_mob_ad();
	}
	
	//function to show ad mob ad	
	public void show_ad_mob_ad()
	{
		// The ad view is tied to this activity and kept in the field so that onDestroy can release
		// it.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");			
		// Find the view group.
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_timer_8bit);
		// Add the ad to adLayout.
		adLayout.addView(adView);
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);		
	}
	
	//function to destroy ad mob ad
	public void onDestroy() {
		// adView is only set once show_ad_mob_ad has run, so the check keeps destroy() from being
		// called on null.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	
	/**
	 * The clicked view must be a Button or the cast throws ClassCastException. Ids other than
	 * button1 and button2 do nothing. Each match starts a new activity on top of this one, which
	 * stays in the back stack.
	 */
	public void onClick(View v)
	{
		Button button=(Button)v;	
		switch (button.getId()) {
		case R.id.button1:
			Intent activity_code1 = new Intent(this, Timers_8Bit_Code1.class);
			startActivity(activity_code1);
			break;
			
		case R.id.button2:
			Intent activity_code2 = new Intent(this, Timers_8Bit_Code2.class);
			startActivity(activity_code2);
		    break;		
		}
	}
	
	// Call back function
	public void onTabChanged(String tabId){	
		 // Every tab switch resets all indicators and then the current one. Both steps use the
		 // same drawable, so every indicator ends with the default background.
		 for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
		   {
		        tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		    }
		    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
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
		// Shows a chooser for a plain-text send. If no app can take it, the exception is swallowed
		// and the item still counts as handled.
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
			// Opens the store page in whatever app handles a VIEW intent for that address.
			String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
			startActivity(i);
			return true;
		
		case R.id.menu_info:
			// The dialog has no title and can be cancelled. Its close button is found in the
			// dialog's own layout, so button1 here is not the activity's button1.
			final Dialog info_dialog = new Dialog(Timers_8Bit.this); 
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
			// Tapping the inner layout opens another store page while the dialog stays open, and
			// the dialog's button1 dismisses it.
			final Dialog more_dialog = new Dialog(Timers_8Bit.this); 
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
					Timers_8Bit.this.startActivity(i);
					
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
	            // CLEAR_TOP finishes any activities above an existing Content in the task and
	            // brings it forward. finish() also closes this screen when Content was not below
	            // it.
	            startActivity(new Intent(this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	            finish();	
	            return true;
		    
		    default:
			// Ids this switch does not handle go to the base class.
			return super.onOptionsItemSelected(item);
		}	
	}// End of function
}
