/*
 * Implements the click-listener interface by forwarding each call's arguments unchanged to the
 * matching list edit on the one GuanAdapter it was built with.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.guan.listener.ClickListener;
import com.dangdang.buy2.model.GuanInfo;

import java.util.List;

/**
 * The row edits GuanAdapter hands its holders: each goes to the adapter's list, which redraws.
 */
public final class GuanAdapterClickHandler implements ClickListener {
    final GuanAdapter adapter;

    GuanAdapterClickHandler(GuanAdapter guanAdapter) {
        this.adapter = guanAdapter;
    }

    @Override
    public final void insertItem(int index, GuanInfo item) {
        // The index and item pass straight through, so any range rule is the adapter's insert's
        // own.
        this.adapter.insert(index, item);
    }

    @Override
    public final void insertItems(int index, List<GuanInfo> items) {
        this.adapter.insertAll(index, items);
    }

    @Override
    public final void removeItem(GuanInfo item) {
        this.adapter.remove(item);
    }

    @Override
    public final void removeItems(List<GuanInfo> items) {
        this.adapter.removeAll(items);
    }
}
