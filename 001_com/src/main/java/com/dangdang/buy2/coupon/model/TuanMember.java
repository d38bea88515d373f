/*
 * One member of a TuanGroup: a customer id, an avatar URL and a leader flag read with the opt
 * getters, or a placeholder entry that carries no data. The byte constructor exists only to set
 * placeholder, and its argument is ignored.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TuanMember implements ResponseParser {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * 用户id
	 */
	public String custId;
	/**
	 * 用户头像
	 */
	public String headImage;
	
	/**
	 * Read with optBoolean, so a missing key gives false.
	 */
	public boolean leader;
	
	/**
	 * 占位显示
	 */
	public boolean placeholder;
	
	@Override
	public void parser(Object object) {
		parseFields((JSONObject) object);
	}
	
	public TuanMember() {
	}
	
	public TuanMember(byte i) {
		this.placeholder = true;
	}
	
	public final void parseFields(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 11855, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		this.custId = jsonObject.optString("custId");
		this.headImage = jsonObject.optString("headImage");
		this.leader = jsonObject.optBoolean("leader");
	}
}
