/*
 * Receives one page of book comments for a PublishBookDetailActivity and merges it into the
 * activity's paging state: page, loadedCount, hasMore, replyList and the adapter footer. Page 1
 * clears the old comments first, so a refresh replaces the list rather than appending to it. After
 * each successful callback, a replyTarget of "1" replays a click on commentEntry through the
 * activity's clickListener.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.PublishBookCommentList;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookCommentCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookCommentCallback(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        PublishBookCommentList listResponse = (PublishBookCommentList) response;
        // A response that reaches a destroyed activity is dropped entirely, including the reset of
        // loading.
        if (!PatchProxy.proxy(new Object[]{listResponse}, this, patchRedirect, false, 6090, new Class[]{PublishBookCommentList.class}, Void.TYPE).isSupported && !this.activity.destroyed) {
            this.activity.loading = false;
            if (this.activity.page == 1) {
                PublishBookDetailActivity.clearComments(this.activity);
            }
            // A null response or an empty reply list leaves the list, footer and page counter
            // unchanged. loading has already been reset by this point.
            if (listResponse != null && listResponse.getReply_list().size() != 0) {
                this.activity.commentCountView.setText(this.activity.formatText(R.string.publish_book_comment_count, String.valueOf(listResponse.getTotal_reply_num())));
                this.activity.replyList.addAll(listResponse.getReply_list());
                // loadedCount adds up page sizes. For example, pages of 20 and 15 against a total
                // of 35 reach 35 and end paging; against a total of 50, the count stays at 35 and
                // page advances.
                this.activity.loadedCount = this.activity.loadedCount + listResponse.getReply_list().size();
                // every reply has been loaded, so no more pages
                if (this.activity.loadedCount == listResponse.getTotal_reply_num()) {
                    this.activity.adapter.removeFooterView();
                    this.activity.hasMore = false;
                } else {
                    // page advances only while replies remain, so the next load asks for the
                    // following page. The hasFooterView check adds the footer at most once.
                    this.activity.page++;
                    if (!this.activity.adapter.hasFooterView()) {
                        this.activity.adapter.addFooterView(this.activity.footerView);
                    }
                    this.activity.hasMore = true;
                }
                // The adapter is refilled with the whole accumulated replyList, not just the new
                // page.
                this.activity.adapter.replaceAll(this.activity.replyList);
                this.activity.adapter.notifyDataSetChanged();
            }
            if (this.activity.replyTarget.equals("1")) {
                // The replay runs on every successful callback while replyTarget stays "1", even
                // when the page was empty.
                this.activity.clickListener.onClick(this.activity.commentEntry);
            }
        }
    }

    @Override
    public final void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6091, new Class[0], Void.TYPE).isSupported) {
            // A failure only drops the footer. loading, hasMore and page keep their
            // values.
            this.activity.adapter.removeFooterView();
        }
    }
}
