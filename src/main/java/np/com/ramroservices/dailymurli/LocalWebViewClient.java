package np.com.ramroservices.dailymurli;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LocalWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return !url.startsWith("file://");
    }
}
