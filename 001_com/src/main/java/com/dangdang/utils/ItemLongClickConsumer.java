/*
 * An item long-click listener that returns true for every long press, so the adapter view treats
 * it as handled and no other action follows.
 */
package com.dangdang.utils;

import android.view.View;
import android.widget.AdapterView;

public final class ItemLongClickConsumer implements AdapterView.OnItemLongClickListener {
    final FashionFloorAdapter owner;

    ItemLongClickConsumer(FashionFloorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}
