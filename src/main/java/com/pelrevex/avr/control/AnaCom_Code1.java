package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Screen for one analog-comparator sample program. It shows the code, an output image driven by
 * two seek bars, an ad banner and the shared options menu.
 */
public class AnaCom_Code1 extends Activity 
{
	private AdView adView;
	 private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Last progress reported by seekBar1 and seekBar2. Both start at 0 and change only when a bar
	 * reports progress, so the image stays off until a bar moves.
	 */
	int position1,position2;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_anacom);
		// Sample C source, shown as plain text only and never compiled or run here. The \n and \t
		// escapes give its line breaks and indentation inside the TextView.
		String code="#include<avr/io.h>\n\nvoid AnaCom_Init()\n" +
				"{\n\t//Enable Analog Comparator\n\tACSR = 0x00;\n}\n\nvoid main()\n{\n" +
				"\t//make PORTA output\n\tDDRA = 0xFF;\n\t//initialize Analog Comparator\n" +
				"\tAnaCom_Init();\n\t//implement infinite loop\n\twhile(1)\n\t{\n\t\t//check for ACO bit in ACSR\n" +
				"\t\tif(ACSR & (1<<ACO))\n\t\t\tPORTA |= (1<<PA0);\n\t\telse\n\t\t\tPORTA &=~ (1<<PA0);\n\t}\n}";
		
		TextView codeHeading = (TextView)findViewById(R.id.codeHeading);
		codeHeading.setText(getResources().getString(R.string.anacom_code1));
		TextView codeDescription = (TextView)findViewById(R.id.codeDescription);
		codeDescription.setText(getResources().getString(R.string.anacom_code1_des));
		TextView codeView = (TextView)findViewById(R.id.codeView);
		codeView.setText(code);
		
		// Declared final so both anonymous listeners can capture it. It starts with all LEDs off,
		// which matches 0 > 0 being false for the initial positions.
		final ImageView img = (ImageView)findViewById(R.id.outputView);
		img.setImageResource(R.drawable.microcontroller_all_led_off);
		SeekBar seekBar1 = (SeekBar)findViewById(R.id.seekBar1);
		SeekBar seekBar2 = (SeekBar)findViewById(R.id.seekBar2);
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onProgressChanged(SeekBar s, int p, boolean arg2) 
			{
				// Stored before comparing, so the test uses this bar's new value against the other
				// bar's last value.
				position1=p;
				// The LED shows on only while seekBar2 is strictly above seekBar1, mirroring the
				// ACO branch of the sample code. For example, 30 and 45 gives on, while 45 and 45
				// gives off. Both listeners must keep the same comparison.
				if(position2>position1)
				{
					img.setImageResource(R.drawable.microcontroller_led_on);
				}else{img.setImageResource(R.drawable.microcontroller_all_led_off);}
			}
			public void onStartTrackingTouch(SeekBar s) {
			}
			public void onStopTrackingTouch(SeekBar s) {
			}
		});
		
		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onProgressChanged(SeekBar s, int p, boolean arg2) 
			{
				// Same rule as the seekBar1 listener; only the stored field differs.
				position2=p;
				if(position2>position1)
				{
					img.setImageResource(R.drawable.microcontroller_led_on);
				}else{img.setImageResource(R.drawable.microcontroller_all_led_off);}
			}
			public void onStartTrackingTouch(SeekBar s) {
			}
			public void onStopTrackingTouch(SeekBar s) {
			}
			
		});

		//----Showing AdMob Advertisement----//
				show_ad_mob_ad();
	}
	
	 /**
	  * Must run after setContentView, because adLayout_anacom_code1 is looked up in the inflated
	  * layout. Each call builds a new banner and overwrites adView.
	  */
	 public void show_ad_mob_ad()
	 {
		// Create the adView.
		    adView = new AdView(this, AdSize.BANNER, AD_UNIT_ID);
		    LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout_anacom_code1);
	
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
	 
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	        MenuInflater inflater = getMenuInflater();//Use MenuInflater to inflate the menu by the use of method
	        inflater.inflate(R.menu.menu_activity, menu);//Inflate menu from the Xml file
	        return true;//Returns the result
	    }
	    
		/*---------Applying the OptionItemSelected Listener----------*/
	    public boolean onOptionsItemSelected(MenuItem item) 
	    {
	        // Handle item selection
	        switch (item.getItemId()) 
	        {
	            case R.id.menu_share:
	            // If no app can take the share, the exception below is swallowed and the menu
	            // press does nothing.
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
				// Views inside the dialog are found on the dialog after its setContentView.
				// Looking them up on the activity would not find them.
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
            	Intent intent = new Intent(this, Content.class);
            	// CLEAR_TOP returns to an existing Content by removing the activities above it.
            	// finish() also closes this screen in case Content was not below it.
            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);
                finish();
            	break;
            default:
            	// Unhandled ids go to the superclass; handled ids leave the switch and return
            	// true.
            	return super.onOptionsItemSelected(item);
	        }
			return true;// Return the result
	    }// End of the OnOptionsItemSelected() method.

}
