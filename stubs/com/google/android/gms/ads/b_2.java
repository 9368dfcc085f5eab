// Ads stand-in: not the ads library. An ad request.
package com.google.android.gms.ads;

public class b_2 {
}
