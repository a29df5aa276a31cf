package com.helper.nativeads.HouseAds;

import android.app.Activity;

/** Stand-in for the house ads manager: no house ad is marked for any row of the list. */
public class HouseAdsManager {

	public interface HouseAdsManagerInterface {
		void loadedStateChanged();
	}

	public HouseAdsManager(Activity activity) {
	}

	public void setHouseAdsManagerInterface(HouseAdsManagerInterface houseAdsManagerInterface) {
	}

	public void UnMarkAdForPosition(int positionInList) {
	}

	public HouseAdItem ReturnHouseAdItemForPosition(int positionInList) {
		return null;
	}
}
