/*
 * Shows the preferences in R.xml.settings, including the "push" switch. As a PermissionsFragment
 * it makes MainActivity request notification permission whenever it opens.
 */
package com.evmeza.class6maths;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/** The setting "push": push notifications on or off. */
public class SettingsFragment extends PreferenceFragment implements PermissionsFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

	@Override
	public String[] requiredPermissions() {
		return new String[]{android.Manifest.permission.POST_NOTIFICATIONS};
	}

}
