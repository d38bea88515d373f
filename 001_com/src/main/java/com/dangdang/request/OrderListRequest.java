/*
 * Fetches one page of the user's orders and rebuilds them as a three-level tree. Each entry of
 * "order_list" becomes an OrderType, each of its "order_info" entries becomes an OrderInfo, and
 * each of those entries' "order_items" becomes a WaitPay. request sends the page and time filter
 * given to the constructor. hanler walks the reply and appends finished OrderType objects to
 * orderList, which the caller reads with getOrderList. Some values from an outer level are copied
 * down into each child, so every child can be used on its own.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.OrderType;
import com.dangdang.model.OrderType.WaitPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public final class OrderListRequest extends ApiRequest {
    private int page;
    private int timeType;

    /**
     * Created once with the instance and only appended to.
     */
    private List<OrderType> orderList = new ArrayList<OrderType>();

    public OrderListRequest(Context c, int page, int timeType) {
        super(c);
        this.page = page;
        this.timeType = timeType;
    }

    public final List<OrderType> getOrderList() {
        return orderList;
    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    public final int getTotalNum(String type) {
        return super.getTotalNum(type);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "list_order");
        // Ten orders per page; time_type carries the constructor's filter as a decimal string.
        params.put("pagesize", "10");
        params.put("page", "" + page);
        params.put("time_type", "" + timeType);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);
        // Read once at the top level and copied into every OrderInfo below. It is "" when absent.
        String cancelOrderDesc = obj.optString("cancel_order_desc");
        JSONArray array = obj.optJSONArray("order_list");
        // NULL.equals also matches null, so a missing list is treated as empty and nothing is
        // added.
        if (JSONObject.NULL.equals(array) || array.length() == 0) {
        } else {
            int orderCount = array.length();

            // Orders are processed in array order, so orderList keeps the order the server sent.
            for (int i = 0; i < orderCount; i++) {
                OrderType bean = new OrderType();

                JSONObject order = array.optJSONObject(i);
                // Taken from the order rather than from its info entries, and copied into each
                // OrderInfo.
                String grandOrderId = order.optString("grand_order_id");
                bean.setParent_id(order.optString("parent_id"));
                bean.setTotal_payable(order.optString("total_payable"));

                JSONArray arrayOrderInfo = order.optJSONArray("order_info");
                // An order whose order_info is missing or empty is still added, with an empty info
                // list.
                if (!JSONObject.NULL.equals(arrayOrderInfo)) {
                    int infoCount = arrayOrderInfo.length();
                    if (infoCount > 0) {
                        for (int j = 0; j < infoCount; j++) {
                            JSONObject arrayInfoObject = arrayOrderInfo
                                    .optJSONObject(j);

                            OrderType.OrderInfo orderInfo = new OrderType.OrderInfo();

                            orderInfo.grand_order_id = grandOrderId;
                            // Some fields here go through setters and others are assigned
                            // directly. Apart from the three message values below, all are read
                            // from the info entry itself, with "" or 0 for absent keys.
                            orderInfo.setOrderdate(arrayInfoObject.optString("orderdate"));
                            orderInfo.order_creation_date = arrayInfoObject.optString("order_creation_date");
                            orderInfo.setSend_date(arrayInfoObject.optString("send_date"));
                            orderInfo.setStatus(arrayInfoObject.optString("status"));
                            orderInfo.setPrice(arrayInfoObject.optString("price"));
                            orderInfo.payableprice = arrayInfoObject.optString("payableprice");
                            orderInfo.earnest_money = arrayInfoObject.optString("earnest_money");
                            orderInfo.final_money = arrayInfoObject.optString("final_money");
                            orderInfo.is_presale = arrayInfoObject.optString("is_presale");
                            orderInfo.payment_parse = arrayInfoObject.optString("payment_parse");
                            orderInfo.setPayname(arrayInfoObject.optString("payname"));
                            orderInfo.setOrderid(arrayInfoObject.optString("order_id"));
                            orderInfo.setIs_order_forcibly_splitted(arrayInfoObject.optString("IsOrderForciblySplitted"));
                            orderInfo.setCancelOrderDesc(cancelOrderDesc);
                            // These three values come from the outer order object, not from
                            // arrayInfoObject, so all info entries of one order share them.
                            // is_unread defaults to false and the two ids default to "".
                            orderInfo.setReaded(order.optBoolean("is_unread", false));
                            orderInfo.setMsgId(order.optString("msg_id", ""));
                            orderInfo.setMsgType(order.optString("message_type_id", ""));
                            orderInfo.setShopname(arrayInfoObject.optString("shopname"));
                            orderInfo.setTime(arrayInfoObject.optString("time"));
                            orderInfo.setDesc(arrayInfoObject.optString("desc"));
                            orderInfo.setOrderStatus(arrayInfoObject.optString("order_status"));
                            orderInfo.setShopId(arrayInfoObject.optString("shop_id"));
                            orderInfo.setPayid(arrayInfoObject.optString("payid"));
                            orderInfo.setOrdertype(arrayInfoObject.optString("ordertype"));
                            orderInfo.need_active_button = arrayInfoObject.optInt("need_active_button");
                            orderInfo.need_stamp = arrayInfoObject.optInt("need_stamp");
                            // cancel_status falls back to -1 when absent, while the other optInt
                            // fields fall back to 0, so an absent value can be told apart from 0.
                            orderInfo.cancel_status = arrayInfoObject.optInt("cancel_status",-1);
                            orderInfo.shop_is_self_cod= arrayInfoObject.optString("shop_is_self_cod");
                            orderInfo.return_order_status = arrayInfoObject.optInt("return_order_status");
                            orderInfo.return_order_status_name = arrayInfoObject.optString("return_order_status_name");

                            // Added before its items are parsed; the items are then appended to
                            // this same object's waitPay list.
                            bean.getOrderInfoList().add(orderInfo);

                            JSONArray orderItemArray = arrayInfoObject.optJSONArray("order_items");
                            if (!JSONObject.NULL.equals(orderItemArray)) {
                                int orderItemCount = orderItemArray.length();

                                if (orderItemCount > 0) {
                                    for (int k = 0; k < orderItemCount; k++) {
                                        JSONObject orderItemObj = orderItemArray.optJSONObject(k);
                                        // optJSONObject returns null for entries that are not
                                        // objects, and NULL.equals matches null, so such entries
                                        // are skipped.
                                        if (!JSONObject.NULL.equals(orderItemObj)) {
                                            WaitPay item = new WaitPay();
                                            item.bargin_price = orderItemObj.optString("bargin_price");
                                            item.product_img = orderItemObj.optString("product_img");
                                            item.product_name = orderItemObj.optString("product_name");
                                            item.product_id = orderItemObj.optString("product_id");
                                            item.order_quantity = orderItemObj.optString("order_quantity");
                                            item.medium = orderItemObj.optString("medium");
                                            item.main_product_id = orderItemObj.optString("main_product_id");
                                            item.product_category = orderItemObj.optString("product_category");
                                            item.product_medium = orderItemObj.optString("product_medium");
                                            // comment_status likewise defaults to -1 when the key
                                            // is absent.
                                            item.comment_status = orderItemObj.optInt("comment_status",-1);
                                            item.category_type = orderItemObj.optInt("category_type");
                                            item.product_type = orderItemObj.optString("product_type");

                                            // Status, shop id, order id and creation date come
                                            // from the enclosing info entry, so each item carries
                                            // its order's values.
                                            item.setOrderStatus(arrayInfoObject.optString("order_status"));
                                            item.setShopId(arrayInfoObject.optString("shop_id"));
                                            item.setOrderid(arrayInfoObject.optString("order_id"));
                                            item.order_creation_date = arrayInfoObject.optString("order_creation_date");
                                            // The earnest amount comes from the item itself, not
                                            // from the info entry's earnest_money.
                                            item.earnest_money_amount = orderItemObj.optString("earnest_money_amount");

                                            item.presale_type = orderItemObj.optString("presale_type");
                                            // Pay times are read as ints; a missing or non-numeric
                                            // value gives 0.
                                            item.pay_start_time = orderItemObj.optInt("pay_start_time");
                                            item.pay_end_time = orderItemObj.optInt("pay_end_time");
                                            item.presale_start_date = orderItemObj.optString("presale_start_date");
                                            item.presale_end_date = orderItemObj.optString("presale_end_date");
                                            item.payment_cycle = orderItemObj.optInt("payment_cycle");
                                            item.return_exchange_goods_status = orderItemObj.optInt("return_exchange_goods_status");
                                            item.return_exchange_goods_status_name = orderItemObj.optString("return_exchange_goods_status_name");
                                            orderInfo.getWaitPayList().add(item);
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
                // Example: an order with two info entries holding three items and one item yields
                // one OrderType with two OrderInfo objects and four WaitPay items in total.
                orderList.add(bean);
            }
        }
    }

}
