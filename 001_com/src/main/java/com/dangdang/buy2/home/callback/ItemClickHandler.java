/*
 * Loads data on demand for empty floors handed in with their view holder. Each Floor records the
 * holder. An empty floor with index 21 asks the listener for recommended products. Any other empty
 * floor asks it to load the floor's group with the stored params, once per group. The group's
 * loaded flag stops duplicate requests until GuessLikeCallback clears it.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorInfo;
import com.dangdang.buy2.home.component.HasIndex;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 点击事件处理者
 */
public final class ItemClickHandler {
	public static ChangeQuickRedirect redirect;

	private HomeFloorCallback listener;
	private Map<String, String> params;

	/**
	 * ctor
	 */
	public ItemClickHandler(final HomeFloorCallback listener, final Map<String, String> params) {
		this.listener = listener;
		this.params = params;
	}

	public final void handleClick(final BaseHomeVH holder, final HasIndex index) {
		if (PatchProxy.proxy(new Object[]{holder, index}, this, redirect, false, 11807, new Class[]{BaseHomeVH.class, HasIndex.class}, void.class).isSupported)
			return;
		if (index instanceof Floor) {
			this.handle(holder, (Floor) index);
		}
	}

	private void handle(final BaseHomeVH holder, final Floor item) {
		if (PatchProxy.proxy(new Object[]{holder, item}, this, redirect, false, 11808, new Class[]{BaseHomeVH.class, Floor.class}, void.class).isSupported)
			return;
		// Recorded before any check, so non-empty floors also keep their holder.
		item.setViewHolder(holder);

		if (item.isEmpty()) {
			// 类型21的楼层请求推荐数据
			if (item.getIndex() == 21) {
				if (listener != null)
					listener.showFloor(item);
			} else {
				final FloorInfo section = item.getInfo();
				// loaded is set before the request, so other floors of the same group trigger only
				// one bindFloorInfo until the reply resets it.
				if (!section.loaded) {
					section.loaded = true;

					if (listener != null)
						listener.bindFloorInfo(this.params, section);
				}
			}
		}
	}
}
