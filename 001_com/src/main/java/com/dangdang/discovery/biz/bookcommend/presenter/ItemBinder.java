package com.dangdang.discovery.biz.bookcommend.presenter;

/**
 * @param <D> data information
 * @param <A> listener
 * 将ViewHolder和数据的填充部分隔离
 * <p>
 */
public interface ItemBinder<D, A> {
    /**
     * 把数据绑定到View中
     */
    void bindItem(D temp, A listener, int pos);
}
