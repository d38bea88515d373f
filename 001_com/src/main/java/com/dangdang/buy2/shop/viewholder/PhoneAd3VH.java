/*
 * Binds a shop floor of three side-by-side advertisement images from a PhoneAdArrayData list. The
 * constructor sizes all three ImageViews once, from the screen width. bind first hides all three,
 * then loads the image and attaches a tracked click for each of the first three list entries that
 * exist. An image becomes visible only when its entry has a non-empty URL, so a missing slot
 * leaves a blank gap and the row does not collapse.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneAdArrayData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 广告 3   194  140
 */
public class PhoneAd3VH extends BaseShopVH<PhoneAdArrayData> {

	/**
	 * Not assigned in this class; each method but the constructor passes it to PatchProxy.proxy,
	 * and when the proxy reports the call as supported the method returns without running its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private ImageView firstImage;

	private ImageView secondImage;

	private ImageView thirdImage;

	public PhoneAd3VH(Context context, View itemView) {
		super(context, itemView);
		// Screen width minus 24dp of horizontal space, shared by the three images.
		int maxLength = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this.context, 24.0F);
		firstImage = (ImageView) itemView.findViewById(R.id.phone_ad3_1);
		secondImage = (ImageView) itemView.findViewById(R.id.phone_ad3_2);
		thirdImage = (ImageView) itemView.findViewById(R.id.phone_ad3_3);

		int itemWidth = maxLength / 3;
		// Keeps a 194:140 width-to-height ratio, with the int product divided by a float: on a
		// 1080px screen at density 3 the width is (1080-72)/3 = 336, and the height is 47040/194 =
		// 242.47, cast to 242.
		int itemHeight = (int) (itemWidth * 140 / (float) 194);
		setChildSize(firstImage, itemWidth, itemHeight);
		setChildSize(secondImage, itemWidth, itemHeight);
		setChildSize(thirdImage, itemWidth, itemHeight);
	}

	private void setChildSize(View view, int width, int height) {
		if (PatchProxy.proxy(new Object[]{view, width, height}, this, changeQuickRedirect, false, 23671, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Relies on the inflated layout giving each image MarginLayoutParams; any other
		// LayoutParams type makes this cast throw.
		ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		para.width = width;
		para.height = height;
		view.setLayoutParams(para);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneAdArrayData> data) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 23672, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, data);

		// Holders are reused, so reset first; otherwise a row bound to fewer entries would still
		// show images from an earlier bind.
		firstImage.setVisibility(View.INVISIBLE);
		secondImage.setVisibility(View.INVISIBLE);
		thirdImage.setVisibility(View.INVISIBLE);

		if (isDataValid(data) && data.getData().data != null) {
			int itemCount = data.getData().data.size();
			// Entries past the third are ignored, and a two-entry list fills only the first two
			// slots.
			if (itemCount >= 3) {
				loadImage(thirdImage, data.getData().data.get(2));
				setTrackClick(thirdImage, data.getData().data.get(2).type, data.getData().data.get(2).value);
			}
			if (itemCount >= 2) {
				loadImage(secondImage, data.getData().data.get(1));
				setTrackClick(secondImage, data.getData().data.get(1).type, data.getData().data.get(1).value);
			}
			if (itemCount > 0) {
				loadImage(firstImage, data.getData().data.get(0));
				setTrackClick(firstImage, data.getData().data.get(0).type, data.getData().data.get(0).value);
			}
		}
	}

	private void loadImage(ImageView imageView, ImageItem item) {
		if (PatchProxy.proxy(new Object[]{imageView, item}, this, changeQuickRedirect, false, 23673, new Class[]{ImageView.class, ImageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// Returning here leaves the view INVISIBLE, as bind set it, when the entry or its URL is
		// missing.
		if (item == null || TextUtils.isEmpty(item.imageUrl)) {
			return;
		}
		imageView.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().load(this.context, item.imageUrl, imageView);
	}

	@Override
	public final void onRecycled() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23674, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onRecycled();
	}

}
