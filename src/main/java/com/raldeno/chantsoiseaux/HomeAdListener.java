package com.raldeno.chantsoiseaux;

import android.view.View;

import com.google.android.gms.ads.a_2;

class HomeAdListener extends a_2 {

	final HomeActivity homeActivity;

	HomeAdListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	/**
	 * Hides the banner and passes the same adRequest from onCreate to adView again.
	 */
	@Override
	public void a(int i) {
		super.a(i);
		homeActivity.adView.setVisibility(View.GONE);
		homeActivity.adView.a(homeActivity.adRequest);
	}

	@Override
	public void a() {
		super.a();
		homeActivity.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void b() {
		super.b();
	}

	@Override
	public void c() {
		super.c();
		// Reuses the shared adRequest built in onCreate.
		homeActivity.adView.a(homeActivity.adRequest);
	}

}
