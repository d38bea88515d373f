/*
 * Hosts a WebView whose page drives native features through a JavaScript bridge object and gets
 * its answers back as "javascript:" URLs. The page calls callHandler with a function name and a
 * JSON string. The activity records the page's callback name in callbackFunctions under a fixed
 * key, then shows a screen, runs a request or reads stored data. Replies are built by
 * buildJsResult and loaded through callJs, or through callTokenJs when they carry the login token.
 * Screens started with result codes 17 to 24 answer later through onActivityResult, which looks up
 * the recorded callback. initWebView reads webView, so a subclass must assign it first; each
 * method first returns the PatchProxy.proxy result when it reports isSupported.
 */
package com.dangdang.buy2.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.IconFontTextView;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.config.CategoryConfig;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.ShareSourceTracker;
import com.dangdang.helper.LoginHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.DefaultLoginCallback;
import com.dangdang.model.Address;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.constants.Constants;
import com.dangdang.utils.ImageUtils;
import com.dangdang.utils.JsWithAndroid;
import com.dangdang.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含webview的activity基类   <br/>
 */
@NBSInstrumented
public abstract class BaseWebActivity extends NormalActivity {
    /**
     * Handed to every PatchProxy.proxy call in this class; when that call reports isSupported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Target of every reply that callJs and callLoginSuccess load, and torn down in onDestroy;
     * InJavaScriptLocalObj.setCallWebView and its one-argument constructor overwrite it.
     */
    public WebView webView;
    /**
     * Obtained when the page calls setVibrato and cancelled in onDestroy, so a pattern still
     * running stops with the activity.
     */
    private Vibrator vibrator;
    /**
     * Set by the callUrl bridge call, and only when the decoded URL contains the listed domain
     * text.
     */
    public String dangdangUrl;
    /**
     * Set by the two coupon bridge calls and read again after a login screen returns with code 23
     * or 19, so the coupon flow can carry on with the same id.
     */
    private String activityId;
    /**
     * Script text from setBackButton, run as "javascript:" plus this text on the next system back
     * press instead of going back; handleBack and each navigation clear it, so the page must set
     * it again to keep intercepting.
     */
    public String backButtonAction = "";
    /**
     * Raw text from the setNavBack bridge call; resetNavState clears it together with
     * backButtonAction.
     */
    public String navBackAction = "";
    protected String titleStyle = "1";
    /**
     * Chooses where title icons go: true uses the subclass's findTitleRightView, false uses the
     * normal_title_right_icon layout; it also picks the icon size in addTitleIcon.
     */
    public boolean hasCustomTitle;
    /**
     * These four views are used by applyNavConfig and must be assigned by the time a setNavConfig
     * call is applied.
     */
    protected RelativeLayout titleBar;
    protected View titleBackground;
    protected View titleImageContainer;
    protected ImageView backButton;

    /**
     * Maps a fixed key such as "LOGINFUN" or "SHAREFUN" to the JS function name the page passed,
     * usually in its "response" field; a later call of the same kind overwrites it, so only the
     * newest callback per key is answered. A missing key gives null, buildJsResult turns that into
     * "" and callJs then loads nothing.
     */
    public Map<String, String> callbackFunctions = new HashMap<String, String>();
    /**
     * Raw JSON from callDataStorage; onResume hands it back to the DATASTORAGE callback once the
     * activity has been paused, then sets it to null.
     */
    public String dataStorageJson;
    /**
     * Filled from "video_id" just before onPlayVideo runs, so an override can read which video the
     * page asked for.
     */
    public String videoId;

    /**
     * 页面是否未经过 onPause/onStop
     */
    private boolean active = true;
    /**
     * Processes messages through UploadMessageCallback, which is given this activity.
     */
    Handler handler;
    /**
     * Set by callUploadPhotos before its JSON is parsed, so it is true even when the parse fails.
     */
    boolean uploadPending;
    /**
     * Set together with photoCallbackData when callPhotos arrives with uploadType 1;
     * photoCallbackData keeps the raw call string for any uploadType.
     */
    boolean photoUploadPending;
    String photoCallbackData;
    List<String> callbackList = new ArrayList<String>();
    /**
     * Created in initWebView; until then onResume skips its refresh check.
     */
    ShareSourceTracker helper;

    /**
     * Handler(Callback) binds to the looper of the constructing thread, which for an activity the
     * system creates is the main thread.
     */
    public BaseWebActivity() {
        handler = new Handler(new UploadMessageCallback(this));
    }

    /**
     * 在标题栏右侧添加网页配置的图标或文字按钮
     */
    void addTitleIcon(TitleIcon icon) {
        // Builds one title-bar button from a page-supplied TitleIcon and adds it to the right-hand
        // layout; it must run on the UI thread because it creates and attaches views.
        if (PatchProxy.proxy(new Object[]{icon}, this, patchRedirect, false, 3406, new Class[]{TitleIcon.class}, Void.TYPE).isSupported) {
            return;
        }
        // iconType 1 gets a 24x24dp container with a 12dp-high badge text pinned top-right; for
        // other types badgeLayout stays null and is touched only under the same iconType == 1
        // test.
        RelativeLayout badgeLayout = null;
        TextView badgeView;
        if (icon.iconType == 1) {
            badgeLayout = new RelativeLayout(mContext);
            badgeLayout.setLayoutParams(new RelativeLayout.LayoutParams(StringUtils.dip2px(mContext, 24),
                    StringUtils.dip2px(mContext, 24)));
            badgeView = new TextView(mContext);
            badgeView.setBackgroundResource(R.drawable.shape_index_message_bg);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    StringUtils.dip2px(mContext, 12));
            badgeView.setMinWidth(StringUtils.dip2px(mContext, 12));
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            badgeView.setTextColor(Color.parseColor("#ffffff"));
            badgeView.setLayoutParams(badgeParams);
            badgeView.setGravity(Gravity.CENTER);
            badgeView.setIncludeFontPadding(false);
            badgeView.setTextSize(StringUtils.dip2px(mContext, 2));
            badgeView.setTag(Integer.valueOf(icon.iconType));
        } else {
            badgeView = null;
        }
        // isText false builds an image button loaded from iconUrl; true builds an IconFontTextView
        // showing iconText.
        if (!icon.isText) {
            LinearLayout.LayoutParams iconParams;
            // A custom title gets a 22dp-high, content-wide icon with a 10dp left gap; the normal
            // bar gets a fixed 24x24dp icon with a 4dp gap.
            if (hasCustomTitle) {
                iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, StringUtils.dip2px(mContext, 22));
                iconParams.setMargins(StringUtils.dip2px(mContext, 10), 0, 0, 0);
            } else {
                iconParams = new LinearLayout.LayoutParams(StringUtils.dip2px(mContext, 24),
                        StringUtils.dip2px(mContext, 24));
                iconParams.setMargins(StringUtils.dip2px(mContext, 4), 0, 0, 0);
            }
            ImageView iconView = new ImageView(mContext);
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            iconView.setLayoutParams(iconParams);
            // The image loads asynchronously, so the view is added empty and filled when the load
            // finishes.
            ImageLoader.getInstance().loadImage(mContext, icon.iconUrl, iconView);
            // A click hands this icon, with its action, to TitleIconClickListener.
            iconView.setOnClickListener(new TitleIconClickListener(this, icon));
            LinearLayout rightIconLayout;
            if (hasCustomTitle) {
                rightIconLayout = (LinearLayout) findTitleRightView();
            } else {
                rightIconLayout = (LinearLayout) findViewById(R.id.normal_title_right_icon);
            }
            // With no right-hand layout the view is built but never attached, so the button does
            // not appear.
            if (rightIconLayout != null) {
                if (rightIconLayout.getVisibility() == View.GONE) {
                    rightIconLayout.setVisibility(View.VISIBLE);
                }
                // The icon is added before the badge so the badge, the later child, draws on top;
                // fetchTitleIcons then asks for the count to show. The early return keeps iconView
                // from being added to a second parent, which Android rejects with
                // IllegalStateException.
                if (icon.iconType == 1) {
                    badgeLayout.addView(iconView);
                    badgeLayout.setTag(Integer.valueOf(icon.iconType));
                    badgeLayout.addView(badgeView);
                    rightIconLayout.addView(badgeLayout);
                    fetchTitleIcons();
                    return;
                }
                rightIconLayout.addView(iconView);
            }
        } else {
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setMargins(StringUtils.dip2px(mContext, 4), 0, 0, 0);
            IconFontTextView textIconView = new IconFontTextView(mContext);
            // textSize 0 falls back to 12dip and an empty textColor to black; a textColor that
            // Color.parseColor cannot read throws IllegalArgumentException.
            textIconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, icon.textSize == 0 ? 12.0F : icon.textSize);
            textIconView.setTextColor(Color.parseColor(StringUtils.isEmpty(icon.textColor) ? "#000000" : icon.textColor));
            textIconView.setText(icon.iconText);
            // Text buttons use TitleIconActionListener, while image buttons use
            // TitleIconClickListener.
            textIconView.setOnClickListener(new TitleIconActionListener(this, icon));
            LinearLayout rightIconLayout;
            if (hasCustomTitle) {
                rightIconLayout = (LinearLayout) findTitleRightView();
            } else {
                rightIconLayout = (LinearLayout) findViewById(R.id.normal_title_right_icon);
            }
            if (rightIconLayout != null) {
                if (rightIconLayout.getVisibility() == View.GONE) {
                    rightIconLayout.setVisibility(View.VISIBLE);
                }
                // Same badge path as the image branch; the container is attached before the badge
                // is added, but the result is still the icon under the badge.
                if (icon.iconType == 1) {
                    badgeLayout.addView(textIconView);
                    badgeLayout.setTag(Integer.valueOf(icon.iconType));
                    rightIconLayout.addView(badgeLayout);
                    badgeLayout.addView(badgeView);
                    fetchTitleIcons();
                    return;
                }
                rightIconLayout.addView(textIconView);
            }
        }
    }

    /**
     * 按网页的配置设置标题栏背景图和颜色风格
     *
     * @param colorType 为 "1" 时使用白色返回键和标题
     * @param bg        标题栏背景图地址
     */
    void applyNavConfig(String colorType, String bg) {
        if (PatchProxy.proxy(new Object[]{colorType, bg}, this, patchRedirect, false, 3410, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty bg switches the bar to an image background: dark status-bar icons off,
        // the bar transparent, and the image view sized to the status bar height plus 48dp, so it
        // covers both areas.
        if (!com.dangdang.utils.StringUtils.isEmpty(bg)) {
            StatusBarUtil.setStatusBarLightMode(this, false);
            titleImageContainer.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(getResources().getColor(R.color.translate_100));
            ViewGroup.LayoutParams layoutParams = titleBackground.getLayoutParams();
            // Example: a 24dp status bar on a 3x screen gives 72px plus dip2px(48) = 144px, so
            // 216px in all.
            layoutParams.height = StatusBarUtil.getStatusBarHeight((Context) this) + StringUtils.dip2px(this, 48);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleBackground.setLayoutParams(layoutParams);
            ImageLoader.getInstance().loadIntoView(this, bg, titleBackground);
        }
        // Only "1" recolours the back arrow and title to white; any other value leaves their
        // current colours as they are rather than resetting them.
        if ("1".equals(colorType)) {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.fuxk_back_white));
            getTitleTextView().setTextColor(getResources().getColor(R.color.white));
        }
    }

    public final void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tracker and the community task registration are set up here, so their behaviour only
        // starts once a subclass calls initWebView.
        helper = new ShareSourceTracker(this);
        CommunityTaskManager.getInstance().register(this);
        initListener();
        WebSettings settings = this.webView.getSettings();
        // DOM storage and the database API are on so page scripts can keep data through the web
        // storage interfaces.
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        // The bridges are added only above JELLY_BEAN, where only @JavascriptInterface methods,
        // such as callHandler and requestEvent, are visible to the page. The bridge is built with
        // no WebView, so its callWebView stays null until setCallWebView is called.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "WebViewJavascriptBridge");
            webView.addJavascriptInterface(new JsWithAndroid(getApplicationContext()), "androidObject");
        }
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        // File access stays on for the view, while pages loaded from file URLs are kept from
        // reading other files or other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // From Lollipop, compatibility mode lets an https page load some plain-http resources
        // instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Gives the view focus as if it had been touched, so page inputs can take keyboard focus.
        webView.requestFocusFromTouch();
        // Drops interfaces under these names, which some system WebView versions add on their own,
        // so only this class's two bridges remain.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the NBS monitoring library attach its own script bridge to this view.
        NBSWebChromeX5Client.addWebViewBridge(webView);
    }

    public final void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stores a BackClickListener2 bound to this activity in listener.
        listener = new BackClickListener2(this);
    }

    /**
     * 处理返回
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // handleBack returns true only when nothing was consumed, so the default back, usually
        // finishing the activity, runs only then.
        if (handleBack(backButtonAction))
            super.onBackPressed();
    }

    /**
     * Three outcomes: no web view, so state is reset and true is returned; empty action, so the
     * page history is popped if there is one and false is returned, or true when there is none;
     * otherwise the action runs as script. Example: action "onBack()" loads "javascript:onBack()",
     * clears both nav actions and the title icons, and returns false.
     */
    public final boolean handleBack(String action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 3403, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Even without a web view the nav actions and icons are cleared, so the next page starts
        // clean.
        if (webView == null) {
            resetNavState();
            clearRightIcons();
            return true;
        }
        if (StringUtils.isEmpty(action)) {
            // Going back clears the title icons; the previous page must send setNavRightButtons
            // again to get its buttons back.
            if (webView.canGoBack()) {
                webView.goBack();
                resetNavState();
                clearRightIcons();
                return false;
            } else {
                return true;
            }
        }
        // The action is cleared straight after it runs, so a page that keeps intercepting must
        // call setBackButton again.
        callJs("javascript:" + action);
        resetNavState();
        clearRightIcons();
        return false;
    }

    /**
     * pause activity
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // active never returns to true anywhere in this class, so after the first pause every
        // resume with stored data delivers it.
        this.active = false;
    }

    /**
     * stop activity
     */
    @Override
    protected void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Set here as well as in onPause, so a stop that follows no pause still marks the activity
        // as having been away.
        this.active = false;
    }

    /**
     * Gson target for setNavRightButtons entries: iconType 1 adds a badge, isText picks a text
     * button over an image, and action is what a click hands to the listeners.
     */
    class TitleIcon {
        public static ChangeQuickRedirect changeQuickRedirect;
        String action;
        private String iconText;
        private String textColor;
        private String iconUrl;
        private int textSize = 12;
        private int iconType;
        private boolean isText;

        private TitleIcon() {
        }
    }

    /**
     * Fetches the count for a badge icon with cache, loading indicator and toast all off, so the
     * request runs unseen; RightIconTextUpdateCallback gets both the response and the request.
     */
    private void fetchTitleIcons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MessageCheckRequest request = new MessageCheckRequest(mContext);
        request.setCacheEnable(false);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new RightIconTextUpdateCallback(this, request));
    }

    /**
     * resume activity
     */
    @Override
    protected void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The tracker refreshes only when its counter reads 0, and the counter is reset straight
        // after.
        if (helper != null) {
            if (helper.getRefreshCounter() == 0) {
                helper.refreshIfNeeded();
                helper.resetCounter();
            }
        }
        // Delivers stored page data only after the activity has been paused or stopped and only
        // when some is waiting; the parsed JSON becomes the data of the DATASTORAGE callback.
        if (!this.active && !StringUtils.isEmpty(dataStorageJson)) {
            try {
                callJs(buildJsResult(0, "", NBSJSONObjectInstrumentation.init(dataStorageJson), callbackFunctions.get("DATASTORAGE")));
                // Cleared only after a successful parse; a string that fails to parse stays and is
                // tried again at each resume.
                dataStorageJson = null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除icon，目前是刷新时调用
     */
    public final void clearRightIcons() {
        // Picks the same layout as addTitleIcon and removes every button; it runs on back handling
        // and at every page start.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout rightIconLayout;
        if (hasCustomTitle) {
            rightIconLayout = findTitleRightView();
        } else {
            rightIconLayout = (LinearLayout) findViewById(R.id.normal_title_right_icon);
        }
        if (rightIconLayout == null)
            return;
        // A hidden layout keeps its children, and only a visible one is emptied.
        if (rightIconLayout.getVisibility() == View.VISIBLE)
            rightIconLayout.removeAllViews();
    }

    /**
     * destroy activity
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops any pattern started by setVibrato, so it does not outlive the screen.
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (this.webView != null) {
            // The view is detached from its parent and emptied before destroy, so destroy runs on
            // a view no longer in the hierarchy.
            if (this.webView.getParent() != null)
                ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.removeAllViews();
            this.webView.destroy();
        }
    }

    /**
     * The object exposed to page script as "WebViewJavascriptBridge"; its annotated methods run on
     * a thread other than the UI thread, which is why view work here is posted with runOnUiThread.
     */
    @NBSInstrumented
    public class InJavaScriptLocalObj {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseWebActivity activity = BaseWebActivity.this;
        /**
         * The view replies go to in the callLogin and webViewCallBack paths; it stays null when
         * the no-argument constructor is used, as in initWebView.
         */
        WebView callWebView;

        public InJavaScriptLocalObj() {
        }

        /**
         * A null argument is ignored, so a view set earlier stays; otherwise it also replaces the
         * outer webView, and every later callJs reply goes there.
         */
        public void setCallWebView(WebView callWebView) {
            if (callWebView == null)
                return;
            InJavaScriptLocalObj.this.callWebView = callWebView;
            webView = callWebView;
        }

        /**
         * Unlike setCallWebView, this constructor has no null check, so a null argument also sets
         * the outer webView to null.
         */
        public InJavaScriptLocalObj(WebView callWebView) {
            InJavaScriptLocalObj.this.callWebView = callWebView;
            webView = callWebView;
        }

        /**
         * Dispatches on the function name the page passes; callbackStr is usually a JSON object
         * whose "response" holds the JS function to answer. Names that match no case are ignored.
         * Most cases catch JSONException, print it and send no reply.
         */
        @JavascriptInterface
        public void callHandler(String functionName, String callbackStr, Object responseCallback) {
            if (PatchProxy.proxy(new Object[]{functionName, callbackStr, responseCallback}, this, changeQuickRedirect, false, 3440, new Class[]{String.class, String.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (functionName) {
                // Only records the callback under GO_WEBVIEW_TOP; nothing is answered here.
                case "callGotopDetail":
                    try {
                        JSONObject jsonObject1 = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("GO_WEBVIEW_TOP", jsonObject1.optString("response"));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    return;
                // A missing "text" copies an empty string, since optString defaults to "".
                case "callSetClipboardData": {
                    String clipBoardContent = "";
                    try {
                        JSONObject object = NBSJSONObjectInstrumentation.init(callbackStr);
                        clipBoardContent = object.optString("text");
                        StringUtils.copyToClipboard(mContext, clipBoardContent);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                case "callAnchorDetail":
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("INDEX_DETAIL_MENU", jsonObject.optString("response"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Saves the pair through DataHelper.saveReadPlan, then replies code 0 "success"
                // with empty data; a parse failure sends no reply.
                case "callSetStore":
                    try {
                        JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(callbackStr);
                        String key = jsonObject2.optString("key");
                        String value = jsonObject2.optString("value");
                        String response = jsonObject2.optString("response");
                        DataHelper.saveReadPlan(mContext, key, value);
                        callJs(buildJsResult(0, "success", new JSONObject(), response));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Replies with {"value": ...}; if the stored value is null, JSONObject.put drops
                // the key and the data is {}.
                case "callGetStore":
                    try {
                        JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(callbackStr);
                        String key = jsonObject2.optString("key");
                        String value = DataHelper.getReadPlan(mContext, key);
                        String response = jsonObject2.optString("response");
                        JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("value", value);
                        callJs(buildJsResult(0, "success", jsonObject3, response));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A subclass may return null from getRefreshRequest, and the call then does
                // nothing; otherwise the request runs silently and SaveLoginInfoCallback handles
                // its response.
                case "callRefreshLogin":
                    final BaseJsonRequest request = getRefreshRequest();
                    if (request == null) {
                        return;
                    }
                    request.setShowLoading(false);
                    request.setShowToast(false);
                    request.asyncJsonRequest(new SaveLoginInfoCallback(this, request));
                    return;
                // The raw string goes unparsed to TitleBarUpdateRunnable on the UI thread.
                case "setNavTitle":
                    runOnUiThread(new TitleBarUpdateRunnable(this, callbackStr));
                    return;
                // The raw string becomes script on the next back press; handleBack prefixes it
                // with "javascript:".
                case "setBackButton":
                    backButtonAction = callbackStr;
                    return;
                case "setNavBack":
                    navBackAction = callbackStr;
                    return;
                // Exactly "[{}]" asks for a refresh and any other text is parsed as a TitleIcon
                // list, so "[ {} ]" with spaces goes through Gson.
                case "setNavRightButtons":
                    if (callbackStr.equals("[{}]")) {
                        runOnUiThread(new RefreshRunnable(this));
                        return;
                    }
                    Gson gson = new Gson();
                    Type titleIconListType = new TitleIconListToken(this).getType();
                    List<TitleIcon> titleIcons = (List<TitleIcon>) NBSGsonInstrumentation.fromJson(gson, callbackStr, titleIconListType);
                    runOnUiThread(new TitleIconTask(this, titleIcons));
                    return;
                // An empty type ends the call; a type equal to CODE_1 or CODE_2 opens the matching
                // share dialog with data_id as an extra, and any other type does nothing.
                case "callPintuanShare":
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        String tuanType = jsonObject.optString("type", "");
                        String dataId = jsonObject.optString("dataId", "");
                        if (com.dangdang.utils.StringUtils.isEmpty(tuanType)) {
                            return;
                        }
                        HashMap<String, String> extraParams = new HashMap<>();
                        extraParams.put("data_id", dataId);
                        if (tuanType.equals(Constants.TypeCodes.CODE_1.getValue())) {
                            ShareDialogHelper2 shareHelper = ShareDialogHelper2.create(BaseWebActivity.this, Constants.TypeCodes.CODE_1);
                            shareHelper.extras = extraParams;
                            shareHelper.ready = true;
                            shareHelper.show();
                        } else if (tuanType.equals(Constants.TypeCodes.CODE_2.getValue())) {
                            ShareDialogHelper2 shareHelper = ShareDialogHelper2.create(BaseWebActivity.this, Constants.TypeCodes.CODE_2);
                            shareHelper.extras = extraParams;
                            shareHelper.ready = true;
                            shareHelper.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                case "callAddCart":
                    try {
                        JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("ADDCARTFUN", jsonObject2.optString("response"));
                        UrlDispatcher.getInstance().resolveAction(mContext, "addcart://pid=" + jsonObject2.optString("pid") + "&issku=" + jsonObject2.optInt("issku")).withResultCode(17).start();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // This callback comes from "switchTabCallfun", not "response" like most cases.
                case "callCloseVideo":
                    try {
                        JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("CLOSE_H5_VIDEO_FUN", jsonObject2.optString("switchTabCallfun"));
                        onCloseVideo();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // videoId is set before onPlayVideo runs so an override can read it; a missing id
                // becomes "".
                case "callVideoMsgbox":
                    try {
                        JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(callbackStr);
                        videoId = jsonObject2.optString("video_id", "");
                        callbackFunctions.put("PLAY_H5_VIDEO_FUN", jsonObject2.optString("response"));
                        onPlayVideo();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The background address and colour type go to the UI thread through
                // InvokeWebMethodRunnable; both default to "" when absent.
                case "setNavConfig":
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        final String bg = jsonObject.optString("bg");
                        final String colorType = jsonObject.optString("colorType");
                        runOnUiThread(new InvokeWebMethodRunnable(this, colorType, bg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // When logged in, the token goes to callWebView if one is set, else through
                // callLoginSuccess to webView; both paths use callTokenJs, so only an app page
                // gets it. When logged out, the login screen opens with code 18 and
                // onActivityResult answers LOGINFUN.
                case "callLogin":
                    try {
                        JSONObject callbackData = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("LOGINFUN", callbackData.optString("response"));
                        if (DataHelper.isUserLoggedIn(mContext)) {
                            if (callWebView != null) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("MDD_token", StringUtils.getMddToken(mContext));
                                JSONObject result = new JSONObject(map);
                                String url = buildJsResult(0, "success", result, callbackFunctions.get("LOGINFUN"));
                                WebView baseWebView = callWebView;
                                callTokenJs(baseWebView, url);
                            } else {
                                callLoginSuccess();
                            }
                        } else {
                            UrlDispatcher.getInstance().resolveAction(mContext, "login://").withResultCode(18).start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A token of "0" or "" counts as logged out: the fail reply goes through callJs
                // with no host check, while the success reply carries the token through
                // callTokenJs and its host check.
                case "callToken":
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("TOKENFUN", jsonObject.optString("response"));
                        if (StringUtils.getMddToken(mContext).equals("0") || StringUtils.getMddToken(mContext).equals("")) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("MDD_token", null);
                            JSONObject result = new JSONObject(map);
                            callJs(buildJsResult(1, "fail", result, callbackFunctions.get("TOKENFUN")));
                        } else {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("MDD_token", StringUtils.getMddToken(mContext));
                            JSONObject result = new JSONObject(map);
                            callTokenJs(webView, buildJsResult(0, "success", result, callbackFunctions.get("TOKENFUN")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "BridgeCallLogin":
                    UrlDispatcher.getInstance().resolveAction(mContext, "login://").withRequestCode(16);
                    break;
                // getString throws when activity_id is missing, and the broad catch swallows it. A
                // logged-out user goes to login with code 23, and onActivityResult then starts the
                // same coupon screen.
                case "callPurchaseCouponVerify":
                    try {
                        JSONObject callbackData = NBSJSONObjectInstrumentation.init(callbackStr);
                        activityId = callbackData.getString("activity_id");
                        if (DataHelper.isUserLoggedIn(mContext)) {
                            Bundle extras = new Bundle();
                            extras.putString("coupon_serial_num", activityId);
                            extras.putBoolean("is_purchase_coupon", true);
                            UrlDispatcher.getInstance().resolveAction(mContext, "selfcouponget://").withExtras(extras).start();
                        } else {
                            UrlDispatcher.getInstance().resolveAction(mContext, "login://").withResultCode(23).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A logged-in user opens the page that DeepLinkUrls.buildUrl makes from
                // activity_id with code 24, and onActivityResult then answers COUPONVERIFYFUN; a
                // logged-out user goes to login with code 19.
                case "callCouponVerify":
                    try {
                        JSONObject callbackData = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("COUPONVERIFYFUN", callbackData.optString("response"));
                        activityId = callbackData.getString("activity_id");
                        if (DataHelper.isUserLoggedIn(mContext)) {
                            Bundle extras = new Bundle();
                            extras.putString("h5_source_page_id", callbackData.optString("source_id"));
                            String url = DeepLinkUrls.buildUrl(callbackData.getString("activity_id"));
                            UrlDispatcher.getInstance().resolveAction(mContext, url).withExtras(extras).withResultCode(24).start();
                        } else {
                            UrlDispatcher.getInstance().resolveAction(mContext, "login://").withResultCode(19).start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Logs the page's data under event id 7107; a missing pageid becomes 0 and missing
                // data "".
                case "callReportAnalytics":
                    try {
                        JSONObject callbackData = NBSJSONObjectInstrumentation.init(callbackStr);
                        int pageId = callbackData.optInt("pageid", 0);
                        String data = callbackData.optString("data", "");
                        AppLogger.logEvent(BaseWebActivity.this, pageId, 7107, "", "", 0, data, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // An empty customer id replies code 1 "fail", and otherwise code 0 "success"
                // carries the id. Whenever callJs returns false the same reply also goes through
                // webViewCallBack, which loads only into a set callWebView.
                case "callCustomerId":
                    try {
                        JSONObject callbackData = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("CUSTIDFUN", callbackData.optString("response"));
                        if (StringUtils.isEmpty(DataHelper.getCostomId(mContext))) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("customerId", null);
                            JSONObject result = new JSONObject(map);
                            if (!callJs(buildJsResult(1, "fail", result, callbackFunctions.get("CUSTIDFUN"))))
                                webViewCallBack(buildJsResult(1, "fail", result, callbackFunctions.get("CUSTIDFUN")));
                            return;
                        }
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("customerId", DataHelper.getCostomId(mContext));
                        JSONObject result = new JSONObject(map);
                        if (!callJs(buildJsResult(0, "success", result, callbackFunctions.get("CUSTIDFUN"))))
                            webViewCallBack(buildJsResult(0, "success", result, callbackFunctions.get("CUSTIDFUN")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Only uploadType 0, which is also the value when it is missing, opens the album
                // picker, with up to imgCount images; the result comes back through
                // AlbumPicker.handleResult in onActivityResult.
                case "callUploadPhotos":
                    try {
                        uploadPending = true;
                        JSONObject bean = NBSJSONObjectInstrumentation.init(callbackStr);
                        switch (bean.optInt("uploadType")) {
                            case 0://从相册选择
                                callbackFunctions.put("CALL_UPLOAD_PHOTOS_FUN", bean.optString("response"));
                                AlbumPicker.openPicker((Activity) mContext, new ArrayList<String>(), bean.optInt("imgCount"));
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // uploadType 1 marks a photo upload as pending and answers READING21_PHOTOFUN;
                // every other type records its callback under CUSTIDFUN. Both open the album
                // picker.
                case "callPhotos":
                    try {
                        photoCallbackData = callbackStr;
                        JSONObject bean = NBSJSONObjectInstrumentation.init(callbackStr);
                        switch (bean.optInt("uploadType")) {
                            case 1://从相册选择
                                photoUploadPending = true;
                                callbackFunctions.put("READING21_PHOTOFUN", bean.optString("response"));
                                AlbumPicker.openPicker((Activity) mContext, new ArrayList<String>(), bean.optInt("imgCount"));
                                break;
                            default:
                                callbackFunctions.put("CUSTIDFUN", bean.optString("response"));
                                AlbumPicker.openPicker((Activity) mContext, new ArrayList<String>(), bean.optInt("imgCount"));
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The raw settings string is parsed on the UI thread by ParseWebConfigTask.
                case "callWebViewSetting":
                    runOnUiThread(new ParseWebConfigTask(this, callbackStr));
                    break;
                // The dialog is posted even when parsing fails, with whatever fields were filled;
                // channel defaults to "0". The result reaches the page later through shareCallBack
                // and SHAREFUN.
                case "callShareUrl":
                    final ShareInfo shareInfo = new ShareInfo();
                    try {
                        JSONObject bean = NBSJSONObjectInstrumentation.init(callbackStr);
                        shareInfo.imageUrl = bean.optString("icon");
                        shareInfo.pageId = getPageID();
                        shareInfo.title = bean.optString("title");
                        shareInfo.link = bean.optString("link");
                        shareInfo.channel = String.valueOf(bean.optInt("channel", 0));
                        shareInfo.content = bean.optString("content");
                        shareInfo.wxMiniPath = bean.optString("minaLink");
                        shareInfo.wxMiniUserName = bean.optString("minaOriginalID");
                        callbackFunctions.put("SHAREFUN", bean.optString("response"));     //记录callShare回调方法
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new ShareDialogTask(this, shareInfo));
                    break;
                // Opens address selection with code 20; onActivityResult answers ADDRESSFUN with
                // the chosen address id, or with a fail reply.
                case "callAddressBook":
                    JSONObject callbackData = null;
                    try {
                        callbackData = NBSJSONObjectInstrumentation.init(callbackStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (callbackData == null) {
                        break;
                    }
                    callbackFunctions.put("ADDRESSFUN", callbackData.optString("response"));
                    Bundle extras = new Bundle();
                    extras.putBoolean("IS_CAN_SELECTED", true);
                    UrlDispatcher.getInstance().resolveAction(mContext, "address://").withRequestCode(20, extras);
                    break;
                // Answers {"readerInstalled": true or false} after checking whether the package
                // named here is installed; invalid JSON sends no reply.
                case "callReaderInstalled":
                    boolean installed = StringUtils.isAppInstalled(getApplicationContext(), "com.dangdang.reader");
                    JSONObject jsonObject2 = null;
                    try {
                        jsonObject2 = NBSJSONObjectInstrumentation.init(callbackStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject2 == null) {
                        break;
                    }
                    callbackFunctions.put("READERINSTALLEDFUN", jsonObject2.optString("response"));
                    JSONObject result = new JSONObject();
                    try {
                        result.put("readerInstalled", installed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callJs(buildJsResult(0, "success", result, callbackFunctions.get("READERINSTALLEDFUN")));
                    break;
                // URLDecoder turns "+" into a space and %XX escapes into characters. The test is a
                // substring match, so the domain text can appear anywhere in the URL, query
                // included.
                case "callUrl":
                    JSONObject jsonObjectSTring = null;
                    try {
                        jsonObjectSTring = NBSJSONObjectInstrumentation.init(callbackStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObjectSTring == null) {
                        break;
                    }
                    String url = URLDecoder.decode(jsonObjectSTring.optString("url"));
                    if (url.contains("shop.example")) {
                        dangdangUrl = url;
                    }

                    break;
                // Captures the web view's bounds to "shareReadBook.png" in RGB_565, which has no
                // alpha and uses two bytes per pixel; the callback gets the raw call string.
                case "callScreenShot":
                    if (webView != null) {
                        StringUtils.captureView(mContext, webView, "shareReadBook.png", webView.getLeft(), webView.getTop(), webView.getRight(), webView.getBottom(), Bitmap.Config.RGB_565, new ScreenshotShareCallback(this, callbackStr));
                    }
                    break;
                // A logged-in user gets a login callback registered, then a WeChat auth request
                // with scope snsapi_userinfo; if sendReq returns false a toast asks for WeChat to
                // be installed. A logged-out user goes to login with code 18.
                case "callWechatBind":
                    if (DataHelper.isUserLoggedIn(mContext)) {
                        JSONObject json = null;
                        try {
                            json = NBSJSONObjectInstrumentation.init(callbackStr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (json == null) {
                            break;
                        }
                        callbackFunctions.put("READERINSTALLEDFUN", json.optString("response"));
                        new DefaultLoginCallback().build().login(new WebLoginCallback(this));
                        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "shop";
                        if (!api.sendReq(req)) {
                            ToastManager.create(mContext).show("请安装微信");
                        }
                    } else {
                        UrlDispatcher.getInstance().resolveAction(mContext, "login://").withResultCode(18).start();
                    }
                    break;
                // Each value comes from a fresh ProvinceStore, and the reply goes to the call's
                // own "response" without being stored in callbackFunctions.
                case "callGetAddressId":
                    try {
                        JSONObject jsonObject1 = NBSJSONObjectInstrumentation.init(callbackStr);
                        if (jsonObject1 == null)
                            return;
                        JSONObject result1 = new JSONObject();
                        try {
                            result1.put("addressId", new ProvinceStore(mContext).getSelectedId());
                            result1.put("province_id", new ProvinceStore(mContext).getCurrentProvinceId());
                            result1.put("city_id", new ProvinceStore(mContext).getCityId());
                            result1.put("area_id", new ProvinceStore(mContext).getTownId());
                            result1.put("street_id", new ProvinceStore(mContext).getStreetId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callJs(buildJsResult(0, "success", result1, jsonObject1.optString("response")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // scrollToTop is empty here, so this does nothing unless a subclass overrides it.
                case "callGotop":
                    scrollToTop();
                    break;
                // The callback and raw data are kept; onResume sends them back once the activity
                // has been paused.
                case "callDataStorage":
                    try {
                        JSONObject jsonObject1 = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("DATASTORAGE", jsonObject1.optString("response"));
                        dataStorageJson = callbackStr;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "callKillMe":
                    finish();
                    break;
                case "callBottomBar":
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("BOTTOM_HAVE_PRODUCT_FUN", jsonObject.optString("response"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A missing img_url passes "" to showImage, which is empty here.
                case "callViewImg":
                    String showImgUrl;
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        showImgUrl = jsonObject.optString("img_url", "");
                        showImage(showImgUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Writes every address part the page sends, missing ones as "", plus the current
                // customer id, then commits them together.
                case "callSetCountryId":
                    try {
                        JSONObject json = NBSJSONObjectInstrumentation.init(callbackStr);
                        if (!JSONObject.NULL.equals(json)) {
                            new ProvinceStore(getApplicationContext()).
                                    putValue("CURRENT_PROVINCE", json.optString("province_str", ""))
                                    .putValue("CURRENT_PROVINCE_ID", json.optString("province_id", ""))
                                    .putValue("CURRENT_CITY", json.optString("city_str", ""))
                                    .putValue("CURRENT_CITY_ID", json.optString("city_id", ""))
                                    .putValue("CURRENT_TOWN", json.optString("area_str", ""))
                                    .putValue("CURRENT_TOWN_ID", json.optString("area_id", ""))
                                    .putValue("CURRENT_STREET", json.optString("street_str", ""))
                                    .putValue("CURRENT_STREET_ID", json.optString("street_id", ""))
                                    .putValue("CURRENT_SELECTED_ID", json.optString("address_id", ""))
                                    .putValue("CURRENT_DETAIL_ADDRESS", json.optString("detailAddress", ""))
                                    .putValue("CURRENT_CUST_ID", DataHelper.getCostomId(mContext)).commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Builds checkout parameters from mediaId and purchaseType, adds fixed
                // sourcePageId and shop_id values, and opens the checkout screen with them as a
                // serializable map.
                case "callNativePay":
                    try {
                        JSONObject object = NBSJSONObjectInstrumentation.init(callbackStr);
                        String mediaId = object.optString("mediaId");
                        String purchaseType = object.optString("purchaseType");
                        Bundle nativePayBundle = new Bundle();
                        HashMap<String, String> map = BuyNowParams.buildParams(mediaId, purchaseType);
                        map.put("sourcePageId", "1010");
                        map.put("shop_id", "0");
                        nativePayBundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", map);
                        UrlDispatcher.getInstance().resolveAction(mContext, "newcheckout://")
                                .withExtras(nativePayBundle).start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // Replies {"isOpen": ...} with the current recommendation setting from
                // LoginHelper.
                case "callIsRecommend":
                    try {
                        JSONObject jsonObjectes = NBSJSONObjectInstrumentation.init(callbackStr);
                        String responses = jsonObjectes.optString("response");
                        JSONObject jsonObjectResult = new JSONObject();
                        jsonObjectResult.put("isOpen", LoginHelper.isRecommendEnabled(mContext));
                        callJs(buildJsResult(0, "success", jsonObjectResult, responses));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // need_call_back asks the scanner to return its code, and result code 22 routes it
                // to SCANCODE in onActivityResult.
                case "callScanCode":
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(callbackStr);
                        callbackFunctions.put("SCANCODE", jsonObject.optString("response"));
                        Bundle scanBundle = new Bundle();
                        scanBundle.putBoolean("need_call_back", true);
                        UrlDispatcher.getInstance().resolveAction(mContext, "barcodescan://")
                                .withExtras(scanBundle)
                                .withResultCode(22).start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // In the pattern the first value is a delay, then off and on times alternate in
                // milliseconds: 1700 ms in all, 600 ms of it vibrating. A repeat index of -1 plays
                // it once.
                case "setVibrato":
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {100, 100, 100, 100, 400, 100, 100, 100, 400, 200};   // 停止 开启 停止 开启
                    vibrator.vibrate(pattern, -1);
                    break;
                default:
                    break;

            }
        }

        @JavascriptInterface
        public void requestEvent(boolean disallow) {
            // true stops parent views from taking over touch events, so gestures in the page reach
            // callWebView; without a callWebView nothing happens.
            if (PatchProxy.proxy(new Object[]{disallow ? (byte) 1 : 0}, this, changeQuickRedirect, false, 3441, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (callWebView != null)
                callWebView.requestDisallowInterceptTouchEvent(disallow);
        }

        public void webViewCallBack(final String jsonResult1) {
            // Loads the string straight into callWebView, with no host check, and reports the load
            // to the Sensors Data helper; a null view or empty string does nothing.
            if (PatchProxy.proxy(new Object[]{jsonResult1}, this, changeQuickRedirect, false, 3442, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (callWebView != null && !StringUtils.isEmpty(jsonResult1)) {
                WebView baseWebView = callWebView;
                baseWebView.loadUrl(jsonResult1);
                SensorsDataAutoTrackHelper.loadUrl2(baseWebView, jsonResult1);
            }
        }
    }


    /**
     * 登录后，更新js页面用户状态
     */
    private void callLoginSuccess() {
        // Answers the pending LOGINFUN callback with the current token through webView; with no
        // callback recorded buildJsResult gives "" and nothing loads.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("MDD_token", StringUtils.getMddToken(mContext));
        JSONObject result = new JSONObject(map);
        callTokenJs(webView, buildJsResult(0, "success", result, callbackFunctions.get("LOGINFUN")));
    }

    /**
     * Loads a result that carries the login token into the view on the UI thread, where the web view tells its page,
     * and only when that page is one of the app's own (isAppPage); any other page gets nothing.
     */
    private void callTokenJs(final WebView view, final String json) {
        // The page URL is read when the runnable runs, so the host check applies to the page shown
        // at that moment, not the one shown when the reply was posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null && !StringUtils.isEmpty(json) && isAppPage(view.getUrl())) {
                    view.loadUrl(json);
                    SensorsDataAutoTrackHelper.loadUrl2(view, json);
                }
            }
        });
    }

    /**
     * True for an http or https page on the host the run's API setting names or on the app's own domains and their
     * subdomains, the pages that the web bridges hand the login token to.
     */
    public static boolean isAppPage(String pageUrl) {
        // Anything empty, without a host, or not http or https, such as a file or javascript URL,
        // is rejected first.
        if (StringUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        // Hosts are lowercased so the comparisons ignore case.
        host = host.toLowerCase(Locale.US);
        if (host.equals(Uri.parse("http://" + ApiHostResolver.getProductionHost()).getHost())) {
            return true;
        }
        for (String domain : new String[]{"shop.example", "storeapp.example", "bookstore.example", "mall.example"}) {
            // The leading dot makes "a.b.c" match the listed domain "b.c" while "xb.c" does not.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on every back handling and on each link a WebViewClientCallback intercepts, so a back
     * action set by one page never runs on the next.
     */
    private void resetNavState() {
        backButtonAction = "";
        navBackAction = "";
    }

    /**
     * 构建调用js的内容
     *
     * @param code     结果码
     * @param msg      结果信息
     * @param data     结果数据，为空时传空字符串
     * @param callback js回调方法名
     * @return 回调方法名为空时返回空字符串
     */
    public final String buildJsResult(int code, String msg, JSONObject data, String callback) {
        // Returns "" for an empty callback, which callJs then ignores, so callers need no null
        // check of their own.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, msg, data, callback}, this, patchRedirect, false, 3414, new Class[]{int.class, String.class, JSONObject.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (StringUtils.isEmpty(callback)) {
            return "";
        }
        Map<String, String> map = new HashMap<String, String>();
        // The code is stored as a string. Example: (0, "success", {"value":"x"}, "cb") gives
        // javascript:cb({"code":"0","msg":"success","data":{"value":"x"}}), though key order is
        // not fixed. Null data becomes "data":"".
        map.put("code", String.valueOf(code));
        map.put("msg", msg);
        JSONObject res = new JSONObject(map);
        try {
            res.put("data", data == null ? "" : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "javascript:" + callback + "(" + NBSJSONObjectInstrumentation.toString(res) + ")";
    }

    /**
     * 调用js中的方法
     *
     * @param json 指定的调用逻辑
     * @return 目前总是返回 false
     */
    public boolean callJs(final String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 3415, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Empty input or a missing webView loads nothing; otherwise the load is posted to the UI
        // thread through LoadUrlRunnable and happens later, with no host check.
        if (StringUtils.isEmpty(json))
            return false;
        if (null != webView) {
            runOnUiThread(new LoadUrlRunnable(this, json));
            return false;
        }
        return false;
    }

    /**
     * 分享后的回调方法
     *
     * @param shareSuc true表示分享成功，false表示分享失败
     */
    @Override
    public void shareCallBack(boolean shareSuc, int which, String analyticStr) {
        // Runs the base share handling first, then answers SHAREFUN with which as the code,
        // analyticStr as the message and "" as data; without a recorded callback nothing is sent.
        if (PatchProxy.proxy(new Object[]{shareSuc ? (byte) 1 : 0, Integer.valueOf(which), analyticStr}, this, patchRedirect, false, 3416, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.shareCallBack(shareSuc, which, analyticStr);
        if (!StringUtils.isEmpty(callbackFunctions.get("SHAREFUN"))) {
            callJs(buildJsResult(which, analyticStr, null, callbackFunctions.get("SHAREFUN")));
        }

    }

    /**
     * Hook for the callGotop bridge call; empty here.
     */
    public void scrollToTop() {
    }

    /**
     * 拼接URL并进行新的分类逻辑的参数赋值
     *
     * @param temp      初始的URL
     * @param shopCateo 新的分类逻辑
     * @param baseUrl   无分类地址时拼接的路径
     */
    public final void appendUrl(StringBuilder temp, String shopCateo, String baseUrl) {
        if (PatchProxy.proxy(new Object[]{temp, shopCateo, baseUrl}, this, patchRedirect, false, 3417, new Class[]{StringBuilder.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no category key or an empty category map the base URL is used. Otherwise a mapped
        // URL is appended with "?". Example: key "k" mapped to "u" appends "u?", and an unmapped
        // key falls back to the base URL.
        if (StringUtils.isEmpty(shopCateo) || null == CategoryConfig.categoryMap || CategoryConfig.categoryMap.size() <= 0) {
            appendBaseUrl(temp, baseUrl);
            return;
        }
        String categoryUrl = CategoryConfig.categoryMap.get(shopCateo);
        if (StringUtils.isEmpty(categoryUrl)) {
            appendBaseUrl(temp, baseUrl);
        } else {
            temp.append(categoryUrl + "?");
        }
    }

    private void appendBaseUrl(StringBuilder temp, String baseUrl) {
        if (PatchProxy.proxy(new Object[]{temp, baseUrl}, this, patchRedirect, false, 3418, new Class[]{StringBuilder.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        temp.append("http://");
        temp.append(StringUtils.getHost(mContext));
        temp.append(baseUrl);
    }

    /**
     * Supplies the right-hand title container when hasCustomTitle is true; addTitleIcon and
     * clearRightIcons use it as a LinearLayout, and a null result makes them skip their work.
     */
    public abstract <T extends View> T findTitleRightView();

    /**
     * May return null, and callRefreshLogin then does nothing.
     */
    public abstract BaseJsonRequest getRefreshRequest();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 3412, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those passed in callHandler: 24 coupon, 22 scan, 21 camera image, 18
        // login, 23 and 19 login before a coupon flow, 17 cart, 20 address.
        switch (requestCode) {
            // coupon_error_code becomes the reply code, -1 when absent, while the message is
            // always "success".
            case 24:
                if (resultCode == RESULT_OK && data != null) {
                    String couponCodeFun = callbackFunctions.get("COUPONVERIFYFUN");
                    if (!StringUtils.isEmpty(couponCodeFun)) {
                        int errorCode = data.getIntExtra("coupon_error_code", -1);
                        JSONObject js = new JSONObject();
                        callJs(buildJsResult(errorCode, "success", js, couponCodeFun));
                    }
                }
                break;
            case 22://扫描条码返回
                if (resultCode == RESULT_OK) {
                    String barcode = data.getStringExtra("scan_code");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("barcode", barcode);
                    JSONObject result = new JSONObject(map);
                    callJs(buildJsResult(0, "", result, callbackFunctions.get("SCANCODE")));
                }
                break;
            // A temp image over 100 bytes counts as a real photo; its file name is loaded on a
            // background thread, and a 50-byte file is ignored.
            case 21:
                File imageFile = ImageUtils.getTempImageFile();
                if (imageFile.exists() && imageFile.length() > 100) {
                    List<String> paths = new ArrayList<String>();
                    paths.add(imageFile.getName());
                    BackgroundExecutor.getInstance().execute(new LoadImagesRunnable(this, paths));
                }

                break;
            // Success needs both RESULT_OK and a logged-in user; anything else sends code 1 "fail"
            // to LOGINFUN.
            case 18:
                if (resultCode == RESULT_OK && DataHelper.isUserLoggedIn(mContext)) {
                    callLoginSuccess();
                } else {
                    callJs(buildJsResult(1, "fail", null, callbackFunctions.get("LOGINFUN")));
                }
                break;
            case 23:
                if (resultCode == RESULT_OK) {
                    Bundle extras = new Bundle();
                    extras.putString("coupon_serial_num", activityId);
                    extras.putBoolean("is_purchase_coupon", true);
                    UrlDispatcher.getInstance().resolveAction(mContext, "selfcouponget://").withExtras(extras).start();
                }
                break;
            case 19:
                if (resultCode == RESULT_OK) {
                    String productPageUrl = DeepLinkUrls.buildUrl(activityId);
                    UrlDispatcher.getInstance().resolveAction(mContext, productPageUrl).start();
                }
                break;
            // On success the screen's error_code, default 1, and error_message become the reply; a
            // cancel sends code 1 "fail".
            case 17:
                if (resultCode == RESULT_OK) {
                    callJs(buildJsResult(data.getIntExtra("error_code", 1), data.getStringExtra("error_message"), null, callbackFunctions.get("ADDCARTFUN")));
                } else {
                    callJs(buildJsResult(1, "fail", null, callbackFunctions.get("ADDCARTFUN")));
                }
                break;
            // A returned object that is not an Address sends no reply at all, while a cancel sends
            // a fail reply.
            case 20:
                if (resultCode == RESULT_OK) {
                    Serializable object = data.getSerializableExtra("ADDRESS");
                    if (object instanceof Address) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("addressId", ((Address) object).id);
                        JSONObject result = new JSONObject(map);
                        callJs(buildJsResult(0, "", result, callbackFunctions.get("ADDRESSFUN")));
                    }
                } else {
                    callJs(buildJsResult(1, "fail", null, callbackFunctions.get("ADDRESSFUN")));
                }
                break;
            default:
                break;
        }
        // Every result, whatever its code, also goes to the album picker and then to
        // onExtraResult, so photo selections are handled after the switch.
        AlbumPicker.handleResult(requestCode, resultCode, data, new AlbumPickListener(this));
        onExtraResult(requestCode);
    }

    /**
     * 页面返回结果的额外回调
     *
     * @param requestCode 请求码
     */
    @Deprecated
    public void onExtraResult(int requestCode) {
    }

    /**
     * 展示图片
     *
     * @param url 图片地址
     */
    public void showImage(String url) {
    }

    /**
     * 关闭视屏
     */
    public void onCloseVideo() {

    }

    /**
     * 播放视屏
     */
    public void onPlayVideo() {

    }

    /**
     * 网页事件回调
     */
    public void onWebEvent(String event, boolean open) {
    }

    /**
     * 界面等状态改变的回调
     *
     * @param load 状态值
     */
    public void onStateChanged(boolean load) {
    }

    /**
     * 全屏状态改变的回调
     */
    public void onFullscreenChanged(boolean fullscreen) {

    }

    public abstract class WebViewClientCallback extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseWebActivity activity = BaseWebActivity.this;

        public WebViewClientCallback() {
        }

        public abstract boolean loadCMSTransfer(WebView webView, String str);

        /**
         * 处理链接跳转：share:// 链接交给分享处理，其余交给 loadCMSTransfer。
         *
         * @param view 打开链接的WebView
         * @param url  即将打开的链接
         * @return 是否已拦截处理
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 3433, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // Clears both back actions before each intercepted link, so a back action set by the
            // old page does not run on the new one.
            resetNavState();
            if (url.startsWith("share://")) {
                if (getPageID() > 0) {
                    AppLogger.logEvent(BaseWebActivity.this, getPageID(), 6304, "", "", 0, "floor=" + view.getTitle());
                }
                new ShareBuilder(url, mContext, new ShareCallback2(this, url)).setPageId(getPageID()).share();
                return true;
            }
            return loadCMSTransfer(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 3434, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From M on, the request-based overload below does the logging, so this older callback
            // returns early to avoid logging the same error twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return;

            AppLogger.logError(view.getContext(), "H5LoadResourceError", "description=" + description + ",url=" + view.getUrl());
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 3435, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only main-frame failures are logged, so a broken image or script does not add an
            // entry.
            if (request.isForMainFrame()) {
                AppLogger.logError(view.getContext(), "H5LoadResourceError", (error != null && error.getDescription() != null ? error.getDescription().toString() : "error=") + ",url=" + view.getUrl());
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 3436, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // Logs the SSL error and page URL, then leaves the handler's decision to the
            // superclass.
            AppLogger.logError(view.getContext(), "H5SSLError", (error != null ? error.toString() + "_PrimaryError=" + error.getPrimaryError() : "error=") + ",url=" + view.getUrl());
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 3437, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageStarted(view, url, favicon);
            // Clears the title buttons at every page start, so a new page shows only the buttons
            // it sets itself.
            clearRightIcons();
        }
    }

}
