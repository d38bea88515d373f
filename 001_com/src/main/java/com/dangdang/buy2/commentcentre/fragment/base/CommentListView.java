/*
 * Operations a host calls on a comment list: handle edits and deletions, toggle pull-to-refresh,
 * reload and scroll to top.
 */
package com.dangdang.buy2.commentcentre.fragment.base;

/**
 * 刷新数据，设置能刷新列表、刷新列表
 */
public interface CommentListView {

    void onCommentUpdated(String traceIdShow, String grade, String graded);

    void onCommentDeleted(String traceId);

    void setRefreshEnabled(boolean enabled);

    void reloadData();

    void reloadIfPending();

    void scrollToTop();

}
