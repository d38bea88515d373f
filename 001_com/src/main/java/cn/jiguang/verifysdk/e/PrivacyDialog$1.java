/*
 * Web view client for the privacy dialog: every link navigation is loaded into the dialog's own
 * WebView and reported to the analytics helper, so clause pages stay inside the dialog.
 */
package cn.jiguang.verifysdk.e;

import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

    @NBSInstrumented
    public class PrivacyDialog$1 extends NBSWebViewClient {
        final PrivacyDialog dialog;

        PrivacyDialog$1(PrivacyDialog privacyDialog) {
            this.dialog = privacyDialog;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebView dialogWebView = this.dialog.webView;
            dialogWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(dialogWebView, url);
            // Returning true tells the WebView the URL was handled here, since it was already
            // loaded into the dialog's WebView above.
            return true;
        }
    }
