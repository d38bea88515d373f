package com.dangdang.buy2.im.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 链接路由类：http/https链接用webview打开，扫码登录链接转到扫码登录，其他链接交给路由处理
 * <br/>
 */
public final class UrlRouter {

    public static ChangeQuickRedirect patchRedirect;

    public static void open(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, patchRedirect, true, 12940,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        if (url.startsWith("http://") ||url.startsWith("https://")) {//http协议开头，打开webview显示链接
            //此处判断扫码登录WEB
            if (url.contains("scan_source=pc")) {
                // A second Robust hook lets a patch replace just the scan-login handling.
                if (PatchProxy.proxy(new Object[]{context, url}, null, patchRedirect, true, 12941,
                        new Class[]{Context.class, String.class}, void.class).isSupported) {
                    return;
                }
                String[] params = url.split("[?&]");
                String code = null;
                for (String param : params){
                    if(param.startsWith("code")){
                        String[] pair = param.split("=", 2);
                        code = pair.length > 1 ? pair[1] : "";
                    }
                }
                UrlDispatcher.getInstance().route(context, "scanlogin://saocode=" + code).start();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("action_webview", "http://");
            bundle.putBoolean("is_show_title", true);
            UrlDispatcher.getInstance().route(context, "webhttp://").start(bundle);
        } else {
            UrlDispatcher.getInstance()
                    .route(context, url)
                    .start();
        }
    }

    /** Main-tab screen; named by string so this router does not depend on the screen class. */
    private static final String MAIN_TAB_ACTIVITY = "com.dangdang.buy2.activity.ActivityMainTab";

    /**
     * This and the other two-argument aliases below all call open(context, url) unchanged.
     */
    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void route(Context context, String url) {
        open(context, url);
    }

    public static void routeUrl(Context context, String url) {
        open(context, url);
    }

    /**
     * The page id is passed as the link itself, so an id without a web prefix goes straight to the
     * dispatcher.
     */
    public static void routeById(Context context, String pageId) {
        open(context, pageId);
    }

    public static void openLink(Context context, String url) {
        open(context, url);
    }

    public static void openPage(Context context, String url) {
        open(context, url);
    }

    public static void openNative(Context context, String url) {
        open(context, url);
    }

    public static void openNativePage(Context context, String url) {
        open(context, url);
    }

    public static void openSpecialPage(Context context, String url) {
        open(context, url);
    }

    public static void openDirectPage(Context context, String url) {
        open(context, url);
    }

    /** A page name such as "questioning_record" opens its "name://" route. */
    public static void startPage(Context context, String name) {
        // Such names have no web prefix, so open sends them straight to UrlDispatcher.
        open(context, name + "://");
    }

    /** Routes the link with a tracking extra (the floor or logger text). */
    public static void route(Context context, String url, String extra) {
        // Unlike open, this method ignores a null link instead of passing it on.
        if (url == null) {
            return;
        }
        // Web links drop the extra and take the same web-view path as open.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            open(context, url);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, url).withExtra(extra).dispatch();
    }

    /**
     * The three-argument aliases below all call this route.
     */
    public static void open(Context context, String url, String extra) {
        route(context, url, extra);
    }

    public static void openLink(Context context, String url, String extra) {
        route(context, url, extra);
    }

    public static void openUrlWithLog(Context context, String url, String extra) {
        route(context, url, extra);
    }

    public static void openUrlWithTag(Context context, String url, String extra) {
        route(context, url, extra);
    }

    public static void openWithLogger(Context context, String url, String extra) {
        route(context, url, extra);
    }

    /** Routes the link with the page id and subject id it is opened from, and URL params. */
    public static void route(Context context, String url, int pageId, String subjectId, String params) {
        // There is no web-link branch here: http and https links also go through resolveAction,
        // carrying the page and subject ids.
        if (url == null) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, url)
                .withPageId(pageId).withSubjectId(subjectId).withParams(params).dispatch();
    }

    /**
     * The five-argument aliases below all call this route.
     */
    public static void open(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void openUrl(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void openPage(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void openTracked(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void openTrackedUrl(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void openProduct(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void openUrlWithPage(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    public static void navigate(Context context, String url, int pageId, String subjectId, String params) {
        route(context, url, pageId, subjectId, params);
    }

    /** As route, with request code 100 so the opener hears the result. */
    public static void routeForResult(Context context, String url, int pageId, String subjectId, String params) {
        if (url == null) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, url)
                .withPageId(pageId).withSubjectId(subjectId).withParams(params).withRequestCode(100).dispatch();
    }

    public static void openPage(Context context, String url, String params) {
        if (url == null) {
            return;
        }
        // Only the params are attached, with no page id or subject id.
        UrlDispatcher.getInstance().resolveAction(context, url).withParams(params).dispatch();
    }

    public static void openUrlWithPush(Context context, String url, boolean needJump, int pageId) {
        if (url == null) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, url).withPageId(pageId).dispatch();
    }

    /** The search page, opened from the given page id. */
    public static void startSearch(Context context, int pageId) {
        UrlDispatcher.getInstance().resolveAction(context, "index_search://").withPageId(pageId).dispatch();
    }

    /** A link that the router handles natively, rather than a CMS page id or a web address. */
    public static boolean isRouteUrl(String url) {
        return url != null && url.contains("://") && !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * This and the following boolean checks are aliases of isRouteUrl.
     */
    public static boolean isNativeUrl(String url) {
        return isRouteUrl(url);
    }

    public static boolean isNativePage(String url) {
        return isRouteUrl(url);
    }

    public static boolean canRoute(String url) {
        return isRouteUrl(url);
    }

    public static boolean isSpecialPage(String url) {
        return isRouteUrl(url);
    }

    public static boolean isDirectPage(String url) {
        return isRouteUrl(url);
    }

    /** "##" stands for a plain tab switch; anything else names a page of the home tab. */
    public static boolean isIndexParam(String index) {
        // Null, empty and "##" all return false; "news", for instance, returns true.
        return !TextUtils.isEmpty(index) && !"##".equals(index);
    }

    // ---- intents ----

    /** Starts the intent; a missing screen is logged instead of crashing the caller. */
    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // A non-Activity context such as the application has no task to start into, so the
            // new-task flag is needed to avoid a runtime exception.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only printed; the caller gets no signal that nothing opened.
            e.printStackTrace();
        }
    }

    /**
     * The intent aliases below all call startActivity.
     */
    public static void startIntentSafely(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startIntent(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void openIntent(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void navigate(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void start(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return;
        }
        // There is no new-task flag here: the given activity is the one that receives the result.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The app's page in the market, for rating it. */
    public static void openGradePage(Context context) {
        // If no market app is installed, the ActivityNotFoundException is caught inside
        // startActivity.
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    // ---- main tabs ----

    /** Brings the main screen to the front on the given tab (0 is home). */
    public static void switchTab(Context context, int tab) {
        Intent intent = new Intent();
        // Naming the class by string means a wrong name shows up only at start time, where
        // startActivity catches the ActivityNotFoundException.
        intent.setClassName(context, MAIN_TAB_ACTIVITY);
        // If the main screen is already in the task, the screens above it are closed and the
        // existing instance receives the intent with the new tab, instead of a second copy being
        // made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab", tab);
        startActivity(context, intent);
    }

    /**
     * These are aliases of switchTab; route(context, int) is chosen over route(context, String) by
     * the argument type.
     */
    public static void switchToTab(Context context, int tab) {
        switchTab(context, tab);
    }

    public static void goToTab(Context context, int tab) {
        switchTab(context, tab);
    }

    public static void openTab(Context context, int tab) {
        switchTab(context, tab);
    }

    public static void openMainTab(Context context, int tab) {
        switchTab(context, tab);
    }

    public static void openHomeTab(Context context, int tab) {
        switchTab(context, tab);
    }

    public static void navigate(Context context, int tab) {
        switchTab(context, tab);
    }

    public static void route(Context context, int tab) {
        switchTab(context, tab);
    }

    /** The main screen on the tab of the given page type (the "tab" extra it reads as its page type). */
    public static void startPageByType(Context context, int type) {
        // The page type is passed through unchanged as the tab number.
        switchTab(context, type);
    }
}
