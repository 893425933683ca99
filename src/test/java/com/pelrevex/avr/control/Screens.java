/*
 * Static helpers shared by the screen tests. open builds and sets up an activity, and nextStarted
 * pops the next intent an activity started. The assert methods drive the options menu through
 * onOptionsItemSelected, using menu items that carry only an id. assertSharedMenu checks the items
 * and follows each one, in a fixed order, to the intent or dialog it produces, reading each dialog
 * as the latest one Robolectric saw shown.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** What the tests check alike on many screens: the banner and the options menu every screen has. */
final class Screens {

	/**
	 * Prefix of the store link; the share text and the rate intent must both carry it.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=";
	/**
	 * The full link that the row in the more-apps dialog must open.
	 */
	static final String OTHER_APP = STORE + "com.example.avrregisters&hl=en";

	private Screens() {
	}

	static <T extends Activity> T open(Class<T> screen) {
		// setup takes the activity through create, start and resume and makes it visible, so
		// layouts and menus are ready.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void assertBannerIn(Activity activity, int layoutId) {
		ViewGroup layout = activity.findViewById(layoutId);
		// Each banner layout must have exactly one child, and that child must be an AdView.
		assertEquals(activity.getClass().getSimpleName(), 1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdView);
	}

	static Intent nextStarted(Activity activity) {
		// Robolectric removes the intent it returns, so calls made one after another read the
		// started intents in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(activity.getClass().getSimpleName() + " started nothing", intent);
		return intent;
	}

	static boolean select(Activity activity, int itemId) {
		return activity.onOptionsItemSelected(new RoboMenuItem(itemId));
	}

	/**
	 * The menu has share, rate, info and more, each with a title: share offers a chooser around a
	 * plain-text send of the store link that rate opens, and the two dialogs open and close.
	 */
	static void assertSharedMenu(Activity activity, int... moreItems) {
		String name = activity.getClass().getSimpleName();
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// The count is the four shared items plus one for each extra id passed in.
		assertEquals(name, 4 + moreItems.length, menu.size());
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			assertTrue(name, item.getTitle().length() > 0);
		}
		for (int id : new int[] { R.id.menu_share, R.id.menu_rate, R.id.menu_info, R.id.menu_more }) {
			assertNotNull(name, menu.findItem(id));
		}
		for (int id : moreItems) {
			assertNotNull(name, menu.findItem(id));
		}

		assertTrue(select(activity, R.id.menu_share));
		Intent chooser = nextStarted(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(name, "AVR Control v2.0.2", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(name + ": " + text, text.startsWith("Check Out AVR Control v2.0.2\n" + STORE));

		assertTrue(select(activity, R.id.menu_rate));
		Intent rate = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate link must equal the share text after its first line break, so both point at the
		// same page.
		assertEquals(name, text.substring(text.indexOf('\n') + 1), rate.getDataString());

		assertTrue(select(activity, R.id.menu_info));
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(name, info.isShowing());
		info.findViewById(R.id.button1).performClick();
		assertFalse(name, info.isShowing());

		assertTrue(select(activity, R.id.menu_more));
		Dialog more = ShadowDialog.getLatestDialog();
		// This must be a new dialog, not the info one reopened.
		assertTrue(name, more != info && more.isShowing());
		View otherApp = more.findViewById(R.id.linearLayout2);
		// performClick returns true only when a click listener is set on the row.
		assertTrue(otherApp.performClick());
		Intent view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(name, OTHER_APP, view.getDataString());
		more.findViewById(R.id.button1).performClick();
		assertFalse(name, more.isShowing());
	}

	/** Home starts Content on top of a cleared stack and closes the screen. */
	static void assertHomeReturnsToContent(Activity activity) {
		String name = activity.getClass().getSimpleName();
		assertTrue(name, select(activity, R.id.menu_home));
		Intent home = nextStarted(activity);
		assertEquals(name, Content.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP must be among the flags; other flags may be set too.
		assertTrue(name, (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(name, activity.isFinishing());
	}
}
