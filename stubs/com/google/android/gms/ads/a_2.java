// Ads stand-in: not the ads library. The listener of a banner or an interstitial; each event does nothing.
package com.google.android.gms.ads;

public class a_2 {
	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad loaded. */
	public void a() {
	}

	/** The ad opened. */
	public void b() {
	}

	/** The ad closed. */
	public void c() {
	}
}
