/*
 * Subclasses pass a title resource to the constructor, and onCreate shows that title and builds
 * the menu from menu_frame; switchContent and pozoviMoreApps then work on the finished screen. The
 * publisher's other apps open through the market scheme, or as the Play web page when no app takes
 * that link.
 */
package com.rallavo.dancemusic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Gives every screen a sliding menu behind its content, with an empty menu_frame that a screen
 * may fill.
 */
public class BaseActivity extends FragmentActivity {

	private int mTitleRes;
	/**
	 * Null until onCreate runs, so getSlidingMenu returns null and switchContent fails if called
	 * before it.
	 */
	private SlidingMenu mSlidingMenu;

	public BaseActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTitleRes);

		mSlidingMenu = new SlidingMenu(this);
		mSlidingMenu.setMenu(R.layout.menu_frame);
		mSlidingMenu.attachToActivity(this);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	/** Shows the fragment as the screen's content and shuts the menu. */
	public void switchContent(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		mSlidingMenu.showContent();
	}

	public void pozoviMoreApps() {

		String publisher_id = getResources().getString(R.string.publisher_id);
		final Uri uri = Uri.parse("market://search?q=pub:" + publisher_id);
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		}

		catch (ActivityNotFoundException e) {
			// No installed app handles market links, so the same publisher search opens as a web
			// page instead.
			final Uri uri2 = Uri.parse("https://play.google.com/store/apps/developer?id="
					+ publisher_id);
			final Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
			startActivity(intent2);
		}

	}
}
