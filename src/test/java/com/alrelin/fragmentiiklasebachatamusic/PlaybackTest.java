/*
 * Tests playback started from Glavna's list rows, its footer antenna and the home-screen widget,
 * and stopped by the stop button, a broadcast, a stream error or the back key. Sound is judged by
 * SvcNotif's static flags and the ongoing notification, through assertSvira and assertTisina.
 * Robolectric does not create a started service by itself, so most tests start Glavna and then
 * build the service it started. Every station's stream is registered in @Before as 600 s of media,
 * so playback never ends on its own.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PlaybackTest extends RadioTestBase {

	/**
	 * Returns true only when the drawable is an AnimationDrawable that is running; a plain
	 * drawable resource gives false.
	 */
	private static boolean animira(ImageView slika) {
		return slika.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) slika.getDrawable()).isRunning();
	}

	/**
	 * getChildAt counts visible children, so the row number matches the list position only while
	 * the list is scrolled to the top.
	 */
	private static ImageView antenaReda(Glavna glavna, int red) {
		return (ImageView) lista(glavna).getChildAt(red).findViewById(R.id.next_ili_animacija);
	}

	private static ImageView footer(Glavna glavna) {
		return (ImageView) glavna.findViewById(R.id.nowPlayingBtn1);
	}

	@Test
	public void aTapPlaysTheStationAnimatesItsRowAndTheFooterAndOpensThePlayer() {
		Glavna glavna = pokreniGlavnuIServis();
		tapni(glavna, 0);

		assertSvira(stanice.get(0));
		assertTrue(animira(antenaReda(glavna, 0)));
		assertTrue(animira(footer(glavna)));
		// getNextStartedActivity takes the started intent out of the queue, so each call sees the
		// next start.
		Intent plejer = shadowOf(glavna).getNextStartedActivity();
		assertEquals(FragmentChangeActivity.class.getName(), plejer.getComponent().getClassName());
		// -1 is the default when the extra is missing, so a missing station ID fails the check.
		assertEquals(stanice.get(0).ID, plejer.getIntExtra("updatesamozaUlaz", -1));
	}

	@Test
	public void aTapOnAnotherStationPlaysItInstead() {
		Glavna glavna = pokreniGlavnuIServis();
		tapni(glavna, 0);
		tapni(glavna, 2);

		assertSvira(stanice.get(2));
		assertTrue(animira(antenaReda(glavna, 2)));
		// When another station plays, the first row's icon goes back to the static next_btn.
		assertEquals(R.drawable.next_btn, shadowOf(antenaReda(glavna, 0).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theFootersStopAndTheStopBroadcastStopTheSound() {
		Glavna glavna = pokreniGlavnuIServis();
		tapni(glavna, 0);
		glavna.findViewById(R.id.stop_footer).performClick();
		idle();
		assertTisina();
		assertEquals(R.drawable.btn_now_playing_normal, shadowOf(footer(glavna).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.next_btn, shadowOf(antenaReda(glavna, 0).getDrawable()).getCreatedFromResId());

		tapni(glavna, 3);
		// A stop broadcast with this action stops the sound just as the footer's stop button does.
		app.sendBroadcast(new Intent("com.nimaxy.salsamusic.ACT_STOP_PLAYER"));
		idle();
		assertTisina();
	}

	@Test
	public void aStreamErrorStopsThePlayback() {
		// 600 s duration and 0 ms preparation delay; the error is scheduled 1000 ms into playback.
		ShadowMediaPlayer.MediaInfo prekida = new ShadowMediaPlayer.MediaInfo(600000, 0);
		prekida.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		// This replaces the media info registered in @Before for station 5's stream only.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stanice.get(5).adresaStreama), prekida);
		Glavna glavna = pokreniGlavnuIServis();
		tapni(glavna, 0);
		tapni(glavna, 5);
		assertSvira(stanice.get(5));
		// Two seconds of looper time pass the error at 1 s, so the sound stops and the footer
		// returns to its idle image.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertTisina();
		assertEquals(R.drawable.btn_now_playing_normal, shadowOf(footer(glavna).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backTwiceWarnsThenStopsAndCloses() {
		Glavna glavna = pokreniGlavnuIServis();
		tapni(glavna, 0);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first back key only shows the "Tap once more" toast and leaves the sound playing.
		// The second one, sent with the same KeyEvent, stops the sound and finishes Glavna.
		glavna.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tap once more"));
		assertSvira(stanice.get(0));

		glavna.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idle();
		assertTisina();
		assertTrue(glavna.isFinishing());
	}

	@Test
	public void theAntennaPlaysStationOneFirstThenTheLastStation() {
		Glavna glavna = pokreniGlavnuIServis();
		// Nothing has played yet, since prethodnopustena was reset to -1 in @Before, so the
		// antenna plays station 0 and opens the player.
		footer(glavna).performClick();
		idle();
		assertSvira(stanice.get(0));
		assertEquals(FragmentChangeActivity.class.getName(), shadowOf(glavna).getNextStartedActivity().getComponent().getClassName());

		// Rows 1, 4 and 9 take the tap on their content, beside an ad slot.
		lista(glavna).getChildAt(1).findViewById(R.id.rl1).performClick();
		idle();
		// stopALL silences the sound but keeps row 1 as the last station played, so the next
		// antenna tap replays row 1.
		glavna.stopALL(null);
		idle();
		footer(glavna).performClick();
		idle();
		assertSvira(stanice.get(1));
		assertEquals(FragmentChangeActivity.class.getName(), shadowOf(glavna).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theWidgetsTapPlaysThenStops() {
		// As a new user: no Glavna, so the tap starts SvcNotif itself.
		View dugme = widgeti().getViewFor(dodaj(6)).findViewById(R.id.button);
		// The first tap starts SvcNotif. napraviPokrenutiServis then checks that the started
		// service is SvcNotif and builds it, after which station 6 plays.
		dugme.performClick();
		idle();
		napraviPokrenutiServis();
		idle();
		assertSvira(stanice.get(6));

		// A second tap on the same widget while it plays stops the sound.
		dugme.performClick();
		idle();
		assertTisina();
	}
}
