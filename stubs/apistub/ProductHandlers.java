/*
 * Stand-in for the app's API server (see ApiServer): the actions of the product part's screens:
 * the product page (get_product, and product/product-info for its price floor), from the data file's product, its shop and the stock left;
 * the product's sellers (list_product), the best sellers shown beside a book (recommend/more-book-product), and the
 * arrival notice (get_user_mobile for the signed-in user's number, out_of_stock_registration).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProductHandlers {
    private ProductHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_product", ProductHandlers::product);
        table.put("product/product-info", ProductHandlers::product);
        table.put("list_product", ProductHandlers::sellers);
        table.put("recommend/more-book-product", ProductHandlers::bestSellers);
        table.put("get_user_mobile", ProductHandlers::userMobile);
        table.put("out_of_stock_registration", ProductHandlers::arrivalNotice);
    }

    /** UserMobileRequest: "tele", the signed-in user's phone numbers; an error while signed out. */
    static JSONObject userMobile(Call call) throws JSONException {
        for (JSONObject user : call.data.list("users")) {
            if (user.optString("name").equals(call.user())) {
                return Call.ok().put("tele", new JSONArray().put(user.optString("phone")));
            }
        }
        return Call.error(2, "Not signed in");
    }

    /** OutOfStockRegistrationRequest (product_id, shop_id, mobile, count): a known product of that shop and an 11-digit number. */
    static JSONObject arrivalNotice(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("product_id"));
        if (p == null || !call.param("shop_id").isEmpty() && !call.param("shop_id").equals(p.optString("shop"))) {
            return Call.error(1, "No such product: " + call.param("product_id"));
        }
        if (!call.param("mobile").matches("1\\d{10}")) {
            return Call.error(3, "Wrong mobile number");
        }
        return Call.ok();
    }

    /**
     * ProductListRequest3 (id: the product whose sellers the "more sellers" screen lists): "name" and "list", one entry per
     * shop that sells it (in the data file each product has one shop), with its price, reviews and good-review rate.
     */
    static JSONObject sellers(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("id"));
        if (p == null) {
            return Call.error(1, "No such product: " + call.param("id"));
        }
        JSONObject shop = call.data.find("shops", p.optString("shop"));
        JSONObject offer = new JSONObject().put("name", p.optString("name")).put("product_id", p.optString("id"))
                .put("ddprice", ActivitiesNzHandlers.money(p.optDouble("price"))).put("total_review_count", p.optInt("reviews"))
                .put("high_common_rate", String.format(Locale.ROOT, "%.4f", p.optDouble("score") / 5))
                .put("shop_info", new JSONObject().put("id", p.optString("shop"))
                        .put("name", shop == null ? "" : shop.optString("name")).put("shopRating", p.optString("score")));
        return Call.ok().put("name", p.optString("name")).put("list", new JSONArray().put(offer));
    }

    /** RecommendRequest's more-book-product (productId): "reco_list", the other products by sales, best first. */
    static JSONObject bestSellers(Call call) throws JSONException {
        String pid = call.param("productId");
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (!p.optString("id").equals(pid)) {
                others.add(p);
            }
        }
        others.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject p : others) {
            list.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price"))).put("shop_id", p.optInt("shop"))
                    .put("review_count", p.optInt("reviews")).put("author_name", p.optString("author")));
        }
        return Call.ok().put("request_id", "more-book-product-" + pid).put("reco_list", list);
    }

    /**
     * ProductDetailRequest / ProductInfoRequest2 (pid), magicproduct ProductDetailRequest (productId): "product_info_new" (id, name, prices, shop,
     * category, stock, pictures, stars, whether it is in the user's wish list), "priceInfo" (the
     * price floor) and "shop_info". is_sold_out is 1 while stock is left (the app reads 0 as sold out).
     */
    static JSONObject product(Call call) throws JSONException {
        String pid = call.param("pid").isEmpty() ? call.param("productId") : call.param("pid");
        JSONObject p = call.data.product(pid);
        if (p == null) {
            return Call.error(1, "No such product: " + pid);
        }
        String id = p.optString("id");
        int stock = call.data.stock.get(id);
        String price = ActivitiesNzHandlers.money(p.optDouble("price"));
        String original = ActivitiesNzHandlers.money(p.optDouble("original_price"));
        String discount = String.format(Locale.ROOT, "%.1f", p.optDouble("price") * 10 / p.optDouble("original_price"));
        JSONArray images = new JSONArray();
        JSONArray given = p.optJSONArray("images");
        for (int i = 0; i < given.length(); i++) {
            images.put(call.image(given.optString(i)));
        }
        String user = call.user();
        boolean wished = user != null && ApiData.of(call.data.favourites, user).contains(id);
        JSONObject info = new JSONObject().put("product_id", id).put("main_product_id", id)
                .put("product_name", p.optString("name")).put("sale_price", price).put("original_price", original)
                .put("discount", discount).put("shop_id", p.optString("shop")).put("category_id", p.optString("category"))
                .put("stock_info", new JSONObject().put("stock_status", stock > 0 ? 1 : 0))
                .put("is_sold_out", stock > 0 ? 1 : 0).put("images", images).put("images_big", images)
                .put("stars", new JSONObject().put("full_star", Math.floor(p.optDouble("score")))
                        .put("has_half_star", p.optDouble("score") % 1 >= 0.5))
                .put("in_wishlist", wished ? "1" : "0").put("page_template", new JSONObject().put("code", "1"))
                .put("publish_info", new JSONObject().put("author_name", p.optString("author")));
        JSONObject priceFloor = new JSONObject().put("price", price).put("originalPrice", original).put("discount", discount);
        JSONObject shop = call.data.find("shops", p.optString("shop"));
        JSONObject shopInfo = new JSONObject().put("shop_name", shop == null ? "" : shop.optString("name"))
                .put("shop_logo", call.image("shop-" + p.optString("shop")));
        return Call.ok().put("product_info_new", info).put("priceInfo", priceFloor).put("shop_info", shopInfo);
    }
}
