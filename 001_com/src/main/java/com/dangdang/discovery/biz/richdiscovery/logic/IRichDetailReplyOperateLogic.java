/*
 * Reply list paging, also a click listener: saveParams holds identifiers,
 * getDetailCommentReplyList loads a page, and hasNextPage and checkAndLoadMore drive further
 * loading.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.view.View;

/** 详情回复列表的操作类通用接口
 */
public interface IRichDetailReplyOperateLogic extends View.OnClickListener {


    /***
     * desc:请求回复列表数据
     */
    void getDetailCommentReplyList(String page,String pageType);


    /***
     * desc:是否还有下一页
     */
    boolean hasNextPage();


    void saveParams(String articleId, String commentId, String commentType, String articleType, String pageIndex);


    void checkAndLoadMore();
}
