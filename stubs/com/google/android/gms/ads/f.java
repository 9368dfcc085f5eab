// Ads stand-in: not the ads library. An interstitial that opens no ad: a load is answered later on
// the main thread as loaded, and showing it only logs a line under the tag "f".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class f {
	private String adUnitId;
	private a_2 listener;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an interstitial for the request. */
	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.a();
		});
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the interstitial. */
	public void a() {
		Log.i("f", "interstitial shown: " + adUnitId);
	}
}
