/*
 * Lists favourite titles from FavDbAdapter and starts FavRed with the clicked row's _id.
 */
package com.evmeza.class6maths.fav.ui;

import android.app.ListFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.evmeza.class6maths.fav.FavDbAdapter;
import com.evmeza.class6maths.fav.FavRed;

/** The favourites' titles; each opens through FavRed. */
public class FavFragment extends ListFragment {

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilt on every resume, so favourites added on other screens appear when the user
		// returns.
		setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1,
				new FavDbAdapter(getActivity()).open().getAllFavorites(), new String[]{"title"},
				new int[]{android.R.id.text1}, 0));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The cursor adapter passes the row's _id as id, so FavRed gets the database key, not the
		// list position.
		startActivity(new Intent(getActivity(), FavRed.class).putExtra("_id", id));
	}

}
