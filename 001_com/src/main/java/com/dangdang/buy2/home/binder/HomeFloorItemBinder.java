/*
 * Fills a floor item card with a title, a description and up to two pictures. It logs the card's
 * exposure when the context supplies a page id. It then attaches one FloorItemClickListener, built
 * for this floor and item, to the group and its four views before showing the group.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.PromoPointCard;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeFloorItemBinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	private final TextView titleView;
	private final TextView descView;
	private final ImageView leftImage;
	private final ImageView rightImage;
	private final Group group;

	final Context context;

	public HomeFloorItemBinder(Context context, TextView titleView, TextView descView, ImageView leftImage,
			ImageView rightImage, Group group) {
		this.context = context;
		this.titleView = titleView;
		this.descView = descView;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.group = group;
	}

	public final void bind(BaseFloor floor, PromoPointCard item) {
		if (PatchProxy.proxy(new Object[]{floor, item}, this, changeQuickRedirect, false, 13839, new Class[]{BaseFloor.class, PromoPointCard.class}, Void.TYPE).isSupported) {
			return;
		}
		//统计
		if (context instanceof PageIdProvider) {
			// Contexts that do not implement PageIdProvider bind without the exposure log.
			AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6403, item.getKey());
		}

		//fill data
		titleView.setText(item.mainTitle);
		// A null or empty subtitle sets "", so the previous card's description is cleared.
		descView.setText(StringUtils.isEmpty(item.subTitle) ? "" : item.subTitle);
		int size = ListUtils.size(item.pics);
		// Index 0 goes to the left image, index 1 to the right, and later indexes are skipped.
		// With a single picture, the right image keeps whatever it showed before.
		for (int i = 0; i < size; i++) {
			ImageView imageView = null;
			switch (i) {
			case 0:
				imageView = leftImage;
				break;
			case 1:
				imageView = rightImage;
				break;
			default:
				continue;
			}
			ImageLoader.getInstance().load(context, item.pics.get(i), imageView);
		}

		//事件交互
		// A Group has no size and gets no touches, so the views it shows take the listener too.
		FloorItemClickListener listener = new FloorItemClickListener(this, item, floor);
		// A new listener is created on each bind, so taps act on the latest floor and item.
		group.setOnClickListener(listener);
		titleView.setOnClickListener(listener);
		descView.setOnClickListener(listener);
		leftImage.setOnClickListener(listener);
		rightImage.setOnClickListener(listener);

		// The group is shown only after its data and listeners are set.
		group.setVisibility(View.VISIBLE);
	}
}
