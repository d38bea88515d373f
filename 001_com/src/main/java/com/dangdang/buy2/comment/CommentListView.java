/*
 * Calls through which the comment request callbacks update the screen: hiding progress, loaded
 * lists, single-item changes, action outcomes and errors.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.a.CommentItem2;

import java.util.List;

public interface CommentListView {
    void hideProgress();

    void onActionResult(boolean success);

    void onItemUpdated(CommentItem2 commentItem2);

    void onListLoaded(List<CommentItem2> list, boolean hasMore, boolean refresh);

    void showError();
}
