/*
 * Applies the result of a FollowRequest for a recommended user. The callback stops early if a
 * Robust patch handles it or if adapter.isContextInvalid() returns true. With error code 0, it
 * flips the follow flag, refreshes only that row and shows a success toast. Any other error code
 * is ignored without feedback.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.card.RecommendUser;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendFollowCallback implements RequestCallback2 {

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check comes first, so neither the items list nor the context is touched once the
        // adapter reports an invalid context.
        if (adapter.isContextInvalid())
            return;
        if (result.getErrorCode() == 0) {
            ((RecommendUser) adapter.items.get(position)).setAttention(!item.isAttention());
            adapter.notifyItemChanged(position);
            ToastManager.getInstance(adapter.context).showText("关注成功");
        }
    }

    RecommendFollowCallback(RichDiscoveryRecommendAdapter adapter, FollowRequest result, int position, RecommendUser item) {
        this.adapter = adapter;
        this.result = result;
        this.position = position;
        this.item = item;
    }
    final RichDiscoveryRecommendAdapter adapter;
    final FollowRequest result;
    final int position;
    final RecommendUser item;
    public static ChangeQuickRedirect patchRedirect;
}
