/*
 * Binds a floor whose first item is a PicLink. It posts a TextCount event carrying the image and
 * the holder's layout position on the default EventBus, then makes the whole row open the link
 * through EventItemClickListener. Items of any other type leave the row untouched.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.event.TextCount;
import com.dangdang.buy2.index.component.PicLink;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

public final class EventClickBindView implements ItemBinder {
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, quickRedirect, false, 16065, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported || !TabUtils.hasTabs(floorModule)) {
            return;
        }
        // Only the first item is read; this happens after the hasTabs check has passed.
        FloorItem floorItem = floorModule.items.get(0);
        if (floorItem instanceof PicLink) {
            PicLink picLink = (PicLink) floorItem;
            // The event is posted on every bind, so a row that is bound again posts again.
            EventBus.getDefault().post(new TextCount(picLink.pic, superViewHolder.getLayoutPosition()));
            superViewHolder.itemView.setOnClickListener(new EventItemClickListener(this, context, picLink));
        }
    }

    @Override // com.dangdang.buy2.index.bindview.ItemBinder
    public final void recycle(SuperViewHolder superViewHolder) {
    }
}
