/*
 * Applies a helpful or unhelpful vote result to a reply entity by writing its counters and status
 * ints directly. After any response that passes checkResponse, successful or not, the whole
 * adapter is redrawn with notifyDataSetChanged.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;

public final class ReplyHelpfulCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;
    final BookCommentList.ReplyListEntity replyEntity;
    final WhetherUsefulRequest response;
    final View view;

    ReplyHelpfulCallback(BookCommentDetailActivity arg1, View view, WhetherUsefulRequest response, BookCommentList.ReplyListEntity replyList) {
        super();
        this.activity = arg1;
        this.view = view;
        this.response = response;
        this.replyEntity = replyList;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2417, new Class[0], Void.TYPE).isSupported
           || this.activity.mContext == null) {
            return;
        }
        try {
            // Re-enabled first, so the vote button works again whatever the response says.
            this.view.setEnabled(true);
            if(this.response.checkResponse()) {
                if(this.response.code == 0) {
                    // On code 0, exactly one counter rises by one and the statuses become 1/0 for
                    // helpful or 0/1 for useless. For example, 4 helpful becomes 5 with
                    // user_helpful_status 1.
                    if(this.response.isUseful()) {
                        ++this.replyEntity.total_helpful_num;
                        this.replyEntity.user_helpful_status = 1;
                        this.replyEntity.user_useless_status = 0;
                    }
                    else {
                        ++this.replyEntity.total_useless_num;
                        this.replyEntity.user_helpful_status = 0;
                        this.replyEntity.user_useless_status = 1;
                    }
                }
                else {
                    // Nonzero codes leave the counters alone. 3011 and 3012 mark the reply
                    // helpful, 3013 and 3014 mark it useless, and other codes keep the old
                    // statuses. Any non-empty tips text is toasted.
                    if(this.response.code == 3012 || this.response.code == 3011) {
                        this.replyEntity.user_helpful_status = 1;
                        this.replyEntity.user_useless_status = 0;
                    }

                    if(this.response.code == 3013 || this.response.code == 3014) {
                        this.replyEntity.user_helpful_status = 0;
                        this.replyEntity.user_useless_status = 1;
                    }

                    if(!TextUtils.isEmpty(this.response.tips)) {
                        ToastManager.getInstance(this.activity.mContext).showText(this.response.tips);
                    }
                }

                // Refreshes the whole list rather than one row, since this callback holds no item
                // position.
                this.activity.detailAdapter.notifyDataSetChanged();
                return;
            }
        }
        catch(Throwable ignored) {
        }
    }
}
