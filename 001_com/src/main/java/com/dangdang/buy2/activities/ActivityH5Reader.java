/*
 * Displays reader content in the com.tencent.smtt WebView and offers a way into a separate reader
 * app. onCreate reads the intent extras and shows an optional image button when image_url is set.
 * It then configures caching and storage and loads the H5_READER_CONTENT extra either as a URL or
 * as raw HTML, depending on H5_READER_FLAG. showReaderDialog offers to open or download the app,
 * depending on whether the package com.dangdang.reader is installed. downloadReader and openReader
 * perform those two actions, and openReader uses the pid read in onCreate. Back presses go through
 * the page history first.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.service.DownloadDDReaderService;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * H5页面链接Activity
 */
@NBSInstrumented
public class ActivityH5Reader extends NormalActivity {
    private WebView webView;
    String pid;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,3100,new Class[]{Bundle.class},Void.TYPE).isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_h5);
        String url;
        Intent intent = getIntent();
        // The same extra holds either a URL or an HTML string; H5_READER_FLAG below says which.
        url = intent.getStringExtra("H5_READER_CONTENT");
        String H5_READER_TITLE = intent.getStringExtra("H5_NAME");
        String imageUrl = getIntent().getStringExtra("image_url");
        pid = getIntent().getStringExtra("pid");

        // The image button appears only for a non-empty image_url; otherwise it keeps the layout's
        // visibility and gets no click listener.
        if(!TextUtils.isEmpty(imageUrl)){
            ImageView ivReader = findViewById(R.id.iv_download_reader);
            ivReader.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(mContext,imageUrl,ivReader);

            ivReader.setOnClickListener(new H5ReaderClickListener(this));
        }

        boolean isUrl = intent.getBooleanExtra("H5_READER_FLAG", false);
        setTitleInfo(H5_READER_TITLE);
        webView = (WebView) findViewById(R.id.web);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes (8 MB) and stored in the
        // application's cache directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // General file access stays on, but pages loaded from file URLs may not read other files
        // or other origins, and passwords are not saved.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // 移除JS接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new H5ReaderWebViewClient(this));

        // With the flag set the content is fetched as a URL; otherwise it is rendered directly as
        // HTML text in UTF-8. Each load is passed to the analytics helper with the same arguments.
        if (isUrl) {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        } else {
            webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, "", url, "text/html", "UTF-8", "");
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setTitleOperate(TitleOperateSide left) {

    }

    /**
     * Logs the click with the product id, then picks a dialog. If com.dangdang.reader is
     * installed, it asks whether to open it. Otherwise it shows download tips, titled with
     * DownloadDDReaderService.downloadTipsTitle when that is non-empty and with the
     * dialog_download_reader_title resource when it is empty.
     */
    public final void showReaderDialog(){
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3101,new Class[0],Void.TYPE).isSupported){
            return;
        }
        AppLogger.logEvent(this,1010,4143,"","pid="+pid,0,"floor=试读页");
        if(StringUtils.isAppInstalled(mContext,"com.dangdang.reader")){
            new CommonDialog.CommonDialogBuilder(mContext)
                    .setMessage("要去青柠书房app体验优质阅读吗？")
                    .setNegativeButton("取消",new H5ReaderDismissListener(this))
                    .setPositiveButton("去看看",new H5ReaderConfirmListener(this))
                    .show();
        }else{
            String downloadReaderTitle = TextUtils.isEmpty(DownloadDDReaderService.downloadTipsTitle) ? getResources().getString(R.string.dialog_download_reader_title):DownloadDDReaderService.downloadTipsTitle;
            new CommonDialog.CommonDialogBuilder(mContext)
                    .setTitle(downloadReaderTitle)
                    .setMessage(DownloadDDReaderService.downloadTips)
                    .setNegativeButton("取消",new H5ReaderCancelListener(this))
                    .setPositiveButton("确定",new H5ReaderRetryListener(this))
                    .show();
        }
    }

    void downloadReader() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any Throwable from starting the download, including a failed cast of mContext to
        // NormalActivity, ends in a toast pointing the user to an app store instead of
        // propagating.
        try {
            DownloadDDReaderService.startDownload((NormalActivity) mContext,
                    "https://downloads.example/apk/reader_35021.apk", "");
        } catch (Throwable e) {
            ToastManager.from(mContext).show("请前往应用商店下载青柠书房");
        }
    }

    void openReader() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(mContext, 1010, 6200, "", "pid=" + pid, 0, "");
        if (!TextUtils.isEmpty(pid)) {
            Intent intent = new Intent("com.dangdang.reader.action.ebook.JUMP");
            intent.putExtra("INTENT_KEY_NOTIFY_TYPE", "com.dangdang.reader.intent.type.shopping.jump");
            intent.putExtra("ProductId", pid);
            intent.putExtra("EBookType", 1);
            startActivity(intent);
            return;
        }
        UrlDispatcher.getInstance().build(mContext, "ddreader://").navigate();
    }

    @Override
    public void onBackPressed() {
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3104,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Back steps through the WebView's history first; the activity's own back handling runs
        // only on the first page or when webView is null.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Only reports the key to the instrumentation; handling stays with the superclass.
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
        // Like the other bare lifecycle overrides, this only reports the state change to the
        // NetworkBench agent around the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
