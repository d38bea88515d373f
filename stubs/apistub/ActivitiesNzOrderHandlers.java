/*
 * Stand-in for the app's API server (see ApiServer): more actions of the activities-n-z part's screens: the books of
 * an order (SaleBookListActivity, salebooklist://), the receiver of an order awaiting payment (UpdateReceiverActivity), and the V card tab of the gift card page (VCardFragment, whose
 * GiftCardDdmoneyRequest asks for tabType 2): the signed-in user's V card of the data file's "checkout-cart-pay"
 * "v_cards"; the specialties map (SpecialtyMapActivity): its CMS page ("activities-n-z" "specialty_maps") and the
 * coordinates of its cities ("city_coordinates"); an order deleted from the order list, and a shipped order's receipt
 * confirmed from the list or its detail, the pick-up code of an order waiting in a cabinet, a shipped order's delivery reminder, the account check by a product the user bought, and the invoice of an order not yet delivered changed. Register it after ActivitiesAmHandlers, whose gift card list and CMS
 * pages it hands the other tabs and pages on to.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ActivitiesNzOrderHandlers {
    private ActivitiesNzOrderHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("order/order-books", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::orderBooks));
        table.put("update_invoice_receiver", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::updateReceiver));
        Handler giftCards = table.get("get_cust_ddmoney");
        Handler vCards = CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::vCards);
        table.put("get_cust_ddmoney", c -> "2".equals(c.param("tabType")) ? vCards.handle(c) : giftCards.handle(c));
        Handler otherPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> specialtyMaps(c).has(c.param("pageid")) ? specialtyMap(c) : otherPages.handle(c));
        table.put("guan/city-coordinate", ActivitiesNzOrderHandlers::cityCoordinates);
        table.put("delete_order", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::deleteOrder));
        table.put("confirm_receipt", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::confirmReceipt));
        table.put("express_submit", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::confirmReceipt));
        table.put("order/pickup-code", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::pickupCode));
        table.put("order/delivery-check", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::deliveryCheck));
        table.put("order/delivery-commit", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::deliveryCommit));
        table.put("user-info/get-user-order-recorder", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::orderRecorder));
        table.put("loginapi_check_pid", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::checkBoughtProduct));
        table.put("invoice/modify", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::modifyInvoice));
        // an order's red envelope shared
        table.put("red-envelope/order-occupy-coupon", CheckoutCartPayHandlers.signedIn(ActivitiesNzOrderHandlers::shareRedEnvelope));
    }

    /** The order detail's red_envelope of an order that has one to share (its icon shown), else null. */
    static JSONObject redEnvelopeIcon(Call call, JSONObject order) throws JSONException {
        JSONObject envelope = order.optJSONObject("red_envelope");
        return envelope == null ? null : new JSONObject().put("is_red_icon_show", true).put("icon_url", call.image(envelope.getString("icon")));
    }

    /**
     * RedEnvelopeOccupyRequest (c=red-envelope, a=order-occupy-coupon, the order page's red envelope icon): the coupons of
     * the red envelope of the signed-in user's order of grand id transId are held for the friends it is shared with, and
     * the share is answered: its words, picture and web link (no mini program).
     */
    static JSONObject shareRedEnvelope(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            JSONObject envelope = order.optJSONObject("red_envelope");
            if (envelope != null && order.getString("grand_id").equals(call.param("transId")) && order.getString("user").equals(call.user())) {
                envelope.put("held", true);
                return Call.ok().put("data", new JSONObject().put("share_word", envelope.getString("word"))
                        .put("share_img_url", call.image(envelope.getString("icon"))).put("mina_share_url", "").put("mina_app_id", "")
                        .put("h5_share_url", "http://m.shop.example/red-envelope/" + order.getString("grand_id")));
            }
        }
        return Call.error(1, "No red envelope to share");
    }

    /** What an order's invoice may hold: "/"-joined, as the order detail's invoice_info "content" gives them. */
    private static final String INVOICE_CONTENTS = "Product details/Product category";

    /**
     * The order detail's invoice_info of an order whose invoice may still change (awaiting payment or shipped): a paper
     * invoice (type 1) with its title, taxpayer id and content; null (no section) for the others.
     */
    static JSONObject invoiceInfo(JSONObject order) throws JSONException {
        if (order.getInt("status") != 100 && order.getInt("status") != 300) {
            return null;
        }
        JSONObject invoice = order.optJSONObject("invoice") == null ? new JSONObject() : order.getJSONObject("invoice");
        return new JSONObject().put("type", "1").put("type_name", "Paper invoice").put("title", invoice.optString("title"))
                .put("tax_payer_id", invoice.optString("taxpayer")).put("content", INVOICE_CONTENTS)
                .put("selected_index", Math.max(0, java.util.Arrays.asList(INVOICE_CONTENTS.split("/")).indexOf(invoice.optString("content"))) + 1);
    }

    /**
     * InvoiceEditRequest (c=invoice, a=modify, the older order page's invoice edit): the invoice title (a person's, or a
     * company's with its taxpayer id), and content of the user's order orderId, while it awaits payment or is shipped;
     * a blank title, a company's without a taxpayer id, or another content is refused.
     */
    static JSONObject modifyInvoice(Call call) throws JSONException {
        String title = URLDecoder.decode(call.param("invoiceTitle"), StandardCharsets.UTF_8).trim();
        String taxpayer = URLDecoder.decode(call.param("taxpayerId"), StandardCharsets.UTF_8).trim();
        String content = URLDecoder.decode(call.param("content"), StandardCharsets.UTF_8).trim();
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("orderId")) && order.getString("user").equals(call.user())) {
                if (invoiceInfo(order) == null) {
                    return Call.error(2, "The invoice of this order can no longer change");
                }
                if (title.isEmpty() || !title.equals("\u4e2a\u4eba") && taxpayer.isEmpty()
                        || !java.util.Arrays.asList(INVOICE_CONTENTS.split("/")).contains(content)) {
                    return Call.error(3, "Give the invoice's title, a company's taxpayer id, and its content");
                }
                order.put("invoice", new JSONObject().put("title", title).put("taxpayer", taxpayer).put("content", content));
                return Call.ok().put("errorMsg", "Invoice updated");
            }
        }
        return Call.error(1, "No such order");
    }

    /** The products of the signed-in user's orders that were paid (neither awaiting payment nor cancelled). */
    private static java.util.Set<String> boughtProducts(Call call) throws JSONException {
        java.util.Set<String> bought = new java.util.TreeSet<>();
        for (JSONObject order : call.data.orders) {
            if (order.getString("user").equals(call.user()) && order.getInt("status") != 100 && order.getInt("status") != -100) {
                JSONArray lines = order.getJSONArray("lines");
                for (int i = 0; i < lines.length(); i++) {
                    bought.add(lines.getJSONObject(i).getString("id"));
                }
            }
        }
        return bought;
    }

    /**
     * OrderVerifyRequest (c=user-info, a=get-user-order-recorder, the account check by an order): eight products at most,
     * those the user bought and then others, in the data file's order, to pick a bought one from; no wait (remain_time 0).
     */
    static JSONObject orderRecorder(Call call) throws JSONException {
        java.util.Set<String> bought = boughtProducts(call);
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (bought.contains(p.getString("id")) && shown.size() < 8) {
                shown.add(p);
            }
        }
        for (JSONObject p : call.data.list("products")) {
            if (!bought.contains(p.getString("id")) && shown.size() < 8) {
                shown.add(p);
            }
        }
        List<JSONObject> inOrder = call.data.list("products");
        inOrder.retainAll(shown);
        JSONArray products = new JSONArray();
        for (JSONObject p : inOrder) {
            products.put(new JSONObject().put("pid", p.getString("id")).put("url", call.image(p.getJSONArray("images").getString(0))));
        }
        return Call.ok().put("product_ids", products).put("remain_time", 0);
    }

    /** AccountCheckRequest (loginapi_check_pid): the picked product pid passes when the user bought it. */
    static JSONObject checkBoughtProduct(Call call) throws JSONException {
        return boughtProducts(call).contains(call.param("pid")) ? Call.ok().put("remain_time", 0)
                : Call.error(3, "You have not bought this product").put("remain_time", 0);
    }

    /** The signed-in user's shipped order orderId, or null. */
    private static JSONObject shippedOrder(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("orderId")) && order.getString("user").equals(call.user())
                    && order.getInt("status") == 300) {
                return order;
            }
        }
        return null;
    }

    /**
     * DeliveryCheckRequest (c=order, a=delivery-check, the order detail's reminder button): a shipped order not yet
     * reminded asks for the reminder form (actionResult 1, the receiver's mobile to call back); once reminded, its
     * parcel's tip tells that the courier has the reminder (actionResult 3, one parcel).
     */
    static JSONObject deliveryCheck(Call call) throws JSONException {
        JSONObject order = shippedOrder(call);
        if (order == null) {
            return Call.error(1, "This order is not on its way");
        }
        JSONObject reminder = order.optJSONObject("reminder");
        JSONArray parcels = new JSONArray();
        if (reminder != null) {
            parcels.put(new JSONObject().put("title", "The courier has your reminder and calls " + reminder.getString("mobile"))
                    .put("title_end", ""));
        }
        return Call.ok().put("orderId", order.getString("order_id")).put("actionResult", reminder == null ? 1 : 3)
                .put("contactNumber", order.getJSONObject("address").optString("mobile")).put("tips_list", parcels);
    }

    /**
     * DeliveryCommitRequest (c=order, a=delivery-commit, the reminder form): the reminder of a shipped order, with the
     * mobile to call back (11 digits) and the message, is kept on the order; the answer's tips say so.
     */
    static JSONObject deliveryCommit(Call call) throws JSONException {
        JSONObject order = shippedOrder(call);
        String mobile = call.param("replyMobile");
        String message = java.net.URLDecoder.decode(call.param("message"), StandardCharsets.UTF_8).trim();
        if (order == null) {
            return Call.error(1, "This order is not on its way");
        }
        if (!mobile.matches("\\d{11}") || message.isEmpty()) {
            return Call.error(2, "Give the mobile to call back and your message");
        }
        order.put("reminder", new JSONObject().put("mobile", mobile).put("message", message));
        return Call.ok().put("tips", "The courier of order " + order.getString("order_id") + " will call " + mobile + " about the delivery");
    }

    /** The name and address of the pick-up cabinet ("checkout-cart-pay" "pickup_cabinets") the order was sent to; "" for none. */
    static String cabinetAddress(Call call, JSONObject order) throws JSONException {
        JSONArray cabinets = call.data.file.getJSONObject("checkout-cart-pay").getJSONArray("pickup_cabinets");
        for (int i = 0; i < cabinets.length(); i++) {
            if (cabinets.getJSONObject(i).getString("code").equals(order.optString("cabinet"))) {
                return cabinets.getJSONObject(i).getString("name") + ", " + cabinets.getJSONObject(i).getString("address");
            }
        }
        return "";
    }

    /**
     * ExpressRequest (c=order, a=pickup-code, the order detail's "get the code"): the pick-up code of the user's shipped
     * order orderId in its cabinet, sent again to the receiver's mobile (the stand-in sends no SMS: the code, the last six
     * digits of the order id and the cabinet, goes to its log); the answer's message tells where it went.
     */
    static JSONObject pickupCode(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("orderId")) && order.getString("user").equals(call.user())) {
                if (!order.has("cabinet") || order.getInt("status") != 300) {
                    return Call.error(2, "This order is not waiting in a pick-up cabinet");
                }
                String mobile = order.getJSONObject("address").optString("mobile");
                ApiServer.log("pick-up code for order " + order.getString("order_id") + " to " + mobile + ": "
                        + PayPasswordHandlers.codeFor(order.getString("order_id") + order.getString("cabinet")));
                return Call.ok().put("errorMsg", "The pick-up code was sent to " + mobile.replaceAll("^(\\d{3})\\d{4}", "$1****"));
            }
        }
        return Call.error(1, "No such order");
    }

    /** The signed-in user's order order_id, or null. */
    private static JSONObject usersOrder(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("order_id")) && order.getString("user").equals(call.user())) {
                return order;
            }
        }
        return null;
    }

    /** DeleteOrderRequest (the order list's delete): a cancelled (-100) or completed (1000) order of the user goes from the orders. */
    static JSONObject deleteOrder(Call call) throws JSONException {
        JSONObject order = usersOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        if (order.getInt("status") != -100 && order.getInt("status") != 1000) {
            return Call.error(2, "Only a cancelled or completed order can be deleted");
        }
        call.data.orders.remove(order);
        return Call.ok();
    }

    /**
     * ConfirmReceiptRequest (the order list's confirm) and ExpressSubmitRequest (the order detail's): a shipped order
     * (300) of the user is received, delivered (400), which offers its after-sales.
     */
    static JSONObject confirmReceipt(Call call) throws JSONException {
        JSONObject order = usersOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        if (order.getInt("status") != 300) {
            return Call.error(2, "Only a shipped order can be received");
        }
        order.put("status", 400);
        return Call.ok();
    }

    /**
     * OrderBooksRequest (c=order, a=order-books): the books (products of the book category, "activities-n-z"
     * "book_letters" "category") of the signed-in user's order order_id, page pageIndex (from 1) of pageSize, each
     * with its product page as the link of its "sale" tag.
     */
    static JSONObject orderBooks(Call call) throws JSONException {
        JSONObject order = null;
        for (JSONObject o : call.data.orders) {
            if (o.getString("order_id").equals(call.param("order_id")) && o.getString("user").equals(call.user())) {
                order = o;
            }
        }
        if (order == null) {
            return Call.error(1, "No such order");
        }
        String books = call.data.file.getJSONObject("activities-n-z").getJSONObject("book_letters").getString("category") + ".";
        List<JSONObject> rows = new ArrayList<>();
        JSONArray lines = order.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject p = call.data.product(line.getString("id"));
            if (p != null && (p.getString("category") + ".").startsWith(books)) {
                rows.add(new JSONObject().put("productId", p.getString("id")).put("bookName", p.optString("name"))
                        .put("price", ActivitiesNzHandlers.money(line.optDouble("price", p.optDouble("price"))))
                        .put("bookImage", call.image(p.getJSONArray("images").getString(0)))
                        .put("saleJumpUrl", "product://pid=" + p.getString("id")));
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        int page = Math.min(pages, Math.max(1, call.intParam("pageIndex", 1)));
        JSONArray list = new JSONArray();
        for (JSONObject row : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            list.put(row);
        }
        return Call.ok().put("data", new JSONObject().put("productList", list).put("pageInfo", new JSONObject()
                .put("pageIndex", String.valueOf(page)).put("pageCount", String.valueOf(pages)).put("pageSize", String.valueOf(size))));
    }

    /**
     * InvoiceReceiverRequest (update_invoice_receiver): the receiver's name, mobile and street (URL-encoded) of the
     * signed-in user's order order_id, while it awaits payment (the order detail offers the change then only).
     */
    static JSONObject updateReceiver(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("order_id")) && order.getString("user").equals(call.user())) {
                if (order.getInt("status") != 100) {
                    return Call.error(2, "The receiver of this order can no longer change");
                }
                String name = URLDecoder.decode(call.param("receiver_name"), StandardCharsets.UTF_8).trim();
                String street = URLDecoder.decode(call.param("receiver_address"), StandardCharsets.UTF_8).trim();
                if (name.isEmpty() || call.param("receiver_mobile_tel").isEmpty() || street.isEmpty()) {
                    return Call.error(3, "Fill in the receiver's name, mobile and address");
                }
                order.put("address", new JSONObject(order.getJSONObject("address").toString()).put("name", name)
                        .put("mobile", call.param("receiver_mobile_tel")).put("detailAddress", street).put("addressContent", street));
                return Call.ok();
            }
        }
        return Call.error(1, "No such order");
    }

    /**
     * GiftCardDdmoneyRequest, tabType 2: the user's V card as the one row of "ddmoney_list" (its balance less what the
     * user's orders paid with it), with the balance as the sum; none for a user without one.
     */
    static JSONObject vCards(Call call) throws JSONException {
        JSONObject card = call.data.file.getJSONObject("checkout-cart-pay").getJSONObject("v_cards").optJSONObject(call.user());
        JSONArray list = new JSONArray();
        double left = 0;
        if (card != null && call.intParam("page_index", 0) == 0) {
            left = card.optDouble("balance");
            for (JSONObject order : call.data.orders) {
                left -= order.optString("user").equals(call.user()) ? order.optDouble("v_card", 0) : 0;
            }
            String sum = ActivitiesNzHandlers.money(left);
            list.put(new JSONObject().put("money_id", card.getString("id")).put("face_value", ActivitiesNzHandlers.money(card.optDouble("balance")))
                    .put("remain_value", "\uffe5" + sum).put("valid_date", card.getString("valid_date"))
                    .put("status", left > 0 ? "\u53ef\u7528" : "\u5df2\u7528\u5b8c").put("flag", "")
                    .put("scope_type_txt", card.getString("name")).put("scope_txt", card.getString("scope"))
                    .put("buy_source_desc", card.getString("source")));
        }
        return Call.ok().put("ddmoney_list", list).put("total", list.length())
                .put("sum_remain_value", ActivitiesNzHandlers.money(left)).put("reco_list", new JSONArray());
    }

    private static JSONObject specialtyMaps(Call call) throws JSONException {
        return call.data.file.getJSONObject("activities-n-z").getJSONObject("specialty_maps");
    }

    /** SpecialtyMapRequest (list_cms_info of a specialties map's pageid): its name and its spots, each with its city. */
    static JSONObject specialtyMap(Call call) throws JSONException {
        JSONObject page = specialtyMaps(call).getJSONObject(call.param("pageid"));
        JSONArray contents = new JSONArray();
        JSONArray spots = page.getJSONArray("spots");
        for (int i = 0; i < spots.length(); i++) {
            JSONObject spot = spots.getJSONObject(i);
            contents.put(new JSONObject().put("show_name", spot.getString("show_name")).put("link_url", spot.getString("link_url"))
                    .put("img_url", call.image(spot.getString("image"))).put("coordinates", spot.getString("city")));
        }
        return Call.ok().put("ret", new JSONArray().put(new JSONObject().put("page_name", page.getString("page_name"))
                .put("content", new JSONObject().put("value", new JSONArray().put(new JSONObject().put("contents", contents))))));
    }

    /** CityCoordinateRequest (c=guan, a=city-coordinate): "lng,lat" of each known city of city_names ("a|b|", URL-encoded). */
    static JSONObject cityCoordinates(Call call) throws JSONException {
        JSONObject known = call.data.file.getJSONObject("activities-n-z").getJSONObject("city_coordinates");
        JSONArray data = new JSONArray();
        for (String city : URLDecoder.decode(call.param("city_names"), StandardCharsets.UTF_8).split("\\|")) {
            if (known.has(city)) {
                data.put(new JSONObject().put("name", city).put("loc", known.getString(city)));
            }
        }
        return Call.ok().put("data", data);
    }
}
