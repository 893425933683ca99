/*
 * Checks that the package's launch intent names MainActivity, and that the screen it opens has its
 * banner and a button1 that starts the topic list. It also runs the shared menu check with no
 * extra items.
 */
package com.pelrevex.avr.control;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start of the app: the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsHomeWithBannerAndItsButtonOpensTheTopics() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelrevex.avr.control");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

		// Building with the launch intent runs the activity as the launcher would start it.
		MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		Screens.assertBannerIn(home, R.id.adLayout);
		home.findViewById(R.id.button1).performClick();
		assertEquals(Content.class.getName(), Screens.nextStarted(home).getComponent().getClassName());
	}

	@Test
	public void homeMenuSharesRatesAndShowsInfoAndMoreApps() {
		// No extra ids are passed, so the menu must hold exactly the four shared items.
		Screens.assertSharedMenu(Screens.open(MainActivity.class));
	}
}
