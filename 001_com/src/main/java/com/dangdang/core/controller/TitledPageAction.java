/*
 * A route that needs no login and turns a query of page_id, tab and title into string extras. A
 * query without '=' gives an empty Bundle. Nothing is logged and no URL is built, and unlike the
 * other routes here it keeps no context of its own.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TitledPageAction extends Route {

    final PagerTransferAction action;

    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;



    TitledPageAction(PagerTransferAction action,Context context,String largeUrl,  String query) {
        super(context,largeUrl);
        this.action=action;
        this.query = query;
    }

    @Override
    public final boolean requiresLogin(){
        return false;
    }

    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23722, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // No log call precedes the Bundle, unlike every other route in this package.
        Bundle bundle = new Bundle();
        // query must be non-null for contains; a query without '=' returns an empty Bundle.
        if (query.contains("=")) {
            Map<String, String> map = UrlUtils.parseParams(query);
            if (null != map) {
                // page_id is stored as a String here, whereas other routes use putInt, so readers
                // must use getString, since Bundle.getInt on a String value returns the default.
                bundle.putString("page_id", map.get("page_id"));
                bundle.putString("tab",map.get("tab"));
                bundle.putString("title",map.get("title"));
            }
        }
        return bundle;
    }
}
