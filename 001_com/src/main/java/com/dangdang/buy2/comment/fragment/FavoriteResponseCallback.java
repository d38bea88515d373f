/*
 * Handles the result of a SetWishRequest sent from CommentVideoFragment, toggling the favourite
 * flag kept in commentDetails.hidden. On a good response it flips the flag, raises or lowers
 * collectNum to match, shows one of two fixed toasts and calls updateFollowViews to redraw. On a
 * failed response it shows the server's error message, except for error code 96.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.SetWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SetWishRequest response;
    final CommentVideoFragment videoFragment;

    FavoriteResponseCallback(CommentVideoFragment commentVideoFragment, SetWishRequest favoriteOperate) {
        this.videoFragment = commentVideoFragment;
        this.response = favoriteOperate;
    }

    @Override
    public final void callBack() {
        // The toast and the view update need a live activity, so a missing or finishing activity
        // skips everything.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11112, new Class[0], Void.TYPE).isSupported && this.videoFragment.getActivity() != null && !this.videoFragment.getActivity().isFinishing()) {
            if (this.response.checkResponse()) {
                // The flag is flipped only after the server confirms, so the local state follows
                // the server.
                this.videoFragment.commentDetails.hidden = !this.videoFragment.commentDetails.hidden;
                if (this.videoFragment.commentDetails.hidden) {
                    this.videoFragment.commentDetails.collectNum++;
                } else {
                    this.videoFragment.commentDetails.collectNum = this.videoFragment.commentDetails.collectNum - 1;
                    // Clamp example: if collectNum is 0 when the item is unfavourited, it would
                    // become -1 and is reset to 0.
                    if (this.videoFragment.commentDetails.collectNum < 0) {
                        this.videoFragment.commentDetails.collectNum = 0;
                    }
                }
                ToastManager.getInstance(this.videoFragment.getActivity()).show(this.videoFragment.commentDetails.hidden ? "已收藏" : "已取消收藏");
                this.videoFragment.updateFollowViews();
            } else if (this.response.getErrorCode() != 96) {
                ToastManager.getInstance(this.videoFragment.getContext()).show(this.response.getErrorMsg());
            }
        }
    }
}
