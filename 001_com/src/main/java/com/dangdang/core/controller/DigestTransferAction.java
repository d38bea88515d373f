/*
 * Maps a digest link to a bundle by copying the "digestid" entry of the received non-null
 * parameter map into the "digest_id" key.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class DigestTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;

    final PagerTransferAction transferAction;

    DigestTransferAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url);
        transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        Object[] objArr = { map };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28110, new Class[] { Map.class }, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // The key is renamed on the way; a missing "digestid" puts a null value under "digest_id".
        bundle.putString("digest_id", map.get("digestid"));
        return bundle;
    }
}
