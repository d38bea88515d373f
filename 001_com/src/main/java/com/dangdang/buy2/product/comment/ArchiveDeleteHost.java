/*
 * Requests one page of a product's reviews and parses the response into ProductComment objects
 * plus the summary labels used to filter them. Callers store the query with setQueryParams and
 * setSourcePage, and request then copies those values and a screen-size hint into the parameter
 * map. hanler walks review_list and builds each comment with its attributes, stars, traits, a
 * merged video-and-image strip and any follow-up comment. It then reads summary into six count
 * labels and the containImgs flag, from which getFavorableRate later derives a percentage.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ReviewImages;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArchiveDeleteHost extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to true and changes only when a response summary carries a non-blank containImgs
     * value.
     */
    public boolean containImgs = true;
    /**
     * Filled by hanler with one entry per object in review_list, in response order, and handed out
     * through getComments.
     */
    private List<ProductComment> comments = new ArrayList();
    /**
     * After a response with a summary, holds six labels in a fixed order: all, latest, with
     * images, positive, neutral, negative. getFavorableRate reads indexes 0 and 3.
     */
    private List<ProductCommentLabel> labels = new ArrayList();
    public int totalCommentNum;
    public String totalCommentNumStr;
    /**
     * Set only by getFavorableRate, so it stays null until that method runs.
     */
    public String favorableRate;
    public String favorableRateStr;
    /**
     * Query values that setQueryParams stores and request later copies into the parameter map.
     */
    private String productId;
    private String mainProductId;
    private String productMedium;
    private String sortType;
    private String page;
    private String pageSize;
    private String labelId;
    private String sortValue;
    private String sourcePage;

    public ArchiveDeleteHost(Context context){
        super(context);
    }

    public final void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * Only stores values, and nothing is sent here. request reads them together with sourcePage,
     * so both setters should run before the request goes out.
     */
    public final void setQueryParams(String str, String mainProductId, String productMedium, String sortType, String page, String pageSize, String labelId) {
        this.productId = str;
        this.mainProductId = mainProductId;
        this.productMedium = productMedium;
        this.sortType = sortType;
        this.page = page;
        this.pageSize = pageSize;
        this.labelId = labelId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // Returns the same fixed path whatever the map holds.
        return "/jcomment/comment/getProductCommentList?";
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 21281, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, and the puts below add the comment-specific keys or
        // replace any key of the same name.
        super.request(map);
        map.put("product_id", this.productId);
        map.put("main_product_id", this.mainProductId);
        map.put("product_medium", this.productMedium);
        map.put("sort_type", this.sortType);
        map.put("page", this.page);
        map.put("page_size", this.pageSize);
        map.put("label_id", this.labelId);
        // Asks for big or small images by screen width. A width of 1440 gives custSize b, while
        // 1080, or exactly 1200, gives s.
        if (StringUtils.getScreenWidth(this.mContext) > 1200) {
            map.put("custSize", "b");
        } else {
            map.put("custSize", "s");
        }
        map.put("source_page", this.sourcePage);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 21282, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the response first. The parsing below reads only review_list and
        // summary.
        super.hanler(jSONObject);
        JSONArray optJSONArray = jSONObject.optJSONArray("review_list");
        // Android's JSONObject.NULL equals both null and itself, so this guard skips a missing
        // array as well as an explicit JSON null. The same pattern protects each nested array and
        // object below.
        if (!JSONObject.NULL.equals(optJSONArray)) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ProductComment productComment = new ProductComment();
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // An entry that is null or not an object adds no comment, and the ProductComment
                // created above is dropped.
                if (!JSONObject.NULL.equals(optJSONObject)) {
                    productComment.title = optJSONObject.optString("title");
                    productComment.isOfficialCommentator = optJSONObject.optBoolean("is_official_commentator");
                    productComment.cust_id = optJSONObject.optString("cust_id");
                    productComment.comment_id = optJSONObject.optString("comment_id");
                    productComment.product_id = optJSONObject.optString("product_id");
                    productComment.main_product_id = optJSONObject.optString("main_product_id");
                    productComment.cust_logo = optJSONObject.optString("cust_logo");
                    // An integer flag counts as true only when it is exactly 1. A missing key uses
                    // the default 0 and reads as false.
                    productComment.is_bought = optJSONObject.optInt("is_bought", 0) == 1;
                    productComment.user_helpful_status = optJSONObject.optInt("user_helpful_status", 0) == 1;
                    productComment.user_useless_status = optJSONObject.optInt("user_useless_status", 0) == 1;
                    productComment.total_helpful_num = optJSONObject.optInt("total_helpful_num", 0);
                    productComment.total_useless_num = optJSONObject.optInt("total_useless_num", 0);
                    productComment.is_anonymous = optJSONObject.optString("is_anonymous");
                    productComment.comment_type = optJSONObject.optInt("comment_type");
                    productComment.android_jump_url = optJSONObject.optString("android_jump_url");
                    productComment.cust_name = optJSONObject.optString("cust_name");
                    // CertifiedInfoModel parses its own fields from the same review object.
                    productComment.certifiedModel = new CertifiedInfoModel();
                    productComment.certifiedModel.parser(optJSONObject);
                    // Customer attributes become name-value pairs. Null entries in the array are
                    // skipped, and cust_attr is assigned only when the array exists.
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("cust_attr");
                    if (!JSONObject.NULL.equals(optJSONArray2)) {
                        ArrayList arrayList = new ArrayList();
                        for (int j = 0; j < optJSONArray2.length(); j++) {
                            JSONObject optJSONObject2 = optJSONArray2.optJSONObject(j);
                            if (!JSONObject.NULL.equals(optJSONObject2)) {
                                ProductComment.Attr attr = new ProductComment.Attr();
                                attr.attr_name = optJSONObject2.optString("attr_name");
                                attr.attr_value_name = optJSONObject2.optString("attr_value_name");
                                arrayList.add(attr);
                            }
                        }
                        productComment.cust_attr = arrayList;
                    }
                    productComment.score = optJSONObject.optString("score");
                    // Stars are stored only when the stars object exists. Missing keys inside it
                    // give 0 full stars and no half star.
                    JSONObject optJSONObject3 = optJSONObject.optJSONObject("stars");
                    if (!JSONObject.NULL.equals(optJSONObject3)) {
                        ProductComment.StarsBean starsBean = new ProductComment.StarsBean();
                        starsBean.full_star = optJSONObject3.optInt("full_star");
                        starsBean.has_half_star = optJSONObject3.optBoolean("has_half_star");
                        productComment.stars = starsBean;
                    }
                    productComment.creation_date = optJSONObject.optString("creation_date");
                    productComment.content = optJSONObject.optString("content");
                    JSONArray optJSONArray3 = optJSONObject.optJSONArray("product_attr");
                    if (!JSONObject.NULL.equals(optJSONArray3)) {
                        ArrayList arrayList2 = new ArrayList();
                        for (int j = 0; j < optJSONArray3.length(); j++) {
                            JSONObject optJSONObject4 = optJSONArray3.optJSONObject(j);
                            if (!JSONObject.NULL.equals(optJSONObject4)) {
                                ProductComment.Attr attr2 = new ProductComment.Attr();
                                attr2.attr_name = optJSONObject4.optString("attr_name");
                                attr2.attr_value_name = optJSONObject4.optString("attr_value_name");
                                arrayList2.add(attr2);
                            }
                        }
                        productComment.product_attr = arrayList2;
                    }
                    // Each trait keeps its icon, title and content, and comment_trait entries that
                    // are not objects are skipped.
                    JSONArray optJSONArray4 = optJSONObject.optJSONArray("comment_trait");
                    if (!JSONObject.NULL.equals(optJSONArray4)) {
                        ArrayList arrayList3 = new ArrayList();
                        for (int j = 0; j < optJSONArray4.length(); j++) {
                            JSONObject optJSONObject5 = optJSONArray4.optJSONObject(j);
                            if (!JSONObject.NULL.equals(optJSONObject5)) {
                                ProductComment.CommentTrait commentTrait = new ProductComment.CommentTrait();
                                commentTrait.icon = optJSONObject5.optString("icon");
                                commentTrait.title = optJSONObject5.optString("title");
                                commentTrait.content = optJSONObject5.optString("content");
                                arrayList3.add(commentTrait);
                            }
                        }
                        productComment.commentTraitList = arrayList3;
                    }
                    // Videos are parsed before images so they lead the image strip. This block
                    // also starts a fresh comment_image list that the image block below appends
                    // to.
                    JSONArray optJSONArray5 = optJSONObject.optJSONArray("comment_video");
                    if (!JSONObject.NULL.equals(optJSONArray5)) {
                        ArrayList arrayList4 = new ArrayList();
                        productComment.comment_image = new ArrayList();
                        for (int j = 0; j < optJSONArray5.length(); j++) {
                            JSONObject optJSONObject6 = optJSONArray5.optJSONObject(j);
                            if (!JSONObject.NULL.equals(optJSONObject6)) {
                                ProductComment.CommentVideo commentVideo = new ProductComment.CommentVideo();
                                commentVideo.videoUrl = optJSONObject6.optString("video_url");
                                commentVideo.videoDuration = optJSONObject6.optString("video_duration");
                                commentVideo.bigImg = optJSONObject6.optString("big_img");
                                commentVideo.smallImg = optJSONObject6.optString("small_img");
                                arrayList4.add(commentVideo);
                                // videos are also shown in the image strip
                                ReviewImages reviewImages = new ReviewImages(commentVideo.bigImg, commentVideo.smallImg);
                                reviewImages.videoUrl = commentVideo.videoUrl;
                                // Only entries with a non-empty video URL are marked as video, so
                                // a video entry without a URL shows as a plain image.
                                if (!StringUtils.isEmpty(reviewImages.videoUrl)) {
                                    reviewImages.isVideo = true;
                                }
                                reviewImages.videoDuration = commentVideo.videoDuration;
                                productComment.comment_image.add(reviewImages);
                            }
                        }
                        productComment.commentVideoList = arrayList4;
                    }
                    JSONArray optJSONArray6 = optJSONObject.optJSONArray("comment_image");
                    if (!JSONObject.NULL.equals(optJSONArray6)) {
                        ArrayList arrayList5 = new ArrayList();
                        for (int j = 0; j < optJSONArray6.length(); j++) {
                            JSONObject optJSONObject7 = optJSONArray6.optJSONObject(j);
                            if (!JSONObject.NULL.equals(optJSONObject7)) {
                                arrayList5.add(new ReviewImages(optJSONObject7.optString("big_img"), optJSONObject7.optString("small_img")));
                            }
                        }
                        // If comment_image is null here, the parsed images become the list. After
                        // the video block it is non-null, and the images are appended after the
                        // videos, so two videos and three images give video, video, image, image,
                        // image.
                        if (productComment.comment_image == null) {
                            productComment.comment_image = arrayList5;
                        } else {
                            productComment.comment_image.addAll(arrayList5);
                        }
                    }
                    // mark the first and last entry of the image strip
                    if (!ListUtils.isEmpty(productComment.comment_image)) {
                        // The strip is copied, cleared and rebuilt in the same order so the flags
                        // can be set by position. Index 0 gets isStartImg, the last index gets
                        // isEndImg, and a one-item strip gets both.
                        ArrayList<ReviewImages> arrayList6 = new ArrayList();
                        ArrayList<ReviewImages> arrayList7 = new ArrayList();
                        arrayList6.addAll(productComment.comment_image);
                        productComment.comment_image.clear();
                        for (int j = 0; j < arrayList6.size(); j++) {
                            ReviewImages reviewImage = arrayList6.get(j);
                            if (j == 0) {
                                reviewImage.isStartImg = true;
                            }
                            if (j == arrayList6.size() - 1) {
                                reviewImage.isEndImg = true;
                            }
                            arrayList7.add(reviewImage);
                        }
                        productComment.comment_image = arrayList7;
                    }
                    // A follow-up comment is stored only when continue_comments is present, and
                    // its images get their own start and end flags.
                    JSONObject optJSONObject8 = optJSONObject.optJSONObject("continue_comments");
                    if (!JSONObject.NULL.equals(optJSONObject8)) {
                        ProductComment.ContinueComments continueComments = new ProductComment.ContinueComments();
                        continueComments.content = optJSONObject8.optString("content");
                        continueComments.text = optJSONObject8.optString("text");
                        JSONArray optJSONArray7 = optJSONObject8.optJSONArray("images");
                        if (!JSONObject.NULL.equals(optJSONArray7)) {
                            ArrayList arrayList8 = new ArrayList();
                            for (int j = 0; j < optJSONArray7.length(); j++) {
                                JSONObject optJSONObject9 = optJSONArray7.optJSONObject(j);
                                if (!JSONObject.NULL.equals(optJSONObject9)) {
                                    ReviewImages reviewImages2 = new ReviewImages(optJSONObject9.optString("big_img"), optJSONObject9.optString("small_img"));
                                    // These flags follow the JSON index j rather than the built
                                    // list, so with three entries index 0 is the start and index 2
                                    // the end.
                                    if (j == 0) {
                                        reviewImages2.isStartImg = true;
                                    }
                                    if (j == optJSONArray7.length() - 1) {
                                        reviewImages2.isEndImg = true;
                                    }
                                    arrayList8.add(reviewImages2);
                                }
                            }
                            continueComments.images = arrayList8;
                        }
                        productComment.continueComments = continueComments;
                    }
                    productComment.is_top = optJSONObject.optString("is_top");
                    productComment.is_wonderful = optJSONObject.optString("is_wonderful");
                    productComment.order_id = optJSONObject.optString("order_id");
                    productComment.shop_id = optJSONObject.optString("shop_id");
                    // Reply count and customer identity default to 0 when absent.
                    productComment.total_reply_num = optJSONObject.optInt("total_reply_num", 0);
                    productComment.cust_identity = optJSONObject.optInt("cust_identity", 0);
                    productComment.customer_identity_url = optJSONObject.optString("customer_identity_url");
                    productComment.category_path = optJSONObject.optString("category_path");
                    productComment.cust_desc = optJSONObject.optString("cust_desc");
                    // The first reply's text is stored as shop_reply_content.
                    productComment.shop_reply_content = optJSONObject.optString("first_reply_content");
                    this.comments.add(productComment);
                }
            }
        }
        JSONObject optJSONObject10 = jSONObject.optJSONObject("summary");
        // Without a summary the method ends here, leaving labels, totals and containImgs as they
        // were.
        if (JSONObject.NULL.equals(optJSONObject10)) {
            return;
        }
        this.totalCommentNumStr = optJSONObject10.optString("total_comment_num_str");
        this.totalCommentNum = optJSONObject10.optInt("total_comment_num");
        int optInt = optJSONObject10.optInt("total_crazy_count");
        int optInt2 = optJSONObject10.optInt("total_indifferent_count");
        int optInt3 = optJSONObject10.optInt("total_detest_count");
        int optInt4 = optJSONObject10.optInt("total_image_count");
        this.favorableRateStr = optJSONObject10.optString("favorable_rate_str");
        // Each label pairs a display name with its count and a value given as the third argument.
        // The positive, neutral and negative labels take the crazy, indifferent and detest counts
        // read above. The latest label has count 0, and both all and latest carry 1.
        this.labels.add(new ProductCommentLabel("全部", this.totalCommentNum, "1"));
        this.labels.add(new ProductCommentLabel("最新", 0, "1"));
        this.labels.add(new ProductCommentLabel("有图", optInt4, "5"));
        this.labels.add(new ProductCommentLabel("好评", optInt, "2"));
        this.labels.add(new ProductCommentLabel("中评", optInt2, "3"));
        this.labels.add(new ProductCommentLabel("差评", optInt3, "4"));
        // containImgs becomes true only for the string 1. Any other non-blank value sets it false,
        // and a blank or missing value keeps the current setting.
        String optString = optJSONObject10.optString("containImgs");
        if (!StringUtils.isBlank(optString)) {
            this.containImgs = TextUtils.equals(optString, "1");
        }
    }

    /**
     * Returns the list field itself, which hanler fills.
     */
    public final List<ProductComment> getComments() {
        return this.comments;
    }

    public final String getFavorableRate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21284, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // positive-review count (label 3) relative to all comments (label 0)
        if (this.labels == null || this.labels.size() < 4 || this.labels.get(3).num == 0 || this.labels.get(0).num == 0) {
            this.favorableRate = "";
        } else {
            // Counts go through their string form back to double. For 45 positive reviews out of
            // 50, the ratio is 0.9, which gives 90.0 and the text 90.0%.
            double c = (NumberParser.parseDouble("" + this.labels.get(3).num) / NumberParser.parseDouble("" + this.labels.get(0).num)) * 100.0d;
            if (c != 0.0d) {
                this.favorableRate = new DecimalFormat("#.0").format(c) + "%";
            }
        }
        return this.favorableRate;
    }
}
