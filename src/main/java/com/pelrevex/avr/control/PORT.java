/*
 * Drives a tabbed screen that simulates one port pin. checkBox1 picks output or input mode, and
 * checkBox2 is the bit that the toasts call the PORT bit. onCheckBoxClick turns each pair of their
 * states into an image and a message. onClick either toggles a disabled radio button, which stands
 * for the simulated input level, or opens one of three code example activities. onTabChanged
 * repaints the tab indicators, and the menu handles share, rate, info, more apps and home. The ad
 * banner is built last in onCreate and released in onDestroy.
 */
package com.pelrevex.avr.control;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class PORT extends TabActivity implements TabHost.OnTabChangeListener {

	/**
	 * Stays null until show_ad_mob_ad runs at the end of onCreate.
	 */
	private AdView adView;

	// The Ad Unit ID, which is displayed in your Ad Manager dashboard
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * These views are looked up once in onCreate and then shared by onCheckBoxClick and onClick,
	 * so both handlers see the same pin state.
	 */
	TabHost tabHost;
	Button button1, button2, button3, button4;
	ImageView imageView;
	TextView textView;
	RadioButton rb;
	CheckBox checkBox1, checkBox2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_port);

		// The field must be assigned before the listener is set, because onTabChanged reads
		// tabHost rather than a local.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setOnTabChangedListener(this);
		tabHost.setup();

		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		button4 = (Button) findViewById(R.id.button4);

		imageView = (ImageView) findViewById(R.id.imageView1);
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
		textView = (TextView) findViewById(R.id.textView14);
		textView.setText("");

		rb = (RadioButton) findViewById(R.id.radioButton1);
		// Disabled so the user cannot tick it directly; setChecked still works, so only onClick
		// and onCheckBoxClick change the simulated input.
		rb.setEnabled(false);

		TabHost.TabSpec spec;
		spec = tabHost.newTabSpec("Tab 1");
		spec.setContent(R.id.port_tab1);
		spec.setIndicator(getResources().getString(R.string.tab_info),getResources().getDrawable(R.drawable.info3));
		
		TabHost.TabSpec spec2;
		spec2 = tabHost.newTabSpec("Tab 2");
		spec2.setIndicator(getResources().getString(R.string.tab_reg),getResources().getDrawable(R.drawable.memory));
		spec2.setContent(R.id.port_tab2);
		
		TabHost.TabSpec spec3;
		spec3 = tabHost.newTabSpec("Tab 3");
		spec3.setIndicator(getResources().getString(R.string.tab_ckt),getResources().getDrawable(R.drawable.circuit));
		spec3.setContent(R.id.port_tab3);
		
		TabHost.TabSpec spec4;
		spec4 = tabHost.newTabSpec("Tab 4");
		spec4.setIndicator(getResources().getString(R.string.tab_code),getResources().getDrawable(R.drawable.code));
		spec4.setContent(R.id.port_tab4);
	
		tabHost.addTab(spec);
		tabHost.addTab(spec2);
		tabHost.addTab(spec3);
		tabHost.addTab(spec4);
		
		// Puts the same default background on each indicator added above; onTabChanged repeats
		// this on every switch.
		for(int i = 0; i< tabHost.getTabWidget().getChildCount(); i++)
        {
     
            tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
     
         tabHost.getTabWidget().setCurrentTab(0);
         tabHost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
            
         
        
         // adding adMob ad on this activity
 		show_ad_mob_ad();
	}
	
	// functions creates new adBanner and placing it on the layout
	public void show_ad_mob_ad() 
	{		
		// creating new adView object
		adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID); 

		// getting layout ID and storing it in LinearLayout object
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout_port);
		// adding new View (which is adMob ad banner) to linearlayout
		adLayout.addView(adView);

		AdRequest adRequest = new AdRequest();
		// requesting for adBanner to be placed
		adView.loadAd(adRequest);
	}	

	// freeing up resources used by ad view
		public void onDestroy() {
		    // adView is null if onCreate threw before show_ad_mob_ad ran.
		    if (adView != null) {
		    	adView.destroy();
		    }
		    super.onDestroy();
		  }
		
	/**
	 * Casts the view to CheckBox, so only checkboxes may be routed here. For example, with
	 * checkBox1 ticked and checkBox2 ticked the image is led_off, and with checkBox2 clear it is
	 * led_on. With checkBox1 clear the image is resistor or x for the same two states of
	 * checkBox2.
	 */
	public void onCheckBoxClick(View view) {
		CheckBox checkBox = (CheckBox) view;

		switch (checkBox.getId()) {
		case R.id.checkBox1:

			if (checkBox1.isChecked()) {
				textView.setText("This Pin is initialized as Output pin");
				// Switching to output drops any simulated input back to 0.
				rb.setChecked(false);

				if (checkBox2.isChecked())
					imageView.setImageResource(R.drawable.led_off);
				else
					imageView.setImageResource(R.drawable.led_on);
			}

			else {
				textView.setText("This Pin is initialized as Input pin");

				if (checkBox2.isChecked())
					imageView.setImageResource(R.drawable.resistor);
				else
					imageView.setImageResource(R.drawable.x);
			}

			break;

		case R.id.checkBox2:

			if (checkBox2.isChecked()) {

				// In output mode the text is left as it was and only the LED image follows
				// checkBox2.
				if (checkBox1.isChecked())
					imageView.setImageResource(R.drawable.led_off);

				else {
					textView.setText("Internal Pull-Up is activated");
					imageView.setImageResource(R.drawable.resistor);
				}
			}

			else {
				if (checkBox1.isChecked())
					imageView.setImageResource(R.drawable.led_on);

				else {
					// Losing the pull-up in input mode also clears the simulated input.
					rb.setChecked(false);
					textView.setText("Internal Pull-Up is de-activated");
					imageView.setImageResource(R.drawable.x);
				}
			}

			break;
			
			default : 
		}
	}

	/**
	 * Casts to Button, so only buttons may call this handler.
	 */
	public void onClick(View view) {
		Button button = (Button) view;

		switch (button.getId()) {

		case R.id.button1: {

			// The input toggle needs input mode and checkBox2 ticked. For example, with rb clear a
			// click sets it and shows "Input is set to 1", and the next click shows 0 again.
			if (checkBox1.isChecked() == true)
				Toast.makeText(getApplicationContext(), "This pin is set to be an output pin, you can not provide any input",Toast.LENGTH_SHORT).show();

			else if (checkBox2.isChecked() == true) {

				if (rb.isChecked() == false) {
					rb.setChecked(true);
					textView.setText("Input is set to 1");
				}

				else {
					rb.setChecked(false);
					textView.setText("Input is set to 0");
				}
			}

			else
				Toast.makeText(getApplicationContext(), "Please enable internal Pull-Up by setting PORT bit as 1",Toast.LENGTH_SHORT).show();

			break;
		}

		// Buttons 2 to 4 each start a separate code example activity on top of this one.
		case R.id.button2:

			Intent activity_code1 = new Intent(this, PORT_Code1.class);
			startActivity(activity_code1);
			break;

		case R.id.button3:

			Intent activity_code2 = new Intent(this, PORT_Code2.class);
			startActivity(activity_code2);
			break;

		case R.id.button4:

			Intent activity_code3 = new Intent(this, PORT_Code3.class);
			startActivity(activity_code3);
			break;
			
		default:
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		for(int i = 0; i< tabHost.getTabWidget().getChildCount(); i++)
        {
     
            tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
        }
     
         tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_background_default));
	}

	// menu code
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_activity, menu);
			return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here. 
			boolean returnValue;
			
			// Menu items handled here return true; other IDs go to the superclass.
			switch (item.getItemId()) {
			
			// clicking on share button 
			case R.id.menu_share:
				
				final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			    intent.setType("text/plain");
			    intent.putExtra(Intent.EXTRA_SUBJECT, "AVR Control v2.0.2");
			    intent.putExtra(Intent.EXTRA_TEXT, "Check Out AVR Control v2.0.2\n"
			    									+"https://play.google.com/store/apps/details?id=com.example.avr.control");
			    // If no app can take the chooser, the exception is caught and the item still
			    // counts as handled.
			    try {
			      startActivity(Intent.createChooser(intent, "Send message"));
			    } catch (android.content.ActivityNotFoundException ex) {
			    }
				
				
				returnValue= true;
				break;
				
			case R.id.menu_rate:
			
				String myUrl = "https://play.google.com/store/apps/details?id=com.example.avr.control";
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				
				returnValue= true;
				break;
			
			case R.id.menu_info:
				
				// Looked up in the dialog, R.id.button1 names the dialog's own button, not the
				// activity's button1.
				final Dialog dialog_1 = new Dialog(PORT.this);
				dialog_1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog_1.setContentView(R.layout.mainactivity_button_info);
				dialog_1.setCancelable(true); // by false you cannot cancel the window
				dialog_1.show();
				
				Button dialog_button = (Button) dialog_1.findViewById(R.id.button1);
				
				dialog_button.setOnClickListener(new View.OnClickListener(){
				    public void onClick(View view) {
				    	dialog_1.dismiss();
				    }
				});
				
				returnValue= true;
				break;
				
			case R.id.menu_more:
			
				final Dialog dialog1 = new Dialog(PORT.this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.more_apps);
				dialog1.setCancelable(true); // by false you cannot cancel the window
				dialog1.show();
				
				// Tapping this area opens the store page while the dialog stays open; only the
				// dialog's button dismisses it, apart from cancelling.
				LinearLayout eLayout = (LinearLayout) dialog1.findViewById(R.id.linearLayout2);
				
				eLayout.setOnClickListener(new View.OnClickListener(){
				    public void onClick(View view) {
						    
						    String myUrl = "https://play.google.com/store/apps/details?id=com.example.avrregisters&hl=en";
						    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));
				    }
				});
				
				Button dialog_button1 = (Button) dialog1.findViewById(R.id.button1);
				
				dialog_button1.setOnClickListener(new View.OnClickListener(){
				    public void onClick(View view) {
				    	dialog1.dismiss();
				    }
				});
				
				returnValue= true;
				break;
			
			case R.id.menu_home:
				
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing Content instance in the task is
				// brought forward and activities above it are finished. finish() then closes this
				// activity as well.
				startActivity(new Intent(PORT.this, Content.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				
				finish();
				
				returnValue= true;
				break;
							
			default:
				returnValue = super.onOptionsItemSelected(item);
			}

			return returnValue;
		}
}
