/*
 * Stand-in for the app's API server (see ApiServer): the actions of the buy2-rest-reader part's
 * screens: the categories tab (CategoriesActivity), from the data file's category tree; the map address
 * picker (MoonLocationActivity), from the data file's "buy2-rest-reader" places; the book digest share image
 * (ShareBookDigestActivity), for the data file's "buy2-rest-reader" digests; the lottery list and detail
 * (LotteryHomeActivity, LotteryDetailActivity) and the user's own lotteries (LotteryMyActivity), from its "lotteries",
 * with each user's notice switch kept while the stand-in runs;
 * the recommend page (ActivityIndexRecommend), from the products; the ingot tasks (MyTaskActivity), their detail and the daily
 * sign-in (TaskDetailActivity),
 * from its "tasks" and "ingots", with who signed in and the ingots earned kept while the stand-in runs; the
 * mall screen (GiantMallActivity): a mall's rule, products and brands, from its "malls" and the products; the
 * message center (NewMessageCenterActivity): its boxes and notices from its "messages", with each user's unread
 * counts until the user marks all read; the bookshelf (BookShelfMainActivity, BookShelfSaleActivity,
 * BookShelfSortActivity): the signed-in user's books, from its "shelf", with the books each user deleted kept out
 * while the stand-in runs, and the shelf's share card; the search suggestions (SuggestRequest), from the product names, and the books the
 * book search puts on the shelf; the topic's tag screen (TopicTagsActivity): a topic's products as tags and its
 * comments, from its "topics", with the comments users post kept while the stand-in runs; the game menu (GameActivity):
 * its tabs and banners (gameFloor, which the floor-detail handler hands the "app_my_mina_L" floor) and each tab's
 * products (free trials, one-cent draws, cut-price and the 9.9 labels), from its "games" and the products; the video
 * editor's background music (DDEditVideoActivity), from its "bgms"; the "my activity" page (NewYearActivity): its
 * floors, the signed-in user's header, its entries and the data file's coupons, from its "myactivity"; the author
 * page (AuthorActivity): an author's page info and base floor and its paged comments, from its "authors", with the
 * comments users post kept while the stand-in runs; the topic video with its products (VideoDetailActivity), from its
 * "video_topics"; the assist page (ShareAssistActivity): an assist's applicant, helpers, reward and lottery, from its
 * "assists", with whether the applicant has seen the drawn result kept while the stand-in runs; the push poll
 * (DDMsgBackgroundService): the server time, and the notices of its "messages" not yet pushed to the user or device;
 * the voice search's results (SearchVoiceResultActivity), from the product names; the reader plug-in's book
 * certificates (ReaderPluginSerivce), a trial's for any book, a full book's for the user who bought it; the reader's
 * dictionaries (DictDownloadService), from its "reader_dicts", each a zip built here (readerFile), and the speech
 * component's package (TTSDownloadService); the welfare
 * house (ActivityWelfareHouse): its news, banners, super single products (ActivitySuperDangpin) and free coupons, the
 * coupons that ingots buy by category (ActivityWelfareRecommend, ActivityWelfareExchange) and a coupon's products
 * (ActivityProductOfLiQuan), from its "welfare", with the coupons each user exchanged ingots for kept while the
 * stand-in runs.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BuyRestHandlers {
    /** The users who signed in today, and each user's ingots once they changed. */
    private static final Set<String> SIGNED = new HashSet<>();
    private static final Map<String, Integer> INGOTS = new HashMap<>();
    /** The users who marked all their messages read. */
    private static final Set<String> READ_ALL = new HashSet<>();
    /** The notices already pushed to each user (or device). */
    private static final Map<String, Set<String>> PUSHED = new HashMap<>();
    /** Each user's shelf once it changed (book ids, in the order they were added). */
    private static final Map<String, List<String>> SHELF = new HashMap<>();
    /** The training forms sent to each shop while the stand-in runs (the "data" of each "formContent"). */
    private static final Map<String, List<JSONArray>> TRAINING_FORMS = new HashMap<>();
    /** The comments posted to each topic while the stand-in runs, newest last. */
    private static final Map<String, List<JSONObject>> TOPIC_POSTS = new HashMap<>();
    /** The comments posted to each author's page while the stand-in runs, newest last. */
    private static final Map<String, List<JSONObject>> AUTHOR_POSTS = new HashMap<>();
    /** The coupons (apply ids) each user exchanged ingots for. */
    private static final Map<String, Set<String>> EXCHANGED = new HashMap<>();
    /** Each user's lottery notice switch once set (0 on, 1 off). */
    private static final Map<String, Integer> LOTTERY_NOTICE = new HashMap<>();

    private BuyRestHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("search/list", BuyRestHandlers::firstLevel);
        table.put("seckill_current_product_list", BuyRestHandlers::currentSeckill);
        table.put("search/list-info", BuyRestHandlers::categoryPage);
        table.put("autoPosition", BuyRestHandlers::nearbyAddresses);
        table.put("shareImage", BuyRestHandlers::digestImage);
        // LotteryDetailRequest goes to /socialnetwork/applottery/detail: its key is the path's last segment
        table.put("detail", BuyRestHandlers::lotteryDetail);
        table.put("queryActivityList", BuyRestHandlers::lotteryList);
        table.put("setLotteryNotice", BuyRestHandlers::lotteryNotice);
        table.put("queryPerActivityList", BuyRestHandlers::myLotteries);
        // RecommendRequest of the recommend page (ActivityIndexRecommend): c=recommend, a=home-page
        table.put("recommend/home-page", BuyRestHandlers::recommendPage);
        table.put("get_task_list", BuyRestHandlers::taskList);
        table.put("get_task_detail", BuyRestHandlers::taskDetail);
        table.put("task_sign", BuyRestHandlers::taskSign);
        table.put("get_giant_mall_rule", BuyRestHandlers::mallRule);
        table.put("get_giant_mall_products", BuyRestHandlers::mallProducts);
        table.put("get_giant_mall_products_filter", BuyRestHandlers::mallBrands);
        // MessageListRequest and CleanAllMessageRequest go to /mservice-web/messageFetch/...: keyed by the last segment
        table.put("watchNewByTypeNew", BuyRestHandlers::messageList);
        table.put("cleanAllMessage", BuyRestHandlers::cleanAllMessages);
        // CollectBookRequest goes to /jmapi/bookshelf/getCollectBook
        table.put("getCollectBook", BuyRestHandlers::collectedBooks);
        table.put("getMyBookRack", BuyRestHandlers::collectedBooks);
        table.put("deleteCollectBook", BuyRestHandlers::deleteBooks);
        table.put("getBookShelfInfo", BuyRestHandlers::shelfShare);
        table.put("suggest", BuyRestHandlers::suggest);
        table.put("importBookBySearch", BuyRestHandlers::importBooks);
        table.put("topic/get-topic-tab", BuyRestHandlers::topicTags);
        // MiddlePageRequest (the mini product list, MiniProductListActivity) sends c=feedlist, a=middle-page
        table.put("feedlist/middle-page", BuyRestHandlers::middlePage);
        // TopicInfoRequest (a product's topics, TopicActivity) sends c=topic, a=get-topic-info
        table.put("topic/get-topic-info", BuyRestHandlers::productTopics);
        table.put("topic/get-topic-comment-list", BuyRestHandlers::topicComments);
        table.put("topic/write-topic-comment", BuyRestHandlers::writeTopicComment);
        // TopicCommentInfoRequest (one comment's whole text, TopicCommentActivity) sends c=topic, a=get-topic-comment-info
        table.put("topic/get-topic-comment-info", BuyRestHandlers::topicCommentInfo);
        // the training sign-up form (traininfo://, UserInfoSubmitActivity): ShopTemplateRequest, TemplateSubmitRequest
        table.put("training/get-shop-template", BuyRestHandlers::trainingTemplate);
        table.put("training/submit-template-content", BuyRestHandlers::trainingSubmit);
        // FreeTryActivityRequest goes to /freetry/activity/activityList, ProductListRequest to /mina/ninenine/productInfos
        table.put("activityList", BuyRestHandlers::freeTrials);
        table.put("yifen/activity-list", BuyRestHandlers::oneCentDraws);
        table.put("bargain/activity-list", BuyRestHandlers::cutPrices);
        table.put("productInfos", BuyRestHandlers::labelProducts);
        table.put("getCommentBgm", BuyRestHandlers::backgroundMusic);
        table.put("my-activity-page/floor-basic-info", BuyRestHandlers::activityPage);
        table.put("my-activity-page/floor-content", BuyRestHandlers::activityFloor);
        // VideoTopicRequest (the video detail screen, VideoDetailActivity) sends c=cms, a=special-topic
        table.put("cms/special-topic", BuyRestHandlers::videoTopic);
        // AuthorHomepageRequest, AuthorCommentsRequest and WriteCommentRequest go to /jcomment/author/...
        table.put("homepage", BuyRestHandlers::authorPage);
        table.put("comments", BuyRestHandlers::authorComments);
        // CommentPraiseRequest (a=commentPraise) goes to /jcomment/author/praise
        table.put("commentPraise", BuyRestHandlers::praiseAuthorComment);
        table.put("author/praise", BuyRestHandlers::praiseAuthorComment);
        // AuthorCallRequest (the author page's call floor) goes to /jcomment/author/call
        table.put("author_call", BuyRestHandlers::callAuthor);
        table.put("author/call", BuyRestHandlers::callAuthor);
        // "write_comment" is shared: the author page's comment names an authorId, the other parts' requests don't.
        Handler other = table.get("write_comment");
        table.put("write_comment", call -> call.param("authorId").isEmpty() && other != null ? other.handle(call)
                : writeAuthorComment(call));
        // ShareAssistInfoRequest (the assist page, ShareAssistActivity) goes to /freepay/activity/getAssistInfo
        table.put("getAssistInfo", BuyRestHandlers::assistInfo);
        // the push poll (DDMsgBackgroundService): TimestampRequest, then PushMessageRequest
        table.put("get_server_time", call -> Call.ok().put("timestamp", System.currentTimeMillis() / 1000L));
        table.put("get_push_message", BuyRestHandlers::pushMessages);
        // VoiceSearchRequest of the voice search's result list (SearchVoiceResultActivity)
        table.put("voice_search", BuyRestHandlers::voiceSearch);
        // GetBookCertRequest of the reader plug-in's service (ReaderPluginSerivce.getBookCert)
        table.put("getBookCert", BuyRestHandlers::bookCert);
        // BlockDictRequest of the reader's dictionary download (DictDownloadService)
        table.put("block", BuyRestHandlers::dictBlock);
        // the welfare house (ActivityWelfareHouse), super single products, recommended coupons and coupon exchange
        table.put("get_welfare_index", BuyRestHandlers::welfareIndex);
        table.put("get_cms_page_products", BuyRestHandlers::superProducts);
        table.put("get_yb_coupon_list", BuyRestHandlers::ybCoupons);
        table.put("get_entry_view", call -> Call.ok().put("image_skip", imageSkip(call, welfare(call).optJSONObject("recommend_banner"))));
        // the coupon pool's detail sends the same action for its team's coupon (CheckoutCartPayHandlers answers it)
        table.put("get_coupon_products", call -> coupon(call, call.param("apply_id")) != null
                ? couponProducts(call) : CheckoutCartPayHandlers.couponProducts(call));
        table.put("get_coupon_detail", call -> couponList(call, "shop", coupon(call, call.param("apply_id"))));
        table.put("get_coupon_by_product", call -> couponList(call, "product", null));
        table.put("yb_exchange_coupon", BuyRestHandlers::ybExchange);
    }

    /**
     * A book's certificate in the reader's shape ("status" {"code", "message"}, "data" {"certificate"}): the key in
     * Base64, for the trial (userMoney 0) of any book of the data file, for the full book (userMoney 1) only when the
     * signed-in user bought it ("activities-a-m" "ebook_accounts").
     */
    static JSONObject bookCert(Call call) throws JSONException {
        String bookId = call.param("mediaId");
        JSONObject product = call.data.product(bookId);
        if (product == null || !product.optString("category").startsWith("01")) {
            return readerStatus(3001, "No such book");
        }
        String key = "try:" + bookId;
        if ("1".equals(call.param("userMoney"))) {
            JSONObject accounts = call.data.file.optJSONObject("activities-a-m").optJSONObject("ebook_accounts");
            JSONObject account = call.user() == null || accounts == null ? null : accounts.optJSONObject(call.user());
            JSONArray bought = account == null ? new JSONArray() : account.optJSONArray("ebooks");
            boolean owns = false;
            for (int i = 0; bought != null && i < bought.length(); i++) {
                owns |= bookId.equals(bought.optString(i));
            }
            if (!owns) {
                return readerStatus(3002, "The book is not bought");
            }
            key = "full:" + call.user() + ":" + bookId;
        }
        String cert = java.util.Base64.getEncoder().encodeToString(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return readerStatus(0, "").put("data", new JSONObject().put("certificate", cert));
    }

    /**
     * The reader's block of downloads its code names ("readerdict": the dictionaries of the data file's "reader_dicts"),
     * each a zip on this server (see readerFile), in the shape BlockDictRequest reads ("statusCode", "productList").
     */
    static JSONObject dictBlock(Call call) throws JSONException {
        JSONArray names = call.data.file.getJSONObject("buy2-rest-reader").getJSONObject("reader_dicts").optJSONArray(call.param("code"));
        if (names == null) {
            return new JSONObject().put("statusCode", 1).put("errorMsg", "No such block");
        }
        JSONArray products = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            products.put(new JSONObject().put("dicturl", call.image(names.getString(i)).replace("/img/", "/dict/").replace(".png", ".zip")));
        }
        return new JSONObject().put("statusCode", 0).put("productList", products);
    }

    /**
     * The reader's files (for ApiServer): a dictionary's zip (/dict/NAME.zip) with its StarDict-style NAME.ifo and
     * NAME.dict, and the speech component's package (/media/tts/NAME.apk), a zip with a placeholder entry.
     */
    static byte[] readerFile(String path) throws java.io.IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.(zip|apk)$", "");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            if (path.startsWith("/dict/")) {
                zip.putNextEntry(new java.util.zip.ZipEntry(name + ".ifo"));
                zip.write(("StarDict's dict ifo file\nversion=2.4.2\nbookname=" + name + "\nwordcount=1\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.putNextEntry(new java.util.zip.ZipEntry(name + ".dict"));
            } else {
                zip.putNextEntry(new java.util.zip.ZipEntry(name + ".txt"));
            }
            zip.write(name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static JSONObject readerStatus(int code, String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("code", code).put("message", message));
    }

    /**
     * VoiceSearchRequest: the products whose names hold every word of voice_content, best selling first, one page
     * of "pagesize" at "page" (from 1) in "products" (product_id, name, price, image_url), the page count in
     * "pageinfo" and the words understood in "voice".
     */
    static JSONObject voiceSearch(Call call) throws JSONException {
        String query = call.param("voice_content").trim();
        String[] words = query.toLowerCase(java.util.Locale.ROOT).split("\\s+");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            String name = p.optString("name").toLowerCase(java.util.Locale.ROOT);
            boolean all = !query.isEmpty();
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        int size = Math.max(1, call.intParam("pagesize", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray products = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            JSONObject p = found.get(i);
            products.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("price", String.format(java.util.Locale.ROOT, "%.2f", p.optDouble("price")))
                    .put("image_url", call.image(p.optString("id"))));
        }
        return Call.ok().put("products", products).put("voice", new JSONObject().put("query", query))
                .put("pageinfo", new JSONObject().put("page_count", (found.size() + size - 1) / size));
    }

    /**
     * PushMessageRequest: "data": the notices of the data file's "messages" (those that open a page) that the
     * signed-in user, or the device while signed out, has not been sent yet (id, title, content, goto_page).
     */
    static JSONObject pushMessages(Call call) throws JSONException {
        JSONArray messages = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("messages");
        Set<String> sent = PUSHED.computeIfAbsent(call.owner(), k -> new HashSet<>());
        JSONArray list = new JSONArray();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (!m.optString("jump").isEmpty() && sent.add(m.optString("key"))) {
                list.put(new JSONObject().put("id", m.optString("key")).put("title", m.optString("title"))
                        .put("content", m.optString("subTitle")).put("goto_page", m.optString("jump")));
            }
        }
        return Call.ok().put("data", list);
    }

    /**
     * VideoTopicRequest (special-topic): "data": the topic video that page_id and map_id name in the data file's
     * "video_topics" (desc, videoUrl, videoImageUrl) and its "product_data" (pid, product_name, sale_price,
     * image_url), from the products.
     */
    static JSONObject videoTopic(Call call) throws JSONException {
        JSONArray topics = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("video_topics");
        for (int i = 0; topics != null && i < topics.length(); i++) {
            JSONObject topic = topics.optJSONObject(i);
            if (topic.optString("page_id").equals(call.param("page_id")) && topic.optString("map_id").equals(call.param("map_id"))) {
                JSONArray products = new JSONArray();
                JSONArray ids = topic.optJSONArray("products");
                for (int j = 0; ids != null && j < ids.length(); j++) {
                    JSONObject p = call.data.find("products", ids.optString(j));
                    if (p != null) {
                        products.put(new JSONObject().put("pid", p.optString("id")).put("product_name", p.optString("name"))
                                .put("sale_price", p.optString("price")).put("image_url", call.image(p.optJSONArray("images").optString(0))));
                    }
                }
                String video = "video-topic-" + topic.optString("page_id") + "-" + topic.optString("map_id");
                return Call.ok().put("data", new JSONObject().put("desc", topic.optString("desc"))
                        .put("videoUrl", call.image(video)).put("videoImageUrl", call.image(video)).put("product_data", products));
            }
        }
        return Call.error(-1, "No video topic " + call.param("page_id") + "/" + call.param("map_id"));
    }

    private static JSONObject author(Call call) {
        JSONArray authors = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("authors");
        for (int i = 0; authors != null && i < authors.length(); i++) {
            if (authors.optJSONObject(i).optString("id").equals(call.param("authorId"))) {
                return authors.optJSONObject(i);
            }
        }
        return null;
    }

    /** An author's comments: the data file's, then the ones posted while the stand-in runs, newest first. */
    private static List<JSONObject> authorCommentsOf(JSONObject author) {
        List<JSONObject> all = new ArrayList<>();
        JSONArray given = author.optJSONArray("comments");
        for (int i = 0; given != null && i < given.length(); i++) {
            all.add(given.optJSONObject(i));
        }
        all.addAll(ApiData.of(AUTHOR_POSTS, author.optString("id")));
        all.sort(Comparator.comparing((JSONObject c) -> c.optString("date")).reversed());
        return all;
    }

    /**
     * AuthorHomepageRequest (homepage): "data": {"pageInfo": the author's share title and pictures, hasComment
     * (whether it has comments), showComment, showType; "floorList": the author's base floor (name, head, identity,
     * introduction, follower count)}.
     */
    static JSONObject authorPage(Call call) throws JSONException {
        JSONObject author = author(call);
        if (author == null) {
            return Call.error(-1, "No author " + call.param("authorId"));
        }
        JSONObject pageInfo = new JSONObject().put("authorId", author.optString("id"))
                .put("shareTitle", author.optString("name")).put("sharePic", call.image("author" + author.optString("id")))
                .put("shareDialoguePic", call.image("author" + author.optString("id")))
                .put("hasComment", !authorCommentsOf(author).isEmpty()).put("showComment", true)
                .put("showType", author.optInt("showType", 1));
        JSONObject base = new JSONObject().put("floorType", "author_new_base_floor").put("authorId", author.optString("id"))
                .put("authorName", author.optString("name")).put("authorHead", call.image("author" + author.optString("id")))
                .put("authorIdentity", author.optString("identity")).put("authorIntroduce", author.optString("intro"))
                .put("attention", false).put("attentionCount", String.valueOf(author.optInt("followers")));
        JSONObject callFloor = new JSONObject().put("floorType", "author_call_floor").put("floorTitle", "Call for a new book")
                .put("callNum", String.valueOf(ApiData.of(call.data.favourites, "authorcall:" + author.optString("id")).size()))
                .put("visitNum", String.valueOf(author.optInt("followers"))).put("callTypeList", new JSONArray().put(call.image("author-call")));
        return Call.ok().put("data", new JSONObject().put("pageInfo", pageInfo).put("floorList", new JSONArray().put(base).put(callFloor)));
    }

    /**
     * AuthorCallRequest (author_call: authorId): the user (or, signed out, the device) calls the author for a new book,
     * once; "data.callNum" the author's calls now; a second call is refused (420018, the message the floor shows).
     */
    static JSONObject callAuthor(Call call) throws JSONException {
        JSONObject author = author(call);
        if (author == null) {
            return Call.error(-1, "No author " + call.param("authorId"));
        }
        List<String> callers = ApiData.of(call.data.favourites, "authorcall:" + author.optString("id"));
        String caller = call.owner();
        if (callers.contains(caller)) {
            return Call.error(420018, "You have called this author already");
        }
        callers.add(caller);
        return Call.ok().put("data", new JSONObject().put("callNum", String.valueOf(callers.size())));
    }

    /**
     * AuthorCommentsRequest (comments): "data": {"pageInfo": pageIndex, pageSize and isLastPage ("1" on the last
     * page); "commentList": that page ("pageIndex" from 1, "pageSize") of the author's comments, newest first}.
     */
    static JSONObject authorComments(Call call) throws JSONException {
        JSONObject author = author(call);
        if (author == null) {
            return Call.error(-1, "No author " + call.param("authorId"));
        }
        int page = Math.max(1, call.intParam("pageIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        List<JSONObject> all = authorCommentsOf(author);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject c = all.get(i);
            JSONObject user = null;
            for (JSONObject u : call.data.list("users")) {
                user = u.optString("name").equals(c.optString("user")) ? u : user;
            }
            list.put(new JSONObject().put("commentId", c.optString("id")).put("observerId", user == null ? "" : user.optString("id"))
                    .put("observerName", user == null ? c.optString("user") : user.optString("nickname"))
                    .put("observerHeadUrl", call.image("user")).put("observerContent", c.optString("content"))
                    .put("observerTime", c.optString("date"))
                    .put("praiseCount", String.valueOf(c.optInt("praise") + ApiData.of(call.data.favourites, "authorpraise:" + c.optString("id")).size()))
                    .put("isPraised", ApiData.of(call.data.favourites, "authorpraise:" + c.optString("id")).contains(call.user()) ? "1" : "0"));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", page * size >= all.size() ? "1" : "0");
        return Call.ok().put("data", new JSONObject().put("pageInfo", pageInfo).put("commentList", list));
    }

    /**
     * CommentPraiseRequest (the author page's comment praise): the signed-in user praises the comment "commentId" once,
     * which its praise count then holds (authorComments); again 420008, which the page takes as praised.
     */
    static JSONObject praiseAuthorComment(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(96, "Please sign in");
        }
        JSONArray authors = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("authors");
        for (int i = 0; authors != null && i < authors.length(); i++) {
            for (JSONObject c : authorCommentsOf(authors.optJSONObject(i))) {
                if (c.optString("id").equals(call.param("commentId"))) {
                    List<String> praisers = ApiData.of(call.data.favourites, "authorpraise:" + c.optString("id"));
                    if (praisers.contains(call.user())) {
                        return Call.error(420008, "Praised already");
                    }
                    praisers.add(call.user());
                    return Call.ok();
                }
            }
        }
        return Call.error(1, "No such comment");
    }

    /** WriteCommentRequest (write_comment): keeps "content" as the signed-in user's (else a guest's) comment on the author. */
    static JSONObject writeAuthorComment(Call call) throws JSONException {
        JSONObject author = author(call);
        if (author == null) {
            return Call.error(-1, "No author " + call.param("authorId"));
        }
        if (call.param("content").isEmpty()) {
            return Call.error(1, "Empty comment");
        }
        List<JSONObject> posts = ApiData.of(AUTHOR_POSTS, author.optString("id"));
        String user = call.user();
        posts.add(new JSONObject().put("id", "ap" + (posts.size() + 1)).put("user", user == null ? "guest" : user)
                .put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()))
                .put("content", call.param("content")));
        return Call.ok().put("data", "Comment posted");
    }

    /**
     * FloorBasicInfoRequest: "data": the "myactivity" page's title, background picture and floorList (each floor's
     * enname, and the page's id as its pageid).
     */
    static JSONObject activityPage(Call call) throws JSONException {
        JSONObject page = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("myactivity");
        JSONArray floors = new JSONArray();
        JSONArray names = page.optJSONArray("floors");
        for (int i = 0; i < names.length(); i++) {
            floors.put(new JSONObject().put("enname", names.getString(i)).put("pageid", page.optString("id")));
        }
        return Call.ok().put("data", new JSONObject().put("page_title", page.optString("title"))
                .put("background_img", call.image("myactivity")).put("floorList", floors));
    }

    /**
     * FloorListRequest, FloorDetailRequest and FloorContentRequest: one floor of the "myactivity" page by its
     * "enName". The header's "data": the signed-in user's nickName and avatarUrl, and the page's action; the
     * entries' "data": the page's entries (id, type, title, picture, link as message); the coupon floor, beside
     * errorCode: its action and the data file's coupons (activityId and applyId the coupon's id, price its value,
     * limitAmount its minimum, type "0" for the own store's, else "10" with its shop's link).
     */
    static JSONObject activityFloor(Call call) throws JSONException {
        JSONObject page = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("myactivity");
        if (!page.optString("id").equals(call.param("pageId"))) {
            return Call.error(1, "No such page: " + call.param("pageId"));
        }
        String floor = call.param("enName");
        if (floor.endsWith("_header")) {
            JSONObject header = new JSONObject().put("actionTitle", page.optString("actionTitle")).put("message", page.optString("actionLink"));
            for (JSONObject user : call.data.list("users")) {
                if (user.optString("name").equals(call.user())) {
                    header.put("nickName", user.optString("nickname")).put("avatarUrl", call.image("user-" + user.optString("id")));
                }
            }
            return Call.ok().put("data", header);
        }
        if (floor.endsWith("_assets")) {
            JSONArray entries = new JSONArray();
            JSONArray given = page.optJSONArray("entries");
            for (int i = 0; i < given.length(); i++) {
                JSONObject entry = given.getJSONObject(i);
                entries.put(new JSONObject().put("id", entry.optString("id")).put("type", entry.optString("type"))
                        .put("title", entry.optString("title")).put("imageUrl", call.image("entry-" + entry.optString("id")))
                        .put("message", entry.optString("link")));
            }
            return Call.ok().put("data", entries);
        }
        if (floor.endsWith("_coupons")) {
            JSONArray coupons = new JSONArray();
            for (JSONObject coupon : call.data.list("coupons")) {
                String shop = coupon.optString("shop");
                coupons.put(new JSONObject().put("activityId", coupon.optString("id")).put("applyId", coupon.optString("id"))
                        .put("type", "0".equals(shop) ? "0" : "10").put("targetUrl", "0".equals(shop) ? "" : "shop://id=" + shop)
                        .put("limit", "1").put("price", ActivitiesNzHandlers.money(coupon.optDouble("value")))
                        .put("couponType", "0").put("limitAmount", ActivitiesNzHandlers.money(coupon.optDouble("min")))
                        .put("content", coupon.optString("name")).put("shop", new JSONObject().put("logoUrl", call.image("shop-" + shop))));
            }
            return Call.ok().put("actionTitle", page.optString("couponTitle")).put("actionLink", page.optString("couponLink"))
                    .put("iconUrl", call.image("coupons")).put("coupons", coupons);
        }
        return Call.error(1, "No such floor: " + floor);
    }

    /**
     * GetBGMOperate (/jcomment/comment/getCommentBgm): "data": the background music of the type "bgmType" (by
     * default "0"), each with bgmName, durationInSecond, iconUrl and bgmUrl (a file under the stand-in's /bgm/).
     */
    static JSONObject backgroundMusic(Call call) throws JSONException {
        String type = call.param("bgmType").isEmpty() ? "0" : call.param("bgmType");
        String icon = call.image("bgm");
        String base = icon.substring(0, icon.indexOf("/img/"));
        JSONArray bgms = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("bgms");
        JSONArray data = new JSONArray();
        for (int i = 0; bgms != null && i < bgms.length(); i++) {
            JSONObject bgm = bgms.getJSONObject(i);
            if (bgm.optString("type").equals(type)) {
                data.put(new JSONObject().put("bgmName", bgm.optString("name")).put("durationInSecond", bgm.optString("seconds"))
                        .put("iconUrl", call.image("bgm-" + bgm.optString("id")))
                        .put("bgmUrl", base + "/bgm/" + bgm.optString("id") + ".mp3"));
            }
        }
        return Call.ok().put("data", data);
    }

    private static JSONObject games(Call call) {
        return call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("games");
    }

    /** The products of a list of the "games" data, each with its entry's other fields under "entry". */
    private static List<JSONObject> gameProducts(Call call, String list) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray entries = games(call).optJSONArray(list);
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject product = call.data.product(entries.getJSONObject(i).optString("product"));
            if (product != null) {
                out.add(new JSONObject(product.toString()).put("entry", entries.getJSONObject(i)));
            }
        }
        return out;
    }

    /**
     * The game menu's floor (my-dang-dang/floor-detail, enName "app_my_mina_L"): "data": {"tab": the tabs (tab_name,
     * key, link), "banner": the banners (img_url, pic_link)}.
     */
    static JSONObject gameFloor(Call call) throws JSONException {
        JSONArray tabs = new JSONArray();
        JSONArray given = games(call).optJSONArray("tabs");
        for (int i = 0; i < given.length(); i++) {
            JSONObject tab = given.getJSONObject(i);
            tabs.put(new JSONObject().put("tab_name", tab.optString("name")).put("key", tab.optString("key"))
                    .put("link", tab.optString("link")));
        }
        JSONArray banners = new JSONArray();
        JSONArray links = games(call).optJSONArray("banners");
        for (int i = 0; i < links.length(); i++) {
            banners.put(new JSONObject().put("img_url", call.image("game-banner-" + i)).put("pic_link", links.getString(i)));
        }
        return Call.ok().put("data", new JSONObject().put("tab", tabs).put("banner", banners));
    }

    /**
     * FreeTryActivityRequest: "data": {"list": one page ("pageIndex" from 1, "pageSize") of the free trials, each with
     * its "productInfo" (imgUrl, productName, salePrice) and "endDate"}.
     */
    static JSONObject freeTrials(Call call) throws JSONException {
        List<JSONObject> trials = gameProducts(call, "freetry");
        int size = Math.max(1, call.intParam("pageSize", 20));
        int from = (Math.max(1, call.intParam("pageIndex", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(trials.size(), from + size); i++) {
            JSONObject p = trials.get(i);
            list.put(new JSONObject().put("endDate", p.getJSONObject("entry").optString("endDate"))
                    .put("productInfo", new JSONObject().put("imgUrl", call.image("product-" + p.optString("id")))
                            .put("productName", p.optString("name")).put("salePrice", String.format("%.2f", p.optDouble("price")))));
        }
        return Call.ok().put("data", new JSONObject().put("list", list));
    }

    /** YifenRequest (yifen/activity-list): "list": the one-cent draws (productTitle, productIconUrl, price 0.01, originalPrice, countdown in seconds). */
    static JSONObject oneCentDraws(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject p : gameProducts(call, "yifen")) {
            list.put(new JSONObject().put("productTitle", p.optString("name")).put("productIconUrl", call.image("product-" + p.optString("id")))
                    .put("price", "0.01").put("originalPrice", String.format("%.2f", p.optDouble("price")))
                    .put("countdown", p.getJSONObject("entry").optLong("countdown")));
        }
        return Call.ok().put("list", list);
    }

    /** CutPriceRequest (bargain/activity-list): "data": the cut-price products (product_name, img_url, the price cut to, success_num). */
    static JSONObject cutPrices(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject p : gameProducts(call, "bargain")) {
            JSONObject entry = p.getJSONObject("entry");
            data.put(new JSONObject().put("product_name", p.optString("name")).put("img_url", call.image("product-" + p.optString("id")))
                    .put("price", String.format("%.2f", entry.optDouble("price"))).put("success_num", entry.optString("success_num")));
        }
        return Call.ok().put("data", data);
    }

    /**
     * ProductListRequest (the 9.9 tab): "result": {"tabNameList": the labels, "tabName": the one asked for by
     * "tab_name" (else the first), "data": one page ("page_num", "page_size") of its products}.
     */
    /** TopicInfoRequest: the product productId (name, author, shop as publisher, date) and the topics that name it. */
    static JSONObject productTopics(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("productId"));
        if (p == null) {
            return Call.error(-1, "No product " + call.param("productId"));
        }
        JSONObject shop = call.data.find("shops", p.optString("shop"));
        JSONArray topics = new JSONArray();
        JSONArray all = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("topics");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (t.optJSONArray("products") != null && t.optJSONArray("products").toString().contains("\"" + p.optString("id") + "\"")) {
                topics.put(new JSONObject().put("topic_id", t.optString("id")).put("topic_name", t.optString("title"))
                        .put("num", String.valueOf(topicCommentsOf(t).size())).put("topic_comment_jump_url", ""));
            }
        }
        JSONObject info = new JSONObject().put("product_name", p.optString("name")).put("author_name", p.optString("author"))
                .put("publisher", shop == null ? "" : shop.optString("name")).put("publish_date", p.optString("date"))
                .put("product_img", call.image("product-" + p.optString("id")));
        return Call.ok().put("data", new JSONObject().put("product_info", info).put("topic_list", topics));
    }

    /**
     * MiddlePageRequest: the product productId first, then the others of its top-level category, page "page" (from 1)
     * of 10, as list rows (productID, productTitle, price, productDetailLink) with pageInfo.hasMore.
     */
    static JSONObject middlePage(Call call) throws JSONException {
        JSONObject asked = call.data.product(call.param("productId"));
        List<JSONObject> found = new ArrayList<>();
        if (asked != null) {
            String top = asked.optString("category").split("\\.")[0];
            found.add(asked);
            for (JSONObject p : call.data.list("products")) {
                if (!p.optString("id").equals(asked.optString("id")) && p.optString("category").split("\\.")[0].equals(top)) {
                    found.add(p);
                }
            }
        }
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * 10;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + 10); i++) {
            JSONObject p = found.get(i);
            list.put(new JSONObject().put("productID", p.optString("id")).put("productTitle", p.optString("name"))
                    .put("price", String.format("%.2f", p.optDouble("price"))).put("productDetailLink", "product://pid=" + p.optString("id")));
        }
        return Call.ok().put("data", new JSONObject().put("list", list)
                .put("pageInfo", new JSONObject().put("hasMore", found.size() > from + 10 ? "1" : "0")));
    }

    static JSONObject labelProducts(Call call) throws JSONException {
        JSONArray labels = games(call).optJSONArray("ninenine");
        JSONArray names = new JSONArray();
        JSONObject chosen = labels.getJSONObject(0);
        for (int i = 0; i < labels.length(); i++) {
            names.put(labels.getJSONObject(i).optString("name"));
            chosen = labels.getJSONObject(i).optString("name").equals(call.param("tab_name")) ? labels.getJSONObject(i) : chosen;
        }
        JSONArray ids = chosen.optJSONArray("products");
        int size = Math.max(1, call.intParam("page_size", 21));
        int from = (Math.max(1, call.intParam("page_num", 1)) - 1) * size;
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(ids.length(), from + size); i++) {
            JSONObject p = call.data.product(ids.getString(i));
            data.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                    .put("imgUrl", call.image("product-" + p.optString("id"))).put("salePrice", String.format("%.2f", p.optDouble("price"))));
        }
        return Call.ok().put("result", new JSONObject().put("tabNameList", names).put("tabName", chosen.optString("name"))
                .put("data", data));
    }

    /** The data file's topic "topicId", or null. */
    private static JSONObject topic(Call call) {
        JSONArray topics = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("topics");
        for (int i = 0; topics != null && i < topics.length(); i++) {
            if (topics.optJSONObject(i).optString("id").equals(call.param("topicId"))) {
                return topics.optJSONObject(i);
            }
        }
        return null;
    }

    /** A topic's comments, the data file's and then the posted ones, newest first. */
    private static List<JSONObject> topicCommentsOf(JSONObject topic) {
        List<JSONObject> all = new ArrayList<>();
        JSONArray given = topic.optJSONArray("comments");
        for (int i = 0; given != null && i < given.length(); i++) {
            all.add(given.optJSONObject(i));
        }
        all.addAll(ApiData.of(TOPIC_POSTS, topic.optString("id")));
        all.sort(Comparator.comparing((JSONObject c) -> c.optString("date")).reversed());
        return all;
    }

    /**
     * TopicTagRequest (topic/get-topic-tab): "data": the topic's title and subtitle and "product_list": first the
     * whole topic (product_id "0"), then each of its products, each with its number of comments ("num").
     */
    static JSONObject topicTags(Call call) throws JSONException {
        JSONObject topic = topic(call);
        if (topic == null) {
            return Call.error(-1, "No topic " + call.param("topicId"));
        }
        List<JSONObject> comments = topicCommentsOf(topic);
        JSONArray tags = new JSONArray().put(new JSONObject().put("product_id", "0").put("product_name", "All")
                .put("num", comments.size()));
        JSONArray products = topic.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            String id = products.optString(i);
            int num = 0;
            for (JSONObject c : comments) {
                num += c.optString("product").equals(id) ? 1 : 0;
            }
            JSONObject product = call.data.product(id);
            tags.put(new JSONObject().put("product_id", id).put("product_name", product == null ? id : product.optString("name"))
                    .put("num", num));
        }
        return Call.ok().put("data", new JSONObject().put("title", topic.optString("title"))
                .put("subtitle", topic.optString("subtitle")).put("product_list", tags));
    }

    /**
     * TopicCommentListRequest (topic/get-topic-comment-list): "data": {"comment_list": one page ("page" from 1,
     * "pageSize") of the topic's comments on "productId" (0: all of them), newest first}.
     */
    static JSONObject topicComments(Call call) throws JSONException {
        JSONObject topic = topic(call);
        if (topic == null) {
            return Call.error(-1, "No topic " + call.param("topicId"));
        }
        String productId = call.param("productId");
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject c : topicCommentsOf(topic)) {
            if (productId.equals("0") || c.optString("product").equals(productId)) {
                matching.add(c);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            JSONObject c = matching.get(i);
            JSONObject user = null;
            for (JSONObject u : call.data.list("users")) {
                user = u.optString("name").equals(c.optString("user")) ? u : user;
            }
            JSONObject product = call.data.product(c.optString("product"));
            list.put(new JSONObject().put("comment_id", c.optString("id")).put("product_id", c.optString("product"))
                    .put("customer_id", user == null ? "" : user.optString("id")).put("content", c.optString("content"))
                    .put("creation_date", c.optString("date")).put("product_name", product == null ? "" : product.optString("name"))
                    .put("nick_name", user == null ? c.optString("user") : user.optString("nickname"))
                    .put("cust_img", call.image("user-" + c.optString("user"))));
        }
        return Call.ok().put("data", new JSONObject().put("comment_list", list));
    }

    /**
     * TopicWriteRequest (topic/write-topic-comment): the signed-in user's comment ("content", URL-encoded by the
     * app) on "productId" under the topic; one of at least 10 characters on a product of the topic is kept.
     */
    static JSONObject writeTopicComment(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(-1, "Not signed in");
        }
        JSONObject topic = topic(call);
        if (topic == null) {
            return Call.error(-1, "No topic " + call.param("topicId"));
        }
        String content = java.net.URLDecoder.decode(call.param("content"), java.nio.charset.StandardCharsets.UTF_8).trim();
        if (content.length() < 10) {
            return Call.error(-1, "At least 10 characters");
        }
        String productId = call.param("productId");
        JSONArray products = topic.optJSONArray("products");
        boolean known = false;
        for (int i = 0; products != null && i < products.length(); i++) {
            known |= products.optString(i).equals(productId);
        }
        if (!known) {
            return Call.error(-1, "No product " + productId + " in the topic");
        }
        ApiData.of(TOPIC_POSTS, topic.optString("id")).add(new JSONObject().put("id", call.data.newId("tc"))
                .put("product", productId).put("user", call.user()).put("content", content)
                .put("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return Call.ok().put("errorMsg", "Comment posted");
    }

    /**
     * ImportBookBySearchRequest: puts the books of "data" (a JSON array of {bookId, ...}) on the signed-in user's
     * shelf; a book already there answers errorCode 1002, one the data file does not hold is refused.
     */
    static JSONObject importBooks(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(-1, "Not signed in");
        }
        JSONArray books = new JSONArray(call.param("data").isEmpty() ? "[]" : call.param("data"));
        boolean already = false;
        for (int i = 0; i < books.length(); i++) {
            String id = books.optJSONObject(i).optString("bookId");
            if (call.data.product(id) == null) {
                return Call.error(-1, "No such book: " + id);
            }
            if (shelf(call).contains(id)) {
                already = true;
            } else {
                shelf(call).add(id);
            }
        }
        return already ? Call.error(1002, "Already on the shelf") : Call.ok();
    }

    /** SuggestRequest: "word": the names of the products whose name holds the typed key, each with its count. */
    static JSONObject suggest(Call call) throws JSONException {
        String key = call.param("key").trim().toLowerCase(java.util.Locale.ROOT);
        JSONArray words = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            if (!key.isEmpty() && p.optString("name").toLowerCase(java.util.Locale.ROOT).contains(key)) {
                words.put(new JSONObject().put("key", p.optString("name")).put("count", 1));
            }
        }
        return Call.ok().put("word", words);
    }

    /**
     * The search popup (MasterSearchActivity) sends "querysearch" with type boxsearch (SearchWordRequest: the box's
     * word, the history floor and the hot words) or suggest with the typed key (SuggestRequest: "sugList").
     * Registered after the other "querysearch" answers, which keep every other type.
     */
    static void registerMasterSearch(Map<String, Handler> table) {
        Handler others = table.get("querysearch");
        table.put("querysearch", c -> "boxsearch".equals(c.param("type")) ? boxSearch(c)
                : "suggest".equals(c.param("type")) ? searchSuggest(c) : others.handle(c));
    }

    /** The hot words are the products' names, the first one also the box's word. */
    static JSONObject boxSearch(Call call) throws JSONException {
        JSONArray words = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            words.put(new JSONObject().put("word", p.optString("name")).put("icon", "")
                    .put("linkUrl", "search://key=" + p.optString("name")));
        }
        JSONObject data = new JSONObject().put("flipInterval", 5)
                .put("floorIndex", new JSONArray().put("history").put("hotWord"))
                .put("history", new JSONObject().put("title", "搜索历史"))
                .put("hotWord", new JSONObject().put("title", "热门搜索").put("hasMore", false).put("words", words));
        if (words.length() > 0) {
            JSONObject first = new JSONObject().put("recWord", words.getJSONObject(0).getString("word"))
                    .put("linkUrl", words.getJSONObject(0).getString("linkUrl"));
            data.put("titleRecWord", first).put("recommendWordList", new JSONArray().put(first));
        }
        return Call.ok().put("data", data);
    }

    /** One suggestion a product whose name holds the key (case aside). */
    static JSONObject searchSuggest(Call call) throws JSONException {
        String key = call.param("key").trim().toLowerCase(java.util.Locale.ROOT);
        JSONArray sugs = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            String name = p.optString("name");
            int at = name.toLowerCase(java.util.Locale.ROOT).indexOf(key);
            if (!key.isEmpty() && at >= 0) {
                sugs.put(new JSONObject().put("sug", name).put("linkUrl", "search://key=" + name)
                        .put("colorPos", new JSONArray().put(new JSONObject().put("start", at).put("length", key.length())))
                        .put("sugKeys", new JSONArray()));
            }
        }
        return Call.ok().put("data", new JSONObject().put("sugList", sugs));
    }

    /** BookShelfInfoRequest: "data": the signed-in user's shelf as a share card (title, content, icon, links). */
    static JSONObject shelfShare(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(-1, "Not signed in");
        }
        return Call.ok().put("data", new JSONObject().put("title", call.user() + "'s bookshelf")
                .put("content", shelf(call).size() + " books on the shelf").put("icon", call.image("shelf-" + call.user()))
                .put("web_url", "bookshelf://").put("wxBitmapUrl", call.image("shelf-card-" + call.user())));
    }

    /** The signed-in user's shelf: the books deleted so far left out. */
    private static List<String> shelf(Call call) {
        return SHELF.computeIfAbsent(call.user(), user -> {
            JSONArray given = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("shelf").optJSONArray(user);
            List<String> ids = new ArrayList<>();
            for (int i = 0; given != null && i < given.length(); i++) {
                ids.add(given.optString(i));
            }
            return ids;
        });
    }

    /** DeleteCollectBookRequest: takes the comma-separated "bookIds" off the signed-in user's shelf. */
    static JSONObject deleteBooks(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(-1, "Not signed in");
        }
        List<String> ids = java.util.Arrays.asList(call.param("bookIds").split(","));
        if (!shelf(call).containsAll(ids)) {
            return Call.error(-1, "Not on the shelf: " + call.param("bookIds"));
        }
        shelf(call).removeAll(ids);
        return Call.ok();
    }

    /**
     * CollectBookRequest and MyBookRackRequest: "data": one page ("page", "limit") of the signed-in user's books in
     * "book_list" (book_id, book_name, book_image) and "is_last_page"; "sortType" 1 orders them by name, else by
     * when they were added, newest first.
     */
    static JSONObject collectedBooks(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(-1, "Not signed in");
        }
        List<String> shelf = new ArrayList<>(shelf(call));
        if ("1".equals(call.param("sortType"))) {
            shelf.sort(Comparator.comparing((String id) -> call.data.product(id).optString("name")));
        } else if ("2".equals(call.param("sortType"))) {
            java.util.Collections.reverse(shelf);
        }
        int size = call.intParam("limit", 12);
        int page = call.intParam("page", 1);
        JSONArray books = new JSONArray();
        int count = shelf.size();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(count, page * size); i++) {
            JSONObject p = call.data.product(shelf.get(i));
            books.put(new JSONObject().put("book_id", p.optString("id")).put("book_name", p.optString("name"))
                    .put("book_image", call.image(p.optJSONArray("images").optString(0))));
        }
        // the header of the first page: how many books, and the share of the other users with fewer of them
        JSONObject shelves = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("shelf");
        int others = 0;
        int fewer = 0;
        for (java.util.Iterator<String> users = shelves.keys(); users.hasNext(); ) {
            String user = users.next();
            if (!user.equals(call.user())) {
                others++;
                fewer += (SHELF.containsKey(user) ? SHELF.get(user).size() : shelves.optJSONArray(user).length()) < count ? 1 : 0;
            }
        }
        return Call.ok().put("data", new JSONObject().put("book_list", books).put("is_last_page", page * size >= count)
                .put("collect_count", String.valueOf(count)).put("more_than_count", others == 0 ? "0" : fewer * 100 / others + "%")
                .put("user_avatar_url", call.image("avatar-" + call.user())).put("menu_list", new JSONArray()));
    }

    /**
     * MessageListRequest: "data": "unreadCount" (number, is_new) and "list", the data file's boxes and notices in their
     * order, each with its unread "number" for a signed-in user who has not marked all read (0 otherwise).
     */
    static JSONObject messageList(Call call) throws JSONException {
        JSONArray messages = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("messages");
        boolean unread = call.user() != null && !READ_ALL.contains(call.user());
        JSONArray list = new JSONArray();
        int total = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = new JSONObject(messages.optJSONObject(i).toString());
            int number = unread ? m.optInt("unread") : 0;
            total += number;
            m.remove("unread");
            list.put(m.put("number", String.valueOf(number)).put("is_new", number > 0).put("newMsg", number > 0)
                    .put("picUrl", call.image("message-" + m.optString("key"))));
        }
        JSONObject count = new JSONObject().put("number", String.valueOf(total)).put("is_new", total > 0).put("new_data", total > 0);
        return Call.ok().put("data", new JSONObject().put("unreadCount", count).put("list", list));
    }

    /** CleanAllMessageRequest: marks all the signed-in user's messages read; "msg" tells what happened. */
    static JSONObject cleanAllMessages(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(-1, "Not signed in").put("msg", "Sign in to mark messages read");
        }
        READ_ALL.add(call.user());
        return Call.ok().put("msg", "All messages marked read");
    }

    /** The data file's mall whose key has this value, or null. */
    private static JSONObject mall(Call call, String key, String value) {
        JSONArray malls = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("malls");
        for (int i = 0; i < malls.length(); i++) {
            if (malls.optJSONObject(i).optString(key).equals(value)) {
                return malls.optJSONObject(i);
            }
        }
        return null;
    }

    /** GiantMallRuleRequest: "data": the mall "path_name" names (mall_id, class_level, banner, share). */
    static JSONObject mallRule(Call call) throws JSONException {
        JSONObject mall = mall(call, "path", call.param("path_name"));
        if (mall == null) {
            return Call.error(-1, "No mall " + call.param("path_name"));
        }
        JSONObject top = new JSONObject().put("img_url", call.image("mall-" + mall.optString("id"))).put("img_link", "");
        JSONObject share = new JSONObject().put("share_title", mall.optString("name")).put("share_desc", mall.optString("name"))
                .put("share_img", call.image("mall-" + mall.optString("id"))).put("share_url", "giantmall://id=" + mall.optString("path"));
        return Call.ok().put("data", new JSONObject().put("mall_id", mall.optString("id"))
                .put("class_level", mall.optString("level")).put("top_img", top).put("share", share));
    }

    /** The products of mall_id in category cid (or the mall's), with the keyword, brandid and is_stock filters. */
    private static List<JSONObject> mallItems(Call call) throws JSONException {
        JSONObject mall = mall(call, "id", call.param("mall_id"));
        List<JSONObject> out = new ArrayList<>();
        if (mall == null) {
            return out;
        }
        String cid = call.param("cid").isEmpty() ? mall.optString("category") : call.param("cid");
        String keyword = java.net.URLDecoder.decode(call.param("keyword")).toLowerCase();
        for (JSONObject p : call.data.list("products")) {
            if (p.optString("category").startsWith(cid) && p.optString("name").toLowerCase().contains(keyword)
                    && (call.param("brandid").isEmpty() || call.param("brandid").equals(p.optString("shop")))
                    && (!"1".equals(call.param("is_stock")) || p.optInt("stock") > 0)) {
                out.add(p);
            }
        }
        return out;
    }

    /** GiantMallProductsRequest: one page ("page", "page_size") of the mall's products in "sort_type" order. */
    static JSONObject mallProducts(Call call) throws JSONException {
        List<JSONObject> items = mallItems(call);
        String sort = call.param("sort_type");
        String field = sort.startsWith("sales") ? "sales" : sort.startsWith("price") ? "price" : sort.startsWith("score") ? "score"
                : sort.startsWith("time") ? "date" : null;
        if (field != null) {
            Comparator<JSONObject> order = "date".equals(field) ? Comparator.comparing((JSONObject p) -> p.optString("date"))
                    : Comparator.comparingDouble((JSONObject p) -> p.optDouble(field));
            // "_1" is highest first, "_0" lowest first
            items.sort(sort.endsWith("_0") ? order : order.reversed());
        }
        int size = call.intParam("page_size", 10);
        int page = call.intParam("page", 1);
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            JSONObject p = items.get(i);
            products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0))).put("dd_sale_price", p.optString("price"))
                    .put("original_price", p.optString("original_price")).put("author_name", p.optString("author"))
                    .put("stock", p.optInt("stock")).put("total_review_count", p.optInt("reviews"))
                    .put("add_cart_button_enabled", p.optInt("stock") > 0 ? "1" : "0"));
        }
        JSONObject answer = Call.ok().put("page", new JSONObject().put("total", items.size())).put("products", products);
        if (!call.param("cid").isEmpty()) {
            for (JSONObject c : call.data.list("categories")) {
                if (c.optString("id").equals(call.param("cid"))) {
                    answer.put("current_cat", new JSONObject().put("Name", c.optString("name")));
                }
            }
        }
        return answer;
    }

    /**
     * SearchFilterRequest for a mall: "brands": the shops (ID, Name) of the mall's products in "cid"; "categories": the
     * sub-categories of "cid" that hold them.
     */
    static JSONObject mallBrands(Call call) throws JSONException {
        JSONArray brands = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject p : mallItems(call)) {
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            if (shop != null && seen.add(shop.optString("id"))) {
                brands.put(new JSONObject().put("ID", shop.optString("id")).put("Name", shop.optString("name")));
            }
        }
        // the mall's category layer (CategoryFloatActivity) lists the sub-categories of cid (the mall's own when empty)
        // that hold the mall's products, with their counts
        JSONObject mall = mall(call, "id", call.param("mall_id"));
        String cid = call.param("cid").isEmpty() && mall != null ? mall.optString("category") : call.param("cid");
        JSONArray categories = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            String id = c.optString("id");
            long count = mallItems(call).stream().filter(p -> p.optString("category").startsWith(id)).count();
            if (id.startsWith(cid + ".") && id.indexOf('.', cid.length() + 1) < 0 && count > 0) {
                categories.put(new JSONObject().put("ID", id).put("CatID", id).put("CatPath", id)
                        .put("Name", c.optString("name")).put("Count", String.valueOf(count)));
            }
        }
        return Call.ok().put("brands", brands).put("categories", categories);
    }

    /**
     * TaskListRequest: "task_list": the data file's tasks (tid, name, picture, reward), the sign task marked
     * "is_sign" once the signed-in user signed in today.
     */
    static JSONObject taskList(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray tasks = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject task = tasks.getJSONObject(i);
            boolean signed = "1".equals(task.optString("id")) && SIGNED.contains(call.user());
            list.put(new JSONObject().put("tid", task.optString("id")).put("name", task.optString("name"))
                    .put("img_url", call.image("task-" + task.optString("id"))).put("reward", task.optString("reward"))
                    .put("is_sign", signed ? 1 : 0));
        }
        return Call.ok().put("task_list", list);
    }

    /**
     * TaskDetailRequest: "task": the data file's task "task_id" (tid, name, picture, reward, action, description) and,
     * for the sign task ("1") with a user signed in, the user's "sign_status"; an unknown task is an error.
     */
    static JSONObject taskDetail(Call call) throws JSONException {
        JSONObject task = task(call, call.param("task_id"));
        if (task == null) {
            return Call.error(-1, "No task " + call.param("task_id"));
        }
        JSONObject answer = new JSONObject().put("tid", task.optString("id")).put("name", task.optString("name"))
                .put("img_url", call.image("task-" + task.optString("id"))).put("reward", task.optString("reward"))
                .put("action", task.optString("action")).put("task_desc", task.optString("desc"));
        if ("1".equals(task.optString("id")) && call.user() != null) {
            answer.put("sign_status", signStatus(call, task));
        }
        return Call.ok().put("task", answer);
    }

    /**
     * TaskSignRequest: the signed-in user's "sign_status"; with "sign" 1 it first signs the user in for today
     * once, adding the sign task's reward to the user's ingots. Signed out is an error.
     */
    static JSONObject taskSign(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(-1024, "Please sign in");
        }
        JSONObject task = task(call, "1");
        if ("1".equals(call.param("sign")) && SIGNED.add(user)) {
            INGOTS.put(user, ingots(call, user) + task.optInt("reward"));
        }
        return Call.ok().put("sign_status", signStatus(call, task));
    }

    private static JSONObject signStatus(Call call, JSONObject signTask) throws JSONException {
        boolean signed = SIGNED.contains(call.user());
        return new JSONObject().put("is_signed", signed ? 1 : 0).put("reward", signTask.optInt("reward"))
                .put("last_reward", signed ? signTask.optInt("reward") : 0).put("user_nickname", call.user())
                .put("user_ingot_count", String.valueOf(ingots(call, call.user())));
    }

    private static int ingots(Call call, String user) {
        Integer earned = INGOTS.get(user);
        return earned != null ? earned : call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("ingots").optInt(user);
    }

    private static JSONObject task(Call call, String id) {
        JSONArray tasks = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("tasks");
        for (int i = 0; tasks != null && i < tasks.length(); i++) {
            if (tasks.optJSONObject(i).optString("id").equals(id)) {
                return tasks.optJSONObject(i);
            }
        }
        return null;
    }

    /**
     * LotteryDetailRequest: "data": the lottery "activityId" of the data file with its status, whether the
     * signed-in user joined it ("joined" users), the winners' avatars, "activityInfo" (product, shop, banner,
     * rule, pictures) and the share keys; an unknown lottery is an error.
     */
    static JSONObject lotteryDetail(Call call) throws JSONException {
        JSONArray lotteries = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("lotteries");
        for (int i = 0; lotteries != null && i < lotteries.length(); i++) {
            JSONObject lottery = lotteries.getJSONObject(i);
            String id = lottery.optString("id");
            if (!id.equals(call.param("activityId"))) {
                continue;
            }
            JSONArray joined = lottery.optJSONArray("joined");
            boolean join = call.user() != null && joined != null && joined.toString().contains("\"" + call.user() + "\"");
            JSONArray winners = new JSONArray();
            JSONArray names = lottery.optJSONArray("winners");
            for (int w = 0; names != null && w < names.length(); w++) {
                winners.put(call.image("avatar-" + names.optString(w)));
            }
            JSONObject info = new JSONObject().put("productId", lottery.optInt("productId"))
                    .put("productName", lottery.optString("productName")).put("priceStr", lottery.optString("price"))
                    .put("productCount", lottery.optInt("prizes")).put("numbers", joined == null ? 0 : joined.length())
                    .put("shopName", lottery.optString("shopName")).put("shopLogo", call.image("shop-" + id))
                    .put("shopLink", "shop://shopid=" + lottery.optString("shopId")).put("rule", lottery.optString("rule"))
                    .put("activityStartDescribe", lottery.optString("drawTime"))
                    .put("pics", new JSONArray().put(call.image("lottery-" + id)));
            return Call.ok().put("data", new JSONObject().put("activityStatus", lottery.optInt("status"))
                    .put("personStatus", 0).put("join", join).put("winnerProfiles", winners).put("activityInfo", info)
                    .put("miniShareDesc", lottery.optString("productName")));
        }
        return Call.error(-1, "No lottery " + call.param("activityId"));
    }

    /**
     * LotteryActivityListRequest (/socialnetwork/applottery/queryActivityList): "data": the banner and the rule button,
     * and "lotteryActivityVOList": the data file's lotteries, each with its product, price, picture and draw time, lit
     * while it is open (status 1), with the link to its page.
     */
    static JSONObject lotteryList(Call call) throws JSONException {
        JSONArray lotteries = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("lotteries");
        JSONArray items = new JSONArray();
        for (int i = 0; lotteries != null && i < lotteries.length(); i++) {
            JSONObject lottery = lotteries.getJSONObject(i);
            String link = "activitylotterydetail://activityid=" + lottery.optString("id");
            boolean open = lottery.optInt("status") == 1;
            items.put(new JSONObject().put("title", lottery.optString("productName")).put("price", lottery.optString("price"))
                    .put("productImageUrl", call.image("lottery-" + lottery.optString("id")))
                    .put("remainingTime", lottery.optString("drawTime")).put("lotteryBtnDesc", open ? "Join" : "Closed")
                    .put("isHighlight", open ? 1 : 0).put("appLotteryBtnUrl", link).put("appDetailUrl", link));
        }
        return Call.ok().put("data", new JSONObject().put("banner", call.image("lottery-banner"))
                .put("warnStatus", call.user() == null ? 0 : LOTTERY_NOTICE.getOrDefault(call.user(), 0))
                .put("ruleBtnDesc", "Rules").put("lotteryActivityVOList", items));
    }

    /**
     * LotteryNoticeRequest (/socialnetwork/applottery/setLotteryNotice): the signed-in user's lottery notice switch,
     * "status" 0 (on) or 1 (off), which the lottery list's "warnStatus" then gives; signed out, an error.
     */
    static JSONObject lotteryNotice(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(1, "Not signed in");
        }
        if (!call.param("status").matches("[01]")) {
            return Call.error(2, "No such status");
        }
        LOTTERY_NOTICE.put(call.user(), Integer.parseInt(call.param("status")));
        return Call.ok();
    }

    /**
     * LotteryRecordListRequest (/socialnetwork/applottery/queryPerActivityList): "data": {"list": the lotteries of
     * the data file that the signed-in user joined, page pageIndex of pageSize, each with its product, picture,
     * draw time, whether it is drawn (and the user among its winners) and the link to its page}; signed out, an error.
     */
    static JSONObject myLotteries(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(-1, "Not signed in");
        }
        JSONArray lotteries = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("lotteries");
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; lotteries != null && i < lotteries.length(); i++) {
            JSONObject lottery = lotteries.getJSONObject(i);
            JSONArray joined = lottery.optJSONArray("joined");
            if (joined != null && joined.toString().contains("\"" + user + "\"")) {
                mine.add(lottery);
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageIndex", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(from + size, mine.size()); i++) {
            JSONObject lottery = mine.get(i);
            String link = "activitylotterydetail://activityid=" + lottery.optString("id");
            boolean open = lottery.optInt("status") == 1;
            JSONArray winners = lottery.optJSONArray("winners");
            boolean won = winners != null && winners.toString().contains("\"" + user + "\"");
            list.put(new JSONObject().put("title", lottery.optString("productName")).put("price", lottery.optString("price"))
                    .put("productImageUrl", call.image("lottery-" + lottery.optString("id")))
                    .put("remainingTime", open ? lottery.optString("drawTime") : "")
                    .put("activityStatus", open ? "Waiting for the draw" : won ? "Won" : "Not won")
                    .put("perBtnDesc", open ? "View" : "Results").put("appLotteryBtnUrl", link).put("appDetailUrl", link));
        }
        return Call.ok().put("data", new JSONObject().put("list", list));
    }

    /**
     * RecommendRequest (c=recommend, a=home-page): "data": {"request_id", "reco_list": the products in stock, best
     * selling first, each with its name, price, first picture, the reason (its sales) and the link to its page}.
     */
    static JSONObject recommendPage(Call call) throws JSONException {
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        products.removeIf(p -> p.optInt("stock") <= 0);
        products.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject p : products) {
            JSONArray images = p.optJSONArray("images");
            items.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("image_url", call.image(images == null ? "" : images.optString(0)))
                    .put("reason", p.optInt("sales") + " sold").put("jump_url", "product://pid=" + p.optString("id")));
        }
        return Call.ok().put("data", new JSONObject().put("request_id", call.param("source") + "-" + items.length())
                .put("reco_list", items));
    }

    /**
     * ShareBookDigestRequest (/jcomment/digest/shareImage): "data": {"imageUrl": the share image of the digest
     * "digestId"}; a digest the data file lacks is an error.
     */
    static JSONObject digestImage(Call call) throws JSONException {
        JSONArray digests = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("digests");
        for (int i = 0; digests != null && i < digests.length(); i++) {
            JSONObject digest = digests.getJSONObject(i);
            if (digest.optString("id").equals(call.param("digestId"))) {
                return Call.ok().put("data", new JSONObject().put("imageUrl", call.image("digest-" + digest.optString("id"))));
            }
        }
        return Call.error(-1, "No digest " + call.param("digestId"));
    }

    /**
     * AutoPositionRequest: "data": {"recommendAddress": one page (pageNum from 1, pageSize) of the places,
     * nearest to "location" ("longitude,latitude") first}; a location that is no point is an error.
     */
    static JSONObject nearbyAddresses(Call call) throws JSONException {
        String[] point = call.param("location") == null ? new String[0] : call.param("location").split(",");
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(point[0].trim());
            lat = Double.parseDouble(point[1].trim());
        } catch (RuntimeException e) {
            return Call.error(-1, "No location: " + call.param("location"));
        }
        List<JSONObject> places = new ArrayList<>();
        JSONArray all = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("places");
        for (int i = 0; i < all.length(); i++) {
            places.add(all.getJSONObject(i));
        }
        places.sort(Comparator.comparingDouble(p -> Math.hypot(p.optDouble("lng") - lng, p.optDouble("lat") - lat)));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(places.size(), from + size); i++) {
            JSONObject place = new JSONObject(places.get(i).toString());
            place.remove("lng");
            place.remove("lat");
            page.put(place.put("countryId", "9000").put("countryName", "China"));
        }
        return Call.ok().put("data", new JSONObject().put("recommendAddress", page));
    }

    /** CategorySearchRequest: "data": {"categoryInfo", "content": the top categories, the first shown}. */
    static JSONObject firstLevel(Call call) throws JSONException {
        JSONArray content = new JSONArray();
        for (JSONObject category : call.data.list("categories")) {
            if (category.optString("parent").isEmpty()) {
                content.put(new JSONObject().put("title", category.optString("name")).put("page_id", category.optString("id"))
                        .put("icon_path", call.image("category-" + category.optString("id")))
                        .put("linker", "search://cid=" + category.optString("id"))
                        .put("default_show", content.length() == 0 ? "1" : "0"));
            }
        }
        return Call.ok().put("data", new JSONObject().put("categoryInfo", new JSONObject().put("name", "Categories"))
                .put("content", content));
    }

    /**
     * CategoryPageRequest: "data": {"pile": [one pile for the page's category, whose group lists its
     * sub-categories as "detail" with their search links]}.
     */
    static JSONObject categoryPage(Call call) throws JSONException {
        JSONObject top = call.data.find("categories", call.param("page_id"));
        if (top == null) {
            return Call.error(1, "No such category: " + call.param("page_id"));
        }
        JSONArray detail = new JSONArray();
        for (JSONObject category : call.data.list("categories")) {
            if (category.optString("parent").equals(top.optString("id"))) {
                detail.put(new JSONObject().put("title", category.optString("name"))
                        .put("link_url", "search://cid=" + category.optString("id"))
                        .put("icon", call.image("category-" + category.optString("id"))));
            }
        }
        JSONObject group = new JSONObject().put("group_name", top.optString("name"))
                .put("group_link_url", "search://cid=" + top.optString("id")).put("style_type", 1).put("detail", detail);
        JSONObject pile = new JSONObject().put("pile_name", top.optString("name")).put("group", new JSONArray().put(group));
        return Call.ok().put("data", new JSONObject().put("heart_request_id", "").put("pile", new JSONArray().put(pile)));
    }

    /** The assists whose applicant has seen the lottery's result. */
    private static final Set<String> RESULT_SEEN = new HashSet<>();

    /**
     * ShareAssistInfoRequest (/freepay/activity/getAssistInfo, applyId): the "assists" entry of the data file with
     * its applicant and helpers (the users), its product, the places still free (needed less the helpers), its reward
     * (the data file's coupons, or cheese) and the seconds to its lottery; once the lottery time has passed it is
     * drawn (applyStatus 1), won when every place was filled, and the applicant's first look after that says so.
     */
    static JSONObject assistInfo(Call call) throws JSONException {
        JSONArray assists = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("assists");
        for (int i = 0; assists != null && i < assists.length(); i++) {
            JSONObject assist = assists.getJSONObject(i);
            if (assist.optString("id").equals(call.param("applyId"))) {
                return Call.ok().put("status", "SUCCESS").put("data", assistData(call, assist));
            }
        }
        return Call.error(-1, "No assist " + call.param("applyId"));
    }

    private static JSONObject assistData(Call call, JSONObject assist) throws JSONException {
        JSONObject product = call.data.product(assist.optString("product"));
        JSONArray helpers = assist.optJSONArray("helpers");
        JSONArray users = new JSONArray();
        JSONObject applicant = new JSONObject();
        for (JSONObject user : call.data.list("users")) {
            JSONObject shown = new JSONObject().put("photoUrl", call.image("user-" + user.optString("id")))
                    .put("userName", user.optString("nickname"));
            for (int h = 0; helpers != null && h < helpers.length(); h++) {
                if (helpers.optString(h).equals(user.optString("name"))) {
                    users.put(shown);
                }
            }
            applicant = user.optString("name").equals(assist.optString("user")) ? shown : applicant;
        }
        int left = Math.max(0, assist.optInt("needed") - users.length());
        long seconds = java.time.Duration.between(java.time.LocalDateTime.now(),
                java.time.LocalDateTime.parse(assist.optString("lottery_at").replace(' ', 'T'))).getSeconds();
        boolean drawn = seconds <= 0;
        boolean firstLook = drawn && assist.optString("user").equals(call.user()) && RESULT_SEEN.add(assist.optString("id"));
        JSONArray coupons = new JSONArray();
        JSONArray ids = assist.optJSONArray("coupons");
        for (int c = 0; ids != null && c < ids.length(); c++) {
            JSONObject coupon = call.data.find("coupons", ids.optString(c));
            coupons.put(new JSONObject().put("faceValue", String.valueOf(coupon.optInt("value"))).put("faceValueUnit", "\u5143")
                    .put("threshold", "\u6ee1" + coupon.optInt("min") + "\u5143\u53ef\u7528").put("description", coupon.optString("name"))
                    .put("couponTerm", assist.optString("lottery_at").substring(0, 10)).put("applyId", c + 1)
                    .put("couponType", 1).put("appProductUrl", "coupon://"));
        }
        return new JSONObject().put("applyUserInfo", applicant).put("productId", product.optString("id"))
                .put("productName", product.optString("name")).put("productImgUrl", call.image(product.getJSONArray("images").optString(0)))
                .put("assistNum", assist.optInt("needed")).put("assistLeftNum", left).put("assistUserList", users)
                .put("lotteryRewardInfo", new JSONObject().put("rewardType", assist.optInt("reward"))
                        .put("cheeseValue", assist.optString("cheese")).put("couponInfoList", coupons))
                .put("lotteryLeftSeconds", Math.max(0, seconds)).put("applyStatus", drawn ? 1 : 0)
                .put("lotteryHit", drawn && left == 0 ? 1 : 0).put("lotteriedProposerIsFirstVisit", firstLook ? 1 : 0)
                .put("assistPageMiddleDesc", left > 0 ? left + " more friends to go" : "Every place is filled")
                .put("activityRule", assist.optString("rule")).put("pastRewardInfos", assist.optJSONArray("past"))
                .put("shareTitle", applicant.optString("userName") + " asks you to help: " + product.optString("name"))
                .put("shareSmallImage", call.image("assist-" + assist.optString("id") + "-small"))
                .put("shareImage", call.image("assist-" + assist.optString("id")));
    }

    private static JSONObject welfare(Call call) {
        return call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("welfare");
    }

    private static JSONObject imageSkip(Call call, JSONObject banner) throws JSONException {
        return new JSONObject().put("image_url", call.image(banner.optString("image")))
                .put("link_url", banner.optString("link")).put("page_id", banner.optString("page_id"));
    }

    /**
     * WelfareIndexRequest: the welfare "news" as the marquee, its "banners", the first product of each super
     * page and the products of the coupons that cost no ingots (each with the coupon's apply id).
     */
    static JSONObject welfareIndex(Call call) throws JSONException {
        JSONObject welfare = welfare(call);
        JSONArray marquee = new JSONArray();
        JSONArray news = welfare.optJSONArray("news");
        for (int i = 0; i < news.length(); i++) {
            marquee.put(new JSONObject().put("link_word", news.getJSONObject(i).optString("word"))
                    .put("page_id", news.getJSONObject(i).optString("page_id")));
        }
        JSONArray images = new JSONArray();
        JSONArray banners = welfare.optJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            images.put(imageSkip(call, banners.getJSONObject(i)));
        }
        JSONArray supers = new JSONArray();
        JSONArray pages = welfare.optJSONArray("super_pages");
        for (int i = 0; i < pages.length(); i++) {
            JSONObject product = call.data.product(pages.getJSONObject(i).getJSONArray("products").getString(0));
            supers.put(new JSONObject().put("page_id", pages.getJSONObject(i).optString("page_id"))
                    .put("product_id", product.optString("id")).put("product_name", product.optString("name"))
                    .put("img_url", call.image("super-" + pages.getJSONObject(i).optString("page_id"))));
        }
        JSONArray free = new JSONArray();
        JSONArray coupons = welfare.optJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject c = coupons.getJSONObject(i);
            if (c.optInt("yb_cost") == 0) {
                String pid = c.getJSONArray("products").getString(0);
                free.put(new JSONObject().put("img_url", call.image(pid)).put("link_url", "product://pid=" + pid)
                        .put("apply_id", c.optString("apply_id")));
            }
        }
        return Call.ok().put("marquee", marquee).put("image_list", images).put("super_products", supers)
                .put("liquan_products", free);
    }

    /** The products of "ids" on "page" (from 1), ten a page, with the count of pages, into "answer". */
    private static JSONObject pageOf(Call call, JSONArray ids, JSONObject answer, boolean coupon) throws JSONException {
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < ids.length() && i < page * 10; i++) {
            JSONObject p = call.data.product(ids.getString(i));
            JSONObject shop = call.data.find("shops", p.optString("shop"));
            list.put(coupon
                    ? new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                            .put("price", p.optString("price")).put("original_price", p.optString("original_price"))
                            .put("image_url", call.image(p.optString("id")))
                            .put("shop_name", shop == null ? "" : shop.optString("name"))
                    : new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                            .put("img_url", call.image(p.optString("id"))).put("sale_price", p.optString("price"))
                            .put("original_price", p.optString("original_price"))
                            .put("stock_status", p.optInt("stock") > 0 ? "1" : "0").put("section_type", "1")
                            .put("discount", String.format(java.util.Locale.ROOT, "%.1f", 10 * p.optDouble("price") / p.optDouble("original_price")))
                            .put("apply_id", "-1"));
        }
        return answer.put("page_count", (ids.length() + 9) / 10).put("product_list", list);
    }

    /** CmsPageRequest2: a super page's ("page_id") products, ten a page; an unknown page is an error. */
    static JSONObject superProducts(Call call) throws JSONException {
        JSONArray pages = welfare(call).optJSONArray("super_pages");
        for (int i = 0; i < pages.length(); i++) {
            if (pages.getJSONObject(i).optString("page_id").equals(call.param("page_id"))) {
                return pageOf(call, pages.getJSONObject(i).getJSONArray("products"),
                        Call.ok().put("page_name", pages.getJSONObject(i).optString("name")), false);
            }
        }
        return Call.error(-1, "No page " + call.param("page_id"));
    }

    private static JSONObject coupon(Call call, String applyId) {
        JSONArray coupons = welfare(call).optJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.optJSONObject(i).optString("apply_id").equals(applyId)) {
                return coupons.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject couponJson(Call call, JSONObject c) throws JSONException {
        JSONObject shop = call.data.find("shops", c.optString("shop"));
        return new JSONObject().put("coupon_apply_id", c.optString("apply_id"))
                .put("coupon_shop_name", shop == null ? "" : shop.optString("name")).put("coupon_type", "1")
                .put("coupon_amount", c.optString("amount")).put("coupon_yb_cost", c.optString("yb_cost"))
                .put("coupon_start_time", c.optString("start")).put("coupon_end_time", c.optString("end"))
                .put("coupon_msg", c.optString("msg"));
    }

    /**
     * YbCouponRequest: the coupons of "category_id" (0: all), ten a page, with the categories, the count of the
     * category's coupons ("category_count") and of pages.
     */
    static JSONObject ybCoupons(Call call) throws JSONException {
        JSONObject welfare = welfare(call);
        int category = call.intParam("category_id", 0);
        List<JSONObject> chosen = new ArrayList<>();
        JSONArray coupons = welfare.optJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (category == 0 || coupons.getJSONObject(i).optInt("category") == category) {
                chosen.add(coupons.getJSONObject(i));
            }
        }
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < chosen.size() && i < page * 10; i++) {
            list.put(couponJson(call, chosen.get(i)));
        }
        JSONArray categories = new JSONArray();
        JSONArray given = welfare.optJSONArray("categories");
        for (int i = 0; i < given.length(); i++) {
            categories.put(new JSONObject().put("coupon_cate_dict_id", given.getJSONObject(i).optInt("id"))
                    .put("cate_name", given.getJSONObject(i).optString("name")));
        }
        return Call.ok().put("category_id", category).put("category_count", chosen.size())
                .put("page_count", (chosen.size() + 9) / 10).put("category_list", categories).put("coupon_list", list);
    }

    /** CouponProductsOperate: a coupon's ("apply_id") products, ten a page, with the coupon; unknown is an error. */
    static JSONObject couponProducts(Call call) throws JSONException {
        JSONObject c = coupon(call, call.param("apply_id"));
        if (c == null) {
            return Call.error(-1, "No coupon " + call.param("apply_id"));
        }
        return pageOf(call, c.getJSONArray("products"), Call.ok().put("coupon_info", couponJson(call, c)), true);
    }

    /**
     * CouponDetailRequest ("shop": the coupon and the others of its shop) and CouponByProductOperate ("product":
     * the coupons that "product_id" can be bought with).
     */
    static JSONObject couponList(Call call, String by, JSONObject of) throws JSONException {
        if ("shop".equals(by) && of == null) {
            return Call.error(-1, "No coupon " + call.param("apply_id"));
        }
        JSONArray list = new JSONArray();
        JSONArray coupons = welfare(call).optJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject c = coupons.getJSONObject(i);
            boolean match = "shop".equals(by) && c.optString("shop").equals(of.optString("shop"));
            for (int j = 0; !"shop".equals(by) && j < c.getJSONArray("products").length(); j++) {
                match |= c.getJSONArray("products").getString(j).equals(call.param("product_id"));
            }
            if (match) {
                list.put(couponJson(call, c));
            }
        }
        return Call.ok().put("coupon_list", list);
    }

    /**
     * YbExchangeRequest: the signed-in user buys the coupon "apply_id" with ingots once; too few ingots, a coupon
     * already exchanged or an unknown one is an error.
     */
    static JSONObject ybExchange(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(-1024, "Please sign in");
        }
        JSONObject c = coupon(call, call.param("apply_id"));
        if (c == null) {
            return Call.error(-1, "No coupon " + call.param("apply_id"));
        }
        Set<String> mine = EXCHANGED.computeIfAbsent(user, u -> new HashSet<>());
        if (mine.contains(c.optString("apply_id"))) {
            return Call.error(-2, "You already have this coupon");
        }
        int have = ingots(call, user);
        if (have < c.optInt("yb_cost")) {
            return Call.error(-3, "Not enough ingots: " + have + " of " + c.optInt("yb_cost"));
        }
        INGOTS.put(user, have - c.optInt("yb_cost"));
        mine.add(c.optString("apply_id"));
        return Call.ok().put("user_ingot_count", String.valueOf(have - c.optInt("yb_cost")));
    }

    /** TopicCommentInfoRequest (topic/get-topic-comment-info): "data": {"comment": the text of the comment "commentId"}, of any topic. */
    static JSONObject topicCommentInfo(Call call) throws JSONException {
        JSONArray topics = call.data.file.optJSONObject("buy2-rest-reader").optJSONArray("topics");
        for (int i = 0; topics != null && i < topics.length(); i++) {
            for (JSONObject c : topicCommentsOf(topics.optJSONObject(i))) {
                if (c.optString("id").equals(call.param("commentId"))) {
                    return Call.ok().put("data", new JSONObject().put("comment", c.optString("content")));
                }
            }
        }
        return Call.error(-1, "No comment " + call.param("commentId"));
    }

    /** The data file's training template of the shop "shopid", or null. */
    private static JSONObject trainingTemplateOf(Call call) {
        JSONObject templates = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("training_templates");
        return templates == null ? null : templates.optJSONObject(call.param("shopid"));
    }

    /**
     * ShopTemplateRequest (training/get-shop-template): the shop's form, "data" {"templateId", "forms": [{"en", "cn",
     * "tip", "required"}]}, and its agreement row's "text" and "linkUrl" and the "alertText" asking to agree.
     */
    static JSONObject trainingTemplate(Call call) throws JSONException {
        JSONObject template = trainingTemplateOf(call);
        if (template == null) {
            return Call.error(-1, "No training form for shop " + call.param("shopid"));
        }
        return Call.ok().put("text", template.optString("text")).put("linkUrl", template.optString("linkUrl"))
                .put("alertText", template.optString("alertText")).put("data", new JSONObject()
                        .put("templateId", template.optInt("templateId")).put("forms", template.optJSONArray("forms")));
    }

    /**
     * TemplateSubmitRequest (training/submit-template-content): "formContent" {"templateid", "data": [{"en", "value"}]}
     * of the shop's template; kept when every required field has a value (a mobile of 11 digits); "data" says so.
     */
    static JSONObject trainingSubmit(Call call) throws JSONException {
        JSONObject template = trainingTemplateOf(call);
        if (template == null) {
            return Call.error(-1, "No training form for shop " + call.param("shopid"));
        }
        JSONObject form;
        try {
            form = new JSONObject(call.param("formContent"));
        } catch (JSONException e) {
            return Call.error(-1, "Unreadable form");
        }
        if (form.optInt("templateid") != template.optInt("templateId")) {
            return Call.error(-1, "Not this shop's form");
        }
        Map<String, String> values = new HashMap<>();
        JSONArray sent = form.optJSONArray("data") == null ? new JSONArray() : form.optJSONArray("data");
        for (int i = 0; i < sent.length(); i++) {
            values.put(sent.optJSONObject(i).optString("en"), sent.optJSONObject(i).optString("value").trim());
        }
        JSONArray fields = template.optJSONArray("forms");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            String value = values.getOrDefault(field.optString("en"), "");
            if (field.optBoolean("required") && value.isEmpty() || "tel".equals(field.optString("en")) && !value.isEmpty()
                    && !value.matches("\\d{11}")) {
                return Call.error(-1, "Please fill in " + field.optString("cn"));
            }
        }
        ApiData.of(TRAINING_FORMS, call.param("shopid")).add(sent);
        return Call.ok().put("data", "Submitted");
    }

    /** The posts of each "I want" topic while the stand-in runs, oldest first. */
    private static final Map<String, List<JSONObject>> IWANT_POSTS = new HashMap<>();

    /**
     * TopicPublishRequest to an "I want" topic (feedlist/topic-add-comment, topic_id one of the data file's
     * "buy2-rest-reader" "iwant_topics"): the signed-in user's text joins the topic (the photos sent are not kept).
     */
    static JSONObject iWantPost(Call call) throws JSONException {
        JSONArray topics = call.data.file.getJSONObject("buy2-rest-reader").optJSONArray("iwant_topics");
        JSONObject topic = null;
        for (int i = 0; topics != null && i < topics.length(); i++) {
            topic = topics.getJSONObject(i).getString("id").equals(call.param("topic_id")) ? topics.getJSONObject(i) : topic;
        }
        if (topic == null) {
            return Call.error(1, "No such topic");
        }
        if (call.user() == null) {
            return Call.error(2, "Please sign in first");
        }
        if (call.param("content").isEmpty()) {
            return Call.error(3, "The post is empty");
        }
        synchronized (IWANT_POSTS) {
            ApiData.of(IWANT_POSTS, topic.getString("id")).add(new JSONObject().put("user", call.user())
                    .put("content", call.param("content")));
        }
        return Call.ok();
    }

    /**
     * SeckillActivityRequest (the lottery home's flash-sale rows): the second-kill session under way now
     * ("comment-im-pintuan" "brand_seckill") as "activityInfo", with a page of its offers as seckill_product_list
     * gives them; with none under way, no session and no offers.
     */
    static JSONObject currentSeckill(Call call) throws JSONException {
        JSONObject sessions = call.data.file.getJSONObject("comment-im-pintuan").getJSONObject("brand_seckill");
        for (String id : (Iterable<String>) sessions::keys) {
            JSONObject session = sessions.getJSONObject(id);
            if (session.optLong("starts_in_hours") <= 0 && session.optLong("ends_in_hours") > 0) {
                call.params.put("activity_id", id);
                JSONObject answer = CommentImPintuanHandlers.seckillProducts(call);
                answer.getJSONObject("data").put("activityInfo", new JSONObject().put("activityId", id)
                        .put("activityTitle", session.optString("title")));
                return answer;
            }
        }
        return Call.ok().put("data", new JSONObject().put("productsInfo", new JSONArray()));
    }
}
