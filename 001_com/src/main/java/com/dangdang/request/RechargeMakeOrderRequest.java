/*
 * Places a recharge order from a price selection. setPriceInfo supplies the RechargePriceInfo, and
 * request copies its carrier, region, amount, phone number, sale price, balance use and product ID
 * into the query. hanler passes the reply to parseData, which fills the RechargeOrder that
 * getOrder returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RechargeOrder;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 生成充值订单Request
 * 
 * 
 */
@Deprecated
public final class RechargeMakeOrderRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Replaced by setPriceInfo. request dereferences info and remainPrice, so whatever is set here
	 * must have both filled in.
	 */
	private RechargePriceInfo priceInfo;
	private RechargeOrder order;
	public RechargeMakeOrderRequest(Context ctx) {
		super(ctx);
		priceInfo = new RechargePriceInfo();
		order = new RechargeOrder();
	}

	public final void setPriceInfo(RechargePriceInfo priceInfo) {
		this.priceInfo = priceInfo;
	}

	/**
	 * The order is filled in place by parseData, so it carries results only after a reply has been
	 * handled.
	 */
	public final RechargeOrder getOrder() {
		return order;
	}

	@Override
	public final void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32862, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "recharge_make_order");
		querys.put("supplier_id", priceInfo.info.supplierId);
		querys.put("area_id", priceInfo.info.DDLocation);
		querys.put("charge_amount", priceInfo.choseAmount);
		querys.put("phone_number", priceInfo.info.realNum);
		querys.put("sale_price", priceInfo.salePrice);
		// The balance flag is sent as "1" when remainPrice.isUse is true and "0" otherwise,
		// together with the amount to take from the balance.
		querys.put("if_used_cust_cash", priceInfo.remainPrice.isUse ? "1" : "0");
		querys.put("used_cust_cash_amount", priceInfo.remainPrice.coastPrice);
		querys.put("product_id", priceInfo.productId);

		super.request(querys);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32863, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		parseData(json);
	}

	/**
	 * Success is true only when generate_order_result is exactly the string "1"; a missing key
	 * gives "" and so false. A missing amount or order ID becomes an empty string.
	 */
	private void parseData(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32864, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		
		// 返回结果标记
		order.setMakeOrder(json.optString("generate_order_result", "").equals("1"));
		
		// 订单需付款的金额
		order.setOrderPrice(json.optString("payable_amount", ""));
	
		order.setOrderId(json.optString("order_id", ""));
	}
}
