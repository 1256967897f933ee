/*
 * Object that page JavaScript reaches as "api", letting scripts log, show toasts, close the
 * activity, query night mode, and read or write preferences through ConfigStore.
 */
package np.com.ramroservices.dailymurli;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {
    private Context context;
    private ConfigStore store;

    WebAppInterface(Context c) {
        context = c;
        store = new ConfigStore(c);
    }
    @JavascriptInterface
    public void con(String tag, String message) {
        Log.d(tag, message);
    }
    /**
     * The cast requires the constructor's context to be an Activity; MainActivity passes itself.
     */
    @JavascriptInterface
    public void exitApp() {
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public String getConfig(String key, String defVal) { return store.getString(key, defVal); }

    @JavascriptInterface
    public boolean isNightMode() {
        // Same test as MainActivity's configuration handler, but reads current resources so a page
        // can ask on load.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return (nightModeFlags & Configuration.UI_MODE_NIGHT_YES) > 0;
    }

    @JavascriptInterface
    public void removeConfig(String key) { store.remove(key); }

    @JavascriptInterface
    public void setConfig(String key, String val) {
        store.putString(key, val);
    }
    @JavascriptInterface
    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
