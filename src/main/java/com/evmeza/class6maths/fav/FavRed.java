/*
 * Opens a saved favourite and hands it to a viewer. onCreate takes the row id from saved state or
 * the launching intent, getData loads the title, serialized object and category through
 * FavDbAdapter, and openActivity starts a detail or web view activity chosen by the category
 * number. The database helper is opened in onCreate and closed in onDestroy.
 */
package com.evmeza.class6maths.fav;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.evmeza.class6maths.providers.rss.ui.RssDetailActivity;
import com.evmeza.class6maths.providers.web.WebviewActivity;
import com.evmeza.class6maths.providers.wordpress.ui.WordpressDetailActivity;
import com.evmeza.class6maths.providers.yt.ui.VideoDetailActivity;

import java.io.Serializable;

public class FavRed extends Activity {
	
	private FavDbAdapter mDbHelper;
	int provider;
	String title;	
	Serializable object;
	private Long mRowId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		mDbHelper = new FavDbAdapter(this);
        mDbHelper.open(); 
		
        mRowId = (savedInstanceState == null) ? null :
            (Long) savedInstanceState.getSerializable("_id");
    if (mRowId == null) {
        Bundle extras = getIntent().getExtras();            
        // Bundle.getLong returns 0 for a missing key, so extras without _id give row id 0, not
        // null.
        mRowId = extras != null ? extras.getLong("_id") 
                                : null;
    }
    
	getData();
	openActivity();		
	}
	
	private void getData() {
        if (mRowId != null) {
            Cursor favorite = mDbHelper.getFavorite(mRowId);
            startManagingCursor(favorite);            
            title = (favorite.getString(
            favorite.getColumnIndexOrThrow("title"))); 
            object =  FavDbAdapter.readSerializedObject(favorite.getBlob(
            favorite.getColumnIndexOrThrow("obj")));
            provider = (favorite.getInt(
            favorite.getColumnIndexOrThrow("cat")));          
        }
    }
	
	private void openActivity() {
		// Category 4 opens video details, 2 RSS details, 3 the web view and 1
		// WordpressDetailActivity; with no row loaded, provider stays 0 and nothing is started.
		if(4==provider){
				Intent intent = new Intent(this, VideoDetailActivity.class);
				intent.putExtra("videoitem", object);
				startActivity(intent);	
		} else if (2==provider){			
			Intent intent = new Intent(this, RssDetailActivity.class);
			intent.putExtra("postitem", object);
			startActivity(intent);		
		} else if (3==provider)
		{
			 Intent intent = new Intent(this, WebviewActivity.class);
	   	     intent.putExtra(WebviewActivity.URL, object);
	   	     startActivity(intent);
		} else if(1==provider) {
			 Intent intent = new Intent(this, WordpressDetailActivity.class);
			 intent.putExtra("postitem", object);
		     startActivity(intent);			 
		}		
	}	
	
	
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is put under _id here, so the saved-state lookup in onCreate never finds a row
        // id written by this class.
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }
       	
  }
