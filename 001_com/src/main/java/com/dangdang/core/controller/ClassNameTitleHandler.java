/*
 * Reads a class name and a title from a link shaped like "scheme//Cls&Title" and returns them in a
 * new Bundle, logging a stat event only on that success path. A link without "//", or with nothing
 * after it, calls markFinished and returns null. A hot patch on redirect can override the whole
 * method.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ClassNameTitleHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;

    ClassNameTitleHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28151, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle result = null;
        if (!this.url.contains("//")) {
            markFinished();
        } else {
            // Only the segment between the first "//" and any second "//" is examined, so
            // "x//A&B//C" still yields A and B.
            String[] split = this.url.split("//");
            // A trailing "//", as in "x//", leaves a single element because split drops trailing
            // empty strings.
            if (split.length < 2) {
                markFinished();
            } else {
                // "x//Cls&Title" gives class_name "Cls" and title "Title". Any other part count
                // returns null without markFinished or logging.
                String[] split2 = split[1].split("&");
                if (split2.length == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("class_name", split2[0]);
                    bundle.putString("title", split2[1]);
                    AppLogger.logEvent(this.context, forwardFlag, 6500, "", username, 0, qs, forwardUrl);
                    result = bundle;
                }
            }
        }
        return result;
    }
}
