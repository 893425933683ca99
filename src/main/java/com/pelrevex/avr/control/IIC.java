/*
 * Builds a four-tab screen inside one layout, adds an ad banner, and offers the shared options
 * menu. onCreate sets activity_iic, finds the TabHost, registers this class as its change
 * listener, calls setup, adds four tabs that point at views already in the layout, paints every
 * indicator's background, then loads the banner. onTabChanged repaints the indicators on each
 * switch, onClick opens one of the two code screens, and onDestroy releases the banner.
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

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class IIC extends TabActivity implements OnTabChangeListener {
	/**
	 * Assigned before the listener is registered, so onTabChanged can rely on it.
	 */
	TabHost tabHost;
	private AdView adView;
	
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_iic);
		
		// TabActivity expects its TabHost under the framework id android.R.id.tabhost.
		tabHost=(TabHost)findViewById(android.R.id.tabhost);
		tabHost.setOnTabChangedListener(this);
	    // setup() is needed before addTab when the TabHost comes from findViewById rather than
	    // getTabHost.
	    tabHost.setup();

	    
		// One spec variable is reused, so each block must set its tag, indicator and content
		// before its own addTab.
		TabHost.TabSpec spec;
		
		// The tags "Tab 1" to "Tab 4" reach onTabChanged as tabId, but that method reads
		// getCurrentTab instead.
		spec = tabHost.newTabSpec("Tab 1");
		// iic_tab1 through iic_tab4 are existing views in activity_iic, so every page lives in the
		// one layout.
		spec.setContent(R.id.iic_tab1);
		spec.setIndicator(getResources().getString(R.string.tab_info), getResources().getDrawable(R.drawable.info3));
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec("Tab 2");
		spec.setIndicator(getResources().getString(R.string.tab_reg),getResources().getDrawable(R.drawable.memory));
		spec.setContent(R.id.iic_tab2);
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec("Tab 3");
		spec.setIndicator(getResources().getString(R.string.tab_ckt),getResources().getDrawable(R.drawable.circuit));
		spec.setContent(R.id.iic_tab3);
		tabHost.addTab(spec);
		
		spec = tabHost.newTabSpec("Tab 4");
		spec.setIndicator(getResources().getString(R.string.tab_code),getResources().getDrawable(R.drawable.code));
		spec.setContent(R.id.iic_tab4);
		
		tabHost.addTab(spec);
		
		
	    // After four addTab calls the widget has four children, indexes 0 to 3, one per indicator.
	    for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
	    {
	        //set default unselected tabs background
	        tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default)); 
	        
	    }
	    
	    tabHost.getTabWidget().setCurrentTab(0);
	    
	    //background of the first tab
	    tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
		
	    show_ad_mob_ad();
	}
	

	public void show_ad_mob_ad()
	{
		//CREATING AN AD VIEW
		adView = new AdView(this,AdSize.BANNER,"YOUR_AD_UNIT_ID");
		
		//ii. retriving layout where you want to add the ad in your layout
		LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_iic);
		adLayout.addView(adView);
		
		//iii. now creating the advertisement request
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
    public void onDestroy() {
        // adView is null if onCreate ended before show_ad_mob_ad.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	
	
	/**
	 * Casts the view to Button, so it throws ClassCastException for any other view type. button1
	 * opens IIC_Code1 and button2 opens IIC_Code2, each as a new activity above this one; other
	 * ids fall to default and nothing happens.
	 */
	public void onClick(View view) {
		Button button=(Button)view;
		
		switch(button.getId())
		{
		case R.id.button1:
			Intent activity_code1=new Intent(this,IIC_Code1.class);
			startActivity(activity_code1);
			break;
		
		case R.id.button2:
			Intent activity_code2 = new Intent(this,IIC_Code2.class);
			startActivity(activity_code2);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onTabChanged(String tabId) {
		// Resets every indicator, then re-applies the background at getCurrentTab; switching to
		// "Tab 3" gives index 2.
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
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
	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,"AVR Control v2.0.2");
                i.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\n"+"https://play.google.com/store/apps/details?id=com.example.avr.control");
                // An ActivityNotFoundException from the chooser is ignored, and the share item
                // still returns true.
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
        		// Called before setContentView, the only order the platform accepts for window
        		// features.
        		info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        		info_dialog.setContentView(R.layout.mainactivity_button_info);
        		info_dialog.setCancelable(true);	
        		info_dialog.show();
        		// Looked up on the dialog, so it resolves to the button in
        		// mainactivity_button_info, not to any button1 elsewhere.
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
        		
        		// linearLayout2 acts as a tappable row; its listener opens a second fixed link
        		// through this activity's startActivity.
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
            	// With CLEAR_TOP, an existing Content in the task is brought forward and the
            	// screens above it are closed; finish() then removes this one in case Content was
            	// newly created.
            	Intent intent=new Intent(this,Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);
                finish();
            	return true;
            
            default:
                // Ids not listed fall through to the default handling.
                return super.onOptionsItemSelected(item);
        }
	}

}
