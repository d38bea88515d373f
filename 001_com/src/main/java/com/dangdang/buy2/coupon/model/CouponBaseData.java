/*
 * Base for the coupon models. parser casts the response to JSONObject and dispatches to
 * parseFields, which subclasses override and which does nothing here. type is set by callers and
 * never read from JSON.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.utils.ResponseParser;

import org.json.JSONObject;

public class CouponBaseData implements ResponseParser {
	
	private int type;
	
	@Override
	public void parser(Object data) {
		parseFields((JSONObject) data);
	}
	
	public void parseFields(JSONObject obj) {
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

}
