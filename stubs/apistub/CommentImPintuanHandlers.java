/*
 * Stand-in for the app's API server (see ApiServer): the actions of the comment-im-pintuan part's
 * screens: the one-yuan group-buy list (PinTuanOneYuanActivity), made of the products that the data
 * file's "comment-im-pintuan" key offers for one yuan, in pages; a product comment with its replies
 * (CommentReplyDetailActivity), the data file's "comments" and the replies users send while it runs, with who marked
 * the comment or a reply useful;
 * the page after a comment is written (CommentSucceedActivity): the award (a coupon of the data
 * file) and the signed-in user's ordered products still to comment on; the members of a hundred-member
 * group (HundredTuanGroupShowActivity), ranked by the friends each invited; a brand's or a category's
 * second-kill session (BrandSecondKillActivity): its products in pages, the session's times around the
 * stand-in's clock, and how much of each product's second-kill quantity the stock left has sold, and the brand
 * sessions of today and tomorrow (the brand tab of SecondKillMergeActivity);
 * the comment centre (CommentCenterActivity): the signed-in user's counts (ordered products to
 * comment on, own comments, those without pictures) and own comments in pages, all or books only;
 * a group-buy show (PinTuanSpecialActivity): the products the data file's show offers, in pages;
 * a comment's detail page (CommentDetailActivity): its product, the comment and its replies.
 * the group-buy home (PinTuanHomeActivity, also a tab of SecondKillMergeActivity): its tabs (all group
 * buys, then each top category that has some), the products of all group shows as its first tab's
 * feed, and each category tab's products with its sub-categories.
 * the comment writing page (CommentCommitActivity): an ordered product's data, the guide labels of its top
 * category, and the comment the user writes on it, kept with the data file's comments.
 * the older comment form (CommentActivity): the quick labels of the product's top category, the user's service
 * ratings already given on a shop's order, and the comment with its service ratings (write_comment, as above);
 * for a follow-up, the user's first comment on the ordered product and the follow-up text added to it once; the book
 * form's and the book score form's tip lines ("comment_word", "score_word").
 * the silver-bell details (SilverDetailsActivity): the signed-in user's records of the data file's "silver_bells", their sum,
 * all, income or expense in pages, and the page's action pictures.
 * the silver-bell shop (SilverShopActivity, silvershop://): its floors ("silver_shop"), the sign-in floor's
 * bells, days signed in a row and today's state, the daily check-in with its flip-card plates, and the
 * draw of one plate (once a day, the plate's bells added to the user's sum); its task floor (the data file's tasks, each
 * taken when it asks to be, then done once for its bells), its coupon floor (coupons of the data file offered for bells)
 * its bells-off floor (products of the data file, their price less the cut for the bells), its book floor (books of the data
 * file ranked by their sales), and the user's bells.
 * the customer-service chat's HTTP side (CustomerServiceActivity, ddim://; its socket is ImServer): the history and the
 * missed messages of the user's chat room, the agent's card, the user's bells and the rating of the agent with a reward
 * of bells, and the user's orders to send as order cards.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CommentImPintuanHandlers {
    /** User -> the days checked in (ISO dates, oldest first) and the bells the drawn plates gave. */
    private static final Map<String, List<String>> CHECKINS = new HashMap<>();
    private static final Map<String, Integer> DRAWN = new HashMap<>();
    /** User -> the day of the last plate draw. */
    private static final Map<String, String> DRAW_DAY = new HashMap<>();
    /** Chat room -> the user's rating of its agent; user -> the bells given agents as rewards. */
    private static final Map<Long, Integer> RATED = new HashMap<>();
    /** "commentId/replyId" (the comment itself: its id twice) -> the users who marked it useful. */
    private static final Map<String, java.util.Set<String>> USEFUL = new HashMap<>();
    private static final Map<String, Integer> REWARDED = new HashMap<>();
    /** Comment (or article) id -> the users who keep it as a favourite, and the times it was shared (comment/event). */
    private static final Map<String, java.util.Set<String>> FAVOURED = new HashMap<>();
    private static final Map<String, Integer> SHARED = new HashMap<>();
    /** User -> task id -> "taken" or "done". */
    private static final Map<String, Map<String, String>> TASKS = new HashMap<>();

    private CommentImPintuanHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("pintuan/one-yuan", CommentImPintuanHandlers::oneYuan);
        table.put("feedlist/comment-list-floor", CommentImPintuanHandlers::commentFloor);
        table.put("comment/reply", CommentImPintuanHandlers::reply);
        table.put("comment/whether-useful", CommentImPintuanHandlers::useful);
        table.put("comment/get-top-feed-list", CommentImPintuanHandlers::topFeeds);
        table.put("get_order_success_page", CommentImPintuanHandlers::commentSucceed);
        table.put("evaluate-center/to-be-evaluated", CommentImPintuanHandlers::toBeEvaluated);
        table.put("order_center_sum", CommentImPintuanHandlers::commentCenterSum);
        table.put("evaluate-center/evaluated", CommentImPintuanHandlers::evaluated);
        table.put("pintuan/user-info", CommentImPintuanHandlers::groupMembers);
        table.put("brand_seckill_list", CommentImPintuanHandlers::brandSeckill);
        table.put("brand_seckill_gather", CommentImPintuanHandlers::brandSeckillGather);
        table.put("seckill_progress", CommentImPintuanHandlers::seckillProgress);
        table.put("seckill_activity", CommentImPintuanHandlers::seckillSessions);
        table.put("seckill_product_list", CommentImPintuanHandlers::seckillProducts);
        table.put("pintuan/get-field-by-id", CommentImPintuanHandlers::groupShow);
        table.put("pintuan/category-list", CommentImPintuanHandlers::groupBuyTabs);
        table.put("pintuan/index-floor", CommentImPintuanHandlers::groupBuyFloors);
        table.put("pintuan/activity-feed", CommentImPintuanHandlers::groupBuyFeed);
        table.put("pintuan/activity-list-v2", CommentImPintuanHandlers::groupBuyTabList);
        // CommentDetailRequest sends "c" = "feedlist" with no "a" to the gateway path /jcomment/comment/commentDetail.
        table.put("feedlist/", CommentImPintuanHandlers::commentDetail);
        table.put("get_order_info", CommentImPintuanHandlers::orderInfo);
        table.put("getCommentTopicGuideLabels", CommentImPintuanHandlers::guideLabels);
        table.put("get_comment_label", CommentImPintuanHandlers::quickLabels);
        table.put("get_shop_service_score", CommentImPintuanHandlers::shopServiceScore);
        table.put("get_product_comment_content", CommentImPintuanHandlers::firstComment);
        // CommentTipsRequest (c=comment, a=word): the tip lines of the book review and the book score forms, each a plain
        // part and a highlighted one
        table.put("comment/word", call -> Call.ok().put("data", new JSONObject().put("comment_word", part(call).getJSONObject("comment_word"))
                .put("score_word", part(call).getJSONObject("score_word"))));
        table.put("add_product_writing_comment", CommentImPintuanHandlers::followUp);
        table.put("my-point/silver-detail", CommentImPintuanHandlers::silverDetail);
        table.put("my-point/floor-struct", CommentImPintuanHandlers::silverFloors);
        table.put("my-point/floor-detail", CommentImPintuanHandlers::silverFloor);
        table.put("my-point/checkin", CommentImPintuanHandlers::checkin);
        table.put("my-point/flop-lottery", CommentImPintuanHandlers::flopLottery);
        table.put("my-point/get-mission", CommentImPintuanHandlers::mission);
        table.put("my-point/get-cust-point", CommentImPintuanHandlers::userBells);
        table.put("sessionService/history", call -> chatRecord(call, true));
        table.put("sessionService/missed", call -> chatRecord(call, false));
        table.put("accountService/getCustServiceStaffInfo", CommentImPintuanHandlers::staffInfo);
        table.put("accountService/getCustPoint", call -> call.user() == null ? new JSONObject().put("code", 1).put("msg", "Not signed in")
                : new JSONObject().put("code", 0).put("data", new JSONObject().put("point", String.valueOf(bells(call, call.user())))));
        table.put("sessionService/commentSession", CommentImPintuanHandlers::rateChat);
        table.put("outerService/queryOrderList", CommentImPintuanHandlers::chatOrders);
        // "write_comment" is shared: the comment page sends an order_id, the other parts' requests don't.
        Handler other = table.get("write_comment");
        table.put("write_comment", call -> call.param("order_id").isEmpty() && other != null ? other.handle(call) : writeOrderComment(call));
        // the banner of the check-in's flip-card dialog
        table.put("my-point/sign-report", CommentImPintuanHandlers::signReport);
        // CommunityEventRequest (c=comment, a=event): a comment row's favourite and share
        table.put("comment/event", CommentImPintuanHandlers::communityEvent);
    }

    /**
     * CommunityEventRequest: eventType 1 counts a share of the comment ("commentId") or of the article ("articleId");
     * eventType 2 keeps the comment as the signed-in user's favourite ("wishType" 1) or drops it (2). Errors when a
     * favourite comes signed out, for a comment the data file lacks, or for another event type.
     */
    static JSONObject communityEvent(Call call) throws JSONException {
        String id = call.param("commentId").isEmpty() ? call.param("articleId") : call.param("commentId");
        if (id.isEmpty() || !call.param("commentId").isEmpty() && comment(call, id) == null) {
            return Call.error(2, "No such comment");
        }
        if ("1".equals(call.param("eventType"))) {
            SHARED.merge(id, 1, Integer::sum);
            return Call.ok();
        }
        if (!"2".equals(call.param("eventType"))) {
            return Call.error(3, "No such event");
        }
        if (call.user() == null) {
            return Call.error(1, "Not signed in");
        }
        java.util.Set<String> users = FAVOURED.computeIfAbsent(id, k -> new java.util.HashSet<>());
        boolean kept = "1".equals(call.param("wishType")) ? users.add(call.user()) : users.remove(call.user());
        return kept ? Call.ok() : Call.error(4, "1".equals(call.param("wishType")) ? "Kept already" : "Not kept");
    }

    /**
     * ChatHistoryRequest (kefu sessionService/history: roomId, seq, pageSize) and MissedMessagesRequest
     * (sessionService/missed: roomId, seq): the messages the chat stand-in (ImServer) kept in the signed-in
     * user's room, newest first: a page of those before "seq" (the newest when it is 0), or all those after it.
     * Code 1 when signed out or the room is not the user's.
     */
    static JSONObject chatRecord(Call call, boolean history) throws JSONException {
        ImServer im = ImServer.running();
        List<JSONObject> record = im == null ? null : im.record(call.user(), call.intParam("roomId", -1));
        if (record == null) {
            return new JSONObject().put("code", 1).put("msg", "No such chat");
        }
        long seq = call.intParam("seq", 0);
        JSONArray data = new JSONArray();
        for (int i = record.size() - 1; i >= 0 && (!history || data.length() < call.intParam("pageSize", 10)); i--) {
            long at = record.get(i).getLong("seq");
            if (history ? seq <= 0 || at < seq : at > seq) {
                data.put(record.get(i));
            }
        }
        return new JSONObject().put("code", 0).put("data", data);
    }

    /**
     * CommentRequest (kefu sessionService/commentSession: roomId, commentDegree 1-5, isReward, rewardValue): the
     * signed-in user rates the agent of a chat room of theirs, once a room; a reward of bells ("isReward" 1) is
     * taken from the user's bells, refused when they are fewer.
     */
    static JSONObject rateChat(Call call) throws JSONException {
        ImServer im = ImServer.running();
        String user = call.user();
        long room = call.intParam("roomId", -1);
        int degree = call.intParam("commentDegree", 0);
        int reward = "1".equals(call.param("isReward")) ? Math.max(0, call.intParam("rewardValue", 0)) : 0;
        if (im == null || im.record(user, room) == null) {
            return Call.error(1, "No such chat");
        } else if (degree < 1 || degree > 5) {
            return Call.error(2, "Rate from 1 to 5");
        } else if (RATED.containsKey(room)) {
            return Call.error(3, "This chat is rated already");
        } else if (reward > bells(call, user)) {
            return Call.error(4, "Not enough bells");
        }
        RATED.put(room, degree);
        REWARDED.merge(user, reward, Integer::sum);
        return Call.ok().put("code", 0);
    }

    /**
     * OrderCards (kefu outerService/queryOrderList, the chat's "my orders"): the signed-in user's orders, newest
     * first, each with its state, total, time (ms) and products, to send into the chat as order cards.
     */
    static JSONObject chatOrders(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return new JSONObject().put("code", 1).put("msg", "Not signed in");
        }
        JSONArray data = new JSONArray();
        for (int i = call.data.orders.size() - 1; i >= 0; i--) {
            JSONObject order = call.data.orders.get(i);
            if (!user.equals(order.optString("user"))) {
                continue;
            }
            JSONArray products = new JSONArray();
            JSONArray lines = order.getJSONArray("lines");
            for (int n = 0; n < lines.length(); n++) {
                products.put(new JSONObject().put("productName", lines.getJSONObject(n).optString("name"))
                        .put("productPicture", call.image(lines.getJSONObject(n).optString("image"))));
            }
            long time;
            try {
                time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).parse(order.optString("date")).getTime();
            } catch (java.text.ParseException e) {
                time = 0;
            }
            data.put(new JSONObject().put("orderId", order.optString("order_id")).put("total", String.format(java.util.Locale.ROOT, "%.2f", order.optDouble("total")))
                    .put("orderStatusName", order.optInt("status") == 100 ? "Awaiting payment" : order.optInt("status") == -100 ? "Cancelled" : "")
                    .put("orderCreationDate", time).put("productList", products));
        }
        return new JSONObject().put("code", 0).put("data", data);
    }

    /** StaffInfoRequest (kefu accountService/getCustServiceStaffInfo: userId): the agent of the data file. */
    static JSONObject staffInfo(Call call) throws JSONException {
        JSONArray agents = part(call).getJSONArray("kefu_agents");
        for (int i = 0; i < agents.length(); i++) {
            JSONObject agent = agents.getJSONObject(i);
            if (agent.optString("id").equals(call.param("userId"))) {
                return new JSONObject().put("code", 0).put("data", new JSONObject().put("id", agent.optLong("id"))
                        .put("nickname", agent.optString("nickname")).put("portraitUrl", call.image(agent.optString("portrait")))
                        .put("star", agent.optInt("star")));
            }
        }
        return new JSONObject().put("code", 1).put("msg", "No such agent");
    }

    /** The signed-in user's order "order_id" when it holds the product "product_id", else null. */
    private static JSONObject orderedLine(Call call, String user) throws JSONException {
        for (JSONObject order : call.data.orders) {
            JSONArray lines = order.optJSONArray("lines");
            for (int i = 0; user.equals(order.optString("user")) && order.optString("order_id").equals(call.param("order_id"))
                    && lines != null && i < lines.length(); i++) {
                if (lines.getJSONObject(i).optString("id").equals(call.param("product_id"))) {
                    return new JSONObject(lines.getJSONObject(i).toString()).put("date", order.optString("date"));
                }
            }
        }
        return null;
    }

    /** The user's comment on this product of this order, or null. */
    private static JSONObject orderComment(Call call, String user) {
        for (JSONObject c : ApiData.of(call.data.comments, "order-comment:" + user)) {
            if (c.optString("order").equals(call.param("order_id")) && c.optString("product").equals(call.param("product_id"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * OrderInfoRequest (get_order_info: order_id, product_id): the ordered product to comment on, with the
     * hint of the data file; books ("01") are category type 4; the user's comment on it, when written, as the
     * first comment. An error when signed out or the user's order lacks the product.
     */
    static JSONObject orderInfo(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject line = orderedLine(call, user);
        if (line == null) {
            return Call.error(2, "No such ordered product");
        }
        JSONObject product = call.data.product(line.optString("id"));
        JSONObject first = orderComment(call, user);
        return Call.ok().put("data", new JSONObject().put("productId", line.optString("id")).put("productName", line.optString("name"))
                .put("productPictureUrl", call.image(line.optString("image"))).put("productCategory", product.optString("category"))
                .put("productMedium", "0").put("productType", "0").put("orderCreationDate", line.optString("date"))
                .put("orderReceiverDate", line.optString("date")).put("commentHint", part(call).optString("comment_hint"))
                .put("categoryType", product.optString("category").startsWith("01") ? 4 : 0)
                .put("firstCommentId", first == null ? "" : first.optString("id"))
                .put("firstCommentRating", first == null ? 0 : first.optInt("score")));
    }

    /** GuideLabelRequest (categoryId): the data file's guide labels of the category's top level, as "data". */
    static JSONObject guideLabels(Call call) throws JSONException {
        String top = call.param("categoryId").split("\\.")[0];
        JSONArray labels = part(call).getJSONObject("guide_labels").optJSONArray(top);
        return Call.ok().put("data", labels == null ? new JSONArray() : labels);
    }

    /**
     * CommentLabelsRequest (get_comment_label: product_category): the guide labels of the category's top level as
     * the form's quick labels ("quick_comment": label_id, name).
     */
    static JSONObject quickLabels(Call call) throws JSONException {
        JSONArray labels = part(call).getJSONObject("guide_labels").optJSONArray(call.param("product_category").split("\\.")[0]);
        JSONArray quick = new JSONArray();
        for (int i = 0; labels != null && i < labels.length(); i++) {
            quick.put(new JSONObject().put("label_id", labels.getJSONObject(i).optString("labelId"))
                    .put("name", labels.getJSONObject(i).optString("labelContent")));
        }
        return Call.ok().put("product_category", call.param("product_category")).put("quick_comment", quick);
    }

    /**
     * ShopServiceScoreRequest (get_shop_service_score: mix_id = shop id "_" order id): the service ratings the
     * signed-in user gave that shop on that order with a comment ("items"), none when signed out or not yet rated.
     */
    static JSONObject shopServiceScore(Call call) throws JSONException {
        String[] mix = call.param("mix_id").split("_", 2);
        JSONArray items = new JSONArray();
        for (JSONObject c : call.user() == null ? List.<JSONObject>of() : ApiData.of(call.data.comments, "order-comment:" + call.user())) {
            JSONObject service = c.optJSONObject("service");
            if (service != null && mix.length == 2 && mix[0].equals(service.optString("shop_id")) && mix[1].equals(c.optString("order"))) {
                items.put(new JSONObject(service.toString()).put("order_id", mix[1]));
            }
        }
        return Call.ok().put("items", items);
    }

    /**
     * ProductCommentRequest (get_product_comment_content: order_id, product_id): the signed-in user's comment on
     * the ordered product ("data": its id, the shop, "first_comment_content" with score and text, the category);
     * an error when signed out or not commented.
     */
    static JSONObject firstComment(Call call) throws JSONException {
        JSONObject c = call.user() == null ? null : orderComment(call, call.user());
        if (c == null) {
            return Call.error(1, "No such comment");
        }
        JSONObject product = call.data.product(c.optString("product"));
        JSONObject service = c.optJSONObject("service");
        return Call.ok().put("data", new JSONObject().put("comment_id", c.optString("id")).put("main_product_id", c.optString("product"))
                .put("shop_id", service == null ? product.optString("shop") : service.optString("shop_id")).put("score", String.valueOf(c.optInt("score")))
                .put("content", c.optString("content")).put("creation_date", c.optString("date"))
                .put("is_baihuo", product.optString("category").startsWith("01") ? 0 : 1).put("product_category", product.optString("category"))
                .put("customer_attributes", "").put("quick_label", new JSONArray())
                .put("first_comment_content", new JSONObject().put("score", String.valueOf(c.optInt("score"))).put("content", c.optString("content"))
                        .put("creation_date", c.optString("date")).put("image_url", new JSONArray())));
    }

    /**
     * AddWritingCommentRequest (add_product_writing_comment: comment_id, order_id, product_id, comment_content): the
     * follow-up text added to the signed-in user's comment, once; an error for another's comment or an empty text.
     */
    static JSONObject followUp(Call call) throws JSONException {
        JSONObject c = call.user() == null ? null : orderComment(call, call.user());
        if (c == null || !c.optString("id").equals(call.param("comment_id"))) {
            return Call.error(1, "No such comment");
        } else if (call.param("comment_content").trim().isEmpty()) {
            return Call.error(2, "Empty comment");
        } else if (c.has("follow_up")) {
            return Call.error(3, "Already followed up");
        }
        c.put("follow_up", call.param("comment_content").trim());
        return Call.ok();
    }

    /**
     * WriteCommentRequest (write_comment with order_id, product_id, score, comment_content, comment_title,
     * comment_trait): the signed-in user's comment on a product of their order; an error when signed out, for a
     * product the order lacks, an empty comment, a score out of 1 to 10, or a second comment.
     */
    static JSONObject writeOrderComment(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        if (orderedLine(call, user) == null) {
            return Call.error(2, "No such ordered product");
        }
        // The text comes as comment_content, or as the guide labels' parts (comment_trait: title, content).
        StringBuilder content = new StringBuilder(call.param("comment_content"));
        JSONArray trait = call.param("comment_trait").isEmpty() ? new JSONArray() : new JSONArray(call.param("comment_trait"));
        for (int i = 0; i < trait.length(); i++) {
            String title = trait.getJSONObject(i).optString("title");
            content.append(title.isEmpty() ? "" : title + ": ").append(trait.getJSONObject(i).optString("content"));
        }
        if (content.toString().trim().isEmpty()) {
            return Call.error(3, "Empty comment");
        }
        int score = call.intParam("score", 0);
        if (score < 1 || score > 10) {
            return Call.error(4, "Score must be 1 to 10");
        }
        if (orderComment(call, user) != null) {
            return Call.error(5, "Already commented");
        }
        String id = call.data.newId("c");
        ApiData.of(call.data.comments, "order-comment:" + user).add(new JSONObject().put("id", id).put("user", user)
                .put("product", call.param("product_id")).put("order", call.param("order_id")).put("score", score)
                .put("title", call.param("comment_title")).put("content", content.toString().trim())
                .put("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date())));
        if (!call.param("product_description_rating").isEmpty()) {
            // The older comment form rates a shop's service with the comment (four scores and advice).
            JSONObject service = new JSONObject().put("shop_id", call.param("shop_id")).put("other_advice", call.param("shop_comment_content"));
            for (String rating : new String[] {"product_description_rating", "service_attitude", "delivery_speed", "tight_package"}) {
                service.put(rating, call.intParam(rating, 0));
            }
            List<JSONObject> written = ApiData.of(call.data.comments, "order-comment:" + user);
            written.get(written.size() - 1).put("service", service);
        }
        return Call.ok().put("data", new JSONObject().put("commentId", id));
    }

    /**
     * BrandSecondKillListRequest: one page ("page_index", "page_size") of the session "activity_id"
     * as "productsInfo", each with its product's name, picture and price (as the original price);
     * "pageCount" is the session's number of products (the list loads on while it shows fewer); the
     * session starts and ends the data file's hours from now ("server_time"); the first page brings
     * the brand's title, banner and text under "shops"; an error for a session the data file lacks.
     */
    static JSONObject brandSeckill(Call call) throws JSONException {
        JSONObject session = part(call).getJSONObject("brand_seckill").optJSONObject(call.param("activity_id"));
        if (session == null) {
            return Call.error(2, "No such session");
        }
        JSONArray offers = session.getJSONArray("offers");
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page_index", 1));
        long now = System.currentTimeMillis() / 1000;
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(offers.length(), page * size); i++) {
            JSONObject offer = offers.getJSONObject(i);
            JSONObject p = call.data.product(offer.getString("product"));
            JSONArray images = p.optJSONArray("images");
            products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("img_url", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                    .put("sale_price", offer.getString("price")).put("original_price", String.valueOf(p.optDouble("price")))
                    .put("minBuyN", 1).put("maxBuyN", offer.optInt("max", 1)).put("shopId", p.optInt("shop")));
        }
        JSONObject data = new JSONObject().put("pageCount", offers.length()).put("server_time", now)
                .put("start_time", now + session.getLong("starts_in_hours") * 3600)
                .put("end_time", now + session.getLong("ends_in_hours") * 3600).put("productsInfo", products);
        if (page == 1) {
            data.put("shops", new JSONObject().put("title", session.optString("title")).put("brand_txt", session.optString("text"))
                    .put("banner_img", session.optString("banner").isEmpty() ? "" : call.image(session.optString("banner"))).put("banner_link_url", session.optString("banner_url")));
        }
        return Call.ok().put("data", data);
    }

    /**
     * BrandSeckillFloorRequest (the brand tab of SecondKillMergeActivity): the brand sessions of "brand_seckill" running
     * now (tabType 1) or starting within the next day (tabType 2), each as a shop with its banner, its link to the
     * session's page and its products at their second-kill prices, all on the first page; the floor's times are its
     * first session's, around the stand-in's clock.
     */
    static JSONObject brandSeckillGather(Call call) throws JSONException {
        boolean today = !"2".equals(call.param("tabType"));
        JSONObject sessions = part(call).getJSONObject("brand_seckill");
        long now = System.currentTimeMillis() / 1000;
        JSONArray shops = new JSONArray();
        JSONObject data = new JSONObject().put("isToday", today).put("isLastPage", true).put("serverTime", String.valueOf(now));
        for (String id : new java.util.TreeSet<>(sessions.keySet())) {
            JSONObject session = sessions.getJSONObject(id);
            long starts = session.getLong("starts_in_hours");
            long ends = session.getLong("ends_in_hours");
            if (call.intParam("pageIndex", 1) > 1 || (today ? starts > 0 || ends <= 0 : starts <= 0 || starts > 24)) {
                continue;
            }
            if (shops.length() == 0) {
                data.put("startTime", String.valueOf(now + starts * 3600)).put("endTime", String.valueOf(now + ends * 3600));
            }
            JSONArray offers = session.getJSONArray("offers");
            JSONArray products = new JSONArray();
            for (int i = 0; i < offers.length(); i++) {
                JSONObject p = call.data.product(offers.getJSONObject(i).getString("product"));
                JSONArray images = p.optJSONArray("images");
                products.put(new JSONObject().put("product_id", p.optString("id"))
                        .put("img_url", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                        .put("sale_price", offers.getJSONObject(i).getString("price")).put("original_price", String.valueOf(p.optDouble("price"))));
            }
            String shop = call.data.product(offers.getJSONObject(0).getString("product")).optString("shop");
            shops.put(new JSONObject().put("brandImageUrl", session.optString("banner").isEmpty() ? "" : call.image(session.optString("banner")))
                    .put("linkUrl", "brandseckill://activity_id=" + id + "&shop_id=" + shop + "&show_type=3").put("trace", id)
                    .put("products", products));
        }
        return Call.ok().put("data", data.put("shopList", shops));
    }

    /**
     * SecondKillProgressRequest: for each product of "product_ids" in the session "activity_id", the
     * share of its second-kill quantity sold, from the stock left (1 when none is left), as "products".
     */
    static JSONObject seckillProgress(Call call) throws JSONException {
        JSONObject session = part(call).getJSONObject("brand_seckill").optJSONObject(call.param("activity_id"));
        if (session == null) {
            return Call.error(2, "No such session");
        }
        JSONObject progress = new JSONObject();
        JSONArray offers = session.getJSONArray("offers");
        for (String id : call.param("product_ids").split(",")) {
            for (int i = 0; i < offers.length(); i++) {
                JSONObject offer = offers.getJSONObject(i);
                if (offer.getString("product").equals(id)) {
                    int quantity = offer.getInt("quantity");
                    progress.put(id, (quantity - Math.min(quantity, call.data.stock.getOrDefault(id, 0))) / (double) quantity);
                }
            }
        }
        return Call.ok().put("products", progress);
    }

    /**
     * OrderSuccessPageRequest: for the signed-in user's comment on a product ("product_id"), the
     * award text with the award coupon's name marked, the coupon, the link to the user's coupons
     * and the page's buttons; errors when signed out or for a product the data file lacks.
     */
    static JSONObject commentSucceed(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        if (call.data.product(call.param("product_id")) == null) {
            return Call.error(2, "No such product");
        }
        JSONObject award = part(call).getJSONObject("comment_award");
        JSONObject coupon = call.data.find("coupons", award.getString("coupon"));
        String text = award.getString("text") + coupon.optString("name");
        int start = award.getString("text").length();
        JSONObject data = new JSONObject().put("awardDescribe", text)
                .put("discolorPosition", new JSONArray().put(new JSONObject().put("startPosition", start).put("endPosition", text.length())))
                .put("buttonList", award.getJSONArray("buttons"))
                .put("couponJump", new JSONObject().put("jumpTitle", award.getString("coupons_title")).put("jumpUrl", award.getString("coupons_link")))
                .put("couponList", new JSONArray().put(new JSONObject().put("name", coupon.optString("name"))
                        .put("faceValue", String.valueOf(coupon.optDouble("value"))).put("threshold", String.valueOf(coupon.optDouble("min")))
                        .put("date", award.getString("coupon_date")).put("jumpUrl", award.getString("coupons_link"))
                        .put("couponApplyMoneyType", "1").put("discountLimit", "")));
        return Call.ok().put("data", data);
    }

    /**
     * ToBeEvaluatedRequest: one page ("page", "pageSize") of the signed-in user's ordered products,
     * newest order first, as "productList" with "pageInfo"; an error when signed out.
     */
    static JSONObject toBeEvaluated(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        List<JSONObject> lines = new java.util.ArrayList<>();
        for (int o = call.data.orders.size() - 1; o >= 0; o--) {
            JSONObject order = call.data.orders.get(o);
            JSONArray items = order.optJSONArray("lines");
            for (int i = 0; user.equals(order.optString("user")) && items != null && i < items.length(); i++) {
                lines.add(new JSONObject(items.getJSONObject(i).toString()).put("order", order.optString("order_id"))
                        .put("shop", order.optString("shop")));
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(lines.size(), page * size); i++) {
            JSONObject line = lines.get(i);
            list.put(new JSONObject().put("orderId", line.optString("order")).put("productId", line.optString("id"))
                    .put("productName", line.optString("name")).put("productPictureUrl", call.image(line.optString("image")))
                    .put("awardDescribe", "").put("buttonDescribe", "Comment")
                    .put("buttonAction", "ordercomment://orderid=" + line.optString("order") + "&pid=" + line.optString("id")
                            + "&main_product_id=" + line.optString("id") + "&category_type=0&comment_status=0&shop_id=" + line.optString("shop")));
        }
        return Call.ok().put("data", new JSONObject().put("productList", list).put("pageInfo", new JSONObject()
                .put("last", page * size >= lines.size()).put("pageIndex", page).put("pageSize", size)));
    }

    /** The comments that this user wrote on ordered products here, then the data file's, newest first. */
    private static List<JSONObject> commentsBy(Call call, String user) {
        List<JSONObject> mine = new java.util.ArrayList<>(ApiData.of(call.data.comments, "order-comment:" + user));
        java.util.Collections.reverse(mine);
        JSONArray comments = part(call).optJSONArray("comments");
        for (int i = comments == null ? -1 : comments.length() - 1; i >= 0; i--) {
            if (user.equals(comments.optJSONObject(i).optString("user"))) {
                mine.add(comments.optJSONObject(i));
            }
        }
        return mine;
    }

    /** OrderCenterSumRequest: the comment centre's header, read by Gson into CommentInfo. */
    static JSONObject commentCenterSum(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        int toComment = 0;
        for (JSONObject order : call.data.orders) {
            JSONArray items = order.optJSONArray("lines");
            toComment += user.equals(order.optString("user")) && items != null ? items.length() : 0;
        }
        List<JSONObject> mine = commentsBy(call, user);
        int withoutPics = 0;
        for (JSONObject c : mine) {
            withoutPics += c.optJSONArray("pics") == null || c.optJSONArray("pics").length() == 0 ? 1 : 0;
        }
        return Call.ok().put("data", new JSONObject().put("userName", nickname(call, user))
                .put("userHeadPic", call.image("user-" + user)).put("toComment", String.valueOf(toComment))
                .put("toAddPic", String.valueOf(withoutPics)).put("commented", String.valueOf(mine.size())));
    }

    /** EvaluatedCommentListRequest: the signed-in user's comments in pages; "type" 1 keeps books only. */
    static JSONObject evaluated(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        List<JSONObject> mine = commentsBy(call, user);
        if (call.intParam("type", 0) == 1) {
            mine.removeIf(c -> call.data.product(c.optString("product")) == null
                    || !call.data.product(c.optString("product")).optString("category").startsWith("01"));
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JSONObject c = mine.get(i);
            JSONObject product = call.data.product(c.optString("product"));
            JSONArray images = product == null ? null : product.optJSONArray("images");
            list.put(new JSONObject().put("commentId", c.optString("id")).put("productId", c.optString("product"))
                    .put("userName", nickname(call, user)).put("userIcon", call.image("user-" + user))
                    .put("productName", product == null ? "" : product.optString("name"))
                    .put("productPictureUrl", call.image(images != null && images.length() > 0 ? images.optString(0) : c.optString("product")))
                    .put("commentRating", 2 * (int) Math.round(product == null ? 5 : product.optDouble("score", 5)))
                    .put("firstComment", c.optString("content")).put("firstCommentPic", c.optJSONArray("pics") == null ? new JSONArray() : c.optJSONArray("pics"))
                    .put("commentDate", c.optString("date"))
                    .put("viewDetailBtAction", "replydetail://product_id=" + c.optString("product") + "&comment_id=" + c.optString("id")));
        }
        return Call.ok().put("data", new JSONObject().put("productList", list).put("pageInfo", new JSONObject()
                .put("last", page * size >= mine.size()).put("pageIndex", page).put("pageSize", size)));
    }

    /** SilverDetailRequest: the signed-in user's silver bells, their sum and the page of records of "type" (0 all, 1 in, 2 out). */
    static JSONObject silverDetail(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject bells = part(call).getJSONObject("silver_bells");
        JSONArray records = bells.optJSONArray(user) != null ? bells.optJSONArray(user) : new JSONArray();
        int type = call.intParam("type", 0);
        int page = Math.max(1, call.intParam("pageIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 20));
        int sum = 0;
        JSONArray chosen = new JSONArray();
        for (int i = records.length() - 1; i >= 0; i--) {
            JSONObject r = records.getJSONObject(i);
            sum += r.optInt("value");
            if (type == 0 || (type == 1) == (r.optInt("value") > 0)) {
                chosen.put(new JSONObject().put("detailDes", r.optString("desc")).put("detailDate", r.optString("date"))
                        .put("detailType", r.optInt("value") > 0 ? 0 : 1).put("detailValue", String.valueOf(r.optInt("value"))));
            }
        }
        JSONArray details = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(chosen.length(), page * size); i++) {
            details.put(chosen.get(i));
        }
        JSONArray actions = new JSONArray();
        for (int i = 0; i < bells.getJSONArray("actions").length(); i++) {
            JSONObject a = bells.getJSONArray("actions").getJSONObject(i);
            actions.put(new JSONObject().put("image_url", call.image(a.optString("image"))).put("activity_link", a.optString("link")));
        }
        return Call.ok().put("data", new JSONObject().put("silverBellSum", String.valueOf(sum)).put("detailCount", chosen.length())
                .put("actionList", actions).put("detailList", details));
    }

    /** FloorStructRequest: the silver-bell shop's title, rule link and floors. */
    static JSONObject silverFloors(Call call) throws JSONException {
        JSONObject shop = part(call).getJSONObject("silver_shop");
        return Call.ok().put("data", new JSONObject().put("pageInfo", shop.getJSONObject("page"))
                .put("pageStruct", shop.getJSONArray("floors")));
    }

    /** FloorDetailRequest: the sign-in floor of the signed-in user (bells, days in a row, today's state), or another floor. */
    static JSONObject silverFloor(Call call) throws JSONException {
        JSONObject shop = part(call).getJSONObject("silver_shop");
        switch (call.param("enName")) {
            case "app_mysilverbells_tasks_L":
                return taskFloor(call, shop.getJSONObject("tasks"));
            case "app_mysilverbells_coupon_L":
                return couponFloor(call, shop.getJSONObject("coupons"));
            case "app_mysilverbells_discount_L":
                return discountFloor(call, shop.getJSONObject("discount"));
            case "app_mysilverbells_ebook_L":
                return bookFloor(call, shop.getJSONObject("ebook"));
            case "app_mysilverbells_checkin_L":
                break;
            default:
                return Call.error(1, "No such floor");
        }
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        List<String> days = CHECKINS.computeIfAbsent(user, u -> new java.util.ArrayList<>());
        LocalDate today = LocalDate.now();
        boolean checked = days.contains(today.toString());
        int row = 0;
        for (LocalDate d = checked ? today : today.minusDays(1); days.contains(d.toString()); d = d.minusDays(1)) {
            row++;
        }
        JSONArray process = new JSONArray();
        for (int i = 6; i >= 0; i--) {
            process.put(new JSONObject().put("isSign", days.contains(today.minusDays(i).toString()))
                    .put("signDate", today.minusDays(i).toString()).put("isPrecious", i == 0));
        }
        JSONObject checkin = part(call).getJSONObject("silver_shop").getJSONObject("checkin");
        return Call.ok().put("data", new JSONObject().put("signInfo", new JSONObject().put("isHaveSign", true)
                .put("silverBellNum", String.valueOf(bells(call, user))).put("continuousSignDoc", row + " days in a row")
                .put("today_has_checked_in", checked).put("chekin_button_text", checked ? "Signed in" : "Sign in")
                .put("chekin_rule", checkin.getJSONArray("rules")).put("signProcess", process)));
    }

    private static JSONObject header(JSONObject floor) throws JSONException {
        return new JSONObject().put("main_title", floor.getString("title"));
    }

    /** The task floor: each task of the data file with the signed-in user's state of it. */
    private static JSONObject taskFloor(Call call, JSONObject floor) throws JSONException {
        JSONArray tasks = new JSONArray();
        for (int i = 0; i < floor.getJSONArray("list").length(); i++) {
            tasks.put(task(call, floor.getJSONArray("list").getJSONObject(i)));
        }
        return Call.ok().put("data", new JSONObject().put("header", header(floor)).put("tasks", tasks));
    }

    /** A task as the user sees it: to take ("GetTask"), to do (its link), or done (no link, postmarked). */
    private static JSONObject task(Call call, JSONObject task) throws JSONException {
        String user = call.user();
        String state = user == null ? null : TASKS.getOrDefault(user, new HashMap<>()).get(task.getString("id"));
        boolean done = "done".equals(state);
        boolean toTake = state == null && task.optBoolean("accept");
        return new JSONObject().put("task_id", task.getString("id")).put("task_title", task.getString("title"))
                .put("task_award_doc", "+" + task.getInt("award") + " bells").put("task_award_num", String.valueOf(task.getInt("award")))
                .put("task_url", task.getString("url")).put("task_link", done ? "" : toTake ? "GetTask" : task.getString("url"))
                .put("btn_title", done ? "Done" : toTake ? "Take" : "Go").put("isShowPostmark", done ? 1 : 0)
                .put("task_status", done ? 2 : toTake ? 0 : 1);
    }

    /** MissionRequest: takes the task "task_id" when it asks to be taken, else marks it done once, its bells the user's. */
    static JSONObject mission(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        JSONArray list = part(call).getJSONObject("silver_shop").getJSONObject("tasks").getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject task = list.getJSONObject(i);
            if (task.getString("id").equals(call.param("task_id"))) {
                Map<String, String> mine = TASKS.computeIfAbsent(user, u -> new HashMap<>());
                String state = mine.get(task.getString("id"));
                if ("done".equals(state)) {
                    return Call.error(1, "Task already done");
                }
                boolean take = state == null && task.optBoolean("accept");
                mine.put(task.getString("id"), take ? "taken" : "done");
                return Call.ok().put("data", task(call, task).put("acceptedMsg",
                        take ? "Task taken" : "+" + task.getInt("award") + " bells"));
            }
        }
        return Call.error(1, "No such task");
    }

    /** The coupon floor: the coupons offered for bells, those the user holds to be used. */
    private static JSONObject couponFloor(Call call, JSONObject floor) throws JSONException {
        JSONArray coupons = new JSONArray();
        for (int i = 0; i < floor.getJSONArray("offers").length(); i++) {
            JSONObject offer = floor.getJSONArray("offers").getJSONObject(i);
            JSONObject coupon = call.data.find("coupons", offer.getString("coupon"));
            coupons.put(new JSONObject().put("price", money(coupon.getDouble("value"))).put("title", coupon.getString("name"))
                    .put("desc", "Orders over " + money(coupon.getDouble("min"))).put("time", "For 30 days")
                    .put("silverValue", offer.getInt("bells") + " bells").put("activitySerialNum", coupon.getString("id"))
                    .put("couponApplyMoneyType", "1").put("hasGetCoupon", false).put("useLink", "coupon://"));
        }
        return Call.ok().put("data", new JSONObject().put("header", header(floor)).put("products", coupons));
    }

    /** The bells-off floor: each product offered, its price less the cut that its bells buy. */
    private static JSONObject discountFloor(Call call, JSONObject floor) throws JSONException {
        JSONArray products = new JSONArray();
        for (int i = 0; i < floor.getJSONArray("offers").length(); i++) {
            JSONObject offer = floor.getJSONArray("offers").getJSONObject(i);
            JSONObject product = call.data.product(offer.getString("product"));
            products.put(new JSONObject().put("productId", product.getString("id")).put("productName", product.getString("name"))
                    .put("productImage", call.image(product.getJSONArray("images").getString(0)))
                    .put("originalPrice", money(product.getDouble("price")))
                    .put("salePrice", money(product.getDouble("price") - offer.getDouble("cut")))
                    .put("needSilverBell", String.valueOf(offer.getInt("bells")))
                    .put("productLink", "product://pid=" + product.getString("id")));
        }
        return Call.ok().put("data", new JSONObject().put("header", header(floor)).put("products", products));
    }

    /** The book floor: the books offered, ranked by their sales. */
    private static JSONObject bookFloor(Call call, JSONObject floor) throws JSONException {
        List<JSONObject> offers = new java.util.ArrayList<>();
        for (int i = 0; i < floor.getJSONArray("offers").length(); i++) {
            offers.add(floor.getJSONArray("offers").getJSONObject(i));
        }
        offers.sort((a, b) -> call.data.product(b.optString("product")).optInt("sales") - call.data.product(a.optString("product")).optInt("sales"));
        JSONArray products = new JSONArray();
        for (int i = 0; i < offers.size(); i++) {
            JSONObject product = call.data.product(offers.get(i).getString("product"));
            products.put(new JSONObject().put("productId", product.getString("id")).put("productName", product.getString("name"))
                    .put("productImage", call.image(product.getJSONArray("images").getString(0)))
                    .put("salePrice", money(product.getDouble("price"))).put("productLink", "product://pid=" + product.getString("id"))
                    .put("index", i + 1).put("promoTag", offers.get(i).getString("tag")));
        }
        return Call.ok().put("data", new JSONObject().put("header", header(floor)).put("products", products));
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** PointRequest: the signed-in user's bells. */
    static JSONObject userBells(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        return Call.ok().put("data", new JSONObject().put("point", String.valueOf(bells(call, user))).put("cust_id", userId(call, user)));
    }

    /**
     * The user's bells: the records of "silver_bells", each check-in's award, the plates drawn and the tasks done, less the
     * rewards given agents and what the user's orders paid with them (a cancelled order's come back).
     */
    static int bells(Call call, String user) throws JSONException {
        JSONArray records = part(call).getJSONObject("silver_bells").optJSONArray(user);
        int sum = DRAWN.getOrDefault(user, 0) - REWARDED.getOrDefault(user, 0) + CHECKINS.getOrDefault(user, new java.util.ArrayList<>()).size()
                * part(call).getJSONObject("silver_shop").getJSONObject("checkin").getInt("award");
        JSONArray tasks = part(call).getJSONObject("silver_shop").getJSONObject("tasks").getJSONArray("list");
        for (int i = 0; i < tasks.length(); i++) {
            if ("done".equals(TASKS.getOrDefault(user, new HashMap<>()).get(tasks.getJSONObject(i).getString("id")))) {
                sum += tasks.getJSONObject(i).getInt("award");
            }
        }
        for (int i = 0; records != null && i < records.length(); i++) {
            sum += records.getJSONObject(i).optInt("value");
        }
        for (JSONObject order : call.data.orders) {
            sum -= order.optString("user").equals(user) && order.optInt("status") != -100 ? order.optInt("points") : 0;
        }
        return sum;
    }

    /** CheckInRequest: checks the signed-in user in once a day; the answer offers the flip-card plates, all face down. */
    static JSONObject checkin(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        List<String> days = CHECKINS.computeIfAbsent(user, u -> new java.util.ArrayList<>());
        if (days.contains(LocalDate.now().toString())) {
            return Call.error(1, "Already signed in today");
        }
        days.add(LocalDate.now().toString());
        JSONObject checkin = part(call).getJSONObject("silver_shop").getJSONObject("checkin");
        JSONArray plates = new JSONArray();
        for (int i = 0; i < checkin.getJSONArray("plates").length(); i++) {
            plates.put(plate(checkin, i, false));
        }
        return Call.ok().put("data", new JSONObject().put("title", "Signed in: +" + checkin.getInt("award") + " bells")
                .put("subtitle", "Turn over a plate").put("canSign", true).put("pageSize", 1).put("days", days.size())
                .put("signAction", 1).put("rewardItems", plates).put("rewardDetail", new JSONObject(checkin.getJSONObject("banner").toString())
                .put("hasBanner", true).put("needReport", true)));
    }

    /** SilverSignRequest (my-point/sign-report: key, value): the tap on the banner of today's check-in, its title and link. */
    static JSONObject signReport(Call call) throws JSONException {
        JSONObject banner = part(call).getJSONObject("silver_shop").getJSONObject("checkin").getJSONObject("banner");
        if (call.user() == null || !CHECKINS.getOrDefault(call.user(), new java.util.ArrayList<>()).contains(LocalDate.now().toString())) {
            return Call.error(1, "Not signed in today");
        }
        if (!banner.getString("title").equals(call.param("key")) || !banner.getString("link").equals(call.param("value"))) {
            return Call.error(1, "No such banner");
        }
        return Call.ok().put("data", new JSONObject());
    }

    private static JSONObject plate(JSONObject checkin, int pit, boolean chosen) throws JSONException {
        JSONObject p = checkin.getJSONArray("plates").getJSONObject(pit);
        return new JSONObject().put("pit", pit).put("type", p.getInt("type")).put("value", p.getInt("value"))
                .put("valueText", p.getString("valueText")).put("chosen", chosen).put("isChosen", chosen);
    }

    /** LotteryRequest: turns over plate "pit" once a day after the check-in; its bells are the user's. */
    static JSONObject flopLottery(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject checkin = part(call).getJSONObject("silver_shop").getJSONObject("checkin");
        int pit = call.intParam("pit", -1);
        String today = LocalDate.now().toString();
        if (!CHECKINS.getOrDefault(user, new java.util.ArrayList<>()).contains(today) || today.equals(DRAW_DAY.get(user))) {
            return Call.error(1, "No plate to turn today");
        }
        if (pit < 0 || pit >= checkin.getJSONArray("plates").length()) {
            return Call.error(1, "No such plate");
        }
        DRAW_DAY.put(user, today);
        JSONObject won = plate(checkin, pit, true);
        DRAWN.merge(user, won.getInt("value"), Integer::sum);
        JSONArray plates = new JSONArray();
        for (int i = 0; i < checkin.getJSONArray("plates").length(); i++) {
            plates.put(i == pit ? won : plate(checkin, i, false));
        }
        return Call.ok().put("awardWord", "You won " + won.getString("valueText")).put("appWord", "Come back tomorrow")
                .put("data", plates);
    }

    private static JSONObject part(Call call) {
        return call.data.file.optJSONObject("comment-im-pintuan");
    }

    /** The data file's comment with this id, or null. */
    private static JSONObject comment(Call call, String id) {
        JSONArray comments = part(call).optJSONArray("comments");
        for (int i = 0; comments != null && i < comments.length(); i++) {
            if (comments.optJSONObject(i).optString("id").equals(id)) {
                return comments.optJSONObject(i);
            }
        }
        return null;
    }

    /** The replies of a comment: the data file's, then those sent while the stand-in runs. */
    private static List<JSONObject> replies(Call call, JSONObject comment) {
        String key = "product-comment:" + comment.optString("id");
        if (!call.data.comments.containsKey(key)) {
            List<JSONObject> all = ApiData.of(call.data.comments, key);
            JSONArray given = comment.optJSONArray("replies");
            for (int i = 0; given != null && i < given.length(); i++) {
                all.add(given.optJSONObject(i));
            }
        }
        return ApiData.of(call.data.comments, key);
    }

    private static String nickname(Call call, String user) {
        JSONObject found = LoginSettingSdksHandlers.findUser(call, user);
        return found == null ? user : found.optString("nickname");
    }

    private static String userId(Call call, String user) {
        JSONObject found = LoginSettingSdksHandlers.findUser(call, user);
        return found == null ? "" : found.optString("id");
    }

    /**
     * CommentFloorRequest: the comment ("comment_id") as the floor's main row, with one page
     * ("page", "page_size") of its replies in "reply_list"; an error for an unknown comment.
     */
    static JSONObject commentFloor(Call call) throws JSONException {
        JSONObject comment = comment(call, call.param("comment_id"));
        if (comment == null) {
            return Call.error(2, "No such comment");
        }
        List<JSONObject> replies = replies(call, comment);
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(replies.size(), page * size); i++) {
            JSONObject r = replies.get(i);
            list.put(new JSONObject().put("reply_id", r.optString("id")).put("user_name", nickname(call, r.optString("user")))
                    .put("user_id", userId(call, r.optString("user"))).put("user_icon", call.image("user-" + r.optString("user")))
                    .put("date", r.optString("date")).put("reply", r.optString("reply"))
                    .put("is_like", usefulTo(call, comment, r.optString("id")) ? "1" : "0")
                    .put("help_num", String.valueOf(useful(comment, r.optString("id")).size()))
                    .put("reply_user_name", nickname(call, r.optString("to"))).put("reply_user_id", userId(call, r.optString("to")))
                    .put("to_reply_id", r.optString("to_reply")).put("to_top_reply_id", comment.optString("id")).put("is_reply", "1"));
        }
        String user = comment.optString("user");
        String id = comment.optString("id");
        return Call.ok().put("data", new JSONObject().put("reply_id", id).put("user_name", nickname(call, user))
                .put("user_id", userId(call, user)).put("user_icon", call.image("user-" + user)).put("date", comment.optString("date"))
                .put("reply", comment.optString("content")).put("is_like", usefulTo(call, comment, id) ? "1" : "0")
                .put("help_num", String.valueOf(comment.optInt("help_num") + useful(comment, id).size()))
                .put("reply_num", String.valueOf(replies.size())).put("reply_list", list));
    }

    /**
     * CommentDetailRequest: the comment "commentId" as the first element of "data" (type 0): its product (name,
     * price, first picture), author, date and text, and one page ("page", "pageSize") of its replies in "replyList",
     * each with its author and the user it answers; on the first page the product's other comments follow (type 1,
     * each with its first page of replies); an error for an unknown comment or a path other than the comment
     * detail's.
     */
    static JSONObject commentDetail(Call call) throws JSONException {
        JSONObject comment = comment(call, call.param("commentId"));
        if (comment == null || !call.path.endsWith("/commentDetail")) {
            return Call.error(2, "No such comment");
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray data = new JSONArray().put(commentDetailOf(call, comment, 0, page, size));
        JSONArray comments = part(call).optJSONArray("comments");
        for (int i = 0; page == 1 && comments != null && i < comments.length(); i++) {
            JSONObject other = comments.optJSONObject(i);
            if (other != comment && other.optString("product").equals(comment.optString("product"))) {
                data.put(commentDetailOf(call, other, 1, 1, size));
            }
        }
        return Call.ok().put("data", data);
    }

    private static JSONObject commentDetailOf(Call call, JSONObject comment, int type, int page, int size) throws JSONException {
        JSONObject product = call.data.product(comment.optString("product"));
        JSONArray images = product == null ? null : product.optJSONArray("images");
        List<JSONObject> replies = replies(call, comment);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(replies.size(), page * size); i++) {
            JSONObject r = replies.get(i);
            list.put(new JSONObject().put("replyId", r.optString("id")).put("content", r.optString("reply"))
                    .put("userNickName", nickname(call, r.optString("user"))).put("userHead", call.image("user-" + r.optString("user")))
                    .put("customerId", userId(call, r.optString("user"))).put("commentId", comment.optString("id"))
                    .put("commentTime", r.optString("date")).put("isPraise", false).put("praiseNum", "0").put("replyCount", 0)
                    .put("toTopReplyId", comment.optString("id")));
        }
        String user = comment.optString("user");
        JSONObject detail = new JSONObject().put("type", type).put("commentId", comment.optString("id"))
                .put("productId", comment.optString("product")).put("mainProductId", comment.optString("product"))
                .put("userNickName", nickname(call, user)).put("userImgUrl", call.image("user-" + user))
                .put("customerId", userId(call, user)).put("publicTime", comment.optString("date"))
                .put("content", new JSONArray().put(new JSONObject().put("type", 0).put("text", comment.optString("content"))))
                .put("replyCount", replies.size()).put("collectNum", comment.optInt("help_num")).put("replyList", list)
                .put("isCollected", call.user() != null && FAVOURED.getOrDefault(comment.optString("id"), java.util.Set.of()).contains(call.user()))
                .put("shareCount", SHARED.getOrDefault(comment.optString("id"), 0));
        if (product != null) {
            detail.put("productName", product.optString("name")).put("productPrice", String.valueOf(product.optDouble("price")))
                    .put("productCategory", product.optString("category"))
                    .put("productImgUrl", call.image(images != null && images.length() > 0 ? images.optString(0) : product.optString("id")));
        }
        return detail;
    }

    /** The users who marked the comment's reply (or, with the comment's own id, the comment) useful. */
    private static java.util.Set<String> useful(JSONObject comment, String replyId) {
        return USEFUL.computeIfAbsent(comment.optString("id") + "/" + replyId, k -> new java.util.HashSet<>());
    }

    private static boolean usefulTo(Call call, JSONObject comment, String replyId) {
        return call.user() != null && useful(comment, replyId).contains(call.user());
    }

    /**
     * TopFeedListRequest (the older order page's feed, OrderDetailActivity): one page ("page", "pageSize") of the data
     * file's comments as comment feeds (nav_type 2), the most marked useful first: the comment's text, its product's
     * name and picture, its useful and reply counts, and the reply detail as the row's link.
     */
    static JSONObject topFeeds(Call call) throws JSONException {
        List<JSONObject> all = new java.util.ArrayList<>();
        JSONArray comments = part(call).optJSONArray("comments");
        for (int i = 0; comments != null && i < comments.length(); i++) {
            all.add(comments.getJSONObject(i));
        }
        java.util.function.ToIntFunction<JSONObject> marks = c -> c.optInt("help_num") + useful(c, c.optString("id")).size();
        all.sort((a, b) -> marks.applyAsInt(b) - marks.applyAsInt(a));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray articles = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject c = all.get(i);
            JSONObject product = call.data.product(c.optString("product"));
            articles.put(new JSONObject().put("article_id", c.optString("id")).put("nav_type", "2")
                    .put("nav_name", product.optString("name")).put("title", c.optString("content"))
                    .put("list_img", call.image(product.getJSONArray("images").getString(0)))
                    .put("customer_name", nickname(call, c.optString("user"))).put("product_ids", c.optString("product"))
                    .put("total_helpful_num", marks.applyAsInt(c)).put("total_reply_num", replies(call, c).size())
                    .put("link_detail_url", "replydetail://product_id=" + c.optString("product") + "&comment_id=" + c.optString("id")));
        }
        return Call.ok().put("result", new JSONObject().put("summary", new JSONObject().put("article_count", all.size()))
                .put("articles", articles));
    }

    /**
     * UsefulRequest (c=comment, a=whether-useful): the signed-in user marks the comment "commentId", or its reply
     * "replyId", useful ("isUseful" 1), once: a second mark is error 420008; an error when signed out, for an unknown
     * comment or reply, or for anything but a useful mark.
     */
    static JSONObject useful(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject comment = comment(call, call.param("commentId"));
        if (comment == null) {
            return Call.error(2, "No such comment");
        }
        String replyId = call.param("replyId").isEmpty() ? comment.optString("id") : call.param("replyId");
        if (!replyId.equals(comment.optString("id")) && replies(call, comment).stream().noneMatch(r -> r.optString("id").equals(replyId))) {
            return Call.error(2, "No such reply");
        }
        if (!"1".equals(call.param("isUseful"))) {
            return Call.error(3, "Only useful marks are taken");
        }
        if (!useful(comment, replyId).add(call.user())) {
            return Call.error(420008, "Marked useful already");
        }
        return Call.ok();
    }

    /**
     * ReplyRequest: the signed-in user's reply ("replyContent") to a comment ("commentId"), to the
     * reply "toReplyId" (the comment itself when it names the comment); errors when signed out,
     * for an unknown comment or an empty text.
     */
    static JSONObject reply(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        JSONObject comment = comment(call, call.param("commentId"));
        if (comment == null) {
            return Call.error(2, "No such comment");
        }
        if (call.param("replyContent").isEmpty()) {
            return Call.error(3, "Empty reply");
        }
        List<JSONObject> replies = replies(call, comment);
        String to = comment.optString("user");
        for (JSONObject r : replies) {
            if (r.optString("id").equals(call.param("toReplyId"))) {
                to = r.optString("user");
            }
        }
        replies.add(new JSONObject().put("id", call.data.newId("r")).put("user", user).put("to", to)
                .put("to_reply", call.param("toReplyId")).put("reply", call.param("replyContent"))
                .put("date", java.time.LocalDate.now().toString()));
        return Call.ok();
    }

    /**
     * OneYuanListRequest: one page ("page", "pageSize") of the one-yuan offers as "productArray",
     * each with its product's name, price (as the original price), stock and first picture; the
     * zone's rule and banner; "pageInfo" with the page count.
     */
    static JSONObject oneYuan(Call call) throws JSONException {
        JSONObject zone = call.data.file.optJSONObject("comment-im-pintuan").getJSONObject("one_yuan");
        JSONArray offers = zone.getJSONArray("offers");
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(offers.length(), page * size); i++) {
            JSONObject offer = offers.getJSONObject(i);
            JSONObject p = call.data.product(offer.getString("product"));
            JSONArray images = p.optJSONArray("images");
            int stock = call.data.stock.getOrDefault(p.optString("id"), 0);
            products.put(new JSONObject().put("productTitle", p.optString("name"))
                    .put("originalPrice", String.valueOf(p.optDouble("price"))).put("price", offer.getString("price"))
                    .put("linkUrl", "product://pid=" + p.optString("id")).put("outOfStock", stock > 0 ? "0" : "1")
                    .put("productIconUrl", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                    .put("productTags", new JSONArray()));
        }
        JSONObject answer = Call.ok().put("productArray", products).put("rule", zone.optString("rule"))
                .put("pageInfo", new JSONObject().put("pagecount", (offers.length() + size - 1) / size));
        if (page == 1) {
            answer.put("banner_info", new JSONArray().put(new JSONObject().put("img", call.image(zone.optString("banner")))
                    .put("url", zone.optString("banner_url"))));
        }
        return answer;
    }

    /**
     * FieldByIdRequest: one page ("page", the first when it is left out) of the group-buy show
     * "showid" under "data": its title, its products ("productArray", each with the product's name,
     * picture and price as the original price, the group price, link and stock) and "pageInfo" (the
     * page and the show's number of products); an error for a show the data file lacks.
     */
    static JSONObject groupShow(Call call) throws JSONException {
        JSONObject show = part(call).getJSONObject("group_shows").optJSONObject(call.param("showid"));
        if (show == null) {
            return Call.error(2, "No such show");
        }
        JSONArray offers = show.getJSONArray("offers");
        int size = show.optInt("page_size", 10);
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(offers.length(), page * size); i++) {
            JSONObject offer = offers.getJSONObject(i);
            JSONObject p = call.data.product(offer.getString("product"));
            JSONArray images = p.optJSONArray("images");
            int stock = call.data.stock.getOrDefault(p.optString("id"), 0);
            products.put(new JSONObject().put("productTitle", p.optString("name"))
                    .put("originalPrice", String.valueOf(p.optDouble("price"))).put("price", offer.getString("price"))
                    .put("linkUrl", "product://pid=" + p.optString("id")).put("outOfStock", stock > 0 ? "0" : "1")
                    .put("actionFlag", offer.optString("flag"))
                    .put("productIconUrl", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                    .put("proTagArray", new JSONArray()));
        }
        return Call.ok().put("data", new JSONObject().put("showTitle", show.optString("title")).put("productArray", products)
                .put("pageInfo", new JSONObject().put("page", String.valueOf(page)).put("total", String.valueOf(offers.length()))));
    }

    /**
     * GroupWinnerRequest: one page ("pageIndex", "pageSize") of the group "activityId"'s members, most
     * invited friends first, as "tuanMembers" with their rank ("id"; the first three wear the list
     * badge), the signed-in member's own entry as "selfInfo", the group's tip and "pageInfo"; an error
     * for a group the data file lacks.
     */
    static JSONObject groupMembers(Call call) throws JSONException {
        JSONObject group = part(call).getJSONObject("hundred_tuan").optJSONObject(call.param("activityId"));
        if (group == null) {
            return Call.error(2, "No such group");
        }
        List<JSONObject> members = new java.util.ArrayList<>();
        for (int i = 0; i < group.getJSONArray("members").length(); i++) {
            members.add(group.getJSONArray("members").getJSONObject(i));
        }
        members.sort((a, b) -> b.optInt("invited") - a.optInt("invited"));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("pageIndex", 1));
        JSONArray list = new JSONArray();
        JSONObject data = new JSONObject().put("tips", group.optString("tips"));
        for (int i = 0; i < members.size(); i++) {
            JSONObject m = members.get(i);
            String user = m.optString("user");
            JSONObject member = new JSONObject().put("id", i + 1).put("nickName", nickname(call, user))
                    .put("avatar", call.image("user-" + user)).put("bangLogo", i < 3 ? "1" : "0")
                    .put("invitedNum", "Invited " + m.optInt("invited") + " friends").put("invitedNumRed", String.valueOf(m.optInt("invited")))
                    .put("selfBonusAmount", m.optString("bonus"));
            if (i >= (page - 1) * size && i < page * size) {
                list.put(member);
            }
            if (user.equals(call.user())) {
                data.put("selfInfo", member);
            }
        }
        return Call.ok().put("data", data.put("tuanMembers", list).put("pageInfo", new JSONObject().put("total", members.size())
                .put("pageCount", (members.size() + size - 1) / size).put("pageIndex", page).put("pageSize", size)));
    }

    /** Every group-buy offer of the data file's group shows, in order. */
    private static JSONArray groupBuyOffers(Call call) throws JSONException {
        JSONArray all = new JSONArray();
        JSONObject shows = part(call).getJSONObject("group_shows");
        for (java.util.Iterator<String> it = shows.keys(); it.hasNext(); ) {
            JSONArray offers = shows.getJSONObject(it.next()).getJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) {
                all.put(offers.getJSONObject(i));
            }
        }
        return all;
    }

    /** One group-buy offer in the shape of the group-buy lists' product ("floorType" 4: a goods floor). */
    private static JSONObject groupBuyProduct(Call call, JSONObject offer) throws JSONException {
        JSONObject p = call.data.product(offer.getString("product"));
        JSONArray images = p.optJSONArray("images");
        int stock = call.data.stock.getOrDefault(p.optString("id"), 0);
        return new JSONObject().put("floorType", "4").put("productTitle", p.optString("name"))
                .put("originalPrice", String.valueOf(p.optDouble("price"))).put("price", offer.getString("price"))
                .put("linkUrl", "product://pid=" + p.optString("id")).put("outOfStock", stock > 0 ? "0" : "1")
                .put("actionFlag", offer.optString("flag")).put("groupTag", offer.optString("flag"))
                .put("productIconUrl", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                .put("proTagArray", new JSONArray());
    }

    /**
     * CategoryListRequest: the group-buy home's tabs as "tabArray": first all group buys (id ""), then
     * each top category of the data file that has a group-buy offer; the link to the user's groups.
     */
    static JSONObject groupBuyTabs(Call call) throws JSONException {
        JSONArray tabs = new JSONArray().put(new JSONObject().put("tabId", "").put("tabTitle", "All"));
        JSONArray categories = call.data.file.getJSONArray("categories");
        JSONArray offers = groupBuyOffers(call);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            if (!c.optString("parent").isEmpty()) {
                continue;
            }
            for (int j = 0; j < offers.length(); j++) {
                if (call.data.product(offers.getJSONObject(j).getString("product")).optString("category").startsWith(c.getString("id"))) {
                    tabs.put(new JSONObject().put("tabId", c.getString("id")).put("tabTitle", c.getString("name")));
                    break;
                }
            }
        }
        return Call.ok().put("data", new JSONObject().put("tabArray", tabs).put("linkUrlOfMyGroup", "mypintuan://"));
    }

    /** IndexFloorRequest: the first tab's fixed floors; the stand-in has none, the feed follows them. */
    static JSONObject groupBuyFloors(Call call) throws JSONException {
        return Call.ok().put("data", new JSONObject().put("floorTypeArray", new JSONArray()));
    }

    /**
     * ActivityFeedRequest: one page ("page", ten a page) of all group-buy offers as "productArray",
     * with "pageInfo" (the page and the number of offers).
     */
    static JSONObject groupBuyFeed(Call call) throws JSONException {
        JSONArray offers = groupBuyOffers(call);
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(offers.length(), page * 10); i++) {
            products.put(groupBuyProduct(call, offers.getJSONObject(i)));
        }
        return Call.ok().put("data", new JSONObject().put("productArray", products)
                .put("pageInfo", new JSONObject().put("page", String.valueOf(page)).put("total", String.valueOf(offers.length()))));
    }

    /**
     * ActivityListRequest: a category tab ("firstTabId", or its sub-category "secondTabId"): one page
     * ("page", ten a page) of the group-buy offers in it, with the category's sub-categories as "tabsArray".
     */
    static JSONObject groupBuyTabList(Call call) throws JSONException {
        String first = call.param("firstTabId");
        String second = call.param("secondTabId");
        String within = second == null || second.isEmpty() ? first : second;
        JSONArray sub = new JSONArray();
        JSONArray categories = call.data.file.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            if (c.optString("parent").equals(first) && !first.isEmpty()) {
                sub.put(new JSONObject().put("tabId", c.getString("id")).put("tabTitle", c.getString("name")));
            }
        }
        JSONArray offers = groupBuyOffers(call);
        List<JSONObject> found = new java.util.ArrayList<>();
        for (int i = 0; i < offers.length(); i++) {
            if (call.data.product(offers.getJSONObject(i).getString("product")).optString("category").startsWith(within == null ? "" : within)) {
                found.add(offers.getJSONObject(i));
            }
        }
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            products.put(groupBuyProduct(call, found.get(i)));
        }
        return Call.ok().put("data", new JSONObject().put("tabsArray", sub).put("productArray", products)
                .put("pageInfo", new JSONObject().put("page", String.valueOf(page)).put("total", String.valueOf(found.size()))));
    }
    /**
     * SecondKillActivityListRequest (SecondKillActivity, seckill://): the data file's second-kill sessions
     * ("brand_seckill") by start, each with its start and end in seconds, the banners of those that have one, and the
     * server's time ("service_time").
     */
    static JSONObject seckillSessions(Call call) throws JSONException {
        JSONObject sessions = part(call).getJSONObject("brand_seckill");
        long now = System.currentTimeMillis() / 1000;
        List<String> ids = new java.util.ArrayList<>();
        sessions.keys().forEachRemaining(ids::add);
        ids.sort((a, b) -> Long.compare(sessions.optJSONObject(a).optLong("starts_in_hours"), sessions.optJSONObject(b).optLong("starts_in_hours")));
        JSONArray activities = new JSONArray();
        JSONArray banners = new JSONArray();
        for (String id : ids) {
            JSONObject session = sessions.getJSONObject(id);
            long start = now + session.getLong("starts_in_hours") * 3600;
            activities.put(new JSONObject().put("activityId", Long.parseLong(id)).put("startDate", start)
                    .put("endDate", now + session.getLong("ends_in_hours") * 3600).put("activityType", "1")
                    .put("is_tomorrow", start / 86400 > now / 86400 ? 1 : 0));
            if (!session.optString("banner").isEmpty()) {
                banners.put(new JSONObject().put("phone_url", call.image(session.optString("banner"))).put("phone_link", session.optString("banner_url")));
            }
        }
        return Call.ok().put("service_time", now).put("data", new JSONObject().put("activities", activities).put("banner", banners));
    }

    /**
     * SecondKillProductListRequest: one page ("page" from 1, "page_size") of the offers of the session "activity_id", as
     * plain product rows, an offer's lower-price tag where the data file gives one.
     */
    static JSONObject seckillProducts(Call call) throws JSONException {
        JSONObject session = part(call).getJSONObject("brand_seckill").optJSONObject(call.param("activity_id"));
        if (session == null) {
            return Call.error(2, "No such session");
        }
        JSONArray offers = session.getJSONArray("offers");
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(offers.length(), page * size); i++) {
            JSONObject offer = offers.getJSONObject(i);
            JSONObject p = call.data.product(offer.getString("product"));
            JSONArray images = p.optJSONArray("images");
            products.put(new JSONObject().put("showtype", "1").put("product_id", p.optString("id")).put("mainProductId", p.optString("id"))
                    .put("product_name", p.optString("name"))
                    .put("img_url", call.image(images != null && images.length() > 0 ? images.optString(0) : p.optString("id")))
                    .put("directPrice", offer.getString("price")).put("origin_price", String.valueOf(p.optDouble("price")))
                    .put("minBuyN", 1).put("maxBuyN", offer.optInt("max", 1)).put("shopId", p.optString("shop"))
                    .put("product_link", "product://pid=" + p.optString("id")).put("lower_price_tag", offer.optString("lower_price_tag")));
        }
        return Call.ok().put("data", new JSONObject().put("pageIndex", String.valueOf(page))
                .put("pageCount", String.valueOf((offers.length() + size - 1) / size)).put("productsInfo", products));
    }
}
