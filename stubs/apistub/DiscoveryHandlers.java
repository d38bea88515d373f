/*
 * Stand-in for the app's API server (see ApiServer): the actions of the discovery part's screens:
 * the rank list and the other ranks (BookHotBangActivity), the book-comment actions (RichBookCommentActionActivity),
 * the feed of articles (HotPromotionActivity), the write-review header (WriteBookReviewActivity),
 * a book list's comments (BookListCommentListActivity, BookListPublishCommentActivity) and the
 * user's collections (RichUserCollectionActivity: interests are the data file's categories, experts its
 * "experts") and
 * children (EditChildInfoActivity, MumBabyClubActivity, with the club's category tabs and their products), an article with its comments and collectors and the other articles after it (RichDetailActivity, RichDangDuDetailActivity), the videos one after another (VideoDetailActivity), a book list's details and its collectors (BookListDetailsActivity), a PK and its votes (PkDetailActivity), the community tasks (CommunityTaskActivity), a new reading plan's books, covers and tags and the plans created (CreatReadPlanActivity), the books of the cart or the orders to import into it (ImportBooksActivity), the types, covers and
 * import entries of a new book list and the lists created (CreateBookListActivity, EditThemeActivity), the book lists
 * found by a keyword and the keywords offered (BookListSearchActivity, BookListSearchResultActivity), the lists of a
 * type, a user's created and collected lists and deleting one (BookListSquareMoreActivity, MyBookListActivity,
 * BookListOtherListActivity), a video's cover and video uploads and its post (PostVideoActivity), from
 * the data file's "discovery" object, its products and categories, and the comments,
 * interests, children, book-list collections, PK votes, first visits, claimed tasks, drawn e-books and reading plans
 * posted while it runs.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DiscoveryHandlers {
    private DiscoveryHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("rankList", DiscoveryHandlers::rankList);
        table.put("mobile/book_comment_page", DiscoveryHandlers::feedbackPage);
        table.put("faxian/add-suggestion", DiscoveryHandlers::addSuggestion);
        table.put("moreRank", DiscoveryHandlers::moreRanks);
        table.put("book-comment-combines", DiscoveryHandlers::commentCombines);
        table.put("faxian/feed-list", DiscoveryHandlers::feedList);
        table.put("faxian/history-list", DiscoveryHandlers::history);
        table.put("faxian/feed-product-list", DiscoveryHandlers::feedProducts);
        table.put("faxian/book-list-comment-list", DiscoveryHandlers::bookListComments);
        table.put("faxian/book-list-add-comment", DiscoveryHandlers::addBookListComment);
        table.put("faxian/get-attention-tab", DiscoveryHandlers::collectionTabs);
        table.put("faxian/attention-get-interests", DiscoveryHandlers::interests);
        table.put("faxian/attention-edit-interests", DiscoveryHandlers::editInterests);
        table.put("faxian/attention-get-intelligents", DiscoveryHandlers::experts);
        table.put("xinpin_baby_info", DiscoveryHandlers::babyInfo);
        table.put("xinpin_recommend", DiscoveryHandlers::xinpinRecommend);
        table.put("recommend/first-category-tab-of-baby", DiscoveryHandlers::babyClubTabs);
        table.put("recommend/product-info-of-baby", DiscoveryHandlers::babyClubProducts);
        table.put("faxian/book-detail", DiscoveryHandlers::bookListDetail);
        table.put("faxian/video-detail-list", DiscoveryHandlers::videoDetail);
        table.put("faxian/booklist-recommend", DiscoveryHandlers::otherBookLists);
        table.put("faxian/book-list-add-wish", call -> collectBookList(call, true));
        table.put("faxian/book-list-cancel-wish", call -> collectBookList(call, false));
        table.put("faxian/detail-page-info", DiscoveryHandlers::pkDetail);
        table.put("faxian/choose-side", DiscoveryHandlers::chooseSide);
        table.put("faxian/dialog-info", DiscoveryHandlers::pkDialog);
        table.put("task/check-user-first-come", DiscoveryHandlers::firstCome);
        table.put("task/daily-tasks", DiscoveryHandlers::dailyTasks);
        table.put("task/harvest-tasks", DiscoveryHandlers::claimTask);
        table.put("task/harvest-req", DiscoveryHandlers::drawEbook);
        table.put("task/share-code", DiscoveryHandlers::shareCode);
        table.put("faxian/product-list-of-book-list", DiscoveryHandlers::booksToImport);
        table.put("toCreatePlan", DiscoveryHandlers::readPlanStart);
        table.put("create", DiscoveryHandlers::createReadPlan);
        table.put("faxian/book-list-products", DiscoveryHandlers::bookListsOfProduct);
        table.put("faxian/book-list-num-s", DiscoveryHandlers::bookListCounts);
        table.put("faxian/user-common-category", DiscoveryHandlers::hotSearchTabs);
        table.put("faxian/hot-search-word-bang", DiscoveryHandlers::hotSearchWords);
        table.put("faxian/hot-browse-bang", DiscoveryHandlers::hotBrowsedProducts);
        table.put("faxian/floors", DiscoveryHandlers::recommendFloor);
        table.put("feedlist/detail-app", DiscoveryHandlers::articleDetail);
        table.put("feedlist/comment-list-app", DiscoveryHandlers::articleComments);
        // a comment added to an article (its comment dialog), listed by comment-list-app
        table.put("feedlist/add-comment", DiscoveryHandlers::addArticleComment);
        // a browse task (the discovery page opened by a task's link): its time, then its reward
        table.put("member/t-config", DiscoveryHandlers::browseTaskTime);
        table.put("member/t-submit", DiscoveryHandlers::browseTaskDone);
        table.put("faxian/feed-set-wish", DiscoveryHandlers::collectArticle);
        table.put("faxian/find-recommend-feed-list", DiscoveryHandlers::dangduDetail);
        table.put("faxian/book-list-types", DiscoveryHandlers::bookListTypes);
        table.put("faxian/book-list-default-pic", DiscoveryHandlers::bookListCovers);
        table.put("faxian/book-list-add", DiscoveryHandlers::addBookList);
        table.put("faxian/book-list-add-entry-tag", DiscoveryHandlers::importEntries);
        table.put("faxian/book-list-hotkeyword", DiscoveryHandlers::bookListHotKeywords);
        table.put("faxian/book-list-search", DiscoveryHandlers::searchBookLists);
        table.put("uploadImage", DiscoveryHandlers::uploadImage);
        table.put("videoUploadForm", DiscoveryHandlers::uploadVideo);
        table.put("add-video", DiscoveryHandlers::addVideo);
        table.put("faxian/book-list-create-list", call -> bookListsOf(call, false));
        table.put("faxian/book-list-wish-list", call -> bookListsOf(call, true));
        table.put("faxian/book-list", call -> bookListsByType(call, null, false));
        table.put("faxian/book-list-hot", call -> bookListsByType(call, null, true));
        table.put("faxian/book-list-by-type", call -> bookListsByType(call, call.param("type"), false));
        table.put("faxian/book-list-hot-by-type", call -> bookListsByType(call, call.param("type"), true));
        table.put("faxian/book-list-del", DiscoveryHandlers::deleteBookList);
        table.put("faxian/book-list-navigation-head", DiscoveryHandlers::squareNavigation);
        table.put("faxian/book-list-square-feed", call -> bookListsByType(call, call.param("type"), false));
        table.put("faxian/black-list", DiscoveryHandlers::blackList);
        table.put("book-comment-example", DiscoveryHandlers::commentExample);
        table.put("faxian/find-nav-head", DiscoveryHandlers::discoveryTabs);
        table.put("faxian/find-recommend-list", DiscoveryHandlers::discoveryArticles);
        table.put("goodBooks/goodBookDetail", DiscoveryHandlers::goodBooks);
        table.put("faxian/get-wantread-details", DiscoveryHandlers::wantReadDetails);
        table.put("faxian/book-comment-combine", DiscoveryHandlers::combineTopic);
        table.put("plan/detail", DiscoveryHandlers::readPlanDetail);
        table.put("reading-plan/share", DiscoveryHandlers::readPlanShare);
        table.put("faxian/c", DiscoveryHandlers::combineComments);
        table.put("faxian/book-comment-detail", DiscoveryHandlers::bookCommentDetail);
        table.put("faxian/comment-list-page", DiscoveryHandlers::bookCommentReplies);
        table.put("faxian/reply-list-page", DiscoveryHandlers::bookCommentReplyDetail);
        table.put("faxian/book-comment-focus-combines", DiscoveryHandlers::hotDiscussions);
        table.put("faxian/book-comment-focus", DiscoveryHandlers::followCombine);
        // the flash-sale page's browse task, the same tasks as the discovery page's
        table.put("member/t-finish", DiscoveryHandlers::browseTaskFinish);
    }

    /** BookCommentExampleRequest: "data" is the link of the book-review guide, the data file's guide article ("" without one). */
    static JSONObject commentExample(Call call) throws JSONException {
        JSONObject a = article(call, call.data.file.optJSONObject("discovery").optString("comment_guide"));
        return Call.ok().put("data", a == null ? "" : "finddetail://id=" + a.optString("id"));
    }

    private static List<JSONObject> part(Call call, String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = call.data.file.optJSONObject("discovery").optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optJSONObject(i));
        }
        return out;
    }

    /** The data file's products whose category lies under category, best-selling first. */
    private static List<JSONObject> productsUnder(Call call, String category) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            String c = p.optString("category");
            if (c.equals(category) || c.startsWith(category + ".")) {
                out.add(p);
            }
        }
        out.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        return out;
    }

    /**
     * LeadinBookFloorRequest: "data": a page ("page", "pageSize") of the books in the cart (type 1, each dated today)
     * or in the signed-in user's orders (type 2, newest order first, each dated by its order's day).
     */
    static JSONObject booksToImport(Call call) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        if ("1".equals(call.param("type"))) {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            for (String id : call.data.cart(call.owner()).keySet()) {
                addBookRow(call, rows, id, today);
            }
        } else if (call.user() != null) {
            for (int i = call.data.orders.size() - 1; i >= 0; i--) {
                JSONObject order = call.data.orders.get(i);
                JSONArray lines = order.optJSONArray("lines");
                for (int j = 0; call.user().equals(order.optString("user")) && lines != null && j < lines.length(); j++) {
                    addBookRow(call, rows, lines.optJSONObject(j).optString("id"), order.optString("date").split(" ")[0]);
                }
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.put(rows.get(i));
        }
        return Call.ok().put("data", data);
    }

    /**
     * GetReadPlanDataOperate (/r-plan/plan/toCreatePlan): "data": the books that "bookIds" names (comma-separated),
     * their pictures as the covers to choose from, and the book categories as the plan's tags.
     */
    static JSONObject readPlanStart(Call call) throws JSONException {
        JSONArray products = new JSONArray();
        JSONArray covers = new JSONArray();
        for (String id : call.param("bookIds").split(",")) {
            JSONObject p = call.data.product(id.trim());
            if (p != null) {
                String image = call.image(p.optJSONArray("images").optString(0));
                products.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                        .put("author", p.optString("author")).put("productImage", image)
                        .put("shopId", p.optString("shop")).put("categoryPath", p.optString("category")));
                covers.put(image);
            }
        }
        JSONArray tags = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("id").startsWith("01.")) {
                tags.put(new JSONObject().put("tagId", c.optString("id")).put("tagName", c.optString("name")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("products", products).put("coverImages", covers).put("tagList", tags));
    }

    /**
     * CreatReadPlanOperate (/r-plan/plan/create, a POST): the signed-in user's new reading plan from "planName",
     * "planContent", "planCoverImg", "tagsJson" and "bookParamsJson", kept with their plans; it needs a name and a book.
     */
    static JSONObject createReadPlan(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(401, "Please sign in first");
        }
        JSONArray books = new JSONArray(call.param("bookParamsJson").isEmpty() ? "[]" : call.param("bookParamsJson"));
        if (call.param("planName").isEmpty() || books.length() == 0) {
            return Call.error(1, "A reading plan needs a title and a book");
        }
        String id = call.data.newId("plan");
        ApiData.of(call.data.comments, "readplan:" + call.user()).add(new JSONObject().put("planId", id)
                .put("planName", call.param("planName")).put("planContent", call.param("planContent"))
                .put("planCoverImg", call.param("planCoverImg")).put("tags", new JSONArray(call.param("tagsJson").isEmpty() ? "[]" : call.param("tagsJson")))
                .put("books", books).put("activityId", call.param("activityId")));
        return Call.ok().put("data", new JSONObject().put("planId", id));
    }

    private static void addBookRow(Call call, List<JSONObject> rows, String id, String date) throws JSONException {
        JSONObject p = call.data.product(id);
        if (p != null && (p.optString("category").equals("01") || p.optString("category").startsWith("01."))) {
            rows.add(new JSONObject().put("productId", id).put("productName", p.optString("name"))
                    .put("productAuthor", p.optString("author")).put("productImg", call.image(p.optJSONArray("images").optString(0)))
                    .put("shopId", p.optString("shop")).put("categoryPath", p.optString("category")).put("creatDate", date));
        }
    }

    private static JSONObject user(Call call, String name) {
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(name)) {
                return u;
            }
        }
        return new JSONObject();
    }

    /** RankListRequest: "data": the rank's name, texts and its products by sales as "rankItems". */
    static JSONObject rankList(Call call) throws JSONException {
        JSONObject rank = null;
        for (JSONObject r : part(call, "ranks")) {
            if (r.optString("id").equals(call.param("rankId"))) {
                rank = r;
            }
        }
        if (rank == null) {
            return Call.error(1, "No such rank: " + call.param("rankId"));
        }
        JSONArray items = new JSONArray();
        for (JSONObject p : productsUnder(call, rank.optString("category"))) {
            items.put(new JSONObject().put("rankSort", String.valueOf(items.length() + 1))
                    .put("rankScore", p.optString("score")).put("authorName", p.optString("author"))
                    .put("feedbackDesc", p.optInt("reviews") + " reviews").put("productPrice", p.optString("price"))
                    .put("jumpUrl", "product://pid=" + p.optString("id")).put("productName", p.optString("name"))
                    .put("productImage", call.image(p.optJSONArray("images").optString(0))));
        }
        return Call.ok().put("data", new JSONObject().put("rankName", rank.optString("name"))
                .put("rankDesc", rank.optString("desc")).put("rankRule", rank.optString("rule"))
                .put("rankTemplate", "1").put("rankItems", items));
    }

    /** MoreRankRequest: "data": {"ranks": the other ranks, each with its best-selling product}. */
    static JSONObject moreRanks(Call call) throws JSONException {
        JSONArray ranks = new JSONArray();
        for (JSONObject r : part(call, "ranks")) {
            List<JSONObject> products = productsUnder(call, r.optString("category"));
            if (!r.optString("id").equals(call.param("currentRankId")) && !products.isEmpty()) {
                JSONObject top = products.get(0);
                ranks.put(new JSONObject().put("rankId", r.optString("id")).put("rankName", r.optString("name"))
                        .put("rankUrl", "ranklist://rankid=" + r.optString("id")).put("productId", top.optString("id"))
                        .put("productName", top.optString("name"))
                        .put("productImage", call.image(top.optJSONArray("images").optString(0))));
            }
        }
        return Call.ok().put("data", new JSONObject().put("ranks", ranks));
    }

    /** GetBookCommentActionsOperate: one page ("pageIndex", "pageSize") of "combineList" with its "pageInfo". */
    static JSONObject commentCombines(Call call) throws JSONException {
        List<JSONObject> all = part(call, "combines");
        int size = Math.max(1, call.intParam("pageSize", 15));
        int index = Math.max(1, call.intParam("pageIndex", 1));
        JSONArray list = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            JSONObject c = all.get(i);
            list.put(new JSONObject().put("combineId", c.optString("id")).put("combineName", c.optString("name"))
                    .put("combineDes", c.optString("desc")).put("combineImageUrl", call.image("combine-" + c.optString("id")))
                    .put("combineJumpUrl", "search://cid=" + c.optString("category")));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", index).put("pageSize", size)
                .put("isLastPage", index * size >= all.size() ? 1 : 0);
        return Call.ok().put("data", new JSONObject().put("combineList", list).put("pageInfo", pageInfo));
    }

    /** RichGetDiscoveryNavOperate: "data": {"categoryList": one recommend tab (actionType "2") per nav type of the articles, the first the default}. */
    static JSONObject discoveryTabs(Call call) throws JSONException {
        JSONArray tabs = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject a : part(call, "articles")) {
            if (!seen.contains(a.optString("nav_type"))) {
                seen.add(a.optString("nav_type"));
                tabs.put(new JSONObject().put("categoryId", a.optString("nav_type")).put("categoryName", a.optString("nav_name"))
                        .put("actionType", "2").put("isDefault", tabs.length() == 0));
            }
        }
        // the data file's other tabs, each of its own action type (1: the followed experts' articles, 3: the live shows, 4: the book comments)
        for (JSONObject t : part(call, "nav_tabs")) {
            tabs.put(new JSONObject().put("categoryId", t.optString("id")).put("categoryName", t.optString("name"))
                    .put("actionType", t.optString("action")).put("isDefault", false));
        }
        return Call.ok().put("data", new JSONObject().put("categoryList", tabs).put("headList", new JSONArray()));
    }

    /** RichGetRecommendListOperate: one page ("page", "pageSize") of the "categoryId" tab's articles as image-text floors, with "pageInfo". */
    static JSONObject discoveryArticles(Call call) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject a : part(call, "articles")) {
            if (a.optString("nav_type").equals(call.param("categoryId")) && !closedArticles(call).contains(a.optString("id"))) {
                all.add(a);
            }
        }
        return articlePage(call, all, false);
    }

    /** One page ("page", "pageSize") of the articles all as image-text floors, their authors marked followed or not, with "pageInfo". */
    private static JSONObject articlePage(Call call, List<JSONObject> all, boolean followed) throws JSONException {
        int size = Math.max(1, call.intParam("pageSize", 15));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray floors = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject a = all.get(i);
            JSONObject author = user(call, a.optString("user"));
            floors.put(new JSONObject().put("floorType", "find_new_image_text").put("floorContentId", a.optString("id"))
                    .put("imageTextTitle", a.optString("title")).put("imageTextDes", a.optString("content"))
                    .put("imageTextImageUrl", call.image("article-" + a.optString("id")))
                    .put("authorId", author.optString("id")).put("authorName", author.optString("nickname"))
                    .put("isAttention", followed).put("contentJumpUrl", "finddetail://id=" + a.optString("id")));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", page * size >= all.size() ? "1" : "0");
        return Call.ok().put("data", new JSONObject().put("pageInfo", pageInfo).put("contentList", floors));
    }

    /** FeedResult: "result": {"summary": the article count, "articles": one page}, of the "navType" asked for. */
    static JSONObject feedList(Call call) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject a : part(call, "articles")) {
            if (call.param("navType").isEmpty() || a.optString("nav_type").equals(call.param("navType"))) {
                all.add(a);
            }
        }
        return feedPage(call, all);
    }

    /**
     * CommunityHistoryRequest: the articles the signed-in user opened (the article page records them), last opened
     * first, as a FeedResult page; "type" 2 clears them.
     */
    static JSONObject history(Call call) throws JSONException {
        List<String> seen = ApiData.of(call.data.history, "articles:" + call.user());
        if ("2".equals(call.param("type"))) {
            seen.clear();
            return Call.ok();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int i = seen.size() - 1; i >= 0; i--) {
            JSONObject a = article(call, seen.get(i));
            if (a != null) {
                all.add(a);
            }
        }
        return feedPage(call, all);
    }

    /** One FeedResult page ("page", "pageSize") of the given articles. */
    private static JSONObject feedPage(Call call, List<JSONObject> all) throws JSONException {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray articles = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject a = all.get(i);
            JSONObject author = user(call, a.optString("user"));
            JSONArray products = a.optJSONArray("products");
            List<String> ids = new ArrayList<>();
            for (int k = 0; k < products.length(); k++) {
                ids.add(products.optString(k));
            }
            articles.put(new JSONObject().put("article_id", a.optString("id")).put("nav_type", a.optString("nav_type"))
                    .put("nav_name", a.optString("nav_name")).put("title", a.optString("title"))
                    .put("list_title", a.optString("title")).put("content", a.optString("content"))
                    .put("list_img", call.image("article-" + a.optString("id")))
                    .put("customer_id", author.optString("id")).put("customer_name", author.optString("nickname"))
                    .put("customer_logo", call.image("user-" + author.optString("id")))
                    .put("product_ids", String.join(",", ids)).put("product_count", ids.size())
                    .put("link_url", "product://pid=" + ids.get(0)));
        }
        JSONObject result = new JSONObject().put("summary", new JSONObject().put("article_count", all.size()))
                .put("articles", articles);
        return Call.ok().put("result", result);
    }

    /** FeedProductRequest: "data": the books to write about, best-selling first. */
    static JSONObject feedProducts(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject p : productsUnder(call, "01")) {
            data.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("img_url", call.image(p.optJSONArray("images").optString(0))));
        }
        return Call.ok().put("data", data);
    }

    /** BookListCommentRequest: "data": one page of the book list's comments, newest first, with "pageInfo". */
    static JSONObject bookListComments(Call call) throws JSONException {
        List<JSONObject> all = new ArrayList<>(ApiData.of(call.data.comments, "booklist:" + call.param("book_id")));
        java.util.Collections.reverse(all);
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            result.put(all.get(i));
        }
        JSONObject pageInfo = new JSONObject().put("page", String.valueOf(page)).put("pagesize", String.valueOf(size))
                .put("page_count", (all.size() + size - 1) / size).put("total", String.valueOf(all.size()));
        return Call.ok().put("data", new JSONObject().put("result", result).put("pageInfo", pageInfo));
    }

    /** BookListCommentAddRequest: the signed-in user's comment on the book list; an empty one is refused. */
    static JSONObject addBookListComment(Call call) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(401, "Please sign in first");
        }
        if (call.param("comment_content").isEmpty()) {
            return Call.error(1, "The comment is empty");
        }
        JSONObject author = user(call, name);
        JSONObject comment = new JSONObject().put("book_id", call.param("book_id"))
                .put("creation_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .put("cust_id", author.optString("id")).put("nickname", author.optString("nickname"))
                .put("portrait_url", call.image("user-" + author.optString("id"))).put("comment_status", "1")
                .put("comment_content", call.param("comment_content"));
        ApiData.of(call.data.comments, "booklist:" + call.param("book_id")).add(comment);
        return Call.ok();
    }

    /** RichFeedbackOperate: "data": the feedback page's title, text, banner picture and the banner's link (the data file's). */
    static JSONObject feedbackPage(Call call) throws JSONException {
        JSONObject page = call.data.file.optJSONObject("discovery").optJSONObject("feedback_page");
        return Call.ok().put("data", new JSONObject().put("page_title", page.optString("title"))
                .put("detail_desc", page.optString("desc")).put("image_url", call.image(page.optString("image")))
                .put("jump_link", page.optString("link")));
    }

    /** RichCommitFeedbackOperate: keeps the signed-in user's suggestion (five characters at least); errorMsg thanks them. */
    static JSONObject addSuggestion(Call call) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(401, "Please sign in first");
        }
        if (call.param("content").length() < 5) {
            return Call.error(1, "The suggestion is too short");
        }
        ApiData.of(call.data.comments, "suggestions").add(new JSONObject().put("user", name).put("content", call.param("content")));
        return Call.ok().put("errorMsg", "Thanks for your suggestion");
    }

    /** RichGetCollectionTabOperate: "data": {"tabList": the collection screen's tab names}. */
    static JSONObject collectionTabs(Call call) throws JSONException {
        JSONArray names = call.data.file.optJSONObject("discovery").optJSONArray("collection_tabs");
        JSONArray tabs = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            tabs.put(new JSONObject().put("tabId", String.valueOf(i)).put("tabName", names.optString(i)));
        }
        return Call.ok().put("data", new JSONObject().put("tabList", tabs));
    }

    private static List<String> interestsOf(Call call) {
        return ApiData.of(call.data.favourites, "interests:" + call.user());
    }

    /** RichGetInterestOperate: "data": the signed-in user's "userInterests" and the other categories as "recommendInterests". */
    static JSONObject interests(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(401, "Please sign in first");
        }
        List<String> mine = interestsOf(call);
        JSONArray user = new JSONArray();
        JSONArray recommend = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            JSONObject interest = new JSONObject().put("interestId", c.optString("id")).put("interestName", c.optString("name"))
                    .put("isCanEdit", true);
            (mine.contains(c.optString("id")) ? user : recommend).put(interest);
        }
        return Call.ok().put("data", new JSONObject().put("userInterests", user).put("recommendInterests", recommend));
    }

    /**
     * RichSubmitInterestsOperate: "editType" 1 adds the categories "editInterests" (one, or several joined by commas
     * as the discovery tab's interest picker sends them) to the user's interests, 0 removes them.
     */
    static JSONObject editInterests(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(401, "Please sign in first");
        }
        String[] ids = call.param("editInterests").split(",");
        for (String id : ids) {
            if (call.data.find("categories", id) == null) {
                return Call.error(1, "No such interest: " + id);
            }
        }
        List<String> mine = interestsOf(call);
        for (String id : ids) {
            mine.remove(id);
            if ("1".equals(call.param("editType"))) {
                mine.add(id);
            }
        }
        return Call.ok();
    }

    /** RichGetSupermanOperate: "data": one page ("page", "pageSize") of the experts as "intelligentsList", with "pageInfo". */
    static JSONObject experts(Call call) throws JSONException {
        List<JSONObject> all = part(call, "experts");
        // less those the signed-in user stopped following (faxian/attention-remove-intelligents)
        all.removeIf(expert -> removedExperts(call).contains(user(call, expert.optString("user")).optString("id")));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject expert = all.get(i);
            JSONObject u = user(call, expert.optString("user"));
            list.put(new JSONObject().put("intelligentId", u.optString("id")).put("intelligentName", u.optString("nickname"))
                    .put("intelligentDescribe", expert.optString("desc")).put("intelligentGrade", expert.optString("grade"))
                    .put("intelligentAvatar", call.image("user-" + u.optString("id")))
                    .put("intelligentJumpUrl", "mycommunity://cust_id=" + u.optString("id")));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", page * size >= all.size());
        return Call.ok().put("data", new JSONObject().put("intelligentsList", list).put("pageInfo", pageInfo));
    }

    /**
     * XinPinBabyRequest: "oper" get lists the signed-in user's children; set adds one ("type", "name",
     * "age"); reset replaces the one named by "old_msg" (type_age_name); delete removes the one given.
     * Every answer carries the list as it is then ("is_found", "baby").
     */
    static JSONObject babyInfo(Call call) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(401, "Please sign in first");
        }
        List<JSONObject> babies = ApiData.of(call.data.comments, "baby:" + name);
        String oper = call.param("oper");
        String key = call.param("type") + "_" + call.param("age") + "_" + call.param("name");
        if (!"get".equals(oper) && (call.param("name").isEmpty() || call.param("age").isEmpty())) {
            return Call.error(1, "The child's name and birthday are needed");
        }
        if ("reset".equals(oper) || "delete".equals(oper)) {
            String old = "reset".equals(oper) ? java.net.URLDecoder.decode(call.param("old_msg"), java.nio.charset.StandardCharsets.UTF_8) : key;
            int before = babies.size();
            babies.removeIf(b -> b.optString("info").equals(old));
            if (babies.size() == before) {
                return Call.error(1, "No such child: " + old);
            }
        }
        if ("set".equals(oper) || "reset".equals(oper)) {
            babies.add(new JSONObject().put("baby_type", call.intParam("type", 0)).put("baby_name", call.param("name"))
                    .put("baby_age", call.param("age")).put("info", key).put("cust_id", user(call, name).optString("id"))
                    .put("is_found", "true").put("is_valid", "true").put("is_last_week", "false"));
        }
        return Call.ok().put("is_found", !babies.isEmpty()).put("baby", new JSONArray(babies));
    }

    /**
     * RecommendRequest (RecommendListActivity): "beloved_products": one page ("page", "page_size") of the data file's
     * products, those of the same categories as the browsed ones ("browsing_pids") first, then best-selling; prices in
     * hundredths; "user_label" "mom" for a signed-in user with children on record.
     */
    static JSONObject xinpinRecommend(Call call) throws JSONException {
        List<String> browsed = java.util.Arrays.asList(call.param("browsing_pids").split(","));
        List<String> categories = new ArrayList<>();
        for (String id : browsed) {
            JSONObject p = call.data.product(id);
            if (p != null) {
                categories.add(p.optString("category"));
            }
        }
        List<JSONObject> all = new ArrayList<>(call.data.list("products"));
        all.sort((x, y) -> y.optInt("sales") - x.optInt("sales"));
        all.sort((x, y) -> Boolean.compare(!categories.contains(x.optString("category")), !categories.contains(y.optString("category"))));
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject p = all.get(i);
            items.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("sale_price", Math.round(p.optDouble("price") * 100)).put("original_price", Math.round(p.optDouble("original_price") * 100))
                    .put("review_cnt", p.optInt("reviews")).put("author_name", p.optString("author"))
                    .put("product_image", call.image(p.optJSONArray("images").optString(0))).put("is_wished", "0"));
        }
        String name = call.user();
        JSONArray labels = new JSONArray();
        if (name != null && !ApiData.of(call.data.comments, "baby:" + name).isEmpty()) {
            labels.put("mom");
        }
        return Call.ok().put("beloved_products", new JSONObject().put("request_id", "xinpin-" + page)
                .put("user_label", labels).put("total_count", all.size()).put("items", items));
    }

    /** The data file's top-level categories, in order. */
    private static List<JSONObject> topCategories(Call call) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty()) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * FirstCategoryTabRequest (MumBabyClubActivity): the club's tabs, the data file's top-level categories, each with
     * its 1-based "category_tag" (a child's "category_tag" names the tab it opens on).
     */
    static JSONObject babyClubTabs(Call call) throws JSONException {
        JSONArray items = new JSONArray();
        List<JSONObject> tops = topCategories(call);
        for (int i = 0; i < tops.size(); i++) {
            items.put(new JSONObject().put("category_name", tops.get(i).optString("name")).put("category_tag", i + 1));
        }
        return Call.ok().put("items", items);
    }

    /**
     * CategoryRecommendRequest (MumBabyClubActivity): for the tab "categoryTag", its sub-categories, each with the data
     * file's products in it ("product_info", best-selling first; price as text, "shop_id" 0 for the store's own).
     */
    static JSONObject babyClubProducts(Call call) throws JSONException {
        List<JSONObject> tops = topCategories(call);
        int tag = call.intParam("categoryTag", 0);
        if (tag < 1 || tag > tops.size()) {
            return Call.error(1, "No such category tab: " + call.param("categoryTag"));
        }
        String top = tops.get(tag - 1).optString("id");
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        products.sort((x, y) -> y.optInt("sales") - x.optInt("sales"));
        JSONArray items = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (!c.optString("parent").equals(top)) {
                continue;
            }
            JSONArray info = new JSONArray();
            for (JSONObject p : products) {
                if (p.optString("category").equals(c.optString("id"))) {
                    info.put(new JSONObject().put("product_id", p.optLong("id")).put("name", p.optString("name"))
                            .put("price", String.format(Locale.ROOT, "%.2f", p.optDouble("price"))).put("author_name", p.optString("author"))
                            .put("shop_id", p.optInt("shop")).put("review_count", p.optInt("reviews")).put("category_path", c.optString("id"))
                            .put("image_url", call.image(p.optJSONArray("images").optString(0))));
                }
            }
            items.put(new JSONObject().put("category_name", c.optString("name")).put("category_path", c.optString("id"))
                    .put("category_id", c.optString("id")).put("product_info", info));
        }
        return Call.ok().put("request_id", "babyclub-" + tag).put("items", items);
    }

    /** The data file's book lists and those created while the stand-in runs. */
    private static List<JSONObject> bookLists(Call call) {
        List<JSONObject> out = part(call, "booklists");
        out.addAll(ApiData.of(call.data.comments, "booklists:created"));
        return out;
    }

    /** BookTypeListRequest: "data": {"result": the book categories (under "01") as the types a new list may take}. */
    static JSONObject bookListTypes(Call call) throws JSONException {
        JSONArray result = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").equals("01")) {
                result.put(new JSONObject().put("id", c.optString("id")).put("name", c.optString("name")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("result", result));
    }

    /** DefaultPicRequest: "data": the pictures of the books, best-selling first, as the covers to choose from. */
    static JSONObject bookListCovers(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject p : productsUnder(call, "01")) {
            String image = p.optJSONArray("images").optString(0);
            data.put(new JSONObject().put("image_id", image).put("link_url", call.image(image)));
        }
        return Call.ok().put("data", data);
    }

    /**
     * AddBookListRequest (signed in): keeps a new book list of the books "product_ids" names (comma-separated, each
     * with its "book_content_<id>" text), titled "book_title", described by "book_content", of type "book_type".
     */
    static JSONObject addBookList(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(1, "Sign in first");
        }
        if (call.param("book_title").isEmpty() || call.param("product_ids").isEmpty()) {
            return Call.error(1, "A book list needs a title and books");
        }
        JSONArray products = new JSONArray();
        for (String id : call.param("product_ids").split(",")) {
            if (call.data.product(id.trim()) == null) {
                return Call.error(1, "No such product: " + id);
            }
            products.put(new JSONObject().put("id", id.trim()).put("text", call.param("book_content_" + id.trim())));
        }
        String id = call.data.newId("bl");
        ApiData.of(call.data.comments, "booklists:created").add(new JSONObject().put("id", id)
                .put("title", call.param("book_title")).put("content", call.param("book_content"))
                .put("type", call.param("book_type")).put("user", call.user())
                .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).put("products", products));
        return Call.ok().put("data", new JSONObject().put("book_id", id));
    }

    /**
     * LeadinEntranceRequest: "data": where books may be imported from into a new list: the cart (type 1) when it holds
     * products, the signed-in user's orders (type 2) when there are any.
     */
    static JSONObject importEntries(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        if (!call.data.cart(call.owner()).isEmpty()) {
            data.put(new JSONObject().put("type", 1).put("buttonText", "Import from the cart"));
        }
        for (JSONObject order : call.data.orders) {
            if (call.user() != null && call.user().equals(order.optString("user"))) {
                data.put(new JSONObject().put("type", 2).put("buttonText", "Import from my orders"));
                break;
            }
        }
        return Call.ok().put("data", data);
    }

    /** HotKeywordRequest: "data": {"hotKeywords": the book categories' names, to search the book lists by}. */
    static JSONObject bookListHotKeywords(Call call) throws JSONException {
        JSONArray words = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").equals("01")) {
                words.put(c.optString("name"));
            }
        }
        return Call.ok().put("data", new JSONObject().put("hotKeywords", words));
    }

    /**
     * BookSearchRequest (booklist): the book lists whose title or text holds "keyword" (a page of "page_index", 10 a
     * page) as type-1 floors, the keyword's place in the title marked, with "pageInfo" and "showText".
     */
    static JSONObject searchBookLists(Call call) throws JSONException {
        String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject b : bookLists(call)) {
            if (b.optString("title").toLowerCase(Locale.ROOT).contains(keyword)
                    || b.optString("content").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(b);
            }
        }
        int size = 10;
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int page = Math.min(pages, Math.max(1, call.intParam("page_index", 1)));
        JSONArray lists = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject b = found.get(i);
            JSONObject author = user(call, b.optString("user"));
            List<String> collectors = ApiData.of(call.data.favourites, "booklistwish:" + b.optString("id"));
            JSONArray ranges = new JSONArray();
            int at = b.optString("title").toLowerCase(Locale.ROOT).indexOf(keyword);
            if (at >= 0 && !keyword.isEmpty()) {
                ranges.put(new JSONObject().put("location", at).put("length", keyword.length()));
            }
            lists.put(new JSONObject().put("type", 1).put("id", b.optString("id")).put("book_id", b.optString("id"))
                    .put("cust_id", author.optString("id")).put("nickname", author.optString("nickname"))
                    .put("book_title", b.optString("title")).put("book_content", b.optString("content"))
                    .put("creation_date", b.optString("date")).put("creation_count", String.valueOf(b.optJSONArray("products").length()))
                    .put("selfbooklist", b.optString("user").equals(call.user()) ? "1" : "0")
                    .put("comment_num", String.valueOf(ApiData.of(call.data.comments, "booklist:" + b.optString("id")).size()))
                    .put("wish_num", collectors.size()).put("is_wish", collectors.contains(call.user()) ? "1" : "0")
                    .put("color_ranges", ranges));
        }
        return Call.ok().put("showText", call.param("keyword"))
                .put("pageInfo", new JSONObject().put("page_count", pages).put("page_index", page).put("page_size", size).put("total", found.size()))
                .put("lists", lists);
    }

    private static JSONObject bookList(Call call, String id) {
        for (JSONObject b : bookLists(call)) {
            if (b.optString("id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    /**
     * BookListDetailRequest: "data": {"result": {"bookinfo": the list's author, title, counts and whether the
     * signed-in user collects it, "products": its books from the data file, each with its recommending text}}.
     */
    static JSONObject bookListDetail(Call call) throws JSONException {
        JSONObject list = bookList(call, call.param("book_id"));
        if (list == null) {
            return Call.error(1, "No such book list: " + call.param("book_id"));
        }
        JSONObject author = user(call, list.optString("user"));
        List<String> collectors = ApiData.of(call.data.favourites, "booklistwish:" + list.optString("id"));
        JSONArray entries = list.optJSONArray("products");
        JSONArray products = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject p = call.data.find("products", entries.optJSONObject(i).optString("id"));
            products.put(new JSONObject().put("book_id", list.optString("id")).put("product_id", p.optString("id"))
                    .put("product_name", p.optString("name")).put("author_name", p.optString("author"))
                    .put("product_content", entries.optJSONObject(i).optString("text")).put("capitalNum", String.valueOf(i + 1))
                    .put("img_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("original_price", p.optString("original_price")).put("average_score_for_float", p.optString("score"))
                    .put("stock_status", p.optInt("stock") > 0 ? "1" : "0")
                    .put("new_price", new JSONObject().put("price_1", p.optString("price"))));
        }
        JSONObject info = new JSONObject().put("book_id", list.optString("id")).put("cust_id", author.optString("id"))
                .put("nickname", author.optString("nickname")).put("portrait_url", call.image("user-" + author.optString("id")))
                .put("book_title", list.optString("title")).put("book_content", list.optString("content"))
                .put("creation_count", String.valueOf(entries.length())).put("creation_date", list.optString("date"))
                .put("selfbooklist", list.optString("user").equals(call.user()) ? 1 : 0)
                .put("comment_num", String.valueOf(ApiData.of(call.data.comments, "booklist:" + list.optString("id")).size()))
                .put("wish_num", String.valueOf(collectors.size())).put("is_wish", collectors.contains(call.user()) ? 1 : 0);
        return Call.ok().put("data", new JSONObject().put("result", new JSONObject().put("bookinfo", info).put("products", products)));
    }

    /**
     * VideoDetailOperate: "data": the video "floorContentId" names (its texts, author, comment count and the
     * goods it shows, as "info", "recommendProducts", "shareInfo"), with the id of the one after it as "nextarticleID".
     */
    static JSONObject videoDetail(Call call) throws JSONException {
        List<JSONObject> videos = part(call, "videos");
        int at = -1;
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).optString("id").equals(call.param("floorContentId"))) {
                at = i;
            }
        }
        if (at < 0) {
            return Call.error(1, "No such video: " + call.param("floorContentId"));
        }
        JSONObject video = videos.get(at);
        JSONObject author = user(call, video.optString("user"));
        JSONObject info = new JSONObject().put("videoId", video.optString("id")).put("title", video.optString("title"))
                .put("desc", video.optString("desc")).put("releaseTime", video.optString("date"))
                .put("videoUrl", call.image("video-" + video.optString("id"))).put("videoImgUrl", call.image("video-" + video.optString("id")))
                .put("authorId", author.optString("id")).put("authorName", author.optString("nickname"))
                .put("authorAvatar", call.image("user-" + author.optString("id")))
                .put("authorJumpUrl", "mycommunity://cust_id=" + author.optString("id"))
                .put("commentNum", ApiData.of(call.data.comments, "video:" + video.optString("id")).size());
        JSONArray products = new JSONArray();
        JSONArray ids = video.optJSONArray("products");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = call.data.find("products", ids.optString(i));
            products.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                    .put("productPrice", p.optString("price")).put("startNum", p.optDouble("score"))
                    .put("productImageUrl", call.image(p.optJSONArray("images").optString(0))));
        }
        JSONObject share = new JSONObject().put("share_title", video.optString("title")).put("share_content", video.optString("desc"))
                .put("share_icon", call.image("video-" + video.optString("id")));
        JSONObject data = new JSONObject().put("info", info).put("recommendProducts", products).put("shareInfo", share)
                .put("nextarticleID", at + 1 < videos.size() ? videos.get(at + 1).optString("id") : "");
        return Call.ok().put("data", data);
    }

    /** BookListRecommendRequest: "result" (at the top level): the other book lists, each with its cover and book count. */
    static JSONObject otherBookLists(Call call) throws JSONException {
        JSONArray result = new JSONArray();
        for (JSONObject b : part(call, "booklists")) {
            if (!b.optString("id").equals(call.param("bookListId"))) {
                result.put(new JSONObject().put("book_id", b.optString("id")).put("book_title", b.optString("title"))
                        .put("cust_id", user(call, b.optString("user")).optString("id"))
                        .put("book_attach_url", call.image("booklist-" + b.optString("id")))
                        .put("creation_count", String.valueOf(b.optJSONArray("products").length())));
            }
        }
        return Call.ok().put("result", result);
    }

    /**
     * BookListProductsRequest (ProductBookListActivity): "data": {"result": one page ("page", "page_size") of the
     * book lists that hold the product "product_id", "pageInfo": {"total"}}.
     */
    static JSONObject bookListsOfProduct(Call call) throws JSONException {
        List<JSONObject> lists = new ArrayList<>();
        for (JSONObject b : part(call, "booklists")) {
            JSONArray entries = b.optJSONArray("products");
            for (int i = 0; i < entries.length(); i++) {
                if (entries.optJSONObject(i).optString("id").equals(call.param("product_id"))) {
                    lists.add(b);
                    break;
                }
            }
        }
        return bookListPage(call, lists);
    }

    /** One page ("page", "page_size") of book lists: "data": {"result": each list's author, title, counts, "pageInfo": {"total"}}. */
    private static JSONObject bookListPage(Call call, List<JSONObject> lists) throws JSONException {
        int size = Math.max(1, call.intParam("page_size", call.intParam("pageSize", 15)));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray result = new JSONArray();
        for (int i = from; i < Math.min(lists.size(), from + size); i++) {
            JSONObject b = lists.get(i);
            JSONObject author = user(call, b.optString("user"));
            List<String> collectors = ApiData.of(call.data.favourites, "booklistwish:" + b.optString("id"));
            result.put(new JSONObject().put("book_id", b.optString("id")).put("articleId", b.optString("id")).put("cust_id", author.optString("id"))
                    .put("nickname", author.optString("nickname")).put("book_title", b.optString("title"))
                    .put("book_content", b.optString("content")).put("product_count", String.valueOf(b.optJSONArray("products").length()))
                    .put("book_attach_url", call.image("booklist-" + b.optString("id"))).put("creation_date", b.optString("date"))
                    .put("creation_count", String.valueOf(b.optJSONArray("products").length()))
                    .put("wish_num", String.valueOf(collectors.size())).put("is_wish", collectors.contains(call.user()) ? 1 : 0)
                    .put("selfbooklist", b.optString("user").equals(call.user()) ? 1 : 0));
        }
        return Call.ok().put("data", new JSONObject().put("result", result)
                .put("pageInfo", new JSONObject().put("total", String.valueOf(lists.size()))));
    }

    /** The user named by "uid" (a user's id), else the signed-in one; null when neither. */
    private static String owner(Call call) {
        for (JSONObject u : call.data.list("users")) {
            if (!call.param("uid").isEmpty() && u.optString("id").equals(call.param("uid"))) {
                return u.optString("name");
            }
        }
        return call.param("uid").isEmpty() ? call.user() : null;
    }

    /** CreatedListRequest / WishListRequest: one page of the lists the user ("uid", else the signed-in one) created or collects. */
    static JSONObject bookListsOf(Call call, boolean collected) throws JSONException {
        String name = owner(call);
        if (name == null) {
            return Call.error(401, "Please sign in first");
        }
        List<JSONObject> lists = new ArrayList<>();
        for (JSONObject b : bookLists(call)) {
            if (collected ? ApiData.of(call.data.favourites, "booklistwish:" + b.optString("id")).contains(name)
                    : name.equals(b.optString("user"))) {
                lists.add(b);
            }
        }
        return bookListPage(call, lists);
    }

    /**
     * BookListSquareRequest: one page of the lists of a type (a book category: the list's own type, or one of its
     * books under it; all lists without one), the most collected first when hot, else the newest first.
     */
    static JSONObject bookListsByType(Call call, String type, boolean hot) throws JSONException {
        List<JSONObject> lists = new ArrayList<>();
        for (JSONObject b : bookLists(call)) {
            boolean of = type == null || type.equals(b.optString("type"));
            JSONArray entries = b.optJSONArray("products");
            for (int i = 0; !of && i < entries.length(); i++) {
                JSONObject p = call.data.product(entries.optJSONObject(i).optString("id"));
                of = p != null && p.optString("category").startsWith(type);
            }
            if (of) {
                lists.add(b);
            }
        }
        lists.sort(hot ? java.util.Comparator.comparingInt((JSONObject b) -> -ApiData.of(call.data.favourites, "booklistwish:" + b.optString("id")).size())
                : java.util.Comparator.comparing((JSONObject b) -> b.optString("date")).reversed());
        return bookListPage(call, lists);
    }

    /**
     * SquareNavigationRequest: the square's tabs, one a book category (under "01") that some list is of, and as the
     * search hint the newest list's title.
     */
    static JSONObject squareNavigation(Call call) throws JSONException {
        JSONArray tabs = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").equals("01")
                    && bookListsByType(call, c.optString("id"), false).getJSONObject("data").getJSONArray("result").length() > 0) {
                tabs.put(new JSONObject().put("name", c.optString("name")).put("type", c.optString("id")));
            }
        }
        JSONArray newest = bookListsByType(call, null, false).getJSONObject("data").getJSONArray("result");
        return Call.ok().put("search", new JSONObject().put("showText", newest.length() == 0 ? "" : newest.getJSONObject(0).optString("book_title")))
                .put("data", new JSONObject().put("tabList", tabs));
    }

    /** BlackListCheckRequest / BlackListRequest: whether the signed-in user may create a book list (not when "blocked"). */
    static JSONObject blackList(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(401, "Please sign in first");
        }
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(call.user()) && u.optBoolean("blocked")) {
                return Call.error(2, "This account may not create book lists");
            }
        }
        return Call.ok();
    }

    /** DeleteBookListRequest: deletes a list the signed-in user created ("book_id"). */
    static JSONObject deleteBookList(Call call) throws JSONException {
        List<JSONObject> created = ApiData.of(call.data.comments, "booklists:created");
        for (JSONObject b : created) {
            if (b.optString("id").equals(call.param("book_id")) && b.optString("user").equals(call.user())) {
                created.remove(b);
                return Call.ok();
            }
        }
        return Call.error(1, "No book list of yours: " + call.param("book_id"));
    }

    /** BookListThemeRequest: "data": for each id of "booklist_ids", its comment and collector counts and whether the signed-in user collects it. */
    static JSONObject bookListCounts(Call call) throws JSONException {
        JSONArray data = new JSONArray();
        String ids = call.param("booklist_ids");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (bookList(call, id) != null) {
                List<String> collectors = ApiData.of(call.data.favourites, "booklistwish:" + id);
                data.put(new JSONObject().put("book_id", id).put("comment", ApiData.of(call.data.comments, "booklist:" + id).size())
                        .put("wish", collectors.size()).put("is_wish", collectors.contains(call.user()) ? 1 : 0));
            }
        }
        return Call.ok().put("data", data);
    }

    /** A category path as the hot-search screens send it ("01.00.00.00.00.00"), without its trailing ".00" parts. */
    private static String categoryOf(String path) {
        String c = path == null ? "" : path;
        while (c.endsWith(".00")) {
            c = c.substring(0, c.length() - 3);
        }
        return c;
    }

    private static String tabPath(String category) {
        StringBuilder path = new StringBuilder(category);
        for (int parts = category.split("\\.").length; parts < 6; parts++) {
            path.append(".00");
        }
        return path.toString();
    }

    /** TabListRequest (the hot-search screens): "data": {"tabTitles": the top categories, each with its sub-categories as "subLabels"}. */
    static JSONObject hotSearchTabs(Call call) throws JSONException {
        JSONArray tabs = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty()) {
                JSONArray subs = new JSONArray();
                for (JSONObject sub : call.data.list("categories")) {
                    if (sub.optString("parent").equals(c.optString("id"))) {
                        subs.put(new JSONObject().put("labelPath", tabPath(sub.optString("id"))).put("labelName", sub.optString("name")));
                    }
                }
                tabs.put(new JSONObject().put("TabPath", tabPath(c.optString("id"))).put("TabName", c.optString("name")).put("subLabels", subs));
            }
        }
        return Call.ok().put("data", new JSONObject().put("tabTitles", tabs));
    }

    /**
     * TopSearchTopicRequest: "data": one page ("page", "pageSize") of the hot words under "catpath": each
     * sub-category (or the category itself when it has none), searched as often as its goods sold ("pv"), with its
     * best sellers as "products"; "totalPage".
     */
    static JSONObject hotSearchWords(Call call) throws JSONException {
        String category = categoryOf(call.param("catpath"));
        List<JSONObject> words = new ArrayList<>();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").equals(category)) {
                words.add(c);
            }
        }
        if (words.isEmpty() && call.data.find("categories", category) != null) {
            words.add(call.data.find("categories", category));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : words) {
            int pv = 0;
            JSONArray products = new JSONArray();
            for (JSONObject p : productsUnder(call, c.optString("id"))) {
                pv += p.optInt("sales");
                if (products.length() < 3) {
                    products.put(new JSONObject().put("img_url", call.image(p.optJSONArray("images").optString(0)))
                            .put("product_name", p.optString("name")).put("product_url", "product://pid=" + p.optString("id")));
                }
            }
            rows.add(new JSONObject().put("word", c.optString("name")).put("pv", String.valueOf(pv)).put("products", products));
        }
        rows.sort((a, b) -> Integer.parseInt(b.optString("pv")) - Integer.parseInt(a.optString("pv")));
        int size = Math.max(1, call.intParam("pageSize", 5));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            data.put(rows.get(i));
        }
        return Call.ok().put("data", data).put("totalPage", (rows.size() + size - 1) / size).put("remain", secondsToMidnight());
    }

    /** TopSearchProductRequest: "data": one page ("page", "pageSize") of the goods under "categoriesPath", most sold first, as "topProductList". */
    static JSONObject hotBrowsedProducts(Call call) throws JSONException {
        List<JSONObject> products = productsUnder(call, categoryOf(call.param("categoriesPath")));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
            JSONObject p = products.get(i);
            list.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                    .put("productPrice", p.optString("price")).put("shopId", p.optString("shop"))
                    .put("imageUrl", call.image(p.optJSONArray("images").optString(0)))
                    .put("searchCount", String.valueOf(p.optInt("sales"))));
        }
        return Call.ok().put("data", new JSONObject().put("remain", secondsToMidnight()).put("page", String.valueOf(page))
                .put("pageSize", String.valueOf(size)).put("topProductList", list));
    }

    /**
     * FloorRequest with "key" recommend (NewRecommendListActivity, RecommendFragment): "data": the top categories as
     * "tab" (book categories typed "0", the others "1") and the best sellers under "categoriesPath" (all goods when
     * it is empty) as "list". The discovery home's other floors are not served.
     */
    static JSONObject recommendFloor(Call call) throws JSONException {
        if (!"recommend".equals(call.param("key"))) {
            return Call.error(1, "No such floor: " + call.param("key"));
        }
        JSONArray tabs = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty()) {
                tabs.put(new JSONObject().put("tabTitle", c.optString("name")).put("tabCategorysPath", c.optString("id"))
                        .put("categoryType", c.optString("id").equals("01") ? "0" : "1"));
            }
        }
        String path = call.param("categoriesPath");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty() && (path == null || path.isEmpty() || path.equals(c.optString("id")))) {
                goods.addAll(productsUnder(call, c.optString("id")));
            }
        }
        goods.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        JSONArray list = new JSONArray();
        for (JSONObject p : goods) {
            list.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                    .put("price", p.optString("price")).put("author", p.optString("author"))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0))));
        }
        return Call.ok().put("data", new JSONObject().put("key", "recommend").put("request_id", String.valueOf(System.nanoTime()))
                .put("tab", tabs).put("list", list));
    }

    /** The ranks are renewed at midnight: the seconds left until then. */
    private static long secondsToMidnight() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        return java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
    }

    /** AddWishRequest / CancelWishRequest: the signed-in user collects the book list, or stops collecting it. */
    static JSONObject collectBookList(Call call, boolean add) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(401, "Please sign in first");
        }
        if (bookList(call, call.param("book_id")) == null) {
            return Call.error(1, "No such book list: " + call.param("book_id"));
        }
        List<String> collectors = ApiData.of(call.data.favourites, "booklistwish:" + call.param("book_id"));
        if (add == collectors.contains(name)) {
            return Call.error(1, add ? "Already collected" : "Not collected");
        }
        if (add) {
            collectors.add(name);
        } else {
            collectors.remove(name);
        }
        return Call.ok();
    }

    private static JSONObject article(Call call, String id) {
        for (JSONObject a : part(call, "articles")) {
            if (a.optString("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** A product as the article pages' product objects name it (hover card, guess-you-like rows). */
    private static JSONObject articleProduct(Call call, String id) throws JSONException {
        JSONObject p = call.data.find("products", id);
        return new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                .put("authorName", p.optString("author")).put("productPrice", p.optString("price"))
                .put("productImage", call.image(p.optJSONArray("images").optString(0)))
                .put("productImageUrl", call.image(p.optJSONArray("images").optString(0)))
                .put("productJumpUrl", "product://pid=" + p.optString("id"));
    }

    /**
     * RichGetDetailListOperate: "data": the article "article_id" names as "detailInfo" (its comment count and whether
     * the signed-in user collects it), one "pageInfo" and its "floorList": title, text, the products it names as a
     * guess-you-like floor and the comment floor; its first product is the "hoverProduct".
     */
    static JSONObject articleDetail(Call call) throws JSONException {
        JSONObject a = article(call, call.param("article_id"));
        if (a == null) {
            return Call.error(1, "No such article: " + call.param("article_id"));
        }
        String id = a.optString("id");
        if (call.user() != null) {
            List<String> seen = ApiData.of(call.data.history, "articles:" + call.user());
            seen.remove(id);
            seen.add(id);
        }
        JSONObject author = user(call, a.optString("user"));
        JSONArray ids = a.optJSONArray("products");
        JSONArray products = new JSONArray();
        List<String> all = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            products.put(articleProduct(call, ids.optString(i)));
            all.add(ids.optString(i));
        }
        JSONArray floors = new JSONArray()
                .put(new JSONObject().put("floorType", "detail_title_floor").put("floorId", "1").put("detailTitle", a.optString("title"))
                        .put("detailClassify", a.optString("nav_name")).put("detailAuthor", author.optString("nickname"))
                        .put("detailAuthorJumpUrl", "mycommunity://cust_id=" + author.optString("id")))
                .put(new JSONObject().put("floorType", "detail_text_floor").put("floorId", "2").put("detailText", a.optString("content")))
                .put(new JSONObject().put("floorType", "detail_guess_like_floor").put("floorId", "3").put("productList", products))
                .put(new JSONObject().put("floorType", "detail_comment_floor").put("floorId", "4").put("detailId", id));
        boolean collected = ApiData.of(call.data.favourites, "articlewish:" + id).contains(call.user());
        JSONObject info = new JSONObject().put("detailId", id).put("isCollected", collected ? "1" : "0")
                .put("commentNum", String.valueOf(ApiData.of(call.data.comments, "article:" + id).size()))
                .put("allBookProductIds", String.join(",", all)).put("share_title", a.optString("title"))
                .put("share_content", a.optString("content"));
        JSONObject pageInfo = new JSONObject().put("pageIndex", "1").put("pageSize", call.param("pageSize")).put("isLast", "1");
        return Call.ok().put("data", new JSONObject().put("detailInfo", info).put("pageInfo", pageInfo).put("floorList", floors)
                .put("hoverProduct", products.optJSONObject(0)));
    }

    /**
     * RichGetDangduDetailOperate: "data": on the first page the article "article_id" names as "detailInfo", its
     * author, title, text and tools floor as "detailFloorList" and its first product as "hoverProduct"; on every page the other
     * articles ("pageSize" a page) as "feedArticalList", each a title floor that links to its own page.
     */
    static JSONObject dangduDetail(Call call) throws JSONException {
        JSONObject a = article(call, call.param("article_id"));
        if (a == null) {
            return Call.error(1, "No such article: " + call.param("article_id"));
        }
        String id = a.optString("id");
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        List<JSONObject> others = new ArrayList<>(part(call, "articles"));
        others.remove(a);
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(others.size(), page * size); i++) {
            JSONObject o = others.get(i);
            feed.put(new JSONObject().put("floorType", "feed_title_floor").put("detailTitle", o.optString("title"))
                    .put("detailText", o.optString("content")).put("jumpUrl", "dangdudetail://id=" + o.optString("id")));
        }
        JSONObject data = new JSONObject().put("feedArticalList", feed);
        if (page == 1) {
            JSONObject author = user(call, a.optString("user"));
            JSONArray floors = new JSONArray()
                    .put(new JSONObject().put("floorType", "detail_head_floor").put("authorId", author.optString("id"))
                            .put("authorName", author.optString("nickname")).put("authorAvatar", call.image("user-" + author.optString("id")))
                            .put("authorJumpUrl", "mycommunity://cust_id=" + author.optString("id")))
                    .put(new JSONObject().put("floorType", "detail_title_floor").put("detailTitle", a.optString("title"))
                            .put("detailClassify", a.optString("nav_name")))
                    .put(new JSONObject().put("floorType", "detail_text_floor").put("detailText", a.optString("content")))
                    .put(toolsFloor(call, a));
            boolean collected = ApiData.of(call.data.favourites, "articlewish:" + id).contains(call.user());
            data.put("detailInfo", new JSONObject().put("detailId", id).put("isCollected", collected ? "1" : "0")
                    .put("commentNum", String.valueOf(ApiData.of(call.data.comments, "article:" + id).size()))
                    .put("share_title", a.optString("title")).put("share_content", a.optString("content")))
                    .put("detailFloorList", floors)
                    .put("hoverProduct", articleProduct(call, a.optJSONArray("products").optString(0)));
        }
        return Call.ok().put("data", data);
    }

    /** RichGetDetailCommentOperate: "data": one page of the article's comments, oldest first, as "commentList" with "pageInfo". */
    static JSONObject articleComments(Call call) throws JSONException {
        List<JSONObject> all = ApiData.of(call.data.comments, "article:" + call.param("article_id"));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.put(all.get(i));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", page * size >= all.size() ? "1" : "0");
        return Call.ok().put("data", new JSONObject().put("commentList", list).put("pageInfo", pageInfo));
    }

    /**
     * AddCommentRequest (feedlist/add-comment, the article's comment dialog): the signed-in user's comment "content" on
     * the article "article_id", a reply to "to_customer_id" where given, last in the article's comments
     * (comment-list-app) with the user's name and picture; an empty one, or one on no article, refused.
     */
    static JSONObject addArticleComment(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : LoginSettingSdksHandlers.findUser(call, call.user());
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        if (article(call, call.param("article_id")) == null || call.param("content").isEmpty()) {
            return Call.error(1, "Write a comment on an article");
        }
        JSONObject to = call.data.find("users", call.param("to_customer_id"));
        JSONObject comment = new JSONObject().put("commentId", call.data.newId("ac")).put("observerId", user.optString("id"))
                .put("observerName", user.optString("nickname")).put("observerHeadUrl", call.image("face" + user.optString("id")))
                .put("observerContent", call.param("content")).put("observerTime", "just now").put("praiseCount", "0")
                .put("isPraised", "0").put("isReply", to == null ? "0" : "1")
                .put("originalObserverId", to == null ? "" : to.optString("id")).put("originalObserverName", to == null ? "" : to.optString("nickname"));
        ApiData.of(call.data.comments, "article:" + call.param("article_id")).add(comment);
        return Call.ok().put("data", comment);
    }

    /** The data file's browse task "t_id" ("browse_tasks"), or null. */
    private static JSONObject browseTask(Call call) {
        for (JSONObject t : part(call, "browse_tasks")) {
            if (t.optString("id").equals(call.param("t_id"))) {
                return t;
            }
        }
        return null;
    }

    /**
     * TaskConfigRequest (member/t-config): the browse task "t_id" starts for the signed-in user, "data.taskTime" its
     * seconds, which the page counts down; a task the user has done already is refused (the page counts nothing).
     */
    static JSONObject browseTaskTime(Call call) throws JSONException {
        JSONObject task = browseTask(call);
        if (call.user() == null || task == null) {
            return Call.error(1, "No such task");
        }
        if (ApiData.of(call.data.favourites, "task-done:" + task.optString("id")).contains(call.user())) {
            return Call.error(2, "This task is done");
        }
        ApiData.of(call.data.favourites, "task-started:" + task.optString("id")).add(call.user());
        return Call.ok().put("data", new JSONObject().put("taskTime", task.optInt("seconds")));
    }

    /**
     * TaskSubmitRequest (member/t-submit, when the countdown ends): the started task is done, once; "data" the hint the
     * page shows and the button and link of the reward.
     */
    static JSONObject browseTaskDone(Call call) throws JSONException {
        JSONObject task = browseTask(call);
        if (call.user() == null || task == null || !ApiData.of(call.data.favourites, "task-started:" + task.optString("id")).remove(call.user())) {
            return Call.error(1, "The task was not started");
        }
        ApiData.of(call.data.favourites, "task-done:" + task.optString("id")).add(call.user());
        return Call.ok().put("data", new JSONObject().put("hintString", task.optString("hint"))
                .put("taskButtonText", task.optString("button")).put("taskUrl", task.optString("url")));
    }

    /**
     * FinishTaskRequest (member/t-finish: t_id, page_source; the flash-sale page's countdown end): the started browse
     * task is done, once; "data" its reward and the message the page shows.
     */
    static JSONObject browseTaskFinish(Call call) throws JSONException {
        JSONObject task = browseTask(call);
        if (call.user() == null || task == null || !ApiData.of(call.data.favourites, "task-started:" + task.optString("id")).remove(call.user())) {
            return Call.error(1, "The task was not started");
        }
        ApiData.of(call.data.favourites, "task-done:" + task.optString("id")).add(call.user());
        return Call.ok().put("data", new JSONObject().put("rewardAmount", task.optString("award"))
                .put("rewardDesc", task.optString("hint")).put("message", task.optString("hint")));
    }

    /** CollectOperate / WishRequest: the signed-in user collects ("wishType" 1) or drops (0) the article "articleId". */
    static JSONObject collectArticle(Call call) throws JSONException {
        String name = call.user();
        if (name == null) {
            return Call.error(401, "Please sign in first");
        }
        if (article(call, call.param("articleId")) == null) {
            return Call.error(1, "No such article: " + call.param("articleId"));
        }
        List<String> collectors = ApiData.of(call.data.favourites, "articlewish:" + call.param("articleId"));
        boolean add = "1".equals(call.param("wishType"));
        if (add && !collectors.contains(name)) {
            collectors.add(name);
        } else if (!add) {
            collectors.remove(name);
        }
        return Call.ok();
    }

    private static JSONObject pk(Call call) {
        for (JSONObject p : part(call, "pks")) {
            if (p.optString("id").equals(call.param("pkId"))) {
                return p;
            }
        }
        return null;
    }

    /** A PK's two sides: each side's name and picture, its votes as "num" and its share of them as "percent" (0 to 1). */
    private static JSONObject[] pkSides(Call call, JSONObject pk) throws JSONException {
        List<String> left = ApiData.of(call.data.favourites, "pk:" + pk.optString("id") + ":left");
        List<String> right = ApiData.of(call.data.favourites, "pk:" + pk.optString("id") + ":right");
        int total = left.size() + right.size();
        JSONObject[] sides = new JSONObject[2];
        String[] names = {"left", "right"};
        List<?>[] votes = {left, right};
        for (int i = 0; i < 2; i++) {
            sides[i] = new JSONObject().put("name", pk.optJSONObject(names[i]).optString("name"))
                    .put("avatar", call.image("pk-" + pk.optString("id") + "-" + names[i]))
                    .put("num", String.valueOf(votes[i].size()))
                    .put("percent", String.valueOf(total == 0 ? 0 : Math.round(100f * votes[i].size() / total) / 100f));
        }
        return sides;
    }

    /**
     * DetailPageRequest: "data": the PK's label, text, award rule, end time, voter count and sides, with
     * "participateStatus" 2 once it has ended, 1 once the signed-in user has voted, else 0.
     */
    static JSONObject pkDetail(Call call) throws JSONException {
        JSONObject pk = pk(call);
        if (pk == null) {
            return Call.error(1, "No such PK: " + call.param("pkId"));
        }
        String id = pk.optString("id");
        String user = call.user();
        boolean voted = user != null && (ApiData.of(call.data.favourites, "pk:" + id + ":left").contains(user)
                || ApiData.of(call.data.favourites, "pk:" + id + ":right").contains(user));
        boolean ended = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()).compareTo(pk.optString("end")) > 0;
        JSONObject[] sides = pkSides(call, pk);
        int voters = Integer.parseInt(sides[0].optString("num")) + Integer.parseInt(sides[1].optString("num"));
        JSONObject data = new JSONObject().put("labelName", pk.optString("title")).put("pkDetail", pk.optString("detail"))
                .put("awardRule", pk.optString("rule")).put("endTime", pk.optString("end")).put("participateNum", voters)
                .put("participateStatus", ended ? 2 : voted ? 1 : 0).put("leftInfo", sides[0]).put("rightInfo", sides[1]);
        return Call.ok().put("data", data);
    }

    /** ChooseSideRequest: the signed-in user votes for "side" (left or right) once, before the end; "data": the sides after it. */
    static JSONObject chooseSide(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        JSONObject pk = pk(call);
        String side = call.param("side");
        if (pk == null || !("left".equals(side) || "right".equals(side))) {
            return Call.error(1, "No such PK or side: " + call.param("pkId") + " " + side);
        }
        String id = pk.optString("id");
        if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()).compareTo(pk.optString("end")) > 0) {
            return Call.error(1, "This PK has ended");
        }
        if (ApiData.of(call.data.favourites, "pk:" + id + ":left").contains(user)
                || ApiData.of(call.data.favourites, "pk:" + id + ":right").contains(user)) {
            return Call.error(1, "Already voted");
        }
        ApiData.of(call.data.favourites, "pk:" + id + ":" + side).add(user);
        JSONObject[] sides = pkSides(call, pk);
        return Call.ok().put("data", new JSONObject().put("participateNum",
                Integer.parseInt(sides[0].optString("num")) + Integer.parseInt(sides[1].optString("num")))
                .put("leftInfo", sides[0]).put("rightInfo", sides[1]));
    }

    /** FirstComeCheckRequest: "isFirst" is true on the owner's (user's or device's) first visit to the tasks only. */
    static JSONObject firstCome(Call call) throws JSONException {
        List<String> seen = ApiData.of(call.data.favourites, "task-visitors");
        boolean first = !seen.contains(call.owner());
        if (first) {
            seen.add(call.owner());
        }
        return Call.ok().put("isFirst", first);
    }

    /**
     * DailyTasksRequest: "data": the signed-in user's rewards so far ("todayTaskInfo", summed from the prizes of
     * the tasks claimed), the free e-book ("isDraw" 1 once drawn), and the data file's tasks by section, each
     * with status 0 (to do), 1 (done, to claim) or, once claimed, 4 under "completeTaskInfo".
     */
    static JSONObject dailyTasks(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        List<String> claimed = ApiData.of(call.data.favourites, "tasks-claimed:" + user);
        int[] totals = new int[5];
        JSONObject sections = new JSONObject();
        for (JSONObject t : part(call, "tasks")) {
            boolean isClaimed = claimed.contains(t.optString("id"));
            JSONArray prizes = new JSONArray();
            for (int i = 0; i < t.optJSONArray("prize").length(); i++) {
                JSONObject p = t.optJSONArray("prize").optJSONObject(i);
                prizes.put(new JSONObject().put("awardType", p.optString("type")).put("hightLightDesc", p.optString("amount"))
                        .put("task_reward_desc", p.optString("desc")));
                totals[p.optInt("type")] += isClaimed ? p.optInt("amount") : 0;
            }
            String section = isClaimed ? "completeTaskInfo" : t.optString("section") + "TaskInfo";
            if (!sections.has(section)) {
                sections.put(section, new JSONObject().put("title", isClaimed ? "Done" : t.optString("section_title"))
                        .put("taskList", new JSONArray()));
            }
            sections.optJSONObject(section).optJSONArray("taskList").put(new JSONObject().put("taskId", t.optString("id"))
                    .put("title", t.optString("title")).put("desc", t.optString("desc")).put("linkUrl", t.optString("link"))
                    .put("linkTilte", t.optString("link_title")).put("status", isClaimed ? 4 : t.optBoolean("done") ? 1 : 0)
                    .put("prize", prizes));
        }
        JSONObject ebook = call.data.file.optJSONObject("discovery").optJSONObject("free_ebook");
        boolean drawn = ApiData.of(call.data.favourites, "ebook-drawn").contains(user);
        JSONObject data = sections.put("todayTaskInfo", new JSONObject().put("rentReadDuration", String.valueOf(totals[1]))
                .put("silverSmallBell", String.valueOf(totals[2])).put("resurgenceCard", String.valueOf(totals[3]))
                .put("giftVouchers", String.valueOf(totals[4])))
                .put("eBookFreeInfo", new JSONObject().put("taskId", ebook.optString("id")).put("title", ebook.optString("title"))
                        .put("desc", ebook.optString("desc")).put("isDraw", drawn ? "1" : "0"));
        return Call.ok().put("data", data);
    }

    /** HarvestTasksRequest: the signed-in user claims the prize of a task that is done and not yet claimed. */
    static JSONObject claimTask(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        List<String> claimed = ApiData.of(call.data.favourites, "tasks-claimed:" + user);
        for (JSONObject t : part(call, "tasks")) {
            if (t.optString("id").equals(call.param("task_id"))) {
                if (!t.optBoolean("done") || claimed.contains(t.optString("id"))) {
                    return Call.error(1, t.optBoolean("done") ? "Already claimed" : "The task is not done yet");
                }
                claimed.add(t.optString("id"));
                return Call.ok();
            }
        }
        return Call.error(1, "No such task: " + call.param("task_id"));
    }

    /** HarvestRequest: the signed-in user draws the free e-book once with one of its codes. */
    static JSONObject drawEbook(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        JSONObject ebook = call.data.file.optJSONObject("discovery").optJSONObject("free_ebook");
        List<String> drawn = ApiData.of(call.data.favourites, "ebook-drawn");
        if (!ebook.optString("id").equals(call.param("task_id")) || drawn.contains(user)) {
            return Call.error(1, drawn.contains(user) ? "Already drawn" : "No such task: " + call.param("task_id"));
        }
        boolean known = false;
        for (int i = 0; i < ebook.optJSONArray("codes").length(); i++) {
            known |= ebook.optJSONArray("codes").optString(i).equals(call.param("code"));
        }
        if (!known) {
            return Call.error(1, "Wrong code");
        }
        drawn.add(user);
        return Call.ok();
    }

    /** ShareCodeRequest: "data": the signed-in user's name, picture and the free e-book's code to share, with three share pictures. */
    static JSONObject shareCode(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(401, "Please sign in first");
        }
        JSONObject u = user(call, user);
        JSONObject ebook = call.data.file.optJSONObject("discovery").optJSONObject("free_ebook");
        JSONArray pictures = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            pictures.put(call.image("share-code-" + i));
        }
        return Call.ok().put("data", new JSONObject().put("nickName", u.optString("nickname"))
                .put("userIcon", call.image("user-" + u.optString("id"))).put("uniqueCode", ebook.optJSONArray("codes").optString(0))
                .put("imgUrls", pictures));
    }

    /** UploadImageRequest (a video's cover): "data": the stored picture's "imageId", "imageUrl" and the fields sent. */
    static JSONObject uploadImage(Call call) throws JSONException {
        if (call.param("imageFile").isEmpty()) {
            return Call.error(1, "No picture sent");
        }
        String id = call.data.newId("img");
        ApiData.of(call.data.comments, "images:uploaded").add(new JSONObject().put("id", id).put("size", call.param("imageFile").length()));
        return Call.ok().put("data", new JSONObject().put("imageId", id).put("imageUrl", call.image("upload-" + id))
                .put("imageType", call.param("imageType")).put("mainProductId", call.param("mainProductId"))
                .put("productCategory", call.param("productCategory")).put("productId", call.param("productId"))
                .put("sort", call.param("sort")));
    }

    /** UploadVideoRequest: "data": {"recordId": the id the uploaded video is kept under}. */
    static JSONObject uploadVideo(Call call) throws JSONException {
        String id = call.data.newId("video");
        ApiData.of(call.data.comments, "videos:uploaded").add(new JSONObject().put("id", id).put("cust_id", call.param("cust_id")));
        return Call.ok().put("data", new JSONObject().put("recordId", id));
    }

    /** AddVideoRequest: posts an uploaded video with its cover and a book under the signed-in user's name. */
    static JSONObject addVideo(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(401, "Please sign in first");
        }
        boolean uploaded = false;
        for (JSONObject v : ApiData.of(call.data.comments, "videos:uploaded")) {
            uploaded |= v.optString("id").equals(call.param("videoId"));
        }
        if (!uploaded || call.param("posterId").isEmpty()) {
            return Call.error(1, "Upload the video and its cover first");
        }
        if (call.param("title").isEmpty() || call.data.product(call.param("productIds")) == null) {
            return Call.error(1, "A video needs a title and a book");
        }
        ApiData.of(call.data.comments, "videos:posted").add(new JSONObject().put("id", call.param("videoId"))
                .put("title", call.param("title")).put("cover", call.param("posterId"))
                .put("product", call.param("productIds")).put("user", call.user()));
        return Call.ok();
    }
    /**
     * BuyGoodBookDetailOperate (/jcomment/goodBooks/goodBookDetail): "data": one page ("page", 10 a page) of
     * "contentList", the books of the book list "contentId" names, each with its recommending text, the list's author
     * and the book, and its "pageInfo".
     */
    static JSONObject goodBooks(Call call) throws JSONException {
        JSONObject list = bookList(call, call.param("contentId"));
        if (list == null) {
            return Call.error(1, "No such content: " + call.param("contentId"));
        }
        JSONObject author = user(call, list.optString("user"));
        JSONArray entries = list.optJSONArray("products");
        int page = Math.max(1, call.intParam("page", 1));
        int size = 10;
        JSONArray content = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(entries.length(), page * size); i++) {
            JSONObject p = call.data.find("products", entries.optJSONObject(i).optString("id"));
            content.put(new JSONObject().put("title", p.optString("name")).put("content", entries.optJSONObject(i).optString("text"))
                    .put("types", call.param("contentType")).put("imageUrl", call.image(p.optJSONArray("images").optString(0)))
                    .put("userInfo", new JSONObject().put("userName", author.optString("nickname"))
                            .put("userHeadPic", call.image("avatar-" + author.optString("name"))))
                    .put("productInfo", new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                            .put("productJumpUrl", "product://pid=" + p.optString("id")).put("authorName", p.optString("author"))
                            .put("productImageUrl", call.image(p.optJSONArray("images").optString(0))).put("productPrice", p.optString("price"))));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", page).put("pageSize", size)
                .put("isLastPage", page * size >= entries.length() ? 1 : 0);
        return Call.ok().put("data", new JSONObject().put("contentList", content).put("pageInfo", pageInfo));
    }

    /**
     * BookHotDiscussOperate: "data": {"focusActionList": the comment combines the signed-in user follows (asked for with
     * "getFocus" 1), "moretBookCommentAction": {"actionList": one page ("pageIndex", "pageSize") of the others, "pageInfo"}}.
     */
    static JSONObject hotDiscussions(Call call) throws JSONException {
        JSONArray focus = new JSONArray();
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject c : part(call, "combines")) {
            boolean followed = call.user() != null && ApiData.of(call.data.favourites, "combinefocus:" + c.optString("id")).contains(call.user());
            if (!followed) {
                others.add(c);
            } else if ("1".equals(call.param("getFocus"))) {
                focus.put(combine(call, c));
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int index = Math.max(1, call.intParam("pageIndex", 1));
        JSONArray list = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(others.size(), index * size); i++) {
            list.put(combine(call, others.get(i)));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", index).put("pageSize", size)
                .put("isLastPage", index * size >= others.size() ? 1 : 0);
        return Call.ok().put("data", new JSONObject().put("focusActionList", focus)
                .put("moretBookCommentAction", new JSONObject().put("actionList", list).put("pageInfo", pageInfo)));
    }

    private static JSONObject combine(Call call, JSONObject c) throws JSONException {
        return new JSONObject().put("combineId", c.optString("id")).put("combineName", c.optString("name"))
                .put("combineDes", c.optString("desc")).put("combineImageUrl", call.image("combine-" + c.optString("id")))
                .put("combineJumpUrl", "bookcommentcombine://combineid=" + c.optString("id"));
    }

    /** AttentionTopicOperate: the signed-in user follows ("focusStatus" 1) or leaves (0) the comment combine "tagId". */
    static JSONObject followCombine(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(401, "Please sign in first");
        }
        List<String> fans = ApiData.of(call.data.favourites, "combinefocus:" + call.param("tagId"));
        fans.remove(call.user());
        if ("1".equals(call.param("focusStatus"))) {
            fans.add(call.user());
        }
        return Call.ok();
    }
    /**
     * RichWantReadDetailOperate: "data": {"wantReadInfo": the book "productId" names, "wantReadCustomersList": the users
     * who marked it want-to-read (the set-want-read action), last first}.
     */
    static JSONObject wantReadDetails(Call call) throws JSONException {
        JSONObject p = call.data.product(call.param("productId"));
        if (p == null) {
            return Call.error(1, "No such product: " + call.param("productId"));
        }
        JSONArray readers = new JSONArray();
        List<JSONObject> users = call.data.list("users");
        for (int i = users.size() - 1; i >= 0; i--) {
            JSONObject u = users.get(i);
            if (ApiData.of(call.data.favourites, "wantread:" + u.optString("name")).contains(p.optString("id"))) {
                readers.put(new JSONObject().put("customerName", u.optString("nickname"))
                        .put("customerAvatar", call.image("avatar-" + u.optString("name")))
                        .put("customerJumpUrl", "mycommunity://cust_id=" + u.optString("id")));
            }
        }
        JSONObject book = new JSONObject().put("wantReadProductId", p.optString("id")).put("wantReadName", p.optString("name"))
                .put("wantReadAuthor", p.optString("author")).put("wantReadImage", call.image(p.optJSONArray("images").optString(0)));
        return Call.ok().put("data", new JSONObject().put("wantReadInfo", book).put("wantReadCustomersList", readers));
    }
    /**
     * BookTopicOperate: "data": the comment combine "combineId" names (title, description, its comment count), whether
     * the signed-in user follows it, and its one tab, the newest comments.
     */
    static JSONObject combineTopic(Call call) throws JSONException {
        for (JSONObject c : part(call, "combines")) {
            if (c.optString("id").equals(call.param("combineId"))) {
                boolean followed = call.user() != null
                        && ApiData.of(call.data.favourites, "combinefocus:" + c.optString("id")).contains(call.user());
                return Call.ok().put("data", new JSONObject().put("combineId", c.optString("id")).put("combineTitle", c.optString("name"))
                        .put("combineDes", c.optString("desc")).put("combineNum", String.valueOf(combineBookComments(call, c.optString("id")).size()))
                        .put("combinePageImg", call.image("combine-" + c.optString("id"))).put("combineFeedImg", call.image("combine-" + c.optString("id")))
                        .put("focusStatus", followed ? 1 : 0)
                        .put("tabList", new JSONArray().put(new JSONObject().put("tabType", "new").put("tabTitle", "Newest"))));
            }
        }
        return Call.error(1, "No such topic: " + call.param("combineId"));
    }

    private static List<JSONObject> combineBookComments(Call call, String combine) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : part(call, "book_comments")) {
            if (c.optString("combine").equals(combine)) {
                out.add(c);
            }
        }
        out.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        return out;
    }

    /** BookCombineListOperate (c=faxian, a=c): one page ("page", "pageSize") of the combine's comments, newest first, as comment floors. */
    static JSONObject combineComments(Call call) throws JSONException {
        return commentPage(call, combineBookComments(call, call.param("combineId")));
    }

    /** One page ("page", "pageSize") of the book comments all, as comment floors with "pageInfo". */
    private static JSONObject commentPage(Call call, List<JSONObject> all) throws JSONException {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray floors = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject c = all.get(i);
            JSONObject author = user(call, c.optString("user"));
            JSONObject p = call.data.find("products", c.optString("product"));
            floors.put(new JSONObject().put("floorType", "comment_list").put("floorId", c.optString("id"))
                    .put("title", c.optString("title")).put("bookName", p.optString("name"))
                    .put("imageUrl", call.image(p.optJSONArray("images").optString(0))).put("aspectRatio", "1")
                    .put("commenterName", author.optString("nickname")).put("commentHeadPic", call.image("avatar-" + author.optString("name")))
                    .put("jumpUrl", "bookcommentdetail://commentid=" + c.optString("id") + "&productid=" + p.optString("id")));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", page * size >= all.size() ? "1" : "0");
        return Call.ok().put("data", new JSONObject().put("pageInfo", pageInfo).put("commentList", floors));
    }

    private static JSONObject bookComment(Call call, String id) {
        for (JSONObject c : part(call, "book_comments")) {
            if (c.optString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * BookCommentDetailOperate: "data": the book comment "commentId" names as floors (its writer, its text, its book),
     * the bottom bar (reply count, the book's link) and what a share shows.
     */
    static JSONObject bookCommentDetail(Call call) throws JSONException {
        JSONObject c = bookComment(call, call.param("commentId"));
        if (c == null) {
            return Call.error(1, "No such comment: " + call.param("commentId"));
        }
        JSONObject author = user(call, c.optString("user"));
        JSONObject p = call.data.find("products", c.optString("product"));
        JSONArray floors = new JSONArray()
                .put(new JSONObject().put("floorType", "detail_user_floor").put("userId", author.optString("id"))
                        .put("userName", author.optString("nickname")).put("avaterUrl", call.image("avatar-" + author.optString("name")))
                        .put("userJumpUrl", "mycommunity://cust_id=" + author.optString("id")).put("releaseTimeStr", c.optString("date")))
                .put(new JSONObject().put("floorType", "detail_text_floor").put("content", c.optString("content")))
                .put(new JSONObject().put("floorType", "detail_product_floor").put("productId", p.optString("id"))
                        .put("productName", p.optString("name")).put("authorName", p.optString("author"))
                        .put("productPrice", p.optString("price")).put("productJumpUrl", "product://pid=" + p.optString("id"))
                        .put("productImageUrl", call.image(p.optJSONArray("images").optString(0))));
        JSONObject bottom = new JSONObject().put("commentNum", String.valueOf(c.optJSONArray("replies") == null ? 0 : c.optJSONArray("replies").length()))
                .put("praiseNum", "0").put("isPraise", false).put("userId", author.optString("id"))
                .put("productJumpUrl", "product://pid=" + p.optString("id"));
        JSONObject share = new JSONObject().put("share_title", c.optString("title")).put("share_content", c.optString("content"))
                .put("share_icon", call.image(p.optJSONArray("images").optString(0)));
        return Call.ok().put("data", new JSONObject().put("contentList", floors).put("bottomInfo", bottom).put("shareInfo", share));
    }

    private static JSONObject bookCommentReply(Call call, JSONObject r) throws JSONException {
        JSONObject replier = user(call, r.optString("user"));
        return new JSONObject().put("replyId", r.optString("id")).put("replierId", replier.optString("id"))
                .put("replierName", replier.optString("nickname")).put("replierHeadPic", call.image("avatar-" + replier.optString("name")))
                .put("replyContent", r.optString("content")).put("replyTime", r.optString("date"))
                .put("userJumpUrl", "mycommunity://cust_id=" + replier.optString("id"))
                .put("isCertified", replier.optBoolean("certified"));
    }

    private static List<JSONObject> repliesOf(JSONObject comment, String to) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = comment.optJSONArray("replies");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.optJSONObject(i).optString("to").equals(to)) {
                out.add(all.optJSONObject(i));
            }
        }
        return out;
    }

    /**
     * BookCommentReplyListOperate: "data": one page ("page", "page_size") of the replies to the comment "comment_id", oldest
     * first, each with the first two replies under it ("replyList"), their count and the link that lists them.
     */
    static JSONObject bookCommentReplies(Call call) throws JSONException {
        JSONObject c = bookComment(call, call.param("comment_id"));
        if (c == null) {
            return Call.error(1, "No such comment: " + call.param("comment_id"));
        }
        List<JSONObject> top = repliesOf(c, "");
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(top.size(), page * size); i++) {
            JSONObject r = top.get(i);
            List<JSONObject> replies = repliesOf(c, r.optString("id"));
            int under = replies.size();
            JSONArray first = new JSONArray();
            for (JSONObject reply : replies.subList(0, Math.min(2, under))) {
                first.put(bookCommentReply(call, reply).put("toTopReplyId", r.optString("id")));
            }
            list.put(bookCommentReply(call, r).put("commentId", c.optString("id")).put("toTopReplyId", r.optString("id"))
                    .put("replyList", first).put("replyCount", String.valueOf(under)).put("hasMoreReply", under > 0)
                    .put("moreReplyJumpUrl", "bookreplycommentdetail://comment_id=" + c.optString("id") + "&reply_id=" + r.optString("id")
                            + "&product_id=" + c.optString("product")));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", String.valueOf(page)).put("pageSize", String.valueOf(size))
                .put("isLastPage", page * size >= top.size() ? "1" : "0");
        return Call.ok().put("data", new JSONObject().put("replyList", list).put("pageInfo", pageInfo));
    }

    /**
     * RichCommentDetailReplyOperate: "data": {"replyInfo": the reply "reply_id" to the comment "comment_id", "replyList": one
     * page ("page", "page_size") of the replies to it, each with the reply it answers, "pageInfo"}.
     */
    static JSONObject bookCommentReplyDetail(Call call) throws JSONException {
        JSONObject c = bookComment(call, call.param("comment_id"));
        JSONObject head = null;
        JSONArray all = c == null ? null : c.optJSONArray("replies");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.optJSONObject(i).optString("id").equals(call.param("reply_id"))) {
                head = all.optJSONObject(i);
            }
        }
        if (head == null) {
            return Call.error(1, "No such reply: " + call.param("reply_id"));
        }
        List<JSONObject> under = repliesOf(c, head.optString("id"));
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(under.size(), page * size); i++) {
            list.put(bookCommentReply(call, under.get(i)).put("toTopReplyId", head.optString("id"))
                    .put("toReplyInfo", new JSONObject().put("replyId", head.optString("id"))
                            .put("replyName", user(call, head.optString("user")).optString("nickname")).put("replyContent", head.optString("content"))));
        }
        JSONObject pageInfo = new JSONObject().put("pageIndex", page).put("pageSize", size).put("isLastPage", page * size >= under.size() ? 1 : 0);
        return Call.ok().put("data", new JSONObject().put("replyInfo", bookCommentReply(call, head)).put("replyList", list).put("pageInfo", pageInfo));
    }
    /** A reading plan by its id: the data file's "read_plans" and those created while the stand-in runs, with its creator's name as "user". */
    private static JSONObject readPlan(Call call, String id) throws JSONException {
        for (JSONObject plan : part(call, "read_plans")) {
            if (plan.optString("planId").equals(id)) {
                return plan;
            }
        }
        for (Map.Entry<String, List<JSONObject>> plans : call.data.comments.entrySet()) {
            for (JSONObject plan : plans.getKey().startsWith("readplan:") ? plans.getValue() : List.<JSONObject>of()) {
                if (plan.optString("planId").equals(id)) {
                    return new JSONObject(plan.toString()).put("user", plans.getKey().substring("readplan:".length()));
                }
            }
        }
        return null;
    }

    /**
     * ReadDetailOperate (/r-plan/plan/detail): "data": the reading plan "planId" names, its creator (identity "1" when that is
     * the signed-in user) and its books from the data file, each with the plan's recommending text.
     */
    static JSONObject readPlanDetail(Call call) throws JSONException {
        JSONObject plan = readPlan(call, call.param("planId"));
        if (plan == null) {
            return Call.error(1, "No such reading plan: " + call.param("planId"));
        }
        JSONObject creator = user(call, plan.optString("user"));
        JSONArray books = new JSONArray();
        JSONArray entries = plan.optJSONArray("books");
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject p = call.data.product(entries.optJSONObject(i).optString("productId"));
            if (p != null) {
                books.put(new JSONObject().put("productId", p.optString("id")).put("mainProductId", p.optString("id"))
                        .put("productName", p.optString("name")).put("productImg", call.image(p.optJSONArray("images").optString(0)))
                        .put("productPrice", p.optString("price")).put("score", p.optString("score")).put("scoreForFloat", p.optString("score"))
                        .put("productRecommend", entries.optJSONObject(i).optString("productRecommend"))
                        .put("productJumpUrl", "product://pid=" + p.optString("id")));
            }
        }
        return Call.ok().put("data", new JSONObject().put("planId", plan.optString("planId")).put("planName", plan.optString("planName"))
                .put("planContent", plan.optString("planContent")).put("planCoverImg", call.image(plan.optString("planCoverImg")))
                .put("identity", plan.optString("user").equals(call.user()) ? "1" : "0")
                .put("creator", new JSONObject().put("custId", creator.optString("id")).put("custName", creator.optString("nickname"))
                        .put("custHeadPic", call.image("avatar-" + creator.optString("name"))))
                .put("bookList", books).put("customerDetailViewList", new JSONArray()));
    }

    /** ReadDetailShareOperate (c=reading-plan, a=share): "data": {"share_data": the plan's name, text and cover}. */
    static JSONObject readPlanShare(Call call) throws JSONException {
        JSONObject plan = readPlan(call, call.param("plan_id"));
        if (plan == null) {
            return Call.error(1, "No such reading plan: " + call.param("plan_id"));
        }
        return Call.ok().put("data", new JSONObject().put("share_data", new JSONObject().put("share_title", plan.optString("planName"))
                .put("share_content", plan.optString("planContent")).put("share_img_url", call.param("img_url"))));
    }

    /**
     * DialogInfoRequest (RichDiscoveryActivity's PK popup): the first PK of the data file not yet ended, with its label,
     * award rule, sides and link; "showStatus" "1" the first time its owner (the signed-in user, else the device) asks
     * while the user has not voted, and "participateStatus" 1 once the user has voted, else 0.
     */
    static JSONObject pkDialog(Call call) throws JSONException {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (JSONObject pk : part(call, "pks")) {
            if (now.compareTo(pk.optString("end")) > 0) {
                continue;
            }
            String id = pk.optString("id");
            String user = call.user();
            boolean voted = user != null && (ApiData.of(call.data.favourites, "pk:" + id + ":left").contains(user)
                    || ApiData.of(call.data.favourites, "pk:" + id + ":right").contains(user));
            List<String> shown = ApiData.of(call.data.favourites, "pk-dialog:" + id);
            boolean show = !voted && !shown.contains(call.owner());
            if (show) {
                shown.add(call.owner());
            }
            JSONObject[] sides = pkSides(call, pk);
            return Call.ok().put("data", new JSONObject().put("pkId", id).put("showStatus", show ? "1" : "0")
                    .put("awardText", pk.optString("rule")).put("participateStatus", voted ? "1" : "0")
                    .put("labelName", pk.optString("title")).put("jumpUrl", "topicpkdetail://pkid=" + id)
                    .put("leftInfo", sides[0]).put("rightInfo", sides[1]));
        }
        return Call.ok().put("data", new JSONObject().put("showStatus", "0"));
    }
    /** The collections' experts tab's removal. */
    static void registerExpertRemoval(Map<String, Handler> table) {
        table.put("faxian/attention-remove-intelligents", CheckoutCartPayHandlers.signedIn(DiscoveryHandlers::removeExpert));
    }

    /** The ids of the experts the signed-in user stopped following (none signed out). */
    private static List<String> removedExperts(Call call) {
        return call.user() == null ? new ArrayList<>() : ApiData.of(call.data.history, "experts-removed:" + call.user());
    }

    /**
     * RichDeleteSupermanOperate (the collections' experts tab in edit mode, a row's delete: "removeIntelligents", the
     * expert's id): the user follows the expert no more, so the tab lists them no more; an id that is no expert is refused.
     */
    static JSONObject removeExpert(Call call) throws JSONException {
        String id = call.param("removeIntelligents");
        for (JSONObject expert : part(call, "experts")) {
            if (user(call, expert.optString("user")).optString("id").equals(id)) {
                if (!removedExperts(call).contains(id)) {
                    removedExperts(call).add(id);
                }
                return Call.ok().put("errorMsg", "Removed");
            }
        }
        return Call.error(1, "No such expert");
    }

    /** A discovery floor's close button. */
    static void registerFloorClose(Map<String, Handler> table) {
        table.put("faxian/set-close-floor", DiscoveryHandlers::closeFloor);
    }

    /** The ids of the articles whose floors the user (or, signed out, the device) closed. */
    private static List<String> closedArticles(Call call) {
        return ApiData.of(call.data.history, "articles-closed:" + call.owner());
    }

    /**
     * RichDiscoveryCloseOperate (a recommended floor's close button: "articleId", and "reasonId", the dislike reason,
     * empty when none was offered): the tabs list that article no more for the user; an id that is no article is refused.
     */
    static JSONObject closeFloor(Call call) throws JSONException {
        JSONObject a = article(call, call.param("articleId"));
        if (a == null) {
            return Call.error(1, "No such article");
        }
        if (!closedArticles(call).contains(a.optString("id"))) {
            closedArticles(call).add(a.optString("id"));
        }
        return Call.ok();
    }

    /** The discovery tab's book comments, following and live tabs, and a video's play record. */
    static void registerDiscoveryTabs(Map<String, Handler> table) {
        table.put("faxian/comment_list", DiscoveryHandlers::commentList);
        table.put("faxian/find-list", DiscoveryHandlers::followedArticles);
        // LiveListFragment's RichGetLiveListNewOperate (the tab of action type 3): the live shows as the live list gives them
        table.put("faxian/live_list", BusinessLiveHandlers::liveList);
        table.put("faxian/recording-video", DiscoveryHandlers::recordVideoPlay);
    }

    /**
     * RecordingVideoRequest (a video played in an article, on a profile page or in a comment: "feed_id", "video_from"):
     * counts the play; "data": {"video_pv": the feed's plays so far}; no feed is refused.
     */
    static JSONObject recordVideoPlay(Call call) throws JSONException {
        if (call.param("feed_id").isEmpty()) {
            return Call.error(1, "No video");
        }
        List<String> plays = ApiData.of(call.data.history, "video-plays:" + call.param("feed_id"));
        plays.add(call.param("video_from"));
        return Call.ok().put("data", new JSONObject().put("video_pv", String.valueOf(plays.size())));
    }

    /**
     * RichGetDiscoveryListOperate (the discovery tab's tab of action type 1): one page of the articles by the experts
     * the user follows (those the collections' experts tab lists), as image-text floors marked followed; signed out,
     * the experts to follow.
     */
    static JSONObject followedArticles(Call call) throws JSONException {
        if (call.user() == null) {
            return expertsToFollow(call);
        }
        List<String> followed = new ArrayList<>();
        for (JSONObject expert : part(call, "experts")) {
            if (!removedExperts(call).contains(user(call, expert.optString("user")).optString("id"))) {
                followed.add(expert.optString("user"));
            }
        }
        List<JSONObject> all = part(call, "articles");
        all.removeIf(a -> !followed.contains(a.optString("user")));
        return articlePage(call, all, true);
    }

    /**
     * RichGetCommentListOperate (the discovery tab's tab of action type 4): one page of all the book comments, newest
     * first, the one "first_commentid" names heading them, as comment floors.
     */
    static JSONObject commentList(Call call) throws JSONException {
        List<JSONObject> all = part(call, "book_comments");
        all.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        JSONObject first = bookComment(call, call.param("first_commentid"));
        if (first != null) {
            all.remove(first);
            all.add(0, first);
        }
        return commentPage(call, all);
    }

    /** An article's shares counted (the reading page's share buttons) and the discovery tab's interest check. */
    static void registerShareCount(Map<String, Handler> table) {
        table.put("faxian/checkout-show-tag", DiscoveryHandlers::checkoutShowTag);
    }

    /** The times the article was shared (faxian/checkout-show-tag with its id). */
    private static List<String> sharesOf(Call call, String article) {
        return ApiData.of(call.data.history, "article-shares:" + article);
    }

    /**
     * The reading page's tools floor (ToolsFloorModel, also its bottom bar): the article's praises, comments and shares,
     * whether the signed-in user praised and collects it, and what a share of it sends.
     */
    private static JSONObject toolsFloor(Call call, JSONObject a) throws JSONException {
        String id = a.optString("id");
        List<String> praised = ApiData.of(call.data.favourites, "helpful:" + id);
        return new JSONObject().put("floorType", "feed_tools_floor").put("article_id", id)
                .put("praiseNum", String.valueOf(praised.size())).put("isPraise", praised.contains(call.user()))
                .put("commentNum", String.valueOf(ApiData.of(call.data.comments, "article:" + id).size()))
                .put("isCollect", ApiData.of(call.data.favourites, "articlewish:" + id).contains(call.user()))
                .put("shareNum", String.valueOf(sharesOf(call, id).size())).put("share_title", a.optString("title"))
                .put("share_content", a.optString("content")).put("share_h5_url", "dangdudetail://id=" + id);
    }

    /**
     * faxian/checkout-show-tag. RecordShareCountOperate (a reading page's share button: "floorContentId", the article)
     * counts a share of the article, which its tools floor then shows; a share of no article is refused.
     * RichCheckoutShowTagOperate (no "floorContentId": the discovery tab back from the sign-in its request asked for):
     * "data": {"isShowTag": the signed-in user has picked no interests yet, so the tab offers the interests to pick}.
     */
    static JSONObject checkoutShowTag(Call call) throws JSONException {
        if (call.param("floorContentId").isEmpty()) {
            return Call.ok().put("data", new JSONObject().put("isShowTag", call.user() != null && interestsOf(call).isEmpty()));
        }
        JSONObject a = article(call, call.param("floorContentId"));
        if (a == null) {
            return Call.error(1, "No such article");
        }
        sharesOf(call, a.optString("id")).add(call.owner());
        return Call.ok();
    }

    /**
     * The following tab of a signed-out user, who follows no one: no articles, but the recommended experts' floor
     * (find_recommend), each of the data file's experts with its follow button (social/follow, which asks for a sign-in).
     */
    private static JSONObject expertsToFollow(Call call) throws JSONException {
        JSONArray experts = new JSONArray();
        for (JSONObject expert : part(call, "experts")) {
            JSONObject u = user(call, expert.optString("user"));
            experts.put(new JSONObject().put("recommendUserId", u.optString("id")).put("recommendUserName", u.optString("nickname"))
                    .put("recommendUserDes", expert.optString("desc")).put("recommendUserAvatar", call.image("user-" + u.optString("id")))
                    .put("recommendUserAttentionNum", String.valueOf(ApiData.of(call.data.favourites, "followers:" + u.optString("id")).size()))
                    .put("isAttention", false));
        }
        JSONObject page = articlePage(call, new ArrayList<>(), false);
        page.getJSONObject("data").put("contentList", new JSONArray().put(new JSONObject().put("floorType", "find_recommend")
                .put("recommendList", experts)));
        return page;
    }
}
