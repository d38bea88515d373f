/*
 * Runs as the step after an identity check and opens BookListPublishCommentActivity for the
 * activity's current bookId.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.buy2.identify.NextActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListDetailsLoginAction implements NextActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;

    BookListDetailsLoginAction(BookListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doNextAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity.mContext, BookListPublishCommentActivity.class);
        intent.putExtra("book_id", activity.bookId);
        // The activity's onActivityResult must match request code 1003 to receive this screen's
        // result. book_id is the extra key the comment screen is given.
        activity.startActivityForResult(intent, 1003);
    }
}
