/*
 * Lets the user apply account cash and a ddb-prefixed coupon amount to one order during checkout.
 * The constructor picks that order out of the SettleInfo in its arguments. onCreateView shows the
 * order totals, plus a checkbox and amount field for each of the two payment kinds the account
 * allows, prefilled from the order's current use. getChangeState reports which amounts the user
 * changed. The static helpers send UseGiftMoneyRequest, SettleRefreshRequest and
 * SettleUpdateRequest, and applyCash sends UseCashRequest; each is answered by a callback class
 * that receives this fragment. applyGiftMoney can chain into applyCash, either directly when no
 * gift amount is entered or through a flag handed to its callback.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.SettleInfo;
import com.dangdang.request.SettleRefreshRequest;
import com.dangdang.request.SettleUpdateRequest;
import com.dangdang.request.UseCashRequest;
import com.dangdang.request.UseGiftMoneyRequest;

public class SettleGiftFragment extends Fragment {

	final private String ddbPrefix = "ddb";
	Context context;
	SettleInfo.OrderItem orderItem;
	private SettleInfo settleInfo;
	Bundle args;
	String orderSequenceId = "";
	CheckBox moneyCheckBox;
	CheckBox cashCheckBox;
	EditText giftEditText;
	/**
	 * Taken from the host activity's mHandler in the constructor.
	 */
	Handler handler;
	EditText cashEditText;

	/**
	 * True only for a non-empty number that begins with "ddb"; null and "" both give false.
	 */
	final static boolean isDdbCoupon(final String couponNumber) {
		return TextUtils.isEmpty(couponNumber) == false && couponNumber.startsWith("ddb");
	}

	/**
	 * Cash counts as used when the order's parsed cash amount is non-zero.
	 */
	final boolean hasCashUsed() {
		double cashUsed = NumberParser.parseDoubleOrZero(orderItem.getOrderCashUsed());
		return cashUsed != 0;
	}

	/**
	 * args must hold a SettleInfo under "settle_info" and an order id under "ORDER_S_ID" that
	 * matches one of its orders. Otherwise orderItem stays null and onCreateView fails on it. The
	 * first matching order wins.
	 */
	public SettleGiftFragment(final Context context, final Bundle args) {
		this.context = context;
		this.args = args;
		settleInfo = (SettleInfo) args.getSerializable("settle_info");
		orderSequenceId = args.getString("ORDER_S_ID");
		handler = ((NormalActivity) context).mHandler;
		for (SettleInfo.OrderItem orderItem : settleInfo.getOrderList()) {
			if (orderItem.getOrderSequenceId().equals(orderSequenceId)) {
				this.orderItem = orderItem;
				break;
			}
		}
	}

	/**
	 * Each amount field gets its own DecimalInputFilter built on this fragment.
	 */
	private InputFilter createInputFilter() {
		return new DecimalInputFilter(this);
	}

	/**
	 * Does nothing unless hosted by SettleActivity.
	 */
	static void showGiftFragment(SettleGiftFragment fragment, Bundle bundle) {
		if (fragment.context instanceof SettleActivity) {
			((SettleActivity) fragment.context).switchFragment("gift_fragment", bundle, false, true);
		}
	}

	static void refreshSettle(SettleGiftFragment fragment, String param) {
		SettleRefreshRequest request = new SettleRefreshRequest(fragment.context);
		request.setParams(param);
		request.execute(new SettleRefreshCallback(fragment, request), false);
	}

	/**
	 * With an empty gift field no request is sent, and cash is applied at once if asked. Otherwise
	 * the flag travels with UseGiftMoneyCallback.
	 */
	static void applyGiftMoney(SettleGiftFragment fragment, boolean applyCashAfter) {
		if (TextUtils.isEmpty(fragment.giftEditText.getText().toString())) {
			if (applyCashAfter) {
				fragment.applyCash();
			}
		} else {
			UseGiftMoneyRequest request = new UseGiftMoneyRequest(fragment.context, fragment.orderSequenceId,
					fragment.giftEditText.getText().toString());
			request.execute(new UseGiftMoneyCallback(fragment, request, applyCashAfter), false);
		}
	}

	private void showEnableCount(final boolean cash) {
		String enableCount;
		if (!cash) {
			enableCount = orderItem.getRemainDDMoney();
		} else {
			enableCount = orderItem.getRemainCash();
		}
		String prefix = getString(R.string.settle_money_enable_count, enableCount);
		SpannableStringBuilder ss = new SpannableStringBuilder(prefix);
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.product_big_price_color));
		// Colors the first enableCount.length() characters of the formatted text; for a count of
		// "12.50" that is characters 0 to 4.
		ss.setSpan(fcs, 0, enableCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		TextView cashInfo = (TextView) rootView.findViewById(cash ? R.id.settle_cash_info : R.id.settle_ddmoney_info);
		cashInfo.setText(ss);
	}

	/**
	 * Returns -1 when nothing has to be applied, -2 when a checked amount is empty, 1 when the cash amount
	 * changed, 2 when the gift money changed and 3 when both amounts are checked and filled in.
	 */
	static int getChangeState(SettleGiftFragment fragment) {
		// -2 is the result for a checked but empty field. Amounts are compared as strings: with
		// cash "10" already used, typing "10.0" counts as changed (1), while "10" falls through to
		// -1. A gift amount counts as changed whenever the order's coupon is not a ddb one, even
		// if the numbers match.
		int state = -2;
		boolean cashChecked = fragment.cashCheckBox.isChecked();
		boolean moneyChecked = fragment.moneyCheckBox.isChecked();
		if (cashChecked || moneyChecked) {
			if (cashChecked && !moneyChecked) {
				if (TextUtils.isEmpty(fragment.cashEditText.getText().toString())) {
					return state;
				}
				if (!fragment.cashEditText.getText().toString().equals(fragment.orderItem.getOrderCashUsed())) {
					return 1;
				}
			} else if (!cashChecked && moneyChecked) {
				if (TextUtils.isEmpty(fragment.giftEditText.getText().toString())) {
					return state;
				}
				if (!isDdbCoupon(fragment.orderItem.getCouponNumber())
						|| !fragment.giftEditText.getText().toString().equals(fragment.orderItem.getCouponAmount())) {
					return 2;
				}
			} else if (cashChecked && moneyChecked) {
				if (!TextUtils.isEmpty(fragment.giftEditText.getText().toString())
						&& !TextUtils.isEmpty(fragment.cashEditText.getText().toString())) {
					state = 3;
				}
				return state;
			}
		}
		return -1;
	}

	static void updateSettle(SettleGiftFragment fragment, String param) {
		SettleUpdateRequest request = new SettleUpdateRequest(fragment.context);
		request.setParams(param);
		request.execute(new SettleUpdateCallback(fragment, request), false);
	}

	final void applyCash() {
		// An empty cash field sends nothing.
		if (TextUtils.isEmpty(cashEditText.getText().toString())) {
			return;
		}
		UseCashRequest useCashRequest = new UseCashRequest(context, orderSequenceId, cashEditText.getText()
				.toString());
		useCashRequest.execute(new SettleGiftCallback(this, useCashRequest), false);
	}

	private View rootView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_settle_gift_layout, null);
		DragableView dragableIcon = (DragableView) rootView.findViewById(R.id.cart_select_content_layout_);
		dragableIcon.setListener(dragListener);
		String bargainPrice = orderItem.getTotalPrice();
		String payAmount = orderItem.getOrder_payable_amount();
		String text = getString(R.string.use_coupon_top_price, bargainPrice, payAmount);
		// lastIndexOf picks the final occurrence of the payable amount, so when both amounts print
		// the same, the later one is colored.
		int i = text.lastIndexOf(payAmount);
		SpannableStringBuilder ss = new SpannableStringBuilder(text);
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red));
		ss.setSpan(fcs, i, i + payAmount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		TextView orderTitle = (TextView) rootView.findViewById(R.id.settle_order_title_);
		orderTitle.setText(ss);
		giftEditText = (EditText) rootView.findViewById(R.id.settle_gift_et);
		giftEditText.setFilters(new InputFilter[] { createInputFilter() });

		cashEditText = (EditText) rootView.findViewById(R.id.settle_cash_et);
		cashEditText.setFilters(new InputFilter[] { createInputFilter() });

		cashCheckBox = (CheckBox) rootView.findViewById(R.id.settle_cash_cb);
		moneyCheckBox = (CheckBox) rootView.findViewById(R.id.settle_money_cb);
		rootView.findViewById(R.id.settle_invoice_submit).setOnClickListener(new SettleGiftConfirmListener(this));
		// Without a cash balance the cash section is hidden and its checkbox gets no listener.
		final boolean noCash = NumberParser.parseDoubleOrZero(settleInfo.getCust_cash()) == 0;
		if (noCash) {
			// 不可以使用当当币
			rootView.findViewById(R.id.money_l).setVisibility(View.GONE);
		} else {
			showEnableCount(true);
			// The listener is attached before setChecked, so setChecked(true) below goes through
			// SettleGiftToggleListener. setChecked(false) on an unchecked box fires nothing.
			cashCheckBox.setOnCheckedChangeListener(new SettleGiftToggleListener(this));
			if (hasCashUsed()) {
				cashCheckBox.setChecked(true);
				cashEditText.setText(orderItem.getOrderCashUsed());
				cashEditText.setVisibility(View.VISIBLE);
			} else {
				cashCheckBox.setChecked(false);
				cashEditText.setVisibility(View.GONE);
			}

		}
		// The coupon section is shown only when the account both allows and holds gift money.
		final boolean noDDmoney = settleInfo.isDdmoneyable() == false || settleInfo.isHasDDmoney() == false;
		if (noDDmoney) {
			// 不可以使用当当红包
			rootView.findViewById(R.id.gift_l).setVisibility(View.GONE);
		} else {
			showEnableCount(false);
			moneyCheckBox.setOnCheckedChangeListener(new SettleGiftCouponToggleListener(this));
			// Only a ddb coupon already on the order checks this section and prefills its amount.
			if (isDdbCoupon(orderItem.getCouponNumber())) {
				moneyCheckBox.setChecked(true);
				giftEditText.setText(orderItem.getCouponAmount());
				giftEditText.setVisibility(View.VISIBLE);
			} else {
				giftEditText.setVisibility(View.GONE);
				giftEditText.setEnabled(true);
			}
		}
		return rootView;
	}

	/**
	 * Sliding the panel out acts like the back key.
	 */
	private DragableView.OnSlideOutListener dragListener = new DragableView.OnSlideOutListener() {
		@Override
		public void onCancelled() {
		}

		@Override
		public void onSlideOut() {
			((NormalActivity) context).onBackPressed();
		}
	};

}
