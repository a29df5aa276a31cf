/*
 * Robolectric tests of Glavna, the station-list screen. They cover the first-start splash and
 * loader, the banner that shows when no ad serves, the list rows and the empty favourites tab, the
 * broadcast that switches tabs, and how the network or SIM country sets postavkaReklama and is
 * saved. Each test starts Glavna through pokreniGlavnu, which sets up the activity and idles the
 * main looper. RadioTestBase resets the static fields of SvcNotif and Glavna before each test, so
 * no test sees what an earlier one left behind.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class GlavnaTest extends RadioTestBase {

	@Test
	public void aFreshStartShowsTheSplashAndLoaderThenListsTheStations() {
		Glavna glavna = pokreniGlavnu();
		assertTrue(glavna.splashDijalog.isShowing());
		View loader = glavna.findViewById(R.id.loader_view);
		assertEquals(View.VISIBLE, loader.getVisibility());

		((ViewGroup) loader).getChildAt(0).performClick();
		// idle advances the main looper 50 ms, so the work queued by the click runs before the
		// loader's visibility is read.
		idle();
		assertEquals(View.GONE, loader.getVisibility());
		assertFalse(glavna.isFinishing());
		// No ad line serves, so the banner rotation shows the house banner.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The banner is read after 3 s of looper time, so the rotation has had time to pick the
		// house banner.
		ImageView baner = (ImageView) glavna.findViewById(R.id.ImageView131);
		assertEquals(View.VISIBLE, baner.getVisibility());
		assertEquals(R.drawable.banner, shadowOf(baner.getDrawable()).getCreatedFromResId());

		ListView lista = lista(glavna);
		// At least ten stations are needed because other tests tap rows as far down as 9.
		assertTrue(stanice.size() >= 10);
		assertEquals(stanice.size(), lista.getAdapter().getCount());
		for (int i = 0; i < stanice.size(); i++) {
			// A null convertView makes the adapter build each row afresh, so rows below the
			// visible part are checked too, in database order.
			View red = lista.getAdapter().getView(i, null, lista);
			assertEquals(stanice.get(i).IME, ((TextView) red.findViewById(R.id.ime_stanice)).getText().toString());
		}

		// A fresh install has no favourites, so this tab lists nothing and shows the nema_favorita
		// view instead.
		glavna.findViewById(R.id.favorites_rl).performClick();
		assertEquals(0, lista.getAdapter().getCount());
		assertEquals(View.VISIBLE, glavna.findViewById(R.id.nema_favorita).getVisibility());
	}

	@Test
	public void aSecondGlavnaOfTheSameStartShowsNeitherSplashNorLoader() {
		// The second Glavna runs in the same process as the first, so the start-up state from the
		// first launch still holds for it.
		pokreniGlavnu().finish();
		Glavna druga = pokreniGlavnu();
		assertFalse(druga.splashDijalog.isShowing());
		assertEquals(View.GONE, druga.findViewById(R.id.loader_view).getVisibility());
	}

	@Test
	public void aClosedGlavnaNoLongerRotatesItsBanner() {
		ActivityController<Glavna> glavna = Robolectric.buildActivity(Glavna.class).setup();
		idle();
		View baner = glavna.get().findViewById(R.id.ImageView131);
		// Once the activity is destroyed, the test hides the banner itself. If a rotation were
		// still scheduled, the 45 s of looper time that follow would make the banner visible
		// again.
		glavna.pause().stop().destroy();
		baner.setVisibility(View.GONE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
		assertEquals(View.GONE, baner.getVisibility());
	}

	@Test
	public void theBroadcastSwitchesTheTab() {
		Glavna glavna = pokreniGlavnu();
		// Broadcasts are delivered on the main looper, hence the idle. With favoriti true the
		// favourites tab becomes active, and with the extra absent it falls back to all stations.
		app.sendBroadcast(new Intent("sveStanice_ili_favoriti").putExtra("favoriti", true));
		idle();
		assertTrue(glavna.favoriteActive);
		app.sendBroadcast(new Intent("sveStanice_ili_favoriti"));
		idle();
		assertFalse(glavna.favoriteActive);
	}

	/**
	 * Gives null when no country code has been saved in the default preferences.
	 */
	private String zapamcenaZemlja() {
		return PreferenceManager.getDefaultSharedPreferences(app).getString(Staticke.KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE, null);
	}

	@Test
	public void theUnitedKingdomGetsTheUkAdOrderAndIsKept() {
		// A network country of "gb" gives ad order 1 and is saved in upper case.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("gb");
		assertEquals(1, pokreniGlavnu().postavkaReklama);
		assertEquals("GB", zapamcenaZemlja());

		// With the network country emptied, the next start still gets order 1, which shows the
		// saved "GB" is used.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("");
		assertEquals(1, pokreniGlavnu().postavkaReklama);
	}

	@Test
	public void theSimCountryStandsInForTheNetworksAndOtherCountriesGetTheDefault() {
		// Only the SIM country is set here, so it is the one used; any country but the UK gets the
		// default order 2.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("rs");
		assertEquals(2, pokreniGlavnu().postavkaReklama);
		assertEquals("RS", zapamcenaZemlja());
	}

	@Test
	public void noCountryKnownLeavesTheDefaultAndKeepsNothing() {
		assertEquals(2, pokreniGlavnu().postavkaReklama);
		assertEquals(null, zapamcenaZemlja());
	}
}
