package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.model.CommentData;

/**
 * 评论数据回调
 * 
 * @param <T> 泛型
 */
public interface CommentEntityListener<T> extends CommentDataListener<T>
{
  /**
   * 实体对象加载结束后的回调
   * 
   * @param entity 首屏数据
   */
  void onEntityLoaded(CommentData entity);
}
