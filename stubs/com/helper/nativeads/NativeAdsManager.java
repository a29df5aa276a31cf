package com.helper.nativeads;

import android.app.Activity;

/** Stand-in for the native ads manager: no native ad loads for any row of the list. */
public class NativeAdsManager {

	public interface NativeAdsManagerInterface {
		void nativeAdLoaded(int positionInList);

		void nativeAdDestroyed(int positionInList);

		void AdapterListElementClicked();
	}

	public NativeAdsManager(Activity activity, boolean inList) {
	}

	public void setNativeAdsManagerInterface(NativeAdsManagerInterface nativeAdsManagerInterface) {
	}

	public void LoadNativeAds() {
	}

	public boolean isNativeAdForPositionLoaded(int positionInList) {
		return false;
	}

	public NativeAdsModel returnNativeAdModelForPositionInList(int positionInList) {
		return null;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
