package com.alrelin.fragmentiiklasebachatamusic;

import com.rallavo.dancemusic.BaseActivity;
import com.rallavo.dancemusic.R;

/**
 * The second screen that can host the menu's fragments: it shows the one it is given.
 */
public class ResponsiveUIActivity extends BaseActivity {

	public ResponsiveUIActivity() {
		super(R.string.changing_fragments);
	}
}
