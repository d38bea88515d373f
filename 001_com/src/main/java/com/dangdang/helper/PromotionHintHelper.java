/*
 * Works out how far the cart's promotion products are from the next step of a tiered promotion,
 * and passes a localized hint to the ValueCallback2 given at construction. showPromotionHint picks
 * a branch by type code. Type 207 counts items, while types 23 and 20 sum low_price times
 * product_count through PriceFormatter. Each branch finds the first step not yet reached in
 * rule.step_info and formats the amount still missing together with that step's discount or
 * reduction, using formatDiscount. When the inputs are null or empty, or when no step remains,
 * nothing is sent.
 */
package com.dangdang.helper;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.ValueCallback2;
import com.dangdang.model.CartProduct;
import com.dangdang.model.PromotionRule;
import com.dangdang.model.PromotionRuleStepInfo;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public final class PromotionHintHelper {

	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	/**
	 * Receives the formatted hint text; nothing else reads it.
	 */
	private ValueCallback2 hintView;
	
	public PromotionHintHelper(Context context, ValueCallback2 hintView) {
		this.context = context;
		this.hintView = hintView;
	}
	

	/**
	 * Only the type codes 207, 23 and 20 produce a hint, and any other code does nothing.
	 */
	public final void showPromotionHint(int promotionType, PromotionRule rule, List<CartProduct> promotionProducts) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(promotionType), rule, promotionProducts}, this, changeQuickRedirect, false, 28936, new Class[]{Integer.TYPE, PromotionRule.class, List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (rule == null) {
			return;
		}
		if (promotionProducts == null) {
			return;
		}

		switch (promotionType) {
			// 满N件折
			case 207: {
				if (promotionProducts.isEmpty()) {
					return;
				}
				// A second patch check lets a patch take over just this branch with the same rule
				// and products.
				if (PatchProxy.proxy(new Object[]{rule, promotionProducts}, this, changeQuickRedirect, false, 28939, new Class[]{PromotionRule.class, List.class}, Void.TYPE).isSupported) {
					return;
				}
				List<PromotionRuleStepInfo> ruleList = rule.step_info;
				if (ruleList == null || ruleList.isEmpty()) {
					return;
				}
				int num = 0;
				for (CartProduct cartProduct : promotionProducts) {
					num += cartProduct.product_count;
				}
				int step = ruleList.size(); // 促销规则阶梯数
				int num_now = -1; // 下一档的下标
				// Takes the index just after the last step whose count the total meets. Example:
				// steps of 2, 5 and 10 with 6 items give num_now 2, so the hint asks for 10 - 6 =
				// 4 more. With 1 item it stays -1, and with 10 or more it reaches 3; neither gives
				// a hint.
				for (int i = 0; i < step; i++) {
					if (num >= ruleList.get(i).num) {
						num_now = i + 1;
					}
				}
				if (num_now > 0 && num_now < step) {
					PromotionRuleStepInfo current = ruleList.get(num_now);
					String num2 = String.valueOf(current.num - num);
					String price2 = formatDiscount(current.discount);
					hintView.onValue(context.getString(R.string.collection_mjz_high_level_text, num2, price2));
				}
				break;
			}
			// 满N元折
			case 23: {
				if (promotionProducts.isEmpty()) {
					return;
				}
				if (PatchProxy.proxy(new Object[]{rule, promotionProducts}, this, changeQuickRedirect, false, 28938, new Class[]{PromotionRule.class, List.class}, Void.TYPE).isSupported) {
					return;
				}
				List<PromotionRuleStepInfo> ruleList1 = rule.step_info;
				if (ruleList1 == null || ruleList1.isEmpty()) {
					return;
				}
				double price1 = 0;
				for (CartProduct cartProduct : promotionProducts) {
					price1 = PriceFormatter.addAmounts(price1, cartProduct.low_price * cartProduct.product_count);
				}
				int step1 = ruleList1.size(); // 促销规则阶梯数
				int num1 = 0; // 下一档的下标
				// Same scan by money. Example: steps 100 and 200 with a total of 150 give num1 1,
				// so the hint shows "50.00" more for step 1's discount. A total below 100 leaves
				// num1 at 0 and shows no hint.
				for (int i = 0; i < step1; i++) {
					if (price1 >= ruleList1.get(i).money) {
						num1 = i + 1;
					}
				}
				if (num1 > 0 && num1 < step1) {
					PromotionRuleStepInfo current1 = ruleList1.get(num1);
					String money2 = String.format("%.2f", PriceFormatter.subtractAmounts(current1.money, price1));
					String price3 = formatDiscount(current1.discount);
					hintView.onValue(context.getString(R.string.collection_mez_high_level_text, money2, price3));
				}
				break;
			}
			// 满N元减
			case 20: {
				// Unlike the other two branches, an empty product list is not rejected; the total
				// is simply 0.
				if (PatchProxy.proxy(new Object[]{rule, promotionProducts}, this, changeQuickRedirect, false, 28937, new Class[]{PromotionRule.class, List.class}, Void.TYPE).isSupported) {
					return;
				}
				List<PromotionRuleStepInfo> ruleList2 = rule.step_info;
				if (ruleList2 == null || ruleList2.isEmpty()) {
					return;
				}
				double price4 = 0;
				int step2 = ruleList2.size(); // 促销规则阶梯数
				if (!promotionProducts.isEmpty()) {
					for (CartProduct cartProduct : promotionProducts) {
						price4 = PriceFormatter.addAmounts(price4, cartProduct.low_price * cartProduct.product_count);
					}
				}
				// Rolling rules repeat step 0 only. Example: money 100, reduce_price 10 and a
				// total of 250 give num_now 2; if max_roll_times is above 2, the hint asks for
				// "50.00" more to get 30 off.
				if (rule.auto_roll) {
					PromotionRuleStepInfo current = ruleList2.get(0);
					int num_now = (int) Math.floor((price4 / current.money)); // 已满足的倍数
					if (num_now >= 0 && num_now < rule.max_roll_times) {
						String money2 = String.format("%.2f", PriceFormatter.subtractAmounts(current.money * ((double) num_now + 1), price4));
						String price2 = formatDiscount(current.reduce_price * ((double) num_now + 1));
						hintView.onValue(context.getString(R.string.collection_mej_high_level_text, money2, price2));
					}
					// Returns whether or not a hint was sent, so the tier list is never scanned
					// for rolling rules.
					return;
				}
				// Starts at 0, unlike the -1 of type 207, so a total below the first step still
				// gets a hint. Example: steps 100 and 200 with a total of 30 ask for "70.00" more
				// to get step 0's reduction.
				int num_now = 0; // 下一档的下标
				for (int i = 0; i < step2; i++) {
					if (price4 >= ruleList2.get(i).money) {
						num_now = i + 1;
					}
				}
				// Reaching the top step leaves no next step to suggest.
				if (num_now < 0 || num_now >= step2) {
					return;
				}
				PromotionRuleStepInfo current = ruleList2.get(num_now);
				String money2 = String.format("%.2f", PriceFormatter.subtractAmounts(current.money, price4));
				String price2 = formatDiscount(current.reduce_price);
				hintView.onValue(context.getString(R.string.collection_mej_high_level_text, money2, price2));
				break;
			}
		}
	}
	
	/** 格式化输出 去除末尾0 */
	private String formatDiscount(double discount) {
		// "#.##" keeps at most two decimals and drops trailing zeros, so 8.50 becomes "8.5" and
		// 9.0 becomes "9".
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Double.valueOf(discount)}, this, changeQuickRedirect, false, 28940, new Class[]{Double.TYPE}, String.class);
		if(result.isSupported){
			return (String) result.result;
		}
		NumberFormat format = new DecimalFormat("#.##");
		return format.format(discount);
	}

}
