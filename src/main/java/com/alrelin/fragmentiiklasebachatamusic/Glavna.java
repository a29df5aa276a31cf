/*
 * Runs the main screen of a station-based music player. It lists either all stations or only
 * favorites from DatabaseRadioStanica, and puts native or house ads into rows 1, 4 and 9. Every 40
 * seconds it rotates the banner between AdMob and a local image. Before opening
 * FragmentChangeActivity it may run a chain of interstitials. Playback is driven by broadcasts to
 * the player service, and the player's state is read from static fields on SvcNotif. A
 * "tralalajko" broadcast makes the list and footer refresh. Small counters and flags are kept as
 * text files in private storage through write and read, and onCreate seeds them before any click
 * handler parses them.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.custom.view.LoaderView;
import com.flurry.android.FlurryAgent;
import com.geolokacija.helper.GeoLokacijaCallback;
import com.geolokacija.helper.PronadjiDrzavuTask;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.helper.interstitial.InterstitialHelperNativeAdOnly;
import com.helper.nativeads.HouseAds.HouseAdItem;
import com.helper.nativeads.HouseAds.HouseAdsManager;
import com.helper.nativeads.NativeAdsManager;
import com.helper.nativeads.NativeAdsModel;
import com.heyzap.sdk.ads.HeyzapAds;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.rallavo.dancemusic.BaseActivity;
import com.rallavo.dancemusic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the geo lookup result through the GeoLokacijaCallback methods, once the
 * PronadjiDrzavuTask started in onCreate finishes.
 */
public class Glavna extends BaseActivity implements GeoLokacijaCallback {


	/**
	 * Values for trenutna_lokacija; onCreate sets it to LOKACIJA_POCETAK.
	 */
	public static final String LOKACIJA_POCETAK = "POCETAK" ;
	public static final String LOKACIJA_ON_RESUME = "ONRESUME";
	public static final String LOKACIJA_TRECI_KLIK = "TRECIKLIK";
	// *****************************************************************
	private static String adMobinterstitial_broj;   // AdMob
	static final String Adcolony_APP_ID = "ADCOLONY_APP_ID_PLACEHOLDER";
	static final String Adcolony_ZONE_ID = "ADCOLONY_ZONE_ID_PLACEHOLDER";
	
	/**
	 * Set true when the AdMob interstitial opens and the app goes behind it.
	 */
	private boolean otisaoUPozadinuZbogGoogleaIliMopubaIliFB_a = false;
	
	private boolean loaderPrviPut = false;
	
	/**
	 * Starts false. When true, closing the AdMob interstitial, or NastaviLanacMoPub(false),
	 * finishes instancaKlase.
	 */
	private boolean pozvanOglazNaIzlazu = false;
	
	

	private LoaderView loaderView;


	TextView TextView09, TextView10, TextView12;
	

	private static final String MOB_CORE_HASH_ID = "MOBCORE_HASH_ID_PLACEHOLDER";

	
	
	public static boolean f_AdColony = false;
	public static int f_AdColony_preskoci = 0;

	/**
	 * Static, so shared across instances: onCreate sets it true and the end of onResume clears it.
	 */
	public static boolean onResNemaReklama = false;

	public String trenutna_lokacija = LOKACIJA_POCETAK;

	/**
	 * Starts at 2 and is replaced by OdrediPostavkuReklama, either from the cached country code in
	 * onCreate or later in PronasaoZemlju.
	 */
	int postavkaReklama = 2 ;  // 1: UK, 2: ostale zemlje (redosled interstitiala u ZoviSmartWallUlaz)
	
	

	/***************************************************************************************************************/
	/***										AdMOB												********************/ 
	/***************************************************************************************************************/
	private AdView mAdView;


	/**
	 * Replaced by a fresh instance on every ucitajGoogleadMob call. The click handlers call
	 * isLoaded on it, so it has to exist before the first click; ucitajReklameNapocetku in
	 * onCreate creates it.
	 */
	private InterstitialAd ad_mob_interstitialAd;
	
	/**
	 * The second AdMob interstitial, shown only by ZoviInterstitialPostavkuBZaMoreRingtones. No
	 * listener is attached to it.
	 */
	private InterstitialAd ad_mob_interstitialAd_Download;
	
	/**
	 * Set true just before CbShowLogic runs. The AdMob onAdClosed or the Heyzap onShow callback
	 * then opens FragmentChangeActivity and clears it, so the player opens only once per click.
	 */
	private boolean NastaviActivityPosleAD;

	/**
	 * Counts as a ready interstitial in the click handlers and in ZoviSmartWallUlaz.
	 * loadFBInterstitialAd resets it to false.
	 */
	private boolean FBInterstitialUcitan = false;
	private boolean FBInterstitialUcitan_more = false;
	
	private static boolean f_imaReklama;
	private static boolean f_imaReklama_admob;

	private boolean f_adcolony_svirao;
	private boolean sviraoPrePoziva = false;

	/***************************************************************************************************************/
	/***										AGENCIJA LOGIKA											********************/ 
	/***************************************************************************************************************/
	String idAplikacije ;
	String imeAplikacije ;
	
	FrameLayout our_apps_rl;
	
	/***************************************************************************************************************/
	/***										AGENCIJA LOGIKA											********************/ 
	/***************************************************************************************************************/
	
	ImageView img_banner;
	
	
	/**
	 * Static handle to the current screen, set in onCreate. NastaviLanacMoPub and onAdClosed
	 * finish it when pozvanOglazNaIzlazu is true.
	 */
	public static Glavna instancaKlase=null;


	float scale ;
	/**
	 * sirinaSL ends up as a fifth of the screen width and visinaSL matches it, giving a square;
	 * for example, 1080 px wide gives 216 × 216 px.
	 */
	int sirinaSL;
	int sirinaFULL;
	int visinaSL;
	/**
	 * The full-screen splash, shown only while the file zaoncreatejedared holds "0", and dismissed
	 * after 8 seconds or by the loader's continue button.
	 */
	Dialog splashDijalog ;
	
	Dialog dijalogLoader;

	private Dialog InfoDialog;


	/**************************AUDIO MANAGER***********************************************/
	private AudioManager AudioMojManager;
	/**
	 * Filled in the Heyzap onAudioStarted callback, just before the music stream is muted.
	 * curVolume is the level that onAudioFinished and postepenoPojacavaj restore.
	 */
	private int maksimalnaJacina;
	private int curVolume;
	/**************************************************************************************/
	
	
	
	
	
	private ImageView slikaUFooteru;
	FragmentChangeActivity instanca;
	/**
	 * Station ID sent to the player in ACT_PLAY_URL and to FragmentChangeActivity as
	 * "updatesamozaUlaz".
	 */
	public int idZaIntent;
	/**
	 * Holds the station that was playing before the current click, so the handler can tell whether
	 * the clicked station differs.
	 */
	public int pom;
	private DatabaseRadioStanica bazaStanica;
	private BroadcastReceiver mReceiver;
	/**
	 * Chooses the list that the adapter, the click handlers and the tab states use: favorites when
	 * true, all stations otherwise.
	 */
	public boolean favoriteActive = false;
	public ListView listaStanicaLV;
	/**
	 * Both lists are loaded in onCreate and reloaded in each onResume, so changes made on other
	 * screens show up when the user returns.
	 */
	public ArrayList<DatabaseElementStanica> listaSvihFavorita;
	public ArrayList<DatabaseElementStanica> listaSvihStanica;
	private AdapterListeKlasa alk;
	public ImageView slikaStanice, slikafavorita, infoIkonica;
	public RelativeLayout favorites_rl, stations_rl, more_apps_rl;

	public TextView info;
	TextView share;

	private boolean f_izadji_iz_app = false;
	// ***************************************************************************************************
	private BroadcastReceiver receiverFavoriti_ili_SveStanice;

	/**
	 * Folder under getFilesDir named after app_name. Station icons are looked up here by their
	 * adresaSlike.
	 */
	public File dir;
	
	Handler hn2 = new Handler(Looper.getMainLooper());
	Handler hn3 = new Handler(Looper.getMainLooper()); 
	
	
	/**
	 * The AdMob onAdLoaded callback hides the AdMob view whenever this is not 2, so a late load
	 * cannot appear over another banner.
	 */
	private int kojiBanerPrikazan = 1;
	/*
	 *  1. NasBaner
	 *  2. Admob Baner
	 *  3. FB Baner
	 */
	
	
	private boolean adMobReady = false;  //koji baner na pocetku zadajemo?
	/**
	 * When true, BannerPlayer prefers this banner over AdMob and the local image.
	 */
	private boolean fBReady = false;
	/*
	 * 				prioritet zadavanja
	 * 				FB
	 * 				admob 
	 * 				Nas Baner (ako prethodna dva nisu spremna)
	 */
	private boolean nasBready = false;
	
	/***********************************************************************************
	 *  AdMobNativeAppInstal                                                            *
	 ************************************************************************************/
	HouseAdsManager houseAdsManager;
	/**
	 * Created in onCreate and fed the activity's onPause, onResume and onDestroy, so its ads
	 * follow the screen's lifecycle.
	 */
	NativeAdsManager nativeAdsManager;
	
	/**
	 * Native-only interstitial helper. The loader's continue button tries it first and falls back
	 * to ZoviSmartWallUlaz.
	 */
	InterstitialHelperNativeAdOnly interstitialHelperNativeAdOnly;

	  Bitmap bitmap; 
	
	/***********************************************************************************
	 * 							*****   GEO LOKACIJA   *******                          *
	 ************************************************************************************/
	PronadjiDrzavuTask pdt;
	
	
	/***********************************************************************************
	 * 							*****   Fonts   *******                          *
	 ************************************************************************************/
	public Typeface tf;
	
	/***********************************************************************************
	 * 							*****   HANDLER AUTOMATSKI BANNER   *******            *
	 ************************************************************************************/
	
	  Handler customHandler = new Handler();
	  /**
	   * Self-rescheduling banner rotation. onCreate first posts it after 3000 ms, each run reposts
	   * it for 40000 ms later, and onDestroy removes it so it stops touching views of a destroyed
	   * screen.
	   */
	  private Runnable updateTimerThread = new Runnable() {
	 
		    public void run() {
		  	  
		  	  BannerPlayer();
		    	
		      customHandler.postDelayed(this, 40000);
		    }
		  
		    };	
	
    /**
     * Kept for the Heyzap display call inside ZoviSmartWallUlaz, where "this" is still the
     * activity.
     */
    Activity activity = this;
    


	/**
	 * The title resource goes to BaseActivity. The no-argument form uses
	 * R.string.changing_fragments.
	 */
	public Glavna(int titleRes) {
		super(titleRes);
	}

	public Glavna() {
		super(R.string.changing_fragments);
	}

	/**
	 * Marks both ad flags true and always returns true.
	 */
	private boolean imareklama() {
		f_imaReklama_admob = true;
		f_imaReklama = true;
		return true;
	}
	
	
	/*-------------------------------------Flurry Analytics--------------------------------------------------------------*/
	@Override
	protected void onStart()
	{
	   // Flurry is initialised and a session opened on every onStart; onStop ends it.
	   String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
	   FlurryAgent.init(this, flurryAnalyticsID);
	   FlurryAgent.onStartSession(this, flurryAnalyticsID);
	   Log.i("Flurry", "onStart");
	   
	   super.onStart();
	   	   
	   	// Runs only while zaoncreatejedared holds "0", then writes "1" so later starts skip the
	   	// loader. onCreate runs before onStart, so the splash check in onCreate still sees "0" on
	   	// that same launch. read returns "" for a missing file, which also skips the block.
	   	runOnUiThread(new Runnable() {
           public void run() {        
                                      
           	if(read("zaoncreatejedared").equals("0")){
           		write("1","zaoncreatejedared");
           		loaderView.ShowLoader();
           		
           	}
                   
           	
           }
		});
	   	
	}
	@Override
	protected void onStop()
	{
	   FlurryAgent.onEndSession(this);
	   Log.i("Flurry", "onStop");		
	   
	  ((KlasaAplikacije) this.getApplication()).gaStop=true;
		
	
		 // 300 ms after stopping, the app-wide fcaStop flag is checked. If it is set,
		 // zoviNaOnResume is raised for the next onResume to read.
		 Handler hn= new Handler();
		  hn.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if( ((KlasaAplikacije) getApplication()).fcaStop)
					  ((KlasaAplikacije) Glavna.this.getApplication()).zoviNaOnResume = true;
				}
			}, 300);
		 
		  super.onStop();
	}
	
	/*-------------------------------------Flurry Analytics--------------------------------------------------------------*/
	
	
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();	         
	}

	@Override
	protected void onDestroy() {
		// Tears down what onCreate set up: native ads, the banner timer, the database and both
		// broadcast receivers. stopALL also tells the player to stop, so music ends with this
		// screen.
		super.onDestroy();
		
		nativeAdsManager.onDestroy();		
		customHandler.removeCallbacks(updateTimerThread);
		
		bazaStanica.close();
		
		  ((KlasaAplikacije) this.getApplication()).ga=null;
		Log.i("poruka", "prolaziOvde na on destroy");
		stopALL(null);
		((KlasaAplikacije) this.getApplication()).animacija=null;
		((KlasaAplikacije) this.getApplication()).animacijaelementaliste=null;
		// Both receivers were registered in onCreate. Unregistering them here keeps them from
		// outliving the activity.
		unregisterReceiver(mReceiver);

		unregisterReceiver(receiverFavoriti_ili_SveStanice);	

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		
        // The window feature and fullscreen flags are set before setContentView further down,
        // since window features must be requested before content is added.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    
	
        trenutna_lokacija = LOKACIJA_POCETAK;
        
        // Has to be set before ucitajReklameNapocetku, because ucitajGoogleadMob passes it as the
        // interstitial unit ID.
        adMobinterstitial_broj = getResources().getString(R.string.AdMob_InterstitialID);

        /*******************************************************************************************
		 * 									*******  GEO Lokacija  *******     						*
		 *******************************************************************************************/
      
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// A cached country code skips the network lookup. For example, a stored UK code gives
		// postavkaReklama 1 immediately. With no cached code, the task's result arrives later in
		// PronasaoZemlju.
		String cc = sp.getString(Staticke.KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE, Staticke.ZEMLJA_NIJE_PRONADJENA);
	
		if(cc.equals(Staticke.ZEMLJA_NIJE_PRONADJENA)){
			
			pdt = new PronadjiDrzavuTask(this);
			pdt.PokusajDaNadjesZemlju();	
			
		}else{
		
			postavkaReklama = OdrediPostavkuReklama(cc);
			
		}		

		/******************************************************************************************
		 * 			*******   PRVI PUT UCITALA LOAD         																*
		 *******************************************************************************************/
        
        if(read("loaderPrviPut").equals(""))
        {
        	// True only on the very first launch, when the file does not exist yet. The marker
        	// written next makes every later launch false.
        	loaderPrviPut = true;
        	write("ucitaoLoadeR","loaderPrviPut");
        }else
        {
        	loaderPrviPut = false;
        }
        	
        
        	/******************************************************************************************
		 * 									*******  RATE  *******     							*
		 *******************************************************************************************/	        
       
        write("1","rate");
        
        // Files that are still empty get a default value here, so later reads find a value instead
        // of "".
        if(read("rate_no_more").equals(""))
		{
			write("0","rate_no_more");
		}
        
        /******************************************************************************************
		 * 									*******  BROJ KLIKOVA  *******     							*
		 *******************************************************************************************/	
        if(read("broj_klikova").equals("")){
        	write("0","broj_klikova");
        }
        // CbShowLogic and the banner's onAdLeftApplication count on from these.
        if(read("cbFile").equals("")){
        	write("0","cbFile");
        }
        if(read("sumnjivi").equals("")){
        	write("0","sumnjivi");
        }
        
        /******************************************************************************************
		 * 									*******  CIKLUS  *******     							*
		 *******************************************************************************************/
        if(read("tip_ciklusa").equals(""))
        {
        	// tip_ciklusa starts at "0" when missing; an existing value is left alone.
        	write("0", "tip_ciklusa");
        }
        
        

		((KlasaAplikacije) this.getApplication()).zoviNaOnResume=false;
		((KlasaAplikacije) this.getApplication()).gaStop=false;
        

		// super.onCreate and the layout come after the preference files are seeded, and before any
		// findViewById below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_glavna);
		
		
		// One font from assets is applied to the four header texts.
		Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_name));

		TextView12 = (TextView) findViewById(R.id.TextView12);
		TextView12.setTypeface(font);
		
		share = (TextView) findViewById(R.id.share);
		share.setTypeface(font);
		
		TextView10 = (TextView) findViewById(R.id.TextView10);
		TextView10.setTypeface(font);
		
		TextView09 = (TextView) findViewById(R.id.TextView09);
		TextView09.setTypeface(font);
				
        
        /*********************************AGENCIJA LOGIKA**********************************/	
		onResNemaReklama = true;

		
		// Published before ads load, so that ad callbacks which finish instancaKlase have a
		// target.
		instancaKlase = this;

		
		((KlasaAplikacije) this.getApplication()).brojacReklama = 1;

		

		// timerIntentId is seeded with "0" when missing and reset to "0" once it passes 1000. For
		// example, "1001" becomes "0" and "999" stays. A non-numeric value would make
		// Integer.valueOf throw.
		String pomS = read("timerIntentId");

		if (pomS.equals("")) {

			write("0","timerIntentId"); // mora radi prve vrednosti
		} else {
			if (Integer.valueOf(pomS) > 1000)
			{

				write("0","timerIntentId"); // resetuj brojac
			}
		}

		/*******************************************************************************************
		 * *******************************************************************************************
		 * 							******* 		REKLAME	*****								       *
		 *******************************************************************************************/
		// NA POCETKU SE LOADUJU SVE REKLAME			
		
		ucitajReklameNapocetku();
		
		
		
		// The loader's continue button first asks the native interstitial helper. Only when
		// CallInterstitial returns false does the AdMob, FB and Heyzap chain in ZoviSmartWallUlaz
		// run. The helper is assigned a few lines later, before any click can arrive.
		loaderView = (LoaderView) findViewById(R.id.loader_view);
		loaderView.setOnContinueClickListener(new LoaderView.OnContinueClickListener() {
			
			@Override
			public void ContinueButtonClicked() {
			
				if(!interstitialHelperNativeAdOnly.CallInterstitial(Glavna.this, "not used")){
					Log.e("!!!", "nema Native");
			
					ZoviSmartWallUlaz();
				}
			}
		});
		
		/*******************************************************************************************
		 * 													Interstitial Helper  							*
		 *******************************************************************************************/
		
		interstitialHelperNativeAdOnly = new InterstitialHelperNativeAdOnly(this);		
		// All three helper callbacks are left empty, so closing its interstitial does not open the
		// player or change any state.
		interstitialHelperNativeAdOnly.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly.InterstitialHelperInterface() {
			
			@Override
			public void OnNativeOpened() {
			
			}
			
			@Override
			public void InterstitialClosed() {
			
			}

			@Override
			public void ImageUseInterstitialFinished() {
				
			}
		});
		// Starts loading the helper's interstitials right away, so one can be ready by the time
		// the loader's button is pressed.
		interstitialHelperNativeAdOnly.LoadAllInterstititalsOnStart();
		
		
		/*******************************************************************************************/
		 	
		  splashDijalog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			splashDijalog.setContentView(R.layout.prvi);
			splashDijalog.setTitle("");
			splashDijalog.setCancelable(false);
			splashDijalog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			// The splash is shown on the same "0" condition that onStart then flips to "1".
			if(read("zaoncreatejedared").equals("0")){
				splashDijalog.show();
			}
			  
			
            dijalogLoader = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dijalogLoader.setContentView(R.layout.loader_dijalog);
            dijalogLoader.setTitle("");
            dijalogLoader.setCancelable(false);
            dijalogLoader.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            
          
			
			Handler hn1 = new Handler();
			// Closes the splash after 8 seconds whatever else happens. The catch keeps a failed
			// dismiss, for example after the screen has closed, from crashing the app.
			hn1.postDelayed(new Runnable() {

				@Override
				public void run() {
					Log.e("create", "Splash OFF");
					
					try {
						splashDijalog.dismiss();
						} catch (Exception e) {
						e.printStackTrace();		
						}
				}
			}, 8000);
			
			// The loader dialog's button starts the interstitial chain, then closes both dialogs
			// after 500 ms, so the ad can come up before the dialogs go away.
			dijalogLoader.findViewById(R.id.continue_dialog_button).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					ZoviSmartWallUlaz();
					Handler hx = new Handler();
					hx.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							
							try {
								dijalogLoader.dismiss();
								} catch (Exception e) {
								e.printStackTrace();		
								}
							try {
								splashDijalog.dismiss();
								} catch (Exception e) {
								e.printStackTrace();		
								}
						
						}
					}, 500);
					
					
				}
			});
			
		
		img_banner = (ImageView) findViewById(R.id.ImageView131);
		// Tapping the local banner image opens the market page through pozoviOurApp.
		img_banner.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			 pozoviOurApp(null);
			}
		});
	
		imeAplikacije = getResources().getString(R.string.app_name);
		idAplikacije = getResources().getString(R.string.app_id);	
		
		
		/*******************************************************************************************
		 * 									******* GOOGLE ADSESne *******     					   *
		 *******************************************************************************************/

		
		our_apps_rl = (FrameLayout) findViewById(R.id.our_apps_rl);

		// BEZ KONSTRUKTORA -- ZADATI SIZE
		mAdView = new AdView(Glavna.this);
		// The AdMob smart banner is built in code and added to our_apps_rl. BannerPlayer decides
		// when it is visible.
		mAdView.setAdUnitId(getResources().getString(
				R.string.AdMob_BannerID));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			
				super.onAdLoaded();
				Log.e("admob", "Ad Load");
				
				adMobReady = true;
				
				// A load only marks AdMob as ready. The view stays hidden unless it is the current
				// banner, and the next BannerPlayer tick can swap it in.
				if (kojiBanerPrikazan != 2) {
					mAdView.setVisibility(View.GONE);

				}						

			}
			

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				super.onAdFailedToLoad(errorCode);				
				Log.e("admob", "Ad Failed to Load");
				// After a failure, BannerPlayer falls back to the local image on its next tick.
				adMobReady = false;

			}

			@Override
			public void onAdLeftApplication()
			{

				Log.e("admob", "onLeaveApplication");

				// Counts how often a banner click leaves the app, stores the count in sumnjivi and
				// logs it to Flurry. onCreate seeds the file with 0.
				String s_sumnjivi = read("sumnjivi");
				// Parses the stored count, for example "4" gives 4, and the new count becomes 5.
				int sumnjivi = Integer.valueOf(s_sumnjivi);
				Log.e("admob", "onLeaveApplication - BANER");
				String adTip = "banner";
				sumnjivi++;
				// adTip is the literal "banner", so this test passes every time and each leave is
				// logged and saved.
				if (!adTip.equalsIgnoreCase("<x>")) {
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("ad tip", adTip);
					parameters.put("rb klika", "" + sumnjivi);
					FlurryAgent.logEvent("adMob", parameters);
					Log.e("flurry", "AdMob klik br:" + sumnjivi);

					write("" + sumnjivi,"sumnjivi");
				}

			}

		});

		

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		our_apps_rl.addView(mAdView, params);

		// Creating ad request
		AdRequest adRequest = new AdRequest.Builder().build();

		// Points the ad request to the view
		// And loading the banner with ad request
		mAdView.loadAd(adRequest);

		// Only writes a log line; fBReady is not changed here.
		prikazi_FB_BAnner();

		/*******************************************************************************************/
		
		scale = this.getResources().getDisplayMetrics().density;
		// sirinaFULL keeps the full width before sirinaSL is divided by 5.
		sirinaSL = this.getResources().getDisplayMetrics().widthPixels;
		sirinaFULL = sirinaSL;
		sirinaSL = sirinaSL / 5;
		visinaSL = sirinaSL;

		/*******************************************************************************************/

		Log.i("onCreate", "Pozvan Interstitial");

		// The launching intent's "favoriti" extra is applied at the end of onCreate.
		Intent pomInt = getIntent();
		
		slikaStanice = (ImageView) findViewById(R.id.ImageView16);
		slikafavorita = (ImageView) findViewById(R.id.ImageView14);
				
		favorites_rl = (RelativeLayout)findViewById(R.id.favorites_rl);
		stations_rl = (RelativeLayout)findViewById(R.id.stations_rl);
		// The list opens in all-stations mode, so that tab starts disabled and the favorites tab
		// enabled; updateujStanje keeps this pairing.
		stations_rl.setEnabled(false);
		more_apps_rl = (RelativeLayout)findViewById(R.id.more_apps_rl);
		our_apps_rl = (FrameLayout)findViewById(R.id.our_apps_rl);
		
		// Each tab switches favoriteActive and calls updateujStanje, which reloads the adapter and
		// swaps which tab is enabled.
		favorites_rl.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {

				favoriteActive = true;
				updateujStanje();
				
			}
		});
		
		stations_rl.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
			    
				favoriteActive = false;
				updateujStanje();
				
			}
		});
		
		more_apps_rl.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
				
				// Confirms before leaving for more apps. OK calls pozoviMoreApps and Cancel does
				// nothing.
				AlertDialog.Builder builder = new AlertDialog.Builder(Glavna.this);
				builder.setMessage("Would you like to see more apps?");
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						pozoviMoreApps();
					}
				});
				builder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
				
			}
		});
		
		
		 // pusti servis za notifikacije bez obzira na reklamu           
		 ((KlasaAplikacije) this.getApplication()).ga = this;
		 // The notification service is started whether or not any ad has loaded, and ga holds this
		 // activity for the app.
		 getApplicationContext().startService(new Intent(getApplicationContext(),SvcNotif.class));                
                                                
	
		// Turns off swipe-to-open for the sliding menu on this screen.
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		
		info = (TextView) findViewById(R.id.info_text);
		info.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) {
				
				pokreniDijalogZaInfo();
				
			}
		});
		// The database stays open for the activity's lifetime, and onDestroy closes it.
		bazaStanica = new DatabaseRadioStanica(this);

		listaSvihFavorita = bazaStanica.vratiSveFavorite();

		listaSvihStanica = bazaStanica.vratiSveStanice();

		listaStanicaLV = (ListView) findViewById(R.id.staniceLV);
				
		/**********************************************************************
		 * 				AdMobNativeAppInstall 							      *
		 ************************************************************************/
		
		
		nativeAdsManager = new NativeAdsManager(this,true);
		houseAdsManager = new HouseAdsManager(this);
		
		houseAdsManager.setHouseAdsManagerInterface(new HouseAdsManager.HouseAdsManagerInterface() {
			
			@Override
			public void loadedStateChanged() {
			
				alk.notifyDataSetChanged();
				
			}
		});
		
		nativeAdsManager.setNativeAdsManagerInterface(new NativeAdsManager.NativeAdsManagerInterface() {
			
			@Override
			public void nativeAdLoaded(int positionInList) {
				
				houseAdsManager.UnMarkAdForPosition(positionInList);
				alk.notifyDataSetChanged();
				
			}
			
			@Override
			public void nativeAdDestroyed(int positionInList) {
			
				alk.notifyDataSetChanged();
				
			}

			@Override
			public void AdapterListElementClicked() 
			{
				
			}
		});
		
		// The adapter reaches both ad managers through this interface. It is created before
		// LoadNativeAds, so the native callbacks have an adapter to notify.
		alk = new AdapterListeKlasa();
		alk.setAlkCustomAdapterInterface(new AdapterListeKlasaInterface() {
			
			@Override
			public NativeAdsManager ReturnNativeAdsManager() {
				return nativeAdsManager;
				
			}

			@Override
			public HouseAdsManager ReturnHouseAdmanager() {
				
				return houseAdsManager;
			}

			@Override
			public void AdapterListElementClicked() {
				
				Log.e("REKLAMA", "ITEM_CLICK");
				
			}
		});
	
		nativeAdsManager.LoadNativeAds();

		
		// The adapter is attached after both lists and the managers exist, since getCount and
		// getView read them.
		listaStanicaLV.setAdapter(alk);
		slikaUFooteru = (ImageView) findViewById(R.id.nowPlayingBtn1);
		
		
		
		final IntentFilter intentFilter2 = new IntentFilter(
				"sveStanice_ili_favoriti");
		// Only updates favoriteActive; the list is not redrawn until the next updateujStanje.
		receiverFavoriti_ili_SveStanice = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// UZMI INFORMACIJU SA IN_INTENTA I OBRADI JE
				if (intent.getBooleanExtra("favoriti", false))
					favoriteActive = true;
				else
					favoriteActive = false;

			}
		};
		registerReceiver(receiverFavoriti_ili_SveStanice, intentFilter2);


		// ******************************************************************************************
		// Stanje plejera (pustena / ugasena stanica)
		// ******************************************************************************************

		final IntentFilter intentFilter = new IntentFilter("tralalajko");
		// Both branches refresh the screen from SvcNotif's state. The catch covers a broadcast
		// without "some_msg", where getStringExtra returns null and equalsIgnoreCase throws.
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				try {
					if (intent.getStringExtra("some_msg").equalsIgnoreCase(
							"StanicaAktivna")) {
						Log.i("poruka", "GlavnaActivity----> Stanica je pustena");
						updateujStanje();

					} else {
						Log.i("poruka",
								"GlavnaActivity----> Stanica je ugasena ili nema audiozvuka");
						updateujStanje();
					}
				} catch (Exception e) { // ako se pozove a nicemu
				}
			}
		};

		registerReceiver(mReceiver, intentFilter);
		// ***************************************************************************************************
		File dir2 = getFilesDir();

		// Creates the app's icon folder under internal storage if it is missing. mkdirs leaves an
		// existing folder as it is.
		dir = new File(dir2.getAbsolutePath() + "/"
				+ getResources().getString(R.string.app_name));
		dir.mkdirs();
		
		
		// A station click picks the ID from the active list, records it as the last played
		// station, routes through ads or straight to the player, and then starts playback when
		// needed. For example, position 3 in favorites gives idZaIntent =
		// listaSvihFavorita.get(3).ID.
		listaStanicaLV.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int position,
                                    long id) {

				Log.e("PokreniSTANICU", String.valueOf(position));
				
				// mobCValue is reset to "0" on each station click.
				write("0","mobCValue");
							
				// Saves the previously playing ID before prethodnopustena is overwritten below;
				// the restart check after the ad routing compares against it.
				pom = SvcNotif.prethodnopustena;
				Log.i("poruka", "kliknut element");

				if (favoriteActive)
					idZaIntent = listaSvihFavorita.get(position).ID;
				else
					idZaIntent = listaSvihStanica.get(position).ID;

				if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {

					if (SvcNotif.prethodnopustena != idZaIntent) {

					} else {

					}

				}

				// Has to be set before pokreniStanicu, because its Flurry event looks the name up
				// through vratiStanicu, which reads prethodnopustena.
				SvcNotif.prethodnopustena = idZaIntent;
				
				/************************** INTERNI VIDEO *******************************************************/
							
				boolean imaInt = false; // promenljiva za logiku da li ima nekog od interstitial-a
				
				// Prikazi interstitial !
				if (ad_mob_interstitialAd.isLoaded())
					imaInt = true;
				
				if(FBInterstitialUcitan)
					imaInt = true;
				
				if(com.heyzap.sdk.ads.InterstitialAd.isAvailable())
					imaInt = true;
				
				if(imaInt)				
				{
					Log.e("REKLAMA2", "TEST!");
					NastaviActivityPosleAD = true; // promenljiva koja govori da posle prikaza interstitialA pusti FActivitity
					CbShowLogic();				
				}
				else
				{
					// Ako nemamo nista na liniji, onda vrti dalje	
					Intent in = new Intent(getApplicationContext(), FragmentChangeActivity.class);
					in.putExtra("updatesamozaUlaz", idZaIntent);
					startActivity(in);
				}
				
				/************************** INTERNI VIDEO *******************************************************/				
				
				
				if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
					if (pom != idZaIntent) {
						// brisi Stanicu i pokreni drugu novu
						pokreniStanicu();

					}

				} else {
					pokreniStanicu();

				}

			}

		});

		// The launch intent can open the screen straight into favorites mode.
		if (pomInt.hasExtra("favoriti"))
			favoriteActive = pomInt.getBooleanExtra("favoriti", false);
		
	
		
		// The first banner decision waits 3 seconds, giving the AdMob banner time to load.
		customHandler.postDelayed(updateTimerThread, 3000); 	
		
	}
	
	
	/**
	 * Shows the FB banner first if it is ready, otherwise AdMob, and otherwise the local image. It
	 * records the choice in kojiBanerPrikazan, which the AdMob load callback reads.
	 */
	private void BannerPlayer(){		

		
			if(fBReady){				
				kojiBanerPrikazan = 3;

				mAdView.setVisibility(View.GONE);

				img_banner.setVisibility(View.GONE);

			}else if(adMobReady){					
				kojiBanerPrikazan = 2;				

				mAdView.setVisibility(View.VISIBLE);	

				img_banner.setVisibility(View.GONE);

			}else{
				// The local image resource is set only the first time the fallback is used.
				if(!nasBready){
					nasBready = true;
					img_banner.setImageResource(R.drawable.banner);  //na pocetku sigurno da bude baner
				}
				
				kojiBanerPrikazan = 1;

				mAdView.setVisibility(View.GONE);
				img_banner.setVisibility(View.VISIBLE);					 
			}		
		
	}
	
	
	private void prikazi_FB_BAnner(){
		Log.e("prikazi_FB_BAnner", "prikazi_FB_BAnner");
		
	}
	

	/**
	 * Broadcasts ACT_STOP_PLAYER and resets the footer now-playing icon. It is sent even when
	 * nothing is playing.
	 */
	public void stopALL(View v) {

		Intent br_intent = new Intent();
		br_intent.setAction("com.nimaxy.salsamusic.ACT_STOP_PLAYER");
		getApplicationContext().sendBroadcast(br_intent);
		zaustaviAnimaciju(slikaUFooteru);

	}
	/**
	 * Static, so the last key pressed survives a recreated activity. It holds a key code, and 0
	 * means no pending back press.
	 */
	static int countB=0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean test = true;

		// Back must be pressed twice in a row to quit. The first press stores KEYCODE_BACK (4) in
		// countB and shows a toast. A second back press with countB == 4 stops music, finishes and
		// resets countB to 0. Any other key in between overwrites countB, so the count starts
		// again. Repeat events from a held key are ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			if(keyCode == KeyEvent.KEYCODE_BACK && countB!=KeyEvent.KEYCODE_BACK){

				Toast.makeText(this, "Tap once more to stop music, close application and remove notifications.", Toast.LENGTH_LONG).show();				
				countB=keyCode;
			}else if(keyCode == KeyEvent.KEYCODE_BACK && countB==KeyEvent.KEYCODE_BACK){

				stopALL(null);
				finish();
				countB=0;
			}else{			
				countB=keyCode;
				test = super.onKeyDown(keyCode, event);
			}
		}else {

			// zapamti poslednji pritisnut taster
			countB=keyCode;
			Log.e("kd4", Integer.toString(countB));
			test = super.onKeyDown(keyCode, event);
		}

		return test;

	}

	/**
	 * Starts the footer's frame animation from a posted runnable, once the drawable is attached.
	 * The null check skips the start if zaustaviAnimaciju cleared the shared reference first.
	 */
	public void pokreniAnimaciju(ImageView slika) {

		slika.setImageResource(R.anim.now_playing_animation);

		((KlasaAplikacije) this.getApplication()).animacija = (AnimationDrawable) slika
				.getDrawable();
		slika.post(new Runnable() {
			@Override
			public void run() {
				if(((KlasaAplikacije) getApplication()).animacija!=null)
					((KlasaAplikacije) Glavna.this.getApplication()).animacija.start();
			}
		});

	}

	/**
	 * Clears the shared animation reference and puts back the static now-playing button image.
	 */
	public void zaustaviAnimaciju(ImageView slika) {
		
		((KlasaAplikacije) this.getApplication()).animacija = null;
		slika.clearAnimation();
		slika.setAnimation(null);
		slika.setImageResource(R.drawable.btn_now_playing_normal);
	}

	/**
	 * Same posted-start pattern as pokreniAnimaciju, for the antenna animation on the playing row,
	 * stored in animacijaelementaliste.
	 */
	public void pokreniAnimacijuZaListElement(ImageView slika) {

		slika.setImageResource(R.anim.antenna_animation);
		((KlasaAplikacije) this.getApplication()).animacijaelementaliste = (AnimationDrawable) slika
				.getDrawable();
		slika.post(new Runnable() {
			@Override
			public void run() {
				if(((KlasaAplikacije) getApplication()).animacijaelementaliste!=null)
					((KlasaAplikacije) Glavna.this.getApplication()).animacijaelementaliste
					.start();
			}
		});

	}

	public void zaustaviAnimacijuElementaListe(ImageView slika, int poz) {

		slika.clearAnimation();

		slika.setAnimation(null);
		((KlasaAplikacije) this.getApplication()).animacijaelementaliste = null;

		slika.setImageResource(R.drawable.next_btn);
	}

	/**
	 * Syncs the screen with the player: the footer animates while SvcNotif reports sound and is
	 * reset through stopALL otherwise. The list redraws, and the active tab is disabled while the
	 * other is enabled. Any exception is swallowed, so a partial update leaves the screen as it
	 * was.
	 */
	public void updateujStanje() {

		try {

			if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
				pokreniAnimaciju(slikaUFooteru);

			} else {
				stopALL(null);
			}

			alk.notifyDataSetChanged();
		
			
			if (favoriteActive) {
				favorites_rl.setEnabled(false);
				slikafavorita.setEnabled(false);
				stations_rl.setEnabled(true);
				slikaStanice.setEnabled(true);
			} else {
				favorites_rl.setEnabled(true);
				slikafavorita.setEnabled(true);
				stations_rl.setEnabled(false);
				slikaStanice.setEnabled(false);
			}

		} catch (Exception e) {
		}

	}

	// *********************************************************************************************************
	// ENDU UPDATE STANJE
	// *********************************************************************************************************

	public void AntenaTrenutnoAktivnaStanica(View v) {

		// With nothing playing, replays the last station, or ID 1 if none has played yet (-1). The
		// player screen opens either way.
		if (!SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {

			if (SvcNotif.prethodnopustena == -1)
				SvcNotif.prethodnopustena = 1;

			idZaIntent = SvcNotif.prethodnopustena;
			pokreniStanicu();
		}
		Intent in = new Intent(this, FragmentChangeActivity.class);
		startActivity(in);
	}

	/**
	 * Sends the play request for idZaIntent, then logs the station name to Flurry. The name comes
	 * from prethodnopustena, so callers set both to the same ID first.
	 */
	public void pokreniStanicu() {
		Intent br_intent = new Intent();
		br_intent.setAction("com.nimaxy.salsamusic.ACT_PLAY_URL");
		br_intent.putExtra("idStaniceZaPlay", idZaIntent);
		getApplicationContext().sendBroadcast(br_intent);
		Log.i("prolaz", "ProlaziOvde");
		
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("stanica", vratiStanicu().IME);
		FlurryAgent.logEvent("Pokrenut", parameters);


	}

	/**
	 * Returns the database row for the last played ID.
	 */
	public DatabaseElementStanica vratiStanicu() {
		return bazaStanica.vratiStanicuSaId_ijem(SvcNotif.prethodnopustena);
	}

	// **********************************************************************************************************

	public void pozoviOurApp(View v) {

		// Tries the first market URI. If no app can handle it, the second URI is opened, and that
		// second start is not guarded.
		final Uri uri = Uri.parse(getString(R.string.url_market1));
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			final Uri uri2 = Uri.parse(getString(R.string.url_market2));
			final Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
			startActivity(intent2);
		}
	}

	public void pokreniDijalogZaInfo() {
		
		ukljuciInfoView();
		
	}

	// **********************************************************************************************************
	public void ukljuciInfoView() {

		// Opens the info screen with "staZove" set to "info".
		Intent in = new Intent(this, AktivnostZaInfoDiajloge.class);
		in.putExtra("staZove", "info");
		startActivity(in);

	}


	@Override
	public void onPause() {
		super.onPause();
		
		nativeAdsManager.onPause();		
	}

	@Override
	protected void onResume() {
		Log.e("onResume", "Glavna_onResume");
		
		// Native ads resume first. The lists are reloaded before updateujStanje, so favorites
		// changed on another screen show at once.
		nativeAdsManager.onResume();		
		
		listaSvihFavorita = bazaStanica.vratiSveFavorite();

		listaSvihStanica = bazaStanica.vratiSveStanice();

		updateujStanje();
		super.onResume();
		
		// brojacReklama is set to 1 in onCreate, goes up on every resume and is forced to 2 by
		// ZoviSmartWallUlaz. On resumes flagged by onStop, an even value only logs.
		if(((KlasaAplikacije) this.getApplication()).zoviNaOnResume){
			if(((KlasaAplikacije) this.getApplication()).brojacReklama %2==0)
					Log.e("testiranjeresume", "zove na on resume u glavnoj");
		}

		((KlasaAplikacije) this.getApplication()).brojacReklama++;

		
		((KlasaAplikacije) this.getApplication()).zoviNaOnResume=false;
		onResNemaReklama=false;
		// ********************************************************************************************************************
		if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
			Log.e("Radi_stream", "Vrati NOW PLAY");
		}

	}
	
	/**
	 * Increments commercial_counter and returns true only when it reaches exactly 3. For example,
	 * 2→3 gives true and 3→4 gives false, since it is never reset here. The file must already hold
	 * a number, because read returns "" for a missing file and Integer.valueOf throws on it.
	 */
	public boolean TeciKlikProveri() {

		String broj = read("commercial_counter");
		int brojInt = Integer.valueOf(broj);
		brojInt = brojInt + 1;
		broj = Integer.toString(brojInt);
		write(broj,"commercial_counter");	
		if(brojInt == 3){
			
			return true;
		}			
		else
			return false;

	}

	/**
	 * Counts station clicks that had an interstitial ready, in the file cbFile. Only every third
	 * one goes to the ad chain: 0→1 and 1→2 open the player directly and clear
	 * NastaviActivityPosleAD, so that no later ad opens it again, and 2→3 resets the file to 0 and
	 * calls ZoviSmartWallUlaz. onCreate seeds the file with 0, because Integer.valueOf on the empty
	 * string that read returns throws.
	 */
	private void CbShowLogic() {
					Log.i("chartB", "ChartB in");
		
					String cbValue = read("cbFile");
					int cbValueInt = Integer.valueOf(cbValue);
		
					cbValueInt = cbValueInt + 1;
		
					cbValue = Integer.toString(cbValueInt);
		
					write(	cbValue,"cbFile");	
		
					Log.i("Glavna chartB", "cbValue="+cbValue);
		
		
					if(cbValueInt > 2){
						Log.i("chartB", "Smartwall pozvan");
						write("0","cbFile");
						 
						ZoviSmartWallUlaz();
					  
					}else{
						NastaviActivityPosleAD = false;
						Intent in = new Intent(getApplicationContext(), FragmentChangeActivity.class);
						in.putExtra("updatesamozaUlaz", idZaIntent);
						startActivity(in);					
					}
		
	}

	/**
	 * Replaces the whole file with the string's bytes in private storage. Errors are printed, not
	 * thrown, so a failed write leaves the old value for read.
	 */
	public void write(String content, String fileName) {

		FileOutputStream fos;
		try {
			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the whole file as a string, or "" when the file is missing or reading fails. The
	 * buffer is sized from available(), which covers these short files.
	 */
	public String read(String fileName) {

		String content = "";

		try {
			FileInputStream fis = openFileInput(fileName);
			byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1) {
			}
			fis.close();
			content += new String(input);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

	/**
	 * Check if the device is connected to the internet
	 */
	public boolean isOnline() {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if ((ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName()
						.equalsIgnoreCase("MOBILE")) && ni.isConnected()
						&& ni.isAvailable()) {
					connected = true;

				}
			}
		}
		return connected;
	}

	
	/**
	 * Loads the AdMob pair, resets the FB flags, starts Heyzap and sets up its listener. onCreate
	 * calls it before any click handler can ask a network whether it is ready.
	 */
	public void ucitajReklameNapocetku() {
		
			ucitajGoogleadMob(this);
			loadFBInterstitialAd();
			loadFBInterstitialAd_more();
			HeyzapAds.start("HEYZAP_PUBLISHER_ID_PLACEHOLDER", this);
			
			com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {

				@Override
				public void onAvailable(String tag) {
										
				}

				@Override
				public void onFailedToFetch(String tag) {
											
				}

				@Override
				public void onClick(String tag) {
				
				}

				@Override
				public void onHide(String tag)
				{
					
				}				
			
				@Override
				public void onShow(String tag)
				{
							// When the Heyzap ad comes up for a station click, the player opens
							// right away. The flag is then cleared, so a later ad cannot open it
							// twice.
							if (NastaviActivityPosleAD) {
							
							Intent in = new Intent(getApplicationContext(), FragmentChangeActivity.class);
							in.putExtra("updatesamozaUlaz", idZaIntent);
							startActivity(in);
						}
						
						NastaviActivityPosleAD = false;
				}
				
				@Override
				public void onFailedToShow(String tag)
				{
									
				}
				
				@Override
				public void onAudioStarted()
				{
					// Remembers whether a station was playing when the ad's audio began;
					// onAudioFinished uses this to choose between a fade and an instant restore.
					if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
						
						SvcNotif.svirao_pa_pozvan = true;
					}
					else
					{
						SvcNotif.svirao_pa_pozvan = false;
					}
					        
				
					try {
				    
						// Saves the current and maximum music volume, then sets the volume to 0. A
						// failure here leaves the volume as it was.
						AudioMojManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
						curVolume = AudioMojManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						maksimalnaJacina = AudioMojManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				    
						// utisaj muziku dok traje reklama
						AudioMojManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
						Log.i("poziv", "mutira");
					
					} catch (Exception e) {
						// Greška kod upisa stanja zvuka
					}
				
				}
				
				@Override
				public void onAudioFinished()
				{
						
					// A station that was playing when the ad started fades back in after one
					// second; the fade sleeps between its steps, so it runs off the main thread.
					// With no station playing, the saved volume comes back at once.
					if (SvcNotif.svirao_pa_pozvan) {
						
						Handler hn = new Handler();
						hn.postDelayed(new Runnable() {

							@Override
							public void run() {			
								new Thread(new Runnable() {

									@Override
									public void run() {
										postepenoPojacavaj();
									}
								}).start();
							}
						}, 1000);
					
					
						Log.i("poziv", "un_mutira");
					} else {
						// Nothing was playing, so the saved level goes back at once with no fade.
						AudioMojManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
					}
				}
			});

	}
	
	/**
	 * Raises the music stream one step every 500 ms until it reaches curVolume. For example, from
	 * 0 to 10 takes 10 steps, about 5 seconds. Any exception sets curVolume at once and stops. It
	 * sleeps, so it runs off the main thread.
	 */
	public void postepenoPojacavaj() {
		
		int stepUp = 1;
		int trenutnaVrednostZvuka = AudioMojManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	
	
		while (trenutnaVrednostZvuka < curVolume) {
			try {
	
					AudioMojManager.setStreamVolume(
							AudioManager.STREAM_MUSIC,
							trenutnaVrednostZvuka + stepUp, 0);
					 trenutnaVrednostZvuka = AudioMojManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					Thread.sleep(500);
					Log.i("poziv", "pojacava zvuk na: "+ Integer.toString(trenutnaVrednostZvuka));
				
			} 
			catch (Exception e) {
				AudioMojManager.setStreamVolume(
				AudioManager.STREAM_MUSIC, curVolume, 0);
				break;
			}
		}
	}
	
	public void Toastuj(String tekstZaToast){
		
	}
	
	

	/***************************************************************************************************************/
	/***										AdMOB												********************/ 
	/***************************************************************************************************************/

	public void ZoviSmartWallUlaz() {		

			// Forces brojacReklama to 2 before picking an interstitial.
			Log.e("R", "ZoviSmartWallUlaz");
			
			((KlasaAplikacije) this.getApplication()).brojacReklama=2;
			
				// Order of networks: with setting 1 it is AdMob, then FB, then Heyzap. Otherwise
				// it is FB, then AdMob, then Heyzap. Each network found not ready is reloaded for
				// next time. When none is ready, NastaviLanacMoPub(false) ends the chain.
				if(postavkaReklama == 1)
				{
					//UK
				
					Toastuj("Prva postavka");
					
					if(ad_mob_interstitialAd.isLoaded()){
					
						setujDefaultStanje();
						ad_mob_interstitialAd.show();

					}else{
					
						// ucitajGoogleadMob replaces the AdMob objects and reattaches the
						// listener, so a late callback from the dropped instance no longer reaches
						// this screen.
						ucitajGoogleadMob(this); // ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
						// onda ucitaj nesto sa druge linije
					
						if(FBInterstitialUcitan)
						{
							setujDefaultStanje();
						}
						else
						{	
							loadFBInterstitialAd(); //ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
							
							if(com.heyzap.sdk.ads.InterstitialAd.isAvailable())
							{
								setujDefaultStanje();
								
								com.heyzap.sdk.ads.InterstitialAd.display(activity);
								
							}
							else
							{							
								NastaviLanacMoPub(false);
							}
						}					
					}
			}else{
			
				Toastuj("Druga postavka");
				
				if(FBInterstitialUcitan)
				{
					setujDefaultStanje();
				}else{	
					loadFBInterstitialAd(); //ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
					// onda ucitaj nesto sa druge linije
					if(ad_mob_interstitialAd.isLoaded()){
					
						setujDefaultStanje();
						ad_mob_interstitialAd.show();

					}else{
					
						ucitajGoogleadMob(this); // ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
		
					
							if(com.heyzap.sdk.ads.InterstitialAd.isAvailable())
							{
								setujDefaultStanje();
								
								com.heyzap.sdk.ads.InterstitialAd.display(activity);
								
							}
								
							else
							{							
								NastaviLanacMoPub(false);
							}
						}
				
					}
			
			}

	}
	
	/**
	 * On the station path (false), it finishes the screen only when pozvanOglazNaIzlazu is set. On
	 * the More ringtones path (true), it does nothing.
	 */
	public void NastaviLanacMoPub(boolean klikNaMoreringtones){
		
		if(!klikNaMoreringtones){
			
			if(pozvanOglazNaIzlazu && instancaKlase != null)
				instancaKlase.finish();
			
		}
	}
	
	public void setujDefaultStanje()
	{

	}
	
	private void loadFBInterstitialAd()
	{
		             
		// Resets the ready flag to false.
		FBInterstitialUcitan = false;
	}
	
	private void loadFBInterstitialAd_more()
	{
		             
		FBInterstitialUcitan_more = false;
		        
	}
    
    
	/**
	 * Builds new instances of both interstitials, loads each with its own non-family, not
	 * child-directed request, and then attaches the listener. The listener must follow every
	 * rebuild, because it belongs to the new object.
	 */
	public void ucitajGoogleadMob(Activity act) {


		ad_mob_interstitialAd = new InterstitialAd(act);
		
		ad_mob_interstitialAd.setAdUnitId(adMobinterstitial_broj);

		ad_mob_interstitialAd_Download  = new InterstitialAd(act);
		ad_mob_interstitialAd_Download.setAdUnitId(getResources().getString(
				R.string.AdMob_InterstitialID_DownloadButton));

		AdRequest adRequest = new AdRequest.Builder().
							setIsDesignedForFamilies(false).
							tagForChildDirectedTreatment(false)
							.build();				
		
		AdRequest adRequest2 = new AdRequest.Builder().setIsDesignedForFamilies(false).tagForChildDirectedTreatment(false).build();		

		ad_mob_interstitialAd.loadAd(adRequest);
		
		ad_mob_interstitialAd_Download.loadAd(adRequest2);
		
		postaviListenereZaGoogleAdMob();
		
		
	}


	public void postaviListenereZaGoogleAdMob() {

	    // Only the main interstitial gets these callbacks; the download interstitial has none.
	    ad_mob_interstitialAd.setAdListener(new AdListener() {
		        
		        @Override
		        public void onAdLoaded() { 
		          
		        }
		 
		        @Override
		        public void onAdOpened() {
		                // AdMob was opened.
		                
		                otisaoUPozadinuZbogGoogleaIliMopubaIliFB_a = true;
		        
		        }
		 
		        @Override
		        public void onAdClosed() {
		        	
		        	// Closing the ad after a station click opens the player for that station. The
		        	// exit flag can finish the screen, and clearing NastaviActivityPosleAD keeps a
		        	// later close from opening the player again.
		        	if(NastaviActivityPosleAD){
					
					Intent in = new Intent(getApplicationContext(), FragmentChangeActivity.class);
					in.putExtra("updatesamozaUlaz", idZaIntent);
					startActivity(in);

				}
				
				if (pozvanOglazNaIzlazu && instancaKlase != null){
					instancaKlase.finish();
				}
				
				NastaviActivityPosleAD = false;
		                
		        }
		 
		        @Override
		        public void onAdFailedToLoad(int errorCode) {
		                
		        }
		});
	    
}
	
	
	/*****************************************************************************************************************/
	/***										Geo Lokacija Dalje ovog vode										   *******/ 
	/*****************************************************************************************************************/
	
	@Override
	public void PronasaoZemlju(String countryCode) {
		
		Toastuj("Country code je: "+countryCode);
		
		// Saves the country code so the next onCreate skips the lookup, then applies the ad order
		// at once. For example, the UK code switches postavkaReklama to 1.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
	    sp.edit().putString(Staticke.KLJUC_INTERNA_MEMORIJA_COUNTRY_CODE, countryCode).apply();
	    postavkaReklama = OdrediPostavkuReklama(countryCode);
		
	}

	@Override
	public void GreskaUPronalazenjuZemlje() {
		
	}
	
	
	/**
	 * Returns 1 only for Staticke.ZEMLJA_UK and 2 for every other code.
	 */
	int OdrediPostavkuReklama(String countryCode){
		
		int rez=2;
		
		if(countryCode.equals(Staticke.ZEMLJA_UK))
			rez = 1; // UK
		
		return rez;
		
	}
	
	
	/***************************************************************************************************************/
	/***										STAVKA - KADA SE KLIKNE NA MORE RINGTONES			********************/ 
	/***************************************************************************************************************/
	
	public void KliknutMoreRingtones(){
		
		// A More ringtones click uses the download interstitial chain.
		ZoviInterstitialPostavkuBZaMoreRingtones();
		
	}
	
	/**
	 * Order of networks: the download AdMob interstitial, then FB_more, then Heyzap. With none
	 * ready, it ends in NastaviLanacMoPub(true), which does nothing. A missing AdMob ad triggers a
	 * reload of both AdMob interstitials.
	 */
	public void ZoviInterstitialPostavkuBZaMoreRingtones(){
		
		if(ad_mob_interstitialAd_Download.isLoaded()){
			
			setujDefaultStanje();
			ad_mob_interstitialAd_Download.show();

			
		}else{
			
			ucitajGoogleadMob(this); // ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
					
			if(FBInterstitialUcitan_more)
			{
				setujDefaultStanje();
				Log.e("More..", "FB");
			}else{	
					
				loadFBInterstitialAd_more(); //ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
					// onda ucitaj nesto sa druge linije
					
						if(com.heyzap.sdk.ads.InterstitialAd.isAvailable())
						{
							setujDefaultStanje();
							com.heyzap.sdk.ads.InterstitialAd.display(this);
							
						}else
						{							
							NastaviLanacMoPub(true);   // poziv iz More ringtones
						}
					}
				}
			}

	/**
	 * Same fallback as ZoviInterstitialPostavkuBZaMoreRingtones, but starting at FB_more and never
	 * trying AdMob.
	 */
	public void ZoviInterstitial_BezAdmob(){
		
		if(FBInterstitialUcitan_more)
		{
			setujDefaultStanje();
			Log.e("More..", "FB");
		}else{	
				
			loadFBInterstitialAd_more(); //ucitaj za sledeci put jer ako nije bio ucitan ne postoji 
				// onda ucitaj nesto sa druge linije
				
					if(com.heyzap.sdk.ads.InterstitialAd.isAvailable())
					{
						setujDefaultStanje();
						com.heyzap.sdk.ads.InterstitialAd.display(this);
						
					}else
					{							
						NastaviLanacMoPub(true);   // poziv iz More ringtones
					}
				}
	
	}
	
	
/***************************************************************************************************************/
/***										START  - CustomAdapter 			********************/ 
/***************************************************************************************************************/
	
	public interface AdapterListeKlasaInterface{
		
		/**
		 * Lets the adapter reach the activity's ad managers and report clicks without holding them
		 * itself.
		 */
		public void AdapterListElementClicked();
		public NativeAdsManager ReturnNativeAdsManager();
		public HouseAdsManager ReturnHouseAdmanager();

	}

	/**
	 * The row count and content come straight from the outer lists and favoriteActive, so any
	 * change to them needs notifyDataSetChanged.
	 */
	public class AdapterListeKlasa extends BaseAdapter
	{
		
		AdapterListeKlasaInterface alkCustomAdapterInterface;
		
		/**
		 * Sets the same field as setAlkCustomAdapterInterface.
		 */
		public void setRingtoneCustomAdapterInterface(
				AdapterListeKlasaInterface ringtoneCustomAdapterInterface) {
			this.alkCustomAdapterInterface = ringtoneCustomAdapterInterface;
		}
		
		public void setAlkCustomAdapterInterface(
				AdapterListeKlasaInterface alkCustomAdapterInterface) {
			this.alkCustomAdapterInterface = alkCustomAdapterInterface;
		}

		@Override
		public int getCount() {

			// Also shows the "nema_favorita" text when favorites mode has an empty list and hides
			// it in every other case. The count is the active list's size.
			int size;
			
			TextView nf = (TextView) findViewById(R.id.nema_favorita);
			
			if (favoriteActive){
				if (listaSvihFavorita.size() == 0) {
					nf.setVisibility(View.VISIBLE);
				}else{
					nf.setVisibility(View.GONE);}
				size = listaSvihFavorita.size();
			}
			else{
				nf.setVisibility(View.GONE);
				size = listaSvihStanica.size();
			}

			return size;
		}
			
		@Override
		public String getItem(int position) {
			// Returns the same string for every position.
			return "bilo sta";
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on every call without reusing convertView, and loads the font from
		 * assets each time.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater li = getLayoutInflater();

			View v = li.inflate(R.layout.stanica_element_liste, null);
			ImageView ikonica_stanice = (ImageView) v.findViewById(R.id.ikonicaStanice);
			ImageView next_ili_animacija = (ImageView) v.findViewById(R.id.next_ili_animacija);
			ImageView favFlag = (ImageView)v.findViewById(R.id.imgFavFlag);
		
			TextView ime_stanice = (TextView) v.findViewById(R.id.ime_stanice);
			TextView tagovi_stanice = (TextView) v.findViewById(R.id.tagovi);
			
	       RelativeLayout nativeAdWrapper = (RelativeLayout) v.findViewById(R.id.native_ad_wrapper);
			
			RelativeLayout radioContentWrapper = (RelativeLayout) v.findViewById(R.id.rl1);
		
			Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_name));
			
			ime_stanice.setTypeface(font);
			tagovi_stanice.setTypeface(font);
			
			// Rows 1, 4 and 9 can carry an ad, so their content area gets its own click handler
			// with the same steps as the list's onItemClick. A loaded native ad has priority;
			// otherwise a house ad is used; with neither, the slot stays hidden.
			if(position == 1 ||position == 4 ||position == 9 )
			{
				/***********************************************************************************
				 * 			Na pozicijama 1, 4 i 9 (pocetak brojanja od 0) ide reklama            *	 		
				 ************************************************************************************/			
				
				radioContentWrapper.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						
						/******************************** ISTO KAO ONITEMCLICK LISTENER LISTE ********************************************/
						Log.e("PokreniSTANICU", String.valueOf(position));
						
						
						write("0", "mobCValue");
												
						pom = SvcNotif.prethodnopustena;
						Log.i("poruka", "kliknut element");

						// Picks the ID from the active list for this row, as onItemClick does.
						if (favoriteActive)
							idZaIntent = listaSvihFavorita.get(position).ID;
						else
							idZaIntent = listaSvihStanica.get(position).ID;

						if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {

							if (SvcNotif.prethodnopustena != idZaIntent) {

							} else {

							}

						}

						SvcNotif.prethodnopustena = idZaIntent;
						
						/************************** INTERNI VIDEO *******************************************************/
									
						boolean imaInt = false; // promenljiva za logiku da li ima nekog od interstitial-a
						
						// Prikazi interstitial !
						if (ad_mob_interstitialAd.isLoaded())
							imaInt = true;
						
						if(FBInterstitialUcitan)
							imaInt = true;
						
						if(com.heyzap.sdk.ads.InterstitialAd.isAvailable())
							imaInt = true;
						
						// With an interstitial ready, routes through CbShowLogic with the flag
						// set. Otherwise the player opens directly.
						if(imaInt)				
						{
							NastaviActivityPosleAD = true; // promenljiva koja govori da posle prikaza interstitialA pusti FActivitity
							CbShowLogic();				
						}
						else
						{
							// Ako nemamo nista na liniji, onda vrti dalje	
							Intent in = new Intent(getApplicationContext(), FragmentChangeActivity.class);
							in.putExtra("updatesamozaUlaz", idZaIntent);
							startActivity(in);
						}
						
						/************************** INTERNI VIDEO *******************************************************/				
												
						if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
							// Same restart rule as onItemClick: a playing station is not restarted
							// when its own row is clicked.
							if (pom != idZaIntent) {
								// brisi Stanicu i pokreni drugu novu
								pokreniStanicu();

							}

						} else {
							pokreniStanicu();

						}
						
					}
				});
				
				
				// A native ad loaded for this exact position takes priority over a house ad.
				if(alkCustomAdapterInterface.ReturnNativeAdsManager().isNativeAdForPositionLoaded(position)){
					InsertNativeInstallAdInView(position, nativeAdWrapper);
					
					nativeAdWrapper.setVisibility(View.VISIBLE);
				}
				
				else 
				{
				   // May return null when no house ad is prepared for this row, which hides the
				   // slot.
				   HouseAdItem tempHouseAdItem = alkCustomAdapterInterface.ReturnHouseAdmanager().ReturnHouseAdItemForPosition(position);
					
					if(tempHouseAdItem!=null){
	
						InsertHouseAd(tempHouseAdItem,nativeAdWrapper);
						nativeAdWrapper.setVisibility(View.VISIBLE);

					}else{
						
						nativeAdWrapper.setVisibility(View.GONE);
					}
					
				}
			}
			else
			{
				nativeAdWrapper.setVisibility(View.GONE);
			}

			
			if (favoriteActive) {

				ime_stanice.setText(listaSvihFavorita.get(position).IME);
				tagovi_stanice.setText(listaSvihFavorita.get(position).tagovi);
				// Uses the saved icon file if it exists, and otherwise the default station image.
				File imgFile = new File(dir, listaSvihFavorita.get(position).adresaSlike);
				
				if(imgFile.exists())
				{
				   Uri trenutnaSlikaU = Uri.fromFile(imgFile);
				   
				   ikonica_stanice.setImageURI(trenutnaSlikaU);

				}else     // inace podrazumevana ikonica
				{
					ikonica_stanice.setImageResource(R.drawable.stanica);
				
				}
				
				if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
					// Only the row whose ID matches the playing station animates. The other rows
					// are reset to the static next button, which also clears views that showed an
					// animation before.
					if (SvcNotif.prethodnopustena == listaSvihFavorita.get(position).ID) {
						pokreniAnimacijuZaListElement(next_ili_animacija);
					}else
					{
						next_ili_animacija.clearAnimation();
						next_ili_animacija.setAnimation(null);
						next_ili_animacija.setImageResource(R.drawable.next_btn);
					}

				} else {
					
					next_ili_animacija.clearAnimation();
					next_ili_animacija.setAnimation(null);
					next_ili_animacija.setImageResource(R.drawable.next_btn);

				}

				// The favorite marker is not shown in favorites mode.
				favFlag.setVisibility(View.GONE);

			} // end Favorite
			else {

				ime_stanice.setText(listaSvihStanica.get(position).IME);
				tagovi_stanice.setText(listaSvihStanica.get(position).tagovi);
				File imgFile = new File(dir, listaSvihStanica.get(position).adresaSlike);
                if(imgFile.exists())
				{
				   Uri trenutnaSlikaU = Uri.fromFile(imgFile);
				   
				   ikonica_stanice.setImageURI(trenutnaSlikaU);

				}else     // inace podrazumevana ikonica
				{
					ikonica_stanice.setImageResource(R.drawable.stanica);
				
				}
				
				if (SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka) {
					if (SvcNotif.prethodnopustena == listaSvihStanica.get(position).ID) {
						pokreniAnimacijuZaListElement(next_ili_animacija);
					}else
					{
						next_ili_animacija.clearAnimation();
						next_ili_animacija.setAnimation(null);
						next_ili_animacija.setImageResource(R.drawable.next_btn);
					}

				} else {
					
					next_ili_animacija.clearAnimation();
					next_ili_animacija.setAnimation(null);
					next_ili_animacija.setImageResource(R.drawable.next_btn);

				}
				
				
				// FAVORITE is compared with the string "1"; any other value hides the marker.
				if(listaSvihStanica.get(position).FAVORITE.equals("1")){
					favFlag.setVisibility(View.VISIBLE);

				}else{
					favFlag.setVisibility(View.GONE);

				}

			}

			return v;

		}
		
		
		/**
		 * Moves the native ad's view into this row's wrapper. A View can have only one parent, so
		 * it is first detached from its old row; the catch covers a view that has no parent yet. A
		 * null model leaves the wrapper as it is.
		 */
		private void InsertNativeInstallAdInView(int position,ViewGroup viewGropuForInserting){

			NativeAdsModel nativeAdsModel = alkCustomAdapterInterface
					.ReturnNativeAdsManager()
					.returnNativeAdModelForPositionInList(position);

			if (nativeAdsModel != null) {
				View nativeAdView = nativeAdsModel
						.returnViewForInflatingInAdapter();
				
				try{
					((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
				}catch(Exception e)
				{
					
				}
				
				try{
					viewGropuForInserting.removeAllViews();
				}catch(Exception e)
				{
					
				}
				viewGropuForInserting.addView(nativeAdView);
			}
			
		}
		
		
		private void InsertHouseAd(HouseAdItem houseAdItem,ViewGroup viewGropuForInserting){

			
			// Fills the house ad's view before it is shown, then moves it into the wrapper with
			// the same detach-then-add steps as native ads.
			View houseAdView = houseAdItem.getHouseAdCustomView();
				
			houseAdItem.IfNotPopulatedPopulateCustomView();
				
			try{
					((ViewGroup) houseAdView.getParent()).removeView(houseAdView);
			}catch(Exception e)
			{
						
			}
					
			try{
				viewGropuForInserting.removeAllViews();
			}catch(Exception e)
			{
						
			}

			viewGropuForInserting.addView(houseAdView);
			
		}
		
	} // end adapter klasa
	
}
