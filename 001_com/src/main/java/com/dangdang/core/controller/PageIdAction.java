/*
 * Copies the page_id query parameter into a Bundle. The constructor passes 6951 to
 * BaseMapTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageIdAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    PageIdAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 6951);
        this.pagerTransferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> originUrlMap) {
        // A supported hotfix patch returns its own Bundle instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originUrlMap}, this, changeQuickRedirect, false, 27976, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // The id stays a string here, whereas the web-view actions store page_id with putInt. A
        // reader calling getInt on this key would get its default value.
        bundle.putString("page_id", originUrlMap.get("page_id"));
        return bundle;
    }
}
