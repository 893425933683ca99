/*
 * Opens each topic, code and pin-diagram screen in turn and runs the shared menu check with the
 * extra Home item. It then checks that Home starts the topic list and finishes the screen.
 */
package com.pelrevex.avr.control;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every screen past the topic list carries its own copy of the options menu code, Home included. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenMenuTest {

	@Test
	public void everyTopicCodeAndDiagramScreenOffersTheSameMenu() {
		Class<?>[] screens = { PORT.class, USART.class, ADC.class, AnaCom.class, ExtInt.class, EEPROM.class, IIC.class,
				SPI.class, Timers_8Bit.class, Timers_16Bit.class, PORT_Code1.class, PORT_Code2.class, PORT_Code3.class,
				USART_Code1.class, USART_Code2.class, USART_Code3.class, USART_Code4.class, ADC_Code1.class,
				AnaCom_Code1.class, ExtInt_Code1.class, EEPROM_Code1.class, EEPROM_Code2.class, IIC_Code1.class,
				IIC_Code2.class, SPI_Code1.class, SPI_Code2.class, Timers_8Bit_Code1.class, Timers_8Bit_Code2.class,
				Timers_16Bit_Code1.class, PinDiagram.class };
		for (Class<?> screen : screens) {
			// The array holds Class<?>, so the cast to an Activity class is unchecked.
			@SuppressWarnings("unchecked")
			Activity activity = Screens.open((Class<? extends Activity>) screen);
			// menu_home is passed as the one item beyond the four that every screen shares.
			Screens.assertSharedMenu(activity, R.id.menu_home);
			Screens.assertHomeReturnsToContent(activity);
		}
	}
}
