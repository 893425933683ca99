/*
 * Shows four tabs of 16-bit timer material whose contents are views already in the layout, with a
 * banner ad below and a button that opens Timers_16Bit_Code1. onCreate sets the layout, wires the
 * TabHost and its change listener, adds the tabs, sets their backgrounds, hooks the button and
 * finally loads the ad. onTabChanged reuses the tabHost field to restyle the tab strip after each
 * switch. The options menu offers the same share, rate, info, more-apps and home actions as the
 * code screens.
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

public class Timers_16Bit extends TabActivity implements OnTabChangeListener
{
	  Button button;
	  /**
	   * Set in onCreate and read by onTabChanged, so it must be assigned before any tab switch can
	   * call back.
	   */
	  TabHost tabHost;
	  private AdView adView;
	  
	  @Override
	  public void onCreate(Bundle savedInstanceState)
	  {
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.activity_16bit_timers);
	        
	      tabHost=(TabHost)findViewById(android.R.id.tabhost);
	      // setup() is needed because the host comes from the layout by id; it must run before
	      // newTabSpec and addTab.
	      tabHost.setOnTabChangedListener(this);
	      tabHost.setup();
	        
	      // The tag only names the tab; setContent takes the id of a view already inside the
	      // layout, so no activity is started per tab.
	      TabHost.TabSpec spec1 = tabHost.newTabSpec("Tab 1");
	      spec1.setContent(R.id.timers_16bit_tab1);
	      spec1.setIndicator(getResources().getString(R.string.tab_info),getResources().getDrawable(R.drawable.info3));
	        
	      TabSpec spec2 = tabHost.newTabSpec("Tab 2");
	      spec2.setIndicator(getResources().getString(R.string.tab_reg),getResources().getDrawable(R.drawable.memory));
	      spec2.setContent(R.id.timers_16bit_tab2);
	        
	      TabSpec spec3 = tabHost.newTabSpec("Tab 3");
	      spec3.setIndicator(getResources().getString(R.string.tab_ckt),getResources().getDrawable(R.drawable.circuit));
	      spec3.setContent(R.id.timers_16bit_tab3);
	      
	      TabSpec spec4 = tabHost.newTabSpec("Tab 4");
	      spec4.setIndicator(getResources().getString(R.string.tab_code),getResources().getDrawable(R.drawable.code));
	      spec4.setContent(R.id.timers_16bit_tab4);
	      
	        
	      // Tabs appear in the order added, so index 0 is the info tab used below.
	      tabHost.addTab(spec1);
	      tabHost.addTab(spec2);
	      tabHost.addTab(spec3);
	      tabHost.addTab(spec4);
	        
		// The count is read from the tab widget, so the loop covers however many tabs were added;
		// here that is four.
		for(int i =0; i<tabHost.getTabWidget().getChildCount(); i++) 
		{
			tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		}
		// Marks the first indicator as selected on the strip and gives it the background again.
		tabHost.getTabWidget().setCurrentTab(0);
		tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	        
		// This button1 comes from the activity layout; the dialogs later use the same id within
		// their own layouts.
		button=(Button)findViewById(R.id.button1);
	    button.setOnClickListener(new OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				// Opens the sample code screen; the intent carries no extras, since that screen
				// builds its own text.
				Intent activity_code1=new Intent(getApplicationContext(),Timers_16Bit_Code1.class);
				startActivity(activity_code1);
			}
		 });
	        
	    // Runs after the layout is in place, since the ad container is looked up inside it.
	    show_ad_mob_ad();
	  }

	/**
	 * Builds a banner, places it in the timer layout's ad container and starts a load; it keeps
	 * the view in adView for onDestroy.
	 */
	public void show_ad_mob_ad() {
		adView = new AdView(this,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID"); 
		LinearLayout adLayout=(LinearLayout)findViewById(R.id.adLayout_timer_16bit);
		adLayout.addView(adView);
		AdRequest adRequest=new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
	public void onDestroy() 
	{
		// Frees the banner before the superclass teardown; null means show_ad_mob_ad never ran.
		if(adView!=null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onTabChanged(String tabId) 
	{
		for(int i =0; i<tabHost.getTabWidget().getChildCount(); i++) 
		{
			tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		}
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	}

	
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.menu_activity, menu);
	        // Returning true lets the inflated menu be shown.
	        return true;
	    }
	  
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
			// Handled items end at return true; any other id is left to the superclass.
			switch(item.getItemId()) 
		    {
			    case R.id.menu_share:
			    Intent Shareintent = new Intent(android.content.Intent.ACTION_SEND);
			    Shareintent.setType("text/plain");
			    String shareBody = "Check Out AVR Control v2.0.2"+"\n"+"https://play.google.com/store/apps/details?id=com.example.avrcontrol";
			    String ShareSub = "AVR Control v2.0.2";
			    Shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, ShareSub);
			    Shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			    try 
			    {
			    	// If nothing can take the share, the caught exception leaves this screen as it
			    	// was.
			    	startActivity(Intent.createChooser(Shareintent, "Send message"));
			    } 
			    catch (ActivityNotFoundException ex) 
			    {
			    }
			    break;
		     
		     	case R.id.menu_rate:
		     	String myUrl ="https://play.google.com/store/apps/details?id=com.example.avrcontrol";
	            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
			    break;
		     
		     	case R.id.menu_info:
		     	// A new dialog per selection; being final lets the listener below dismiss this
		     	// instance.
		     	final Dialog info_dialog = new Dialog(Timers_16Bit.this);
		     	info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     	info_dialog.setContentView(R.layout.mainactivity_button_info);
		     	info_dialog.setCancelable(true);
		     	info_dialog.show();
		     	Button info_button = (Button) info_dialog.findViewById(R.id.button1);
		     	info_button.setOnClickListener(new OnClickListener()
		     	{
		     		@Override
		     		public void onClick(View v) 
		     		{
		     			info_dialog.dismiss();
		     		}
		     	});
		     	break;
		     
		     	case R.id.menu_more:
		     	final Dialog more_dialog = new Dialog(Timers_16Bit.this);
		     	more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     	more_dialog.setContentView(R.layout.more_apps);
		     	more_dialog.setCancelable(true);
		     	more_dialog.show();
		     	// Tapping this row opens another app's store page; only button1 closes the dialog.
		     	LinearLayout avr_control = (LinearLayout) more_dialog.findViewById(R.id.linearLayout2); 
		     	avr_control.setOnClickListener(new View.OnClickListener() 
		     	{ 
			     	@Override
			        public void onClick(View v) 
			     	{
			     		String myUrl ="https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
		                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(myUrl)));
			     	}
		     	});
			    Button more_button = (Button) more_dialog.findViewById(R.id.button1);
			    more_button.setOnClickListener(new OnClickListener()
			    {
			    	@Override
			    	public void onClick(View v)
			    	{
			    		more_dialog.dismiss();
			    	}
			    });
			    break;
		     
		    	case R.id.menu_home:
		    	// If Content is already in the task, CLEAR_TOP closes every activity above it;
		    	// finish() then ends this screen too.
		    	startActivity(new Intent(this,Content.class)
		    	.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		    	finish();
		    	break;
		
	    	default:
	    	return super.onOptionsItemSelected(item);
		    }
			return true;
	    }
}
