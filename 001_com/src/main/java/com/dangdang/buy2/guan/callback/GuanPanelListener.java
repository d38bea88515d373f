/*
 * Contract for a guide panel. Callers fill it with setData or showGuanList, set its title, select
 * an item and report scrolling. Per-item click, expose, remove, update and focus hooks report what
 * happens to each GuanInfo, and clear tears the panel down.
 */
package com.dangdang.buy2.guan.callback;

import com.dangdang.buy2.model.GuanInfo;

import java.util.List;

/**
 * 导购位面板监听器
 */
public interface GuanPanelListener {

    /**
     * 选择导购信息
     */
    void select(GuanInfo guan);

    /**
     * 销毁
     */
    void clear();

    /**
     * 面板滚动监听
     */
    void onScrollChanged(int dx, int dy);

    /**
     * 点击导购信息
     */
    void onGuanClick(GuanInfo guan);

    /**
     * 展示导购信息
     */
    void onGuanExpose(GuanInfo guan);

    /**
     * 导购信息移除
     */
    void onGuanRemove(GuanInfo guan);

    /**
     * 导购信息更新
     */
    void onGuanUpdate(GuanInfo guan);

    /**
     * 导购信息获得焦点
     */
    void onGuanFocus(GuanInfo guan);

    /**
     * 显示多导购信息
     */
    void showGuanList(GuanInfo featured, List<GuanInfo> oldList);
    
    /**
     * 设置标题信息
     * @param title 标题信息
     */
    void setTitle(String title);
    
    void setData(List<GuanInfo> guanInfos);

}
