/*
 * Keeps one row for each home-screen widget in widgeti.db, linking its ID to the station it plays,
 * both stored as text. addContact writes through SQLite's replace, so a second write for the same
 * widget_id overwrites the row instead of adding one. getContact, getAllContacts and deleteContact
 * all go by widget_id, and the reads share vratiWidgete, which turns each row into a
 * DatabaseElement.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The home-screen widgets, each with the station it plays. */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABELA = "widgeti";

	public DatabaseHandler(Context context) {
		super(context, "widgeti.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// widget_id is the primary key, and that is what lets replace in addContact overwrite an
		// existing row.
		db.execSQL("CREATE TABLE " + TABELA + " (widget_id TEXT PRIMARY KEY, pozicija TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Stores the widget's station, in place of any it had. */
	public void addContact(DatabaseElement widget) {
		ContentValues cv = new ContentValues();
		cv.put("widget_id", widget.getwidgetID());
		cv.put("pozicija", widget.getPozicija());
		getWritableDatabase().replace(TABELA, null, cv);
	}

	private List<DatabaseElement> vratiWidgete(String uslov, String... vrednosti) {
		List<DatabaseElement> widgeti = new ArrayList<DatabaseElement>();
		Cursor c = getReadableDatabase().query(TABELA, new String[] { "widget_id", "pozicija" }, uslov, vrednosti, null, null, null);
		while (c.moveToNext()) widgeti.add(new DatabaseElement(c.getString(0), c.getString(1)));
		c.close();
		return widgeti;
	}

	/** Returns null when the widget has no row. */
	public DatabaseElement getContact(int widgetId) {
		// The int is compared as text because the column is TEXT; for example, widget 42 matches
		// the row whose widget_id is "42".
		List<DatabaseElement> widgeti = vratiWidgete("widget_id = ?", Integer.toString(widgetId));
		return widgeti.isEmpty() ? null : widgeti.get(0);
	}

	public List<DatabaseElement> getAllContacts() {
		return vratiWidgete(null);
	}

	public void deleteContact(int widgetId) {
		getWritableDatabase().delete(TABELA, "widget_id = ?", new String[] { Integer.toString(widgetId) });
	}
}
