/*
 * Handles the response of the book list detail request for BookListDetailsActivity. It copies the
 * theme into the activity, then fills the name, date, description and collect views from it. After
 * that it runs the follow-up chosen by actionType. Action 1001 calls toggleCollect, but only for a
 * list whose cust_id differs from the current customer id. Action 1003 sets pendingFlag, refreshes
 * the list and posts a CommentBookList event carrying the theme's comment count. When getTheme
 * returns null, only the assignment of theme happens.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class BookDetailsLoadCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Follow-up chosen by whoever starts the request; callBack acts only on 1001 and 1003, and any
     * other value just fills the views.
     */
    final int actionType;
    final BookListDetailsActivity activity;

    BookDetailsLoadCallback(BookListDetailsActivity activity, int i) {
        this.activity = activity;
        this.actionType = i;
    }

    public final void callBack() {
        // When a Robust patch supports this method, PatchProxy runs the patch and the whole body
        // here is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30358, new Class[0], Void.TYPE).isSupported) {
            this.activity.theme = this.activity.detailRequest.getTheme();
            if (this.activity.theme == null) {
                return;
            }
            // The format string receives the title and a count phrase built from creation_count,
            // so a creation_count of 12 yields the phrase 共12本书.
            this.activity.bookListNameView.setText(String.format(this.activity.getResources().getString(R.string.book_list_details_name), new Object[]{this.activity.theme.book_title, "共" + this.activity.theme.creation_count + "本书"}));
            this.activity.creationDateView.setText(this.activity.theme.creation_date.substring(0, this.activity.theme.creation_date.length()));
            this.activity.descriptionView.setContent(this.activity.theme.book_content);
            if (this.activity.theme != null && this.activity.theme.is_wish == 1 && this.activity.collectView != null) {
                this.activity.collectView.setSelected(true);
            }
            // A pending action of another user's list is carried out once the details are loaded
            if (!this.activity.theme.cust_id.equals(DataHelper.getCostomId(this.activity.mContext)) && this.actionType == 1001) {
                this.activity.toggleCollect();
            }
            if (this.actionType == 1003) {
                this.activity.pendingFlag = true;
                this.activity.refreshList();
                CommentBookList commentBookList = new CommentBookList();
                commentBookList.bookId = this.activity.theme.book_id;
                // comment_num is held as text, so Integer.parseInt throws NumberFormatException if
                // it is not a plain integer, and the event is then never posted.
                commentBookList.commentCount = Integer.parseInt(this.activity.theme.comment_num);
                EventBus.getDefault().post(commentBookList);
            }
        }
    }
}
