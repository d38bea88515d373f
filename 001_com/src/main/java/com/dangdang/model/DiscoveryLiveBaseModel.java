/*
 * Holds an int view type for list entries; it reads zero until it is set.
 */
package com.dangdang.model;

/**
 * 发现/直播列表条目基类，记录条目的列表视图类型
 */
public class DiscoveryLiveBaseModel {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
