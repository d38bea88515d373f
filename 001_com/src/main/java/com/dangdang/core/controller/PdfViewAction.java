/*
 * Builds extras for showing a PDF in a web view. The decoded pdfurl parameter from the stored link
 * becomes url, the inherited url field becomes action_webview, and the title bar flag is set. A
 * patch in changeQuickRedirect can return its own Bundle first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class PdfViewAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final String link;

    PdfViewAction(PagerTransferAction pagertransferaction, Context context, String s, String s1)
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
        }, this, changeQuickRedirect, false, 23795, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        new StringBuffer(288);
        Map<String, String> map = UrlUtils.parseParams(link);
        Bundle bundle = new Bundle();
        String pdfUrl;
        // Only a missing key takes the "" branch, and an empty pdfurl also decodes to "", so url
        // holds an empty string in both cases.
        if (map.get("pdfurl") != null)
        {
            pdfUrl = URLDecoder.decode(map.get("pdfurl"));
        } else
        {
            pdfUrl = "";
        }
        bundle.putString("url", pdfUrl);
        // action_webview carries the inherited url field, not the decoded PDF address.
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
