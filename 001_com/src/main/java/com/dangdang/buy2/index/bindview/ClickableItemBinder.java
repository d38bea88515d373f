/*
 * Binds a floor section that is a single clickable link. On each bind, for a non-null module with
 * a section, it posts a NamedCount event to the default EventBus with the section's image URL and
 * the holder's layout position. It then makes the whole item view open the section's link.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.event.NamedCount;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Binds a floor section whose whole item view is a clickable link.
 */
public final class ClickableItemBinder implements ItemBinder {
	public static ChangeQuickRedirect redirectTarget;

	@Override
	public void bind(Context context, SuperViewHolder holder, FloorModule item) {
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, redirectTarget, false, 16268, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null module or section nothing happens: no event is posted and the view keeps
        // whatever listener it had.
        if (item != null && item.section != null) {
			EventBus.getDefault().post(new NamedCount(item.section.imageUrl, holder.getLayoutPosition()));
			holder.itemView.setOnClickListener(new ItemClickListener(this, context, item.section));
		}
	}

	/**
	 * Nothing is held per holder, so there is nothing to release.
	 */
	@Override
	public void recycle(SuperViewHolder holder) {

	}
}
