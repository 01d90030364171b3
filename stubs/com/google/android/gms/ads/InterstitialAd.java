/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad service is reached here, nothing loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Drops the listener; no callbacks.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
