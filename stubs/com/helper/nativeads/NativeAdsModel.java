package com.helper.nativeads;

import android.view.View;

/** Stand-in for a loaded native ad; the stand-in manager never hands one out. */
public abstract class NativeAdsModel {

	public abstract View returnViewForInflatingInAdapter();
}
