/*
 * Shows a section's items as a horizontal product gallery. It converts the floor items to GuanInfo
 * objects with HomeIndexUtils and feeds them to a GuanGalleryProductAdapter on the holder's
 * RecyclerView, which is reused between binds. Dividers on the enclosing container are always
 * turned off.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanGalleryProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class GuanGalleryProductItem implements ItemBinder {

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void resetViews(SuperViewHolder vh) {
	}
	
	@Override
	public final void bindItem(Context context, SuperViewHolder vh, FloorSection section) {
		if (PatchProxy.proxy(new Object[]{context, vh, section}, this, patchRedirect, false, 13284, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
			return;
		}
		((LinearLayout)vh.getView(R.id.container)).setShowDividers(0);
		if (!CardUtils.hasItems(section)) {
			return;
		}
		RecyclerView recyclerView = (RecyclerView) vh.getView(R.id.recyclerView);
		// Each bind installs a new horizontal layout manager.
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		List<GuanInfo> guanInfoList = HomeIndexUtils.toGuanInfoList(section.items);

		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		// An existing adapter of this type is cleared before the new list is added, so items do
		// not pile up on a recycled holder. Otherwise a new adapter is attached and then filled.
		if (adapter instanceof GuanGalleryProductAdapter) {
			((GuanGalleryProductAdapter)adapter).clearItems();
			((GuanGalleryProductAdapter)adapter).addItems(guanInfoList);
		} else {
			GuanGalleryProductAdapter adapter2 = new GuanGalleryProductAdapter(context);
			recyclerView.setAdapter(adapter2);
			adapter2.addItems(guanInfoList);
		}
	}
}
