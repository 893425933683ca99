/*
 * Opens the PORT screen on its second tab before each test and drives the pin simulator's check
 * boxes and input button. It reads back the status text, the picture's drawable resource and the
 * input radio button. Each test starts with both boxes unchecked, so every click flips one bit
 * from a known state.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The PORT screen's one-pin simulator: checkBox1 is the direction bit, checkBox2 the PORT bit. */
@RunWith(RobolectricTestRunner.class)
public class PortSimulatorTest {

	private CheckBox direction, portBit;
	private RadioButton input;
	private ImageView picture;
	private TextView status;
	private PORT port;

	@Before
	public void openPort() {
		port = Screens.open(PORT.class);
		((TabHost) port.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		direction = port.findViewById(R.id.checkBox1);
		assertTrue(direction.isShown());
		portBit = port.findViewById(R.id.checkBox2);
		input = port.findViewById(R.id.radioButton1);
		picture = port.findViewById(R.id.imageView1);
		status = port.findViewById(R.id.textView14);
	}

	private void assertShows(String text, int drawable) {
		assertEquals(text, status.getText().toString());
		assertEquals(drawable, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	private void pressInput() {
		port.findViewById(R.id.button1).performClick();
	}

	@Test
	public void outputPinShowsTheLedThePortBitChooses() {
		direction.performClick();
		// With the pin as output, a cleared PORT bit shows led_on and a set one shows led_off.
		assertShows("This Pin is initialized as Output pin", R.drawable.led_on);
		portBit.performClick();
		assertShows("This Pin is initialized as Output pin", R.drawable.led_off);
		portBit.performClick();
		assertShows("This Pin is initialized as Output pin", R.drawable.led_on);

		// Setting the PORT bit and then clearing direction gives an input with pull-up, shown as
		// the resistor. Clearing the PORT bit and passing through output back to input shows x, an
		// input without pull-up.
		portBit.performClick();
		direction.performClick();
		assertShows("This Pin is initialized as Input pin", R.drawable.resistor);
		portBit.performClick();
		direction.performClick();
		direction.performClick();
		assertShows("This Pin is initialized as Input pin", R.drawable.x);
	}

	@Test
	public void portBitOnAnInputSwitchesThePullUp() {
		portBit.performClick();
		assertShows("Internal Pull-Up is activated", R.drawable.resistor);
		pressInput();
		assertTrue(input.isChecked());
		// Turning the pull-up off also clears an input that was set to 1.
		portBit.performClick();
		assertShows("Internal Pull-Up is de-activated", R.drawable.x);
		assertFalse(input.isChecked());
	}

	@Test
	public void inputButtonTogglesOnlyAnInputWithPullUp() {
		pressInput();
		// With no pull-up, the button only shows a toast and leaves the input unchecked.
		assertEquals("Please enable internal Pull-Up by setting PORT bit as 1", ShadowToast.getTextOfLatestToast());
		assertFalse(input.isChecked());

		portBit.performClick();
		pressInput();
		assertTrue(input.isChecked());
		assertEquals("Input is set to 1", status.getText().toString());
		pressInput();
		assertFalse(input.isChecked());
		assertEquals("Input is set to 0", status.getText().toString());

		// The input is set to 1 again before the pin becomes an output, so the next check shows
		// that the change clears it.
		pressInput();
		direction.performClick();
		assertFalse(input.isChecked());
		pressInput();
		assertEquals("This pin is set to be an output pin, you can not provide any input", ShadowToast.getTextOfLatestToast());
		assertFalse(input.isChecked());
	}
}
