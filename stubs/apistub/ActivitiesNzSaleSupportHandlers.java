/*
 * Stand-in for the app's API server (see ApiServer): the after-sales screens of the activities-n-z part. A return
 * application's detail (RXSaleAfterSelectDetailsActivity, rx_reverseinfo) and the refunds of an order
 * (RXRefundListActivity, c=return-exchange-goods, a=refund-route), both from the data file's "activities-n-z"
 * "return_applications" (each with its order, products and reason) and "refund_tip", and the parcel the user sent back
 * (rx_courierNumber keeps it on the application).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ActivitiesNzSaleSupportHandlers {
    private ActivitiesNzSaleSupportHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("rx_reverseinfo", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::applicationDetail));
        table.put("return-exchange-goods/refund-route", CheckoutCartPayHandlers.signedIn(ActivitiesNzSaleSupportHandlers::refunds));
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
    private static List<JSONObject> lines(JSONObject apply) throws JSONException {
        List<JSONObject> lines = new ArrayList<>();
        lines.add(new JSONObject().put("product", apply.getString("product")).put("count", apply.getInt("count")));
        JSONArray more = apply.optJSONArray("more_lines");
        for (int i = 0; more != null && i < more.length(); i++) {
            lines.add(more.getJSONObject(i));
        }
        return lines;
    }

    /** What the application's products cost, price times count. */
    private static double worth(Call call, JSONObject apply) throws JSONException {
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
                    .put("write_mail_order", parcel == null ? "1" : "0")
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
