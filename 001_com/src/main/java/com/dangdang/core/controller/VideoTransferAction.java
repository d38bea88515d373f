/*
 * Copies the "videopath" link parameter into a Bundle under "videoPath". The constructor passes
 * (byte) 0 as the third BaseMapTransferAction argument, as ApplyIdTransferAction does.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class VideoTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    VideoTransferAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, (byte) 0);
        this.action = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28091, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Only the case of the key changes. The path string is passed through as given, and a
        // missing videopath stores null.
        bundle.putString("videoPath", map.get("videopath"));
        return bundle;
    }
}
