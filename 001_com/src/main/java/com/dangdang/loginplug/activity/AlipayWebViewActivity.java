/*
 * Runs an Alipay web login inside a WebView and returns the resulting user id to the caller
 * through the activity result. onCreate reads the partner id from the launching intent's extras,
 * builds a signed gateway URL, loads it and installs the nested client; without extras the
 * activity finishes at once. The client keeps navigation inside the WebView, toasts load errors,
 * and checks each page start for the callback address. When that address appears, the client takes
 * the user id from it, sets RESULT_OK and finishes. The remaining lifecycle overrides only add
 * instrumentation around their superclass calls.
 */
package com.dangdang.loginplug.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class AlipayWebViewActivity extends NormalActivity {
    /**
     * Redirect slot passed to every PatchProxy check made by the activity's own methods.
     */
    public static ChangeQuickRedirect patchRedirect;

    @NBSInstrumented
    final class AlipayWebViewClient extends NBSWebViewClient {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
            Object aobj[] = new Object[2];
            aobj[0] = webview;
            aobj[1] = s;
            PatchProxyResult patchproxyresult = PatchProxy.proxy(aobj, this, patchRedirect, false, 35900,
                    (Class<?>[]) new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (patchproxyresult.isSupported) {
                return ((Boolean) patchproxyresult.result).booleanValue();
            } else {
                webview.loadUrl(s);
                SensorsDataAutoTrackHelper.loadUrl2(webview, s);
                return true;
            }
        }

        @Override
        public final void onReceivedError(WebView webview, int i, String s, String s1) {
            Object aobj[] = new Object[4];
            aobj[0] = webview;
            aobj[1] = Integer.valueOf(i);
            aobj[2] = s;
            aobj[3] = s1;
            if (PatchProxy.proxy(aobj, this, patchRedirect, false, 35901,
                    (Class<?>[]) new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE)
                    .isSupported)
                return;
            // Only the description is shown, after a fixed prefix; the error code and the failing
            // URL are not used.
            ToastManager.getInstance(getBaseContext()).show((new StringBuilder("Oh no! ")).append(s).toString());
        }

        @Override
        public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
            Object aobj[] = new Object[3];
            aobj[0] = webview;
            aobj[1] = s;
            aobj[2] = bitmap;
            // A supported patch leaves only the superclass call, so the callback detection below
            // does not run.
            if (PatchProxy.proxy(aobj, this, patchRedirect, false, 35902,
                    (Class<?>[]) new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)
                    .isSupported)
                super.onPageStarted(webview, s, bitmap);
            else {
                // the login callback page carries the Alipay user id; hand it back and close
                if (s.startsWith("http://login.shop.example/")) {
                    // A callback URL without the user_id marker still finishes the activity but
                    // sets no result, so the caller gets RESULT_CANCELED.
                    if (s.indexOf("user_id=") != -1) {
                        int i = s.indexOf("user_id=");
                        // The offset 8 skips the marker text itself and the slice keeps the next
                        // sixteen characters: if the marker starts at index 40, this takes
                        // substring(48, 64).
                        String s1 = s.substring(i + 8, i + 24);
                        Intent intent = new Intent();
                        // The caller reads the id under the extra key mUserId.
                        intent.putExtra("mUserId", s1);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
                super.onPageStarted(webview, s, bitmap);
            }
        }

    }


    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch replaces onCreate, super.onCreate is not reached here, and only the
        // end-of-create instrumentation runs.
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 35899, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        } else {
            super.onCreate(bundle);
            Bundle extras = getIntent().getExtras();
            // Without extras there is no partner id to put in the request, so the screen closes
            // right away.
            if (extras != null) {
                WebView webView = new WebView(mContext);
                setContentView(webView);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                StringUtils.configureWebView(webView);
                android.webkit.WebSettings websettings = webView.getSettings();
                websettings.setJavaScriptEnabled(true);
                // Partner id from the launching intent; it appears both in the query and in the
                // string that is hashed.
                String s = extras.getString("alipayPid");
                websettings.setSavePassword(false);
                websettings.setAllowFileAccessFromFileURLs(false);
                websettings.setAllowUniversalAccessFromFileURLs(false);
                webView.requestFocus();
                String s1 = "https://mapi.alipay.com/gateway.do?partner=";
                // The sign is the MD5 of partner, return_url and service joined as a query string,
                // with the signing key appended directly after the service value; the URL repeats
                // those same parameters before the sign.
                String s2 = (new StringBuilder()).append(s1).append(s).append("&return_url=http://login.shop.example/login_third_alipay/callback_alipay.php&service=wap.user.common.login&sign=").append(Md5Utils.md5((new StringBuilder("partner=")).append(s).append("&return_url=http://login.shop.example/login_third_alipay/callback_alipay.php&service=wap.user.common.loginYOUR_ALIPAY_MD5_KEY").toString())).toString();
                // sign_type is appended after hashing, so it is not part of the signed string.
                String s3 = (new StringBuilder()).append(s2).append("&sign_type=MD5").toString();
                webView.loadUrl(s3);
                SensorsDataAutoTrackHelper.loadUrl2(webView, s3);
                com.dangdang.loginplug.activity.AlipayWebViewActivity.AlipayWebViewClient alipaywebviewclient = new com.dangdang.loginplug.activity.AlipayWebViewActivity.AlipayWebViewClient();
                NBSWebLoadInstrument.setWebViewClient(webView, alipaywebviewclient);
            } else {
                finish();
            }
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyevent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }

    /**
     * Empty override, so title-side operations have no effect on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleoperateside) {
    }

}
