/*
 * Shows the PostItem in the postitem extra with RssDetailActivity's shared layout. The extra must
 * hold a PostItem, or the cast throws.
 */
package com.evmeza.class6maths.providers.wordpress.ui;

import android.app.Activity;
import android.os.Bundle;

import com.evmeza.class6maths.providers.rss.ui.RssDetailActivity;
import com.evmeza.class6maths.providers.wordpress.PostItem;

/** A WordPress post in full. */
public class WordpressDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PostItem post = (PostItem) getIntent().getSerializableExtra("postitem");
		RssDetailActivity.show(this, post.title, post.content);
	}

}
