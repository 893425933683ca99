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

/**
 * Four-tab screen for the EEPROM topic, with tabs labelled from tab_info, tab_reg, tab_ckt and
 * tab_code. It also has button handlers that open the code samples and the shared options menu.
 */
public class EEPROM extends TabActivity implements TabHost.OnTabChangeListener 
{

	TabHost tabHost;
	private AdView adView;
	 private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);       
        setContentView(R.layout.activity_eeprom);        
        // Create the TabHost that will contain the Tabs
        tabHost = (TabHost)findViewById(android.R.id.tabhost); 
        // tabHost is assigned before the listener is set because onTabChanged reads the field.
        tabHost.setOnTabChangedListener(this);
        // setup() must run before any addTab when the TabHost is found by id rather than taken
        // from getTabHost.
        tabHost.setup();
        
        // Each setContent id must exist in activity_eeprom, or adding the tab fails.
        TabHost.TabSpec spec1=tabHost.newTabSpec("Tab 1");  
        spec1.setContent(R.id.eeprom_tab1);  
        spec1.setIndicator(getResources().getString(R.string.tab_info), 
        		getResources().getDrawable(R.drawable.info3));
        
        TabHost.TabSpec spec2=tabHost.newTabSpec("Tab 2");  
        spec2.setIndicator(getResources().getString(R.string.tab_reg),getResources().getDrawable(R.drawable.memory));             
        spec2.setContent(R.id.eeprom_tab2);  
        
        TabHost.TabSpec spec3=tabHost.newTabSpec("Tab 3");  
        spec3.setIndicator(getResources().getString(R.string.tab_ckt),getResources().getDrawable(R.drawable.circuit));                   
        spec3.setContent(R.id.eeprom_tab3);  
        
        TabHost.TabSpec spec4=tabHost.newTabSpec("Tab 4");  
        spec4.setIndicator(getResources().getString(R.string.tab_code),getResources().getDrawable(R.drawable.code));                   
        spec4.setContent(R.id.eeprom_tab4);  
        
        /** Add the tabs  to the TabHost to display. */  
        tabHost.addTab(spec1);  
        // The order of addTab sets the indexes later returned by getCurrentTab: 0 info, 1
        // registers, 2 circuit, 3 code.
        tabHost.addTab(spec2);  
        tabHost.addTab(spec3);
        tabHost.addTab(spec4);
        
        // Runs after all addTab calls, so getChildCount is 4 and every indicator gets the
        // background.
        for(int q=0; q < tabHost.getTabWidget().getChildCount(); q++)
        {
        	tabHost.getTabWidget().getChildAt(q).
        	setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
        // Index 0 is valid only because at least one tab was added above.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).
        	setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        
		//----Showing AdMob Advertisement----//
		show_ad_mob_ad();
        
    }
    
    /**
     * Must run after setContentView, because adLayout_eeprom is looked up in the inflated layout.
     * Each call builds a new banner and overwrites adView.
     */
    public void show_ad_mob_ad()
	 {
		// Create the adView.
		    adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID);
		    LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_eeprom);
	
		    // Add the adView to it.
		    adLayout.addView(adView); 
		    
		    AdRequest adRequest = new AdRequest();
		    // Start loading the ad.
		    adView.loadAd(adRequest);
	 }
    
    @Override
    public void onDestroy() {
        // adView is still null if onCreate stopped before show_ad_mob_ad ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
	    
    /**
     * The cast requires the clicked view to be a Button; any other view throws ClassCastException.
     * Ids other than button1 and button2 fall through the switch and do nothing.
     */
    public void onClick(View view) 
	{
		Button button = (Button) view;
		Intent activity_code;
		switch (button.getId()) {
		case R.id.button1:
			activity_code = new Intent(this, EEPROM_Code1.class);
			startActivity(activity_code);
			break;
		case R.id.button2:
			activity_code = new Intent(this, EEPROM_Code2.class);
			startActivity(activity_code);
			break;
		
		}
	}
	    
	    @Override
	    public void onTabChanged(String tabId) 
	    {
	    	// Resets every indicator, then sets the one at getCurrentTab, which is a valid child
	    	// index once tabs exist.
	    	for(int q=0; q < tabHost.getTabWidget().getChildCount(); q++){
	    		tabHost.getTabWidget().getChildAt(q).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	    	 }
	    	tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	    	
	    }
	    
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	        MenuInflater inflater = getMenuInflater();//Use MenuInflater to inflate the menu by the use of method
	        // Uses menu_activity, which includes menu_home, unlike the list screen's menu.
	        inflater.inflate(R.menu.menu_activity, menu);//Inflate menu from the Xml file
	        return true;//Returns the result
	    }
	    
		/*---------Applying the OptionItemSelected Listener----------*/
	    @Override
		public boolean onOptionsItemSelected(MenuItem item) 
	    {
	        // Handle item selection
	        switch (item.getItemId()) 
	        {
	            case R.id.menu_share:
	            // If no app can take the share, the exception below is swallowed and the press
	            // does nothing.
	            Intent sendIntentGeneral = new Intent(Intent.ACTION_SEND);
	        	sendIntentGeneral.setType("text/plain");
	        	sendIntentGeneral.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
	        	sendIntentGeneral.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\nhttps://play.google.com/store/apps/details?id=com.example.avr.control");
	        	try {          
		            startActivity(Intent.createChooser(sendIntentGeneral, "Send message"));//Chooser dailog will show on the screen
		       	} 
	        	catch (ActivityNotFoundException e)//No app can handle the share intent
		        {
	       		}
				break;	
	          //Getting Insde the rate us area.
	            case R.id.menu_rate:
	            final String appPackageNameRate = "https://play.google.com/store/apps/details?id=com.example.avr.control";//Take url to varibale
	            startActivity(new Intent("android.intent.action.VIEW",Uri.parse(appPackageNameRate)));//Start the intent for showing the result
	            break;
	            //Getting the more apps dailog box.
		       	case R.id.menu_more:	 
				// A new dialog is made on every press. Its inner views are found on the dialog
				// only after setContentView.
				final Dialog more_dialog = new Dialog(this);
				more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				more_dialog.setContentView(R.layout.more_apps);
				more_dialog.setCancelable(true);
				more_dialog.show();
	       		
	       		 LinearLayout avr_control = (LinearLayout)more_dialog.findViewById(R.id.linearLayout2);
	   	         avr_control.setOnClickListener(new View.OnClickListener()
				{ 
					public void onClick(View arg0)
						{
							final String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
		       		 		startActivity(new Intent("android.intent.action.VIEW",Uri.parse(myUrl)));
						}
					});
	   	         
	   	         Button more_button = (Button)more_dialog.findViewById(R.id.button1);
	    		 more_button.setOnClickListener(new View.OnClickListener() 
	    		 {
					public void onClick(View v) 
					{
						more_dialog.dismiss();
					}// End of the OnClick method.      
				});// End of the more_button listener method.
	       		 
	    		 break;
	    		 
	    		 //Getting inside the help method
	            case R.id.menu_info:	 
	       		 
	           final Dialog info_dialog = new Dialog(this);//Create a dailog object
	           info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//Make the dailog as without title
	           info_dialog.setContentView(R.layout.mainactivity_button_info);//Set the content view to the dailog xml file  
	           info_dialog.setCancelable(true);//Make the dailog cancelable 
	           info_dialog.show();//Show the dailog on the screen
	       		 
	    		 Button info_button = (Button)info_dialog.findViewById(R.id.button1);
	    		 info_button.setOnClickListener(new View.OnClickListener() 
	    		 {
					public void onClick(View v) 
					{
						info_dialog.dismiss();
					}// End of the OnClick method.      
				});// End of the info_button listener method.
	    		 
	    		 break;
	            
	            case R.id.menu_home:	
	            	// CLEAR_TOP returns to an existing Content by removing the activities above
	            	// it. finish() also closes this screen in case Content was not below it.
	            	Intent intent = new Intent(this, Content.class);
	            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	startActivity(intent);
	                finish();
	            	break;
	       	
	        default:
	        	// Unhandled ids go to the superclass; handled ones fall through to return true.
	        	return super.onOptionsItemSelected(item);
	        }
			return true;// Return the result
	    }// End of the OnOptionsItemSelected() method.
}
