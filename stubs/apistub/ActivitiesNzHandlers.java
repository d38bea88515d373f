/*
 * Stand-in for the app's API server (see ApiServer): the actions of the activities-n-z part's
 * screens: the product list and search (NewProductListActivity), the order list and detail, the worth-buying
 * screen (WorthActivity), the unpaid orders and their cancelling (WaitPaymentActivity), the user's profile (UserInfoActivity), the feedback conversation (QuestionActivity), the shop
 * page (StoreActivity), the products like a second-kill one (SecondKillForSameActivity), the messages to a writer
 * (WriteBookBuyActivity), the order check offered by the security check (PayPwdActivity), the seller ranking
 * (StarRankActivity), the price-drop notice (PriceReductionNotificationActivity), the category's best sellers and
 * their shops (ShopRecommendActivity).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ActivitiesNzHandlers {
    private ActivitiesNzHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("all_search", ActivitiesNzHandlers::search);
        table.put("write-book/my-book-info", ActivitiesNzHandlers::writeBookInfo);
        table.put("write-book/reply-list", ActivitiesNzHandlers::writeBookReplyList);
        table.put("write-book/write-comment", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::writeBookComment));
        table.put("write-book/set-favorite", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::writeBookFavorite));
        table.put("write-book/like-reply", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::writeBookLike));
        table.put("list_category", ActivitiesNzHandlers::search);
        table.put("mall-bang/category-list", ActivitiesNzHandlers::bangCategories);
        table.put("mall-bang/product-list", ActivitiesNzHandlers::bangProducts);
        table.put("mall-bang/shop-list", ActivitiesNzHandlers::bangShops);
        table.put("order_list", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::orderList));
        table.put("order/detail", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::orderDetail));
        table.put("cancel_order", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::cancelOrder));
        table.put("update_invoice", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::updateInvoice));
        table.put("set_payment_password", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::setPaymentPassword));
        table.put("order_verify_flag", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::orderVerifyFlag));
        table.put("mydangdang_rx", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::returnableOrders));
        table.put("get_district_product", ActivitiesNzHandlers::districtProducts);
        table.put("rx_getApplyList", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::returnApplications));
        table.put("list_cms_info", ActivitiesNzHandlers::cmsList);
        table.put("list_cms", ActivitiesNzHandlers::promotionPage);
        table.put("is_have_unread_feedback", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::unreadFeedback));
        table.put("shop_collect_list", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::followedShopList));
        table.put("shop_collect", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::followShop));
        table.put("shop/collect-shop-list", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::collectShopList));
        table.put("shop/cancel-collect-or-buy", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::cancelCollectOrBuy));
        table.put("deserve_products_home", ActivitiesNzHandlers::worthHome);
        table.put("deserve_products_list", ActivitiesNzHandlers::worthHotSales);
        table.put("social/get-user-info", ActivitiesNzHandlers::userInfo);
        table.put("social/set-user-info", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::setUserInfo));
        table.put("user_change_profile", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::changeProfile));
        // the profile's head photo uploaded
        table.put("user_upload_headphoto", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::uploadHeadPhoto));
        table.put("get_feedback_type", ActivitiesNzHandlers::feedbackType);
        table.put("user_publish_feedback", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::publishFeedback));
        table.put("get_user_feedback_detail", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::feedbackDetail));
        table.put("user_choose_relation_id", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::chooseRelation));
        table.put("get_mixshop_show_type", ActivitiesNzHandlers::shopShowType);
        table.put("shop_main", ActivitiesNzHandlers::shopMain);
        table.put("shop_scroll", ActivitiesNzHandlers::shopScroll);
        table.put("get_product_of_seckill", ActivitiesNzHandlers::seckillProduct);
        table.put("get_product_alsobuy_and_adlist", ActivitiesNzHandlers::alsoBought);
        table.put("get_see_and_see_or_sale_ranking_of_shop", ActivitiesNzHandlers::shopRanking);
        table.put("write-book/message-list", ActivitiesNzHandlers::writeBookMessages);
        table.put("write-book/write-message", ActivitiesNzHandlers::writeBookSend);
        table.put("writeBook/write-message", ActivitiesNzHandlers::writeBookSend);
        table.put("write-book/discuss-list", ActivitiesNzHandlers::discussList);
        table.put("share/image", ActivitiesNzHandlers::shareImage);
        table.put("task/after-share", ActivitiesNzHandlers::afterShare);
        table.put("bookletter/get_bl", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::bookLetters));
        table.put("activity/getActivity", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::freePayActivity));
        table.put("recommend/payment", ActivitiesNzHandlers::paymentRecommend);
        table.put("product/star-bidding-list", ActivitiesNzHandlers::starRank);
        table.put("product/product-down-notify", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::priceNotice));
        table.put("set_qrcode_status", ActivitiesNzHandlers::qrcodeStatus);
        // the scan-login screen's confirmation: the web page signs in as the user
        table.put("qrcode_login", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::qrcodeLogin));
        table.put("list_product_bestsell", c -> tipProducts(c, "sales", "product_list"));
        table.put("list_reco", CheckoutCartPayHandlers.signedIn(c -> tipProducts(c, "score", "products")));
        table.put("guan/guess-like", ActivitiesNzHandlers::guanGuessLike);
        table.put("guan/shop-recommend", ActivitiesNzHandlers::guanShops);
        table.put("list_bastsell", ActivitiesNzHandlers::bestSellerRanking);
        table.put("order/cancel-detail", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::cancelDetail));
        table.put("get_firstpro_rule", ActivitiesNzHandlers::newUserRule);
        table.put("first_order", CheckoutCartPayHandlers.signedIn(ActivitiesNzHandlers::firstOrder));
        table.put("msgService/userLatestMsgList", ActivitiesNzHandlers::latestChatMessages);
        // the search page's category choice (SearchActivity's tv_search_all)
        table.put("get_header_search_category", ActivitiesNzHandlers::headerSearchCategories);
        // the search tab's hot words of its category, and the similar products of a product (a sold-out cart line's link)
        table.put("get_category_hotword", ActivitiesNzHandlers::categoryHotWords);
        table.put("recommend/similar-product", ActivitiesNzHandlers::similarProducts);
    }

    /**
     * CategoryHotWordRequest (cate: a category id, or empty for all): "content": the names of the products under it,
     * best sellers first, each a search of that word in that category (link_type 1, link_url the category, -1 for all).
     */
    static JSONObject categoryHotWords(Call call) throws JSONException {
        String cate = call.param("cate");
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (cate.isEmpty() || p.optString("category").equals(cate) || p.optString("category").startsWith(cate + ".")) {
                products.add(p);
            }
        }
        products.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        JSONArray words = new JSONArray();
        for (JSONObject p : products) {
            words.put(new JSONObject().put("hot_word", p.optString("name")).put("link_type", "1")
                    .put("link_url", cate.isEmpty() ? "-1" : cate));
        }
        return Call.ok().put("content", words);
    }

    /**
     * SimilarProductRequest (productId): "items": the other products of its category, then those of its top category,
     * best sellers first; an unknown product is an error.
     */
    static JSONObject similarProducts(Call call) throws JSONException {
        JSONObject product = call.data.product(call.param("productId"));
        if (product == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        String category = product.optString("category");
        String top = category.contains(".") ? category.substring(0, category.indexOf('.')) : category;
        List<JSONObject> similar = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (!p.optString("id").equals(product.optString("id")) && p.optString("category").startsWith(top)) {
                similar.add(p);
            }
        }
        similar.sort(Comparator.comparing((JSONObject p) -> !p.optString("category").equals(category))
                .thenComparing(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed()));
        JSONArray items = new JSONArray();
        for (JSONObject p : similar) {
            items.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("price", money(p.optDouble("price"))).put("image_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("shop_id", p.optInt("shop")).put("review_count", String.valueOf(p.optInt("reviews"))));
        }
        return Call.ok().put("request_id", "similar-" + product.optString("id")).put("items", items);
    }

    /**
     * PaymentRecommendRequest (c=recommend, a=payment; the order list's empty page with its "source"): "reco_list",
     * the products of the data file that the signed-in user has not ordered.
     */
    static JSONObject paymentRecommend(Call call) throws JSONException {
        List<String> ordered = new ArrayList<>();
        for (JSONObject order : call.data.orders) {
            JSONArray lines = order.getJSONArray("lines");
            for (int n = 0; n < lines.length() && order.getString("user").equals(call.user()); n++) {
                ordered.add(lines.getJSONObject(n).getString("id"));
            }
        }
        return Call.ok().put("request_id", "reco-" + call.param("source"))
                .put("reco_list", otherProducts(call, p -> !ordered.contains(p.optString("id"))));
    }

    /**
     * ShareImageRequest (ShareActivity, imgshare:// with type and data): "data": the picture to share ("share_url"),
     * its words ("share_word") and where they lead ("share_link"): for the product that data's productId names, else,
     * for type DangDangKingShareCode, the signed-in user's share code.
     */
    static JSONObject shareImage(Call call) throws JSONException {
        JSONObject data;
        try {
            data = new JSONObject(URLDecoder.decode(call.param("data"), "UTF-8"));
        } catch (JSONException | java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            data = new JSONObject();
        }
        JSONObject product = call.data.product(data.optString("productId"));
        if (product != null) {
            return Call.ok().put("data", new JSONObject().put("share_url", call.image("share-" + product.optString("id")))
                    .put("share_word", product.optString("name")).put("share_link", "product://pid=" + product.optString("id")));
        }
        if (!"DangDangKingShareCode".equals(call.param("type"))) {
            return Call.error(1, "Nothing to share");
        }
        String user = call.user();
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        JSONObject u = null;
        for (JSONObject o : call.data.list("users")) {
            u = o.optString("name").equals(user) ? o : u;
        }
        return Call.ok().put("data", new JSONObject().put("share_url", call.image("share-code-" + u.optString("id")))
                .put("share_word", u.optString("nickname") + "'s share code").put("share_link", "communitytasklist://"));
    }

    /**
     * AfterShareRequest: keeps the share (by its "type") for the user or device; a signed-in user's first share of a
     * type also answers the "task" it completes.
     */
    static JSONObject afterShare(Call call) throws JSONException {
        List<String> shares = ApiData.of(call.data.history, "shares:" + call.owner());
        boolean first = !shares.contains(call.param("type"));
        shares.add(call.param("type"));
        JSONObject answer = Call.ok().put("shareCount", shares.size());
        if (first && call.user() != null) {
            answer.put("task", new JSONObject().put("toast", "Share task done").put("btnStr", "View")
                    .put("linkUrl", "communitytasklist://").put("hasGetReward", "0"));
        }
        return answer;
    }

    /** The stored conversation between the request's customerId and toCustomerId (either way round). */
    private static List<JSONObject> conversation(Call call) {
        String a = call.param("customerId");
        String b = call.param("toCustomerId");
        return ApiData.of(call.data.comments, "writebook:" + (a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a));
    }

    /**
     * WriteMessageRequest / ImageMessageRequest (WriteBookBuyActivity, discussprice://): adds a word (type 0, its
     * content sent URL-encoded) or picture (type 1) message from customerId; an empty word is refused.
     */
    static JSONObject writeBookSend(Call call) throws JSONException {
        if (call.param("customerId").isEmpty() || call.param("toCustomerId").isEmpty()) {
            return Call.error(1, "No such conversation");
        }
        boolean picture = "1".equals(call.param("type"));
        String content = picture ? "" : URLDecoder.decode(call.param("content"), StandardCharsets.UTF_8);
        if (!picture && content.trim().isEmpty()) {
            return Call.error(1, "Empty message");
        }
        List<JSONObject> messages = conversation(call);
        String id = call.param("customerId") + "-" + (messages.size() + 1);
        messages.add(new JSONObject().put("id", id).put("from", call.param("customerId")).put("content", content)
                .put("type", picture ? 1 : 0).put("image", picture ? call.image("message" + id) : "")
                .put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return Call.ok().put("data", new JSONObject().put("message_id", id));
    }

    /**
     * DiscussListRequest (WritrBookBuyListActivity, discusspricelist://): one row for each conversation of customerId
     * (the other side, its last message and time), the latest first, page "page" of "pageSize".
     */
    static JSONObject discussList(Call call) throws JSONException {
        String me = call.param("customerId");
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : call.data.comments.entrySet()) {
            String[] key = e.getKey().split(":");
            if (key.length == 3 && key[0].equals("writebook") && (key[1].equals(me) || key[2].equals(me)) && !e.getValue().isEmpty()) {
                String other = key[1].equals(me) ? key[2] : key[1];
                JSONObject last = e.getValue().get(e.getValue().size() - 1);
                JSONObject user = call.data.find("users", other);
                rows.add(new JSONObject().put("toCustomerId", other).put("name", user == null ? other : user.optString("nickname"))
                        .put("content", last.optString("content")).put("time", last.optString("time"))
                        .put("headerIcon", call.image("face" + other)));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.optString("time")).reversed());
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 15));
        JSONArray list = new JSONArray();
        for (JSONObject r : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            list.put(r);
        }
        return Call.ok().put("data", new JSONObject().put("total_list_number", rows.size()).put("discuss_list", list));
    }

    /** MessageListRequest2 (WriteBookBuyActivity): page "page" (15 a page) of the conversation, the newest page first. */
    static JSONObject writeBookMessages(Call call) throws JSONException {
        List<JSONObject> messages = conversation(call);
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 15));
        int end = Math.max(0, messages.size() - (page - 1) * size);
        JSONArray list = new JSONArray();
        for (JSONObject m : messages.subList(Math.max(0, end - size), end)) {
            list.put(new JSONObject().put("message_id", m.optString("id")).put("name", m.optString("from"))
                    .put("content", m.optString("content")).put("type", m.optInt("type")).put("image", m.optString("image"))
                    .put("ownerType", m.optString("from").equals(call.param("customerId")) ? 1 : 0)
                    .put("customer_logo", call.image("face" + m.optString("from"))));
        }
        return Call.ok().put("data", new JSONObject().put("total_message_number", messages.size()).put("message_list", list));
    }

    /**
     * ProductDetailRequest2 (SecondKillForSameActivity, seckillproduct://): the product, its page template "1" for a
     * shop's product and "3" for the own store's.
     */
    static JSONObject seckillProduct(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("product_id"));
        if (p == null) {
            return Call.error(1, "No such product");
        }
        double price = p.optDouble("price");
        double original = p.optDouble("original_price", price);
        return Call.ok().put("product_info_new", new JSONObject().put("product_id", p.optString("id"))
                .put("product_name", p.optString("name")).put("shop_id", p.optString("shop"))
                .put("category_id", p.optString("category")).put("sale_price", money(price))
                .put("original_price", money(original)).put("discount", money(original > 0 ? price / original * 10 : 10))
                .put("page_template", new JSONObject().put("code", "0".equals(p.optString("shop")) ? "3" : "1")));
    }

    /** The products other than the given one that pass the filter, as the product-list loaders read them. */
    private static JSONArray otherProducts(Call call, java.util.function.Predicate<JSONObject> filter) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            if (!p.optString("id").equals(call.param("product_id")) && filter.test(p)) {
                out.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                        .put("image_url", call.image(p.getJSONArray("images").optString(0))).put("price", money(p.optDouble("price")))
                        .put("shop_id", p.optString("shop")));
            }
        }
        return out;
    }

    /** GuessLikeLoader (SecondKillForSameActivity): the other products of the product's top category. */
    static JSONObject alsoBought(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("product_id"));
        if (p == null) {
            return Call.error(1, "No such product");
        }
        String top = p.optString("category").split("\\.")[0];
        return Call.ok().put("products", otherProducts(call, o -> o.optString("category").split("\\.")[0].equals(top)));
    }

    /** ProductListLoader (SecondKillForSameActivity): the other products of the product's shop. */
    static JSONObject shopRanking(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("product_id"));
        if (p == null) {
            return Call.error(1, "No such product");
        }
        return Call.ok().put("request_id", "reco" + p.optString("id")).put("products", new JSONObject()
                .put("reco_list", otherProducts(call, o -> o.optString("shop").equals(p.optString("shop"))))
                .put("ad_list", new JSONArray()));
    }

    /** The products of the data file whose shop is shopId. */
    private static List<JSONObject> shopProducts(Call call, String shopId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("shop").equals(shopId)) {
                out.add(p);
            }
        }
        return out;
    }

    /** MixShopShowTypeRequest (StoreActivity, shop://): a shop of the data file shows natively ("1"). */
    static JSONObject shopShowType(Call call) throws JSONException {
        if (call.data.find("shops", call.param("shop_id")) == null) {
            return Call.error(1, "No such shop");
        }
        return Call.ok().put("show_type", "1");
    }

    /**
     * ShopMainRequest (StoreActivity): the shop's info (its grade the mean of its products' scores), its products,
     * its coupons, the categories of its products and whether the signed-in user follows it.
     */
    static JSONObject shopMain(Call call) throws JSONException {
        String id = call.param("shop_id");
        JSONObject shop = call.data.find("shops", id);
        if (shop == null) {
            return Call.error(1, "No such shop");
        }
        JSONArray products = new JSONArray();
        JSONArray categories = new JSONArray();
        List<String> seen = new ArrayList<>();
        double score = 0;
        List<JSONObject> own = shopProducts(call, id);
        for (JSONObject p : own) {
            score += p.optDouble("score");
            products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("price", money(p.optDouble("price"))).put("image_url", call.image(p.getJSONArray("images").optString(0))));
            JSONObject category = call.data.find("categories", p.optString("category"));
            if (category != null && !seen.contains(category.optString("id"))) {
                seen.add(category.optString("id"));
                categories.put(new JSONObject().put("Name", category.optString("name")).put("shopID", id)
                        .put("Category", category.optString("id")));
            }
        }
        JSONArray coupons = new JSONArray();
        for (JSONObject c : call.data.list("coupons")) {
            if (c.optString("shop").equals(id)) {
                coupons.put(new JSONObject().put("apply_id", c.optString("id")).put("coupon_money", money(c.optDouble("value")))
                        .put("consume_yb", "0").put("coupon_type_msg", c.optString("name")).put("coupon_name", c.optString("name"))
                        .put("begin_date", "2026-01-01 00:00:00").put("end_date", "2026-12-31 23:59:59"));
            }
        }
        boolean followed = call.user() != null && followedShops(call).contains(id);
        return Call.ok().put("shop_name", shop.optString("name")).put("is_collect", followed)
                .put("shop_info", new JSONObject().put("shop_id", id).put("shop_logo", call.image("shop" + id))
                        .put("averagePoint", own.isEmpty() ? 0 : Math.round(score / own.size() * 10) / 10.0))
                .put("products", products).put("categories", categories)
                .put("coupon", new JSONObject().put("coupon_list", coupons));
    }

    /** ShopScrollRequest (StoreActivity): one banner per product of the shop, opening its product page. */
    static JSONObject shopScroll(Call call) throws JSONException {
        JSONArray images = new JSONArray();
        for (JSONObject p : shopProducts(call, call.param("shop_id"))) {
            images.put(new JSONObject().put("img_url", call.image(p.getJSONArray("images").optString(0)))
                    .put("link_url", "product://pid=" + p.optString("id")));
        }
        return Call.ok().put("scroll_images", images);
    }

    /** The data file's feedback type (activities-n-z "feedback_types") whose "id" is id, or null. */
    private static JSONObject feedbackTypeOf(Call call, String id) {
        JSONObject part = call.data.file.optJSONObject("activities-n-z");
        JSONArray types = part == null ? null : part.optJSONArray("feedback_types");
        for (int i = 0; types != null && i < types.length(); i++) {
            if (types.optJSONObject(i).optString("id").equals(id)) {
                return types.optJSONObject(i);
            }
        }
        return null;
    }

    /** FeedbackTypeRequest (QuestionActivity, fb_init://): the type's tips under "result". */
    static JSONObject feedbackType(Call call) throws JSONException {
        JSONObject type = feedbackTypeOf(call, call.param("feedback_type_id"));
        if (type == null) {
            return Call.error(1, "No such feedback type");
        }
        return Call.ok().put("result", new JSONObject().put("tips_content", type.optString("tips"))
                .put("system_content", type.optString("system")).put("first_content", type.optString("first"))
                .put("time", type.optString("time")));
    }

    /** The signed-in user's feedback thread whose id is id, or null. */
    private static JSONObject feedbackThread(Call call, String id) {
        for (JSONObject thread : ApiData.of(call.data.comments, "feedback:" + call.user())) {
            if (thread.optString("id").equals(id)) {
                return thread;
            }
        }
        return null;
    }

    /**
     * FeedbackSubmitRequest: one message (text "content", or a picture sent as the body) into the thread
     * user_feedback_id names, or into a new thread of feedback_type_id; answers the thread's id and the time.
     */
    static JSONObject publishFeedback(Call call) throws JSONException {
        JSONObject thread;
        if (call.param("user_feedback_id").isEmpty()) {
            if (feedbackTypeOf(call, call.param("feedback_type_id")) == null) {
                return Call.error(1, "No such feedback type");
            }
            thread = new JSONObject().put("id", call.data.newId("FB")).put("type", call.param("feedback_type_id"))
                    .put("relation_id", "").put("messages", new JSONArray());
            ApiData.of(call.data.comments, "feedback:" + call.user()).add(thread);
        } else if ((thread = feedbackThread(call, call.param("user_feedback_id"))) == null) {
            return Call.error(1, "No such feedback");
        }
        boolean picture = !call.params.containsKey("content");
        if (!picture && call.param("content").isEmpty()) {
            return Call.error(1, "Empty message");
        }
        String time = URLDecoder.decode(call.param("time"), StandardCharsets.UTF_8);
        thread.getJSONArray("messages").put(new JSONObject().put("role_type", "1").put("content_type", picture ? "2" : "1")
                .put("content", picture ? call.image("feedback" + thread.getJSONArray("messages").length()) : call.param("content"))
                .put("creation_date", time));
        return Call.ok().put("last_user_feedback_id", thread.getString("id")).put("time", time);
    }

    /** FeedbackDetailRequest: a thread's messages, newest first, paged by page (from 1) and page_size. */
    static JSONObject feedbackDetail(Call call) throws JSONException {
        JSONObject thread = feedbackThread(call, call.param("user_feedback_id"));
        if (thread == null) {
            return Call.error(1, "No such feedback");
        }
        JSONArray messages = thread.getJSONArray("messages");
        int size = Math.max(1, call.intParam("page_size", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = messages.length() - 1 - from; i >= 0 && list.length() < size; i--) {
            list.put(messages.get(i));
        }
        return Call.ok().put("pagedata", new JSONObject().put("total", String.valueOf(messages.length()))
                        .put("page_count", String.valueOf((messages.length() + size - 1) / size)))
                .put("feedback_detail_list", list).put("feedback", new JSONObject().put("relation_id", thread.optString("relation_id")))
                .put("message_type_id", "");
    }

    /** UserChooseRelationRequest: links the thread user_feedback_id to one of the user's orders (relation_id). */
    static JSONObject chooseRelation(Call call) throws JSONException {
        JSONObject thread = feedbackThread(call, call.param("user_feedback_id"));
        boolean ownOrder = false;
        for (JSONObject order : call.data.orders) {
            ownOrder |= order.optString("order_id").equals(call.param("relation_id")) && order.optString("user").equals(call.user());
        }
        if (thread == null || !ownOrder) {
            return Call.error(1, thread == null ? "No such feedback" : "No such order");
        }
        thread.put("relation_id", call.param("relation_id"));
        return Call.ok();
    }

    /** The user whose id cust_id names (when byId), else the signed-in one; null when neither is known. */
    private static JSONObject profileOwner(Call call, boolean byId) {
        boolean named = byId && call.param("cust_id").matches("[1-9][0-9]*");
        for (JSONObject user : call.data.list("users")) {
            if (named ? user.optString("id").equals(call.param("cust_id")) : user.optString("name").equals(call.user())) {
                return user;
            }
        }
        return null;
    }

    /** A user's profile as CommunityUserInfo reads it (gender "1" a woman; birthday and desc empty until set). */
    private static JSONObject profile(Call call, JSONObject user) throws JSONException {
        return new JSONObject().put("cust_id", user.optString("id")).put("nickname", user.optString("nickname"))
                .put("gender", user.optString("gender", "0")).put("birthday", user.optString("birthday"))
                .put("desc", user.optString("desc")).put("face_img", call.image(user.optString("face", "face" + user.optString("id"))));
    }

    /** UserInfoRequest (UserInfoActivity, userinfo://): the profile under "data". */
    static JSONObject userInfo(Call call) throws JSONException {
        JSONObject user = profileOwner(call, true);
        return user == null ? Call.error(1, "No such user") : Call.ok().put("data", profile(call, user));
    }

    /** SetUserInfoRequest (the signature sheet): stores "desc" (200 characters at most) and answers the profile. */
    static JSONObject setUserInfo(Call call) throws JSONException {
        JSONObject user = profileOwner(call, false);
        if (call.param("desc").length() > 200) {
            return Call.error(1, "Too long");
        }
        user.put("desc", call.param("desc"));
        return Call.ok().put("data", profile(call, user));
    }

    /**
     * AvatarUploadRequest (user_upload_headphoto, the profile's head photo, multipart "img_file"): the upload is the
     * user's head photo from now on (a new picture each time); isUpdate "0" (the avatar a third-party sign-in brings)
     * sets it only while the user has uploaded none. "errorMessage" empty: the screen tells the upload done.
     */
    static JSONObject uploadHeadPhoto(Call call) throws JSONException {
        JSONObject user = profileOwner(call, false);
        if ("1".equals(call.param("isUpdate")) || !user.has("face")) {
            user.put("face", "face" + user.optString("id") + "-" + call.data.newId(""));
        }
        return Call.ok().put("errorMessage", "");
    }

    /** ProfileChangeRequest: key gender ("0"/"1") or birthday (y-m-d, set once); "errorMessage" tells a refusal. */
    static JSONObject changeProfile(Call call) throws JSONException {
        JSONObject user = profileOwner(call, false);
        String key = call.param("key");
        String value = call.param("value");
        boolean ok = "gender".equals(key) ? value.matches("[01]")
                : "birthday".equals(key) && user.optString("birthday").isEmpty() && value.matches("\\d{4}-\\d{1,2}-\\d{1,2}");
        if (ok) {
            user.put(key, value);
        }
        return Call.ok().put("errorMessage", ok ? "" : "Not changed");
    }

    /** The products sold below their original price, in the given order, as the worth screen's rows read them. */
    private static JSONArray cutPriceItems(Call call, Comparator<JSONObject> order) throws JSONException {
        List<JSONObject> cut = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optDouble("price") < p.optDouble("original_price", 0)) {
                cut.add(p);
            }
        }
        cut.sort(order);
        JSONArray items = new JSONArray();
        for (JSONObject p : cut) {
            items.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("price", money(p.optDouble("price"))).put("pic", call.image(p.optJSONArray("images").optString(0)))
                    .put("sold_num", p.optInt("sales")));
        }
        return items;
    }

    /** DeserveProductsRequest (the worth screen's hot sales tab): the cut-price products, best sellers first, under "productsPage". */
    static JSONObject worthHotSales(Call call) throws JSONException {
        JSONArray items = cutPriceItems(call, Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        return Call.ok().put("timestamp", System.currentTimeMillis() / 1000)
                .put("productsPage", new JSONArray().put(new JSONObject().put("type", "product").put("items", items)));
    }

    /**
     * Route (WorthActivity, worth://): "homePage" holds the tab row ("navigation", the data file's
     * "worth_tabs") and the worth-buying floor: the products sold below their original price, the
     * deepest cut first, on sale until midnight; "timestamp" is the server's time in seconds.
     */
    static JSONObject worthHome(Call call) throws JSONException {
        JSONArray tabs = call.data.file.getJSONObject("activities-n-z").getJSONArray("worth_tabs");
        JSONArray items = cutPriceItems(call, Comparator.comparingDouble(p -> p.optDouble("price") / p.optDouble("original_price")));
        // the floor runs for the day: from now to the next midnight (server time, seconds)
        long now = System.currentTimeMillis() / 1000;
        long end = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        return Call.ok().put("timestamp", now)
                .put("homePage", new JSONArray().put(new JSONObject().put("type", "navigation").put("items", tabs))
                        .put(new JSONObject().put("type", "product").put("title", "Worth buying").put("items", items)
                                .put("online_time", String.valueOf(now)).put("offline_time", String.valueOf(end))));
    }

    /** The ids of the shops the signed-in user follows: the data file's "followed_shops" at first, then as changed. */
    static List<String> followedShops(Call call) throws JSONException {
        String key = "shops:" + call.user();
        if (!call.data.favourites.containsKey(key)) {
            JSONObject part = call.data.file.optJSONObject("activities-n-z");
            JSONObject seeds = part == null ? null : part.optJSONObject("followed_shops");
            JSONArray ids = seeds == null ? null : seeds.optJSONArray(call.user());
            List<String> list = ApiData.of(call.data.favourites, key);
            for (int i = 0; ids != null && i < ids.length(); i++) {
                list.add(ids.getString(i));
            }
        }
        return ApiData.of(call.data.favourites, key);
    }

    /** ShopCollectListRequest (the followed shops screen): the user's followed shops under "data". */
    static JSONObject followedShopList(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (String id : followedShops(call)) {
            JSONObject shop = call.data.find("shops", id);
            data.put(new JSONObject().put("shop_id", id).put("shop_name", shop.optString("name"))
                    .put("shop_logo_url", call.image("shop" + id)).put("shop_type", "0".equals(id) ? "1" : "2")
                    .put("link_url", "shop://id=" + id));
        }
        return Call.ok().put("data", data);
    }

    /** ShopCollectRequest2: operation "1" follows shop_id, "0" stops following it; "status" tells whether it was done. */
    static JSONObject followShop(Call call) throws JSONException {
        List<String> shops = followedShops(call);
        String id = call.param("shop_id");
        boolean follow = "1".equals(call.param("operation"));
        if (call.data.find("shops", id) == null || shops.contains(id) == follow) {
            return Call.ok().put("status", false).put("message", follow ? "Already followed" : "Not followed");
        }
        if (follow) {
            shops.add(id);
        } else {
            shops.remove(id);
        }
        return Call.ok().put("status", true).put("message", follow ? "Followed" : "Unfollowed");
    }

    /** The shops of the signed-in user's orders, newest first, less those removed from the list. */
    private static List<String> boughtShops(Call call) throws JSONException {
        List<String> hidden = ApiData.of(call.data.favourites, "boughtshops-removed:" + call.user());
        List<String> ids = new ArrayList<>();
        for (int i = call.data.orders.size() - 1; i >= 0; i--) {
            JSONObject order = call.data.orders.get(i);
            String shop = order.optString("shop");
            if (order.optString("user").equals(call.user()) && !ids.contains(shop) && !hidden.contains(shop)) {
                ids.add(shop);
            }
        }
        return ids;
    }

    /**
     * ShopCollectRequest (NewShopCollectActivity's pages): collectType 0 the followed shops, 1 the shops bought from;
     * sortType 1 newest products first, 2 only shops with a product below its original price; 20 a page.
     */
    static JSONObject collectShopList(Call call) throws JSONException {
        int sort = call.intParam("sortType", 0);
        List<String> ids = call.intParam("collectType", 0) == 1 ? boughtShops(call) : new ArrayList<>(followedShops(call));
        Map<String, List<JSONObject>> products = new java.util.HashMap<>();
        JSONArray all = call.data.file.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            products.computeIfAbsent(p.optString("shop"), k -> new ArrayList<>()).add(p);
        }
        List<String> shown = new ArrayList<>();
        for (String id : ids) {
            boolean reduced = false;
            for (JSONObject p : products.getOrDefault(id, new ArrayList<>())) {
                reduced |= p.optDouble("price") < p.optDouble("original_price", 0);
            }
            if (call.data.find("shops", id) != null && (sort != 2 || reduced)) {
                shown.add(id);
            }
        }
        if (sort == 1) {
            shown.sort(Comparator.comparing((String id) -> products.getOrDefault(id, new ArrayList<>()).stream()
                    .map(p -> p.optString("date")).max(String::compareTo).orElse("")).reversed());
        }
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(shown.size(), page * 20); i++) {
            String id = shown.get(i);
            JSONArray rows = new JSONArray();
            for (JSONObject p : products.getOrDefault(id, new ArrayList<>())) {
                rows.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                        .put("img_url", call.image(p.getJSONArray("images").optString(0))).put("price", money(p.optDouble("price"))));
            }
            data.put(new JSONObject().put("shop_id", id).put("shop_name", call.data.find("shops", id).optString("name"))
                    .put("shop_logo", call.image("shop" + id)).put("shop_type", "0".equals(id) ? 1 : 2)
                    .put("link_url", "shop://id=" + id).put("shop_grade", "4.8").put("result_dec", rows.length() + " products")
                    .put("labels", new JSONArray()).put("shop_products", rows));
        }
        return Call.ok().put("data", data).put("pageSize", 20).put("totalCount", shown.size());
    }

    /** CancelCollectRequest: cancelType 0 stops following the shops of shopIds, 1 takes them off the bought list. */
    static JSONObject cancelCollectOrBuy(Call call) throws JSONException {
        boolean bought = call.intParam("cancelType", 0) == 1;
        List<String> list = bought ? ApiData.of(call.data.favourites, "boughtshops-removed:" + call.user()) : followedShops(call);
        for (String id : call.param("shopIds").split(",")) {
            list.remove(id);
            if (bought) {
                list.add(id);
            }
        }
        return Call.ok().put("errorMsg", "Removed");
    }

    /**
     * CmsPromoRequest (the help and feedback screen): the blocks of the CMS list that pageid names, as the
     * data file's "activities-n-z" "cms_lists" holds them, each under "ret"[i] "content" "value": an object
     * as it stands, a list of entries with their picture's URL as "img_url".
     */
    static JSONObject cmsList(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-n-z");
        JSONObject lists = part == null ? null : part.optJSONObject("cms_lists");
        JSONArray blocks = lists == null ? null : lists.optJSONArray(call.param("pageid"));
        if (blocks == null) {
            return RequestModelAdapterHandlers.guanPage(call);
        }
        JSONArray ret = new JSONArray();
        for (int i = 0; i < blocks.length(); i++) {
            Object value = blocks.get(i);
            if (value instanceof JSONArray) {
                JSONArray entries = new JSONArray();
                for (int j = 0; j < ((JSONArray) value).length(); j++) {
                    JSONObject e = ((JSONArray) value).getJSONObject(j);
                    entries.put(new JSONObject().put("show_word", e.optString("show_word"))
                            .put("link_url", e.optString("link_url")).put("img_url", call.image(e.optString("img"))));
                }
                value = entries;
            }
            ret.put(new JSONObject().put("content", new JSONObject().put("value", value)));
        }
        return Call.ok().put("ret", ret);
    }

    /**
     * CmsListRequest2 (the promotion page, PromotionActivity; pageid from its "PID" extra): the page that the data
     * file's "activities-n-z" "promotion_pages" holds under pageid, floor by floor: a title component ("340", its
     * "floor_identification", its link a search for the floor's key) and the floor's products in rows of two
     * ("347": "product_id", "product_name", "sale_price", "img_url"). Every floor fits on page 1, so a later
     * page_no gets none; an unknown pageid gets an error.
     */
    static JSONObject promotionPage(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-n-z");
        JSONObject pages = part == null ? null : part.optJSONObject("promotion_pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(call.param("pageid"));
        if (page == null) {
            return Call.error(1, "No such page");
        }
        JSONArray ret = new JSONArray();
        JSONArray floors = page.getJSONArray("floors");
        for (int i = 0; call.intParam("page_no", 1) <= 1 && i < floors.length(); i++) {
            JSONObject floor = floors.getJSONObject(i);
            JSONObject conf = new JSONObject().put("floor_identification", floor.getString("floor"));
            JSONObject title = new JSONObject().put("text_description", floor.getString("title"))
                    .put("img_url", call.image("promotion_" + floor.getString("floor")))
                    .put("link_url", "search://key=" + floor.getString("key"));
            ret.put(new JSONObject().put("component_id", "340").put("page_id", call.param("pageid"))
                    .put("page_name", page.getString("page_name"))
                    .put("content", new JSONObject().put("value", new JSONArray().put(title)).put("conf", conf)));
            JSONArray products = new JSONArray();
            JSONArray ids = floor.getJSONArray("products");
            for (int j = 0; j < ids.length(); j++) {
                JSONObject product = call.data.product(ids.getString(j));
                products.put(new JSONObject().put("product_id", product.getString("id"))
                        .put("product_name", product.getString("name"))
                        .put("sale_price", String.valueOf(product.getDouble("price")))
                        .put("img_url", call.image(product.getJSONArray("images").getString(0)))
                        .put("link_url", "product://pid=" + product.getString("id")));
            }
            ret.put(new JSONObject().put("component_id", "347").put("page_id", call.param("pageid"))
                    .put("page_name", page.getString("page_name"))
                    .put("content", new JSONObject().put("value", products).put("conf", conf)));
        }
        return Call.ok().put("ret", ret);
    }

    /** UnreadFeedbackRequest: "1" when the data file's "feedback_unread" names the signed-in user, else "0". */
    static JSONObject unreadFeedback(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-n-z");
        JSONArray users = part == null ? null : part.optJSONArray("feedback_unread");
        boolean unread = false;
        for (int i = 0; users != null && i < users.length(); i++) {
            unread |= users.getString(i).equals(call.user());
        }
        return Call.ok().put("is_have_unread", unread ? "1" : "0");
    }

    /**
     * ReverseApplyListRequest (the after-sales list's dealing tab): the signed-in user's return
     * applications, as the data file's "activities-n-z" "return_applications" lists them, each with the count and worth
     * of all its lines, paged by pageIndex (from 1) and pageSize, under "data": {"reverseApplyList"}.
     */
    static JSONObject returnApplications(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-n-z");
        JSONArray all = part == null ? null : part.optJSONArray("return_applications");
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.getJSONObject(i).optString("user").equals(call.user())) {
                mine.add(all.getJSONObject(i));
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("pageIndex", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JSONObject apply = mine.get(i);
            JSONObject p = call.data.product(apply.getString("product"));
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            int count = 0;
            for (JSONObject line : ActivitiesNzSaleSupportHandlers.lines(apply)) {
                count += line.getInt("count");
            }
            list.put(new JSONObject().put("reverseApplyId", apply.getString("id")).put("productName", p.optString("name"))
                    .put("productUrl", call.image(p.optJSONArray("images").optString(0)))
                    .put("shopName", shop == null ? "" : shop.optString("name"))
                    .put("totalReversedQuantity", String.valueOf(count))
                    .put("reverseCash", money(ActivitiesNzSaleSupportHandlers.worth(call, apply)))
                    .put("reverseApplyStauts", apply.getString("status")).put("reverseApplyType", apply.getString("type")));
        }
        return Call.ok().put("data", new JSONObject().put("reverseApplyList", list));
    }

    /**
     * DistrictProductRequest (the regional stores screen): the products of the province city_id names, as
     * the data file's "activities-n-z" "regional_products" lists them, 10 a page from page 1, with "max_page".
     */
    static JSONObject districtProducts(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("activities-n-z");
        JSONObject regions = part == null ? null : part.optJSONObject("regional_products");
        JSONArray ids = regions == null ? null : regions.optJSONArray(call.param("city_id"));
        int count = ids == null ? 0 : ids.length();
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(count, page * 10); i++) {
            JSONObject p = call.data.product(ids.getString(i));
            products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("shop_id", p.optString("shop")).put("direct_price", money(p.optDouble("price")))
                    .put("image", call.image(p.optJSONArray("images").optString(0))));
        }
        return Call.ok().put("products", products).put("max_page", (count + 9) / 10);
    }

    /**
     * OrderListRequest3 (self-service returns): the user's orders that can go back, the paid ones (an
     * order awaiting payment, status 100, or cancelled, -100, cannot), newest first, paged by page and page_size, with
     * "totalCount".
     */
    static JSONObject returnableOrders(Call call) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = call.data.orders.size() - 1; i >= 0; i--) {
            JSONObject order = call.data.orders.get(i);
            if (order.getString("user").equals(call.user()) && order.getInt("status") != 100 && order.getInt("status") != -100) {
                found.add(order);
            }
        }
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray orders = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject order = found.get(i);
            JSONArray items = new JSONArray();
            JSONArray lines = order.getJSONArray("lines");
            for (int n = 0; n < lines.length(); n++) {
                JSONObject line = lines.getJSONObject(n);
                items.put(new JSONObject().put("productId", line.getString("id")).put("productName", line.getString("name"))
                        .put("imageUrl", call.image(line.getString("image"))).put("barginPrice", line.getDouble("price"))
                        .put("allotQuantity", line.getInt("count")).put("reversedQuantity", 0));
            }
            orders.put(new JSONObject().put("orderId", order.getString("order_id")).put("orderStatus", order.getInt("status"))
                    .put("totalAmount", order.getDouble("total")).put("shopId", order.getString("shop"))
                    .put("shopName", order.getString("shop_name")).put("items", items));
        }
        return Call.ok().put("orders", orders).put("totalCount", String.valueOf(found.size()));
    }

    /**
     * VerifyRequest (PayPwdActivity's "check by an order" line): verify_flag 1 when the signed-in user has an
     * order to be asked about, else 0.
     */
    static JSONObject orderVerifyFlag(Call call) throws JSONException {
        int flag = 0;
        for (JSONObject order : call.data.orders) {
            if (order.getString("user").equals(call.user())) {
                flag = 1;
            }
        }
        return Call.ok().put("verify_flag", flag);
    }

    /**
     * SetPaymentPasswordRequest: the signed-in user's payment password, 6 to 20 characters; a mobile or
     * e-mail sent with it must be the user's own. Kept on the user while the stand-in runs.
     */
    static JSONObject setPaymentPassword(Call call) throws JSONException {
        JSONObject user = null;
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(call.user())) {
                user = u;
            }
        }
        String contact = call.param("email").isEmpty() ? call.param("mobile") : call.param("email");
        if (user == null || !contact.isEmpty() && !contact.equals(user.optString("phone")) && !contact.equals(user.optString("email"))) {
            return Call.error(1, "Not your account");
        }
        String password = URLDecoder.decode(call.param("password"), StandardCharsets.UTF_8);
        if (password.length() < 6 || password.length() > 20) {
            return Call.error(2, "The password must have 6 to 20 characters");
        }
        user.put("pay_password", password);
        return Call.ok();
    }

    /**
     * OrderListRequest2: the user's orders, newest first, under "big_order_list" (one a shop, each
     * with its "small_order_list"); condition_status 0 is all, 1 the unpaid ones (status 100), 2 those under way (the
     * unpaid ones: nothing here ships), 3 the completed ones (delivered, 400), 4 the failed ones (cancelled, -100), 5 those
     * to receive (shipped, 300, with the confirm button), the rest (to review) none; condition_time (OrderFilterPopup) 1 is
     * the last 30 days, 2 the last three months, 3 this year, 4 last year, 5 before last year, none any time;
     * keyword matches a product name; page and page_size page them, with "pageinfo". A delivered order (status 400, one of
     * the data file's "orders") offers its after-sales buttons, the whole order's and each product's.
     */
    static JSONObject orderList(Call call) throws JSONException {
        int status = call.intParam("condition_status", 0);
        String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (int i = call.data.orders.size() - 1; i >= 0; i--) {
            JSONObject order = call.data.orders.get(i);
            if (order.getString("user").equals(call.user()) && (status == 0 || (status == 1 || status == 2) && order.getInt("status") == 100
                    || status == 3 && order.getInt("status") == 400 || status == 4 && order.getInt("status") == -100
                    || status == 5 && order.getInt("status") == 300)
                    && names(order).contains(keyword) && inTime(order.getString("date"), call.param("condition_time"))) {
                found.add(order);
            }
        }
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray big = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject order = found.get(i);
            JSONArray products = new JSONArray();
            JSONArray lines = order.getJSONArray("lines");
            for (int n = 0; n < lines.length(); n++) {
                JSONObject line = lines.getJSONObject(n);
                products.put(new JSONObject().put("product_id", line.getString("id")).put("item_id", line.getString("id"))
                        .put("product_name", line.getString("name")).put("product_image", call.image(line.getString("image")))
                        .put("bargin_price", money(line.getDouble("price"))).put("order_quantity", line.getInt("count"))
                        .put("product_type", "0").put("return_exchange_goods_status_name", ActivitiesNzSaleSupportHandlers.lineAfterSales(call, order, line)));
            }
            big.put(new JSONObject().put("shop_id", order.getString("shop")).put("shop_name", order.getString("shop_name"))
                    .put("grand_order_id", order.getString("grand_id"))
                    .put("small_order_list", new JSONArray().put(new JSONObject().put("order_id", order.getString("order_id"))
                            .put("create_date", order.getString("date")).put("status_code", order.getInt("status"))
                            .put("status_title", statusTitle(order)).put("order_price", money(order.getDouble("total")))
                            .put("payableprice", money(order.getDouble("total"))).put("product_list", products)
                            .put("is_confirm", order.getInt("status") == 300 ? 1 : 0).put("showConfirmBtn", order.getInt("status") == 300 ? "1" : "0")
                            .put("return_order_status_name", ActivitiesNzSaleSupportHandlers.orderAfterSales(call, order)))));
        }
        return Call.ok().put("big_order_list", big)
                .put("pageinfo", new JSONObject().put("total", found.size()).put("pageCount", (found.size() + size - 1) / size));
    }

    /** Whether an order of that date ("yyyy-MM-dd HH:mm:ss") falls in the time range of condition_time, counted from today. */
    private static boolean inTime(String date, String range) {
        java.time.LocalDate day = java.time.LocalDate.parse(date.substring(0, 10));
        java.time.LocalDate today = java.time.LocalDate.now();
        switch (range) {
            case "1": return !day.isBefore(today.minusDays(30));
            case "2": return !day.isBefore(today.minusMonths(3));
            case "3": return day.getYear() == today.getYear();
            case "4": return day.getYear() == today.getYear() - 1;
            case "5": return day.getYear() < today.getYear() - 1;
            default: return true;
        }
    }

    /** OrderDetailRequest2 and OrderDetailRequest (c=order, a=detail): one of the user's orders under "result". */
    static JSONObject orderDetail(Call call) throws JSONException {
        JSONObject order = null;
        for (JSONObject o : call.data.orders) {
            if (o.getString("order_id").equals(call.param("order_id")) && o.getString("user").equals(call.user())) {
                order = o;
            }
        }
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONObject address = order.getJSONObject("address");
        JSONArray products = new JSONArray();
        JSONArray lines = order.getJSONArray("lines");
        for (int n = 0; n < lines.length(); n++) {
            JSONObject line = lines.getJSONObject(n);
            products.put(new JSONObject().put("id", line.getString("id")).put("item_id", line.getString("id")).put("name", line.getString("name"))
                    .put("image", call.image(line.getString("image"))).put("bargain_price", money(line.getDouble("price")))
                    .put("quantity", line.getInt("count")));
        }
        String total = money(order.getDouble("total"));
        return Call.ok().put("result", new JSONObject()
                .put("shop", new JSONObject().put("shopId", order.getString("shop")).put("shopName", order.getString("shop_name")))
                .put("base_info", new JSONObject().put("id", order.getString("order_id")).put("grand_id", order.getString("grand_id"))
                        .put("price", total).put("payable_price", total).put("shipping_fee", "0.00")
                        .put("status", order.getInt("status")).put("view_status", statusTitle(order))
                        .put("create_date", order.getString("date")).put("payment_type_desc", "Online payment")
                        .put("receiver_name", address.optString("name")).put("receiver_mobile", address.optString("mobile"))
                        .put("receiver_address", address.optString("addressContent"))
                        .put("can_edit_receiver", order.getInt("status") == 100)
                        .put("can_edit_invoice", order.getInt("status") == 100 || order.getInt("status") == 300)
                        .put("pick_up_id", order.has("cabinet") ? order.getString("order_id") : "")
                        .put("pick_up_box_address", ActivitiesNzOrderHandlers.cabinetAddress(call, order)))
                .put("receiver_info", new JSONObject().put("name", address.optString("name"))
                        .put("phone", address.optString("mobile")).put("address", address.optString("addressContent"))
                        .put("receiver_mobile", address.optString("mobile")))
                .put("amount_info", new JSONArray().put(new JSONObject().put("name", "Products").put("amount", total))
                        .put(new JSONObject().put("name", "Shipping").put("amount", "0.00"))
                        .put(new JSONObject().put("name", "Payable").put("amount", total)))
                .put("products", products)
                .put("invoice_info", ActivitiesNzOrderHandlers.invoiceInfo(order))
                .put("red_envelope", ActivitiesNzOrderHandlers.redEnvelopeIcon(call, order))
                .put("buttons", new JSONArray(order.getInt("status") == 300 ? "[{\"name\": \"\u50ac\u5355\", \"type\": 15}, {\"name\": \"\u786e\u8ba4\u6536\u8d27\", \"type\": 8}]" : "[]"))
                .put("server_timestamp", System.currentTimeMillis() / 1000));
    }

    /**
     * UpdateInvoiceRequest (UpdateInvoiceActivity): sets the invoice title and content of one of the
     * signed-in user's orders; a blank title is refused.
     */
    static JSONObject updateInvoice(Call call) throws JSONException {
        String title = URLDecoder.decode(call.param("invoice_title"), StandardCharsets.UTF_8).trim();
        for (JSONObject o : call.data.orders) {
            if (o.getString("order_id").equals(call.param("order_id")) && o.getString("user").equals(call.user())) {
                if (title.isEmpty()) {
                    return Call.error(2, "Invoice title is empty");
                }
                o.put("invoice", new JSONObject().put("title", title)
                        .put("content", URLDecoder.decode(call.param("invoice_content"), StandardCharsets.UTF_8)));
                return Call.ok();
            }
        }
        return Call.error(1, "No such order");
    }

    /** The order's product names, lower case, one a line. */
    private static String names(JSONObject order) throws JSONException {
        StringBuilder names = new StringBuilder();
        for (int n = 0; n < order.getJSONArray("lines").length(); n++) {
            names.append(order.getJSONArray("lines").getJSONObject(n).getString("name").toLowerCase(Locale.ROOT)).append('\n');
        }
        return names.toString();
    }

    private static String statusTitle(JSONObject order) {
        return order.optInt("status") == 100 ? "Awaiting payment" : order.optInt("status") == -100 ? "Cancelled"
                : order.optInt("status") == 400 ? "Delivered" : order.optInt("status") == 300 ? "Shipped" : "";
    }

    /**
     * CancelOrderRequest (the unpaid-order list's take-off): one of the user's orders awaiting payment
     * is cancelled (status -100) and its lines' stock comes back; any other order is refused.
     */
    static JSONObject cancelOrder(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("order_id")) && order.getString("user").equals(call.user())) {
                if (order.getInt("status") != 100) {
                    return Call.error(2, "Only an order awaiting payment can be cancelled");
                }
                order.put("status", -100).put("cancelled_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                        .format(new java.util.Date()));
                JSONArray lines = order.getJSONArray("lines");
                for (int n = 0; n < lines.length(); n++) {
                    JSONObject line = lines.getJSONObject(n);
                    call.data.stock.computeIfPresent(line.getString("id"), (id, left) -> left + line.optInt("count"));
                }
                return Call.ok();
            }
        }
        return Call.error(1, "No such order");
    }

    /**
     * ProductListRequest2: the products whose name (or author) holds the keyword and whose category
     * lies under cid ("00": any), sorted by sort_type ("field_1" descending, "field_0" ascending), one page of
     * page_size from page 1 on, with "page": {"pagecount"}.
     */
    /**
     * feedlist/comment-list-floor: the floor of one reply ("reply_id", CommentFloorRequest) is the
     * comment part's answer; without it (CommentListRequest, the comment page NewCommentActivity) one
     * page ("page", "page_size") of the replies to the product comment "comment_id" as "data", each
     * with the replies under it in "reply_list"; an empty list for an unknown comment.
     */
    static JSONObject commentListFloor(Call call) throws JSONException {
        if (!call.param("reply_id").isEmpty()) {
            return CommentImPintuanHandlers.commentFloor(call);
        }
        JSONArray data = new JSONArray();
        JSONArray comments = call.data.file.getJSONObject("comment-im-pintuan").getJSONArray("comments");
        for (int c = 0; c < comments.length(); c++) {
            JSONObject comment = comments.getJSONObject(c);
            if (!comment.optString("id").equals(call.param("comment_id"))) {
                continue;
            }
            // the replies the comment part keeps for this comment: the data file's, then those sent
            List<JSONObject> replies = ApiData.of(call.data.comments, "product-comment:" + comment.optString("id"));
            if (replies.isEmpty()) {
                JSONArray given = comment.optJSONArray("replies");
                for (int i = 0; given != null && i < given.length(); i++) {
                    replies.add(given.getJSONObject(i));
                }
            }
            Map<String, JSONObject> byId = new java.util.HashMap<>();
            for (JSONObject r : replies) {
                byId.put(r.optString("id"), r);
            }
            List<JSONObject> top = new ArrayList<>();
            for (JSONObject r : replies) {
                if (!byId.containsKey(r.optString("to_reply"))) {
                    top.add(r);
                }
            }
            int size = Math.max(1, call.intParam("page_size", 15));
            int page = Math.max(1, call.intParam("page", 1));
            for (int i = (page - 1) * size; i < Math.min(top.size(), page * size); i++) {
                JSONObject r = top.get(i);
                JSONArray under = new JSONArray();
                for (JSONObject s : replies) {
                    JSONObject up = s;
                    while (byId.containsKey(up.optString("to_reply")) && up != r) {
                        up = byId.get(up.optString("to_reply"));
                    }
                    if (s != r && up == r) {
                        JSONObject to = byId.get(s.optString("to_reply"));
                        under.put(commentRow(call, s).put("is_reply", to == r ? "0" : "1")
                                .put("reply_user_name", nickname(call, to.optString("user"))).put("to_reply_id", s.optString("id"))
                                .put("to_top_reply_id", r.optString("id")));
                    }
                }
                data.put(commentRow(call, r).put("reply_id", r.optString("id")).put("reply_num", String.valueOf(under.length()))
                        .put("reply_list", under));
            }
        }
        return Call.ok().put("data", data);
    }

    private static JSONObject commentRow(Call call, JSONObject reply) throws JSONException {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, reply.optString("user"));
        return new JSONObject().put("user_name", nickname(call, reply.optString("user")))
                .put("user_id", user == null ? "" : user.optString("id")).put("user_icon", call.image("user-" + reply.optString("user")))
                .put("date", reply.optString("date")).put("reply", reply.optString("reply")).put("is_like", "0").put("help_num", "0");
    }

    private static String nickname(Call call, String name) {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, name);
        return user == null ? name : user.optString("nickname");
    }

    /** The data file's book of the write-book pages (activities-n-z "write_books") whose "id" is "bookId", or null. */
    private static JSONObject writeBook(Call call) {
        JSONArray books = call.data.file.optJSONObject("activities-n-z").optJSONArray("write_books");
        for (int i = 0; books != null && i < books.length(); i++) {
            if (books.optJSONObject(i).optString("id").equals(call.param("bookId"))) {
                return books.optJSONObject(i);
            }
        }
        return null;
    }

    /** A book's replies: the data file's, then those written while the stand-in runs. */
    private static List<JSONObject> writeBookReplies(Call call, JSONObject book) {
        String key = "write-book:" + book.optString("id");
        if (!call.data.comments.containsKey(key)) {
            List<JSONObject> all = ApiData.of(call.data.comments, key);
            JSONArray given = book.optJSONArray("replies");
            for (int i = 0; given != null && i < given.length(); i++) {
                all.add(given.optJSONObject(i));
            }
        }
        return ApiData.of(call.data.comments, key);
    }

    /**
     * write-book/my-book-info (BookInfoDetailRequest, the book page PublishBookDetailActivity): the book
     * "bookId" with its writer, and whether the signed-in user follows the book and its writer.
     */
    static JSONObject writeBookInfo(Call call) throws JSONException {
        JSONObject book = writeBook(call);
        if (book == null) {
            return Call.error(1, "No such book");
        }
        JSONObject writer = LoginSettingSdksHandlers.findUser(call, book.optString("writer"));
        String user = call.user();
        boolean focusBook = user != null && ApiData.of(call.data.favourites, "write-book-fans:" + book.optString("id")).contains(user);
        boolean focus = user != null && ApiData.of(call.data.favourites, "followers:" + writer.optString("id")).contains(user);
        return Call.ok().put("data", new JSONObject().put("bookId", book.optString("id")).put("bookTitle", book.optString("title"))
                .put("imageHeaderIcon", call.image("user-" + writer.optString("name"))).put("price", book.optString("price"))
                .put("bookStyle", book.optString("style")).put("bookTag", book.optString("tag"))
                .put("bookDescription", book.optString("description")).put("selfDescription", book.optString("self"))
                .put("copyrightAlert", book.optString("copyright_alert")).put("copyrightSaled", book.optString("copyright_saled"))
                .put("isFinshed", book.optString("finished")).put("finshTime", book.optString("finish_time"))
                .put("isFocusBook", focusBook ? "1" : "0").put("isFocus", focus ? "1" : "0")
                .put("customerId", writer.optString("id")).put("writerName", writer.optString("nickname"))
                .put("shareIcon", call.image("book-" + book.optString("id"))).put("shareUrl", "writebookdetail://bookid=" + book.optString("id")));
    }

    /** write-book/reply-list (BookCommentListRequest): one page ("page", "pageSize") of the book's replies. */
    static JSONObject writeBookReplyList(Call call) throws JSONException {
        JSONObject book = writeBook(call);
        if (book == null) {
            return Call.error(1, "No such book");
        }
        List<JSONObject> replies = writeBookReplies(call, book);
        int size = Math.max(1, call.intParam("pageSize", 15));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(replies.size(), page * size); i++) {
            JSONObject r = replies.get(i);
            JSONObject from = LoginSettingSdksHandlers.findUser(call, r.optString("user"));
            JSONObject to = r.optString("to").isEmpty() ? null : LoginSettingSdksHandlers.findUser(call, r.optString("to"));
            List<String> likers = ApiData.of(call.data.favourites, "write-book-likes:" + r.optString("id"));
            list.put(new JSONObject().put("comment_id", r.optString("id")).put("content", r.optString("content"))
                    .put("creation_date", r.optString("date")).put("customer_id", from.optString("id"))
                    .put("customer_name", from.optString("nickname")).put("customer_logo", call.image("user-" + from.optString("name")))
                    .put("replied_customer_id", to == null ? "" : to.optString("id"))
                    .put("replied_customer_name", to == null ? "" : to.optString("nickname"))
                    .put("likeNum", String.valueOf(likers.size())).put("isLiked", likers.contains(call.user()) ? "1" : "0"));
        }
        return Call.ok().put("data", new JSONObject().put("total_reply_number", replies.size()).put("reply_list", list));
    }

    /** write-book/write-comment (WriteCommentRequest): the signed-in user's reply ("content") to the book, to "toCustomerId" if given. */
    static JSONObject writeBookComment(Call call) throws JSONException {
        JSONObject book = writeBook(call);
        if (book == null) {
            return Call.error(1, "No such book");
        }
        if (call.param("content").isEmpty()) {
            return Call.error(2, "Empty reply");
        }
        JSONObject to = call.data.find("users", call.param("toCustomerId"));
        writeBookReplies(call, book).add(new JSONObject().put("id", call.data.newId("wbr")).put("user", call.user())
                .put("to", to == null ? "" : to.optString("name")).put("content", call.param("content"))
                .put("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return Call.ok().put("errorMsg", "Sent");
    }

    /** write-book/set-favorite (BookFavoriteRequest): "isfavorite" "1" follows the book, "0" stops following it. */
    static JSONObject writeBookFavorite(Call call) throws JSONException {
        JSONObject book = writeBook(call);
        if (book == null) {
            return Call.error(1, "No such book");
        }
        List<String> fans = ApiData.of(call.data.favourites, "write-book-fans:" + book.optString("id"));
        fans.remove(call.user());
        if ("1".equals(call.param("isfavorite"))) {
            fans.add(call.user());
        }
        // no data: BookFavoriteRequest parses it as a raw BaseResponse, and its callback takes the data as one
        return Call.ok();
    }

    /** write-book/like-reply (ReplyLikeRequest): the signed-in user likes the book's reply "commentId" once. */
    static JSONObject writeBookLike(Call call) throws JSONException {
        JSONObject book = writeBook(call);
        if (book == null) {
            return Call.error(1, "No such book");
        }
        for (JSONObject r : writeBookReplies(call, book)) {
            if (r.optString("id").equals(call.param("commentId"))) {
                List<String> likers = ApiData.of(call.data.favourites, "write-book-likes:" + r.optString("id"));
                if (likers.contains(call.user())) {
                    return Call.error(3, "Already liked");
                }
                likers.add(call.user());
                return Call.ok().put("data", new JSONObject());
            }
        }
        return Call.error(2, "No such reply");
    }

    /**
     * HeaderSearchCategoryRequest: the data file's top categories as "category", each with its id as the category_path
     * that the search then sends as its cid.
     */
    static JSONObject headerSearchCategories(Call call) throws JSONException {
        JSONArray categories = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty()) {
                categories.put(new JSONObject().put("name", c.optString("name")).put("category_path", c.optString("id")));
            }
        }
        return Call.ok().put("category", categories);
    }

    static JSONObject search(Call call) throws JSONException {
        String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
        // "00" is the router's root: every category; trailing ".00" groups mean the whole level above
        String cid = call.param("cid").replaceAll("(\\.00)+$", "");
        cid = "00".equals(cid) ? "" : cid;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            boolean words = keyword.isEmpty() || p.optString("name").toLowerCase(Locale.ROOT).contains(keyword)
                    || p.optString("author").toLowerCase(Locale.ROOT).contains(keyword);
            if (words && (cid.isEmpty() || p.optString("category").startsWith(cid))) {
                found.add(p);
            }
        }
        sort(found, call.param("sort_type"));
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            products.put(listItem(call, found.get(i)));
        }
        JSONObject answer = Call.ok();
        answer.put("products", products);
        answer.put("page", new JSONObject().put("pagecount", String.valueOf((found.size() + size - 1) / size))
                .put("total", found.size()).put("page", page));
        answer.put("sort_type", new JSONArray().put("default_0").put("sales_1").put("price_0").put("price_1").put("score_1"));
        return answer;
    }

    /** A product as the list rows read it. */
    static JSONObject listItem(Call call, JSONObject p) throws JSONException {
        JSONObject shop = call.data.find("shops", p.optString("shop"));
        return new JSONObject()
                .put("id", p.optString("id"))
                .put("product_id", p.optString("id"))
                .put("name", p.optString("name"))
                .put("image_url", call.image(p.optJSONArray("images").optString(0)))
                .put("price", money(p.optDouble("price")))
                .put("original_price", money(p.optDouble("original_price")))
                .put("score", p.optDouble("score"))
                .put("total_review_count", p.optInt("reviews"))
                .put("shop_id", p.optInt("shop"))
                .put("shop_name", shop == null ? "" : shop.optString("name"))
                .put("authorname", p.optString("author"))
                .put("stock", call.data.stock.get(p.optString("id")));
    }

    /**
     * BangCategoryRequest (the ranking screens, fzproduct:// and the like): the data file's top categories as
     * "categoryList", each with its sub categories as "subCategoryList"; for a shop ranking (categoryType "shop")
     * also the "shareInfo" that its share button shares: the ranking's title, its shops' count and its page.
     */
    static JSONObject bangCategories(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject top : call.data.list("categories")) {
            if (!top.optString("parent").isEmpty()) {
                continue;
            }
            JSONArray subs = new JSONArray();
            for (JSONObject sub : call.data.list("categories")) {
                if (sub.optString("parent").equals(top.optString("id"))) {
                    subs.put(new JSONObject().put("categoryId", sub.optString("id")).put("categoryName", sub.optString("name"))
                            .put("categoryPath", sub.optString("id")));
                }
            }
            list.put(new JSONObject().put("categoryId", top.optString("id")).put("categoryName", top.optString("name"))
                    .put("categoryPath", top.optString("id")).put("subCategoryList", subs));
        }
        JSONObject answer = Call.ok().put("categoryList", list);
        if ("shop".equals(call.param("categoryType"))) {
            int shops = call.data.list("shops").size();
            answer.put("shareInfo", new JSONObject().put("shareTitle", "Shop ranking")
                    .put("shareContent", "The " + shops + " best-loved shops")
                    .put("shareImage", call.image("shop_ranking_" + call.param("bangType")))
                    .put("shareUrl", "http://www.shop.example/bang/shop?bangType=" + call.param("bangType")));
        }
        return answer;
    }

    /**
     * BangProductListRequest2 (a ranking tab): the products of categoryId2, else of categoryId and its sub
     * categories, best sellers first, paged by page and pageSize; a product out of stock cannot be added to the
     * cart. "timeCountdown" is the time to the next hourly update.
     */
    static JSONObject bangProducts(Call call) throws JSONException {
        String sub = call.param("categoryId2");
        String cid = sub == null || sub.isEmpty() ? call.param("categoryId") : sub;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            String category = p.optString("category");
            if (cid != null && (category.equals(cid) || category.startsWith(cid + "."))) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        int size = Math.max(1, call.intParam("pageSize", 20));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject p = found.get(i);
            Integer stock = call.data.stock.get(p.optString("id"));
            boolean inStock = stock != null && stock > 0;
            rows.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                    .put("productPrice", money(p.optDouble("price"))).put("originalPrice", money(p.optDouble("original_price")))
                    .put("shopId", p.optInt("shop")).put("imageUrl", call.image(p.optJSONArray("images").optString(0)))
                    .put("stockStatus", inStock ? "1" : "0").put("isCatalogProduct", "0")
                    .put("isAddingCart", new JSONObject().put("add_cart_button_enabled", inStock ? 1 : 0)
                            .put("add_cart_tips", inStock ? "" : "Out of stock")));
        }
        long left = 3600 - System.currentTimeMillis() / 1000 % 3600;
        return Call.ok().put("productList", rows).put("timeCountdown", (left / 60) + ":" + String.format(Locale.ROOT, "%02d", left % 60));
    }

    /** The signed-in user's order of this id; null when the user has none. */
    private static JSONObject usersOrder(Call call, String id) throws JSONException {
        for (JSONObject o : call.data.orders) {
            if (o.getString("order_id").equals(id) && o.getString("user").equals(call.user())) {
                return o;
            }
        }
        return null;
    }

    /**
     * BookImageRequest (the order detail's book letter button): for an order of the user's that holds a book (a
     * product of the data file's book category), the button's words and one letter a style of this part's data
     * ("book_letters"), each the order's first book in that style; an order without a book gets no button.
     */
    static JSONObject bookLetters(Call call) throws JSONException {
        JSONObject order = usersOrder(call, call.param("order_id"));
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONObject letters = call.data.file.optJSONObject("activities-n-z").getJSONObject("book_letters");
        JSONObject book = null;
        JSONArray lines = order.getJSONArray("lines");
        for (int n = lines.length() - 1; n >= 0; n--) {
            JSONObject product = call.data.product(lines.getJSONObject(n).getString("id"));
            if (product != null && (product.getString("category") + ".").startsWith(letters.getString("category") + ".")) {
                book = product;
            }
        }
        JSONArray list = new JSONArray();
        JSONArray styles = letters.getJSONArray("styles");
        for (int n = 0; book != null && n < styles.length(); n++) {
            JSONObject style = styles.getJSONObject(n);
            list.put(new JSONObject().put("styleName", style.getString("name")).put("styleUrl", call.image(style.getString("image")))
                    .put("bookImageUrl", call.image(style.getString("image") + "-" + book.getString("id"))));
        }
        return Call.ok().put("result", new JSONObject().put("buttonDesc", book == null ? "" : letters.getString("button")))
                .put("bookLetterList", list);
    }

    /**
     * FreePayActivityRequest (the order detail's free order icon): "SUCCESS", and for an order of the user's while
     * the user has a free order (checkout-cart-pay's "red_orders"), its icon, applyId and the link to its page.
     */
    static JSONObject freePayActivity(Call call) throws JSONException {
        if (usersOrder(call, call.param("orderIdList").split(",")[0]) == null) {
            return Call.error(1, "No such order");
        }
        JSONObject data = new JSONObject();
        JSONObject redOrders = call.data.file.optJSONObject("checkout-cart-pay").optJSONObject("red_orders");
        for (java.util.Iterator<String> ids = redOrders.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject redOrder = redOrders.getJSONObject(id);
            if (redOrder.getString("user").equals(call.user())) {
                String link = "redordergetcash://applyid=" + id;
                data.put("applyId", Integer.parseInt(id)).put("orderDetailPropIcon", call.image("free-order-" + id))
                        .put("newShareJumpUrl", link).put("shareJumpUrl", link).put("title", redOrder.getString("title"))
                        .put("shareSmallImage", call.image("free-order-" + id)).put("wxMiniUserName", "").put("wxMiniPath", "");
            }
        }
        return Call.ok().put("status", "SUCCESS").put("data", data);
    }

    /**
     * BangShopRequest (a shop ranking tab, fzshop:// and bhshop://): the shops that sell products of categoryId2, else
     * of categoryId and its sub categories, by the sales of those products, paged by page and pageSize; each with its
     * three best sellers there and whether the signed-in user follows it ("is_collect").
     */
    static JSONObject bangShops(Call call) throws JSONException {
        String sub = call.param("categoryId2");
        String cid = sub.isEmpty() ? call.param("categoryId") : sub;
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        products.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        Map<String, List<JSONObject>> byShop = new java.util.HashMap<>();
        for (JSONObject p : products) {
            String category = p.optString("category");
            if (category.equals(cid) || category.startsWith(cid + ".")) {
                byShop.computeIfAbsent(p.optString("shop"), k -> new ArrayList<>()).add(p);
            }
        }
        List<String> shops = new ArrayList<>(byShop.keySet());
        shops.sort(Comparator.comparingInt((String id) -> byShop.get(id).stream().mapToInt(p -> p.optInt("sales")).sum()).reversed());
        List<String> followed = call.user() == null ? List.of() : followedShops(call);
        int size = Math.max(1, call.intParam("pageSize", 20));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(shops.size(), page * size); i++) {
            JSONObject shop = call.data.find("shops", shops.get(i));
            JSONArray best = new JSONArray();
            for (JSONObject p : byShop.get(shops.get(i)).subList(0, Math.min(3, byShop.get(shops.get(i)).size()))) {
                best.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                        .put("productPrice", money(p.optDouble("price"))).put("imageUrl", call.image(p.optJSONArray("images").optString(0))));
            }
            rows.put(new JSONObject().put("shopId", Integer.parseInt(shop.optString("id"))).put("shopName", shop.optString("name"))
                    .put("shopLogo", call.image("shop-" + shop.optString("id"))).put("shopUrl", "shop://id=" + shop.optString("id"))
                    .put("is_collect", followed.contains(shop.optString("id")) ? "1" : "0").put("productInfo", best));
        }
        long left = 3600 - System.currentTimeMillis() / 1000 % 3600;
        return Call.ok().put("data", rows).put("timeCountdown", (left / 60) + ":" + String.format(Locale.ROOT, "%02d", left % 60));
    }

    /**
     * StarRankRequest (StarRankActivity, starbuylist://pid=): the product ("productInfo"), and the shops that sell in its
     * top category ranked by their sales there ("rankList": shop name, sales, "source" "1" for the own store), paged by
     * "page" and "pageSize", with the count of shops ("pageInfo" "total") and the category's sales ("rankInfo").
     */
    static JSONObject starRank(Call call) throws JSONException {
        JSONObject product = call.data.product(call.param("productId"));
        if (product == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        String top = product.optString("category").split("\\.")[0];
        Map<String, Integer> sales = new java.util.LinkedHashMap<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("category").equals(top) || p.optString("category").startsWith(top + ".")) {
                sales.merge(p.optString("shop"), p.optInt("sales"), Integer::sum);
            }
        }
        List<String> shops = new ArrayList<>(sales.keySet());
        shops.sort(Comparator.comparingInt((String id) -> sales.get(id)).reversed());
        int size = Math.max(1, call.intParam("pageSize", 30));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(shops.size(), page * size); i++) {
            JSONObject shop = call.data.find("shops", shops.get(i));
            rows.put(new JSONObject().put("userName", shop == null ? shops.get(i) : shop.optString("name"))
                    .put("count", String.valueOf(sales.get(shops.get(i)))).put("source", "0".equals(shops.get(i)) ? "1" : "0"));
        }
        JSONObject category = call.data.find("categories", top);
        JSONObject seller = call.data.find("shops", product.optString("shop"));
        return Call.ok().put("data", new JSONObject()
                .put("productInfo", new JSONObject().put("productName", product.optString("name"))
                        .put("productImg", call.image(product.optJSONArray("images").optString(0)))
                        .put("productDesc", seller == null ? "" : seller.optString("name"))
                        .put("shareUrl", "starbuylist://pid=" + product.optString("id")))
                .put("rankInfo", new JSONObject().put("rankTitle", category == null ? top : category.optString("name"))
                        .put("totalCount", String.valueOf(sales.values().stream().mapToInt(Integer::intValue).sum())))
                .put("pageInfo", new JSONObject().put("total", String.valueOf(shops.size())))
                .put("rankList", rows));
    }

    /**
     * ProductDownNotifyRequest (PriceReductionNotificationActivity, pricereductionnotification://): a notice for the
     * signed-in user when the product's price falls to expectPrice. An 11-digit mobile and a price above 0 and below the
     * product's price are needed (the page shows the message and stays); a new notice puts the product in the user's
     * wishlist and answers 3600001, one the user already has answers 3600000 (the page closes with either).
     */
    static JSONObject priceNotice(Call call) throws JSONException {
        JSONObject product = call.data.product(call.param("productId"));
        if (product == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        if (!call.param("phoneNumber").matches("1\\d{10}")) {
            return Call.error(2, "Please enter an 11-digit mobile number");
        }
        double expected;
        try {
            expected = Double.parseDouble(call.param("expectPrice"));
        } catch (NumberFormatException e) {
            expected = 0;
        }
        if (expected <= 0 || expected >= product.optDouble("price")) {
            return Call.error(3, "The expected price must be below " + money(product.optDouble("price")));
        }
        List<String> notices = call.data.favourites.computeIfAbsent("price-notice:" + call.user(), k -> new ArrayList<>());
        if (notices.contains(product.optString("id"))) {
            return Call.error(3600000, "You already have a price notice for this product");
        }
        notices.add(product.optString("id"));
        List<String> wishes = call.data.favourites.computeIfAbsent(call.user(), k -> new ArrayList<>());
        if (!wishes.contains(product.optString("id"))) {
            wishes.add(product.optString("id"));
        }
        return Call.error(3600001, "We will tell you at " + call.param("phoneNumber") + " when it costs " + money(expected) + " or less");
    }

    /** The products under categoryId ("" for all), best sellers first, pageSize (10 unless given) of them. */
    private static List<JSONObject> bestSellersUnder(Call call) {
        String cid = call.param("categoryId");
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (cid.isEmpty() || p.optString("category").equals(cid) || p.optString("category").startsWith(cid + ".")) {
                products.add(p);
            }
        }
        products.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        return products.subList(0, Math.min(products.size(), Math.max(1, call.intParam("pageSize", 10))));
    }

    /** GuanGuessResponse (ShopRecommendActivity, type 0): the best sellers under the category, under "data". */
    static JSONObject guanGuessLike(Call call) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject p : bestSellersUnder(call)) {
            rows.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0))).put("price", money(p.optDouble("price")))
                    .put("original_price", money(p.optDouble("original_price"))).put("link_url", "product://pid=" + p.optString("id")));
        }
        return Call.ok().put("data", rows);
    }

    /** ShopRecommendRequest (ShopRecommendActivity, type 1): the shops of those best sellers, in their order, under "data". */
    static JSONObject guanShops(Call call) throws JSONException {
        Map<String, Integer> shops = new java.util.LinkedHashMap<>();
        for (JSONObject p : bestSellersUnder(call)) {
            shops.merge(p.optString("shop"), 1, Integer::sum);
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Integer> shop : shops.entrySet()) {
            JSONObject s = call.data.find("shops", shop.getKey());
            rows.put(new JSONObject().put("shop_id", shop.getKey()).put("shop_name", s == null ? "" : s.optString("name"))
                    .put("image_url", call.image("shop-" + shop.getKey())).put("link_url", "shop://id=" + shop.getKey())
                    .put("show_word", shop.getValue() + " best sellers"));
        }
        return Call.ok().put("data", rows);
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static void sort(List<JSONObject> products, String sortType) {
        int cut = sortType.lastIndexOf('_');
        String field = cut < 0 ? sortType : sortType.substring(0, cut);
        String key;
        switch (field) {
            case "price":
                key = "price";
                break;
            case "sales":
                key = "sales";
                break;
            case "score":
                key = "score";
                break;
            case "review":
                key = "reviews";
                break;
            case "time":
            case "publishdate":
                key = "date";
                break;
            default:
                return;
        }
        Comparator<JSONObject> order = "date".equals(key)
                ? Comparator.comparing(p -> p.optString("date"))
                : Comparator.comparingDouble(p -> p.optDouble(key));
        products.sort(sortType.endsWith("_1") ? order.reversed() : order);
    }

    /**
     * SetQrcodeStatusRequest (the scan-login screen ScanLoginActivity): the web page's login code "qrcode_id" is
     * marked scanned ("2") or cancelled ("4"); kept in the part's "qrcodes", a cancelled or used code takes no more marks.
     */
    static JSONObject qrcodeStatus(Call call) throws JSONException {
        String code = call.param("qrcode_id");
        String status = call.param("status");
        if (code.isEmpty() || !(status.equals("2") || status.equals("4"))) {
            return Call.error(1, "Unknown login code or status");
        }
        JSONObject part = call.data.file.getJSONObject("activities-n-z");
        JSONObject codes = part.optJSONObject("qrcodes");
        if (codes == null) {
            part.put("qrcodes", codes = new JSONObject());
        }
        if ("4".equals(codes.optString(code)) || codes.optString(code).startsWith("3:")) {
            return Call.error(2, "The login code was cancelled or used");
        }
        codes.put(code, status);
        return Call.ok();
    }

    /**
     * QrcodeLoginRequest (qrcode_login, ScanLoginActivity's login button): a code marked scanned ("2") signs its web page
     * in as the signed-in user (kept in "qrcodes" as "3:" + the user) and the screen closes; a cancelled, used or unknown
     * code is expired (1001: the screen asks for a new scan).
     */
    static JSONObject qrcodeLogin(Call call) throws JSONException {
        JSONObject codes = call.data.file.getJSONObject("activities-n-z").optJSONObject("qrcodes");
        String code = call.param("qrcode_id");
        if (codes == null || !"2".equals(codes.optString(code))) {
            return Call.error(1001, "The login code has expired");
        }
        codes.put(code, "3:" + call.user());
        return Call.ok();
    }

    /**
     * The products offered on the empty-result page (TipActivity): the best sellers (BestSellRequest, "page_size",
     * keys product_id/product_name/img_path/ddprice, "totalnum") or, for a signed-in user, the best rated
     * (RecoRequest, "pagesize", keys id/name/image_url/price, "page": {"total"}); one page from "page" 1 on.
     */
    static JSONObject tipProducts(Call call, String rank, String key) throws JSONException {
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        products.sort(Comparator.comparingDouble((JSONObject p) -> p.optDouble(rank)).reversed());
        boolean best = key.equals("product_list");
        int size = Math.max(1, call.intParam(best ? "page_size" : "pagesize", 9));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (JSONObject p : products.subList(Math.min(from, products.size()), Math.min(from + size, products.size()))) {
            String image = call.image(p.getJSONArray("images").optString(0));
            String price = money(p.optDouble("price"));
            list.put(best ? new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("img_path", image).put("ddprice", price)
                    : new JSONObject().put("id", p.optString("id")).put("name", p.optString("name"))
                    .put("image_url", image).put("price", price));
        }
        JSONObject answer = Call.ok().put(key, list);
        return best ? answer.put("totalnum", products.size())
                : answer.put("page", new JSONObject().put("total", products.size()));
    }

    /**
     * new_products_reco (RecommendProductsRequest, the new products page recommendnew://): two "reco_menu", as the
     * page has two tabs (one item layout each): the new books (the products with an author) and the new goods (the
     * others), each newest first, with their author, date and shop.
     */
    static JSONObject newProducts(Call call) throws JSONException {
        JSONArray menus = new JSONArray();
        for (boolean books : new boolean[]{true, false}) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : call.data.list("products")) {
                if (p.optString("author").isEmpty() != books) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparing((JSONObject p) -> p.optString("date")).reversed());
            JSONArray items = new JSONArray();
            for (JSONObject p : found) {
                JSONObject shop = call.data.find("shops", p.optString("shop"));
                items.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                        .put("img", call.image(p.getJSONArray("images").optString(0))).put("sale_price_str", money(p.optDouble("price")))
                        .put("author_name", p.optString("author")).put("pubtime_cn", p.optString("date"))
                        .put("shop_name", shop == null ? "" : shop.optString("name")));
            }
            menus.put(new JSONObject().put("menu", books ? "New books" : "New goods").put("items", items));
        }
        return Call.ok().put("floor_identification", "new_products").put("reco_menu", menus);
    }

    /**
     * BestsellerListRequest (list_bastsell, the ranking NameOnListActivity): the products under the category
     * catPath (any when empty) priced within min_prix and max_prix where given, best sold first, each with its
     * "rank"; one page of page_size from page 1 on.
     */
    static JSONObject bestSellerRanking(Call call) throws JSONException {
        String path = call.param("catPath");
        double min = call.param("min_prix").isEmpty() ? 0 : Double.parseDouble(call.param("min_prix"));
        double max = call.param("max_prix").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(call.param("max_prix"));
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if ((path.isEmpty() || (p.optString("category") + ".").startsWith(path + ".")) && p.optDouble("price") >= min
                    && p.optDouble("price") <= max) {
                ranked.add(p);
            }
        }
        ranked.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        int size = Math.max(1, call.intParam("page_size", 20));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
            JSONObject p = ranked.get(i);
            list.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("ddprice", money(p.optDouble("price"))).put("img_url", call.image(p.getJSONArray("images").optString(0)))
                    .put("rank", i + 1));
        }
        return Call.ok().put("list", list);
    }

    /**
     * OrderCancelDetailRequest (order/cancel-detail, the cancelled order's page OrderDeleteDetailActivity): for one
     * of the user's cancelled orders, the reason given and its steps, newest first: cancelled, then submitted.
     */
    static JSONObject cancelDetail(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("order_id")) && order.getString("user").equals(call.user())) {
                if (order.getInt("status") != -100) {
                    return Call.error(2, "The order is not cancelled");
                }
                String reason = order.optString("cancel_reason");
                return Call.ok().put("cancelReason", reason).put("applyTrace", new JSONArray()
                        .put(new JSONObject().put("location", "Cancelled").put("info", reason.isEmpty() ? "Cancelled by you" : reason)
                                .put("time", order.optString("cancelled_at")))
                        .put(new JSONObject().put("location", "Submitted").put("info", "Order " + order.getString("order_id") + " submitted")
                                .put("time", order.optString("date"))));
            }
        }
        return Call.error(1, "No such order");
    }

    /**
     * FirstProRuleRequest (get_firstpro_rule, the new-user page NewUserActivity): "ret", the page's HTML: the data
     * file's coupons of the own store a new user gets on a first order, and the link that claims them
     * ("dofirstpro://").
     */
    static JSONObject newUserRule(Call call) throws JSONException {
        StringBuilder html = new StringBuilder("<html><body><h3>New user gift</h3><ul>");
        for (JSONObject coupon : call.data.list("coupons")) {
            if ("0".equals(coupon.optString("shop"))) {
                html.append("<li>").append(coupon.optString("name")).append("</li>");
            }
        }
        return Call.ok().put("ret", html.append("</ul><a href=\"dofirstpro://\">Claim</a></body></html>").toString());
    }

    /** FirstOrderRequest (first_order, the new-user gift's claim): "is_first_order" 1 while the user has no order yet. */
    static JSONObject firstOrder(Call call) throws JSONException {
        boolean first = true;
        for (JSONObject order : call.data.orders) {
            first &= !order.getString("user").equals(call.user());
        }
        return Call.ok().put("is_first_order", first ? "1" : "0").put("curtime", System.currentTimeMillis() / 1000);
    }

    /**
     * LatestMessageRequest (kefu msgService/userLatestMsgList, the chats list NtalkerMessagesActivity): "code" 0 and
     * "data": {"list"}, one row a chat of the signed-in user's with a shop (ImServer's rooms; a product's room for a chat
     * from an own-store product page): the shop's (or product's) name and picture, the chat's last message and its time (ms), the link back into the chat; the chat screen shows every
     * message, so none is left unread.
     */
    static JSONObject latestChatMessages(Call call) throws JSONException {
        ImServer im = ImServer.running();
        if (call.user() == null || im == null) {
            return new JSONObject().put("code", 1).put("msg", call.user() == null ? "Please sign in" : "No chat server");
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> room : im.rooms(call.user()).entrySet()) {
            if (room.getValue() == null || room.getValue().isEmpty()) {
                continue;
            }
            JSONObject last = room.getValue().get(room.getValue().size() - 1);
            // a chat from a product page of the own store is the product's room
            JSONObject shop = call.data.find("shops", room.getKey());
            JSONObject product = shop == null ? call.data.product(room.getKey()) : null;
            list.put(new JSONObject().put("shopName", shop != null ? shop.optString("name") : product != null ? product.optString("name") : room.getKey())
                    .put("shopPortrait", call.image("shop-" + room.getKey())).put("msgContent", last.optString("content"))
                    .put("msgSendTime", last.optLong("sendTime")).put("unreadCount", 0)
                    .put("jumpLink", product != null ? "ddim://source_page=product&source_content=" + room.getKey() + "&shop_id=0"
                            : "ddim://shop_id=" + room.getKey()));
        }
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("list", list));
    }
    /** The worth screen's coming-soon tab. */
    static void registerWorthAwait(Map<String, Handler> table) {
        table.put("deserve_products_await", ActivitiesNzHandlers::worthAwait);
    }

    /**
     * AwaitRequest (the worth screen's "await" tab): "awaitsPage": {"items"}, the offers of the brand second-kill
     * sessions still to come ("comment-im-pintuan" "brand_seckill", soonest first): each product's name, the session's
     * title, its second-kill price and picture, and the session's start and end ("yyyy-MM-dd HH:mm:ss"); "timestamp" is the
     * server's time in seconds.
     */
    static JSONObject worthAwait(Call call) throws JSONException {
        JSONObject sessions = call.data.file.getJSONObject("comment-im-pintuan").getJSONObject("brand_seckill");
        List<JSONObject> coming = new ArrayList<>();
        for (java.util.Iterator<String> it = sessions.keys(); it.hasNext(); ) {
            JSONObject session = sessions.getJSONObject(it.next());
            if (session.getLong("starts_in_hours") > 0) {
                coming.add(session);
            }
        }
        coming.sort(Comparator.comparingLong(session -> session.optLong("starts_in_hours")));
        long now = System.currentTimeMillis() / 1000;
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT);
        JSONArray items = new JSONArray();
        for (JSONObject session : coming) {
            JSONArray offers = session.getJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) {
                JSONObject p = call.data.product(offers.getJSONObject(i).getString("product"));
                items.put(new JSONObject().put("name", p.getString("name")).put("subname", session.getString("title"))
                        .put("promotion_price", offers.getJSONObject(i).getString("price")).put("price_suffix", "")
                        .put("app_pic_url", call.image(p.getJSONArray("images").getString(0)))
                        .put("begin_time", time.format(new java.util.Date((now + session.getLong("starts_in_hours") * 3600) * 1000)))
                        .put("end_time", time.format(new java.util.Date((now + session.getLong("ends_in_hours") * 3600) * 1000))));
            }
        }
        return Call.ok().put("timestamp", now).put("awaitsPage", new JSONObject().put("items", items));
    }
}
