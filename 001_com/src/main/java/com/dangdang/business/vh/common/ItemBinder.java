package com.dangdang.business.vh.common;

/**
 * 楼层模型和VH映射
 */
public interface ItemBinder<T> {

    /**
     * 返回用于bind数据的VH
     *
     * @param viewType position所对应的itemType
     */
    Class<?> bindVHClass(int viewType);

    /**
     * ddCommonAdapter onBind时交给VH onBind的数据
     *
     * @param item 当前模型
     */
    Object bindModel(int viewType, T item);

    /**
     * 解析自己的item type
     *
     * @param position 当前索引
     * @param item     当前模型
     */
    int getItemType(int position, T item);

}
