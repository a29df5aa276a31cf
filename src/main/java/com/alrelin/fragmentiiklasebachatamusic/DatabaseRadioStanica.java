/*
 * Holds the station list in stanice.db and hands it out as DatabaseElementStanica objects.
 * onCreate runs once, when the database file is first opened: it builds the table and inserts one
 * row for each asset line. Reads go through vratiStanice, which fills the objects from the columns
 * by position and orders them by id. sacuvajStanicu writes back only the two flag columns, so the
 * name, tags, image and stream keep their seeded values.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The stations. On first use the table is made and filled from assets/stanice.txt, one station a
 * line: name|tags|image file|stream address. IDs count from 1 in the order of the lines.
 */
public class DatabaseRadioStanica extends SQLiteOpenHelper {

	private static final String TABELA = "stanice";
	private Context context;

	public DatabaseRadioStanica(Context context) {
		super(context, "stanice.db", null, 1);
		// The context is kept for onCreate, which runs later, on the first database access, and
		// needs it to open the asset.
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABELA + " (id INTEGER PRIMARY KEY, ime TEXT, tagovi TEXT, adresa_slike TEXT,"
				+ " adresa_streama TEXT, favorite TEXT DEFAULT '0', los_stream TEXT DEFAULT '0')");
		try {
			BufferedReader stanice = new BufferedReader(new InputStreamReader(context.getAssets().open("stanice.txt"), "UTF-8"));
			String red;
			while ((red = stanice.readLine()) != null) {
				// The pipe is escaped because split takes a regular expression. A line with fewer
				// than four fields makes polja throw ArrayIndexOutOfBoundsException. Each insert
				// leaves out id, favorite and los_stream, so SQLite numbers the rows 1, 2, 3 in
				// line order and both flags take their default of '0'.
				String[] polja = red.split("\\|");
				ContentValues cv = new ContentValues();
				cv.put("ime", polja[0]);
				cv.put("tagovi", polja[1]);
				cv.put("adresa_slike", polja[2]);
				cv.put("adresa_streama", polja[3]);
				db.insert(TABELA, null, cv);
			}
			stanice.close();
		} catch (IOException e) {
			// The exception escapes onCreate, so the helper's transaction rolls back the table and
			// any rows already inserted.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private ArrayList<DatabaseElementStanica> vratiStanice(String uslov, String... vrednosti) {
		ArrayList<DatabaseElementStanica> stanice = new ArrayList<DatabaseElementStanica>();
		// The columns come in the order of CREATE TABLE.
		Cursor c = getReadableDatabase().query(TABELA, null, uslov, vrednosti, null, null, "id");
		while (c.moveToNext()) {
			DatabaseElementStanica stanica = new DatabaseElementStanica();
			stanica.ID = c.getInt(0);
			stanica.IME = c.getString(1);
			stanica.tagovi = c.getString(2);
			stanica.adresaSlike = c.getString(3);
			stanica.adresaStreama = c.getString(4);
			stanica.FAVORITE = c.getString(5);
			stanica.los_stream = c.getString(6);
			stanice.add(stanica);
		}
		c.close();
		return stanice;
	}

	public ArrayList<DatabaseElementStanica> vratiSveStanice() {
		return vratiStanice(null);
	}

	public ArrayList<DatabaseElementStanica> vratiSveFavorite() {
		// The flags are text, so the match is against the string "1".
		return vratiStanice("favorite = ?", "1");
	}

	/** Returns null when no station has that ID. */
	public DatabaseElementStanica vratiStanicuSaId_ijem(int id) {
		ArrayList<DatabaseElementStanica> stanice = vratiStanice("id = ?", Integer.toString(id));
		return stanice.isEmpty() ? null : stanice.get(0);
	}

	/** Stores the station's FAVORITE and los_stream. */
	public void sacuvajStanicu(DatabaseElementStanica stanica) {
		ContentValues cv = new ContentValues();
		cv.put("favorite", stanica.FAVORITE);
		cv.put("los_stream", stanica.los_stream);
		// Only favorite and los_stream are written. If no row has that id, nothing changes.
		getWritableDatabase().update(TABELA, cv, "id = ?", new String[] { Integer.toString(stanica.ID) });
	}
}
