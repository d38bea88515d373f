package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The like (status 1) or its withdrawal (status 0) of an answer in the question's answer list: once
 * the server takes it, the answer's like mark and count change and its row is drawn again.
 */
public final class AnswerLikeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ThumbsClickListener owner;
    final QaaUserOperationRequest request;
    final int status;

    AnswerLikeCallback(ThumbsClickListener owner, QaaUserOperationRequest request, int status) {
        this.owner = owner;
        this.request = request;
        this.status = status;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            this.owner.answer.isLike = this.status;
            this.owner.answer.helpfulNum += this.status == 1 ? 1 : -1;
            this.owner.adapter.notifyItemChanged(this.owner.position);
        }
    }
}
