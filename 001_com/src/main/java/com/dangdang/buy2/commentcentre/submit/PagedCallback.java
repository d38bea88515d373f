package com.dangdang.buy2.commentcentre.submit;

/**
 * 可分页数据回调
 * 
 * @param <T> 泛型
 */
public abstract class PagedCallback<T>
{
  /**
   * Receiver of the loaded data; page changes are reported separately through onPageChanged.
   */
  public CommentDataListener<T> listener;

  public PagedCallback(CommentDataListener<T> listener)
  {
    this.listener = listener;
  }

  /**
   * @param page 页号
   * @param totalPages 总页数
   */
  public abstract void onPageChanged(int page, int totalPages);
}
