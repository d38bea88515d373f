/*
 * Adapts ItemBinder for binders that need only a context and the floor. The holder-based bindItem
 * ignores its context and holder arguments and forwards just the floor, and resetViews does
 * nothing.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorSection;

import org.byteam.superadapter.SuperViewHolder;

public abstract class BaseIndexCellBinder implements ItemBinder {

    private Context  context;

    public BaseIndexCellBinder(final Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Subclasses render the floor here and use getContext for the context passed at construction.
     */
    public abstract void bindItem(final FloorSection floor);

    @Override
    public final void bindItem(final Context context, final SuperViewHolder holder, final FloorSection floor) {
        bindItem(floor);
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }

}
