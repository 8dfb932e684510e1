/*
 * Fetches the feed off the main thread and parses item, title and description tags into RssItems.
 * It then fills the list on the UI thread, or shows an error text. Clicking a post opens
 * RssDetailActivity with the post serialized as postitem.
 */
package com.evmeza.class6maths.providers.rss.ui;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evmeza.class6maths.MainActivity;
import com.evmeza.class6maths.R;
import com.evmeza.class6maths.providers.rss.RssItem;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The posts of the RSS 2.0 feed at the URL in the arguments. */
public class RssFragment extends ListFragment {

	/**
	 * Changed only on the UI thread. The adapter wraps this list, and onListItemClick indexes it
	 * by position.
	 */
	private final List<RssItem> posts = new ArrayList<>();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String url = getArguments().getStringArray(MainActivity.FRAGMENT_DATA)[0];
		Activity activity = getActivity();
		new Thread(() -> {
			// Network access is forbidden on Android's main thread, so loading and parsing run
			// here.
			List<RssItem> loaded = load(url);
			// Uses the activity captured before the thread started, since getActivity() gives null
			// once the fragment is detached.
			activity.runOnUiThread(() -> {
				if (loaded == null) {
					setEmptyText(activity.getString(R.string.feed_error));
				} else {
					posts.addAll(loaded);
				}
				// The adapter is set even on failure. The list is then empty, so the list fragment
				// shows the empty text set above.
				setListAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, posts));
			});
		}).start();
	}

	/** Null when the feed can't be read or parsed. */
	private static List<RssItem> load(String url) {
		List<RssItem> items = new ArrayList<>();
		try (InputStream in = new URL(url).openStream()) {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser take it from the XML declaration.
			parser.setInput(in, null);
			RssItem item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Only start tags matter; every other event gives "", which matches none of the
				// names.
				String name = event == XmlPullParser.START_TAG ? parser.getName() : "";
				if (name.equals("item")) {
					// Each item tag starts a new current post. Title and description tags before
					// the first item, the channel's own, are skipped because item is still null.
					items.add(item = new RssItem());
				} else if (item != null && name.equals("title")) {
					// nextText returns the element's text and leaves the parser on its end tag.
					item.title = parser.nextText();
				} else if (item != null && name.equals("description")) {
					item.description = parser.nextText();
				}
			}
			return items;
		} catch (Exception e) {
			// Any failure, whether a bad URL, I/O or malformed XML, discards the items parsed so
			// far.
			return null;
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(getActivity(), RssDetailActivity.class).putExtra("postitem", posts.get(position)));
	}

}
