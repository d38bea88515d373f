/*
 * Reads or changes the baby profile behind the new-product recommendations. setBabyParams must be
 * called before request. The oper value decides the parameters sent: "get" sends only the action
 * and oper, other operations add type, name and age, and "reset" also sends the previous profile
 * as old_msg. hanler fills the babies list and the top-level flags from the reply, and getBabies
 * returns that list.
 */
package com.dangdang.discovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 宝宝信息请求
 */
public final class XinPinBabyRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;

	// ------------------------------ 变量 --------------------------------------
	private int type; // 宝宝类型
	private String name; // 宝宝名称
	private String age; // 宝宝年龄
	private String msg; // 修改前的宝宝信息
	/**
	 * Compared as "get" and "reset" in request; any other value sends the same fields as a change,
	 * minus old_msg.
	 */
	private String oper; // 操作类型，如 get：获取宝宝信息；reset：修改宝宝信息

	// ------------------------------ 返回字段 ----------------------------------
	private List<XinPinBaby> babies; // 宝宝列表信息
	public boolean found = false; // 是否预留过宝宝信息
	/**
	 * Set to true when any baby reports is_last_week "true"; never set back to false, so it holds
	 * across later responses on the same instance.
	 */
	public boolean hasLastWeek = false; // 是否有周报数据
	public String requestId = ""; // 请求id
	public String timeMs = ""; // 当前时间
	public String babyTips; // 宝宝提示

	// ------------------------------ 方法 --------------------------------------
	public XinPinBabyRequest(Context context) {
		super(context);
		babies = new ArrayList<XinPinBaby>();
	}

	// 设置宝宝参数
	public void setBabyParams(int type, String nameString, String ageString, String msgString, String oper) {
		this.type = type;
		this.name = nameString;
		this.age = ageString;
		this.msg = msgString;
		this.oper = oper;
	}

	public void request(Map<String, String> params) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 25773, new Class[]{Map.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 25773, new Class[]{Map.class}, Void.TYPE);
		} else {
			super.request(params);
			params.put("action", "xinpin_baby_info");
			params.put("oper", oper);

			// Any oper other than "get" sends the profile fields, so they must be set.
			if (!"get".equals(oper)) {
				params.put("type", String.valueOf(type));
				try {
					// The name is sent URL-encoded as UTF-8, or raw if that charset is somehow
					// unavailable.
					params.put("name", URLEncoder.encode(name, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					params.put("name", name);
				}
				params.put("age", age);
			}

			if ("reset".equals(oper)) {
				// msg 由 "_" 分成三段，只对第三段编码
				String[] splits = msg.split("_");
				// Only a three-part message is rebuilt. For example, "1_2_Tom Lee" is sent as
				// "1_2_Tom+Lee", with the first two parts untouched. Any other number of parts
				// sends msg unchanged.
				if (splits.length == 3) {
					String oldMsg = "";

					try {
						oldMsg = URLEncoder.encode(splits[2], "UTF-8");
					} catch (UnsupportedEncodingException e) {
						oldMsg = splits[2];
					}

					oldMsg = splits[0] + "_" + splits[1] + "_" + oldMsg;
					params.put("old_msg", oldMsg);
				} else {
					params.put("old_msg", msg);
				}
			}
		}
	}

	public List<XinPinBaby> getBabies() {
		return babies;
	}

	@Override
	public void hanler(JSONObject jo_result) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{jo_result}, this, patchRedirect, false, 25774, new Class[]{JSONObject.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{jo_result}, this, patchRedirect, false, 25774, new Class[]{JSONObject.class}, Void.TYPE);
			return;
		}
		super.hanler(jo_result);
		// Cleared so that babies reflects only the latest response, unlike hasLastWeek.
		babies.clear();
		found = jo_result.optBoolean("is_found");
		requestId = jo_result.optString("request_id");
		timeMs = jo_result.optString("time_ms");
		babyTips = jo_result.optString("baby_tips");
		final JSONArray jsonArray = jo_result.optJSONArray("baby");
		// A reply without a baby array still updates found, requestId, timeMs and babyTips before
		// returning.
		if (jsonArray == null) {
			return;
		}
		for (int i = 0; i < jsonArray.length(); i++) {
			final JSONObject js = jsonArray.optJSONObject(i);
			final XinPinBaby xinpinBaby = new XinPinBaby();
			xinpinBaby.is_found = js.optString("is_found");
			xinpinBaby.is_valid = js.optString("is_valid");
			xinpinBaby.info = js.optString("info");
			xinpinBaby.cust_id = js.optString("cust_id");
			xinpinBaby.info = js.optString("info");
			xinpinBaby.baby_type = js.optInt("baby_type");
			xinpinBaby.baby_age = js.optString("baby_age");
			xinpinBaby.baby_name = js.optString("baby_name");
			xinpinBaby.is_last_week = js.optString("is_last_week");
			// A missing category_tag defaults to 1.
			xinpinBaby.category_tag = js.optInt("category_tag", 1);
			// Only the exact string "true" counts; values such as "1" or "TRUE" do not set the
			// flag.
			if (!TextUtils.isEmpty(xinpinBaby.is_last_week) && "true".equals(xinpinBaby.is_last_week)) {
				hasLastWeek = true;
			}
			babies.add(xinpinBaby);
		}
	}
}
