/*
 * Fetches the logistics for one order and parses the reply's "result" object into a
 * NewGetOrderExpressInfo. When the reply carries "map_info", it also builds a DeliveryZone for the
 * map. hanler runs the base handling first. It then parses, in order, the order summary, the
 * notice, the server time, the packages with their traces and items, the banner, the recommend
 * switch, the receiver and the map. Callers read the results through the getters after hanler has
 * run. The package, route and point lists are appended to and never cleared, so one instance
 * should handle one reply.
 */
package com.dangdang.request;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.dangdang.buy2.logistics.model.DeliveryRoute;
import com.dangdang.buy2.logistics.model.DeliveryZone;
import com.dangdang.buy2.logistics.model.RoutePoint;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流- orderId
 */
public final class OrderExpressRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String orderId;
    /**
     * Stays null until a reply with a "map_info" object is parsed, so getMapInfo can return null.
     */
    private DeliveryZone mapInfo;
    public final NewGetOrderExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public final DeliveryZone getMapInfo() {
        return mapInfo;
    }

    /**
     * Created up front, so getExpressInfo never returns null. Its fields keep their defaults when
     * the reply has no "result".
     */
    private NewGetOrderExpressInfo expressInfo = new NewGetOrderExpressInfo();

    public OrderExpressRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 37547, new Class[]{Map.class}, Void.TYPE).isSupported) {
        	return;
        }
        map.put("a", "order-express");
        map.put("c", "order");
        map.put("order_id", orderId);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 37548, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
        	return;
        }
        super.hanler(jsonObject);
        JSONObject resultObject = jsonObject.optJSONObject("result");
        if (resultObject != null) {

            JSONObject orderInfo = resultObject.optJSONObject("order_info");
            // optJSONObject gives null when "order_info" is missing or is not an object, and
            // JSONObject.NULL.equals treats null as equal. In that case hanler returns here and
            // skips everything after it, including the notice, the packages and the map.
            if (JSONObject.NULL.equals(orderInfo)) {
                return;
            }
            parseOrderInfo(orderInfo);

            //物流公告
            expressInfo.noticeText = resultObject.optString("notice_text", "");

            //服务器时间
            expressInfo.serverTime = resultObject.optLong("server_time", 0) * 1000;


            expressInfo.productImageUrl = resultObject.optString("productImageUrl");
            parseExpressNew(resultObject);

            //物流横条
            JSONObject lotteryObject = resultObject.optJSONObject("lottery_info");
            parseLotteryInfo(lotteryObject);

            // False when the key is missing.
            this.exclusiveRecommendSwitch = resultObject.optBoolean("exclusive_recommend_switch");

            // 收货人信息
            JSONObject receiverObject = resultObject.optJSONObject("receiver_info");
            parseReceiverInfo(receiverObject);

            JSONObject infoObject = resultObject.optJSONObject("map_info");
            parseMapInfo(infoObject);
        }
    }

    private void parseOrderInfo(JSONObject orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderInfo}, this, patchRedirect, false,
                37550, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        expressInfo.payable = orderInfo.optString("payable", "");
        expressInfo.shopId = orderInfo.optInt("shop_id", 0);
        expressInfo.shipType = orderInfo.optString("ship_type", "");
        expressInfo.receiverPhoneNum = orderInfo.optString("receiver_phone_num", "");
        //订单id
        expressInfo.id = orderInfo.optString("id", "");
        expressInfo.status = orderInfo.optInt("status", 0);
        //总体物流状态文字。
        expressInfo.viewStatus = orderInfo.optString("view_status", "");
        //运输快递公司名
        expressInfo.sendCompany = orderInfo.optString("send_company", "");
        //快递公司电话
        expressInfo.sendCompanyTel = orderInfo.optString("send_companyTel", "");
        //物流单号
        expressInfo.sendPackageCode = orderInfo.optString("send_packageCode", "");
        //是否拆包 1是 0不是
        if (orderInfo.optInt("isSplitPackage", 0) == 1) {
            expressInfo.isSplitPackage = true;
        }
        //总包裹数量
        expressInfo.packageNum = orderInfo.optInt("packageNum", 0);
        expressInfo.orderCreationDate = orderInfo.optString("order_creation_date", "");
        expressInfo.showRemindButton = orderInfo.optBoolean("show_remind_button", false);
        expressInfo.remindIsEnabled = orderInfo.optBoolean("remind_is_enabled", false);
        expressInfo.expressMan = orderInfo.optString("express_man", "");
        expressInfo.expressManMobile = orderInfo.optString("express_man_mobile", "");

        expressInfo.arrivalDate = orderInfo.optString("arrival_date", "");
        expressInfo.arrivalDateFlag = orderInfo.optString("arrival_date_flag", "");
    }

    private void parseExpressNew(JSONObject resultObject) {
        if (PatchProxy.proxy(new Object[]{resultObject}, this, patchRedirect, false, 37552, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
        	return;
        }
        JSONArray expressNewJsonArray = resultObject.optJSONArray("express_new");
        if (expressNewJsonArray != null && expressNewJsonArray.length() > 0) {
            for (int i = 0; i < expressNewJsonArray.length(); i++) {
                JSONObject expressNewObject = expressNewJsonArray.optJSONObject(i);
                if (expressNewObject != null) {
                    NewGetOrderExpressInfo.OrderPackage orderPackage = new NewGetOrderExpressInfo.OrderPackage();
                    //物流公司
                    orderPackage.companyName = expressNewObject.optString("company_name", "");
                    //物流电话
                    orderPackage.companyTel = expressNewObject.optString("company_tel", "");
                    //物流单号码
                    orderPackage.packageCode = expressNewObject.optString("package_code", "");
                    orderPackage.realPackageCode = expressNewObject.optString("real_package_code", "");
                    //配送员姓名
                    orderPackage.expressManName = expressNewObject.optString("express_man", "");
                    //配送员电话
                    orderPackage.expressManMobile = expressNewObject.optString("express_man_mobile", "");
                    orderPackage.packageStatus = expressNewObject.optInt("package_status", 0);
                    orderPackage.statusIcon = expressNewObject.optString("status_icon");
                    // isNull is true both for a missing key and for a JSON null. Without this
                    // check, optString would return the text "null" for a JSON null.
                    orderPackage.pickUpId =
                            expressNewObject.isNull("pick_up_id") ? "" :
                                    expressNewObject.optString("pick_up_id");

                    JSONObject show = expressNewObject.optJSONObject("show");
                    if (show != null) {
                        orderPackage.receiveIconTitle = show.optString("icon_title");
                        orderPackage.receiveIconUrl = show.optString("icon_url");
                        // A missing "icon_color" gives 0.
                        orderPackage.receiveIconColor = show.optInt("icon_color");
                    }

                    // The traces and items are attached before the package is added, so each
                    // package in orderPackages is already complete.
                    parseTracesObject(expressNewObject, orderPackage);
                    parseItemsObjectArray(expressNewObject, orderPackage);

                    expressInfo.orderPackages.add(orderPackage);
                }
            }
        }
    }

    private void parseTracesObject(JSONObject expressNewObject,
                                   NewGetOrderExpressInfo.OrderPackage orderPackage) {
        if (PatchProxy.proxy(new Object[]{expressNewObject, orderPackage}, this, patchRedirect, false, 37553, new Class[]{JSONObject.class, NewGetOrderExpressInfo.OrderPackage.class}, Void.TYPE).isSupported) {
        	return;
        }
        //物流状态检索
        JSONArray tracesJsonArray = expressNewObject.optJSONArray("traces");
        if (tracesJsonArray != null && tracesJsonArray.length() > 0) {
            for (int j = 0; j < tracesJsonArray.length(); j++) {
                JSONObject tracesObject = tracesJsonArray.optJSONObject(j);
                if (tracesObject != null) {
                    // When "type" is missing, the group is marked -1.
                    int type = tracesObject.optInt("type", -1);
                    String name = tracesObject.optString("name");
                    String icon = tracesObject.optString("icon");
                    JSONArray listJsonArray = tracesObject.optJSONArray("list");
                    if (listJsonArray != null && listJsonArray.length() > 0) {
                        for (int k = 0; k < listJsonArray.length(); k++) {
                            JSONObject listObject = listJsonArray.optJSONObject(k);
                            if (listObject != null) {
                                NewGetOrderExpressInfo.Traces traces = new NewGetOrderExpressInfo.Traces();
                                // Only the first entry of each group carries the group's type,
                                // name and icon. For a group with three entries, three Traces are
                                // added and only the first has the header, so the flat list marks
                                // where each group starts. A group with an empty or missing "list"
                                // adds nothing, and its header is lost.
                                if (k == 0) {
                                    traces.type = type;
                                    traces.name = name;
                                    traces.icon = icon;
                                }
                                //时间
                                traces.time = listObject.optString("time");
                                traces.info = listObject.optString("info");
                                orderPackage.expressInfoList.add(traces);
                            }
                        }
                    }
                }
            }
        }
    }

    private void parseItemsObjectArray(JSONObject expressNewObject,
                                       NewGetOrderExpressInfo.OrderPackage orderPackage) {
        if (PatchProxy.proxy(new Object[]{expressNewObject, orderPackage}, this, patchRedirect, false, 37554, new Class[]{JSONObject.class, NewGetOrderExpressInfo.OrderPackage.class}, Void.TYPE).isSupported) {
        	return;
        }
        // 商品信息列表
        JSONArray jsonArrayItems = expressNewObject.optJSONArray("items");
        if (jsonArrayItems != null && jsonArrayItems.length() > 0) {
            for (int j = 0; j < jsonArrayItems.length(); j++) {
                try {
                    // getJSONObject throws when an entry is not an object. The catch is inside the
                    // loop, so such an entry is skipped and the remaining items are still parsed.
                    JSONObject jsonObjectItems = jsonArrayItems.getJSONObject(j);
                    if (jsonObjectItems != null) {
                        NewGetOrderExpressInfo.Items items = new NewGetOrderExpressInfo.Items();
                        //商品图片
                        items.image = jsonObjectItems.optString("image", "");
                        //配送数量
                        items.allotQuantity = jsonObjectItems.optInt("allot_quantity", 0);
                        orderPackage.itemsInfoList.add(items);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void parseLotteryInfo(JSONObject lotteryObject) {
        if (PatchProxy.proxy(new Object[]{lotteryObject}, this, patchRedirect, false, 37549, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
        	return;
        }
        // Without "lottery_info", the banner fields keep their previous values.
        if (lotteryObject != null) {
            expressInfo.bannerUrl = lotteryObject.optString("lottery_banner_url");
            expressInfo.bannerJumpUrl = lotteryObject.optString("lottery_banner_jump_url");
        }
    }

    public boolean exclusiveRecommendSwitch;

    private void parseReceiverInfo(JSONObject receiverObject) {
        if (PatchProxy.proxy(new Object[]{receiverObject}, this, patchRedirect, false, 37551, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
        	return;
        }
        // Without "receiver_info", the address and self-pickup fields keep their previous values.
        if (receiverObject != null) {
            expressInfo.address = receiverObject.optString("address", "");
            expressInfo.selfPickUp = receiverObject.optBoolean("self_pick_up", false);
            expressInfo.selfAddress = receiverObject.optString("self_address", "");
            expressInfo.self_phone = receiverObject.optString("self_phone", "");
        }
    }


    private void parseMapInfo(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 37555, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
        	return;
        }
        // A missing "map_info" leaves mapInfo null.
        if (json == null) {
            return;
        }
        // An existing zone is reused, so a second parse appends more routes to it.
        if (mapInfo == null) {
            mapInfo = new DeliveryZone();
        }
        mapInfo.zoneName = json.optString("orderId");
        // Each of these flags is true only for 1; any other value, including a missing key, gives
        // false.
        mapInfo.enabled = json.optInt("isSplitOrder", 0) == 1;
        mapInfo.active = json.optInt("showTrace", 0) == 1;
        JSONArray locations = json.optJSONArray("locations");
        if (locations != null && locations.length() > 0) {
            for (int m = 0; m < locations.length(); m++) {
                JSONObject locationItem = locations.optJSONObject(m);
                if (locationItem == null) {
                    continue;
                }
                DeliveryRoute route = new DeliveryRoute();
                route.name = locationItem.optString("orderPackageId");
                route.code = locationItem.optString("signDate");
                // A missing "isSign" gives 0.
                route.level = locationItem.optInt("isSign", 0);
                route.startStation = locationItem.optString("lastShowCity");
                route.endStation = locationItem.optString("lastShowCityLocation");


                JSONArray traceInfo = locationItem.optJSONArray("traceInfo");
                // Fills stops, startPoints and endPoints of this route before it is added to the
                // zone.
                parseTraceInfo(traceInfo, route);

                mapInfo.routes.add(route);
            }
        }
    }

    private void parseTraceInfo(JSONArray traceInfo, DeliveryRoute route) {
        if (PatchProxy.proxy(new Object[]{traceInfo, route}, this, patchRedirect, false, 37556, new Class[]{JSONArray.class, DeliveryRoute.class}, Void.TYPE).isSupported) {
        	return;
        }
        if(traceInfo != null && traceInfo.length() > 0) {
            for (int n = 0; n < traceInfo.length(); n++) {
                JSONObject pointItem = traceInfo.optJSONObject(n);
                if (pointItem == null) {
                    continue;
                }
                RoutePoint p = new RoutePoint();
                p.name = pointItem.optString("traceCityName");
                p.address = pointItem.optString("traceTypeName");
                p.sort = pointItem.optInt("traceType", -1);

                // The location is split at commas. Only a value of exactly two parts is used, with
                // the first part as latitude and the second as longitude: "39.9,116.4" gives 39.9
                // and 116.4. A value such as "1,2,3" leaves both coordinates at their defaults. A
                // part that cannot be parsed is passed through NumberParser with 0.0 as the
                // fallback.
                String location = pointItem.optString("traceLocation");
                if (!StringUtils.isEmpty(location) && location.contains(",")) {
                    String[] llStr = location.split(",");
                    if (llStr.length == 2) {
                        p.latitude = NumberParser.parseDouble(llStr[0], 0.0);
                        p.longitude = NumberParser.parseDouble(llStr[1], 0.0);
                    }
                }

                p.type = pointItem.optInt("traceId");
                p.remark = pointItem.optString("showNotice");

                route.stops.add(p);

                // When a stop has traceType 1 and the array holds at least three entries,
                // startPoints is rebuilt from every stop so far, this one included. If several
                // stops have type 1, the last one decides the start segment. With fewer than three
                // entries, startPoints stays empty.
                if (1 == p.sort && traceInfo.length() >= 3) {
                    //物流信息从配送开始到最后配送起点
                    route.startPoints.clear();
                    for (int p1 = 0; p1 < route.stops.size(); ++p1) {
                        RoutePoint point = route.stops.get(p1);
                        if (point != null) {
                            LatLonPoint end = new LatLonPoint(point.longitude, point.latitude);
                            route.startPoints.add(end);
                        }
                    }
                }
            }
            // The rest of the path starts at the last start point, so both segments share that
            // stop. With five stops and type 1 at index 2, startPoints holds stops 0–2, startIndex
            // is 2, and endPoints takes stops 2–4. With no type-1 stop, startIndex is 0 and
            // endPoints covers every stop.
            if (route.startPoints != null) //剩余路径从起点段的最后一个点开始
            {
                int endIndex = route.stops.size();
                int startIndex = route.startPoints.size() > 0 ? (route.startPoints.size() - 1) : 0;
                for (int q = startIndex; q < endIndex; q++) {
                    RoutePoint point = route.stops.get(q);
                    if (point != null) {
                        LatLonPoint end = new LatLonPoint(point.longitude, point.latitude);
                        route.endPoints.add(end);
                    }
                }
            }
        }
    }
}
