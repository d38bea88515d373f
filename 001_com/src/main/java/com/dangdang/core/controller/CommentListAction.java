/*
 * Builds the launch Bundle for a web view that shows a comment list. After the patch check and an
 * event log, it takes either a patch-supplied URL or one it assembles itself. The host comes from
 * the build type and the domain flag, and the query string is written inline from device, version,
 * customer, screen and session values. The Bundle fixes the page id and hides the title, unlike
 * the affiliate actions.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentListAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

     /**
      * Stores context1 as the context that buildBundle reads every device and session value from;
      * baseContext only goes to the superclass.
      */
     CommentListAction(PagerTransferAction transferaction, Context baseContext, String url,
                       Context context1) {
        super(baseContext, url);
        this.transferAction = transferaction;
        context = context1;
    }

    @Override
    public final Bundle buildBundle(String pageName, String title, int pageId, String mta_id) {
        // An installed patch for this method returns its own Bundle and skips logging and URL
        // building.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName, title, pageId, mta_id}, this, patchRedirect, false, 27964, new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The logged value is the inherited url rather than an action name, and no title is
        // passed.
        AppLogger.logEvent(context, pageId, 6922,
                url, mta_id, 0, pageName);
        Bundle bundle = new Bundle();
        // A patch on UrlBuilder's static redirect can provide the whole comment URL instead.
        PatchProxyResult urlResult = PatchProxy.proxy(new Object[]{context}, null, UrlBuilder.changeQuickRedirect, true, 38739, new Class[] { Context.class }, String.class);
        String commentUrl;
        if (urlResult.isSupported) {
            commentUrl = (String) urlResult.result;
        } else {
            StringBuffer buffer = new StringBuffer(288);
            // host depends on the configured environment in debug builds
            if (!AppConfig.isDebug(context)) {
                buffer.append("https://widgets.shop.example/comment/get-list?");
            } else {
                String env = AppPreferences.getDomainFlag(context);
                // Flag "0" picks the staging host, "1" the test host, and anything else
                // production; calling equals on the flag needs it to be non-null.
                if (env.equals("0")) {
                    buffer.append("https://staging-widgets.shop.example/comment/get-list?");
                } else if (env.equals("1")) {
                    buffer.append("https://test-widgets.shop.example/comment/get-list?");
                } else {
                    buffer.append("https://widgets.shop.example/comment/get-list?");
                }
            }
            buffer.append("userClient=android");
            buffer.append("&clientVersion=");
            buffer.append(CommonUtils.getVersionName(context));
            buffer.append("&imageSize=b");
            buffer.append("&udid=");
            buffer.append(CommonUtils.getDeviceToken(context));
            buffer.append("&union_id=");
            buffer.append(CommonUtils.getDeviceKey(context));
            buffer.append("&permanent_id=");
            buffer.append(CommonUtils.getUid(context));
            buffer.append("&custId=");
            buffer.append(AppPreferences.getCustomId(context));
            // For example, a width of 1440 gives custSize=b, while 1080 or exactly 1200 gives
            // custSize=s.
            if (CommonUtils.getScreenWidth(context) > 1200) {
                buffer.append("&custSize=b");
            } else {
                buffer.append("&custSize=s");
            }
            // The token parameter is added only when the session id is non-empty, so a URL built
            // without a session carries no token at all.
            if (!TextUtils.isEmpty(CommonUtils.getSessionId(context))) {
                buffer = UrlBuilder.appendParam(buffer, "token=" + CommonUtils.getSessionId(context));
            }
            // A bare timestamp with no key ends the query, so calls made in different milliseconds
            // produce different URLs.
            buffer.append("&").append(System.currentTimeMillis());
            commentUrl = buffer.toString();
        }
        bundle.putString("url", commentUrl);
        bundle.putString("action_webview", url);
        // A fixed page id is passed on, and the title bar flag is false here.
        bundle.putInt("page_id", 1897);
        bundle.putBoolean("is_show_title", false);
        return bundle;
    }

    final Context context;
}
