/*
 * Starts payments for the activity it was built with: Alipay on a background thread through
 * AlipayTask, and WeChat Pay by parsing prepay JSON into a PayReq sent through the WeChat SDK.
 * activity and appContext are package-private so AlipayTask can read them, and both are cleared by
 * AlipayTask after a payment and by release(). Alipay results and WeChat parse failures reach the
 * app as auction_pay broadcasts carrying an isSuccess string.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.PayCenterData;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class WxPayHelper {
	Activity activity;
	Context appContext;

	public WxPayHelper(Activity activity) {
		// Both fields start as the same Activity; appContext supplies the package name and the
		// WeChat API context.
		this.appContext = activity;
		this.activity = activity;
	}

	private PayCenterData.WXData wxData;
	
 /**
  * Set by parseWXData from order_info, trimmed, and copied into the PayReq's extData.
  */
 private String orderInfo;
	private String orderType = "0";
	private String sign;
	private String kmerger;
	private String other;
	private Handler handler = new Handler();
	public static ChangeQuickRedirect quickRedirect;

	public final void runAlipayAsync(String payInfo) {
		if (PatchProxy.proxy(new Object[] { payInfo }, this, quickRedirect, false, 33560, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		// A null payInfo does nothing, and no broadcast is sent.
		if(payInfo != null){
			generalPayRunnable(payInfo);
		}
	}

	private void generalPayRunnable(String payInfo) {
		if (PatchProxy.proxy(new Object[] { payInfo }, this, quickRedirect, false, 33561, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		AlipayTask task = new AlipayTask(this,payInfo);
		// The task runs the blocking Alipay call on BackgroundExecutor, so this method returns at
		// once.
		BackgroundExecutor.getInstance().submit(task);
	}

	/**
	 * 启动微信支付
	 */
	public final void payWithWeChat(String weixinData) {
		if (PatchProxy.proxy(new Object[] { weixinData }, this, quickRedirect, false, 33562, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		if (weixinData != null) {
			try {
				JSONObject weixinObject = NBSJSONObjectInstrumentation.init(weixinData);
				this.wxData = parseWXData(weixinObject);
			} catch (JSONException e) {
				// Malformed JSON is reported to auction_pay receivers with a fixed failure string,
				// and no WeChat request is made.
				Intent intent = new Intent("auction_pay");
				intent.putExtra("isSuccess",
						"resultStatus={6000};memo={失败};result={}");
				intent.setPackage(appContext.getPackageName());
				activity.sendBroadcast(intent);
				e.printStackTrace();
				return;
			}
			IWXAPI msgApi = WXAPIFactory.createWXAPI(appContext.getApplicationContext(), wxData.appId);
			// Without WeChat installed a toast asks the user to install it and the method returns
			// with no request and no broadcast.
			if (!msgApi.isWXAppInstalled()) {
				 ToastManager.getInstance(activity.getApplicationContext()).showText("请安装微信");
				 return;
			}
			// The app is registered with the same appId that the PayReq carries.
			msgApi.registerApp(wxData.appId);
			PayReq request = new PayReq();
			request.appId = wxData.appId;
			request.partnerId = wxData.partnerId;
			request.prepayId = wxData.prepayId;
			request.nonceStr = wxData.nonceStr;
			request.timeStamp = wxData.timeStamp;
			request.packageValue = wxData.packageValue;
			request.sign = wxData.sign;
			PayExtData mPayExtData = new PayExtData();
			mPayExtData.setOrderInfo(orderInfo);
			mPayExtData.setOrderType(orderType);
			mPayExtData.setKmerger(kmerger);
			mPayExtData.setSign(sign);
			mPayExtData.setCustId("");
			mPayExtData.setOther(other);
			// The order fields, with auction set to true and an empty custId, are serialized to
			// JSON in extData, which the WeChat SDK returns with the pay response.
			mPayExtData.setAuction(true);
			Gson gson = new Gson();
			String json = NBSGsonInstrumentation.toJson(gson, mPayExtData);
			request.extData = json;
			msgApi.sendReq(request);
		}
	}

	/**
	 * 解析预订单数据
	 */
	private PayCenterData.WXData parseWXData(JSONObject obj) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { obj }, this, quickRedirect, false, 33564, new Class[] { JSONObject.class }, PayCenterData.WXData.class);
		if (result.isSupported) {
			return (PayCenterData.WXData) result.result;
		}
		PayCenterData.WXData wxData = new PayCenterData.WXData();
		// Missing keys become empty strings rather than failing, so a JSON object without appid
		// still yields a request with an empty appId.
		wxData.appId = obj.optString("appid", "");
		wxData.partnerId = obj.optString("partnerid", "");
		wxData.prepayId = obj.optString("prepayid", "");
		wxData.nonceStr = obj.optString("noncestr", "");
		wxData.timeStamp = obj.optString("timestamp", "");
		wxData.packageValue = obj.optString("package", "");
		wxData.sign = obj.optString("sign", "");
		orderInfo = obj.optString("order_info", "").trim();
		return wxData;
	}

	/**
	 * Call this only after any pending payment finishes, because both payment paths read these
	 * fields.
	 */
	public final void release() {
		activity = null;
		appContext = null;
	}
}
