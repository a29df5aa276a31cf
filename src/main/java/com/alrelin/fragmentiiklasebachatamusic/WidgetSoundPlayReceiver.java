package com.alrelin.fragmentiiklasebachatamusic;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.rallavo.dancemusic.R;

public class WidgetSoundPlayReceiver extends BroadcastReceiver{
RemoteViews remoteViews;
int idStanice = 0;
Context mContext;
	@Override
	public void onReceive(Context context, Intent intent) {				
		this.mContext = context;
         
		Intent service = new Intent(context, SvcNotif.class); 
		service.putExtra("idStaniceZaPlay", intent.getIntExtra("BR_ZVUKA", 0));
		context.startService(service); 
		 
		  // A missing "BR_ZVUKA" extra falls back to station 0, which is then sent on for
		  // playback.
		  idStanice = intent.getIntExtra("BR_ZVUKA", 0);
   		 remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget1);
     
		// Toggle playback depending on whether sound is currently playing
		if ( SvcNotif.mojaKontrolnaPromenljivaDaLiImaZvuka){
			Intent br_intent = new Intent();
			// This action string must exactly match what the player listens for, or nothing
			// reacts.
			br_intent.setAction("com.nimaxy.salsamusic.ACT_STOP_PLAYER");  
			mContext.sendBroadcast(br_intent); 	
		
			  remoteViews.setImageViewResource(R.id.button, R.drawable.stop);	  
		 
		}else{  
			 
			Intent br_intent = new Intent();
			br_intent.setAction("com.nimaxy.salsamusic.ACT_PLAY_URL");  
			br_intent.putExtra("idStaniceZaPlay", idStanice);			
			context.sendBroadcast(br_intent);	
			  remoteViews.setImageViewResource(R.id.button, R.drawable.play_p);	  
		}
			
		 // Push the updated views to the widget
        ComponentName componentName = new ComponentName(context, ExampleAppWidgetProvider.class);
        // Every widget of the provider gets the new button image; the partial update keeps each
        // one's label, image and click intent.
        AppWidgetManager widgeti = AppWidgetManager.getInstance(context);
        widgeti.partiallyUpdateAppWidget(widgeti.getAppWidgetIds(componentName), remoteViews);
        Log.i("broad2", "ShNOT");

	}
  
}
