/*
 * Handles the reply to a comment-add request for BookListPublishCommentActivity, doing nothing
 * once the activity is finishing. On success it shows a toast, sets RESULT_OK and closes the
 * screen. On failure it shows a toast and keeps the screen open with its text.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.request.BookListCommentAddRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishCommentCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListCommentAddRequest request;
    final BookListPublishCommentActivity activity;

    PublishCommentCallback(BookListPublishCommentActivity activity, BookListCommentAddRequest bookListCommentAddRequest) {
        this.activity = activity;
        this.request = bookListCommentAddRequest;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30385, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            if (this.request.checkResponse()) {
                ToastManager.getInstance(this.activity.mContext).show("评论成功");
                // setResult comes before finish so that the caller receives RESULT_OK.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            ToastManager.getInstance(this.activity.mContext).show("评论失败");
        }
    }
}
