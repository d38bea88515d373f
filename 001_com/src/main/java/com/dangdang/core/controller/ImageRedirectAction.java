/*
 * Builds the extras for an image redirect from the stored link's query parameters: the decoded
 * img_url, the decoded red_action and the caller's page id. A missing or empty parameter becomes
 * an empty string rather than being left out, so all three keys are always present. The event is
 * logged only when an image URL exists, and requiresLogin returns true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class ImageRedirectAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final Context context;
    final String link;

    ImageRedirectAction(PagerTransferAction pagertransferaction, Context context, String s, String s1, Context context1)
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
        }, this, changeQuickRedirect, false, 23790, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        Map<String, String> map = UrlUtils.parseParams(link);
        Bundle bundle = new Bundle();
        // The event is skipped when img_url is missing or empty.
        if (!CommonUtils.isEmptyString(map.get("img_url")))
        {
            DebugLog.logEvent(context, i, 6978, link, "", 0, "");
        }
        String imgUrl;
        if (CommonUtils.isEmptyString(map.get("img_url")))
        {
            imgUrl = "";
        } else
        {
            // The one-argument URLDecoder.decode uses the platform default charset, so
            // "a%2Fb+c.jpg" becomes "a/b c.jpg".
            imgUrl = URLDecoder.decode(map.get("img_url"));
        }
        bundle.putString("img_url", imgUrl);
        // page_id is the int argument i, the same value passed to the log call.
        bundle.putInt("page_id", i);
        String redAction;
        if (CommonUtils.isEmptyString(map.get("red_action")))
        {
            redAction = "";
        } else
        {
            redAction = URLDecoder.decode(map.get("red_action"));
        }
        bundle.putString("red_action", redAction);
        return bundle;
    }

    @Override
    public final boolean requiresLogin()
    {
        return true;
    }
}
