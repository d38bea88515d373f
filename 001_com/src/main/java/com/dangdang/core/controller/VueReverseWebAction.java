/*
 * Builds extras for a web view page. Its base address is the reverse URL from AppSwitches, or the
 * host plus "/mdd/vuereverse" from UrlBuilder when that setting is empty. "/processPage?", the
 * common parameters and "#/processPage" are then appended in that order. The result is returned
 * with action_webview and the title flag, and a patch in changeQuickRedirect can answer first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VueReverseWebAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final Context context;
    final String link;

    /**
     * The first context goes to the superclass. context1 is kept, and here it comes last, unlike
     * the order in most sibling actions.
     */
    VueReverseWebAction(PagerTransferAction pagertransferaction, Context context, String s, String s1, Context context1)
    {
        super(context, s);
        action = pagertransferaction;
        link = s1;
        this.context = context1;
    }

    @Override
    public final Bundle createExtras(String s, String s1, int i, String s2)
    {
        // Hands the call to an installed hot-fix patch, if any
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            s, s1, Integer.valueOf(i), s2
        }, this, changeQuickRedirect, false, 23783, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        StringBuffer stringbuffer = new StringBuffer(288);
        UrlUtils.parseParams(link);
        // An empty setting selects the built-in path. A non-empty one is appended exactly as
        // given, with nothing between it and "/processPage?".
        if (CommonUtils.isEmptyString(AppSwitches.getUrlReverse()))
        {
            stringbuffer = UrlBuilder.appendHost(stringbuffer, "/mdd/vuereverse", context);
        } else
        {
            stringbuffer.append(AppSwitches.getUrlReverse());
        }
        // The order matters: with base B, the buffer becomes B + "/processPage?" + common
        // parameters, and appendParam then adds "#/processPage" last.
        StringBuffer pageUrl = UrlBuilder.appendParam(UrlBuilder.appendCommonParams(stringbuffer.append("/processPage?"), context), "#/processPage");
        Bundle bundle = new Bundle();
        bundle.putString("url", pageUrl.toString());
        // action_webview carries the inherited url field, not the assembled page address.
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
