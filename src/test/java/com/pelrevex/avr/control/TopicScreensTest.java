/*
 * Opens each of the ten topic screens and checks its tab strip, the view each tab shows, its
 * banner, and the code screens its buttons start from the Code tab. TOPICS lists what each screen
 * must have. Every test walks the whole list, opening a fresh activity per topic.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

	/** A topic screen, its banner, its four tab views and its code buttons with the screens they open. */
	private static final class Topic {
		final Class<? extends TabActivity> screen;
		final int banner;
		/**
		 * Layout ids of the views for tabs 0 to 3, in tab order.
		 */
		final int[] tabs;
		/**
		 * buttons[i] must start codeScreens[i], so the two arrays must have the same length.
		 */
		final int[] buttons;
		final Class<?>[] codeScreens;

		Topic(Class<? extends TabActivity> screen, int banner, int[] tabs, int[] buttons, Class<?>... codeScreens) {
			this.screen = screen;
			this.banner = banner;
			this.tabs = tabs;
			this.buttons = buttons;
			this.codeScreens = codeScreens;
		}
	}

	/**
	 * Shared button lists for topics with one or two code screens.
	 */
	private static final int[] ONE = { R.id.button1 };
	private static final int[] TWO = { R.id.button1, R.id.button2 };

	/**
	 * PORT's code buttons start at button2, and USART uses four buttons for its four samples.
	 */
	private static final Topic[] TOPICS = {
		new Topic(PORT.class, R.id.adLayout_port,
				new int[] { R.id.port_tab1, R.id.port_tab2, R.id.port_tab3, R.id.port_tab4 },
				new int[] { R.id.button2, R.id.button3, R.id.button4 },
				PORT_Code1.class, PORT_Code2.class, PORT_Code3.class),
		new Topic(USART.class, R.id.adLayout_usart,
				new int[] { R.id.usart_tab1, R.id.usart_tab2, R.id.usart_tab3, R.id.usart_tab4 },
				new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4 },
				USART_Code1.class, USART_Code2.class, USART_Code3.class, USART_Code4.class),
		new Topic(ADC.class, R.id.adLayout_adc,
				new int[] { R.id.adc_tab1, R.id.adc_tab2, R.id.adc_tab3, R.id.adc_tab4 }, ONE, ADC_Code1.class),
		new Topic(AnaCom.class, R.id.adLayout_anacom,
				new int[] { R.id.anacom_tab1, R.id.anacom_tab2, R.id.anacom_tab3, R.id.anacom_tab4 }, ONE,
				AnaCom_Code1.class),
		new Topic(ExtInt.class, R.id.adLayout_extint,
				new int[] { R.id.extint_tab1, R.id.extint_tab2, R.id.extint_tab3, R.id.extint_tab4 }, ONE,
				ExtInt_Code1.class),
		new Topic(EEPROM.class, R.id.adLayout_eeprom,
				new int[] { R.id.eeprom_tab1, R.id.eeprom_tab2, R.id.eeprom_tab3, R.id.eeprom_tab4 }, TWO,
				EEPROM_Code1.class, EEPROM_Code2.class),
		new Topic(IIC.class, R.id.adLayout_iic,
				new int[] { R.id.iic_tab1, R.id.iic_tab2, R.id.iic_tab3, R.id.iic_tab4 }, TWO,
				IIC_Code1.class, IIC_Code2.class),
		new Topic(SPI.class, R.id.adLayout_spi,
				new int[] { R.id.spi_tab1, R.id.spi_tab2, R.id.spi_tab3, R.id.spi_tab4 }, TWO,
				SPI_Code1.class, SPI_Code2.class),
		new Topic(Timers_8Bit.class, R.id.adLayout_timer_8bit,
				new int[] { R.id.timers_8bit_tab1, R.id.timers_8bit_tab2, R.id.timers_8bit_tab3, R.id.timers_8bit_tab4 },
				TWO, Timers_8Bit_Code1.class, Timers_8Bit_Code2.class),
		new Topic(Timers_16Bit.class, R.id.adLayout_timer_16bit,
				new int[] { R.id.timers_16bit_tab1, R.id.timers_16bit_tab2, R.id.timers_16bit_tab3, R.id.timers_16bit_tab4 },
				ONE, Timers_16Bit_Code1.class),
	};

	/**
	 * Expected tab titles, from left to right.
	 */
	private static final String[] LABELS = { "Info", "Registers", "Circuit", "Code" };

	@Test
	public void eachTopicOpensWithFourLabelledTabsAndBanner() {
		for (Topic topic : TOPICS) {
			String name = topic.screen.getSimpleName();
			TabActivity screen = Screens.open(topic.screen);
			TabWidget tabs = ((TabHost) screen.findViewById(android.R.id.tabhost)).getTabWidget();
			assertEquals(name, 4, tabs.getTabCount());
			for (int i = 0; i < 4; i++) {
				View indicator = tabs.getChildTabViewAt(i);
				assertEquals(name, LABELS[i], ((TextView) indicator.findViewById(android.R.id.title)).getText().toString());
				ImageView icon = indicator.findViewById(android.R.id.icon);
				assertNotNull(name, icon.getDrawable());
				assertEquals(name, View.VISIBLE, icon.getVisibility());
			}
			Screens.assertBannerIn(screen, topic.banner);
		}
	}

	private static int colour(View indicator) {
		// getCurrent picks the drawable the background shows for the view's present state, such as
		// selected; the cast expects that drawable to be a plain colour.
		return ((ColorDrawable) indicator.getBackground().getCurrent()).getColor();
	}

	@Test
	public void switchingTabsShowsEachTabView() {
		for (Topic topic : TOPICS) {
			TabHost host = Screens.open(topic.screen).findViewById(android.R.id.tabhost);
			// Tabs are visited from 3 down to 0; the colour check compares each tab with its
			// right-hand neighbour, wrapping from 3 to 0.
			for (int i = 3; i >= 0; i--) {
				host.setCurrentTab(i);
				// getCurrentView returns the content view of the selected tab, which must be that
				// topic's view for this index.
				assertEquals(topic.screen.getSimpleName(), topic.tabs[i], host.getCurrentView().getId());
				TabWidget strip = host.getTabWidget();
				assertTrue(strip.getChildTabViewAt(i).isSelected());
				// The shared indicator background marks the selected tab in its own colour.
				assertNotEquals(colour(strip.getChildTabViewAt(i)), colour(strip.getChildTabViewAt((i + 1) % 4)));
			}
		}
	}

	@Test
	public void codeButtonsOpenTheirCodeScreens() {
		for (Topic topic : TOPICS) {
			TabActivity screen = Screens.open(topic.screen);
			((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTab(3);
			for (int i = 0; i < topic.buttons.length; i++) {
				View button = screen.findViewById(topic.buttons[i]);
				assertTrue(topic.screen.getSimpleName(), button.isShown());
				button.performClick();
				// Each click's intent is read right away, so the button index lines up with the
				// code screen expected.
				assertEquals(topic.codeScreens[i].getName(), Screens.nextStarted(screen).getComponent().getClassName());
			}
		}
	}
}
