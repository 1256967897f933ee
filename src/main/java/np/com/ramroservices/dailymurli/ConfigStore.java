/*
 * Wraps the app's private "dailymurli" SharedPreferences as a string key-value store, with one
 * editor shared by every write and removal.
 */
package np.com.ramroservices.dailymurli;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    ConfigStore(Context context) {
        prefs = context.getSharedPreferences("dailymurli", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
    String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
    void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    void putString(String key, String val) {
        editor.putString(key, val);
        // commit() writes synchronously, so the value is stored before returning.
        editor.commit();
    }
}
