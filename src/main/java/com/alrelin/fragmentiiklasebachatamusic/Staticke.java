package com.alrelin.fragmentiiklasebachatamusic;

public class Staticke {

	/** The key of the country code in the default SharedPreferences. */
	public static final String KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE = "country_code";
	public static final String ZEMLJA_NIJE_PRONADJENA = "nije_pronadjena";
	/** The United Kingdom, as PronadjiDrzavuTask reports it. */
	public static final String ZEMLJA_UK = "GB";
}
