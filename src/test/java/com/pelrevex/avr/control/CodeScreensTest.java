/*
 * Robolectric tests that open each code-sample screen and check its heading, description, C
 * listing and banner. Some tests then drive the picture beside a listing with touches and slider
 * moves, and compare the drawable resource that picture was created from. The listing check reads
 * the C text line by line. It collects function names from unindented definition lines, and it
 * fails on any indented call to a name not yet collected and on any indented statement without a
 * closing semicolon. Shared screen helpers come from Screens.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CodeScreensTest {

	/** Each code screen with its heading, its description and the layout that holds its banner. */
	private static final Object[][] SCREENS = {
		{ PORT_Code1.class, R.string.port_code1, R.string.port_code1_des, R.id.adLayout_code },
		{ PORT_Code2.class, R.string.port_code2, R.string.port_code2_des, R.id.adLayout_code },
		{ PORT_Code3.class, R.string.port_code3, R.string.port_code3_des, R.id.adLayout_code },
		{ USART_Code1.class, R.string.usart_code1, R.string.usart_code1_des, R.id.adLayout_code },
		{ USART_Code2.class, R.string.usart_code2, R.string.usart_code2_des, R.id.adLayout_code },
		{ USART_Code3.class, R.string.usart_code3, R.string.usart_code3_des, R.id.adLayout_default_code },
		{ USART_Code4.class, R.string.usart_code4, R.string.usart_code4_des, R.id.adLayout_default_code },
		{ ADC_Code1.class, R.string.adc_code1, R.string.adc_code1_des, R.id.adLayout_code_adc },
		{ AnaCom_Code1.class, R.string.anacom_code1, R.string.anacom_code1_des, R.id.adLayout_anacom_code1 },
		{ ExtInt_Code1.class, R.string.extint, R.string.extint_code1_des, R.id.adLayout_code },
		{ EEPROM_Code1.class, R.string.eeprom_code1, R.string.eeprom_code1_des, R.id.adLayout_default_code },
		{ EEPROM_Code2.class, R.string.eeprom_code2, R.string.eeprom_code2_des, R.id.adLayout_default_code },
		{ IIC_Code1.class, R.string.iic_code1, R.string.iic_code1_des, R.id.adLayout_default_code },
		{ IIC_Code2.class, R.string.iic_code2, R.string.iic_code2_des, R.id.adLayout_default_code },
		{ SPI_Code1.class, R.string.spi_code1, R.string.spi_code1_des, R.id.adLayout_default_code },
		{ SPI_Code2.class, R.string.spi_code2, R.string.spi_code2_des, R.id.adLayout_default_code },
		{ Timers_8Bit_Code1.class, R.string.timers_8bit_code1, R.string.timers_8bit_code1_des, R.id.adLayout_code },
		{ Timers_8Bit_Code2.class, R.string.timers_8bit_code2, R.string.timers_8bit_code2_des, R.id.adLayout_default_code },
		{ Timers_16Bit_Code1.class, R.string.timers_16bit_code1, R.string.timers_16bit_code1_des, R.id.adLayout_default_code },
	};

	/**
	 * SCREENS holds the classes as Object, so the cast to an Activity class cannot be checked and
	 * needs the suppression.
	 */
	@SuppressWarnings("unchecked")
	private static Activity open(Object screen) {
		return Screens.open((Class<? extends Activity>) screen);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric records which resource a drawable was inflated from; comparing that id tells
	 * which picture or animation a view holds.
	 */
	private static int shownIn(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static int picture(Activity screen) {
		return shownIn(((ImageView) screen.findViewById(R.id.outputView)).getDrawable());
	}

	/**
	 * Builds a single-pointer event at (10, 10) in the view's own coordinates, with equal down and
	 * event times, and dispatches it straight to the view.
	 */
	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/** What the listings take from avr-libc and the C library rather than define themselves. */
	private static final Set<String> LIBRARY = new HashSet<>(Arrays.asList("_delay_ms", "sei", "sprintf"));
	/**
	 * Captures the name before the opening bracket on a #define line, or on an unindented line
	 * made of word characters, spaces and stars. Both 'void init(void)' and '#define LED(x)'
	 * declare a name. A tab-indented line never matches, because a tab is not in the character
	 * class.
	 */
	private static final Pattern DEFINITION = Pattern.compile("^(?:#define\\s+|[\\w *]+[ *])(\\w+)\\(");
	/**
	 * Captures the name called at the start of a tab-indented line, optionally after one 'name =
	 * '. A tab followed by 'init();' gives init, and a tab followed by 'value = read();' gives
	 * read.
	 */
	private static final Pattern CALL = Pattern.compile("^\\t+(?:\\w+ = )?(\\w+)\\(");

	private static void assertListingEndsEachStatementAndCallsOnlyWhatItDeclaredAbove(String name, String listing) {
		// Definitions are added as each line is read, so a call passes only when its target is
		// defined on an earlier line or is one of the LIBRARY names.
		Set<String> declared = new HashSet<>(LIBRARY);
		for (String line : listing.split("\n")) {
			Matcher definition = DEFINITION.matcher(line);
			if (definition.find()) {
				declared.add(definition.group(1));
			}
			Matcher call = CALL.matcher(line);
			// Keywords followed by a bracket look like calls to CALL, so they are excluded by
			// name.
			if (call.find() && !call.group(1).matches("if|while|return")) {
				assertTrue(name + " calls " + call.group(1), declared.contains(call.group(1)));
			}
			String statement = line.replaceFirst("//.*", "").trim();
			// After its line comment is removed, an indented line must end with a semicolon unless
			// it is empty, starts with a brace, opens an if or while, or is a bare else.
			if (line.startsWith("\t") && !statement.matches("|[{}].*|(if|while)\\(.*|else")) {
				assertTrue(name + ": " + line, statement.endsWith(";"));
			}
		}
		// The interrupt header must be included exactly when the listing defines an ISR: both or
		// neither.
		assertEquals(name, listing.contains("ISR("), listing.contains("#include<avr/interrupt.h>"));
	}

	@Test
	public void eachCodeScreenShowsHeadingDescriptionListingAndBanner() {
		for (Object[] row : SCREENS) {
			Activity screen = open(row[0]);
			String name = screen.getClass().getSimpleName();
			String heading = screen.getString((Integer) row[1]);
			String description = screen.getString((Integer) row[2]);
			assertTrue(name, !heading.isEmpty() && !description.isEmpty());
			assertEquals(name, heading, text(screen, R.id.codeHeading));
			assertEquals(name, description, text(screen, R.id.codeDescription));
			String listing = text(screen, R.id.codeView);
			assertTrue(name, listing.startsWith("#include<avr/io.h>"));
			assertListingEndsEachStatementAndCallsOnlyWhatItDeclaredAbove(name, listing);
			// The listing view sits two levels inside a ScrollView.
			assertTrue(name, screen.findViewById(R.id.codeView).getParent().getParent() instanceof ScrollView);
			Screens.assertBannerIn(screen, (Integer) row[3]);
		}
	}

	@Test
	public void blinkingSamplesStartTheirAnimationFromTheTimer() throws InterruptedException {
		Object[][] blinking = {
			{ PORT_Code1.class, R.anim.animation_led_blinking },
			{ PORT_Code2.class, R.anim.animation_alternate_led_blinking },
			{ Timers_8Bit_Code1.class, R.anim.animation_all_led_blinking },
		};
		for (Object[] row : blinking) {
			Drawable background = open(row[0]).findViewById(R.id.outputView).getBackground();
			assertEquals(row[1], shownIn(background));
			AnimationDrawable animation = (AnimationDrawable) background;
			ShadowLooper main = shadowOf(Looper.getMainLooper());
			// Waits at most 100 times 20 ms, about two seconds, for the sample's timer to post
			// work to the main looper; isIdle turns false once a task is queued.
			for (int i = 0; i < 100 && main.isIdle(); i++) {
				Thread.sleep(20);
			}
			// The timer only hands the start to the main thread, the one thread that touches views.
			String name = ((Class<?>) row[0]).getSimpleName();
			assertFalse(name, animation.isRunning());
			// Running the queued task is what starts the animation.
			main.idle();
			assertTrue(name, animation.isRunning());
		}
	}

	@Test
	public void listingsDriveTheRegistersInTheOrderTheHardwareNeeds() {
		// The switch is read from the pin register, and the LED goes off again once it is released.
		String port = text(open(PORT_Code3.class), R.id.codeView);
		// Checks the read of PA5 with its bit inverted, a bare else line, and the line that sets
		// PA0.
		assertTrue(port.contains("if(!(PINA & (1<<PA5)))") && port.contains("\telse\n") && port.contains("\tPORTA |= (1<<PA0);"));
		// EEAR may change only once the previous write has finished.
		for (Class<?> eeprom : new Class<?>[] { EEPROM_Code1.class, EEPROM_Code2.class }) {
			String listing = text(open(eeprom), R.id.codeView);
			// Each sample waits on EEWE before it loads the address register.
			assertTrue(listing.indexOf("while(EECR & (1<<EEWE));") < listing.indexOf("EEAR = ADDRESS;"));
		}
		// The read releases the slave after its byte, as the write does.
		String spi = text(open(SPI_Code2.class), R.id.codeView);
		// The search starts at the SPDR write, so the slave-select release must come after it; a
		// result of -1, meaning not found after it, fails.
		assertTrue(spi.indexOf("PORTB|=(1<<SS);", spi.indexOf("SPDR='X';")) > 0);
	}

	@Test
	public void switchPictureGlowsOnlyWhilePressed() {
		Activity screen = open(PORT_Code3.class);
		View img = screen.findViewById(R.id.outputView);
		assertEquals(R.drawable.switch_led_off, picture(screen));
		touch(img, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.switch_led_on, picture(screen));
		touch(img, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.switch_led_off, picture(screen));
	}

	@Test
	public void touchingTheUsartPicturesSendsTheData() {
		Activity character = open(USART_Code1.class);
		assertEquals(R.drawable.usart_transmit_char, picture(character));
		touch(character.findViewById(R.id.outputView), MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.usart_transmitted_char, picture(character));

		View string = open(USART_Code2.class).findViewById(R.id.outputView);
		// The string sample's background is a one-shot frame animation that must not run until the
		// picture is touched.
		AnimationDrawable frames = (AnimationDrawable) string.getBackground();
		assertEquals(R.anim.animation_usart_code2, shownIn(frames));
		assertTrue(!frames.isRunning() && frames.isOneShot());
		touch(string, MotionEvent.ACTION_DOWN);
		assertTrue(frames.isRunning());
	}

	@Test
	public void adcSliderPicksTheLedPictureInBandsOfEleven() {
		Activity screen = open(ADC_Code1.class);
		// The listing sets one PORTA bit per loop index, on a line indented by two tabs.
		assertTrue(text(screen, R.id.codeView).contains("\n\t\tPORTA |= (1<<i);\n"));
		SeekBar slider = screen.findViewById(R.id.seekBar1);
		assertEquals(100, slider.getMax());
		// The pairs sit at the ends of bands eleven wide. 0 to 10 show all LEDs off, 11 to 21 show
		// led_on, and so on up to 77 to 87 for led_on7; 88 and above, including 100, show all LEDs
		// on. For example, 54 still shows led_on4 and 55 moves to led_on5.
		int[][] bands = {
			{ 0, R.drawable.microcontroller_all_led_off }, { 10, R.drawable.microcontroller_all_led_off },
			{ 11, R.drawable.microcontroller_led_on }, { 21, R.drawable.microcontroller_led_on },
			{ 22, R.drawable.microcontroller_led_on2 }, { 33, R.drawable.microcontroller_led_on3 },
			{ 54, R.drawable.microcontroller_led_on4 }, { 55, R.drawable.microcontroller_led_on5 },
			{ 66, R.drawable.microcontroller_led_on6 }, { 87, R.drawable.microcontroller_led_on7 },
			{ 88, R.drawable.microcontroller_all_led_on }, { 100, R.drawable.microcontroller_all_led_on },
		};
		for (int[] band : bands) {
			slider.setProgress(band[0]);
			assertEquals("progress " + band[0], band[1], picture(screen));
		}
	}

	@Test
	public void comparatorLedIsOnOnlyWhileTheSecondInputIsHigher() {
		Activity screen = open(AnaCom_Code1.class);
		SeekBar first = screen.findViewById(R.id.seekBar1);
		SeekBar second = screen.findViewById(R.id.seekBar2);
		// With the first input at 30 and the second not yet moved, the LED is off. Equal values,
		// 45 and 45, keep it off, so only a strictly higher second input lights it.
		first.setProgress(30);
		assertEquals(R.drawable.microcontroller_all_led_off, picture(screen));
		second.setProgress(45);
		assertEquals(R.drawable.microcontroller_led_on, picture(screen));
		first.setProgress(45);
		assertEquals(R.drawable.microcontroller_all_led_off, picture(screen));
		second.setProgress(46);
		assertEquals(R.drawable.microcontroller_led_on, picture(screen));
		first.setProgress(60);
		assertEquals(R.drawable.microcontroller_all_led_off, picture(screen));
	}

	@Test
	public void pressingTheBoardBlinksAllLedsAndReleasingItAlternatesThem() {
		Activity screen = open(ExtInt_Code1.class);
		View img = screen.findViewById(R.id.outputView);
		assertEquals(R.drawable.microcontroller_all_led_off, shownIn(img.getBackground()));

		// A real touch arrives at the window and travels down the page that scrolls to the picture.
		ScrollView page = (ScrollView) img.getParent().getParent();
		// The ScrollView clamps the scroll to its range. Idling the looper then lays the scroll
		// out, so getLocationInWindow reports where the picture now sits.
		page.scrollTo(0, img.getBottom());
		ShadowLooper.idleMainLooper();
		int[] at = new int[2];
		img.getLocationInWindow(at);
		View window = screen.getWindow().getDecorView();
		long down = SystemClock.uptimeMillis();
		float x = at[0] + img.getWidth() / 2f, y = at[1] + img.getHeight() / 2f;
		// The event is sent at the picture's centre through the decor view, so it passes the
		// ScrollView first, as a finger on the screen would.
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		assertEquals(R.anim.animation_all_led_blinking, shownIn(img.getBackground()));
		assertTrue(((AnimationDrawable) img.getBackground()).isRunning());

		// The release keeps the same down time and point, and comes 300 ms after the press.
		window.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(R.anim.animation_alternate_led_blinking, shownIn(img.getBackground()));
		assertTrue(((AnimationDrawable) img.getBackground()).isRunning());
	}
}
