/*
 * Applies the result of a follow or unfollow request to a RichDiscoveryVideoVH. When the request's
 * error code is 0, it flips the bound item's following flag and recomputes its follow state. It
 * then copies the resulting text, hint and color onto the tag view and shows a toast. Any other
 * error code changes nothing and shows no toast.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryVideoVH viewHolder;
    final FollowRequest model;

    FollowCallback(RichDiscoveryVideoVH viewHolder, FollowRequest model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void callBack() {
        // All work is skipped once the view holder reports its context destroyed, so no view or
        // toast is touched then.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28297, new Class[0], Void.TYPE).isSupported || viewHolder.isContextDestroyed()) {
            return;
        }
        if (model.getErrorCode() == 0) {
            // The flag flips before applyFollowState runs and before the tag view reads
            // followText, followHint and followColor. The toast also picks its follow or unfollow
            // message from the flipped value.
            viewHolder.boundItem.following = !viewHolder.boundItem.following;
            viewHolder.boundItem.applyFollowState(viewHolder.viewContext);
            viewHolder.tagView.setPrimaryText((CharSequence) viewHolder.boundItem.followText);
            viewHolder.tagView.setSecondaryText((CharSequence) viewHolder.boundItem.followHint);
            viewHolder.tagView.setPrimaryColor(viewHolder.boundItem.followColor);
            viewHolder.tagView.setSecondaryColor(viewHolder.boundItem.followColor);
            ToastManager.getInstance(viewHolder.viewContext).showText(viewHolder.boundItem.following ? "关注成功" : "取消关注成功");
        }
    }
}
