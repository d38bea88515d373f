/*
 * Flips the follow state of the shown book after a follow or unfollow request succeeds, then shows
 * a matching toast and updates the focus button. The returned list is not read, and a failure
 * leaves the state unchanged.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PublishBookFocusCallback implements BasicOperate.Callback2<List<CommunityBookReview>> {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookFocusCallback(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final List<CommunityBookReview> paramList) {
        if (PatchProxy.proxy(new Object[]{paramList}, this, patchRedirect, false, 6085, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (this.activity.destroyed) {
            return;
        }

        // Only the string 1 counts as followed: 1 becomes 0, and any other value becomes 1.
        if (activity.bookInfo.isFocus.equals("1")) {
            activity.bookInfo.isFocus = "0";
        } else {
            activity.bookInfo.isFocus = "1";
        }
        // The toast says the follow succeeded when the new state is 1, and says unfollowed
        // otherwise.
        ToastManager.getInstance(this.activity.mContext).show(this.activity.bookInfo.isFocus.equals("1") ? "关注成功" : "已取消关注");
        this.activity.updateFocusButton(activity.bookInfo.isFocus.equals("1"));
    }

    @Override
    public final void onFailure() {
    }
}
