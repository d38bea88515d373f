/*
 * Stand-in for the app's API server (see ApiServer): the actions of the request-model-adapter part's
 * request classes that no other part's handlers answer: the user's feedback threads
 * (FeedbackListRequest, which the "my questions" list sends) and the floors of a guan page (RecommendNewRoute,
 * which GuanActivity's fragment sends as list_cms_info); and what the program's start sends: the init config
 * (InitConfig), the main tab's bottom tabs (BottomTabRequest), the hot-fix patch list (PatchListRequest) and the
 * device report (DeviceRiskRequest); the promotion atmosphere of a page (PromotionAtmosphereRequest).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

final class RequestModelAdapterHandlers {
    private RequestModelAdapterHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_user_feedback_list", CheckoutCartPayHandlers.signedIn(RequestModelAdapterHandlers::feedbackList));
        table.put("init", RequestModelAdapterHandlers::init);
        table.put("common/bottom-tab", RequestModelAdapterHandlers::bottomTabs);
        table.put("get_patch_list", RequestModelAdapterHandlers::patchList);
        // DeviceRiskRequest (/risk/data/device: the device's ids) is taken; the app reads nothing of it
        table.put("data/device", c -> Call.ok());
        // DomainConfigRequest (c=server, a=domains): this one host serves every action, so no action is given another
        // host's prefix: an empty "DMList"
        table.put("server/domains", c -> Call.ok().put("DMList", new JSONObject()));
        table.put("share/common", RequestModelAdapterHandlers::share);
        table.put("promotion/promotion-atmosphere", RequestModelAdapterHandlers::atmosphere);
    }

    /**
     * PromotionAtmosphereRequest (c=promotion, a=promotion-atmosphere, "show_page_type": "category", "cart",
     * "checkout", "mydd"): the data file's "atmospheres" entry of that page as "data": its backdrop picture
     * ("background_img_url", the user tab's "background_mydd_img_url") and its text colour ("txt_color"); no "data"
     * for a page it does not dress.
     */
    static JSONObject atmosphere(Call call) throws JSONException {
        JSONObject all = part(call).optJSONObject("atmospheres");
        JSONObject page = all == null ? null : all.optJSONObject(call.param("show_page_type"));
        if (page == null) {
            return Call.ok();
        }
        String image = call.image(page.getString("img"));
        return Call.ok().put("data", new JSONObject().put("background_img_url", image)
                .put("background_mydd_img_url", image).put("txt_color", page.optString("txt_color")));
    }

    /**
     * ShareRequest (share/common: the share type code, "shareType" 2 for a picture, and what is shared: a product's
     * "data_id" or "product_id", a "shop_id", an "activity_name"): "result": its title, text, picture and link, the
     * share channels of the data file ("share_channels", each a link share), and the picture as its "share_data" (what
     * a picture share, "shareType" 2, sends).
     */
    static JSONObject share(Call call) throws JSONException {
        JSONObject product = call.data.product(call.param("data_id").isEmpty() ? call.param("product_id") : call.param("data_id"));
        JSONObject shop = call.data.find("shops", call.param("shop_id"));
        String name = product != null ? product.getString("name") : shop != null ? shop.getString("name") : "";
        String title = call.param("activity_name").isEmpty() ? name : call.param("activity_name");
        String icon = call.image(product != null ? product.getJSONArray("images").getString(0) : "share-" + call.param("type"));
        JSONArray channels = new JSONArray();
        JSONArray given = part(call).optJSONArray("share_channels");
        for (int i = 0; given != null && i < given.length(); i++) {
            channels.put(new JSONObject().put("channel", given.getInt(i)).put("share_type", 1));
        }
        JSONObject result = new JSONObject().put("title", title).put("icon", icon).put("share_channel", channels)
                .put("content", product == null ? name : name + " " + ActivitiesNzHandlers.money(product.getDouble("price")))
                .put("web_url", product != null ? "product://pid=" + product.getString("id") : shop != null ? "shop://shop_id=" + shop.getString("id") : "");
        result.put("share_data", new JSONArray().put(new JSONObject().put("share_id", call.param("type")).put("url", icon).put("share_type", 100)));
        return Call.ok().put("result", result);
    }

    /** The part's own data ("request-model-adapter"), or an empty object. */
    private static JSONObject part(Call call) {
        JSONObject part = call.data.file.optJSONObject("request-model-adapter");
        return part == null ? new JSONObject() : part;
    }

    /**
     * InitConfig and the start screen's InitRequest (init): the data file's "init" fields as they stand (the red
     * envelope rain's switch "hongbaoyu_enabled", "0" when it has none; the shop pages' "newshop" / "newddshop"; the
     * A/B switches "abtest"), with the server's time ("timestamp", seconds) and the signed-in user's "cust_id" (0 when
     * signed out).
     */
    static JSONObject init(Call call) throws JSONException {
        String name = call.user();
        long custId = 0;
        for (JSONObject u : call.data.list("users")) {
            custId = u.optString("name").equals(name) ? u.optLong("id") : custId;
        }
        JSONObject init = part(call).optJSONObject("init");
        JSONObject answer = Call.ok().put("hongbaoyu_enabled", "0");
        for (java.util.Iterator<String> it = init == null ? null : init.keys(); it != null && it.hasNext(); ) {
            String field = it.next();
            answer.put(field, init.get(field));
        }
        return answer.put("timestamp", System.currentTimeMillis() / 1000L).put("cust_id", custId);
    }

    /**
     * BottomTabRequest (c=common, a=bottom-tab): the data file's "bottom_tabs" ("Home", "Category", "Find", "Cart",
     * "Mydangdang", each with its picture and its selected picture) as "data"; no "data" when it has none, so the
     * main tab keeps its own icons.
     */
    static JSONObject bottomTabs(Call call) throws JSONException {
        JSONObject tabs = part(call).optJSONObject("bottom_tabs");
        if (tabs == null) {
            return Call.ok();
        }
        JSONObject data = new JSONObject();
        for (java.util.Iterator<String> it = tabs.keys(); it.hasNext(); ) {
            String tab = it.next();
            JSONObject t = tabs.getJSONObject(tab);
            data.put(tab, new JSONObject().put("img_url", call.image(t.optString("img")))
                    .put("img_url_selected", call.image(t.optString("img_selected"))));
        }
        return Call.ok().put("data", data);
    }

    /**
     * PatchListRequest (get_patch_list, apk_hash): the data file's "patches" published for that build, each with its
     * name, url and md5, as "data".
     */
    static JSONObject patchList(Call call) throws JSONException {
        JSONArray all = part(call).optJSONArray("patches");
        JSONArray list = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject patch = all.getJSONObject(i);
            if (patch.optString("apk_hash").equals(call.param("apk_hash"))) {
                list.put(new JSONObject().put("name", patch.optString("name")).put("url", patch.optString("url"))
                        .put("md5", patch.optString("md5")).put("apk_hash", patch.optString("apk_hash")));
            }
        }
        return Call.ok().put("data", list);
    }

    /**
     * RecommendNewRoute (list_cms_info for a pageid that the data file's "request-model-adapter" "guan_pages"
     * holds): the page's floors, each with its component_id, the page's name, and under "content" its "conf"
     * and its entries ("value"), each entry's picture as "img_url"; page_no past 1 has no more floors.
     */
    static JSONObject guanPage(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("request-model-adapter");
        JSONObject pages = part == null ? null : part.optJSONObject("guan_pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(call.param("pageid"));
        if (page == null) {
            return Call.error(1, "no such page");
        }
        JSONArray floors = page.getJSONArray("floors");
        JSONArray ret = new JSONArray();
        for (int i = 0; call.intParam("page_no", 1) <= 1 && i < floors.length(); i++) {
            JSONObject floor = floors.getJSONObject(i);
            JSONArray entries = new JSONArray();
            JSONArray value = floor.getJSONArray("value");
            for (int j = 0; j < value.length(); j++) {
                JSONObject e = value.getJSONObject(j);
                // an entry with no picture (a category floor's levels) goes as the data file gives it
                entries.put(!e.has("img") ? e : new JSONObject().put("show_word", e.optString("show_word"))
                        .put("link_url", e.optString("link_url")).put("img_url", call.image(e.optString("img"))));
            }
            ret.put(new JSONObject().put("component_id", floor.getString("component_id"))
                    .put("page_name", page.optString("name"))
                    .put("content", new JSONObject().put("conf", floor.optJSONObject("conf")).put("value", entries)));
        }
        return Call.ok().put("ret", ret);
    }

    /**
     * FeedbackListRequest: the signed-in user's feedback threads (the ones user_publish_feedback opens),
     * newest first, paged by page (from 1) and page_size; each with its first and its last message.
     */
    static JSONObject feedbackList(Call call) throws JSONException {
        List<JSONObject> threads = ApiData.of(call.data.comments, "feedback:" + call.user());
        int size = Math.max(1, call.intParam("page_size", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = threads.size() - 1 - from; i >= 0 && list.length() < size; i--) {
            JSONObject thread = threads.get(i);
            JSONArray messages = thread.getJSONArray("messages");
            if (messages.length() == 0) {
                continue;
            }
            JSONObject first = messages.getJSONObject(0);
            JSONObject last = messages.getJSONObject(messages.length() - 1);
            list.put(new JSONObject().put("is_have_unread", "0").put("relation_id", thread.optString("relation_id"))
                    .put("content", new JSONObject()
                            .put("first", new JSONObject().put("content", first.optString("content"))
                                    .put("is_read", "1").put("content_type", first.optString("content_type")))
                            .put("last", new JSONObject().put("content", last.optString("content"))
                                    .put("creation_date", last.optString("creation_date"))
                                    .put("user_feedback_id", thread.getString("id"))
                                    .put("content_type", last.optString("content_type")))));
        }
        return Call.ok().put("pagedata", new JSONObject().put("total", String.valueOf(threads.size()))
                        .put("page_count", String.valueOf((threads.size() + size - 1) / size)))
                .put("message_type_id", "").put("feedback_list", list);
    }
    /** The signed-in user's share link of what is shared; a guan page's category floor's products. */
    static void registerSharesAndGuanAds(Map<String, Handler> table) {
        table.put("share/wei-meng-exist", CheckoutCartPayHandlers.signedIn(RequestModelAdapterHandlers::userShareLink));
        table.put("ad_guan", RequestModelAdapterHandlers::guanCategoryProducts);
    }

    /**
     * GuanListRequest (a guan page's category floor, component 216, which loads its first category on opening and each
     * category tapped: "guan_id", "cid", "page", "pagesize"): "guan_data", a page of the products of that category and
     * those under it, best sellers first, each with its name, picture and price; "total", "pagesize".
     */
    static JSONObject guanCategoryProducts(Call call) throws JSONException {
        List<JSONObject> found = new java.util.ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            String category = p.optString("category");
            if (!call.param("cid").isEmpty() && (category.equals(call.param("cid")) || category.startsWith(call.param("cid") + "."))) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Integer.compare(b.optInt("sales"), a.optInt("sales")));
        int size = Math.max(1, call.intParam("pagesize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject p = found.get(i);
            data.put(new JSONObject().put("product_id", p.getString("id")).put("product_name", p.getString("name"))
                    .put("image_url", call.image(p.getJSONArray("images").getString(0)))
                    .put("price", ActivitiesNzHandlers.money(p.getDouble("price")))
                    .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price", p.getDouble("price")))));
        }
        return Call.ok().put("total", found.size()).put("pagesize", size).put("guan_data", data);
    }

    /**
     * ShareInfoRequest (share/wei-meng-exist, what a signed-in user shares: "source_type", "product_id", the products'
     * ids in "product_code", e.g. the cart share page's ticked products): "data": the user's "union_id" (their customer
     * id, which the app adds to its own links), the text of the shared products' names ("share_word") and the link to
     * them ("share_url": a web page that lists the products' ids), with the union id.
     */
    static JSONObject userShareLink(Call call) throws JSONException {
        String unionId = "";
        for (JSONObject u : call.data.list("users")) {
            unionId = u.optString("name").equals(call.user()) ? u.optString("id") : unionId;
        }
        List<String> names = new java.util.ArrayList<>();
        List<String> ids = new java.util.ArrayList<>();
        String given = call.param("product_code").isEmpty() ? call.param("product_id") : call.param("product_code");
        for (String id : given.split(",")) {
            JSONObject product = call.data.product(id.trim());
            if (product != null) {
                names.add(product.getString("name"));
                ids.add(product.getString("id"));
            }
        }
        if (ids.isEmpty()) {
            return Call.error(1, "nothing to share");
        }
        // a web page of the stand-in's host that lists the shared products
        String host = call.image("share");
        String link = host.substring(0, host.indexOf("/img/")) + "/share/" + call.param("source_type") + "?pids=" + String.join(",", ids);
        return Call.ok().put("data", new JSONObject().put("union_id", unionId).put("share_word", String.join(", ", names))
                .put("share_url", link + "&unionid=" + unionId));
    }

    /** A guan page's auction floor (534). */
    static void registerAuctions(Map<String, Handler> table) {
        table.put("get_auction_activity", RequestModelAdapterHandlers::auctionActivities);
    }

    /**
     * AuctionActivityRequest (a tab of a guan page's auction floor: "play_type" the tab's play time, "page_size"): the
     * data file's auctions ("auction_activities") in that state now, "0" not begun, "1" bidding ("2" ended), at most
     * page_size, each with its name, picture, shop's name, dates, bids and views.
     */
    static JSONObject auctionActivities(Call call) throws JSONException {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        JSONArray list = new JSONArray();
        JSONArray auctions = part(call).optJSONArray("auction_activities");
        for (int i = 0; auctions != null && i < auctions.length() && list.length() < call.intParam("page_size", 10); i++) {
            JSONObject a = auctions.getJSONObject(i);
            long now = System.currentTimeMillis();
            String status;
            try {
                status = now < format.parse(a.getString("start")).getTime() ? "0" : now < format.parse(a.getString("end")).getTime() ? "1" : "2";
            } catch (java.text.ParseException e) {
                throw new JSONException(e.getMessage());
            }
            JSONObject shop = call.data.find("shops", a.optString("shop"));
            if (status.equals(call.param("play_type"))) {
                list.put(new JSONObject().put("activityId", a.getString("id")).put("activityName", a.getString("name"))
                        .put("houseLinkImageUrl", call.image("auction-" + a.getString("id")))
                        .put("shopName", shop == null ? "" : shop.optString("name")).put("startDate", a.getString("start"))
                        .put("endDate", a.getString("end")).put("bidCount", a.optInt("bids")).put("viewCount", a.optInt("views"))
                        .put("status", status));
            }
        }
        return Call.ok().put("response", list);
    }
}
