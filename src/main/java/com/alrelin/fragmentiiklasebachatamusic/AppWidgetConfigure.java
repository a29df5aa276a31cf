/*
 * Configuration screen for a newly added station widget. It lists every station from
 * DatabaseRadioStanica with its stored image or a default icon. onCreate loads the station list
 * and the widget id into fields, which the adapter and the click handler then share. A tap fills
 * the widget's RemoteViews with the station name, the image and a broadcast to
 * WidgetSoundPlayReceiver carrying the station ID. It then saves the widget-id-to-station-ID pair
 * through DatabaseHandler and returns RESULT_OK with the widget id.
 */
package com.alrelin.fragmentiiklasebachatamusic;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.vungle.warren.R;

import java.io.File;
import java.util.ArrayList;

public class AppWidgetConfigure extends ListActivity {

	private AccessoriesAdapter mAdapter;
	private int mAppWidgetId;
	/**
	 * Folder under the app's internal files directory named after the app_name string. Station
	 * image names are resolved against it.
	 */
	public File dir;
	public Typeface tf;
	/**
	 * Row count for the list, taken once from the station list size in onCreate.
	 */
	private int br_widgeta;
	ArrayList<DatabaseElementStanica> listaSvihStanica;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		//PUTANJA DO FOLDERA ZA SLIKE
		final File sdCard = this.getFilesDir();
		dir = new File(sdCard.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
		dir.mkdirs();
		//UCITAVANJE LISTE STANICA IZ BAZE
		DatabaseRadioStanica baza_stanica = new DatabaseRadioStanica(this);
		listaSvihStanica = baza_stanica.vratiSveStanice();
		baza_stanica.close();
		//Odredi broj widgeta (radio stanica)

		br_widgeta = listaSvihStanica.size();

		// With no extras the field keeps its default of 0. With extras but no id key,
		// INVALID_APPWIDGET_ID is used.
		if (extras != null) {
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		getListView().setBackgroundColor(Color.parseColor("#2b2b2b"));
		mAdapter = new AccessoriesAdapter();
		setListAdapter(mAdapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// It is the responsibility of the configuration activity to update the
		// app widget
		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(getApplicationContext());
		// position indexes listaSvihStanica in the same order the adapter showed it, so the tapped
		// row maps to the right station.
		RemoteViews views = new RemoteViews(this.getApplicationContext()
				.getPackageName(), com.rallavo.dancemusic.R.layout.widget1);
		views.setTextViewText(com.rallavo.dancemusic.R.id.widget1label,
				listaSvihStanica.get(position).IME);

		Intent intent = new Intent(getApplicationContext(),
				WidgetSoundPlayReceiver.class);
		// The receiver gets the station's database ID, not the list position.
		intent.putExtra("BR_ZVUKA", listaSvihStanica.get(position).ID);

		// Using the widget id as request code gives each widget its own PendingIntent.
		// FLAG_CANCEL_CURRENT replaces an earlier one for the same widget, so the new extra is not
		// lost.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
				mAppWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);


		views.setOnClickPendingIntent(com.rallavo.dancemusic.R.id.button, pendingIntent);

		//naputanjivanje slike
		File imgFile = new File(dir, listaSvihStanica.get(position).adresaSlike);

		//ova provera jasno govori da li postoji fajl na izabranoj adresi
		if(imgFile.exists()){
			// An image file named by adresaSlike in dir is decoded if present. Otherwise the
			// bundled stanica drawable is shown.
			Bitmap bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			views.setImageViewBitmap(com.rallavo.dancemusic.R.id.imageViewSound,bm);
		}else{
			views.setImageViewResource(com.rallavo.dancemusic.R.id.imageViewSound,com.rallavo.dancemusic.R.drawable.stanica);
		}


		appWidgetManager.updateAppWidget(mAppWidgetId, views);
		Log.i("UP", "Widget id u configuration activit-iju= "
				+ Integer.toString(mAppWidgetId));

		// Set the result to OK
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		// The widget host expects RESULT_OK carrying the same widget id before it keeps the
		// widget.
		setResult(RESULT_OK, resultValue);

		DatabaseHandler db = new DatabaseHandler(this);

		// Widget id and station ID are both stored as strings. ExampleAppWidgetProvider parses the
		// second back to rebuild this widget on later updates.
		DatabaseElement contact = new DatabaseElement(
				Integer.toString(mAppWidgetId), Integer.toString(listaSvihStanica.get(position).ID));

		db.addContact(contact);
		db.close();

		Log.i("WidgetAction","Widget created with id: " + Integer.toString(mAppWidgetId));

		// Finish the configuration
		finish();

	}

	private class AccessoriesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count is fixed in onCreate, so the list must not change size afterwards without
			// updating br_widgeta.
			return br_widgeta;
		}

		@Override
		public String getItem(int position) {
			return listaSvihStanica.get(position).IME;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {

			AccessoriesViewHolder holder = null;

			// View holder reuse: child views are inflated and cached only for new rows, and
			// recycled rows take them from the tag.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						com.rallavo.dancemusic.R.layout.widget_list_item, parent, false);
				holder = new AccessoriesViewHolder();
				holder.content = (TextView) convertView
						.findViewById(com.rallavo.dancemusic.R.id.widget_list_item_name);
				holder.pozadinskaSlika = (ImageView) convertView.findViewById(com.rallavo.dancemusic.R.id.ikonicaStanice);
				convertView.setTag(holder);
			} else {
				holder = (AccessoriesViewHolder) convertView.getTag();
			}

			holder.content.setText(listaSvihStanica.get(position).IME);
			holder.content.setTypeface(tf);
			//naputanjivanje slike
			File imgFile = new  File(dir, listaSvihStanica.get(position).adresaSlike);
			//ova provera jasno govori da li postoji fajl na izabranoj adresi
			if(imgFile.exists()){
				holder.pozadinskaSlika.setImageURI(Uri.parse(""));
				Bitmap bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				holder.pozadinskaSlika.setImageBitmap(bm);

			}
			else
			{
				holder.pozadinskaSlika.setImageResource(com.rallavo.dancemusic.R.drawable.stanica);
			}
			return convertView;
		}

	}

	private static class AccessoriesViewHolder {
		public TextView content;
		public ImageView pozadinskaSlika;
		public ImageView slika;

	}

}
