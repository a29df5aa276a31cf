package com.helper.nativeads.HouseAds;

import android.view.View;

/** Stand-in for a house ad; the stand-in manager never hands one out. */
public abstract class HouseAdItem {

	public abstract View getHouseAdCustomView();

	public abstract void IfNotPopulatedPopulateCustomView();
}
