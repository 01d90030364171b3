/* Stand-in for the Facebook Audience Network SDK: no ad service is reached here. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that is never filled: an empty view. */
public class AdView extends View {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	/**
	 * Requests nothing, unlike the SDK.
	 */
	public void loadAd() {
	}

	public void destroy() {
	}
}
