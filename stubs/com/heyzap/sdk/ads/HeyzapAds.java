/*
 * Imitates the Heyzap SDK; start does nothing here, whereas Heyzap's start initializes the SDK.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

/** Stand-in for the Heyzap SDK: starting it fetches nothing. */
public class HeyzapAds {

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToFetch(String tag);

		void onAvailable(String tag);

		void onFailedToShow(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public static void start(String publisherId, Activity activity) {
	}
}
