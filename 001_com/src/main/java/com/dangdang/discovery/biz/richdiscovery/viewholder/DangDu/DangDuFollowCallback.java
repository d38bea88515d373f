/*
 * Handles the result of a follow request for an author shown in a video view holder: on success it
 * flips the item's attention flag, hides or shows the follow view to match, and shows a toast.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.widget.TextView;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DangDuFollowCallback implements ApiRequest.RequestCallback2 {

    final DangDuVideoVH videoHolder;
    final FollowRequest request;
    final AuthorFloor videoItem;
    final TextView followView;

    DangDuFollowCallback(DangDuVideoVH videoHolder, FollowRequest request, AuthorFloor videoItem, TextView followView) {
        this.videoHolder = videoHolder;
        this.request = request;
        this.videoItem = videoItem;
        this.followView = followView;
    }

    @Override
    public final void callBack() {
        // When a Robust patch claims this call, the patched code runs instead and this body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A destroyed holder's views and context may no longer be valid, so nothing is updated.
        if (videoHolder.isDestroyed()) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
            // Toggled rather than set, so a false flag becomes true: visibility 8 (GONE) hides the
            // follow view, while true becomes false and shows it again (0, VISIBLE).
            this.videoItem.attention = !this.videoItem.attention;
            ViewUtils.setVisibility(this.followView, this.videoItem.attention ? 8 : 0);
            ToastManager.getInstance(this.videoHolder.context).showText("关注成功");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
