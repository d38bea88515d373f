/*
 * Stand-in for the app's API server (see ApiServer): the actions of the shop-mydang-legend part's
 * screens: the user tab's (MyDDActivity) info of the signed-in user, and the wish list that the
 * user's collections screen (AgileCollectionsActivity) lists and deletes from, and the user's
 * service cards ("mydd_cards" of the data file) that the card editing screen orders and saves;
 * the user tab's floors ("mydd_floors"): their structure, and each floor's detail (the order
 * floor counts the signed-in user's orders by status).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopMydangLegendHandlers {
    /** User -> the card layout last saved ({"expand_modules": [...], "collect_modules": [...]}). */
    private static final Map<String, JSONObject> CARDS = new HashMap<>();

    private ShopMydangLegendHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("my-dang-dang/user-info", ShopMydangLegendHandlers::userInfo);
        table.put("list_wishlist", ShopMydangLegendHandlers::listWishlist);
        table.put("add_wishlist", ShopMydangLegendHandlers::addWishlist);
        table.put("delete_wishlist", ShopMydangLegendHandlers::deleteWishlist);
        table.put("my-dang-dang/editable-floor-info", ShopMydangLegendHandlers::editableFloors);
        table.put("my-dang-dang/update-floor-info", ShopMydangLegendHandlers::updateFloors);
        table.put("my-dang-dang/floor-struct", ShopMydangLegendHandlers::floorStruct);
        table.put("my-dang-dang/floor-detail", ShopMydangLegendHandlers::floorDetail);
    }

    /** FloorStructLoader: the user tab's floors in the data file's order ("data"). */
    static JSONObject floorStruct(Call call) throws JSONException {
        JSONArray floors = new JSONArray();
        for (JSONObject floor : call.data.list("mydd_floors")) {
            floors.put(new JSONObject().put("page_id", floor.optString("page_id")).put("enname", floor.optString("enname"))
                    .put("title", floor.optString("title")).put("is_have_title", "1").put("is_have_morelink", "0"));
        }
        return Call.ok().put("data", floors);
    }

    /**
     * CommentFloorDetailRequest ("enName" is the floor's page_id): the floor's header and its
     * entries; an entry counts the signed-in user's orders whose status is one of its "statuses"
     * (all of them when it names none).
     */
    static JSONObject floorDetail(Call call) throws JSONException {
        JSONObject floor = null;
        for (JSONObject f : call.data.list("mydd_floors")) {
            if (f.optString("page_id").equals(call.param("enName"))) {
                floor = f;
            }
        }
        if (floor == null) {
            return Call.error(2, "No such floor");
        }
        JSONArray items = new JSONArray();
        JSONArray entries = floor.optJSONArray("items");
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONArray statuses = entry.optJSONArray("statuses");
            int count = 0;
            for (JSONObject order : call.data.orders) {
                if (!order.optString("user").equals(call.user())) {
                    continue;
                }
                boolean match = statuses == null;
                for (int j = 0; statuses != null && j < statuses.length(); j++) {
                    match |= statuses.getInt(j) == order.optInt("status");
                }
                count += match ? 1 : 0;
            }
            items.put(new JSONObject().put("sort_num", String.valueOf(i + 1)).put("title", entry.optString("title")).put("count", count));
        }
        return Call.ok().put("data", new JSONObject().put("header", new JSONObject().put("main_title", floor.optString("title")))
                .put("body", new JSONObject().put("items", items)));
    }

    /** agilemydang UserInfoRequest: "data" with the signed-in user's fields; an error when signed out. */
    static JSONObject userInfo(Call call) throws JSONException {
        String name = call.user();
        JSONObject user = name == null ? null : LoginSettingSdksHandlers.findUser(call, name);
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        return Call.ok().put("data", LoginSettingSdksHandlers.userInfo(call, user));
    }

    /** The signed-in user's wish list (product ids, newest first), or null when signed out. */
    private static List<String> wishes(Call call) {
        String name = call.user();
        return name == null ? null : ApiData.of(call.data.favourites, name);
    }

    /** AddWishlistRequest2: puts a product of the data file on the user's wish list once. */
    static JSONObject addWishlist(Call call) throws JSONException {
        List<String> wishes = wishes(call);
        if (wishes == null) {
            return Call.error(1, "Not signed in");
        }
        String id = call.param("product_id");
        if (call.data.product(id) == null) {
            return Call.error(2, "No such product");
        }
        if (!wishes.contains(id)) {
            wishes.add(0, id);
        }
        return Call.ok();
    }

    /** DeleteWishlistRequest: takes a product off the user's wish list. */
    static JSONObject deleteWishlist(Call call) throws JSONException {
        List<String> wishes = wishes(call);
        if (wishes == null) {
            return Call.error(1, "Not signed in");
        }
        if (!wishes.remove(call.param("product_id"))) {
            return Call.error(2, "Not on the wish list");
        }
        return Call.ok();
    }

    /** WishListRequest: one page ("page", "pagesize") of the wish list, with "pageinfo" and "list". */
    static JSONObject listWishlist(Call call) throws JSONException {
        List<String> wishes = wishes(call);
        if (wishes == null) {
            return Call.error(1, "Not signed in");
        }
        int size = Math.max(1, parseInt(call.param("pagesize"), 10));
        int page = Math.max(1, parseInt(call.param("page"), 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(wishes.size(), page * size); i++) {
            JSONObject p = call.data.product(wishes.get(i));
            JSONArray images = p.optJSONArray("images");
            list.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("sale_price", String.valueOf(p.optDouble("price")))
                    .put("stock_quantity", call.data.stock.getOrDefault(p.optString("id"), 0))
                    .put("img_url", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                    .put("is_ebook", "0").put("product_url", "product://pid=" + p.optString("id")));
        }
        int pages = (wishes.size() + size - 1) / size;
        return Call.ok().put("pageinfo", new JSONObject().put("page_count", pages).put("total", wishes.size())).put("list", list);
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** EditableFloorRequest: the user's cards, the shown ones ("expand_modules") and the others ("collect_modules"). */
    static JSONObject editableFloors(Call call) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject saved = CARDS.get(name);
        JSONArray expand = new JSONArray();
        JSONArray collect = new JSONArray();
        if (saved != null) {
            expand = saved.getJSONArray("expand_modules");
            collect = saved.getJSONArray("collect_modules");
        } else {
            for (JSONObject card : call.data.list("mydd_cards")) {
                JSONObject module = new JSONObject().put("enname", card.optString("enname")).put("title", card.optString("title"))
                        .put("icon", call.image(card.optString("icon")));
                (card.optBoolean("expanded") ? expand : collect).put(module);
            }
        }
        return Call.ok().put("expand_modules", expand).put("collect_modules", collect);
    }

    /**
     * UpdateFloorRequest: keeps the layout sent in "floorJson" when each of its cards is one of the
     * data file's, each once; otherwise the error that the screen shows.
     */
    static JSONObject updateFloors(Call call) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject layout;
        try {
            layout = new JSONObject(call.param("floorJson"));
        } catch (JSONException e) {
            return Call.error(2, "Bad card layout");
        }
        List<String> known = new java.util.ArrayList<>();
        for (JSONObject card : call.data.list("mydd_cards")) {
            known.add(card.optString("enname"));
        }
        List<String> seen = new java.util.ArrayList<>();
        for (String key : new String[]{"expand_modules", "collect_modules"}) {
            JSONArray modules = layout.optJSONArray(key);
            if (modules == null) {
                return Call.error(2, "Bad card layout");
            }
            for (int i = 0; i < modules.length(); i++) {
                String card = modules.getJSONObject(i).optString("enname");
                if (!known.contains(card) || seen.contains(card)) {
                    return Call.error(2, "Unknown or repeated card: " + card);
                }
                seen.add(card);
            }
        }
        CARDS.put(name, new JSONObject().put("expand_modules", layout.getJSONArray("expand_modules"))
                .put("collect_modules", layout.getJSONArray("collect_modules")));
        return Call.ok();
    }
}
