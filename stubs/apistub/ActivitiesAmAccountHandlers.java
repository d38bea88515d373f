/*
 * Stand-in for the app's API server (see ApiServer): the account screens of the activities-a-m part: the signed-in
 * user's e-book account, its gold bells and the e-books bought (MyGoldBellActivity, ebookbalance://), from the data
 * file's "activities-a-m" "ebook_accounts"; and binding a new e-mail after the identity check (BindEmailActivity):
 * the code mailed to the new address (the stand-in mails none: the code is PayPasswordHandlers.codeFor the address,
 * written to its log) and the bind, which needs the checked identity code (or the pay password) and the new code.
 * The colour/size panel of the add-to-cart screen (AddCartActivity, addcart://) adds a variant of the data file's
 * "business-live" "specs": the stand-in's cart and stock keep products, so a variant goes in as its product.
 * The older community page of a user (CommunityUserActivity): the user's follow and fans counts, the books they
 * write ("activities-n-z" "write_books") with their likes, and their long comments on products.
 * Register it after PayPasswordHandlers and CheckoutCartPayHandlers: it hands the codes to the user's own contacts and
 * the cart adds on to their handlers.
 * Also: a return application's track (CheckSaleAfterInfoActivity), the nickname change (FixNickNameActivity), the
 * free-shipping page's price ranges and products (FreeShippingActivity), the region names of a saved address
 * (DeliveryAddActivity) and the flash-sale CMS page (HandKillActivity); register it after the other list_cms_info
 * and address/book-find handlers, which it adds on to.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ActivitiesAmAccountHandlers {
    private ActivitiesAmAccountHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("e-book/get-account", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::ebookAccount));
        table.put("e-book/purchased-record", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::purchasedEbooks));
        Handler ownContact = table.get("loginapi_send_email_vcode");
        table.put("loginapi_send_email_vcode", CheckoutCartPayHandlers.signedIn(c -> sendBindEmailCode(c, ownContact)));
        table.put("account_bind_email", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::bindEmail));
        Handler append = table.get("cart_append_products_v3");
        table.put("cart_append_products_v3", c -> append.handle(variantsAsProducts(c)));
        // the older community page of a user (CommunityUserActivity)
        table.put("social/follow-and-fans-count", ActivitiesAmAccountHandlers::followAndFansCount);
        table.put("writeBook/my-book", ActivitiesAmAccountHandlers::writtenBooks);
        table.put("writeBook/like", CheckoutCartPayHandlers.signedIn(c -> likeBook(c, true)));
        table.put("writeBook/unlike", CheckoutCartPayHandlers.signedIn(c -> likeBook(c, false)));
        table.put("comment/long-comment-list-of-user", ActivitiesAmAccountHandlers::longReviews);
        table.put("rx_detailTrackInfo", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::returnTrack));
        table.put("user_change_nickname", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::changeNickname));
        table.put("recommend/cart-free-feight-price", ActivitiesAmAccountHandlers::freightPriceRanges);
        table.put("recommend/cart-add-products-for-free-freight", ActivitiesAmAccountHandlers::freightFillers);
        Handler find = table.get("address/book-find");
        table.put("address/book-find", c -> withRegionNames(c, find.handle(c)));
        Handler otherCmsPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> handKillPage(c, otherCmsPages));
    }

    /** AddCartRequest's product_ids "id.count,..." with each colour/size variant's id replaced by its product's. */
    static Call variantsAsProducts(Call call) throws JSONException {
        JSONObject specs = call.data.file.getJSONObject("business-live").getJSONObject("specs");
        StringBuilder ids = new StringBuilder();
        for (String line : call.param("product_ids").split(",")) {
            String id = line.split("\\.")[0];
            for (String product : specs.keySet()) {
                JSONArray variants = specs.getJSONObject(product).getJSONArray("variants");
                for (int i = 0; i < variants.length(); i++) {
                    if (variants.getJSONObject(i).getString("id").equals(id)) {
                        line = product + line.substring(id.length());
                    }
                }
            }
            ids.append(ids.length() == 0 ? "" : ",").append(line);
        }
        call.params.put("product_ids", ids.toString());
        return call;
    }

    private static JSONObject ebookAccountOf(Call call) {
        JSONObject accounts = call.data.file.optJSONObject("activities-a-m").optJSONObject("ebook_accounts");
        return accounts == null ? null : accounts.optJSONObject(call.user());
    }

    /** EbookAccountRequest: the user's gold bells as "data": {"account": {"masterAccountMoney"}}; none without an account. */
    static JSONObject ebookAccount(Call call) throws JSONException {
        JSONObject account = ebookAccountOf(call);
        return Call.ok().put("data", new JSONObject().put("account", new JSONObject()
                .put("masterAccountMoney", String.valueOf(account == null ? 0 : account.optInt("gold_bells")))));
    }

    /** PurchasedEbookRequest: page (from 0) of pageSize of the e-books the user bought, under "data". */
    static JSONObject purchasedEbooks(Call call) throws JSONException {
        JSONObject account = ebookAccountOf(call);
        JSONArray bought = account == null ? new JSONArray() : account.getJSONArray("ebooks");
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(0, call.intParam("page", 0));
        JSONArray list = new JSONArray();
        for (int i = page * size; i < Math.min(bought.length(), (page + 1) * size); i++) {
            JSONObject p = call.data.product(bought.getString(i));
            list.put(new JSONObject().put("ebook_id", p.getString("id")).put("ebook_name", p.optString("name"))
                    .put("ebook_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("ebook_image_url", call.image(p.getJSONArray("images").getString(0))));
        }
        return Call.ok().put("data", list);
    }

    private static String decoded(Call call, String name) {
        return URLDecoder.decode(call.param(name), StandardCharsets.UTF_8);
    }

    /**
     * EmailCodeRequest: a code to the user's own e-mail goes on to PayPasswordHandlers; one to a new address that no
     * account holds is the bind's code, and the identity code sent before it is kept as the checked one.
     */
    static JSONObject sendBindEmailCode(Call call, Handler ownContact) throws JSONException {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, call.user());
        String email = decoded(call, "email");
        if (email.equals(user.optString("email")) || !call.param("mobile").isEmpty()) {
            return ownContact.handle(call);
        }
        for (JSONObject other : call.data.list("users")) {
            if (email.equalsIgnoreCase(other.optString("email"))) {
                return Call.error(2, "This e-mail is bound to an account already");
            }
        }
        JSONObject identity = user.optJSONObject("sent_code");
        if (identity != null && !identity.optString("to").contains("@")) {
            user.put("checked_code", identity);
        }
        user.put("sent_code", new JSONObject().put("to", email).put("code", PayPasswordHandlers.codeFor(email)));
        ApiServer.log("code to " + email + ": " + PayPasswordHandlers.codeFor(email));
        return Call.ok();
    }

    /**
     * BindEmailRequest (account_bind_email): the identity (the pay password, the code checked on the mobile or e-mail
     * it names, or the pId an earlier check handed over) and the code mailed to new_email, which becomes the account's.
     */
    static JSONObject bindEmail(Call call) throws JSONException {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, call.user());
        JSONObject checked = user.optJSONObject("checked_code");
        String contact = call.param("email").isEmpty() ? call.param("mobile") : decoded(call, "email");
        boolean identity = !call.param("pid").isEmpty()
                || !call.param("payment_password").isEmpty() && decoded(call, "payment_password").equals(user.optString("pay_password"))
                || checked != null && checked.optString("to").equals(contact) && checked.optString("code").equals(call.param("vcode"));
        if (!identity) {
            return Call.error(1, "Check your identity again");
        }
        JSONObject sent = user.optJSONObject("sent_code");
        String email = decoded(call, "new_email");
        if (sent == null || !sent.optString("to").equals(email) || !sent.optString("code").equals(call.param("new_vcode"))) {
            return Call.error(3, "Wrong verification code");
        }
        user.remove("sent_code");
        user.remove("checked_code");
        user.put("email", email);
        return Call.ok();
    }

    /** The data file's user whose "id" is id, or null. */
    private static JSONObject userById(Call call, String id) {
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("id").equals(id)) {
                return u;
            }
        }
        return null;
    }

    /**
     * CommunityFollowFansRequest (visitoredId): "data": {follow_count, fans_count, wish_count, history_count,
     * is_follow}: whom the user follows, their followers, the book lists they collect, the pages they saw, and
     * whether the signed-in user follows them (the follows HomeIndexHandlers' social/follow keeps).
     */
    static JSONObject followAndFansCount(Call call) throws JSONException {
        JSONObject owner = userById(call, call.param("visitoredId"));
        if (owner == null) {
            return Call.error(1, "No such user");
        }
        String name = owner.optString("name");
        int following = 0;
        int wished = 0;
        for (Map.Entry<String, java.util.List<String>> e : call.data.favourites.entrySet()) {
            following += e.getKey().startsWith("followers:") && e.getValue().contains(name) ? 1 : 0;
            wished += e.getKey().startsWith("booklistwish:") && e.getValue().contains(name) ? 1 : 0;
        }
        java.util.List<String> fans = ApiData.of(call.data.favourites, "followers:" + owner.optString("id"));
        return Call.ok().put("data", new JSONObject().put("follow_count", following).put("fans_count", fans.size())
                .put("wish_count", wished).put("history_count", ApiData.of(call.data.history, name).size())
                .put("is_follow", call.user() != null && fans.contains(call.user())));
    }

    /**
     * WriteBookListRequest (customerId, page, pageSize): one page of the books the user writes (the data file's
     * "activities-n-z" "write_books" by "writer") as "data": {"total", "result"}, with their likes.
     */
    static JSONObject writtenBooks(Call call) throws JSONException {
        JSONObject owner = userById(call, call.param("customerId"));
        if (owner == null) {
            return Call.error(1, "No such user");
        }
        JSONArray books = call.data.file.getJSONObject("activities-n-z").getJSONArray("write_books");
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        for (int i = 0; i < books.length(); i++) {
            if (books.getJSONObject(i).optString("writer").equals(owner.optString("name"))) {
                mine.add(books.getJSONObject(i));
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray result = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JSONObject b = mine.get(i);
            java.util.List<String> likes = ApiData.of(call.data.favourites, "writebook-likes:" + b.getString("id"));
            JSONArray replies = b.optJSONArray("replies");
            result.put(new JSONObject().put("bookId", b.getString("id")).put("customerId", owner.optString("id"))
                    .put("bookTitle", b.optString("title")).put("bookContent", b.optString("description"))
                    .put("bookTypeName", b.optString("style")).put("bookAttachUrl", call.image("writebook-" + b.getString("id")))
                    .put("commentNum", String.valueOf(replies == null ? 0 : replies.length()))
                    .put("likeNum", likes.size()).put("isLiked", likes.contains(call.user()) ? 1 : 0));
        }
        return Call.ok().put("data", new JSONObject().put("total", mine.size()).put("result", result));
    }

    /** BookLikeRequest (bookId): the signed-in user likes a written book once, or takes the like back. */
    static JSONObject likeBook(Call call, boolean like) throws JSONException {
        JSONArray books = call.data.file.getJSONObject("activities-n-z").getJSONArray("write_books");
        for (int i = 0; i < books.length(); i++) {
            if (books.getJSONObject(i).getString("id").equals(call.param("bookId"))) {
                java.util.List<String> likes = ApiData.of(call.data.favourites, "writebook-likes:" + call.param("bookId"));
                if (likes.contains(call.user()) == like) {
                    return Call.error(1, like ? "Already liked" : "Not liked");
                }
                likes.remove(call.user());
                if (like) {
                    likes.add(call.user());
                }
                return Call.ok();
            }
        }
        return Call.error(1, "No such book");
    }

    /**
     * UserCommentRequest (beVisitoredId, else the signed-in user; page, pageSize): one page of the long comments the
     * user wrote on products (kept by ProductHandlers' comment forms), newest first, as "data" with "totalNum".
     */
    static JSONObject longReviews(Call call) throws JSONException {
        JSONObject owner = !call.param("beVisitoredId").isEmpty() ? userById(call, call.param("beVisitoredId"))
                : call.user() == null ? null : LoginSettingSdksHandlers.findUser(call, call.user());
        if (owner == null) {
            return Call.error(1, "No such user");
        }
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        for (Map.Entry<String, java.util.List<JSONObject>> e : call.data.comments.entrySet()) {
            for (JSONObject c : e.getValue()) {
                if (e.getKey().startsWith("score:") && c.optString("user").equals(owner.optString("name"))
                        && c.optString("kind").equals("long")) {
                    mine.add(new JSONObject(c.toString()).put("pid", e.getKey().substring("score:".length())));
                }
            }
        }
        mine.sort((a, b) -> b.optString("creation_date").compareTo(a.optString("creation_date")));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JSONObject c = mine.get(i);
            JSONObject p = call.data.product(c.optString("pid"));
            list.put(new JSONObject().put("comment_id", c.optString("comment_id")).put("title", c.optString("title"))
                    .put("content", c.optString("content")).put("score", String.valueOf(c.optInt("score")))
                    .put("product_id", p.optString("id")).put("main_product_id", p.optString("id"))
                    .put("product_name", p.optString("name")).put("author_name", p.optString("author"))
                    .put("image_url", call.image(p.getJSONArray("images").getString(0)))
                    .put("creation_date", c.optString("creation_date")).put("customer_id", owner.optString("id")));
        }
        return Call.ok().put("data", list).put("totalNum", mine.size());
    }

    /**
     * SaleAfterTrackRequest (rx_detailTrackInfo, CheckSaleAfterInfoActivity): the track of one of the signed-in user's
     * return applications (the data file's "activities-n-z" "return_applications"): applied (its date, type and status,
     * at the product's shop), then the parcel sent back once the user has entered it (rx_courierNumber), newest first.
     */
    static JSONObject returnTrack(Call call) throws JSONException {
        JSONArray applications = call.data.file.getJSONObject("activities-n-z").getJSONArray("return_applications");
        for (int i = 0; i < applications.length(); i++) {
            JSONObject apply = applications.getJSONObject(i);
            if (apply.getString("id").equals(call.param("reverseApplyId")) && apply.getString("user").equals(call.user())) {
                JSONObject shop = call.data.find("shops", call.data.product(apply.getString("product")).optString("shop"));
                JSONArray track = new JSONArray();
                JSONObject parcel = apply.optJSONObject("parcel");
                if (parcel != null) {
                    track.put(new JSONObject().put("transDate", parcel.optString("date"))
                            .put("transDesc", "Sent back by " + parcel.getString("company") + ", parcel " + parcel.getString("number"))
                            .put("transAddress", ""));
                }
                track.put(new JSONObject().put("transDate", apply.optString("date"))
                        .put("transDesc", apply.getString("type") + " applied: " + apply.getString("status"))
                        .put("transAddress", shop == null ? "" : shop.optString("name")));
                return Call.ok().put("data", track);
            }
        }
        return Call.error(1, "No such return application");
    }

    /**
     * ChangeNickname (user_change_nickname, FixNickNameActivity): the signed-in user's new nick_name; one that another
     * user has is refused with an errorMessage beside errorCode 0, as the page reads it.
     */
    static JSONObject changeNickname(Call call) throws JSONException {
        String nickname = decoded(call, "nick_name");
        for (JSONObject other : call.data.list("users")) {
            if (!other.optString("name").equals(call.user()) && other.optString("nickname").equalsIgnoreCase(nickname)) {
                return Call.ok().put("errorMessage", "This nickname is taken").put("status", false);
            }
        }
        LoginSettingSdksHandlers.findUser(call, call.user()).put("nickname", nickname);
        return Call.ok().put("status", true);
    }

    /** The free-shipping page's price ranges (from, to; priceType is the index from 1). */
    private static final double[][] PRICE_RANGES = {{0, 50}, {50, 100}, {100, Double.MAX_VALUE}};

    /** The data file's products in stock whose price lies in price range type (1-based), best sold first. */
    private static java.util.List<JSONObject> inRange(Call call, int type) {
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            double price = p.optDouble("price");
            if (type >= 1 && type <= PRICE_RANGES.length && price >= PRICE_RANGES[type - 1][0] && price < PRICE_RANGES[type - 1][1]
                    && p.optInt("stock") > 0) {
                found.add(p);
            }
        }
        found.sort(java.util.Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        return found;
    }

    /**
     * FreightPriceRequest (recommend/cart-free-feight-price, FreeShippingActivity): the price ranges that hold products in
     * stock, as "data" [{price: its label, priceType}].
     */
    static JSONObject freightPriceRanges(Call call) throws JSONException {
        JSONArray ranges = new JSONArray();
        for (int type = 1; type <= PRICE_RANGES.length; type++) {
            if (!inRange(call, type).isEmpty()) {
                double[] r = PRICE_RANGES[type - 1];
                String label = r[1] == Double.MAX_VALUE ? (int) r[0] + "+" : (int) r[0] + "-" + (int) r[1];
                ranges.put(new JSONObject().put("price", label).put("priceType", String.valueOf(type)));
            }
        }
        return Call.ok().put("data", ranges);
    }

    /**
     * CartFreightRecommendRequest (recommend/cart-add-products-for-free-freight: priceType, cartPids): the products of that
     * price range that are not among cartPids (comma-separated), best sold first, as "data" {"request_id", "reco_list"}.
     */
    static JSONObject freightFillers(Call call) throws JSONException {
        java.util.List<String> inCart = java.util.Arrays.asList(decoded(call, "cartPids").split(","));
        JSONArray list = new JSONArray();
        for (JSONObject p : inRange(call, call.intParam("priceType", 0))) {
            if (!inCart.contains(p.optString("id"))) {
                list.put(new JSONObject().put("product_id", p.optString("id")).put("name", p.optString("name"))
                        .put("price", ActivitiesNzHandlers.money(p.optDouble("price")))
                        .put("image_url", call.image(p.optJSONArray("images").optString(0))));
            }
        }
        return Call.ok().put("data", new JSONObject().put("request_id", "free-freight-" + call.param("priceType")).put("reco_list", list));
    }

    /**
     * AddressFindRequest (address/book-find, the address form DeliveryAddActivity) reads the names of the address's
     * province, city, town and quarter beside their ids: each from the data file's places ("buy2-rest-reader" "places")
     * that hold that id.
     */
    static JSONObject withRegionNames(Call call, JSONObject answer) throws JSONException {
        JSONArray found = answer.optJSONArray("data");
        JSONArray places = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        String[][] levels = {{"provinceId", "provinceId", "provinceName"}, {"cityId", "cityId", "cityName"},
                {"townId", "townId", "townName"}, {"quarterId", "streetId", "quarterName", "streetName"}};
        for (int i = 0; found != null && i < found.length(); i++) {
            JSONObject address = found.getJSONObject(i);
            for (String[] level : levels) {
                for (int n = 0; n < places.length(); n++) {
                    JSONObject place = places.getJSONObject(n);
                    if (!address.optString(level[0]).isEmpty() && address.optString(level[0]).equals(place.optString(level[1]))) {
                        address.put(level[2], place.optString(level.length > 3 ? level[3] : level[2]));
                    }
                }
            }
        }
        return answer;
    }

    /**
     * CmsInfoRequest5 (list_cms_info: pageid, page_no) of a flash-sale page (HandKillActivity), from the data file's
     * "activities-a-m" "hand_kill_pages": one component 117 a session, with its label, the next time it names (the first
     * session on sale until then, the others starting then) and its products (sale and original price, discount,
     * stock), all on page 1; other pages go on to the handler before.
     */
    static JSONObject handKillPage(Call call, Handler otherPages) throws JSONException {
        JSONObject page = call.data.file.getJSONObject("activities-a-m").getJSONObject("hand_kill_pages").optJSONObject(call.param("pageid"));
        if (page == null) {
            return otherPages.handle(call);
        }
        JSONArray ret = new JSONArray();
        JSONArray sessions = page.getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            // the next time of day the session's label names, in seconds; the first session is on sale until then,
            // the others start then
            java.time.LocalDateTime at = java.time.LocalDate.now().atTime(java.time.LocalTime.parse(session.getString("label")));
            long advance = (at.isAfter(java.time.LocalDateTime.now()) ? at : at.plusDays(1))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
            JSONArray items = new JSONArray();
            JSONArray ids = session.getJSONArray("products");
            for (int n = 0; "1".equals(call.param("page_no")) && n < ids.length(); n++) {
                JSONObject p = call.data.product(ids.getString(n));
                double original = p.optDouble("original_price", p.optDouble("price"));
                items.put(new JSONObject().put("page_id", call.param("pageid")).put("label_word", session.getString("label"))
                        .put("label_seq", String.valueOf(i + 1)).put("section_type", i == 0 ? "1" : "2").put("advance_date", advance)
                        .put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                        .put("img_url", call.image(p.optJSONArray("images").optString(0)))
                        .put("sale_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                        .put("original_price", ActivitiesNzHandlers.money(original))
                        .put("discount", String.format(java.util.Locale.ROOT, "%.1f", p.optDouble("price") * 10 / original))
                        .put("stock_status", p.optInt("stock") > 0 ? "1" : "0"));
            }
            ret.put(new JSONObject().put("component_id", "117").put("page_name", page.getString("name")).put("page_count", 1)
                    .put("content", new JSONObject().put("conf", new JSONObject().put("page_size", "10")).put("value", items)));
        }
        return Call.ok().put("ret", ret);
    }
}
