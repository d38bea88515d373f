/*
 * Stand-in for the app's API server (see ApiServer): the actions of the checkout-cart-pay part's: cart, checkout and order submit
 * (with the coupon, invoice, gift cards, V card and its activation, book code and gift pack the checkout's layers choose), addresses, top-up, the user's coupon teams, a team's detail and its coupon's products, the pay result, cash-buy coupon packs, the free order (red order) page, the hot promotions (hotpromotions://).
 * A cart line's id is its product id; lines are checked unless listed in ApiData.unchecked.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CheckoutCartPayHandlers {
    private CheckoutCartPayHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("cart_append_products_v3", CheckoutCartPayHandlers::append);
        table.put("get_new_cart", CheckoutCartPayHandlers::cart);
        table.put("get_empty_cart_show", CheckoutCartPayHandlers::emptyCart);
        table.put("promotion/hot-promotion", CheckoutCartPayHandlers::hotPromotions);
        // CartListRequest (the cart share page): the same cart, its shops under "shop_vos"
        table.put("cart_list_products_v3", c -> {
            JSONObject answer = cart(c);
            return answer.put("shop_vos", answer.remove(""));
        });
        table.put("cart_product_total", c -> Call.ok().put("product_total", total(c)));
        table.put("cart_update_item_count", CheckoutCartPayHandlers::updateCount);
        table.put("cart_remove_item", CheckoutCartPayHandlers::remove);
        table.put("cart_check_item", c -> check(c, true));
        table.put("cart_uncheck_item", c -> check(c, false));
        table.put("cart_balance_cart", CheckoutCartPayHandlers::balance);
        table.put("get_order_flow", c -> c.user() == null ? Call.error(-1024, "Please sign in") : orderFlow(c));
        table.put("address/book-list", signedIn(c -> Call.ok().put("data", new JSONObject()
                .put("promptCount", 20).put("list", new JSONArray(ApiData.of(c.data.addresses, c.user()))))));
        table.put("address/book-find", signedIn(c -> known(c, "addressId", a -> Call.ok().put("data", new JSONArray().put(a)))));
        table.put("address/book-save", signedIn(CheckoutCartPayHandlers::saveAddress));
        table.put("address/get-city-list", CheckoutCartPayHandlers::districts);
        table.put("address/find-recommend-address", CheckoutCartPayHandlers::similarPlaces);
        table.put("address/get-zipcode-city-list", CheckoutCartPayHandlers::zipProvinces);
        table.put("address/book-zipcode-list", CheckoutCartPayHandlers::zipCodes);
        table.put("autoMessage", signedIn(CheckoutCartPayHandlers::receiverTips));
        table.put("address/book-del", signedIn(c -> known(c, "address_id", a -> {
            ApiData.of(c.data.addresses, c.user()).remove(a);
            return Call.ok();
        })));
        table.put("recharge_phone_location", CheckoutCartPayHandlers::phoneLocation);
        table.put("queryPerPinQuan", signedIn(CheckoutCartPayHandlers::pinQuanList));
        table.put("recharge_price", CheckoutCartPayHandlers::rechargePrice);
        table.put("queryDetail", CheckoutCartPayHandlers::pinQuanDetail);
        table.put("minipinquan/create", signedIn(CheckoutCartPayHandlers::createPinQuan));
        table.put("getMyCouponsNum", signedIn(CheckoutCartPayHandlers::myCouponTabs));
        table.put("payForAnother/get", signedIn(CheckoutCartPayHandlers::replacePayInfo));
        table.put("getPayTypeListWL", signedIn(CheckoutCartPayHandlers::payTypes));
        table.put("submitOrder", signedIn(CheckoutCartPayHandlers::submitPay));
        table.put("payForAnother/send", signedIn(CheckoutCartPayHandlers::replacePaySend));
        table.put("get_cust_coupon_v3", signedIn(CheckoutCartPayHandlers::myCouponsOfTab));
        table.put("list", c -> c.path.contains("minipinquan") ? pinQuanPools(c) : Call.error(404, "no handler for list"));
        table.put("getWxPayResultInfo", signedIn(CheckoutCartPayHandlers::payResult));
        table.put("queryActivity", signedIn(CheckoutCartPayHandlers::payActivities));
        table.put("queryOrderCouponsDetail", signedIn(CheckoutCartPayHandlers::payCoupons));
        table.put("queryPinTuanActivity", signedIn(c -> paidOrders(c, asked(c, "orderDetail")).isEmpty()
                ? Call.error(404, "No such order") : Call.ok()));
        table.put("mina/get-group-banner", signedIn(CheckoutCartPayHandlers::payBanner));
        table.put("querysearch", CheckoutCartPayHandlers::recommend);
        table.put("get_coupon_products", CheckoutCartPayHandlers::couponProducts);
        table.put("coupon_center_category", CheckoutCartPayHandlers::couponCenterTabs);
        table.put("coupon_center_list_new", CheckoutCartPayHandlers::couponCenterList);
        table.put("has_taken_coupon", signedIn(CheckoutCartPayHandlers::couponsTaken));
        table.put("recharge_cust_cash", signedIn(c -> Call.ok().put("if_validate_cust_cash", "1")
                .put("cust_cash_amount", ActivitiesNzHandlers.money(custCash(c)))));
        table.put("recharge_make_order", signedIn(CheckoutCartPayHandlers::rechargeOrder));
        table.put("address/book-set-default", signedIn(c -> known(c, "address_id", a -> {
            makeDefault(c, a);
            return Call.ok();
        })));
        table.put("getCashCouponActivities", CheckoutCartPayHandlers::cashPacks);
        table.put("purchaseCashCoupon", signedIn(CheckoutCartPayHandlers::buyCashPack));
        table.put("applyer", signedIn(c -> redOrder(c) == null ? Call.error(1, "No such free order") : redOrderPage(c)));
        table.put("doShare", signedIn(c -> redOrderStep(c, "shares")));
        table.put("withdrawal", signedIn(c -> redOrderStep(c, "withdrawn")));
        table.put("getNoShareApply", signedIn(CheckoutCartPayHandlers::redOrderToShare));
        // the free order's rank list (activityId); the order detail's free-order activity (orderIdList) shares the path's name
        table.put("query", c -> c.param("orderIdList").isEmpty() ? redOrderRanks(c) : Call.error(404, "no handler for query"));
        // the free order page's "earn money" tips (GeneralDataRequest's page 911196)
        table.put("generaldata", c -> "911196".equals(c.param("page_id"))
                ? Call.ok().put("content", c.data.file.optJSONObject("checkout-cart-pay").optJSONArray("earn_money"))
                : Call.error(404, "no handler for generaldata"));
        // the red envelope rain (RedEnvelopeManager, RedEnvelopeRainActivity): its windows, then the coupon a tap wins
        table.put("coupon/red-envelopes-rain", CheckoutCartPayHandlers::redEnvelopeRains);
        table.put("coupon/red-envelopes-rain-to", CheckoutCartPayHandlers::redEnvelopeRainCoupon);
        // the cart's "move to favourites" (edit mode, and the batch clean layer)
        table.put("add_wishlist_multi_new", signedIn(CheckoutCartPayHandlers::moveToWishlist));
        // the filters of a coupon's products (CouponProductActivity's buttons, and the filter page they open)
        table.put("get_coupon_products_filter", CheckoutCartPayHandlers::couponFilter);
        // a cart line's promotion, picked on the cart's promotion layer
        table.put("choice_promotion", CheckoutCartPayHandlers::choosePromotion);
    }

    /** The promotion each cart owner picked for a line ("owner/product"), until then the first that holds it. */
    private static final Map<String, String> PROMOTION_CHOICE = new java.util.HashMap<>();

    /**
     * The promotions of the data file ("activities-a-m" "promotions") that hold the product, as the cart's
     * "promotion_list" gives them (its name as tag, its words as description), the owner's pick (else the first)
     * checked.
     */
    static JSONArray promotionChoices(Call call, String productId) throws JSONException {
        JSONArray all = call.data.file.optJSONObject("activities-a-m").optJSONArray("promotions");
        JSONArray offers = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject promotion = all.getJSONObject(i);
            if (promotion.getJSONArray("products").toString().contains("\"" + productId + "\"")) {
                offers.put(new JSONObject().put("promotion_id", promotion.getString("id"))
                        .put("promotion_type", String.valueOf(promotion.opt("type"))).put("promotion_name", promotion.getString("name"))
                        .put("promotion_tag", promotion.getString("name")).put("promotion_desc", promotion.getString("word")));
            }
        }
        String picked = PROMOTION_CHOICE.get(call.owner() + "/" + productId);
        for (int i = 0; i < offers.length(); i++) {
            String id = offers.getJSONObject(i).getString("promotion_id");
            offers.getJSONObject(i).put("is_checked", id.equals(picked) || picked == null && i == 0 ? "1" : "0");
        }
        return offers;
    }

    /** The promotion a line has joined: the checked one of its offers (promotionChoices), else null. */
    static JSONObject joined(JSONArray offers) throws JSONException {
        JSONObject joined = null;
        for (int i = 0; i < offers.length(); i++) {
            joined = "1".equals(offers.getJSONObject(i).getString("is_checked")) ? offers.getJSONObject(i) : joined;
        }
        return joined;
    }

    /** The lines (product id -> count) by the promotion each has joined: promotion id -> its lines. */
    static Map<String, Map<String, Integer>> byPromotion(Call call, Map<String, Integer> lines) throws JSONException {
        Map<String, Map<String, Integer>> promotions = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JSONObject joined = joined(promotionChoices(call, line.getKey()));
            if (joined != null) {
                promotions.computeIfAbsent(joined.getString("promotion_id"), k -> new LinkedHashMap<>()).put(line.getKey(), line.getValue());
            }
        }
        return promotions;
    }

    /**
     * What the money-off promotions (type 20) take off the lines, by shop: of each promotion the last step that what
     * its joined lines come to reaches (as the promotion list takes it), shared among the shops as those lines are.
     */
    static Map<String, Double> promotionsOff(Call call, Map<String, Integer> lines) throws JSONException {
        Map<String, Double> off = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Integer>> joined : byPromotion(call, lines).entrySet()) {
            JSONObject promotion = ActivitiesAmHandlers.promotion(call, joined.getKey());
            Map<String, Double> shops = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> line : joined.getValue().entrySet()) {
                JSONObject p = call.data.product(line.getKey());
                shops.merge(p.optString("shop"), p.optDouble("price") * line.getValue(), Double::sum);
            }
            double sum = shops.values().stream().mapToDouble(Double::doubleValue).sum();
            double reduce = 0;
            JSONArray steps = promotion.getJSONArray("steps");
            for (int i = 0; promotion.optInt("type") == 20 && i < steps.length(); i++) {
                reduce = cents(sum) >= steps.getJSONObject(i).getDouble("money") ? steps.getJSONObject(i).getDouble("reduce_price") : reduce;
            }
            for (Map.Entry<String, Double> shop : shops.entrySet()) {
                double share = reduce == 0 ? 0 : cents(reduce * shop.getValue() / sum);
                off.merge(shop.getKey(), share, Double::sum);
                reduce -= share;
                sum -= shop.getValue();
            }
        }
        return off;
    }

    /** All that the money-off promotions take off the lines. */
    static double promotionsOffTotal(Call call, Map<String, Integer> lines) throws JSONException {
        return cents(promotionsOff(call, lines).values().stream().mapToDouble(Double::doubleValue).sum());
    }

    /** CartChoicePromotionRequest (item_id, promotion_id): the line's promotion, one of those that hold its product. */
    static JSONObject choosePromotion(Call call) throws JSONException {
        if (!call.data.cart(call.owner()).containsKey(call.param("item_id"))) {
            return Call.error(1, "Not in the cart: " + call.param("item_id"));
        }
        JSONArray offers = promotionChoices(call, call.param("item_id"));
        for (int i = 0; i < offers.length(); i++) {
            if (offers.getJSONObject(i).getString("promotion_id").equals(call.param("promotion_id"))) {
                PROMOTION_CHOICE.put(call.owner() + "/" + call.param("item_id"), call.param("promotion_id"));
                return Call.ok();
            }
        }
        return Call.error(2, "The product takes no such promotion");
    }

    /**
     * The products a coupon (apply_id) is good for: a coupon team's ("A-" and its activity) those of its category, a
     * coupon of the data file's those of its shop (all for shop "0"); null for an unknown coupon.
     */
    static List<JSONObject> couponItems(Call call) throws JSONException {
        String applyId = call.param("apply_id");
        JSONObject team = !applyId.startsWith("A-") ? null : pinQuan(call, applyId.substring(2));
        JSONObject coupon = call.data.find("coupons", applyId);
        if (team == null && coupon == null) {
            return null;
        }
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject product : call.data.list("products")) {
            if (team != null ? product.getString("category").startsWith(team.getString("category"))
                    : "0".equals(coupon.optString("shop")) || coupon.optString("shop").equals(product.optString("shop"))) {
                chosen.add(product);
            }
        }
        return chosen;
    }

    /**
     * CouponProductFilterRequest and the filter page's SearchFilterRequest (apply_id, cid, need_field): over the
     * coupon's products under cid, "sub_button" (the category and brand buttons), the categories that hold them with
     * their counts ("category_path" and "categories") and the shops that sell them ("brands").
     */
    static JSONObject couponFilter(Call call) throws JSONException {
        List<JSONObject> items = couponItems(call);
        if (items == null) {
            return Call.error(404, "No such coupon");
        }
        items.removeIf(p -> !p.optString("category").startsWith(call.param("cid")));
        JSONArray categories = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            long count = items.stream().filter(p -> p.optString("category").equals(c.optString("id"))).count();
            if (count > 0) {
                categories.put(new JSONObject().put("ID", c.optString("id")).put("CatID", c.optString("id"))
                        .put("CatPath", c.optString("id")).put("Name", c.optString("name")).put("Count", String.valueOf(count)));
            }
        }
        JSONArray brands = new JSONArray();
        for (JSONObject shop : call.data.list("shops")) {
            if (items.stream().anyMatch(p -> p.optString("shop").equals(shop.optString("id")))) {
                brands.put(new JSONObject().put("ID", shop.optString("id")).put("Name", shop.optString("name")));
            }
        }
        JSONArray buttons = new JSONArray().put(new JSONObject().put("key", "categories").put("title", "Category"))
                .put(new JSONObject().put("key", "brands").put("title", "Brand"));
        return Call.ok().put("sub_button", buttons).put("category_path", categories).put("categories", categories)
                .put("brands", brands);
    }

    /**
     * AddWishlistRequest (item_ids and product_ids "id,id,"): the signed-in user's cart lines leave the cart and join
     * the user's wish list (which the product collection lists); a product not in the cart is refused.
     */
    static JSONObject moveToWishlist(Call call) throws JSONException {
        Map<String, Integer> lines = call.data.cart(call.owner());
        List<String> ids = new ArrayList<>();
        for (String id : call.param("product_ids").split(",")) {
            if (!id.isEmpty() && !lines.containsKey(id)) {
                return Call.error(1, "Not in the cart: " + id);
            }
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            return Call.error(2, "Choose the products to move");
        }
        List<String> wishes = ApiData.of(call.data.favourites, call.user());
        for (String id : ids) {
            lines.remove(id);
            ApiData.of(call.data.unchecked, call.owner()).remove(id);
            if (!wishes.contains(id)) {
                wishes.add(id);
            }
        }
        return Call.ok().put("product_total", total(call));
    }

    /** The handler, for a signed-in user only; else the code 96 that sends the app to sign in (checkout reads -1024). */
    static Handler signedIn(Handler handler) {
        return c -> c.user() == null ? Call.error(96, "Please sign in") : handler.handle(c);
    }

    interface AddressStep {
        JSONObject apply(JSONObject address) throws JSONException;
    }

    /** The step on the user's address whose id the parameter names, or an error when there is none. */
    private static JSONObject known(Call call, String param, AddressStep step) throws JSONException {
        JSONObject address = address(call, call.param(param));
        return address == null ? Call.error(1, "No such address") : step.apply(address);
    }

    /** AddCartRequest: product_ids "id.count,id.count" (count 1 when left out); answers product_total. */
    static JSONObject append(Call call) throws JSONException {
        LinkedHashMap<String, Integer> cart = call.data.cart(call.owner());
        for (String line : call.param("product_ids").split(",")) {
            String[] idCount = line.split("\\.");
            JSONObject product = call.data.product(idCount[0]);
            if (product == null) {
                return Call.error(1, "No such product: " + idCount[0]);
            }
            int count = cart.getOrDefault(idCount[0], 0) + (idCount.length > 1 ? Integer.parseInt(idCount[1]) : 1);
            if (count > call.data.stock.get(idCount[0])) {
                return shortOf(call, idCount[0]);
            }
            cart.put(idCount[0], count);
        }
        return Call.ok().put("product_total", total(call));
    }

    /** The error for asking more of a product than its stock. */
    private static JSONObject shortOf(Call call, String id) throws JSONException {
        return Call.error(2, "Only " + call.data.stock.get(id) + " left of " + call.data.product(id).optString("name"));
    }

    /** UpdateCartItemCountRequest: item_ids "id.count,id.count,". */
    static JSONObject updateCount(Call call) throws JSONException {
        LinkedHashMap<String, Integer> cart = call.data.cart(call.owner());
        for (String line : call.param("item_ids").split(",")) {
            String[] idCount = line.split("\\.");
            if (idCount.length < 2 || !cart.containsKey(idCount[0])) {
                continue;
            }
            int count = Math.max(1, Integer.parseInt(idCount[1]));
            if (count > call.data.stock.get(idCount[0])) {
                return shortOf(call, idCount[0]);
            }
            cart.put(idCount[0], count);
        }
        return Call.ok().put("product_total", total(call));
    }

    /** RemoveCartItemsRequest: item_ids "id,id,". */
    static JSONObject remove(Call call) throws JSONException {
        for (String id : call.param("item_ids").split(",")) {
            call.data.cart(call.owner()).remove(id);
            ApiData.of(call.data.unchecked, call.owner()).remove(id);
        }
        return Call.ok().put("product_total", total(call));
    }

    /** CartCheckItemRequest: item_ids "id,id," (product ids), or empty for the whole cart. */
    static JSONObject check(Call call, boolean checked) throws JSONException {
        List<String> unchecked = ApiData.of(call.data.unchecked, call.owner());
        List<String> ids = call.param("item_ids").isEmpty() ? new ArrayList<>(call.data.cart(call.owner()).keySet())
                : Arrays.asList(call.param("item_ids").split(","));
        for (String id : ids) {
            unchecked.remove(id);
            if (!checked) {
                unchecked.add(id);
            }
        }
        return Call.ok();
    }

    /** NewCartRequest: the shops under the empty key, each with its lines; totals over the checked lines. */
    static JSONObject cart(Call call) throws JSONException {
        Map<String, JSONArray> shops = new LinkedHashMap<>();
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        JSONArray invalid = new JSONArray();
        double total = 0;
        double favor = 0;
        for (Map.Entry<String, Integer> line : call.data.cart(call.owner()).entrySet()) {
            JSONObject p = call.data.product(line.getKey());
            int stock = call.data.stock.get(line.getKey());
            boolean checked = stock > 0 && !ApiData.of(call.data.unchecked, call.owner()).contains(line.getKey());
            JSONObject row = new JSONObject()
                    .put("cart_product_item_id", line.getKey())
                    .put("product_id", line.getKey())
                    .put("shop_id", p.optString("shop"))
                    .put("product_name", p.optString("name"))
                    .put("product_image", call.image(p.optJSONArray("images").optString(0)))
                    .put("low_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("prime_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("product_count", line.getValue())
                    .put("stock", stock)
                    .put("is_checked", checked ? "1" : "0")
                    .put("allow_check", stock > 0 ? "1" : "0");
            JSONArray offers = promotionChoices(call, line.getKey());
            if (offers.length() > 1) {
                JSONObject chosen = offers.getJSONObject(0);
                for (int i = 0; i < offers.length(); i++) {
                    chosen = "1".equals(offers.getJSONObject(i).getString("is_checked")) ? offers.getJSONObject(i) : chosen;
                }
                row.put("select_promotions", new JSONObject().put("checked_promotion_tag", chosen.getString("promotion_tag"))
                        .put("checked_promotion_desc", chosen.getString("promotion_desc")).put("promotion_list", offers));
            }
            if (stock == 0) {
                invalid.put(row);
                continue;
            }
            JSONObject joined = joined(offers);
            if (joined != null) {
                // a line that takes a promotion stands in that promotion's group of its shop (under the cart's promotion title)
                JSONObject group = groups.computeIfAbsent(p.optString("shop") + "/" + joined.getString("promotion_id"), k -> new JSONObject());
                group.put("collection_promotion", new JSONObject().put("promotion_id", joined.getString("promotion_id"))
                        .put("promotion_type", joined.getString("promotion_type")).put("promotion_name", joined.getString("promotion_name"))
                        .put("promotion_title", joined.getString("promotion_tag")).put("promotion_desc", joined.getString("promotion_desc")));
                group.put("products", (group.has("products") ? group.getJSONArray("products") : new JSONArray()).put(row));
                shops.computeIfAbsent(p.optString("shop"), k -> new JSONArray());
            } else {
                shops.computeIfAbsent(p.optString("shop"), k -> new JSONArray()).put(row);
            }
            if (checked) {
                total += p.optDouble("price") * line.getValue();
                favor += (p.optDouble("original_price") - p.optDouble("price")) * line.getValue();
            }
        }
        // the promotions' steps the checked lines reach come off what they pay
        double stepped = promotionsOffTotal(call, checkedLines(call));
        total -= stepped;
        favor += stepped;
        JSONArray shopList = new JSONArray();
        for (Map.Entry<String, JSONArray> shop : shops.entrySet()) {
            boolean all = true;
            JSONArray collections = new JSONArray();
            for (Map.Entry<String, JSONObject> group : groups.entrySet()) {
                if (group.getKey().startsWith(shop.getKey() + "/")) {
                    collections.put(group.getValue());
                    all &= !group.getValue().getJSONArray("products").toString().contains("\"is_checked\":\"0\"");
                }
            }
            for (int i = 0; i < shop.getValue().length(); i++) {
                all &= "1".equals(shop.getValue().getJSONObject(i).getString("is_checked"));
            }
            shopList.put(new JSONObject().put("collections", collections)
                    .put("is_all_check", all)
                    .put("shop_ids", new JSONArray().put(shop.getKey()))
                    .put("shop_basics", new JSONArray().put(new JSONObject().put("shop_id", shop.getKey())
                            .put("shop_name", shopName(call, shop.getKey()))))
                    .put("products", shop.getValue()));
        }
        return Call.ok()
                .put("current_time", System.currentTimeMillis() / 1000)
                .put("product_total", total(call))
                .put("price", new JSONObject().put("total", cents(total)).put("total_favor", cents(favor)))
                .put("coupon_preferential_detail", new JSONObject()
                        // the lines at their original price, less what their prices and the promotions take off
                        .put("product_total_amount", cents(total + favor)).put("promotional_concessions", cents(favor))
                        // no coupon comes off in the cart: what is left is the lines' total
                        .put("coupon_deduction", cents(0)).put("total_amount", cents(total)))
                .put("", shopList)
                .put("invalid_products", invalid);
    }

    /** CartBalanceRequest: the checked lines may go to checkout unless one asks for more than its stock. */
    static JSONObject balance(Call call) throws JSONException {
        Map<String, Integer> lines = checkedLines(call);
        if (lines.isEmpty()) {
            return Call.error(3, "Choose the products to check out");
        }
        JSONArray errors = new JSONArray();
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            int stock = call.data.stock.get(line.getKey());
            if (line.getValue() > stock) {
                JSONObject p = call.data.product(line.getKey());
                errors.put(new JSONObject().put("body", new JSONObject().put("item_id", line.getKey())
                        .put("productId", line.getKey()).put("product_name", p.optString("name"))
                        .put("product_image", call.image(p.optJSONArray("images").optString(0)))
                        .put("stock", stock).put("count", line.getValue())
                        .put("sale_price", ActivitiesNzHandlers.money(p.optDouble("price")))));
            }
        }
        return errors.length() == 0 ? Call.ok() : Call.error(4, "Some products are short of stock").put("errors", errors);
    }

    /** The checkout requests all send action get_order_flow; the gateway path names the step. */
    static JSONObject orderFlow(Call call) throws JSONException {
        if (call.path.endsWith("/naddress/submit")) {
            JSONObject saved = storeAddress(call, call.param("addr_id"), new JSONObject()
                    .put("name", text(call, "ship_name")).put("countryId", call.param("country_id"))
                    .put("provinceId", call.param("province_id")).put("cityId", call.param("city_id"))
                    .put("townId", call.param("town_id")).put("quarterId", call.param("quarter_id"))
                    .put("detailAddress", text(call, "ship_address")).put("zipcode", call.param("ship_zip"))
                    .put("mobile", call.param("ship_mb")).put("tag", call.intParam("address_tag", 0))
                    .put("status", call.intParam("address_status", 2)));
            return checkout(call, saved);
        }
        if (call.path.endsWith("/norder/submit")) {
            return submit(call);
        }
        if (call.path.endsWith("/norder/get")) {
            return checkout(call, null);
        }
        if (call.path.endsWith("/npayment/setOpenDialogTag")) {
            return Call.ok();
        }
        if (call.path.endsWith("/npayment/submitBatch")) {
            return choosePayment(call);
        }
        if (call.path.endsWith("/coupon/use") || call.path.endsWith("/coupon/cancel")) {
            return chooseCoupon(call, call.path.endsWith("/coupon/use"));
        }
        if (call.path.endsWith("/coupon/getFreeCoupon")) {
            return freeCoupon(call);
        }
        if (call.path.endsWith("/vcard/use")) {
            return useVCard(call);
        }
        if (call.path.endsWith("/vcard/active")) {
            return activateVCard(call);
        }
        if (call.path.endsWith("/ngiftpackage/get")) {
            // GiftPackageRequest: the gift packs the layer lists, while an order of the checked lines can be gift-packed
            if (checkedLines(call).keySet().stream().noneMatch(id -> packable(call, call.data.product(id).optString("shop")))) {
                return Call.error(1, "No order here can be gift-packed");
            }
            JSONArray packets = new JSONArray();
            JSONArray packs = giftPacks(call).getJSONArray("packs");
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                packets.put(new JSONObject().put("packageId", pack.getInt("id")).put("packageName", pack.getString("name"))
                        .put("packagePrice", ActivitiesNzHandlers.money(pack.getDouble("price"))).put("isGreenPackage", pack.optBoolean("green"))
                        .put("mediumImageUrl", call.image(pack.getString("image"))).put("bigImageUrl", call.image(pack.getString("image")))
                        .put("littleImageUrl", call.image(pack.getString("image"))));
            }
            return Call.ok().put("data", new JSONObject().put("giftPackets", packets));
        }
        if (call.path.endsWith("/ngiftpackage/submit")) {
            return chooseGiftPack(call);
        }
        if (call.path.endsWith("/vcard/cancel")) {
            VCARD_USE.remove(call.owner());
            return checkout(call, null);
        }
        if (call.path.endsWith("/mbook_extraction_code/use") || call.path.endsWith("/mbook_extraction_code/cancel")) {
            return useBookCode(call, call.path.endsWith("/use"));
        }
        if (call.path.endsWith("/mgiftcard/use_giftcard")) {
            return useGiftCards(call);
        }
        if (call.path.endsWith("/mgiftcard/bind_use")) {
            return bindGiftCard(call);
        }
        if (call.path.endsWith("/mgiftcard/cancel")) {
            GIFT_CARD_USE.remove(call.owner());
            return checkout(call, null);
        }
        if (call.path.endsWith("/point/use_point_new")) {
            return useHeld(call, "point_deduction_amount", CommentImPintuanHandlers.bells(call, call.user()), POINT_USE, " bells");
        }
        if (call.path.endsWith("/balance/use_cash")) {
            return useHeld(call, "cust_cash_used", custCash(call), CASH_USE, " in the account");
        }
        if (call.path.endsWith("/ngolden_bell/use")) {
            return useHeld(call, "golden_bell_used", goldBells(call), GOLD_BELL_USE, " gold bells");
        }
        for (Map.Entry<String, Map<String, Double>> cancel : HELD_CANCEL.entrySet()) {
            if (call.path.endsWith(cancel.getKey())) {
                cancel.getValue().remove(call.owner());
                return checkout(call, null);
            }
        }
        if (call.path.endsWith("/mgiftcard/sendCaptcha")) {
            // GiftCardCaptchaRequest: the code that checks the mobile the e-cards' passwords go to (its last six digits, logged)
            if (!call.param("mobile").matches("1\\d{10}")) {
                return Call.error(1, "Wrong mobile number");
            }
            ApiServer.log("code to " + call.param("mobile") + ": " + PayPasswordHandlers.codeFor(call.param("mobile")));
            return Call.ok();
        }
        if (call.path.endsWith("/mgiftcard/verifyCaptcha")) {
            // VerifyCaptchaRequest: the right code marks the mobile checked for the owner's submit
            if (!PayPasswordHandlers.codeFor(call.param("mobile")).equals(call.param("captcha"))) {
                return Call.error(1, "Wrong verification code");
            }
            CHECKED_MOBILES.add(call.owner() + "/" + call.param("mobile"));
            return Call.ok();
        }
        if (call.path.endsWith("/norder/backToCart")) {
            // BackToCartRequest (item_ids, the lacking lines): they stay in the cart, out of this order; the page of the rest
            for (String id : call.param("item_ids").split(",")) {
                if (call.data.cart(call.owner()).containsKey(id) && !ApiData.of(call.data.unchecked, call.owner()).contains(id)) {
                    ApiData.of(call.data.unchecked, call.owner()).add(id);
                }
            }
            return checkout(call, null);
        }
        if (call.path.endsWith("/message/save")) {
            // SaveMessageRequest (orderSequenceId, customerMessage): the note the order of that shop is submitted with
            if (!checkedLines(call).keySet().stream().anyMatch(id -> call.data.product(id).optString("shop").equals(call.param("orderSequenceId")))) {
                return Call.error(1, "No such order");
            }
            NOTES.put(call.owner() + "/" + call.param("orderSequenceId"), text(call, "customerMessage").trim());
            return Call.ok();
        }
        if (call.path.endsWith("/invoice/get")) {
            return invoices(call);
        }
        if (call.path.endsWith("/invoice/submit")) {
            return chooseInvoices(call);
        }
        if (call.path.endsWith("/invoice/remove")) {
            ApiData.of(INVOICE_TITLES, call.owner()).removeIf(t -> t.optString("id").equals(call.param("invoiceId")));
            return Call.ok();
        }
        if (call.path.endsWith("/shipment/submit")) {
            // ShipmentSubmitRequest: packingType 1 sends the order's products in one package, 2 each in its own
            if (!checkedLines(call).keySet().stream().anyMatch(id -> call.data.product(id).optString("shop").equals(call.param("orderSeqId")))) {
                return Call.error(1, "No such order");
            }
            PACKING.put(call.owner() + "/" + call.param("orderSeqId"), "2".equals(call.param("packingType")) ? 2 : 1);
            return checkout(call, null);
        }
        ApiServer.log("no handler for get_order_flow at " + call.path);
        return Call.error(404, "no handler for get_order_flow at " + call.path);
    }

    /** The mobiles ("owner/mobile") whose code the owner typed (mgiftcard/verifyCaptcha). */
    private static final java.util.Set<String> CHECKED_MOBILES = new java.util.HashSet<>();

    /** The checkout is of the gift card hall's e-cards: its buy-now (the hall's page, sourcePageId 1894). */
    private static boolean eCards(Call call) {
        return "1".equals(call.param("immediately_buy")) && "1894".equals(call.param("sourcePageId"));
    }

    /**
     * CheckoutElectronicGiftCardModel: how the buyer gets the e-cards' passwords, with the pay password (way 1, chosen
     * when the user has one) or by SMS to a mobile (way 2, the user's filled in).
     */
    private static JSONObject eCardFloor(JSONObject user) throws JSONException {
        boolean password = user != null && !user.optString("pay_password").isEmpty();
        return new JSONObject().put("isShow", true).put("title", "E-card passwords").put("tips", "Get the cards' passwords with")
                .put("wayPaymetPassword", new JSONObject().put("title", "Pay password").put("way", 1).put("checked", password)
                        .put("popup", new JSONObject().put("title", "No pay password").put("content", "Set a pay password first")
                                .put("buttons", new JSONArray().put(new JSONObject().put("text", "OK").put("actionType", 0)))))
                .put("wayMobileCaptcha", new JSONObject().put("title", "SMS to a mobile").put("way", 2)
                        .put("captchaedMobile", user == null ? "" : user.optString("phone"))
                        .put("getCaptchaTips", "Get the code").put("getCaptchaAgainTips", "Get it again"));
    }

    /**
     * The submit of e-cards (inputJson's getPasswordWay): way 2 needs its mobile's code typed first (1102 opens the
     * code dialog), way 1 a pay password of the user's; null when the way is settled.
     */
    private static JSONObject eCardPasswordWay(Call call, JSONObject user) throws JSONException {
        JSONObject input = new JSONObject(text(call, "inputJson"));
        if (input.optInt("getPasswordWay") == 2 && !CHECKED_MOBILES.contains(call.owner() + "/" + input.optString("captchaMobile"))) {
            return Call.error(1102, "Enter the code sent to " + input.optString("captchaMobile"))
                    .put("popup", new JSONObject().put("type", 1).put("content", "Enter the code sent to " + input.optString("captchaMobile")));
        }
        if (input.optInt("getPasswordWay") == 1 && (user == null || user.optString("pay_password").isEmpty())) {
            return Call.error(2, "Set a pay password first").put("popup", new JSONObject().put("type", 1).put("content", "Set a pay password first"));
        }
        return null;
    }

    /** The note each cart owner wrote for the order of a shop ("owner/shop"), until the order is submitted. */
    private static final Map<String, String> NOTES = new java.util.HashMap<>();

    /** The gift pack and greeting card each cart owner chose for its order of a shop ("owner/shop"): ngiftpackage/submit's inputJson, until the order is submitted. */
    private static final Map<String, JSONObject> GIFT_PACK = new java.util.HashMap<>();

    /** This part's gift packs ("gift_packs": the packs, and the greeting card's price). */
    private static JSONObject giftPacks(Call call) {
        return call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("gift_packs");
    }

    /** The order of the shop can be gift-packed: it has checked lines, and the data file marks each one's product "gift_pack". */
    private static boolean packable(Call call, String shop) {
        List<JSONObject> products = new ArrayList<>();
        for (String id : checkedLines(call).keySet()) {
            if (call.data.product(id).optString("shop").equals(shop)) {
                products.add(call.data.product(id));
            }
        }
        return !products.isEmpty() && products.stream().allMatch(p -> p.optBoolean("gift_pack"));
    }

    /** The gift pack of that id, or null. */
    private static JSONObject giftPack(Call call, int id) throws JSONException {
        JSONArray packs = giftPacks(call).getJSONArray("packs");
        for (int i = 0; i < packs.length(); i++) {
            if (packs.getJSONObject(i).getInt("id") == id) {
                return packs.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * GiftPackSubmitRequest (ngiftpackage/submit, inputJson: orderSeqId, selectGiftPackage and packageTypeId, selectGreetingCard
     * with its receiver, sender and message): the order of that shop goes wrapped in the pack, with the card, or neither.
     */
    static JSONObject chooseGiftPack(Call call) throws JSONException {
        JSONObject input = new JSONObject(text(call, "inputJson"));
        if (!packable(call, input.optString("orderSeqId"))) {
            return Call.error(1, "This order can't be gift-packed");
        }
        if (input.optInt("selectGiftPackage") == 1 && giftPack(call, input.optInt("packageTypeId")) == null) {
            return Call.error(1, "No such gift pack");
        }
        String key = call.owner() + "/" + input.optString("orderSeqId");
        if (input.optInt("selectGiftPackage") == 0 && input.optInt("selectGreetingCard") == 0) {
            GIFT_PACK.remove(key);
        } else {
            GIFT_PACK.put(key, input);
        }
        return Call.ok();
    }

    /** What the gift pack and greeting card chosen for the order of the shop cost. */
    private static double giftPackCost(Call call, String shop) throws JSONException {
        JSONObject chosen = GIFT_PACK.get(call.owner() + "/" + shop);
        if (chosen == null || !packable(call, shop)) {
            return 0;
        }
        JSONObject pack = chosen.optInt("selectGiftPackage") == 1 ? giftPack(call, chosen.optInt("packageTypeId")) : null;
        return (pack == null ? 0 : pack.getDouble("price"))
                + (chosen.optInt("selectGreetingCard") == 1 ? giftPacks(call).getDouble("greeting_card_price") : 0);
    }

    /**
     * OrdersEntity.GiftPackageEntity of an order that can be gift-packed: its row (the pack and card chosen, with what they
     * cost) and what its layer starts from (the pack chosen, else none named: the layer offers the first).
     */
    private static JSONObject giftPackFloor(Call call, String shop) throws JSONException {
        JSONObject chosen = GIFT_PACK.getOrDefault(call.owner() + "/" + shop, new JSONObject());
        JSONObject pack = chosen.optInt("selectGiftPackage") == 1 ? giftPack(call, chosen.optInt("packageTypeId")) : null;
        boolean card = chosen.optInt("selectGreetingCard") == 1;
        double cardPrice = giftPacks(call).getDouble("greeting_card_price");
        List<String> row = new ArrayList<>();
        if (pack != null) {
            row.add(pack.getString("name") + " \u00a5" + ActivitiesNzHandlers.money(pack.getDouble("price")));
        }
        if (card) {
            row.add("Greeting card \u00a5" + ActivitiesNzHandlers.money(cardPrice));
        }
        return new JSONObject().put("showGiftPackage", true).put("disable", false).put("orderSequenceId", shop)
                .put("packageCardMessage", row.isEmpty() ? "Gift wrap this order" : String.join(", ", row))
                .put("selectGiftPackage", pack != null).put("giftPackageTypeId", pack == null ? 0 : pack.getInt("id"))
                .put("giftPackageName", pack == null ? "" : pack.getString("name"))
                .put("giftPackagePrice", pack == null ? "" : ActivitiesNzHandlers.money(pack.getDouble("price")))
                .put("packageBigImageUrl", pack == null ? "" : call.image(pack.getString("image")))
                .put("packageLittleImageUrl", pack == null ? "" : call.image(pack.getString("image")))
                // a green pack's row shows its flag and why
                .put("giftType", pack != null && pack.optBoolean("green") ? "1" : "0")
                .put("giftTips", pack != null && pack.optBoolean("green") ? "Recycled paper, no plastic" : "")
                .put("packageTips", "The pack's price is added to the order")
                .put("selectGreetingCard", card).put("greetingCardName", "Greeting card")
                .put("greetingCardPrice", ActivitiesNzHandlers.money(cardPrice))
                .put("greetingCardReceiver", chosen.optString("greetingCardReceiver"))
                .put("greetingCardSender", chosen.optString("greetingCardSender"))
                .put("greetingCardMessage", chosen.optString("greetingCardMessage"))
                .put("cardLittleImageUrl", call.image("greeting-card")).put("cardBigImageUrl", call.image("greeting-card"));
    }

    /** How each cart owner's order of a shop ("owner/shop") is packed: 1 all in one package (until chosen), 2 one a product. */
    private static final Map<String, Integer> PACKING = new java.util.HashMap<>();

    /** CheckoutPackageListAdapter's packageInfo: the order's packages, one with every product or one a product. */
    private static JSONObject packages(JSONArray products, int packing) throws JSONException {
        JSONArray packages = new JSONArray();
        for (int i = 0; i < (packing == 1 ? 1 : products.length()); i++) {
            JSONArray inside = packing == 1 ? products : new JSONArray().put(products.get(i));
            packages.put(new JSONObject().put("shippingFee", "0.00").put("products", inside)
                    .put("estimateArrivalDate", new JSONObject().put("content", "Arrives in 2 days")));
        }
        return new JSONObject().put("packageDetailDesc", "").put("packageCanClose", false).put("isCompulsionSplitPackage", false)
                .put("packages", packages).put("packageInfoPlaceholder", new JSONObject().put("bold", false).put("color", "#333333")
                        .put("content", packages.length() == 1 ? "1 package" : packages.length() + " packages"));
    }

    /** The coupon each cart owner chose in the coupon layer (its number), until the order is submitted. */
    private static final Map<String, String> COUPON_CHOICE = new java.util.HashMap<>();

    /** The signed-in user's coupons (the codes activated or taken) that no order has spent, number -> the data file's coupon. */
    private static Map<String, JSONObject> usersCoupons(Call call) throws JSONException {
        Map<String, JSONObject> coupons = new LinkedHashMap<>();
        for (JSONObject code : call.user() == null ? new ArrayList<JSONObject>() : activatedCoupons(call)) {
            coupons.put(code.getString("number"), call.data.find("coupons", code.getString("coupon")));
        }
        for (JSONObject order : call.data.orders) {
            coupons.remove(order.optString("coupon"));
        }
        return coupons;
    }

    /** What the lines of the coupon's shop (shop "0": all lines) come to: the amount its minimum is checked against. */
    private static double reached(Call call, Map<String, Integer> lines, JSONObject coupon) {
        double reached = 0;
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JSONObject p = call.data.product(line.getKey());
            if ("0".equals(coupon.optString("shop")) || coupon.optString("shop").equals(p.optString("shop"))) {
                reached += p.optDouble("price") * line.getValue();
            }
        }
        return reached;
    }

    /** The coupon of a coupon code of this part's data ("discount_codes": code -> the data file's coupon), or null. */
    private static JSONObject codeCoupon(Call call, String code) {
        String id = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("discount_codes").optString(code, null);
        return id == null ? null : call.data.find("coupons", id);
    }

    /** The owner's chosen coupon (one of the user's, or a coupon code's) while the lines still reach its minimum, else null. */
    private static JSONObject chosenCoupon(Call call, Map<String, Integer> lines) throws JSONException {
        String number = COUPON_CHOICE.get(call.owner());
        JSONObject coupon = number == null ? null : usersCoupons(call).containsKey(number) ? usersCoupons(call).get(number) : codeCoupon(call, number);
        return coupon != null && reached(call, lines, coupon) >= coupon.getDouble("min") ? coupon : null;
    }

    /**
     * CouponUseRequest (coupon/use) and CancelCouponRequest (coupon/cancel), coupon_number: the user's coupon, or with
     * is_discount 1 the coupon code typed in the layer's code tab (in any case), becomes the order's (one at a time), if
     * the lines reach its minimum, or is taken off; the answer is the page (a code's error also as the popup it shows).
     */
    static JSONObject chooseCoupon(Call call, boolean use) throws JSONException {
        boolean code = "1".equals(call.param("is_discount"));
        String number = code ? call.param("coupon_number").trim().toUpperCase(Locale.ROOT) : call.param("coupon_number");
        JSONObject coupon = code ? codeCoupon(call, number) : usersCoupons(call).get(number);
        String error = coupon == null ? (code ? "No such coupon code" : "No such coupon")
                : use && reached(call, checkedLines(call), coupon) < coupon.getDouble("min")
                ? "Orders over " + ActivitiesNzHandlers.money(coupon.getDouble("min")) + " only" : null;
        if (error != null) {
            JSONObject answer = Call.error(coupon == null ? 1 : 2, error);
            return code ? answer.put("popup", new JSONObject().put("content", error)) : answer;
        }
        if (!use) {
            COUPON_CHOICE.remove(call.owner(), number);
            return checkout(call, null);
        }
        COUPON_CHOICE.put(call.owner(), number);
        return checkout(call, null);
    }

    /**
     * CouponEntity: the coupon row (mainPage: the amount off, or how many coupons fit) and its layer (subPage):
     * the user's coupons, usable (enableType 1) where the lines reach the minimum, else not (2) with the reason.
     */
    private static JSONObject couponFloor(Call call, Map<String, Integer> lines, JSONObject chosen) throws JSONException {
        JSONArray usable = new JSONArray();
        JSONArray unusable = new JSONArray();
        for (Map.Entry<String, JSONObject> mine : usersCoupons(call).entrySet()) {
            JSONObject c = mine.getValue();
            boolean fits = reached(call, lines, c) >= c.getDouble("min");
            (fits ? usable : unusable).put(new JSONObject().put("couponNum", mine.getKey()).put("type", 0)
                    .put("memo", c.getString("name")).put("money", ActivitiesNzHandlers.money(c.getDouble("value")))
                    .put("couponThreshold", "Orders over " + ActivitiesNzHandlers.money(c.getDouble("min")))
                    .put("minPrice", ActivitiesNzHandlers.money(c.getDouble("min"))).put("timeTips", "Valid 30 days")
                    .put("isUsed", chosen != null && mine.getKey().equals(COUPON_CHOICE.get(call.owner()))).put("isAvailable", fits).put("mutexDisable", false)
                    .put("reason", fits ? "" : "The order does not reach " + ActivitiesNzHandlers.money(c.getDouble("min"))));
        }
        JSONArray groups = new JSONArray().put(new JSONObject().put("enableType", 1).put("groupName", "Usable").put("coupons", usable));
        if (unusable.length() > 0) {
            groups.put(new JSONObject().put("enableType", 2).put("groupName", "Not usable").put("coupons", unusable));
        }
        String off = chosen == null ? "" : ActivitiesNzHandlers.money(chosen.getDouble("value"));
        // usedType 1: the order's coupon is a coupon code (the layer's code tab shows it), 0: one of the user's coupons
        String number = chosen == null ? null : COUPON_CHOICE.get(call.owner());
        int usedType = number != null && !usersCoupons(call).containsKey(number) ? 1 : 0;
        return new JSONObject()
                .put("mainPage", new JSONObject().put("isShow", true).put("isEnable", true).put("usedType", 0).put("tagTips", "")
                        .put("tips", chosen != null ? "-\u00a5" + off : usable.length() + " usable"))
                .put("subPage", new JSONObject().put("tips", "No usable coupons").put("ruleTips", "").put("usedType", usedType)
                        .put("usedMoney", off).put("usedNum", number == null ? new JSONArray() : new JSONArray().put(number))
                        .put("discountCodeRuleTips", "One coupon or coupon code an order").put("couponAll", groups));
    }

    /** The invoice each cart owner asked for in the invoice layer, by order (its shop): invoiceTitle, taxpayerId, invoiceCategory, invoiceContent, invoiceTel. */
    private static final Map<String, JSONObject> INVOICES = new java.util.HashMap<>();
    /** The company titles each owner has asked invoices for, newest first (the layer's history). */
    private static final Map<String, List<JSONObject>> INVOICE_TITLES = new java.util.HashMap<>();
    /** The kinds of invoice an order may have (1 paper, 3 electronic, as the layer reads them), each with its contents. */
    private static final String[][] INVOICE_KINDS = {{"1", "Paper invoice"}, {"3", "E-invoice"}};
    private static final String[] INVOICE_CONTENTS = {"Product details", "Product category"};
    /** The title the invoice layer sends for a person's invoice (the app's own word for it). */
    private static final String PERSONAL = "\u4e2a\u4eba";

    /** InvoiceLoader (invoice/get): for each order of the checked lines, the kinds and contents of invoice and the one asked for; the title history. */
    static JSONObject invoices(Call call) throws JSONException {
        JSONObject asked = INVOICES.getOrDefault(call.owner(), new JSONObject());
        JSONArray infos = new JSONArray();
        List<String> shops = new ArrayList<>();
        for (String id : checkedLines(call).keySet()) {
            String shop = call.data.product(id).optString("shop");
            if (shops.contains(shop)) {
                continue;
            }
            shops.add(shop);
            JSONArray kinds = new JSONArray();
            for (String[] kind : INVOICE_KINDS) {
                JSONArray contents = new JSONArray();
                for (String content : INVOICE_CONTENTS) {
                    contents.put(new JSONObject().put("name", content).put("isCanShowDetail", false).put("notice", ""));
                }
                kinds.put(new JSONObject().put("name", kind[1]).put("category", Integer.parseInt(kind[0])).put("contents", contents));
            }
            JSONObject mine = asked.optJSONObject(shop);
            infos.put(new JSONObject().put("orderSequenceId", shop).put("shopName", shopName(call, shop))
                    .put("category", mine == null ? 0 : mine.optInt("invoiceCategory")).put("content", mine == null ? "" : mine.optString("invoiceContent"))
                    .put("tel", mine == null ? "" : mine.optString("invoiceTel")).put("restrictTips", "").put("receiptTypes", kinds));
        }
        if (infos.length() == 0) {
            return Call.error(3, "Choose the products to check out");
        }
        JSONObject first = asked.length() == 0 ? null : asked.optJSONObject(asked.keys().next());
        boolean company = first != null && !PERSONAL.equals(first.optString("invoiceTitle"));
        return Call.ok().put("data", new JSONObject().put("isCompanyTitle", company)
                .put("invoiceTitle", company ? first.optString("invoiceTitle") : "").put("taxpayerId", company ? first.optString("taxpayerId") : "")
                .put("tips", "").put("notice", "").put("invoiceInfos", infos)
                .put("custInvoices", new JSONArray(ApiData.of(INVOICE_TITLES, call.owner()))));
    }

    /**
     * InvoiceSubmitRequest (invoice/submit, invoiceJson: order -> title, tel, taxpayerId, category, content): the
     * invoices the orders get (category 0: none); a company title joins the history. The answer is the page.
     */
    static JSONObject chooseInvoices(Call call) throws JSONException {
        JSONObject chosen = new JSONObject(text(call, "invoiceJson").isEmpty() ? "{}" : text(call, "invoiceJson"));
        JSONObject kept = new JSONObject();
        for (Iterator<String> orders = chosen.keys(); orders.hasNext(); ) {
            String order = orders.next();
            JSONObject invoice = chosen.getJSONObject(order);
            if (invoice.optInt("invoiceCategory") == 3 && !invoice.optString("invoiceTel").matches("1\\d{10}")) {
                return Call.error(1, "An e-invoice needs the receiver's mobile number");
            }
            if (invoice.optInt("invoiceCategory") != 0) {
                kept.put(order, invoice);
            }
            List<JSONObject> titles = ApiData.of(INVOICE_TITLES, call.owner());
            if (!PERSONAL.equals(invoice.optString("invoiceTitle"))
                    && titles.stream().noneMatch(t -> t.optString("invoiceTitle").equals(invoice.optString("invoiceTitle")))) {
                titles.add(0, new JSONObject().put("id", call.data.newId("")).put("invoiceTitle", invoice.optString("invoiceTitle"))
                        .put("taxpayerId", invoice.optString("taxpayerId")));
            }
        }
        INVOICES.put(call.owner(), kept);
        return checkout(call, null);
    }

    /** The checkout's invoice row: the first order's invoice asked for (its title and content), else none. */
    private static String invoiceName(Call call) {
        JSONObject asked = INVOICES.getOrDefault(call.owner(), new JSONObject());
        if (asked.length() == 0) {
            return "No invoice";
        }
        JSONObject first = asked.optJSONObject(asked.keys().next());
        return first.optString("invoiceTitle") + " (" + first.optString("invoiceContent") + ")";
    }

    /** What each cart owner chose to pay from the V card in its layer, until the order is submitted. */
    private static final Map<String, Double> VCARD_USE = new java.util.HashMap<>();

    /** The signed-in user's V card of this part's data ("v_cards"), or null. */
    private static JSONObject vCard(Call call) {
        JSONObject cards = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("v_cards");
        return call.user() == null ? null : cards.optJSONObject(call.user());
    }

    /** The V card's balance less what the user's orders have paid with it. */
    private static double vCardLeft(Call call, JSONObject card) {
        double left = card.optDouble("balance");
        for (JSONObject order : call.data.orders) {
            left -= order.optString("user").equals(call.user()) ? order.optDouble("v_card", 0) : 0;
        }
        return cents(left);
    }

    /** UseMoneyRequest (vcard/use, use_money): that much of the V card pays for the order, no more than its balance or the amount due. */
    static JSONObject useVCard(Call call) throws JSONException {
        JSONObject card = vCard(call);
        double money;
        try {
            money = Double.parseDouble(call.param("use_money"));
        } catch (NumberFormatException e) {
            return Call.error(1, "Enter the amount to use");
        }
        if (card == null || money <= 0 || money > vCardLeft(call, card)) {
            return Call.error(1, card == null ? "No V card" : "The V card's balance is " + ActivitiesNzHandlers.money(vCardLeft(call, card)));
        }
        VCARD_USE.put(call.owner(), money);
        return checkout(call, null);
    }

    /**
     * GiftCardEntity of the V card: its row (what it pays, or its balance; for a user with none, the offer to activate one)
     * and its layer (the card, with the amount it can pay; none for a user with none) with its tips (their link, the V card
     * rules) and its bind page's rule.
     */
    private static JSONObject vCardFloor(Call call, JSONObject card, double due, double used) throws JSONException {
        double left = card == null ? 0 : vCardLeft(call, card);
        JSONArray cards = new JSONArray();
        if (card != null) {
            cards.put(new JSONObject().put("name", card.getString("name"))
                    .put("imgUrl", call.image("vcard")).put("amt", ActivitiesNzHandlers.money(left))
                    .put("inputAmt", ActivitiesNzHandlers.money(Math.min(left, due + used))).put("available", left > 0)
                    .put("used", used > 0).put("usedMoney", ActivitiesNzHandlers.money(used)).put("reason", ""));
        }
        return new JSONObject()
                .put("mainPage", new JSONObject().put("isShow", true).put("isEnable", true)
                        .put("tips", used > 0 ? "-\u00a5" + ActivitiesNzHandlers.money(used)
                                : card == null ? "Activate a V card" : "Balance " + ActivitiesNzHandlers.money(left)))
                .put("subPage", new JSONObject().put("used", used > 0).put("usedMoney", ActivitiesNzHandlers.money(used))
                        .put("cardList", cards).put("friendlyTips", new JSONObject().put("tips", "V card rules")
                                .put("events", new JSONArray().put(new JSONObject().put("start", 0).put("length", 12)
                                        .put("color", "#FF463C").put("linkUrl", "search://key=vcard"))))
                        .put("activeFriendlyTips", new JSONObject()
                                .put("tips", "Enter the password under the card's scratch strip").put("events", new JSONArray())));
    }

    /**
     * ActivateVcardRequest (vcard/active, vcard_pwd): the V card of that password ("v_cards_unactivated") that no one has
     * activated becomes the signed-in user's V card (one a user, as "v_cards" holds them) and pays for the order what it
     * can; the answer is the page.
     */
    static JSONObject activateVCard(Call call) throws JSONException {
        JSONObject part = call.data.file.getJSONObject("checkout-cart-pay");
        JSONArray unactivated = part.getJSONArray("v_cards_unactivated");
        JSONObject card = null;
        for (int i = 0; i < unactivated.length(); i++) {
            if (unactivated.getJSONObject(i).getString("password").equals(call.param("vcard_pwd").trim())) {
                card = unactivated.getJSONObject(i);
            }
        }
        if (card == null) {
            return Call.error(2, "Wrong V card password");
        }
        JSONObject held = part.getJSONObject("v_cards");
        for (Iterator<String> users = held.keys(); users.hasNext(); ) {
            if (held.getJSONObject(users.next()).getString("id").equals(card.getString("id"))) {
                return Call.error(2, "This V card is activated already");
            }
        }
        if (held.has(call.user())) {
            return Call.error(2, "Your account holds a V card already");
        }
        JSONObject activated = new JSONObject(card.toString());
        activated.remove("password");
        held.put(call.user(), activated);
        VCARD_USE.put(call.owner(), card.getDouble("balance"));
        return checkout(call, null).put("errorMsg", card.getString("name") + " activated");
    }

    /** The cart owners who chose to pay the books of the order with their book code, until the order is submitted. */
    private static final java.util.Set<String> BOOK_CODE_USE = new java.util.HashSet<>();

    /** The signed-in user's book code of this part's data ("book_codes"), with its balance less what orders paid with it; null when none. */
    private static JSONObject bookCode(Call call) throws JSONException {
        JSONObject codes = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("book_codes");
        JSONObject code = call.user() == null ? null : codes.optJSONObject(call.user());
        if (code == null) {
            return null;
        }
        double left = code.optDouble("balance");
        for (JSONObject order : call.data.orders) {
            left -= order.optString("user").equals(call.user()) ? order.optDouble("book_code", 0) : 0;
        }
        return new JSONObject(code.toString()).put("left", cents(left));
    }

    /** What the book lines (products of category 01) come to: all that a book code may pay for. */
    private static double books(Call call, Map<String, Integer> lines) {
        double books = 0;
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JSONObject p = call.data.product(line.getKey());
            books += (p.optString("category") + ".").startsWith("01.") ? p.optDouble("price") * line.getValue() : 0;
        }
        return books;
    }

    /** ExtractionCodeUseRequest (use_money) and CancelExtractionCodeRequest: the book code pays for the order's books, or no longer does. */
    static JSONObject useBookCode(Call call, boolean use) throws JSONException {
        JSONObject code = bookCode(call);
        if (code == null) {
            return Call.error(1, "No book code");
        }
        if (use && (books(call, checkedLines(call)) <= 0 || code.getDouble("left") <= 0)) {
            return Call.error(2, books(call, checkedLines(call)) <= 0 ? "The book code pays for books only" : "The book code is used up");
        }
        if (use) {
            BOOK_CODE_USE.add(call.owner());
        } else {
            BOOK_CODE_USE.remove(call.owner());
        }
        return checkout(call, null);
    }

    /** BookExtractionCode: its row (what it pays, or its balance) and its layer (the code, the amount it can pay, whether it may). */
    private static JSONObject bookCodeFloor(Call call, JSONObject code, double payable, double used) throws JSONException {
        boolean can = payable > 0;
        return new JSONObject()
                .put("mainPage", new JSONObject().put("isShow", true).put("isEnable", true).put("tipsColor", "")
                        .put("tips", used > 0 ? "-\u00a5" + ActivitiesNzHandlers.money(used) : "Balance " + ActivitiesNzHandlers.money(code.getDouble("left"))))
                .put("subPage", new JSONObject().put("name", code.getString("name")).put("imgUrl", call.image("bookcode"))
                        .put("amt", ActivitiesNzHandlers.money(used > 0 ? used : payable)).put("isUsed", used > 0)
                        .put("canUseBookExtractionCode", can).put("unavailableTips", can ? "" : "For books only").put("unavailableMemo", ""));
    }

    /** What each cart owner chose to pay from the gift cards in their layer, until the order is submitted. */
    private static final Map<String, Double> GIFT_CARD_USE = new java.util.HashMap<>();

    /**
     * The balance of the signed-in user's gift cards: the cards this part's data gives the user ("gift_cards"), and
     * those of the data file's gift card purchases ("activities-a-m") bound to the user, less what the user's orders
     * paid with them.
     */
    private static double giftCardsLeft(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-a-m");
        JSONObject bound = part == null ? null : part.optJSONObject("gift_cards_bound");
        JSONArray purchases = part == null ? null : part.optJSONArray("gift_card_orders");
        JSONArray held = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("gift_cards").optJSONArray(call.user());
        double left = 0;
        for (int i = 0; held != null && i < held.length(); i++) {
            left += held.getJSONObject(i).optDouble("faceValue");
        }
        for (int i = 0; bound != null && purchases != null && i < purchases.length(); i++) {
            JSONArray cards = purchases.getJSONObject(i).getJSONArray("cards");
            for (int j = 0; j < cards.length(); j++) {
                left += String.valueOf(call.user()).equals(bound.optString(cards.getJSONObject(j).optString("moneyId"))) ? cards.getJSONObject(j).optDouble("faceValue") : 0;
            }
        }
        for (JSONObject order : call.data.orders) {
            left -= order.optString("user").equals(call.user()) ? order.optDouble("gift_card", 0) : 0;
        }
        return cents(left);
    }

    /** GiftCardUseRequest (mgiftcard/use_giftcard, dangdang_money_payable): that much of the gift cards' balance pays for the order. */
    static JSONObject useGiftCards(Call call) throws JSONException {
        double money;
        try {
            money = Double.parseDouble(call.param("dangdang_money_payable"));
        } catch (NumberFormatException e) {
            return Call.error(1, "Enter the amount to use");
        }
        if (money <= 0 || money > giftCardsLeft(call)) {
            return Call.error(1, "The gift cards' balance is " + ActivitiesNzHandlers.money(giftCardsLeft(call)));
        }
        GIFT_CARD_USE.put(call.owner(), money);
        return checkout(call, null);
    }

    /** The gift cards of the data file: those not sold yet ("gift_cards_unsold") and those of the activities-a-m purchases. */
    private static List<JSONObject> allGiftCards(Call call) throws JSONException {
        List<JSONObject> cards = new ArrayList<>();
        JSONArray unsold = call.data.file.optJSONObject("checkout-cart-pay").optJSONArray("gift_cards_unsold");
        for (int i = 0; unsold != null && i < unsold.length(); i++) {
            cards.add(unsold.getJSONObject(i));
        }
        JSONObject part = call.data.file.optJSONObject("activities-a-m");
        JSONArray purchases = part == null ? null : part.optJSONArray("gift_card_orders");
        for (int i = 0; purchases != null && i < purchases.length(); i++) {
            JSONArray inside = purchases.getJSONObject(i).getJSONArray("cards");
            for (int j = 0; j < inside.length(); j++) {
                cards.add(inside.getJSONObject(j));
            }
        }
        return cards;
    }

    /**
     * BindGiftCardRequest (mgiftcard/bind_use, giftcard_number, giftcard_pwd): the gift card of that number and
     * password that no one holds yet becomes the signed-in user's (a purchased one joins activities-a-m's
     * gift_cards_bound, an unsold one the user's "gift_cards"), and its value joins what the gift cards pay for the
     * order; the answer is the page.
     */
    static JSONObject bindGiftCard(Call call) throws JSONException {
        JSONObject card = null;
        for (JSONObject c : allGiftCards(call)) {
            if (c.optString("moneyId").equalsIgnoreCase(call.param("giftcard_number").trim())
                    && c.optString("password").equals(call.param("giftcard_pwd").trim())) {
                card = c;
            }
        }
        if (card == null) {
            return Call.error(2, "Wrong card number or password");
        }
        String id = card.getString("moneyId");
        JSONObject held = call.data.file.getJSONObject("checkout-cart-pay").getJSONObject("gift_cards");
        JSONObject part = call.data.file.optJSONObject("activities-a-m");
        boolean taken = part != null && part.optJSONObject("gift_cards_bound") != null && part.optJSONObject("gift_cards_bound").has(id);
        for (Iterator<String> users = held.keys(); users.hasNext(); ) {
            JSONArray cards = held.getJSONArray(users.next());
            for (int i = 0; i < cards.length(); i++) {
                taken |= cards.getJSONObject(i).optString("moneyId").equals(id);
            }
        }
        if (taken) {
            return Call.error(2, "This card is bound already");
        }
        if (unsold(call, id)) {
            if (!held.has(call.user())) {
                held.put(call.user(), new JSONArray());
            }
            held.getJSONArray(call.user()).put(new JSONObject().put("moneyId", id).put("faceValue", card.getDouble("faceValue")));
        } else {
            if (part.optJSONObject("gift_cards_bound") == null) {
                part.put("gift_cards_bound", new JSONObject());
            }
            part.getJSONObject("gift_cards_bound").put(id, call.user());
        }
        GIFT_CARD_USE.merge(call.owner(), card.getDouble("faceValue"), Double::sum);
        return checkout(call, null).put("errorMsg", "Gift card " + id + " bound");
    }

    /** The card is one of this part's unsold gift cards. */
    private static boolean unsold(Call call, String id) throws JSONException {
        JSONArray unsold = call.data.file.optJSONObject("checkout-cart-pay").optJSONArray("gift_cards_unsold");
        for (int i = 0; unsold != null && i < unsold.length(); i++) {
            if (unsold.getJSONObject(i).optString("moneyId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** GiftCardEntity of the gift cards: their row (what they pay, or their balance) and their layer (one row: the balance, the amount it can pay). */
    private static JSONObject giftCardFloor(Call call, double left, double due, double used) throws JSONException {
        JSONArray cards = new JSONArray();
        if (left > 0) {
            cards.put(new JSONObject().put("name", "Gift cards").put("giftCardUseType", 1).put("imgUrl", call.image("giftcard"))
                    .put("amt", ActivitiesNzHandlers.money(left)).put("inputAmt", ActivitiesNzHandlers.money(Math.min(left, due + used)))
                    .put("available", true).put("used", used > 0).put("usedMoney", ActivitiesNzHandlers.money(used)).put("reason", "").put("tips", ""));
        }
        return new JSONObject()
                .put("mainPage", new JSONObject().put("isShow", true).put("isEnable", true)
                        .put("tips", used > 0 ? "-\u00a5" + ActivitiesNzHandlers.money(used) : "Balance " + ActivitiesNzHandlers.money(left)))
                .put("subPage", new JSONObject().put("used", used > 0).put("usedMoney", ActivitiesNzHandlers.money(used)).put("cardList", cards)
                        .put("unSupportTips", "").put("friendlyTips", new JSONObject().put("tips", "").put("events", new JSONArray()))
                        // the bind page's rule
                        .put("activeFriendlyTips", new JSONObject().put("tips", "Enter the number and password on the back of the card")
                                .put("events", new JSONArray())));
    }

    /** Silver bells (the points row) and gold bells a yuan. */
    private static final int BELLS_A_YUAN = 100;
    /** What each cart owner chose to pay with their silver bells (a count), account balance and gold bells (a count), until the order is submitted. */
    private static final Map<String, Double> POINT_USE = new java.util.HashMap<>();
    private static final Map<String, Double> CASH_USE = new java.util.HashMap<>();
    private static final Map<String, Double> GOLD_BELL_USE = new java.util.HashMap<>();
    /** CancelUsedPointRequest, CancelCashRequest and CancelGoldenBellRequest: the path, and the choice it takes back. */
    private static final Map<String, Map<String, Double>> HELD_CANCEL = Map.of("/point/cancel_used_point", POINT_USE,
            "/balance/cancel_cash", CASH_USE, "/ngolden_bell/cancel", GOLD_BELL_USE);

    /** The gold bells of the user's e-book account ("activities-a-m" "ebook_accounts"), less what the user's orders not cancelled paid with them. */
    static int goldBells(Call call) {
        JSONObject accounts = call.data.file.optJSONObject("activities-a-m").optJSONObject("ebook_accounts");
        JSONObject account = accounts == null || call.user() == null ? null : accounts.optJSONObject(call.user());
        int left = account == null ? 0 : account.optInt("gold_bells");
        for (JSONObject order : call.data.orders) {
            left -= order.optString("user").equals(call.user()) && order.optInt("status") != -100 ? order.optInt("gold_bells") : 0;
        }
        return left;
    }

    /**
     * PointDeductionRequest (point/use_point_new, point_deduction_amount: silver bells), UseCashRequest (balance/use_cash,
     * cust_cash_used: yuan) and GoldenBellUseRequest (ngolden_bell/use, golden_bell_used: gold bells): that much of what
     * the user holds pays for the order, refused past what the user holds; the answer is the page.
     */
    private static JSONObject useHeld(Call call, String param, double held, Map<String, Double> use, String what) throws JSONException {
        double amount;
        try {
            amount = Double.parseDouble(call.param(param));
        } catch (NumberFormatException e) {
            return Call.error(1, "Enter the amount to use");
        }
        if (amount <= 0 || amount > held) {
            return Call.error(2, "You have only " + (what.endsWith("bells") ? String.valueOf((int) held) : ActivitiesNzHandlers.money(held)) + what);
        }
        use.put(call.owner(), amount);
        return checkout(call, null);
    }

    /** PointEntity and GoldenBellEntity: the row of the user's bells, what they can pay and, switched on, what they pay (amt: the bells). */
    private static JSONObject bellsFloor(String kind, double held, double usable, double used) throws JSONException {
        boolean on = used > 0;
        return new JSONObject().put("mainPage", new JSONObject().put("isShow", held > 0).put("isEnable", on || usable > 0)
                .put("isUsed", on).put("switchStatus", on).put("amt", String.valueOf((long) (on ? used : usable)))
                .put("notSupportedHint", "Nothing left to pay")
                .put("tips", (long) (on ? used : held) + kind + (on ? " pay \u00a5" : ", up to \u00a5")
                        + ActivitiesNzHandlers.money((on ? used : usable) / BELLS_A_YUAN) + (on ? "" : " off")));
    }

    /** CashBalanceEntity: the row of the account's balance, what it can pay and, switched on, what it pays (amt). */
    private static JSONObject cashFloor(double held, double usable, double used) throws JSONException {
        boolean on = used > 0;
        return new JSONObject().put("mainPage", new JSONObject().put("isShow", held > 0).put("isEnable", on || usable > 0)
                .put("isUsed", on).put("amt", ActivitiesNzHandlers.money(on ? used : usable))
                .put("tips", on ? "Pays \u00a5" + ActivitiesNzHandlers.money(used) : "Balance \u00a5" + ActivitiesNzHandlers.money(held)));
    }

    /** The ways to pay the checkout offers, by payType (1, 2). */
    private static final String[] PAYMENTS = {"Online payment", "Cash on delivery"};
    /** The way to pay each cart owner chose in the payment layer; online payment until then. */
    private static final Map<String, Integer> PAY_CHOICE = new java.util.HashMap<>();

    /**
     * BatchPaymentSubmitRequest ("params": [{orderSequenceId, payId, payType}] for each order): the way
     * to pay the checkout then shows and checks; the answer is the page again.
     */
    static JSONObject choosePayment(Call call) throws JSONException {
        JSONArray chosen = new JSONArray(call.param("params").isEmpty() ? "[]" : call.param("params"));
        if (chosen.length() == 0) {
            return Call.error(1, "Choose a way to pay");
        }
        int payType = chosen.getJSONObject(0).optInt("payType");
        if (payType < 1 || payType > PAYMENTS.length) {
            return Call.error(1, "No such way to pay");
        }
        PAY_CHOICE.put(call.owner(), payType);
        return checkout(call, null);
    }

    /**
     * CheckoutMainLoader and SaveAddressRequest: the checked lines by shop ("orders"), the given or
     * default address ("consignee"), the ways to pay with the chosen one checked, the amounts.
     */
    static JSONObject checkout(Call call, JSONObject address) throws JSONException {
        Map<String, Integer> lines = checkedLines(call);
        if (lines.isEmpty()) {
            return Call.error(3, "Choose the products to check out");
        }
        address = address != null ? address : defaultAddress(call);
        Map<String, JSONArray> shops = new LinkedHashMap<>();
        double total = 0;
        double favor = 0;
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JSONObject p = call.data.product(line.getKey());
            total += p.optDouble("price") * line.getValue();
            favor += (p.optDouble("original_price") - p.optDouble("price")) * line.getValue();
            shops.computeIfAbsent(p.optString("shop"), k -> new JSONArray()).put(new JSONObject()
                    .put("cartItemId", Long.parseLong(line.getKey())).put("productId", Long.parseLong(line.getKey()))
                    .put("productName", p.optString("name"))
                    .put("productImage", call.image(p.optJSONArray("images").optString(0)))
                    .put("productPrice", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("productCount", line.getValue()));
        }
        JSONArray orders = new JSONArray();
        // what the gift packs and greeting cards chosen for the orders cost, on top of the products
        double packs = 0;
        for (Map.Entry<String, JSONArray> shop : shops.entrySet()) {
            int packing = PACKING.getOrDefault(call.owner() + "/" + shop.getKey(), 1);
            JSONObject order = new JSONObject();
            if (shop.getValue().length() > 1) {
                order.put("packageInfo", packages(shop.getValue(), packing));
            }
            orders.put(order.put("orderSequenceId", shop.getKey()).put("shopId", Long.parseLong(shop.getKey()))
                    .put("shopName", shopName(call, shop.getKey()))
                    .put("customerMessage", new JSONObject().put("isDisplay", true).put("isEnable", true)
                            .put("content", NOTES.getOrDefault(call.owner() + "/" + shop.getKey(), "")))
                    .put("shipment", new JSONObject().put("shipType", 1).put("shipTypeDesc", "Standard delivery").put("price", "0.00")
                            .put("packingType", packing))
                    // an order of several products shows as one row of pictures (show type 2) that opens the list
                    .put("productList", new JSONObject().put("showType", shop.getValue().length() > 1 ? 2 : 1)
                            .put("topTips", new JSONObject().put("content", "")).put("products", shop.getValue())));
            if (packable(call, shop.getKey())) {
                order.put("giftPackage", giftPackFloor(call, shop.getKey()));
                packs += giftPackCost(call, shop.getKey());
            }
            JSONObject cabinets = pickUpCabinets(call, shop.getValue());
            if (cabinets != null) {
                order.put("pickUpCabinet", cabinets);
            }
        }
        // the promotions' steps the lines reach come off with their prices' discount
        double stepped = promotionsOffTotal(call, lines);
        total -= stepped;
        favor += stepped;
        double products = total;
        total += packs;
        JSONObject coupon = chosenCoupon(call, lines);
        JSONObject card = vCard(call);
        // the coupon comes off first, then the V card pays what it was asked to, up to what is due
        double off = coupon == null ? 0 : coupon.getDouble("value");
        // the book code pays for the books (up to its balance) before the V card pays what is left
        JSONObject bookCode = bookCode(call);
        double bookPayable = bookCode == null ? 0 : cents(Math.min(Math.min(books(call, lines), bookCode.getDouble("left")), total - off));
        double bookUsed = BOOK_CODE_USE.contains(call.owner()) ? bookPayable : 0;
        off += bookUsed;
        double giftLeft = call.user() == null ? 0 : giftCardsLeft(call);
        double giftUsed = cents(Math.min(GIFT_CARD_USE.getOrDefault(call.owner(), 0.0), Math.min(giftLeft, total - off)));
        off += giftUsed;
        double vUsed = card == null ? 0 : cents(Math.min(VCARD_USE.getOrDefault(call.owner(), 0.0), Math.min(vCardLeft(call, card), total - off)));
        off += vUsed;
        // then the silver bells, the account's balance and the gold bells, each up to what is left to pay
        double bells = CommentImPintuanHandlers.bells(call, call.user());
        double bellsUsable = Math.min(bells, Math.floor(cents(total - off) * BELLS_A_YUAN + 1e-6));
        double bellsUsed = Math.min(POINT_USE.getOrDefault(call.owner(), 0.0), bellsUsable);
        off += bellsUsed / BELLS_A_YUAN;
        double cash = custCash(call);
        double cashUsable = cents(Math.min(cash, total - off));
        double cashUsed = Math.min(CASH_USE.getOrDefault(call.owner(), 0.0), cashUsable);
        off += cashUsed;
        double gold = goldBells(call);
        double goldUsable = Math.min(gold, Math.floor(cents(total - off) * BELLS_A_YUAN + 1e-6));
        double goldUsed = Math.min(GOLD_BELL_USE.getOrDefault(call.owner(), 0.0), goldUsable);
        off += goldUsed / BELLS_A_YUAN;
        JSONObject user = userOf(call);
        // the products of the order that the data file sells without the seven-day return ("no_seven_day_return")
        JSONArray noReturn = new JSONArray();
        List<String> noReturnNames = new ArrayList<>();
        for (String id : lines.keySet()) {
            JSONObject p = call.data.product(id);
            if (p.optBoolean("no_seven_day_return")) {
                noReturn.put(new JSONObject().put("productId", Long.parseLong(id)).put("productName", p.optString("name")));
                noReturnNames.add(p.optString("name"));
            }
        }
        int chosen = PAY_CHOICE.getOrDefault(call.owner(), 1);
        JSONArray payments = new JSONArray();
        for (int i = 0; i < PAYMENTS.length; i++) {
            payments.put(new JSONObject().put("payType", i + 1).put("payId", i + 1).put("typeName", PAYMENTS[i])
                    .put("idName", PAYMENTS[i]).put("visible", true).put("enable", true).put("checked", chosen == i + 1));
        }
        JSONObject data = new JSONObject()
                // every order ships: with no address yet, the page's address row asks for one
                .put("showConsignee", true)
                .put("noSevenDaysSupportProducts", noReturn)
                .put("unsupportSevenday", noReturnNames.isEmpty() ? ""
                        : String.join(", ", noReturnNames) + ": no return within 7 days without a reason; tick to agree")
                // the use types (giftCardUseType) of the gift cards that pay for the order
                .put("usedTypes", giftUsed > 0 ? new JSONArray().put(1) : new JSONArray())
                .put("payType", String.valueOf(chosen))
                .put("commitButtonTitle", "Submit order")
                // the coupon offered on leaving the page, while the user has not taken it
                .put("canGetFreeCoupon", leaveCoupon(call) != null)
                .put("invoice", new JSONObject().put("invoiceName", invoiceName(call)).put("invoiceHintShow", false))
                .put("coupon", couponFloor(call, lines, coupon))
                .put("vCard", call.user() == null ? null : vCardFloor(call, card, total - off, vUsed))
                .put("bookExtractionCode", bookCode == null ? null : bookCodeFloor(call, bookCode, bookPayable, bookUsed))
                .put("giftCard", call.user() == null ? null : giftCardFloor(call, giftLeft, total - off, giftUsed))
                .put("electronicGiftCard", eCards(call) ? eCardFloor(user) : null)
                .put("point", bellsFloor(" bells", bells, bellsUsable, bellsUsed))
                .put("cashBalance", cashFloor(cash, cashUsable, cashUsed))
                .put("goldenBell", bellsFloor(" gold bells", gold, goldUsable, goldUsed))
                // the number told of the payment while the balance pays
                .put("balancePayment", new JSONObject().put("isDisplay", cashUsed > 0).put("mobilePhone", user == null ? "" : user.optString("phone")))
                .put("baseData", new JSONObject().put("custId", user == null ? 0 : user.optLong("id")))
                .put("payment", new JSONObject().put("module", "payment")
                        .put("line", new JSONObject().put("checked", true).put("enable", true).put("name", PAYMENTS[chosen - 1]).put("bootLink", ""))
                        .put("list", new JSONObject().put("payments", payments)))
                .put("orders", orders)
                .put("amount", new JSONObject()
                        .put("payableAmount", new JSONObject().put("title", "Payable").put("detail", "\u00a5" + ActivitiesNzHandlers.money(total - off)))
                        .put("bottomAmount", new JSONArray()
                                .put(amountRow("Products", products + favor, false))
                                .put(amountRow("Discount", favor, true))
                                .put(amountRow("Coupon", coupon == null ? 0 : coupon.getDouble("value"), true))
                                .put(amountRow("Gift cards", giftUsed, true))
                                .put(amountRow("Book code", bookUsed, true))
                                .put(amountRow("V card", vUsed, true))
                                .put(amountRow("Silver bells", bellsUsed / BELLS_A_YUAN, true))
                                .put(amountRow("Balance", cashUsed, true))
                                .put(amountRow("Gold bells", goldUsed / BELLS_A_YUAN, true))
                                .put(amountRow("Gift wrap", packs, false))
                                .put(amountRow("Shipping", 0, false))));
        if (address != null) {
            data.put("consignee", new JSONObject().put("addrId", address.optString("id"))
                    .put("countryId", address.optString("countryId")).put("provinceId", address.optString("provinceId"))
                    .put("cityId", address.optString("cityId")).put("townId", address.optString("townId"))
                    .put("quarterId", address.optString("quarterId")).put("shipName", address.optString("name"))
                    .put("shipMb", address.optString("mobile")).put("shipAddress", address.optString("detailAddress"))
                    .put("shipZip", address.optString("zipcode")).put("tag", address.optInt("tag"))
                    .put("defaultAddress", address.optInt("status") == 1)
                    .put("displayAddress", address.optString("addressContent")));
        }
        return Call.ok().put("data", data);
    }

    /** The data file's coupon on leaving the checkout ("leave_coupon": its serial and coupon) while the signed-in user has not taken it, else null. */
    private static JSONObject leaveCoupon(Call call) throws JSONException {
        JSONObject offer = call.data.file.getJSONObject("checkout-cart-pay").optJSONObject("leave_coupon");
        JSONArray codes = call.data.file.getJSONObject("activities-a-m").getJSONArray("coupon_codes");
        for (int i = 0; offer != null && call.user() != null && i < codes.length(); i++) {
            if (offer.getString("serial").equals(codes.getJSONObject(i).optString("activity")) && call.user().equals(codes.getJSONObject(i).optString("owner"))) {
                return null;
            }
        }
        return call.user() == null ? null : offer;
    }

    /**
     * FreeCouponRequest (coupon/getFreeCoupon, on leaving the checkout): the coupon on leaving joins the user's coupons,
     * once a user; the answer is the dialog's coupon: its value, its minimum and what it takes off this order.
     */
    static JSONObject freeCoupon(Call call) throws JSONException {
        JSONObject offer = leaveCoupon(call);
        if (offer == null) {
            return Call.error(1, "No coupon on offer");
        }
        JSONObject coupon = call.data.find("coupons", offer.getString("coupon"));
        call.data.file.getJSONObject("activities-a-m").getJSONArray("coupon_codes").put(new JSONObject()
                .put("number", offer.getString("serial") + "-" + call.data.newId("")).put("pwd", "").put("coupon", coupon.getString("id"))
                .put("activity", offer.getString("serial")).put("owner", call.user()).put("since", System.currentTimeMillis()));
        String value = ActivitiesNzHandlers.money(coupon.getDouble("value"));
        String min = ActivitiesNzHandlers.money(coupon.getDouble("min"));
        return Call.ok().put("data", new JSONObject().put("couponName", coupon.getString("name")).put("couponTips", offer.getString("tips"))
                .put("couponType", "0").put("faceValue", value).put("minPrice", min).put("exipire", "Valid 30 days")
                .put("immediateUse", offer.getString("use")).put("orderReduce", reached(call, checkedLines(call), coupon)
                        >= coupon.getDouble("min") ? "This order: -\u00a5" + value : "For orders over \u00a5" + min));
    }

    /** A row of the checkout's amount list (BottomAmountEntity): what is taken off shows in red while it takes something off. */
    private static JSONObject amountRow(String title, double amount, boolean off) throws JSONException {
        return new JSONObject().put("title", title).put("detail", (off ? "-" : "") + ActivitiesNzHandlers.money(amount))
                .put("color", off && amount > 0 ? "#FF4433" : "#353535");
    }

    /**
     * SubmitCheckoutRequest: one unpaid order (status 100) a shop from the checked lines, sent to the
     * default address; stock goes down and the lines leave the cart. The answer is the page it was
     * made from, with the pay page's link; lines whose stock fell below their count get the out-of-stock dialog instead.
     */
    static JSONObject submit(Call call) throws JSONException {
        JSONObject answer = checkout(call, null);
        JSONObject address = defaultAddress(call);
        if (answer.getInt("errorCode") != 0) {
            return answer;
        }
        if (address == null) {
            // the page shows the error's popup: its one button (action 14) opens the new address form
            return Call.error(5, "Please add a delivery address").put("popup", new JSONObject().put("type", 2).put("title", "")
                    .put("content", "Please add a delivery address").put("buttons", new JSONArray().put(new JSONObject()
                            .put("text", "Add address").put("linkKey", "").put("actionType", 14).put("styleType", 2))));
        }
        JSONObject refused = eCards(call) ? eCardPasswordWay(call, userOf(call)) : null;
        if (refused != null) {
            return refused;
        }
        JSONObject lack = lackProducts(call);
        if (lack != null) {
            // code 40720 opens the out-of-stock dialog over the page of the lines still in stock
            return Call.error(40720, lack.getString("lackMsg")).put("popup", new JSONObject().put("type", 1)
                    .put("content", lack.getString("lackMsg"))).put("data", answer.getJSONObject("data").put("lackProducts", lack));
        }
        Map<String, Integer> lines = checkedLines(call);
        JSONObject coupon = chosenCoupon(call, lines);
        Map<String, Double> packCosts = new java.util.HashMap<>();
        for (String id : lines.keySet()) {
            String shop = call.data.product(id).optString("shop");
            packCosts.put(shop, giftPackCost(call, shop));
        }
        String grand = call.data.newId("");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        Map<String, JSONObject> byShop = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JSONObject p = call.data.product(line.getKey());
            JSONObject order = byShop.computeIfAbsent(p.optString("shop"), shop -> new JSONObject());
            if (order.length() == 0) {
                order.put("order_id", call.data.newId("")).put("grand_id", grand).put("user", call.user())
                        .put("shop", p.optString("shop")).put("shop_name", shopName(call, p.optString("shop")))
                        .put("status", 100).put("date", date).put("total", 0.0).put("address", new JSONObject(address.toString()))
                        .put("lines", new JSONArray()).put("note", NOTES.getOrDefault(call.owner() + "/" + p.optString("shop"), ""));
                if (eCards(call)) {
                    // how the buyer gets the e-cards' passwords: 1 with the pay password, 2 by SMS to that mobile
                    JSONObject input = new JSONObject(text(call, "inputJson"));
                    order.put("card_password_way", input.optInt("getPasswordWay")).put("card_password_mobile", input.optString("captchaMobile"));
                }
                NOTES.remove(call.owner() + "/" + p.optString("shop"));
                call.data.orders.add(order);
            }
            order.getJSONArray("lines").put(new JSONObject().put("id", line.getKey()).put("name", p.optString("name"))
                    .put("image", p.optJSONArray("images").optString(0)).put("price", p.optDouble("price"))
                    .put("count", line.getValue()));
            order.put("total", cents(order.getDouble("total") + p.optDouble("price") * line.getValue()));
            call.data.stock.put(line.getKey(), call.data.stock.get(line.getKey()) - line.getValue());
            if (!"1".equals(call.param("immediately_buy"))) {
                call.data.cart(call.owner()).remove(line.getKey());
            }
        }
        for (Map.Entry<String, Double> stepped : promotionsOff(call, lines).entrySet()) {
            // what the promotions' steps take off the lines of a shop comes off its order
            JSONObject order = byShop.get(stepped.getKey());
            order.put("total", cents(order.getDouble("total") - stepped.getValue()));
        }
        for (Map.Entry<String, JSONObject> order : byShop.entrySet()) {
            // the gift pack and greeting card chosen for the order go with it, their price on its total
            double pack = packCosts.get(order.getKey());
            JSONObject chosen = GIFT_PACK.remove(call.owner() + "/" + order.getKey());
            if (pack > 0) {
                order.getValue().put("total", cents(order.getValue().getDouble("total") + pack)).put("gift_pack", chosen.put("price", pack));
            }
        }
        if (coupon != null) {
            // the chosen coupon comes off its shop's order (a coupon of shop "0": the first order) and is spent
            JSONObject order = byShop.getOrDefault(coupon.optString("shop"), byShop.values().iterator().next());
            order.put("total", cents(order.getDouble("total") - coupon.getDouble("value"))).put("coupon", COUPON_CHOICE.remove(call.owner()));
        }
        JSONObject code = answer.getJSONObject("data").optJSONObject("bookExtractionCode");
        if (code != null && code.getJSONObject("subPage").getBoolean("isUsed")) {
            // what the book code paid comes off the first order and out of its balance
            JSONObject order = byShop.values().iterator().next();
            double paid = Double.parseDouble(code.getJSONObject("subPage").getString("amt"));
            order.put("total", cents(order.getDouble("total") - paid)).put("book_code", paid);
            BOOK_CODE_USE.remove(call.owner());
        }
        JSONObject gift = answer.getJSONObject("data").optJSONObject("giftCard");
        double giftPaid = gift == null ? 0 : Double.parseDouble(gift.getJSONObject("subPage").getString("usedMoney"));
        if (giftPaid > 0) {
            // what the gift cards paid comes off the first order and out of their balance
            JSONObject order = byShop.values().iterator().next();
            order.put("total", cents(order.getDouble("total") - giftPaid)).put("gift_card", giftPaid);
            GIFT_CARD_USE.remove(call.owner());
        }
        JSONObject card = answer.getJSONObject("data").optJSONObject("vCard");
        double vUsed = card == null ? 0 : Double.parseDouble(card.getJSONObject("subPage").getString("usedMoney"));
        if (vUsed > 0) {
            // what the V card paid comes off the first order and out of its balance
            JSONObject order = byShop.values().iterator().next();
            order.put("total", cents(order.getDouble("total") - vUsed)).put("v_card", vUsed);
            VCARD_USE.remove(call.owner());
        }
        // what the silver bells, the account's balance and the gold bells paid comes off the first order and out of what the user holds
        for (String[] held : new String[][]{{"point", "points"}, {"cashBalance", "used_cash"}, {"goldenBell", "gold_bells"}}) {
            JSONObject page = answer.getJSONObject("data").getJSONObject(held[0]).getJSONObject("mainPage");
            if (page.getBoolean("isUsed")) {
                JSONObject order = byShop.values().iterator().next();
                double used = Double.parseDouble(page.getString("amt"));
                order.put("total", cents(order.getDouble("total") - (held[0].equals("cashBalance") ? used : used / BELLS_A_YUAN))).put(held[1], used);
            }
        }
        for (Map<String, Double> use : HELD_CANCEL.values()) {
            use.remove(call.owner());
        }
        answer.getJSONObject("data").put("gotoLink", "paycenter://order_id=" + grand).put("payAppType", "0");
        return answer;
    }

    /**
     * LackProductsEntity: the lines asked for whose product's stock fell below their count since the page was
     * drawn (another order took the units; a product sold out leaves the order as it leaves the cart's checked lines),
     * with the dialog's buttons: back to cart (1, norder/backToCart) and think again (3, closes it); null when the stock
     * covers every line.
     */
    private static JSONObject lackProducts(Call call) throws JSONException {
        JSONArray lacking = new JSONArray();
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Integer> line : checkedLines(call).entrySet()) {
            int stock = call.data.stock.get(line.getKey());
            if (line.getValue() > stock) {
                JSONObject p = call.data.product(line.getKey());
                ids.add(line.getKey());
                lacking.put(new JSONObject().put("productName", p.optString("name")).put("productQuantity", line.getValue())
                        .put("imgUrl", call.image(p.optJSONArray("images").optString(0))).put("outStock", false)
                        .put("msg", "Only " + stock + " left"));
            }
        }
        return ids.isEmpty() ? null : new JSONObject().put("lackMsg", "Some products are short of stock")
                .put("lackItemIds", String.join(",", ids)).put("lackGiftProductIds", "").put("lackStockProducts", lacking)
                .put("btnInfos", new JSONArray().put(new JSONObject().put("btnStr", "Back to cart").put("actionType", 1))
                        .put(new JSONObject().put("btnStr", "Think again").put("actionType", 3)));
    }

    /** A cash-buy coupon pack of this part's data ("cash_packs"), by its serial number; null when there is none. */
    private static JSONObject cashPack(Call call, String serial) {
        return call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("cash_packs").optJSONObject(serial);
    }

    /** The user's orders of one cash-buy pack. */
    private static int packsBought(Call call, String serial) {
        int bought = 0;
        for (JSONObject order : call.data.orders) {
            if (serial.equals(order.optString("cash_pack")) && order.optString("user").equals(call.user())) {
                bought++;
            }
        }
        return bought;
    }

    /**
     * CashCouponRequest: each pack of activitySerialNumbers (comma separated) under its serial number:
     * its coupons (from the data file's coupons), note, limit and price; status 1 once the signed-in
     * user has bought as many as its limit.
     */
    static JSONObject cashPacks(Call call) throws JSONException {
        JSONObject data = new JSONObject();
        for (String serial : call.param("activitySerialNumbers").split(",")) {
            JSONObject pack = cashPack(call, serial.trim());
            if (pack == null) {
                continue;
            }
            JSONArray coupons = new JSONArray();
            JSONArray ids = pack.getJSONArray("coupons");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject coupon = call.data.find("coupons", ids.getString(i));
                coupons.put(new JSONObject().put("title", coupon.getString("name"))
                        .put("faceValue", ActivitiesNzHandlers.money(coupon.getDouble("value")))
                        .put("condition", "Orders over " + ActivitiesNzHandlers.money(coupon.getDouble("min")))
                        .put("validDate", pack.getString("valid")).put("mostText", "").put("couponType", 0));
            }
            boolean used = call.user() != null && packsBought(call, serial.trim()) >= pack.getInt("limit");
            data.put(serial.trim(), new JSONObject().put("status", used ? 1 : 0)
                    .put("statusMessage", used ? "You have bought this pack" : "").put("remark", pack.getString("remark"))
                    .put("limitText", "Limit " + pack.getInt("limit") + " per account")
                    .put("buyText", "Buy for " + ActivitiesNzHandlers.money(pack.getDouble("price"))).put("coupons", coupons));
        }
        return data.length() == 0 ? Call.error(1, "No such coupon pack") : Call.ok().put("data", data);
    }

    /** PurchaseCashCouponRequest: an unpaid order (status 100) for the pack, up to its limit; the answer names the pay page. */
    static JSONObject buyCashPack(Call call) throws JSONException {
        String serial = call.param("activitySerialNumber");
        JSONObject pack = cashPack(call, serial);
        if (pack == null) {
            return Call.error(1, "No such coupon pack");
        }
        if (packsBought(call, serial) >= pack.getInt("limit")) {
            return Call.error(701, "You have bought this pack");
        }
        String id = call.data.newId("");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        call.data.orders.add(new JSONObject().put("order_id", id).put("grand_id", id).put("user", call.user())
                .put("shop", "0").put("shop_name", "").put("status", 100).put("date", date).put("cash_pack", serial)
                .put("total", cents(pack.getDouble("price"))).put("address", new JSONObject())
                .put("lines", new JSONArray().put(new JSONObject().put("id", serial).put("name", pack.getString("remark"))
                        .put("image", "coupon").put("price", pack.getDouble("price")).put("count", 1))));
        return Call.ok().put("appPaymentUrl", "paycenter://order_id=" + id)
                .put("data", new JSONObject().put("orderId", id).put("amount", (int) Math.round(pack.getDouble("price") * 100))
                        .put("orderType", 0).put("orderTime", date).put("payTerm", 30));
    }

    /** What each free order (red order) has seen while the stand-in runs: applyId -> "shares" done, "withdrawn" (0/1). */
    private static final Map<String, Map<String, Integer>> RED_ORDER_STATE = new java.util.HashMap<>();

    /** The signed-in user's free order of this part's data ("red_orders") by the request's applyId; null when there is none. */
    private static JSONObject redOrder(Call call) {
        JSONObject order = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("red_orders").optJSONObject(call.param("applyId"));
        return order != null && order.optString("user").equals(call.user()) ? order : null;
    }

    private static Map<String, Integer> redOrderState(String applyId) {
        return RED_ORDER_STATE.computeIfAbsent(applyId, k -> new java.util.HashMap<>());
    }

    /** DoShareRequest adds a share, WithdrawRequest takes the cash once every share is done. */
    static JSONObject redOrderStep(Call call, String step) throws JSONException {
        JSONObject order = redOrder(call);
        if (order == null) {
            return Call.error(1, "No such free order");
        }
        Map<String, Integer> state = redOrderState(call.param("applyId"));
        int shares = order.getInt("finishShareNum") + state.getOrDefault("shares", 0);
        if ("withdrawn".equals(step) && (shares < order.getInt("totalShareNum") || state.getOrDefault("withdrawn", 0) == 1)) {
            return Call.error(2, "Nothing to withdraw yet");
        }
        if ("shares".equals(step) && shares >= order.getInt("totalShareNum")) {
            return Call.ok();
        }
        state.merge(step, 1, Integer::sum);
        return Call.ok();
    }

    /**
     * NoShareApplyRequest (the user tab's free order panel): the signed-in user's free order whose shares are not all
     * done yet, with the cash it gives back, what sharing still earns, and the server's time (ms); no data when the user
     * has none.
     */
    static JSONObject redOrderToShare(Call call) throws JSONException {
        JSONObject orders = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("red_orders");
        for (Iterator<String> ids = orders.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject order = orders.getJSONObject(id);
            int total = order.getInt("totalShareNum");
            int done = order.getInt("finishShareNum") + redOrderState(id).getOrDefault("shares", 0);
            if (order.getString("user").equals(call.user()) && done < total) {
                String left = ActivitiesNzHandlers.money(cents(order.getDouble("maxCash") * (total - done) / total));
                return Call.ok().put("data", new JSONObject().put("applyId", id).put("title", order.getString("title"))
                        .put("shareBgImage", call.image("free-order-" + id)).put("totalCash", ActivitiesNzHandlers.money(order.getDouble("maxCash")))
                        .put("shareContent", "Share " + (total - done) + " more times to get " + left + " back")
                        .put("wxMiniUserName", "").put("wxMiniPath", "").put("serverTime", System.currentTimeMillis())
                        .put("closeToast", "Your free order waits in your orders: share it to get " + left + " back"));
            }
        }
        return Call.ok();
    }

    /**
     * MainPageRequest (the free order page): the applyInfo of the user's order: shares done of the
     * shares needed, the cash earned so far of its most; status "0" while shares are missing, "1" once
     * all are done (cash to withdraw), "2" once withdrawn; with the friends who helped.
     */
    static JSONObject redOrderPage(Call call) throws JSONException {
        JSONObject order = redOrder(call);
        Map<String, Integer> state = redOrderState(call.param("applyId"));
        int total = order.getInt("totalShareNum");
        int done = Math.min(total, order.getInt("finishShareNum") + state.getOrDefault("shares", 0));
        double max = order.getDouble("maxCash");
        double earned = cents(max * done / total);
        String status = done < total ? "0" : state.getOrDefault("withdrawn", 0) == 1 ? "2" : "1";
        String earnedText = ActivitiesNzHandlers.money(earned);
        String leftText = ActivitiesNzHandlers.money(cents(max - earned));
        JSONObject info = new JSONObject().put("finishShareNum", done).put("totalShareNum", total)
                .put("maxCash", ActivitiesNzHandlers.money(max)).put("maxCashDesc", "Up to " + ActivitiesNzHandlers.money(max) + " back, " + earnedText + " earned")
                .put("finishCash", earnedText).put("finishCashDesc", earnedText + " earned")
                .put("unFinishCash", leftText).put("unFinishCashDesc", leftText + " to go")
                .put("topTitle", order.getString("title")).put("midBtnUrl", "")
                .put("midTitle1", "0".equals(status) ? "Share " + (total - done) + " more times to get " + leftText + " back"
                        : "2".equals(status) ? earnedText + " is in your balance" : earnedText + " is ready to withdraw")
                .put("midBtnTitle", "0".equals(status) ? "Share" : "Spend it")
                .put("leftBtnTitle", "Shop more").put("leftBtnUrl", "search://key=tea")
                .put("rightBtnTitle", "1".equals(status) ? "Withdraw" : "Shop more").put("rightBtnUrl", "search://key=tea");
        JSONArray friends = new JSONArray();
        JSONArray helpers = order.getJSONArray("friends");
        for (int i = 0; i < Math.min(done, helpers.length()); i++) {
            friends.put(new JSONObject().put("userName", helpers.getString(i)).put("photoUrl", "")
                    .put("assistAmount", ActivitiesNzHandlers.money(cents(max / total))).put("assistTime", order.getString("start")));
        }
        return Call.ok().put("data", new JSONObject().put("ruleUrl", "").put("countDownTime", 0).put("countDownTimeDes", "")
                .put("shareTitle", order.getString("title")).put("shareBgImage", "")
                .put("applyId", call.param("applyId")).put("applyStatus", status).put("applyStatusDesc", "")
                .put("applyInfo", info).put("assistFriendsList", friends));
    }

    /** RankListRequest: the users whose free orders' cash has been withdrawn, with the amount. */
    static JSONObject redOrderRanks(Call call) throws JSONException {
        JSONArray users = new JSONArray();
        JSONObject orders = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("red_orders");
        for (Iterator<String> ids = orders.keys(); ids.hasNext(); ) {
            String id = ids.next();
            if (redOrderState(id).getOrDefault("withdrawn", 0) == 1) {
                JSONObject order = orders.getJSONObject(id);
                users.put(new JSONObject().put("userName", order.getString("user")).put("photoUrl", "")
                        .put("withdrawDate", order.getString("start")).put("withdrawAmount", ActivitiesNzHandlers.money(order.getDouble("maxCash"))));
            }
        }
        return Call.ok().put("data", new JSONObject().put("userList", users));
    }

    /** The recharge data of this part's key in the data file. */
    private static JSONObject recharge(Call call) {
        return call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("recharge");
    }

    /** PhoneLocationRequest: the carrier by the number's first three digits, the area by its first seven. */
    static JSONObject phoneLocation(Call call) throws JSONException {
        String number = call.param("phone_number");
        JSONObject recharge = recharge(call);
        JSONObject supplier = null;
        JSONArray suppliers = recharge.getJSONArray("suppliers");
        for (int i = 0; i < suppliers.length() && number.matches("1\\d{10}"); i++) {
            if (suppliers.getJSONObject(i).getJSONArray("prefixes").toString().contains("\"" + number.substring(0, 3) + "\"")) {
                supplier = suppliers.getJSONObject(i);
            }
        }
        if (supplier == null) {
            return Call.error(1, "Not a mobile number we can top up: " + number);
        }
        JSONObject answer = Call.ok().put("input_phone_num", number)
                .put("supplier_id", supplier.getString("id")).put("supplier_name", supplier.getString("name"));
        JSONArray areas = recharge.getJSONArray("areas");
        for (int i = 0; i < areas.length(); i++) {
            if (areas.getJSONObject(i).getJSONArray("sections").toString().contains("\"" + number.substring(0, 7) + "\"")) {
                answer.put("location_area_id", areas.getJSONObject(i).getString("id"))
                        .put("location_area_name", areas.getJSONObject(i).getString("name"));
            }
        }
        return answer;
    }

    /**
     * RechargePriceRequest: the face values ("|"-separated), the default one, and the price of the
     * chosen (else default) value: the carrier's discount once supplier_id is known, else the
     * range over the carriers. A value not on offer is out of stock.
     */
    static JSONObject rechargePrice(Call call) throws JSONException {
        JSONObject recharge = recharge(call);
        JSONArray amounts = recharge.getJSONArray("amounts");
        String amount = call.param("charge_amount").isEmpty() ? recharge.getString("default_amount") : call.param("charge_amount");
        double value = Double.parseDouble(amount.matches("\\d+(\\.\\d+)?") ? amount : "0");
        double low = Double.MAX_VALUE;
        double high = 0;
        String chosen = null;
        JSONArray suppliers = recharge.getJSONArray("suppliers");
        for (int i = 0; i < suppliers.length(); i++) {
            double price = value * suppliers.getJSONObject(i).getDouble("discount");
            low = Math.min(low, price);
            high = Math.max(high, price);
            if (suppliers.getJSONObject(i).getString("id").equals(call.param("supplier_id"))) {
                chosen = ActivitiesNzHandlers.money(price);
            }
        }
        String range = low == high ? ActivitiesNzHandlers.money(low) : ActivitiesNzHandlers.money(low) + "-" + ActivitiesNzHandlers.money(high);
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < amounts.length(); i++) {
            list.append(i == 0 ? "" : "|").append(amounts.getString(i));
        }
        return Call.ok().put("charge_amount_list", list.toString())
                .put("default_charge_amount", recharge.getString("default_amount"))
                .put("is_outofstock", amounts.toString().contains("\"" + amount + "\"") ? "0" : "1")
                .put("product_id", "recharge-" + call.param("supplier_id") + "-" + amount)
                .put("sale_price", chosen != null ? chosen : ActivitiesNzHandlers.money(value * recharge.getDouble("discount")))
                .put("sale_price_range", chosen != null ? chosen : range);
    }

    /** The user's account cash left (the data file's, less what recharge orders used). */
    private static double custCash(Call call) throws JSONException {
        double cash = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("cust_cash").optDouble(call.user(), 0);
        for (JSONObject o : call.data.orders) {
            cash -= o.getString("user").equals(call.user()) ? o.optDouble("used_cash", 0) : 0;
        }
        return cents(cash);
    }

    /**
     * RechargeMakeOrderRequest: an unpaid top-up order at the carrier's price for the face value,
     * less the account cash used (no more than is left); payable_amount is what is left to pay.
     */
    static JSONObject rechargeOrder(Call call) throws JSONException {
        JSONObject price = rechargePrice(call);
        if (!"0".equals(price.getString("is_outofstock")) || call.param("supplier_id").isEmpty()
                || !price.getString("sale_price").equals(call.param("sale_price"))) {
            return Call.error(1, "The top-up price has changed, please try again").put("generate_order_result", "0");
        }
        double sale = Double.parseDouble(call.param("sale_price"));
        double used = "1".equals(call.param("if_used_cust_cash")) ? Double.parseDouble(call.param("used_cust_cash_amount")) : 0;
        if (used > custCash(call) || used > sale) {
            return Call.error(2, "Not enough account cash").put("generate_order_result", "0");
        }
        String id = call.data.newId("");
        String name = "Mobile top-up " + call.param("charge_amount") + " for " + call.param("phone_number");
        call.data.orders.add(new JSONObject().put("order_id", id).put("grand_id", id).put("user", call.user())
                .put("shop", "0").put("shop_name", "").put("status", 100).put("used_cash", used)
                .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()))
                .put("total", cents(sale)).put("address", new JSONObject())
                .put("lines", new JSONArray().put(new JSONObject().put("id", call.param("product_id")).put("name", name)
                        .put("image", "recharge").put("price", sale).put("count", 1))));
        return Call.ok().put("generate_order_result", "1").put("order_id", id)
                .put("payable_amount", ActivitiesNzHandlers.money(sale - used));
    }

    /**
     * PinQuanListRequest: the coupon teams the user is in (this part's "pinquan" data), filtered by
     * tuanStatus (-1 all, 0 still short of members, 1 full), one page of pageSize by pageIndex (from 1).
     */
    static JSONObject pinQuanList(Call call) throws JSONException {
        JSONArray mine = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("pinquan").optJSONArray(call.user());
        List<JSONObject> teams = new ArrayList<>();
        for (int i = 0; mine != null && i < mine.length(); i++) {
            teams.add(mine.getJSONObject(i));
        }
        for (JSONObject team : ApiData.of(call.data.comments, "pinquan:started")) {
            if (team.getString("owner").equals(call.user())) {
                teams.add(team);
            }
        }
        List<JSONObject> chosen = new ArrayList<>();
        int wanted = call.intParam("tuanStatus", -1);
        for (JSONObject team : teams) {
            int shortBy = Math.max(0, team.getInt("capacity") - team.getInt("members"));
            int status = shortBy == 0 ? 1 : 0;
            if (wanted == -1 || wanted == status) {
                chosen.add(new JSONObject().put("id", team.getString("id")).put("tuanId", tuanId(team))
                        .put("activityName", team.getString("activityName")).put("description", team.getString("description"))
                        .put("activityImgUrl", call.image(team.getString("id"))).put("faceValue", team.getString("faceValue"))
                        .put("capacity", String.valueOf(team.getInt("capacity"))).put("shortNumber", shortBy).put("tuanStatus", status)
                        .put("tuanButtonDesc", status == 0 ? "Invite friends" : "Use coupon")
                        .put("remainingTime", status == 0 ? team.getLong("hours_left") * 3600000L : 0));
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("pageIndex", 1));
        JSONArray infos = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
            infos.put(chosen.get(i));
        }
        return Call.ok().put("data", new JSONObject().put("totalPage", (chosen.size() + size - 1) / size)
                .put("shareId", call.user()).put("infos", infos));
    }

    /**
     * CouponListRequest (minipinquan/list, "pageNo", "limit"): every coupon team activity of the "pinquan" data, one page of
     * them in "minipinquanPagerInfo" ("totalPage", "shareId": the user signed in, "infos"); a full team is completed (4),
     * an open one in progress (2), with "finished" its members.
     */
    static JSONObject pinQuanPools(Call call) throws JSONException {
        JSONObject all = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("pinquan");
        List<JSONObject> pools = new ArrayList<>();
        for (Iterator<String> users = all.keys(); users.hasNext(); ) {
            JSONArray teams = all.getJSONArray(users.next());
            for (int i = 0; i < teams.length(); i++) {
                JSONObject team = teams.getJSONObject(i);
                boolean full = team.getInt("members") >= team.getInt("capacity");
                pools.add(new JSONObject().put("id", team.getString("id")).put("activityName", team.getString("activityName"))
                        .put("description", team.getString("description")).put("faceValue", team.getString("faceValue"))
                        .put("activityImgUrl", call.image(team.getString("id"))).put("capacity", String.valueOf(team.getInt("capacity")))
                        .put("finished", String.valueOf(team.getInt("members"))).put("activityListStatus", full ? 4 : 2)
                        .put("tuanButtonDesc", full ? "Completed" : "Join"));
            }
        }
        int size = Math.max(1, call.intParam("limit", 10));
        int page = Math.max(1, call.intParam("pageNo", 1));
        JSONArray infos = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(pools.size(), page * size); i++) {
            infos.put(pools.get(i));
        }
        return Call.ok().put("data", new JSONObject().put("shareDesc", "Coupon teams").put("inviteDesc", "Join a coupon team")
                .put("minipinquanPagerInfo", new JSONObject().put("totalPage", (pools.size() + size - 1) / size)
                        .put("shareId", call.user() == null ? "" : call.user()).put("infos", infos)));
    }

    /**
     * A coupon team activity of the "pinquan" data by its id, whoever leads it; its owner in "owner".
     * The id is matched ignoring case: the app's router lowercases the links that carry it.
     */
    private static JSONObject pinQuan(Call call, String id) throws JSONException {
        JSONObject all = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("pinquan");
        for (Iterator<String> users = all.keys(); users.hasNext(); ) {
            String user = users.next();
            JSONArray teams = all.getJSONArray(user);
            for (int i = 0; i < teams.length(); i++) {
                if (teams.getJSONObject(i).getString("id").equalsIgnoreCase(id)) {
                    return new JSONObject(teams.getJSONObject(i).toString()).put("owner", user);
                }
            }
        }
        return null;
    }

    /** Seconds left to pay the orders (one day from their date), 0 once it is over. */
    private static long secondsToPay(List<JSONObject> orders) throws JSONException {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(orders.get(0).getString("date"));
            return Math.max(0, 86400 - (System.currentTimeMillis() - date.getTime()) / 1000);
        } catch (java.text.ParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    private static final String[][] PAY_TYPES = {{"11", "Alipay"}, {"10", "WeChat Pay"}, {"197", "CMB"}};

    /** The user's orders that the pay center's "data" (JSON, "orderDetail" with each "orderId") names. */
    private static List<JSONObject> ordersToPay(Call call) throws JSONException {
        JSONArray details = new JSONObject(call.param("data").isEmpty() ? "{}" : call.param("data")).optJSONArray("orderDetail");
        List<JSONObject> orders = new ArrayList<>();
        for (int i = 0; details != null && i < details.length(); i++) {
            orders.addAll(paidOrders(call, details.getJSONObject(i).optString("orderId")));
        }
        return orders;
    }

    private static double amountToPay(List<JSONObject> orders) throws JSONException {
        double amount = 0;
        for (JSONObject order : orders) {
            amount += order.getInt("status") == 100 ? order.getDouble("total") : 0;
        }
        return amount;
    }

    /**
     * SubmitOrderRequest (the pay center's pay button, submitOrder, "data": prePayNo, payType, orderDetail): what the
     * chosen channel's SDK is started with, in "repContent": WeChat's prepay fields, Alipay's order string, or, for CMB
     * with its app missing (hasYwtApp 0), the page its web view shows. The orders stay unpaid: no SDK pays here.
     */
    static JSONObject submitPay(Call call) throws JSONException {
        JSONObject data = new JSONObject(call.param("data").isEmpty() ? "{}" : call.param("data"));
        List<JSONObject> orders = ordersToPay(call);
        double amount = amountToPay(orders);
        String type = data.optString("payType");
        if (amount == 0) {
            return orders.isEmpty() ? Call.error(1, "No such order") : Call.error(1, "Paid already").put("errorCode", "ORDER_ALREADY_PAID");
        }
        String pay = data.optString("prePayNo");
        String money = ActivitiesNzHandlers.money(amount);
        String content = "10".equals(type) ? new JSONObject().put("appid", "stand-in").put("partnerid", "stand-in").put("prepayid", pay)
                .put("noncestr", call.data.newId("N")).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .put("package", "Sign=WXPay").put("sign", "").toString()
                : "11".equals(type) ? "out_trade_no=" + pay + "&total_amount=" + money
                : "197".equals(type) ? "<html><body><p>CMB payment " + pay + "</p><p>" + money + "</p></body></html>" : null;
        if (content == null) {
            return Call.error(1, "Choose a way to pay");
        }
        JSONArray ids = new JSONArray();
        for (JSONObject order : orders) {
            ids.put(order.getString("order_id"));
        }
        return Call.ok().put("data", new JSONObject().put("orderIdList", ids).put("payType", type).put("repContent", content)
                .put("invokeType", "197".equals(type) ? (data.optJSONObject("extendParam") != null
                        && "1".equals(data.getJSONObject("extendParam").optString("hasYwtApp")) ? "0" : "1") : ""));
    }

    /**
     * PayTypeListRequest (newddpay://, getPayTypeListWL, "data": the orders' JSON, "orderDetail" with each "orderId"):
     * the ways to pay the user's orders awaiting payment (the pay channels the app starts: Alipay 11, WeChat 10, CMB
     * 197), the amount and the seconds left to pay.
     */
    static JSONObject payTypes(Call call) throws JSONException {
        List<JSONObject> orders = ordersToPay(call);
        double amount = amountToPay(orders);
        if (amount == 0) {
            return Call.error(1, orders.isEmpty() ? "No such order" : "Nothing to pay");
        }
        JSONArray types = new JSONArray();
        for (String[] type : PAY_TYPES) {
            types.put(new JSONObject().put("payType", type[0]).put("payName", type[1]).put("checked", types.length() == 0)
                    .put("bankLogo", call.image("pay" + type[0])));
        }
        return Call.ok().put("data", new JSONObject().put("payTypeConfigDtoList", types).put("prePayNo", call.data.newId("PP"))
                .put("amount", ActivitiesNzHandlers.money(amount)).put("orderPayExpireTime", secondsToPay(orders)));
    }

    /**
     * PayForAnotherRequest (replacepay://orderid=, payForAnother/get, "orderIds"): the user's order awaiting payment
     * that a friend may pay: its amount, products, the time left to pay and the requests left (3 an order).
     */
    static JSONObject replacePayInfo(Call call) throws JSONException {
        List<JSONObject> orders = paidOrders(call, call.param("orderIds"));
        if (orders.isEmpty()) {
            return Call.error(1, "No such order");
        }
        double amount = 0;
        JSONArray products = new JSONArray();
        boolean unpaid = true;
        for (JSONObject order : orders) {
            amount += order.getDouble("total");
            unpaid &= order.getInt("status") == 100;
            JSONArray lines = order.getJSONArray("lines");
            for (int i = 0; i < lines.length(); i++) {
                products.put(new JSONObject().put("productImgUrl", call.image(lines.getJSONObject(i).getString("image")))
                        .put("productName", lines.getJSONObject(i).getString("name"))
                        .put("productCount", String.valueOf(lines.getJSONObject(i).getInt("count"))));
            }
        }
        long left = secondsToPay(orders);
        boolean valid = unpaid && left > 0 && orders.get(0).optInt("pay_requests") < 3;
        return Call.ok().put("data", new JSONObject().put("topTips", "A friend can pay this order for you")
                .put("isValid", valid).put("payableAmount", ActivitiesNzHandlers.money(amount))
                .put("remainingPayDuration", unpaid ? left : -1).put("remainingTimes", String.valueOf(3 - orders.get(0).optInt("pay_requests")))
                .put("invalidReasonTips", valid ? "" : unpaid && left > 0 ? "No requests left" : "This order can no longer be paid by a friend")
                .put("descriptions", new JSONArray().put("Your friend pays the amount shown").put("Unpaid orders are cancelled when the time is over"))
                .put("products", products));
    }

    /** SendReplacePayRequest (payForAnother/send, "orderIds"): one request to a friend to pay the order, while it is valid. */
    static JSONObject replacePaySend(Call call) throws JSONException {
        List<JSONObject> orders = paidOrders(call, call.param("orderIds"));
        if (orders.isEmpty() || orders.get(0).getInt("status") != 100 || secondsToPay(orders) == 0) {
            return Call.error(30002, "This order can no longer be paid by a friend");
        }
        int sent = orders.get(0).optInt("pay_requests");
        if (sent >= 3) {
            return Call.error(1, "No requests left");
        }
        orders.get(0).put("pay_requests", sent + 1);
        String id = call.data.newId("RP");
        return Call.ok().put("data", new JSONObject().put("requestId", id).put("shareTips", "Please pay my order")
                .put("productImageUrl", call.image(orders.get(0).getJSONArray("lines").getJSONObject(0).getString("image")))
                .put("h5Link", "https://" + System.getProperty("api.host", "localhost:18080") + "/replacepay?requestId=" + id));
    }

    /** The coupon codes (the "activities-a-m" data's) that the user activated, newest first. */
    private static List<JSONObject> activatedCoupons(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-a-m");
        JSONArray codes = part == null ? null : part.optJSONArray("coupon_codes");
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; codes != null && i < codes.length(); i++) {
            if (call.user().equals(codes.getJSONObject(i).optString("owner"))) {
                mine.add(codes.getJSONObject(i));
            }
        }
        mine.sort((a, b) -> Long.compare(b.optLong("since"), a.optLong("since")));
        return mine;
    }

    /**
     * CouponCountRequest (discountcoupon://, getMyCouponsNum): the three tabs of the user's coupons, each with its
     * count: usable (type 1: the coupon codes the user activated, valid 30 days), used and expired (none here, as
     * no order spends a coupon and none has run out while the stand-in runs).
     */
    static JSONObject myCouponTabs(Call call) throws JSONException {
        return Call.ok().put("data", new JSONObject().put("tabList", new JSONArray()
                .put(new JSONObject().put("tabName", "Usable (" + activatedCoupons(call).size() + ")").put("type", "1"))
                .put(new JSONObject().put("tabName", "Used (0)").put("type", "2"))
                .put(new JSONObject().put("tabName", "Expired (0)").put("type", "3"))));
    }

    /** CouponListRequest2 (get_cust_coupon_v3, "type" of a tab, "page"): the usable tab's coupons, 10 a page; the other tabs hold none. */
    static JSONObject myCouponsOfTab(Call call) throws JSONException {
        List<JSONObject> mine = call.param("type").isEmpty() || "1".equals(call.param("type")) ? activatedCoupons(call) : new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JSONObject coupon = call.data.find("coupons", mine.get(i).getString("coupon"));
            Date from = new Date(mine.get(i).getLong("since"));
            Date to = new Date(from.getTime() + 30L * 86400000);
            list.put(new JSONObject().put("apply_id", coupon.getString("id")).put("name", mine.get(i).getString("number"))
                    .put("memo", coupon.getString("name")).put("face_value", ActivitiesNzHandlers.money(coupon.getDouble("value")))
                    .put("minprice", ActivitiesNzHandlers.money(coupon.getDouble("min"))).put("shop_id", coupon.optString("shop"))
                    .put("start_date", day.format(from)).put("end_date", day.format(to)).put("valid_date", day.format(from) + " - " + day.format(to)));
        }
        return Call.ok().put("data", new JSONObject().put("total_page", Math.max(1, (mine.size() + 9) / 10)).put("coupon_list", list));
    }

    /** A team's id: "T-" and its activity's for the data file's teams, with "-" and its leader for one started here. */
    private static String tuanId(JSONObject team) throws JSONException {
        return "T-" + team.getString("id") + (team.has("started") ? "-" + team.getString("owner") : "");
    }

    /** The team of the activity that tuanId names, else (no tuanId) the one the user leads there, or null. */
    private static JSONObject pinQuanTeam(Call call, JSONObject activity) throws JSONException {
        List<JSONObject> teams = new ArrayList<>(ApiData.of(call.data.comments, "pinquan:started"));
        teams.add(0, activity);
        for (JSONObject team : teams) {
            if (team.getString("id").equals(activity.getString("id")) && (call.param("tuanId").isEmpty()
                    ? team.getString("owner").equals(call.user()) : tuanId(team).equalsIgnoreCase(call.param("tuanId")))) {
                return team;
            }
        }
        return null;
    }

    /**
     * CreatePinQuanRequest (minipinquan/create, "activityId", "headImg"): the user starts a team of the activity and
     * leads it (one a user); answers "code" 0, else a code and the reason as "content" of the JSON text "message".
     */
    static JSONObject createPinQuan(Call call) throws JSONException {
        JSONObject activity = pinQuan(call, call.param("activityId"));
        String refused = activity == null ? "No such coupon team"
                : pinQuanTeam(call, activity) != null ? "You lead a team of this activity already" : null;
        if (refused != null) {
            return Call.error(1, refused).put("code", 1).put("message", new JSONObject().put("content", refused).toString());
        }
        ApiData.of(call.data.comments, "pinquan:started").add(new JSONObject(activity.toString()).put("owner", call.user())
                .put("members", 1).put("hours_left", 24).put("started", true));
        return Call.ok().put("code", 0).put("message", new JSONObject().put("content", "Team started").toString());
    }

    /**
     * CouponDetailRequest: one coupon team activity (activityId), with its team when tuanId names
     * a team of it (no tuanId: the one the user leads there): members (leader first, placeholders pad
     * to capacity in the app), time left, the leader's coupon whose applyId lists the products
     * (get_coupon_products); with no team, the button that starts one (minipinquan/create).
     */
    static JSONObject pinQuanDetail(Call call) throws JSONException {
        JSONObject activity = pinQuan(call, call.param("activityId"));
        if (activity == null) {
            return Call.error(404, "No such coupon team");
        }
        JSONObject found = pinQuanTeam(call, activity);
        JSONObject team = found == null ? activity : found;
        String id = team.getString("id");
        int shortBy = Math.max(0, team.getInt("capacity") - team.getInt("members"));
        JSONObject coupon = new JSONObject().put("applyId", "A-" + id).put("faceValue", team.getString("faceValue"))
                .put("sillDescription", team.getString("description"));
        JSONObject category = call.data.find("categories", team.getString("category"));
        JSONObject data = new JSONObject().put("topTitle", team.getString("activityName"))
                .put("ruleText", team.getString("description")).put("ruleHeader", team.getString("activityName"))
                .put("couponProductsDesc", category == null ? "" : category.optString("name"))
                .put("shareId", team.getString("owner"))
                .put("activity", new JSONObject().put("activityId", id).put("activityName", team.getString("activityName"))
                        .put("capacity", team.getInt("capacity")).put("status", 1).put("activityImg", call.image(id))
                        .put("shareDesc", team.getString("description")).put("ruleLine1", team.getString("description"))
                        .put("leaderCoupon", coupon).put("memberCoupon", coupon));
        if (found == null) {
            data.put("tuanBtn", "Start a team").put("tuanBtnStatus", 1);
        } else {
            JSONArray members = new JSONArray();
            for (int i = 0; i < team.getInt("members"); i++) {
                members.put(new JSONObject().put("custId", i == 0 ? team.getString("owner") : "friend" + i)
                        .put("headImage", call.image("member" + i)).put("leader", i == 0));
            }
            data.put("tuan", new JSONObject().put("tuanId", tuanId(team)).put("status", shortBy == 0 ? 1 : 0)
                    .put("timeLeft", shortBy == 0 ? 0 : team.getLong("hours_left") * 3600000L)
                    .put("leader", team.getString("owner").equals(call.user())).put("members", members))
                    .put("headImageTitle", team.getInt("members") + "/" + team.getInt("capacity"))
                    .put("tuanBtn", shortBy == 0 ? "Use coupon" : "Invite friends").put("tuanBtnStatus", shortBy == 0 ? 2 : 1);
        }
        return Call.ok().put("data", data);
    }

    /**
     * CouponProductsRequest: the products a coupon applies to (couponItems), those under cid and of the shop brandid
     * where the filter page chose them, pagesize a page by page (from 1).
     */
    static JSONObject couponProducts(Call call) throws JSONException {
        List<JSONObject> chosen = couponItems(call);
        if (chosen == null) {
            return Call.error(404, "No such coupon");
        }
        // the filter page's choice: a category (cid) and a shop (brandid)
        chosen.removeIf(p -> !p.optString("category").startsWith(call.param("cid"))
                || !call.param("brandid").isEmpty() && !call.param("brandid").equals(p.optString("shop")));
        int size = Math.max(1, call.intParam("pagesize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
            JSONObject p = chosen.get(i);
            products.put(new JSONObject().put("id", p.getString("id")).put("name", p.getString("name"))
                    .put("price", String.valueOf(p.get("price"))).put("original_price", String.valueOf(p.get("original_price")))
                    .put("image_url", call.image(p.getJSONArray("images").getString(0))).put("stock", p.optInt("stock")));
        }
        return Call.ok().put("page", new JSONObject().put("pagecount", (chosen.size() + size - 1) / size).put("total", chosen.size()))
                .put("products", products);
    }

    /**
     * WxResultRequest, the pay result page: the user's orders of the id in data's orderDetail (an
     * order's or the submit's grand id), their amount and receiver, and whether they are paid (status
     * 100 waits for payment: the pay stand-ins answer unpaid).
     */
    static JSONObject payResult(Call call) throws JSONException {
        String id = asked(call, "orderDetail");
        double total = 0;
        boolean unpaid = false;
        List<JSONObject> orders = paidOrders(call, id);
        for (JSONObject order : orders) {
            total += order.getDouble("total");
            unpaid |= order.getInt("status") == 100;
        }
        if (orders.isEmpty()) {
            return Call.error(404, "No such order");
        }
        JSONObject address = orders.get(0).getJSONObject("address");
        // the floors below the head: activities (3), returned coupons (4), the group (1), the banner (2); no
        // recommendations (5): their rows draw tags in colours the code hides (Color.parseColor(""), which throws)
        JSONArray layers = new JSONArray();
        for (int type : new int[]{3, 4, 1, 2}) {
            layers.put(new JSONObject().put("layerTypes", type));
        }
        return Call.ok().put("data", new JSONObject().put("sfAmount", ActivitiesNzHandlers.money(total)).put("discountFeeAmount", "")
                .put("receiverName", address.optString("name")).put("receiverMobile", address.optString("mobile"))
                .put("receiverAddress", address.optString("addressContent"))
                .put("explain", "Order " + id + (unpaid ? " is waiting for payment" : " is paid"))
                .put("layers", layers));
    }

    /** The first orderId of the request's data (an object with the list under key, or the list itself). */
    private static String asked(Call call, String key) throws JSONException {
        String data = text(call, "data");
        JSONArray asked = data.startsWith("[") ? new JSONArray(data) : new JSONObject(data).optJSONArray(key);
        return asked == null || asked.length() == 0 ? "" : asked.getJSONObject(0).optString("orderId");
    }

    /** The user's orders of id: one order's id, or the submit's grand id (all its shops' orders). */
    private static List<JSONObject> paidOrders(Call call, String id) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : call.data.orders) {
            if (order.optString("user").equals(call.user()) && (id.equals(order.optString("order_id")) || id.equals(order.optString("grand_id")))) {
                found.add(order);
            }
        }
        return found;
    }

    private static double total(List<JSONObject> orders) {
        double total = 0;
        for (JSONObject order : orders) {
            total += order.optDouble("total");
        }
        return total;
    }

    /** ActivityRequest, the pay result's activity floor: the data's pay activities that the order's amount reaches. */
    static JSONObject payActivities(Call call) throws JSONException {
        double total = total(paidOrders(call, asked(call, "orderDetail")));
        JSONArray list = new JSONArray();
        JSONArray activities = call.data.file.optJSONObject("checkout-cart-pay").optJSONArray("pay_activities");
        for (int i = 0; i < activities.length(); i++) {
            JSONObject a = activities.getJSONObject(i);
            if (total > 0 && total >= a.optDouble("min")) {
                list.put(new JSONObject().put("icon", call.image(a.optString("icon"))).put("title", a.optString("title"))
                        .put("explain", a.optString("explain")).put("takeText", a.optString("takeText"))
                        .put("link", a.optString("link")).put("linkType", 0));
            }
        }
        return Call.ok().put("data", list);
    }

    /** PromotionHotRequest: the hot promotions with their period and the first picture of each of their products. */
    static JSONObject hotPromotions(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray promotions = call.data.file.optJSONObject("checkout-cart-pay").optJSONArray("hot_promotions");
        for (int i = 0; i < promotions.length(); i++) {
            JSONObject p = promotions.getJSONObject(i);
            JSONArray images = new JSONArray();
            JSONArray products = p.getJSONArray("products");
            for (int j = 0; j < products.length(); j++) {
                images.put(call.image(call.data.product(products.getString(j)).optJSONArray("images").optString(0)));
            }
            list.put(new JSONObject().put("title", p.getString("title")).put("start", p.getString("start"))
                    .put("end", p.getString("end")).put("link_url", p.getString("link_url")).put("img_url", images));
        }
        return Call.ok().put("data", list);
    }

    /** CouponCategoryRequest: the coupon center's tabs, "0" (all coupons) and one per shop that has coupons. */
    static JSONObject couponCenterTabs(Call call) throws JSONException {
        JSONArray tabs = new JSONArray().put(new JSONObject().put("tabId", "0").put("title", "All"));
        List<String> shops = new ArrayList<>();
        for (JSONObject coupon : call.data.list("coupons")) {
            String shop = coupon.optString("shop");
            JSONObject known = call.data.find("shops", shop);
            if (!"0".equals(shop) && known != null && !shops.contains(shop)) {
                shops.add(shop);
                tabs.put(new JSONObject().put("tabId", shop).put("title", known.optString("name")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("tabArray", tabs)
                .put("share", new JSONObject().put("share_url", "couponcenter://")));
    }

    /**
     * CouponCenterRequest: a page (page, 10 a page) of the coupons of a tab (category_id: "0" all,
     * else a shop's), each as one claimable coupon row (viewType "1").
     */
    static JSONObject couponCenterList(Call call) throws JSONException {
        String tab = call.param("category_id") == null ? "0" : call.param("category_id");
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject coupon : call.data.list("coupons")) {
            if ("0".equals(tab) || tab.equals(coupon.optString("shop"))) {
                chosen.add(coupon);
            }
        }
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray content = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(chosen.size(), page * 10); i++) {
            JSONObject c = chosen.get(i);
            content.put(new JSONObject().put("activitySerialNum", c.getString("id")).put("couponApplyId", c.getString("id"))
                    .put("activityDescription", c.getString("name")).put("couponValue", ActivitiesNzHandlers.money(c.getDouble("value")))
                    .put("couponMinUseValue", ActivitiesNzHandlers.money(c.getDouble("min")))
                    .put("couponUseScope", "0".equals(c.optString("shop")) ? "0" : "10")
                    .put("couponAppUrl", "0".equals(c.optString("shop")) ? "" : "shop://id=" + c.optString("shop"))
                    .put("couponApplyMoneyType", "0").put("activityEveryoneRecNum", 1).put("viewType", "1").put("percent", "0").put("timeDiff", 0)
                    .put("combinationType", "1"));
        }
        return Call.ok().put("data", new JSONObject().put("pageInfo", new JSONObject().put("allPage", Math.max(1, (chosen.size() + 9) / 10)))
                .put("content", content));
    }

    /**
     * EmptyCartRequest (/shoppingcart/mobile/get_empty_cart_show, the cart tab of an empty cart): "result": "coupons"
     * the own store's coupons of the data file (shop "0"), with their minimum, 30 days of validity and how many of
     * each the signed-in user has (couponAlreadyGetNum: the coupon codes activated for it).
     */
    static JSONObject emptyCart(Call call) throws JSONException {
        JSONArray coupons = new JSONArray();
        List<JSONObject> mine = call.user() == null ? new ArrayList<>() : activatedCoupons(call);
        for (JSONObject c : call.data.list("coupons")) {
            if ("0".equals(c.optString("shop"))) {
                coupons.put(new JSONObject().put("activityId", c.getString("id")).put("couponDescription", c.getString("name"))
                        .put("couponMoney", ActivitiesNzHandlers.money(c.getDouble("value")))
                        .put("couponUseTips", "Orders over " + ActivitiesNzHandlers.money(c.getDouble("min")))
                        .put("couponValidityTips", "Valid 30 days")
                        .put("couponAlreadyGetNum", mine.stream().filter(m -> c.optString("id").equals(m.optString("coupon"))).count()));
            }
        }
        return Call.ok().put("result", new JSONObject().put("coupons", coupons));
    }

    /** CouponTakenRequest: for each coupon of active_num (ids split by ",") that the data holds, how many the user has: none taken here. */
    static JSONObject couponsTaken(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (String id : String.valueOf(call.param("active_num")).split(",")) {
            if (call.data.find("coupons", id) != null) {
                data.put(new JSONObject().put("activitySerialNum", id).put("activityAwardNum", 0));
            }
        }
        return Call.ok().put("data", data);
    }

    /**
     * CouponRequest, the coupon floor: the data's coupons that the orders earn back, those whose
     * minimum the amount of their shop's orders (shop "0": all of them) reaches, valid 30 days.
     */
    static JSONObject payCoupons(Call call) throws JSONException {
        List<JSONObject> orders = paidOrders(call, asked(call, "orderDetail"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Date now = new Date();
        JSONArray list = new JSONArray();
        double sum = 0;
        for (JSONObject coupon : call.data.list("coupons")) {
            double reached = 0;
            for (JSONObject order : orders) {
                reached += "0".equals(coupon.optString("shop")) || coupon.optString("shop").equals(order.optString("shop")) ? order.optDouble("total") : 0;
            }
            if (reached > 0 && reached >= coupon.optDouble("min")) {
                sum += coupon.optDouble("value");
                list.put(new JSONObject().put("faceValue", coupon.optDouble("value")).put("memo", coupon.optString("name"))
                        .put("minPriceTip", "Orders over " + ActivitiesNzHandlers.money(coupon.optDouble("min")))
                        .put("sdate", day.format(now)).put("edate", day.format(new Date(now.getTime() + 30L * 86400000)))
                        .put("couponApplyMoneyType", 0).put("productAppUrl", "search://key=" + coupon.optString("name")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("returnCouponTip", list.length() + " coupons returned")
                .put("totalAmount", ActivitiesNzHandlers.money(sum)).put("bindCouponsResponseList", list));
    }

    /** GroupBannerRequest: the data's pay banner for orders of the user (orderId: ids split by ","), no picture for others. */
    static JSONObject payBanner(Call call) throws JSONException {
        JSONObject banner = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("pay_banner");
        boolean known = false;
        for (String id : call.param("orderId").split(",")) {
            known |= !paidOrders(call, id).isEmpty();
        }
        return Call.ok().put("result", known ? "1" : "0").put("linkUrl", banner.optString("link"))
                .put("imageUrl", known ? call.image(banner.optString("image")) : "");
    }

    /**
     * QuerySearchRequest (the pay result's recommendations): the products by sales, leaving out
     * those the signed-in user has ordered while any are left, six at most.
     */
    static JSONObject recommend(Call call) throws JSONException {
        List<String> ordered = new ArrayList<>();
        for (JSONObject order : call.data.orders) {
            JSONArray lines = order.optString("user").equals(call.user()) ? order.optJSONArray("lines") : null;
            for (int i = 0; lines != null && i < lines.length(); i++) {
                ordered.add(lines.getJSONObject(i).optString("id"));
            }
        }
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        List<JSONObject> unordered = new ArrayList<>(products);
        unordered.removeIf(p -> ordered.contains(p.optString("id")));
        if (!unordered.isEmpty()) {
            products = unordered;
        }
        products.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        // none for the free order page (source mb_sign_reco): its guess-like rows draw tags in a colour the code
        // hides (TagViewFactory's Color.parseColor(""), which throws)
        int most = "mb_sign_reco".equals(call.param("source")) ? 0 : 6;
        JSONArray list = new JSONArray();
        for (JSONObject p : products.subList(0, Math.min(most, products.size()))) {
            list.put(new JSONObject().put("result_type", "0").put("result_items", new JSONArray().put(new JSONObject()
                    .put("item_id", p.optString("id")).put("item_title", p.optString("name"))
                    .put("item_img", call.image(p.getJSONArray("images").getString(0)))
                    .put("item_link", "product://pid=" + p.optString("id"))
                    .put("price_effect", ActivitiesNzHandlers.money(p.optDouble("price"))))));
        }
        return Call.ok().put("result_info", new JSONObject().put("page_trace", call.param("source"))).put("result_list", list);
    }

    /**
     * CityListRequest (the address picker's district_id and level: level 0 the provinces, then the cities, areas and
     * towns of the district picked at the level above; none below the towns): the districts of the data file's places
     * ("buy2-rest-reader" "places"), grouped by their name's first letter.
     */
    static JSONObject districts(Call call) throws JSONException {
        int level = call.intParam("level", 0);
        Map<String, JSONArray> byLetter = new java.util.TreeMap<>();
        java.util.Set<String> listed = new java.util.HashSet<>();
        JSONArray places = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int i = 0; i < places.length() && level < BuyRestLocationHandlers.LEVELS.length; i++) {
            JSONObject place = places.getJSONObject(i);
            String id = place.optString(BuyRestLocationHandlers.LEVELS[level][0]);
            if ((level == 0 || place.optString(BuyRestLocationHandlers.LEVELS[level - 1][0]).equals(call.param("district_id"))) && listed.add(id)) {
                String name = place.optString(BuyRestLocationHandlers.LEVELS[level][1]);
                byLetter.computeIfAbsent(name.substring(0, 1).toUpperCase(Locale.ROOT), k -> new JSONArray())
                        .put(new JSONObject().put("district_id", id).put("district_name", name));
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> letter : byLetter.entrySet()) {
            list.put(new JSONObject().put("first_key", letter.getKey()).put("data", letter.getValue()));
        }
        return Call.ok().put("data", new JSONObject().put("hot_citys", new JSONArray()).put("list", list));
    }

    /**
     * ZipcodeCityListRequest (the address form: whether the area asks for a zip code): "list" of the provinces
     * (district_id) whose places ("buy2-rest-reader" "places") have a zip code.
     */
    static JSONObject zipProvinces(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        JSONArray places = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (!place.optString("zipcode").isEmpty() && listed.add(place.optString("provinceId"))) {
                list.put(new JSONObject().put("district_id", place.optString("provinceId")));
            }
        }
        return Call.ok().put("list", list);
    }

    /**
     * ZipcodeListRequest (city_id: the form's finest area, a street, town, city or province): "data": {"list"} the zip
     * codes of the places in that area, looked up from the streets up, as the ids of different levels can be alike.
     */
    static JSONObject zipCodes(Call call) throws JSONException {
        JSONArray places = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int level = BuyRestLocationHandlers.LEVELS.length - 1; level >= 0; level--) {
            java.util.Set<String> zips = new java.util.LinkedHashSet<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                if (place.optString(BuyRestLocationHandlers.LEVELS[level][0]).equals(call.param("city_id")) && place.has("zipcode")) {
                    zips.add(place.getString("zipcode"));
                }
            }
            if (!zips.isEmpty() || level == 0) {
                return Call.ok().put("data", new JSONObject().put("list", new JSONArray(zips)));
            }
        }
        return Call.ok();
    }

    /**
     * AddressTipRequest (/jmapi/address/autoMessage, the address form's name and mobile tips): "data": "receivers"
     * the names and mobiles of the user's addresses, "mobiles" the user's own mobile and those of the addresses.
     */
    static JSONObject receiverTips(Call call) throws JSONException {
        JSONArray receivers = new JSONArray();
        java.util.Set<String> mobiles = new java.util.LinkedHashSet<>();
        JSONObject user = LoginSettingSdksHandlers.findUser(call, call.user());
        mobiles.add(user == null ? "" : user.optString("phone"));
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject a : ApiData.of(call.data.addresses, call.user())) {
            if (seen.add(a.optString("name") + "/" + a.optString("mobile"))) {
                receivers.put(new JSONObject().put("name", a.optString("name")).put("mobile", a.optString("mobile")));
            }
            mobiles.add(a.optString("mobile"));
        }
        mobiles.remove("");
        return Call.ok().put("data", new JSONObject().put("receivers", receivers).put("mobiles", new JSONArray(mobiles)));
    }

    /**
     * SimilarAddressRequest (address_input: the form's area ids and the detail typed): the data file's places
     * ("buy2-rest-reader" "places") in that area whose name or address holds the detail, as the place's fields.
     */
    static JSONObject similarPlaces(Call call) throws JSONException {
        JSONObject input = new JSONObject(text(call, "address_input"));
        String typed = input.optString("detailAddress").trim().toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        JSONArray places = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int i = 0; i < places.length() && !typed.isEmpty(); i++) {
            JSONObject place = places.getJSONObject(i);
            boolean inArea = true;
            for (String[] level : new String[][]{{"provinceId", "provinceId"}, {"cityId", "cityId"}, {"townId", "townId"}, {"quarterId", "streetId"}}) {
                inArea &= input.optString(level[0]).isEmpty() || input.optString(level[0]).equals(place.optString(level[1]));
            }
            if (inArea && (place.optString("name").toLowerCase(Locale.ROOT).contains(typed)
                    || place.optString("address").toLowerCase(Locale.ROOT).contains(typed))) {
                found.put(place);
            }
        }
        return Call.ok().put("data", found);
    }

    /** AddressSaveRequest: address_input (JSON) adds an address, or edits the one of address_id. */
    static JSONObject saveAddress(Call call) throws JSONException {
        JSONObject input = new JSONObject(text(call, "address_input"));
        JSONObject saved = storeAddress(call, call.param("address_id"), new JSONObject()
                .put("name", input.optString("name")).put("countryId", input.optString("countryId"))
                .put("provinceId", input.optString("provinceId")).put("cityId", input.optString("cityId"))
                .put("townId", input.optString("townId")).put("quarterId", input.optString("quarterId"))
                .put("detailAddress", input.optString("detailAddress")).put("zipcode", input.optString("zipcode"))
                .put("mobile", input.optString("mobilephone")).put("tel", input.optString("telephone"))
                .put("tag", input.optInt("tag")).put("status", input.optInt("status", 2)));
        return Call.ok().put("address_id", saved.getString("id")).put("addressContent", saved.getString("addressContent"));
    }

    /** Adds the fields as a new address of the user, or onto the address of id; status 1 makes it the default. */
    private static JSONObject storeAddress(Call call, String id, JSONObject fields) throws JSONException {
        JSONObject address = address(call, id);
        if (address == null) {
            address = new JSONObject().put("id", call.data.newId(""));
            ApiData.of(call.data.addresses, call.user()).add(address);
        }
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            address.put(key, fields.get(key));
        }
        address.put("addressContent", address.optString("detailAddress"));
        if (address.optInt("status") == 1 || ApiData.of(call.data.addresses, call.user()).size() == 1) {
            makeDefault(call, address);
        }
        return address;
    }

    private static void makeDefault(Call call, JSONObject chosen) throws JSONException {
        for (JSONObject a : ApiData.of(call.data.addresses, call.user())) {
            a.put("status", a == chosen ? 1 : 2);
        }
    }

    private static JSONObject address(Call call, String id) {
        for (JSONObject a : ApiData.of(call.data.addresses, call.user())) {
            if (a.optString("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static JSONObject defaultAddress(Call call) {
        List<JSONObject> all = ApiData.of(call.data.addresses, call.user());
        for (JSONObject a : all) {
            if (a.optInt("status") == 1) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The lines the checkout is asked for, product id -> count: a buy-now's ("immediately_buy" 1, "products_id_count"
     * "id.count,...", e.g. the gift card hall's e-cards), else the cart's checked lines.
     */
    private static Map<String, Integer> askedLines(Call call) {
        Map<String, Integer> lines = new LinkedHashMap<>();
        if ("1".equals(call.param("immediately_buy"))) {
            for (String idCount : call.param("products_id_count").split(",")) {
                String[] line = idCount.split("\\.");
                if (call.data.product(line[0]) != null) {
                    lines.put(line[0], line.length > 1 ? Integer.parseInt(line[1]) : 1);
                }
            }
            return lines;
        }
        for (Map.Entry<String, Integer> line : call.data.cart(call.owner()).entrySet()) {
            if (!ApiData.of(call.data.unchecked, call.owner()).contains(line.getKey())) {
                lines.put(line.getKey(), line.getValue());
            }
        }
        return lines;
    }

    /** The lines asked for that have stock, product id -> count. */
    static Map<String, Integer> checkedLines(Call call) {
        Map<String, Integer> lines = askedLines(call);
        lines.keySet().removeIf(id -> call.data.stock.get(id) == 0);
        return lines;
    }

    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** All the pieces in the cart. */
    static int total(Call call) {
        int total = 0;
        for (int count : call.data.cart(call.owner()).values()) {
            total += count;
        }
        return total;
    }

    static String shopName(Call call, String shop) {
        JSONObject found = call.data.find("shops", shop);
        return found == null ? "" : found.optString("name");
    }

    private static JSONObject userOf(Call call) {
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(call.user())) {
                return u;
            }
        }
        return null;
    }

    /** A value the request encoded itself: a POST body keeps that encoding after the form's own. */
    private static String text(Call call, String name) {
        String value = call.param(name);
        try {
            return value.startsWith("{") || !value.contains("%") ? value : URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** The rains (activity ids) each user has won a coupon in. */
    private static final Map<String, java.util.Set<String>> RAIN_WON = new java.util.HashMap<>();

    /**
     * RedEnvelopeRainRequest (coupon/red-envelopes-rain): "data" {"hongbaoyu": {"server_time", "activity_list"}}, the data
     * file's rains ("checkout-cart-pay" "red_envelope_rains"), each open from "starts_in" seconds from now for "lasts"
     * seconds, on the pages of "pages" (all of them when empty).
     */
    static JSONObject redEnvelopeRains(Call call) throws JSONException {
        long now = System.currentTimeMillis() / 1000L;
        JSONArray list = new JSONArray();
        JSONArray rains = call.data.file.getJSONObject("checkout-cart-pay").optJSONArray("red_envelope_rains");
        for (int i = 0; rains != null && i < rains.length(); i++) {
            JSONObject rain = rains.getJSONObject(i);
            long start = now + rain.optLong("starts_in");
            list.put(new JSONObject().put("activity_id", rain.getLong("id")).put("title", rain.optString("title"))
                    .put("icon", "").put("click_open_icon", "").put("fireworks_img_url", "").put("background_img_url", "")
                    .put("meteor_img_url", "").put("get_max_num", rain.optInt("rounds", 1)).put("click_tips", rain.optString("tips"))
                    .put("start_time", start).put("end_time", start + rain.optLong("lasts"))
                    .put("action_page", rain.optJSONArray("pages") == null ? new JSONArray() : rain.getJSONArray("pages")));
        }
        return Call.ok().put("data", new JSONObject().put("hongbaoyu", new JSONObject().put("server_time", now).put("activity_list", list)));
    }

    /**
     * RedEnvelopeCouponRequest (coupon/red-envelopes-rain-to, activity_id): while the rain is open, the signed-in user
     * wins its coupons (the data file's "coupons" it names) once; "data" {"server_time", "coupon_list" (empty once
     * won), "page_info" (its titles and landing links)}.
     */
    static JSONObject redEnvelopeRainCoupon(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(-1024, "Please sign in");
        }
        JSONArray rains = call.data.file.getJSONObject("checkout-cart-pay").optJSONArray("red_envelope_rains");
        JSONObject rain = null;
        for (int i = 0; rains != null && i < rains.length(); i++) {
            rain = rains.getJSONObject(i).optString("id").equals(call.param("activity_id")) ? rains.getJSONObject(i) : rain;
        }
        if (rain == null) {
            return Call.error(-1, "No rain " + call.param("activity_id"));
        }
        JSONArray won = new JSONArray();
        if (RAIN_WON.computeIfAbsent(user, u -> new java.util.HashSet<>()).add(rain.getString("id"))) {
            JSONArray ids = rain.getJSONArray("coupons");
            for (int i = 0; i < ids.length(); i++) {
                for (JSONObject c : call.data.list("coupons")) {
                    if (c.getString("id").equals(ids.getString(i))) {
                        won.put(new JSONObject().put("couponName", c.getString("name")).put("applyId", i + 1)
                                .put("faceValue", ActivitiesNzHandlers.money(c.getDouble("value"))).put("money", (int) c.getDouble("value"))
                                .put("minPrice", (long) c.getDouble("min")).put("couponType", 1)
                                .put("memo", c.getString("name")).put("couponApplyMoneyType", "1"));
                    }
                }
            }
        }
        JSONObject page = rain.getJSONObject("page");
        return Call.ok().put("data", new JSONObject().put("server_time", System.currentTimeMillis() / 1000L).put("coupon_list", won)
                .put("page_info", new JSONObject().put("true_title", page.optString("won")).put("faile_title", page.optString("lost"))
                        .put("landing_left_title", page.optString("left")).put("landing_left_url", page.optString("left_link"))
                        .put("landing_right_title", page.optString("right")).put("landing_right_url", page.optString("right_link"))
                        .put("alert_banner", "").put("share_title", rain.optString("title"))));
    }

    /**
     * The pick-up cabinets an order may go to (its "pickUpCabinet"): the data file's "checkout-cart-pay"
     * "pickup_cabinets" that take the categories of all its products, the nearest first and checked; null when none does.
     */
    private static JSONObject pickUpCabinets(Call call, JSONArray products) throws JSONException {
        JSONArray all = call.data.file.getJSONObject("checkout-cart-pay").optJSONArray("pickup_cabinets");
        JSONArray fit = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject cabinet = all.getJSONObject(i);
            boolean takesAll = true;
            for (int j = 0; j < products.length(); j++) {
                String category = call.data.product(products.getJSONObject(j).getString("productId")).optString("category");
                boolean takes = false;
                for (int k = 0; k < cabinet.getJSONArray("categories").length(); k++) {
                    takes |= category.startsWith(cabinet.getJSONArray("categories").getString(k));
                }
                takesAll &= takes;
            }
            if (takesAll) {
                fit.put(new JSONObject().put("cabinetCode", cabinet.getString("code")).put("cabinetName", cabinet.getString("name"))
                        .put("cabinetAddress", cabinet.getString("address")).put("cabinetType", "1")
                        .put("latitude", cabinet.getString("lat")).put("longitude", cabinet.getString("lng"))
                        .put("distanceDisplay", cabinet.getString("distance")).put("isRecommend", fit.length() == 0 ? 1 : 0)
                        .put("isChecked", fit.length() == 0 ? 1 : 0));
            }
        }
        if (fit.length() == 0) {
            return null;
        }
        JSONObject nearest = fit.getJSONObject(0);
        return new JSONObject().put("isSupportPickUpCabinet", 1).put("switchStatus", 0).put("isRecommend", 1)
                .put("cabinetCode", nearest.getString("cabinetCode")).put("cabinetName", nearest.getString("cabinetName"))
                .put("distanceDisplay", nearest.getString("distanceDisplay")).put("cabinets", fit);
    }
}
