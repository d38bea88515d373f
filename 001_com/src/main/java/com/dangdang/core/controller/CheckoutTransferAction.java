/*
 * Builds a checkout bundle from the constructor's data string: it parses the query parameters,
 * drops the action entry and stores the map as a serializable, and the action reports itself as
 * handled locally.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class CheckoutTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final String data;
    final PagerTransferAction transferAction;

    CheckoutTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, String data) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.data = data;
    }

    @Override
    public final Bundle buildBundle(String str, String extra, int pageId, String subjectId) {
        Object[] objArr = { str, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28113, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // parseParams may return null, which is checked below; the cast lets the map be stored as
        // a Serializable.
        HashMap<String, String> params = (HashMap) SchemeUrlUtils.parseParams(data);
        if (params != null) {
            // Removing "action" keeps it out of the checkout data, e.g. "action=x&pid=7" leaves
            // only pid=7.
            params.remove("action");
        }
        // When parsing failed, a null map is stored as-is, so readers of this key must accept
        // null.
        bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
