/*
 * Builds a shop bundle holding the "id" parameter of the constructor's data string; the map passed
 * to buildBundleFromMap is not read.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ShopDetailTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final String data;
    final PagerTransferAction transferAction;

    ShopDetailTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, String data) {
        super(context, url, 8620);
        transferAction = pagerTransferAction;
        this.data = data;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        Object[] objArr = { map };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28114, new Class[] { Map.class }, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Parsing data rather than the map means the id comes from data even when the map holds a
        // different one.
        Map<String, String> params = SchemeUrlUtils.parseParams(data);
        // Unparseable data marks the action finished and returns null; the bundle created above is
        // discarded.
        if (params == null) {
            markFinished();
            return null;
        }
        // A parsed map lacking "id" still yields a bundle, with a null id.
        bundle.putString("id", params.get("id"));
        return bundle;
    }
}
