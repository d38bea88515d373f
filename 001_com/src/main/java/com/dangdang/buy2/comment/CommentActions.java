package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.model.RequestBookComment;

/**
 * 对于评论的操作
 */
public interface CommentActions {

    /**
     * 举报评论
     *
     * @param text 评论内容
     */
    void verifyComment(String text);

    /**
     * 通过订单 id 加载评论
     *
     * @param comment 订单评论基础数据
     * @param page    页码
     * @param quiet   如果为 true, 不显示 loading,用于 滚动加载更多
     */
    void fetchOrderComment(RequestBookComment comment, int page, boolean quiet);

    /**
     * 点赞
     */
    void like(CommentItemModel comment);

    /**
     * 收藏
     */
    void favorite(CommentItemModel comment);

    /**
     * 分享
     */
    void share(CommentItemModel comment);

    /**
     * 释放资源
     */
    void detach();
}
