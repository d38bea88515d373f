package com.dangdang.discovery.biz.richdiscovery.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.component.ClickTarget;

/**
 * 每个model对应的ViewHolder
 */
public abstract class RichDiscoveryComponentVH<T> extends RecyclerView.ViewHolder implements ClickTarget {

    /**
     * Abstract base for discovery view holders that are also click targets, with no item view
     * passed up.
     */
    protected RichDiscoveryComponentVH() {
        super(null);//没有初始化view
    }
}
