package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.model.CommentItemModel;

import java.util.List;

/**
 * Callbacks arrive here only while the presenter holds this view. After detach() none are
 * delivered.
 */
public interface CommentView {

    /**
     * 举报评论回调
     *
     * @param result 请求是否成功
     */
    void onVerifyResult(boolean result);

    /**
     * 展示评论
     *
     * @param comments 评论
     * @param hasMore  是否还有更多
     * @param append   是否追加显示
     */
    void showComments(List<CommentItemModel> comments, boolean hasMore, boolean append);


    /**
     * 显示异常情况
     */
    void showError();

    /**
     * 隐藏 loading 框
     */
    void hideLoading();

    /**
     * 更新评论
     */
    void updateComment(CommentItemModel comment);

}
