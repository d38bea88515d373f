/*
 * Handles product-list links: buildBundle only logs or marks the action finished and always
 * returns null, while dispatch does the navigation itself. A url with "=" and at least one "&"
 * starts BaseProductListActivity directly with the first two parameter values as args; a url with
 * "=" but no "&" logs event 4063 and falls back to the base dispatch. A url without "=" is left
 * untouched by dispatch.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class ProductListTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final String pageName;
    final PagerTransferAction transferAction;

    ProductListTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String pageName) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
        this.pageName = pageName;
    }

    @Override
    public final Bundle buildBundle(String actionType, String roomName, int pageId, String area) {
        Object[] objArr = { actionType, roomName, pageId, area };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28117, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (url.contains("=")) {
            AppLogger.logEvent(context, pageId, 4063, pageName, area, 0, actionType, roomName);
        } else {
            markFinished();
        }
        return null;
    }

    @Override
    public final void dispatch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28118, new Class[0], Void.TYPE);
		
        if (proxy.isSupported) {
            return;
        }
        // Without "=" the method falls through and does nothing, not even super.dispatch().
        if (url.contains("=")) {
            String[] targetUrlParams = url.split("&");
            ArrayList<String> ids = new ArrayList<>();
            // More than one "&"-piece means the link carries at least two parameters and takes the
            // direct launch path.
            if (targetUrlParams.length > 1) {
                String[] sub = url.split("://");
                if (sub.length > 1) {
                    targetUrlParams = sub[1].split("&");
                    if (targetUrlParams.length > 1 && targetUrlParams[0].split("=").length > 1 && targetUrlParams[1].split("=").length > 1) {
                        String value = targetUrlParams[0].split("=")[1];
                        String id = targetUrlParams[1].split("=")[1];
                        ids.add(value);
                        ids.add(id);
                        AppLogger.logEvent(context, getPageId(), 5127, "sub_bang://bangid=" + id, getSubjectId(), 0, "");
                    }
                }
                // The activity still starts when the scheme split or the value checks fail, just
                // with an empty args list.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("args", ids);
                // Source page id and source id are added only for a NormalActivity context,
                // skipping a page id of -1 and a null or empty id.
                if (context instanceof NormalActivity) {
                    int from_pageid = ((NormalActivity) context).getPageID();
                    if (from_pageid != -1) {
                        bundle.putInt("sourcepageid", from_pageid);
                    }
                    String from_id = ((NormalActivity) context).getCurrentId();
                    if (!(from_id == null || "".equals(from_id))) {
                        bundle.putString("sourceid", from_id);
                    }
                }
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The target class name is built from the app's own package name plus a fixed
                // suffix.
                intent.setClassName(context, context.getPackageName() + ".activities.BaseProductListActivity");
                context.startActivity(intent);
                // A second 5127 event, this time with pageName, is logged only for NormalActivity
                // contexts; both branches return.
                if (context instanceof NormalActivity) {
                    AppLogger.logEvent(context, getPageId(), 5127, pageName, getSubjectId(), 0, "");
                    return;
                }
                return;
            }
            // Urls with "=" but no "&" log 4063 and hand over to the base dispatch.
            AppLogger.logEvent(context, getPageId(), 4063, pageName, getSubjectId(), 0, "");
            super.dispatch();
            return;
        }
    }
}
