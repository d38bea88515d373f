/*
 * Maps a rank link to a bundle by copying the "rankid" entry of the received parameter map into
 * the "rankId" key; the constructor passes 7770 to the base class.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class RankTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final PagerTransferAction transferAction;

    RankTransferAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 7770);
        transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        Object[] objArr = { map };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28107, new Class[] { Map.class }, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Only the key's case changes; a missing "rankid" stores a null value.
        bundle.putString("rankId", map.get("rankid"));
        return bundle;
    }
}
