/*
 * Declares loading of a detail page by page and comment id, plus sending an event for an article.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

public interface RichDetailModel {
  void loadPage(String page, int pageSize, int feedType, String commentId);
  // 获取文章详情
  void loadDetail(String page, String commentId);
  // 发送事件
  void sendEvent(String articleId, String url, String action);
}
