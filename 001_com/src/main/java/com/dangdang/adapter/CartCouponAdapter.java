/*
 * Binds MyCoupon entries into a multi-type SuperAdapter, with the type chosen by the
 * CouponItemViewType returned from a(). Type 0 shows a full coupon card with price, validity,
 * limit and a received or submit state; any other type shows only the coupon's type text as a
 * label. Click handlers are built with this adapter plus the coupon or its URL, and the outer
 * CouponClickListener is supplied through setListener.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.MyCoupon;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 可使用优惠券列表视图Adapter
 */
public class CartCouponAdapter extends SuperAdapter {
	/**
	 * Stays null until setListener is called.
	 */
	CouponClickListener listener;

	public CartCouponAdapter(Context context) {
		super(context, null, null);
	}

	@Override
	public final void onBind(Object viewHolder, int viewType, int position, Object objects) {
		SuperViewHolder holder = (SuperViewHolder) viewHolder;
		MyCoupon myCoupon = (MyCoupon) objects;
		switch (viewType) {
			case 0:  // 优惠券
				holder.setText(R.id.tv_gift_category, myCoupon.name);
				holder.setText(R.id.tv_gift_limit, myCoupon.remark);
				holder.setText(R.id.tv_gift_date, myCoupon.valid_date);
				// The face value is inserted into the money_symbol_s format string.
				holder.setText(R.id.tv_price, getContext().getString(R.string.money_symbol_s, myCoupon.face_value));
				// Exactly one of the submit button and the received mark is visible.
				if (myCoupon.haveGet) {
					holder.setVisibility(R.id.tv_submit, View.GONE);
					holder.setVisibility(R.id.iv_have_get, View.VISIBLE);
				} else {
					holder.setVisibility(R.id.tv_submit, View.VISIBLE);
					holder.setVisibility(R.id.iv_have_get, View.GONE);
				}
				final String couponAppUrl = myCoupon.couponAppUrl;
				// The line is shown only when a URL exists; the URL click handler below is
				// attached either way, even with an empty URL.
				if (TextUtils.isEmpty(couponAppUrl)) {
					holder.setVisibility(R.id.v_line, View.GONE);
				} else {
					holder.setVisibility(R.id.v_line, View.VISIBLE);
				}
				// New handler objects are attached on every bind, replacing those from the
				// holder's previous use.
				holder.a(R.id.tv_gift_limit, new CouponUrlClickListener(this, couponAppUrl));
				holder.a(R.id.ll_price_container, new CouponPriceClickListener(this, myCoupon));
				break;
			default:
				holder.setText(R.id.label_tv, myCoupon.type);
				break;
		}
	}

	@Override
	protected final org.byteam.superadapter.IMulItemViewType<MyCoupon> a() {
		return new CouponItemViewType(this);
	}


	public final void setListener(CouponClickListener listener) {
		this.listener = listener;
	}

	public interface CouponClickListener {
		void onCouponClick(MyCoupon myCoupon);
	}

}
