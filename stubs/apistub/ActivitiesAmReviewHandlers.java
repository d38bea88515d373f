/*
 * Stand-in for the app's API server (see ApiServer): the product reviews of the activities-a-m part's screens: the
 * products a user bought with the reviews written on them (MyReviewActivity, review://), writing a review
 * (ActivityWriteReview), a review with its replies (ActivityReviewInfo), replying to it and voting it helpful, and the
 * points the reviews earned (the user's points page, MyCreditActivity).
 * Purchases and reviews come from the data file's "activities-a-m" "review_purchases" and from the orders placed while
 * the stand-in runs; the reviews, replies and votes written while it runs are kept in ApiData's comments.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ActivitiesAmReviewHandlers {
    /** The reviews a level needs, from V0 to V7. */
    private static final int[] LEVELS = {0, 1, 5, 10, 20, 50, 100, 200};

    private ActivitiesAmReviewHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_my_review_product", CheckoutCartPayHandlers.signedIn(ActivitiesAmReviewHandlers::myReviews));
        table.put("add_review", CheckoutCartPayHandlers.signedIn(ActivitiesAmReviewHandlers::addReview));
        table.put("get_review_and_feedbacks", ActivitiesAmReviewHandlers::reviewDetail);
        table.put("add_review_feedback", CheckoutCartPayHandlers.signedIn(ActivitiesAmReviewHandlers::addFeedback));
        table.put("add_vote", CheckoutCartPayHandlers.signedIn(ActivitiesAmReviewHandlers::vote));
        table.put("share/weimeng-verify", ActivitiesAmReviewHandlers::weimengVerify);
    }

    /** All reviews: the data file's (in its purchases) and the ones written while the stand-in runs, by id. */
    private static Map<String, JSONObject> reviews(Call call) throws JSONException {
        Map<String, JSONObject> all = new LinkedHashMap<>();
        for (JSONObject bought : purchasesInFile(call)) {
            JSONObject review = bought.optJSONObject("review");
            if (review != null) {
                all.put(review.getString("id"), new JSONObject(review.toString()).put("user", bought.getString("user"))
                        .put("product", bought.getString("product")).put("order_id", bought.getString("order_id")));
            }
        }
        for (JSONObject review : ApiData.of(call.data.comments, "reviews")) {
            all.put(review.getString("id"), review);
        }
        return all;
    }

    private static List<JSONObject> purchasesInFile(Call call) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject part = call.data.file.optJSONObject("activities-a-m");
        JSONArray given = part == null ? null : part.optJSONArray("review_purchases");
        for (int i = 0; given != null && i < given.length(); i++) {
            out.add(given.optJSONObject(i));
        }
        return out;
    }

    /** The user's purchases as [order id, product id], newest first: the orders placed while the stand-in runs, then the file's. */
    private static List<String[]> purchases(Call call) throws JSONException {
        List<String[]> out = new ArrayList<>();
        for (int i = call.data.orders.size() - 1; i >= 0; i--) {
            JSONObject order = call.data.orders.get(i);
            JSONArray lines = order.optJSONArray("lines");
            for (int l = 0; order.optString("user").equals(call.user()) && lines != null && l < lines.length(); l++) {
                if (call.data.product(lines.getJSONObject(l).optString("id")) != null) {
                    out.add(new String[]{order.getString("order_id"), lines.getJSONObject(l).getString("id")});
                }
            }
        }
        for (JSONObject bought : purchasesInFile(call)) {
            if (bought.optString("user").equals(call.user())) {
                out.add(new String[]{bought.getString("order_id"), bought.getString("product")});
            }
        }
        return out;
    }

    /** The user's review of a product bought in an order, or null. */
    private static JSONObject reviewOf(Call call, String orderId, String productId) throws JSONException {
        for (JSONObject review : reviews(call).values()) {
            if (review.optString("user").equals(call.user()) && review.optString("product").equals(productId)
                    && review.optString("order_id").equals(orderId)) {
                return review;
            }
        }
        return null;
    }

    private static int points(JSONObject review) {
        int sum = 0;
        JSONObject items = review.optJSONObject("points");
        for (String key : items == null ? new ArrayList<String>() : iterable(items)) {
            sum += items.optInt(key);
        }
        return sum;
    }

    /** The points the signed-in user's reviews earned, all items of each (CreditInfoRequest's changed_points). */
    static int pointsOf(Call call) throws JSONException {
        int sum = 0;
        for (JSONObject review : reviews(call).values()) {
            sum += review.optString("user").equals(call.user()) ? points(review) : 0;
        }
        return sum;
    }

    private static List<String> iterable(JSONObject object) {
        List<String> keys = new ArrayList<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    private static JSONObject product(Call call, String id) throws JSONException {
        JSONObject p = call.data.product(id);
        return new JSONObject().put("id", id).put("name", p.optString("name"))
                .put("image_url", call.image(p.optJSONArray("images").optString(0)))
                .put("is_b2c", !p.optString("category").startsWith("01"));
    }

    /**
     * MyReviewRequest (get_my_review_product: page from 1, page_size): the signed-in user's review level ("cust_info":
     * review_count, curr_lev, curr_level_simple, next_lev, next_review and sub_review_count, the reviews the next level
     * needs and those still missing), "pageinfo" page_count and one page of "item_list": each bought product with
     * "write" "1" and its "review" (review_id, total_points, stars) once the user reviewed it, else "write" "0".
     */
    static JSONObject myReviews(Call call) throws JSONException {
        List<String[]> bought = purchases(call);
        int written = 0;
        for (JSONObject review : reviews(call).values()) {
            if (review.optString("user").equals(call.user())) {
                written++;
            }
        }
        int level = 0;
        while (level < LEVELS.length - 1 && written >= LEVELS[level + 1]) {
            level++;
        }
        int next = Math.min(level + 1, LEVELS.length - 1);
        JSONObject info = new JSONObject().put("review_count", String.valueOf(written))
                .put("curr_lev", "V" + level + " reviewer").put("curr_level_simple", "V" + level)
                .put("next_lev", "V" + next + " reviewer").put("next_review", String.valueOf(LEVELS[next]))
                .put("sub_review_count", String.valueOf(Math.max(LEVELS[next] - written, 0)));
        int size = Math.max(call.intParam("page_size", 10), 1);
        int from = (Math.max(call.intParam("page", 1), 1) - 1) * size;
        JSONArray items = new JSONArray();
        for (String[] line : bought.subList(Math.min(from, bought.size()), Math.min(from + size, bought.size()))) {
            JSONObject review = reviewOf(call, line[0], line[1]);
            JSONObject item = new JSONObject().put("write", review == null ? "0" : "1").put("order_id", line[0])
                    .put("product", product(call, line[1]));
            if (review != null) {
                item.put("review", new JSONObject().put("review_id", review.getString("id"))
                        .put("total_points", String.valueOf(points(review)))
                        .put("stars", new JSONObject().put("full_star", review.optInt("score")).put("has_half_star", false)));
            }
            items.put(item);
        }
        return Call.ok().put("cust_info", info).put("pageinfo", new JSONObject().put("page_count", (bought.size() + size - 1) / size))
                .put("item_list", items);
    }

    /**
     * AddReviewRequest (add_review: product_id, title, body, score, order_id): the user's review of a product bought in
     * that order; 10 points for it. A product not bought in the order, or already reviewed, is refused.
     */
    static JSONObject addReview(Call call) throws JSONException {
        String productId = call.param("product_id");
        String orderId = call.param("order_id");
        boolean bought = false;
        for (String[] line : purchases(call)) {
            bought |= line[0].equals(orderId) && line[1].equals(productId);
        }
        if (!bought) {
            return Call.error(1, "This product is not in that order");
        }
        if (reviewOf(call, orderId, productId) != null) {
            return Call.error(2, "You have reviewed this product");
        }
        if (call.param("body").length() < 5) {
            return Call.error(3, "The review is too short");
        }
        int score = Math.min(Math.max(call.intParam("score", 5), 1), 5);
        ApiData.of(call.data.comments, "reviews").add(new JSONObject().put("id", call.data.newId("r"))
                .put("user", call.user()).put("product", productId).put("order_id", orderId)
                .put("title", call.param("title")).put("body", call.param("body")).put("score", score)
                .put("date", now()).put("helpful", 0).put("points", new JSONObject().put("Review", 10)));
        return Call.ok().put("errorMsg", "Review published, 10 points");
    }

    /**
     * ReviewDetailRequest (get_review_and_feedbacks: review_id, page from 1, pagesize): the review's "product", the
     * "review" (its points by item, helpful votes, replies count) and one page of its "feedbacks" (replies, oldest
     * first), with "pageinfo" total, the number of replies.
     */
    static JSONObject reviewDetail(Call call) throws JSONException {
        JSONObject review = reviews(call).get(call.param("review_id"));
        if (review == null) {
            return Call.error(1, "No such review");
        }
        List<JSONObject> replies = replies(call, review);
        JSONObject points = review.optJSONObject("points");
        JSONObject row = new JSONObject().put("review_id", review.getString("id")).put("creation_date", review.optString("date"))
                .put("title", review.optString("title")).put("body", review.optString("body"))
                .put("total_helpful_num", String.valueOf(helpful(call, review))).put("cust_name", review.optString("user"))
                .put("experience_ids", new JSONArray()).put("stars", new JSONObject().put("full_star", String.valueOf(review.optInt("score"))))
                .put("total_feedback_num", replies.size()).put("total_points", String.valueOf(points(review)))
                .put("point_items", points == null ? new JSONObject() : points);
        int size = Math.max(call.intParam("pagesize", 10), 1);
        int from = (Math.max(call.intParam("page", 1), 1) - 1) * size;
        JSONArray feedbacks = new JSONArray();
        for (JSONObject reply : replies.subList(Math.min(from, replies.size()), Math.min(from + size, replies.size()))) {
            feedbacks.put(new JSONObject().put("review_id", reply.optString("id")).put("creation_date", reply.optString("date"))
                    .put("title", "").put("body", reply.optString("body")).put("total_helpful_num", "0")
                    .put("cust_name", reply.optString("user")).put("cust_level_simple", "V1"));
        }
        return Call.ok().put("product", product(call, review.getString("product"))).put("review", row)
                .put("feedbacks", feedbacks).put("pageinfo", new JSONObject().put("total", replies.size()));
    }

    private static List<JSONObject> replies(Call call, JSONObject review) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray given = review.optJSONArray("feedbacks");
        for (int i = 0; given != null && i < given.length(); i++) {
            out.add(given.getJSONObject(i));
        }
        out.addAll(ApiData.of(call.data.comments, "review-feedback:" + review.getString("id")));
        return out;
    }

    private static int helpful(Call call, JSONObject review) throws JSONException {
        return review.optInt("helpful") + ApiData.of(call.data.comments, "review-vote:" + review.getString("id")).size();
    }

    /** ReviewFeedbackRequest (add_review_feedback: review_id, content): the user's reply to a review; an empty one is refused. */
    static JSONObject addFeedback(Call call) throws JSONException {
        JSONObject review = reviews(call).get(call.param("review_id"));
        if (review == null) {
            return Call.error(1, "No such review");
        }
        if (call.param("content").isEmpty()) {
            return Call.error(2, "Please enter a reply");
        }
        ApiData.of(call.data.comments, "review-feedback:" + review.getString("id")).add(new JSONObject()
                .put("id", call.data.newId("f")).put("user", call.user()).put("body", call.param("content")).put("date", now()));
        return Call.ok().put("errorMsg", "Reply sent");
    }

    /** AddVoteRequest (add_vote: review_id): the user finds the review helpful, once. */
    static JSONObject vote(Call call) throws JSONException {
        JSONObject review = reviews(call).get(call.param("review_id"));
        if (review == null) {
            return Call.error(1, "No such review");
        }
        List<JSONObject> votes = ApiData.of(call.data.comments, "review-vote:" + review.getString("id"));
        for (JSONObject v : votes) {
            if (v.optString("user").equals(call.user())) {
                return Call.error(2, "You have voted for this review");
            }
        }
        votes.add(new JSONObject().put("user", call.user()));
        return Call.ok().put("errorMsg", "Thanks for your vote");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * ShareVerifyRequest (CommentDetailsListActivity's share button: type "comment", the product id as "content"):
     * "data" tells whether the product's comments are shared the Weimeng way. The stand-in runs no Weimeng share
     * program (an outside marketing service), so a known product answers false; an unknown one gets the error.
     */
    static JSONObject weimengVerify(Call call) throws JSONException {
        if (call.data.product(call.param("content")) == null) {
            return Call.error(2, "No such product");
        }
        return Call.ok().put("data", false);
    }
}
