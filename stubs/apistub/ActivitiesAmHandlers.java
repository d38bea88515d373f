/*
 * Stand-in for the app's API server (see ApiServer): the actions of the activities-a-m part's
 * screens: the activity calendar (ActivityPreActivity), the push message settings
 * (ActivityPushMsgSetting, MyMessageSettings), the like-mall recommendations (ExclusiveMallActivity)
 * binding a phone number as an account (BindPhoneActivity), the ingot trades (ActivityExchangeDetail) and bean account (ActivityPersonalIngot), the shake draw (ActivitySharkItOff) and the lottery order
 * (CaiPiaoOrderActivity, CaiPiaoSuccessActivity), the message lists (MyMessageListActivity), the search inside a shop (ActivityStoreSearch), the customer-service group of a shop (ActivityGetKefu), and the
 * coin page's sign-in, encrypted user id and contact number (CoinMainActivity) and the user's coin orders, their refunds
 * and prize delivery addresses (CoinOrderActivity), the photo search with its recommendations (GuessUFindActivity), the mall and clothes rankings'
 * floors, products and shops (MallBangActivity), the user's red packets, their uses and history (MyRedPaperActivity,
 * RedPaperHistoryActivity), the book rankings (BangDetailActivity), the category rankings (BaseProductListActivity) and binding the gift
 * cards of a purchase (GiftCardBatchBindActivity) and the short book reviews a user wrote (MyBookReviewListActivity),
 * the user's coupons and activating a coupon code (CouponActivity, ActivationCardActivity), the wallet's coupons and gift
 * cards (MyWalletActivity), getting a gift card's password and activating it (ActivationCouponActivity) and an
 * order's invoice, sent by e-mail (InvoiceDetailActivity), the fashion pages' floors (FashionActivity), cancelling an
 * unpaid order with a reason (CancelOrderActivity), the user's points, those the user's reviews earned (MyCreditActivity),
 * a new login password after the security check (ModifyLoginPwdActivity) and the orders to pick in a customer-service
 * conversation (CustomerServiceOrderSelectActivity), the courier and number of a return's parcel
 * (InputLogisticalInfoActivity), the find page's entries (ActivityFind) and a lottery's H5 page (ActivityH5GetCoupon), a
 * worth-buying brand's products and coupons (BrandDetailActivity, BrandCouponActivity) and a product bought from the shop
 * stocking page (FirenzeMainActivity), and the user's feedback (FeedbackActivity).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ActivitiesAmHandlers {
    private ActivitiesAmHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("activity_calendar", ActivitiesAmHandlers::calendar);
        table.put("get_province", ActivitiesAmHandlers::provinces);
        // FeedbackRequest (FeedbackActivity): keeps the feedback with its type and contact, under whoever sent it
        table.put("add_feedback", ActivitiesAmHandlers::addFeedback);
        // FirenzePurchaseRequest: the shop stocking page's buy link names a product; the page reads no answer
        table.put("firenze_purchase", c -> c.data.product(c.param("product_id")) == null
                ? Call.error(1, "no such product") : Call.ok().put("product_id", c.param("product_id")));
        // MixViewRequest: the chic://, go:// and tone:// pages (MixActivity) send their channel as the action
        table.put("channel", ActivitiesAmHandlers::mixPage);
        table.put("get_promotion_detail", ActivitiesAmHandlers::promotionDetail);
        table.put("get_promotions", ActivitiesAmHandlers::promotionProducts);
        table.put("get_message_settings", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::messageSettings));
        table.put("set_message_setting", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::setMessageSetting));
        table.put("recobymethod", ActivitiesAmHandlers::recommend);
        table.put("news_notification_switch", ActivitiesAmHandlers::newsSwitch);
        table.put("get_message_topics", ActivitiesAmHandlers::messageTopics);
        table.put("news_notification_fetch", ActivitiesAmHandlers::newsFetch);
        table.put("news_notification_get", ActivitiesAmHandlers::newsGet);
        table.put("news_notification_check", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::newsCheck));
        table.put("get_login_user_info", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::loginUserInfo));
        table.put("shop_search", ActivitiesAmHandlers::shopSearch);
        table.put("dd_shop_search", ActivitiesAmHandlers::shopSearch);
        table.put("bind_phone_send_vcode", ActivitiesAmHandlers::sendBindCode);
        table.put("bind_phone", ActivitiesAmHandlers::bindPhone);
        table.put("waggle_get_config", ActivitiesAmHandlers::shakeConfig);
        table.put("waggle_draw", ActivitiesAmHandlers::shakeDraw);
        table.put("waggle_bind_coupon", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::shakeBindCoupon));
        table.put("get_ingot_trade_list", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::ingotTrades));
        table.put("get_ingot_account", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::ingotAccount));
        table.put("read_message", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::readMessage));
        table.put("member/get-task-by-page", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::pageTask));
        table.put("member/task-complete", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::completePageTask));
        table.put("logistics/is-arrival-reported", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::arrivalReport));
        table.put("lottery_get_order_detail", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::lotteryOrder));
        table.put("imip_readGroupConf", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::kefuGroup));
        // MessageListRequest goes to /mservice-web/messageFetch/fetchListByType: keyed by the last segment
        table.put("fetchListByType", ActivitiesAmHandlers::messagesOfType);
        table.put("yiyuan_login", CheckoutCartPayHandlers.signedIn(c -> Call.ok()));
        table.put("yiyuan_get_custid_crypt", CheckoutCartPayHandlers.signedIn(c -> Call.ok()
                .put("data", java.util.Base64.getEncoder().encodeToString(user(c).optString("id").getBytes()))));
        table.put("yiyuan_get_user_info", CheckoutCartPayHandlers.signedIn(c -> Call.ok()
                .put("data", new JSONObject().put("cust_mobile", user(c).optString("coin_mobile", user(c).optString("phone"))))));
        table.put("yiyuan_set_user_info", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::setCoinMobile));
        table.put("yiyuan_get_order", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::coinOrders));
        table.put("yiyuan_get_order_refound", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::coinRefund));
        table.put("yiyuan_set_one_address", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::setCoinAddress));
        table.put("yiyuan_get_one_address", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::coinAddress));
        table.put("picture-search/search", ActivitiesAmHandlers::pictureSearch);
        table.put("recommend/picture-search", c -> Call.ok().put("data", new JSONObject().put("items", guessItems(c, bySales(c), 0, 10))));
        table.put("mall-bang/home-list-order", ActivitiesAmHandlers::mallBang);
        table.put("mall-bang/home-product-list-of-category", ActivitiesAmHandlers::mallBangProducts);
        table.put("mall-bang/home-shop-list", ActivitiesAmHandlers::mallBangShops);
        table.put("myList", CheckoutCartPayHandlers.signedIn(c -> redPackets(c, false)));
        table.put("historyList", CheckoutCartPayHandlers.signedIn(c -> redPackets(c, true)));
        table.put("useRecord", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::redPacketRecords));
        table.put("list_bang_new", ActivitiesAmHandlers::bangList);
        table.put("list_bang_new_1st", ActivitiesAmHandlers::bangOverview);
        table.put("bang_tushu", ActivitiesAmHandlers::bookBang);
        table.put("bang_tongshu", ActivitiesAmHandlers::bookBang);
        table.put("coupon/ddb-cust-card-list", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::giftCardList));
        table.put("coupon/ddb-batch-active", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::giftCardBind));
        table.put("comment/book-review-list", ActivitiesAmHandlers::bookReviews);
        table.put("get_cust_coupon_v2", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::myCoupons));
        table.put("activate_coupon_ddmoney", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::activateCoupon));
        table.put("get_cust_coupon", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::walletCoupons));
        table.put("get_cust_ddmoney", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::giftCards));
        table.put("coupon/ddb-un-active-amount", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::unboundGiftCards));
        table.put("lading-code/query", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::deliveryCodes));
        table.put("coupon/query-award-pwd-type", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::giftCardPwdType));
        table.put("coupon/get-ddb-pwd", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::giftCardPassword));
        table.put("coupon/send-sms-vcode", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::sendGiftCardCode));
        table.put("activate_virtual_coupon", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::activateGiftCard));
        table.put("get_invoice_data", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::invoiceOfOrder));
        table.put("send_invoice_email", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::sendInvoice));
        // the mind-book list (HomeMindBookListActivity) sends QuerySearchRequest's source mb_reco_plist_prd; the
        // pay result's recommendations send the same action with other sources
        table.put("order_express_comment_get", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::courierOfOrder));
        table.put("order_express_comment_add", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::rateCourier));
        table.put("order/order-express", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::orderExpress));
        table.put("raffle_new", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::takeCoupon));
        table.put("mkg/actContent", ActivitiesAmHandlers::activityContent);
        table.put("get_order_cancel_reason", c -> Call.ok().put("order_cancel_reason", part(c).getJSONArray("cancel_reasons")));
        table.put("order/cancel-valid", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::cancelCheck));
        table.put("cancel_order_new", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::cancelWithReason));
        table.put("rx_courierCompany", c -> Call.ok().put("courierCompany", courierCompanies(c)));
        table.put("rx_courierNumber", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::returnParcel));
        table.put("list_order", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::orderPicker));
        table.put("account_reset_password", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::newLoginPassword));
        Handler cash = table.get("recharge_cust_cash"); // the user's account cash, as the checkout's cash answer has it
        table.put("get_cust_info", CheckoutCartPayHandlers.signedIn(c -> Call.ok().put("cust_cash", cash.handle(c).getString("cust_cash_amount"))
                .put("changed_points", String.valueOf(ActivitiesAmReviewHandlers.pointsOf(c))).put("img_url", "").put("url", "")));
        Handler recommendations = table.get("querysearch");
        table.put("querysearch", c -> "mb_reco_plist_prd".equals(c.param("source")) ? mindBooks(c) : recommendations.handle(c));
        // the card activation page (ActivationCardActivity) is the one that asks with no source: its rows draw tags in a
        // colour the code hides (TagViewFactory's Color.parseColor(""), which throws), so it gets none
        Handler sourced = table.get("querysearch");
        table.put("querysearch", c -> c.param("source").isEmpty() ? Call.ok().put("result_list", new JSONArray()) : sourced.handle(c));
        // CmsDataRequest of a topic page (cms://page_id=..., ActivityCMSTopic); other pages keep their answer
        Handler otherPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> topicPage(c, otherPages));
        // CmsListRequest of a fashion page (babyup://, bookup://: FashionActivity); other pages keep their answer
        Handler nonFashionPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> fashionPage(c, nonFashionPages));
        // the find page's CmsInfoRequest2 (pageid -1014, ActivityFind) and a lottery's CmsInfoRequest (ActivityH5GetCoupon)
        Handler nonListPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> listPage(c, nonListPages));
        table.put("deserve_products_coupon_list", ActivitiesAmHandlers::brandCoupons);
        table.put("deserve_products_detail", ActivitiesAmHandlers::brandDetail);
        // the buy-now entry (ActivityBuyNow) and the baby-in-book page's buy; the shop's leave-message page; the
        // privilege page; the cart's promotion list (ActivityBaseProductList); the daily flash price list; binding a book
        // delivery code (ActivationBookCodeActivity); a CMS web page such as the shake page's rules (CMSWebActivity)
        table.put("one_click_buying_new", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::oneClickBuy));
        table.put("submit_ship_msg", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::shipMessage));
        table.put("get_message_discount", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::discountMessages));
        table.put("get_promo_by_id", ActivitiesAmHandlers::promotionById);
        table.put("get_daily_flash_price", ActivitiesAmHandlers::flashPrices);
        table.put("lading-code/active", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::bindDeliveryCode));
        Handler nonWebPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> webPage(c, nonWebPages));
        table.put("coupon/ddb-last-buy-award", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::lastGiftCardPurchase));
        // the new customers' coupon floor of a CMS page
        table.put("activity_list", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::activityCoupons));
        // the logistics page's delivery complaint (LogisticsReportFragment) and its detail (LogisticsBaseFragment,
        // LogisticsQueryActivityB)
        table.put("logistics/create-report", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::createArrivalReport));
        table.put("logistics/report-detail", CheckoutCartPayHandlers.signedIn(ActivitiesAmHandlers::arrivalReportDetail));
        // the books of a scanned ISBN (ActivityBaseProductList, product_base_list:// from the barcode scan)
        table.put("list_isbn_product", ActivitiesAmHandlers::isbnProducts);
    }

    /** ProductQAReviewRoute (isbn): "product": the data file's products of that ISBN; none is code 1, which the list shows as not found. */
    static JSONObject isbnProducts(Call call) throws JSONException {
        JSONArray found = new JSONArray();
        for (JSONObject p : call.data.list("products")) {
            if (!call.param("isbn").isEmpty() && call.param("isbn").equals(p.optString("isbn"))) {
                found.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                        .put("sale_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                        .put("image_url", call.image(p.optJSONArray("images").optString(0))));
            }
        }
        return found.length() == 0 ? Call.error(1, "No book of ISBN " + call.param("isbn")) : Call.ok().put("product", found);
    }

    private static JSONObject addFeedback(Call c) throws JSONException {
        if (c.param("content").isEmpty()) {
            return Call.error(1, "empty feedback");
        }
        JSONObject feedback = new JSONObject().put("content", c.param("content"))
                .put("feedback_type", c.param("feedback_type")).put("mobile", c.param("mobile"));
        ApiData.of(c.data.comments, "feedback-form:" + c.owner()).add(feedback);
        return Call.ok();
    }

    /** The worth-buying brand of the data file's "activities-a-m" "worth_brands" that the path_name names, else null. */
    private static JSONObject worthBrand(Call call) {
        JSONObject brands = part(call).optJSONObject("worth_brands");
        return brands == null ? null : brands.optJSONObject(call.param("path_name"));
    }

    /**
     * WorthDetailRequest (a worth-buying brand's page, BrandDetailActivity, worthbrand://): "detailPage" with the brand's
     * title, "coupon" "1" when it has coupons, the categories of its products with their counts, and page "page" of its
     * products (page_size a page), those of category_id only, in stock only for stock_status "1", by price up for
     * price_sort "0" and down for "1", with the page count (maxPage).
     */
    static JSONObject brandDetail(Call call) throws JSONException {
        JSONObject brand = worthBrand(call);
        if (brand == null) {
            return Call.error(1, "no such brand");
        }
        JSONArray ids = brand.getJSONArray("products");
        List<JSONObject> products = new ArrayList<>();
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = call.data.product(ids.getString(i));
            counts.merge(p.getString("category"), 1, Integer::sum);
            if ((call.param("category_id").isEmpty() || call.param("category_id").equals(p.getString("category")))
                    && (!"1".equals(call.param("stock_status")) || p.optInt("stock") > 0)) {
                products.add(p);
            }
        }
        if (!call.param("price_sort").isEmpty()) {
            Comparator<JSONObject> byPrice = Comparator.comparingDouble(p -> p.optDouble("price"));
            products.sort("1".equals(call.param("price_sort")) ? byPrice.reversed() : byPrice);
        }
        JSONArray categories = new JSONArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            categories.put(new JSONObject().put("category_id", c.getKey()).put("path_name", call.data.find("categories", c.getKey()).getString("name"))
                    .put("category_path", c.getKey()).put("count", String.valueOf(c.getValue())));
        }
        int size = Math.max(brand.optInt("page_size", 10), 1);
        int page = Math.max(call.intParam("page", 1), 1);
        JSONArray info = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
            JSONObject p = products.get(i);
            info.put(new JSONObject().put("product_id", p.getString("id")).put("product_name", p.getString("name"))
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price"))).put("pic", call.image(p.getJSONArray("images").getString(0))));
        }
        JSONArray coupons = brand.optJSONArray("coupons");
        return Call.ok().put("detailPage", new JSONObject().put("title", brand.getString("title"))
                .put("coupon", coupons != null && coupons.length() > 0 ? "1" : "0").put("maxPage", (products.size() + size - 1) / size)
                .put("category", categories).put("product_info", info));
    }

    /**
     * DeserveCouponListRequest (a worth-buying brand's coupons, BrandCouponActivity): "couponPage", the data file's coupons
     * that the brand of "activities-a-m" "worth_brands" names for the path_name, each with its value, minimum, the times
     * a user may take it (apply_num) and 30 days of validity from today; an unknown brand has none.
     */
    static JSONObject brandCoupons(Call call) throws JSONException {
        JSONObject worthBrand = worthBrand(call);
        JSONArray brand = worthBrand == null ? null : worthBrand.optJSONArray("coupons");
        JSONArray page = new JSONArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Date now = new Date();
        for (int i = 0; brand != null && i < brand.length(); i++) {
            String id = brand.getJSONObject(i).getString("coupon");
            JSONObject coupon = call.data.find("coupons", id);
            page.put(new JSONObject().put("apply_id", id).put("apply_value", ActivitiesNzHandlers.money(coupon.getDouble("value")))
                    .put("desc", coupon.getString("name")).put("couponMinUseValue", ActivitiesNzHandlers.money(coupon.getDouble("min")))
                    .put("apply_start_date", day.format(now)).put("apply_end_date", day.format(new Date(now.getTime() + 30L * 86400000)))
                    .put("apply_num", brand.getJSONObject(i).getInt("per_user")));
        }
        return Call.ok().put("couponPage", page);
    }

    /**
     * A page of the data file's "activities-a-m" "list_pages" (pageid): one floor a group of its entries, each floor with
     * the page's name and under "content" its entries ("value"), each entry's picture ("img") as "img_url"; any other
     * pageid goes to the handler before.
     */
    static JSONObject listPage(Call call, Handler otherPages) throws JSONException {
        JSONObject pages = part(call).optJSONObject("list_pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(call.param("pageid"));
        if (page == null) {
            return otherPages != null ? otherPages.handle(call) : Call.error(1, "no such page");
        }
        JSONArray ret = new JSONArray();
        JSONArray groups = page.getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray value = new JSONArray();
            for (int j = 0; j < groups.getJSONArray(i).length(); j++) {
                JSONObject e = new JSONObject(groups.getJSONArray(i).getJSONObject(j).toString());
                if (e.has("img")) {
                    e.put("img_url", call.image(e.getString("img")));
                }
                value.put(e);
            }
            ret.put(new JSONObject().put("page_name", page.getString("name")).put("content", new JSONObject().put("value", value)));
        }
        return Call.ok().put("ret", ret);
    }

    /**
     * A fashion page of the data file's "activities-a-m" "fashion_pages" (pageid): its page_type and title, and one
     * product list floor (component 274) holding page page_no of its products, page_size a page, with the page count;
     * any other pageid goes to the handler before.
     */
    static JSONObject fashionPage(Call call, Handler otherPages) throws JSONException {
        JSONObject pages = call.data.file.getJSONObject("activities-a-m").optJSONObject("fashion_pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(call.param("pageid"));
        if (page == null) {
            return otherPages != null ? otherPages.handle(call) : Call.error(1, "no such page");
        }
        JSONArray ids = page.getJSONArray("products");
        int size = Math.max(page.optInt("page_size", 10), 1);
        int no = Math.max(call.intParam("page_no", 1), 1);
        JSONArray value = new JSONArray();
        for (int i = (no - 1) * size; i < Math.min(ids.length(), no * size); i++) {
            JSONObject p = call.data.product(ids.getString(i));
            value.put(new JSONObject().put("product_id", p.getString("id")).put("product_description", p.getString("name"))
                    .put("img_url", call.image(p.getJSONArray("images").getString(0))).put("is_product_img", "0")
                    .put("sale_price", String.valueOf(p.optDouble("price"))).put("original_price", String.valueOf(p.optDouble("original_price"))));
        }
        String count = String.valueOf((ids.length() + size - 1) / size);
        JSONObject floor = new JSONObject().put("component_id", "274").put("page_id", call.param("pageid"))
                .put("page_name", page.getString("name")).put("page_count", count)
                .put("content", new JSONObject().put("conf", new JSONObject().put("page_count", count)).put("value", value));
        return Call.ok().put("page_type", page.getInt("page_type")).put("page_title", page.getString("name"))
                .put("ret", new JSONArray().put(floor));
    }

    /**
     * A topic page of the data file's "activities-a-m" "topic_pages" (pageid): one goods floor (component 22) of its
     * products, each with its price, picture, review count and stars; any other pageid goes to the handler before.
     */
    static JSONObject topicPage(Call call, Handler otherPages) throws JSONException {
        JSONObject pages = call.data.file.getJSONObject("activities-a-m").optJSONObject("topic_pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(call.param("pageid"));
        if (page == null) {
            return otherPages != null ? otherPages.handle(call) : Call.error(1, "no such page");
        }
        JSONArray value = new JSONArray();
        JSONArray ids = page.getJSONArray("products");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject p = call.data.product(ids.getString(i));
            double score = p.optDouble("score");
            value.put(new JSONObject().put("product_id", p.getString("id")).put("name", p.getString("name"))
                    .put("img_url", call.image(p.getJSONArray("images").getString(0)))
                    .put("ddprice", String.valueOf(p.optDouble("price"))).put("total_review_count", String.valueOf(p.optInt("reviews")))
                    .put("stars", new JSONObject().put("full_star", (int) score).put("has_half_star", score - (int) score >= 0.5)));
        }
        JSONObject floor = new JSONObject().put("component_id", "22").put("page_id", call.param("pageid"))
                .put("page_name", page.getString("name")).put("page_count", "1").put("content", new JSONObject().put("value", value));
        JSONObject answer = Call.ok().put("ret", new JSONArray().put(floor));
        // a page that names its template (the older home's "-101")
        return page.has("templet") ? answer.put("templetInfo", new JSONArray().put(new JSONObject().put("templet_id", page.getString("templet")))) : answer;
    }

    /** The signed-in user's red packets of the data file, each with what is left after its uses and its status:
     * 0 in use, 1 used up, 2 expired. */
    private static List<JSONObject> redPacketsOf(Call call) throws JSONException {
        JSONArray mine = call.data.file.optJSONObject("activities-a-m").optJSONObject("red_packets").optJSONArray(call.user());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; mine != null && i < mine.length(); i++) {
            JSONObject r = mine.getJSONObject(i);
            double left = r.getDouble("faceValue");
            JSONArray uses = r.optJSONArray("records");
            for (int j = 0; uses != null && j < uses.length(); j++) {
                JSONObject use = uses.getJSONObject(j);
                left += (use.optInt("useType") == 1 ? -1 : 1) * use.getDouble("money");
            }
            int status = left <= 0 ? 1 : r.optString("to").compareTo(today) < 0 ? 2 : 0;
            out.add(new JSONObject().put("no", r.optString("no")).put("name", r.optString("name"))
                    .put("faceValue", String.format(Locale.ROOT, "%.2f", r.getDouble("faceValue")))
                    .put("remainValue", String.format(Locale.ROOT, "%.2f", Math.max(left, 0)))
                    .put("minAmount", r.optString("minAmount")).put("useChannel", r.optString("useChannel"))
                    .put("effectiveTime", r.optString("from") + " - " + r.optString("to"))
                    .put("effectiveData", r.optString("to")).put("status", status).put("type", 0));
        }
        return out;
    }

    /** RedPacketListRequest (MyRedPaperActivity, myredpacket://) and RedPaperResponse (RedPaperHistoryActivity): the
     * red packets in use with their balance, or the used and expired ones, a page (pageNum, pageSize) at a time. */
    static JSONObject redPackets(Call call, boolean history) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        double balance = 0;
        for (JSONObject r : redPacketsOf(call)) {
            if ((r.getInt("status") != 0) == history) {
                list.add(r);
                balance += history ? 0 : r.getDouble("remainValue");
            }
        }
        int size = Math.max(call.intParam("pageSize", 10), 1);
        int page = Math.max(call.intParam("pageNum", 1), 1);
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            rows.put(list.get(i));
        }
        JSONObject data = new JSONObject().put("redPacketList", rows).put("pageIndex", page)
                .put("pageCount", (list.size() + size - 1) / size);
        if (!history) {
            data.put("balance", String.format(Locale.ROOT, "%.2f", balance))
                    .put("appRule", call.data.file.optJSONObject("activities-a-m").optString("red_packet_rule"));
        }
        return Call.ok().put("data", data);
    }

    /** SureClickListener2 (the red packet's detail dialog): the uses of the user's red packet "no". */
    static JSONObject redPacketRecords(Call call) throws JSONException {
        JSONArray mine = call.data.file.optJSONObject("activities-a-m").optJSONObject("red_packets").optJSONArray(call.user());
        for (int i = 0; mine != null && i < mine.length(); i++) {
            if (mine.getJSONObject(i).optString("no").equals(call.param("no"))) {
                JSONArray uses = mine.getJSONObject(i).optJSONArray("records");
                return Call.ok().put("data", new JSONObject().put("recordList", uses == null ? new JSONArray() : uses));
            }
        }
        return Call.error(1, "No such red packet");
    }

    /**
     * BangListRequest (BaseProductListActivity, bang://): the ranking of category "type", its products best-selling
     * first a page (page, page_size) at a time with the total, its title, the day it was drawn up and its sub-categories
     * as the tabs ("k" id, "v" name) that switch to their own rankings.
     */
    /** BangListRequest2 (BangActivity, bang://): the rankings' overview, one section a top category of the data file
     * with its four best sellers ("d_f4") and its sub-rankings ("sec_bang"). */
    static JSONObject bangOverview(Call call) throws JSONException {
        JSONArray sections = new JSONArray();
        for (JSONObject top : call.data.list("categories")) {
            if (!top.optString("parent").isEmpty()) {
                continue;
            }
            JSONArray subs = new JSONArray();
            for (JSONObject c : call.data.list("categories")) {
                if (c.optString("parent").equals(top.optString("id"))) {
                    subs.put(new JSONObject().put("k", c.optString("id")).put("v", c.optString("name")));
                }
            }
            JSONArray books = new JSONArray();
            for (JSONObject p : bySales(call)) {
                if (books.length() < 4 && (p.optString("category") + ".").startsWith(top.optString("id") + ".")) {
                    books.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                            .put("sale_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                            .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                            .put("img_url", call.image(p.optJSONArray("images").optString(0))).put("total_review_count", p.optString("reviews")));
                }
            }
            sections.put(new JSONObject().put("k", top.optString("id")).put("v", top.optString("name") + " best sellers")
                    .put("i", call.image("bang" + top.optString("id"))).put("d_f4", books).put("sec_bang", subs));
        }
        return Call.ok().put("titleCall", "Best sellers of " + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()))
                .put("content", sections);
    }

    static JSONObject bangList(Call call) throws JSONException {
        JSONObject category = call.data.find("categories", call.param("type"));
        if (category == null) {
            return Call.error(1, "No such ranking: " + call.param("type"));
        }
        JSONArray tabs = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").equals(category.optString("id"))) {
                tabs.put(new JSONObject().put("k", c.optString("id")).put("v", c.optString("name")));
            }
        }
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : bySales(call)) {
            if ((p.optString("category") + ".").startsWith(category.optString("id") + ".")) {
                products.add(p);
            }
        }
        int size = Math.max(call.intParam("page_size", 20), 1);
        JSONArray list = new JSONArray();
        for (int i = (Math.max(call.intParam("page", 1), 1) - 1) * size; i < Math.min(products.size(), call.intParam("page", 1) * size); i++) {
            JSONObject p = products.get(i);
            list.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("sale_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("img_url", call.image(p.optJSONArray("images").optString(0))).put("total_review_count", p.optString("reviews")));
        }
        return Call.ok().put("bang_title", category.optString("name") + " best sellers")
                .put("uptime", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()))
                .put("tab_data", tabs.toString()).put("list", list).put("pageinfo", new JSONObject().put("total", products.size()));
    }

    /**
     * BookBangRequest (BangDetailActivity, guanbookbang:// and guanchildrenbang://): the book ranking of category
     * cat_path ("01.00.00.00.00.00" is category "01"), best-selling first, ranked, within price_region ("min-max") if
     * given, a page (page, pagesize) at a time with its page count, titled after the category.
     */
    static JSONObject bookBang(Call call) throws JSONException {
        String cat = call.param("cat_path").replaceAll("(\\.00)+$", "");
        JSONObject category = call.data.find("categories", cat);
        if (category == null) {
            return Call.error(1, "No such category: " + call.param("cat_path"));
        }
        String[] price = call.param("price_region").matches("[0-9.]+-[0-9.]*") ? call.param("price_region").split("-", -1) : new String[0];
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject p : bySales(call)) {
            double v = p.optDouble("price");
            if ((p.optString("category") + ".").startsWith(cat + ".") && (price.length != 2
                    || v >= Double.parseDouble(price[0]) && (price[1].isEmpty() || v <= Double.parseDouble(price[1])))) {
                books.add(p);
            }
        }
        int size = Math.max(call.intParam("pagesize", 10), 1);
        int page = Math.max(call.intParam("page", 1), 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(books.size(), page * size); i++) {
            JSONObject p = books.get(i);
            list.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("author", p.optString("author")).put("publish_date", p.optString("date")).put("rank", i + 1)
                    .put("score", p.optString("score")).put("review_total", p.optString("reviews"))
                    .put("img_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("price", new JSONObject().put("dangdang_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                            .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))));
        }
        return Call.ok().put("products", list).put("bang_title", category.optString("name"))
                .put("pageinfo", new JSONObject().put("page", page).put("page_count", Math.max((books.size() + size - 1) / size, 1)));
    }

    /** The gift cards bound so far: card number to the user that bound it. */
    private static JSONObject boundCards(Call call) throws JSONException {
        JSONObject bound = part(call).optJSONObject("gift_cards_bound");
        if (bound == null) {
            bound = new JSONObject();
            part(call).put("gift_cards_bound", bound);
        }
        return bound;
    }

    /**
     * GiftCardListRequest (the pay-password and SMS-code checks before GiftCardBatchBindActivity): the cards of the
     * signed-in user's gift card purchase moneyId that are not bound yet, once the pay password (awardPwdType 1) or
     * the code sent to the user's phone (2, the number's last six digits) is right.
     */
    static JSONObject giftCardList(Call call) throws JSONException {
        if (!passwordOrCodeRight(call)) {
            return Call.error(1, "Wrong password or code");
        }
        for (JSONObject order : partList(call, "gift_card_orders")) {
            if (order.optString("moneyId").equals(call.param("moneyId")) && order.optString("user").equals(call.user())) {
                JSONArray cards = new JSONArray();
                for (int i = 0; i < order.getJSONArray("cards").length(); i++) {
                    JSONObject card = order.getJSONArray("cards").getJSONObject(i);
                    if (!boundCards(call).has(card.optString("moneyId"))) {
                        cards.put(card);
                    }
                }
                return Call.ok().put("data", cards);
            }
        }
        return Call.error(2, "No such gift card purchase: " + call.param("moneyId"));
    }

    /** The pay password (awardPwdType 1) or the code sent to the user's phone (2, the number's last six digits) is right. */
    private static boolean passwordOrCodeRight(Call call) {
        JSONObject user = user(call);
        return call.param("awardPwdType").equals("1")
                ? !user.optString("pay_password").isEmpty() && user.optString("pay_password").equals(call.param("payPwd"))
                : call.param("awardPwdType").equals("2") && call.param("mobilePhone").equals(user.optString("phone"))
                && call.param("mobilePhone").length() > 6 && call.param("mobilePhone").endsWith(call.param("smsCode"))
                && call.param("smsCode").length() == 6;
    }

    /** The gift card moneyId of a purchase of the data file, or null. */
    private static JSONObject giftCard(Call call, String moneyId) throws JSONException {
        for (JSONObject order : partList(call, "gift_card_orders")) {
            for (int i = 0; i < order.getJSONArray("cards").length(); i++) {
                JSONObject card = order.getJSONArray("cards").getJSONObject(i);
                if (card.optString("moneyId").equals(moneyId)) {
                    return new JSONObject(card.toString()).put("buyer", order.optString("user"));
                }
            }
        }
        return null;
    }

    /** The day a card ends: its endDate, or days_left days from today. */
    private static String cardEnd(JSONObject card) {
        return card.has("days_left") ? new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + card.optLong("days_left") * 86400000L)) : card.optString("endDate");
    }

    /**
     * GiftCardDdmoneyRequest (MyWalletActivity, wallet://): the signed-in user's gift cards, those bought and not
     * bound yet (not activated) and those bound to the user (usable), ending within 30 days flagged as expiring; tabType
     * 1 the ones not ended, else the ended ones, 10 a page (page_index from 0), with their remaining sum.
     */
    static JSONObject giftCards(Call call) throws JSONException {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        String soon = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        List<JSONObject> mine = new ArrayList<>();
        double sum = 0;
        for (JSONObject order : partList(call, "gift_card_orders")) {
            for (int i = 0; i < order.getJSONArray("cards").length(); i++) {
                JSONObject card = order.getJSONArray("cards").getJSONObject(i);
                String owner = boundCards(call).optString(card.optString("moneyId"), null);
                String end = cardEnd(card);
                boolean ended = end.compareTo(today) < 0;
                if ((call.user().equals(owner) || owner == null && call.user().equals(order.optString("user")))
                        && ended != call.param("tabType").equals("1")) {
                    String start = card.optString("startDate", today);
                    mine.add(new JSONObject().put("money_id", card.optString("moneyId"))
                            .put("face_value", card.optString("faceValue")).put("remain_value", "\uffe5" + card.optString("faceValue") + ".00")
                            .put("start_date", start + " 00:00:00").put("end_date", end + " 23:59:59")
                            .put("valid_date", start + " - " + end).put("status", owner == null ? "\u672a\u6fc0\u6d3b" : "\u53ef\u7528")
                            .put("flag", ended ? "\u5df2\u8fc7\u671f" : end.compareTo(soon) <= 0 ? "\u5373\u5c06\u5230\u671f" : "\u53ef\u7528")
                            .put("scope_type", card.optInt("scopeType")).put("scope_type_desc", card.optString("cardTypeName"))
                            .put("buy_source_desc", order.optString("moneyId")));
                    sum += owner == null ? 0 : card.optDouble("faceValue");
                }
            }
        }
        int from = Math.max(call.intParam("page_index", 0), 0) * 10;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + 10); i++) {
            list.put(mine.get(i));
        }
        return Call.ok().put("ddmoney_list", list).put("total", mine.size())
                .put("sum_remain_value", String.format(Locale.ROOT, "%.2f", sum)).put("reco_list", new JSONArray());
    }

    /** UnActiveAmountRequest (the gift card list's header): how many cards of the signed-in user's gift card
     * purchases are bound to no one yet, and their face value. */
    static JSONObject unboundGiftCards(Call call) throws JSONException {
        int count = 0;
        double amount = 0;
        for (JSONObject order : partList(call, "gift_card_orders")) {
            JSONArray cards = order.getJSONArray("cards");
            for (int i = 0; i < cards.length() && call.user().equals(order.optString("user")); i++) {
                if (!boundCards(call).has(cards.getJSONObject(i).optString("moneyId"))) {
                    count++;
                    amount += cards.getJSONObject(i).optDouble("faceValue");
                }
            }
        }
        return Call.ok().put("data", new JSONObject().put("ddbUnActiveCount", String.valueOf(count))
                .put("ddbUnActiveAmount", String.format(Locale.ROOT, "%.2f", amount)));
    }

    /** DeliveryCodeListRequest (the gift card page's delivery code tab): the signed-in user's book delivery codes, ten
     * a page from page 1, with what the usable ones have left. */
    static JSONObject deliveryCodes(Call call) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        double usable = 0;
        for (JSONObject code : partList(call, "lading_codes")) {
            if (call.user().equals(code.optString("user"))) {
                mine.add(code);
                usable += "\u53ef\u7528".equals(code.optString("status")) ? code.optDouble("remainValue") : 0;
            }
        }
        int from = (Math.max(call.intParam("page_index", 1), 1) - 1) * 10;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + 10); i++) {
            JSONObject code = new JSONObject(mine.get(i).toString());
            code.remove("password");
            list.put(code);
        }
        return Call.ok().put("result", new JSONObject().put("total", mine.size()).put("list", list)
                .put("totalAvailableBalance", String.format(Locale.ROOT, "%.2f", usable)).put("reco_list", new JSONArray()));
    }

    /** CouponListRequest (MyWalletActivity): the signed-in user's coupons as MyCouponList has them, those with a week
     * or less left flagged as expiring. */
    static JSONObject walletCoupons(Call call) throws JSONException {
        JSONArray list = myCoupons(call).getJSONObject("data").getJSONArray("coupon_list");
        String week = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            c.put("money", c.optString("face_value")).put("source", c.optString("remark"))
                    .put("flag", c.optString("end_date").compareTo(week) <= 0 ? "\u5373\u5c06\u5230\u671f" : "\u53ef\u7528");
        }
        return Call.ok().put("coupon_list", list);
    }

    /** AwardPwdTypeRequest (ActivationCouponActivity): how the buyer of gift card moneyId gets its password: 1 with
     * the pay password, else 2 with a code sent to the phone, else 0 with the card's key and an image code. */
    static JSONObject giftCardPwdType(Call call) throws JSONException {
        JSONObject card = giftCard(call, call.param("moneyId"));
        if (card == null || !card.optString("buyer").equals(call.user())) {
            return Call.error(1, "No such gift card of yours: " + call.param("moneyId"));
        }
        JSONObject user = user(call);
        String type = !user.optString("pay_password").isEmpty() ? "1" : !user.optString("phone").isEmpty() ? "2" : "0";
        return Call.ok().put("awardPwdType", type).put("pwdMobilePhone", user.optString("phone"));
    }

    /**
     * AwardPasswordRequest (c=coupon, a=ddb-last-buy-award, the gift card list's batch bind): the signed-in user's last gift
     * card purchase (moneyId) and how its cards' passwords are got: 1 with the pay password (issetPaymentPassword "1" once
     * the user has one), else 2 with a code sent to the phone (pwdMobilePhone), else 1 asking the user to set a pay password.
     */
    static JSONObject lastGiftCardPurchase(Call call) throws JSONException {
        JSONObject last = null;
        for (JSONObject order : partList(call, "gift_card_orders")) {
            last = order.optString("user").equals(call.user()) ? order : last;
        }
        if (last == null) {
            return Call.error(1, "You have bought no gift card");
        }
        JSONObject user = user(call);
        boolean password = !user.optString("pay_password").isEmpty();
        String type = password || user.optString("phone").isEmpty() ? "1" : "2";
        return Call.ok().put("data", new JSONObject().put("moneyId", last.getString("moneyId")).put("awardPwdType", type)
                .put("issetPaymentPassword", password ? "1" : "0").put("pwdMobilePhone", user.optString("phone")));
    }

    /** GiftMoneyPwdRequest: the password of the buyer's gift card moneyId, once the pay password or SMS code is right. */
    static JSONObject giftCardPassword(Call call) throws JSONException {
        JSONObject card = giftCard(call, call.param("moneyId"));
        if (card == null || !card.optString("buyer").equals(call.user())) {
            return Call.error(1, "No such gift card of yours: " + call.param("moneyId"));
        }
        if (!passwordOrCodeRight(call)) {
            return Call.error(2, "Wrong password or code");
        }
        return Call.ok().put("data", card.optString("password"));
    }

    /** SendSmsCodeRequest: a code to the signed-in user's own phone (its last six digits, written to the log). */
    static JSONObject sendGiftCardCode(Call call) throws JSONException {
        String mobile = call.param("mobilePhone");
        if (mobile.length() <= 6 || !mobile.equals(user(call).optString("phone"))) {
            return Call.error(1, "Not your mobile number: " + mobile);
        }
        ApiServer.log("text to " + mobile + ": your code is " + mobile.substring(mobile.length() - 6));
        return Call.ok();
    }

    /**
     * VirtualCouponRequest (ActivationCouponActivity): with no vcode, a new image code for the page (no step) or the
     * get-password dialog (step 1), its picture named after it; with the dialog's code and the card's key (step 1), the
     * card's password; with the page's code and the card's password (no step), the card becomes the user's. A code
     * serves once.
     */
    static JSONObject activateGiftCard(Call call) throws JSONException {
        JSONObject codes = part(call).optJSONObject("gift_card_vcodes");
        if (codes == null) {
            codes = new JSONObject();
            part(call).put("gift_card_vcodes", codes);
        }
        String key = call.user() + ":" + call.param("coupon_number") + ":" + call.param("step");
        String vcode = call.param("vcode").equals("null") ? "" : call.param("vcode");
        if (vcode.isEmpty()) {
            String code = String.valueOf(1000 + Math.abs(call.data.newId("V").hashCode()) % 9000);
            codes.put(key, code);
            return Call.ok().put("vcode", call.image("vcode-" + code));
        }
        Object expected = codes.remove(key);
        if (!vcode.equals(expected)) {
            return Call.error(1, "Wrong image code");
        }
        JSONObject card = giftCard(call, call.param("coupon_number"));
        if (call.param("step").equals("1")) {
            if (card == null || !card.optString("buyer").equals(call.user()) || !card.optString("key").equals(call.param("coupon_psw"))) {
                return Call.error(2, "Wrong card key");
            }
            return Call.ok().put("data", card.optString("password"));
        }
        if (card == null || !card.optString("password").equals(call.param("coupon_psw"))) {
            return Call.error(2, "Wrong card number or password");
        }
        if (boundCards(call).has(card.optString("moneyId"))) {
            return Call.error(3, "This card is activated already");
        }
        boundCards(call).put(card.optString("moneyId"), call.user());
        return Call.ok();
    }

    /**
     * GiftCardBatchActiveRequest (GiftCardBatchBindActivity): binds the cards (moneyId and password, comma-separated,
     * in the same order) to the signed-in user; each card's result and a summary.
     */
    static JSONObject giftCardBind(Call call) throws JSONException {
        String[] ids = call.param("moneyId").split(",");
        String[] passwords = call.param("password").split(",");
        JSONArray results = new JSONArray();
        int bound = 0;
        for (int i = 0; i < ids.length; i++) {
            JSONObject card = null;
            for (JSONObject order : partList(call, "gift_card_orders")) {
                for (int j = 0; j < order.getJSONArray("cards").length(); j++) {
                    if (order.getJSONArray("cards").getJSONObject(j).optString("moneyId").equals(ids[i])) {
                        card = order.getJSONArray("cards").getJSONObject(j);
                    }
                }
            }
            String error = card == null || i >= passwords.length || !card.optString("password").equals(passwords[i])
                    ? "Wrong card number or password" : boundCards(call).has(ids[i]) ? "This card is bound already" : "";
            if (error.isEmpty()) {
                boundCards(call).put(ids[i], call.user());
                bound++;
            }
            // as GiftCardBatchBindResultCallback reads it: "1" bound (the card leaves the list), "0" not, with why
            results.put(new JSONObject().put("moneyId", ids[i]).put("errorCode", error.isEmpty() ? "1" : "0").put("errorMessage", error));
        }
        return Call.ok().put("data", new JSONObject().put("custCardActiveResponseList", results)
                .put("summaryMessage", bound + " of " + ids.length + " gift cards bound"));
    }

    /** The top categories a ranking (bangType "baihuo", the mall's; "fuzhuang", the clothes') covers, from the data file. */
    private static JSONArray bangCategories(Call call) {
        JSONObject bangs = call.data.file.optJSONObject("activities-a-m").optJSONObject("mall_bang");
        return bangs.optJSONArray(call.param("bangType"));
    }

    /** HomeBangRequest (MallBangActivity, fz://): the ranking's floors in order (popular shops, then one per category),
     * the time left until the daily update and what sharing it sends. */
    static JSONObject mallBang(Call call) throws JSONException {
        JSONArray ids = bangCategories(call);
        if (ids == null) {
            return Call.error(1, "No such ranking");
        }
        JSONArray categories = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject c = call.data.find("categories", ids.getString(i));
            categories.put(new JSONObject().put("categoryId", c.optString("id")).put("categoryName", c.optString("name"))
                    .put("categoryPath", c.optString("id")));
        }
        long left = 86400 - (System.currentTimeMillis() / 1000 + 8 * 3600) % 86400;
        return Call.ok().put("timeCountdown", String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60))
                .put("sort", new JSONArray().put("shop_populary").put("product_category"))
                .put("data", new JSONObject().put("product_category", categories))
                .put("shareInfo", new JSONObject().put("shareTitle", "Top sellers").put("shareContent", categories.length() + " rankings")
                        .put("shareImage", call.image("bang")).put("shareUrl", "fz://"));
    }

    /** The data file's products of a top category in the ranking (all of them without one), best-selling first. */
    private static List<JSONObject> bangProducts(Call call, String category) {
        JSONArray ids = bangCategories(call);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : bySales(call)) {
            String top = p.optString("category").split("\\.")[0];
            if (category.isEmpty() ? ids != null && ids.toString().contains("\"" + top + "\"") : p.optString("category").startsWith(category)) {
                out.add(p);
            }
        }
        return out;
    }

    private static JSONObject bangProduct(Call call, JSONObject p) throws JSONException {
        int stock = call.data.stock.getOrDefault(p.optString("id"), 0);
        return new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                .put("productPrice", p.optString("price")).put("originalPrice", p.optString("original_price"))
                .put("shopId", p.optInt("shop")).put("imageUrl", call.image(p.optJSONArray("images").optString(0)))
                .put("stockStatus", stock > 0 ? "1" : "0").put("isAddingCart", new JSONObject()
                        .put("add_cart_button_enabled", stock > 0 ? 1 : 0).put("add_cart_tips", stock > 0 ? "" : "Sold out"));
    }

    /** BangCategoryProductRequest: one category's floor of the ranking. */
    static JSONObject mallBangProducts(Call call) throws JSONException {
        if (call.param("categoryId").isEmpty()) {
            return Call.error(1, "No category");
        }
        JSONArray list = new JSONArray();
        for (JSONObject p : bangProducts(call, call.param("categoryId"))) {
            list.put(bangProduct(call, p));
        }
        return Call.ok().put("productList", list);
    }

    /** BangShopListRequest: the shops of the ranking's products (of categoryId when given) by what they sold, with
     * their products and whether the signed-in user follows them. */
    static JSONObject mallBangShops(Call call) throws JSONException {
        Map<String, List<JSONObject>> byShop = new java.util.LinkedHashMap<>();
        Map<String, Integer> sold = new java.util.HashMap<>();
        for (JSONObject p : bangProducts(call, call.param("categoryId"))) {
            ApiData.of(byShop, p.optString("shop")).add(p);
            sold.merge(p.optString("shop"), p.optInt("sales"), Integer::sum);
        }
        List<String> followed = new ArrayList<>();
        if (call.user() != null) {
            JSONArray data = ActivitiesNzHandlers.followedShopList(call).optJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                followed.add(data.getJSONObject(i).optString("shop_id"));
            }
        }
        List<String> ids = new ArrayList<>(byShop.keySet());
        ids.sort(Comparator.comparingInt((String id) -> sold.get(id)).reversed());
        JSONArray shops = new JSONArray();
        for (String id : ids) {
            JSONArray products = new JSONArray();
            for (JSONObject p : byShop.get(id)) {
                products.put(bangProduct(call, p));
            }
            shops.put(new JSONObject().put("shopId", Integer.parseInt(id)).put("shopName", call.data.find("shops", id).optString("name"))
                    .put("shopLogo", call.image("shop" + id)).put("shopUrl", "shop://id=" + id)
                    .put("shopFlag", "0".equals(id) ? 1 : 0).put("is_collect", followed.contains(id) ? "1" : "0").put("productInfo", products));
        }
        return Call.ok().put("data", shops);
    }

    /** The photo search (GuessUFindActivity): no image matching here; the catalogue's best sellers, a page at a time, and
     * the call for recommendations once the pages run out. */
    static JSONObject pictureSearch(Call call) throws JSONException {
        List<JSONObject> products = bySales(call);
        int size = call.intParam("pageSize", 10);
        int from = (call.intParam("pageIndex", 1) - 1) * size;
        return Call.ok().put("data", new JSONObject().put("items", guessItems(call, products, from, size))
                .put("is_need_recommend", from + size >= products.size() ? 1 : 0).put("is_retry_search", 0));
    }

    private static List<JSONObject> bySales(Call call) {
        List<JSONObject> products = new ArrayList<>(call.data.list("products"));
        products.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
        return products;
    }

    private static JSONArray guessItems(Call call, List<JSONObject> products, int from, int size) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, products.size()); i++) {
            JSONObject p = products.get(i);
            items.put(new JSONObject().put("productId", p.optString("id")).put("productName", p.optString("name"))
                    .put("productImg", call.image(p.optJSONArray("images") == null ? "" : p.optJSONArray("images").optString(0)))
                    .put("productPrice", ActivitiesNzHandlers.money(p.optDouble("price"))));
        }
        return items;
    }

    private static JSONObject part(Call call) {
        return call.data.file.optJSONObject("activities-a-m");
    }

    /**
     * MixViewRequest: the page of page_code (mix_name, mix_type, mix_title, mix_data: [{type, data}]). A
     * "single_product" floor's products are sorted by sort (2/3 discount up/down, 4/5 price up/down) and cut
     * to page_no and page_size; pages after the first hold that floor alone.
     */
    static JSONObject mixPage(Call call) throws JSONException {
        JSONObject page = part(call).optJSONObject("mix_pages").optJSONObject(call.param("page_code"));
        if (page == null) {
            return Call.error(1, "No such page");
        }
        int pageNo = Math.max(1, call.intParam("page_no", 1));
        int size = call.intParam("page_size", 20);
        String sort = call.param("sort");
        JSONArray floors = new JSONArray();
        for (int i = 0; i < page.getJSONArray("floors").length(); i++) {
            JSONObject floor = page.getJSONArray("floors").getJSONObject(i);
            JSONArray given = floor.optJSONArray("products");
            if (given == null) {
                if (pageNo == 1) {
                    JSONArray data = new JSONArray(floor.getJSONArray("data").toString());
                    for (int j = 0; j < data.length(); j++) {
                        JSONObject item = data.getJSONObject(j);
                        if (item.has("link_img")) {
                            item.put("link_img", call.image(item.getString("link_img")));
                        }
                    }
                    floors.put(new JSONObject().put("type", floor.getString("type")).put("data", data));
                }
                continue;
            }
            List<JSONObject> products = new ArrayList<>();
            for (int j = 0; j < given.length(); j++) {
                products.add(call.data.product(given.getString(j)));
            }
            Comparator<JSONObject> discount = Comparator.comparingDouble(p -> p.optDouble("price") / p.optDouble("original_price"));
            Comparator<JSONObject> price = Comparator.comparingDouble(p -> p.optDouble("price"));
            if (sort.equals("2") || sort.equals("3")) {
                products.sort(sort.equals("2") ? discount : discount.reversed());
            } else if (sort.equals("4") || sort.equals("5")) {
                products.sort(sort.equals("4") ? price : price.reversed());
            }
            JSONArray data = new JSONArray();
            for (int j = (pageNo - 1) * size; j < Math.min(products.size(), pageNo * size); j++) {
                JSONObject p = products.get(j);
                data.put(new JSONObject().put("product_id", p.getString("id")).put("product_name", p.getString("name"))
                        .put("sale_price", p.optString("price")).put("original_price", p.optString("original_price"))
                        .put("link_img", call.image(p.getJSONArray("images").getString(0)))
                        .put("link_url", "product://pid=" + p.getString("id")));
            }
            floors.put(new JSONObject().put("type", floor.getString("type")).put("data", data));
        }
        return Call.ok().put("mix_name", page.getString("mix_name")).put("mix_type", page.getString("mix_type"))
                .put("mix_title", page.getString("mix_title")).put("mix_id", call.param("page_code")).put("mix_data", floors);
    }

    /** The promotion of promotion_ids (or collection_promo_id / single_promo_id), null when there is none. */
    static JSONObject promotion(Call call, String id) {
        for (JSONObject promotion : partList(call, "promotions")) {
            if (promotion.optString("id").equals(id)) {
                return promotion;
            }
        }
        return null;
    }

    /** PromotionDetailRequest (CollectionActivity, promotelist://): the promotion's words, dates, money-off steps, and the
     * checked lines of the caller's cart that have joined it (those whose steps the cart takes off). */
    static JSONObject promotionDetail(Call call) throws JSONException {
        JSONObject promotion = promotion(call, call.param("promotion_ids"));
        if (promotion == null) {
            return Call.error(1, "No such promotion");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        long start;
        long end;
        try {
            start = day.parse(promotion.getString("start")).getTime() / 1000;
            end = day.parse(promotion.getString("end")).getTime() / 1000 + 86400;
        } catch (java.text.ParseException e) {
            throw new JSONException(e.getMessage());
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject steps = new JSONObject();
        JSONArray stepList = promotion.getJSONArray("steps");
        for (int i = 0; i < stepList.length(); i++) {
            steps.put(String.valueOf(i + 1), new JSONObject(stepList.getJSONObject(i).toString()).put("step", i + 1));
        }
        JSONArray lines = new JSONArray();
        int count = 0;
        double amount = 0;
        Map<String, Integer> joined = CheckoutCartPayHandlers.byPromotion(call, CheckoutCartPayHandlers.checkedLines(call))
                .getOrDefault(promotion.getString("id"), new java.util.LinkedHashMap<>());
        for (Map.Entry<String, Integer> line : joined.entrySet()) {
            double price = call.data.product(line.getKey()).optDouble("price");
            lines.put(new JSONObject().put("product_id", Long.parseLong(line.getKey())).put("product_count", line.getValue())
                    .put("low_price", price));
            count += line.getValue();
            amount += price * line.getValue();
        }
        return Call.ok().put("is_cart_display", count > 0 ? 1 : 0).put("data", new JSONArray().put(new JSONObject()
                .put("promotion_id", Integer.parseInt(promotion.getString("id"))).put("promotion_type", promotion.getInt("type"))
                .put("promotion_name", promotion.getString("name")).put("word", promotion.getString("word"))
                .put("activity_date", promotion.getString("start") + " - " + promotion.getString("end"))
                .put("activity_start_date", start).put("system_date", now).put("is_expired", now >= end ? 1 : 0)
                .put("promotion_rule", new JSONObject().put("auto_roll", false).put("max_roll_times", 0).put("step_info", steps))
                .put("cart_info", new JSONObject().put("collection_price", ActivitiesNzHandlers.money(amount))
                        .put("cart_total_count", count).put("cart_product_list", lines))));
    }

    /** PromotionListRequest (CollectionActivity): the promotion's products in category cid, matching keyword and the price
     * bounds lowp/highp, sorted by sort_type (sales_1, price_1 up, price_0 down, hot_1, score_1, time_1), pagesize a page. */
    static JSONObject promotionProducts(Call call) throws JSONException {
        String id = call.param("single_promo_id").isEmpty() ? call.param("collection_promo_id") : call.param("single_promo_id");
        JSONObject promotion = promotion(call, id);
        if (promotion == null) {
            return Call.error(1, "No such promotion");
        }
        String keyword;
        try {
            keyword = java.net.URLDecoder.decode(call.param("keyword"), "UTF-8").trim().toLowerCase(Locale.ROOT);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new JSONException(e.getMessage());
        }
        String cid = call.param("cid");
        double low = call.param("lowp").isEmpty() ? 0 : Double.parseDouble(call.param("lowp"));
        double high = call.param("highp").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(call.param("highp"));
        List<JSONObject> products = new ArrayList<>();
        JSONArray members = promotion.getJSONArray("products");
        for (int i = 0; i < members.length(); i++) {
            JSONObject p = call.data.product(members.getString(i));
            if (p.optString("category").startsWith(cid) && p.optString("name").toLowerCase(Locale.ROOT).contains(keyword)
                    && p.optDouble("price") >= low && p.optDouble("price") <= high) {
                products.add(p);
            }
        }
        String sort = call.param("sort_type");
        String key = sort.startsWith("sales") ? "sales" : sort.startsWith("hot") ? "reviews" : sort.startsWith("score") ? "score" : null;
        if (key != null) {
            products.sort(Comparator.comparingDouble((JSONObject p) -> p.optDouble(key)).reversed());
        } else if (sort.startsWith("price")) {
            products.sort(Comparator.comparingDouble((JSONObject p) -> p.optDouble("price")));
            if ("price_0".equals(sort)) {
                java.util.Collections.reverse(products);
            }
        } else if (sort.startsWith("time") || sort.startsWith("publishdate")) {
            products.sort(Comparator.comparing((JSONObject p) -> p.optString("date")).reversed());
        }
        int size = call.intParam("pagesize", 10);
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
            JSONObject p = products.get(i);
            list.put(new JSONObject().put("id", p.getString("id")).put("name", p.getString("name"))
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("authorname", p.optString("author")).put("total_review_count", p.optInt("reviews"))
                    .put("image_url", call.image(p.getJSONArray("images").optString(0))).put("shop_id", p.optInt("shop"))
                    .put("stock_status", p.optInt("stock") > 0 ? "1" : "0"));
        }
        JSONArray hotwords = new JSONArray();
        JSONArray words = promotion.optJSONArray("hotwords");
        for (int i = 0; words != null && i < words.length(); i++) {
            hotwords.put(new JSONObject().put("hotword", words.getString(i)));
        }
        JSONObject answer = Call.ok().put("page", new JSONObject().put("pagecount", (products.size() + size - 1) / size)
                        .put("total", products.size()).put("display_total", String.valueOf(products.size())))
                .put("share_url", "promotelist://promote_id=" + id).put("share_img_url", call.image("promotion" + id))
                .put("default_sort_type", "default_0").put("promo_hotword", hotwords).put("products", list);
        JSONObject category = cid.isEmpty() ? null : call.data.find("categories", cid);
        if (category != null) {
            answer.put("current_cat", new JSONObject().put("Name", category.optString("name")).put("CatID", cid).put("CatPath", cid));
        }
        return answer;
    }

    /** MyCouponList (CouponActivity, coupon://): the coupons of the codes the signed-in user activated, latest first,
     * 10 a page (page), each valid 30 days from its activation. */
    static JSONObject myCoupons(Call call) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject code : partList(call, "coupon_codes")) {
            if (call.user().equals(code.optString("owner"))) {
                mine.add(code);
            }
        }
        mine.sort((a, b) -> Long.compare(b.optLong("since"), a.optLong("since")));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JSONObject coupon = call.data.find("coupons", mine.get(i).getString("coupon"));
            Date from = new Date(mine.get(i).getLong("since"));
            Date to = new Date(from.getTime() + 30L * 86400000);
            String shop = coupon.optString("shop");
            list.put(new JSONObject().put("apply_id", coupon.getString("id")).put("name", mine.get(i).getString("number"))
                    .put("face_value", ActivitiesNzHandlers.money(coupon.getDouble("value")))
                    .put("minprice", ActivitiesNzHandlers.money(coupon.getDouble("min"))).put("remark", coupon.optString("name"))
                    .put("medium_scope_id", "0".equals(shop) ? "0" : "10").put("shop_id", shop)
                    .put("start_date", time.format(from)).put("end_date", time.format(to))
                    .put("valid_date", day.format(from) + " - " + day.format(to)).put("flag", "\u53ef\u7528"));
        }
        return Call.ok().put("data", new JSONObject().put("total_page", Math.max(1, (mine.size() + 9) / 10)).put("coupon_list", list));
    }

    /** ActivateCouponRequest (ActivationCardActivity): a coupon code (number) with its password (pwd) becomes the
     * signed-in user's coupon, once. */
    static JSONObject activateCoupon(Call call) throws JSONException {
        for (JSONObject code : partList(call, "coupon_codes")) {
            if (code.getString("number").equalsIgnoreCase(call.param("number"))) {
                if (!code.getString("pwd").equals(call.param("pwd"))) {
                    break;
                }
                if (code.has("owner")) {
                    return Call.error(2, "This code has been activated already");
                }
                code.put("owner", call.user()).put("since", System.currentTimeMillis());
                return Call.ok();
            }
        }
        return Call.error(1, "Wrong code or password");
    }

    private static List<JSONObject> partList(Call call, String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = part(call).optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optJSONObject(i));
        }
        return out;
    }

    /**
     * ActivityCalendarRequest: the coming and running activities (start and end hours counted from now,
     * in the data file), ended ones left out, by start time; page (from 1) and pageSize page them, with a
     * "date" row before the first activity of each day; isLastPage on the last page.
     */
    static JSONObject calendar(Call call) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject a : partList(call, "calendar")) {
            long start = now + a.optLong("starts_in_hours") * 3600;
            if (start + a.optLong("hours") * 3600 > now) {
                open.add(new JSONObject(a.toString()).put("start", start));
            }
        }
        open.sort(Comparator.comparingLong(a -> a.optLong("start")));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        int to = Math.min(open.size(), from + size);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JSONArray rows = new JSONArray();
        String lastDay = from > 0 && from <= open.size() ? day.format(new Date(open.get(from - 1).optLong("start") * 1000)) : "";
        for (int i = from; i < to; i++) {
            JSONObject a = open.get(i);
            long start = a.optLong("start");
            String date = day.format(new Date(start * 1000));
            if (!date.equals(lastDay)) {
                rows.put(new JSONObject().put("floorType", "date").put("dateTimeShow", date));
                lastDay = date;
            }
            rows.put(new JSONObject().put("floorType", "activity").put("activityId", a.optString("id"))
                    .put("activityTitle", a.optString("title")).put("activityDesc", a.optString("desc"))
                    .put("activityLink", a.optString("link")).put("imageUrl", call.image(a.optString("id")))
                    .put("setNoticeTip", a.optString("tip")).put("startTime", String.valueOf(start))
                    .put("endTime", String.valueOf(start + a.optLong("hours") * 3600))
                    .put("noticeTime", String.valueOf(start - a.optLong("notice_minutes") * 60)));
        }
        JSONObject data = new JSONObject().put("activityList", rows).put("isLastPage", to >= open.size());
        return Call.ok().put("data", data);
    }

    /** The signed-in user's entry in the data file. */
    private static JSONObject user(Call call) {
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("name").equals(call.user())) {
                return u;
            }
        }
        return null;
    }

    /** The signed-in user's switch of one message type: "1" (on) until the user turns it off. */
    private static String switchOf(Call call, String type) {
        JSONObject user = user(call);
        JSONObject switches = user == null ? null : user.optJSONObject("message_switches");
        return switches == null ? "1" : switches.optString(type, "1");
    }

    /** MessageSettingsRequest: each message type of the data file with the signed-in user's switch. */
    static JSONObject messageSettings(Call call) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject type : partList(call, "message_types")) {
            list.put(new JSONObject().put("id", type.optString("id")).put("type_name", type.optString("name"))
                    .put("switch", switchOf(call, type.optString("id"))));
        }
        return Call.ok().put("settings_list", list);
    }

    /** PushSwitchRequest: type_id a known message type, type_switch "1" or "0"; kept on the user. */
    static JSONObject setMessageSetting(Call call) throws JSONException {
        String type = call.param("type_id");
        String value = call.param("type_switch");
        boolean known = false;
        for (JSONObject t : partList(call, "message_types")) {
            known |= t.optString("id").equals(type);
        }
        if (!known) {
            return Call.error(1, "No such message type: " + type);
        }
        if (!value.equals("1") && !value.equals("0")) {
            return Call.error(2, "The switch is 1 or 0");
        }
        JSONObject user = user(call);
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        JSONObject switches = user.optJSONObject("message_switches");
        if (switches == null) {
            switches = new JSONObject();
            user.put("message_switches", switches);
        }
        switches.put(type, value);
        return Call.ok();
    }

    /**
     * The recommendations by method. index_ulikeproducts (LikeMallProductsRequest): one "reco_menu" a
     * top category that holds products, its products best sold first, with price strings and discount;
     * worth_buy_reco (RecoMenuRequest, DdWorthToBuyActivity) and interest_shop_reco (InterestShopRecoRequest,
     * DiscoveryGoodshoppActivity) below.
     */
    static JSONObject recommend(Call call) throws JSONException {
        if (call.param("method").equals("worth_buy_reco")) {
            return worthBuying(call);
        }
        if (call.param("method").equals("interest_shop_reco")) {
            return recommendedShops(call);
        }
        if (call.param("method").equals("new_products_reco")) {
            return ActivitiesNzHandlers.newProducts(call);
        }
        if (!call.param("method").equals("index_ulikeproducts")) {
            return Call.error(1, "No recommendations by " + call.param("method"));
        }
        JSONArray menus = new JSONArray();
        for (JSONObject top : call.data.list("categories")) {
            if (!top.optString("parent").isEmpty()) {
                continue;
            }
            List<JSONObject> products = new ArrayList<>();
            for (JSONObject p : call.data.list("products")) {
                if (p.optString("category").startsWith(top.optString("id") + ".")) {
                    products.add(p);
                }
            }
            if (products.isEmpty()) {
                continue;
            }
            products.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
            JSONArray items = new JSONArray();
            for (JSONObject p : products) {
                String discount = String.format(Locale.ROOT, "%.1f", p.optDouble("price") * 10 / p.optDouble("original_price"));
                JSONArray images = p.optJSONArray("images");
                items.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                        .put("img", call.image(images.optString(0))).put("discount_str", discount)
                        .put("sale_price_str", ActivitiesNzHandlers.money(p.optDouble("price")))
                        .put("original_price_str", ActivitiesNzHandlers.money(p.optDouble("original_price"))));
            }
            menus.put(new JSONObject().put("menu", top.optString("name")).put("items", items));
        }
        return Call.ok().put("floor_identification", "like_mall").put("reco_menu", menus);
    }

    /**
     * NewsNotificationRequest, switch_act "get": the "person" and "public" message switches (1 on, the
     * default; 0 off) of the user, or of the device while signed out; "set": news_type 1 (person) or 2
     * (public) to status 1 or 0, kept while the stand-in runs.
     */
    static JSONObject newsSwitch(Call call) throws JSONException {
        JSONObject all = part(call).optJSONObject("news_switches");
        if (all == null) {
            all = new JSONObject();
            part(call).put("news_switches", all);
        }
        JSONObject mine = all.optJSONObject(call.owner());
        if (mine == null) {
            mine = new JSONObject().put("person", 1).put("public", 1);
            all.put(call.owner(), mine);
        }
        if (call.param("switch_act").equals("set")) {
            String type = call.param("news_type").equals("1") ? "person" : call.param("news_type").equals("2") ? "public" : null;
            int status = call.intParam("status", -1);
            if (type == null || status != 0 && status != 1) {
                return Call.error(1, "news_type is 1 or 2, status 1 or 0");
            }
            mine.put(type, status);
            return Call.ok();
        }
        if (!call.param("switch_act").equals("get")) {
            return Call.error(1, "switch_act is get or set");
        }
        return Call.ok().put("data", new JSONObject(mine.toString()));
    }

    /** MessageTopicsRequest: one push topic a top category ("category_" and its id). */
    /**
     * ShopSearchRequest (ActivityStoreSearch): the products of shop_id (dd_shop_id for a dd shop) in category_id and its
     * subcategories whose names hold keyword (and that the promotion collection_promo_id or single_promo_id holds, where
     * one is given), ordered by sort_type (sale, price, price_desc, rank, time; else as listed),
     * page_no (from 1) of page_size, with the page count and the shop's categories (top level, each with its sub_cat).
     */
    static JSONObject shopSearch(Call call) throws JSONException {
        String shop = call.param(call.param("action").equals("dd_shop_search") ? "dd_shop_id" : "shop_id");
        String category = call.param("category_id");
        String keyword;
        try {
            keyword = java.net.URLDecoder.decode(call.param("keyword"), "UTF-8").toLowerCase(Locale.ROOT);
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            keyword = call.param("keyword").toLowerCase(Locale.ROOT);
        }
        List<JSONObject> found = new ArrayList<>();
        List<String> shopCategories = new ArrayList<>();
        // a dd shop's activity (DDShopActivitiesMemberFragment) lists only its promotion's products
        String promoId = call.param("collection_promo_id").isEmpty() ? call.param("single_promo_id") : call.param("collection_promo_id");
        JSONObject promo = promoId.isEmpty() ? null : promotion(call, promoId);
        List<String> members = new ArrayList<>();
        for (int i = 0; promo != null && i < promo.getJSONArray("products").length(); i++) {
            members.add(promo.getJSONArray("products").getString(i));
        }
        for (JSONObject p : call.data.list("products")) {
            if (!p.optString("shop").equals(shop)) {
                continue;
            }
            if (!shopCategories.contains(p.optString("category"))) {
                shopCategories.add(p.optString("category"));
            }
            if (!promoId.isEmpty() && !members.contains(p.optString("id"))) {
                continue;
            }
            if (p.optString("category").startsWith(category) && p.optString("name").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(p);
            }
        }
        if (shopCategories.isEmpty()) {
            return Call.error(1, "No such shop");
        }
        Comparator<JSONObject> order = null;
        switch (call.param("sort_type")) {
            case "sale": order = Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed(); break;
            case "price": order = Comparator.comparingDouble(p -> p.optDouble("price")); break;
            case "price_desc": order = Comparator.comparingDouble((JSONObject p) -> p.optDouble("price")).reversed(); break;
            case "rank": order = Comparator.comparingDouble((JSONObject p) -> p.optDouble("score")).reversed(); break;
            case "time": order = Comparator.comparing((JSONObject p) -> p.optString("date")).reversed(); break;
            default: break;
        }
        if (order != null) {
            found.sort(order);
        }
        int size = Math.max(1, call.intParam("page_size", 10));
        int page = Math.max(1, call.intParam("page_no", 1));
        JSONArray products = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject p = found.get(i);
            products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("image_url", call.image(p.optJSONArray("images") == null ? "" : p.optJSONArray("images").optString(0)))
                    .put("score", (int) Math.round(p.optDouble("score")))
                    .put("total_review_count", String.valueOf(p.optInt("reviews"))).put("add_cart_button_enabled", 1));
        }
        JSONArray tops = new JSONArray();
        String currentName = "";
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("id").equals(category)) {
                currentName = c.optString("name");
            }
            if (!c.optString("parent").isEmpty()) {
                continue;
            }
            JSONArray subs = new JSONArray();
            for (JSONObject sub : call.data.list("categories")) {
                if (sub.optString("parent").equals(c.optString("id")) && shopCategories.contains(sub.optString("id"))) {
                    subs.put(shopCategory(call, shop, sub).put("sub_cat", new JSONArray()));
                }
            }
            if (subs.length() > 0) {
                tops.put(shopCategory(call, shop, c).put("sub_cat", subs));
            }
        }
        return Call.ok().put("page", new JSONObject().put("pagecount", String.valueOf((found.size() + size - 1) / size))
                        .put("pageindex", String.valueOf(page)).put("pagesize", String.valueOf(size)))
                .put("current_category", new JSONObject().put("categoryId", category).put("categoryName", currentName))
                .put("products", products).put("categories", tops);
    }

    private static JSONObject shopCategory(Call call, String shop, JSONObject category) throws JSONException {
        boolean dd = call.param("action").equals("dd_shop_search");
        return new JSONObject().put("shopID", dd ? "" : shop).put("ddShopID", dd ? shop : "")
                .put("Name", category.optString("name")).put("Category", category.optString("id"));
    }

    /**
     * MessageFetch (MyMessageListActivity): the messages of module m ("public": everyone's; "personal": the signed-in
     * user's of class class_name), newest first, page cursor (from 0) of size; creation_date counted back from now.
     */
    static JSONObject newsFetch(Call call) throws JSONException {
        boolean personal = !call.param("m").equals("public");
        if (personal && call.user() == null) {
            return Call.error(96, "Please sign in");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : partList(call, "messages")) {
            if (m.optString("m").equals(call.param("m")) && (!personal
                    || m.optInt("class") == call.intParam("class_name", 0) && m.optString("user").equals(call.user()))) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparingLong(m -> m.optLong("hours_ago")));
        int size = Math.max(1, call.intParam("size", 15));
        int from = Math.max(0, call.intParam("cursor", 0)) * size;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JSONArray rows = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JSONObject m = mine.get(i);
            rows.put(new JSONObject().put("id", m.optString("id")).put("title", m.optString("title"))
                    .put("content", m.optString("content")).put("jump", m.optString("jump"))
                    .put("cname", m.optString("m")).put("creation_date",
                            time.format(new Date(System.currentTimeMillis() - m.optLong("hours_ago") * 3600_000L))));
        }
        return Call.ok().put("data", rows);
    }

    /**
     * MessageListRequest (MyMessageCenterDetailActivity): the public and the signed-in user's messages whose class is
     * type, newest first, page currentPage (from 1) of pageSize; is_new for the first day's that the user has not read.
     */
    static JSONObject messagesOfType(Call call) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : partList(call, "messages")) {
            if (String.valueOf(m.optInt("class")).equals(call.param("type"))
                    && (m.optString("m").equals("public") || m.optString("user").equals(call.user()))) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong(m -> m.optLong("hours_ago")));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("currentPage", 1)) - 1) * size;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        JSONArray rows = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            JSONObject m = found.get(i);
            rows.put(new JSONObject().put("msgId", m.optString("id")).put("title", m.optString("title"))
                    .put("content", m.optString("content")).put("jump", m.optString("jump"))
                    .put("is_new", m.optLong("hours_ago") < 24 && !ApiData.of(call.data.favourites, "messages-read:" + call.user()).contains(m.optString("id")))
                    .put("template_id", m.optInt("template_id", 2))
                    .put("time", time.format(new Date(System.currentTimeMillis() - m.optLong("hours_ago") * 3600_000L))));
        }
        return Call.ok().put("data", rows);
    }

    /** The messages of news_type 1 (the signed-in user's own) or 2 (public), newest first. */
    private static List<JSONObject> newsOfType(Call call, boolean personal) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : partList(call, "messages")) {
            if (personal ? m.optString("m").equals("personal") && m.optString("user").equals(call.user()) : m.optString("m").equals("public")) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong(m -> m.optLong("hours_ago")));
        return found;
    }

    /** The newest personal message id that news_notification_get has handed each user. */
    private static JSONObject newsSeen(Call call) throws JSONException {
        JSONObject seen = part(call).optJSONObject("news_seen");
        if (seen == null) {
            seen = new JSONObject();
            part(call).put("news_seen", seen);
        }
        return seen;
    }

    /**
     * NewsNotificationRequest "news_notification_get" (MyMessageCenter): the messages of news_type 1 (the signed-in
     * user's; these are then seen) or 2 (public), newest first, each with id, title, content, jump and creation_date
     * ("yyyy-MM-dd HH:mm:ss", counted back from now).
     */
    static JSONObject newsGet(Call call) throws JSONException {
        boolean personal = call.param("news_type").equals("1");
        if (!personal && !call.param("news_type").equals("2")) {
            return Call.error(1, "news_type is 1 or 2");
        }
        if (personal && call.user() == null) {
            return Call.error(96, "Please sign in");
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JSONArray rows = new JSONArray();
        long newest = 0;
        for (JSONObject m : newsOfType(call, personal)) {
            newest = Math.max(newest, m.optLong("id"));
            rows.put(new JSONObject().put("id", m.optString("id")).put("title", m.optString("title"))
                    .put("content", m.optString("content")).put("jump", m.optString("jump")).put("creation_date",
                            time.format(new Date(System.currentTimeMillis() - m.optLong("hours_ago") * 3600_000L))));
        }
        if (personal) {
            JSONObject seen = newsSeen(call);
            seen.put(call.user(), Math.max(newest, seen.optLong(call.user())));
        }
        return Call.ok().put("data", rows);
    }

    /** "news_notification_check": how many of the signed-in user's messages news_notification_get has not handed yet. */
    static JSONObject newsCheck(Call call) throws JSONException {
        long seen = newsSeen(call).optLong(call.user());
        int count = 0;
        for (JSONObject m : newsOfType(call, true)) {
            count += m.optLong("id") > seen ? 1 : 0;
        }
        return Call.ok().put("count", count);
    }

    /**
     * AsyncLoginRequest (LoginH5Activity): the user of the session the login page handed back ("userinfo", with the
     * session as token_id; a user known only by the device gets a new session).
     */
    static JSONObject loginUserInfo(Call call) throws JSONException {
        String token = call.param("session_id");
        if (!call.user().equals(call.data.sessions.get(token))) {
            token = java.util.UUID.randomUUID().toString().replace("-", "");
            call.data.sessions.put(token, call.user());
        }
        return Call.ok().put("userinfo", LoginSettingSdksHandlers.userInfo(call, user(call)).put("token_id", token));
    }

    static JSONObject messageTopics(Call call) throws JSONException {
        JSONArray topics = new JSONArray();
        for (JSONObject c : call.data.list("categories")) {
            if (c.optString("parent").isEmpty()) {
                topics.put("category_" + c.optString("id"));
            }
        }
        return Call.ok().put("topics", topics);
    }

    /** The account whose phone is mobile, or null. */
    private static JSONObject userByPhone(Call call, String mobile) {
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("phone").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /**
     * BindPhoneSmsRequest: an 11-digit mobile that no account has yet gets a code. The stand-in has no
     * SMS gateway: the "text" is its log line, and the code is the number's last six digits.
     */
    static JSONObject sendBindCode(Call call) throws JSONException {
        String mobile = call.param("mobile");
        if (!mobile.matches("\\d{11}")) {
            return Call.error(1, "Not a mobile number: " + mobile);
        }
        if (userByPhone(call, mobile) != null) {
            return Call.error(2, "This number is bound to an account already");
        }
        JSONObject sent = part(call).optJSONObject("bind_codes");
        if (sent == null) {
            sent = new JSONObject();
            part(call).put("bind_codes", sent);
        }
        sent.put(mobile, mobile.substring(5));
        ApiServer.log("text to " + mobile + ": your code is " + mobile.substring(5));
        return Call.ok();
    }

    /**
     * BindPhoneRequest: the code last sent to the mobile, and the password (6 to 20 characters) twice:
     * a new account named by the number, which signs in with it and the password.
     */
    static JSONObject bindPhone(Call call) throws JSONException {
        String mobile = call.param("mobile");
        JSONObject sent = part(call).optJSONObject("bind_codes");
        if (sent == null || !sent.has(mobile) || !sent.optString(mobile).equals(call.param("vcode"))) {
            return Call.error(1, "Wrong verification code");
        }
        if (userByPhone(call, mobile) != null) {
            return Call.error(2, "This number is bound to an account already");
        }
        String password = call.param("password");
        if (!password.equals(call.param("password_confirm"))) {
            return Call.error(3, "The passwords differ");
        }
        if (password.length() < 6 || password.length() > 20) {
            return Call.error(4, "The password must have 6 to 20 characters");
        }
        sent.remove(mobile);
        JSONObject user = new JSONObject().put("id", call.data.newId("9")).put("name", mobile).put("password", password)
                .put("nickname", mobile).put("phone", mobile).put("email", "").put("viptype", "0");
        call.data.file.getJSONArray("users").put(user);
        return Call.ok().put("user_id", user.optString("id"));
    }

    /**
     * CaiPiaoOrderDetailRequest: the signed-in user's lottery order of order_id under "order_detail",
     * with the user's name and mobile; status code 0 is unpaid; drawn orders carry the winning numbers.
     */
    static JSONObject lotteryOrder(Call call) throws JSONException {
        JSONObject user = user(call);
        for (JSONObject o : partList(call, "lottery_orders")) {
            if (o.optString("order_id").equals(call.param("order_id")) && user != null
                    && o.optString("user").equals(user.optString("name"))) {
                JSONObject detail = new JSONObject(o.toString());
                detail.remove("user");
                detail.put("cust_id", user.optString("id")).put("cust_name", user.optString("nickname"))
                        .put("win_mobile", user.optString("phone"));
                return Call.ok().put("order_detail", detail);
            }
        }
        return Call.error(1, "No such order: " + call.param("order_id"));
    }

    /** How often the user (or the device, signed out) has drawn by shaking today: "drawn". */
    private static JSONObject shakeState(Call call) throws JSONException {
        JSONObject all = part(call).optJSONObject("shake_state");
        if (all == null) {
            all = new JSONObject();
            part(call).put("shake_state", all);
        }
        JSONObject mine = all.optJSONObject(call.owner());
        if (mine == null) {
            mine = new JSONObject().put("drawn", 0);
            all.put(call.owner(), mine);
        }
        return mine;
    }

    /** ShakeConfigRequest: the shakes left of the data file's number, the text that says so and the rule page. */
    static JSONObject shakeConfig(Call call) throws JSONException {
        JSONObject shake = part(call).getJSONObject("shake");
        int left = Math.max(0, shake.getInt("times") - shakeState(call).getInt("drawn"));
        return Call.ok().put("left_times", String.valueOf(left)).put("total_times", String.valueOf(shake.getInt("times")))
                .put("message", left + " shakes left today").put("rule_h5_url", shake.optString("rule_url"));
    }

    /**
     * ShakeDrawRequest: one of the shakes left draws the data file's next prize in turn: a coupon (with
     * the apply id and captcha that bind it), a product, or a red envelope of a coupon to share.
     */
    static JSONObject shakeDraw(Call call) throws JSONException {
        JSONObject shake = part(call).getJSONObject("shake");
        JSONObject state = shakeState(call);
        int drawn = state.getInt("drawn");
        if (drawn >= shake.getInt("times")) {
            return Call.error(1, "No shakes left today");
        }
        state.put("drawn", drawn + 1);
        JSONArray prizes = shake.getJSONArray("prizes");
        JSONObject prize = prizes.getJSONObject(drawn % prizes.length());
        String type = prize.getString("type");
        int left = shake.getInt("times") - drawn - 1;
        JSONObject answer = Call.ok().put("prize_type", type).put("left_times", String.valueOf(left))
                .put("total_times", String.valueOf(shake.getInt("times")));
        if (type.equals("product")) {
            JSONObject p = call.data.product(prize.getString("product"));
            return answer.put("product_id", p.optString("id")).put("title", p.optString("name"))
                    .put("img_url", call.image(p.getJSONArray("images").optString(0)))
                    .put("message", "You won " + p.optString("name") + "; " + left + " shakes left");
        }
        JSONObject coupon = call.data.find("coupons", prize.getString("coupon"));
        String applyId = call.data.newId("S");
        String captcha = Integer.toHexString(applyId.hashCode());
        won(call).put(applyId, new JSONObject().put("coupon", coupon.optString("id")).put("captcha", captcha));
        if (type.equals("red_envelope")) {
            return answer.put("red_envelope_id", applyId).put("message", "A red envelope; " + left + " shakes left")
                    .put("message_red", coupon.optString("name")).put("message_red_wrap", "Share it with your friends")
                    .put("share_link_title", coupon.optString("name")).put("share_link", call.image("red-envelope-" + applyId));
        }
        return answer.put("apply_id", applyId).put("captcha", captcha).put("title", coupon.optString("name"))
                .put("message", "You won a coupon: " + coupon.optString("name") + "; " + left + " shakes left");
    }

    /** The coupons won by shaking, by apply id (drawn signed out, they are bound after signing in). */
    private static JSONObject won(Call call) throws JSONException {
        JSONObject won = part(call).optJSONObject("shake_won");
        if (won == null) {
            won = new JSONObject();
            part(call).put("shake_won", won);
        }
        return won;
    }

    /** BindCouponRequest: a coupon won under apply_id, with its captcha, bound once to the signed-in user. */
    static JSONObject shakeBindCoupon(Call call) throws JSONException {
        JSONObject won = won(call).optJSONObject(call.param("apply_id"));
        if (won == null || !won.optString("captcha").equals(call.param("captcha"))) {
            return Call.error(1, "No such prize");
        }
        if (won.has("bound")) {
            return Call.error(2, "This coupon is yours already");
        }
        won.put("bound", call.user());
        return Call.ok().put("coupon_id", won.optString("coupon"));
    }

    /**
     * IngotTradeRequest: the signed-in user's ingot trades of the data file, newest first; page (from 1)
     * and page_size page them, with "total" and "page_count".
     */
    static JSONObject ingotTrades(Call call) throws JSONException {
        JSONObject user = user(call);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject t : partList(call, "ingot_trades")) {
            if (user != null && t.optString("user").equals(user.optString("name"))) {
                mine.add(t);
            }
        }
        mine.sort(Comparator.comparing((JSONObject t) -> t.optString("trade_date")).reversed());
        int size = Math.max(1, call.intParam("page_size", 15));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JSONObject t = new JSONObject(mine.get(i).toString());
            t.remove("user");
            list.put(t.put("cust_id", user.optString("id")));
        }
        return Call.ok().put("total", String.valueOf(mine.size()))
                .put("page_count", String.valueOf((mine.size() + size - 1) / size)).put("trade_list", list);
    }

    /**
     * IngotAccountRequest (ActivityPersonalIngot): the signed-in user's beans ("buy2-rest-reader" "ingots"), the
     * beans of trades not yet got (status "0") as ongoing_yb, the five newest trades of "ingot_trades" and the
     * user's rows of "ingot_expiry".
     */
    static JSONObject ingotAccount(Call call) throws JSONException {
        JSONObject user = user(call);
        JSONArray trades = ingotTrades(call).optJSONArray("trade_list");
        int ongoing = 0;
        JSONArray recent = new JSONArray();
        for (int i = 0; trades != null && i < trades.length(); i++) {
            JSONObject t = trades.getJSONObject(i);
            if ("0".equals(t.optString("trade_status"))) {
                ongoing += t.optInt("ingot_count");
            }
            if (i < 5) {
                recent.put(t);
            }
        }
        JSONArray expires = new JSONArray();
        for (JSONObject e : partList(call, "ingot_expiry")) {
            if (e.optString("user").equals(user.optString("name"))) {
                JSONObject row = new JSONObject(e.toString());
                row.remove("user");
                expires.put(row);
            }
        }
        JSONObject ingots = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("ingots");
        List<JSONObject> arrived = unreadArrivals(call);
        int beans = 0;
        for (JSONObject t : arrived) {
            beans += t.optInt("ingot_count");
        }
        JSONObject arrivals = part(call).optJSONObject("ingot_arrivals");
        return Call.ok().put("arrive_count", arrived.size()).put("msg_type", arrivals.optInt("msg_type"))
                .put("arrive_msg", arrived.isEmpty() ? "" : String.format(Locale.ROOT, arrivals.optString("text"), arrived.size(), beans))
                .put("user_nickname", user.optString("name"))
                .put("user_ingot_count", String.valueOf(ingots.optInt(user.optString("name"))))
                .put("ongoing_yb", String.valueOf(ongoing)).put("trade_list", recent).put("expire_list", expires);
    }

    /**
     * GroupConfigRequest (ActivityGetKefu): the customer-service group of a shop of the data file ("0" is
     * the own store), one group a shop and entrance type, named for the shop.
     */
    static JSONObject kefuGroup(Call call) throws JSONException {
        JSONObject shop = call.data.find("shops", call.param("shopId"));
        if (shop == null) {
            return Call.error(1, "No such shop");
        }
        String entrance = call.param("entranceType");
        return Call.ok().put("shopId", shop.optString("id"))
                .put("groupId", "kf_" + shop.optString("id") + (entrance.isEmpty() ? "" : "_" + entrance))
                .put("customerGroupName", shop.optString("name")).put("robotService", "0");
    }

    /** CoinOperateRequest's SetUserInfoOperation: an 11-digit cust_mobile, kept as the user's contact for the coin page. */
    static JSONObject setCoinMobile(Call call) throws JSONException {
        String mobile = call.param("cust_mobile");
        if (!mobile.matches("\\d{11}")) {
            return Call.error(1, "Not a mobile number: " + mobile);
        }
        user(call).put("coin_mobile", mobile);
        return Call.ok();
    }

    /** The signed-in user's coin order of activity_id, or null. */
    private static JSONObject coinOrder(Call call) {
        for (JSONObject o : partList(call, "coin_orders")) {
            if (o.optString("user").equals(call.user()) && o.optString("activity_id").equals(call.param("activity_id"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * GetOrderOperation: the user's coin orders of one tab (status 0 all, 1 to 3 the draw's state, 4 the won ones),
     * page current_page (from 0) of page_size.
     */
    static JSONObject coinOrders(Call call) throws JSONException {
        int status = call.intParam("status", 0);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : partList(call, "coin_orders")) {
            boolean shown = status == 0 || (status == 4 ? o.optString("order_win").equals("1")
                    : o.optString("activity_status").equals(String.valueOf(status)));
            if (o.optString("user").equals(call.user()) && shown) {
                mine.add(o);
            }
        }
        int size = Math.max(1, call.intParam("page_size", 10));
        JSONArray orders = new JSONArray();
        for (int i = Math.max(0, call.intParam("current_page", 0)) * size; i < mine.size() && orders.length() < size; i++) {
            JSONObject row = new JSONObject(mine.get(i).toString());
            row.remove("user");
            row.put("custid", user(call).optString("id")).put("product_img", call.image(row.optString("product_img")));
            if (row.optString("order_win").equals("1")) {
                row.put("activity_win_custid", user(call).optString("id")).put("activity_win_nickname", user(call).optString("nickname"));
            }
            orders.put(row);
        }
        return Call.ok().put("data", new JSONObject().put("orders", orders));
    }

    /** GetOrderRefoundOperation: what was paid for shares the draw did not use goes back to the user. */
    static JSONObject coinRefund(Call call) throws JSONException {
        JSONObject order = coinOrder(call);
        if (order == null) {
            return Call.error(1, "No such order: " + call.param("activity_id"));
        }
        double back = order.optDouble("order_amount_should") - order.optDouble("order_amount");
        return Call.ok().put("data", new JSONObject().put("total_refounf_amount", ActivitiesNzHandlers.money(back))
                .put("refoundto", order.optString("refund_to")).put("reason", order.optString("refund_reason")));
    }

    /** SetOneAddressOperation: one of the user's addresses (cust_address_id) for the prize of a won order. */
    static JSONObject setCoinAddress(Call call) throws JSONException {
        JSONObject order = coinOrder(call);
        if (order == null || !order.optString("order_win").equals("1")) {
            return Call.error(1, "No prize to send for: " + call.param("activity_id"));
        }
        for (JSONObject a : ApiData.of(call.data.addresses, call.user())) {
            if (a.optString("id").equals(call.param("cust_address_id"))) {
                order.put("address", a).put("order_status", "1");
                return Call.ok();
            }
        }
        return Call.error(2, "No such address: " + call.param("cust_address_id"));
    }

    /** GetOneAddressOperation: the address the prize of a won order goes to. */
    static JSONObject coinAddress(Call call) throws JSONException {
        JSONObject order = coinOrder(call);
        JSONObject a = order == null ? null : order.optJSONObject("address");
        if (a == null) {
            return Call.error(1, "No address chosen for: " + call.param("activity_id"));
        }
        return Call.ok().put("data", new JSONObject().put("receiver_name", a.optString("name"))
                .put("receiver_mobile", a.optString("mobile")).put("receiver_address", a.optString("detailAddress"))
                .put("receiver_province_id", a.optString("provinceId")).put("receiver_city_id", a.optString("cityId"))
                .put("receiver_town_id", a.optString("townId")));
    }

    /**
     * BookReviewListRequest (comment/book-review-list: custId, page from 1, pageSize): one page of the short
     * comments the user "custId" wrote on products (kept by ProductHandlers' write_comment), newest first, as "data" with "totalNum".
     */
    static JSONObject bookReviews(Call call) throws JSONException {
        String name = null;
        for (JSONObject u : call.data.list("users")) {
            if (u.optString("id").equals(call.param("custId"))) {
                name = u.optString("name");
            }
        }
        List<JSONObject> mine = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : call.data.comments.entrySet()) {
            for (JSONObject c : e.getValue()) {
                if (c.optString("user").equals(name) && c.optString("kind").equals("short")) {
                    mine.add(new JSONObject(c.toString()).put("pid", e.getKey().substring("score:".length())));
                }
            }
        }
        mine.sort((a, b) -> b.optString("creation_date").compareTo(a.optString("creation_date")));
        int size = call.intParam("pageSize", 10);
        int from = (Math.max(call.intParam("page", 1), 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (JSONObject c : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
            JSONObject p = call.data.product(c.optString("pid"));
            list.put(new JSONObject().put("comment_id", c.optString("comment_id")).put("title", "")
                    .put("content", c.optString("content")).put("score", String.valueOf(c.optInt("score")))
                    .put("product_id", p.optString("id")).put("main_product_id", p.optString("id"))
                    .put("product_name", p.optString("name")).put("author_name", p.optString("author"))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("creation_date", c.optString("creation_date")).put("customer_id", call.param("custId")));
        }
        return Call.ok().put("data", list).put("totalNum", mine.size());
    }

    /**
     * QuerySearchRequest of a mind-book list (reco_id1: a category id): its books, best sellers first, by
     * page_size and page_off (from 1), under a banner named after the category and its parent.
     */
    static JSONObject mindBooks(Call call) throws JSONException {
        String id = call.param("reco_id1");
        JSONObject category = id.isEmpty() ? null : call.data.find("categories", id);
        JSONObject parent = category == null ? null : call.data.find("categories", category.optString("parent"));
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject p : category == null ? new ArrayList<JSONObject>() : call.data.list("products")) {
            if (p.optString("category").equals(id) || p.optString("category").startsWith(id + ".")) {
                books.add(p);
            }
        }
        books.sort((a, b) -> b.optInt("sales") - a.optInt("sales"));
        int size = Math.max(call.intParam("page_size", 10), 1);
        int page = Math.max(call.intParam("page_off", 1), 1);
        JSONArray list = new JSONArray();
        for (JSONObject p : books.subList(Math.min((page - 1) * size, books.size()), Math.min(page * size, books.size()))) {
            list.put(new JSONObject().put("result_type", 0).put("productId", p.optString("id"))
                    .put("bookName", p.optString("name")).put("author", p.optString("author")).put("publisher", "")
                    .put("price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("imageUrl", call.image(p.getJSONArray("images").getString(0)))
                    .put("linkUrl", "product://pid=" + p.optString("id"))
                    .put("recommendText", String.format(Locale.US, "%.1f / 5 from %d reviews", p.optDouble("score"), p.optInt("reviews")))
                    .put("topTitle", category.optString("name")).put("trackInfo", "reco_id=" + id));
        }
        String name = category == null ? "" : category.optString("name");
        return Call.ok().put("result_info", new JSONObject().put("current_page", page)
                        .put("total_page", (books.size() + size - 1) / size))
                .put("result_banner", new JSONObject().put("title", name)
                        .put("name", parent == null ? name : parent.optString("name"))
                        .put("subName", parent == null ? "" : name).put("style", "")
                        .put("imageUrl", books.isEmpty() ? "" : call.image(books.get(0).getJSONArray("images").getString(0))))
                .put("result_list", list);
    }

    /** The signed-in user's order of order_id, or null. */
    private static JSONObject ownOrder(Call call) {
        for (JSONObject order : call.data.orders) {
            if (order.optString("order_id").equals(call.param("order_id")) && order.optString("user").equals(call.user())) {
                return order;
            }
        }
        return null;
    }

    /**
     * InvoiceDataRequest (InvoiceDetailActivity, invoicedetail://): the electronic invoice of the signed-in user's order,
     * with the title and content set for it (UpdateInvoiceRequest), else a personal one of the goods, for the order's
     * total; the link that edits it and the address it was last sent to.
     */
    static JSONObject invoiceOfOrder(Call call) throws JSONException {
        JSONObject order = ownOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONObject invoice = order.optJSONObject("invoice");
        String id = order.getString("order_id");
        return Call.ok().put("order_date", order.optString("date")).put("invoice_type", "Electronic invoice")
                .put("invoice_list", new JSONArray().put(new JSONObject()
                        .put("invoice_title", invoice == null ? "Personal" : invoice.optString("title"))
                        .put("invoice_content", invoice == null ? "Goods details" : invoice.optString("content"))
                        .put("invoice_num", "").put("invoice_amount", ActivitiesNzHandlers.money(order.optDouble("total")))
                        .put("invoice_url", call.image("invoice-" + id))))
                .put("edit_invoice_text", "Change the invoice").put("edit_invoice_url", "reissueinvoice://order_id=" + id)
                .put("email", order.optString("invoice_email", user(call).optString("email")));
    }

    /** InvoiceSubmitRequest: sends the invoice of the user's order to an e-mail address, which is kept for the next time. */
    static JSONObject sendInvoice(Call call) throws JSONException {
        JSONObject order = ownOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        String email = java.net.URLDecoder.decode(call.param("email"), java.nio.charset.StandardCharsets.UTF_8).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Call.error(2, "Not an e-mail address: " + email);
        }
        order.put("invoice_email", email);
        return Call.ok().put("errorMsg", "The invoice was sent to " + email);
    }

    /**
     * DeliverymanCommentRequest (DeliveryPersonEvaluateActivity): the courier of the data file who serves the shop of
     * the signed-in user's order, with the labels to pick by stars, and the user's rating of the delivery once given.
     */
    static JSONObject courierOfOrder(Call call) throws JSONException {
        JSONObject order = ownOrder(call);
        JSONObject courier = null;
        for (JSONObject c : order == null ? new ArrayList<JSONObject>() : partList(call, "couriers")) {
            for (int i = 0; i < c.getJSONArray("shops").length(); i++) {
                if (c.getJSONArray("shops").getString(i).equals(order.optString("shop")) && courier == null) {
                    courier = c;
                }
            }
        }
        if (courier == null) {
            return Call.error(1, "No such order");
        }
        JSONObject rating = order.optJSONObject("courier_rating");
        return Call.ok().put("data", new JSONObject().put("deliveryman_id", courier.getString("id"))
                .put("deliveryman_name", courier.getString("name")).put("deliveryman_tel", courier.getString("tel"))
                .put("deliveryman_site", courier.getString("site")).put("delivery_dealer_name", courier.getString("company"))
                .put("deliveryman_picture", call.image("courier" + courier.getString("id")))
                .put("lables", courier.getJSONObject("labels")).put("delivery_dealerId", courier.getString("dealer"))
                .put("deliveryman_count", String.valueOf(courier.getInt("deliveries") + (rating == null ? 0 : 1)))
                .put("impression_mark", rating == null ? "" : rating.getString("impression_mark"))
                .put("pack_satisfaction", rating == null ? "" : rating.getString("pack_satisfaction"))
                .put("delivery_speed_satisfaction", rating == null ? "" : rating.getString("delivery_speed_satisfaction"))
                .put("deliveryman_satisfaction", rating == null ? "" : rating.getString("deliveryman_satisfaction")));
    }

    /** OrderExpressCommentRequest: the signed-in user rates the delivery of an order of theirs (1 to 5 stars each), once. */
    static JSONObject rateCourier(Call call) throws JSONException {
        JSONObject order = ownOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        if (order.has("courier_rating")) {
            return Call.error(2, "This delivery is rated already");
        }
        JSONObject rating = new JSONObject().put("impression_mark", call.param("impression_mark"));
        for (String key : new String[]{"pack_satisfaction", "delivery_speed_satisfaction", "deliveryman_satisfaction"}) {
            int stars = call.intParam(key, 0);
            if (stars < 1 || stars > 5) {
                return Call.error(3, "Give 1 to 5 stars");
            }
            rating.put(key, String.valueOf(stars));
        }
        order.put("courier_rating", rating);
        return Call.ok();
    }

    /**
     * NewOrderExpressRequest and OrderExpressRequest (c=order, a=order-express; the logistics pages): the tracking of
     * the signed-in user's order as one parcel of its lines, carried by the data file's courier of its shop, with its
     * steps newest first (submitted; cancelled once the order is); nothing is shipped before payment.
     */
    static JSONObject orderExpress(Call call) throws JSONException {
        JSONObject order = ownOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        JSONObject courier = new JSONObject().put("company", "").put("tel", "");
        for (JSONObject c : partList(call, "couriers")) {
            for (int i = 0; i < c.getJSONArray("shops").length(); i++) {
                if (c.getJSONArray("shops").getString(i).equals(order.optString("shop"))) {
                    courier = c;
                }
            }
        }
        int status = order.getInt("status");
        String view = status == -100 ? "Cancelled" : status == 100 ? "Awaiting payment" : status == 400 ? "Delivered" : "Processing";
        JSONArray steps = new JSONArray();
        if (status == -100) {
            steps.put(new JSONObject().put("time", "").put("info", "Order " + order.getString("order_id") + " cancelled"));
        }
        steps.put(new JSONObject().put("time", order.getString("date")).put("info", "Order " + order.getString("order_id") + " submitted"));
        JSONArray items = new JSONArray();
        for (int i = 0; i < order.getJSONArray("lines").length(); i++) {
            JSONObject line = order.getJSONArray("lines").getJSONObject(i);
            items.put(new JSONObject().put("image", call.image(line.getString("image"))).put("allot_quantity", line.getInt("count")));
        }
        JSONObject address = order.getJSONObject("address");
        return Call.ok().put("result", new JSONObject()
                .put("order_info", new JSONObject().put("id", order.getString("order_id")).put("status", status)
                        .put("view_status", view).put("shop_id", order.optInt("shop")).put("ship_type", "Express")
                        .put("payable", ActivitiesNzHandlers.money(order.getDouble("total")))
                        .put("receiver_phone_num", address.optString("mobile")).put("order_creation_date", order.getString("date"))
                        .put("send_company", courier.getString("company")).put("send_companyTel", courier.getString("tel"))
                        .put("isSplitPackage", 0).put("packageNum", 1))
                .put("notice_text", "").put("server_time", System.currentTimeMillis() / 1000)
                .put("receiver_info", new JSONObject().put("address", address.optString("addressContent")).put("self_pick_up", false))
                .put("express_new", new JSONArray().put(new JSONObject().put("company_name", courier.getString("company"))
                        .put("company_tel", courier.getString("tel")).put("package_code", order.getString("order_id"))
                        .put("package_status", status).put("pick_up_id", "")
                        .put("traces", new JSONArray().put(new JSONObject().put("type", 1).put("name", view).put("icon", call.image("express-" + status))
                                .put("list", steps)))
                        .put("items", items))));
    }

    /**
     * CouponRequest2 (GetCouponActivity, ticket://coupon_serial_num=...; raffle_new, step 2 takes the coupon): the coupon
     * of a coupon activity of the data file ("activities-a-m" "coupon_activities", by activity_serial_number in any case, as
     * the router lower-cases a link's values, or by its "id" sent as activity_id, as selfcouponget:// sends it) joins the
     * signed-in user's coupons (a row of "coupon_codes" that the user owns), once a user.
     */
    static JSONObject takeCoupon(Call call) throws JSONException {
        if (call.intParam("step", 0) != 2) {
            return Call.error(1, "Nothing to check");
        }
        for (JSONObject activity : partList(call, "coupon_activities")) {
            if (activity.getString("serial").equalsIgnoreCase(call.param("activity_serial_number"))
                    || call.param("activity_id").equals(activity.optString("id", null))) {
                JSONArray codes = part(call).getJSONArray("coupon_codes");
                for (int i = 0; i < codes.length(); i++) {
                    JSONObject code = codes.getJSONObject(i);
                    if (activity.getString("serial").equals(code.optString("activity")) && call.user().equals(code.optString("owner"))) {
                        return Call.error(402, "You have taken this coupon");
                    }
                }
                codes.put(new JSONObject().put("number", activity.getString("serial") + "-" + call.data.newId("")).put("pwd", "")
                        .put("coupon", activity.getString("coupon")).put("activity", activity.getString("serial"))
                        .put("owner", call.user()).put("since", System.currentTimeMillis()));
                return Call.ok().put("errorMsg", "Coupon taken");
            }
        }
        return Call.error(1, "No such coupon activity");
    }

    /**
     * CouponActivityRequest (mkg/actContent: the home's floating coupon asks with pg 1 and at 2, a page's push with its pg
     * alone): the first coupon activity of the data file ("coupon_activities") shown on that page ("page") in that form
     * ("modality", when at is sent) whose coupon the signed-in user has not taken, with its coupon; no data when none is.
     */
    static JSONObject activityContent(Call call) throws JSONException {
        JSONArray codes = part(call).getJSONArray("coupon_codes");
        for (JSONObject activity : partList(call, "coupon_activities")) {
            boolean taken = activity.optInt("page") != call.intParam("pg", 0)
                    || !call.param("at").isEmpty() && activity.optInt("modality") != call.intParam("at", 0);
            for (int i = 0; i < codes.length() && call.user() != null; i++) {
                taken |= activity.getString("serial").equals(codes.getJSONObject(i).optString("activity"))
                        && call.user().equals(codes.getJSONObject(i).optString("owner"));
            }
            if (taken) {
                continue;
            }
            JSONObject coupon = call.data.find("coupons", activity.getString("coupon"));
            return Call.ok().put("data", new JSONObject().put("activityId", activity.getString("id"))
                    .put("activityModality", activity.getInt("modality")).put("activityType", activity.getInt("type"))
                    .put("crowdId", activity.getString("crowd")).put("launchPage", activity.getInt("page"))
                    .put("bizData", new JSONObject().put("title", coupon.getString("name")).put("imgUrl", call.image(activity.getString("img")))
                            .put("coupon", new JSONObject().put("actNum", activity.getString("serial")).put("coupons", new JSONArray()
                                    .put(new JSONObject().put("applyId", coupon.getString("id")).put("memo", coupon.getString("name"))
                                            .put("faceValue", ActivitiesNzHandlers.money(coupon.getDouble("value")))
                                            .put("minPrice", ActivitiesNzHandlers.money(coupon.getDouble("min")))
                                            .put("couponApplyMoneyType", 1))))));
        }
        return Call.ok();
    }

    /**
     * index.modules.CouponListRequest (activity_list, the new customers' coupon floor's get button): the coupons of a
     * coupon activity of the data file ("coupon_activities": its coupon, then its "more") join the signed-in user's
     * coupons, once a user, and are answered under "coupons": each one's value, what it is for, the order it needs and
     * how long it is valid.
     */
    static JSONObject activityCoupons(Call call) throws JSONException {
        for (JSONObject activity : partList(call, "coupon_activities")) {
            String serial = activity.getString("serial");
            if (!serial.equalsIgnoreCase(call.param("activity_serial_number"))) {
                continue;
            }
            List<String> ids = new ArrayList<>(List.of(activity.getString("coupon")));
            JSONArray more = activity.optJSONArray("more");
            for (int i = 0; more != null && i < more.length(); i++) {
                ids.add(more.getString(i));
            }
            JSONArray codes = part(call).getJSONArray("coupon_codes");
            boolean taken = false;
            for (int i = 0; i < codes.length(); i++) {
                taken |= serial.equals(codes.getJSONObject(i).optString("activity")) && call.user().equals(codes.getJSONObject(i).optString("owner"));
            }
            String until = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 30L * 86400000));
            JSONArray coupons = new JSONArray();
            for (String id : ids) {
                if (!taken) {
                    codes.put(new JSONObject().put("number", serial + "-" + call.data.newId("")).put("pwd", "").put("coupon", id)
                            .put("activity", serial).put("owner", call.user()).put("since", System.currentTimeMillis()));
                }
                JSONObject coupon = call.data.find("coupons", id);
                coupons.put(new JSONObject().put("faceValue", ActivitiesNzHandlers.money(coupon.getDouble("value"))).put("faceValueUnit", "\u5143")
                        .put("couponApplyMoneyType", 1).put("couponUseScopeDesc", coupon.getString("name"))
                        .put("couponDescription", coupon.getString("name"))
                        .put("couponMinDiscountDescription", "Orders over " + ActivitiesNzHandlers.money(coupon.getDouble("min")))
                        .put("expireDateDesc", "Valid until " + until));
            }
            return Call.ok().put("coupons", coupons);
        }
        return Call.error(1, "No such coupon activity");
    }

    /** The signed-in user's order of the order_id, or null. */
    private static JSONObject usersOrder(Call call) throws JSONException {
        for (JSONObject order : call.data.orders) {
            if (order.getString("order_id").equals(call.param("order_id")) && order.getString("user").equals(call.user())) {
                return order;
            }
        }
        return null;
    }

    /**
     * OrderCancelValidRequest (order/cancel-valid, the order detail's cancel sheet): an order awaiting payment may be
     * cancelled, and its products put back in the cart; any other is refused with the reason under "desc".
     */
    static JSONObject cancelCheck(Call call) throws JSONException {
        JSONObject order = usersOrder(call);
        String refused = order == null ? "No such order" : order.getInt("status") == -100 ? "This order is cancelled already"
                : order.getInt("status") != 100 ? "Only an order awaiting payment can be cancelled" : null;
        if (refused != null) {
            return Call.error(2, refused).put("desc", refused).put("type", 3);
        }
        return Call.ok().put("desc", "").put("type", 0).put("can_add_cart", true);
    }

    /**
     * OrderCancelRequest (cancel_order_new, CancelOrderActivity): cancels one of the user's orders awaiting payment as
     * the unpaid-order list does (its stock comes back), keeping the cancel_reason given; no reason is refused. The
     * answer's "desc" holds the result's title and text.
     */
    static JSONObject cancelWithReason(Call call) throws JSONException {
        String reason = call.param("cancel_reason");
        if (reason.isEmpty()) {
            return Call.error(3, "Please give a reason");
        }
        JSONObject answer = ActivitiesNzHandlers.cancelOrder(call);
        if (answer.getInt("errorCode") != 0) {
            return answer;
        }
        usersOrder(call).put("cancel_reason", reason);
        return answer.put("desc", new JSONObject().put("title", "Order cancelled")
                .put("content", "Order " + call.param("order_id") + " is cancelled: " + reason));
    }

    /**
     * ResetPasswordRequest (account_reset_password, ModifyLoginPwdActivity after the security check): the signed-in user's
     * new login password (6 to 20 characters, sent URL-encoded twice), given the code last texted or mailed to the
     * contact it names (mobile or email, vcode), which it uses up.
     */
    static JSONObject newLoginPassword(Call call) throws JSONException {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, call.user());
        JSONObject sent = user.optJSONObject("sent_code");
        String contact = call.param("email").isEmpty() ? call.param("mobile") : call.param("email");
        if (sent == null || !sent.optString("to").equals(contact)
                || !sent.optString("code").equals(URLDecoder.decode(call.param("vcode"), StandardCharsets.UTF_8))) {
            return Call.error(1, "Wrong verification code");
        }
        String password = URLDecoder.decode(URLDecoder.decode(call.param("password"), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        if (password.length() < 6 || password.length() > 20) {
            return Call.error(2, "The password must have 6 to 20 characters");
        }
        user.remove("sent_code");
        user.put("password", password);
        return Call.ok().put("errorMsg", "Login password changed");
    }

    /**
     * OrderListRequest (list_order, the order picker of a customer-service conversation): the signed-in user's orders,
     * newest first, page by page (page, pagesize), each under "order_list" with its one "order_info" and its lines as
     * "order_items", and the number of all under "record_count". The request's time_type is not a period the stand-in
     * keeps: every order counts.
     */
    static JSONObject orderPicker(Call call) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        for (int i = call.data.orders.size() - 1; i >= 0; i--) {
            if (call.data.orders.get(i).getString("user").equals(call.user())) {
                mine.add(call.data.orders.get(i));
            }
        }
        int size = Math.max(1, call.intParam("pagesize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JSONObject order = mine.get(i);
            JSONArray items = new JSONArray();
            for (int n = 0; n < order.getJSONArray("lines").length(); n++) {
                JSONObject line = order.getJSONArray("lines").getJSONObject(n);
                items.put(new JSONObject().put("product_id", line.getString("id")).put("product_name", line.getString("name"))
                        .put("product_img", call.image(line.getString("image"))).put("order_quantity", line.getInt("count"))
                        .put("bargin_price", ActivitiesNzHandlers.money(line.getDouble("price"))));
            }
            String total = ActivitiesNzHandlers.money(order.getDouble("total"));
            int status = order.getInt("status");
            list.put(new JSONObject().put("parent_id", order.getString("order_id")).put("total_payable", total)
                    .put("order_info", new JSONArray().put(new JSONObject().put("order_id", order.getString("order_id"))
                            .put("orderdate", order.getString("date")).put("order_creation_date", order.getString("date"))
                            .put("status", status == 100 ? "Awaiting payment" : status == -100 ? "Cancelled" : "Processing")
                            .put("order_status", status).put("price", total).put("payableprice", total)
                            .put("shop_id", order.getString("shop")).put("shopname", order.getString("shop_name"))
                            .put("order_items", items))));
        }
        return Call.ok().put("record_count", mine.size()).put("order_list", list);
    }

    /** CourierCompanyRequest (rx_courierCompany): the companies of the data file's couriers, each once. */
    private static JSONArray courierCompanies(Call call) throws JSONException {
        java.util.LinkedHashSet<String> companies = new java.util.LinkedHashSet<>();
        for (JSONObject courier : partList(call, "couriers")) {
            companies.add(courier.getString("company"));
        }
        return new JSONArray(companies);
    }

    /**
     * ReverseApplyCourierRequest (rx_courierNumber, InputLogisticalInfoActivity): the courier company and parcel number
     * that send back the goods of one of the signed-in user's return applications (the data file's "activities-n-z"
     * "return_applications"), kept on the application; an unknown application, company or an empty number is refused.
     */
    static JSONObject returnParcel(Call call) throws JSONException {
        JSONArray applications = call.data.file.getJSONObject("activities-n-z").getJSONArray("return_applications");
        for (int i = 0; i < applications.length(); i++) {
            JSONObject apply = applications.getJSONObject(i);
            if (apply.getString("id").equals(call.param("reverseApplyId")) && apply.getString("user").equals(call.user())) {
                String company = URLDecoder.decode(call.param("courierCompany"), StandardCharsets.UTF_8);
                if (call.param("courierNumber").isEmpty() || !courierCompanies(call).toString().contains("\"" + company + "\"")) {
                    return Call.error(2, "Pick a courier company and enter the parcel number");
                }
                apply.put("parcel", new JSONObject().put("company", company).put("number", call.param("courierNumber"))
                        .put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                return Call.ok();
            }
        }
        return Call.error(1, "No such return application");
    }

    /** A product as the recommendation lists have it: id, name, picture and price strings. */
    private static JSONObject recoItem(Call call, JSONObject p) throws JSONException {
        return new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                .put("img", call.image(p.optJSONArray("images").optString(0)))
                .put("sale_price_str", ActivitiesNzHandlers.money(p.optDouble("price")))
                .put("original_price_str", ActivitiesNzHandlers.money(p.optDouble("original_price", p.optDouble("price"))));
    }

    /**
     * worth_buy_reco (the worth-buying page, recommendworthbuying://): one "reco_menu" a top category that holds products
     * sold below their original price, those products the deepest cut first.
     */
    static JSONObject worthBuying(Call call) throws JSONException {
        JSONArray menus = new JSONArray();
        for (JSONObject top : call.data.list("categories")) {
            List<JSONObject> cut = new ArrayList<>();
            for (JSONObject p : call.data.list("products")) {
                if (top.optString("parent").isEmpty() && p.optString("category").startsWith(top.optString("id") + ".")
                        && p.optDouble("price") < p.optDouble("original_price", p.optDouble("price"))) {
                    cut.add(p);
                }
            }
            cut.sort(Comparator.comparingDouble((JSONObject p) -> p.optDouble("price") / p.optDouble("original_price")));
            JSONArray items = new JSONArray();
            for (JSONObject p : cut) {
                items.put(recoItem(call, p));
            }
            if (items.length() > 0) {
                menus.put(new JSONObject().put("menu", top.optString("name")).put("items", items));
            }
        }
        return Call.ok().put("floor_identification", "worth_buy").put("reco_menu", menus);
    }

    /** interest_shop_reco (the good-shops page, recommendshop://): each shop that sells products, with them, best sold first. */
    static JSONObject recommendedShops(Call call) throws JSONException {
        JSONArray shops = new JSONArray();
        for (JSONObject shop : call.data.list("shops")) {
            List<JSONObject> sold = new ArrayList<>();
            for (JSONObject p : call.data.list("products")) {
                if (p.optString("shop").equals(shop.optString("id"))) {
                    sold.add(p);
                }
            }
            sold.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("sales")).reversed());
            JSONArray items = new JSONArray();
            for (JSONObject p : sold) {
                items.put(recoItem(call, p).put("shop_info", shop.optString("name")));
            }
            if (items.length() > 0) {
                shops.put(new JSONObject().put("shop_id", shop.optString("id")).put("shop_name", shop.optString("name")).put("items", items));
            }
        }
        return Call.ok().put("shop_list", shops).put("request_id", call.data.newId("reco")).put("floor_identification", "shop_reco");
    }

    /**
     * OneClickBuyRequest (ActivityBuyNow): buying product_id at once, count of it (1 when left out): the product must
     * exist and have that many in stock; the answer names the product and count the checkout then settles.
     */
    static JSONObject oneClickBuy(Call call) throws JSONException {
        JSONObject product = call.data.product(call.param("product_id"));
        if (product == null) {
            return Call.error(1, "No such product: " + call.param("product_id"));
        }
        int count = call.intParam("count", 1);
        if (count < 1 || count > call.data.stock.get(product.optString("id"))) {
            return Call.error(2, "Only " + call.data.stock.get(product.optString("id")) + " left of " + product.optString("name"));
        }
        return Call.ok().put("product_id", product.optString("id")).put("count", count);
    }

    /** The signed-in user's message to each shop (key user + ":" + shop id), as the leave-message page sent it. */
    static final Map<String, String> SHIP_MESSAGES = new java.util.HashMap<>();

    /** SettleInfoRequest (ActivityLeaveMessage): keeps the user's message to shop_id, replacing the one before. */
    static JSONObject shipMessage(Call call) throws JSONException {
        SHIP_MESSAGES.put(call.user() + ":" + call.param("shop_id"), call.param("ship_msg"));
        return Call.ok().put("shop_id", call.param("shop_id")).put("ship_msg", call.param("ship_msg"));
    }

    /**
     * MessageDiscountRequest (ActivityPersonalPrivilege): the products on the signed-in user's wish list that sell below
     * their original price, one message each (the original price as added_price, the price now as new_price), page
     * "page" of page_size, with page_count.
     */
    static JSONObject discountMessages(Call call) throws JSONException {
        List<JSONObject> cheaper = new ArrayList<>();
        for (String id : ApiData.of(call.data.favourites, call.user())) {
            JSONObject p = call.data.product(id);
            if (p != null && p.optDouble("price") < p.optDouble("original_price")) {
                cheaper.add(p);
            }
        }
        int size = Math.max(1, call.intParam("page_size", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(from + size, cheaper.size()); i++) {
            JSONObject p = cheaper.get(i);
            list.put(new JSONObject().put("id", "discount-" + p.optString("id")).put("message_type_id", "discount")
                    .put("relation_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("img_url", call.image(p.optJSONArray("images").optString(0)))
                    .put("added_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("new_price", ActivitiesNzHandlers.money(p.optDouble("price"))).put("is_read", "0"));
        }
        return Call.ok().put("discount_list", list)
                .put("pagedata", new JSONObject().put("page_count", (cheaper.size() + size - 1) / size));
    }

    /** PromoProductRequest (ActivityBaseProductList): the promotion pm_id's name and products, page "page" of pagesize. */
    static JSONObject promotionById(Call call) throws JSONException {
        JSONObject promotion = promotion(call, call.param("pm_id"));
        if (promotion == null) {
            return Call.error(1, "No such promotion");
        }
        JSONArray ids = promotion.getJSONArray("products");
        int size = Math.max(1, call.intParam("pagesize", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray products = new JSONArray();
        for (int i = from; i < Math.min(from + size, ids.length()); i++) {
            JSONObject p = call.data.product(ids.getString(i));
            products.put(new JSONObject().put("product_id", p.optString("id")).put("product_name", p.optString("name"))
                    .put("sale_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("image_url", call.image(p.optJSONArray("images").optString(0))));
        }
        return Call.ok().put("detail", new JSONObject().put("promotion_name", promotion.optString("name"))
                .put("promotion_title", promotion.optString("word")))
                .put("page_info", new JSONObject().put("total_num", ids.length())).put("products", products);
    }

    /**
     * DailyFlashPriceRequest (ActivitySplashProduct): the products that sell below their original price, the deepest cut
     * first, page pn (from 1) of ps, with page_max; each links to its product page.
     */
    static JSONObject flashPrices(Call call) throws JSONException {
        List<JSONObject> cut = new ArrayList<>();
        for (JSONObject p : call.data.list("products")) {
            if (p.optDouble("price") < p.optDouble("original_price")) {
                cut.add(p);
            }
        }
        cut.sort(Comparator.comparingDouble((JSONObject p) -> p.optDouble("price") / p.optDouble("original_price")));
        int size = Math.max(1, call.intParam("ps", 10));
        int page = Math.max(1, call.intParam("pn", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, cut.size()); i++) {
            JSONObject p = cut.get(i);
            list.put(new JSONObject().put("product_show_title", p.optString("name"))
                    .put("promo_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("original_price", ActivitiesNzHandlers.money(p.optDouble("original_price")))
                    .put("product_show_img", call.image(p.optJSONArray("images").optString(0)))
                    .put("link_url", "product://pid=" + p.optString("id")));
        }
        return Call.ok().put("product_list", list).put("page_info", new JSONObject().put("page_num", String.valueOf(page))
                .put("page_max", (cut.size() + size - 1) / size));
    }

    /**
     * ActivateRequest (ActivationBookCodeActivity): binds the book delivery code (activities-a-m.lading_codes) whose
     * password is sent to the signed-in user: one not yet bound ("\u672a\u7ed1\u5b9a") and not another user's becomes
     * usable ("\u53ef\u7528") and the user's.
     */
    static JSONObject bindDeliveryCode(Call call) throws JSONException {
        String password = URLDecoder.decode(call.param("password"), StandardCharsets.UTF_8);
        for (JSONObject code : partList(call, "lading_codes")) {
            if (!password.isEmpty() && password.equals(code.optString("password"))) {
                if (!code.optString("user", call.user()).equals(call.user())) {
                    return Call.error(2, "This code is bound to another account");
                }
                if (!"\u672a\u7ed1\u5b9a".equals(code.optString("status"))) {
                    return Call.error(3, "This code is already bound");
                }
                code.put("status", "\u53ef\u7528").put("user", call.user());
                return Call.ok();
            }
        }
        return Call.error(1, "Wrong delivery code password");
    }

    /**
     * TopicH5Route (CMSWebActivity): the CMS web page of activities-a-m.cms_web_pages that pageid names, as one
     * component 3 with its name and html; any other pageid goes to the handler before.
     */
    static JSONObject webPage(Call call, Handler otherPages) throws JSONException {
        JSONObject page = part(call).getJSONObject("cms_web_pages").optJSONObject(call.param("pageid"));
        if (page == null) {
            return otherPages.handle(call);
        }
        return Call.ok().put("ret", new JSONArray().put(new JSONObject().put("component_id", 3).put("status", "1")
                .put("page_name", page.getString("name")).put("content", new JSONObject()
                        .put("value", new JSONObject().put("html", page.getString("html")).put("domain", "")))));
    }

    /** The signed-in user's trades whose beans have arrived (status "1", more than 0) and whose arrival is not read yet. */
    private static List<JSONObject> unreadArrivals(Call call) {
        List<String> read = ApiData.of(call.data.favourites, "ingot-arrivals-read:" + call.user());
        List<JSONObject> arrived = new ArrayList<>();
        for (JSONObject t : partList(call, "ingot_trades")) {
            if (t.optString("user").equals(call.user()) && "1".equals(t.optString("trade_status")) && t.optInt("ingot_count") > 0
                    && !read.contains(t.optString("trade_date") + " " + t.optString("trade_desc"))) {
                arrived.add(t);
            }
        }
        return arrived;
    }

    /**
     * ReadMessageRequest: the signed-in user has read the message msg_id, or with msg_id "0" every message of the type
     * message_type_id; the type of bean arrivals ("ingot_arrivals") marks the arrivals that get_ingot_account told of.
     */
    static JSONObject readMessage(Call call) throws JSONException {
        String type = call.param("message_type_id");
        String id = call.param("msg_id");
        List<String> read = ApiData.of(call.data.favourites, "messages-read:" + call.user());
        if (type.equals(part(call).optJSONObject("ingot_arrivals").optString("msg_type"))) {
            for (JSONObject t : unreadArrivals(call)) {
                ApiData.of(call.data.favourites, "ingot-arrivals-read:" + call.user()).add(t.optString("trade_date") + " " + t.optString("trade_desc"));
            }
        } else if (!id.isEmpty() && !id.equals("0")) {
            if (!read.contains(id)) {
                read.add(id);
            }
        } else {
            for (JSONObject m : partList(call, "messages")) {
                if (String.valueOf(m.optInt("class")).equals(type) && !read.contains(m.optString("id"))
                        && (m.optString("m").equals("public") || m.optString("user").equals(call.user()))) {
                    read.add(m.optString("id"));
                }
            }
        }
        return Call.ok();
    }

    /** The browsing task of the topic page pageId ("page_tasks"), or null. */
    private static JSONObject taskPage(Call call) {
        return part(call).optJSONObject("page_tasks").optJSONObject(call.param("pageId"));
    }

    /**
     * MemberTaskRequest, CountdownRequest (ActivityCMSTopic): "countdown", the seconds the signed-in user browses the
     * topic page to finish its task; 0 once done or where the page has none.
     */
    static JSONObject pageTask(Call call) throws JSONException {
        JSONObject page = taskPage(call);
        boolean done = ApiData.of(call.data.favourites, "page-task:" + call.param("pageId")).contains(call.user());
        return Call.ok().put("countdown", page == null || done ? 0 : page.getInt("seconds"));
    }

    /** TaskCompleteRequest: the page's task done once a user; its beans ("reward") join the user's. */
    static JSONObject completePageTask(Call call) throws JSONException {
        JSONObject page = taskPage(call);
        List<String> done = ApiData.of(call.data.favourites, "page-task:" + call.param("pageId"));
        if (page == null || done.contains(call.user())) {
            return Call.error(1, page == null ? "No task on this page" : "Task done already");
        }
        done.add(call.user());
        JSONObject ingots = call.data.file.optJSONObject("buy2-rest-reader").optJSONObject("ingots");
        ingots.put(call.user(), ingots.optInt(call.user()) + page.optInt("reward"));
        return Call.ok().put("data", new JSONObject().put("completedMsg", "Task done: " + page.optInt("reward") + " beans"));
    }

    /** The signed-in user's order orderId, or null. */
    private static JSONObject reportedOrder(Call call) {
        for (JSONObject order : call.data.orders) {
            if (order.optString("order_id").equals(call.param("orderId")) && order.optString("user").equals(call.user())) {
                return order;
            }
        }
        return null;
    }

    /**
     * LogisticsReportRequest (the logistics page's complaint button): "data": the reasons one may report about the
     * delivery of the signed-in user's order ("arrival_report_reasons"), and whether a complaint was filed on it.
     */
    static JSONObject arrivalReport(Call call) throws JSONException {
        JSONObject order = reportedOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        return Call.ok().put("data", new JSONObject().put("reportReason", new JSONArray(partList(call, "arrival_report_reasons")))
                .put("isAlreadyReported", order.has("arrival_report")));
    }

    /**
     * ReportComplaintRequest (c=logistics, a=create-report): files the complaint of complainType (one of the reasons)
     * with its summary on the signed-in user's order, kept on the order; once an order.
     */
    static JSONObject createArrivalReport(Call call) throws JSONException {
        JSONObject order = reportedOrder(call);
        if (order == null) {
            return Call.error(1, "No such order");
        }
        if (order.has("arrival_report")) {
            return Call.error(3, "A complaint was filed on this order already");
        }
        for (JSONObject reason : partList(call, "arrival_report_reasons")) {
            if (String.valueOf(reason.optInt("complainType")).equals(call.param("complainType"))) {
                order.put("arrival_report", new JSONObject(reason.toString())
                        .put("summary", URLDecoder.decode(call.param("summary"), StandardCharsets.UTF_8))
                        .put("complainTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())));
                return Call.ok();
            }
        }
        return Call.error(2, "Please pick a reason");
    }

    /** LogisticsDetailRequest and LogisticsReportDetailRequest (a=report-detail): "data": the order's filed complaint as "result". */
    static JSONObject arrivalReportDetail(Call call) throws JSONException {
        JSONObject order = reportedOrder(call);
        if (order == null || !order.has("arrival_report")) {
            return Call.error(1, order == null ? "No such order" : "No complaint on this order");
        }
        return Call.ok().put("data", new JSONObject().put("isAlreadyReported", true).put("result", order.getJSONObject("arrival_report")));
    }

    /**
     * CityFilterRequest (the filter page's ship-to places, FilterActivity): a bare array of the provinces of the data
     * file's places ("buy2-rest-reader" "places"), each {id, name}.
     */
    static JSONObject provinces(Call call) throws JSONException {
        JSONArray provinces = new JSONArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        JSONArray places = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (listed.add(place.getString("provinceId"))) {
                provinces.put(new JSONObject().put("id", place.getString("provinceId")).put("name", place.getString("provinceName")));
            }
        }
        return Call.array(provinces);
    }
}
