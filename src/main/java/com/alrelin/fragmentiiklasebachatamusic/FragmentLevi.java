/*
 * Inflates a side menu layout, puts an AdMob ad at its top and wires each menu row to an action.
 * Most rows just forward the click to a method on the host FragmentChangeActivity. The share and
 * rate rows build their own Intents from the app's package name. The "report" row is hidden when
 * the host's current station has los_stream equal to "1", and it is hidden again once a report is
 * sent.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.vungle.warren.R;

public class FragmentLevi extends Fragment{

	public TextView brojSacuvanih, brojFavorita;
	public int trenutnoAktivnaKategorija = 0;
	public LinearLayout prijavi_ll;
	
	public ImageView sviAktivniImg, favAktivniImg, savedAktivniImg, aboutAppAktivanImg;
	
	public static int pozicijaKliknuteSlikeUTrAktNizu = 0;
	
	public String imeAplikacije;
	
	 /**
	  * Reassigned to the newest instance on each onCreateView, so it holds the fragment whose view
	  * was created last.
	  */
	 public static FragmentLevi fragmentLevaLista = null;  

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		imeAplikacije = getResources().getString(R.string.app_name);
		// Inflate the layout for this fragment
		View conView = inflater.inflate(com.rallavo.dancemusic.R.layout.lista_sa_leve_strane, null);
		fragmentLevaLista = this;
		 
		// The cast throws ClassCastException if the host activity is not a FragmentChangeActivity,
		// which aborts view creation.
		instanca = (FragmentChangeActivity)getActivity();
		
		
		AdView adView = new AdView(instanca);
		adView.setAdUnitId(getResources().getString(com.rallavo.dancemusic.R.string.AdMob_BannerID));
		
		// Small screens get a banner, larger ones a medium rectangle
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The width is in raw pixels, so a 480 px wide display gets BANNER and a 720 px one gets
		// MEDIUM_RECTANGLE, whatever the density.
		if(screenWidth < 481) adView.setAdSize(AdSize.BANNER); 
			else adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		
		adView.setAdListener(new AdListener() {
		    
		    @Override
		    public void onAdLeftApplication() {
		    }
		});
		
		LinearLayout layout = (LinearLayout)conView.findViewById(com.rallavo.dancemusic.R.id.lin_AdMob);
		// The ad is stretched to the container's width, and its height follows the chosen ad size.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, params);
		
		AdRequest adRequest = new AdRequest.Builder().build();		                                
		adView.loadAd(adRequest);
		
		prijavi_ll = (LinearLayout) conView.findViewById(com.rallavo.dancemusic.R.id.prijavi_ll_container);
		try {
			// Any exception here, including one thrown while reading the station, leaves the
			// report row visible.
			if (((FragmentChangeActivity)getActivity()).vratiStanicu().los_stream.equals("1")) prijavi_ll.setVisibility(View.GONE);
		} catch(Exception e) {}
		
		RelativeLayout setAlarm = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.alarm_rl);
		setAlarm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FragmentChangeActivity)getActivity()).pokreniDijalogZaAlarm();
			}
		});
		
		RelativeLayout setSleep = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.sleep_rl);
		setSleep.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FragmentChangeActivity)getActivity()).pokreniDijalogZaSleepTimer();
			}
		});
		
		
		RelativeLayout aboutApp = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.appabout);
		aboutApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FragmentChangeActivity)getActivity()).pokreniDijalogZaInfo();
			}
		});
		
		RelativeLayout moreApps = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.appmore);
		moreApps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FragmentChangeActivity)getActivity()).pozoviMoreApps(); 
			}
		});
		
		RelativeLayout setWidget = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.ad_widget_rl);
		setWidget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FragmentChangeActivity)getActivity()).pokreniDijalogZawidget();
			}
		});
		
		RelativeLayout report_bad_stream = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.prijavi);
		report_bad_stream.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					((FragmentChangeActivity)getActivity()).posaljiBadStream();
					// The row is hidden only when posaljiBadStream returns normally. If it throws,
					// the row stays and can be tapped again.
					prijavi_ll.setVisibility(View.GONE);
				} catch(Exception e) {} 
			}
		});
		
		
		RelativeLayout share = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.share_rl);
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The subject is the app name plus " android app", and the body is the web store
				// link for this package, for example ending in "?id=" followed by
				// getPackageName().
				share(imeAplikacije + " android app", "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
			}
		});
		
		RelativeLayout rate = (RelativeLayout) conView.findViewById(com.rallavo.dancemusic.R.id.rate_rl);
		rate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The market: scheme opens the store app directly. If no activity handles it,
					// startActivity throws and the catch below opens the same page over https.
					Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(browserIntent);
				} catch(Exception e) {
					// No market app available, fall back to the web store page
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ getActivity().getPackageName()));
					startActivity(browserIntent);
				} 
			}
		});
		
		return conView;
	}
	
	public void updateStanja () {
	}
	
	/**
	 * Set in onCreateView from getActivity(), so it is null until the view has been created.
	 */
	FragmentChangeActivity instanca; 
	private Fragment mContent;
	private AdView adView;
	TextView vreme_slide_show_a_tv;
	
	/**
	 * Does nothing when the fragment is detached (getActivity() is null) or when the host is
	 * neither of the two known activity types.
	 */
	private void switchFragment(Fragment fragment) {
		if (getActivity() == null) return;
		
		 if(getActivity() instanceof FragmentChangeActivity) {
			 FragmentChangeActivity fca = (FragmentChangeActivity) getActivity();
			 fca.switchContent(fragment);
		 }
		 else if (getActivity() instanceof ResponsiveUIActivity) {
			 ResponsiveUIActivity ra = (ResponsiveUIActivity) getActivity();
			 ra.switchContent(fragment);
		 }
		 
		 
	}
	
	/**
	 * Sends plain text through an ACTION_SEND chooser titled with the share string, so the user
	 * picks the target app. EXTRA_SUBJECT is used by targets that support a subject, such as mail.
	 */
	public void share(String subject, String text) {
		
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, getResources().getString(com.rallavo.dancemusic.R.string.share)));
	}
}
