/*
 * Reads and writes int values in the app's default SharedPreferences, using the int key's decimal
 * text as the key name (key 12 is stored as "12"). Errors are printed and ignored. getPref returns
 * 0 when the key is absent or reading fails.
 */
package com.tb.mahabharat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CustomPref {
	public static int getPref(Context context, int pref) {
		int value = 0;
		try {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context.getApplicationContext());
			value = sp.getInt(String.valueOf(pref), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static void setPref(Context context, int key, int value) {
		try {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context.getApplicationContext());
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(String.valueOf(key), value);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
