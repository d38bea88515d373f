/*
 * Builds the faxian feed-list call from the paging, page-type, navigation and customer fields.
 * hanler turns the reply's result object into FeedInfo objects, one per article object, and the
 * four static helpers parse their product, category tab, coupon and pintuan lists. The title bar
 * info comes from result.task and the article count from result.summary, and getPageCount derives
 * the number of pages from that count and pageSize. Setters take effect at the next request, and
 * getters show what the last hanler call stored.
 */
package com.dangdang.business.praise;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.model.TitleInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the discovery feed (c=faxian, a=feed-list). The articles, the page count and the
 * title bar info are read through the getters after the reply is parsed.
 */
public class FeedResult extends ApiRequest2 {
    private String navType;
    /**
     * Sent as it stands; setPageTypeOne is the only way to change it.
     */
    private String pageType = "0";
    private String customerId;
    /** Pages start at 1. */
    private int page = 1;
    /**
     * Default 10, used both in the request and in getPageCount.
     */
    private int pageSize = 10;
    /**
     * From summary.article_count; stays 0 until a reply carries a summary.
     */
    private int articleCount;
    /**
     * Null until a reply with at least one article has been parsed; each such reply gets a fresh
     * list.
     */
    private List<FeedInfo> feedList;
    /**
     * Replaced only when a reply has a task object; otherwise it keeps the earlier value or null.
     */
    private TitleInfo titleInfo;

    public FeedResult(Context context) {
        super(context);
    }

    public final void setPageIndex(int page) {
        this.page = page;
    }

    /** Must be positive, because getPageCount divides by it. */
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setNavType(String navType) {
        this.navType = navType;
    }

    /** Sends pageType 1 instead of 0; the collect screen sets it together with the customer id. */
    public final void setPageTypeOne() {
        this.pageType = "1";
    }

    /** Sent only when non-empty. */
    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final List<FeedInfo> getFeedList() {
        return feedList;
    }

    public final List<FeedInfo> getFeeds() {
        return feedList;
    }

    public final TitleInfo getExtraInfo() {
        return titleInfo;
    }

    /** Ceiling of the article count over the page size. */
    public final int getPageCount() {
        // Example: 25 articles at 10 per page gives (25 + 9) / 10 = 3 pages; 20 gives 2; 0 gives
        // 0.
        return (articleCount + pageSize - 1) / pageSize;
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "feed-list");
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        params.put("pageType", pageType);
        // customerId and navType are sent only when non-empty, while pageSize, page and pageType
        // are always sent.
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customerId", customerId);
        }
        if (!TextUtils.isEmpty(navType)) {
            params.put("navType", navType);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A reply without a result object changes none of the fields.
        JSONObject result = json.optJSONObject("result");
        if (result == null) {
            return;
        }
        JSONObject summary = result.optJSONObject("summary");
        if (summary != null) {
            // The count is read before the articles check, so it updates even for a reply with no
            // articles.
            articleCount = summary.optInt("article_count");
        }
        JSONArray articles = result.optJSONArray("articles");
        // An empty or missing article array returns here, leaving feedList and titleInfo as the
        // last reply set them.
        if (articles == null || articles.length() == 0) {
            return;
        }
        JSONObject task = result.optJSONObject("task");
        if (task != null) {
            titleInfo = new TitleInfo();
            titleInfo.iconMark = task.optString("sum");
            titleInfo.leftToast = task.optString("content");
            titleInfo.toastUrl = task.optString("link_url");
        }
        feedList = new ArrayList<>();
        for (int i = 0; i < articles.length(); i++) {
            JSONObject obj = articles.optJSONObject(i);
            // Array entries that are not objects are skipped, so the list may be shorter than the
            // array.
            if (obj == null) {
                continue;
            }
            FeedInfo info = new FeedInfo();
            info.nav_type = obj.optString("nav_type");
            info.nav_name = obj.optString("nav_name");
            info.sort = obj.optString("sort");
            info.article_id = obj.optString("article_id");
            info.origin_id = obj.optString("origin_id");
            info.origin_info = obj.optString("origin_info");
            info.product_ids = obj.optString("product_ids");
            info.product_count = obj.optInt("product_count");
            info.customer_id = obj.optString("customer_id");
            info.customer_name = obj.optString("customer_name");
            info.customer_logo = obj.optString("customer_logo");
            info.list_title = obj.optString("list_title");
            info.list_img = obj.optString("list_img");
            info.content_tags = obj.optString("content_tags");
            info.title = obj.optString("title");
            info.content = obj.optString("content");
            info.promotion_id = obj.optString("promotion_id");
            info.total_reply_num = obj.optInt("total_reply_num");
            info.total_helpful_num = obj.optInt("total_helpful_num");
            info.total_favorite_num = obj.optInt("total_favorite_num");
            info.user_helpful_status = obj.optInt("user_helpful_status");
            info.user_useless_status = obj.optInt("user_useless_status");
            info.is_wish = obj.optInt("is_wish");
            info.link_url = obj.optString("link_url");
            info.link_detail_url = obj.optString("link_detail_url");
            info.reply_url = obj.optString("reply_url");
            info.score = obj.optString("score");
            info.comment_type = obj.optString("comment_type");
            info.page_views = obj.optInt("page_view");
            // These two default to an empty string explicitly; the plain optString calls also give
            // an empty string for a missing key.
            info.total_shared_num = obj.optString("total_shared_num", "");
            info.event_type = obj.optString("event_type", "");
            // Each nested list is null, not empty, when its array is missing or empty.
            info.product_list = parseProducts(obj.optJSONArray("product_list"));
            info.category_tab = parseTabs(obj.optJSONArray("category_tab"));
            info.coupon_list = parseCoupons(obj.optJSONArray("coupon_list"));
            info.pintuan_list = parsePintuan(obj.optJSONArray("pintuan_list"));
            // DangDangKingInfo reads its own fields from the whole article object, and the result
            // becomes the banner info.
            DangDangKingInfo king = new DangDangKingInfo();
            king.json(obj);
            info.bannerInfo = king;
            feedList.add(info);
        }
    }

    /** Null for a missing or empty array. */
    private static List<FeedInfo.FeedProductInfo> parseProducts(JSONArray array) {
        // Shared by article products and tab products, and returns null rather than an empty list,
        // so readers of these lists have to handle null.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<FeedInfo.FeedProductInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            FeedInfo.FeedProductInfo product = new FeedInfo.FeedProductInfo();
            product.product_id = obj.optString("product_id");
            product.product_name = obj.optString("product_name");
            product.img_url = obj.optString("img_url");
            product.sale_price = obj.optString("sale_price");
            product.ebook_price = obj.optString("ebook_price");
            // A missing index gives -1.
            product.index = obj.optInt("index", -1);
            list.add(product);
        }
        return list;
    }

    private static List<FeedInfo.FeedTabInfo> parseTabs(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        List<FeedInfo.FeedTabInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            FeedInfo.FeedTabInfo tab = new FeedInfo.FeedTabInfo();
            // These keys start with a capital C, as the reply spells them.
            tab.category_title = obj.optString("Category_title");
            tab.category_path = obj.optString("Category_path");
            // Tab products use the same parser as the article's products, so a tab without
            // products gets null.
            tab.product_infos = parseProducts(obj.optJSONArray("product_infos"));
            tab.tabLinkUrl = obj.optString("tab_link_url");
            list.add(tab);
        }
        return list;
    }

    private static List<MyCoupon> parseCoupons(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        List<MyCoupon> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            MyCoupon coupon = new MyCoupon();
            coupon.face_value = obj.optString("coupon_value");
            coupon.apply_id = obj.optString("coupon_apply_id");
            coupon.remark = obj.optString("coupon_description");
            coupon.use_channel = obj.optString("coupon_use_scope_desc");
            coupon.activitySerialNum = obj.optString("activity_serial_num");
            coupon.couponGetNum = obj.optInt("coupon_award_num");
            coupon.activityUserRecNum = obj.optInt("coupon_recept_num", 0);
            // Example: coupon_award_num 2 with coupon_recept_num 2 gives haveGet true, with 3
            // gives false; when both keys are missing, 0 >= 0 gives true.
            coupon.haveGet = coupon.couponGetNum >= coupon.activityUserRecNum;
            list.add(coupon);
        }
        return list;
    }

    private static List<FeedInfo.FeedProductInfo> parsePintuan(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        // Pintuan entries reuse FeedProductInfo, filling activity_id, member_num, join_num,
        // pintuan_price, is_no_mail and linkUrl instead of ebook_price or index.
        List<FeedInfo.FeedProductInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            FeedInfo.FeedProductInfo product = new FeedInfo.FeedProductInfo();
            product.product_id = obj.optString("product_id");
            product.activity_id = obj.optString("activity_id");
            product.product_name = obj.optString("product_name");
            product.member_num = obj.optInt("member_num");
            product.join_num = obj.optInt("join_num");
            product.sale_price = obj.optString("sale_price");
            product.pintuan_price = obj.optString("pintuan_price");
            // Only the exact string "1" makes is_no_mail true; any other or missing value gives
            // false.
            product.is_no_mail = "1".equals(obj.optString("is_no_mail"));
            product.linkUrl = obj.optString("link_url_app");
            JSONArray pics = obj.optJSONArray("product_img_url");
            // product_img_url stays unset when the picture array is missing or empty; otherwise
            // each entry's string value is kept in array order.
            if (pics != null && pics.length() > 0) {
                List<String> urls = new ArrayList<>();
                for (int p = 0; p < pics.length(); p++) {
                    urls.add(pics.optString(p));
                }
                product.product_img_url = urls;
            }
            list.add(product);
        }
        return list;
    }
}
