/*
 * Shows the home banner once an ad loads and hides it when a load fails, then requests again with
 * the activity's shared request; closing the ad also requests a new one.
 */
package com.raldeno.chantsoiseaux;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {

	final HomeActivity homeActivity;

	HomeAdListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		homeActivity.adView.setVisibility(View.GONE);
		homeActivity.adView.loadAd(homeActivity.adRequest);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		homeActivity.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		homeActivity.adView.loadAd(homeActivity.adRequest);
	}

}
