/*
 * Shows up to eight category images in a fixed four-column grid, and the floor's root view is
 * itself the RecyclerView. bind copies the floor's ImageItem list into the items field and
 * refreshes the inner CategoryAdapter. The adapter reads that same list to load each image and
 * attach a tracked click from the item's type and value. Cell height is computed once, when the
 * adapter is created, from the screen width and the grid's span count. For that reason
 * layoutManager must be assigned before the adapter is constructed.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneCategoryData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 分类
 */
public class PhoneCategoryVH extends BaseShopVH<PhoneCategoryData> {

	/**
	 * Not assigned in this class; bind and onRecycled pass it to PatchProxy.proxy and return early
	 * when the proxy reports the call as supported.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private RecyclerView recyclerView;

	/**
	 * Owned by this holder and read by CategoryAdapter by position; its contents are replaced on
	 * each valid bind.
	 */
	private ArrayList<ImageItem> items = new ArrayList();

	private GridLayoutManager layoutManager;

	private CategoryAdapter adapter;

	public PhoneCategoryVH(Context context, View itemView) {
		super(context, itemView);
		this.recyclerView = (RecyclerView) itemView;
		// Both scroll directions are turned off, together with nested scrolling below, so the grid
		// never scrolls on its own.
		this.layoutManager = new GridLayoutManager(this.context, 4) {
			public final boolean canScrollHorizontally() {
				return false;
			}

			public final boolean canScrollVertically() {
				return false;
			}
		};
		this.adapter = new CategoryAdapter();
		this.recyclerView.setFocusable(false);
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.setNestedScrollingEnabled(false);
		this.recyclerView.setLayoutManager(this.layoutManager);
		this.recyclerView.setAdapter(this.adapter);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneCategoryData> data) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 23679, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, data);
		// When the data is invalid or its list is null, items keeps the previous bind's entries
		// and the adapter is not notified.
		if (isDataValid(data) && data.getData().data != null) {
			this.items.clear();
			this.items.addAll(data.getData().data);
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onRecycled() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23680, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onRecycled();
	}

	private class CategoryAdapter extends RecyclerView.Adapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * Subtracts 14dp plus 5dp for each gap between spans, then divides by the span count in
		 * integer arithmetic before widening to float. With 4 spans that is 29dp, so at 1080px and
		 * density 3 the width is (1080-87)/4 = 248.
		 */
		private float itemWidth = (PhoneCategoryVH.this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(PhoneCategoryVH.this.context, 14 + (PhoneCategoryVH.this.layoutManager.getSpanCount() - 1) * 5)) / PhoneCategoryVH.this.layoutManager.getSpanCount();

		/**
		 * Uses a 144:130 aspect, so 248 * 130 / 144 = 223.9, which is truncated to 223 when a cell
		 * is created.
		 */
		private float itemHeight = this.itemWidth * 130.0F / 144.0F;

		private CategoryAdapter()
		{
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 23681, new Class[]{ViewGroup.class, Integer.TYPE}, CategoryHolder.class);
			if (result.isSupported) {
				return (CategoryHolder) result.result;
			}

			ImageView imageView = new ImageView(PhoneCategoryVH.this.context);
			// The width fills the grid span; only the derived height is fixed.
			ViewGroup.MarginLayoutParams para = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) this.itemHeight);
			// 2.5dp on each side gives 5dp between neighbouring cells, matching the 5dp per gap
			// taken off the width above.
			para.rightMargin = DensityUtils.dip2px(PhoneCategoryVH.this.context, 2.5F);
			para.leftMargin = DensityUtils.dip2px(PhoneCategoryVH.this.context, 2.5F);
			para.bottomMargin = DensityUtils.dip2px(PhoneCategoryVH.this.context, 5.0F);

			// FIT_XY stretches the picture to the exact cell size, whatever its own aspect.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(para);
			return new CategoryHolder(imageView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
			CategoryHolder holder = (CategoryHolder) viewHolder;

			if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 23682, new Class[]{CategoryHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}

			ImageLoader.getInstance().load(PhoneCategoryVH.this.context, PhoneCategoryVH.this.items.get(position).imageUrl, holder.imageView);

			setTrackClick(holder.imageView, PhoneCategoryVH.this.items.get(position).type, PhoneCategoryVH.this.items.get(position).value);

		}

		@Override
		public int getItemCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23683, new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			// Caps the grid at eight cells, two full rows of four; further items are never bound.
			return Math.min(PhoneCategoryVH.this.items.size(), 8);
		}
	}


	private class CategoryHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;

		public CategoryHolder(View itemView) {
			super(itemView);

			this.imageView = (ImageView) itemView;
		}
	}

}
