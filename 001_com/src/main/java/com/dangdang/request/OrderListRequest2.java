/*
 * Fetches one page of the user's order list and flattens the reply into OrderType objects. request
 * turns the current OrderParams into query parameters. hanler reads the paging totals and walks
 * big orders, each holding small orders, each holding products, through parseOrder,
 * createOrderInfo, parseProducts and createWaitPayItem. hanler only appends to orderList, and only
 * setOrderParams empties it, so the results of several replies pile up until new params are set.
 * Every method first offers the call to the Robust PatchProxy, and when that call is supported it
 * skips its own body and returns the patch result.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.OrderParams;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderListRequest2 extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * The getter hands out this same list, so callers see later appends and clears.
	 */
	private List<OrderType> orderList = new ArrayList();
	private OrderParams orderParams;
	private int pageCount;
	private int total = 0;

	public OrderListRequest2(Context context) {
		super(context);
		this.mContext = context;
	}

	/**
	 * Lists the orders in one status (condition_status), first page, default params otherwise.
	 */
	public OrderListRequest2(Context context, int status) {
		// Delegates to the OrderParams constructor first, so orderParams exists before its status
		// is overwritten.
		this(context, new OrderParams());
		this.orderParams.status = status;
	}

	public OrderListRequest2(Context context, OrderParams orderParams) {
		this(context);
		this.orderParams = orderParams;
	}

	@Override
	public void hanler(JSONObject json) {
		if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32740, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			super.hanler(json);
			String cancelOrderDesc = json.optString("cancel_order_desc");
			JSONArray orders = json.optJSONArray("big_order_list");
			// When pageinfo is absent, total and pageCount keep the values from an earlier reply.
			// Missing keys inside pageinfo give 0.
			if (json.optJSONObject("pageinfo") != null) {
				this.total = json.optJSONObject("pageinfo").optInt("total", 0);
				this.pageCount = json.optJSONObject("pageinfo").optInt("pageCount", 0);
			}
			// A missing big_order_list is null, which JSONObject.NULL.equals also matches, so
			// nothing is added.
			if (!JSONObject.NULL.equals(orders) && orders.length() != 0) {
				for (int index = 0; index < orders.length(); index++) {
					OrderType order = new OrderType();
					// Each big order becomes one OrderType with an empty parent id. The top-level
					// cancel_order_desc is handed down to every small order in it.
					order.setParent_id("");
					parseOrder(cancelOrderDesc, orders.optJSONObject(index), order);
					this.orderList.add(order);
				}
			}
		}
	}

	@Override // com.dangdang.request.ApiRequest
	public void request(Map<String, String> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32739, new Class[]{Map.class}, Void.TYPE).isSupported) {
			params.put("action", "order_list");
			// Status 0 uses the caller's page size, and any other status asks for 30 per page. For
			// example, status 0 with pageSize "10" sends page_size=10, while status 2 sends
			// page_size=30.
			if (this.orderParams.status == 0) {
				params.put("page_size", this.orderParams.pageSize);
			} else {
				params.put("page_size", "30");
			}
			// date must be non-null here. An empty date leaves condition_time out.
			if (!this.orderParams.date.equals("")) {
				params.put("condition_time", this.orderParams.date);
			}
			params.put("page", this.orderParams.page + "");
			params.put("condition_status", this.orderParams.status + "");
			// The keyword is URL-encoded before it goes into the map and is left out when null or
			// empty.
			if (!TextUtils.isEmpty(this.orderParams.keyWord)) {
				params.put("keyword", URLEncoder.encode(this.orderParams.keyWord));
			}
			params.put("img_size", "b");
			super.request(params);
		}
	}

	public void setOrderParams(OrderParams orderParams) {
		if (!PatchProxy.proxy(new Object[]{orderParams}, this, patchRedirect, false, 32738, new Class[]{OrderParams.class}, Void.TYPE).isSupported) {
			this.orderParams = orderParams;
			// Emptying the list here keeps orders fetched under the old params from mixing with
			// those of the new query.
			this.orderList.clear();
		}
	}

	public int getTotal() {
		return this.total;
	}

	public int getPageCount() {
		return this.pageCount;
	}

	public List<OrderType> getOrderList() {
		return this.orderList;
	}

	private void parseOrder(String cancelOrderDesc, JSONObject bigOrder, OrderType order) {
		if (!PatchProxy.proxy(new Object[]{cancelOrderDesc, bigOrder, order}, this, patchRedirect, false, 32741, new Class[]{String.class, JSONObject.class, OrderType.class}, Void.TYPE).isSupported) {
			// A big order without small_order_list adds no OrderInfo to its OrderType.
			JSONArray smallOrders = bigOrder.optJSONArray("small_order_list");
			if (!JSONObject.NULL.equals(smallOrders)) {
				for (int index = 0; index < smallOrders.length(); index++) {
					JSONObject smallOrder = smallOrders.optJSONObject(index);
					OrderType.OrderInfo orderInfo = createOrderInfo(cancelOrderDesc, bigOrder, smallOrder);
					order.getOrderInfoList().add(orderInfo);
				}
			}
		}
	}

	/**
	 * Builds one OrderInfo from a small order plus the shop and grand-order fields of its big
	 * order. All small orders of one big order therefore share the shop name, shop id and
	 * shop_is_self_cod.
	 */
	private OrderType.OrderInfo createOrderInfo(String cancelOrderDesc, JSONObject bigOrder, JSONObject smallOrder) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cancelOrderDesc, bigOrder, smallOrder}, this, patchRedirect, false, 32742, new Class[]{String.class, JSONObject.class, JSONObject.class}, OrderType.OrderInfo.class);
		if (proxyResult.isSupported) {
			return (OrderType.OrderInfo) proxyResult.result;
		}
		OrderType.OrderInfo orderInfo = new OrderType.OrderInfo();
		orderInfo.setOrderdate(smallOrder.optString("create_date"));
		orderInfo.setStatus(smallOrder.optString("status_title"));
		orderInfo.setOrderStatus(smallOrder.optInt("status_code") + "");
		// price and payableprice both take order_price, while allprice takes the payableprice key.
		orderInfo.setPrice(smallOrder.optString("order_price"));
		orderInfo.payableprice = smallOrder.optString("order_price");
		orderInfo.allprice = smallOrder.optString("payableprice");
		orderInfo.setOrderid(smallOrder.optString("order_id"));
		orderInfo.setIs_order_forcibly_splitted(smallOrder.optString("is_order_forcibly_splitted"));
		orderInfo.earnest_money = smallOrder.optString("earnest_money");
		orderInfo.final_money = smallOrder.optString("final_money");
		orderInfo.payment_parse = smallOrder.optString("payment_parse");
		orderInfo.is_presale = smallOrder.optString("is_presale");
		orderInfo.setCancelOrderDesc(cancelOrderDesc);
		orderInfo.setOrdertype(smallOrder.optString("ordertype"));
		// The readed flag is taken from is_unread, and is false when the key is absent.
		orderInfo.setReaded(bigOrder.optBoolean("is_unread", false));
		orderInfo.setShopname(bigOrder.optString("shop_name"));
		orderInfo.setTime(smallOrder.optString("time"));
		orderInfo.setDesc(smallOrder.optString("desc"));
		orderInfo.setShopId(bigOrder.optString("shop_id"));
		orderInfo.grand_order_id = bigOrder.optString("grand_order_id");
		// cancel_status defaults to -1 when absent, while the other int fields here default to 0.
		orderInfo.cancel_status = smallOrder.optInt("cancel_status", -1);
		orderInfo.shop_is_self_cod = bigOrder.optString("shop_is_self_cod");
		// This replaces the status set above with the raw string. A status_code of 5 ends as "5"
		// either way, but a missing status_code ends as "" rather than "0".
		orderInfo.setOrderStatus(smallOrder.optString("status_code"));
		orderInfo.need_active_button = smallOrder.optInt("need_active_button");
		orderInfo.need_stamp = smallOrder.optInt("need_stamp");
		orderInfo.is_confirm = smallOrder.optInt("is_confirm");
		orderInfo.order_view_status = smallOrder.optString("view_status");
		orderInfo.receiver_date = smallOrder.optString("receiver_date");
		orderInfo.return_order_status = smallOrder.optInt("return_order_status");
		orderInfo.return_order_status_name = smallOrder.optString("return_order_status_name");
		orderInfo.show_refund_button = smallOrder.optString("show_refund_button");
		// showConfirmBtn falls back to "0" when absent.
		orderInfo.showConfirmBtn = smallOrder.optString("showConfirmBtn", "0");
		orderInfo.showRemindButton = smallOrder.optInt("show_remind_button", 0);
		orderInfo.remindIsEnabled = smallOrder.optInt("remind_is_enabled", 0);
		orderInfo.receiverMobilePhone = smallOrder.optString("receiver_phone_num");
		orderInfo.isZeroBook = smallOrder.optInt("price_0_ebook", 0);
		// Products are parsed last, because parseProducts can rewrite the ordertype set above.
		parseProducts(bigOrder, smallOrder, orderInfo);
		return orderInfo;
	}

	private void parseProducts(JSONObject bigOrder, JSONObject smallOrder, OrderType.OrderInfo orderInfo) {
		if (!PatchProxy.proxy(new Object[]{bigOrder, smallOrder, orderInfo}, this, patchRedirect, false, 32743, new Class[]{JSONObject.class, JSONObject.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
			// Without product_list the wait-pay list gets no items and ordertype stays unchanged.
			JSONArray products = smallOrder.optJSONArray("product_list");
			if (!JSONObject.NULL.equals(products)) {
				for (int product = 0; product < products.length(); product++) {
					JSONObject productInfo = products.optJSONObject(product);
					// Entries that are not objects come back null and are skipped.
					if (!JSONObject.NULL.equals(productInfo)) {
						OrderType.WaitPay item = createWaitPayItem(bigOrder, smallOrder, productInfo);
						// An item whose relation type is divisible by 3 and whose parent item id
						// is positive is kept out of the wait-pay list. For example, relation_type
						// "3" with parent_item_id "12" is dropped, while relation type 0 with
						// parent 0 stays because the parent must be above 0.
						if (!(item.getmRelationType() % 3 == 0 && item.getmParentItemId() > 0)) {
							orderInfo.getWaitPayList().add(item);
						}
						// This step runs for dropped items too. An e-book product sets the type to
						// "98", and any other product keeps the current type. Once one product is
						// an e-book the order therefore stays "98": the products paper, e-book,
						// paper give the original type, then "98", then "98".
						String type = "";
						if (productInfo.optInt("is_ebook") == 1) {
							type = "98";
						}
						if (TextUtils.isEmpty(type)) {
							type = orderInfo.getOrdertype();
						}
						orderInfo.setOrdertype(type);
					}
				}
			}
		}
	}

	/**
	 * Copies the product's own fields onto each item, together with the small order's status code,
	 * order id and creation date and the big order's shop id. comment_status defaults to -1.
	 */
	private OrderType.WaitPay createWaitPayItem(JSONObject bigOrder, JSONObject smallOrder, JSONObject productInfo) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bigOrder, smallOrder, productInfo}, this, patchRedirect, false, 32744, new Class[]{JSONObject.class, JSONObject.class, JSONObject.class}, OrderType.WaitPay.class);
		if (proxyResult.isSupported) {
			return (OrderType.WaitPay) proxyResult.result;
		}
		OrderType.WaitPay waitPayItem = new OrderType.WaitPay();
		waitPayItem.bargin_price = productInfo.optString("bargin_price");
		waitPayItem.product_img = productInfo.optString("product_image");
		waitPayItem.product_name = productInfo.optString("product_name");
		waitPayItem.product_id = productInfo.optString("product_id");
		waitPayItem.order_quantity = productInfo.optString("order_quantity");
		waitPayItem.medium = productInfo.optString("medium");
		waitPayItem.setmIsEbook(productInfo.optInt("is_ebook"));
		waitPayItem.main_product_id = productInfo.optString("main_product_id");
		waitPayItem.product_category = productInfo.optString("product_category");
		waitPayItem.product_medium = productInfo.optString("product_medium");
		waitPayItem.comment_status = productInfo.optInt("comment_status", -1);
		waitPayItem.category_type = productInfo.optInt("category_type");
		waitPayItem.product_type = productInfo.optString("product_type");
		waitPayItem.setmParentItemId(productInfo.optString("parent_item_id"));
		waitPayItem.setmRelationType(productInfo.optString("relation_type"));
		waitPayItem.setmItemId(productInfo.optString("item_id"));
		// Unlike on the OrderInfo, the status here stays in its int form, so a missing status_code
		// gives "0".
		waitPayItem.setOrderStatus(smallOrder.optInt("status_code") + "");
		waitPayItem.setShopId(bigOrder.optString("shop_id"));
		waitPayItem.setOrderid(smallOrder.optString("order_id"));
		waitPayItem.order_creation_date = smallOrder.optString("create_date");
		waitPayItem.earnest_money_amount = productInfo.optString("earnest_money_amount");
		waitPayItem.presale_type = productInfo.optString("presale_type");
		waitPayItem.pay_start_time = productInfo.optInt("pay_start_time");
		waitPayItem.payment_cycle = productInfo.optInt("payment_cycle");
		waitPayItem.pay_end_time = productInfo.optInt("pay_end_time");
		waitPayItem.presale_start_date = productInfo.optString("presale_start_date");
		waitPayItem.presale_end_date = productInfo.optString("presale_end_date");
		waitPayItem.payment_cycle = productInfo.optInt("payment_cycle");
		waitPayItem.return_exchange_goods_status = productInfo.optInt("return_exchange_goods_status");
		waitPayItem.return_exchange_goods_status_name = productInfo.optString("return_exchange_goods_status_name");
		return waitPayItem;
	}
}
