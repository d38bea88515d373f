/*
 * Stand-in for the app's API server (see ApiServer): the product collection (DDProductCollectActivity, c=collect):
 * the signed-in user's collected products: the data file's "buy2-rest-reader" "product_collects" (a product and how
 * many days ago it was collected), then the user's wish list (which the price-drop notice adds to), less what the user
 * deletes while the stand-in runs. The list (collect-list) pages them by tab (activityType: 0 all, 1 those
 * priced below their original price, 2 those with five or fewer left), category, stock state (stockStatus: 1 in
 * stock, 2 and 3 sold out), name (productName, the search) or age (period, the auto-delete tabs: 0 the sold-out ones,
 * 1 those collected half a year ago or more, 2 a year ago or more, with the clear-all button's menu); the filter lists
 * (category-num, stock-num) count them; delete-collect takes the given products, or all that match the filters.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BuyRestCollectHandlers {
    private static final int PAGE_SIZE = 10;

    private BuyRestCollectHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("collect/collect-list", CheckoutCartPayHandlers.signedIn(BuyRestCollectHandlers::collectList));
        table.put("collect/category-num", CheckoutCartPayHandlers.signedIn(c -> filterCounts(c, true)));
        table.put("collect/stock-num", CheckoutCartPayHandlers.signedIn(c -> filterCounts(c, false)));
        table.put("collect/delete-collect", CheckoutCartPayHandlers.signedIn(BuyRestCollectHandlers::deleteCollect));
    }

    /**
     * The user's collected product ids: the data file's (kept under "collects:" and the user once read), then the
     * products of the user's wish list.
     */
    private static List<String> collected(Call call) {
        String key = "collects:" + call.user();
        if (!call.data.favourites.containsKey(key)) {
            List<String> seeded = ApiData.of(call.data.favourites, key);
            for (JSONObject seed : seeds(call)) {
                seeded.add(seed.optString("id"));
            }
        }
        List<String> ids = new ArrayList<>(ApiData.of(call.data.favourites, key));
        for (String id : ApiData.of(call.data.favourites, call.user())) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static List<JSONObject> seeds(Call call) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject part = call.data.file.optJSONObject("buy2-rest-reader");
        JSONObject all = part == null ? null : part.optJSONObject("product_collects");
        JSONArray mine = all == null ? null : all.optJSONArray(call.user());
        for (int i = 0; mine != null && i < mine.length(); i++) {
            out.add(mine.optJSONObject(i));
        }
        return out;
    }

    /** How many days ago the user collected the product (0 for one collected while the stand-in runs). */
    private static int daysAgo(Call call, String id) {
        for (JSONObject seed : seeds(call)) {
            if (seed.optString("id").equals(id)) {
                return seed.optInt("days_ago");
            }
        }
        return 0;
    }

    private static int stock(Call call, String id) {
        Integer left = call.data.stock.get(id);
        return left == null ? 0 : left;
    }

    /** The collected products that match the request's filters, by the parameters named. */
    private static List<JSONObject> matching(Call call, boolean byCategory, boolean byStock) {
        List<JSONObject> out = new ArrayList<>();
        String tab = call.param("activityType");
        String category = call.param("categoryId");
        String stockStatus = call.param("stockStatus");
        String name = call.param("productName").toLowerCase(Locale.ROOT);
        String period = call.param("period");
        for (String id : collected(call)) {
            JSONObject p = call.data.product(id);
            if (p == null) {
                continue;
            }
            int left = stock(call, id);
            boolean keep = ("1".equals(tab) ? p.optDouble("price") < p.optDouble("original_price") : !"2".equals(tab) || left <= 5)
                    && (!byCategory || category.isEmpty() || "0".equals(category) || category.equals(p.optString("category")))
                    && (!byStock || stockStatus.isEmpty() || "0".equals(stockStatus) || ("1".equals(stockStatus) ? left > 0 : left == 0))
                    && (name.isEmpty() || p.optString("name").toLowerCase(Locale.ROOT).contains(name))
                    && (period.isEmpty() || "0".equals(period) || daysAgo(call, id) >= ("1".equals(period) ? 182 : 365));
            if (keep) {
                out.add(p);
            }
        }
        return out;
    }

    /** CollectListRequest: one page ("page") of the matching products, the page info and, for an age tab, its clear-all button. */
    static JSONObject collectList(Call call) throws JSONException {
        List<JSONObject> products = matching(call, true, true);
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(products.size(), page * PAGE_SIZE); i++) {
            JSONObject p = products.get(i);
            int left = stock(call, p.optString("id"));
            list.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                    .put("imageUrl", call.image(p.optJSONArray("images").optString(0)))
                    .put("salePrice", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("originalPrice", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("isBuyAble", left > 0 ? "1" : "0").put("stockStr", left == 0 ? "已售罄" : left <= 5 ? "仅剩" + left + "件" : "")
                    .put("downTips", p.optDouble("price") < p.optDouble("original_price")
                            ? "比原价降" + ActivitiesNzHandlers.money(p.optDouble("original_price") - p.optDouble("price")) + "元" : "")
                    .put("isEbook", "0").put("showAddCart", "1").put("enableAddCart", left > 0 ? "1" : "0"));
        }
        JSONObject answer = Call.ok().put("list", list).put("pageInfo", new JSONObject()
                .put("pageCount", String.valueOf((products.size() + PAGE_SIZE - 1) / PAGE_SIZE))
                .put("totalCount", String.valueOf(products.size())).put("pageSize", String.valueOf(PAGE_SIZE)));
        if (!call.param("period").isEmpty() && !products.isEmpty()) {
            String params = "period=" + call.param("period") + (call.param("stockStatus").isEmpty() ? "" : "&stockStatus=" + call.param("stockStatus"));
            answer.put("btnInfo", new JSONObject().put("btn3", new JSONObject().put("btnText", "一键清除").put("btnType", "1").put("btnLink", "")
                    .put("btnParams", new JSONArray().put(new JSONObject().put("tip", "清除这" + products.size() + "件商品").put("params", params)))));
        }
        return answer;
    }

    /**
     * CollectCategoryRequest: the categories (category-num, within the stock filter) or stock states (stock-num, within
     * the category filter) of the user's collected products, each with its count, "0" first for all of them.
     */
    static JSONObject filterCounts(Call call, boolean categories) throws JSONException {
        List<JSONObject> products = matching(call, !categories, categories);
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("0", products.size());
        for (JSONObject p : products) {
            String key = categories ? p.optString("category") : stock(call, p.optString("id")) > 0 ? "1" : "2";
            counts.merge(key, 1, Integer::sum);
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (categories) {
                JSONObject category = call.data.find("categories", e.getKey());
                data.put(new JSONObject().put("categoryId", e.getKey()).put("number", String.valueOf(e.getValue()))
                        .put("categoryName", category == null ? "全部" : category.optString("name")));
            } else {
                data.put(new JSONObject().put("stockStatus", e.getKey()).put("number", String.valueOf(e.getValue()))
                        .put("stockName", "0".equals(e.getKey()) ? "全部" : "1".equals(e.getKey()) ? "有货" : "无货"));
            }
        }
        return Call.ok().put("data", data);
    }

    /** DeleteCollectRequest: takes the products of "productIds", else all that match the filters, off the collection. */
    static JSONObject deleteCollect(Call call) throws JSONException {
        List<String> ids = new ArrayList<>();
        if (!call.param("productIds").isEmpty()) {
            for (String id : call.param("productIds").split(",")) {
                ids.add(id.trim());
            }
        } else {
            for (JSONObject p : matching(call, true, true)) {
                ids.add(p.optString("id"));
            }
        }
        int before = collected(call).size();
        ApiData.of(call.data.favourites, "collects:" + call.user()).removeAll(ids);
        ApiData.of(call.data.favourites, call.user()).removeAll(ids);
        int removed = before - collected(call).size();
        if (removed == 0) {
            return Call.error(1, "没有可删除的商品");
        }
        return Call.ok().put("errorMsg", "已删除" + removed + "件商品");
    }
}
