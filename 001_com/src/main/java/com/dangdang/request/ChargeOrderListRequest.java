/*
 * Builds a paged query for the recharge order list and turns the reply into a CharageOrderInfo.
 * setParams changes the page and page size before request adds them, with the action key, to the
 * shared query map. hanler reads the total count, then passes each order object through
 * parseTopicItem into the one orderInfo created in the constructor, which getResult returns.
 * setParams, request, hanler and parseTopicItem each first ask PatchProxy whether a loaded patch
 * takes over, and skip their body if it does.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.CharageOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 充值中心订单查询请求
 * 
 * 
 */
@Deprecated
public class ChargeOrderListRequest extends ApiRequest {
	/**
	 * Hook consulted by each PatchProxy.proxy call in this class.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Paging values are kept as strings and sent unchanged, so without setParams the request asks
	 * for page 1 of 10 orders.
	 */
	private String pageSize = "10";
	private String page = "1";
	private CharageOrderInfo orderInfo;
	public ChargeOrderListRequest(Context ctx) {
		super(ctx);
		orderInfo = new CharageOrderInfo();
	}

	/**
	 * Returns the same object that hanler fills in place, so it holds parsed orders only after a
	 * reply has been handled.
	 */
	public final CharageOrderInfo getResult() {
		return orderInfo;
	}
	
	public final void setParams(String pageSize, String page) {
		if (PatchProxy.proxy(new Object[]{pageSize, page}, this, patchRedirect, false, 32865, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// An empty or null argument keeps the current value, so setParams(null, "3") changes only
		// the page.
		if(!TextUtils.isEmpty(page)) {
			this.page = page;
		}
		
		if(!TextUtils.isEmpty(pageSize)) {
			this.pageSize = pageSize;
		}
	}

	@Override
	public void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32866, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// page and page_size come from setParams or from the field defaults.
		querys.put("action", "recharge_order_list");
		querys.put("page", page);
		querys.put("page_size", pageSize);
		super.request(querys);
	}

	@Override
	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32867, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);

		// A missing orders_count gives 0.
		orderInfo.setOrderCount(json.optInt("orders_count", 0));

		JSONArray list = json.optJSONArray("order_list");

		// JSONObject.NULL.equals also matches a plain null, and optJSONArray yields null for a
		// missing or non-array value, so in either case the loop is skipped and no orders are
		// added.
		if (!JSONObject.NULL.equals(list)) {
			int len = list.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = list.optJSONObject(i);
				// optJSONObject yields null for entries that are not objects, and those are
				// dropped: three entries with a string in the middle add two orders.
				if (!JSONObject.NULL.equals(obj)) {
					orderInfo.getOrderList().add(parseTopicItem(obj));
				}
			}
		}

	}

	/**
	 * Maps one order object to a ChargeOrderDetail. Absent text fields become empty strings, and
	 * an absent status code becomes -1 rather than 0.
	 */
	private CharageOrderInfo.ChargeOrderDetail parseTopicItem(JSONObject json) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32868, new Class[]{JSONObject.class}, CharageOrderInfo.ChargeOrderDetail.class);
		if (result.isSupported) {
			return (CharageOrderInfo.ChargeOrderDetail) result.result;
		}
		CharageOrderInfo.ChargeOrderDetail order = new CharageOrderInfo.ChargeOrderDetail();

		// 充值订单ID
		order.setOrderId(json.optString("order_id", ""));
		
		// 用户ID
		order.setCusId(json.optString("cust_id", ""));
		
		// 创建日期
		order.setOrderDate(json.optString("order_creation_date", ""));
		
		// 充值手机号
		order.setOrderPhoneNum(json.optString("order_recharge_mobile", ""));
		
		// 订单状态代码
		order.setOrderStatusCode(json.optInt("order_status_code", -1));
		
		// 订单状态描述
		order.setOrderStatusName(json.optString("order_status_name", ""));
		
		// 面值
		order.setOrderChargePrice(json.optString("face_value", ""));
		
		// 订单总金额
		order.setOrderTotalPrice(json.optString("order_total", ""));
		
		// 充值成功时间
		order.setOrderChargeDate(json.optString("recharge_success_date", ""));
		
		// 购买的充值产品数量
		order.setOrderCount(json.optString("orders_count", ""));
		
		// Like the other amounts, payable_amount is kept as text, so no number parsing happens
		// here.
		order.setPayable_amount(json
				.optString("payable_amount", ""));

		return order;
	}
}
