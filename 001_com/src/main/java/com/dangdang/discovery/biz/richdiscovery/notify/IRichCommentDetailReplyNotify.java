/*
 * View contract for a reply page: it binds reply models, flagged when they form the first page,
 * refreshes the list, shows an error page and exposes its NormalActivity.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailReplyModel;

import java.util.List;

/**
 * Desction:'全部回复'二级显示页面
 */

public interface IRichCommentDetailReplyNotify {
    void bindData(List<BookCommentDetailReplyModel> uiModels, boolean isFirstPage);

    void refreshDetailCommentReplyList();

    void showErrorPage();

    NormalActivity getActivity();
}
