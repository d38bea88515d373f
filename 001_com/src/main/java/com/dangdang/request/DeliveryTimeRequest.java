/*
 * Asks the server for a product's delivery time and stock state, then keeps the parsed answer in
 * public fields and a getter. Callers set product, presale flag, shop, template and POD flag
 * through setParams, and may set a page action, before request runs. request fills the parameter
 * map, adds location parameters and hands the map to the base class. hanler later copies stock
 * status, fee, free-shipping flag, ship wording and notice from the response.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配送时间
 *
 */
public final class DeliveryTimeRequest extends ApiRequest {
	/**
	 * Hot-fix hook: when a patch loaded here takes over a method, PatchProxy.proxy reports it as
	 * supported and the method's own body is skipped, as in request and hanler.
	 */
	public static ChangeQuickRedirect redirectPatch;
	/**
	 * Empty defaults mean request still sends these keys, with "", when setParams was never
	 * called.
	 */
	private String pid = "";
	private String isPresale = "";
	private String shopId = "";
	/**
	 * 0:已下架 || 1:预定中 || 2:有货在售
	 */
	public int stockStatus = 2;
	public String shippingFee;
	public String shipWord;
	public String proclamationPosition;
	public String proclamationTitle;
	private String templateId = "";
	private String pageAction;

	/**
	 * Set only by hanler and read through isSendFree; false until a response has been handled.
	 */
	private boolean sendFree;

	/**
	 *是否是pod单品
	 */
	private boolean isPod;

	public final void setPageAction(String pageAction) {
		this.pageAction = pageAction;
	}

	public final void setParams(String pid, String isPresale, String shopId, String templateId, boolean isPod) {
		this.pid = pid;
		this.isPresale = isPresale;
		this.shopId = shopId;
		this.templateId = templateId;
		this.isPod = isPod;
	}

	public DeliveryTimeRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32439, new Class[]{Map.class}, Void.TYPE).isSupported)
			return;
		params.put("action", "get_send_time");
		params.put("pid", pid);
		params.put("is_presale", isPresale);
		params.put("shop_id", shopId);
		params.put("template_id", templateId);
		// The POD flag is sent as "1" or "0".
		params.put("is_pod", isPod ? "1" : "0");
		// page_action is sent only when a non-empty action was set; otherwise the key is left out.
		if(!CommonUtils.isEmptyString(pageAction))
		{
			params.put("page_action", pageAction);
		}
		// Location parameters go into the same map before the base class sends it, so they travel
		// with this call.
		LocationPrefs.addLocationParams(mContext, params);
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32440, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
			return;
		// Base handling runs first; the fields below are then filled from the same response
		// object.
		super.hanler(response);
		String stockInfo = response.optString("stock_info", "");
		// Example: stock_info "无货" sets 0 and "预订" sets 1; text matching none of the four keeps
		// the current value, which starts at 2, so a missing key reads as in stock.
		if ("已下架".equals(stockInfo) || "无货".equals(stockInfo)) {
			stockStatus = 0;
		} else if ("预订".equals(stockInfo)) {
			stockStatus = 1;
		} else if ("有货".equals(stockInfo)) {
			stockStatus = 2;
		}

		shippingFee = response.optString("shipping_fee");
		sendFree = TextUtils.equals(response.optString("isSendFree"), "1");
		JSONArray delivery = response.optJSONArray("arriver_info");
		if (delivery != null) {
			// Only the first arrival entry is read; shipWord keeps its previous value when the
			// array or its first element is missing.
			JSONObject obj = delivery.optJSONObject(0);
			if (obj != null) {
				shipWord = obj.optString("shipword", "");
			}
		}
		// Both notice fields are left unchanged when proclamation is absent.
		JSONObject proclamationJO = response.optJSONObject("proclamation");
		if(proclamationJO != null)
		{
			proclamationPosition = proclamationJO.optString("position");
			proclamationTitle = proclamationJO.optString("title");
		}
	}

	public final boolean isSendFree() {
		return sendFree;
	}
}
