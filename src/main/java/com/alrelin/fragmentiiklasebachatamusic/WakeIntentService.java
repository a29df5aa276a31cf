/*
 * Runs each queued intent's doReminderWork on the IntentService worker thread while holding a
 * partial wake lock, so the CPU stays on, even with the screen off, until the work returns.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService that keeps the CPU awake while it does its work.
 */
public abstract class WakeIntentService extends IntentService {

	abstract void doReminderWork(Intent intent);

	public WakeIntentService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		PowerManager.WakeLock wakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
				.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getSimpleName());
		wakeLock.acquire();
		try {
			doReminderWork(intent);
		} finally {
			// Releasing the lock in finally frees it even when doReminderWork throws.
			wakeLock.release();
		}
	}
}
