/*
 * Fetches the returnable items of an order and the quantity each one allows. The constructor takes
 * the order ID and a list position, and request sends the order ID with the rx_reverseQuantity
 * action. hanler turns each data entry into an RXReverseQuantity in quantities. It then copies the
 * item ID and returnable quantity of the entry at that position into itemId and
 * canReverseQuantity.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.RXReverseQuantity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取退货商品列表及可退货数量
 * 
 */
public final class ReverseQuantityRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
    private String orderId; // 订单号
    private List<RXReverseQuantity> quantities; // 返回退换货商品列表 
    private String itemId; // 当前选择的退货商品ID
    private int canReverseQuantity; // 当前ID的最大可退货数量
    /**
     * -1 means no entry is picked, which leaves itemId null and canReverseQuantity 0 after
     * handling.
     */
    private int selectedIndex = -1; //选择的列表索引
	public ReverseQuantityRequest(Context ctx, String orderId, int index) {
		super(ctx);
		quantities = new ArrayList<RXReverseQuantity>();
		this.orderId = orderId;
		this.selectedIndex = index; 
	}
	public final List<RXReverseQuantity> getQuantities() {
		return quantities;
	}
	public final String getItemId() {
		return itemId;
	}
	public final int getCanReverseQuantity() {
		return canReverseQuantity;
	}
	@Override
	public final void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32851, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "rx_reverseQuantity");
		querys.put("orderId", orderId);
		super.request(querys);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32852, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// A missing errorCode reads as 0 and is handled as success.
		if (json.optInt("errorCode") != 0) return;
		
		JSONArray dataArray = json.optJSONArray("data");
		// A missing or non-array data value ends the handling with the list unchanged.
		if (dataArray == null || JSONObject.NULL.equals(dataArray)) return;
		
		// Entries are appended to the list created in the constructor, so handling a second reply
		// on the same instance adds to the first.
		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject dataObj = dataArray.optJSONObject(i);			
			RXReverseQuantity quan = new RXReverseQuantity();
			quan.canReverseQuantity = dataObj.optInt("canReverseQuantity");
			quan.itemId = dataObj.optString("itemId");
			quan.productId = dataObj.optString("productId");
			quan.promotionId = dataObj.optString("promotionId");
			quantities.add(quan);
		}
		
		// The index is applied to the whole list after parsing. It must be below the list size,
		// since List.get throws otherwise. With index 1 and two entries, the second entry's itemId
		// and canReverseQuantity are copied.
		if(selectedIndex != -1 && quantities != null && quantities.size() > 0) {
			RXReverseQuantity selectedQuantity = quantities.get(selectedIndex);
			if(selectedQuantity != null) {
				canReverseQuantity = selectedQuantity.canReverseQuantity;
				itemId = selectedQuantity.itemId;
			}
		}
	}
	
}
