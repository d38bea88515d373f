/*
 * Reads the location parameter out of the data string handed to the constructor; when data can't
 * be parsed, the action is marked finished and yields no bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class LocationTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final PagerTransferAction transferAction;
    final String data;

    LocationTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, String data) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.data = data;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28106, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Parses data, not url; the two arrive as separate constructor arguments and can differ.
        HashMap<String, String> paramsMap = (HashMap) SchemeUrlUtils.parseParams(data);
        if (paramsMap != null) {
            Bundle bundle = new Bundle();
            // A parsed map without "location" still returns a bundle, holding a null value under
            // that key.
            bundle.putString("location", paramsMap.get("location"));
            return bundle;
        }
        // Only the null-map case reaches here; markFinished runs before null is returned.
        markFinished();
        return null;
    }
}
