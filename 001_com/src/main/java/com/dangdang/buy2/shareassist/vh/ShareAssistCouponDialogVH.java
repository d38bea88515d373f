/*
 * Binds one coupon row of the assist campaign's coupon dialog. onBind hides the whole row when the
 * item is null. Otherwise it sets the shadows and the trailing space from the row's position and
 * the item's isLast flag, fills the price, threshold, description and term texts, and attaches a
 * click listener built from this holder and the item. The constructor looks up every child view
 * once and keeps the bottom shadow's LayoutParams, so each bind can change that height in place.
 */
package com.dangdang.buy2.shareassist.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 助力活动，优惠券弹框 优惠券子项VH
 */
public class ShareAssistCouponDialogVH extends DDLayoutVH {
	public static ChangeQuickRedirect patchRedirect;
  @Override
	public final int layoutId() {
		return R.layout.assist_coupon_dialog_item_layout;
	}

	public ShareAssistCouponDialogVH(Context context, View contentView) {
		super(context, contentView);
		priceView = (EasyTextView) contentView.findViewById(R.id.etv_price);
		thresholdView = (TextView) contentView.findViewById(R.id.tv_threshold);
		descriptionView = (TextView) contentView.findViewById(R.id.tv_description);
		termView = (TextView) contentView.findViewById(R.id.tv_coupon_term);
		useButton = (TextView) contentView.findViewById(R.id.tv_use);
		blankView = contentView.findViewById(R.id.view_blank);
		topShadowView = contentView.findViewById(R.id.view_top_shadow);
		bottomShadowView = contentView.findViewById(R.id.bottom_shadow);
		bottomShadowParams = bottomShadowView.getLayoutParams();
	}

  @Override
	public void onBind(int position, Object data) {
		ShareAssistCouponItem couponItem = (ShareAssistCouponItem) data;
		// When PatchProxy reports the call as supported, the redirected code has already handled
		// the bind and this body is skipped.
		if (PatchProxy.proxy(new Object[]{position, couponItem}, this, patchRedirect, false, 19240, new Class[]{int.class, ShareAssistCouponItem.class}, void.class).isSupported) {
			return;
		}
		if (couponItem == null) {
			ViewUtils.hide(root);
			return;
		}
		ViewUtils.show(root);
		// 第一个优惠券顶部显示阴影
		if (position == 0) {
			ViewUtils.show(topShadowView);
		} else {
			ViewUtils.hide(topShadowView);
		}
		// 优惠券最后一个，底部空白增加
		if (couponItem.isLast) {
			ViewUtils.show(blankView);
			// The last row gets a 16dp bottom shadow instead of 8dp. The shared params object is
			// changed and then set again so the new height takes effect.
			bottomShadowParams.height = CommonUtils.dpToPx(context, 16);
			bottomShadowView.setLayoutParams(bottomShadowParams);
		} else {
			ViewUtils.hide(blankView);
			bottomShadowParams.height = CommonUtils.dpToPx(context, 8);
			bottomShadowView.setLayoutParams(bottomShadowParams);
		}
		
		if (!CommonUtils.isEmptyString(couponItem.price)) {
			priceView.setLeftText(couponItem.price);
		} else {
			priceView.setLeftText("");
		}
		// An empty priceUnit makes the whole price view INVISIBLE, which also hides the amount set
		// just above. INVISIBLE keeps the view's space, so the row's layout does not shift.
		if (!CommonUtils.isEmptyString(couponItem.priceUnit)) {
			ViewUtils.setVisibility(priceView, View.VISIBLE);
			priceView.setCenterText(couponItem.priceUnit);
		} else {
			ViewUtils.setVisibility(priceView, View.INVISIBLE);
		}

		// Empty text fields use INVISIBLE rather than hide, so each missing text still occupies
		// its space.
		if (!CommonUtils.isEmptyString(couponItem.threshold)) {
			ViewUtils.show(thresholdView);
			thresholdView.setText(couponItem.threshold);
		} else {
			ViewUtils.setVisibility(thresholdView, View.INVISIBLE);
		}

		if (!CommonUtils.isEmptyString(couponItem.description)) {
			ViewUtils.show(descriptionView);
			descriptionView.setText(couponItem.description);
		} else {
			ViewUtils.setVisibility(descriptionView, View.INVISIBLE);
		}

		if (!CommonUtils.isEmptyString(couponItem.term)) {
			ViewUtils.show(termView);
			termView.setText(couponItem.term);
		} else {
			ViewUtils.setVisibility(termView, View.INVISIBLE);
		}
		

		// A new listener carrying this item is attached on every non-null bind, so a click refers
		// to the coupon bound last.
		useButton.setOnClickListener(new CouponDialogClickListener(this, couponItem));
	}
	
	private EasyTextView priceView;	// 票面价格
	private TextView thresholdView;	// 书券适用范围
	private TextView descriptionView;	// 优惠券文案描述
	private TextView termView;	//有效期
	private TextView useButton;	// 使用按钮
	private View blankView;	// 最后一个元素时显示的尾部空白
	private View topShadowView;	// 顶部阴影
	private View bottomShadowView;	// 底部阴影
	private ViewGroup.LayoutParams bottomShadowParams;	// 底部阴影的布局参数
}
