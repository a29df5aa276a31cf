/*
 * Robolectric tests for the wake-up alarm and the sleep timer set from the player screen, built on
 * RadioTestBase's helpers for starting Glavna and the service and checking what sounds. Alarms are
 * not fired by the clock: okini takes the intent saved in the scheduled PendingIntent and runs
 * AlarmService on it directly, then checks that the wake lock was let go. Sleep timers are checked
 * by their elapsed-realtime trigger and fired with PendingIntent.send. The wheel tests drag a real
 * NumberPicker with synthesized touch events.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import com.rallavo.dancemusic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmTest extends RadioTestBase {

	private ShadowAlarmManager alarmi() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** The menu's alarm, set to the time of now plus the given minutes; returns that time. */
	private Calendar postaviAlarm(FragmentChangeActivity plejer, int minuta) {
		plejer.findViewById(R.id.alarm_rl).performClick();
		TimePickerDialog dijalog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		Calendar kada = Calendar.getInstance();
		kada.add(Calendar.MINUTE, minuta);
		// The picker takes only hours and minutes, so the alarm lands at the start of that minute;
		// naPocetkuMinuta builds the same value to compare against.
		dijalog.updateTime(kada.get(Calendar.HOUR_OF_DAY), kada.get(Calendar.MINUTE));
		dijalog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return kada;
	}

	/** The host's part at the alarm's time: run AlarmService with the scheduled intent. */
	private void okini(ShadowAlarmManager.ScheduledAlarm alarm) {
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		AlarmService servis = Robolectric.buildService(AlarmService.class, intent).create().get();
		// Calling onHandleIntent directly runs the work on the test thread instead of the
		// service's worker thread.
		servis.onHandleIntent(intent);
		idle();
		// The lock must be released once the work returns.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	private static long naPocetkuMinuta(Calendar kada) {
		kada.set(Calendar.SECOND, 0);
		kada.set(Calendar.MILLISECOND, 0);
		return kada.getTimeInMillis();
	}

	@Test
	public void anAlarmPlaysTheScreensStationAtTheNextSuchTime() {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 7);
		// Playback is stopped first, so the alarm must start a station rather than find one
		// already playing.
		plejer.findViewById(R.id.play_stop).performClick();
		idle();
		assertTisina();

		Calendar zaSat = postaviAlarm(plejer, 60);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm set for"));
		Calendar sutra = postaviAlarm(plejer, 0);
		// This minute has begun: its next turn is tomorrow. Neither alarm replaces the other.
		sutra.add(Calendar.DAY_OF_MONTH, 1);
		List<ShadowAlarmManager.ScheduledAlarm> zakazani = alarmi().getScheduledAlarms();
		// Two alarms remain because sledeciTimerIntentId gave each its own request code.
		assertEquals(2, zakazani.size());
		assertEquals(naPocetkuMinuta(zaSat), zakazani.get(0).triggerAtTime);
		assertEquals(naPocetkuMinuta(sutra), zakazani.get(1).triggerAtTime);

		okini(alarmi().getNextScheduledAlarm());
		assertSvira(stanice.get(7));
	}

	@Test
	public void anAlarmStopsTheStationThatPlaysThenPlaysItsOwn() {
		Glavna glavna = pokreniGlavnuIServis();
		FragmentChangeActivity plejer = otvoriPlejer(glavna, 8);
		// The alarm keeps station 8, the one shown when it was set, even though station 2 plays
		// when it fires.
		postaviAlarm(plejer, 30);
		otvoriPlejer(glavna, 2);
		assertSvira(stanice.get(2));

		shadowOf((Application) app).clearBroadcastIntents();
		okini(alarmi().getNextScheduledAlarm());
		List<String> poslato = new ArrayList<String>();
		for (Intent i : shadowOf((Application) app).getBroadcastIntents())
			poslato.add(i.getAction() + (i.hasExtra("some_msg") ? " " + i.getStringExtra("some_msg") : ""));
		// The stop broadcast must come first and the play broadcast second.
		assertEquals("com.nimaxy.salsamusic.ACT_STOP_PLAYER", poslato.get(0));
		assertEquals("com.nimaxy.salsamusic.ACT_PLAY_URL", poslato.get(1));
		// SvcNotif answers the stop with StanicaUgasena because station 2 was playing, so zaustavi
		// had a player to release.
		assertTrue(poslato.contains("tralalajko StanicaUgasena"));
		assertSvira(stanice.get(8));
	}

	private AktivnostZaInfoDiajloge otvoriSleepTimer(FragmentChangeActivity plejer) {
		plejer.findViewById(R.id.sleep_rl).performClick();
		AktivnostZaInfoDiajloge dijalog = otvoriPokrenutu(plejer, AktivnostZaInfoDiajloge.class);
		idle();
		return dijalog;
	}

	/** A finger drags the wheel up by two thirds of its height, holds still, and lets go. */
	private static void zavrti(NumberPicker tocak) {
		long t = SystemClock.uptimeMillis();
		// The finger starts at 90% of the height; ten steps of one fifteenth each lift it by two
		// thirds, to about 23%.
		float x = tocak.getWidth() / 2f, y = tocak.getHeight() * 0.9f, korak = tocak.getHeight() / 15f;
		tocak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			tocak.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y - korak * i, 0));
		// A final move at the same spot, a second after the last step, brings the speed measured
		// at release near zero, so the wheel settles where the drag left it.
		tocak.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x, y - korak * 10, 0));
		tocak.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - korak * 10, 0));
		idle();
	}

	@Test
	public void theSleepTimerStopsPlaybackAfterTheWheelsMinutes() throws Exception {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 1);
		AktivnostZaInfoDiajloge dijalog = otvoriSleepTimer(plejer);
		NumberPicker tocak = (NumberPicker) dijalog.findViewById(R.id.timer_wheel);
		zavrti(tocak);
		int stavka = tocak.getValue();
		// The drag must have moved the wheel off item 0; otherwise a turned wheel could not be
		// told from an untouched one.
		assertTrue(stavka > 0);
		dijalog.findViewById(R.id.dialog_time_button).performClick();
		assertTrue(dijalog.isFinishing());

		ShadowAlarmManager.ScheduledAlarm stop = alarmi().getNextScheduledAlarm();
		// For example, item 2 is "15", so the trigger must be 900000 ms after the current elapsed
		// realtime.
		long minuta = Long.parseLong(FragmentChangeActivity.DefaultVrednosti[stavka]);
		assertEquals(SystemClock.elapsedRealtime() + minuta * 60000, stop.triggerAtTime);
		assertSvira(stanice.get(1));
		// Sending the PendingIntent delivers ACT_STOP_PLAYER to SvcNotif's receiver, which stops
		// playback.
		stop.operation.send();
		idle();
		assertTisina();
	}

	@Test
	public void anUntouchedWheelTakesItsFirstItemAndCancelSchedulesNothing() {
		FragmentChangeActivity plejer = otvoriPlejer(pokreniGlavnuIServis(), 1);
		AktivnostZaInfoDiajloge dijalog = otvoriSleepTimer(plejer);
		dijalog.findViewById(R.id.dialog_cancel_button).performClick();
		assertNull(alarmi().peekNextScheduledAlarm());

		// A leftover item 4 is planted here; the stop still comes at item 0's 5 minutes, so
		// opening the dialog must reset the position.
		FragmentChangeActivity.pozicijaTocka = 4;
		otvoriSleepTimer(plejer).findViewById(R.id.dialog_time_button).performClick();
		long minuta = Long.parseLong(FragmentChangeActivity.DefaultVrednosti[0]);
		assertEquals(SystemClock.elapsedRealtime() + minuta * 60000, alarmi().getNextScheduledAlarm().triggerAtTime);
	}
}
