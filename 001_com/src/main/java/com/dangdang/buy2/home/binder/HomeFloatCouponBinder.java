/*
 * Shows or hides a floating coupon image and its close text based on a floor's data. It logs an
 * exposure each time a new image URL is shown. bindFloor stores the floor for
 * FloatCouponClickListener, which opens its link on image taps, and the close text turns the
 * binder off. enabled starts false, so setEnabled(true) must be called before bindFloor for
 * anything to show.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.PitFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.OptionRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 首页悬浮窗视图填充类，通过一个方法bindFloor将楼层数据绑定到视图上，点击事件和关闭事件由内部提供。
 */
public final class HomeFloatCouponBinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	private final Context context;
	private final ImageView imageView;
	private final EasyTextView textView;
	/**
	 * Used to skip reloading and re-logging when the same image URL is bound again.
	 */
	private String lastImageUrl;
	private boolean enabled;
	String trackSuffix;
	PitFloor floorData;

	public HomeFloatCouponBinder(Context context, ImageView imageView, EasyTextView textView) {
		this.context = context;
		this.imageView = imageView;
		this.textView = textView;
		imageView.setOnClickListener(new FloatCouponClickListener(this, context));
		this.textView.setOnClickListener(v -> onCloseClick(v));
	}

	@SensorsDataInstrumented
	private void onCloseClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13873, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// After closing, enabled stays false, so later binds keep both views hidden until
		// setEnabled(true) is called.
		enabled = false;
		ViewUtils.hide(textView);
		ViewUtils.hide(imageView);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public final void bindFloor(PitFloor pitFloor) {
		if (PatchProxy.proxy(new Object[]{pitFloor}, this, changeQuickRedirect, false, 13872, new Class[]{PitFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stored before the checks, so a null floor also clears what the click listener reads.
		floorData = pitFloor;

		// A missing image or link, or a disabled binder, hides both views.
		if (pitFloor == null || TextUtils.isEmpty(pitFloor.imgUrl) || TextUtils.isEmpty(pitFloor.linkUrl) || !enabled) {
			ViewUtils.hide(imageView);
			ViewUtils.hide(textView);
			return;
		}
		// A repeated URL only shows the views again. trackSuffix keeps the value from the earlier
		// bind.
		if (TextUtils.equals(lastImageUrl, pitFloor.imgUrl)) {
			ViewUtils.show(imageView);
			ViewUtils.show(textView);
			return;
		}
		lastImageUrl = pitFloor.imgUrl;

		trackSuffix = floorData.crowdInfo;
		String trackSuff = "";
		if (!TextUtils.isEmpty(trackSuffix)) {
			trackSuff = trackSuffix;
		}
		AppLogger.logEvent(context, 1792, 6403, floorData.linkUrl, "", 0, trackSuff);

		// The transparent drawable is given as the option resources, and no load listener is
		// passed.
		OptionRequestBuilder options = new OptionRequestBuilder().setAllResources(R.drawable.transparent);
		ImageLoader.getInstance().loadWithOptionsAndListener(context, pitFloor.imgUrl, imageView, options, null);

		ViewUtils.show(imageView);
		ViewUtils.show(textView);
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
