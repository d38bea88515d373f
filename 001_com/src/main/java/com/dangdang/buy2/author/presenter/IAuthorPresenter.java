/*
 * Contract between the author page view and its presenter: load calls, dialog openers, and getters
 * for state built from responses. AuthorPresenter implements it; setAuthorId should come before
 * loadComments, whose response sets up most of what the getters return.
 */
package com.dangdang.buy2.author.presenter;

import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.floor.ShareInfo;
import com.dangdang.buy2.author.floor.AuthorPagination;
import com.dangdang.buy2.author.floor.ProductItem2;

public interface IAuthorPresenter {

    void setAuthorId(String id);

    void loadComments();

    void loadVoteInfo();

    void postComment(String msg);

    void showShareDialog();

    void showBookDescription(ProductItem2 info);

    void showCommentInput(AuthorComment comment);

    void showReplyInput(String hint);

    void showVoteDialog(String number, String hint);

    void dismissDialogs();

    int getVoteCount();

    boolean canVote();

    int getLastIndex();

    boolean hasMore();

    AuthorPagination getVoteInfo();

    ShareInfo getAuthorInfo();

    void openUrl();

}
