/*
 * Completion callback for the reply-list request. It first posts 273 to userInfoHelper when
 * refresh is set, or 272 otherwise. Then, if replyListRequest succeeded with data, it marks the
 * request loaded and updates the reply-count floor, the bottom reply label and commentInfo's
 * total.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.BookCommentFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.request.ApiRequest;

public final class BookCommentReplyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;
    final boolean refresh;

    BookCommentReplyCallback(BookCommentDetailActivity activity, boolean z) {
        super();
        this.activity = activity;
        this.refresh = z;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2415, new Class[0], Void.TYPE).isSupported
           || this.activity.isFinishing()) {
            return;
        }

        if(this.refresh) {
            this.activity.userInfoHelper.sendEmptyMessage(273);
        }
        else {
            this.activity.userInfoHelper.sendEmptyMessage(272);
        }

        // checkResponseAndShowMsg is evaluated first; the counts change only when it returns true
        // and data is non-null. With 12 replies, the floor title reads 全部回复(12).
        if(this.activity.replyListRequest.checkResponseAndShowMsg() && this.activity.replyListRequest.data != null) {
            this.activity.replyListRequest.loaded = true;
            this.activity.replyCountFloor = new BookCommentFloor("全部回复(" + this.activity.replyListRequest.data.getTotal_reply_num() + ")", "");
            this.activity.tvBottomComment.setText(this.activity.formatCount(this.activity.replyListRequest.data.getTotal_reply_num(), "回复"));
            this.activity.commentInfo.setTotal_reply_number(this.activity.replyListRequest.data.getTotal_reply_num());
        }
    }
}
