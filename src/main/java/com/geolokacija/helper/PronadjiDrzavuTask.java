package com.geolokacija.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Finds the device's country from its mobile network, else from its SIM, and reports it to the
 * caller, which must implement GeoLokacijaCallback.
 */
public class PronadjiDrzavuTask {

	private Context context;
	private GeoLokacijaCallback callback;

	public PronadjiDrzavuTask(Context context) {
		this.context = context;
		this.callback = (GeoLokacijaCallback) context;
	}

	public void PokusajDaNadjesZemlju() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String zemlja = tm.getNetworkCountryIso();
		if (zemlja == null || zemlja.isEmpty()) zemlja = tm.getSimCountryIso();

		if (zemlja == null || zemlja.isEmpty()) callback.GreskaUPronalazenjuZemlje();
		else callback.PronasaoZemlju(zemlja.toUpperCase(Locale.US));
	}
}
