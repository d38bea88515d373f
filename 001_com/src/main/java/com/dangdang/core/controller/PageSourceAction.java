/*
 * Turns the stored link's page_id query parameter into a Bundle entry named from, unless a patch
 * in changeQuickRedirect supplies the result instead. No logging happens here.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageSourceAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final String link;

    /**
     * The Context argument goes only to the superclass, and no context field is kept.
     */
    PageSourceAction(PagerTransferAction pagertransferaction, Context context, String s, String s1)
    {
        super(context, s);
        action = pagertransferaction;
        link = s1;
    }

    @Override
    public final Bundle createExtras(String s, String s1, int i, String s2)
    {
        // Hands the call to an installed hot-fix patch, if any
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            s, s1, Integer.valueOf(i), s2
        }, this, changeQuickRedirect, false, 23793, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        Map<String, String> map = UrlUtils.parseParams(link);
        Bundle bundle = new Bundle();
        // The value is copied without checks. "page_id=12" gives from = "12", while a link without
        // page_id puts null under from.
        bundle.putString("from", map.get("page_id"));
        return bundle;
    }
}
