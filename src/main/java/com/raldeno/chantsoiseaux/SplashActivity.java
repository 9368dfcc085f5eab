/*
 * Shows the splash layout and, on first creation only, places a SplashFragment in its container.
 */
package com.raldeno.chantsoiseaux;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class SplashActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// On recreation the fragment manager restores the existing fragment, so adding it again
		// would stack a second splash.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new SplashFragment()).commit();
		}
	}
}
