/*
 * Stand-in for the app's API server (see ApiServer): the after-sales screens of the activities-n-z part. A return
 * application's detail (RXSaleAfterSelectDetailsActivity, rx_reverseinfo) and the refunds of an order
 * (RXRefundListActivity, c=return-exchange-goods, a=refund-route), both from the data file's "activities-n-z"
 * "return_applications" (each with its order, products and reason) and "refund_tip", and the parcel the user sent back
 * (rx_courierNumber keeps it on the application). The after-sales forms (RXAllProductSaleSupportActivity for a whole order,
 * RXProductSaleSupportActivity for one product) of a delivered order (status 400): how many of each line may still go
 * back, what goes back and its worth, the reasons ("return_reasons") and where it goes ("return_warehouse"); a submitted
 * application joins "return_applications" for the signed-in user; one with no parcel entered may be given up. The return's
 * receiver picks the area and street the courier comes to from the data file's places.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ActivitiesNzSaleSupportHandlers {
    private ActivitiesNzSaleSupportHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("rx_reverseinfo", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::applicationDetail));
        table.put("return-exchange-goods/refund-route", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::refunds));
        table.put("rx_reverseQuantity", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::quantities));
        table.put("rx_getReverseForWholeApply", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::whatGoesBack));
        table.put("rx_getReverseForPartlyApply", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::whatGoesBack));
        table.put("rx_reverseReason", ActivitiesNzSaleSupportHandlers::reasons);
        table.put("rx_createApply", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::createApplication));
        table.put("get_color_size_for_return", ActivitiesNzSaleSupportHandlers::exchangeVariants);
        table.put("rx_cancelReverseApply", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::giveUp));
        table.put("rx_getDeliveryModes", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::pickUpAreas));
        table.put("rx_getChildAdd", ActivitiesNzSaleSupportHandlers::pickUpStreets);
        // a return application's photos
        table.put("rx_uploadImgs", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::uploadPhotos));
    }

    /**
     * UploadReverseImgsRequest (rx_uploadImgs, the after-sales forms' photos, sent before the application): the photos
     * sent (img_file[0] to img_file[4]) of the order line sign are kept under the application's guid, each answered with
     * the guid it is stored under ("data", in the order sent); none sent is refused.
     */
    static JSONObject uploadPhotos(Call call) throws JSONException {
        JSONArray stored = new JSONArray();
        for (int i = 0; i < 5; i++) {
            String photo = call.param("img_file[" + i + "]");
            if (!photo.isEmpty()) {
                String id = call.data.newId("photo-");
                ApiData.of(call.data.comments, "return_photos:" + call.param("guid")).add(new JSONObject().put("guid", id)
                        .put("item", call.param("sign")).put("size", photo.length()));
                stored.put(new JSONObject().put("guid", id));
            }
        }
        if (stored.length() == 0) {
            return Call.error(1, "No photo sent");
        }
        return Call.ok().put("data", stored);
    }

    /** The data file's places ("buy2-rest-reader" "places"): the areas a returns courier reaches. */
    private static List<JSONObject> places(Call call) throws JSONException {
        JSONArray all = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        List<JSONObject> places = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            places.add(all.getJSONObject(i));
        }
        return places;
    }

    /**
     * DeliveryModesRequest (rx_getDeliveryModes, the return's receiver form picking its area): for the user's delivered
     * order orderId, the areas of the places that the courier picks a return up from, keyed by area id ("arriveInfoMap").
     */
    static JSONObject pickUpAreas(Call call) throws JSONException {
        JSONObject order = order(call, call.param("orderId"));
        if (order == null || order.getInt("status") != 400) {
            return Call.error(1, "No delivered order " + call.param("orderId"));
        }
        JSONObject areas = new JSONObject();
        for (JSONObject place : places(call)) {
            areas.put(place.getString("townId"), new JSONObject().put("city_id", Integer.parseInt(place.getString("townId")))
                    .put("city_name", place.getString("townName")));
        }
        return Call.ok().put("data", new JSONObject().put("arriveInfoMap", areas));
    }

    /** ChildAddressRequest (rx_getChildAdd): the streets of the area town_id, each once. */
    static JSONObject pickUpStreets(Call call) throws JSONException {
        JSONArray streets = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject place : places(call)) {
            if (place.getString("townId").equals(call.param("town_id")) && seen.add(place.getString("streetId"))) {
                streets.put(new JSONObject().put("id", Integer.parseInt(place.getString("streetId"))).put("name", place.getString("streetName")));
            }
        }
        return Call.ok().put("data", streets);
    }

    /**
     * CancelReverseApplyRequest (rx_cancelReverseApply, the detail's give-up): the signed-in user's application
     * reverseApplyId is given up (status "Cancelled") while no parcel is entered; its products no longer go back.
     */
    static JSONObject giveUp(Call call) throws JSONException {
        for (JSONObject apply : applications(call)) {
            if (apply.getString("id").equals(call.param("reverseApplyId"))) {
                if (apply.has("parcel") || "Cancelled".equals(apply.optString("status"))) {
                    return Call.error(2, "This application can no longer be given up");
                }
                apply.put("status", "Cancelled").put("cancelled", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                return Call.ok();
            }
        }
        return Call.error(1, "No such return application");
    }

    /**
     * ColorSizeForReturnRequest (get_color_size_for_return, product_ids joined by commas): what each product may be
     * exchanged for. The data file's products come in one colour and size, so each is exchanged for itself and no
     * picker is shown (isShowColorSize 0).
     */
    static JSONObject exchangeVariants(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (String id : call.param("product_ids").split(",")) {
            if (call.data.product(id.trim()) != null) {
                data.put(new JSONObject().put("productId", id.trim()).put("currentColor", "").put("currentSize", "").put("isShowColorSize", 0));
            }
        }
        return Call.ok().put("data", data);
    }

    private static JSONObject part(Call call) throws JSONException {
        return call.data.file.getJSONObject("activities-n-z");
    }

    /** The signed-in user's order orderId, or null. */
    private static JSONObject order(Call call, String orderId) throws JSONException {
        for (JSONObject o : call.data.orders) {
            if (o.getString("order_id").equals(orderId) && o.getString("user").equals(call.user())) {
                return o;
            }
        }
        return null;
    }

    /** How many of the order's line (a product) may still go back: a delivered order's count less what its applications hold. */
    static int left(Call call, JSONObject order, JSONObject line) throws JSONException {
        if (order.getInt("status") != 400) {
            return 0;
        }
        int left = line.getInt("count");
        JSONArray all = part(call).getJSONArray("return_applications");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("order").equals(order.getString("order_id")) && !all.getJSONObject(i).has("cancelled")) {
                for (JSONObject l : lines(all.getJSONObject(i))) {
                    left -= l.getString("product").equals(line.getString("id")) ? l.getInt("count") : 0;
                }
            }
        }
        return left;
    }

    /** The order list's after-sales button of a line: its form while some may go back, its progress once all went. */
    static String lineAfterSales(Call call, JSONObject order, JSONObject line) throws JSONException {
        return order.getInt("status") != 400 ? "" : left(call, order, line) > 0 ? "\u9000\u6b3e/\u552e\u540e" : "\u552e\u540e\u8fdb\u5ea6";
    }

    /** The order list's after-sales button of an order: the whole order's form while some line may go back. */
    static String orderAfterSales(Call call, JSONObject order) throws JSONException {
        if (order.getInt("status") != 400) {
            return "";
        }
        JSONArray lines = order.getJSONArray("lines");
        for (int n = 0; n < lines.length(); n++) {
            if (left(call, order, lines.getJSONObject(n)) > 0) {
                return "\u7533\u8bf7\u552e\u540e";
            }
        }
        return "\u552e\u540e\u8fdb\u5ea6";
    }

    /** ReverseQuantityRequest (rx_reverseQuantity): each line of the user's order orderId (item id: its product) and how many may go back. */
    static JSONObject quantities(Call call) throws JSONException {
        JSONObject order = order(call, call.param("orderId"));
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONArray data = new JSONArray();
        JSONArray lines = order.getJSONArray("lines");
        for (int n = 0; n < lines.length(); n++) {
            JSONObject line = lines.getJSONObject(n);
            data.put(new JSONObject().put("itemId", line.getString("id")).put("productId", line.getString("id"))
                    .put("canReverseQuantity", left(call, order, line)).put("promotionId", ""));
        }
        return Call.ok().put("data", data);
    }

    /**
     * ReverseApplyDataRequest: what of the user's order may go back, the whole order (rx_getReverseForWholeApply,
     * orderId: every line with some left) or some lines (rx_getReverseForPartlyApply, requestJson: {"orderId", "itemList":
     * [{"originalItemId", "reversedQuantity"}]}, at most what is left); the lines, their worth and the returns desk the
     * parcel is mailed to, and the data file's refund tip.
     */
    static JSONObject whatGoesBack(Call call) throws JSONException {
        boolean whole = call.param("requestJson").isEmpty();
        JSONObject asked = whole ? null : new JSONObject(call.param("requestJson"));
        JSONObject order = order(call, whole ? call.param("orderId") : asked.optString("orderId"));
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONArray items = new JSONArray();
        double total = 0;
        JSONArray lines = order.getJSONArray("lines");
        for (int n = 0; n < lines.length(); n++) {
            JSONObject line = lines.getJSONObject(n);
            int count = left(call, order, line);
            JSONArray wanted = whole ? null : asked.optJSONArray("itemList");
            if (!whole) {
                int want = 0;
                for (int i = 0; wanted != null && i < wanted.length(); i++) {
                    want += wanted.getJSONObject(i).optString("originalItemId").equals(line.getString("id"))
                            ? wanted.getJSONObject(i).optInt("reversedQuantity") : 0;
                }
                count = Math.min(count, want);
            }
            if (count > 0) {
                items.put(new JSONObject().put("itemId", line.getString("id")).put("productId", line.getString("id"))
                        .put("medium", "0").put("canReturn", true).put("canExchange", true));
                total += line.getDouble("price") * count;
            }
        }
        JSONObject desk = part(call).getJSONObject("return_warehouse");
        total = Math.round(total * 100) / 100.0;
        return Call.ok().put("data", new JSONObject().put("orderId", order.getString("order_id"))
                .put("canReturn", items.length() > 0).put("canExchange", items.length() > 0)
                .put("refund_tips", part(call).getString("return_refund_tips"))
                .put("shipMethodInfo", new JSONObject().put("isReturnToDoor", 0).put("isExchangeToDoor", 0).put("deliveryMode", 1)
                        .put("warehouseId", desk.getInt("id")).put("warehouseName", desk.getString("name"))
                        .put("warehouseAddress", desk.getString("address")).put("warehouseZip", desk.getString("zip"))
                        .put("sendDesc", "Mail the parcel to " + desk.getString("name")))
                .put("orderItems", items)
                .put("refundInfo", new JSONObject().put("total", total).put("balance", 0).put("cash", total)));
    }

    /**
     * ReverseReasonRequest (rx_reverseReason, reverseReasonParams: {"shopId", "orderItems": [{"itemId"}]}): the data
     * file's "return_reasons" for each item, each a first-level reason with itself as its one second-level reason and
     * its rule (a description required, shown for a return and for an exchange). This request reads errorCode 1 as
     * its success.
     */
    static JSONObject reasons(Call call) throws JSONException {
        JSONObject asked = new JSONObject(call.param("reverseReasonParams"));
        JSONArray reasons = part(call).getJSONArray("return_reasons");
        JSONArray firsts = new JSONArray();
        for (int i = 0; i < reasons.length(); i++) {
            JSONObject r = reasons.getJSONObject(i);
            JSONObject rule = new JSONObject().put("reasonMemoRequired", r.getBoolean("memo_required")).put("uploadImgRequired", false)
                    .put("returnShow", r.getBoolean("return")).put("exchangeShow", r.getBoolean("exchange"))
                    .put("returnTip", r.getString("tip")).put("exchangeTip", r.getString("tip"));
            firsts.put(new JSONObject().put("title", r.getString("title")).put("reverseSecondReasons",
                    new JSONArray().put(new JSONObject().put("title", r.getString("title")).put("reasonRule", rule))));
        }
        JSONObject data = new JSONObject();
        JSONArray items = asked.getJSONArray("orderItems");
        for (int i = 0; i < items.length(); i++) {
            data.put(items.getJSONObject(i).get("itemId").toString(), firsts);
        }
        return Call.ok().put("errorCode", 1).put("data", data);
    }

    /**
     * CreateReverseApplyRequest (rx_createApply, applyData: {"orderId", "reverseApplyType" 1 return / 2 exchange,
     * "reverseShippingMethodType" 1 fetched / 3 mailed, "itemList": [{"originalItemId", "reverseReason", "reverseMessage",
     * "reversedQuantity"}]}): the items given a reason and a count become one application of the signed-in user on
     * their order, "Processing", each line no more than is left of it; its id is answered.
     */
    static JSONObject createApplication(Call call) throws JSONException {
        JSONObject apply = new JSONObject(call.param("applyData"));
        JSONObject order = order(call, apply.optString("orderId"));
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONArray wanted = apply.optJSONArray("itemList");
        JSONArray lines = new JSONArray();
        String reason = "";
        for (int i = 0; wanted != null && i < wanted.length(); i++) {
            JSONObject item = wanted.getJSONObject(i);
            int count = item.optInt("reversedQuantity");
            JSONArray orderLines = order.getJSONArray("lines");
            for (int n = 0; count > 0 && n < orderLines.length(); n++) {
                JSONObject line = orderLines.getJSONObject(n);
                if (line.getString("id").equals(item.optString("originalItemId"))) {
                    if (item.optString("reverseReason").isEmpty()) {
                        return Call.error(2, "Please pick a reason for " + line.getString("name"));
                    }
                    if (count > left(call, order, line)) {
                        return Call.error(3, "Only " + left(call, order, line) + " of " + line.getString("name") + " may go back");
                    }
                    lines.put(new JSONObject().put("product", line.getString("id")).put("count", count));
                    reason = reason.isEmpty() ? item.optString("reverseReason") : reason;
                }
            }
        }
        if (lines.length() == 0) {
            return Call.error(4, "Nothing of this order may go back");
        }
        String id = call.data.newId("RA");
        JSONObject first = lines.getJSONObject(0);
        lines.remove(0);
        part(call).getJSONArray("return_applications").put(new JSONObject().put("id", id).put("user", call.user())
                .put("product", first.getString("product")).put("count", first.getInt("count")).put("status", "Processing")
                .put("type", "2".equals(apply.optString("reverseApplyType")) ? "Exchange" : "Return")
                .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()))
                .put("order", order.getString("order_id")).put("reason", reason)
                .put("shipping", apply.optInt("reverseShippingMethodType") == 1 ? "Fetched at the door" : "Mail back")
                .put("more_lines", lines));
        return Call.ok().put("data", new JSONObject().put("reverseApplyId", id));
    }

    /** The signed-in user's return applications of the data file. */
    private static List<JSONObject> applications(Call call) throws JSONException {
        JSONArray all = call.data.file.getJSONObject("activities-n-z").getJSONArray("return_applications");
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("user").equals(call.user())) {
                mine.add(all.getJSONObject(i));
            }
        }
        return mine;
    }

    /** An application's products: its product and count, then its other lines ("more_lines"). */
    static List<JSONObject> lines(JSONObject apply) throws JSONException {
        List<JSONObject> lines = new ArrayList<>();
        lines.add(new JSONObject().put("product", apply.getString("product")).put("count", apply.getInt("count")));
        JSONArray more = apply.optJSONArray("more_lines");
        for (int i = 0; more != null && i < more.length(); i++) {
            lines.add(more.getJSONObject(i));
        }
        return lines;
    }

    /** What the application's products cost, price times count. */
    static double worth(Call call, JSONObject apply) throws JSONException {
        double sum = 0;
        for (JSONObject line : lines(apply)) {
            sum += call.data.product(line.getString("product")).optDouble("price") * line.getInt("count");
        }
        return sum;
    }

    /**
     * ReverseApplyInfoRequest (rx_reverseinfo): the signed-in user's application reverse_apply_id: its products with
     * their prices and counts, what they are worth, the order and shop, how it goes back, and its route (applied, then
     * the parcel once the user has entered it), oldest first; while no parcel is entered the user may give it up.
     */
    static JSONObject applicationDetail(Call call) throws JSONException {
        for (JSONObject apply : applications(call)) {
            if (!apply.getString("id").equals(call.param("reverse_apply_id"))) {
                continue;
            }
            JSONArray items = new JSONArray();
            int count = 0;
            String shopId = call.data.product(apply.getString("product")).optString("shop");
            for (JSONObject line : lines(apply)) {
                JSONObject p = call.data.product(line.getString("product"));
                count += line.getInt("count");
                items.put(new JSONObject().put("product_id", p.getString("id")).put("product_name", p.optString("name"))
                        .put("reversed_quantity", String.valueOf(line.getInt("count"))).put("allot_quantity", String.valueOf(line.getInt("count")))
                        .put("order", ActivitiesNzHandlers.money(p.optDouble("price")))
                        .put("reverseApplyItemProductImgUrl", call.image(p.getJSONArray("images").getString(0))));
            }
            JSONObject parcel = apply.optJSONObject("parcel");
            JSONArray routes = new JSONArray().put(new JSONObject().put("route_id", 1).put("node_id", 1000).put("isExits", 1)
                    .put("directions", apply.getString("type") + " applied: " + apply.optString("reason")).put("strCreationDate", apply.getString("date")));
            if (apply.has("cancelled")) {
                routes.put(new JSONObject().put("route_id", 2).put("node_id", 9000).put("isExits", 1)
                        .put("directions", "Given up").put("strCreationDate", apply.getString("cancelled")));
            }
            if (parcel != null) {
                routes.put(new JSONObject().put("route_id", 2).put("node_id", 2200).put("isExits", 1).put("strCreationDate", parcel.optString("date"))
                        .put("directions", "Sent back by " + parcel.getString("company") + ", parcel " + parcel.getString("number")));
            }
            JSONObject shop = call.data.find("shops", shopId);
            return Call.ok().put("data", new JSONObject().put("reverse_apply_id", apply.getString("id"))
                    .put("reverse_goods_number", count).put("returnMoney", ActivitiesNzHandlers.money(worth(call, apply)))
                    .put("order_id", apply.optString("order")).put("shop_id", shopId)
                    .put("receiver_name", shop == null ? "" : shop.optString("name"))
                    .put("reverseaApplyCreationString", apply.getString("date"))
                    .put("reverseShippingMethodTypeStr", apply.optString("shipping"))
                    .put("write_mail_order", parcel == null && !apply.has("cancelled") ? "1" : "0")
                    .put("parcel_post_code", parcel == null ? "" : parcel.getString("number"))
                    .put("show_refund_button", apply.optString("order").isEmpty() ? "0" : "1")
                    .put("btn_view", 1).put("reverse_apply_type", "Exchange".equals(apply.getString("type")) ? 2 : 1)
                    .put("reverseApplyItemCollection", items).put("routeCollection", routes));
        }
        return Call.error(1, "No such return application");
    }

    /**
     * RefundInfoRequest (c=return-exchange-goods, a=refund-route): a refund for each of the signed-in user's
     * applications on order orderId (its reason, date and status, what goes back to the original payment, when it was
     * applied), and the data file's "refund_tip" below them.
     */
    static JSONObject refunds(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject apply : applications(call)) {
            if (apply.optString("order").equals(call.param("orderId")) && !call.param("orderId").isEmpty()) {
                list.put(new JSONObject().put("refundReason", apply.optString("reason")).put("refundDate", apply.getString("date"))
                        .put("refundStatus", apply.getString("status"))
                        .put("refundDetail", new JSONArray().put(new JSONObject().put("refundPayType", "Original payment")
                                .put("refundDescribe", "\u00a5" + ActivitiesNzHandlers.money(worth(call, apply)))))
                        .put("refundSchedule", new JSONArray().put(new JSONObject()
                                .put("scheduleDesc", apply.getString("type") + " applied").put("scheduleDate", apply.getString("date")))));
            }
        }
        JSONObject tip = call.data.file.getJSONObject("activities-n-z").getJSONObject("refund_tip");
        return Call.ok().put("data", new JSONObject().put("refundList", list).put("refundTip", new JSONObject()
                .put("text", tip.getString("text")).put("start", tip.getInt("start")).put("length", tip.getInt("length"))
                .put("color", tip.getString("color")).put("jumpUrl", tip.getString("link"))));
    }
}
