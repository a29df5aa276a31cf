package com.alrelin.fragmentiiklasebachatamusic;

/** A radio station. FAVORITE and los_stream are "1" or "0". */
public class DatabaseElementStanica {

	public int ID;
	public String IME;
	public String tagovi;
	/** The name of the station's image file in the folder named after app_name. */
	public String adresaSlike;
	public String adresaStreama;
	public String FAVORITE;
	public String los_stream;
}
