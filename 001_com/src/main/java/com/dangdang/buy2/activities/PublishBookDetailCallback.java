/*
 * Receives the book detail load for the publish book screen. On a non-null result it stores the
 * detail on the activity, passes the customer ID to the comment request, refreshes the buttons,
 * shows the book and loads comments. A null result or a failure finishes the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BookInfoDetail;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookDetailCallback implements BasicOperate.Callback2<BookInfoDetail> {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookDetailCallback(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final BookInfoDetail paramBookInfoDetail) {
        if (PatchProxy.proxy(new Object[]{paramBookInfoDetail}, this, patchRedirect, false, 6080, new Class[]{BookInfoDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result that arrives after the activity is destroyed is dropped.
        if (this.activity.destroyed) {
            return;
        }
        if (paramBookInfoDetail != null) {
          // bookInfo is stored before showBookInfo, which is passed activity.bookInfo and so sees
          // the new value.
          this.activity.bookInfo = paramBookInfoDetail;
          this.activity.requestComment.setCustId(paramBookInfoDetail.customerId);
          this.activity.refreshButtons();
          PublishBookDetailActivity.showBookInfo(this.activity, activity.bookInfo);
          PublishBookDetailActivity.loadComments(this.activity);
        } else {
            this.activity.finish();
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }
}
