package com.raldeno.chantsoiseaux;

import com.google.android.gms.ads.a_2;

final class InterstitialAdListener extends a_2 {
	@Override
	public void c() {
		super.c();
	}

	@Override
	public void a() {
		super.a();
		// Reads the static field, so it acts on the instance from the latest setupInterstitial.
		HomeActivity.interstitialAd.a();
	}
}
