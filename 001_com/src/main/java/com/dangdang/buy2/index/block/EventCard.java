/*
 * Binds an event floor. When the section has a header, it posts a NameCount event with the
 * header's imageUrl and the row's layout position on the default EventBus. It then makes the whole
 * row open the header's link through EventClickListener. A null section or header posts nothing
 * and leaves the row's listener unchanged.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.event.NameCount;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

public final class EventCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;

	public EventCard() {}

	@Override public final void bindItem(Context context, SuperViewHolder holder, FloorSection item) {

		if(PatchProxy.proxy(new Object[]{context,holder,item},this,patchRedirect,false,13360,new Class[]{Context.class,SuperViewHolder.class,FloorSection.class},Void.TYPE).isSupported){
			return;
		}

		if (item != null && item.header != null) {

			FloorInfo product = item.header;
			// Posted on every bind, so each time the row is bound again, for example after
			// scrolling back into view, another event goes out.
			EventBus.getDefault().post(new NameCount(product.imageUrl, holder.getLayoutPosition()));

			holder.itemView.setOnClickListener(new EventClickListener(this, context,product));
		}

	}

	@Override public final void resetViews(SuperViewHolder holder) {}
}
