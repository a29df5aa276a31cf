/*
 * Handles an alarm intent by reading the station id from "BR_ZVUKA", which defaults to 0. If
 * SvcNotif reports that sound is playing, it broadcasts a stop first. It then broadcasts a play
 * request for that station, with an extra "pusten_iz_alarma" value set.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmService extends WakeIntentService{

	Context mContext;
	/**
	 * Overwritten on each doReminderWork call.
	 */
	int idStanice = 0;

	public AlarmService(){
		super("AlarmService");
	}

	void doReminderWork(Intent intent){
		mContext = getApplicationContext();
		idStanice = intent.getIntExtra("BR_ZVUKA",0);

		Log.i("pomocna_za_glavni_alarm",  "U AlarmServisu-u broj zvuka: "+Integer.toString( idStanice));

		if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
			Intent br_intent = new Intent();
			br_intent.setAction("com.nimaxy.salsamusic.ACT_STOP_PLAYER");
			mContext.sendBroadcast(br_intent);
		}
		Log.i("testiranje", "prolazi u Alarm service ");
		Log.i("testiranje", "pozvao play servisa iz alarm Service");

		Intent br_intent = new Intent();
		br_intent.setAction("com.nimaxy.salsamusic.ACT_PLAY_URL");
		br_intent.putExtra("idStaniceZaPlay", idStanice);
		br_intent.putExtra("pusten_iz_alarma", 5);
		getApplicationContext().sendBroadcast(br_intent);
	}
}
