/*
 * Shows the shop's coupons as a horizontally scrolling strip of rounded images, at most six of
 * them. bind copies the floor's coupon list into coupons and refreshes CouponAdapter. The adapter
 * loads each coupon image and attaches a tracked click with the fixed action "action_shop_coupon"
 * and the coupon id. Screen width is stored in the constructor before the adapter is created,
 * because the adapter's constructor sizes every cell from it.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneCouponData;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class PhoneCouponVH extends BaseShopVH<PhoneCouponData> {

	/**
	 * Not assigned in this class; the holder's methods pass it to PatchProxy.proxy and return
	 * early when the proxy reports the call as supported.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Read once in the constructor; CouponAdapter's constructor depends on it being set first.
	 */
	private int screenWidth;

	/**
	 * Gap in dp to the right of each coupon; it is also subtracted from the strip's right padding.
	 */
	private int spacing = 5;

	private RecyclerView recyclerView;

	private LinearLayoutManager layoutManager;

	private CouponAdapter adapter;

	private ArrayList<PhoneCouponData.PhoneCouponItem> coupons = new ArrayList();

	public PhoneCouponVH(Context context, View itemView) {
		super(context, itemView);
		this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		this.recyclerView = (RecyclerView) itemView.findViewById(R.id.coupon_view);
		// With clipping off, coupons scroll through the padding area instead of being cut off at
		// its edge.
		this.recyclerView.setClipToPadding(false);
		// Left padding is 7dp and right padding is 7 - 5 = 2dp; the last coupon's 5dp right margin
		// plus that 2dp gives 7dp at the end, matching the start.
		this.recyclerView.setPadding(DensityUtils.dip2px(this.context, 7.0F), 0, DensityUtils.dip2px(this.context, 7 - this.spacing), 0);
		// Only horizontal scrolling is allowed for the strip.
		this.layoutManager = new LinearLayoutManager(this.context) {
			public final boolean canScrollHorizontally() {
				return true;
			}

			public final boolean canScrollVertically() {
				return false;
			}
		};
		this.recyclerView.setFocusable(false);
		this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.recyclerView.setLayoutManager(this.layoutManager);
		this.recyclerView.setNestedScrollingEnabled(false);
		this.adapter = new CouponAdapter();
		this.recyclerView.setAdapter(this.adapter);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneCouponData> data) {
		if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 23690, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, data);
		// Invalid data or a null list leaves the previous coupons in place, with no adapter
		// refresh.
		if (isDataValid(data) && data.getData().data != null) {
			this.coupons.clear();
			this.coupons.addAll(data.getData().data);
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onRecycled() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23691, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onRecycled();
	}

	private class CouponAdapter extends RecyclerView.Adapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		private float itemWidth = 0.0F;

		private float itemHeight = 0.0F;

		private CouponAdapter()
		{
			// Each coupon is 240/640 of the screen width, so 1080px gives 405px.
			this.itemWidth = PhoneCouponVH.this.screenWidth * 240.0F / 640.0F;

			// Height uses a fixed ratio: 405 * 0.45833334 = 185.6, truncated to 185 when a cell is
			// created.
			this.itemHeight = this.itemWidth * 0.45833334F;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 23692, new Class[]{ViewGroup.class, Integer.TYPE}, CouponHolder.class);
			if (result.isSupported) {
				return (CouponHolder) result.result;
			}

			CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(PhoneCouponVH.this.context);
			ViewGroup.MarginLayoutParams para = new ViewGroup.MarginLayoutParams((int) this.itemWidth, (int) this.itemHeight);
			para.rightMargin = DensityUtils.dip2px(PhoneCouponVH.this.context, PhoneCouponVH.this.spacing);
			// 10dp above and below each coupon add to the strip's height beyond the image itself.
			para.topMargin = DensityUtils.dip2px(PhoneCouponVH.this.context, 10.0F);
			para.bottomMargin = DensityUtils.dip2px(PhoneCouponVH.this.context, 10.0F);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(para);

			return new CouponHolder(imageView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
			CouponHolder holder = (CouponHolder) viewHolder;

			if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 23693, new Class[]{CouponHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}

			ImageLoader.getInstance().load(PhoneCouponVH.this.context, PhoneCouponVH.this.coupons.get(position).imageUrl, holder.imageView);

			// The click type is the same for every coupon; only the coupon id differs.
			setTrackClick(holder.imageView, "action_shop_coupon", PhoneCouponVH.this.coupons.get(position).couponId);

		}

		@Override
		public int getItemCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23694, new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			// Caps the strip at six coupons even when the floor sends more.
			return Math.min(PhoneCouponVH.this.coupons.size(), 6);
		}
	}


	private class CouponHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;

		public CouponHolder(View itemView) {
			super(itemView);

			this.imageView = (ImageView) itemView;
		}
	}

}
