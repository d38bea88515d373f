/*
 * Copies the navtype query parameter into a Bundle under the key nav_type. The constructor passes
 * 6964 to BaseMapTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class NavTypeAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    NavTypeAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 6964);
        this.pagerTransferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> originUrlMap) {
        // A supported hotfix patch returns its own Bundle and the copy is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originUrlMap}, this, changeQuickRedirect, false, 27988, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // Only this one key is read and other map entries are dropped. A missing navtype stores
        // null.
        bundle.putString("nav_type", originUrlMap.get("navtype"));
        return bundle;
    }
}
