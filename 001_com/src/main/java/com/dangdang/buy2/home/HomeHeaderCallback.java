/*
 * Implements the home state view by acting directly on HelloHomeActivity's fields. The scroll
 * offset fades in the top bar and darkens the search bar, and a search click routes to the search
 * page with the flipper's current bundle. Banner and refresh calls store or re-render the
 * activity's home data. Each method first lets a Robust patch claim the call through PatchProxy,
 * and returns at once if one does.
 */
package com.dangdang.buy2.home;

import android.graphics.Color;
import android.os.Bundle;

import com.dangdang.buy2.home.component.PromoGroup;
import com.dangdang.buy2.home.contract.HomeStateView;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页滚动与头部数据回调
 */
public final class HomeHeaderCallback implements HomeStateView {

	public static ChangeQuickRedirect changeQuickRedirect;
	final HelloHomeActivity activity;

	HomeHeaderCallback(HelloHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void setScrollOffset(int offset, int height) {
		if (PatchProxy.proxy(new Object[]{offset, height}, this, changeQuickRedirect, false, 11615, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!PatchProxy.proxy(new Object[]{offset, height}, activity, HelloHomeActivity.changeQuickRedirect, false, 11594, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
			offset = Math.max(0, offset);
			// Top bar alpha grows linearly with offset and stops at 255 once offset reaches
			// height; for example, offset 200 with height 400 gives 127.
			int topAlpha = Math.min(255, offset * 255 / height);
			int topColor = Color.argb(topAlpha, 255, 255, 255);
			activity.topBarView.setBackgroundColor(topColor);
			// Search bar gray falls from 255 to no lower than 244; for example, offset 200 with
			// height 400 gives 255 - 5 = 250.
			int searchGrayValue = 255 - Math.min(offset * 11 / height, 11);
			int searchAlpha = 255;
			int searchColor = Color.argb(searchAlpha, searchGrayValue, searchGrayValue, searchGrayValue);
			activity.searchBarLayout.setBackground(
					ShapeBuilder.create().setRadius((float) activity.searchBarRadius).setColor(searchColor).build());
		}
	}

	@Override
	public final void onSearchClick() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11616, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Bundle bundle = SearchFlipperHelper.getDisplayedBundle(activity.viewFlipper);
		if (bundle != null) {
			bundle.putBoolean("lottie_transition_animation", true);
		}
		UrlDispatcher.getInstance().route(activity.mContext, "index_search://")
				.withTrack("floor=下拉搜索")
				.withExtras(bundle)
				.open();
	}

	@Override
	public final void showBanner(PromoGroup data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11617, new Class[]{PromoGroup.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only the first banner is rendered at once; later ones are only stored until
		// setRefreshing renders them.
		if (activity.homeData == null) {
			activity.setData(data);
		}
		activity.homeData = data;
	}

	@Override
	public final void setRefreshing(boolean eventEnabled) {
		if (PatchProxy.proxy(new Object[]{eventEnabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 11618, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// Does nothing until the first banner has been stored.
		if (activity.homeData != null) {
			activity.homeData.setEventEnabled(eventEnabled);
			activity.setData(activity.homeData);
		}
	}

}
