/*
 * Binds ranked gallery products into rows: image, rank badge, name, formatted price and tags. Each
 * row then shows either the product container or a "more" icon, depending on whether the item has
 * a floor link. An empty name or price is shown as empty text.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BangGalleryAdapter extends SuperAdapter<GuanInfo> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public BangGalleryAdapter(Context context) {
		super(context, null, R.layout.item_guan_store_gallery_product);
	}

	@Override
	public final void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, GuanInfo item) {
		// Skips the bind when the patch proxy reports the call as handled.
		if (!PatchProxy.proxy(new Object[]{superViewHolder, viewType, Integer.valueOf(layoutPosition), item}, this, changeQuickRedirect, false, 42, new Class[]{SuperViewHolder.class, int.class, int.class, GuanInfo.class}, Void.TYPE).isSupported) {
			ImageView imageView = (ImageView) superViewHolder.getView(R.id.product_img_iv);
			ImageLoader.getInstance().load(getContext(), item.imgUrl, imageView);

			// Positions 0-2 get the top background and all others get the other one; the shown
			// rank is position+1, so position 3 shows "4".
			superViewHolder.setBackgroundResource(R.id.store_rank_tv, layoutPosition < 3 ? R.drawable.bg_top_search_top1 : R.drawable.bg_top_search_top_other);
			superViewHolder.setText(R.id.store_rank_tv, String.valueOf(layoutPosition + 1));

			if (!CommonUtils.isEmptyString(item.productName)) {
				superViewHolder.setText(R.id.product_name_tv, item.productName);
			} else {
				superViewHolder.setText(R.id.product_name_tv, "");
			}
			if (!CommonUtils.isEmptyString(item.productPrice)) {
				superViewHolder.setText(R.id.product_price_tv, PriceFormatter.formatYuan(item.productPrice));
			} else {
				superViewHolder.setText(R.id.product_price_tv, "");
			}

			TagLayout tagLayout = (TagLayout) superViewHolder.getView(R.id.tag_layout);
			// INVISIBLE keeps the tag area's space reserved when there are no tags.
			if (item.tags == null || item.tags.isEmpty()) {
				tagLayout.setVisibility(View.INVISIBLE);
			} else {
				tagLayout.setTags(item.tags);
				tagLayout.setVisibility(View.VISIBLE);
			}

			// With a floor link only the more icon shows; without one only the container shows.
			if (TextUtils.isEmpty(item.floorLinkUrl)) {
				superViewHolder.setVisibility(R.id.container, View.VISIBLE);
				superViewHolder.setVisibility(R.id.more_iv, View.GONE);
			} else {
				superViewHolder.setVisibility(R.id.container, View.GONE);
				superViewHolder.setVisibility(R.id.more_iv, View.VISIBLE);
			}

			// Both click handlers are set on every bind, including on whichever view is hidden.
			superViewHolder.setOnClickListener(R.id.container, new GalleryProductClickListener2(this, item));
			superViewHolder.setOnClickListener(R.id.more_iv, new GalleryFloorLinkClickListener(this, item));
		}
	}
}
