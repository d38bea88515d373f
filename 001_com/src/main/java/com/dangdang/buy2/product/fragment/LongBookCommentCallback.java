package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.product.comment.AddLongCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the long review submit response. Nothing happens once the fragment's view is gone.
 */
public final class LongBookCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;
    final AddLongCommentRequest result;

    LongBookCommentCallback(LongBookScoreFragment longBookScoreFragment, AddLongCommentRequest scoreSubmitRequest) {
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
            ToastManager.getInstance(this.fragment.mContext).show(this.result.getErrorMsg());
            return;
        }
        // A new review takes the server's commentId only when a non-empty one is returned, and
        // is marked published. A draft save keeps its id and takes the score of the loaded comment.
        if (!this.fragment.submitting) {
            this.fragment.showTip(7);
            if (!TextUtils.isEmpty(this.result.commentId)) {
                this.fragment.tempData.longCommentId = this.result.commentId;
            }
            this.fragment.tempData.isPublish = 1;
        } else {
            this.fragment.tempData.score = this.fragment.productScore.score;
        }
        // With taskCompleted set (the answer carries a community task), the task manager closes the screen.
        if (!this.result.taskCompleted) {
            this.fragment.finishWith(this.fragment.tempData);
        }
    }
}
