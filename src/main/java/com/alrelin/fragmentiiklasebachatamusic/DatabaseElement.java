package com.alrelin.fragmentiiklasebachatamusic;

/** A home-screen widget and the ID of the station it plays, both as strings. */
public class DatabaseElement {

	private String widgetID;
	private String pozicija;

	public DatabaseElement(String widgetID, String pozicija) {
		this.widgetID = widgetID;
		this.pozicija = pozicija;
	}

	public String getwidgetID() {
		return widgetID;
	}

	public String getPozicija() {
		return pozicija;
	}
}
