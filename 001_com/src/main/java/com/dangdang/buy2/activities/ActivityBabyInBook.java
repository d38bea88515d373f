package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.core.controller.CheckoutUrlResolver;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.utils.SystemCompat;
import com.dangdang.utils.ImageUtils;
import com.dangdang.utils.JsWithAndroid;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses the base-class members webView, hasCustomTitle, mContext and navBackAction, which it reads
 * and assigns but does not declare. Most methods first ask PatchProxy whether a substitute handles
 * the call, and return its result at once if so.
 */
@NBSInstrumented
public class ActivityBabyInBook extends BaseWebActivity {
    /**
     * Static redirect passed to every PatchProxy.proxy call here, including those in the inner and
     * anonymous classes. When a call is reported as supported, the normal body below it is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only inside onCreate's PatchProxy-guarded setup block, so onStateChanged checks it
     * for null before use.
     */
    private LinearLayout titleContainer;

    private RelativeLayout normalTitleLayout;

    private ImageView normalTitleBack;

    /**
     * The page container. When the normal title bar is shown, onCreate gives it a 48dp top margin
     * so the page sits below that bar rather than under it.
     */
    private FrameLayout h5Container;

    /**
     * Taken from the "url" intent extra; loaded by onCreate and loaded again by
     * errorLayoutOnClick.
     */
    private String url;

    /**
     * Replaced by a new handler on every three-argument openFileChooser call. onActivityResult
     * forwards file results to it only while it is non-null, so only the latest chooser receives a
     * result.
     */
    UploadHandler uploadHandler;
    /**
     * Read from the "pid" and "shop_id" extras in onCreate. navigateSettle sends shop_id as "0"
     * whenever shopId is null, empty or "0".
     */
    String pid;
    String shopId;

    /**
     * Gives UploadHandler the activity to launch intents from, and the request code that
     * onActivityResult compares against to route results back to the handler.
     */
    class Controller {
        final static int FILE_SELECTED = 4;

        Activity getActivity() {
            return ActivityBabyInBook.this;
        }
    }

    /**
     * Drives one file-upload request. openFileChooser stores the page's callback and launches a
     * chooser. onActivityResult then calls onResult, which turns the returned data or the camera
     * file into a Uri and passes it to that callback.
     */
    class UploadHandler {
        /**
         * Set each time createCameraIntent builds a camera intent. onResult reads it when the
         * camera returns RESULT_OK with no intent.
         */
        private String mCameraFilePath;
        private boolean mHandled;
        /**
         * Set when the first chooser launch fails and the broader fallback chooser is started. A
         * later cancel then only clears the flag and returns without calling the callback.
         */
        private boolean mCaughtActivityNotFoundException;
        private ValueCallback<Uri> mUploadMessage;
        private Controller mController;

        public UploadHandler(Controller controller) {
            mController = controller;
        }

        public String getFilePath() {
            return mCameraFilePath;
        }

        boolean handled() {
            return mHandled;
        }

        /**
         * resultCode follows the platform convention, where -1 is RESULT_OK and 0 is
         * RESULT_CANCELED.
         */
        public void onResult(int resultCode, Intent intent) {
            if (PatchProxy.proxy(new Object[]{new Integer(resultCode), intent}, this, changeQuickRedirect, false, 2969, new Class[]{Integer.TYPE, Intent.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // Cancelling the fallback chooser ends here. mUploadMessage is left unanswered and
            // mHandled stays false.
            if (resultCode == 0 && mCaughtActivityNotFoundException) {
                mCaughtActivityNotFoundException = false;

                return;
            }
            // A data Uri is used only when there is an intent and the result is RESULT_OK; any
            // other combination starts from null.
            Uri result = (intent == null || resultCode != -1) ? null : intent.getData();
            // A camera capture that wrote to EXTRA_OUTPUT returns RESULT_OK with no intent. The
            // photo is then looked up at mCameraFilePath and used only if the file really exists.
            if (result == null && intent == null
                    && resultCode == -1) {
                File cameraFile = new File(
                        mCameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);

                    // Asks the media scanner to index the new photo so it shows up in media
                    // stores.
                    mController.getActivity().sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            // If a file path can be resolved from the intent, it takes precedence over the Uri
            // found above and is re-wrapped through SystemCompat.getUriForFile.
            String filePath = ImageUtils.getPathFromUri(ActivityBabyInBook.this, intent);
            if (filePath != null) {
                result = SystemCompat.getInstance().getUriForFile(new File(filePath));
            }
            // Delivers the final Uri, which may be null, to the page, then records that the
            // request was handled.
            mUploadMessage.onReceiveValue(result);
            mHandled = true;
            mCaughtActivityNotFoundException = false;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            if (PatchProxy.proxy(new Object[]{uploadMsg, acceptType, capture}, this, changeQuickRedirect, false, 2970,
                    new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Returns early if this handler already holds a callback, so one handler serves at
            // most one request.
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = uploadMsg;
            acceptType.split(";");
            capture.length();

            // Cleared before createCameraIntent sets a fresh path, so a stale path from an earlier
            // capture is never read.
            mCameraFilePath = null;

            // The camera intent becomes an extra initial option in the chooser, while EXTRA_INTENT
            // supplies the main list of image pickers.
            Intent chooser = createChooserIntent(createCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT,
                    createOpenableIntent("image/*"));
            startActivity(chooser);
        }

        /**
         * Launches with request code FILE_SELECTED (4), which onActivityResult matches to reach
         * onResult.
         */
        private void startActivity(Intent intent) {
            if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2971, new Class[]{Intent.class},
                    Void.TYPE).isSupported) {
                return;
            }
            try {
                mController.getActivity().startActivityForResult(intent, Controller.FILE_SELECTED);
            } catch (ActivityNotFoundException e) {
                // The flag is set before the fallback starts, so a cancel of the fallback is
                // recognised in onResult. If the fallback also finds no activity, only a toast is
                // shown and the callback is never called.
                try {
                    mCaughtActivityNotFoundException = true;
                    mController.getActivity().startActivityForResult(
                            createDefaultOpenableIntent(), Controller.FILE_SELECTED);
                } catch (ActivityNotFoundException e2) {
                    ToastManager.showText("File uploads are disabled.");
                }
            }
        }

        /**
         * Broader fallback that accepts any MIME type and also offers camera, camcorder and
         * sound-recorder options.
         */
        private Intent createDefaultOpenableIntent() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Intent.class);
            if (proxyResult.isSupported) {
                return (Intent) proxyResult.result;
            }
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");

            // Calling createCameraIntent here overwrites mCameraFilePath with a new timestamped
            // path, so onResult looks for the photo at the newer path.
            Intent chooser = createChooserIntent(createCameraIntent(),
                    createCamcorderIntent(), createSoundRecorderIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        /**
         * Builds an ACTION_CHOOSER with the given intents as EXTRA_INITIAL_INTENTS. Callers must
         * add EXTRA_INTENT themselves for the main list.
         */
        private Intent createChooserIntent(Intent... intents) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intents}, this, changeQuickRedirect, false, 2973, new Class[]{Intent[].class}, Intent.class);
            if (proxyResult.isSupported) {
                return (Intent) proxyResult.result;
            }
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "Choose file for upload");
            return chooser;
        }

        private Intent createOpenableIntent(String type) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2974, new Class[]{String.class}, Intent.class);
            if (proxyResult.isSupported) {
                return (Intent) proxyResult.result;
            }
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(type);
            return i;
        }

        /**
         * Side effect: sets mCameraFilePath to a new file under DCIM/browser-photos, for example
         * DCIM/browser-photos/<currentTimeMillis>.jpg.
         */
        private Intent createCameraIntent() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2975, new Class[0], Intent.class);
            if (proxyResult.isSupported) {
                return (Intent) proxyResult.result;
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File cameraDataDir = new File(
                    externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
            // The mkdirs result is not checked, so the directory may still be missing; onResult
            // tests the file with exists() before using it.
            cameraDataDir.mkdirs();
            mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator
                    + System.currentTimeMillis() + ".jpg";
            File file = new File(mCameraFilePath);
            Uri uri = SystemCompat.getInstance().getUriForIntent(cameraIntent, file);
            // EXTRA_OUTPUT is added only when SystemCompat returns a Uri. Without it, the camera
            // app decides where the photo goes and the path check in onResult may find nothing.
            if (uri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            return cameraIntent;
        }

        private Intent createCamcorderIntent() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2976, new Class[0], Intent.class);
            if (proxyResult.isSupported) {
                return (Intent) proxyResult.result;
            }
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        private Intent createSoundRecorderIntent() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Intent.class);
            if (proxyResult.isSupported) {
                return (Intent) proxyResult.result;
            }
            return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        }
    }

    /**
     * NBS tracing begins before the PatchProxy check, and activityCreateEndIns runs on both the
     * early-return path and the normal path.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2945, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // A true "IsH5Read" extra selects the custom H5 title bar with its own back button. False
        // or absent selects the normal title layout.
        hasCustomTitle = intent.getBooleanExtra("IsH5Read", false);
        setContentView(R.layout.activity_baby_in_book);
        // The whole view and WebView setup runs only when no PatchProxy substitute handles it, and
        // webView is assigned in this block. Later code in onCreate uses webView without a null
        // check.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2947, new Class[0], Void.TYPE).isSupported) {
            webView = (WebView) findViewById(R.id.wv_baby_in_book);
            // Removes three JavaScript interfaces that some platform WebView builds register by
            // themselves, so page scripts cannot call them.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            titleContainer = (LinearLayout) findViewById(R.id.fl_title_container_h5_read);
            normalTitleLayout = (RelativeLayout) findViewById(R.id.normal_title_layout);
            h5Container = (FrameLayout) findViewById(R.id.fl_h5_container);

            if (!hasCustomTitle) {
                titleContainer.setVisibility(View.GONE);
                normalTitleLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams h5ContainerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 48dp is converted to pixels for the current screen density and used as the
                // container's offset below the normal title bar.
                h5ContainerLayoutParams.topMargin = StringUtils.dip2px(mContext, 48);
                h5Container.setLayoutParams(h5ContainerLayoutParams);
            } else {
                normalTitleBack = (ImageView) findViewById(R.id.normal_title_back_h5_read);
                normalTitleBack.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2958, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // handleBack decides whether the page consumed the back action; the
                        // activity finishes only when it returns true.
                        if (handleBack(navBackAction)) {
                            finish();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            // Called after the title views are looked up and before the WebView settings are
            // applied.
            initListener();

            String userAgentStr = webView.getSettings().getUserAgentString();
            // Appends an app marker and the app's version name to the existing user agent, so
            // pages can recognise the app.
            webView.getSettings().setUserAgentString(userAgentStr + ";dangdang-android/" + StringUtils.getVersionName(mContext));
            // Below KitKat, the WebView is forced to draw in software.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(-1);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setSavePassword(false);
            // Pages loaded from file URLs may not read other file URLs or other origins.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, the WebView is allowed to load some mixed HTTP content
                // inside HTTPS pages, using the compatibility mode.
                webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            NBSWebChromeX5Client.addWebViewBridge(webView);

            // JavaScript bridges are added only on API 17 and above, where the platform exposes
            // only methods annotated with @JavascriptInterface.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                webView.addJavascriptInterface(new InJavaScriptLocalObj(), "WebViewJavascriptBridge");
            }
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            // Pages start at a 30 percent scale, together with overview mode and a wide viewport.
            webView.setInitialScale(30);
            webView.setWebViewClient(new WebViewClientCallback() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 2959,
                            new Class[]{WebView.class, String.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    // Hands all navigation to the base callback, so interception happens in
                    // loadCMSTransfer. A return of true means the app handled the URL and the
                    // WebView does not load it.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean loadCMSTransfer(WebView view, String url) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 2960,
                            new Class[]{WebView.class, String.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    if (url.contains("baby_settle://")) {
                        String[] murls = url.split("baby_settle://");
                        if (murls.length > 1) {
                            String buyUrl = murls[1];
                            navigateSettle(buyUrl);
                        }
                        return true;
                    } else if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("weixin://")) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            return true;
                        } else if (url.startsWith("alipays://")) {
                            if (StringUtils.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                            }
                            return true;
                        } else if (url.startsWith("ddreader://") && StringUtils.isAppInstalled(mContext, "com.dangdang.reader")) {
                            final String openUrl = url;

                            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
                            builder.setMessage("即将离开当当，是否打开当当云阅读？享受精排阅读和优惠。");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2961, new Class[]{
                                            DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        return;
                                    }
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                            builder.setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2962, new Class[]{
                                            DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        return;
                                    }
                                    dialog.dismiss();
                                    UrlDispatcher.getInstance().resolveAction(mContext, openUrl).start();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                            builder.show();
                            return true;
                        } else {
                            try {
                                url = URLDecoder.decode(url.replaceAll("%", "%25"), "UTF-8");
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                            // startsWith("http") also matches https. These URLs normally return
                            // false so the WebView loads them itself.
                            if (url.startsWith("http") || url.startsWith("https")) {
                                // An http URL containing this marker is opened by an external
                                // viewer instead of the WebView.
                                if (url.contains("block_BDdownloadAndroidreader")) {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(intent);
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                            String substr = url;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && url.startsWith("about:")) {
                                substr = url.substring("about:".length());
                            }
                            UrlRouter.openUrl(mContext, substr);
                            return true;
                        }
                    }
                    // A null or empty URL is also reported as handled, so the WebView does nothing
                    // with it.
                    return true;
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 2963, new Class[]{WebView.class,
                            Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The NBS JavaScript monitor is given each progress update before the default
                    // handling runs.
                    NBSWebChromeX5Client.initJSMonitorX5(view, newProgress);
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (!PatchProxy.proxy(new Object[]{view, title}, this, changeQuickRedirect, false, 2964, new Class[]{WebView.class, String.class},
                            Void.TYPE).isSupported) {
                        super.onReceivedTitle(view, title);
                        // With the custom title, the page title goes into the right-hand text view
                        // if it exists. Otherwise setTitleInfo sets the normal title.
                        if (hasCustomTitle) {
                            final TextView titleView = (TextView) findViewById(R.id.normal_title_h5_operate_right);
                            if (titleView != null) {
                                titleView.setText(title);
                            }
                        } else {
                            setTitleInfo(title);
                        }
                    }
                }

                // The shorter openFileChooser overloads feed into the three-argument version. The
                // two-argument form passes an empty accept type and "filesystem" as capture, not
                // the acceptType it was given.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    if (!PatchProxy.proxy(new Object[]{uploadMsg}, this, changeQuickRedirect, false, 2965, new Class[]{ValueCallback.class},
                            Void.TYPE).isSupported) {
                        openFileChooser(uploadMsg, "");
                    }
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                            String acceptType) {
                    if (!PatchProxy.proxy(new Object[]{uploadMsg, acceptType}, this, changeQuickRedirect, false, 2966, new Class[]{ValueCallback.class,
                            String.class}, Void.TYPE).isSupported) {
                        openFileChooser(uploadMsg, "", "filesystem");
                    }
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                            String acceptType, String capture) {
                    if (PatchProxy.proxy(new Object[]{uploadMsg, acceptType, capture}, this, changeQuickRedirect, false, 2967, new Class[]{
                            ValueCallback.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each request gets a fresh UploadHandler. Only the most recent one stays
                    // reachable from onActivityResult.
                    uploadHandler = new UploadHandler(new Controller());
                    uploadHandler.openFileChooser(uploadMsg, acceptType, capture);
                }
            });

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                webView.addJavascriptInterface(new JsWithAndroid(getApplicationContext()), "androidObject");
            }
        }
        // Clears the title; the page's own title replaces it later through onReceivedTitle.
        setTitleInfo("");
        url = intent.getStringExtra("url");
        pid = intent.getStringExtra("pid");
        shopId = intent.getStringExtra("shop_id");
        if (!TextUtils.isEmpty(url) && url.startsWith("file://")) {
            webView.getSettings().setJavaScriptEnabled(false);
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        WebView webView2 = webView;
        String str = url;
        webView2.loadUrl(str);
        SensorsDataAutoTrackHelper.loadUrl2(webView2, str);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void navigateSettle(final String buyUrl) {
        if (PatchProxy.proxy(new Object[]{buyUrl}, this, changeQuickRedirect, false, 2948, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CheckoutUrlResolver.isNewCheckoutEnabled(mContext)) {
            Bundle bundle = new Bundle();
            HashMap<String, String> params = BuyNowParams.buildParams(pid, "12");
            params.put("sourcePageId", "1010");
            if (shopId == null || "".equals(shopId) || "0".equals(shopId)) {
                params.put("shop_id", "0");
            } else {
                params.put("shop_id", shopId);
            }
            if (!StringUtils.isEmpty(buyUrl)) {
                // The marker is added back so SchemeUrlUtils can parse buyUrl as a scheme URL.
                // "action" is dropped, and putAll lets the page's values replace any keys already
                // set. For example, buyUrl "action=x&shop_id=7" makes shop_id "7".
                Map<String, String> paramsMap = SchemeUrlUtils.parseParams("baby_settle://" + buyUrl);
                if (paramsMap != null) {
                    paramsMap.remove("action");
                    params.putAll(paramsMap);
                }
            }
            bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
            UrlDispatcher.getInstance().resolveAction(this, "newcheckout://").withBundle(bundle).start();
        } else {
            // The old route sends only pid and fixed values. Page parameters reach
            // SettleH5Activity only as the raw "baby_url" extra.
            final OneClickBuyRequest request = new OneClickBuyRequest(this, pid, "", "", "1");
            request.setShowLoading(true);
            request.asyncRequest(new ApiRequest2.RequestCallback() {

                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2968, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // On failure the server's error message is shown in a toast and the activity
                    // stays open. On success the activity finishes after starting
                    // SettleH5Activity.
                    if (!request.checkResponse()) {
                        ToastManager.with(ActivityBabyInBook.this).show(request.getErrorMsg());
                    } else {
                        Intent intent = new Intent(ActivityBabyInBook.this, SettleH5Activity.class);
                        if (shopId == null || "".equals(shopId) || "0".equals(shopId)) {
                            intent.putExtra("shop_id", "0");
                        } else {
                            intent.putExtra("shop_id", shopId);
                        }
                        intent.putExtra("baby_url", buyUrl);
                        // Here sourcePageId is put as an int extra, while the new-checkout route
                        // puts it as a string in the parameter map.
                        intent.putExtra("sourcePageId", 1010);
                        UrlRouter.startActivity(ActivityBabyInBook.this, intent);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy. The null check covers the case where
        // onCreate's setup block never assigned it.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onStateChanged(boolean isStatus) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2949, new Class[]{
                Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the custom title container when isStatus is true and hides it otherwise; nothing
        // happens before the container exists.
        if (titleContainer != null) {
            if (isStatus) {
                // 显示
                titleContainer.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                titleContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFullscreenChanged(boolean isFullscreen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFullscreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2950, new Class[]{
                Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Full screen uses a dark "#202020" title background and status bar. Leaving full screen
        // uses a white title background with a light status bar. The window flag changes only run
        // on Lollipop and later.
        if (isFullscreen) {
            titleContainer.setBackgroundColor(Color.parseColor("#202020"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上写法
                Window window = getWindow();
                //取消状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(16);
                }
                //设置状态栏颜色
                window.setStatusBarColor(Color.parseColor("#202020"));
            }
        } else {
            titleContainer.setBackgroundColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上写法
                Window window = getWindow();
                //取消状态栏透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // The light-status-bar flag exists only from M on, which gives a white bar with
                // dark icons. Before M, a gray bar is used instead of white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    //设置状态栏颜色
                    window.setStatusBarColor(Color.WHITE);
                } else {
                    //设置状态栏颜色
                    window.setStatusBarColor(Color.GRAY);
                }

            }
        }
    }

    /**
     * Writes the page-supplied text into the right-hand title view. The text is gray ("#808080")
     * when enable is true and darker ("#444444") when it is false.
     */
    @Override
    public final void onWebEvent(String jsonStr, boolean enable) {
        if (PatchProxy.proxy(new Object[]{jsonStr, new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2951, new Class[]{
                String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final TextView titleView = (TextView) findViewById(R.id.normal_title_h5_operate_right);
        if (titleView != null) {
            titleView.setText(jsonStr);
            titleView.setTextColor(Color.parseColor(enable ? "#808080" : "#444444"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 2952,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Upload results go only to the current handler. If no chooser has been opened,
        // uploadHandler is null and a result with code 4 is ignored.
        if (requestCode == Controller.FILE_SELECTED && uploadHandler != null) {
            uploadHandler.onResult(resultCode, intent);
        }
        // For request code 4132, the login state is checked twice: once to decide on cookie
        // injection and once to pick which page callback to call.
        if (requestCode == 4132) {
            boolean isComplete = DataHelper.isUserLoggedIn(mContext);
            WebView webView2;
            String str;
            // The token cookie is injected only when the user is logged in and the current page
            // host passes isDangdangHost, so the token is never written for other hosts.
            if (isComplete && webView != null && isDangdangHost(webView.getUrl())) { // 根据用户是否登录设置是否注入
                // MDD_token
                str = "javascript:document.cookie = 'MDD_token=" + StringUtils.getToken(mContext) + "; path=/; domain=.dangdang.com';window.scrollTo(0,1);window.scrollTo(0,0);";
                // Sets the cookie for the whole domain with path "/". Scrolling to (0,1) and back
                // to (0,0) happens inside the same script, after the cookie is set.
                if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2954, new Class[]{String.class}, Void.TYPE).isSupported
                        && webView != null && !TextUtils.isEmpty(str)) {
                    webView2 = webView;
                    webView2.loadUrl(str);
                    SensorsDataAutoTrackHelper.loadUrl2(webView2, str);
                }
            }
            // 判断登陆成功
            if (DataHelper.isUserLoggedIn(mContext)) {
                // Calls the page's global LoginSuccess() or LoginFail() function, matching the
                // login state after the login screen returns.
                if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, 2953, new Class[]{Boolean.TYPE},
                        Void.TYPE).isSupported
                        && webView != null) {
                    webView2 = webView;
                    webView2.loadUrl("javascript:LoginSuccess()");
                    SensorsDataAutoTrackHelper.loadUrl2(webView2, "javascript:LoginSuccess()");
                }
            } else {
                if (!PatchProxy.proxy(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, 2953, new Class[]{Boolean.TYPE},
                        Void.TYPE).isSupported
                        && webView != null) {
                    webView2 = webView;
                    webView2.loadUrl("javascript:LoginFail()");
                    SensorsDataAutoTrackHelper.loadUrl2(webView2, "javascript:LoginFail()");
                }
            }
        }
        // super runs for every request code, after this class's own handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returns false for a null or empty URL, or one with no host. Otherwise the host must equal
     * the bare domain or end with a dot followed by it.
     */
    private static boolean isDangdangHost(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        // The leading dot is required, so a host that merely ends with the same letters without
        // the dot is rejected, while any subdomain is accepted.
        return host != null && (host.equals("dangdang.com") || host.endsWith(".dangdang.com"));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the error layout and reloads the URL from the intent extra rather than the page
        // that failed, then lets the base class react to the click.
        dismissErrorLayout();
        WebView webView2 = webView;
        String str = url;
        webView2.loadUrl(str);
        SensorsDataAutoTrackHelper.loadUrl2(webView2, str);
        super.errorLayoutOnClick();

    }

    /**
     * The empty body replaces the base implementation, so no title operate button is set up.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {

    }

    @Override
    public final <T extends View> T findTitleRightView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2956, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // The unchecked cast means the caller's expected view type must match the view behind
        // normal_title_right_h5_icon.
        return (T) findViewById(R.id.normal_title_right_h5_icon);
    }

    @Override
    public final BaseJsonRequest getRefreshRequest() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], BaseJsonRequest.class);
        if (proxyResult.isSupported) {
            return (BaseJsonRequest) proxyResult.result;
        }
        // Each call returns a new UserInfoRequest bound to this activity.
        return new UserInfoRequest(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These lifecycle and key overrides add only NBS monitoring calls around the normal super
        // call.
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
}
