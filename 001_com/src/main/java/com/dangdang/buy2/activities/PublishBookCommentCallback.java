package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.PublishBookCommentList;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies one page of the comment list to PublishBookDetailActivity. Results that arrive after the
 * activity is destroyed are ignored.
 */
public final class PublishBookCommentCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookCommentCallback(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        PublishBookCommentList listResponse = (PublishBookCommentList) response;
        // If the patch redirect handles the call, the whole body is skipped. Otherwise the page is
        // applied only while the activity is alive.
        if (!PatchProxy.proxy(new Object[]{listResponse}, this, patchRedirect, false, 6090, new Class[]{PublishBookCommentList.class}, Void.TYPE).isSupported && !this.activity.destroyed) {
            this.activity.isLoading = false;
            // This step runs only for the first page.
            if (this.activity.currentPage == 1) {
                PublishBookDetailActivity.access$18000(this.activity);
            }
            // A null response or an empty reply list leaves the list, footer and page counter
            // unchanged. isLoading has already been reset by this point.
            if (listResponse != null && listResponse.getReply_list().size() != 0) {
                this.activity.commentCountView.setText(this.activity.formatString((int) R.string.publish_book_comment_count, String.valueOf(listResponse.getTotal_reply_num())));
                this.activity.replyList.addAll(listResponse.getReply_list());
                this.activity.loadedReplyCount = this.activity.loadedReplyCount + listResponse.getReply_list().size();
                // every reply has been loaded, so no more pages
                if (this.activity.loadedReplyCount == listResponse.getTotal_reply_num()) {
                    this.activity.commentAdapter.removeFooterView();
                    this.activity.hasMore = false;
                } else {
                    // The page advances only while replies remain. For example, with 25 in total,
                    // pages of 10 and 10 keep hasMore true, and a final page of 5 makes the counts
                    // equal.
                    this.activity.currentPage++;
                    if (!this.activity.commentAdapter.hasFooterView()) {
                        this.activity.commentAdapter.addFooterView(this.activity.footerView);
                    }
                    this.activity.hasMore = true;
                }
                this.activity.commentAdapter.setData(this.activity.replyList);
                this.activity.commentAdapter.notifyDataSetChanged();
            }
            // This check runs whether or not the page held any replies.
            if (this.activity.autoReplyFlag.equals("1")) {
                PublishBookDetailActivity.access$15400(this.activity, this.activity.replyTarget);
            }
        }
    }

    @Override
    public final void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6091, new Class[0], Void.TYPE).isSupported) {
            // A failure only drops the footer. isLoading, hasMore and currentPage keep their
            // values.
            this.activity.commentAdapter.removeFooterView();
        }
    }
}
