package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Google's push service, not served here: a subscription is only logged. */
public class GcmPubSub {

	public static GcmPubSub getInstance(Context context) {
		return new GcmPubSub();
	}

	/**
	 * Only logs; the library's subscribe registers the token for the topic with Google's servers.
	 */
	public void subscribe(String token, String topic, Bundle extras) throws java.io.IOException {
		Log.i("GcmPubSub", "subscribed to " + topic);
	}

}
