/*
 * Shows a fixed AVR C sample that sets the chip up as SPI master and reads one byte back. Heading
 * and description text come from string resources, and a banner ad sits below. onCreate sets the
 * layout, fills the three text views and then calls show_ad_mob_ad, which keeps the AdView in the
 * one field that onDestroy releases. The options menu handler shares a text, opens store pages,
 * shows an info or more-apps dialog, or returns to Content with the activities above it closed.
 */
package com.pelrevex.avr.control;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SPI_Code2 extends Activity {
	/**
	 * Assigned only inside show_ad_mob_ad; it stays null if onCreate fails before that point,
	 * which onDestroy allows for.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        // Must come before the lookups below, because they search this layout for codeHeading,
        // codeDescription, codeView and the ad container.
        setContentView(R.layout.activity_code_default_without_image);
        
        // The sample goes into a TextView as is, so the tab and newline escapes are its only
        // indentation and line breaks. A master only receives while it clocks a byte out, so
        // spi_read writes the dummy 'X' to SPDR. It waits for SPIF, raises SS again and returns
        // what SPDR then holds.
        String codeText="#include<avr/io.h>\n"+
        "# define MISO "+"\t"+"3\n"+
        "# define MOSI "+"\t"+"2\n"+
        "# define SCK "+"\t"+"1\n"+
        "# define SS "+"\t"+"0\n"+"\n"+
        "void spi_masterinit()\n"+
        "{\n"+
        "\t"+"//set MOSI, SCK and SS as o/p\n"+
        "\t"+"DDRB|=(1<<MOSI)|(1<<SCK)|(1<<SS);\n"+
        "\t"+"//set MISO as input\n"+
        "\t"+"DDRB &= ~(1<<MISO);\n"+
        "\t"+"//set SPI parameters\n"+
        "\t"+"SPCR=0x73;\n"+
        "\t"+"//pull SS up to avoid false slave select\n"+
        "\t"+"PORTB|=(1<<SS);\n"+
        "}\n"+"\n"+
        "unsigned char spi_read()\n"+
        "{\n"+
        "\t"+"//select slave\n"+
        "\t"+"PORTB&=~(1<<SS);\n"+
        "\t"+"//load dummy char into SPDR\n"+
        "\t"+"SPDR='X';\n"+
        "\t"+"//wait for the SPIF flag\n"+
        "\t"+"while(!(SPSR&(1<<SPIF)));\n"+
        "\t"+"//release the slave\n"+
        "\t"+"PORTB|=(1<<SS);\n"+
        "\t"+"//return the received data\n"+
        "\t"+"return(SPDR);\n"+
        "}\n"+"\n"+
        "void main()\n"+
        "{\n"+
        "\t"+"unsigned char data;\n"+
        "\t"+"//initialize the device as master\n"+
        "\t"+"spi_masterinit();\n"+
        "\t"+"//send the data byte\n"+
        "\t"+"data = spi_read();\n"+
        "}";
        
       // Heading and description come from string resources, while the code body is built in Java
       // above.
       TextView codeHeading=(TextView)findViewById(R.id.codeHeading);
       codeHeading.setText(getResources().getString(R.string.spi_code2));
       
       TextView codeDescription=(TextView)findViewById(R.id.codeDescription);
       codeDescription.setText(getResources().getString(R.string.spi_code2_des));
       
       TextView codeView=(TextView) findViewById(R.id.codeView);
       codeView.setText(codeText);
       
       // Called after the text is set, so the ad container from the layout is already present.
       show_ad_mob_ad();
	}

	/**
	 * Creates a banner-size ad view, places it in the container and requests an ad. The reference
	 * goes into adView for later release.
	 */
	public void show_ad_mob_ad() {
		adView = new AdView(this,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID"); 
		LinearLayout adLayout=(LinearLayout)findViewById(R.id.adLayout_default_code);
		adLayout.addView(adView);
		AdRequest adRequest=new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
	public void onDestroy() 
	{
		// Destroys the banner first, then lets the superclass finish teardown; a null field means
		// no banner was ever made.
		if(adView!=null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.menu_activity, menu);
	        // True means the menu from menu_activity is displayed.
	        return true;
	    }
	  
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
			// Matched items fall through to return true after their break; unmatched ids are
			// passed on to the superclass, which decides the result.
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
			    	// The chooser lets the user pick a target; when none exists, the caught
			    	// exception leaves the screen unchanged.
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
		     	// Each tap on this item builds a fresh dialog; it is final so the inner listener
		     	// can close it.
		     	final Dialog info_dialog = new Dialog(SPI_Code2.this);
		     	info_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     	info_dialog.setContentView(R.layout.mainactivity_button_info);
		     	info_dialog.setCancelable(true);
		     	info_dialog.show();
		     	// The id is resolved in the dialog's own view tree, which exists only after
		     	// setContentView and show above.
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
		     	final Dialog more_dialog = new Dialog(SPI_Code2.this);
		     	more_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		     	more_dialog.setContentView(R.layout.more_apps);
		     	more_dialog.setCancelable(true);
		     	more_dialog.show();
		     	// This row opens another app's store page; unlike button1, it does not dismiss the
		     	// dialog.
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
		    	// With CLEAR_TOP, an existing Content in the task has every activity above it
		    	// closed; finish() also ends this screen.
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
