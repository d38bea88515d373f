/*
 * Copies a link's "combine_id" and "combine_name" into "topicId" and "topicTitle" Bundle entries.
 * The constructor passes 7162 and true to BaseMapTransferAction, the same four-argument form that
 * TypeTitleTransferAction uses with 7163.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TopicTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    TopicTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, 7162, true);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28089, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Example: {combine_id=8, combine_name=Poems} gives {topicId="8", topicTitle="Poems"}.
        // Missing keys store null.
        bundle.putString("topicId", map.get("combine_id"));
        bundle.putString("topicTitle", map.get("combine_name"));
        return bundle;
    }
}
