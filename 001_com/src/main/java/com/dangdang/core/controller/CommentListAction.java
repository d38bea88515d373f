package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ConfigPreferences;
import com.dangdang.core.utils.DeviceInfo;
import com.dangdang.core.utils.EnvironmentUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentListAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

     CommentListAction(PagerTransferAction transferaction, Context baseContext, String url,
                       Context context1) {
        super(baseContext, url);
        this.transferAction = transferaction;
        context = context1;
    }

    @Override
    public final Bundle buildBundle(String pageName, String title, int pageId, String mta_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName, title, pageId, mta_id}, this, patchRedirect, false, 27964, new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        AppLogger.logEvent(context, pageId, 6922,
                url, mta_id, 0, pageName);
        Bundle bundle = new Bundle();
        PatchProxyResult urlResult = PatchProxy.proxy(new Object[]{context}, null, UrlBuilder.patchRedirect, true, 38739, new Class[] { Context.class }, String.class);
        String commentUrl;
        if (urlResult.isSupported) {
            commentUrl = (String) urlResult.result;
        } else {
            StringBuffer buffer = new StringBuffer(288);
            // host depends on the configured environment in debug builds
            if (!EnvironmentUtils.isDebugBuild(context)) {
                buffer.append("https://widgets.shop.example/comment/get-list?");
            } else {
                String env = ConfigPreferences.getEnvironment(context);
                if (env.equals("0")) {
                    buffer.append("https://staging-widgets.shop.example/comment/get-list?");
                } else if (env.equals("1")) {
                    buffer.append("https://test-widgets.shop.example/comment/get-list?");
                } else if (env.equals("4")) {
                    buffer.append("https://widgets.shop.example/comment/get-list?");
                }
            }
            buffer.append("userClient=android");
            buffer.append("&clientVersion=");
            buffer.append(DeviceInfo.getClientVersion(context));
            buffer.append("&imageSize=b");
            buffer.append("&udid=");
            buffer.append(DeviceInfo.getUdid(context));
            buffer.append("&union_id=");
            buffer.append(DeviceInfo.getUnionId(context));
            buffer.append("&permanent_id=");
            buffer.append(DeviceInfo.getPermanentId(context));
            buffer.append("&custId=");
            buffer.append(ConfigPreferences.getCustId(context));
            if (DeviceInfo.getScreenWidth(context) > 1200) {
                buffer.append("&custSize=b");
            } else {
                buffer.append("&custSize=s");
            }
            if (!TextUtils.isEmpty(DeviceInfo.getToken(context))) {
                buffer = UrlBuilder.appendParam(buffer, "&token=" + DeviceInfo.getToken(context));
            }
            buffer.append("&").append(System.currentTimeMillis());
            commentUrl = buffer.toString();
        }
        bundle.putString("url", commentUrl);
        bundle.putString("action_webview", url);
        bundle.putInt("page_id", 1897);
        bundle.putBoolean("is_show_title", false);
        return bundle;
    }

    final Context context;
}
