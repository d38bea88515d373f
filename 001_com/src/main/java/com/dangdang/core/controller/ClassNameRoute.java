/*
 * Reads a class name and a title from the inherited url in the form scheme//name&title and returns
 * them as extras, logging the click only on success. A url without '//', or with nothing after it,
 * calls markIntentOnly and returns null. A segment after '//' that does not split into exactly two
 * pieces returns null without that call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ClassNameRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    ClassNameRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23954, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        }
        String[] parts = this.url.split("//");
        // split drops trailing empty strings, so 'x//' yields a single part and ends here.
        if (parts.length < 2) {
            markIntentOnly();
            return null;
        }
        // Only the piece between the first and any second '//' is used. 'x//Foo&Bar' gives
        // class_name 'Foo' and title 'Bar', while 'x//Foo' or 'x//a&b&c' return null.
        String[] classname = parts[1].split("&");
        if (classname.length != 2) {
            return null;
        }
        Bundle result = new Bundle();
        result.putString("class_name", classname[0]);
        result.putString("title", classname[1]);
        DebugLog.logEventDetailed(this.context, referPageId, 6500, "", nextShadowUrl, 0, sourceText, nextActionText);
        return result;
    }
}
