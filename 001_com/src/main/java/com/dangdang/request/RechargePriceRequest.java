/*
 * Fetches the price options for a chosen phone number and amount in the recharge flow.
 * setSelection records the PhoneNumberInfo and the amount both for the query and inside the
 * RechargePriceInfo, and request sends only the parts that are set. hanler hands the reply to
 * parseData, which fills stock, product, price and the list of selectable amounts on that same
 * RechargePriceInfo, returned by getPriceInfo.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.PhoneNumberInfo;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 充值中心 获取充值价格信息Request
 * 
 * 
 */
@Deprecated
public class RechargePriceRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private String chargeAmount = "";
	/**
	 * Null until setSelection gets a non-null value; while null, request leaves out supplier_id
	 * and area_id.
	 */
	private PhoneNumberInfo phoneInfo;
	private RechargePriceInfo priceInfo;
	public RechargePriceRequest(Context ctx) {
		super(ctx);
		priceInfo = new RechargePriceInfo();
	}

	public final void setSelection(PhoneNumberInfo phoneInfo, String chargeAmount) {
		if (PatchProxy.proxy(new Object[]{phoneInfo, chargeAmount}, this, patchRedirect, false, 32873, new Class[]{PhoneNumberInfo.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		
		// The query value is cleared on every call, but priceInfo.info keeps the last non-null
		// phone info. Passing null therefore stops carrier and region from being sent without
		// wiping them from the result object.
		this.phoneInfo = null;
		if (phoneInfo != null) {
			this.phoneInfo = phoneInfo;
			priceInfo.info = phoneInfo;
		}
		
		// An empty amount keeps the previous one, both for the query and in priceInfo.
		if (!TextUtils.isEmpty(chargeAmount)) {
			this.chargeAmount = chargeAmount;
			priceInfo.choseAmount = chargeAmount;
		}
	}

	public final RechargePriceInfo getPriceInfo() {
		return priceInfo;
	}

	@Override
	public void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32874, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "recharge_price");
		if (phoneInfo != null) {
			querys.put("supplier_id", phoneInfo.supplierId);
			querys.put("area_id", phoneInfo.DDLocation);
		}
		
		if (!TextUtils.isEmpty(chargeAmount)) {
			querys.put("charge_amount", chargeAmount);
		}
		super.request(querys);
	}

	@Override
	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32875, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		parseData(json);
	}

	/**
	 * isStock is true only when is_outofstock is exactly "0", so a missing key reads as out of
	 * stock.
	 */
	private void parseData(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32876, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// 是否有库存
		priceInfo.isStock = json.optString("is_outofstock", "").equals("0");
		
		//商品id
		priceInfo.productId = json.optString("product_id", "");
		
		// 售价
		priceInfo.salePrice = json.optString("sale_price", "");
		
		// 商品价格值域
		priceInfo.priceRange = json.optString("sale_price_range", "");
		
		// 默认面值
		priceInfo.defaultAmount = json.optString("default_charge_amount", "");
		
		// 可选金额
		String chargeList = json.optString("charge_amount_list", "");
		// The amount list is separated by '|'; a value with no separator is added whole.
		if (!TextUtils.isEmpty(chargeList)) {
			if(!chargeList.contains("|")) {
				priceInfo.chargeList.add(chargeList);
			} else {
				// The bar is wrapped in a character class because a bare | in a regex means
				// alternation. For "30|50||100", split gives 30, 50, an empty string and 100; the
				// empty one is skipped, so three amounts are added.
				String[] amounts = chargeList.split("[|]");
				int len = amounts.length;
				for (int i = 0; i < len; i++) {
					String item = amounts[i];
					if (!TextUtils.isEmpty(item)) {
						priceInfo.chargeList.add(item);
					}
				}
			}
		}
	}
}
