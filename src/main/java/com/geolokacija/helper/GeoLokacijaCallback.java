package com.geolokacija.helper;

public interface GeoLokacijaCallback {

	/** countryCode is the upper-case ISO 3166 code, such as "GB". */
	void PronasaoZemlju(String countryCode);

	void GreskaUPronalazenjuZemlje();
}
