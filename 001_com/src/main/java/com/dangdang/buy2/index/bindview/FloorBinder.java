package com.dangdang.buy2.index.bindview;

import com.dangdang.buy2.index.model.IndexItem;

/**
 * A binder that is handed its row's IndexItem before it binds (HomeAdapter.onBind).
 */
public interface FloorBinder {
    void setItem(IndexItem item);
}
