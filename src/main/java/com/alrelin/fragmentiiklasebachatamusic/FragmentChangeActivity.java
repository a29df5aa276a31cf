/*
 * Binds the player screen to the station whose ID is in SvcNotif.prethodnopustena and to the
 * playing flag SvcNotif keeps. The play/stop button never plays anything itself: it sends
 * ACT_PLAY_URL or ACT_STOP_PLAYER for SvcNotif to act on. The screen repaints in updateujStanje
 * whenever SvcNotif broadcasts "tralalajko". The favourite box and posaljiBadStream write flags
 * through DatabaseRadioStanica. The public dialog, alarm and sleep-timer methods are there for
 * other screens to call, and they reach this instance through fragChangeActStatic.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alrelin.anim.CustomSlideAnimation;
import com.flurry.android.FlurryAgent;
import com.rallavo.dancemusic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Scanner;

/**
 * The player screen: the station that plays, or played last, with play/stop and a favourite
 * toggle, and FragmentLevi in its sliding menu.
 */
public class FragmentChangeActivity extends CustomSlideAnimation {

	/** The sleep timer's choices, in minutes. */
	public static String[] DefaultVrednosti = { "5", "10", "15", "20", "30", "45", "60", "90", "120" };
	/** The sleep wheel's item that startAlert takes. */
	public static int pozicijaTocka = 0;
	/** The player screen while it lives. */
	public static FragmentChangeActivity fragChangeActStatic = null;

	private DatabaseRadioStanica bazaStanica;
	private BroadcastReceiver mReceiver;
	private ImageView ikonicaStanice;
	private TextView imeStanice, tagoviStanice;
	private Button playStop;
	private CheckBox favorit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_change);
		// onDestroy clears this reference only while it still points here, so a newer player
		// screen created before this one is destroyed keeps its own.
		fragChangeActStatic = this;
		bazaStanica = new DatabaseRadioStanica(this);

		// menu_frame belongs to the sliding menu that BaseActivity attaches in super.onCreate, so
		// this must come after that call.
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new FragmentLevi()).commit();

		ikonicaStanice = (ImageView) findViewById(R.id.ikonicaStanice);
		imeStanice = (TextView) findViewById(R.id.ime_stanice);
		tagoviStanice = (TextView) findViewById(R.id.tagovi);
		playStop = (Button) findViewById(R.id.play_stop);
		favorit = (CheckBox) findViewById(R.id.favorit);

		findViewById(R.id.meni).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().toggle();
			}
		});

		playStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent br_intent = new Intent();
				// SvcNotif sets this flag as soon as it starts opening a stream, so a tap during
				// buffering sends a stop.
				if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
					br_intent.setAction("com.nimaxy.salsamusic.ACT_STOP_PLAYER");
				} else {
					br_intent.setAction("com.nimaxy.salsamusic.ACT_PLAY_URL");
					// Replays the last station played; before any station has played, the ID is
					// -1.
					br_intent.putExtra("idStaniceZaPlay", SvcNotif.prethodnopustena);
				}
				getApplicationContext().sendBroadcast(br_intent);
			}
		});

		favorit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatabaseElementStanica stanica = vratiStanicu();
				// The box has already toggled by the time the click arrives, so isChecked gives
				// the new value: ticking it stores "1".
				stanica.FAVORITE = favorit.isChecked() ? "1" : "0";
				bazaStanica.sacuvajStanicu(stanica);
			}
		});

		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updateujStanje();
			}
		};
		// SvcNotif sends this action for both StanicaAktivna and StanicaUgasena. The receiver
		// ignores which one arrived and repaints from the static flag.
		registerReceiver(mReceiver, new IntentFilter("tralalajko"));

		// The first paint happens here because no broadcast comes until playback changes.
		updateujStanje();
	}

	/**
	 * fcaStop in KlasaAplikacije tells other code whether this screen is stopped; it is false
	 * between onStart and onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		((KlasaAplikacije) getApplication()).fcaStop = false;
	}

	@Override
	protected void onStop() {
		((KlasaAplikacije) getApplication()).fcaStop = true;
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
		bazaStanica.close();
		if (fragChangeActStatic == this) fragChangeActStatic = null;
	}

	/** Shows the station and whether it sounds. */
	private void updateujStanje() {
		DatabaseElementStanica stanica = vratiStanicu();
		imeStanice.setText(stanica.IME);
		tagoviStanice.setText(stanica.tagovi);
		// Station images live in a folder under internal storage named after the app_name string.
		// If the file is missing, the bundled stanica drawable is shown.
		File imgFile = new File(new File(getFilesDir(), getString(R.string.app_name)), stanica.adresaSlike);
		if (imgFile.exists())
			ikonicaStanice.setImageURI(Uri.fromFile(imgFile));
		else
			ikonicaStanice.setImageResource(R.drawable.stanica);
		favorit.setChecked(stanica.FAVORITE.equals("1"));
		// The button's label names the action the next tap will send.
		playStop.setText(SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka ? "Stop" : "Play");
	}

	public DatabaseElementStanica vratiStanicu() {
		return bazaStanica.vratiStanicuSaId_ijem(SvcNotif.prethodnopustena);
	}

	private void otvoriDijalog(String staZove) {
		Intent in = new Intent(this, AktivnostZaInfoDiajloge.class);
		in.putExtra("staZove", staZove);
		startActivity(in);
	}

	public void pokreniDijalogZaInfo() {
		otvoriDijalog("info");
	}

	public void pokreniDijalogZawidget() {
		otvoriDijalog("widget");
	}

	public void pokreniDijalogZaSleepTimer() {
		otvoriDijalog("sleepTimer");
	}

	/** Reports the station that plays as a bad stream, once: its menu no longer offers it. */
	public void posaljiBadStream() {
		DatabaseElementStanica stanica = vratiStanicu();
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("stanica", stanica.IME);
		FlurryAgent.logEvent("Los stream", parameters);
		stanica.los_stream = "1";
		bazaStanica.sacuvajStanicu(stanica);
	}

	/** Picks a time; at the next such time AlarmService has this screen's station played. */
	public void pokreniDijalogZaAlarm() {
		Calendar sada = Calendar.getInstance();
		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int sat, int minut) {
				Calendar kada = Calendar.getInstance();
				kada.set(Calendar.HOUR_OF_DAY, sat);
				kada.set(Calendar.MINUTE, minut);
				kada.set(Calendar.SECOND, 0);
				kada.set(Calendar.MILLISECOND, 0);
				// Seconds are cleared first, so a time that has already begun counts as past and
				// moves to tomorrow: picking 7:00 at 7:00:30 gives 7:00 the next day.
				if (!kada.after(Calendar.getInstance())) kada.add(Calendar.DAY_OF_MONTH, 1);

				Intent intent = new Intent(FragmentChangeActivity.this, AlarmService.class);
				// The station ID is fixed when the alarm is set, so changing station later does
				// not change what the alarm plays.
				intent.putExtra("BR_ZVUKA", vratiStanicu().ID);
				// Each alarm has a request code of its own, so that it replaces no other.
				PendingIntent pi = PendingIntent.getService(FragmentChangeActivity.this, sledeciTimerIntentId(), intent, 0);
				((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, kada.getTimeInMillis(), pi);

				Toast.makeText(FragmentChangeActivity.this, "Alarm set for "
						+ DateFormat.getTimeFormat(FragmentChangeActivity.this).format(kada.getTime()), Toast.LENGTH_LONG).show();
			}
		}, sada.get(Calendar.HOUR_OF_DAY), sada.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show();
	}

	/** The next number of the "timerIntentId" file, which Glavna seeds. */
	private int sledeciTimerIntentId() {
		// If reading or writing the file fails, 0 is returned.
		int id = 0;
		try {
			Scanner broj = new Scanner(openFileInput("timerIntentId"));
			// Reading the number and writing back its successor gives each call a new code: a file
			// that holds 5 yields 6 and then holds 6.
			id = broj.nextInt() + 1;
			broj.close();
			FileOutputStream fos = openFileOutput("timerIntentId", Context.MODE_PRIVATE);
			fos.write(Integer.toString(id).getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return id;
	}

	/** Stops the music after the minutes of the sleep wheel's item, in place of an earlier timer. */
	public void startAlert() {
		// pozicijaTocka indexes DefaultVrednosti; for example, item 4 is "30", so the stop comes
		// in 30 minutes.
		int minuta = Integer.valueOf(DefaultVrednosti[pozicijaTocka]);
		// Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent every time, and
		// AlarmManager.set replaces an alarm with an equal PendingIntent, so each new timer
		// replaces the earlier one. The delay counts elapsed time since boot, so a change to the
		// wall clock does not shift it.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0,
				new Intent("com.nimaxy.salsamusic.ACT_STOP_PLAYER"), PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + minuta * 60 * 1000L, pi);
		Toast.makeText(this, "Music stops in " + minuta + " minutes", Toast.LENGTH_LONG).show();
	}
}
