/*
 * Fills a coupon block from the first item of a pit module: title and subtitle first, then a label
 * shown as gradient text, as an image, or not at all. The bound item is kept so that the block's
 * own click handler can route taps. Title and subtitle open the item's link, and the label views
 * open the label link, each with a track id derived from the item's track info. Image labels are
 * resized after loading by CouponImageLoadCallback, which reads the package-visible imageView.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.home.pit.HomeItem;
import com.dangdang.buy2.home.pit.PitModule;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 券区块的绑定，bindBlock为该优惠券视图填充数据，view的点击事件由内部提供。
 */
@NBSInstrumented
public final class HomeCouponBlockBinder implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private TextView titleView;
	private TextView subtitleView;
	ImageView imageView;
	private GradientTextView gradientText;
	/**
	 * Set by bindBlock and read by onClick. While it is null, taps only fire the click tracking.
	 */
	private HomeItem currentItem;

	public final void bindBlock(PitModule module) {
		if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 13875, new Class[]{PitModule.class}, Void.TYPE).isSupported) {
			return;
		}
		// An empty list returns early, which keeps the previous texts, labels and currentItem.
		if (ListUtils.isEmpty(module.pitItems)) {
			return;
		}
		HomeItem item = module.pitItems.get(0);
		// A second PatchProxy check, keyed on the item, can also end binding before any field or
		// view is set.
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13876, new Class[]{HomeItem.class}, Void.TYPE).isSupported) {
			return;
		}
		currentItem = item;
		titleView.setText(item.mainTitle);
		subtitleView.setText(item.subTitle);

		// Labels require showLabel 1. Any other value hides both label views.
		if (1 == item.showLabel) {
			// 文字标签：类型1且有文案
			PatchProxyResult textLabelResult = PatchProxy.proxy(new Object[0], item, HomeItem.changeQuickRedirect, false, 14226, new Class[0], Boolean.TYPE);
			if (textLabelResult.isSupported ? (Boolean) textLabelResult.result
					: 1 == item.labelStyle && !StringUtils.isEmpty(item.labelContent)) {
				imageView.setVisibility(View.GONE);
				gradientText.setVisibility(View.VISIBLE);
				// Color.BLACK is passed as the fallback colour for each end of the gradient.
				int[] gradient = {ColorParser.parseColor(item.labelColorStart, Color.BLACK), ColorParser.parseColor(item.labelColorEnd, Color.BLACK)};

				gradientText.setColors2(gradient);
				gradientText.setText(item.labelContent);
				// Returning here keeps the image-label check from undoing the text label.
				return;
			}

			// 图片标签：类型2且有图片地址
			boolean showImageLabel = true;
			PatchProxyResult imageLabelResult = PatchProxy.proxy(new Object[0], item, HomeItem.changeQuickRedirect, false, 14227, new Class[0], Boolean.TYPE);
			if (imageLabelResult.isSupported) {
				showImageLabel = (Boolean) imageLabelResult.result;
			} else if (2 != item.labelStyle || StringUtils.isEmpty(item.labelImgUrl)) {
				showImageLabel = false;
			}
			if (showImageLabel) {
				imageView.setVisibility(View.VISIBLE);
				gradientText.setVisibility(View.GONE);
				ImageLoader.getInstance().loadWithListener(context, item.labelImgUrl, imageView, new CouponImageLoadCallback(this));
				return;
			}

			// This covers showLabel 1 with neither label style matched, for example labelStyle 3,
			// and it hides both label views.
			ViewUtils.hide(imageView);
			ViewUtils.hide(gradientText);
			return;
		}

		ViewUtils.hide(imageView);
		ViewUtils.hide(gradientText);
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13878, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (currentItem == null) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// Title or subtitle taps use trackInfo + "-0", and label taps use trackInfo + "-label".
		// For example, track info "t" gives "t-0" or "t-label". Taps on other views only run the
		// tracking.
		if (v == titleView || v == subtitleView) {
			trackAndOpen(currentItem.linkUrl, currentItem.getTrackInfo() + "-0");
		} else if (v == imageView || v == gradientText) {
			trackAndOpen(currentItem.labelLinkUrl, currentItem.getTrackInfo() + "-label");
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * The same track id is used as both the custom data and the floor tag.
	 */
	private void trackAndOpen(String url, String trackId) {
		if (PatchProxy.proxy(new Object[]{url, trackId}, this, changeQuickRedirect, false, 13879, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		UrlDispatcher.getInstance()
					 .resolveAction(context, url)
					 .setCustomData(trackId)
					 .setFloorTag(trackId)
					 .dispatch();
	}
}
