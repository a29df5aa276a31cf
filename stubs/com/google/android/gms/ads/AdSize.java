package com.google.android.gms.ads;

/** Stand-in for the AdMob ad sizes; no ad is drawn at any of them. */
public class AdSize {

	public static final AdSize BANNER = new AdSize();
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();
}
