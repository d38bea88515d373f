/*
 * Loads one return application and builds an RXApplyInfo from the reply. The constructor fixes the
 * application ID, and request sends it with the rx_reverseinfo action. On errorCode 0, hanler
 * copies the header fields, the item list and a filtered route list into a new RXApplyInfo, which
 * getApplyInfo returns. Route filtering relies on two flags kept on the instance and set while the
 * routes are walked.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RXApplyInfo;
import com.dangdang.model.RXApplyInfoItem;
import com.dangdang.model.RXApplyInfoRoute;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取指定退货申请单的相关信息请求
 */
public final class ReverseApplyInfoRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
    private String reverseApplyId;// 退货申请单ID
    /**
     * Stays null until a reply with errorCode 0 has been handled.
     */
    private RXApplyInfo applyInfo;// 退货详情信息
 // 退换货节点情况 排出多余节点
    private boolean hasAuditRoute = false; // 有无商家或客服审核节点
    /**
     * Both flags are fields rather than locals, so their values carry over if hanler runs again on
     * the same instance.
     */
    private boolean sawNode2200 = false;   // 是否出现过2200节点
	public ReverseApplyInfoRequest(Context ctx, String applyId) {
		super(ctx);
		this.reverseApplyId = applyId; 
	}

	public final RXApplyInfo getApplyInfo() {
		return applyInfo;
	}
	
	@Override
	public final void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32849, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "rx_reverseinfo");
		querys.put("reverse_apply_id", reverseApplyId);
		super.request(querys);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32850, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// optInt gives 0 for a missing errorCode, so a reply without one is parsed as success.
		if (json.optInt("errorCode") != 0) return;
		applyInfo = new RXApplyInfo();
		// A reply with errorCode 0 must carry a data object, because the reads below dereference
		// it directly.
		JSONObject data = json.optJSONObject("data");
		applyInfo.reverseApplyID = data.optString("reverse_apply_id");
		applyInfo.reverseGoodsNumber = data.optInt("reverse_goods_number");
		applyInfo.writeMailOrder = data.optString("write_mail_order");
		applyInfo.postCode = data.optString("parcel_post_code");
		applyInfo.receiverMobileTel = data.optString("receiver_mobile_tel");
		applyInfo.receiverTel = data.optString("receiver_tel");
		applyInfo.recevierAddressDetail = data.optString("recevier_address_Detail");
		applyInfo.reverseaApplyCreationString = data.optString("reverseaApplyCreationString");
		applyInfo.reverseShippingMethodTypeStr = data.optString("reverseShippingMethodTypeStr");
		applyInfo.returnMoney = data.optString("returnMoney");
		applyInfo.receiverName = data.optString("receiver_name");
		applyInfo.shop_id = data.optString("shop_id");
		applyInfo.order_id = data.optString("order_id");
		applyInfo.splitted_desc = data.optString("splitted_desc");
		applyInfo.show_refund_button = data.optString("show_refund_button");
		applyInfo.show_cancle_refund_button = data.optString("show_cancle_refund_button");
		applyInfo.status = data.optInt("status");
		applyInfo.show_btn = data.optInt("btn_view");
		applyInfo.reverse_apply_type = data.optInt("reverse_apply_type");
		
		// 商品列表
		JSONArray itemArray = data.optJSONArray("reverseApplyItemCollection");
		// Each entry of reverseApplyItemCollection becomes one RXApplyInfoItem in array order,
		// with missing text fields as empty strings.
		if (itemArray != null) {
			for (int i = 0; i < itemArray.length(); i++) {
				JSONObject iObj = itemArray.optJSONObject(i);
				RXApplyInfoItem item = new RXApplyInfoItem();
				item.reversedQuantity = iObj.optString("reversed_quantity");
				item.productID = iObj.optString("product_id");
				item.order = iObj.optString("order");
				item.allotQuantity = iObj.optString("allot_quantity");
				item.reverseApplyItemProductImgUrl = iObj.optString("reverseApplyItemProductImgUrl");
				item.productName = iObj.optString("product_name");
				applyInfo.items.add(item);
			}
		}
		
		// 退货流程状态列表
		JSONArray routeArray = data.optJSONArray("routeCollection");
		if (routeArray != null) {
			// Routes are walked from last to first and appended in that order, so applyInfo.routes
			// ends up reversed relative to the reply.
			for (int i = routeArray.length(); i > 0; i--) {
				JSONObject rObj = routeArray.optJSONObject(i - 1);
				// Routes with isExits 1 are kept. Others are dropped, except for the node 3600
				// case below.
				if (rObj.optInt("isExits") == 1) {
					
					// 标记商家或客服审核节点
					if (rObj.optString("directions").equals("商家审核") || rObj.optString("directions").equals("客服审核")) {
						hasAuditRoute = true;
					}
					
					RXApplyInfoRoute route = new RXApplyInfoRoute();
					route.directions = rObj.optString("directions");
					route.strCreationDate = rObj.optString("strCreationDate");
					route.routeID = rObj.optInt("route_id");
					route.nodeID = rObj.optInt("node_id");
					route.isExits = true;
					applyInfo.routes.add(route);
					
					// Once node 2200 has been walked, a node 3600 walked after it can pass the
					// filter below.
					if (route.nodeID == 2200) {
						sawNode2200 = true;
					}
					
				} else {
					// A non-existing node 3600 is kept, and marked as existing, only if node 2200
					// was already walked, which means 3600 lies before it in the array. For a
					// reply ordered [3600 not existing, 2200 existing], 2200 is added first and
					// sets the flag, then 3600 is added, giving routes [2200, 3600]. For the order
					// [2200 existing, 3600 not existing], 3600 is walked first while the flag is
					// still false, so it is dropped.
					if (sawNode2200 && rObj.optInt("node_id") == 3600) {
						RXApplyInfoRoute route = new RXApplyInfoRoute();
						route.directions = rObj.optString("directions");
						route.strCreationDate = rObj.optString("strCreationDate");
						route.routeID = rObj.optInt("route_id");
						route.nodeID = rObj.optInt("node_id");
						route.isExits = true;
						applyInfo.routes.add(route);
					}
				}
			}
		}
	}
	
	
}
