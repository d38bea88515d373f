/*
 * Binds one coupon card from a CouponInfo. It resets the card's background and padding, shows the
 * price either as a discount or as a yuan amount, and sets up the click action. That action
 * depends on whether the coupon has already been claimed: a claimed coupon links to its use page,
 * an unclaimed one hands the whole model to the shared listener. It also shows an optional VIP tag
 * whose background is chosen by tagType.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.CouponInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemSilverCouponVH extends DDLayoutVH {

	public static ChangeQuickRedirect patchRedirect;
	private View rootItemView;
	private EasyTextView priceView;
	private TextView nameView;        // 名字
	private TextView descView;        // 描述
	private TextView timeView;        // 时间
	private TextView valueView;        // 右边的文案
	private TextView vipTagView;    // vip标签
	/**
	 * Padding values are converted from dp once in the constructor: top 4dp, small 3dp, bottom
	 * 10dp.
	 */
	private int paddingTop;
	private int paddingSmall;
	private int paddingBottom;

	@Override
	public void onBind(int position, Object item) {
		// There is no null check, so a null item throws at the first field access below.
		CouponInfo couponInfo = (CouponInfo) item;
		if (PatchProxy.proxy(new Object[]{position, couponInfo}, this, patchRedirect, false, 20177, new Class[]{int.class, CouponInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		root.setBackgroundResource(R.drawable.silver_coupon_first);
		// Background and padding are reset on every bind, so a recycled card never keeps another
		// card's styling.
		root.setPadding(0, paddingTop, 0, paddingBottom);
		priceView.setMainText(couponInfo.price);
		nameView.setText(couponInfo.title);
		descView.setText(couponInfo.desc);
		timeView.setText(couponInfo.time);
		// Money types "2" and "3" show the price as a discount: price "8.5" renders as "8.5折".
		// Every other type, including an empty one, renders "¥8.5".
		if (!TextUtils.isEmpty(couponInfo.couponApplyMoneyType) && (couponInfo.couponApplyMoneyType.equals("2") || couponInfo.couponApplyMoneyType.equals("3"))) {
			priceView.leftText("").centerText(couponInfo.price).rightText("折").apply();
		} else {
			priceView.leftText("¥").centerText(couponInfo.price).rightText("").apply();
		}

		// A claimed coupon gets code 1 with its useLink and the tracking string
		// "floor=<floor>#position=content". An unclaimed one gets code 8 with the CouponInfo
		// itself, and its right-hand text shows silverValue.
		if (couponInfo.hasGetCoupon) {
			valueView.setText("去使用");
			rootItemView.setTag(Integer.valueOf(1));
			rootItemView.setTag(Integer.MAX_VALUE, "floor=" + couponInfo.floor + "#position=content");
			rootItemView.setTag(Integer.MIN_VALUE, couponInfo.useLink);
			rootItemView.setOnClickListener(onClickListener);
		} else {
			valueView.setText(couponInfo.silverValue);
			rootItemView.setTag(Integer.valueOf(8));
			rootItemView.setTag(Integer.MIN_VALUE, couponInfo);
			rootItemView.setOnClickListener(onClickListener);
		}
		// VIP标签
		if (!CommonUtils.isEmptyString(couponInfo.tag) && couponInfo.tagType != 0) {
			ViewUtils.show(vipTagView);
			// Types 1, 2 and 3 map to rank_3, rank_4 and rank_2. Any other non-zero type shows the
			// tag with whatever background the view already has.
			switch (couponInfo.tagType) {
				case 1:
					vipTagView.setBackgroundResource(R.drawable.rank_3);
					break;
				case 2:
					vipTagView.setBackgroundResource(R.drawable.rank_4);
					break;
				case 3:
					vipTagView.setBackgroundResource(R.drawable.rank_2);
					break;
			}
			vipTagView.setText(couponInfo.tag);
		} else {
			ViewUtils.hide(vipTagView);
		}
	}

	@Override
	public final int layoutId() {
		return R.layout.silver_coupon_item;
	}

	public ItemSilverCouponVH(Context context, View itemView) {
		super(context, itemView);
		this.rootItemView = itemView;
		priceView = (EasyTextView) itemView.findViewById(R.id.etv_price);
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
		descView = (TextView) itemView.findViewById(R.id.tv_desc);
		timeView = (TextView) itemView.findViewById(R.id.tv_time);
		valueView = (TextView) itemView.findViewById(R.id.tv_value);
		vipTagView = (TextView) itemView.findViewById(R.id.tv_vip_tag);
		paddingTop = DimensionUtil.dipToPx(context, 4);
		paddingSmall = DimensionUtil.dipToPx(context, 3);
		paddingBottom = DimensionUtil.dipToPx(context, 10);
	}

}
