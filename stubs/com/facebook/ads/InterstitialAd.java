/* Stand-in for the Facebook Audience Network SDK: no ad service is reached here. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial that is never filled: loadAd answers the listener's onError on the main thread. */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onError(InterstitialAd.this, new AdError());
				}
			}
		});
	}

	/**
	 * Shows nothing, unlike the SDK.
	 */
	public void show() {
	}

	public void destroy() {
		listener = null;
	}
}
