package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.rallavo.dancemusic.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** What the tests share: the host's parts (the started service, the streams) and the app's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class RadioTestBase {

	Context app;
	List<DatabaseElementStanica> stanice;

	@Before
	public void pripremi() {
		// The sandbox keeps static fields from one test to the next.
		SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka = false;
		SvcNotif.prethodnopustena = -1;
		Glavna.countB = 0;
		app = RuntimeEnvironment.getApplication();
		stanice = new DatabaseRadioStanica(app).vratiSveStanice();
		for (DatabaseElementStanica stanica : stanice)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stanica.adresaStreama), new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	Glavna pokreniGlavnu() {
		Glavna glavna = Robolectric.buildActivity(Glavna.class).setup().get();
		idle();
		return glavna;
	}

	/** The host's part: create the service that the app started. */
	SvcNotif napraviPokrenutiServis() {
		Intent pokrenut = shadowOf((android.app.Application) app).getNextStartedService();
		assertEquals(SvcNotif.class.getName(), pokrenut.getComponent().getClassName());
		return Robolectric.buildService(SvcNotif.class, pokrenut).create().startCommand(0, 1).get();
	}

	/** Glavna with the service it started running. */
	Glavna pokreniGlavnuIServis() {
		Glavna glavna = pokreniGlavnu();
		napraviPokrenutiServis();
		return glavna;
	}

	/** Runs what is due on the main looper, and the next frame's layout. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** The name in the ongoing notification, or null when none shows. */
	String notifikacija() {
		List<Notification> sve = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		return sve.isEmpty() ? null : shadowOf(sve.get(0)).getContentText().toString();
	}

	/** Asserts that the station sounds, and only it. */
	void assertSvira(DatabaseElementStanica stanica) {
		assertEquals(true, SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(stanica.ID, SvcNotif.prethodnopustena);
		assertEquals(stanica.IME, notifikacija());
	}

	void assertTisina() {
		assertEquals(false, SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka);
		assertEquals(null, notifikacija());
	}

	static ListView lista(Activity glavna) {
		return (ListView) glavna.findViewById(R.id.staniceLV);
	}

	/** A tap on the station in Glavna's row. */
	static void tapni(Glavna glavna, int red) {
		ListView lista = lista(glavna);
		lista.performItemClick(lista.getChildAt(red), red, red);
		idle();
	}

	/** A tap on the station in Glavna's row, and the player screen that the tap opens. */
	static FragmentChangeActivity otvoriPlejer(Glavna glavna, int red) {
		tapni(glavna, red);
		FragmentChangeActivity plejer = otvoriPokrenutu(glavna, FragmentChangeActivity.class);
		idle();
		return plejer;
	}

	/** The activity that the app started, built as the host would. */
	static <T extends Activity> T otvoriPokrenutu(Activity od, Class<T> klasa) {
		Intent pokrenuta = shadowOf(od).getNextStartedActivity();
		assertEquals(klasa.getName(), pokrenuta.getComponent().getClassName());
		return Robolectric.buildActivity(klasa, pokrenuta).setup().get();
	}

	ShadowAppWidgetManager widgeti() {
		return shadowOf(AppWidgetManager.getInstance(app));
	}

	/** The home screen adds a widget and its configuration picks the station in the row. */
	int dodaj(int red) {
		int widgetId = widgeti().createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
		Intent konfiguracija = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		AppWidgetConfigure izbor = Robolectric.buildActivity(AppWidgetConfigure.class, konfiguracija).setup().get();
		idle();
		ListView lista = izbor.getListView();
		assertEquals(stanice.size(), lista.getAdapter().getCount());
		lista.performItemClick(lista.getChildAt(red), red, red);

		assertTrue(izbor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(izbor).getResultCode());
		assertEquals(widgetId, shadowOf(izbor).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		return widgetId;
	}
}
