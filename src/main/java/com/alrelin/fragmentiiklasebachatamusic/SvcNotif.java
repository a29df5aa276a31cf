package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.rallavo.dancemusic.R;

import java.io.IOException;

/**
 * Plays the stations. While it runs it takes the ACT_PLAY_URL (extra idStaniceZaPlay) and
 * ACT_STOP_PLAYER broadcasts; a new instance also plays the idStaniceZaPlay of its first start,
 * which a broadcast sent before it ran could not reach. It shows a notification while a station
 * sounds, and tells the screens through "tralalajko".
 */
public class SvcNotif extends Service {

	/**
	 * True while a station plays, from the opening of its stream. Glavna answers every word that
	 * nothing sounds with a stop, which would end a stream that is still opening.
	 */
	public static boolean mojaKontrolnaPromenljivaDaLiImaZvuka = false;
	/** The ID of the last station played, -1 before any. */
	public static int prethodnopustena = -1;
	/** Whether a station sounded when an ad's audio started. */
	public static boolean svirao_pa_pozvan = false;

	private static final int ID_NOTIFIKACIJE = 1;

	private MediaPlayer plejer;
	private BroadcastReceiver prijemnik;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter("com.nimaxy.salsamusic.ACT_PLAY_URL");
		filter.addAction("com.nimaxy.salsamusic.ACT_STOP_PLAYER");
		prijemnik = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("com.nimaxy.salsamusic.ACT_PLAY_URL"))
					pusti(intent.getIntExtra("idStaniceZaPlay", prethodnopustena));
				else
					zaustavi();
			}
		};
		registerReceiver(prijemnik, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (startId == 1 && intent != null && intent.hasExtra("idStaniceZaPlay"))
			pusti(intent.getIntExtra("idStaniceZaPlay", prethodnopustena));
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(prijemnik);
		zaustavi();
		super.onDestroy();
	}

	/** Stops what plays, without a word to the screens: a new station follows. */
	private void oslobodiPlejer() {
		if (plejer != null) {
			plejer.release();
			plejer = null;
		}
		mojaKontrolnaPromenljivaDaLiImaZvuka = false;
	}

	private void pusti(int idStanice) {
		DatabaseRadioStanica baza = new DatabaseRadioStanica(this);
		final DatabaseElementStanica stanica = baza.vratiStanicuSaId_ijem(idStanice);
		baza.close();

		oslobodiPlejer();
		prethodnopustena = idStanice;
		plejer = new MediaPlayer();
		plejer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		plejer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				prikaziNotifikaciju(stanica.IME);
				javiEkranima("StanicaAktivna");
			}
		});
		plejer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Log.e("SvcNotif", "stream error " + what + " for " + stanica.IME);
				zaustavi();
				return true;
			}
		});
		mojaKontrolnaPromenljivaDaLiImaZvuka = true;
		try {
			plejer.setDataSource(stanica.adresaStreama);
			plejer.prepareAsync();
		} catch (IOException e) {
			Log.e("SvcNotif", "cannot open " + stanica.adresaStreama, e);
			zaustavi();
		}
	}

	/** Does nothing when nothing plays, so a stop that answers a stop ends there. */
	private void zaustavi() {
		if (plejer == null) return;
		oslobodiPlejer();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(ID_NOTIFIKACIJE);
		javiEkranima("StanicaUgasena");
	}

	private void prikaziNotifikaciju(String imeStanice) {
		PendingIntent otvoriPlejer = PendingIntent.getActivity(this, 0,
				new Intent(this, FragmentChangeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notifikacija = new Notification.Builder(this)
				.setSmallIcon(R.drawable.stanica)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(imeStanice)
				.setContentIntent(otvoriPlejer)
				.setOngoing(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(ID_NOTIFIKACIJE, notifikacija);
	}

	private void javiEkranima(String poruka) {
		Intent intent = new Intent("tralalajko");
		intent.putExtra("some_msg", poruka);
		sendBroadcast(intent);
	}
}
