/*
 * Handles clicks on the product page's toolbar and floating controls by view id. A back tap is
 * handled while the activity is not gone. Every other tap is ignored once the page is invalid.
 * Otherwise it leads to back-to-top, the more menu, the share guide, showing or dismissing
 * group-buy, writing a comment, or the live room. NBS and Sensors tracking wrap every click,
 * including ignored and redirected ones.
 */
package com.dangdang.business.product.activity;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.magicproduct.widget.TitleMenuPopup;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	ProductClickListener(MagicProductActivity activity){
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2081, new Class[]{View.class}, Void.TYPE).isSupported) {
		} else if (!this.activity.isActivityGone() && view.getId() == R.id.etv_back) {
			this.activity.handleBack();
		} else if (this.activity.isInvalid()) {
		} else {
			int viewId = view.getId();
			if (viewId == R.id.ll_back_top) {
				AppLogger.logEvent(this.activity.mContext, 1010, 6405, "", "", 0, MagicLogUtils.getTabTag(this.activity.currentPage));
				EventBus.getDefault().post(new BannerEvent(13));
			} else if (viewId == R.id.etv_more) {
				// Requires getMagicProduct() and its mProduct to be non-null.
				TitleMenuPopup titleMenuPopup = new TitleMenuPopup(this.activity, this.activity.presenter.getMagicProduct().mProduct.id);
				int[] location = new int[2];
				view.getLocationInWindow(location);
				// The popup is offset 13 dp horizontally and placed 8 dp below the tapped view's
				// bottom edge, using its window y. For example, a view at y=100 px with height 40
				// px at 2x density gives y = 100 + 40 + 16 = 156 px.
				titleMenuPopup.showAtLocation(view, 53, DensityUtils.dipToPx(this.activity.mContext, 13.0f), location[1] + view.getHeight() + DensityUtils.dipToPx(this.activity.mContext, 8.0f));
				AppLogger.logEvent(this.activity, this.activity.getPageID(), 6300, "", "pid=" + this.activity.getPresenter().getProduct().id, 0, "");
			} else if (viewId == R.id.ll_share_layout) {
				ViewUtils.setViewVisibility(this.activity.shareGuideText, View.GONE);
				// A share tap also hides the share guide before AutoHideTimer would.
				this.activity.logClick("type=分享按钮");
			} else if (viewId == R.id.ll_group_show) {
				this.activity.animateGroupBuy(true);
			} else if (viewId == R.id.tv_group_buy_dismiss) {
				this.activity.animateGroupBuy(false);
			} else if (viewId == R.id.iv_btn_write_comment) {
				this.activity.getPresenter().getAdapterHelper().writeComment("floor=写评论按钮");
			} else if (viewId == R.id.live_video_enter_layout) {
				this.activity.openLiveRoom();
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
