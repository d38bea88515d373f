/*
 * Turns a tap on one hot area of a HotImageView into an action on the owning PhoneImageMapVH's
 * logic handler, passing the area's type and value along with a "floor=" tag built from the
 * holder's block id.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.buy2.shop.model.floor.item.AreaItem;
import com.dangdang.buy2.shop.view.HotImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AreaItemClickListener implements HotImageView.OnHotClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final PhoneImageMapVH holder;

	@Override
	public final void onHotClick(View view, Object object) {
		// The cast runs before the patch check, so object must be an AreaItem even when a patch
		// takes the call.
		AreaItem areaitem = (AreaItem) object;
		if (PatchProxy.proxy(new Object[] {view, areaitem}, this,
				patchRedirect, false, 23697, new Class[] {View.class, AreaItem.class}, Void.TYPE).isSupported) {
			return;
		} else {
			holder.logicHandler.dispatchAction(areaitem.type, (new StringBuilder())
			.append("floor=").append(holder.getBlockId()).toString(),
			 areaitem.value);
			return;
		}
	}

	AreaItemClickListener(PhoneImageMapVH phoneImageMapVH) {
		super();
		holder = phoneImageMapVH;
	}
}
