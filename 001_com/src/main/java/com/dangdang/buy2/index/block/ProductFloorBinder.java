/*
 * Binds a label-and-item floor. It posts the first PicItem's picture and the row's layout position
 * to the default EventBus as a LabelItem, then makes the whole row clickable. resetViews does
 * nothing, so the row's click listener stays until the next bind replaces it.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.event.LabelItem;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.PicItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 标签&宝贝
 */
public final class ProductFloorBinder implements ItemBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bindItem(Context context, SuperViewHolder h, FloorSection data) {
        if (PatchProxy.proxy(new Object[]{context, h, data}, this, changeQuickRedirect,
                false, 13259, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, void.class)
                .isSupported) {
            return;
        }
        if(!CardUtils.hasItems(data)) return;
        // Only the first item is used, and only when it is a PicItem; any other type posts no
        // event and sets no listener.
        FloorItem fItem = data.items.get(0);
        if(fItem instanceof PicItem) {
            final PicItem picItem = (PicItem) fItem;
            // The layout position is read at bind time, so subscribers receive the row's position
            // as of this bind.
            final LabelItem labelItem = new LabelItem(picItem.pic, h.getLayoutPosition());
            EventBus.getDefault().post(labelItem);
            h.itemView.setOnClickListener(new ProductClickListener(this, context, picItem));
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }
}
