/*
 * Hosts a payment-result web page whose URL arrives in the pay_center_url_flag extra, such as the
 * one H5LaunchRunnable builds. onCreate locks down the WebView settings, installs the URL-loading
 * and chrome clients, and loads that URL. Back handling depends on the URL kept in payCenterUrl: a
 * payok URL opens another app page and closes this one, while any other URL shows a confirm dialog
 * whose two buttons are handled by separate listener classes.
 */
package com.dangdang.buy2.paycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.smtt.sdk.WebView;

@NBSInstrumented
public class DDPayResultH5Activity extends BaseWebActivity {

    /**
     * Kept after onCreate so onBackPressed can test which result page is shown.
     */
    private String payCenterUrl = "";

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17255, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_h5);
        // listener and webView are not declared in this class, so they are inherited fields that
        // this method assigns.
        listener = new H5BackClickListener(this);
        setBackImage(R.drawable.product_cancel);
        DebugLog.info("DDPayResultH5Activity", "onCreate");
        setTitleInfo(getString(R.string.pay_center_title));
        webView = (WebView) findViewById(R.id.web_content);
        // Turns off saved form passwords and stops pages loaded from file URLs from reading other
        // files or other origins.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Removes JavaScript interfaces that older system WebViews register by default, so page
        // scripts cannot call into them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle; a missing key leaves payCenterUrl null, which onBackPressed treats as empty.
        payCenterUrl = getIntent().getExtras().getString("pay_center_url_flag");
        initWebView();
        // The clients are set after initWebView, so if it installs clients of its own, these two
        // replace them.
        webView.setWebViewClient(new H5UrlLoadingClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.loadUrl(payCenterUrl);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: a URL containing "/payok.php?", as H5LaunchRunnable builds on success, skips
        // the dialog, opens a fixed page by id and finishes; a fail URL or a null one reaches the
        // dialog instead.
        if (!TextUtils.isEmpty(payCenterUrl) &&
                payCenterUrl.contains("/payok.php?")) {
            PageNavigator.openPageById(mContext, 3);
            finish();
            return;
        }
        // Only the dialog is shown here; leaving or staying is decided by the positive and
        // negative button listeners.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
        builder.setTitleResource(R.string.back_order_tips_content);
        builder.setPositiveButton(R.string.cancel_ok, new H5DialogClickListener(this));
        builder.setNegativeButton(R.string.letme_think, new H5DialogNoOpListener(this));
        builder.showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {

    }

    @Override
    public final <T extends View> T findTitleRightView() {
        return findViewById(R.id.normal_title_right_h5_icon);
    }

    @Override
    public final BaseJsonRequest getRefreshRequest() {
        return new UserInfoRequest(this);
    }
}
