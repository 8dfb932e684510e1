/*
 * Keeps favourites in the SQLite file favorites.db. open must run before any other method, since
 * it sets db. Items are stored as Java-serialized bytes and read back with readSerializedObject.
 */
package com.evmeza.class6maths.fav;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The favourites: title, obj (the item, serialized) and cat (1 WordPress, 2 feed, 3 web, 4 video).
 */
public class FavDbAdapter {

	private final Context context;
	private SQLiteDatabase db;

	public FavDbAdapter(Context context) {
		this.context = context;
	}

	public FavDbAdapter open() {
		// Creates the file on first use; IF NOT EXISTS makes every later open reuse the table.
		db = context.openOrCreateDatabase("favorites.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY, title TEXT, obj BLOB, cat INTEGER)");
		return this;
	}

	public void close() {
		db.close();
	}

	public long addFavorite(String title, Serializable object, int cat) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		} catch (IOException e) {
			// An object graph with a non-serializable member throws NotSerializableException, an
			// IOException, which surfaces here.
			throw new IllegalArgumentException(e);
		}
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("obj", bytes.toByteArray());
		values.put("cat", cat);
		// Returns the new row's _id, or -1 if the insert fails.
		return db.insert("favorites", null, values);
	}

	public Cursor getAllFavorites() {
		// _id must be selected because the cursor adapters that list favourites require that
		// column.
		return db.query("favorites", new String[]{"_id", "title"}, null, null, null, null, null);
	}

	public Cursor getFavorite(long rowId) {
		Cursor cursor = db.query("favorites", null, "_id = ?", new String[]{"" + rowId}, null, null, null);
		// For an unknown id the cursor is empty and moveToFirst returns false, so callers must
		// check before reading.
		cursor.moveToFirst();
		return cursor;
	}

	public static Serializable readSerializedObject(byte[] data) {
		try {
			return (Serializable) new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
		} catch (IOException | ClassNotFoundException e) {
			// Corrupt bytes, or a class no longer present, give null instead of an exception.
			return null;
		}
	}

}
