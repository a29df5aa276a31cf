/*
 * Tests FragmentChangeActivity, the player screen that a tap on a station opens. otvoriPlejer taps
 * a Glavna row and builds the started activity from that start's intent. The tests cover the
 * play/stop button, the sliding menu and the vertical shift it draws with, the favourite toggle as
 * Glavna's tabs then show it, the info dialogs, the store and share links with their web fallback,
 * and reporting a bad stream. The report is checked through FlurryAgent's log lines, and the
 * favourites check drives Glavna's lifecycle through its controller.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class PlayerScreenTest extends RadioTestBase {

	/**
	 * Reads a TextView by id from an activity; the View overload further down does the same inside
	 * a list row.
	 */
	private static String tekst(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void theTapOpensThePlayerOnThatStationWithPlayAndStop() {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 2);
		assertEquals(stanice.get(2).IME, tekst(plejer, R.id.ime_stanice));
		assertEquals(stanice.get(2).tagovi, tekst(plejer, R.id.tagovi));
		// While the station plays, the button reads Stop; after a stop it reads Play, and a second
		// press plays the same station again.
		assertEquals("Stop", tekst(plejer, R.id.play_stop));

		plejer.findViewById(R.id.play_stop).performClick();
		idle();
		assertTisina();
		assertEquals("Play", tekst(plejer, R.id.play_stop));
		plejer.findViewById(R.id.play_stop).performClick();
		idle();
		assertSvira(stanice.get(2));
	}

	@Test
	public void theMenuSlidesInThroughTheTransformerAndSwitchContentShutsIt() {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 0);
		SlidingMenu meni = plejer.getSlidingMenu();
		assertFalse(meni.isMenuShowing());

		// A swipe from the left edge across half the menu's width.
		long t = SystemClock.uptimeMillis();
		// The swipe starts at x = 1, on the left edge, and moves in two steps, to pola/2 and then
		// to pola.
		float pola = meni.getWidth() * 0.4f;
		meni.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 100, 0));
		meni.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 1 + pola / 2, 100, 0));
		meni.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 1 + pola, 100, 0));
		final float[] pomak = new float[1];
		// The canvas reports a fixed height of 800 and records the first non-zero vertical
		// translate, which is the menu's shift.
		Canvas platno = new Canvas() {
			@Override
			public int getHeight() {
				return 800;
			}

			@Override
			public void translate(float dx, float dy) {
				if (pomak[0] == 0) pomak[0] = dy;
				super.translate(dx, dy);
			}
		};
		// Of the 800 px height, the eighth left open is 800 × (1 − 0.875) = 100 px, checked within
		// 0.5 px.
		meni.draw(platno);
		// Half open: the cubic ease-out gives 0.875, so the menu stands an eighth of the height down.
		assertEquals(100f, pomak[0], 0.5f);

		// Let go past half way: the menu opens fully.
		meni.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 1 + 1.5f * pola, 100, 0));
		meni.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 1 + 1.5f * pola, 100, 0));
		assertTrue(meni.isMenuShowing());
		// Switching to any fragment, here an empty one, shuts the open menu. The meni button then
		// opens it again.
		plejer.switchContent(new Fragment());
		assertFalse(meni.isMenuShowing());

		plejer.findViewById(R.id.meni).performClick();
		assertTrue(meni.isMenuShowing());
	}

	@Test
	public void theFavouriteToggleAddsAndRemovesTheStationOnGlavnasTabs() {
		// A controller is kept, so Glavna can be paused and resumed as it would be on return from
		// the player.
		ActivityController<Glavna> kontroler = Robolectric.buildActivity(Glavna.class).setup();
		napraviPokrenutiServis();
		Glavna glavna = kontroler.get();
		FragmentChangeActivity plejer = otvoriPlejer(glavna, 3);

		// The first click marks station 3 as a favourite and the second unmarks it. Each pass
		// checks the flag on the all-stations tab and the number of rows on the favourites tab.
		for (boolean favorit : new boolean[] { true, false }) {
			plejer.findViewById(R.id.favorit).performClick();
			kontroler.pause().resume();
			idle();
			glavna.findViewById(R.id.stations_rl).performClick();
			idle();
			View zastava = lista(glavna).getChildAt(3).findViewById(R.id.imgFavFlag);
			assertEquals(favorit ? View.VISIBLE : View.GONE, zastava.getVisibility());

			glavna.findViewById(R.id.favorites_rl).performClick();
			idle();
			assertEquals(favorit ? 1 : 0, lista(glavna).getAdapter().getCount());
			if (favorit) assertEquals(stanice.get(3).IME, tekst(lista(glavna).getChildAt(0), R.id.ime_stanice));
		}
	}

	private static String tekst(View red, int id) {
		return ((TextView) red.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutAndWidgetInfoOpenAndClose() {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 0);
		plejer.findViewById(R.id.appabout).performClick();
		// appabout starts AktivnostZaInfoDiajloge; otvoriPokrenutu checks the class of the started
		// intent and builds the activity from it.
		AktivnostZaInfoDiajloge about = otvoriPokrenutu(plejer, AktivnostZaInfoDiajloge.class);
		about.findViewById(R.id.txtPrivacy).performClick();
		Intent link = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://privacy.example/privacy-policy", link.getDataString());

		((KlasaAplikacije) app).zoviNaOnResume = true;
		about.findViewById(R.id.dialog_cancel_button).performClick();
		assertTrue(about.isFinishing());
		assertFalse(((KlasaAplikacije) app).zoviNaOnResume);

		plejer.findViewById(R.id.ad_widget_rl).performClick();
		AktivnostZaInfoDiajloge widget = otvoriPokrenutu(plejer, AktivnostZaInfoDiajloge.class);
		// The same dialog activity opens for widget info, told apart by the staZove extra.
		assertEquals("widget", widget.getIntent().getStringExtra("staZove"));
		widget.findViewById(R.id.dialog_cancel_button).performClick();
		assertTrue(widget.isFinishing());
	}

	@Test
	public void moreAppsRateAndShareOpenTheStore() {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 0);
		plejer.findViewById(R.id.appmore).performClick();
		// Robolectric by default does not check whether a started intent resolves, so the market:
		// links are recorded as they are.
		assertEquals("market://search?q=pub:PUBLISHER_ID_PLACEHOLDER", shadowOf(plejer).getNextStartedActivity().getDataString());
		plejer.findViewById(R.id.rate_rl).performClick();
		assertEquals("market://details?id=com.nimaxy.salsamusic", shadowOf(plejer).getNextStartedActivity().getDataString());

		plejer.findViewById(R.id.share_rl).performClick();
		Intent birac = shadowOf(plejer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, birac.getAction());
		// The chooser wraps the share intent in EXTRA_INTENT, and the store page link is its text.
		Intent deli = birac.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.nimaxy.salsamusic", deli.getStringExtra(Intent.EXTRA_TEXT));

		// Where no store app answers, the store's web page opens.
		shadowOf(plejer.getApplication()).checkActivities(true);
		ComponentName pregledac = new ComponentName("browser", "browser.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(pregledac);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(pregledac, web);

		plejer.findViewById(R.id.appmore).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=PUBLISHER_ID_PLACEHOLDER", shadowOf(plejer).getNextStartedActivity().getDataString());
		plejer.findViewById(R.id.rate_rl).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.nimaxy.salsamusic", shadowOf(plejer).getNextStartedActivity().getDataString());
	}

	@Test
	public void aReportedBadStreamIsLoggedAndLeavesTheMenu() {
		Glavna glavna = pokreniGlavnuIServis();
		FragmentChangeActivity plejer = otvoriPlejer(glavna, 5);
		// The report option shows before a report and hides once the report is made.
		assertEquals(View.VISIBLE, plejer.findViewById(R.id.prijavi_ll_container).getVisibility());
		plejer.findViewById(R.id.prijavi).performClick();
		assertEquals(View.GONE, plejer.findViewById(R.id.prijavi_ll_container).getVisibility());
		boolean zabelezeno = false;
		// Scans every line logged under the FlurryAgent tag for the report event naming station 5.
		for (ShadowLog.LogItem zapis : ShadowLog.getLogsForTag("FlurryAgent"))
			zabelezeno |= zapis.msg.startsWith("Los stream") && zapis.msg.contains(stanice.get(5).IME);
		assertTrue(zabelezeno);

		// A reopened player for station 5 keeps the option hidden, while station 6, which was
		// never reported, still shows it.
		FragmentChangeActivity novi = otvoriPlejer(glavna, 5);
		assertEquals(View.GONE, novi.findViewById(R.id.prijavi_ll_container).getVisibility());
		assertEquals(View.VISIBLE, otvoriPlejer(glavna, 6).findViewById(R.id.prijavi_ll_container).getVisibility());
	}
}
