/*
 * Requests lottery_redirect_to_html5 with app_id "lottery". On the response, Gson maps the whole
 * root object onto CaiPiaoConfigInfo.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CaiPiaoConfigInfo;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public final class LotteryConfigRequest extends ApiRequest {

	/**
	 * Null until hanler has parsed a response.
	 */
	private CaiPiaoConfigInfo config;
	
	public LotteryConfigRequest(Context context) {
		super(context);
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "lottery_redirect_to_html5");
		params.put("app_id", "lottery");
		super.request(params);
	}
	
	@Override
	public void hanler(JSONObject root) {
		super.hanler(root);	
		
		Gson gson = new Gson();
        // Gson fills the fields whose names match JSON keys and ignores any other keys.
        config = gson.fromJson(root.toString(), CaiPiaoConfigInfo.class);
	}
	
	public CaiPiaoConfigInfo getConfig() {
		return config;
	}
}
