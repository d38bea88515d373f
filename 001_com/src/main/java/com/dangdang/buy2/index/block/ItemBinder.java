/*
 * Contract for objects that fill a recycled floor view holder from a FloorSection and reset its
 * views for reuse.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorSection;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 楼层子项的视图绑定器
 */
public interface ItemBinder {
    /**
     * 绑定楼层
     */
    void bindItem(Context context, SuperViewHolder holder, FloorSection item);
    void resetViews(SuperViewHolder holder);
}
