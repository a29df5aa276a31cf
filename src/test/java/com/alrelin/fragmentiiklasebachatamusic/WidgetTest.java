/*
 * Tests ExampleAppWidgetProvider and the widget rows that DatabaseHandler keeps. Each row holds a
 * widget id and a station ID, both as strings. dodaj adds a widget and picks its station through
 * AppWidgetConfigure; onUpdate redraws widgets from these rows, and onDeleted removes rows.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.rallavo.dancemusic.R;

import org.junit.Test;

public class WidgetTest extends RadioTestBase {

	/**
	 * Reads the label from the view that ShadowAppWidgetManager holds for the widget id.
	 */
	private String natpis(int widgetId) {
		return ((TextView) widgeti().getViewFor(widgetId).findViewById(R.id.widget1label)).getText().toString();
	}

	@Test
	public void anAddedWidgetShowsAndKeepsItsStation() {
		int widgetId = dodaj(4);
		assertEquals(stanice.get(4).IME, natpis(widgetId));
		assertEquals(Integer.toString(stanice.get(4).ID), new DatabaseHandler(app).getContact(widgetId).getPozicija());
	}

	@Test
	public void anUpdateRedrawsTheStoredWidgetsAndLeavesTheOthers() {
		int sacuvan = widgeti().createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
		int nekonfigurisan = widgeti().createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
		// Only sacuvan gets a row, so nekonfigurisan shows the app name after the update.
		new DatabaseHandler(app).addContact(new DatabaseElement(Integer.toString(sacuvan), Integer.toString(stanice.get(2).ID)));

		new ExampleAppWidgetProvider().onUpdate(app, AppWidgetManager.getInstance(app), new int[] { sacuvan, nekonfigurisan });
		assertEquals(stanice.get(2).IME, natpis(sacuvan));
		assertEquals(app.getString(R.string.app_name), natpis(nekonfigurisan));
	}

	@Test
	public void aDeletedWidgetLosesItsRow() {
		int prvi = dodaj(0);
		int drugi = dodaj(1);
		new ExampleAppWidgetProvider().onDeleted(app, new int[] { prvi });
		DatabaseHandler db = new DatabaseHandler(app);
		// The deleted widget's row is gone, while the other keeps its station, leaving exactly one
		// row.
		assertNull(db.getContact(prvi));
		assertEquals(Integer.toString(stanice.get(1).ID), db.getContact(drugi).getPozicija());
		assertEquals(1, db.getAllContacts().size());
	}
}
