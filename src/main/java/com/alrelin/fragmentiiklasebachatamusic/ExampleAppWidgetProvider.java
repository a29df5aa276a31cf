/*
 * Keeps station widgets in line with the stored widget-to-station records. onUpdate looks up each
 * widget id in DatabaseHandler and skips ids with no record. It rebuilds the others with the
 * station name, image and play broadcast, the same views the configure screen builds. onDeleted
 * removes the records of deleted widgets and logs the table before and after each removal.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.vungle.warren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExampleAppWidgetProvider extends AppWidgetProvider {

	ArrayList<DatabaseElementStanica> listaSvihStanica;
        public File dir;
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
                //pronalazenje foldera sa slikama
                final File sdCard = context.getFilesDir();
                // Same image folder as the configure screen, so image names saved there resolve
                // here.
                dir= new File(sdCard.getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name));
                dir.mkdirs();
		Log.i("ExampleWidget", "Updating widgets " + Arrays.asList(appWidgetIds));

		DatabaseRadioStanica bazaStanica = new DatabaseRadioStanica(context);
		listaSvihStanica = bazaStanica.vratiSveStanice();
		DatabaseHandler db = new DatabaseHandler(context);
		// Perform the operation for all the ids
		for ( int appWidgetId : appWidgetIds) {

			// A widget whose configuration was never saved has no record and is left unchanged.
			if(db.getContact(appWidgetId) != null){  // Provera da li ima Widgeta sa datim ID-jem;

			RemoteViews updateViews = new RemoteViews(context.getPackageName(),
					com.rallavo.dancemusic.R.layout.widget1);
                        // Tekst widgeta ce postati ime radio stanice
			String pozStr = db.getContact(appWidgetId).getPozicija();
			// The stored value is a station ID, so it is passed to vratiStanicuSaId_ijem rather
			// than used as a list index. A non-numeric value throws NumberFormatException.
			int position = Integer.valueOf(pozStr);

			updateViews.setTextViewText(com.rallavo.dancemusic.R.id.widget1label,
					bazaStanica.vratiStanicuSaId_ijem(position).IME);

			Intent intent = new Intent(context,
					WidgetSoundPlayReceiver.class);
			intent.putExtra("BR_ZVUKA", bazaStanica.vratiStanicuSaId_ijem(position).ID);


			// The request code is the widget id, so each widget keeps its own intent.
			// FLAG_CANCEL_CURRENT swaps in the fresh station extra.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
					appWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

			updateViews.setOnClickPendingIntent(com.rallavo.dancemusic.R.id.button, pendingIntent);

			//naputanjivanje slike
			File imgFile = new  File(dir, bazaStanica.vratiStanicuSaId_ijem(position).adresaSlike);
			//ova provera jasno govori da li postoji fajl na izabranoj adresi
			if(imgFile.exists()){
				Log.e("ExampleWidget 1", Uri.fromFile(imgFile)+"");
				updateViews.setImageViewUri(com.rallavo.dancemusic.R.id.imageViewSound,Uri.parse(""));
				Bitmap bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				updateViews.setImageViewBitmap(com.rallavo.dancemusic.R.id.imageViewSound,bm);
			}
			else{
				updateViews.setImageViewResource(com.rallavo.dancemusic.R.id.imageViewSound,com.rallavo.dancemusic.R.drawable.stanica);
			}


			appWidgetManager.updateAppWidget(appWidgetId, updateViews);
			Log.i("exampleWidget", Integer.toString(position));
		}}
		// Both databases are closed after the loop. An exception from the first close skips the
		// second.
		try{
			bazaStanica.close();
			db.close();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);

		DatabaseHandler db = new DatabaseHandler(context);
		int widgetCount = appWidgetIds.length;
		Log.i("WidgetAction","sadrzaj baze pre brisanja");
		List<DatabaseElement> contacts = db.getAllContacts();
		for(DatabaseElement cn : contacts){
			String log="Widget id: "+cn.getwidgetID()+" ,Position: "+cn.getPozicija();
			Log.d("WidgetAction: ", log);
		}
		for (int i = 0; i < widgetCount; i++) {
			Log.i("WidgetAction","sadrzaj baze pre brisanja");
			// Only ids with a stored record are deleted, so unconfigured widgets cause no delete
			// call.
			if (db.getContact(appWidgetIds[i]) != null) {  // Provera da li ima Widgeta sa datim ID-jem;
				db.deleteContact(appWidgetIds[i]);
				Log.i("WidgetAction","onDeleted widget with id: "+Integer.toString(appWidgetIds[i]));
			}
			Log.i("WidgetAction","sadrzaj baze posle brisanja");
			List<DatabaseElement> contacts2 = db.getAllContacts();
			for(DatabaseElement cn : contacts2){
				String log="Widget id: "+cn.getwidgetID()+" ,Position: "+cn.getPozicija();
				Log.d("WidgetAction: ", log);
			}
		}
		db.close();
	}

}
