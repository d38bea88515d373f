/*
 * Contract between the mix page view and its presenter: loading the page and its comments,
 * sharing, posting a comment, and exposing the paging and count values the view uses to place
 * items.
 */
package com.dangdang.business.mixpage.presenter;

import com.dangdang.business.mixpage.component.PageInfo2;

/**
 * Description:评论模块控制器
 */

public interface CommentPresenter {

    //加载数据
    void loadPageData();

    void loadCommentData();

    //显示分享对话框
    void showShareDialog();

    void release();

    /** 图文页组件数量（不含最后的背景组件）*/
    int getPageOffset();

    /*每页评论分页信息*/
    PageInfo2 getShareInfo();

    int getTotalCount();

    void submitComment(String content);

    /** 页面是否有评论信息*/
    boolean hasCommentInfo();
}
