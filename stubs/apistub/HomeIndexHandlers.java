/*
 * Stand-in for the app's API server (see ApiServer): the actions of the home-index part's
 * screens: the home tab's page (home_data: its floors' components) and its floors' content
 * (mix_data), from the data file's "cms" pages, and a mix page's (mixpage://) floors from its "mix_pages", its message badge (checkNum) and its search box's words (querysearch, type boxrotation); a user's profile page (mycommunity://): its counts, its tabs and
 * each tab's list, from the user's videos, articles and book lists of the data file's "discovery" part and the
 * follows, want-reads and helpful marks kept while it runs. The older home (ActivityIndex, cms/list-cms): its tabs, each
 * tab's floors and their content, from the data file's "index_pages", categories and products.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeIndexHandlers {
    private HomeIndexHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("home_data", HomeIndexHandlers::homeData);
        table.put("mix_data", HomeIndexHandlers::mixData);
        // IndexDataRequest of the older home (ActivityIndex): c=cms, a=list-cms
        table.put("cms/list-cms", HomeIndexHandlers::indexPages);
        // MessageCheckRequest goes to /mservice-web/messageFetch/checkNum: keyed by the last segment
        table.put("checkNum", HomeIndexHandlers::newMessageCount);
        table.put("userpage-get-counts", HomeIndexHandlers::userpageCounts);
        table.put("userpage-get-tabs", HomeIndexHandlers::userpageTabs);
        table.put("userpage-get-moments", c -> userpageList(c, "moments"));
        table.put("userpage-get-videos", c -> userpageList(c, "videos"));
        table.put("userpage-get-articles", c -> userpageList(c, "articles"));
        table.put("userpage-get-booklists", c -> userpageList(c, "booklists"));
        table.put("userpage-get-comments", c -> userpageList(c, "comments"));
        table.put("userpage-get-wantreads", HomeIndexHandlers::userpageWantReads);
        table.put("social/follow", CheckoutCartPayHandlers.signedIn(c -> follow(c, c.param("beFollowedCustId"), true)));
        table.put("social/un-follow", CheckoutCartPayHandlers.signedIn(c -> follow(c, c.param("beUnFollowedCustId"), false)));
        table.put("faxian/set-want-read", CheckoutCartPayHandlers.signedIn(HomeIndexHandlers::setWantRead));
        table.put("faxian/attention-get-wantreads", CheckoutCartPayHandlers.signedIn(HomeIndexHandlers::wantReads));
        table.put("feedlist/set-helpful", CheckoutCartPayHandlers.signedIn(HomeIndexHandlers::setHelpful));
        // the 2021 home (Home21Activity): CmsHomeDataRequest (its floors), CmsIndexDataRequest (a floor's content)
        table.put("homeData", HomeIndexHandlers::home21Page);
        table.put("indexData", HomeIndexHandlers::home21Floor);
        // the gift card hall's e-card of the buyer's value
        table.put("get_pid_bycardprice", HomeIndexHandlers::customCard);
    }

    /** Registered after the other parts' list_cms_info: the gift card hall's pages, any other pageid to the one before. */
    static void registerGiftCardHall(Map<String, Handler> table) {
        Handler otherPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> giftCardPage(c, otherPages));
    }

    /** Registered after the other parts' querysearch answers, which keep every other type. */
    static void registerSearchRotation(Map<String, Handler> table) {
        Handler others = table.get("querysearch");
        table.put("querysearch", c -> "boxrotation".equals(c.param("type")) ? searchRotation(c) : others.handle(c));
    }

    /**
     * SearchWordRequest of type boxrotation (the home tab's search box): "data": {"flipInterval", "recommendWordList":
     * [{recWord, linkUrl}]}, the words that the box turns through: the products' names, each searching for itself.
     */
    static JSONObject searchRotation(Call call) throws JSONException {
        JSONArray words = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            words.put(new JSONObject().put("recWord", p.optString("name")).put("linkUrl", "search://key=" + p.optString("name")));
        }
        return Call.ok().put("data", new JSONObject().put("flipInterval", 5).put("recommendWordList", words));
    }

    /**
     * CmsInfoRequest4 (giftcard://page_id=...): a hall of the data file's "home-index" "gift_card_halls" answers its tab
     * floor (component 495: each tab's page_id and title); a tab's page_id answers its e-card floor (component 497: each
     * listed product's id, name, price and first picture).
     */
    static JSONObject giftCardPage(Call call, Handler otherPages) throws JSONException {
        JSONObject halls = call.data.file.getJSONObject("home-index").getJSONObject("gift_card_halls");
        String pageId = call.param("pageid");
        for (java.util.Iterator<String> it = halls.keys(); it.hasNext(); ) {
            String hall = it.next();
            JSONArray tabs = halls.getJSONObject(hall).getJSONArray("tabs");
            JSONArray value = new JSONArray();
            for (int i = 0; i < tabs.length(); i++) {
                JSONObject tab = tabs.getJSONObject(i);
                if (tab.getString("page_id").equals(pageId)) {
                    JSONArray cards = new JSONArray();
                    JSONArray ids = tab.getJSONArray("products");
                    for (int j = 0; j < ids.length(); j++) {
                        JSONObject p = call.data.product(ids.getString(j));
                        cards.put(new JSONObject().put("pid", Integer.parseInt(p.getString("id"))).put("title", p.getString("name"))
                                .put("price", String.format(java.util.Locale.ROOT, "%.2f", p.getDouble("price")))
                                .put("img_url", call.image(p.getJSONArray("images").getString(0))).put("img_type", 1));
                    }
                    // the e-card of the buyer's value, its pid -1 (get_pid_bycardprice gives the card of the value typed)
                    JSONObject custom = tab.optJSONObject("custom_card");
                    if (custom != null) {
                        cards.put(new JSONObject().put("pid", -1).put("title", custom.getString("title")).put("price", "")
                                .put("img_url", call.image("custom-card")).put("img_type", 1));
                    }
                    return giftCardFloor(halls.getJSONObject(hall), "497", cards);
                }
                value.put(new JSONObject().put("page_id", tab.getString("page_id")).put("title", tab.getString("title")));
            }
            if (hall.equals(pageId)) {
                return giftCardFloor(halls.getJSONObject(hall), "495", value);
            }
        }
        return otherPages != null ? otherPages.handle(call) : Call.error(1, "no such page");
    }

    /**
     * CouponExchangeRequest (get_pid_bycardprice, the gift card hall's e-card of the buyer's value): for a whole value of 1
     * to 1000, the hall's card of your value ("custom_card": its product id and title) at that price.
     */
    static JSONObject customCard(Call call) throws JSONException {
        int value = call.intParam("price", 0);
        if (value < 1 || value > 1000) {
            return Call.error(1, "An e-card is worth 1 to 1000");
        }
        JSONObject halls = call.data.file.getJSONObject("home-index").getJSONObject("gift_card_halls");
        for (java.util.Iterator<String> it = halls.keys(); it.hasNext(); ) {
            JSONArray tabs = halls.getJSONObject(it.next()).getJSONArray("tabs");
            for (int i = 0; i < tabs.length(); i++) {
                JSONObject custom = tabs.getJSONObject(i).optJSONObject("custom_card");
                if (custom != null) {
                    return Call.ok().put("pid", custom.getString("pid")).put("title", custom.getString("title") + " \u00a5" + value)
                            .put("price", value + ".00");
                }
            }
        }
        return Call.error(2, "No e-card of your value");
    }

    private static JSONObject giftCardFloor(JSONObject hall, String componentId, JSONArray value) throws JSONException {
        JSONObject floor = new JSONObject().put("component_id", componentId).put("page_name", hall.getString("name"))
                .put("content", new JSONObject().put("value", value));
        return Call.ok().put("ret", new JSONArray().put(floor));
    }

    private static JSONObject page(Call call) {
        String id = call.param("page_id").isEmpty() ? "home" : call.param("page_id");
        return call.data.file.optJSONObject("cms").optJSONObject(id);
    }

    /** HomeDataRequest: "ret": {"conf": {"title"}, "value": [{page_id, component_identification: [{component_name, map_id}]}]}. */
    static JSONObject homeData(Call call) throws JSONException {
        if ("mixpage".equals(call.param("sourcePage"))) {
            return mixPageFrame(call);
        }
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
        if ("mixpage".equals(call.param("sourcePage"))) {
            return mixPageFloors(call);
        }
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

    /**
     * IndexDataRequest (the older home, ActivityIndex) from the data file's "home-index" "index_pages": pageid "0" is the
     * tab list (component 500: "value": [{tab_text, link_url, is_default}]); a tab's page (component 501) its rows of
     * floors ("value": [[{page_id, component_id}]]); floor ids each floor's "conf" and "value": a title floor (504) the
     * top categories as subtitles, a text navigation floor (505) up to ten products (of its category, if it names one)
     * as tags. One id: "ret": [{component_id, page_id, content}]; several: "ret": {id: [{component_id, content}]}.
     */
    static JSONObject indexPages(Call call) throws JSONException {
        JSONObject index = call.data.file.getJSONObject("home-index").getJSONObject("index_pages");
        JSONObject floors = index.getJSONObject("floors");
        String[] ids = call.param("pageid").split(",");
        JSONObject ret = new JSONObject();
        for (String id : ids) {
            JSONObject content = new JSONObject().put("conf", new JSONObject().put("floor_identification", id));
            String component;
            if ("0".equals(id)) {
                component = "500";
                content.put("value", index.getJSONArray("tabs"));
            } else if (index.getJSONObject("pages").has(id)) {
                component = "501";
                JSONArray rows = index.getJSONObject("pages").getJSONArray(id);
                JSONArray value = new JSONArray();
                for (int i = 0; i < rows.length(); i++) {
                    JSONArray row = new JSONArray();
                    for (int j = 0; j < rows.getJSONArray(i).length(); j++) {
                        String floor = rows.getJSONArray(i).getString(j);
                        row.put(new JSONObject().put("page_id", floor).put("component_id", floors.getJSONObject(floor).getString("component_id")));
                    }
                    value.put(row);
                }
                content.put("value", value);
            } else if (floors.has(id)) {
                JSONObject floor = floors.getJSONObject(id);
                component = floor.getString("component_id");
                JSONArray value = new JSONArray();
                if ("504".equals(component)) {
                    JSONArray categories = call.data.file.getJSONArray("categories");
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject category = categories.getJSONObject(i);
                        if (category.optString("parent").isEmpty()) {
                            value.put(new JSONObject().put("subtitle_text", category.getString("name")).put("link_url", "search://cid=" + category.getString("id")));
                        }
                    }
                } else {
                    JSONArray products = call.data.file.getJSONArray("products");
                    for (int i = 0; i < products.length() && value.length() < 10; i++) {
                        JSONObject product = products.getJSONObject(i);
                        if (product.optString("category").startsWith(floor.optString("category"))) {
                            value.put(new JSONObject().put("show_word", product.getString("name")).put("link_url", "product://pid=" + product.getString("id")));
                        }
                    }
                }
                content.put("value", value);
            } else {
                continue;
            }
            ret.put(id, new JSONArray().put(new JSONObject().put("component_id", component).put("page_id", id).put("content", content)));
        }
        if (ret.length() == 0) {
            return Call.error(1, "no index page " + call.param("pageid"));
        }
        return Call.ok().put("ret", ids.length == 1 ? ret.getJSONArray(ids[0]) : ret);
    }

    /** A mix page (mixpage://page_id=...) of the data file's "home-index" "mix_pages", or null. */
    private static JSONObject mixPage(Call call) {
        return call.data.file.optJSONObject("home-index").optJSONObject("mix_pages").optJSONObject(call.param("page_id"));
    }

    /**
     * index.modules.HomeDataRequest (sourcePage mixpage): "ret": [{"content": {"conf": {title, share_info}, "value":
     * [{cold_version_id, page_id, type, component_identification: [the floors' component names]}]}}]: the page as one
     * group of floors.
     */
    static JSONObject mixPageFrame(Call call) throws JSONException {
        JSONObject page = mixPage(call);
        if (page == null) {
            return Call.error(1, "no mix page " + call.param("page_id"));
        }
        JSONArray floors = page.getJSONArray("floors");
        JSONArray components = new JSONArray();
        for (int i = 0; i < floors.length(); i++) {
            components.put(floors.getJSONObject(i).getString("component"));
        }
        JSONObject group = new JSONObject().put("cold_version_id", String.valueOf(floors.length())).put("page_id", call.param("page_id"))
                .put("type", "0").put("component_identification", components);
        JSONObject conf = new JSONObject().put("title", page.getString("title"))
                .put("share_info", new JSONObject().put("share_url", page.optString("share_url")).put("share_title", page.getString("title")));
        return Call.ok().put("ret", new JSONArray().put(new JSONObject().put("content", new JSONObject().put("conf", conf).put("value", new JSONArray().put(group)))));
    }

    /**
     * index.modules.MixDataRequest (sourcePage mixpage): "ret": [{component_identification, "content": {"conf":
     * {floor_identification}, "value": [items]}}] in the page's floor order, the items' image names as the stand-in's
     * picture URLs; "conf": {cold_version_id} as the frame gave it.
     */
    static JSONObject mixPageFloors(Call call) throws JSONException {
        JSONObject page = mixPage(call);
        if (page == null) {
            return Call.error(1, "no mix page " + call.param("page_id"));
        }
        JSONArray floors = page.getJSONArray("floors");
        JSONArray ret = new JSONArray();
        for (int i = 0; i < floors.length(); i++) {
            JSONObject floor = floors.getJSONObject(i);
            JSONArray value = new JSONArray(floor.getJSONArray("value").toString());
            for (int j = 0; j < value.length(); j++) {
                JSONObject item = value.getJSONObject(j);
                if (item.has("img_url")) {
                    item.put("img_url", call.image(item.getString("img_url")));
                }
            }
            ret.put(new JSONObject().put("component_identification", floor.getString("component")).put("content",
                    new JSONObject().put("conf", new JSONObject().put("floor_identification", String.valueOf(i + 1))).put("value", value)));
        }
        return Call.ok().put("ret", ret).put("conf", new JSONObject().put("cold_version_id", String.valueOf(floors.length())));
    }

    /**
     * MessageCheckRequest (the home tab's message badge): "data": {"is_new", "number"}: how many of everyone's and the
     * signed-in user's messages (the data file's "activities-a-m" "messages") are new, of the last day, as the message
     * list marks them.
     */
    static JSONObject newMessageCount(Call call) throws JSONException {
        JSONArray messages = call.data.file.getJSONObject("activities-a-m").getJSONArray("messages");
        String user = call.user();
        int fresh = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            if ((m.optString("m").equals("public") || user != null && m.optString("user").equals(user)) && m.optLong("hours_ago") < 24) {
                fresh++;
            }
        }
        return Call.ok().put("data", new JSONObject().put("is_new", String.valueOf(fresh > 0)).put("number", String.valueOf(fresh)));
    }

    private static JSONObject item(Call call, JSONObject given) throws JSONException {
        JSONObject item = new JSONObject(given.toString());
        if (item.has("imgUrl")) {
            item.put("imgUrl", call.image(item.optString("imgUrl")));
        }
        if (item.has("img_url")) {
            item.put("img_url", call.image(item.optString("img_url")));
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

    /** The user whose id custId names, else the signed-in one; null when neither is known. */
    private static JSONObject pageOwner(Call call) {
        for (JSONObject user : call.data.list("users")) {
            if (call.param("custId").isEmpty() ? user.optString("name").equals(call.user())
                    : user.optString("id").equals(call.param("custId"))) {
                return user;
            }
        }
        return null;
    }

    private static List<JSONObject> discovery(Call call, String name, String user) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = call.data.file.optJSONObject("discovery").optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i).optString("user").equals(user)) {
                out.add(array.optJSONObject(i));
            }
        }
        return out;
    }

    /** FansCountRequest: "data": {"countList": [{type, name, count}]}: whom the user follows, their fans, the book
     * lists they want and the pages they saw. */
    static JSONObject userpageCounts(Call call) throws JSONException {
        JSONObject owner = pageOwner(call);
        if (owner == null) {
            return Call.error(1, "No such user");
        }
        int following = 0;
        int wished = 0;
        for (Map.Entry<String, List<String>> e : call.data.favourites.entrySet()) {
            boolean has = e.getValue().contains(owner.optString("name"));
            following += has && e.getKey().startsWith("followers:") ? 1 : 0;
            wished += has && e.getKey().startsWith("booklistwish:") ? 1 : 0;
        }
        int[] counts = {following, ApiData.of(call.data.favourites, "followers:" + owner.optString("id")).size(), wished,
                ApiData.of(call.data.history, owner.optString("name")).size()};
        String[][] kinds = {{"attention", "关注"}, {"fans", "粉丝"}, {"collection", "收藏"}, {"footprint", "足迹"}};
        JSONArray list = new JSONArray();
        for (int i = 0; i < kinds.length; i++) {
            list.put(new JSONObject().put("type", kinds[i][0]).put("name", kinds[i][1]).put("count", String.valueOf(counts[i])));
        }
        return Call.ok().put("data", new JSONObject().put("countList", list));
    }

    /** BookCountRequest: "data": {"tabList": [{type, name}]}: the content tabs the page shows. */
    static JSONObject userpageTabs(Call call) throws JSONException {
        if (pageOwner(call) == null) {
            return Call.error(1, "No such user");
        }
        String[][] tabs = {{"moment", "动态"}, {"video", "视频"}, {"article", "图文"}, {"booklist", "书单"},
                {"comment", "评论"}, {"wantread", "想读"}};
        JSONArray list = new JSONArray();
        for (String[] tab : tabs) {
            list.put(new JSONObject().put("type", tab[0]).put("name", tab[1]));
        }
        return Call.ok().put("data", new JSONObject().put("tabList", list));
    }

    /** The floors of one kind of the user's content, newest first, as MyPageMomentsRequest parses them. */
    private static List<JSONObject> floors(Call call, JSONObject owner, String kind) throws JSONException {
        String name = owner.optString("name");
        boolean self = name.equals(call.user());
        List<JSONObject> out = new ArrayList<>();
        if (kind.equals("videos") || kind.equals("moments")) {
            for (JSONObject v : discovery(call, "videos", name)) {
                out.add(floor(call, "mypage_video", v, self).put("videoTitle", v.optString("title"))
                        .put("videoImageUrl", call.image("video-" + v.optString("id"))).put("videoUrl", "")
                        .put("videoJumpUrl", "videodetail://id=" + v.optString("id")));
            }
        }
        if (kind.equals("articles") || kind.equals("moments")) {
            for (JSONObject a : discovery(call, "articles", name)) {
                out.add(floor(call, "mypage_image_text", a, self).put("imageTextTitle", a.optString("title"))
                        .put("imageTextDes", a.optString("content")).put("imageUrl", call.image("article-" + a.optString("id"))));
            }
        }
        if (kind.equals("booklists") || kind.equals("moments")) {
            for (JSONObject b : discovery(call, "booklists", name)) {
                JSONArray books = new JSONArray();
                JSONArray products = b.optJSONArray("products");
                for (int i = 0; products != null && i < products.length(); i++) {
                    JSONObject p = call.data.product(products.optJSONObject(i).optString("id"));
                    if (p != null) {
                        books.put(new JSONObject().put("bookProductId", p.optString("id")).put("bookName", p.optString("name"))
                                .put("bookCoverPage", call.image(p.optJSONArray("images").optString(0))));
                    }
                }
                out.add(floor(call, "mypage_new_book_list", b, self).put("bookListTitle", b.optString("title"))
                        .put("bookListContent", b.optString("content")).put("bookListNum", String.valueOf(books.length()))
                        .put("bookList", books));
            }
        }
        if (kind.equals("comments")) {
            for (Map.Entry<String, List<JSONObject>> e : call.data.comments.entrySet()) {
                for (JSONObject c : e.getValue()) {
                    if (c.optString("user").equals(name)) {
                        out.add(floor(call, "mypage_recommend", c, self).put("recommendDes", c.optString("content")));
                    }
                }
            }
        }
        out.sort((x, y) -> y.optString("releaseTime").compareTo(x.optString("releaseTime")));
        return out;
    }

    private static JSONObject floor(Call call, String type, JSONObject item, boolean self) throws JSONException {
        String id = item.optString("id");
        List<String> helpful = ApiData.of(call.data.favourites, "helpful:" + id);
        return new JSONObject().put("floorType", type).put("floorContentId", id).put("releaseTime", item.optString("date"))
                .put("praiseNum", String.valueOf(helpful.size())).put("isPraise", helpful.contains(call.user()))
                // read without adding an empty list: the comments floor builds these while it walks the comments
                .put("commentNum", String.valueOf(call.data.comments.getOrDefault(type.equals("mypage_new_book_list")
                        ? "booklist:" + id : "video:" + id, new ArrayList<>()).size()))
                .put("isSelf", self ? "1" : "0");
    }

    /** One page ("page", "pageSize") of a list: "data": {"pageInfo": {pageIndex, pageSize, isLastPage}, key: [floors]}. */
    private static JSONObject listPage(Call call, List<JSONObject> all, String key) throws JSONException {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONObject info = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", to >= all.size());
        return Call.ok().put("data", new JSONObject().put("pageInfo", info).put(key, new JSONArray(all.subList(from, to))));
    }

    /** MyPageMomentsRequest and the lists that read its shape: the page's floors under "contentList". */
    static JSONObject userpageList(Call call, String kind) throws JSONException {
        JSONObject owner = pageOwner(call);
        return owner == null ? Call.error(1, "No such user") : listPage(call, floors(call, owner, kind), "contentList");
    }

    /** MyPageWantReadsRequest: the books the user wants to read, under "wantReadList". */
    static JSONObject userpageWantReads(Call call) throws JSONException {
        JSONObject owner = pageOwner(call);
        if (owner == null) {
            return Call.error(1, "No such user");
        }
        List<JSONObject> all = new ArrayList<>();
        for (String id : ApiData.of(call.data.favourites, "wantread:" + owner.optString("name"))) {
            JSONObject p = call.data.product(id);
            if (p != null) {
                all.add(new JSONObject().put("bookProductId", id).put("bookName", p.optString("name"))
                        .put("bookCoverPage", call.image(p.optJSONArray("images").optString(0))));
            }
        }
        return listPage(call, all, "wantReadList");
    }

    /**
     * RichGetWantReadOperate (the collections' want-to-read tab): the books the signed-in user marked, last marked
     * first, each with its author, how many users want it and their pictures, under "wantReadList".
     */
    static JSONObject wantReads(Call call) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (String id : ApiData.of(call.data.favourites, "wantread:" + call.user())) {
            JSONObject p = call.data.product(id);
            JSONArray readers = new JSONArray();
            for (Map.Entry<String, List<String>> e : call.data.favourites.entrySet()) {
                if (e.getKey().startsWith("wantread:") && e.getValue().contains(id)) {
                    readers.put(call.image("face-" + e.getKey().substring("wantread:".length())));
                }
            }
            all.add(new JSONObject().put("wantReadProductId", id).put("wantReadName", p.optString("name"))
                    .put("wantReadAuthor", p.optString("author")).put("wantReadImage", call.image(p.getJSONArray("images").getString(0)))
                    .put("wantReadJumpUrl", "product://pid=" + id).put("wantReadNum", String.valueOf(readers.length()))
                    .put("wantReadCustomers", readers));
        }
        return listPage(call, all, "wantReadList");
    }

    /** FollowRequest: the signed-in user follows (or stops following) the user whose id is given. */
    static JSONObject follow(Call call, String custId, boolean on) throws JSONException {
        if (call.data.find("users", custId) == null) {
            return Call.error(1, "No such user");
        }
        List<String> followers = ApiData.of(call.data.favourites, "followers:" + custId);
        followers.remove(call.user());
        if (on) {
            followers.add(call.user());
        }
        return Call.ok().put("errorMsg", on ? "关注成功" : "已取消关注");
    }

    /** SetWantReadRequest: handleType "1" adds the product to the user's want-to-read books, "0" takes it out. */
    static JSONObject setWantRead(Call call) throws JSONException {
        if (call.data.product(call.param("productId")) == null) {
            return Call.error(1, "No such product");
        }
        List<String> books = ApiData.of(call.data.favourites, "wantread:" + call.user());
        books.remove(call.param("productId"));
        if (call.param("handleType").equals("1")) {
            books.add(0, call.param("productId"));
        }
        return Call.ok();
    }

    /** SetHelpfulRequest: the signed-in user marks a piece (article_id) helpful, once. */
    static JSONObject setHelpful(Call call) throws JSONException {
        List<String> helpful = ApiData.of(call.data.favourites, "helpful:" + call.param("article_id"));
        if (helpful.contains(call.user())) {
            return Call.error(1, "Already marked");
        }
        helpful.add(call.user());
        return Call.ok();
    }

    /** The data file's "home-index" "home21" floors. */
    private static JSONArray home21Floors(Call call) throws JSONException {
        JSONArray floors = call.data.file.getJSONObject("home-index").optJSONArray("home21");
        return floors == null ? new JSONArray() : floors;
    }

    /**
     * CmsHomeDataRequest (homeData): "data" {"value": one entry a floor of the data file's "home21" ("pageFloorid" its
     * id, "componentInfo" its component's name and id)}.
     */
    static JSONObject home21Page(Call call) throws JSONException {
        JSONArray entries = new JSONArray();
        JSONArray floors = home21Floors(call);
        for (int i = 0; i < floors.length(); i++) {
            JSONObject floor = floors.getJSONObject(i);
            entries.put(new JSONObject().put("oapi", "").put("pageFloorid", floor.getString("id")).put("custRelevent", "")
                    .put("componentInfo", new JSONArray().put(new JSONObject().put("componentName", floor.getString("component"))
                            .put("componentId", floor.getString("id")))));
        }
        return Call.ok().put("data", new JSONObject().put("value", entries));
    }

    /**
     * CmsIndexDataRequest (indexData, pageFloorId): "data" {floor id: {"conf", "pitContent": its items, an image name
     * ("img_url") becoming the stand-in's picture}}.
     */
    static JSONObject home21Floor(Call call) throws JSONException {
        JSONArray floors = home21Floors(call);
        for (int i = 0; i < floors.length(); i++) {
            JSONObject floor = floors.getJSONObject(i);
            if (floor.getString("id").equals(call.param("pageFloorId"))) {
                JSONArray items = new JSONArray();
                for (int j = 0; j < floor.getJSONArray("items").length(); j++) {
                    JSONObject item = new JSONObject(floor.getJSONArray("items").getJSONObject(j).toString());
                    items.put(item.put("img_url", call.image(item.optString("img_url"))));
                }
                return Call.ok().put("data", new JSONObject().put(floor.getString("id"), new JSONObject()
                        .put("conf", new JSONObject().put("componentName", floor.getString("component"))).put("pitContent", items)));
            }
        }
        return Call.error(1, "no floor " + call.param("pageFloorId"));
    }
    /**
     * The home video ad's file (/video/NAME.mp4, the init config's "home_video" link, which VideoDownloadService
     * fetches): a plain MP4 of 2 KB with no tracks, its file-type box, then a free box holding its name.
     */
    static byte[] video(String path) {
        byte[] name = path.substring(path.lastIndexOf('/') + 1).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(2048);
        mp4.putInt(20).put("ftypisom".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isom".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        mp4.putInt(2048 - 20).put("free".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).put(name);
        return mp4.array();
    }
    /** Whether the user is a new customer, for the home's new-customer floor. */
    /** The older home's suggested products (recommend/home). */
    static void registerHomeSuggestions(Map<String, Handler> table) {
        table.put("recommend/home", HomeIndexHandlers::homeSuggestions);
    }

    /**
     * HomeRecommendRequest (the older home's list, asked once scrolled past its end: "source" home): "reco_list", the
     * data file's products in stock, the most sold first, ten at most, each with its name, picture, price and shop.
     */
    static JSONObject homeSuggestions(Call call) throws JSONException {
        List<JSONObject> products = new java.util.ArrayList<>(call.data.list("products"));
        products.removeIf(p -> p.optInt("stock") <= 0);
        products.sort((a, b) -> Integer.compare(b.optInt("sales"), a.optInt("sales")));
        JSONArray list = new JSONArray();
        for (JSONObject p : products.subList(0, Math.min(10, products.size()))) {
            int shop = p.optString("shop").isEmpty() ? 0 : Integer.parseInt(p.optString("shop"));
            list.put(new JSONObject().put("product_id", p.getString("id")).put("name", p.getString("name"))
                    .put("image_url", call.image(p.getJSONArray("images").getString(0))).put("price", String.valueOf(p.optDouble("price")))
                    .put("shop_id", shop));
        }
        return Call.ok().put("request_id", call.param("source")).put("reco_list", list);
    }

    static void registerNewCustomer(Map<String, Handler> table) {
        table.put("coupon/is-new-cust", HomeIndexHandlers::newCustomer);
    }

    /**
     * NewCustomerRequest (coupon/is-new-cust; the home's new-customer floor, an image floor of component type 5, asks
     * it when shown): "data": {"is_new_cust"}, "1" for the device's user (the request sends its udid alone)
     * with no order, or a device no one signed in on, else "0".
     */
    static JSONObject newCustomer(Call call) throws JSONException {
        boolean ordered = false;
        for (JSONObject order : call.data.orders) {
            ordered |= call.user() != null && call.user().equals(order.optString("user"));
        }
        return Call.ok().put("data", new JSONObject().put("is_new_cust", ordered ? "0" : "1"));
    }

    /** A mix page's tab floor of "guess you like" tabs and its live suspension. */
    static void registerMixTopSalesAndLive(Map<String, Handler> table) {
        table.put("get_top_sale_by_cid", HomeIndexHandlers::topSales);
        table.put("live/guan-live", HomeIndexHandlers::liveChannel);
    }

    /**
     * TopSaleRequest (a mix page's tab floor, its "cainixihuan" tab; cids: the tab's category paths, comma separated):
     * "content", the data file's products of those categories and their sub-categories, the most sold first, page_no
     * (from 1) of page_size (10 when none), each with its id, name, first picture, price and list price.
     */
    static JSONObject topSales(Call call) throws JSONException {
        List<String> cids = java.util.Arrays.asList(call.param("cids").split(","));
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            String category = p.optString("category");
            if (cids.stream().anyMatch(cid -> !cid.isEmpty() && (category.equals(cid) || category.startsWith(cid + ".")))) {
                products.add(p);
            }
        }
        products.sort((a, b) -> Integer.compare(b.optInt("sales"), a.optInt("sales")));
        int size = call.intParam("page_size", 0) > 0 ? call.intParam("page_size", 0) : 10;
        int from = (Math.max(1, call.intParam("page_no", 1)) - 1) * size;
        JSONArray content = new JSONArray();
        for (JSONObject p : products.subList(Math.min(from, products.size()), Math.min(from + size, products.size()))) {
            content.put(new JSONObject().put("product_id", p.getString("id")).put("product_name", p.getString("name"))
                    .put("image_url", call.image(p.getJSONArray("images").getString(0)))
                    .put("price", String.format(java.util.Locale.ROOT, "%.2f", p.getDouble("price")))
                    .put("original_price", String.format(java.util.Locale.ROOT, "%.2f", p.optDouble("original_price", p.getDouble("price")))));
        }
        return Call.ok().put("content", content);
    }

    /**
     * LiveChannelRequest (c=live a=guan-live, a mix page's live suspension; channel_id): "data", the data file's show of
     * that channel: its state (1 on air, 2 announced, 3 ended), its room's link, its stream, title, broadcaster and start.
     */
    static JSONObject liveChannel(Call call) throws JSONException {
        JSONObject live = BusinessLiveHandlers.live(call, call.param("channel_id"));
        if (live == null) {
            return Call.error(1, "No such live show");
        }
        String id = live.getString("channelId");
        return Call.ok().put("data", new JSONObject().put("status", live.getInt("state"))
                .put("live_detail_url", BusinessLiveHandlers.roomLink(id)).put("live_url", call.image("x").replaceFirst("^[a-z]+://([^/]+)/.*$", "rtmp://$1/live/" + id))
                .put("live_channel_id", id).put("title", live.getString("title")).put("name", live.getString("anchor"))
                .put("time", live.optString("startTime")));
    }

    /** The home tab's book-tabs floor (AppRecoTab): its book-list tab and its book-review tab. */
    static void registerBookTabs(Map<String, Handler> table) {
        table.put("index/book_list_recommend", HomeIndexHandlers::bookListTab);
        table.put("index/book_comment_list_recommend", HomeIndexHandlers::bookReviewTab);
    }

    /** All of the data file's "discovery" list name. */
    private static List<JSONObject> discoveryAll(Call call, String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = call.data.file.optJSONObject("discovery").optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optJSONObject(i));
        }
        return out;
    }

    /** One page ("page", "pageSize") of the items. */
    private static List<JSONObject> onePage(Call call, List<JSONObject> all) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, call.intParam("page", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * home/floor2 BookListRecommendRequest: "data": {"contentList": one page of the data file's book lists, each with its
     * cover, title, author, book count and link}.
     */
    static JSONObject bookListTab(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject b : onePage(call, discoveryAll(call, "booklists"))) {
            JSONObject author = new JSONObject();
            for (JSONObject u : call.data.list("users")) {
                author = u.optString("name").equals(b.optString("user")) ? u : author;
            }
            list.put(new JSONObject().put("composeImage", call.image("booklist-" + b.optString("id"))).put("title", b.optString("title"))
                    .put("authorName", author.optString("nickname")).put("authorAvatar", call.image("avatar-" + b.optString("user")))
                    .put("bookNum", b.optJSONArray("products").length()).put("linkUrl", "booklistdetail://book_id=" + b.optString("id")));
        }
        return Call.ok().put("data", new JSONObject().put("contentList", list));
    }

    /**
     * home/floor2 BookCommentListRequest: "data": {"commentList": one page of the data file's book comments, newest first,
     * each with its book's name and cover, its title, its topic and links}.
     */
    static JSONObject bookReviewTab(Call call) throws JSONException {
        List<JSONObject> all = discoveryAll(call, "book_comments");
        all.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        JSONArray list = new JSONArray();
        for (JSONObject c : onePage(call, all)) {
            JSONObject p = call.data.find("products", c.optString("product"));
            JSONObject combine = new JSONObject();
            for (JSONObject t : discoveryAll(call, "combines")) {
                combine = t.optString("id").equals(c.optString("combine")) ? t : combine;
            }
            list.put(new JSONObject().put("imageUrl", call.image(p.optJSONArray("images").optString(0))).put("bookName", p.optString("name"))
                    .put("title", c.optString("title")).put("aspectRatio", "1")
                    .put("jumpUrl", "bookcommentdetail://commentid=" + c.optString("id") + "&productid=" + p.optString("id"))
                    .put("combineTitle", combine.optString("name"))
                    .put("combineJumpUrl", combine.has("id") ? "bookcommentcombine://combineid=" + combine.optString("id") : ""));
        }
        return Call.ok().put("data", new JSONObject().put("commentList", list));
    }
}
