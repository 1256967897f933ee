package np.com.ramroservices.dailymurli;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LocalWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override;
        if(url.startsWith("file://")) {
            override = false;
        }
        else {
            override = true;
        }
        return  override;
    }
}
