/*
 * Binds a shop floor of four tall advertisement images in one row from a PhoneAdArrayData list.
 * Sizing happens once, in the constructor, from the screen width. bind then hides all four views
 * and handles each of the first four list entries that exist. For each one it loads the image and
 * attaches a tracked click built from the entry's type and value. A slot whose entry is null or
 * has an empty image URL stays invisible, so the row keeps its width and shows a gap.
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
 * 广告 4   144  288
 */
public class PhoneAd4VH extends BaseShopVH<PhoneAdArrayData> {

	/**
	 * Not assigned in this class; each method but the constructor hands it to PatchProxy.proxy,
	 * and a supported result makes the method return before its own body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private ImageView firstImage;

	private ImageView secondImage;

	private ImageView thirdImage;

	private ImageView fourthImage;

	public PhoneAd4VH(Context context, View itemView) {
		super(context, itemView);
		// Reserves 29dp of horizontal space, not the 24dp used by the three-image row.
		int maxLength = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this.context, 29.0F);
		firstImage = (ImageView) itemView.findViewById(R.id.phone_ad4_1);
		secondImage = (ImageView) itemView.findViewById(R.id.phone_ad4_2);
		thirdImage = (ImageView) itemView.findViewById(R.id.phone_ad4_3);
		fourthImage = (ImageView) itemView.findViewById(R.id.phone_ad4_4);

		// Integer division drops the remainder: 1080px minus 87px (29dp at density 3) is 993,
		// which gives 248 per image.
		int itemWidth = maxLength / 4;
		// Height is twice the width (288 over 144), so the 248px example gives 496px.
		int itemHeight = (int) (itemWidth * 288 / (float) 144);
		setChildSize(firstImage, itemWidth, itemHeight);
		setChildSize(secondImage, itemWidth, itemHeight);
		setChildSize(thirdImage, itemWidth, itemHeight);
		setChildSize(fourthImage, itemWidth, itemHeight);
	}

	private void setChildSize(View view, int width, int height) {
		if (PatchProxy.proxy(new Object[]{view, width, height}, this, changeQuickRedirect, false, 23675, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The cast requires MarginLayoutParams from the inflated layout; any other type throws
		// ClassCastException.
		ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		para.width = width;
		para.height = height;
		view.setLayoutParams(para);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneAdArrayData> data) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), data}, this, changeQuickRedirect, false, 23676, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, data);

		// Clearing visibility before loading stops a reused holder from showing images left over
		// from its previous item.
		firstImage.setVisibility(View.INVISIBLE);
		secondImage.setVisibility(View.INVISIBLE);
		thirdImage.setVisibility(View.INVISIBLE);
		fourthImage.setVisibility(View.INVISIBLE);

		if (isDataValid(data) && data.getData().data != null) {
			int itemCount = data.getData().data.size();
			// Slots fill from the start of the list, so a three-entry list leaves the fourth view
			// hidden.
			if (itemCount >= 4) {
				loadImage(fourthImage, data.getData().data.get(3));
				setTrackClick(fourthImage, data.getData().data.get(3).type, data.getData().data.get(3).value);
			}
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
		if (PatchProxy.proxy(new Object[]{imageView, item}, this, changeQuickRedirect, false, 23677, new Class[]{ImageView.class, ImageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// Returning here keeps the view INVISIBLE from bind's reset, so the slot takes space but
		// shows nothing.
		if (item == null || TextUtils.isEmpty(item.imageUrl)) {
			return;
		}
		imageView.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().load(this.context, item.imageUrl, imageView);
	}

	@Override
	public final void onRecycled() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23678, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onRecycled();
	}

}
