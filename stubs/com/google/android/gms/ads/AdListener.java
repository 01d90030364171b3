/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad service is reached here, nothing loads. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
