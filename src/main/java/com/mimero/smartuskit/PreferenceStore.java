/*
 * Wraps one private Android SharedPreferences file behind a single shared instance. The first
 * getInstance call with a non-null Context creates it, and later calls, including ones passing
 * null, return that same object. Each put writes one key and commits before returning.
 */
package com.mimero.smartuskit;

import android.content.Context;
import android.content.SharedPreferences;

// singleton preference store class
public final class PreferenceStore {
  public Context context;
  public SharedPreferences prefs;
  public static PreferenceStore instance;

  private PreferenceStore(Context context) {
    if (this.context == null) {
      this.context = context;
      this.prefs = this.context.getSharedPreferences("com.mimero.smartuskit.preferences",Context.MODE_PRIVATE);
    }
  }
  
  public static synchronized PreferenceStore getInstance(Context context) {
    // A null context never creates the store, so callers passing null get null until a real
    // Context has been given.
    if (instance == null && context != null) instance = new PreferenceStore(context);
    return instance;
  }
  
  public final int getInt(String key, int defaultValue) {
    return this.prefs.getInt(key,defaultValue);
  }

  public final void putInt(String key, int value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, value);
    // commit writes before returning, and its boolean result is not checked.
    editor.commit();
  }

  public final String getString(String key) {
    // A missing key returns null.
    return this.prefs.getString(key, null);
  }

  public final void putString(String key, String value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.commit();
  }
  
  public final void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

}
