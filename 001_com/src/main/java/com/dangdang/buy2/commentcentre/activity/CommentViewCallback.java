/*
 * Contract for showing and hiding a loading indicator, setting the refreshing state and choosing
 * the current tab index.
 */
package com.dangdang.buy2.commentcentre.activity;

public interface CommentViewCallback {
    void hideLoading();

    void setCurrentTab(int index);

    void setRefreshing(boolean refreshing);

    void showLoading();
}
