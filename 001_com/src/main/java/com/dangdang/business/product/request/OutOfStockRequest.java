/*
 * Fetches out-of-stock recommendations for one product and turns each returned item into a
 * BaseProductInfo. Each item is tagged with this list's logger label and the server's request id.
 * request writes a first page of 20 items plus the product and request ids. hanler stores the
 * reply's request_id and page_trace, then appends the parsed items, and the getters read those
 * results afterwards.
 */
package com.dangdang.business.product.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缺货推荐
 * 
 */
public final class OutOfStockRequest extends ApiRequest2
{
	/**
	 * No method here changes page or pageSize, so every request asks for page 0 with 20 items.
	 */
	private int page = 0;
	private int pageSize = 20;
	private String loggerLabel = "缺货推荐";
	private List<BaseProductInfo> items = new ArrayList<BaseProductInfo>();
	private String requestId;
	private String productId;
	private String pageTrace;
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public OutOfStockRequest(Context context, String productId, String requestId)
	{
		super(context);
		this.productId = productId;
		this.requestId = requestId;
	}

	@Override
	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 2149, new Class[] { Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		params.put("action", "out_of_stock_recommend");
		params.put("product_id", productId);
		params.put("page", String.valueOf(page));
		params.put("page_size", String.valueOf(pageSize));
		// Sends whatever requestId currently holds: the constructor value at first, then the value
		// from the latest reply once hanler has run.
		params.put("request_id", requestId);
		params.put("img_size", "h");
		super.request(params);
	}

	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 2150, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		// Both values are stored before the items check, so they are updated even when the reply
		// has no items.
		requestId = json.optString("request_id","");
		pageTrace = json.optString("page_trace","");
		
		JSONArray array = json.optJSONArray("items");
		// JSONObject.NULL.equals(null) is true, so a missing or non-array items key returns here
		// before length() is called.
		if (JSONObject.NULL.equals(array) || array.length() == 0)
		{
			return;
		}
		
		JSONObject obj = null;
		BaseProductInfo info = null;
		int amount = array.length();
		// Items are appended and never cleared, so handling two replies with one instance puts
		// both pages in the list.
		for (int i = 0; i < amount; i++)
		{
			try
			{
				// getJSONObject throws JSONException for a non-object entry; the empty catch skips
				// only that entry and the loop goes on.
				obj = array.getJSONObject(i);
				info = new BaseProductInfo();
				info.itemTrace =obj.optString("item_trace");
				info.id = obj.optString("product_id");
				info.name = obj.optString("name");
				info.image_url = obj.optString("image_url");
				info.setPrice(obj.optString("price"));
				info.is_phone_price = obj.optBoolean("is_phone_price");
				// A fixed default shop id is used when the field is absent.
				info.shop_id = obj.optInt("shop_id", 999999);
				info.review_count = obj.optString("review_count","");
				info.label_promotion = obj.optString("promo_flag","");
				info.logger_for_product = loggerLabel;
				// Every item gets the request id just read from this reply.
				info.requestId = requestId;
				items.add(info);
			}
			catch (JSONException e)
			{
			}
		}
	}
	
	public String getRequestId()
	{
		return requestId;
	}
	
	public List<BaseProductInfo> getItems()
	{
		return items;
	}
	
	public String getPageTrace()
	{
		return pageTrace;
	}
}
