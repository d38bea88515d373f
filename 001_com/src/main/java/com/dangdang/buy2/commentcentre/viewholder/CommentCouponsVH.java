/*
 * Shows one coupon from a CommentCouponInfo: face value, threshold, date and name, an optional
 * maximum-discount line, and either a yuan sign or a discount suffix depending on the coupon's
 * apply-money type. Each bind gives the whole row a fresh click listener built from this holder
 * and the coupon.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.model.CommentCouponInfo;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentCouponsVH extends DDLayoutVH {
	public static ChangeQuickRedirect changeQuickRedirect;
	Context context;
	private TextView thresholdView; // 条件
	private TextView faceValueView; // 面值
	private TextView dateView; // 期限
	private View container;
	private TextView nameView;
	private TextView yuanView;
	private TextView discountView;
	private TextView mostSaleView; // 实际最大优惠金额

	public CommentCouponsVH(Context context, View itemView) {
		super(context, itemView);
		this.container = itemView;
		this.context = context;
		faceValueView = (TextView) itemView.findViewById(R.id.tv_money);
		thresholdView = (TextView) itemView.findViewById(R.id.tv_use);
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
		dateView = (TextView) itemView.findViewById(R.id.tv_date);
		yuanView = (TextView) itemView.findViewById(R.id.tv_yuan);
		discountView = (TextView) itemView.findViewById(R.id.tv_discount);
		mostSaleView = (TextView) itemView.findViewById(R.id.tv_most_sale);
	}

	@Override
	public int layoutId() {
		return R.layout.comment_coupons_item;
	}

	/**
	 * When PatchProxy reports a supported redirect, the body is skipped. A null coupon also skips
	 * it, so the views keep whatever the previous bind set.
	 */
	@Override public void onBind(int position, Object info) {
   		CommentCouponInfo couponInfo = (CommentCouponInfo) info;
   		if (!PatchProxy.proxy(new Object[]{position, couponInfo}, this, changeQuickRedirect, false, 11739, new Class[]{Integer.TYPE, CommentCouponInfo.class}, Void.TYPE).isSupported && couponInfo != null) {
			faceValueView.setText(couponInfo.getFaceValue());
			thresholdView.setText(couponInfo.getThreshold());
			dateView.setText(couponInfo.getDate());
			nameView.setText(couponInfo.getName());
			container.setOnClickListener(new CouponClickListener(this, couponInfo));
			// Both branches set visibility because the holder is reused: without the hide, a row
			// recycled from a coupon with a cap would keep showing that line.
			if (TextUtils.isEmpty(couponInfo.getDiscountLimit())) {
                ViewUtils.hide(mostSaleView);
			} else {
                ViewUtils.show(mostSaleView);
				mostSaleView.setText(couponInfo.getDiscountLimit());
			}
			// Only type "1" renders as a discount: e.g. a face value of "8" with type "1" gets the
			// suffix "折" and an empty yuan view. Any other value, including empty or null, fills
			// the yuan view with "¥" and clears the suffix.
			if (TextUtils.isEmpty(couponInfo.getCouponApplyMoneyType()) || !couponInfo.getCouponApplyMoneyType().equals("1")) {
				yuanView.setText("¥");
				discountView.setText("");
			} else {
				yuanView.setText("");
				discountView.setText("折");
			}
		}
	}
}
