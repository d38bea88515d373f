/*
 * Sends one account operation per request, and each operation is a CoinOperation strategy. Before
 * sending, the strategy supplies the action name and any extra parameters. When the reply reports
 * success, it receives the JSON. Callers create an operation from a CoinOperateRequest instance
 * (each is an inner class), fill it with its setters, pass it to setOperation, send, and then read
 * results from the operation's getters. The request keeps no response data itself; each operation
 * holds its own inputs and outputs. Every method first asks PatchProxy whether a hot patch
 * replaces it and returns at once when the result is supported.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.CoinOrderEntity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.CoinAddress;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 易元宝请求
 */
@NBSInstrumented
public final class CoinOperateRequest extends ApiRequest {

	/**
	 * Passed to every PatchProxy.proxy call in this class; the proxy result decides whether the
	 * normal body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Decides action, parameters and result parsing; it must be set before request or hanler run,
	 * since both dereference it.
	 */
	private CoinOperation operation;

	public CoinOperateRequest(Context context) {
		super(context);
		setShowToast(false);
	}

	public void setOperation(CoinOperation operation) {
		this.operation = operation;
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32111, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		// The action goes in first, then the operation may add or overwrite entries; the map that
		// addParams returns is what gets sent.
		params.put("action", operation.getAction());
		super.request(operation.addParams(params));
	}

	@Override
	public void hanler(JSONObject jsonObj) {
		if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32112, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// Logs the action together with the raw reply before the status is checked.
		DebugLog.debug("coinOperate", operation.getAction() + " " + (!(jsonObj instanceof JSONObject) ? jsonObj.toString() : NBSJSONObjectInstrumentation.toString(jsonObj)));
		// optInt yields 0 when errorCode is missing or not numeric, so such a reply is parsed as a
		// success; any nonzero code, e.g. 1, leaves the operation's results unchanged.
		if (jsonObj.optInt("errorCode") == 0) {
			operation.parseResult(jsonObj);
		}
	}

	/**
	 * getAction names the server action, addParams fills and returns the parameter map, and
	 * parseResult reads a successful reply.
	 */
	public interface CoinOperation {

		Map<String, String> addParams(Map<String, String> params);

		void parseResult(JSONObject jsonObj);

		String getAction();
	}

	/**
	 * Sends only the action; it adds no parameters and ignores the reply.
	 */
	public final class LoginOperation implements CoinOperation {

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			return params;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
			return;
		}

		@Override
		public String getAction() {
			return "yiyuan_login";
		}

	}

	public final class GetCustIdCryptOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;
		private String custIdCrypt;

		public String getCustIdCrypt() {
			return custIdCrypt;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
			if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32114, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
				return;
			// optString gives an empty string when data is missing, so after a successful reply
			// custIdCrypt is not null.
			custIdCrypt = jsonObj.optString("data");
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			return params;
		}

		@Override
		public String getAction() {
			return "yiyuan_get_custid_crypt";
		}
	}

	/**
	 * 获取用户信息中的手机号码
	 */
	public final class GetUserInfoOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;

		private String custMobile;

		public String getCustMobile() {
			return custMobile;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
			if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32115, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
				return;
			// When data is absent or not an object, custMobile keeps its previous value, which is
			// null at first.
			if (jsonObj.optJSONObject("data") != null) {
				custMobile = jsonObj.optJSONObject("data").optString("cust_mobile");
			}
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			return params;
		}

		@Override
		public String getAction() {
			return "yiyuan_get_user_info";
		}
	}

	/**
	 * 设置用户的手机号码
	 */
	public final class SetUserInfoOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;

		private String custMobile;

		public void setCustMobile(String custMobile) {
			this.custMobile = custMobile;
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			PatchProxyResult proxyResult = PatchProxy
					.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32121, new Class[] { Map.class }, Map.class);
			if (proxyResult.isSupported) {
				return (Map) proxyResult.result;
			}
			// custMobile is sent exactly as last given to setCustMobile, so it must be set before
			// the request.
			params.put("cust_mobile", custMobile);
			return params;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
		}

		@Override
		public String getAction() {
			return "yiyuan_set_user_info";
		}
	}

	/**
	 * 获取退款总金额
	 */
	public final class GetOrderRefoundOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;

		private String activityId;

		/**
		 * Results start as empty strings; a later reply without a data object keeps the values
		 * from the earlier one.
		 */
		private String totalRefundAmount = "";
		private String refundTo = "";
		private String reason = "";

		public void setActivityId(String activityId) {
			this.activityId = activityId;
		}

		public String getTotalRefundAmount() {
			return totalRefundAmount;
		}

		public String getRefundTo() {
			return refundTo;
		}

		public String getReason() {
			return reason;
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			PatchProxyResult proxyResult = PatchProxy
					.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32118, new Class[] { Map.class }, Map.class);
			if (proxyResult.isSupported) {
				return (Map) proxyResult.result;
			}
			// activity_id comes from setActivityId and must be set before sending.
			params.put("activity_id", activityId);
			return params;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
			if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32119, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
				return;
			if (jsonObj.optJSONObject("data") != null) {
				totalRefundAmount = jsonObj.optJSONObject("data").optString("total_refounf_amount");
				refundTo = jsonObj.optJSONObject("data").optString("refoundto");
				reason = jsonObj.optJSONObject("data").optString("reason");
			}
		}

		@Override
		public String getAction() {
			return "yiyuan_get_order_refound";
		}
	}

	/**
	 * 设置用户地址
	 */
	public final class SetOneAddressOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;

		private String activityId;
		private String custAddressId;

		/**
		 * Both ids are stored together and sent as activity_id and cust_address_id.
		 */
		public void setActivityAndAddress(String activityId, String custAddressId) {
			this.activityId = activityId;
			this.custAddressId = custAddressId;
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			PatchProxyResult proxyResult = PatchProxy
					.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32120, new Class[] { Map.class }, Map.class);
			if (proxyResult.isSupported) {
				return (Map) proxyResult.result;
			}
			params.put("activity_id", activityId);
			params.put("cust_address_id", custAddressId);
			return params;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
		}

		@Override
		public String getAction() {
			return "yiyuan_set_one_address";
		}
	}

	/**
	 * 获取订单列表
	 */
	@NBSInstrumented
	public final class GetOrderOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * Stays null until a reply containing data.orders is parsed.
		 */
		private List<CoinOrderEntity> orders;

		/**
		 * Paging inputs sent with each request; they are page 0 and status 0 until
		 * setPageAndStatus is called.
		 */
		private int currentPage = 0;
		private int status = 0;

		public void setPageAndStatus(int currentPage, int status) {
			this.currentPage = currentPage;
			this.status = status;
		}

		public List<CoinOrderEntity> getOrders() {
			return orders;
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			PatchProxyResult proxyResult = PatchProxy
					.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32116, new Class[] { Map.class }, Map.class);
			if (proxyResult.isSupported) {
				return (Map) proxyResult.result;
			}
			params.put("current_page", String.valueOf(currentPage));
			// Page size is fixed at ten orders per page.
			params.put("page_size", "10");
			params.put("status", String.valueOf(status));
			return params;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
			if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32117, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
				return;
			JSONObject object = jsonObj.optJSONObject("data");
			// JSONObject.NULL.equals is true for a null reference as well as for JSON null, so
			// this one test skips a missing data object; the same holds for the orders check.
			if (!JSONObject.NULL.equals(object)) {
				JSONArray jsonArray = object.optJSONArray("orders");
				if (!JSONObject.NULL.equals(jsonArray)) {
					Gson gson = new Gson();
					String json = !(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString(jsonArray);
					// The token keeps List<CoinOrderEntity> available at runtime so Gson builds
					// typed entities instead of generic maps.
					Type listType = new OrderListTypeToken(this).getType();
					// orders is replaced, not appended, so each page's reply overwrites the list
					// from the previous page.
					orders = (List<CoinOrderEntity>) (!(gson instanceof Gson) ? gson.fromJson(json, listType) : NBSGsonInstrumentation.fromJson(gson, json, listType));
				}
			}
		}

		@Override
		public String getAction() {
			return "yiyuan_get_order";
		}
	}

	@NBSInstrumented
	public final class GetOneAddressOperation implements CoinOperation {

		public static ChangeQuickRedirect changeQuickRedirect;

		private String activityId;

		private CoinAddress address;

		public CoinAddress getAddress() {
			return address;
		}

		public void setActivityId(String activityId) {
			this.activityId = activityId;
		}

		@Override
		public Map<String, String> addParams(Map<String, String> params) {
			PatchProxyResult proxyResult = PatchProxy
					.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32122, new Class[] { Map.class }, Map.class);
			if (proxyResult.isSupported) {
				return (Map) proxyResult.result;
			}
			params.put("activity_id", activityId);
			return params;
		}

		@Override
		public void parseResult(JSONObject jsonObj) {
			if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32123, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
				return;
			Gson gson = new Gson();
			// opt returns null when data is missing, and String.valueOf then turns it into the
			// text null before Gson parses it.
			String json = String.valueOf(jsonObj.opt("data"));
			// address is overwritten on every successful reply with whatever Gson produced.
			address = NBSGsonInstrumentation.fromJson(gson, json, CoinAddress.class);
		}

		@Override
		public String getAction() {
			return "yiyuan_get_one_address";
		}
	}
}
