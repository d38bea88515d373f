package com.dangdang.buy2.guan.callback;

import com.dangdang.buy2.model.GuanInfo;

import java.util.List;

/**
 * 导购数据内容监听器
 */
public interface GuanDataListener {

    /**
     * 全新设置导购数据
     */
    void setItems(List<GuanInfo> items);

    /**
     * 更新导购数据
     */
    void updateItems(int indexFrom, List<GuanInfo> items);

    /**
     * 单个更新导购数据
     */
    void updateItem(int index, GuanInfo guan);

    /**
     * 添加导购数据
     */
    void addItem(GuanInfo guan);
}
