/*
 * Stand-in for the app's API server (see ApiServer): the book ranking screen of the activities-a-m part
 * (ActivityBookBang, bookbang://): its tabs (bang_tab), the hot-search ranking (guan-bang/hot-search-bang), the
 * recommended rankings (bang_recommend), a picked list's ranking (ranking/rankDetails) and the author ranking
 * (ranking/authorRanking). The tabs, search words and picked lists come from the data file's "activities-a-m"
 * "book_bang"; the rows are the data file's products and categories, and the authors are the products' authors,
 * ranked by the sales and reviews of their books. The best-seller tab's list is ActivitiesAmHandlers' bang_tushu.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ActivitiesAmBangHandlers {
    private ActivitiesAmBangHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("bang_tab", ActivitiesAmBangHandlers::tabs);
        table.put("guan-bang/hot-search-bang", ActivitiesAmBangHandlers::hotSearches);
        table.put("bang_recommend", ActivitiesAmBangHandlers::recommended);
        table.put("ranking/rankDetails", ActivitiesAmBangHandlers::pickedList);
        table.put("ranking/authorRanking", ActivitiesAmBangHandlers::authors);
        table.put("firenze_add_product", ActivitiesAmBangHandlers::stockingProduct);
        table.put("app_tips", ActivitiesAmBangHandlers::appTips);
    }

    private static JSONObject bang(Call call) {
        return call.data.file.optJSONObject("activities-a-m").optJSONObject("book_bang");
    }

    /** A category path such as "01.00.00.00.00.00" names category "01". */
    private static String category(String path) {
        return path.replaceAll("(\\.00)+$", "");
    }

    private static List<JSONObject> sortedBy(Call call, String key) {
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        products.sort(Comparator.comparingDouble((JSONObject p) -> p.optDouble(key, 0)).reversed());
        return products;
    }

    /**
     * BangData (ActivityBookBang): the background and the tabs. A tab's "categories" names its category list:
     * "top" the data file's top-level categories, else a list of the same block (its entries' name, path, rank_id,
     * sort_type); a tab's time regions are one group ("list": name/value).
     */
    static JSONObject tabs(Call call) throws JSONException {
        JSONObject bang = bang(call);
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < bang.getJSONArray("tabs").length(); i++) {
            JSONObject tab = bang.getJSONArray("tabs").getJSONObject(i);
            JSONArray categories = new JSONArray();
            String source = tab.optString("categories");
            if ("top".equals(source)) {
                for (JSONObject c : call.data.list("categories")) {
                    if (c.optString("parent").isEmpty()) {
                        categories.put(new JSONObject().put("name", c.optString("name")).put("path", c.optString("id")));
                    }
                }
            } else if (bang.has(source)) {
                JSONArray list = bang.getJSONArray(source);
                for (int j = 0; j < list.length(); j++) {
                    JSONObject c = list.getJSONObject(j);
                    categories.put(new JSONObject().put("name", c.optString("name")).put("path", c.optString("path"))
                            .put("rank_id", c.optInt("rank_id")).put("sort_type", c.optInt("sort_type")));
                }
            }
            JSONObject answer = new JSONObject().put("name", tab.optString("name")).put("title", tab.optString("title"))
                    .put("bang_name", tab.optString("bang_name")).put("category", categories);
            JSONArray regions = tab.optJSONArray("time_regions");
            if (regions != null && regions.length() > 0) {
                answer.put("default_time_region", regions.getJSONObject(0).optString("name"))
                        .put("time_region", new JSONArray().put(new JSONObject().put("name", "time").put("list", regions)));
            }
            tabs.put(answer);
        }
        return Call.ok().put("bang_back_img", call.image(bang.optString("background"))).put("bang_name", tabs);
    }

    /**
     * HotSearchBangRequest: the search words by their search count, each with the products of the category catpath
     * whose name holds it (words with none are left out), cut to page and pageSize.
     */
    static JSONObject hotSearches(Call call) throws JSONException {
        String cat = category(call.param("catpath"));
        List<JSONObject> words = new ArrayList<>();
        JSONArray searches = bang(call).getJSONArray("searches");
        for (int i = 0; i < searches.length(); i++) {
            words.add(searches.getJSONObject(i));
        }
        words.sort(Comparator.comparingInt((JSONObject w) -> w.optInt("pv")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject w : words) {
            String word = w.optString("word").toLowerCase(Locale.ROOT);
            JSONArray books = new JSONArray();
            for (JSONObject p : sortedBy(call, "sales")) {
                if ((p.optString("category") + ".").startsWith(cat + ".") && p.optString("name").toLowerCase(Locale.ROOT).contains(word)) {
                    books.put(new JSONObject().put("img_url", call.image(p.getJSONArray("images").optString(0)))
                            .put("product_url", "product://pid=" + p.optString("id")));
                }
            }
            if (books.length() > 0) {
                rows.put(new JSONObject().put("word", w.optString("word")).put("pv", String.valueOf(w.optInt("pv")))
                        .put("link_url", "search://key=" + w.optString("word")).put("products", books));
            }
        }
        int size = Math.max(call.intParam("pageSize", 10), 1);
        int page = Math.max(call.intParam("page", 1), 1);
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++) {
            data.put(rows.get(i));
        }
        return Call.ok().put("data", data).put("share", new JSONObject().put("url", "bookbang://bang_name_text=" + "热搜榜")
                .put("desc", rows.length() + " hot searches").put("thumb_img", call.image("hot-search")));
    }

    /** BangRecommendRequest: one row per top-level category (its sales and its best sellers), one category a page. */
    static JSONObject recommended(Call call) throws JSONException {
        List<JSONObject> tops = new ArrayList<>();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty()) {
                tops.add(c);
            }
        }
        int page = Math.max(call.intParam("page", 1), 1);
        JSONArray data = new JSONArray();
        if (page <= tops.size()) {
            JSONObject c = tops.get(page - 1);
            JSONArray products = new JSONArray();
            int sales = 0;
            for (JSONObject p : sortedBy(call, "sales")) {
                if ((p.optString("category") + ".").startsWith(c.optString("id") + ".")) {
                    sales += p.optInt("sales");
                    products.put(new JSONObject().put("img_url", call.image(p.getJSONArray("images").optString(0)))
                            .put("product_url", "product://pid=" + p.optString("id")).put("product_name", p.optString("name")));
                }
            }
            data.put(new JSONObject().put("type_name", c.optString("name")).put("buy_count", String.valueOf(sales))
                    .put("more_link_url", "bookbang://cat_path=" + c.optString("id")).put("products", products));
        }
        return Call.ok().put("data", data)
                .put("pageinfo", new JSONObject().put("page", page).put("page_size", 1).put("total", tops.size()).put("page_count", tops.size()));
    }

    /** RankDetailRequest: the picked list rankId, its products by the list's sort key, cut to pageIndex and pageSize. */
    static JSONObject pickedList(Call call) throws JSONException {
        JSONArray lists = bang(call).getJSONArray("rankings");
        JSONObject list = null;
        for (int i = 0; i < lists.length(); i++) {
            if (String.valueOf(lists.getJSONObject(i).optInt("rank_id")).equals(call.param("rankId"))) {
                list = lists.getJSONObject(i);
            }
        }
        if (list == null) {
            return Call.error(1, "No such list: " + call.param("rankId"));
        }
        List<JSONObject> products = sortedBy(call, list.optString("sort"));
        int size = Math.max(call.intParam("pageSize", 10), 1);
        int page = Math.max(call.intParam("pageIndex", 1), 1);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
            JSONObject p = products.get(i);
            items.put(new JSONObject().put("rankSort", i + 1).put("rankScore", (int) Math.round(p.optDouble(list.optString("sort"))))
                    .put("commentTotal", p.optInt("reviews")).put("authorName", p.optString("author"))
                    .put("jumpUrl", "product://pid=" + p.optString("id")).put("productId", p.optString("id"))
                    .put("productName", p.optString("name")).put("productImage", call.image(p.getJSONArray("images").optString(0)))
                    .put("rankListPriceInfoDTO", new JSONObject().put("salePrice", ActivitiesNzHandlers.money(p.optDouble("price")))
                            .put("originalPrice", ActivitiesNzHandlers.money(p.optDouble("original_price")))));
        }
        String image = call.image("list-" + list.optInt("rank_id"));
        return Call.ok().put("data", new JSONObject().put("rankName", list.optString("name")).put("rankRule", list.optString("rule"))
                .put("rankDesc", list.optString("rule")).put("rankItems", items)
                .put("pageInfo", new JSONObject().put("pageCount", Math.max((products.size() + size - 1) / size, 1)))
                .put("shareInfo", new JSONObject().put("shareAppId", "").put("shareMinaJumpUrl", "bookbang://bang_name_text=" + "精选榜单")
                        .put("shareImage", image).put("shareImageApplets", image)));
    }

    /**
     * AuthorBangResponse: the products' authors ranked by the sum of their books' path ("sales" or "reviews"), each
     * with its best-selling book, cut to pageIndex and pageSize; rankName and rankRule are the author list's entry.
     */
    static JSONObject authors(Call call) throws JSONException {
        JSONArray kinds = bang(call).getJSONArray("author_ranks");
        JSONObject kind = null;
        for (int i = 0; i < kinds.length(); i++) {
            if (kinds.getJSONObject(i).optString("path").equals(call.param("path"))) {
                kind = kinds.getJSONObject(i);
            }
        }
        if (kind == null) {
            return Call.error(1, "No such author ranking: " + call.param("path"));
        }
        Map<String, long[]> sums = new LinkedHashMap<>();
        Map<String, String> works = new LinkedHashMap<>();
        for (JSONObject p : sortedBy(call, "sales")) {
            String author = p.optString("author");
            if (!author.isEmpty()) {
                long[] sum = sums.computeIfAbsent(author, a -> new long[2]);
                sum[0] += p.optLong("sales");
                sum[1] += p.optLong("reviews");
                works.putIfAbsent(author, p.optString("name"));
            }
        }
        int by = "reviews".equals(kind.optString("path")) ? 1 : 0;
        List<String> names = new ArrayList<>(sums.keySet());
        names.sort(Comparator.comparingLong((String a) -> sums.get(a)[by]).reversed());
        int size = Math.max(call.intParam("pageSize", 10), 1);
        int page = Math.max(call.intParam("pageIndex", 1), 1);
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(names.size(), page * size); i++) {
            String name = names.get(i);
            String id = name.replaceAll("[^A-Za-z0-9]", "");
            rows.put(new JSONObject().put("authorId", id).put("nickName", name).put("headImg", call.image("author-" + id))
                    .put("callNum", sums.get(name)[0]).put("callNumStr", String.valueOf(sums.get(name)[0]))
                    .put("attentionCount", sums.get(name)[1]).put("attentionCountStr", String.valueOf(sums.get(name)[1]))
                    .put("representativeWork", works.get(name)).put("authorJumpUrl", "authorpage://")
                    .put("rankSort", String.valueOf(i + 1)));
        }
        return Call.ok().put("data", new JSONObject().put("rankName", kind.optString("name")).put("rankRule", kind.optString("rule"))
                .put("pageInfo", new JSONObject().put("pageIndex", page).put("pageSize", size)
                        .put("isLastPage", page * size >= names.size() ? 1 : 0))
                .put("shareInfo", new JSONObject().put("shareImage", call.image("authors")).put("shareDetailImage", call.image("authors-poster"))
                        .put("shareTitle", kind.optString("name")).put("minaUrl", "bookbang://bang_name_text=" + "作家人气榜").put("minaAppId", ""))
                .put("authorList", rows));
    }

    /**
     * SubmitProductUrlRequest (the shop stocking's add page, FirenzeAddLoadingActivity): the address names one of the
     * data file's products by a number in it (a product page's "/1001.html", a "pid=1001"); the answer names the product.
     */
    static JSONObject stockingProduct(Call call) throws JSONException {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("\\d+").matcher(call.param("product_url"));
        while (number.find()) {
            JSONObject product = call.data.product(number.group());
            if (product != null) {
                return Call.ok().put("product", new JSONObject().put("product_id", product.optString("id"))
                        .put("product_name", product.optString("name")));
            }
        }
        return Call.error(1, "没有找到该地址的商品");
    }

    /** AppTipsRequest: the app's tips by the page that shows them, from the data file's "activities-a-m" "app_tips". */
    static JSONObject appTips(Call call) throws JSONException {
        return Call.ok().put("tips", call.data.file.optJSONObject("activities-a-m").optJSONObject("app_tips"));
    }
}
