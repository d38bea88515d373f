/*
 * Stand-in for the app's API server (see ApiServer): the actions of the business-live part's screens:
 * the list of live shows with its banners (DDLiveListActivity, c=live a=live-list), page by page, and a show's
 * state before its room opens (a=status: 1 on air, 2 announced, 3 ended), and the room (DDPlayLiveActivity):
 * its details with the broadcaster's messages and its stream (a=detail), its channel with the shop that
 * broadcasts and whether the user follows it (getChannelBasicInfo), its praises, the shares it counts
 * (a=record-share-count, one more each time), its muted users, and following its shop
 * (c=shop a=collect-shop, kept per user, or per device while signed out), from the
 * data file's "business-live" object (its "lives" and "banners"); each show links to its room by its
 * channel id; and the viewers' home list (ViewerMainActivity, c=live a=home-page), whose shows open their details
 * (livedetail://, ViewerDetailsActivity, a=detail as the room, with the products of the broadcasting shop that
 * its shop-while-watching tab lists); and the reading lists (DDMixActivity, readinglist://pageid=..., path
 * mobile/readinglist): a list of the data file's "reading_lists" by its path name, as a banner, its books (the first
 * pushed on top, each with its note) and its comment floor, whose comments (c=feedlist a=topic-comment-list, the
 * newest first, a page at a time) a signed-in user adds to (a=topic-add-comment), kept while the stand-in runs;
 * and the red envelope a signed-in user shares (RedEnvelopeActivity, c=red-envelope a=receive-gift-for-app), from the
 * data file's "red_envelope".
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BusinessLiveHandlers {
    /** The comments users added to a reading list, by its path name, the oldest first. */
    private static final Map<String, List<JSONObject>> READING_COMMENTS = new HashMap<>();

    private BusinessLiveHandlers() {
    }

    private static JSONObject noShow() throws JSONException {
        return Call.error(1, "No such live show");
    }

    static void register(Map<String, Handler> table) {
        table.put("live/live-list", BusinessLiveHandlers::liveList);
        table.put("live/status", BusinessLiveHandlers::liveStatus);
        table.put("live/detail", BusinessLiveHandlers::room);
        table.put("getChannelBasicInfo", BusinessLiveHandlers::channel);
        table.put("live/praise", BusinessLiveHandlers::praise);
        table.put("live/record-share-count", BusinessLiveHandlers::share);
        table.put("live/disable-msg-list", BusinessLiveHandlers::mutedList);
        table.put("shop/collect-shop", BusinessLiveHandlers::followShop);
        table.put("live/home-page", BusinessLiveHandlers::homePage);
        table.put("get_color_size", BusinessLiveHandlers::colorSize);
        table.put("mobile/readinglist", BusinessLiveHandlers::readingList);
        table.put("feedlist/topic-comment-list", BusinessLiveHandlers::readingComments);
        table.put("feedlist/topic-set-helpful", BusinessLiveHandlers::readingCommentHelpful);
        table.put("feedlist/topic-add-comment", BusinessLiveHandlers::addReadingComment);
        table.put("red-envelope/receive-gift-for-app", BusinessLiveHandlers::redEnvelopeShare);
    }

    /**
     * RedEnvelopeShareRequest: the signed-in user's red envelope to share: its words with the user's name, its picture,
     * and the mini program and H5 pages that take it, by the user's id.
     */
    private static JSONObject redEnvelopeShare(Call call) throws JSONException {
        JSONObject user = null;
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(call.user())) {
                user = u;
            }
        }
        if (user == null) {
            return Call.error(2, "Please sign in first");
        }
        JSONObject envelope = call.data.file.getJSONObject("business-live").getJSONObject("red_envelope");
        return Call.ok().put("data", new JSONObject()
                .put("share_word", String.format(envelope.getString("share_word"), user.optString("nickname")))
                .put("share_img_url", call.image("red-envelope")).put("mina_app_id", envelope.getString("mina_app_id"))
                .put("mina_share_url", envelope.getString("mina_path") + "?from=" + user.getString("id"))
                .put("h5_share_url", envelope.getString("h5_url") + "?from=" + user.getString("id")));
    }

    /** The reading list of the data file whose path_name is name, or null. */
    private static JSONObject readingListOf(Call call, String name) throws JSONException {
        JSONArray lists = part(call, "reading_lists");
        for (int i = 0; i < lists.length(); i++) {
            if (lists.getJSONObject(i).getString("path_name").equals(name)) {
                return lists.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * ReadingListRequest (path_name): "page_info" (title, background colour) and "component_data": the list's banner
     * (readinglist_banner, its link the first book's page), its books unit (the first book pushed with its note, the
     * others below it) and the comment floor (readinglist_comment), last, after which the page asks for the comments.
     */
    private static JSONObject readingList(Call call) throws JSONException {
        JSONObject list = readingListOf(call, call.param("path_name"));
        if (list == null) {
            return Call.error(1, "No such reading list");
        }
        JSONArray books = list.getJSONArray("books");
        JSONArray content = new JSONArray();
        for (int i = 0; i < books.length(); i++) {
            JSONObject book = books.getJSONObject(i);
            JSONObject product = call.data.product(book.getString("id"));
            content.put(new JSONObject().put("product_id", product.getString("id")).put("product_name", product.getString("name"))
                    .put("author_name", product.optString("author")).put("img_url", call.image(product.getJSONArray("images").getString(0)))
                    .put("description", book.optString("note")).put("is_main_push", i == 0 ? "1" : "0"));
        }
        String name = list.getString("path_name");
        // a list whose data says "banner": false has no banner picture, and its banners give no sizes
        boolean pictured = list.optBoolean("banner", true);
        JSONArray components = new JSONArray()
                .put(new JSONObject().put("component_enname", "readinglist_banner").put("data", new JSONObject()
                        .put("banner", pictured ? call.image("reading-" + name) : "").put("banner_width", pictured ? "750" : "")
                        .put("banner_height", pictured ? "300" : "")
                        .put("banner_link", "product://pid=" + books.getJSONObject(0).getString("id"))))
                .put(new JSONObject().put("component_enname", "app_configurable_topic_page_books_unit").put("data", new JSONObject()
                        .put("books_unit_banner_url", "").put("books_unit_banner_width", pictured ? "750" : "")
                        .put("books_unit_banner_height", pictured ? "0" : "")
                        .put("content", content)))
                .put(new JSONObject().put("component_enname", "readinglist_comment").put("data", new JSONObject()
                        .put("background_color", list.getString("background_color")).put("img_url", call.image("reading-comments"))
                        .put("banner_width", "750").put("banner_height", "120")));
        return Call.ok().put("data", new JSONObject().put("page_info", new JSONObject().put("title", list.getString("title"))
                .put("background_color", list.getString("background_color"))).put("component_data", components));
    }

    /** A reading list's comments, the data file's and those added, the newest first. */
    private static List<JSONObject> commentsOf(JSONObject list) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        JSONArray given = list.optJSONArray("comments");
        for (int i = 0; given != null && i < given.length(); i++) {
            all.add(given.getJSONObject(i));
        }
        synchronized (READING_COMMENTS) {
            all.addAll(ApiData.of(READING_COMMENTS, list.getString("path_name")));
        }
        java.util.Collections.reverse(all);
        return all;
    }

    /** TopicCommentListRequest (topic_id: the list's path name, page from 1): ten comments a page, newest first. */
    private static JSONObject readingComments(Call call) throws JSONException {
        JSONObject list = readingListOf(call, call.param("topic_id"));
        if (list == null) {
            return Call.error(1, "No such reading list");
        }
        List<JSONObject> all = commentsOf(list);
        int page = Math.max(1, call.intParam("page", 1));
        int size = 10;
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject comment = all.get(i);
            JSONObject user = null;
            for (JSONObject u : call.data.list("users")) {
                if (u.optString("name").equals(comment.getString("user"))) {
                    user = u;
                }
            }
            rows.put(new JSONObject().put("commentId", list.getString("path_name") + "-" + (all.size() - i))
                    .put("observerName", user == null ? comment.getString("user") : user.optString("nickname"))
                    .put("observerHeadUrl", call.image("user-" + comment.getString("user"))).put("observerContent", comment.getString("content"))
                    .put("observerTime", comment.getString("time")).put("isReply", "0"));
            List<String> praised = call.data.favourites.getOrDefault("topic-helpful:" + rows.getJSONObject(rows.length() - 1).getString("commentId"), new ArrayList<>());
            rows.getJSONObject(rows.length() - 1).put("praiseCount", String.valueOf(praised.size()))
                    .put("isPraised", praised.contains(call.user()) ? "1" : "0");
        }
        return Call.ok().put("data", new JSONObject().put("hotCommentList", new JSONArray()).put("commentList", rows)
                .put("pageInfo", new JSONObject().put("pageIndex", page).put("pageSize", size)
                        .put("isLastPage", page * size >= all.size() ? 1 : 0)));
    }

    /**
     * SetTopicHelpfulRequest (topic_id, comment_id: a reading list's comment praised on its page): the signed-in user
     * marks the comment helpful, once (again: 123012, which the page takes as marked).
     */
    private static JSONObject readingCommentHelpful(Call call) throws JSONException {
        JSONObject list = readingListOf(call, call.param("topic_id"));
        String id = call.param("comment_id");
        if (call.user() == null) {
            return Call.error(2, "Please sign in first");
        }
        boolean known = false;
        for (int n = 1; list != null && n <= commentsOf(list).size(); n++) {
            known |= id.equals(list.getString("path_name") + "-" + n);
        }
        if (!known) {
            return Call.error(1, "No such comment");
        }
        List<String> praised = ApiData.of(call.data.favourites, "topic-helpful:" + id);
        if (praised.contains(call.user())) {
            return Call.error(123012, "Marked helpful already");
        }
        praised.add(call.user());
        return Call.ok();
    }

    /** AddTopicCommentRequest (topic_id, content): the signed-in user's comment joins the list's. */
    private static JSONObject addReadingComment(Call call) throws JSONException {
        JSONObject list = readingListOf(call, call.param("topic_id"));
        if (list == null) {
            // the "I want" topics' posts (PublishService, PublishTextActivity) share the action
            return BuyRestHandlers.iWantPost(call);
        }
        if (call.user() == null) {
            return Call.error(2, "Please sign in first");
        }
        if (call.param("content").isEmpty()) {
            return Call.error(3, "The comment is empty");
        }
        JSONObject comment = new JSONObject().put("user", call.user()).put("content", call.param("content"))
                .put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        synchronized (READING_COMMENTS) {
            ApiData.of(READING_COMMENTS, list.getString("path_name")).add(comment);
        }
        return Call.ok();
    }

    private static JSONArray part(Call call, String name) {
        JSONArray array = call.data.file.optJSONObject("business-live").optJSONArray(name);
        return array == null ? new JSONArray() : array;
    }

    /** The link of a show's room, the way the router opens it. */
    static String roomLink(String channelId) {
        return "liveplay://id=" + channelId;
    }

    /** The show of channelId, or null. */
    static JSONObject live(Call call, String channelId) throws JSONException {
        JSONArray lives = part(call, "lives");
        for (int i = 0; i < lives.length(); i++) {
            if (lives.getJSONObject(i).getString("channelId").equals(channelId)) {
                return lives.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject liveStatus(Call call) throws JSONException {
        JSONObject live = live(call, call.param("channelId"));
        if (live == null) {
            return noShow();
        }
        return Call.ok().put("data", new JSONObject().put("status", String.valueOf(live.getInt("state"))).put("push_version", ""));
    }

    private static List<String> follows(Call call) {
        return ApiData.of(call.data.favourites, "live-follow:" + call.owner());
    }

    private static int shares(Call call, JSONObject live) throws JSONException {
        return live.optInt("shares") + ApiData.of(call.data.history, "live-shares:" + live.getString("channelId")).size();
    }

    /** The room: its details, its stream on this machine's host, and the broadcaster's messages. */
    private static JSONObject room(Call call) throws JSONException {
        JSONObject live = live(call, call.param("channelId"));
        if (live == null) {
            return noShow();
        }
        String id = live.getString("channelId");
        String base = call.image("x");
        String host = base.substring(base.indexOf("://") + 3, base.indexOf("/img/"));
        JSONArray chat = new JSONArray();
        JSONArray words = live.getJSONArray("chat");
        for (int i = 0; i < words.length(); i++) {
            chat.put(new JSONObject().put("word", words.getString(i)).put("create_time", i + 1).put("pic", call.image("anchor-" + id))
                    .put("is_top", i == 0 ? "1" : "0"));
        }
        return Call.ok().put("data", new JSONObject()
                .put("detail_id", id)
                .put("channel_id", id)
                .put("group_id", "live-" + id)
                .put("name", live.getString("title"))
                .put("pic", call.image("live-" + id))
                .put("status", live.getInt("state"))
                .put("play_time_format", live.optString("startTime"))
                .put("push_stream_address", "")
                .put("pull_stream_address", "rtmp://" + host + "/live/" + id)
                .put("share_url", "http://" + host + "/live/" + id)
                .put("praise", String.valueOf(live.optInt("praise")))
                .put("shareNum", String.valueOf(shares(call, live)))
                .put("broadcaster_name", live.getString("anchor"))
                .put("broadcaster_pic", call.image("anchor-" + id))
                .put("moreLiveJumpUrl", "ddlivelist://")
                .put("live_direction", "0")
                .put("subscription_status", reminders(call).contains(id) ? 1 : 0)
                .put("broadcast_chat", chat)
                .put("products", shopProducts(call, live.getString("shop"))));
    }

    private static JSONObject part(Call call, String name, String key) {
        JSONObject map = call.data.file.optJSONObject("business-live").optJSONObject(name);
        return map == null ? null : map.optJSONObject(key);
    }

    private static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    /**
     * The colors and sizes a product is sold in (its "specs" in the data file): each variant with its
     * price, the two value lists and, for each value, the values of the other axis it comes with.
     */
    private static JSONObject colorSize(Call call) throws JSONException {
        String pid = call.param("pid");
        JSONObject spec = part(call, "specs", pid);
        JSONObject product = call.data.product(pid);
        if (spec == null || product == null) {
            return Call.error(1, "No colors or sizes for this product");
        }
        java.util.LinkedHashMap<String, JSONArray> sizesOf = new java.util.LinkedHashMap<>();
        java.util.LinkedHashMap<String, JSONArray> colorsOf = new java.util.LinkedHashMap<>();
        JSONArray variants = spec.getJSONArray("variants");
        JSONArray list = new JSONArray();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (int i = 0; i < variants.length(); i++) {
            JSONObject v = variants.getJSONObject(i);
            String color = v.getString("color");
            String size = v.getString("size");
            double price = v.optDouble("price", product.getDouble("price"));
            min = Math.min(min, price);
            max = Math.max(max, price);
            sizesOf.computeIfAbsent(color, k -> new JSONArray()).put(size);
            colorsOf.computeIfAbsent(size, k -> new JSONArray()).put(color);
            list.put(new JSONObject().put("prdid", v.getString("id")).put("itemid", v.getString("id"))
                    .put("color", color).put("size", size).put("image", call.image(v.getString("id")))
                    .put("salePrice", money(price)).put("OriginalPrice", money(product.optDouble("original_price", price)))
                    .put("show_price_name", "salePrice"));
        }
        return Call.ok().put("attr1_name", spec.getString("attr1_name")).put("attr2_name", spec.getString("attr2_name"))
                .put("attr1", new JSONArray(sizesOf.keySet())).put("attr2", new JSONArray(colorsOf.keySet()))
                .put("attr1_array", new JSONObject(sizesOf)).put("attr2_array", new JSONObject(colorsOf))
                .put("product", list)
                .put("mainproduct", new JSONObject().put("prdid", pid).put("colorCount", String.valueOf(sizesOf.size()))
                        .put("sizeCount", String.valueOf(colorsOf.size())).put("minsalePrice", money(min)).put("maxsalePrice", money(max))
                        .put("OriginalPrice", money(product.optDouble("original_price", max))));
    }

    /** What the room sells while it is watched: the products of the shop that broadcasts. */
    private static JSONArray shopProducts(Call call, String shopId) throws JSONException {
        JSONArray products = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            if (shopId.equals(p.optString("shop"))) {
                String id = p.getString("id");
                products.put(new JSONObject().put("productId", id).put("productName", p.getString("name"))
                        .put("productImg", call.image(p.getJSONArray("images").getString(0)))
                        .put("productPrice", String.format(java.util.Locale.US, "%.2f", p.getDouble("price")))
                        .put("prices", new JSONObject().put("price_2", String.format(java.util.Locale.US, "%.2f", p.optDouble("original_price", p.getDouble("price")))))
                        .put("is_catalog_product", part(call, "specs", id) == null ? "0" : "1"));
            }
        }
        return products;
    }

    /** The room's channel: the shop that broadcasts and whether this user (or device) follows it. */
    private static JSONObject channel(Call call) throws JSONException {
        JSONObject live = live(call, call.param("channelId"));
        if (live == null) {
            return noShow();
        }
        String shopId = live.getString("shop");
        JSONObject shop = call.data.find("shops", shopId);
        return Call.ok().put("data", new JSONObject().put("LiveChannelBasicInfo", new JSONObject()
                .put("id", live.getString("channelId"))
                .put("ddShopId", shopId)
                .put("ddShopName", shop == null ? "" : shop.optString("name"))
                .put("broadcasterId", "anchor-" + live.getString("channelId"))
                .put("broadcasterPic", call.image("anchor-" + live.getString("channelId")))
                .put("fakeOnlineNum", live.optInt("viewers"))
                .put("isAttention", follows(call).contains(shopId) ? 1 : 0)));
    }

    private static JSONObject praise(Call call) throws JSONException {
        JSONObject live = live(call, call.param("channelId"));
        if (live == null) {
            return noShow();
        }
        return Call.ok().put("data", new JSONObject().put("praise_count", String.valueOf(live.optInt("praise"))));
    }

    /** One more share of the room, counted once per request. */
    private static JSONObject share(Call call) throws JSONException {
        JSONObject live = live(call, call.param("channelId"));
        if (live == null) {
            return noShow();
        }
        ApiData.of(call.data.history, "live-shares:" + live.getString("channelId")).add(call.owner());
        return Call.ok().put("data", new JSONObject().put("shareCount", String.valueOf(shares(call, live))));
    }

    /** The room's admins and muted users (none until muted). */
    private static JSONObject mutedList(Call call) throws JSONException {
        if (live(call, call.param("channelId")) == null) {
            return noShow();
        }
        return Call.ok().put("data", new JSONObject().put("admin", new JSONArray())
                .put("malice", new JSONArray(ApiData.of(call.data.history, "live-muted:" + call.param("channelId")))));
    }

    /** Follows a live room's shop (a DD shop by ddshop_id, else shop_id). */
    private static JSONObject followShop(Call call) throws JSONException {
        String shopId = call.param("ddshop_id").isEmpty() ? call.param("shop_id") : call.param("ddshop_id");
        if (call.data.find("shops", shopId) == null) {
            return Call.error(1, "No such shop");
        }
        if (!follows(call).contains(shopId)) {
            follows(call).add(shopId);
        }
        return Call.ok().put("message", "Followed");
    }

    /** A show as a row of the viewers' home list (ViewerMainActivity), opening its details. */
    private static JSONObject videoRow(Call call, JSONObject live) throws JSONException {
        String id = live.getString("channelId");
        return new JSONObject().put("channel_id", id).put("group_id", "live-" + id).put("name", live.getString("title"))
                .put("pic", call.image("live-" + id)).put("status", live.getInt("state"))
                .put("already_begin_time", live.optString("startTime")).put("preview_begin_time", live.optString("startTime"))
                .put("playback_time", live.optString("startTime")).put("praise", String.valueOf(live.optInt("praise")));
    }

    /**
     * The viewers' home list (c=live a=home-page): page 0 (cursor) holds the banners, the shows on air as
     * recommendations, those on air and those announced, and the first pageSize ended shows; a later
     * cursor only the next ended shows.
     */
    private static JSONObject homePage(Call call) throws JSONException {
        int cursor = Math.max(0, call.intParam("cursor", 0));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JSONArray lives = part(call, "lives");
        JSONArray carousel = new JSONArray(), recommend = new JSONArray(), living = new JSONArray(), preview = new JSONArray();
        JSONArray ended = new JSONArray(), playback = new JSONArray();
        for (int i = 0; i < lives.length(); i++) {
            JSONObject live = lives.getJSONObject(i);
            JSONObject link = new JSONObject().put("img_url", call.image("live-" + live.getString("channelId")))
                    .put("link_url", "livedetail://id=" + live.getString("channelId"));
            int state = live.getInt("state");
            if (state == 1) {
                recommend.put(link);
                living.put(videoRow(call, live));
            } else if (state == 2) {
                preview.put(videoRow(call, live));
            } else {
                ended.put(videoRow(call, live));
            }
        }
        JSONArray banners = part(call, "banners");
        for (int i = 0; i < banners.length(); i++) {
            String id = banners.getJSONObject(i).getString("channelId");
            carousel.put(new JSONObject().put("img_url", call.image("banner-" + id)).put("link_url", "livedetail://id=" + id));
        }
        for (int i = cursor * size; i < Math.min(ended.length(), (cursor + 1) * size); i++) {
            playback.put(ended.get(i));
        }
        JSONObject result = new JSONObject().put("pagination", new JSONObject().put("page_size", size).put("page_num", cursor)
                .put("total_count", ended.length()).put("total_page", Math.max(1, (ended.length() + size - 1) / size)))
                .put("playback_list", playback);
        if (cursor == 0) {
            result.put("carousel_list", carousel).put("recommend_list", recommend).put("living_list", living).put("preview_list", preview);
        }
        return Call.ok().put("data", new JSONObject().put("result", result).put("order",
                new JSONArray().put("carousel_list").put("recommend_list").put("living_list").put("preview_list").put("playback_list")));
    }

    /** One page of the shows (pageSize a page, the first page 1), with the banners on the first page. */
    static JSONObject liveList(Call call) throws JSONException {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JSONArray lives = part(call, "lives");
        JSONArray liveList = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(lives.length(), page * size); i++) {
            JSONObject live = lives.getJSONObject(i);
            String channelId = live.getString("channelId");
            liveList.put(new JSONObject()
                    .put("channelId", channelId)
                    .put("liveTitle", live.getString("title"))
                    .put("liveBgImageUrl", call.image("live-" + channelId))
                    .put("anchorName", live.getString("anchor"))
                    .put("anchorImgUrl", call.image("anchor-" + channelId))
                    .put("liveState", live.getInt("state"))
                    .put("startTimeStr", live.optString("startTime"))
                    .put("spectatorNum", live.optInt("viewers"))
                    .put("jumpUrl", roomLink(channelId)));
        }
        JSONArray bannerList = new JSONArray();
        JSONArray banners = part(call, "banners");
        for (int i = 0; page == 1 && i < banners.length(); i++) {
            String channelId = banners.getJSONObject(i).getString("channelId");
            bannerList.put(new JSONObject()
                    .put("bannerId", i + 1)
                    .put("id", i + 1)
                    .put("channelId", channelId)
                    .put("pic", call.image("banner-" + channelId))
                    .put("jumpUrl", roomLink(channelId)));
        }
        return Call.ok().put("data", new JSONObject()
                .put("currentPage", page)
                .put("hasNextPage", page * size < lives.length())
                .put("bannerList", bannerList)
                .put("liveList", liveList));
    }
    /** A show to come's start reminder. */
    static void registerReminders(Map<String, Handler> table) {
        table.put("live/message-subscription", CheckoutCartPayHandlers.signedIn(BusinessLiveHandlers::remind));
    }

    /** The channels whose start the signed-in user is to be reminded of (none signed out). */
    private static List<String> reminders(Call call) {
        return call.user() == null ? new ArrayList<>() : ApiData.of(call.data.favourites, "live-reminders:" + call.user());
    }

    /**
     * MessageSubscriptionRequest (the advance page of a show to come, its remind button: "channel_id", "type" 1 to be
     * reminded, 2 no more): "status" 1 done (the room's detail then gives the "subscription_status"), 2 when the user is
     * reminded already; a show that has started or ended takes no reminder.
     */
    static JSONObject remind(Call call) throws JSONException {
        JSONObject live = live(call, call.param("channel_id"));
        if (live == null || live.getInt("state") != 2) {
            return Call.error(1, "This show takes no reminder");
        }
        String id = live.getString("channelId");
        boolean on = "1".equals(call.param("type"));
        if (on && reminders(call).contains(id)) {
            return Call.ok().put("status", 2).put("desc", "You are reminded already");
        }
        if (on) {
            reminders(call).add(id);
        } else {
            reminders(call).remove(id);
        }
        return Call.ok().put("status", 1).put("desc", on ? "We will remind you when it starts" : "Reminder cancelled");
    }
}
