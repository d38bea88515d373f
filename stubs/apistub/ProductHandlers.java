/*
 * Stand-in for the app's API server (see ApiServer): the actions of the product part's screens:
 * the product page (get_product, and product/product-info for its price floor), from the data file's product, its shop and the stock left.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

final class ProductHandlers {
    private ProductHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_product", ProductHandlers::product);
        table.put("product/product-info", ProductHandlers::product);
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
