/*
 * Builds a text-message Bundle tagged with type 1 from a route URL. Every '=' in the URL becomes
 * '.' before the text after "//" is taken as content. A patched result is returned at once, and a
 * URL with no "//" or nothing after it is flagged through markIntentOnly and yields null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextMessageWithDotAction extends Route
{
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction pagerTransferAction;

    TextMessageWithDotAction(final PagerTransferAction action,
                             final Context             context,
                             final String              url) {
        super(context, url);
        this.pagerTransferAction = action;
    }

    @Override
    public final Bundle createExtras(final String param,
                                     final String extra,
                                     final int storeId,
                                     final String data) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { param, extra, new Integer(storeId), data }, this, TextMessageWithDotAction.patchRedirect, false, 23946, new Class[] { String.class, String.class, Integer.TYPE, String.class }, Bundle.class);
        if (result.isSupported)
            return (Bundle)result.result;
        if (!this.url.contains("//"))
        {
            this.markIntentOnly();
        }
        else
        {
            // Example: "dot//a=b" becomes "dot//a.b", which gives the content "a.b". The
            // replacement happens before the split, so an '=' inside the content is changed too.
            final String[] split = this.url.replace("=", ".").split("//");
            if (split.length >= 2)
            {
                final Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("content", split[1]);
                return bundle;
            }
            // Reached for a URL such as "dot//", which splits to a single element.
            this.markIntentOnly();
        }
        return null;
    }
}
