package com.heyzap.sdk.ads;

import android.app.Activity;

/** Stand-in for the Heyzap interstitial: none is ever available, so none is shown. */
public class InterstitialAd {

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
	}

	public static boolean isAvailable() {
		return false;
	}

	public static void display(Activity activity) {
	}
}
