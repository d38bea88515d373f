/*
 * Reports a successful share for an activity serial number through share/wei-meng-success and
 * records the server's answer in success. The serial number is given to the constructor and sent
 * unchanged.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 微盟分享成功后的回调
 */
public final class WeiMengShareRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/** 活动串号 */
	private String activitySerialNumber;

	/** 是否分享成功 */
	public boolean success;
	/**
	 * 创建一个新的实例 WeiMengShareRequest.
	 * 
	 * @param context
	 */
	public WeiMengShareRequest(Context context, String activitySerialNumber)
	{
		super(context);
		this.activitySerialNumber = activitySerialNumber;
	}
	
	@Override
	public final void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map},this,changeQuickRedirect,false,17964,new Class[]{Map.class},Void.TYPE).isSupported)
			return;
		map.put("a", "wei-meng-success");
		map.put("c", "share");
		map.put("activitySerialNumber", activitySerialNumber);
		super.request(map);
	}
	
	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,17965,new Class[]{JSONObject.class},Void.TYPE).isSupported)
			return;
		// success is read only when checkResponseAndShowMsg returns true; otherwise it stays false
		// on a fresh instance. optBoolean also gives false when data is missing.
		if(checkResponseAndShowMsg()){
			success = json.optBoolean("data");
		}
		super.hanler(json);
	}
	
}
