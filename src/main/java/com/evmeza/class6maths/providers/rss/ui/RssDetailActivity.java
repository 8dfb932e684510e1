/*
 * Shows a feed post received as the postitem extra. Its static show renders any title and HTML
 * body and is reused by the WordPress and video detail screens. The one menu entry saves the post
 * as a favourite with category 2.
 */
package com.evmeza.class6maths.providers.rss.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.evmeza.class6maths.R;
import com.evmeza.class6maths.fav.FavDbAdapter;
import com.evmeza.class6maths.providers.rss.RssItem;

/** A feed post in full; its menu adds it to the favourites. */
public class RssDetailActivity extends Activity {

	private RssItem item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (RssItem) getIntent().getSerializableExtra("postitem");
		show(this, item.title, item.description);
	}

	/** The detail screens' layout. */
	public static void show(Activity activity, String title, String html) {
		// Callers pass raw HTML. FROM_HTML_MODE_LEGACY renders the tags as styling and separates
		// block elements with blank lines.
		activity.setContentView(R.layout.activity_details);
		((TextView) activity.findViewById(R.id.title)).setText(title);
		((TextView) activity.findViewById(R.id.text)).setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.add_favourite);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Every menu selection lands here. Each tap inserts a new row, so saving twice stores two
		// favourites.
		new FavDbAdapter(this).open().addFavorite(item.title, item, 2);
		return true;
	}

}
