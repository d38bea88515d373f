/*
 * Stand-in for the app's API server (see ApiServer): the actions of the shop-mydang-legend part's
 * screens: the user tab's (MyDDActivity) info of the signed-in user, and the wish list that the
 * user's collections screen (AgileCollectionsActivity) lists and deletes from, and the user's
 * service cards ("mydd_cards" of the data file) that the card editing screen orders and saves;
 * the user tab's floors ("mydd_floors"): their structure, and each floor's detail (the order
 * floor counts the signed-in user's orders by status, the coupon floor offers the data file's coupons,
 * the shop floor the shops with their first two products, the wish floor the user's wish list, the
 * wallet the user's account cash); the order floor's group
 * buys and the red-envelope icon; the search filter panel's floors (LegendFilterActivity's
 * FilterListRequest): category, shop and price options of the products that match the request, and
 * their count; the search product list (FunnyLegendProductListActivity's ProductListModel): a page of
 * the products that match, with the sort bar of the part's "sort_items"; the legend list's category
 * picker (the category tree and the count of the products that match); the new shop page's bottom
 * menu (the categories of the shop's products); a dd shop's rank tab (its products most sold first) and activities tab
 * (the promotions under way that hold its products).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopMydangLegendHandlers {
    /** User -> the card layout last saved ({"expand_modules": [...], "collect_modules": [...]}). */
    private static final Map<String, JSONObject> CARDS = new HashMap<>();

    private ShopMydangLegendHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("my-dang-dang/user-info", ShopMydangLegendHandlers::userInfo);
        table.put("shop/getHotWords", ShopMydangLegendHandlers::shopHotWords);
        table.put("list_wishlist", ShopMydangLegendHandlers::listWishlist);
        table.put("add_wishlist", ShopMydangLegendHandlers::addWishlist);
        table.put("delete_wishlist", ShopMydangLegendHandlers::deleteWishlist);
        table.put("my-dang-dang/editable-floor-info", ShopMydangLegendHandlers::editableFloors);
        table.put("my-dang-dang/update-floor-info", ShopMydangLegendHandlers::updateFloors);
        table.put("my-dang-dang/floor-struct", ShopMydangLegendHandlers::floorStruct);
        table.put("my-dang-dang/floor-detail", ShopMydangLegendHandlers::floorDetail);
        table.put("pintuan/my-tuan", ShopMydangLegendHandlers::myTuan);
        table.put("red-envelope/activity-switch", ShopMydangLegendHandlers::redEnvelope);
        table.put("search/search-filter", ShopMydangLegendHandlers::searchFilter);
        table.put("search/all-search", ShopMydangLegendHandlers::allSearch);
        table.put("training/check-shop-set-template", ShopMydangLegendHandlers::shopTrainingCheck);
        table.put("search/search-category", ShopMydangLegendHandlers::searchCategory);
        // The new shop page (ShopNewActivity, shop_new://) of the shops that the data file names
        // ("shop-mydang-legend"."mix_shops"): its show type "0", its tabs beside the shop's info that
        // shop_main gives, and its home floors; any other shop is answered as before.
        Handler showType = table.get("get_mixshop_show_type");
        table.put("get_mixshop_show_type", call -> mixShop(call) ? Call.ok().put("show_type", "0")
                : showType != null ? showType.handle(call) : Call.error(1, "No such shop"));
        Handler shopMain = table.get("shop_main");
        table.put("shop_main", call -> shopMain == null ? Call.error(1, "No such shop")
                : mixShop(call) ? shopTabs(call, shopMain.handle(call)) : shopMain.handle(call));
        table.put("get_mixshop_data", ShopMydangLegendHandlers::mixShopData);
        table.put("dd_shop_info", ShopMydangLegendHandlers::ddShopInfo);
        table.put("dd_shop_category", ShopMydangLegendHandlers::ddShopCategory);
        table.put("dd_shop", ShopMydangLegendHandlers::ddShopHome);
        table.put("shop/bottom-menu", ShopMydangLegendHandlers::bottomMenu);
    }

    /**
     * ShopBottomMenuRequest (the new shop page's bottom menu): the shop's introduction, a menu of the
     * categories of its products (each opening that category), all its products (highlighted) and its
     * customer service.
     */
    static JSONObject bottomMenu(Call call) throws JSONException {
        String shopId = call.param("shop_id");
        if (call.data.find("shops", shopId) == null) {
            return Call.error(1, "No such shop");
        }
        JSONArray categories = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject p : call.data.list("products")) {
            JSONObject category = call.data.find("categories", p.optString("category"));
            if (p.optString("shop").equals(shopId) && category != null && seen.add(category.optString("id"))) {
                categories.put(menu(shopId, category.optString("name"), "link_cate", category.optString("id"), "0"));
            }
        }
        JSONArray menus = new JSONArray().put(menu(shopId, "Introduction", "link_shop_introduce", shopId, "0"));
        if (categories.length() > 0) {
            menus.put(menu(shopId, "Categories", "", "", "0").put("second_lever_menu", categories));
        }
        return Call.ok().put("menu", menus.put(menu(shopId, "All products", "link_product_list", shopId, "1"))
                .put(menu(shopId, "Service", "link_shop_service", shopId, "0")));
    }

    private static JSONObject menu(String shopId, String name, String type, String value, String highlight) throws JSONException {
        return new JSONObject().put("shop_id", shopId).put("menu_name", name).put("activity_type", type)
                .put("activity_value", value).put("highlight", highlight);
    }

    /** ShopInfoRequest (the new shop page in its dd-shop mode, ddshop_new://): the shop's name and logo. */
    static JSONObject ddShopInfo(Call call) throws JSONException {
        JSONObject shop = call.data.find("shops", call.param("dd_shop_id"));
        if (shop == null) {
            return Call.error(1, "No such shop");
        }
        return Call.ok().put("data", new JSONObject().put("dd_shop_id", shop.optString("id"))
                .put("shop_name", shop.optString("name")).put("shop_logo", call.image("shop" + shop.optString("id"))));
    }

    /** ShopCategoryRequest (dd-shop mode): the categories of the shop's products. */
    static JSONObject ddShopCategory(Call call) throws JSONException {
        String id = call.param("dd_shop_id");
        if (call.data.find("shops", id) == null) {
            return Call.error(1, "No such shop");
        }
        JSONArray categories = new JSONArray();
        List<String> seen = new java.util.ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            JSONObject category = call.data.find("categories", p.optString("category"));
            if (p.optString("shop").equals(id) && category != null && !seen.contains(category.optString("id"))) {
                seen.add(category.optString("id"));
                categories.put(new JSONObject().put("id", id).put("dd_shop_id", id).put("cat_name", category.optString("name"))
                        .put("catid", category.optString("id")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("categories", categories));
    }

    /** ShopHomeRequest (dd-shop mode, dd_shop): the home floors, a slide of the shop's products. */
    static JSONObject ddShopHome(Call call) throws JSONException {
        if (call.data.find("shops", call.param("dd_shop_id")) == null) {
            return Call.error(1, "No such shop");
        }
        return Call.ok().put("homePage", new JSONArray().put(new JSONObject().put("name", "phone_mina_slide")
                .put("block_name", "slide").put("data", productSlides(call, call.param("dd_shop_id")))));
    }

    /** HotWordsRequest (the shop search page): "data": {"words": the names of the shop's products ("shopId" or "ddShopId"), best sellers first}. */
    static JSONObject shopHotWords(Call call) throws JSONException {
        String shopId = call.param("shopId").isEmpty() ? call.param("ddShopId") : call.param("shopId");
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("shop").equals(shopId)) {
                products.add(p);
            }
        }
        products.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        JSONArray words = new JSONArray();
        for (JSONObject p : products) {
            words.put(new JSONObject().put("hotWord", p.optString("name")));
        }
        return Call.ok().put("data", new JSONObject().put("words", words));
    }

    /** One slide per product of the shop, opening its product page. */
    private static JSONArray productSlides(Call call, String shopId) throws JSONException {
        JSONArray slides = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("shop").equals(shopId)) {
                slides.put(new JSONObject().put("image_url", call.image(p.getJSONArray("images").optString(0)))
                        .put("type", "link_product_id").put("value", p.optString("id")).put("image_width", 750).put("image_height", 360));
            }
        }
        return slides;
    }

    /** One tab per category of the shop's products, named by the category, with its products' ids ("productids"). */
    private static JSONArray productTabs(Call call, String shopId) throws JSONException {
        Map<String, List<String>> byCategory = new java.util.LinkedHashMap<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("shop").equals(shopId)) {
                byCategory.computeIfAbsent(p.optString("category"), c -> new ArrayList<>()).add(p.optString("id"));
            }
        }
        JSONArray tabs = new JSONArray();
        for (Map.Entry<String, List<String>> tab : byCategory.entrySet()) {
            JSONObject category = call.data.find("categories", tab.getKey());
            tabs.put(new JSONObject().put("name", category == null ? tab.getKey() : category.optString("name"))
                    .put("productids", String.join(",", tab.getValue())).put("type", "").put("value", ""));
        }
        return tabs;
    }

    /** Whether the request's shop has a new shop page. */
    static boolean mixShop(Call call) {
        JSONObject part = call.data.file.optJSONObject("shop-mydang-legend");
        JSONArray shops = part == null ? null : part.optJSONArray("mix_shops");
        for (int i = 0; shops != null && i < shops.length(); i++) {
            if (shops.optString(i).equals(call.param("shop_id"))) {
                return true;
            }
        }
        return false;
    }

    /** shop_main of a new shop page: the home tab and one tab of all the shop's products. */
    static JSONObject shopTabs(Call call, JSONObject answer) throws JSONException {
        if (answer.optInt("errorCode") != 0) {
            return answer;
        }
        return answer.put("backgroundImageUrl", call.image("shopbg" + call.param("shop_id")))
                .put("tabs", new JSONArray().put(new JSONObject().put("name", "Home").put("type", "main"))
                        .put(new JSONObject().put("name", "Products").put("type", "category").put("value", "").put("sort_type", ""))
                        .put(new JSONObject().put("name", "News").put("type", "dynamic")));
    }

    /**
     * MixShopDataRequest (the new shop page's home tab): a slide of the shop's products, each opening
     * its product page (its hot-sale floor comes from shop_search).
     */
    static JSONObject mixShopData(Call call) throws JSONException {
        if (call.data.find("shops", call.param("shop_id")) == null) {
            return Call.error(1, "No such shop");
        }
        JSONArray content = new JSONArray().put(new JSONObject().put("name", "phone_slide").put("block_name", "slide")
                .put("data", productSlides(call, call.param("shop_id"))))
                .put(new JSONObject().put("name", "phone_tab_product10").put("block_name", "tabs").put("data", productTabs(call, call.param("shop_id"))));
        return Call.ok().put("default_tab", 0).put("category_default_tab", 0).put("content", content);
    }

    /** FloorStructLoader: the user tab's floors in the data file's order ("data"). */
    static JSONObject floorStruct(Call call) throws JSONException {
        JSONArray floors = new JSONArray();
        for (JSONObject floor : call.data.list("mydd_floors")) {
            floors.put(new JSONObject().put("page_id", floor.optString("page_id")).put("enname", floor.optString("enname"))
                    .put("title", floor.optString("title")).put("is_have_title", "2").put("is_have_morelink", "0"));
        }
        return Call.ok().put("data", floors);
    }

    /**
     * CommentFloorDetailRequest ("enName" is the floor's page_id) and the entry floors' requests: the
     * floor's header and its entries, each with its picture and link; an entry counts the signed-in
     * user's orders whose status is one of its "statuses" (all of them when it names none), or, for
     * the wallet's entries, the coupons on offer ("of" coupons) or the user's account cash ("of" cash).
     */
    static JSONObject floorDetail(Call call) throws JSONException {
        if (call.param("enName").equals("app_my_mina_L")) {
            return BuyRestHandlers.gameFloor(call); // the game menu's tabs and banners
        }
        JSONObject floor = null;
        for (JSONObject f : call.data.list("mydd_floors")) {
            if (f.optString("page_id").equals(call.param("enName")) || f.optString("enname").equals(call.param("enName"))) {
                floor = f;
            }
        }
        if (floor == null) {
            return Call.error(2, "No such floor");
        }
        if (floor.optString("enname").equals("app_my_coupon")) {
            return couponFloor(call, floor);
        }
        if (floor.optString("enname").equals("app_my_selectedshop_login")) {
            return shopFloor(call, floor);
        }
        if (floor.optString("enname").equals("app_my_interest_login")) {
            return wishFloor(call, floor);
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
            Object value = count;
            if (entry.optString("of").equals("coupons")) {
                value = call.data.list("coupons").size();
            } else if (entry.optString("of").equals("cash")) {
                double cash = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("cust_cash").optDouble(call.user(), 0);
                for (JSONObject order : call.data.orders) {
                    cash -= order.optString("user").equals(call.user()) ? order.optDouble("used_cash", 0) : 0;
                }
                value = String.format(java.util.Locale.ROOT, "%.2f", cash);
            }
            items.put(new JSONObject().put("sort_num", String.valueOf(i + 1)).put("title", entry.optString("title")).put("count", value)
                    .put("pic", call.image(floor.optString("enname") + "-" + (i + 1))).put("pic_link", entry.optString("link")));
        }
        return Call.ok().put("data", new JSONObject().put("header", new JSONObject().put("main_title", floor.optString("title")))
                .put("body", new JSONObject().put("items", items)));
    }

    /**
     * CouponFloorRequest (the floor asks by its enname): the floor's header and the data file's
     * coupons as the floor's entries, each with its value, name and threshold, to be fetched
     * ("type" 0) by its id.
     */
    static JSONObject couponFloor(Call call, JSONObject floor) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject c : call.data.list("coupons")) {
            items.put(new JSONObject().put("couponValue", String.valueOf(c.optInt("value"))).put("couponApplyMoneyType", "1")
                    .put("couponDescription", c.optString("name")).put("couponUseScopeDesc", "Orders over " + c.optInt("min"))
                    .put("activitySerialNum", c.optString("id")).put("type", 0));
        }
        return Call.ok().put("data", new JSONObject().put("header", new JSONObject().put("main_title", floor.optString("title")))
                .put("body", new JSONObject().put("items", items)));
    }

    /**
     * ShopFloorRequest (by the floor's enname): the floor's header and the data file's shops that sell
     * two products or more, each with its first two products (id, name, price, picture).
     */
    static JSONObject shopFloor(Call call, JSONObject floor) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject shop : call.data.list("shops")) {
            JSONArray products = new JSONArray();
            for (JSONObject p : call.data.list("products")) {
                JSONArray images = p.optJSONArray("images");
                if (p.optString("shop").equals(shop.optString("id")) && products.length() < 2) {
                    products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                            .put("dd_sale_price", String.valueOf(p.optDouble("price")))
                            .put("img_url", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id"))));
                }
            }
            if (products.length() == 2 && !shop.optString("id").equals("0")) {
                items.put(new JSONObject().put("shop_id", shop.optString("id")).put("shop_name", shop.optString("name"))
                        .put("shop_logo_url", call.image("shop-" + shop.optString("id"))).put("shop_url", "shop://shopid=" + shop.optString("id"))
                        .put("recommand", 0).put("products", products));
            }
        }
        return Call.ok().put("data", new JSONObject().put("header", new JSONObject().put("main_title", floor.optString("title")))
                .put("body", new JSONObject().put("items", items)));
    }

    /**
     * RecommendFloorRequest of the wish floor: the floor's header and the signed-in user's wish list
     * (newest first) with each product's name, price and picture; no entries when signed out.
     */
    static JSONObject wishFloor(Call call, JSONObject floor) throws JSONException {
        JSONArray items = new JSONArray();
        List<String> wishes = wishes(call);
        for (int i = 0; wishes != null && i < wishes.size(); i++) {
            JSONObject p = call.data.product(wishes.get(i));
            JSONArray images = p.optJSONArray("images");
            items.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("tips", String.valueOf(p.optDouble("price"))).put("type", 0)
                    .put("img_url", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id"))));
        }
        return Call.ok().put("data", new JSONObject().put("header", new JSONObject().put("main_title", floor.optString("title")))
                .put("body", new JSONObject().put("items", items)));
    }

    /**
     * PinTuanListRequest of the order floor: the signed-in user's group buys, the lines of the
     * user's orders bought at a group price ("group_price"), newest order first, one page
     * ("pageIndex", "pageSize") as "products"; none is an empty list.
     */
    static JSONObject myTuan(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        List<JSONObject> bought = new java.util.ArrayList<>();
        for (int o = call.data.orders.size() - 1; o >= 0; o--) {
            JSONObject order = call.data.orders.get(o);
            JSONArray lines = order.optJSONArray("lines");
            for (int i = 0; user.equals(order.optString("user")) && lines != null && i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                if (line.has("group_price")) {
                    bought.add(new JSONObject().put("product_id", line.optString("id")).put("product_name", line.optString("name"))
                            .put("image_url", call.image(line.optString("image"))).put("price", String.valueOf(line.optDouble("price")))
                            .put("group_price", String.valueOf(line.optDouble("group_price"))).put("status", String.valueOf(order.optInt("status")))
                            .put("order_id", order.optString("order_id")).put("link", "product://pid=" + line.optString("id")));
                }
            }
        }
        int size = Math.max(1, parseInt(call.param("pageSize"), 10));
        int page = Math.max(1, parseInt(call.param("pageIndex"), 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(bought.size(), page * size); i++) {
            products.put(bought.get(i));
        }
        return Call.ok().put("products", products);
    }

    /**
     * RedEnvelopeSwitchRequest: the user tab's red-envelope icon ("mydd_red_envelope" of the data
     * file), shown to signed-in users only, with its picture and link; the pop-up when it names one.
     */
    static JSONObject redEnvelope(Call call) throws JSONException {
        JSONObject red = call.data.file.getJSONObject("mydd_red_envelope");
        boolean signedIn = call.user() != null;
        return Call.ok().put("data", new JSONObject().put("is_icon_show", signedIn).put("is_pop", signedIn && red.has("pop_image"))
                .put("red_icon", call.image(red.getString("icon"))).put("icon_click_target", red.getString("link"))
                .put("pop_img_url", red.has("pop_image") ? call.image(red.getString("pop_image")) : "").put("red_click_target", red.getString("link")));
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

    /**
     * FilterListRequest (c=search, a=search-filter): the products that match the keyword, the
     * category ("cid": a category's id or name, its subcategories included), the price bounds
     * ("lowp", "highp") and the shops chosen ("shop", ids or names); "pageInfo" counts them, and
     * "floorData" offers the filter floors of the data file ("shop-mydang-legend"."filter_floors")
     * with the categories, shops and price ranges of those products (price ranges: the matching
     * prices cut in three). The panel shows the floors when "refreshMode" is "0".
     */
    /**
     * The search product list (FunnyLegendProductListActivity's ProductListModel, c=search a=all-search):
     * the page ("page", "pageSize") of the products that match the keyword, category, shop and price
     * filters, each as a list row ("type" 1), the sort bar ("normalSort", from the part's "sort_items"),
     * the category it ran in ("cId") and the page counts. A keyword that finds nothing gets, as its first row, a
     * want-to-find group ("type" 5) of the words of the products' names at most two letters away from it.
     * The quick filter row ("quickSort") offers, as one-tap filters ("shop" = the shop's id), the shops of the
     * products the keyword finds whatever shop is picked.
     */
    static JSONObject allSearch(Call call) throws JSONException {
        List<JSONObject> matching = matching(call);
        int size = Math.max(1, call.intParam("pageSize", 20));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray rows = new JSONArray();
        String keyword = java.net.URLDecoder.decode(call.param("keyword"), java.nio.charset.StandardCharsets.UTF_8).toLowerCase();
        Set<String> words = new java.util.LinkedHashSet<>();
        for (JSONObject p : matching.isEmpty() && !keyword.isEmpty() ? call.data.list("products") : List.<JSONObject>of()) {
            for (String word : p.optString("name").toLowerCase().split("\\s+")) {
                if (distance(word, keyword) <= 2 && word.length() > 2) {
                    words.add(word);
                }
            }
        }
        if (!words.isEmpty()) {
            JSONArray items = new JSONArray();
            for (String word : words) {
                items.put(new JSONObject().put("type", "keyword").put("name", word));
            }
            rows.put(new JSONObject().put("type", "5").put("title", "Did you mean").put("data", items));
        }
        for (int i = (page - 1) * size; i < matching.size() && i < page * size; i++) {
            JSONObject p = matching.get(i);
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            JSONArray images = p.optJSONArray("images");
            rows.put(new JSONObject().put("type", "1").put("productId", p.optString("id"))
                    .put("productName", p.optString("name"))
                    .put("productImg", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                    .put("price", String.format(java.util.Locale.ROOT, "%.2f", p.optDouble("price")))
                    .put("originalPrice", p.has("original_price") ? String.format(java.util.Locale.ROOT, "%.2f", p.optDouble("original_price")) : "")
                    .put("commentCount", String.valueOf(p.optInt("reviews")))
                    .put("goodCommentRate", p.has("score") ? Math.round(p.optDouble("score") * 20) + "%" : "")
                    .put("author", p.optString("author"))
                    .put("shopName", shop == null ? "" : shop.optString("name"))
                    .put("linkUrl", "product://pid=" + p.optString("id")));
        }
        JSONArray quick = new JSONArray();
        Set<String> shopIds = new java.util.LinkedHashSet<>();
        for (JSONObject p : call.data.list("products")) {
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            if (shop != null && p.optString("name").toLowerCase().contains(keyword) && shopIds.add(shop.optString("id"))) {
                quick.put(new JSONObject().put("type", "shop").put("id", shop.optString("id")).put("name", shop.optString("name")));
            }
        }
        JSONObject part = call.data.file.optJSONObject("shop-mydang-legend");
        JSONObject category = call.data.find("categories", call.param("cid"));
        JSONObject data = new JSONObject().put("cId", category == null ? "" : category.optString("id"))
                .put("pageInfo", new JSONObject().put("page", String.valueOf(page))
                        .put("totalPage", String.valueOf((matching.size() + size - 1) / size))
                        .put("totalCount", String.valueOf(matching.size())))
                .put("headIndex", quick.length() == 0 ? new JSONArray().put("normalSort") : new JSONArray().put("normalSort").put("quickSort"))
                .put("quickSort", quick)
                .put("normalSort", new JSONObject().put("hasShop", false)
                        .put("sortMore", part == null ? new JSONArray() : part.optJSONArray("sort_items")))
                .put("product", rows);
        return Call.ok().put("data", data);
    }

    /**
     * CategorySearchRequest (the legend list's category picker): the path down to the request's category (the
     * tree's top when it names none), the categories under it (under its parent when it has none: the level it is
     * picked at, as the picker takes a level listing no category for one it has yet to load), the categories of the
     * products that match when the hot ones are asked for, and how many products match.
     */
    static JSONObject searchCategory(Call call) throws JSONException {
        String cid = call.param("cid");
        List<JSONObject> path = new java.util.ArrayList<>();
        for (JSONObject c = call.data.find("categories", cid); c != null; c = call.data.find("categories", c.optString("parent"))) {
            path.add(0, c);
        }
        JSONArray headers = new JSONArray();
        if (path.isEmpty()) {
            headers.put(new JSONObject().put("name", "All").put("cid", "").put("isSelected", true));
        }
        for (JSONObject c : path) {
            headers.put(new JSONObject().put("name", c.optString("name")).put("cid", c.optString("id")).put("isSelected", true));
        }
        String parent = path.isEmpty() ? "" : cid;
        boolean leaf = !path.isEmpty();
        for (JSONObject c : call.data.list("categories")) {
            leaf &= !c.optString("parent").equals(parent);
        }
        if (leaf) {
            parent = path.get(path.size() - 1).optString("parent");
        }
        JSONArray details = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").equals(parent)) {
                details.put(new JSONObject().put("name", c.optString("name")).put("cid", c.optString("id")));
            }
        }
        List<JSONObject> matching = matching(call);
        JSONArray hot = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject p : matching) {
            JSONObject c = call.data.find("categories", p.optString("category"));
            if ("1".equals(call.param("is_hot_category")) && c != null && seen.add(c.optString("id"))) {
                hot.put(new JSONObject().put("name", c.optString("name")).put("cid", c.optString("id")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("product_count", String.valueOf(matching.size()))
                .put("category_header", headers).put("category_detail", details).put("hot_category", hot));
    }

    /** The data file's products that match the request's keyword, category (id or name), shop and price range. */
    private static List<JSONObject> matching(Call call) {
        String keyword = java.net.URLDecoder.decode(call.param("keyword"), java.nio.charset.StandardCharsets.UTF_8).toLowerCase();
        String cid = call.param("cid");
        String shops = call.param("shop");
        double low = parsePrice(call.param("lowp"), Double.NEGATIVE_INFINITY);
        double high = parsePrice(call.param("highp"), Double.POSITIVE_INFINITY);
        List<JSONObject> matching = new java.util.ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            JSONObject category = call.data.find("categories", p.optString("category"));
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            double price = p.optDouble("price");
            if ((keyword.isEmpty() || p.optString("name").toLowerCase().contains(keyword))
                    && (cid.isEmpty() || p.optString("category").startsWith(cid)
                        || (category != null && category.optString("name").equals(cid)))
                    && (shops.isEmpty() || hasToken(shops, p.optString("shop"))
                        || (shop != null && hasToken(shops, shop.optString("name"))))
                    && price >= low && price <= high) {
                matching.add(p);
            }
        }
        return matching;
    }

    static JSONObject searchFilter(Call call) throws JSONException {
        String keyword = call.param("keyword").toLowerCase();
        String cid = call.param("cid");
        String shops = call.param("shop");
        double low = parsePrice(call.param("lowp"), Double.NEGATIVE_INFINITY);
        double high = parsePrice(call.param("highp"), Double.POSITIVE_INFINITY);
        List<JSONObject> matching = new java.util.ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            JSONObject category = call.data.find("categories", p.optString("category"));
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            double price = p.optDouble("price");
            if ((keyword.isEmpty() || p.optString("name").toLowerCase().contains(keyword))
                    && (cid.isEmpty() || p.optString("category").startsWith(cid)
                        || (category != null && category.optString("name").equals(cid)))
                    && (shops.isEmpty() || hasToken(shops, p.optString("shop"))
                        || (shop != null && hasToken(shops, shop.optString("name"))))
                    && price >= low && price <= high) {
                matching.add(p);
            }
        }
        JSONObject part = call.data.file.optJSONObject("shop-mydang-legend");
        JSONArray floors = new JSONArray();
        JSONArray given = part == null ? null : part.optJSONArray("filter_floors");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject floor = given.getJSONObject(i);
            String type = floor.optString("type");
            JSONArray options = new JSONArray();
            java.util.LinkedHashMap<String, String> seen = new java.util.LinkedHashMap<>();
            if (type.equals("price")) {
                double min = Double.MAX_VALUE;
                double max = 0;
                for (JSONObject p : matching) {
                    min = Math.min(min, p.optDouble("price"));
                    max = Math.max(max, p.optDouble("price"));
                }
                for (int k = 0; k < 3 && !matching.isEmpty(); k++) {
                    long from = (long) Math.floor(min + (max - min) * k / 3);
                    long to = (long) Math.ceil(min + (max - min) * (k + 1) / 3);
                    seen.put("lowp=" + from + "&highp=" + to, from + "-" + to);
                }
            } else {
                for (JSONObject p : matching) {
                    JSONObject o = call.data.find(type.equals("shop") ? "shops" : "categories", p.optString(type.equals("shop") ? "shop" : "category"));
                    if (o != null) {
                        seen.put(o.optString("id"), o.optString("name"));
                    }
                }
            }
            for (Map.Entry<String, String> e : seen.entrySet()) {
                options.put(new JSONObject().put("id", e.getKey()).put("name", type.equals("price") ? e.getKey() : e.getValue()));
            }
            floors.put(new JSONObject().put("floorType", floor.optString("floorType", "normal")).put("type", type)
                    .put("title", floor.optString("title")).put("attrId", "").put("showLength", 6).put("data", options));
        }
        JSONObject pageInfo = new JSONObject().put("totalCount", String.valueOf(matching.size())).put("refreshMode", "0")
                .put("emptyMessage", part == null ? "" : part.optString("filter_empty"));
        return Call.ok().put("data", new JSONObject().put("pageInfo", pageInfo).put("floorData", floors));
    }

    /** How many letters must change, go or come to turn one word into the other. */
    private static int distance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            row[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }

    private static double parsePrice(String value, double otherwise) {
        try {
            return value.isEmpty() ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean hasToken(String list, String token) {
        for (String t : list.split("[,;|]")) {
            if (!token.isEmpty() && t.trim().equals(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ShopTemplateCheckRequest (the shop page's sign-up button): "isSetTemplate" "1" and the sign-up form's link "url"
     * where the shop shopId has a training template ("buy2-rest-reader" "training_templates"), else "0" and "".
     */
    static JSONObject shopTrainingCheck(Call call) throws JSONException {
        JSONObject templates = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("training_templates");
        boolean set = templates != null && templates.has(call.param("shopId"));
        return Call.ok().put("isSetTemplate", set ? "1" : "0").put("url", set ? "traininfo://shopid=" + call.param("shopId") : "");
    }
    /** The dd-shop page's fans gift (the shop's coupons for following it) and its claim; a shop's news. */
    static void registerShopCoupons(Map<String, Handler> table) {
        table.put("shop/coupon-popup", ShopMydangLegendHandlers::fansGift);
        table.put("shop/collect-shop-get-bonus", CheckoutCartPayHandlers.signedIn(ShopMydangLegendHandlers::takeFansGift));
        table.put("shop/get-shop-dynamic", ShopMydangLegendHandlers::shopNews);
    }

    /** The new shop page's tab products. */
    static void registerShopTabProducts(Map<String, Handler> table) {
        table.put("mix-shop-data/get-tab-product-info", ShopMydangLegendHandlers::tabProducts);
    }

    /**
     * ShopProductListRequest2 / TabProductInfo (a tab of the shop's tab floor: "shop_id", "productIds" comma separated):
     * "data" the shop's products among those ids, in their order, each with its name, prices, picture and cart button.
     */
    static JSONObject tabProducts(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (String id : call.param("productIds").split(",")) {
            JSONObject p = call.data.product(id.trim());
            if (p != null && p.optString("shop").equals(call.param("shop_id"))) {
                data.put(new JSONObject().put("pid", p.getString("id")).put("product_name", p.optString("name"))
                        .put("original_price", String.valueOf(p.optDouble("original_price"))).put("sale_price", String.valueOf(p.optDouble("price")))
                        .put("image_url", call.image(p.getJSONArray("images").optString(0)))
                        .put("add_cart_button_enabled", p.optInt("stock") > 0 ? 1 : 0).put("is_catalog_product", 0).put("productTags", new JSONArray()));
            }
        }
        return Call.ok().put("data", data);
    }

    /**
     * ShopDynamicRequest (the new shop page's news tab, "dynamic": "shop_id", "page"): "data": {"productArray": one news
     * item a day that the shop's products came out, newest first, titled by how many came, with their pictures and ids;
     * "pageInfo": {"pageCount"}, ten days a page}.
     */
    static JSONObject shopNews(Call call) throws JSONException {
        java.util.TreeMap<String, List<JSONObject>> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("shop").equals(call.param("shop_id"))) {
                byDay.computeIfAbsent(p.optString("date"), d -> new ArrayList<>()).add(p);
            }
        }
        List<String> days = new ArrayList<>(byDay.keySet());
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray news = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(days.size(), page * 10); i++) {
            JSONArray products = new JSONArray();
            for (JSONObject p : byDay.get(days.get(i))) {
                products.put(new JSONObject().put("productId", p.getString("id")).put("imgUrl", call.image(p.getJSONArray("images").getString(0))));
            }
            news.put(new JSONObject().put("title", products.length() + " new in the shop").put("releaseTime", days.get(i)).put("products", products));
        }
        return Call.ok().put("data", new JSONObject().put("productArray", news)
                .put("pageInfo", new JSONObject().put("pageCount", Math.max(1, (days.size() + 9) / 10))));
    }

    /** The coupon activities ("activities-a-m" "coupon_activities") whose coupon is the shop's and which the user has not taken. */
    private static List<JSONObject> fansCoupons(Call call, String shopId) throws JSONException {
        JSONObject part = call.data.file.getJSONObject("activities-a-m");
        List<JSONObject> offered = new ArrayList<>();
        JSONArray activities = part.getJSONArray("coupon_activities");
        JSONArray codes = part.getJSONArray("coupon_codes");
        for (int i = 0; i < activities.length(); i++) {
            JSONObject activity = activities.getJSONObject(i);
            boolean taken = false;
            for (int j = 0; j < codes.length() && call.user() != null; j++) {
                taken |= activity.getString("serial").equals(codes.getJSONObject(j).optString("activity"))
                        && call.user().equals(codes.getJSONObject(j).optString("owner"));
            }
            if (!taken && shopId.equals(call.data.find("coupons", activity.getString("coupon")).optString("shop"))) {
                offered.add(activity);
            }
        }
        return offered;
    }

    /**
     * CouponPopupRequest (the dd-shop page, "ddshop_id"): the fans gift ("type" fans) of the shop's coupons that the user
     * has not taken, each with its serial, value and minimum, and whether the user follows the shop ("is_collected"); no
     * gift ("type" empty) once the user has taken them all.
     */
    static JSONObject fansGift(Call call) throws JSONException {
        String shopId = call.param("ddshop_id");
        JSONArray fans = new JSONArray();
        for (JSONObject activity : fansCoupons(call, shopId)) {
            JSONObject coupon = call.data.find("coupons", activity.getString("coupon"));
            fans.put(new JSONObject().put("activitySerialNumber", activity.getString("serial")).put("couponApplyMoneyType", 0)
                    .put("couponValue", ActivitiesNzHandlers.money(coupon.getDouble("value"))).put("couponDescription", coupon.getString("name"))
                    .put("couponMinDiscountDescription", "Orders over " + ActivitiesNzHandlers.money(coupon.getDouble("min")))
                    .put("couponMinUseValue", ActivitiesNzHandlers.money(coupon.getDouble("min"))).put("couponType", 1));
        }
        boolean follows = call.user() != null && ActivitiesNzHandlers.followedShops(call).contains(shopId);
        return Call.ok().put("type", fans.length() == 0 ? "" : "fans").put("fans", fans).put("is_collected", follows ? 1 : 0)
                .put("before_collect_txt", "Follow the shop and take its coupons").put("after_collect_txt", "Coupons taken");
    }

    /**
     * ShopBonusRequest (the fans gift's claim: "ddshop_id", "activitySerialNumbers"): the user follows the shop and each
     * of its coupons offered joins the user's coupons (a row of "coupon_codes" the user owns), once; "bonus" tells how
     * many were bound and each one's result.
     */
    static JSONObject takeFansGift(Call call) throws JSONException {
        String shopId = call.param("ddshop_id");
        Map<String, String> offered = new HashMap<>();
        for (JSONObject activity : fansCoupons(call, shopId)) {
            offered.put(activity.getString("serial"), activity.getString("coupon"));
        }
        JSONArray codes = call.data.file.getJSONObject("activities-a-m").getJSONArray("coupon_codes");
        JSONArray detail = new JSONArray();
        int bound = 0;
        for (String serial : call.param("activitySerialNumbers").split(",")) {
            String coupon = offered.remove(serial);
            boolean ok = coupon != null;
            if (ok) {
                codes.put(new JSONObject().put("number", serial + "-" + call.data.newId("")).put("pwd", "")
                        .put("coupon", coupon).put("activity", serial)
                        .put("owner", call.user()).put("since", System.currentTimeMillis()));
                bound++;
            }
            detail.put(new JSONObject().put("activitySerialNumber", serial).put("errorCode", ok ? 0 : 1)
                    .put("errorMessage", ok ? "Coupon taken" : "This coupon is not on offer"));
        }
        if (!ActivitiesNzHandlers.followedShops(call).contains(shopId)) {
            ActivitiesNzHandlers.followedShops(call).add(shopId);
        }
        JSONObject result = new JSONObject().put("succNum", bound).put("failNum", detail.length() - bound)
                .put("totalNum", detail.length()).put("detail", detail);
        return Call.ok().put("errorMsg", bound > 0 ? "Followed: " + bound + " coupon(s) taken" : "Followed the shop")
                .put("bonus", new JSONObject().put("coupons_bind_result", result));
    }

    /** The user tab's cloud-reading floor and its part-in. */
    static void registerCloudReading(Map<String, Handler> table) {
        Handler floorDetail = table.get("my-dang-dang/floor-detail");
        table.put("my-dang-dang/floor-detail", call -> {
            JSONObject cloudReading = cloudReadingFloor(call);
            return cloudReading != null ? cloudReading : floorDetail.handle(call);
        });
        table.put("my-dang-dang/part-in", CheckoutCartPayHandlers.signedIn(ShopMydangLegendHandlers::partIn));
    }

    /** The users who took part in cloud reading. */
    private static final Set<String> PART_IN = new HashSet<>();

    /**
     * MsgBoxFloorLoader (the cloud-reading floor, "app_my_cloudreading_login", asked for by its page_id or enname):
     * the floor's header and, for a user who took part, the user's e-books ("activities-a-m" "ebook_accounts"), each
     * with its picture and product link; else one part-in cell ("type" 3) with the floor's "part_in" words; null for
     * another floor.
     */
    static JSONObject cloudReadingFloor(Call call) throws JSONException {
        JSONObject floor = null;
        for (JSONObject f : call.data.list("mydd_floors")) {
            if (f.optString("enname").equals("app_my_cloudreading_login")
                    && (f.optString("page_id").equals(call.param("enName")) || f.optString("enname").equals(call.param("enName")))) {
                floor = f;
            }
        }
        if (floor == null) {
            return null;
        }
        JSONArray items = new JSONArray();
        JSONObject account = call.data.file.getJSONObject("activities-a-m").getJSONObject("ebook_accounts").optJSONObject(String.valueOf(call.user()));
        JSONArray ebooks = account == null ? null : account.optJSONArray("ebooks");
        for (int i = 0; PART_IN.contains(call.user()) && ebooks != null && i < ebooks.length(); i++) {
            JSONObject p = call.data.product(ebooks.getString(i));
            items.put(new JSONObject().put("mediaId", p.getString("id")).put("name", p.getString("name")).put("type", 1)
                    .put("img", call.image(p.getJSONArray("images").getString(0))).put("toRead", "product://pid=" + p.getString("id")));
        }
        if (!PART_IN.contains(call.user())) {
            items.put(new JSONObject().put("mediaId", "part-in").put("name", floor.optString("part_in")).put("type", 3)
                    .put("img", call.image("cloudreading-part-in")));
        }
        return Call.ok().put("data", new JSONObject().put("header", new JSONObject().put("main_title", floor.optString("title")))
                .put("body", new JSONObject().put("items", items)));
    }

    /** PartInRequest (the cloud-reading floor's part-in cell): the signed-in user takes part, once. */
    static JSONObject partIn(Call call) throws JSONException {
        if (!PART_IN.add(call.user())) {
            return Call.error(1, "You already take part in cloud reading");
        }
        return Call.ok().put("errorMsg", "You now take part in cloud reading");
    }

    /** The dd shop's rank and activities tabs, keyed by their paths' last two segments (they send no action). */
    static void registerShopRankAndActivities(Map<String, Handler> table) {
        table.put("shopTop/top", ShopMydangLegendHandlers::shopRank);
        table.put("shopTop/activity", ShopMydangLegendHandlers::shopActivities);
    }

    /**
     * ShopRankRequest (/jmapi/shopTop/top: the dd shop's rank tab, its first pages and the next): the products of
     * dd_shop_id, most sold first, page pageindex (from 1) of pagesize, under the name that the part's "shop_ranks"
     * gives rank_type; a rank the data file does not name is refused.
     */
    static JSONObject shopRank(Call call) throws JSONException {
        String shopId = call.param("dd_shop_id");
        String rankName = call.data.file.getJSONObject("shop-mydang-legend").getJSONObject("shop_ranks").optString(call.param("rank_type"), null);
        if (call.data.find("shops", shopId) == null) {
            return Call.error(1, "No such shop");
        }
        if (rankName == null) {
            return Call.error(1, "No such rank");
        }
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("shop").equals(shopId)) {
                ranked.add(p);
            }
        }
        ranked.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        int size = Math.max(1, call.intParam("pagesize", 10));
        int page = Math.max(1, call.intParam("pageindex", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
            JSONObject p = ranked.get(i);
            JSONObject row = new JSONObject().put("rank", i + 1).put("productId", p.getString("id")).put("productName", p.optString("name"))
                    .put("imageUrl", call.image(p.getJSONArray("images").optString(0))).put("score", p.optDouble("score", 0))
                    .put("totalReviewCount", String.valueOf(p.optInt("reviews"))).put("authors", p.optString("author"))
                    .put("publisher", p.optString("publisher")).put("price", ActivitiesNzHandlers.money(p.optDouble("price"))).put("shopId", shopId);
            if (p.has("original_price")) {
                row.put("originPrice", ActivitiesNzHandlers.money(p.optDouble("original_price")));
            }
            products.put(row);
        }
        return Call.ok().put("data", new JSONObject().put("rank_name", rankName).put("products", products)
                .put("page", new JSONObject().put("total", ranked.size()).put("pagecount", (ranked.size() + size - 1) / size)
                        .put("pageindex", page).put("pagesize", size)));
    }

    /**
     * ActivitiesRequest (/jmapi/shopTop/activity: the dd shop's activities tab): the promotions of the data file
     * ("activities-a-m" "promotions") under way today that hold a product of dd_shop_id, each by its id and name.
     */
    static JSONObject shopActivities(Call call) throws JSONException {
        String shopId = call.param("dd_shop_id");
        if (call.data.find("shops", shopId) == null) {
            return Call.error(1, "No such shop");
        }
        String today = java.time.LocalDate.now().toString();
        JSONArray activities = new JSONArray();
        JSONArray promotions = call.data.file.getJSONObject("activities-a-m").getJSONArray("promotions");
        for (int i = 0; i < promotions.length(); i++) {
            JSONObject promotion = promotions.getJSONObject(i);
            boolean ofShop = false;
            for (int j = 0; j < promotion.getJSONArray("products").length(); j++) {
                JSONObject p = call.data.product(promotion.getJSONArray("products").getString(j));
                ofShop |= p != null && p.optString("shop").equals(shopId);
            }
            if (ofShop && promotion.getString("start").compareTo(today) <= 0 && promotion.getString("end").compareTo(today) >= 0) {
                activities.put(new JSONObject().put("activityId", promotion.getString("id")).put("activityName", promotion.getString("name")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("activityList", activities));
    }
}
