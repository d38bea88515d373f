/*
 * Requests one page of the discovery feed and parses the reply by hand with org.json into FeedInfo
 * objects. The caller sets page, pageSize, pageType, customerId and navType before the request is
 * built. When a reply arrives, hanler reads the article count, an optional task banner and the
 * articles. Each article gets its product, tab, coupon and group-buy lists and a banner model. The
 * result is read back through getFeedList, getTitleInfo and getPageCount. Fields persist between
 * replies, so a reply with no articles leaves the previous list and title in place.
 */
package com.dangdang.discovery.biz.home.loader;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.biz.home.model2.TitleInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedListLoader extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String navType;
    /**
     * One-based page number sent as "page"; set it with setPage before each request.
     */
    private int page = 1;
    /**
     * Stays null until a reply carries at least one article, and is replaced, not appended to, on
     * each such reply.
     */
    private List<FeedInfo> feedList;
    /**
     * Total article count from the reply's summary; getPageCount divides it by pageSize.
     */
    private int articleCount = 0;
    private int pageSize = 10;
    private TitleInfo titleInfo;
    /**
     * Sent as "pageType": "0" by default, or "1" after setPageTypeOne.
     */
    private String pageType = "0";
    private String customerId;

    public FeedListLoader(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> vals) {
        if (PatchProxy.proxy(new Object[]{vals}, this, changeQuickRedirect, false, 26808, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The base parameters go in first, so any of the same names are overwritten by the ones
        // below.
        super.request(vals);
        vals.put("c", "faxian");
        vals.put("a", "feed-list");
        vals.put("pageSize", String.valueOf(pageSize));
        vals.put("page", String.valueOf(page));
        vals.put("pageType", pageType);
        // customerId and navType are sent only when non-empty; a null or "" value leaves the
        // parameter out.
        if (!TextUtils.isEmpty(customerId)) {
            vals.put("customerId", customerId);
        }
        if (!TextUtils.isEmpty(navType)) {
            vals.put("navType", navType);
        }
    }

    @Override
    public void hanler(final JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26809, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // The base handler runs before any field here is touched.
        super.hanler(json);
        JSONObject result = json.optJSONObject("result");
        if (result == null || JSONObject.NULL.equals(result)) {
            return;
        }
        // The article count is updated even when the reply then turns out to have no articles.
        JSONObject summaryObj = result.optJSONObject("summary");
        if (summaryObj != null) {
            articleCount = summaryObj.optInt("article_count");
        }
        JSONArray versions = result.optJSONArray("articles");
        // An absent or empty article array returns here, before the task and the list are read, so
        // feedList and titleInfo keep their earlier values.
        if (versions == null || versions.length() == 0) {
            return;
        }
        JSONObject toastObj = result.optJSONObject("task");
        // org.json's NULL.equals also returns true for a plain null, so a missing task object is
        // skipped, as is an explicit JSON null.
        if (!JSONObject.NULL.equals(toastObj)) {
            titleInfo = new TitleInfo();
            titleInfo.iconMark = toastObj.optString("sum");
            titleInfo.leftToast = toastObj.optString("content");
            titleInfo.toastUrl = toastObj.optString("link_url");
        }
        // A fresh list replaces the old one, so each page's reply stands alone.
        feedList = new ArrayList<FeedInfo>();
        int len = versions.length();
        JSONObject obj;
        for (int i = 0; i < len; i++) {
            obj = versions.optJSONObject(i);
            // Null and JSON-null entries are skipped, so the list can be shorter than the array.
            if (obj == null || JSONObject.NULL.equals(obj)) {
                continue;
            }
            FeedInfo feedInfo = new FeedInfo();
            feedInfo.nav_type = obj.optString("nav_type");
            feedInfo.nav_name = obj.optString("nav_name");
            feedInfo.sort = obj.optString("sort");
            feedInfo.article_id = obj.optString("article_id");
            feedInfo.origin_id = obj.optString("origin_id");
            feedInfo.origin_info = obj.optString("origin_info");
            feedInfo.product_ids = obj.optString("product_ids");
            feedInfo.product_count = obj.optInt("product_count");
            feedInfo.customer_id = obj.optString("customer_id");
            feedInfo.customer_name = obj.optString("customer_name");
            feedInfo.customer_logo = obj.optString("customer_logo");
            feedInfo.list_title = obj.optString("list_title");
            feedInfo.list_img = obj.optString("list_img");
            feedInfo.content_tags = obj.optString("content_tags");
            feedInfo.title = obj.optString("title");
            feedInfo.content = obj.optString("content");
            feedInfo.promotion_id = obj.optString("promotion_id");
            feedInfo.total_reply_num = obj.optInt("total_reply_num");
            feedInfo.total_helpful_num = obj.optInt("total_helpful_num");
            feedInfo.total_favorite_num = obj.optInt("total_favorite_num");
            feedInfo.user_helpful_status = obj.optInt("user_helpful_status");
            feedInfo.user_useless_status = obj.optInt("user_useless_status");
            feedInfo.is_wish = obj.optInt("is_wish");
            feedInfo.link_url = obj.optString("link_url");
            feedInfo.link_detail_url = obj.optString("link_detail_url");
            feedInfo.reply_url = obj.optString("reply_url");
            feedInfo.score = obj.optString("score");
            feedInfo.comment_type = obj.optString("comment_type");
            feedInfo.page_views = obj.optInt("page_view");
            // These two fields fall back to "" explicitly when the key is absent.
            feedInfo.total_shared_num = obj.optString("total_shared_num", "");
            feedInfo.event_type = obj.optString("event_type", "");
            // Each nested list parser returns null, not an empty list, when its array is missing
            // or empty.
            JSONArray proList = obj.optJSONArray("product_list");
            feedInfo.product_list = parseProductList(proList);
            JSONArray tabList = obj.optJSONArray("category_tab");
            feedInfo.category_tab = parseTabList(tabList);
            JSONArray couponArray = obj.optJSONArray("coupon_list");
            feedInfo.coupon_list = parseCouponList(couponArray);
            JSONArray pintuanList = obj.optJSONArray("pintuan_list");
            feedInfo.pintuan_list = parsePintuanProductList(pintuanList);
            feedInfo.bannerInfo = new DangDangKingInfo();
            // The banner model is filled from the whole article object, not from a sub-object.
            feedInfo.bannerInfo.json(obj);
            feedList.add(feedInfo);
        }
    }

    /**
     * Turns a product array into FeedProductInfo items, skipping null entries; returns null for a
     * missing or empty array. Also used by parseTabList for each tab's products.
     */
    private List<FeedInfo.FeedProductInfo> parseProductList(JSONArray proList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{proList}, this, changeQuickRedirect, false, 26810, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<FeedInfo.FeedProductInfo>) result.result;
        }
        if (proList == null || proList.length() == 0) {
            return null;
        }
        List<FeedInfo.FeedProductInfo> protList = new ArrayList<FeedInfo.FeedProductInfo>();
        int len = proList.length();
        for (int k = 0; k < len; k++) {
            JSONObject proObj = proList.optJSONObject(k);
            if (proObj == null || JSONObject.NULL.equals(proObj)) {
                continue;
            }
            FeedInfo.FeedProductInfo productInfo = new FeedInfo.FeedProductInfo();
            productInfo.product_id = proObj.optString("product_id");
            productInfo.product_name = proObj.optString("product_name");
            productInfo.img_url = proObj.optString("img_url");
            productInfo.sale_price = proObj.optString("sale_price");
            productInfo.ebook_price = proObj.optString("ebook_price");
            // An absent "index" key yields -1, unlike the other int fields, which default to 0.
            productInfo.index = proObj.optInt("index", -1);
            protList.add(productInfo);

        }
        return protList;
    }

    /**
     * Builds one FeedTabInfo per category tab, parsing each tab's "product_infos" with
     * parseProductList; returns null for a missing or empty array.
     */
    private List<FeedInfo.FeedTabInfo> parseTabList(JSONArray tabList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabList}, this, changeQuickRedirect, false, 26811, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<FeedInfo.FeedTabInfo>) result.result;
        }
        if (tabList == null || tabList.length() == 0) {
            return null;
        }
        List<FeedInfo.FeedTabInfo> feedTabList = new ArrayList<FeedInfo.FeedTabInfo>();
        int len = tabList.length();
        for (int k = 0; k < len; k++) {
            JSONObject proObj = tabList.optJSONObject(k);
            if (proObj == null || JSONObject.NULL.equals(proObj)) {
                continue;
            }
            FeedInfo.FeedTabInfo tabInfo = new FeedInfo.FeedTabInfo();
            // The tab keys are read with a capital "C", exactly as written here.
            tabInfo.category_title = proObj.optString("Category_title");
            tabInfo.category_path = proObj.optString("Category_path");
            JSONArray productList = proObj.optJSONArray("product_infos");
            tabInfo.product_infos = parseProductList(productList);
            tabInfo.tabLinkUrl = proObj.optString("tab_link_url");
            feedTabList.add(tabInfo);
        }
        return feedTabList;
    }

    /**
     * Maps coupon entries to MyCoupon and works out whether each one counts as already received.
     */
    private List<MyCoupon> parseCouponList(JSONArray couponArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{couponArray}, this, changeQuickRedirect, false, 26812,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<MyCoupon>) result.result;
        }
        if (couponArray == null || couponArray.length() == 0) {
            return null;
        }
        List<MyCoupon> couponList = new ArrayList<MyCoupon>();
        int len = couponArray.length();
        for (int k = 0; k < len; k++) {
            JSONObject coupObj = couponArray.optJSONObject(k);
            if (coupObj == null || JSONObject.NULL.equals(coupObj)) {
                continue;
            }
            MyCoupon couponInfo = new MyCoupon();
            couponInfo.face_value = coupObj.optString("coupon_value");
            couponInfo.apply_id = coupObj.optString("coupon_apply_id");
            couponInfo.remark = coupObj.optString("coupon_description");
            couponInfo.use_channel = coupObj.optString("coupon_use_scope_desc");
            couponInfo.activitySerialNum = coupObj.optString("activity_serial_num");
            couponInfo.couponGetNum = coupObj.optInt("coupon_award_num");
            // A missing receive count reads as 0.
            couponInfo.activityUserRecNum = coupObj.optInt("coupon_recept_num", 0);
            // haveGet is true when the award count reaches the receive count. For example, award 1
            // with receive 2 gives false; award 2 with receive 2 gives true. With no receive
            // count, any award count of 0 or more gives true.
            couponInfo.haveGet = couponInfo.couponGetNum >= couponInfo.activityUserRecNum;
            couponList.add(couponInfo);
        }
        return couponList;
    }

    /**
     * Parses group-buy products into FeedProductInfo, filling the group-buy fields and the image
     * URL list; returns null for a missing or empty array.
     */
    private List<FeedInfo.FeedProductInfo> parsePintuanProductList(JSONArray pintuanArray){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pintuanArray}, this, changeQuickRedirect, false, 26813,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<FeedInfo.FeedProductInfo>) result.result;
        }
        if (pintuanArray == null || pintuanArray.length() == 0) {
            return null;
        }
        List<FeedInfo.FeedProductInfo> protList = new ArrayList<FeedInfo.FeedProductInfo>();
        int len = pintuanArray.length();
        for (int k = 0; k < len; k++) {
            JSONObject proObj = pintuanArray.optJSONObject(k);
            if (proObj == null || JSONObject.NULL.equals(proObj)) {
                continue;
            }
            FeedInfo.FeedProductInfo productInfo = new FeedInfo.FeedProductInfo();
            productInfo.product_id = proObj.optString("product_id");
            productInfo.activity_id = proObj.optString("activity_id");
            productInfo.product_name = proObj.optString("product_name");
            productInfo.member_num = proObj.optInt("member_num");
            productInfo.join_num = proObj.optInt("join_num");
            productInfo.sale_price = proObj.optString("sale_price");
            productInfo.pintuan_price = proObj.optString("pintuan_price");
            // True only when the value is exactly "1"; anything else, including a missing key,
            // gives false.
            productInfo.is_no_mail = "1".equals(proObj.optString("is_no_mail"));
            productInfo.linkUrl = proObj.optString("link_url_app");
            JSONArray picUrls = proObj.optJSONArray("product_img_url");
            // The image list is left unset when the array is missing or empty; otherwise each
            // element is copied as a string, in order.
            if (picUrls != null && picUrls.length() > 0){
                List<String> picUrlsNoJsonObject = new ArrayList<>();
                int picLen = picUrls.length();
                for (int p = 0; p < picLen; p++) {
                    picUrlsNoJsonObject.add(picUrls.optString(p));
                }
                productInfo.product_img_url = picUrlsNoJsonObject;
            }
            protList.add(productInfo);
        }
        return protList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public final List<FeedInfo> getFeedList() {
        return feedList;
    }

    public final void setPageTypeOne(){
        this.pageType = "1";
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setNavType(String navType) {
        this.navType = navType;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Rounds the page count up. For example, 25 articles at 10 per page gives 25 % 10 = 5 > 0, so
     * 2 + 1 = 3 pages; 20 articles gives 2. A pageSize of 0 throws ArithmeticException here.
     */
    public final int getPageCount() {
        if (articleCount % pageSize > 0) {
            return (articleCount / pageSize) + 1;
        } else {
            return articleCount / pageSize;
        }
    }

    public final TitleInfo getTitleInfo() {
        return titleInfo;
    }
}
