package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * State shared by the screens. Each start of the app marks "zaoncreatejedared" with "0", so that
 * the first Glavna of this start shows the splash and the loader.
 */
public class KlasaAplikacije extends Application {

	public boolean zoviNaOnResume = false;
	public boolean gaStop = false;
	public boolean fcaStop = true;
	public Glavna ga = null;
	public AnimationDrawable animacija, animacijaelementaliste;
	public int brojacReklama = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			FileOutputStream fos = openFileOutput("zaoncreatejedared", Context.MODE_PRIVATE);
			fos.write("0".getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
