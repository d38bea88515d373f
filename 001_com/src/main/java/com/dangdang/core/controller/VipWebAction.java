package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VipWebAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final Context context;
    final String link;

    VipWebAction(PagerTransferAction pagertransferaction, Context context, String s, Context context1, String s1)
    {
        super(context, s);
        action = pagertransferaction;
        this.context = context1;
        link = s1;
    }

    @Override
    public final Bundle buildBundle(String s, String s1, int i, String s2)
    {
        // Hands the call to an installed hot-fix patch, if any
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            s, s1, Integer.valueOf(i), s2
        }, this, changeQuickRedirect, false, 23792, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        // The stored link is only logged and plays no part in the page address.
        DebugLog.logEventDetailed(context, i, 6997, link, s2, 0, s, s1);
        // 288 is only the starting capacity, and StringBuffer grows past it.
        StringBuffer stringbuffer = new StringBuffer(288);
        // appendSearchUrl runs first, and appendCommonParams then adds to the buffer it returns,
        // so the common parameters follow the "?".
        StringBuffer pageUrl = UrlBuilder.appendCommonParams(UrlBuilder.appendSearchUrl(context, stringbuffer, "vip://", "/mdd/vuevip/?"), context);
        Bundle bundle = new Bundle();
        bundle.putString("url", pageUrl.toString());
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        // isNeedJsFresh is set here but not in PdfViewAction or VueReverseWebAction.
        bundle.putBoolean("isNeedJsFresh", true);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally()
    {
        return true;
    }
}
