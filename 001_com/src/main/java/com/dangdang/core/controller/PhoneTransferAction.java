/*
 * Copies the "type" and "tel" entries of the received parameter map into a bundle under the same
 * keys; the constructor also passes 8000 and true to the base class.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PhoneTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final PagerTransferAction transferAction;

    PhoneTransferAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 8000, true);
        transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        Object[] objArr = { map };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28108, new Class[] { Map.class }, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", map.get("type"));
        // Missing keys are stored as null values rather than left out of the bundle.
        bundle.putString("tel", map.get("tel"));
        return bundle;
    }
}
