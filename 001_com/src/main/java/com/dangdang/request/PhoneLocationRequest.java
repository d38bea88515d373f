/*
 * Looks up the region and carrier of one phone number in the recharge flow. setPhoneNumber stores
 * the number for the query and also as realNum in the PhoneNumberInfo. request sends it under
 * phone_number, and hanler passes the reply to parseData, which fills that same PhoneNumberInfo
 * returned by getPhoneInfo.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.PhoneNumberInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 充值中心号码归属地查询请求
 * 
 * 
 */
@Deprecated
public final class PhoneLocationRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Starts empty, so a request made before any valid setPhoneNumber call sends an empty
	 * phone_number.
	 */
	private String phoneNumber = "";
	private PhoneNumberInfo phoneInfo;
	public PhoneLocationRequest(Context ctx) {
		super(ctx);
		phoneInfo = new PhoneNumberInfo();
	}

	public final void setPhoneNumber(String phoneNumber) {
		if (PatchProxy.proxy(new Object[]{phoneNumber}, this, patchRedirect, false, 32869, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null or empty input is ignored, and both the query value and realNum keep what they
		// held.
		if (!TextUtils.isEmpty(phoneNumber)) {
			this.phoneNumber = phoneNumber;
			this.phoneInfo.realNum = phoneNumber;
		}
	}

	/**
	 * The object is filled in place by parseData, so a reference taken early also sees the parsed
	 * reply.
	 */
	public final PhoneNumberInfo getPhoneInfo() {
		return phoneInfo;
	}

	@Override
	public final void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32870, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "recharge_phone_location");
		querys.put("phone_number", phoneNumber);

		super.request(querys);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32871, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		parseData(json);

	}

	/**
	 * Each field falls back to an empty string when the reply lacks it. realNum is not touched
	 * here, so it keeps the number the caller set even when input_phone_num differs.
	 */
	private void parseData(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32872, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		
		// 查询手机号
		phoneInfo.queryNum = json.optString("input_phone_num", "");
		
		// 归属地区域id
		phoneInfo.DDLocation = json.optString("location_area_id", "");
		
		// 归属地区域名
		phoneInfo.DDLoactionName = json.optString("location_area_name", "");
		
		// 运营商ID
		phoneInfo.supplierId = json.optString("supplier_id", "");
		
		// 运营商描述
		phoneInfo.supplierName = json.optString("supplier_name", "");
	}
}
