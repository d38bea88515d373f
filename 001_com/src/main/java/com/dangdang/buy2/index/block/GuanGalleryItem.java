/*
 * Shows a section's items as a horizontally scrolling gallery. The floor items are converted to
 * GuanInfo objects by HomeIndexUtils and handed to a GuanGalleryAdapter on the holder's
 * RecyclerView, and the adapter is kept across binds.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanGalleryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class GuanGalleryItem implements ItemBinder {

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void resetViews(SuperViewHolder vh) {
	}
	
	@Override
	public final void bindItem(Context context, SuperViewHolder vh, FloorSection section) {
		if (PatchProxy.proxy(new Object[]{context, vh, section}, this, patchRedirect, false, 13283, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!CardUtils.hasItems(section)) {
			return;
		}
		RecyclerView rv = (RecyclerView) vh.getView(R.id.guan_gallery_rv);
		// A new horizontal layout manager is set on every bind, replacing any earlier one.
		rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		List<GuanInfo> guanInfoList = HomeIndexUtils.toGuanInfoList(section.items);

		RecyclerView.Adapter adapter = rv.getAdapter();
		// A recycled RecyclerView that already has this adapter is cleared and refilled, which
		// drops the old items instead of appending to them. Otherwise a new adapter is attached
		// first and then filled.
		if (adapter instanceof GuanGalleryAdapter) {
			((GuanGalleryAdapter)adapter).clearItems();
			((GuanGalleryAdapter)adapter).addItems(guanInfoList);
		} else {
			GuanGalleryAdapter guanGalleryAdapter = new GuanGalleryAdapter(context);
			rv.setAdapter(guanGalleryAdapter);
			guanGalleryAdapter.addItems(guanInfoList);
		}
	}
}
