/*
 * Builds a four-tab screen plus a banner ad; each tab takes its label and icon from resources and
 * its content from a view already in activity_spi. The activity is its own tab-change listener and
 * resets every tab indicator's background whenever the tab switches. onClick starts one of two
 * code-sample activities, chosen by button id, and the options menu matches the other screens.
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

/**
 * Silences warnings for the deprecated APIs used below, such as TabActivity and
 * setBackgroundDrawable.
 */
@SuppressWarnings("deprecation")
public class SPI extends TabActivity implements TabHost.OnTabChangeListener {

	/**
	 * Found in onCreate and read again by onTabChanged to restyle the indicators.
	 */
	TabHost tabHost;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spi);
		
		// TabActivity needs its layout to hold a TabHost under the platform id tabhost.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setOnTabChangedListener(this);
		// setup() must run before any addTab because this TabHost came from a layout lookup.
		tabHost.setup();

		//tab 1
		TabHost.TabSpec tab1 = tabHost.newTabSpec("Tab 1");
		// The content is a view id already inside activity_spi, so switching tabs only changes
		// which of those views is visible.
		tab1.setContent(R.id.spi_tab1);
		tab1.setIndicator(getResources().getString(R.string.tab_info),
				getResources().getDrawable(R.drawable.info3));
		
		//tab 2
		TabHost.TabSpec tab2 = tabHost.newTabSpec("Tab 2");
		tab2.setIndicator(getResources().getString(R.string.tab_reg),
				getResources().getDrawable(R.drawable.memory));
		tab2.setContent(R.id.spi_tab2);
		
		//tab 3
		TabHost.TabSpec tab3 = tabHost.newTabSpec("Tab 3");
		tab3.setIndicator(getResources().getString(R.string.tab_ckt),
				getResources().getDrawable(R.drawable.circuit));
		tab3.setContent(R.id.spi_tab3);
				
		//tab 4
		TabHost.TabSpec tab4 = tabHost.newTabSpec("Tab 4");
		tab4.setIndicator(getResources().getString(R.string.tab_code),
				getResources().getDrawable(R.drawable.code));
		tab4.setContent(R.id.spi_tab4);
		
		// Tabs are added in this order, so indices 0 to 3 follow tab1 to tab4; the first addTab
		// also makes index 0 current.
		tabHost.addTab(tab1);
		tabHost.addTab(tab2);
		tabHost.addTab(tab3);
		tabHost.addTab(tab4);
		
		// The indicator views exist only after the addTab calls, so this pass must follow them;
		// each gets the default background.
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++)
        {
           tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default)); 
        }
		// Marks indicator 0 as selected in the tab widget strip.
		tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
				
		//show the ad view
		show_ad_mob_ad();
		
	}
	
	//method to show the ad mob ad
	public void show_ad_mob_ad() {
		// Create the adView
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		
		// Lookup the LinearLayout
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_spi);

		// Add the adView to it
		adLayout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	//remove resources before destroying view
	@Override
	public void onDestroy() {
		// Destroy the AdView
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}
	
	/**
	 * The cast means only Buttons may be passed in; the id then picks which code activity to
	 * start, and any other id does nothing.
	 */
	public void onClick(View view) {

		// do something when the button is clicked
		Button button = (Button) view;

		switch (button.getId()) {
		
		case R.id.button1:
			Intent activity_code1 = new Intent(this, SPI_Code1.class);
			startActivity(activity_code1);
			break;
			
		case R.id.button2:
			Intent activity_code2 = new Intent(this, SPI_Code2.class);
			startActivity(activity_code2);
			break;
			
		default:
			break;
		}

	}
	
	@Override
    public void onTabChanged(String tabId) {
        // Resets each indicator first so none keeps an earlier background; with four tabs the loop
        // covers indices 0 to 3.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        // getCurrentTab() gives the index of the tab just selected, for example 2 after the third
        // tab is chosen.
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_share:
			Intent i1 = new Intent(android.content.Intent.ACTION_SEND);
			i1.setType("text/plain");
			i1.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
			i1.putExtra(Intent.EXTRA_TEXT,
					"Check Out AVR Control v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");
			try {
				// If no app can take the share intent, the exception is caught and the item still
				// returns true.
				startActivity(Intent.createChooser(i1, "Send message"));
			} catch (ActivityNotFoundException ex) {
				// no app available to share with; ignore
			}
			return true;

		case R.id.menu_rate:

			String url2 = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
			startActivity(i2);
			return true;

		case R.id.menu_info:

			// Display custom Dialog
			final Dialog info_dialog = new Dialog(this);
			// Must precede setContentView, since the window accepts features only before content
			// is added.
			info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			info_dialog.setContentView(R.layout.mainactivity_button_info);
			info_dialog.setCancelable(true);
			info_dialog.show();

			Button info_button = (Button) info_dialog
					.findViewById(R.id.button1);
			info_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					info_dialog.dismiss();
				}
			});

			return true;

		case R.id.menu_more:

			// Display custom Dialog
			final Dialog more_dialog = new Dialog(this);
			more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			more_dialog.setContentView(R.layout.more_apps);
			more_dialog.setCancelable(true);
			more_dialog.show();

			LinearLayout avr_control = (LinearLayout) more_dialog
					.findViewById(R.id.linearLayout2);
			// Tapping this row starts whatever activity handles ACTION_VIEW for the store URL; the
			// dialog stays open.
			avr_control.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					String url = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
				}

			});

			Button more_button = (Button) more_dialog
					.findViewById(R.id.button1);
			more_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					more_dialog.dismiss();
				}
			});

			return true;

		case R.id.menu_home:

			Intent intent = new Intent(this, Content.class);
			// CLEAR_TOP returns to an existing Content instance and removes activities above it;
			// finish() then closes this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		
		default:
			// Unhandled ids go to the superclass, which decides whether the item is consumed.
			return super.onOptionsItemSelected(item);
		}
	}
	
}
