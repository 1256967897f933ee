/*
 * Hosts one WebView that runs bundled HTML pages and passes system events to their scripts.
 * onCreate enables JavaScript, exposes WebAppInterface as "api", and opens config.html until
 * language, text size and theme are all stored, otherwise murli.html. Back presses and night-mode
 * changes call the page functions backPressed() and themeModeChangedNight().
 */
package np.com.ramroservices.dailymurli;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MainActivity extends AppCompatActivity  {

    private WebView webView;
    ConfigStore config;
    @Override
    public void onBackPressed(){
        // Back navigation is handled by the page script
        if(webView != null) {
            // The activity is not finished here; the page script decides, and may call
            // api.exitApp().
            webView.loadUrl("javascript:backPressed()");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int nightModeFlags =
                newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Example: a uiMode with the UI_MODE_NIGHT_YES bit gives true, NIGHT_NO gives false, and
        // the boolean is pasted into the script as a literal.
        boolean isNightMode = (nightModeFlags & Configuration.UI_MODE_NIGHT_YES) > 0;
        if(webView != null) {
            webView.loadUrl("javascript:themeModeChangedNight("+isNightMode+")");
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        config = new ConfigStore(getApplicationContext());
        this.webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "api");
        webView.setWebViewClient(new LocalWebViewClient());
        webView.setBackgroundColor(Color.TRANSPARENT);
        String language = config.getString("language","");
        String textSize = config.getString("textsize","");
        String theme = config.getString("theme","");
        // Empty is the default used above, so it marks a setting as never saved.
        if(language.isEmpty() || textSize.isEmpty() || theme.isEmpty()) {
            webView.loadUrl("file:///android_asset/config.html");
        }
        else {
            webView.loadUrl("file:///android_asset/murli.html");
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }
}
