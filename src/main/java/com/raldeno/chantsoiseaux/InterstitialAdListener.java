/*
 * Shows the interstitial as soon as it loads, reaching it through HomeActivity's static field.
 */
package com.raldeno.chantsoiseaux;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	@Override
	public void onAdClosed() {
		super.onAdClosed();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		HomeActivity.interstitialAd.show();
	}
}
