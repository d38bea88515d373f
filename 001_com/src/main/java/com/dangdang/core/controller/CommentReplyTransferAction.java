/*
 * Copies five link parameters into a Bundle under identical key names: comment_id, product_id,
 * reply_id, main_product_id and product_category. This happens when BaseMapTransferAction calls
 * buildBundleFromMap with the parsed map. The constructor uses the two-argument base constructor,
 * unlike actions that pass a third value.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CommentReplyTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    CommentReplyTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A patch that PatchProxy reports as supported replaces the whole mapping with its own
        // Bundle.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28100, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Keys are passed through unchanged. A missing parameter becomes a null entry rather than
        // being skipped, so on this path the Bundle always contains all five keys.
        bundle.putString("comment_id", map.get("comment_id"));
        bundle.putString("product_id", map.get("product_id"));
        bundle.putString("reply_id", map.get("reply_id"));
        bundle.putString("main_product_id", map.get("main_product_id"));
        bundle.putString("product_category", map.get("product_category"));
        return bundle;
    }
}
