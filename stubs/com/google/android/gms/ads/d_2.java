// Ads stand-in: not the ads library. Builds an ad request.
package com.google.android.gms.ads;

public class d_2 {
	public b_2 a() {
		return new b_2();
	}
}
