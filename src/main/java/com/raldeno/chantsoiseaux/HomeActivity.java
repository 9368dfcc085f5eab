package com.raldeno.chantsoiseaux;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;

public class HomeActivity extends ActionBarActivity {

	AdView adView;
	b_2 adRequest;
	public static f interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		setupToolbar();

		// On recreation the fragment manager restores the existing fragment, so adding one again
		// would create a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new BirdPlayerFragment()).commit();
		}

		adView = (AdView) findViewById(R.id.adView);
		adRequest = new d_2().a();

		// The listener is attached before the request is passed, so it is already in place for the
		// first request.
		adView.setAdListener(new HomeAdListener(this));

		adView.a(adRequest);

		setupInterstitial();
	}

	/**
	 * interstitialAd is static and is replaced each time this runs; loadInterstitial and
	 * InterstitialAdListener use whichever one was created last.
	 */
	public void setupInterstitial() {
		interstitialAd = new f(this);

		interstitialAd.a(getResources().getString(R.string.interstitial_id));

		loadInterstitial();
	}

	/**
	 * Requires setupInterstitial to have run first, because interstitialAd is null until then.
	 */
	public static void loadInterstitial() {
		b_2 interstitialRequest = new d_2().a();
		interstitialAd.a(interstitialRequest);
		interstitialAd.a(new InterstitialAdListener());
	}

	public void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(null);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_home, menu);
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return false;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adView.a();
	}

}
