/*
 * Completion callback for a ReplyLikeRequest on one reply in PublishBookDetailActivity. It
 * re-enables the like view. When the response checks out, it either marks the reply liked and
 * raises its count, or toasts the server's error message. It then refreshes the adapter.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.PublishBookCommentList;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ReplyLikeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyLikeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;
    final View view;
    final ReplyLikeRequest response;
    final PublishBookCommentList.ReplyListEntity replyEntity;

    ReplyLikeCallback(PublishBookDetailActivity activity, View view, ReplyLikeRequest response, PublishBookCommentList.ReplyListEntity replyEntity) {
        this.activity = activity;
        this.view = view;
        this.response = response;
        this.replyEntity = replyEntity;
    }

    @Override
    public final void callBack() {
        // A null mContext skips everything, including re-enabling the view.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6095, new Class[0], Void.TYPE).isSupported && this.activity.mContext != null) {
            // Any Throwable thrown by the steps below is swallowed, so steps already done, such as
            // re-enabling the view, stay in effect.
            try {
                this.view.setEnabled(true);
                if (this.response.checkResponse()) {
                    if (this.response.getErrorCode() == 0) {
                        this.replyEntity.isLiked = "1";
                        // likeNum is parsed with NumberParser.toInt and stored back as text one
                        // higher; for example, "12" becomes "13".
                        this.replyEntity.likeNum = String.valueOf(NumberParser.toInt(this.replyEntity.likeNum) + 1);
                    } else if (!TextUtils.isEmpty(this.response.getErrorMsg())) {
                        ToastManager.getInstance(this.activity.mContext).showToast(this.response.getErrorMsg());
                    }
                    // The adapter is refreshed only when checkResponse passes. A failed check
                    // changes neither the entry nor the list.
                    this.activity.adapter.notifyDataSetChanged();
                }
            } catch (Throwable th) {
            }
        }
    }
}
