/*
 * Handles the reply to a long-comment submit. It ends loading when the fragment is still active.
 * On success it updates the fragment's longComment, calls helper access$16600, and passes
 * longComment to access$12100 unless the request reports taskCompleted. On failure it logs the
 * error, calls another helper and shows the server message.
 */
package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.product.comment.AddLongCommentRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookSubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;
    final AddLongCommentRequest request;

    LongBookSubmitCallback(LongBookScoreFragment fragment, AddLongCommentRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An inactive fragment gets no updates, and loading is left as it is.
        if (!fragment.isActive()) {
            return;
        }

        fragment.setLoading(false);
        // Decides between the success and failure paths, and shows the response message in either
        // case.
        if (request.checkResponseAndShowMsg()) {
            // When submitting is false, the returned commentId is kept if present, and the comment
            // is marked published with isPublish 1.
            if (!fragment.submitting) {
                LongBookScoreFragment.access$11700(this.fragment, 7);
                if (!TextUtils.isEmpty(this.request.commentId)) {
                    fragment.longComment.long_comment_id = request.commentId;
                }
                fragment.longComment.isPublish = 1;
            } else {
                // When submitting is true, only the score is copied from productScore into
                // longComment.
                fragment.longComment.score = fragment.productScore.score;
            }

            LongBookScoreFragment.access$16600(this.fragment);
            // With taskCompleted set, longComment is not passed on; access$16600 has already run.
            if (request.taskCompleted) {
                return;
            }

            LongBookScoreFragment.access$12100(this.fragment, this.fragment.longComment);
        } else {
            // The error text is logged with a suffix marking a failed long comment, and a toast
            // shows the same text.
            DebugLog.reportError(fragment.context, "CommentFailed", request.getErrorMsg() + "#长评评论失败");
            LongBookScoreFragment.access$17000(fragment);
            ToastManager.getInstance(fragment.context).showText(request.getErrorMsg());
        }
    }
}
