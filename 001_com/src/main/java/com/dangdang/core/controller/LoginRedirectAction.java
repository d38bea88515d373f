/*
 * Chooses between outcomes for a route carrying custid and pagetype in its query. A logged-in user
 * gets those values in the extras Bundle. A logged-out user without custid is sent to the login
 * route and gets no extras. A logged-out user who does give custid, or a query that parses to
 * null, also gets null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Opens the login page instead when the user is not logged in and no custid is given.
 */
public final class LoginRedirectAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final String query;
    final Context context;

    LoginRedirectAction(PagerTransferAction action, Context ctx, String uriParams, String query, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.query = query;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23769, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        Map<String, String> map = UrlUtils.parseParams(query);
        if (map != null) {
            // The logged-in check comes first, so a logged-in user's custid is copied even when it
            // is empty or absent.
            if (AppPreferences.isUserLoggedIn(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("pagetype", map.get("pagetype"));
                bundle.putString("cust_id", map.get("custid"));
                return bundle;
            }
            if (TextUtils.isEmpty(map.get("custid"))) {
                // Starts the login route through the dispatcher with a request code, then
                // markIntentOnly flags this route before null is returned.
                UrlDispatcher.getInstance().route(context, "login://").setRequestCode(4132).start();
                markIntentOnly();
                return null;
            }
        }
        return null;

    }

}
