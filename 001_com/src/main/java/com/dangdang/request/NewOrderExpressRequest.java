/*
 * Builds the order-express API call for one order and turns its JSON reply into a single
 * NewGetOrderExpressInfo held by the request. request adds the action, controller and order id
 * keys to the parameter map before handing it to the superclass. hanler then reads the result
 * object and, through the private parse helpers, fills the order fields, the notice text, the
 * server time, one OrderPackage per express entry with its trace and item lists, the lottery
 * banner links and the receiver details. Each request and parsing method first offers the call to
 * PatchProxy and returns early when a patch handles it. Callers read the parsed data through
 * getOrderExpressInfo and the public exclusiveRecommendSwitch field after hanler has run.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.NewGetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewOrderExpressRequest extends ApiRequest {

    /**
     * Patch hook consulted by every PatchProxy.proxy call below; while it holds no patch, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;

    /**
     * Created once per request and filled in place by hanler and its helpers; getOrderExpressInfo
     * hands out this same object, and list fields such as orderPackages are appended to, so a
     * second hanler call on one instance adds to what the first left.
     */
    private NewGetOrderExpressInfo orderExpressInfo = new NewGetOrderExpressInfo();
    /**
     * Set from exclusive_recommend_switch in the result; it stays false when the key is missing or
     * when no result object arrived.
     */
    public boolean exclusiveRecommendSwitch;

    public NewOrderExpressRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final String getMockUrl() {
        return "/order/order_express";
    }

    public final NewGetOrderExpressInfo getOrderExpressInfo() {
        return orderExpressInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a patch handles this call the method returns here, leaving params untouched.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32707, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keys are written before super.request, so the superclass call already sees them; an
        // existing order_id entry is replaced by this request's id.
        params.put("a", "order-express");
        params.put("c", "order");
        params.put("order_id", orderId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32708, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handles the response first; the parsing below only fills orderExpressInfo
        // when a result object exists.
        super.hanler(response);
        JSONObject result = response.optJSONObject("result");
        if (result != null) {
            JSONObject order_info = result.optJSONObject("order_info");
            // JSONObject.NULL.equals is true for a null argument, and optJSONObject gives null
            // when order_info is missing or not an object, so in that case nothing else in result
            // is parsed, not even the notice text or the packages.
            if (JSONObject.NULL.equals(order_info)) {
                return;
            }
            parseOrderInfo(order_info);
            orderExpressInfo.noticeText = result.optString("notice_text", "");
            // The server value is in seconds and multiplying by 1000 gives milliseconds, e.g. 12
            // becomes 12000; a missing value stays 0.
            orderExpressInfo.serverTime = result.optLong("server_time", 0) * 1000L;
            parseExpressList(result);
            // optJSONObject yields null for a missing lottery_info, which parseActivite skips.
            parseActivite(result.optJSONObject("lottery_info"));
            exclusiveRecommendSwitch = result.optBoolean("exclusive_recommend_switch");
            JSONObject receiver_info = result.optJSONObject("receiver_info");
            // Receiver details are optional: a missing or non-object receiver_info leaves the
            // address fields as they were.
            if (!JSONObject.NULL.equals(receiver_info)) {
                parseReceiverInfo(receiver_info);
            }
        }
    }

    /**
     * Copies the lottery banner image and jump links; with no lottery_info both fields keep their
     * previous values, and a present object lacking a key stores an empty string.
     */
    private void parseActivite(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32709, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        orderExpressInfo.bannerUrl = jsonObject.optString("lottery_banner_url");
        orderExpressInfo.bannerJumpUrl = jsonObject.optString("lottery_banner_jump_url");
    }

    /**
     * 解析订单信息
     */
    private void parseOrderInfo(JSONObject orderInfoJson) {
        // Each field falls back to an empty string or 0 when its key is missing, so no field
        // assigned here is set to null; the body is skipped only when a patch handles the call.
        if (!PatchProxy.proxy(new Object[]{orderInfoJson}, this, changeQuickRedirect, false, 32710, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            orderExpressInfo.payable = orderInfoJson.optString("payable", "");
            orderExpressInfo.shopId = orderInfoJson.optInt("shop_id", 0);
            orderExpressInfo.shipType = orderInfoJson.optString("ship_type", "");
            orderExpressInfo.receiverPhoneNum = orderInfoJson.optString("receiver_phone_num", "");
            orderExpressInfo.id = orderInfoJson.optString("id", "");
            orderExpressInfo.status = orderInfoJson.optInt("status", 0);
            orderExpressInfo.viewStatus = orderInfoJson.optString("view_status", "");
            orderExpressInfo.sendCompany = orderInfoJson.optString("send_company", "");
            orderExpressInfo.sendCompanyTel = orderInfoJson.optString("send_companyTel", "");
            orderExpressInfo.sendPackageCode = orderInfoJson.optString("send_packageCode", "");
            // Only an isSplitPackage value of 1 sets the flag; 0, a missing key or any other
            // number leaves it unchanged rather than clearing it.
            if (orderInfoJson.optInt("isSplitPackage", 0) == 1) {
                orderExpressInfo.isSplitPackage = true;
            }
            orderExpressInfo.packageNum = orderInfoJson.optInt("packageNum", 0);
            orderExpressInfo.orderCreationDate = orderInfoJson.optString("order_creation_date", "");
            orderExpressInfo.showRemindButton = orderInfoJson.optBoolean("show_remind_button", false);
            orderExpressInfo.remindIsEnabled = orderInfoJson.optBoolean("remind_is_enabled", false);
            orderExpressInfo.expressMan = orderInfoJson.optString("express_man", "");
            orderExpressInfo.expressManMobile = orderInfoJson.optString("express_man_mobile", "");
            orderExpressInfo.arrivalDate = orderInfoJson.optString("arrival_date", "");
        }
    }

    /**
     * 解析物流包裹单信息
     */
    private void parseExpressList(JSONObject result) {
        // Builds one OrderPackage per object in express_new, in array order; entries that are not
        // JSON objects are skipped, and a missing or empty array adds nothing.
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 32712, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            JSONArray express = result.optJSONArray("express_new");
            if (express != null && express.length() > 0) {
                for (int i = 0; i < express.length(); i++) {
                    JSONObject object = express.optJSONObject(i);
                    if (object != null) {
                        NewGetOrderExpressInfo.OrderPackage orderPackage = new NewGetOrderExpressInfo.OrderPackage();
                        orderPackage.companyName = object.optString("company_name", "");
                        orderPackage.companyTel = object.optString("company_tel", "");
                        orderPackage.packageCode = object.optString("package_code", "");
                        orderPackage.expressManName = object.optString("express_man", "");
                        orderPackage.expressManMobile = object.optString("express_man_mobile", "");
                        orderPackage.packageStatus = object.optInt("package_status", 0);
                        orderPackage.statusIcon = object.optString("status_icon");
                        // isNull covers both a missing key and an explicit JSON null, so pickUpId
                        // becomes an empty string instead of the text null that optString returns
                        // for a JSON null.
                        orderPackage.pickUpId = object.isNull("pick_up_id") ? "" : object.optString("pick_up_id");
                        JSONObject showObject = object.optJSONObject("show");
                        // Without a show object, the receive icon title, URL and colour keep their
                        // defaults.
                        if (showObject != null) {
                            orderPackage.receiveIconTitle = showObject.optString("icon_title");
                            orderPackage.receiveIconUrl = showObject.optString("icon_url");
                            orderPackage.receiveIconColor = showObject.optInt("icon_color");
                        }
                        // Traces and items are parsed into the package before it is appended, so
                        // each package is complete by the time it joins orderPackages.
                        parseTraces(object, orderPackage);
                        parseItems(object, orderPackage);

                        orderExpressInfo.orderPackages.add(orderPackage);
                    }
                }
            }
        }
    }

    /**
     * 解析物流信息
     */
    private void parseTraces(JSONObject object, NewGetOrderExpressInfo.OrderPackage orderPackage) {
        // Flattens the grouped traces array into orderPackage.expressInfoList: each group
        // contributes one Traces per object in its list, in order.
        if (!PatchProxy.proxy(new Object[]{object, orderPackage}, this, changeQuickRedirect, false, 32713, new Class[]{JSONObject.class, NewGetOrderExpressInfo.OrderPackage.class}, Void.TYPE).isSupported) {
            JSONArray traces = object.optJSONArray("traces");
            if (traces != null && traces.length() > 0) {
                for (int j = 0; j < traces.length(); j++) {
                    JSONObject item = traces.optJSONObject(j);
                    if (item != null) {
                        // A group without a type gets -1.
                        int type = item.optInt("type", -1);
                        String name = item.optString("name");
                        String icon = item.optString("icon");

                        JSONArray list = item.optJSONArray("list");
                        if (list != null && list.length() > 0) {
                            for (int k = 0; k < list.length(); k++) {
                                JSONObject object2 = list.optJSONObject(k);
                                if (object2 != null) {
                                    NewGetOrderExpressInfo.Traces traces1 = new NewGetOrderExpressInfo.Traces();
                                    // Only the entry at list index 0 carries the group's type,
                                    // name and icon, which marks where a new group starts; for
                                    // example, a group with three list objects adds three Traces
                                    // and only the first has the heading. The test is on the
                                    // index, so if index 0 is not an object, no entry of that
                                    // group gets the heading.
                                    if (k == 0) {
                                        traces1.type = type;
                                        traces1.name = name;
                                        traces1.icon = icon;
                                    }
                                    traces1.time = object2.optString("time");
                                    traces1.info = object2.optString("info");
                                    orderPackage.expressInfoList.add(traces1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析商品信息
     */
    private void parseItems(JSONObject object, NewGetOrderExpressInfo.OrderPackage orderPackage) {
        // Adds one Items per entry of the items array, with its image and allotted quantity
        // defaulting to an empty string and 0.
        if (!PatchProxy.proxy(new Object[]{object, orderPackage}, this, changeQuickRedirect, false, 32714, new Class[]{JSONObject.class, NewGetOrderExpressInfo.OrderPackage.class}, Void.TYPE).isSupported) {
            JSONArray items = object.optJSONArray("items");
            if (items != null && items.length() > 0) {
                for (int j = 0; j < items.length(); j++) {
                    try {
                        // getJSONObject throws for an entry that is not an object; the catch
                        // prints the trace and the loop goes on with the next entry, so a bad
                        // entry drops only itself.
                        JSONObject object2 = items.getJSONObject(j);
                        if (object2 != null) {
                            NewGetOrderExpressInfo.Items items1 = new NewGetOrderExpressInfo.Items();
                            items1.image = object2.optString("image", "");
                            items1.allotQuantity = object2.optInt("allot_quantity", 0);
                            orderPackage.itemsInfoList.add(items1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 解析收货人信息
     */
    private void parseReceiverInfo(JSONObject receiverInfoJson) {
        // Fills the delivery address and the self pick-up details; missing keys give empty strings
        // and false.
        if (!PatchProxy.proxy(new Object[]{receiverInfoJson}, this, changeQuickRedirect, false, 32711, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            orderExpressInfo.address = receiverInfoJson.optString("address", "");
            orderExpressInfo.selfPickUp = receiverInfoJson.optBoolean("self_pick_up", false);
            orderExpressInfo.selfAddress = receiverInfoJson.optString("self_address", "");
            orderExpressInfo.self_phone = receiverInfoJson.optString("self_phone", "");
        }
    }
}
