/*
 * Binds one coupon card in a horizontal coupon list. A null item hides the card. Otherwise the
 * price, threshold, description and term texts are filled, a click listener built from this holder
 * and the item is attached, and the horizontal padding is chosen from the position and the item's
 * isLast flag. Child views are looked up once in the constructor.
 */
package com.dangdang.buy2.shareassist.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareAssistCouponVH extends DDLayoutVH {
	public static ChangeQuickRedirect patchRedirect;
  @Override
	public final int layoutId() {
		return R.layout.assist_coupon_item_layout;
	}

	public ShareAssistCouponVH(Context context, View contentView) {
		super(context, contentView);
		priceView = (EasyTextView) contentView.findViewById(R.id.etv_price);
		thresholdView = (TextView) contentView.findViewById(R.id.tv_threshold);
		descriptionView = (TextView) contentView.findViewById(R.id.tv_description);
		termView = (TextView) contentView.findViewById(R.id.tv_coupon_term);
		useButton = (TextView) contentView.findViewById(R.id.tv_use);
	}

  @Override
	public void onBind(int position, Object data) {
		ShareAssistCouponItem couponItem = (ShareAssistCouponItem) data;
		if (PatchProxy.proxy(new Object[]{position, couponItem}, this, patchRedirect, false, 19242, new Class[]{int.class, ShareAssistCouponItem.class}, void.class).isSupported) {
			return;
		}
		if (couponItem == null) {
			ViewUtils.hide(root);
			return;
		}
		ViewUtils.show(root);
		if (!CommonUtils.isEmptyString(couponItem.price)) {
			priceView.setLeftText(couponItem.price);
		} else {
			// With no price, both the leading and the trailing texts of the price view are
			// cleared, so no text from an earlier bind remains.
			priceView.setLeftText("");
			priceView.setTrailingText("");
		}
		// An empty priceUnit hides the whole price view with INVISIBLE, amount included, while
		// keeping its space in the card.
		if (!CommonUtils.isEmptyString(couponItem.priceUnit)) {
			ViewUtils.setVisibility(priceView, View.VISIBLE);
			priceView.setCenterText(couponItem.priceUnit);
		} else {
			ViewUtils.setVisibility(priceView, View.INVISIBLE);
		}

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
		
		useButton.setOnClickListener(new CouponClickListener2(this, couponItem));
		
		// Padding is chosen per case. A first item that is also the only one gets 0 on both sides.
		// The first of several gets 0 left and 4dp right. The last of several gets 4dp left and
		// 8dp right, and any middle item gets 4dp on each side. Neighbours each add 4dp, so cards
		// sit 8dp apart; for example, the first and second cards give 4dp plus 4dp.
		if (position == 0) {
			if (couponItem.isLast) {
				root.setPadding(0, 0, 0, 0);
			} else {
				root.setPadding(0, 0, CommonUtils.dpToPx(context, 4), 0);
			}
		} else {
			if (couponItem.isLast) {
				root.setPadding(CommonUtils.dpToPx(context, 4), 0, CommonUtils.dpToPx(context, 8), 0);
			} else {
				root.setPadding(CommonUtils.dpToPx(context, 4), 0, CommonUtils.dpToPx(context, 4), 0);
			}
		}
	}

	private EasyTextView priceView;	// 票面价格
	private TextView thresholdView;	// 书券适用范围
	private TextView descriptionView;	// 优惠券文案描述
	private TextView termView;	//有效期
	private TextView useButton;	// 使用按钮
}
