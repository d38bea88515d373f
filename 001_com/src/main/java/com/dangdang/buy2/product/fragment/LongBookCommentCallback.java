package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.product.comment.ScoreSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the long review submit response. Nothing happens once the fragment's view is gone.
 */
public final class LongBookCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;
    final ScoreSubmitRequest result;

    LongBookCommentCallback(LongBookScoreFragment longBookScoreFragment, ScoreSubmitRequest scoreSubmitRequest) {
        this.fragment = longBookScoreFragment;
        this.result = scoreSubmitRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21247, new Class[0], Void.TYPE).isSupported || !this.fragment.isViewAlive()) {
            return;
        }
        // Loading is cleared before either branch, so a failure leaves the form usable again.
        this.fragment.setLoading(false);
        if (!this.result.checkResponseAndShowMsg()) {
            AppLogger.logError(this.fragment.mContext, "CommentFailed", this.result.getErrorMsg() + "#长评评论失败");
            this.fragment.onSubmitFailed();
            ToastManager.getInstance(this.fragment.mContext).show(this.result.getErrorMsg());
            return;
        }
        // A new review takes the server's commentId only when a non-empty one is returned, and
        // gets status 1. An edit keeps its id and copies the edited detailInfo.
        if (!this.fragment.editMode) {
            this.fragment.showMessage(7);
            if (!TextUtils.isEmpty(this.result.commentId)) {
                this.fragment.submittedComment.commentId = this.result.commentId;
            }
            this.fragment.submittedComment.status = 1;
        } else {
            this.fragment.submittedComment.detailInfo = this.fragment.commentInfo.detailInfo;
        }
        this.fragment.dismissProgress();
        // With stayOnPage set, the screen stays open after success.
        if (!this.result.stayOnPage) {
            this.fragment.closeWithComment(this.fragment.submittedComment);
        }
    }
}
