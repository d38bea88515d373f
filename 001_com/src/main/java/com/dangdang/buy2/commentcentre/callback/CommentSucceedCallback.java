/*
 * Declares one extra hook, on top of the comment list listener, for a successful comment.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.model.CommentSucceedInfo;

/**
 * 评价成功
 */
public interface CommentSucceedCallback<T> extends CommentListListener<T> {

    void onCommentSucceed(CommentSucceedInfo succeedInfo);
}
