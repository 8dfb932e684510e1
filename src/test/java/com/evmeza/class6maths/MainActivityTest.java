package com.evmeza.class6maths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.SwitchPreference;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeza.class6maths.fav.FavDbAdapter;
import com.evmeza.class6maths.fav.FavRed;
import com.evmeza.class6maths.providers.web.WebviewActivity;
import com.evmeza.class6maths.providers.wordpress.PostItem;
import com.evmeza.class6maths.providers.yt.Video;
import com.google.android.gms.iid.InstanceID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private Activity screen;

	@After
	public void clearStrings() {
		// Drops every paranoid.* property a test set, so the next test sees the default strings.
		System.getProperties().keySet().removeIf(key -> key.toString().startsWith("paranoid."));
	}

	/** Starts MainActivity; true when it starts the push registration. */
	private boolean start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		// The shadow records startService instead of running it, so a non-null result means
		// onCreate asked for registration.
		return shadowOf(activity).getNextStartedService() != null;
	}

	/**
	 * performItemClick calls the listener directly, with no view. The commit is asynchronous, so
	 * pending transactions are run before the container is read.
	 */
	private Fragment open(int position) {
		((ListView) activity.findViewById(R.id.drawer)).performItemClick(null, position, 0);
		activity.getFragmentManager().executePendingTransactions();
		return activity.getFragmentManager().findFragmentById(R.id.container);
	}

	/** Starts the screen the intent names; its title. */
	private CharSequence title(Intent intent) throws Exception {
		// Builds whatever activity the intent names, so detail screens for any provider can be
		// checked through the shared title view.
		Class<?> named = Class.forName(intent.getComponent().getClassName());
		screen = Robolectric.buildActivity(named.asSubclass(Activity.class), intent).setup().get();
		return ((TextView) screen.findViewById(R.id.title)).getText();
	}

	private static Intent favourite(long id) {
		// FavRed is only created. The result is the intent it started, or null when it started
		// none.
		return shadowOf(Robolectric.buildActivity(FavRed.class, new Intent().putExtra("_id", id)).create().get())
				.getNextStartedActivity();
	}

	@Test
	public void drawerListsTheEntriesAndOpensThem() {
		start();
		ListView drawer = activity.findViewById(R.id.drawer);
		// 19 entries; the loop checks that each shows Config's label.
		assertEquals(19, drawer.getCount());
		for (int i = 0; i < 19; i++) {
			assertEquals(Config.configuration().get(i).text,
					((TextView) drawer.getAdapter().getView(i, null, drawer)).getText());
		}
		// Entry 16 is a header.
		assertFalse(drawer.getAdapter().isEnabled(16));
		Fragment first = activity.getFragmentManager().findFragmentById(R.id.container);
		// The startup selection opened entry 0 with its data reading "1".
		assertArrayEquals(new String[]{"1"}, first.getArguments().getStringArray(MainActivity.FRAGMENT_DATA));
		// The startup selection hid the drawer, so home makes it visible.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		// Entry 17, the favourites list in the next test, carries no data. Opening it sets its
		// label as the title and hides the drawer again.
		assertNull(open(17).getArguments().getStringArray(MainActivity.FRAGMENT_DATA));
		assertEquals("33", activity.getTitle());
		assertEquals(View.GONE, drawer.getVisibility());
	}

	/** Starts with the first feed at the URL; waits for it. */
	private ListFragment feed(String url) throws InterruptedException {
		// Entry 0's data reads "1" by default; this property replaces it with the given URL.
		System.setProperty("paranoid.1", url);
		start();
		ListFragment feed = (ListFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		// Polls for up to 500 × 10 ms = 5 s. Each pass idles the main looper so the runOnUiThread
		// post can run, and polling stops once the adapter is set.
		for (int i = 0; i < 500 && feed.getListAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return feed;
	}

	@Test
	public void feedListsItsPostsWhichOpenAndAreSaved() throws Exception {
		// file:/ yields no valid feed, so load returns null and the empty view shows the error
		// text.
		assertEquals("The feed could not be loaded.", ((TextView) feed("file:/").getListView().getEmptyView()).getText());
		// The feed.xml test resource holds two posts.
		ListFragment feed = feed(getClass().getResource("/feed.xml").toString());
		assertEquals(2, feed.getListAdapter().getCount());
		assertEquals("Fractions", feed.getListAdapter().getItem(0).toString());
		feed.getListView().performItemClick(null, 1, 1);
		assertEquals("Decimals", title(shadowOf(activity).getNextStartedActivity()));
		assertEquals("Add to favourites", shadowOf(screen).getOptionsMenu().getItem(0).getTitle());
		// Saves "Decimals". As the first row in this test's fresh database it gets _id 1, which
		// the next line opens.
		shadowOf(screen).clickMenuItem(0);
		assertEquals("Decimals", title(favourite(1)));
	}

	@Test
	public void favouritesOpenTheirOwnScreens() throws Exception {
		PostItem post = new PostItem();
		post.title = "Ratios";
		Video video = new Video();
		video.title = "Angles";
		FavDbAdapter db = new FavDbAdapter(RuntimeEnvironment.getApplication()).open();
		// Categories 1, 3 and 4 lead to the WordPress, web and video screens, and 5 to none, as
		// the assertions below show. The web favourite stores its URL String, which is
		// Serializable.
		long[] ids = {db.addFavorite("Ratios", post, 1), db.addFavorite("Web", "http://localhost/", 3),
				db.addFavorite("Angles", video, 4), db.addFavorite("Other", "", 5)};
		start();
		ListView favourites = ((ListFragment) open(17)).getListView();
		// FavFragment passes the row's _id, so the id is taken from the adapter, not the position.
		favourites.performItemClick(null, 2, favourites.getItemIdAtPosition(2));
		long id = shadowOf(activity).getNextStartedActivity().getLongExtra("_id", 0);
		assertEquals("Angles", title(favourite(id)));
		assertEquals("Ratios", title(favourite(ids[0])));
		Intent page = favourite(ids[1]);
		assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://localhost/", page.getStringExtra(WebviewActivity.URL));
		// An unknown category starts nothing.
		assertNull(favourite(ids[3]));
	}

	@Test
	public void backGoesBackThroughTheWebPages() {
		start();
		WebView webView = (WebView) open(15).getView();
		// Entry 15 loads its default data "31".
		assertEquals("31", shadowOf(webView).getLastLoadedUrl());
		// The shadow fakes page history. The first back steps back and keeps the activity; once
		// history is gone, back finishes it.
		shadowOf(webView).setCanGoBack(true);
		activity.onBackPressed();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		shadowOf(webView).setCanGoBack(false);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsAskForNotificationsAndTheirSwitchStopsRegistration() {
		start();
		// Entry 18 is SettingsFragment; opening it has already requested POST_NOTIFICATIONS.
		SwitchPreference push = (SwitchPreference) ((SettingsFragment) open(18)).findPreference("push");
		assertEquals(android.Manifest.permission.POST_NOTIFICATIONS,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertTrue(push.isChecked());
		push.setChecked(false);
		// With the switch off, a restart starts no registration even though the registration flag
		// is still true.
		assertFalse(start());
	}

	/** Runs RegistrationService; returns the flag it leaves. */
	private boolean register() {
		Robolectric.buildIntentService(RegistrationService.class, new Intent()).handleIntent();
		// With no properties set, ids 36 and 50 read as "36" and "50", the file and key
		// MainActivity checks.
		return RuntimeEnvironment.getApplication().getSharedPreferences("36", 0).getBoolean("50", true);
	}

	@Test
	public void registrationReportsTheTokenAndOnSuccessClearsTheFlag() throws Exception {
		RegistrationServer server = new RegistrationServer();
		// Id and value pairs set as paranoid properties: the local server's URL and query parts, a
		// date pattern, and the response field and value. The app value comes from id 39, first
		// set to "null".
		String[] strings = {"43", "http://127.0.0.1:" + server.server.getAddress().getPort() + "/?app=",
				"44", "&token=", "45", "&time=", "41", "yyyyMMddHHmmss", "48", "status", "49", "success",
				"59", "", "60", "", "39", "null"};
		for (int i = 0; i < strings.length; i += 2) {
			System.setProperty("paranoid." + strings[i], strings[i + 1]);
		}
		// The query ends in "=null", so the server answers error and the flag stays set; start
		// then registers again. Cleared, id 39 reads "39" and the flag is cleared.
		assertTrue(register());
		assertTrue(start());
		System.clearProperty("paranoid.39");
		assertFalse(register());
		server.server.stop(0);
		// The same single instance returns the token the service sent.
		String token = InstanceID.getInstance(null).getToken(null, null, null);
		// Entry 1 is the second, successful query; \d{14} matches the yyyyMMddHHmmss time.
		assertTrue(server.registrations.get(1).matches("app=39&token=" + token + "&time=\\d{14}"));
		assertFalse(start());
	}

}
