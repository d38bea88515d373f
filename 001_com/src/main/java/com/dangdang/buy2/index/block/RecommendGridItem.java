/*
 * Binds a section's items into a recommendation grid RecyclerView. It adds a RecommendDivider once
 * and reuses the holder's IndexRecommendAdapter on later binds.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.RecommendDivider;
import com.dangdang.buy2.index.adapter.IndexRecommendAdapter;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class RecommendGridItem implements ItemBinder {

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void resetViews(SuperViewHolder vh) {
	}
	
	@Override
	public final void bindItem(Context context, SuperViewHolder viewHolder, FloorSection section) {
		if (PatchProxy.proxy(new Object[]{context, viewHolder, section}, this, patchRedirect, false, 13292, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only a null section stops the bind, so an empty item list is still passed to the
		// adapter.
		if (section == null) {
			return;
		}
		RecyclerView gridView = (RecyclerView) viewHolder.getView(R.id.grid_rv);
		// Adds the divider only when the grid has no decorations yet, so rebinding a recycled
		// holder does not stack extra dividers.
		if (gridView.getItemDecorationCount() == 0) {
			gridView.addItemDecoration(new RecommendDivider());
		}

		RecyclerView.Adapter adapter = gridView.getAdapter();
		// The first bind creates the adapter with the items. Later binds treat the existing
		// adapter as an IndexRecommendAdapter and hand it the new list.
		if (adapter == null) {
			IndexRecommendAdapter indexRecommendAdapter = new IndexRecommendAdapter(context, section.items);
			gridView.setAdapter(indexRecommendAdapter);
		} else {
			((IndexRecommendAdapter)adapter).updateItems(section.items);
		}
	}
}
