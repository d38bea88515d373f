/*
 * Builds the query for one product's comment list and turns the JSON reply into ProductComment
 * objects plus summary figures. Callers set the query through setSourcePage and setQueryParams,
 * and request then copies those fields into the parameter map. hanler fills comments, the summary
 * counts and commentLabels from the reply. getGoodRate reads the labels that hanler built, so it
 * only yields a rate after a reply carrying a summary has been handled. request, hanler and
 * getGoodRate each first ask PatchProxy whether the call is redirected; when it is, they return
 * without running their own body.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ReviewImages;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductCommentListRequest extends ApiRequest {
    /**
     * Static redirect handle passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeRedirect;
    private String productId;
    private String mainProductId;
    private String productMedium;
    private String filterType;
    /**
     * page and pageSize are kept as the strings given to setQueryParams; nothing here parses or
     * range-checks them.
     */
    private String page;
    /**
     * 是否有图片过滤项
     */
    public boolean hasImageFilter = true;

    private String pageSize;
    private String labelId;
    private String sortType;
    /**
     * Set from summary.total_comment_num in hanler and also used as the count of the first label;
     * it stays 0 when no summary arrives.
     */
    public int totalCommentNum;
    private String sourcePage;
    /**
     * Holds getGoodRate's result and is written only by that method within this class.
     */
    public String goodRate;
    /** The summary's display texts for the comment count and the favourable rate. */
    public String totalCommentNumStr;
    public String favorableRateStr;
    /**
     * Both lists are created once and only ever appended to in this class, never cleared, so a
     * request object handling several replies accumulates entries from all of them.
     */
    private List<ProductComment> comments = new ArrayList<>();
    private List<ProductCommentLabel> commentLabels = new ArrayList<>();

    public ProductCommentListRequest(Context context) {
        super(context);
    }

    public final void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * Stores all seven values as given for the next request call; nothing is validated, so null
     * values reach the parameter map unchanged.
     */
    public final void setQueryParams(String productId, String mainProductId, String productMedium, String filterType, String page, String pageSize, String labelId) {
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.productMedium = productMedium;
        this.filterType = filterType;
        this.page = page;
        this.pageSize = pageSize;
        this.labelId = labelId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 17941, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go into the map first, so any base key with the same name as one
        // below is overwritten by this request's value.
        super.request(map);
        map.put("action", "get_product_comment_list");
        map.put("product_id", this.productId);
        map.put("main_product_id", this.mainProductId);
        map.put("product_medium", this.productMedium);
        map.put("sort_type", this.sortType);
        map.put("filter_type", this.filterType);
        map.put("page", this.page);
        map.put("page_size", this.pageSize);
        map.put("label_id", this.labelId);
        // custSize is "b" only when CommonUtils reports a screen height above 1200; a height of
        // 1920 sends "b", while 1136 or exactly 1200 sends "s".
        if (CommonUtils.getScreenHeight(this.mContext) > 1200) {
            map.put("custSize", "b");
        } else {
            map.put("custSize", "s");
        }
        map.put("source_page", this.sourcePage);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeRedirect, false, 17942, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // optJSONArray yields null when review_list is absent or not an array, and the NULL check
        // then skips all review parsing.
        JSONArray reviewArray = jsonObject.optJSONArray("review_list");
        if (!JSONObject.NULL.equals(reviewArray)) {
            int length = reviewArray.length();
            for (int i = 0; i < length; i++) {
                ProductComment productComment = new ProductComment();
                JSONObject reviewObject = reviewArray.optJSONObject(i);
                // Entries that are not objects are skipped, so comments can gain fewer items than
                // the array holds.
                if (!JSONObject.NULL.equals(reviewObject)) {
                    productComment.cust_id = reviewObject.optString("cust_id");
                    productComment.comment_id = reviewObject.optString("comment_id");
                    productComment.product_id = reviewObject.optString("product_id");
                    productComment.main_product_id = reviewObject.optString("main_product_id");
                    productComment.cust_logo = reviewObject.optString("cust_logo");
                    // Each of the three flags is true only when the reply holds exactly 1; a
                    // missing key defaults to 0 and gives false.
                    productComment.is_bought = 1 == reviewObject.optInt("is_bought", 0);
                    productComment.user_helpful_status = 1 == reviewObject.optInt("user_helpful_status", 0);
                    productComment.user_useless_status = 1 == reviewObject.optInt("user_useless_status", 0);
                    productComment.total_helpful_num = reviewObject.optInt("total_helpful_num", 0);
                    productComment.total_useless_num = reviewObject.optInt("total_useless_num", 0);
                    productComment.is_anonymous = reviewObject.optString("is_anonymous");
                    String custName = reviewObject.optString("cust_name");
                    // Mask anonymous names and shorten long ones
                    if (!TextUtils.isEmpty(custName)) {
                        // Anonymous names longer than 4 characters keep the first and fifth
                        // character around "***", so "abcdefg" becomes "a***e（匿名）". Names of
                        // exactly 4 characters keep only the first ("abcd" becomes "a***（匿名）").
                        // Shorter names become one asterisk per character ("ab" becomes "**（匿名）").
                        if ("1".equals(productComment.is_anonymous)) {
                            if (custName.length() > 4) {
                                custName = custName.substring(0, 1) + "***" + custName.substring(4, 5) + "（匿名）";
                            } else if (custName.length() == 4) {
                                custName = custName.substring(0, 1) + "***（匿名）";
                            } else if (custName.length() < 4) {
                                String masked = "";
                                for (int j = 0; j < custName.length(); j++) {
                                    masked = masked + "*";
                                }
                                custName = masked + "（匿名）";
                            }
                        } else {
                            // Named reviewers are cut to their first five characters, so "abcdefg"
                            // shows as "abcde"; names of five or fewer characters are unchanged.
                            if (custName.length() > 4) {
                                custName = custName.substring(0, 5);
                            }
                        }
                    } else if ("1".equals(productComment.is_anonymous)) {
                        custName = "匿名用户";
                    } else {
                        custName = "无昵称用户";
                    }
                    productComment.cust_name = custName;
                    JSONArray custAttrArray = reviewObject.optJSONArray("cust_attr");
                    // cust_attr stays unset on the comment when the array is absent; entries that
                    // are not objects are dropped.
                    if (!JSONObject.NULL.equals(custAttrArray)) {
                        List<ProductComment.Attr> custAttrs = new ArrayList<>();
                        for (int j = 0; j < custAttrArray.length(); j++) {
                            JSONObject custAttrObject = custAttrArray.optJSONObject(j);
                            if (!JSONObject.NULL.equals(custAttrObject)) {
                                ProductComment.Attr attr = new ProductComment.Attr();
                                attr.attr_name = custAttrObject.optString("attr_name");
                                attr.attr_value_name = custAttrObject.optString("attr_value_name");
                                custAttrs.add(attr);
                            }
                        }
                        productComment.cust_attr = custAttrs;
                    }
                    productComment.score = reviewObject.optString("score");
                    JSONObject starsObject = reviewObject.optJSONObject("stars");
                    // stars stays unset when absent; inside it, full_star defaults to 0 and
                    // has_half_star to false.
                    if (!JSONObject.NULL.equals(starsObject)) {
                        ProductComment.StarsBean starsBean = new ProductComment.StarsBean();
                        starsBean.full_star = starsObject.optInt("full_star");
                        starsBean.has_half_star = starsObject.optBoolean("has_half_star");
                        productComment.stars = starsBean;
                    }
                    productComment.creation_date = reviewObject.optString("creation_date");
                    productComment.content = reviewObject.optString("content");
                    JSONArray productAttrArray = reviewObject.optJSONArray("product_attr");
                    if (!JSONObject.NULL.equals(productAttrArray)) {
                        List<ProductComment.Attr> productAttrs = new ArrayList<>();
                        for (int k = 0; k < productAttrArray.length(); k++) {
                            JSONObject productAttrObject = productAttrArray.optJSONObject(k);
                            if (!JSONObject.NULL.equals(productAttrObject)) {
                                ProductComment.Attr attr2 = new ProductComment.Attr();
                                attr2.attr_name = productAttrObject.optString("attr_name");
                                attr2.attr_value_name = productAttrObject.optString("attr_value_name");
                                productAttrs.add(attr2);
                            }
                        }
                        productComment.product_attr = productAttrs;
                    }
                    // Each image pairs big_img and small_img in that order; missing keys give
                    // empty strings.
                    JSONArray imageArray = reviewObject.optJSONArray("comment_image");
                    if (!JSONObject.NULL.equals(imageArray)) {
                        List<ReviewImages> commentImages = new ArrayList<>();
                        for (int m = 0; m < imageArray.length(); m++) {
                            JSONObject imageObject = imageArray.optJSONObject(m);
                            if (!JSONObject.NULL.equals(imageObject)) {
                                commentImages.add(new ReviewImages(imageObject.optString("big_img"), imageObject.optString("small_img")));
                            }
                        }
                        productComment.comment_image = commentImages;
                    }
                    JSONObject continueObject = reviewObject.optJSONObject("continue_comments");
                    // Follow-up text and images are nested under continue_comments, and their
                    // images are parsed the same way as the main comment images.
                    if (!JSONObject.NULL.equals(continueObject)) {
                        ProductComment.ContinueComments continueComments = new ProductComment.ContinueComments();
                        continueComments.content = continueObject.optString("content");
                        continueComments.text = continueObject.optString("text");
                        JSONArray continueImageArray = continueObject.optJSONArray("images");
                        if (!JSONObject.NULL.equals(continueImageArray)) {
                            List<ReviewImages> continueImages = new ArrayList<>();
                            for (int n = 0; n < continueImageArray.length(); n++) {
                                JSONObject continueImageObject = continueImageArray.optJSONObject(n);
                                if (!JSONObject.NULL.equals(continueImageObject)) {
                                    continueImages.add(new ReviewImages(continueImageObject.optString("big_img"), continueImageObject.optString("small_img")));
                                }
                            }
                            continueComments.images = continueImages;
                        }
                        productComment.continueComments = continueComments;
                    }
                    productComment.is_top = reviewObject.optString("is_top");
                    productComment.is_wonderful = reviewObject.optString("is_wonderful");
                    productComment.order_id = reviewObject.optString("order_id");
                    productComment.shop_id = reviewObject.optString("shop_id");
                    productComment.total_reply_num = reviewObject.optInt("total_reply_num", 0);
                    productComment.cust_identity = reviewObject.optInt("cust_identity", 0);
                    productComment.customer_identity_url = reviewObject.optString("customer_identity_url");
                    productComment.category_path = reviewObject.optString("category_path");
                    productComment.cust_desc = reviewObject.optString("cust_desc");
                    // The shop's first reply is read from first_reply_content but stored as
                    // shop_reply_content.
                    productComment.shop_reply_content = reviewObject.optString("first_reply_content");
                    this.comments.add(productComment);
                }
            }
        }
        // Without a summary object, totalCommentNum, both display strings and commentLabels stay
        // untouched, and getGoodRate then finds fewer than four labels.
        JSONObject summary = jsonObject.optJSONObject("summary");
        if (!JSONObject.NULL.equals(summary)) {
            this.totalCommentNum = summary.optInt("total_comment_num");
            this.totalCommentNumStr = summary.optString("total_comment_num_str");
            this.favorableRateStr = summary.optString("favorable_rate_str");
            int crazyCount = summary.optInt("total_crazy_count");
            int indifferentCount = summary.optInt("total_indifferent_count");
            int detestCount = summary.optInt("total_detest_count");
            int imageCount = summary.optInt("total_image_count");
            // Label order is fixed and getGoodRate depends on it: index 0 holds the total and
            // index 3 holds crazyCount. "最新" always carries count 0 and shares the third argument
            // "1" with "全部".
            this.commentLabels.add(new ProductCommentLabel("全部", this.totalCommentNum, "1"));
            this.commentLabels.add(new ProductCommentLabel("最新", 0, "1"));
            this.commentLabels.add(new ProductCommentLabel("有图", imageCount, "5"));
            this.commentLabels.add(new ProductCommentLabel("好评", crazyCount, "2"));
            this.commentLabels.add(new ProductCommentLabel("中评", indifferentCount, "3"));
            this.commentLabels.add(new ProductCommentLabel("差评", detestCount, "4"));
            String containImgs = summary.optString("containImgs");
            // hasImageFilter keeps its default true when containImgs is empty or missing; any
            // non-empty value other than "1" sets it to false.
            if (!CommonUtils.isEmptyString(containImgs)) {
                this.hasImageFilter = TextUtils.equals(containImgs, "1");
            }
        }
    }

    /**
     * Returns the internal list itself rather than a copy, so the caller sees entries appended by
     * later hanler calls.
     */
    public final List<ProductComment> getComments() {
        return this.comments;
    }

    public final String getGoodRate() {
        PatchProxyResult isSupport = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17944, new Class[0], String.class);
        if (isSupport.isSupported) {
            return (String) isSupport.result;
        }
        // rate is label 3's count divided by label 0's count, times 100. With 90 and 120 this
        // gives 75, which "#.0" formats as "75.0%". If both counts are 0, or fewer than four
        // labels exist, goodRate becomes "". A computed rate of exactly 0 leaves goodRate at its
        // previous value, which is null unless it was set before.
        if (this.commentLabels != null && this.commentLabels.size() >= 4
                && (this.commentLabels.get(3).num != 0 || this.commentLabels.get(0).num != 0)) {
            double rate = NumberParser.toDouble(this.commentLabels.get(3).num + "") / NumberParser.toDouble(this.commentLabels.get(0).num + "") * 100.0d;
            if (rate != 0.0d) {
                this.goodRate = new DecimalFormat("#.0").format(rate) + "%";
            }
        } else {
            this.goodRate = "";
        }
        return this.goodRate;
    }
}
