/*
 * Stand-in for the app's API server (see ApiServer): the actions of the home-index part's
 * screens: the home tab's page (home_data: its floors' components) and its floors' content
 * (mix_data), from the data file's "cms" pages.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class HomeIndexHandlers {
    private HomeIndexHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("home_data", HomeIndexHandlers::homeData);
        table.put("mix_data", HomeIndexHandlers::mixData);
    }

    private static JSONObject page(Call call) {
        String id = call.param("page_id").isEmpty() ? "home" : call.param("page_id");
        return call.data.file.optJSONObject("cms").optJSONObject(id);
    }

    /** HomeDataRequest: "ret": {"conf": {"title"}, "value": [{page_id, component_identification: [{component_name, map_id}]}]}. */
    static JSONObject homeData(Call call) throws JSONException {
        JSONObject page = page(call);
        if (page == null) {
            return Call.error(1, "no page " + call.param("page_id"));
        }
        JSONArray components = new JSONArray();
        JSONArray floors = page.optJSONArray("floors");
        for (int i = 0; i < floors.length(); i++) {
            JSONObject floor = floors.optJSONObject(i);
            components.put(new JSONObject().put("component_name", floor.optString("component"))
                    .put("map_id", floor.optString("map_id")));
        }
        JSONObject entry = new JSONObject().put("page_id", call.param("page_id").isEmpty() ? "home" : call.param("page_id"))
                .put("cold_version_id", String.valueOf(floors.length())).put("component_identification", components);
        JSONObject ret = new JSONObject().put("conf", new JSONObject().put("title", page.optString("title")))
                .put("value", new JSONArray().put(entry));
        return Call.ok().put("ret", ret);
    }

    /**
     * MixDataRequest: "ret": {map_id: {"conf": {"title_text"}, "value": [items], other lists}}. Image names
     * become the stand-in's picture URLs; a "pitProduct" list of product ids becomes the products'
     * pictures, names, prices and links.
     */
    static JSONObject mixData(Call call) throws JSONException {
        JSONObject page = page(call);
        if (page == null) {
            return Call.error(1, "no page " + call.param("page_id"));
        }
        JSONObject ret = new JSONObject();
        JSONArray floors = page.optJSONArray("floors");
        for (int i = 0; i < floors.length(); i++) {
            JSONObject floor = floors.optJSONObject(i);
            JSONObject block = new JSONObject().put("conf", new JSONObject().put("title_text", floor.optString("title"))
                    .put("floor_identification", floor.optString("map_id")));
            // the floor's lists ("value", and those a floor reads itself, such as "spic")
            for (java.util.Iterator<String> keys = floor.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray given = floor.optJSONArray(key);
                if (given != null) {
                    JSONArray items = new JSONArray();
                    for (int j = 0; j < given.length(); j++) {
                        items.put(item(call, given.optJSONObject(j)));
                    }
                    block.put(key, items);
                }
            }
            ret.put(floor.optString("map_id"), block);
        }
        return Call.ok().put("ret", ret).put("conf", new JSONObject().put("cold_version_id", String.valueOf(floors.length())));
    }

    private static JSONObject item(Call call, JSONObject given) throws JSONException {
        JSONObject item = new JSONObject(given.toString());
        if (item.has("imgUrl")) {
            item.put("imgUrl", call.image(item.optString("imgUrl")));
        }
        JSONArray banners = item.optJSONArray("bannerList");
        for (int i = 0; banners != null && i < banners.length(); i++) {
            JSONObject banner = banners.optJSONObject(i);
            banner.put("imgUrl", call.image(banner.optString("imgUrl")));
        }
        JSONArray ids = given.optJSONArray("pitProduct");
        if (ids != null) {
            JSONArray products = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject p = call.data.product(ids.optString(i));
                if (p != null) {
                    products.put(new JSONObject().put("imgUrl", call.image(p.optJSONArray("images").optString(0)))
                            .put("titleContent", p.optString("name"))
                            .put("labelText", "¥" + ActivitiesNzHandlers.money(p.optDouble("price")))
                            .put("linkUrl", "product://pid=" + p.optString("id")));
                }
            }
            item.put("pitProduct", products);
        }
        return item;
    }
}
