/*
 * Activity that shows one of three dialog screens, chosen by the "staZove" intent extra: an about
 * screen with a privacy link, a widget help screen, or a sleep-timer picker. The timer picker
 * writes the wheel's settled index into FragmentChangeActivity's static pozicijaTocka. On confirm
 * it calls startAlert on that activity's static instance if one exists. Every close path,
 * including Back, goes through ugasi, which clears the application's zoviNaOnResume flag before
 * finishing.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rallavo.dancemusic.R;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class AktivnostZaInfoDiajloge extends Activity{
	@Override
	public void onBackPressed() {
		ugasi();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String odakle = getIntent().getStringExtra("staZove");
		
		// The caller must supply the extra, because a null odakle would throw here. An unmatched
		// value sets no layout.
		if(odakle.equals("info")){
			setContentView(R.layout.fragment_about_app);
			findViewById(R.id.txtPrivacy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// startActivity throws when no app can handle the link, so the call is wrapped
					// to keep the dialog alive.
					try {
						Intent brws = new Intent(Intent.ACTION_VIEW, 
								   Uri.parse("https://privacy.example/privacy-policy"));
						startActivity(brws);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			Button dugme = (Button) findViewById(R.id.dialog_cancel_button);
			dugme.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ugasi();
				}
			});
		}
		
		else if(odakle.equals("widget")){
			setContentView(R.layout.widget_info);
			Button dugme = (Button) findViewById(R.id.dialog_cancel_button);
			dugme.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ugasi();
				}
			});
			}
		
		else if(odakle.equals("sleepTimer")){
			setContentView(R.layout.timer_dialog);
			Button SleepTimerButton = (Button) findViewById(R.id.dialog_time_button);
			Button SleepTimerCancelButton = (Button) findViewById(R.id.dialog_cancel_button);
			final WheelView dialog_wheel = (WheelView) findViewById(R.id.timer_wheel);
			dialog_wheel.setViewAdapter(new ArrayWheelAdapter<String>(this.getApplicationContext(), FragmentChangeActivity.DefaultVrednosti));
			dialog_wheel.setCyclic(false);
			dialog_wheel.setCurrentItem(0);
			// Resets the shared index so that a confirm with no scrolling uses entry 0, which
			// matches the wheel's start position.
			FragmentChangeActivity.pozicijaTocka = 0;

			OnWheelScrollListener minScrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel){
				}

				public void onScrollingFinished(WheelView wheel) {

					// The index is stored only when a scroll ends, so startAlert reads the last
					// settled item and not one passed mid-fling.
					FragmentChangeActivity.pozicijaTocka = dialog_wheel.getCurrentItem();

				}
			};
			dialog_wheel.addScrollingListener(minScrollListener);

			SleepTimerButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(FragmentChangeActivity.fragChangeActStatic!=null){
						FragmentChangeActivity.fragChangeActStatic.startAlert();
					}
					ugasi();
				}
			});
			SleepTimerCancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ugasi();
				}
			});
		}
	}
	public void ugasi(){
		((KlasaAplikacije) getApplication()).zoviNaOnResume = false;
		finish();
	}
}
