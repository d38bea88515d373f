/*
 * Builds the price breakdown panel of checkout: the payable total, then freight, promotion
 * discount, coupon, cash and gift-card charge lines. Each line is hidden when its parsed amount is
 * zero. The freight, promotion and coupon lines also get one row per order and a click listener
 * built on this fragment. That listener receives the header text view and its row layout. Cash and
 * gift-card charge have no per-order rows. Tapping the dark mask goes to PriceDetailOpenListener.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.SettleInfo;

public class SettlePriceDetalFragment extends Fragment {

	Context context;
	private SettleInfo settleInfo;

	public SettlePriceDetalFragment(final Context context, final SettleInfo settleInfo) {
		this.context = context;
		this.settleInfo = settleInfo;
	}

	private View rootView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.settle_price_layout, null);
		rootView.findViewById(R.id.settle_black_mark).setOnClickListener(new PriceDetailOpenListener(this));
		// 应付
		((TextView) rootView.findViewById(R.id.settle_total_price)).setText(getString(R.string.money_symbol)
				+ settleInfo.getBarginPrice());
		// Row count for each breakdown; every order gets a row even if its own amount is zero.
		int length = settleInfo.getOrderList().size();
		// 运费
		TextView freightPriceTextView = (TextView) rootView.findViewById(R.id.settle_freight_price);
		// The header carries the tag "y" when it is handed to its listener; the promotion and
		// coupon headers get the same tag.
		freightPriceTextView.setTag("y");
		String total_ship_fee = settleInfo.getTotalShipFee();
		double total_ship_fee_temp = NumberParser.parseDoubleOrZero(total_ship_fee);
		// Amounts are shown from the parsed double rather than the original string, so a fee of
		// "8" prints as the money symbol followed by 8.0.
		if (total_ship_fee_temp == 0) {
			rootView.findViewById(R.id.settle_freight_price_layout).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.settle_freight_price_layout).setVisibility(View.VISIBLE);
			freightPriceTextView.setText(getString(R.string.money_symbol) + total_ship_fee_temp);
			LinearLayout freigtLayout = (LinearLayout) rootView.findViewById(R.id.settle_freight_item_layout);
			// Clears any children the layout already holds, so only the order rows below remain.
			if (freigtLayout.getChildCount() > 0) {
				freigtLayout.removeAllViews();
			}
			for (int i = 0; i < length; i++) {
				View v = LayoutInflater.from(context).inflate(R.layout.settle_price_detail_item_layout, null);
				SettleInfo.OrderItem orderItem = settleInfo.getOrderList().get(i);
				TextView nameText = (TextView) v.findViewById(R.id.settle_price_item_name);
				TextView priceText = (TextView) v.findViewById(R.id.settle_price_item_price);
				// Rows are numbered from 1 by position in the order list. Zero-fee rows are added
				// but hidden, so with fees 0 and 6 only the row labelled 2 shows.
				nameText.setText(getString(R.string.settle_freight_detail, Integer.valueOf(i + 1)));
				String freight = orderItem.getOrder_shipping_fee();
				double freight_temp = NumberParser.parseDoubleOrZero(freight);
				if (freight_temp == 0) {
					v.setVisibility(View.GONE);
				} else {
					priceText.setText(getString(R.string.money_symbol) + freight_temp);
				}
				freigtLayout.addView(v);

			}
			// Tapping the freight total goes to PriceDetailExpandListener with the rows and the
			// header.
			freightPriceTextView.setOnClickListener(new PriceDetailExpandListener(this, freigtLayout,
					freightPriceTextView));
		}

		// 优惠
		TextView bargainPriceTextView = (TextView) rootView.findViewById(R.id.settle_promotion_price);
		bargainPriceTextView.setTag("y");
		// Discounts are shown with a leading minus, so a discount of "5.5" prints as minus,
		// symbol, 5.5.
		String promotion = settleInfo.getPromo_discount_amount();
		double promotion_temp = NumberParser.parseDoubleOrZero(promotion);
		if (promotion_temp == 0) {
			rootView.findViewById(R.id.settle_promotion_price_layout).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.settle_promotion_price_layout).setVisibility(View.VISIBLE);
			bargainPriceTextView.setText("-" + getString(R.string.money_symbol) + promotion_temp);
			LinearLayout promotionLayout = (LinearLayout) rootView.findViewById(R.id.settle_promotion_item_layout);
			if (promotionLayout.getChildCount() > 0) {
				promotionLayout.removeAllViews();
			}
			// The same per-order rows as freight, labelled by order number and filled from each
			// order's promotion discount.
			for (int i = 0; i < length; i++) {
				View v = LayoutInflater.from(context).inflate(R.layout.settle_price_detail_item_layout, null);
				SettleInfo.OrderItem orderItem = settleInfo.getOrderList().get(i);
				TextView nameText = (TextView) v.findViewById(R.id.settle_price_item_name);
				TextView priceText = (TextView) v.findViewById(R.id.settle_price_item_price);
				nameText.setText(getString(R.string.settle_order_no, Integer.valueOf(i + 1)));
				String promotion_temp1 = orderItem.getOrder_promo_discount_amount();
				double promotion_temp_of_every_order = NumberParser.parseDoubleOrZero(promotion_temp1);
				if (promotion_temp_of_every_order == 0) {
					v.setVisibility(View.GONE);
				} else {
					priceText.setText("-" + getString(R.string.money_symbol) + promotion_temp_of_every_order);
				}
				promotionLayout.addView(v);

			}
			// Promotion uses PriceDetailToggleListener; the coupon line below uses
			// PriceDetailArrowListener.
			bargainPriceTextView.setOnClickListener(new PriceDetailToggleListener(this, promotionLayout,
					bargainPriceTextView));
		}

		// 充币优惠
		TextView giftmoneyPriceTextView = (TextView) rootView.findViewById(R.id.settle_giftmoney_price);
		giftmoneyPriceTextView.setTag("y");
		// The coupon total and per-order coupon amounts follow the same hide-on-zero pattern.
		String couponAmount = settleInfo.getCouponAmount();
		double couponAmount_temp = NumberParser.parseDoubleOrZero(couponAmount);
		if (couponAmount_temp == 0) {
			rootView.findViewById(R.id.settle_giftmoney_price_layout).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.settle_giftmoney_price_layout).setVisibility(View.VISIBLE);
			giftmoneyPriceTextView.setText("-" + getString(R.string.money_symbol) + couponAmount_temp);
			LinearLayout giftmoneyLayout = (LinearLayout) rootView.findViewById(R.id.settle_giftmoney_item_layout);
			if (giftmoneyLayout.getChildCount() > 0) {
				giftmoneyLayout.removeAllViews();
			}
			for (int i = 0; i < length; i++) {
				View v = LayoutInflater.from(context).inflate(R.layout.settle_price_detail_item_layout, null);
				SettleInfo.OrderItem orderItem = settleInfo.getOrderList().get(i);
				TextView nameText = (TextView) v.findViewById(R.id.settle_price_item_name);
				TextView priceText = (TextView) v.findViewById(R.id.settle_price_item_price);
				nameText.setText(getString(R.string.settle_order_no, Integer.valueOf(i + 1)));
				String couponAmount1 = orderItem.getCouponAmount();
				double couponAmount_temp1 = NumberParser.parseDoubleOrZero(couponAmount1);
				if (couponAmount_temp1 == 0) {
					v.setVisibility(View.GONE);
				} else {
					priceText.setText("-" + getString(R.string.money_symbol) + couponAmount_temp1);
				}
				giftmoneyLayout.addView(v);

			}
			giftmoneyPriceTextView.setOnClickListener(new PriceDetailArrowListener(this, giftmoneyLayout,
					giftmoneyPriceTextView));
		}

		// 当币支付
		TextView ddmoneyPriceTextView = (TextView) rootView.findViewById(R.id.settle_ddmoney_price);
		// Cash used is a single line with no per-order rows.
		String cash = settleInfo.getCust_cash_used();
		double cash_temp = NumberParser.parseDoubleOrZero(cash);
		if (cash_temp == 0) {
			rootView.findViewById(R.id.settle_ddmoney_price_layout).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.settle_ddmoney_price_layout).setVisibility(View.VISIBLE);
			ddmoneyPriceTextView.setText("-" + getString(R.string.money_symbol) + cash_temp);
		}

		// 礼劵充值
		TextView giftChargePriceTextView = (TextView) rootView.findViewById(R.id.settle_gift_charge_price);
		// Gift-card charge is shown without a minus sign, unlike the discounts above.
		String cardCharge = settleInfo.getGift_card_charge();
		double cardCharge_temp = NumberParser.parseDoubleOrZero(cardCharge);
		if (cardCharge_temp == 0) {
			rootView.findViewById(R.id.settle_gift_charge_price_layout).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.settle_gift_charge_price_layout).setVisibility(View.VISIBLE);
			giftChargePriceTextView.setText(getString(R.string.money_symbol) + cardCharge_temp);
		}

		return rootView;
	}

}
