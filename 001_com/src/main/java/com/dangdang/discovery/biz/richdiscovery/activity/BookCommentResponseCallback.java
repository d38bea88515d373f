/*
 * Handles the reply to a book-comment page request for RichBookCommentActionActivity by writing
 * into the activity's adapter, empty view and paging fields. It first clears loadingMore and drops
 * the reply if the activity is finishing. On a checked response it appends the comments and works
 * out whether another page exists and which page to ask for next. A failed check shows the load
 * error instead.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleHeader;
import com.dangdang.discovery.biz.richdiscovery.model.PageInfo2;
import com.dangdang.discovery.biz.richdiscovery.request.BookCommentCombinesRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BookCommentResponseCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookCommentActionActivity activity;
    final BookCommentCombinesRequest response;

    BookCommentResponseCallback(RichBookCommentActionActivity activity, BookCommentCombinesRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // When PatchProxy.proxy reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the finishing check, so the loading flag is reset even when the reply is
        // dropped.
        activity.loadingMore = false;

        if (activity.isFinishing()) {
            return;
        } else {
            PageInfo2 pageInfo = response.getPageInfo();
            List<ArticleHeader> comments = response.getCombineList();
            if (response.checkResponse()) {
                activity.dismissErrorLayout();
                // Position 0 must hold a header of view type 1; one is added only when it is
                // absent, so loading later pages does not stack headers.
                if (activity.commentAdapter.getItemViewType(0) != 1) {
                    ArticleHeader item = new ArticleHeader();
                    activity.commentAdapter.addHeader(item);
                }

                if (comments != null && activity.commentAdapter != null) {
                    activity.refreshIcon.setImageResource(DiscoveryResources.DrawableRes2.comment_action_icon);
                    activity.commentAdapter.addItems(comments);
                    ViewUtils.hide(activity.emptyView);
                    activity.emptyView.reset();
                } else {
                    activity.showEmptyCommentList(activity);
                }

                if (pageInfo != null) {
                    // A page count of 1 marks the last page, and this overwrites whatever
                    // noMoreData held before.
                    activity.noMoreData = pageInfo.getCount() == 1;
                }

                // A missing or empty list also ends paging, even when the page info said more
                // remained.
                if (comments == null || comments.size() == 0) {
                    activity.noMoreData = true;
                }

                if (pageInfo != null) {
                    // Example: a reply for page 2 with more data sets pageIndex to 3, while at the
                    // end of data pageIndex keeps its old value.
                    activity.pageIndex = activity.noMoreData ? activity.pageIndex : pageInfo.getPage() + 1;
                }
            } else {
                activity.showLoadError(activity);
            }
        }
    }
}
