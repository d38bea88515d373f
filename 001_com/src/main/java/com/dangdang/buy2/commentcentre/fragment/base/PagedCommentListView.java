/*
 * Adds a page-selected callback, passing the selected position, to CommentListView.
 */
package com.dangdang.buy2.commentcentre.fragment.base;

/**
 * 根据页码回调
 */
public interface PagedCommentListView extends CommentListView {
    void onPageSelected(int pagePos);
}
