package com.helper.interstitial;

import android.app.Activity;

/** Stand-in for the native-ad interstitial helper: it loads nothing and shows nothing. */
public class InterstitialHelperNativeAdOnly {

	public interface InterstitialHelperInterface {
		void OnNativeOpened();

		void InterstitialClosed();

		void ImageUseInterstitialFinished();
	}

	public InterstitialHelperNativeAdOnly(Activity activity) {
	}

	public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
	}

	public void LoadAllInterstititalsOnStart() {
	}

	/** Returns whether an interstitial was shown: never, here. */
	public boolean CallInterstitial(Activity activity, String tag) {
		return false;
	}
}
