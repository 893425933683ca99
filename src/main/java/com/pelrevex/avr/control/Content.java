package com.pelrevex.avr.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

//----extending with ListActivity rather than Activity----//
public class Content extends ListActivity 
{
	/**
	 * The listeners below use this field because inside an anonymous class "this" is the listener,
	 * not the activity.
	 */
	Context context = this;
	
    /**
     * ListActivity supplies its own list layout, so setContentView is never called here; only the
     * adapter is set.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String[] content_list_item = getResources().getStringArray(R.array.content_list_item);//Taking the String array from the strings.xml file
        // Each row is inflated from activity_content, and its text is placed in the TextView with
        // id content_list.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.activity_content, R.id.content_list, content_list_item));//Set the list of the screen to the list which contants the items and also carries the layout for that item
       
        ListView content_list = getListView();//Retrieve the list view to a object 
        // Item clicks come from the list supplied by ListActivity, so no layout lookup is needed.
        content_list.setOnItemClickListener(new AdapterView.OnItemClickListener() //Applying the setOnClickListener for the perticular listView  
    	{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{			
				// position is the row index in content_list_item, so the cases must follow that
				// array's order. Rows 0 to 8 open topic screens, 9 asks for a timer type and 10
				// opens the pin diagram. Any other index does nothing because there is no default.
				switch (position) 
				{
//-----case for FEATURES subject----------//
				case 0:
					Intent features_activity = new Intent(context, Features.class);
					startActivity(features_activity);
					break;
					
//-----case for PIN diagram--------------//
				case 10:
					Intent pindiagram = new Intent(context, PinDiagram.class);
					startActivity(pindiagram);
					break;
					
//-----case for PORT subject----------//
				case 1:
					Intent port_activity = new Intent(context, PORT.class);
					startActivity(port_activity);
					break;
					
//-----case for USART subject----------//
				case 2:
					Intent usart_activity = new Intent(context, USART.class);
					startActivity(usart_activity);
					break;
					
//-----case for ADC subject----------//
				case 3:
					Intent adc_activity = new Intent(context, ADC.class);
					startActivity(adc_activity);
					break;
					
//-----case for ANALOG COMPARATOR subject----------//
				case 4:
					Intent anacom_activity = new Intent(context, AnaCom.class);
					startActivity(anacom_activity);
					break;
				
//-----case for EXTERNAL INTERRUPT subject----------//	
				case 5:
					Intent extint_activity = new Intent(context, ExtInt.class);
					startActivity(extint_activity);
					break;
					
//-----case for EEPROM subject----------//
				case 6:
					Intent eeprom_activity = new Intent(context, EEPROM.class);
					startActivity(eeprom_activity);
					break;
					
//-----case for IIC subject----------//
				case 7:
					Intent iic_activity = new Intent(context, IIC.class);
					startActivity(iic_activity);
					break;
					
//-----case for SPI subject----------//
				case 8:
					Intent spi_activity = new Intent(context, SPI.class);	
					startActivity(spi_activity);
					break;
					
//-----case for TIMERS subject----------//
				case 9:
					// Timers have two screens, so a picker dialog is shown instead of starting an
					// activity directly.
					AlertDialog.Builder builder = new AlertDialog.Builder(context);//Create a AlertDialog builder object
					builder.setCancelable(true);// Make the dialog cancelable
					builder.setTitle("Select the Timer");// Set the title for dialog
					builder.setItems(R.array.timers_list_item,new AlertDialog.OnClickListener()//Creating the array for showing items in dialog, and apply the setOnClickListener Methods
					{
						// This position is the index in timers_list_item and shadows the list row
						// position. 0 opens the 8-bit screen, 1 the 16-bit screen, and anything
						// else is ignored.
						public void onClick(DialogInterface dialog,int position)//Initiate the onClick(dialog,int position) method
						{								
							switch (position)//Swithc on the position to perform the operations on the basis of selected position 
							{								
							case 0:// First case of the dialog box
								Intent timers_8bit = new Intent(context, Timers_8Bit.class);
								startActivity(timers_8bit);	
								break;
								
							case 1:// The Second case of the dialog box
								Intent timers_16bit = new Intent(context, Timers_16Bit.class);
								startActivity(timers_16bit);								
								break; 
													
							default:// Default case
								break;									
							} //End of Switch.
						} // End of onClick(DialogInterface dialog,int position) method.
					});//End of Builder.setItems listener method.	
					// The dialog is built fresh on every tap of row 9; nothing keeps a reference
					// to it.
					builder.show();//Show the dialog to the screen
					break;// End of the break for 9th case										
				}//---End of the switch case method.
			}//---End of the onItemClick method.
		});//---End of the setOnItemClickListener method.		
	}// End of the onCreate method.
 

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        MenuInflater inflater = getMenuInflater();//Use MenuInflater to inflate the menu by the use of method
        // Inflates main_activity rather than menu_activity, and there is no menu_home case because
        // this list is the home screen.
        inflater.inflate(R.menu.main_activity, menu);//Inflate menu from the Xml file
        return true;//Returns the result
    }
    
	/*---------Applying the OptionItemSelected Listener----------*/
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Handle item selection
        switch (item.getItemId()) 
        {
            case R.id.menu_share:
            // A chooser lets the user pick a target app. If none can handle it, the exception is
            // swallowed.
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
			// A new dialog is made on every press. Its inner views are found on the dialog only
			// after setContentView.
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
   	         
   	         // This button only closes the dialog, and setCancelable also allows back to close it.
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
       		 
           // Same layout and dismiss button id as the other screens' info dialogs.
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
       	
        default:
        	// Ids not handled above go to the superclass; handled ones fall through to return
        	// true.
        	return super.onOptionsItemSelected(item);
        }
		return true;// Return the result
    }// End of the OnOptionsItemSelected() method.
   
}// End of the Class.
