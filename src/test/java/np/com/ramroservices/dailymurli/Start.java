/*
 * Launches MainActivity under Robolectric, with no device needed, and prints the URL its WebView
 * loaded last: config.html or murli.html, depending on the stored settings.
 */
package np.com.ramroservices.dailymurli;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on Robolectric, its host: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("MainActivity loaded "
                + shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
