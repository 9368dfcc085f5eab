/*
 * Checks the real launch path: the package's launch intent must resolve to SplashActivity, the
 * splash must show a SplashFragment, and after the delay HomeActivity must start while the splash
 * finishes.
 */
package com.raldeno.chantsoiseaux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherShowsTheSplashThenStartsHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.raldeno.chantsoiseaux");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// Built from the launch intent itself, so the activity sees the intent the launcher would
		// send.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment);

		// A real sleep of 2.5 s, then idling the main looper, lets the delayed launch run; the
		// test assumes the splash delay is shorter than this.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The splash must finish so that back does not return to it.
		assertTrue(splash.isFinishing());
	}
}
