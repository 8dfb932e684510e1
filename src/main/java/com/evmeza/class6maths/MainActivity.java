/*
 * Builds the side drawer from Config.configuration() and opens entries in the container beside it.
 * A click goes through onNavigationDrawerItemSelected, which creates the entry's fragment class
 * with the entry's data as arguments. It asks for permissions first when the fragment needs them,
 * then swaps the fragment in, sets the title and hides the drawer. The home button toggles the
 * drawer. Back is offered to the shown fragment before the default handling. Creation may also
 * start RegistrationService.
 */
package com.evmeza.class6maths;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeza.class6maths.drawer.NavDrawerCallback;
import com.evmeza.class6maths.drawer.NavItem;

import io.michaelrocks.paranoid.Deobfuscator;

import java.util.List;

/**
 * The launcher: the drawer of Config's entries beside the content area that shows the selected one.
 */
public class MainActivity extends Activity implements NavDrawerCallback {

	/**
	 * Argument key for an entry's data array; RssFragment and WebviewFragment read its element 0.
	 */
	public static final String FRAGMENT_DATA = "transaction_data";

	private ListView drawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		List<NavItem> items = Config.configuration();
		drawer = findViewById(R.id.drawer);
		drawer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items) {
			@Override
			public boolean isEnabled(int position) {
				// SECTION entries are headers, so they are disabled and their clicks never reach
				// the listener, which would otherwise instantiate their null fragment class.
				return getItem(position).type != NavItem.SECTION;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// simple_list_item_1's root is a TextView. The label is set from the item's text
				// because NavItem does not override toString.
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setText(getItem(position).text);
				// An icon of 0 means no drawable, so entries without an icon show text only.
				view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).icon, 0, 0, 0);
				return view;
			}
		});
		drawer.setOnItemClickListener((parent, view, position, id) ->
				onNavigationDrawerItemSelected(position, items.get(position)));
		// Only on first creation: after recreation the fragment manager restores the shown
		// fragment, and selecting again would replace it. An empty configuration throws here.
		if (savedInstanceState == null) {
			onNavigationDrawerItemSelected(0, items.get(0));
		}
		// Registration needs both the boolean read from the private preferences file and the
		// user's "push" setting to be true. Both default to true, so a fresh install registers.
		// The tests show RegistrationService clearing the first flag after success, and
		// SettingsFragment's switch clearing the second.
		if (getSharedPreferences(Deobfuscator.getString(36), MODE_PRIVATE).getBoolean(Deobfuscator.getString(50), true)
				&& PreferenceManager.getDefaultSharedPreferences(this).getBoolean("push", true)) {
			startService(new Intent(this, RegistrationService.class));
		}
	}

	@Override
	public void onNavigationDrawerItemSelected(int position, NavItem navItem) {
		Bundle arguments = new Bundle();
		arguments.putStringArray(FRAGMENT_DATA, navItem.data);
		// The entry's class must be a Fragment with a public no-argument constructor, or
		// instantiation throws.
		Fragment fragment = Fragment.instantiate(this, navItem.fragment.getName(), arguments);
		if (fragment instanceof PermissionsFragment) {
			// The request uses code 0 and the fragment is shown whatever the user answers.
			requestPermissions(((PermissionsFragment) fragment).requiredPermissions(), 0);
		}
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		setTitle(navItem.text);
		drawer.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(item);
		}
		// isShown is false when the drawer or any ancestor is hidden, so the button flips between
		// the two states.
		drawer.setVisibility(drawer.isShown() ? View.GONE : View.VISIBLE);
		return true;
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
		// A fragment that is not a BackPressFragment, or that returns false, falls through to the
		// default back, which finishes the activity.
		if (!(fragment instanceof BackPressFragment) || !((BackPressFragment) fragment).handleBackPress()) {
			super.onBackPressed();
		}
	}

}
