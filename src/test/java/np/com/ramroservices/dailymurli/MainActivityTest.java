/*
 * Robolectric tests that drive MainActivity through its WebView and the object registered as the
 * "api" JavaScript interface. The tests check which asset page opens from the stored settings, how
 * back presses and night mode reach the page, toasts and logging, which URLs stay in the WebView,
 * and that the assets define the functions the activity calls. Each test starts from a freshly
 * built activity. Calling start() again rebuilds it so that the settings saved through api are
 * read anew.
 */
package np.com.ramroservices.dailymurli;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private WebView webView;
    private WebAppInterface api;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        webView = (WebView) controller.get().findViewById(R.id.webView);
        // The tests call this interface object directly, in place of page JavaScript.
        api = (WebAppInterface) shadowOf(webView).getJavascriptInterface("api");
    }

    private String loaded() {
        // Returns the last URL handed to the WebView, including javascript: calls, so it shows
        // both page loads and callbacks into the page.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void settingsPageShowsUntilAllThreeAreSet() {
        assertEquals("file:///android_asset/config.html", loaded());
        api.setConfig("language", "ne");
        api.setConfig("textsize", "large");
        api.setConfig("theme", "dark");
        assertEquals("dark", api.getConfig("theme", ""));
        // The rebuilt activity picks its page on creation; with all three keys set it opens
        // murli.html.
        start();
        assertEquals("file:///android_asset/murli.html", loaded());
        api.removeConfig("textsize");
        // getConfig returns its second argument when the key is absent.
        assertEquals("unset", api.getConfig("textsize", "unset"));
        // Removing any one of the three keys sends the rebuilt activity back to config.html.
        start();
        assertEquals("file:///android_asset/config.html", loaded());
    }

    @Test
    public void backGoesToThePageAndOnlyExitAppFinishes() {
        controller.get().onBackPressed();
        assertEquals("javascript:backPressed()", loaded());
        assertFalse(controller.get().isFinishing());
        api.exitApp();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void nightModeSwitchTellsThePageWithoutRecreating() {
        MainActivity activity = controller.get();
        assertFalse(api.isNightMode());
        // Copying the current configuration leaves only uiMode different.
        Configuration night = new Configuration(activity.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        controller.configurationChange(night);
        // The same instance shows that the activity handled the change itself instead of being
        // recreated.
        assertSame(activity, controller.get());
        assertEquals("javascript:themeModeChangedNight(true)", loaded());
        assertTrue(api.isNightMode());
    }

    @Test
    public void toastAndConReachTheUserAndTheLog() {
        api.toast("Please choose: theme");
        assertEquals("Please choose: theme", ShadowToast.getTextOfLatestToast());
        api.con("murli", "page loaded");
        assertEquals("page loaded", ShadowLog.getLogsForTag("murli").get(0).msg);
    }

    @Test
    public void onlyLocalPagesStayInTheWebView() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/murli.html"));
        // Returning true keeps the WebView from loading the address itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
    }

    @Test
    public void pagesDefineWhatTheActivityCalls() throws Exception {
        assertTrue(read("page.js").contains("function themeModeChangedNight("));
        for (String page : new String[] {"config.html", "murli.html"}) {
            // The page name is the failure message, so a failure shows which asset lacks a
            // definition.
            assertTrue(page, read(page).contains("function backPressed(") && read(page).contains("src=\"page.js\""));
        }
    }

    private String read(String asset) throws Exception {
        // The "\A" delimiter matches only at the start of the input, so next() returns the whole
        // asset; an empty asset makes next() throw.
        return new Scanner(controller.get().getAssets().open(asset), "UTF-8").useDelimiter("\\A").next();
    }
}
