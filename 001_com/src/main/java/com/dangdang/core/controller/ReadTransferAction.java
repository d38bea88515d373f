/*
 * Converts a link's "readid" and "readtype" parameters into "contentId" and "contentType" Bundle
 * entries. The constructor passes 8003 as the third argument to the BaseMapTransferAction
 * constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ReadTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    ReadTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, 8003);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28102, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Both are copied as strings without validation, so {readid=42, readtype=1} gives
        // {contentId="42", contentType="1"}. Missing keys store null.
        bundle.putString("contentId", map.get("readid"));
        bundle.putString("contentType", map.get("readtype"));
        return bundle;
    }
}
