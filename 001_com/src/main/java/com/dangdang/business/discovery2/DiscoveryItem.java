/*
 * Base for discovery list entries: it holds the module type, fixed at construction, and a sort
 * position that callers set.
 */
package com.dangdang.business.discovery2;

import com.dangdang.model.DiscoveryLiveBaseModel;

/**
 * 列表入口对象基类
 */
public class DiscoveryItem extends DiscoveryLiveBaseModel {
    //列表排序位置
    public int position;
    //模块类型
    public int type;

    public DiscoveryItem(int type) {
        this.type = type;
    }
}
