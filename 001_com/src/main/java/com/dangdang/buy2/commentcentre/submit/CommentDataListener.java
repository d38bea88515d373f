package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.model.PagedResult;

/**
 * 评论数据回调
 * 
 * @param <T> 泛型
 */
public interface CommentDataListener<T>
{
  /**
   * 数据加载结束后的回调
   * 
   * @param datas 评论数据
   */
  void onDataLoaded(PagedResult<T> datas);

  /**
   * 数据加载出现错误的回调
   */
  void onLoadFailed();
}
