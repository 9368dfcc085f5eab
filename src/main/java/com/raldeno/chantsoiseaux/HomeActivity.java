/*
 * Main screen: shows a toolbar, adds BirdPlayerFragment on first creation, and runs a banner ad
 * and an interstitial ad. HomeAdListener reads adView and adRequest, so both are set before
 * loading starts. The interstitial lives in a static field, which lets loadInterstitial run from
 * PlayerClickListener too; setupInterstitial must run before any such call.
 */
package com.raldeno.chantsoiseaux;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends ActionBarActivity {

	AdView adView;
	AdRequest adRequest;
	public static InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		setupToolbar();

		// On recreation the fragment manager restores the existing fragment, so adding another
		// would stack a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new BirdPlayerFragment()).commit();
		}

		adView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();

		adView.setAdListener(new HomeAdListener(this));

		adView.loadAd(adRequest);

		setupInterstitial();
	}

	public void setupInterstitial() {
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));

		loadInterstitial();
	}

	/**
	 * Each call sends a fresh request; the listener set here shows the ad as soon as it loads.
	 */
	public static void loadInterstitial() {
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		interstitialAd.setAdListener(new InterstitialAdListener());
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
		// Returning false keeps the inflated menu from being shown.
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
		adView.destroy();
	}

}
