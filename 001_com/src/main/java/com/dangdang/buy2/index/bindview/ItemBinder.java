package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorModule;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Binds one floor of the mix page to its row; HomeDataManager keeps one per row key.
 */
public interface ItemBinder {
    void bind(Context context, SuperViewHolder holder, FloorModule module);

    void recycle(SuperViewHolder holder);
}
