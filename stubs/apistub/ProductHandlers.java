/*
 * Stand-in for the app's API server (see ApiServer): the actions of the product part's screens:
 * the product page (get_product, and product/product-info for its price floor), from the data file's product, its shop and the stock left;
 * the product's sellers (list_product), the best sellers shown beside a book (recommend/more-book-product), and the
 * arrival notice (get_user_mobile for the signed-in user's number, out_of_stock_registration), and the question page
 * (question/product-info, question/write-question, question/question-association) and the answer page
 * (question/recovery-question-interface), an answer's replies page (question/answer-list, question/review-details,
 * question/add-comment, question/qaa-user-operation: likes, and follows of a question), a product's questions
 * (question/question-list), a question's page (question/question-list-around, question/right-to-answer, and
 * question/qaa-user-operation's report of an answer), the user's own questions and answers
 * (question/tab-list, question/my-question, question/my-answer, question/my-follow, question/come-to-answer): the
 * questions, answers, replies, likes and follows given while it runs; and the book score screen
 * (comment/get-mix-comment-detail, write_comment, comment/update-content-of-score, comment/add-long-comment): the
 * signed-in user's short and long comment on a product, written and changed while it runs.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProductHandlers {
    private ProductHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_product", ProductHandlers::product);
        // the special recommendation list sends its link's parameters, its scheme as "action" among them
        table.put("searchspecialreclist://", ProductHandlers::specialRecommendations);
        table.put("product/product-info", ProductHandlers::product);
        table.put("list_product", ProductHandlers::sellers);
        table.put("recommend/more-book-product", ProductHandlers::bestSellers);
        table.put("get_user_mobile", ProductHandlers::userMobile);
        table.put("out_of_stock_registration", ProductHandlers::arrivalNotice);
        table.put("question/product-info", ProductHandlers::qaProduct);
        table.put("question/write-question", ProductHandlers::writeQuestion);
        table.put("question/question-association", ProductHandlers::similarQuestions);
        table.put("question/recovery-question-interface", ProductHandlers::answerQuestion);
        table.put("question/answer-list", ProductHandlers::answers);
        table.put("question/review-details", ProductHandlers::replies);
        table.put("question/add-comment", ProductHandlers::reply);
        table.put("question/qaa-user-operation", ProductHandlers::likeAnswer);
        table.put("question/tab-list", ProductHandlers::myQaTabs);
        table.put("question/question-list", ProductHandlers::productQuestions);
        table.put("question/question-list-around", ProductHandlers::questionsAround);
        table.put("question/right-to-answer", ProductHandlers::rightToAnswer);
        table.put("question/my-question", call -> myQa(call, "my-question"));
        table.put("question/my-answer", call -> myQa(call, "my-answer"));
        table.put("question/my-follow", call -> myQa(call, "my-follow"));
        table.put("question/come-to-answer", call -> myQa(call, "come-to-answer"));
        table.put("comment/get-mix-comment-detail", ProductHandlers::scoreDetail);
        table.put("write_comment", ProductHandlers::writeScore);
        table.put("comment/update-content-of-score", ProductHandlers::updateScore);
        table.put("comment/add-long-comment", ProductHandlers::longComment);
    }

    /** The questions asked about a product while the stand-in runs, oldest first. */
    private static List<JSONObject> questions(Call call) {
        return ApiData.of(call.data.comments, "question:" + call.param("productId"));
    }

    /** The question page's ProductInfoRequest (productId): "product" with its pid, picture and name. */
    static JSONObject qaProduct(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("productId"));
        if (p == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        return Call.ok().put("data", new JSONObject().put("product", new JSONObject().put("pid", p.optInt("id"))
                .put("icon", call.image(p.optJSONArray("images").optString(0))).put("product_name", p.optString("name"))));
    }

    /** WriteQuestionRequest (productId, content: URL-encoded once more by the app, anonymous): a signed-in user's question on a known product. */
    static JSONObject writeQuestion(Call call) throws JSONException {
        if (call.data.product(call.param("productId")) == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        if (call.user() == null) {
            return Call.error(2, "Not signed in");
        }
        String content = java.net.URLDecoder.decode(call.param("content"), java.nio.charset.StandardCharsets.UTF_8).trim();
        if (content.isEmpty()) {
            return Call.error(3, "Empty question");
        }
        String id = call.data.newId("");
        questions(call).add(new JSONObject().put("question_id", id).put("question", content)
                .put("user", call.user()).put("anonymous", "1".equals(call.param("anonymous"))).put("date", "2026-12-15"));
        return Call.ok().put("errorMsg", "提问成功").put("status", "0").put("question_id", id);
    }

    /** RecoveryQuestionRequest (questionId, content: URL-encoded once more by the app, anonymous): a signed-in user's answer to a question asked here. */
    static JSONObject answerQuestion(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(2, "Not signed in");
        }
        String content = java.net.URLDecoder.decode(call.param("content"), java.nio.charset.StandardCharsets.UTF_8).trim();
        if (content.isEmpty()) {
            return Call.error(3, "Empty answer");
        }
        for (Map.Entry<String, List<JSONObject>> asked : call.data.comments.entrySet()) {
            for (JSONObject q : asked.getKey().startsWith("question:") ? asked.getValue() : new ArrayList<JSONObject>()) {
                if (q.optString("question_id").equals(call.param("questionId"))) {
                    JSONArray answers = q.optJSONArray("answers") == null ? new JSONArray() : q.optJSONArray("answers");
                    q.put("answers", answers.put(new JSONObject().put("answer_id", Integer.parseInt(call.data.newId("")))
                            .put("question_id", q.optInt("question_id")).put("user", call.user()).put("answer", content)
                            .put("anonymous", "1".equals(call.param("anonymous"))).put("date", "2026-12-15")
                            .put("likes", new JSONArray()).put("replies", new JSONArray())));
                    return Call.ok().put("errorMsg", "回答成功").put("status", "0");
                }
            }
        }
        return Call.error(1, "No such question: " + call.param("questionId"));
    }

    /** Every answer given here, over all products' questions. */
    private static List<JSONObject> allAnswers(Call call) {
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> asked : call.data.comments.entrySet()) {
            for (JSONObject q : asked.getKey().startsWith("question:") ? asked.getValue() : new ArrayList<JSONObject>()) {
                JSONArray answers = q.optJSONArray("answers");
                for (int i = 0; answers != null && i < answers.length(); i++) {
                    out.add(answers.optJSONObject(i));
                }
            }
        }
        return out;
    }

    private static JSONObject answer(Call call, String id) {
        for (JSONObject a : allAnswers(call)) {
            if (a.optString("answer_id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static JSONObject user(Call call, String name) {
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(name)) {
                return u;
            }
        }
        return new JSONObject();
    }

    /** AnswerListRequest (questionId, page, pageSize): "answer_list", the question's answers, oldest first, a page of them. */
    static JSONObject answers(Call call) throws JSONException {
        int size = call.intParam("pageSize", 10);
        int from = (call.intParam("page", 1) - 1) * size;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : allAnswers(call)) {
            if (a.optString("question_id").equals(call.param("questionId"))) {
                found.add(a);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
            JSONObject a = found.get(i);
            JSONObject u = user(call, a.optString("user"));
            boolean anonymous = a.optBoolean("anonymous");
            list.put(new JSONObject().put("answer_id", a.optInt("answer_id")).put("question_id", a.optInt("question_id"))
                    .put("answer", a.optString("answer")).put("user_id", u.optInt("id"))
                    .put("user_name", anonymous ? "匿名用户" : u.optString("nickname")).put("user_icon", call.image("user"))
                    .put("user_type", "").put("date", a.optString("date"))
                    .put("helpful_num", a.optJSONArray("likes").length()).put("reply_num", a.optJSONArray("replies").length())
                    .put("is_like", contains(a.optJSONArray("likes"), call.user()) ? 1 : 0));
        }
        return Call.ok().put("data", new JSONObject().put("answer_list", list).put("total", found.size()));
    }

    private static boolean contains(JSONArray names, String name) {
        for (int i = 0; name != null && i < names.length(); i++) {
            if (name.equals(names.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** ReviewDetailRequest (user_id, answer_id): "reply_list", the replies to the answer, oldest first. */
    static JSONObject replies(Call call) throws JSONException {
        JSONObject a = answer(call, call.param("answer_id"));
        if (a == null) {
            return Call.error(1, "No such answer: " + call.param("answer_id"));
        }
        JSONArray list = new JSONArray();
        JSONArray replies = a.optJSONArray("replies");
        for (int i = 0; i < replies.length(); i++) {
            JSONObject r = replies.optJSONObject(i);
            JSONObject u = user(call, r.optString("user"));
            JSONObject item = new JSONObject().put("user_name", u.optString("nickname")).put("date", r.optString("date"))
                    .put("user_icon", call.image("user")).put("reply", r.optString("reply")).put("user_type", "")
                    .put("user_id", u.optString("id"));
            for (JSONObject to : call.data.list("users")) {
                if (to.optString("id").equals(r.optString("to")) && !r.optString("to").isEmpty()) {
                    item.put("reply_user_name", new JSONObject().put("nickname", to.optString("nickname")));
                }
            }
            list.put(item);
        }
        return Call.ok().put("data", new JSONObject().put("reply_list", list));
    }

    /** AddCommentRequest (answer_id, to_customer_id: 0, or the user replied to, content): a signed-in user's reply. */
    static JSONObject reply(Call call) throws JSONException {
        JSONObject a = answer(call, call.param("answer_id"));
        if (a == null) {
            return Call.error(1, "No such answer: " + call.param("answer_id"));
        }
        if (call.user() == null) {
            return Call.error(2, "Not signed in");
        }
        if (call.param("content").isEmpty()) {
            return Call.error(3, "Empty reply");
        }
        String to = "0".equals(call.param("to_customer_id")) ? "" : call.param("to_customer_id");
        a.optJSONArray("replies").put(new JSONObject().put("user", call.user()).put("reply", call.param("content"))
                .put("to", to).put("date", "2026-12-15"));
        return Call.ok();
    }

    /**
     * QaaUserOperationRequest (type 2: an answer's like, 3: a question's follow, 5: an answer's report; originId, status 1
     * gives it, 0 takes it back): the signed-in user's like, follow or report.
     */
    static JSONObject likeAnswer(Call call) throws JSONException {
        String type = call.param("type");
        JSONObject a = "2".equals(type) || "5".equals(type) ? answer(call, call.param("originId")) : null;
        if ("3".equals(type)) {
            for (JSONObject q : allQuestions(call)) {
                a = q.optString("question_id").equals(call.param("originId")) ? q : a;
            }
        }
        if (a == null) {
            return Call.error(1, "No such answer: " + call.param("originId"));
        }
        if (call.user() == null) {
            return Call.error(2, "Not signed in");
        }
        String key = "3".equals(type) ? "followers" : "5".equals(type) ? "reports" : "likes";
        JSONArray likes = a.optJSONArray(key) == null ? new JSONArray() : a.optJSONArray(key);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < likes.length(); i++) {
            if (!likes.optString(i).equals(call.user())) {
                kept.put(likes.optString(i));
            }
        }
        if ("1".equals(call.param("status"))) {
            kept.put(call.user());
        }
        a.put(key, kept);
        return Call.ok();
    }

    /** Every question asked here, over all products, newest first, each with its product's id as "pid". */
    private static List<JSONObject> allQuestions(Call call) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> asked : call.data.comments.entrySet()) {
            for (JSONObject q : asked.getKey().startsWith("question:") ? asked.getValue() : new ArrayList<JSONObject>()) {
                out.add(q.put("pid", asked.getKey().substring("question:".length())));
            }
        }
        out.sort(Comparator.comparingInt((JSONObject q) -> q.optInt("question_id")).reversed());
        return out;
    }

    /** The signed-in user's answer to the question, or null. */
    private static JSONObject answerBy(JSONObject q, String user) {
        JSONArray answers = q.optJSONArray("answers");
        for (int i = 0; answers != null && user != null && i < answers.length(); i++) {
            if (user.equals(answers.optJSONObject(i).optString("user"))) {
                return answers.optJSONObject(i);
            }
        }
        return null;
    }

    /**
     * MyQuestionListRequest's lists (page, pageSize), one per tab: "question_list", the signed-in user's questions
     * (my-question), the questions they answered with their answer (my-answer), the questions they follow (my-follow),
     * and the others' questions they have not answered yet (come-to-answer); each with its product, date and answer count.
     */
    static JSONObject myQa(Call call, String tab) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(2, "Not signed in");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject q : allQuestions(call)) {
            boolean mine = user.equals(q.optString("user"));
            if ("my-question".equals(tab) ? mine : "my-answer".equals(tab) ? answerBy(q, user) != null
                    : "my-follow".equals(tab) ? contains(q.optJSONArray("followers") == null ? new JSONArray() : q.optJSONArray("followers"), user)
                    : !mine && answerBy(q, user) == null) {
                found.add(q);
            }
        }
        int size = call.intParam("pageSize", 10);
        int from = (call.intParam("page", 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
            JSONObject q = found.get(i);
            JSONArray answers = q.optJSONArray("answers") == null ? new JSONArray() : q.optJSONArray("answers");
            JSONObject shown = "my-answer".equals(tab) ? answerBy(q, user) : answers.optJSONObject(0);
            JSONObject p = call.data.product(q.optString("pid"));
            list.put(new JSONObject().put("question_id", q.optString("question_id")).put("question", q.optString("question"))
                    .put("answer", shown == null ? "" : shown.optString("answer"))
                    .put("date", shown != null && "my-answer".equals(tab) ? shown.optString("date") : q.optString("date"))
                    .put("num", String.valueOf(answers.length())).put("pid", q.optString("pid"))
                    .put("product_icon", p == null ? "" : call.image(p.optJSONArray("images").optString(0)))
                    .put("product_info", p == null ? "" : p.optString("name")));
        }
        return Call.ok().put("data", new JSONObject().put("question_list", list));
    }

    /** QuestionListRequest (productId, page, pageSize): "total" and "question_list", the product's questions, newest first, with the first answer and the answer count. */
    static JSONObject productQuestions(Call call) throws JSONException {
        if (call.data.product(call.param("productId")) == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        List<JSONObject> found = new ArrayList<>(questions(call));
        found.sort(Comparator.comparingInt((JSONObject q) -> q.optInt("question_id")).reversed());
        int size = call.intParam("pageSize", 10);
        int from = (call.intParam("page", 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
            JSONObject q = found.get(i);
            JSONArray answers = q.optJSONArray("answers") == null ? new JSONArray() : q.optJSONArray("answers");
            list.put(new JSONObject().put("question_id", q.optString("question_id")).put("question", q.optString("question"))
                    .put("date", q.optString("date")).put("num", answers.length())
                    .put("answer", answers.length() == 0 ? "" : answers.optJSONObject(0).optString("answer")));
        }
        return Call.ok().put("data", new JSONObject().put("total", found.size()).put("question_list", list));
    }

    /**
     * QuestionAroundRequest (productId, questionId): "data", the product's questions, newest first, so that the question's page
     * can swipe to the others: each with its date, answer count and whether the signed-in user follows it.
     */
    static JSONObject questionsAround(Call call) throws JSONException {
        if (call.data.product(call.param("productId")) == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        List<JSONObject> found = new ArrayList<>(questions(call));
        found.sort(Comparator.comparingInt((JSONObject q) -> q.optInt("question_id")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject q : found) {
            JSONArray answers = q.optJSONArray("answers") == null ? new JSONArray() : q.optJSONArray("answers");
            JSONArray followers = q.optJSONArray("followers") == null ? new JSONArray() : q.optJSONArray("followers");
            list.put(new JSONObject().put("question_id", q.optInt("question_id")).put("question", q.optString("question"))
                    .put("date", q.optString("date")).put("count", answers.length()).put("is_follow", contains(followers, call.user()) ? 1 : 0));
        }
        return Call.ok().put("data", list);
    }

    /** RightToAnswerRequest (productId, questionId): "status" 0 while the signed-in user has not answered the product's question yet. */
    static JSONObject rightToAnswer(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(2, "Not signed in");
        }
        for (JSONObject q : questions(call)) {
            if (q.optString("question_id").equals(call.param("questionId"))) {
                boolean answered = answerBy(q, call.user()) != null;
                return Call.ok().put("status", answered ? 1 : 0).put("msg", answered ? "你已经回答过这个问题了" : "");
            }
        }
        return Call.error(1, "No such question: " + call.param("questionId"));
    }

    /** TabListRequest: "tab_list", the user's question-and-answer tabs; "red" marks the one with questions waiting for an answer. */
    static JSONObject myQaTabs(Call call) throws JSONException {
        boolean waiting = call.user() != null
                && myQa(call, "come-to-answer").optJSONObject("data").optJSONArray("question_list").length() > 0;
        JSONArray tabs = new JSONArray();
        String[][] names = {{"我的提问", "my-question"}, {"我的回答", "my-answer"}, {"我的关注", "my-follow"}, {"等我回答", "come-to-answer"}};
        for (String[] tab : names) {
            tabs.put(new JSONObject().put("title", tab[0]).put("index", tab[1]).put("red", waiting && "come-to-answer".equals(tab[1]) ? 1 : 0));
        }
        return Call.ok().put("data", new JSONObject().put("tab_list", tabs));
    }

    /** QuestionSuggestRequest (productId, keyword): "question_list", the product's questions that hold the keyword. */
    static JSONObject similarQuestions(Call call) throws JSONException {
        String keyword = call.param("keyword");
        JSONArray list = new JSONArray();
        for (JSONObject q : questions(call)) {
            if (!keyword.isEmpty() && q.optString("question").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                list.put(new JSONObject().put("question_id", q.optString("question_id")).put("question", q.optString("question"))
                        .put("keyword", keyword).put("highlight_label", keyword)
                        .put("answer_count", String.valueOf(q.optJSONArray("answers") == null ? 0 : q.optJSONArray("answers").length())));
            }
        }
        return Call.ok().put("data", new JSONObject().put("question_list", list));
    }

    /** UserMobileRequest: "tele", the signed-in user's phone numbers; an error while signed out. */
    static JSONObject userMobile(Call call) throws JSONException {
        for (JSONObject user : call.data.list("users")) {
            if (user.optString("name").equals(call.user())) {
                return Call.ok().put("tele", new JSONArray().put(user.optString("phone")));
            }
        }
        return Call.error(2, "Not signed in");
    }

    /** OutOfStockRegistrationRequest (product_id, shop_id, mobile, count): a known product of that shop and an 11-digit number. */
    static JSONObject arrivalNotice(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("product_id"));
        if (p == null || !call.param("shop_id").isEmpty() && !call.param("shop_id").equals(p.optString("shop"))) {
            return Call.error(1, "No such product: " + call.param("product_id"));
        }
        if (!call.param("mobile").matches("1\\d{10}")) {
            return Call.error(3, "Wrong mobile number");
        }
        return Call.ok();
    }

    /**
     * ProductListRequest3 (id: the product whose sellers the "more sellers" screen lists): "name" and "list", one entry per
     * shop that sells it (in the data file each product has one shop), with its price, reviews and good-review rate.
     */
    static JSONObject sellers(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("id"));
        if (p == null) {
            return Call.error(1, "No such product: " + call.param("id"));
        }
        JSONObject shop = call.data.find("shops", p.optString("shop"));
        JSONObject offer = new JSONObject().put("name", p.optString("name")).put("product_id", p.optString("id"))
                .put("ddprice", ActivitiesNzHandlers.money(p.optDouble("price"))).put("total_review_count", p.optInt("reviews"))
                .put("high_common_rate", String.format(Locale.ROOT, "%.4f", p.optDouble("score") / 5))
                .put("shop_info", new JSONObject().put("id", p.optString("shop"))
                        .put("name", shop == null ? "" : shop.optString("name")).put("shopRating", p.optString("score")));
        return Call.ok().put("name", p.optString("name")).put("list", new JSONArray().put(offer));
    }

    /** RecommendRequest's more-book-product (productId): "reco_list", the other products by sales, best first. */
    static JSONObject bestSellers(Call call) throws JSONException {
        String pid = call.param("productId");
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (!p.optString("id").equals(pid)) {
                others.add(p);
            }
        }
        others.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject p : others) {
            list.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price"))).put("shop_id", p.optInt("shop"))
                    .put("review_count", p.optInt("reviews")).put("author_name", p.optString("author")));
        }
        return Call.ok().put("request_id", "more-book-product-" + pid).put("reco_list", list);
    }

    /**
     * ProductDetailRequest / ProductInfoRequest2 (pid), magicproduct ProductDetailRequest (productId): "product_info_new" (id, name, prices, shop,
     * category, stock, pictures, stars, whether it is in the user's wish list), "priceInfo" (the
     * price floor) and "shop_info". is_sold_out is 1 while stock is left (the app reads 0 as sold out).
     */
    static JSONObject product(Call call) throws JSONException {
        String pid = call.param("pid").isEmpty() ? call.param("productId") : call.param("pid");
        JSONObject p = call.data.product(pid);
        if (p == null) {
            return Call.error(1, "No such product: " + pid);
        }
        String id = p.optString("id");
        int stock = call.data.stock.get(id);
        String price = ActivitiesNzHandlers.money(p.optDouble("price"));
        String original = ActivitiesNzHandlers.money(p.optDouble("original_price"));
        String discount = String.format(Locale.ROOT, "%.1f", p.optDouble("price") * 10 / p.optDouble("original_price"));
        JSONArray images = new JSONArray();
        JSONArray given = p.optJSONArray("images");
        for (int i = 0; i < given.length(); i++) {
            images.put(call.image(given.optString(i)));
        }
        String user = call.user();
        boolean wished = user != null && ApiData.of(call.data.favourites, user).contains(id);
        JSONObject info = new JSONObject().put("product_id", id).put("main_product_id", id)
                .put("product_name", p.optString("name")).put("sale_price", price).put("original_price", original)
                .put("discount", discount).put("shop_id", p.optString("shop")).put("category_id", p.optString("category"))
                .put("stock_info", new JSONObject().put("stock_status", stock > 0 ? 1 : 0))
                .put("is_sold_out", stock > 0 ? 1 : 0).put("images", images).put("images_big", images)
                .put("stars", new JSONObject().put("full_star", Math.floor(p.optDouble("score")))
                        .put("has_half_star", p.optDouble("score") % 1 >= 0.5))
                .put("in_wishlist", wished ? "1" : "0").put("page_template", new JSONObject().put("code", "1"))
                .put("publish_info", new JSONObject().put("author_name", p.optString("author")));
        JSONObject priceFloor = new JSONObject().put("price", price).put("originalPrice", original).put("discount", discount);
        JSONObject shop = call.data.find("shops", p.optString("shop"));
        JSONObject shopInfo = new JSONObject().put("shop_name", shop == null ? "" : shop.optString("name"))
                .put("shop_logo", call.image("shop-" + p.optString("shop")));
        return Call.ok().put("product_info_new", info).put("priceInfo", priceFloor).put("shop_info", shopInfo);
    }

    /** The signed-in user's short ("short") or long ("long") comment on a product, or null. */
    private static JSONObject ownComment(Call call, String pid, String kind) {
        for (JSONObject c : ApiData.of(call.data.comments, "score:" + pid)) {
            if (c.optString("user").equals(call.user()) && c.optString("kind").equals(kind)) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject newComment(Call call, String pid, String kind) throws JSONException {
        JSONObject c = new JSONObject().put("user", call.user()).put("kind", kind).put("comment_id", call.data.newId(""))
                .put("creation_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        ApiData.of(call.data.comments, "score:" + pid).add(c);
        return c;
    }

    /**
     * MixCommentDetailRequest (productId, mainProductId): "product_info" (ids, shop, category, picture), and the
     * signed-in user's "comment" (short: id, content, score on the 10-point scale) and "long_comment" (id, title,
     * content, score, is_publish, is_reveal_key) on it, where there is one.
     */
    static JSONObject scoreDetail(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("productId"));
        if (p == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        JSONObject answer = Call.ok().put("product_info", new JSONObject().put("product_id", p.optString("id"))
                .put("main_product_id", call.param("mainProductId").isEmpty() ? p.optString("id") : call.param("mainProductId"))
                .put("shop_id", p.optString("shop")).put("product_medium", "0").put("product_category", p.optString("category"))
                .put("product_img", call.image(p.optJSONArray("images").optString(0))));
        if (call.user() != null) {
            JSONObject own = ownComment(call, p.optString("id"), "short");
            if (own != null) {
                answer.put("comment", own);
            }
            JSONObject own2 = ownComment(call, p.optString("id"), "long");
            if (own2 != null) {
                answer.put("long_comment", own2);
            }
        }
        return answer;
    }

    /** A score (1 to 10) of a signed-in user's comment on a known product, else the error to answer. */
    private static JSONObject scoreError(Call call, String pid, String score) throws JSONException {
        if (call.user() == null) {
            return Call.error(2, "Not signed in");
        }
        if (call.data.product(pid) == null) {
            return Call.error(1, "No such product: " + pid);
        }
        int value = score.matches("\\d+") ? Integer.parseInt(score) : 0;
        return value < 1 || value > 10 ? Call.error(3, "Score must be 1 to 10") : null;
    }

    /** WriteCommentRequest (write_comment: product_id, score, comment_content): the user's first short comment on it. */
    static JSONObject writeScore(Call call) throws JSONException {
        String pid = call.param("product_id");
        JSONObject error = scoreError(call, pid, call.param("score"));
        if (error != null) {
            return error;
        }
        if (ownComment(call, pid, "short") != null) {
            return Call.error(4, "Already commented");
        }
        JSONObject c = newComment(call, pid, "short").put("score", Integer.parseInt(call.param("score")))
                .put("content", call.param("comment_content"));
        return Call.ok().put("data", new JSONObject().put("comment_id", c.optString("comment_id")));
    }

    /** UpdateCommentScoreRequest (productId, commentId, score, commentContent URL-encoded): changes the user's short comment; data.code 0. */
    static JSONObject updateScore(Call call) throws JSONException {
        String pid = call.param("productId");
        JSONObject error = scoreError(call, pid, call.param("score"));
        if (error != null) {
            return error;
        }
        JSONObject c = ownComment(call, pid, "short");
        if (c == null || !c.optString("comment_id").equals(call.param("commentId"))) {
            return Call.ok().put("data", new JSONObject().put("code", 1).put("tips", "No such comment"));
        }
        c.put("score", Integer.parseInt(call.param("score")))
                .put("content", java.net.URLDecoder.decode(call.param("commentContent"), java.nio.charset.StandardCharsets.UTF_8));
        return Call.ok().put("data", new JSONObject().put("code", 0).put("tips", ""));
    }

    /**
     * AddLongCommentRequest (productId, score, title, commentContent, isPublish, isRevealKey, commentId): writes or
     * changes the user's long comment (a draft while isPublish is 0); data.comment_id.
     */
    static JSONObject longComment(Call call) throws JSONException {
        String pid = call.param("productId");
        JSONObject error = scoreError(call, pid, call.param("score"));
        if (error != null) {
            return error;
        }
        if (call.param("title").isEmpty()) {
            return Call.error(3, "Empty title");
        }
        JSONObject c = ownComment(call, pid, "long");
        if (c == null) {
            c = newComment(call, pid, "long");
        }
        c.put("score", Integer.parseInt(call.param("score"))).put("title", call.param("title"))
                .put("content", call.param("commentContent")).put("is_publish", call.intParam("isPublish", 0))
                .put("is_reveal_key", call.intParam("isRevealKey", 0));
        return Call.ok().put("data", new JSONObject().put("comment_id", c.optString("comment_id")));
    }
    /**
     * SearchRequest of the special recommendation list (SpecialRecProductActivity, searchspecialreclist://): one page ("pg"
     * from 0, "ps" a page) of the data file's products whose name holds the link's "keyword" and whose category lies under
     * its "cid", best-selling first, as "search_items", with the page count and the keyword as the page's title.
     */
    static JSONObject specialRecommendations(Call call) throws JSONException {
        String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("name").toLowerCase(Locale.ROOT).contains(keyword)
                    && (p.optString("category").equals(call.param("cid")) || p.optString("category").startsWith(call.param("cid")))) {
                all.add(p);
            }
        }
        all.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        int size = Math.max(1, call.intParam("ps", 10));
        int page = Math.max(0, call.intParam("pg", 0));
        JSONArray items = new JSONArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JSONObject p = all.get(i);
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            items.put(new JSONObject().put("prd_id", p.optString("id")).put("prd_nnm", p.optString("name"))
                    .put("auth_rnm", p.optString("author")).put("prd_icon", call.image(p.optJSONArray("images").optString(0)))
                    .put("price_effect", p.optString("price")).put("price_orig", p.optString("original_price"))
                    .put("discount_effect", String.format(Locale.ROOT, "%.1f", 10 * p.optDouble("price") / p.optDouble("original_price", p.optDouble("price"))))
                    .put("comment_cnt", p.optString("reviews")).put("comment_rate", Math.round(20 * p.optDouble("score")) + "%")
                    .put("show_cart", "1").put("enabled_cart", p.optInt("stock") > 0 ? "1" : "0")
                    .put("prd_link", "product://pid=" + p.optString("id"))
                    .put("shop_nm", shop == null ? "" : shop.optString("name")));
        }
        return Call.ok().put("search_info", new JSONObject().put("page_title", call.param("keyword"))
                .put("page_cnt", String.valueOf((all.size() + size - 1) / size))).put("search_items", items);
    }
}
