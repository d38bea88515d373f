/*
 * Route that logs the navigation event, URL-decodes the url, takes the value after the first '='
 * as a brand name, replaces each '|' with '_', and returns it as path_name subject_brand_<name>. A
 * missing or empty name yields null, and an empty url skips decoding and ends in null too.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;

public final class SubjectBrandHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    SubjectBrandHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        String[] actions;
        // When a Robust patch loaded into changeQuickRedirect handles this method, its Bundle is
        // returned before logging and decoding.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23662, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // pageCode is not passed to this log call.
        DebugLog.logEventDetailed(this.context, actionType, 6691, this.sourceKey, location, 0, pageName);
        String decodedUrl = "";
        // Decoding runs before the split, so an encoded '=' (%3D) in the url also becomes a split
        // point.
        if (!TextUtils.isEmpty(this.url)) {
            decodedUrl = URLDecoder.decode(this.url);
        }
        actions = decodedUrl.split("=");
        String iBrandName = "";
        if (actions.length > 1) {
            iBrandName = actions[1];
        }
        if (!TextUtils.isEmpty(iBrandName)) {
            // Example: "x?brand=a%7Cb" decodes to "x?brand=a|b" and yields path_name
            // "subject_brand_a_b".
            iBrandName = iBrandName.replace("|", "_");
        }
        if (TextUtils.isEmpty(iBrandName)) {
            return null;
        }
        Bundle extras = new Bundle();
        extras.putString("path_name", "subject_brand_" + String.valueOf(iBrandName));
        return extras;
    }
}
