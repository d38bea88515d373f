/*
 * Stand-in for the app's API server (see ApiServer): the actions of the buy2-rest-reader part's
 * screens: the categories tab (CategoriesActivity), from the data file's category tree.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class BuyRestHandlers {
    private BuyRestHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("search/list", BuyRestHandlers::firstLevel);
        table.put("search/list-info", BuyRestHandlers::categoryPage);
    }

    /** CategorySearchRequest: "data": {"categoryInfo", "content": the top categories, the first shown}. */
    static JSONObject firstLevel(Call call) throws JSONException {
        JSONArray content = new JSONArray();
        for (JSONObject category : call.data.list("categories")) {
            if (category.optString("parent").isEmpty()) {
                content.put(new JSONObject().put("title", category.optString("name")).put("page_id", category.optString("id"))
                        .put("icon_path", call.image("category-" + category.optString("id")))
                        .put("linker", "search://cid=" + category.optString("id"))
                        .put("default_show", content.length() == 0 ? "1" : "0"));
            }
        }
        return Call.ok().put("data", new JSONObject().put("categoryInfo", new JSONObject().put("name", "Categories"))
                .put("content", content));
    }

    /**
     * CategoryPageRequest: "data": {"pile": [one pile for the page's category, whose group lists its
     * sub-categories as "detail" with their search links]}.
     */
    static JSONObject categoryPage(Call call) throws JSONException {
        JSONObject top = call.data.find("categories", call.param("page_id"));
        if (top == null) {
            return Call.error(1, "No such category: " + call.param("page_id"));
        }
        JSONArray detail = new JSONArray();
        for (JSONObject category : call.data.list("categories")) {
            if (category.optString("parent").equals(top.optString("id"))) {
                detail.put(new JSONObject().put("title", category.optString("name"))
                        .put("link_url", "search://cid=" + category.optString("id"))
                        .put("icon", call.image("category-" + category.optString("id"))));
            }
        }
        JSONObject group = new JSONObject().put("group_name", top.optString("name"))
                .put("group_link_url", "search://cid=" + top.optString("id")).put("style_type", 1).put("detail", detail);
        JSONObject pile = new JSONObject().put("pile_name", top.optString("name")).put("group", new JSONArray().put(group));
        return Call.ok().put("data", new JSONObject().put("heart_request_id", "").put("pile", new JSONArray().put(pile)));
    }
}
