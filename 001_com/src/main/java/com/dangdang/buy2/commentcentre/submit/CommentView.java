package com.dangdang.buy2.commentcentre.submit;

import com.dangdang.buy2.commentcentre.model.CommentInfo;
import com.dangdang.buy2.commentcentre.model.CommentParams;

import java.util.List;

/**
 * 评论动态界面
 */
public interface CommentView
{
  /**
   * 数据加载成功后的回调
   * 
   * @param info 布局数据
   */
  void onResultLoaded(CommentInfo info);

  /**
   * 表单信息改变后的回调
   * 
   * @param items 表单数据信息
   */
  void onItemsChanged(List<CommentParams> items);

  /**
   * 清空表单的回调
   */
  void onCleared();

  /**
   * 表单反馈信息回调
   */
  void onMessage(String describe, String action);
}
