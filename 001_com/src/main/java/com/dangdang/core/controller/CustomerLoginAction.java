/*
 * Decides whether a customer page can open. When the user is signed in or the link names a
 * customer, it returns a Bundle of page type and customer id. Otherwise it starts the login flow
 * and marks this action finished. The parameters come from the scheme URL, and the caller's
 * context serves both the sign-in check and the login launch.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CustomerLoginAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final String schemeUrl;

    final Context callerContext;

    CustomerLoginAction(PagerTransferAction pagerTransferAction, Context context, String url, String schemeUrl, Context callerContext) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.schemeUrl = schemeUrl;
        this.callerContext = callerContext;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27989, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The one parsed map feeds both the sign-in decision and the bundle values.
        Map<String, String> nativeParam = SchemeUrlUtils.parseParams(this.schemeUrl);
        if (nativeParam != null) {
            // A signed-in user always gets the bundle, even when custid is empty; a signed-out user
            // gets it when custid is given.
            if (DataHelper.isUserLoggedIn(this.callerContext) || !TextUtils.isEmpty(nativeParam.get("custid"))) {
                Bundle bundle = new Bundle();
                bundle.putString("pagetype", nativeParam.get("pagetype"));
                // The URL key custid is stored as cust_id. For a signed-in user whose link has no
                // custid, this stores null.
                bundle.putString("cust_id", nativeParam.get("custid"));
                return bundle;
            }
            if (TextUtils.isEmpty(nativeParam.get("custid"))) {
                // Not logged in and no customer given: open the login page instead.
                UrlDispatcher.getInstance().resolveAction(this.callerContext, "login://").setPageId(4132).start();
                // Marking the action finished is what sets this null apart from the null returned
                // after a failed parse below.
                markFinished();
                return null;
            }
        }
        // Only a null parse result reaches here and gets null.
        return null;
    }
}
