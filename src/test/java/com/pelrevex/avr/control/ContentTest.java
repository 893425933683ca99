/*
 * Tests for the topic list: its row count and labels, the screen each row starts, and the timer
 * picker dialog that row 9 opens instead of a screen. Started intents are read back in order
 * through Screens.nextStarted, and the menu check is the one shared with the other screens.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Test
	public void listShowsElevenTopicsAndEachRowOpensItsScreen() {
		Content content = Screens.open(Content.class);
		ListView list = content.getListView();
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("Features", list.getAdapter().getItem(0));
		assertEquals("Pin Diagram", list.getAdapter().getItem(10));

		// Row 9 is null here because it opens a dialog rather than starting a screen; the next
		// test covers that row.
		Class<?>[] screens = { Features.class, PORT.class, USART.class, ADC.class, AnaCom.class, ExtInt.class,
				EEPROM.class, IIC.class, SPI.class, null, PinDiagram.class };
		for (int row = 0; row < screens.length; row++) {
			if (screens[row] != null) {
				list.performItemClick(null, row, row);
				assertEquals(screens[row].getName(), Screens.nextStarted(content).getComponent().getClassName());
			}
		}
	}

	@Test
	public void timersRowAsksWhichTimerAndOpensIt() {
		Content content = Screens.open(Content.class);
		Class<?>[] timers = { Timers_8Bit.class, Timers_16Bit.class };
		for (int item = 0; item < timers.length; item++) {
			content.getListView().performItemClick(null, 9, 9);
			// The dialog is read as the latest one Robolectric saw shown, so each pass checks the
			// picker opened by that pass's own click.
			AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(picker.isShowing());
			assertEquals("Select the Timer", shadowOf(picker).getTitle().toString());
			ListView items = picker.getListView();
			assertEquals(2, items.getAdapter().getCount());
			// Item 0 must start the 8-bit timer screen and item 1 the 16-bit one.
			items.performItemClick(items.getChildAt(item), item, item);
			assertEquals(timers[item].getName(), Screens.nextStarted(content).getComponent().getClassName());
		}
	}

	@Test
	public void contentMenuOffersShareRateInfoAndMore() {
		Activity content = Screens.open(Content.class);
		Screens.assertSharedMenu(content);
	}
}
