/*
 * Builds the extras Bundle for opening comment detail. It logs the navigation event with the
 * stored link, parses that link's query parameters, and copies chosen ones into the Bundle, some
 * under renamed keys and some under their raw link keys. A patch registered in changeQuickRedirect
 * can supply the whole result before any of that runs. isHandledLocally always returns true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CommentDetailAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final Context context;
    final String link;

    /**
     * Only context1 and s1 are kept here; the first context and s go to the superclass.
     */
    CommentDetailAction(PagerTransferAction pagertransferaction, Context context, String s, Context context1, String s1)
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
        }, this, changeQuickRedirect, false, 23791, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        // Logging comes before parsing, so the event is recorded even when the link yields no
        // parameters and null is returned.
        DebugLog.logEventDetailed(context, i, 7019, link, s2, 0, s, s1);
        Map<String, String> map = UrlUtils.parseParams(link);
        // A null map gives no Bundle at all, not an empty one.
        if (map == null)
        {
            return null;
        }
        Bundle bundle = new Bundle();
        // product_id and main_product_id are always put, holding null when the link lacks them.
        bundle.putString("product_id", map.get("product_id"));
        bundle.putString("main_product_id", map.get("main_product_id"));
        String pageState = map.get("isshortorlongpage");
        String commentId = map.get("commentid");
        String longCommentId = map.get("longcommentid");
        if (!TextUtils.isEmpty(commentId))
        {
            bundle.putString("comment_id", commentId);
        }
        if (!TextUtils.isEmpty(longCommentId))
        {
            bundle.putString("long_comment_id", longCommentId);
        }
        if (!TextUtils.isEmpty(pageState))
        {
            // A value such as "1" stores state 1, while a non-numeric value makes parseInt throw
            // NumberFormatException, which is not caught here.
            bundle.putInt("state", Integer.parseInt(pageState));
        }
        // The comment screens read the link's own keys, as the product page's comment links send them.
        for (String key : new String[] {"pid", "mpid", "orderid", "cpath", "custid", "shopid", "commentid", "islong"})
        {
            // containsKey keeps absent keys out, but a present key with an empty value is still
            // copied. commentid can therefore appear both as comment_id and as commentid.
            if (map.containsKey(key))
            {
                bundle.putString(key, map.get(key));
            }
        }
        return bundle;
    }

    @Override
    public final boolean isHandledLocally()
    {
        return true;
    }
}
