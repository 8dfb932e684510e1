/*
 * Shows the Video in the videoitem extra with RssDetailActivity's layout. Unlike the feed screen,
 * it offers no favourite menu.
 */
package com.evmeza.class6maths.providers.yt.ui;

import android.app.Activity;
import android.os.Bundle;

import com.evmeza.class6maths.providers.rss.ui.RssDetailActivity;
import com.evmeza.class6maths.providers.yt.Video;

/** A video's title and description. */
public class VideoDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Video video = (Video) getIntent().getSerializableExtra("videoitem");
		RssDetailActivity.show(this, video.title, video.description);
	}

}
