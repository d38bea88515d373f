/*
 * Fills the presale detail floor from a JSON object. parse copies each known key only when it is
 * present, so a missing key leaves that field as it was, null on a new instance. The rule array
 * becomes the rules list, skipping empty entries, and limit_buy_num becomes an int, with 0 when it
 * is not numeric.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预售
 */
public class ProductPreSaleInfoFloor extends MagicModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String duePriceName;
	public String duePrice;
	public String duePayTimeDesc;
	public String stepDesc;
	public List<String> rules;

	/**
	 * 此商品预售期间每个用户最多购买几件
	 */
	public int limitBuyNum;

	public void parse(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19115, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		if (json.has("due_price_name")) {
			duePriceName = json.optString("due_price_name");
		}
		if (json.has("due_price")) {
			duePrice = json.optString("due_price");
		}
		if (json.has("due_pay_time_desc")) {
			duePayTimeDesc = json.optString("due_pay_time_desc");
		}
		if (json.has("step_desc")) {
			stepDesc = json.optString("step_desc");
		}
		if (json.has("rule")) {
			JSONArray jsonArray = json.optJSONArray("rule");
			// A missing or empty array leaves rules untouched; otherwise a new list replaces any
			// earlier one.
			if (!StringUtils.isEmptyArray(jsonArray)) {
				rules = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					String content = jsonArray.optString(i);
					if (!StringUtils.isEmpty(content)) {
						rules.add(content);
					}
				}
			}
		}

		if (json.has("limit_buy_num")) {
			// Text such as "abc" gives the default 0, so 0 covers both "not a number" and a real
			// zero.
			limitBuyNum = NumberParser.parseInt(json.optString("limit_buy_num"), 0);
		}
	}

}
