package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/** Stand-in for Google's push service, not served here: a random token, made once per install. */
public class InstanceID {

	private static final InstanceID INSTANCE = new InstanceID();
	private final String token = UUID.randomUUID().toString();

	public static InstanceID getInstance(Context context) {
		return INSTANCE;
	}

	public String getToken(String authorizedEntity, String scope, Bundle options) throws java.io.IOException {
		// Returns one random UUID, ignoring the context and arguments, unlike the library, which
		// obtains a token from Google's servers.
		return token;
	}

}
