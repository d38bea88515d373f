/*
 * Renders a recommendation floor: an optional title above a three-column grid of up to six product
 * images. bind sets or hides the title, calls the base handleAsyncLoad with the floor, then copies
 * productData into the items list that CommendAdapter reads. For an item marked async, the adapter
 * asks the holder's logicHandler, when it is a ProductSource, for the image by product id. If no
 * image comes back, the cell shows the default icon and loses its click listener; otherwise the
 * fetched item supplies both the image and the click. Items that are not async are drawn directly
 * from their own URL, type and value.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.logic.async.ProductSource;
import com.dangdang.buy2.shop.model.floor.PhoneCommendData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 推荐
 */
public class PhoneCommendVH extends BaseShopVH<PhoneCommendData> {

	/**
	 * Not assigned in this class; the holder's methods pass it to PatchProxy.proxy and return
	 * early when the proxy reports the call as supported.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private TextView titleView;

	private RecyclerView recyclerView;

	/**
	 * Shared with CommendAdapter, which indexes into it by adapter position.
	 */
	private ArrayList<ImageItem> items = new ArrayList();

	private CommendAdapter adapter;

	private GridLayoutManager layoutManager;

	public PhoneCommendVH(Context context, View itemView) {
		super(context, itemView);
		this.titleView = (TextView) itemView.findViewById(R.id.shop_floor_title);
		this.recyclerView = (RecyclerView) itemView.findViewById(R.id.shop_floor_recycler_view);
		// Scrolling is off in both directions, so the grid does not scroll by itself.
		this.layoutManager = new GridLayoutManager(this.context, 3) {
			public final boolean canScrollHorizontally() {
				return false;
			}

			public final boolean canScrollVertically() {
				return false;
			}
		};
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.setNestedScrollingEnabled(false);
		this.recyclerView.setFocusable(false);
		this.adapter = new CommendAdapter();
		this.recyclerView.setLayoutManager(this.layoutManager);
		this.recyclerView.setAdapter(this.adapter);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneCommendData> data) {

		if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 23684, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, data);
		if (isDataValid(data) && data.getData().data != null) {
			// An empty or null title is set to GONE so it takes no space; when a later floor has a
			// title, the view is made visible again.
			if (TextUtils.isEmpty(data.getData().data.title)) {
				this.titleView.setVisibility(View.GONE);
			} else {
				this.titleView.setVisibility(View.VISIBLE);
				this.titleView.setText(data.getData().data.title);
			}

			handleAsyncLoad(data);

			this.items.clear();
			this.items.addAll(data.getData().data.productData);
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onRecycled() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23685, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onRecycled();
	}

	private class CommendAdapter extends RecyclerView.Adapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * Three spans: 14dp plus two 5dp gaps is 24dp, so at 1080px and density 3 each cell is
		 * (1080-72)/3 = 336px, computed in integer arithmetic.
		 */
		private float itemWidth = (PhoneCommendVH.this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(PhoneCommendVH.this.context, 14 + (PhoneCommendVH.this.layoutManager.getSpanCount() - 1) * 5)) / PhoneCommendVH.this.layoutManager.getSpanCount();

		/**
		 * Cells are square, with height equal to width.
		 */
		private float itemHeight = this.itemWidth;

		private int spacing = DensityUtils.dip2px(PhoneCommendVH.this.context, 4.0F);

		private CommendAdapter()
		{
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 23686, new Class[]{ViewGroup.class, Integer.TYPE}, CommendHolder.class);
			if (result.isSupported) {
				return (CommendHolder) result.result;
			}

			CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(PhoneCommendVH.this.context);
			// No margins are set, so each image is exactly itemWidth by itemHeight.
			ViewGroup.LayoutParams para = new ViewGroup.LayoutParams((int) this.itemWidth, (int) this.itemHeight);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(para);

			return new CommendHolder(imageView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
			CommendHolder holder = (CommendHolder) viewHolder;

			if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 23687, new Class[]{CommendHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}

			ImageItem item = PhoneCommendVH.this.items.get(position);

			// For an async item, the image and click target come from the logic handler, looked up
			// by pid, and not from the item itself.
			if (item.isAsync) {
				// Any other handler type, or no handler, falls back to the placeholder through
				// resetHolder.
				if (PhoneCommendVH.this.logicHandler instanceof ProductSource) {
					ImageItem asyncImageItem = ((ProductSource) PhoneCommendVH.this.logicHandler).getImage(item.pid);
					if (asyncImageItem != null) {
						ImageLoader.getInstance().load(PhoneCommendVH.this.context, asyncImageItem.imageUrl, holder.imageView);
						setTrackClick(holder.imageView, asyncImageItem.type, asyncImageItem.value);
					} else {
						// No image is available for this product, so the cell is reset; a reused
						// holder then does not keep the previous product's picture.
						resetHolder(holder);
					}
				} else {
					resetHolder(holder);
				}
			} else {
				ImageLoader.getInstance().load(PhoneCommendVH.this.context, PhoneCommendVH.this.items.get(position).imageUrl, holder.imageView);
				setTrackClick(holder.imageView, PhoneCommendVH.this.items.get(position).type, PhoneCommendVH.this.items.get(position).value);
			}
		}

		private void resetHolder(CommendHolder holder) {
			if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23688, new Class[]{CommendHolder.class}, Void.TYPE).isSupported) {
				return;
			}

			PhoneCommendVH shopViewHolder = PhoneCommendVH.this;
			View view = holder.imageView;
			// 清除点击事件
			if (!PatchProxy.proxy(new Object[]{view}, shopViewHolder, BaseShopVH.changeQuickRedirect, false, 23611, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
				view.setOnClickListener(null);
			}
			// Replaces whatever the reused view was showing with the bundled default icon.
			ImageLoader.getInstance().loadResource(PhoneCommendVH.this.context, R.drawable.default_icon, holder.imageView);
		}

		@Override
		public int getItemCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23689, new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			// At most six cells, which is two rows of three.
			return Math.min(PhoneCommendVH.this.items.size(), 6);
		}
	}


	private class CommendHolder extends RecyclerView.ViewHolder {

		private ImageView imageView;

		public CommendHolder(View itemView) {
			super(itemView);

			this.imageView = (ImageView) itemView;
		}
	}

}
