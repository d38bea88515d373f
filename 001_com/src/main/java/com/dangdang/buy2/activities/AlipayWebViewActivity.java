/*
 * Hosts the Alipay wap login flow in a WebView and reports the logged-in user id back through
 * setResult. onCreate builds the gateway request, signs it with an MD5 digest and attaches
 * AlipayWebClient. That client reroutes each link into the same view, so when the gateway
 * redirects to the callback host, onPageStarted pulls out user_id, sets RESULT_OK and closes the
 * activity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.Md5Utils;
import com.dangdang.core.utils.ToastManager;

/**
 * 支付宝登录界面
 */
public class AlipayWebViewActivity extends NormalActivity {

    @Override
    public void setTitleOperate(TitleOperateSide titleSide) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay_webview);
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.requestFocus();
        // The signature covers partner, return_url and service in that order, followed directly by
        // the key, and must match the query that is sent.
        webView.loadUrl("https://mapi.alipay.com/gateway.do?partner=YOUR_PARTNER_ID&return_url=http://login.bookstore.example/login_third_alipay/callback_alipay.php&service=wap.user.common.login&sign="
                + Md5Utils.md5("partner=YOUR_PARTNER_ID&return_url=http://login.bookstore.example/login_third_alipay/callback_alipay.php&service=wap.user.common.loginYOUR_MD5_KEY")
                + "&sign_type=MD5");
        webView.setWebViewClient(new AlipayWebClient());
    }

    final class AlipayWebClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url.startsWith("http://login.bookstore.example/")) {
                if (url.indexOf("user_id=") != -1) {
                    int i = url.indexOf("user_id=");
                    // Index i points at "user_id=", so i + 8 skips the key and i + 24 ends 16
                    // characters later.
                    String mUserId = url.substring(i + 8, i + 24);
                    Intent intent = new Intent();
                    intent.putExtra("mUserId", mUserId);
                    setResult(RESULT_OK, intent);
                }
                // finish runs for every callback-host URL, so a redirect lacking user_id leaves
                // the caller with RESULT_CANCELED.
                finish();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastManager.makeToast(getBaseContext(), "Oh no! " + description).show();
        }
    }
}
