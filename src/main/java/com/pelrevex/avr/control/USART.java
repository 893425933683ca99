/*
 * Shows the USART topic as four tabs, each bound to a view already inside activity_usart, with a
 * banner ad below and an options menu shared with the code screens. onCreate inflates the layout,
 * sets up the tab host, adds the tabs, restyles their indicators and loads the ad last.
 * onTabChanged restyles the indicators again on every switch. onClick opens one of four code
 * example screens based on the pressed button's id, and onDestroy releases the ad view that
 * onCreate created.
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

public class USART extends TabActivity implements TabHost.OnTabChangeListener
{
	/**
	 * Assigned once in onCreate before the change listener can fire, and read again by
	 * onTabChanged on every switch.
	 */
	TabHost tabHost;
	/**
	 * Stays null until show_ad_mob_ad runs, which is why onDestroy checks it before destroying.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usart);
		
		// Initialize Tabs
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // add listener
        tabHost.setOnTabChangedListener(this);
        // call setup() to initialize tabHost
        tabHost.setup();
		
		// declare the four tabs
        TabHost.TabSpec spec1, spec2, spec3, spec4;
        
		// set the tabs according to the id and content
        spec1 = tabHost.newTabSpec("Tab 1");
        // setup() must already have run before these specs are added; the content ids name views
        // that already exist in the host's content frame, so no views are created here.
        spec1.setContent(R.id.usart_tab1);
        spec1.setIndicator(getResources().getString(R.string.tab_info),getResources().getDrawable(R.drawable.info3));

        spec2 = tabHost.newTabSpec("Tab 2");
        spec2.setIndicator(getResources().getString(R.string.tab_reg),getResources().getDrawable(R.drawable.memory));
        spec2.setContent(R.id.usart_tab2);

        spec3 = tabHost.newTabSpec("Tab 3");
        spec3.setIndicator(getResources().getString(R.string.tab_ckt),getResources().getDrawable(R.drawable.circuit));
        spec3.setContent(R.id.usart_tab3);
        
        spec4 = tabHost.newTabSpec("Tab 4");
        spec4.setIndicator(getResources().getString(R.string.tab_code),getResources().getDrawable(R.drawable.code));
        spec4.setContent(R.id.usart_tab4);


        // add all tabs
        tabHost.addTab(spec1);
        // The order of these calls fixes each tab's index, and onTabChanged finds the selected
        // indicator by that index rather than by its "Tab N" tag.
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);

        // The count is read from the widget instead of assuming four, so the loop covers exactly
        // the indicators that were added.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
        {
        	tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        
        // Selects the first indicator on the widget itself; the host already shows the first tab
        // once the first tab is added.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		
		// Runs after setContentView, because the ad needs adLayout_usart to be findable in the
		// inflated layout.
		show_ad_mob_ad(); // Adding Ad Mob Ad
		
	}
	
	/**
	 * Builds a banner, appends it to adLayout_usart and requests an ad; it runs once, from
	 * onCreate, and keeps the view in adView for onDestroy.
	 */
	public void show_ad_mob_ad()
	{
	    // Create an ad.
	    adView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");

	    // Add the AdView to the view hierarchy. The view will have no size
	    // until the ad is loaded.
	    LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_usart);
	    adLayout.addView(adView);

	    // Initiate a generic request to load it with an ad.
	    AdRequest adRequest = new AdRequest();
	    
	    adView.loadAd(adRequest);
	}
	
	@Override
	public void onDestroy(){
	    if (adView != null) {
	        // The ad view is released first, and the base class then completes the activity's
	        // teardown.
	        adView.destroy();
	    }
	    super.onDestroy();
	}
	
	/**
	 * Casts the view to Button, so it must be handed a Button; an id outside the four cases does
	 * nothing. Each case starts a new activity on top, leaving this one on the back stack.
	 */
	public void onClick(View view)
	{
		// Check which button was pressed
		Button button = (Button) view;
		switch (button.getId())
		{
		case R.id.button1: // Start USART_Code1
			Intent activity_code1 = new Intent(this, USART_Code1.class);
			startActivity(activity_code1);
			break;

		case R.id.button2: // Start USART_Code2
			Intent activity_code2 = new Intent(this, USART_Code2.class);
			startActivity(activity_code2);
			break;

		case R.id.button3: // Start USART_Code3
			Intent activity_code3 = new Intent(this, USART_Code3.class);
			startActivity(activity_code3);
			break;

		case R.id.button4: // Start USART_Code4
			Intent activity_code4 = new Intent(this, USART_Code4.class);
			startActivity(activity_code4);
			break;
		}

	}

	/**
	 * Ignores tabId and finds the selected indicator by index via getCurrentTab, after first
	 * resetting every indicator's background.
	 */
	@Override
	public void onTabChanged(String tabId)
	{
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
        {
			tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity, menu);
		return true;
	}

	/**
	 * Returns true after handling any of the five ids; every other id is passed to the base class,
	 * and its result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
		case R.id.menu_share:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
			intent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");

			// If no app can take the share, ActivityNotFoundException is swallowed and the item
			// still counts as handled.
			try
			{
				startActivity(Intent.createChooser(intent, "Send message"));
			} catch (ActivityNotFoundException ex)
			{
			}

			break;

		case R.id.menu_rate:
			String myUrl_rate = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl_rate)));
			break;

		case R.id.menu_info:
			/* Show Button Info Alert */
			final Dialog info_dialog = new Dialog(USART.this);
			// The no-title feature has to be requested before setContentView, since a window
			// refuses feature requests once content is set.
			info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			info_dialog.setContentView(R.layout.mainactivity_button_info);
			info_dialog.setCancelable(true);
			info_dialog.show();

			// Looked up on the dialog, not the activity, so this button1 belongs to the dialog
			// layout and is separate from the buttons handled by onClick.
			final Button info_button = (Button) info_dialog.findViewById(R.id.button1);
			info_button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					info_dialog.dismiss();
				}
			});
			break;

		case R.id.menu_more:
			/* Show To View More Options */
			final Dialog more_dialog = new Dialog(USART.this);
			more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			more_dialog.setContentView(R.layout.more_apps);
			more_dialog.setCancelable(true);
			more_dialog.show();

			LinearLayout avr_control = (LinearLayout) more_dialog.findViewById(R.id.linearLayout2);
			// Tapping this row opens a store page with ACTION_VIEW and leaves the dialog open;
			// only the button below dismisses it.
			avr_control.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				}
			});

			final Button more_button = (Button) more_dialog.findViewById(R.id.button1);
			more_button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					more_dialog.dismiss();
				}
			});
			break;

		case R.id.menu_home:
			// With FLAG_ACTIVITY_CLEAR_TOP, an existing Content in the task is brought forward and
			// the activities above it are cleared; finish then removes this screen in either case.
			startActivity(new Intent(USART.this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			this.finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
