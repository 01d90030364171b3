/* Stand-in for the MobileCore ad SDK: no ad service is reached here, it shows nothing. */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	/**
	 * Shows nothing, unlike the SDK.
	 */
	public static void showInterstitial(Activity activity, Object callback) {
	}
}
