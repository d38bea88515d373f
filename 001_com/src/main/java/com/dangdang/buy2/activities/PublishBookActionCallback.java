/*
 * Handles the outcome of posting a comment reply on the book detail screen. It reads success and
 * the message to show from the request object it holds, not from the parsed result, and on success
 * it restarts comment loading on the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.WriteCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookActionCallback implements BasicOperate.Callback2<BaseResponse> {

    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;
    /**
     * Despite its name, this is the request that was sent; both callbacks read checkResponse and
     * getErrorMsg from it.
     */
    final WriteCommentRequest response;

    PublishBookActionCallback(PublishBookDetailActivity activity, WriteCommentRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 4928, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
            return;
        // Skips all UI work once the activity is marked destroyed, so no toast or dialog is
        // touched after teardown.
        if (activity.destroyed)
            return;
        // On success the reply box is closed and the list restarts from its first page, whose answer
        // sets the new count. hasMore is set before comments are requested again so paging resumes.
        if (response.checkResponse()) {
            ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
            activity.replyDialog.hideKeyboardAndDismiss();
            activity.page = 1;
            activity.hasMore = true;
            PublishBookDetailActivity.loadComments(activity);
        } else {
            ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
        }
    }

    @Override
    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4929, new Class[0], Void.TYPE).isSupported)
            return;
        // Failure shows the request's error message without the destroyed check used on success.
        ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
    }
}
