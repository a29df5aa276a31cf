package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for Flurry Analytics: it sends nothing and logs each event with android.util.Log. */
public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void init(Context context, String apiKey) {
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session end");
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i(TAG, eventId + " " + parameters);
	}
}
