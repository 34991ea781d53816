/*
 * Keeps a random UUID under one preferences key: it is generated on first construction and read
 * back unchanged by every later construction on the same install.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this install's id: made once, then kept in the app's preferences.
 */
public class DeviceUuidFactory {

	static final String PREFS_FILE = "device_id";
	static final String PREFS_DEVICE_ID = "device_id";

	private final UUID uuid;

	public DeviceUuidFactory(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
		String id = prefs.getString(PREFS_DEVICE_ID, null);
		// Null means nothing is saved yet.
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before the constructor returns.
			prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
		}
		// A stored string that is not in UUID form makes fromString throw here.
		uuid = UUID.fromString(id);
	}

	public UUID getDeviceUuid() {
		return uuid;
	}
}
