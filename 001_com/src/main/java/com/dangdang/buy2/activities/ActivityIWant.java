/*
 * Loads a web page from the app's mobile host in a WebView and turns the page's custom links into
 * native actions. IWantWebViewClient intercepts every non-blank navigation: login and search links
 * go to app routers, sns_publish opens a PublishView overlay, http links load in place, and share
 * links fill the share fields through handleShareMeta. Picking an option in the overlay calls
 * onTypeSelected, which starts text or album publishing, or the camera with request code 4.
 * onActivityResult then straightens and saves the photo and opens publishing. The topic id, photo
 * name and photo Uri are shared across these steps and kept through onSaveInstanceState.
 */
package com.dangdang.buy2.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.PublishView;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.config.PathConfig;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ActivityIWant extends NormalActivity implements PublishView.PublishTypeListener {

    private WebView webView;
    /**
     * Reset and refilled by handleShareMeta each time a share link arrives; link, icon and channel
     * are trimmed, the title is not.
     */
    String linkUrl;
    String iconUrl;
    String shareTitle;
    private String channel;// 渠道
    private RelativeLayout rootLayout; // 弹出层
    public DDApplication app;

    SharePopupWindow popupWindow;

    ProgressBar loadingBar;

    /**
     * Set to a generated file name when the camera starts, then replaced by the path that
     * saveBitmap returns.
     */
    private String photoName = "";

    // callback(1)publish-text (2)choose_exist_photo (3)take_photo
    private PublishView publishView; // 发布界面

    /**
     * Registered in onCreate and unregistered in onDestroy; it reloads the page on the
     * iwant_reload_action broadcast.
     */
    private ReloadReceiver reloadReceiver;
    /**
     * Taken from the last sns_publish link and passed to every publish screen started here.
     */
    private String topicId = ""; // 主题ID
    /**
     * Camera output target, read back in onActivityResult to decode the photo and its EXIF
     * rotation.
     */
    private Uri photoUri; // 图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Restores the camera state and topic written by onSaveInstanceState, so a result that
        // arrives after the activity is recreated still finds its file.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo_uri");
            photoName = savedInstanceState.getString("photo_name", "");
            topicId = savedInstanceState.getString("topic_id", "");
        }
        setContentView(R.layout.activity_iwant);
        setPageId(1601);

        rootLayout = (RelativeLayout) findViewById(R.id.whole_layout);
        webView = (WebView) findViewById(R.id.iwant_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginsEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        webView.requestFocusFromTouch();

        // Every load goes to the network, so a reload always fetches a fresh page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(true);
        webView.setWebChromeClient(new IWantWebChromeClient(this));
        webView.setWebViewClient(new IWantWebViewClient());

        app = (DDApplication) getApplicationContext();

        loadingBar = (ProgressBar) findViewById(R.id.loading);
                ApiRequest apiRequest = new ApiRequest(this);
                // The page address is the mobile host plus /iwant.php, with the common request
                // parameters from ApiRequest as the query string.
                String u = "http://" + app.getH5MobileHost() + "/iwant.php";
                String fullUrl = u + "?" + apiRequest.fetchBaseUrl();
                AppLogger.info("DangDang", "iwant url-->" + fullUrl);
                webView.loadUrl(fullUrl);

        // 注册广播接收器-页面重新加载广播
        IntentFilter intentFilter = new IntentFilter("iwant_reload_action");
        reloadReceiver = new ReloadReceiver();
        registerReceiver(reloadReceiver, intentFilter);
    }

    /*
     * @在'我想要'页面拦截共享请求
     */
    public final class IWantWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (ImageUtils.isBlank(url)) {
                return false;
            } else {
                return handleUrl(view, url);
            }
        }

        /**
         * Returns true for every non-blank url, so the WebView never follows a link on its own.
         * http links are loaded back into it explicitly, and links matching no branch are dropped.
         */
        private boolean handleUrl(WebView view, String url) {
            if (!ImageUtils.isBlank(url)) {
                AppLogger.info("DangDang", "url-->" + url);
                // Links are checked in order: login, sns_publish, search, http, then back and
                // share. For sns_publish, topicId becomes the text after the last '=', so
                // sns_publish?topic_id=65 gives 65; a link with no '=' gets lastIndexOf -1 and
                // keeps the whole url.
                if (url.startsWith("login://")) {
                    UrlDispatcher.getInstance().resolveAction(mContext, "login://").launch();
                } else if (url.contains("sns_publish")) {
                    // sns_publish?topic_id=65
                    topicId = url.substring(url.lastIndexOf("=") + 1, url.length());
                    // The overlay is built only once and fills the root layout; later publish
                    // links reuse it and only show and expand it.
                    if (publishView == null) {
                        publishView = new PublishView(ActivityIWant.this);
                        publishView.show();
                        publishView.setTypeListener(ActivityIWant.this);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        rootLayout.addView(publishView, params);
                    }
                    publishView.setVisibility(View.VISIBLE);
                    publishView.expand();
                } else if (url.startsWith("search://")) {
                    try {
                    	AppLogger.logEventFull(ActivityIWant.this, 1601, 4002, url, "", 0,"");
                        // The event is logged with the still-encoded url. Any failure in decoding
                        // or routing is swallowed, and the link is then ignored.
                        url = URLDecoder.decode(url);
                        UrlRouter.openUrl(ActivityIWant.this, url);
                    } catch (Exception e) {
                    }
                } else if (url.startsWith("http")) {
                    // This one link opens in an outside app through ACTION_VIEW instead of loading
                    // in the page.
                    if (url.contains("block_BDdownloadAndroidreader")) {
                        Uri localUri = Uri.parse(url);
                        Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
                        startActivity(localIntent);
                    } else {
                        view.loadUrl(url);
                    }

                } else {

                    // Both checks run independently: a back link finishes the activity, and a
                    // share link starts loading the share data.
                    if (url.startsWith("back")) { // 若外链为back，则直接执行返回
                        finish();
                    }

                    if (url.startsWith("share://icon=")) {
                        handleShareMeta(url);
                    }

                }
            }
            return true;

        }

        @Override
        public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler,
                SslError paramSslError) {
            // Any certificate error cancels the load instead of proceeding.
            paramSslErrorHandler.cancel();
        }

        // 重写onPageStarted方法
        @Override
        public final void onPageStarted(WebView webview, String paramString, Bitmap paramBitmap) {
            super.onPageStarted(webview, paramString, paramBitmap);
        }

        @Override
        public final void onPageFinished(WebView view, String paramString) {
            super.onPageFinished(view, paramString);
            try {
                // After each page load, asks the page's local_obj script object to read the
                // ddapp_share meta content and the anchor href. Errors inside the script stay in
                // the page and do not reach the catch.
                webView.loadUrl("javascript:window.local_obj.read_ddapp_share_meta(document.querySelector('meta[name=\"ddapp_share\"]').getAttribute('content'));");
                webView.loadUrl("javascript:window.local_obj.read_ddapp_share_link(document.querySelector('a[name=\"ddapp_share\"]').getAttribute('href'));");
            } catch (Exception e) {

            }
        }
    }

    // 分享信息处理
    public final void handleShareMeta(String str) {
        // Shows the loading bar before parsing. For channel 0 the bar stays visible and the icon
        // load starts with IWantLoadCallback; for any other channel the bar is hidden at once.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        
        Log.d("info", "meta" + str);
        String[] arr = str.split("&");
        linkUrl = "";
        iconUrl = "";
        shareTitle = "";
        channel = "";
        for (String item : arr) {
            item = item.trim();
            if (item.startsWith("share://icon=")) {
                iconUrl = URLDecoder.decode(item.substring(13)).trim();
                Log.d("info", iconUrl);
            } else if (item.startsWith("link=")) {
                linkUrl = URLDecoder.decode(item.substring(5)).trim();
                Log.d("info", linkUrl);
            } else if (item.startsWith("title=")) {
                shareTitle = URLDecoder.decode(item.substring(6));
                Log.d("info", shareTitle);
            } else if(item.startsWith("channel=")){
            	Log.d("info-channel:",URLDecoder.decode(item.substring(8)));
            	channel = URLDecoder.decode(item.substring(8)).trim();
            }
        }

        if ("0".equals(channel)) {
            ImageLoader.getInstance().loadWithCallback(this, iconUrl, new IWantLoadCallback(this));
        } else if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    private final class ReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("iwant_reload_action".equals(action)) {
                webView.reload();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore them if the system recreates the activity while the camera
        // app is open.
        outState.putParcelable("photo_uri", photoUri);
        outState.putString("photo_name", photoName);
        outState.putString("topic_id", topicId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the registration made in onCreate.
        if (reloadReceiver != null) {
            unregisterReceiver(reloadReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // While the publish overlay is visible, any key only collapses it, and the method returns
        // false without calling the superclass.
        if (publishView != null && publishView.getVisibility() == View.VISIBLE) {
            publishView.collapse();
        } else if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) { // 若无回退链接，则直接执行返回
            finish();
            b = true;
        } else {
            // Keys other than back, with the overlay hidden, get the default handling.
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    public final void showPopup() {
        // Nothing happens while popupWindow is null. Otherwise the popup is shown at the bottom,
        // anchored to the WebView, unless it is already showing.
        if (popupWindow == null)
            return;

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public final void onTypeSelected(int type) {
        Intent rawIntent = null;
        // Type 1 opens text publishing and 2 opens the album, both with the current topic id; 3
        // opens the camera; other values do nothing.
        switch (type) {
        case 1: // 发布文字
            rawIntent = new Intent(this, PublishTextActivity.class);
            rawIntent.putExtra("topic_id", topicId);
            startActivity(rawIntent);
            break;
        case 2: // 选择已有照片
            rawIntent = new Intent(this, AlbumActivity.class);
            rawIntent.putExtra("topic_id", topicId);
            startActivity(rawIntent);
            break;
        case 3: // 拍照
            Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Only when storage is mounted does the camera get an output file under
            // PathConfig.path named image_<millis>.jpg. Otherwise the intent carries no output,
            // and photoUri keeps its earlier value.
            if (ImageUtils.mkTempDirIfMounted()) {
                File dir = new File(PathConfig.path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                photoName = "image_" + System.currentTimeMillis() + ".jpg";
                photoUri = Uri.fromFile(new File(PathConfig.path, photoName));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
            // Request code 4 is matched in onActivityResult.
            startActivityForResult(intent, 4);
            break;
        default:
            break;
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 4: // 拍照返回
            if (RESULT_OK == resultCode) {
                if (ImageUtils.mkTempDirIfMounted()) {
                    // Decodes the photo sampled toward 400 by 400, rotates it upright by the EXIF
                    // rotation read from the file, and saves it. photoName then holds the saved
                    // path used for the media scan and the publish screen.
                    Bitmap bitmap = ImageUtils.decodeSampledUri(this, photoUri, 400, 400);
                    if (null != bitmap && !bitmap.isRecycled()) {
                        int rotation = ImageUtils.readExifRotation(photoUri.getPath());
                        bitmap = ImageUtils.rotateBitmap(rotation, bitmap);
                        photoName = ImageUtils.saveBitmap(bitmap, photoName);

                        // 通知系统扫描该图片
                        Intent intent = new Intent();
                        // Broadcasts a media scan so the media store indexes the saved file.
                        Uri uri = Uri.fromFile(new File(photoName));
                        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        sendBroadcast(intent);

                        // The list holds at most one path and is empty if saveBitmap returned a
                        // blank name; PublishActivity is started either way.
                        ArrayList<String> selectPaths = new ArrayList<String>();
                        selectPaths.clear();
                        if (!ImageUtils.isBlank(photoName))
                            selectPaths.add(photoName);

                        Intent intentActivity = new Intent(this, PublishActivity.class);
                        intentActivity.putExtra("selected_path_extra", selectPaths);
                        intentActivity.putExtra("topic_id", topicId);
                        startActivity(intentActivity);
                    }
                }
            }
            break;
        // An OK result for request code 16 reloads the page.
        case 16:
            if (resultCode == RESULT_OK) {
                webView.reload();
            }
            break;
        default:
            break;
        }
    }

}
