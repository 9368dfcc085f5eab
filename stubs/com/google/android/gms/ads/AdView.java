// Ads stand-in: not the ads library. A banner that shows no ad; a load is answered later on the
// main thread as loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private a_2 listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	/** Loads a banner for the request. */
	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.a();
		});
	}

	/** Destroys the banner. */
	public void a() {
		listener = null;
	}
}
