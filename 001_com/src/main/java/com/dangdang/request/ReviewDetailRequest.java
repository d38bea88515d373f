/*
 * Fetches one review together with a page of its feedback entries and the reviewed product.
 * request sends the review id, the page number and a fixed page size. hanler then fills three
 * result holders in order: product, the main review and the feedback list, which callers read
 * through the getters. The holders are created with the instance and filled in place, so a second
 * hanler call on the same object overwrites product and review fields but appends more feedbacks.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Review;
import com.dangdang.model.ReviewImages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as is_my_review; the "0" default is replaced by whatever the constructor receives, null
     * included.
     */
    private String isMyReview = "0";
    private int page;
    private BaseProductInfo product = new BaseProductInfo();
    private Review review = new Review();
    private String reviewId;
    /**
     * Feedback entries, appended in response order by parseFeedbacks.
     */
    private List<Review> reviews = new ArrayList();

    public ReviewDetailRequest(Context context, String reviewId, int page, String isMyReview) {
        super(context);
        this.reviewId = reviewId;
        this.page = page;
        this.isMyReview = isMyReview;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32949, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "get_review_and_feedbacks");
            params.put("review_id", this.reviewId);
            // The page number is sent as text, so page 2 becomes "2"; pagesize asks for 10 entries
            // per page.
            params.put("page", this.page + "");
            params.put("pagesize", "10");
            params.put("is_my_review", this.isMyReview);
            params.put("img_size", "b");
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32950, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            JSONObject productObject = jsonObject.optJSONObject("product");
            // A nested patch hook guards this block on its own. The NULL.equals test also rejects
            // a missing object, because org.json treats null as equal to JSONObject.NULL, so
            // length() is only reached on a real object; an empty object leaves the product fields
            // unchanged.
            if (!PatchProxy.proxy(new Object[]{productObject}, this, changeQuickRedirect, false, 32951, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(productObject) && productObject.length() != 0) {
                this.product.id = productObject.optString("id");
                this.product.name = productObject.optString("name");
                this.product.image_url = productObject.optString("image_url");
                // is_b2c is read as text, so only "true" in any letter case yields true; "1", a
                // missing key or any other value gives false.
                this.product.is_yb_product = Boolean.parseBoolean(productObject.optString("is_b2c"));
            }
            JSONObject reviewObject = jsonObject.optJSONObject("review");
            if (!PatchProxy.proxy(new Object[]{reviewObject}, this, changeQuickRedirect, false, 32952, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(reviewObject) && reviewObject.length() != 0) {
                this.review.id = reviewObject.optString("review_id");
                this.review.creation_date = reviewObject.optString("creation_date");
                this.review.title = reviewObject.optString("title");
                this.review.body = reviewObject.optString("body");
                this.review.vote = reviewObject.optString("total_helpful_num");
                this.review.nickName = reviewObject.optString("cust_name");
                // Each image entry needs both src and small_src. If either is missing, getString
                // throws, that entry is skipped and the loop goes on with the next one.
                JSONArray array = reviewObject.optJSONArray("experience_ids");
                List<ReviewImages> thumbUrls = new ArrayList();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject obj = array.getJSONObject(i);
                            thumbUrls.add(new ReviewImages(obj.getString("src"), obj.getString("small_src")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The list is assigned even when empty, so a review without images gets an empty
                // list.
                this.review.thumbList = thumbUrls;
                if (reviewObject.optJSONObject("stars") != null) {
                    try {
                        // Score is the full_star text inside stars, so "4.5" gives 4.5; a missing
                        // full_star throws JSONException, which is caught and leaves score as it
                        // was.
                        this.review.score = Double.parseDouble(reviewObject.optJSONObject("stars").getString("full_star"));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                // optString yields an empty string for a missing key, so the count is only written
                // when the key exists; optInt then turns non-numeric text into 0.
                if (!TextUtils.isEmpty(reviewObject.optString("total_feedback_num"))) {
                    this.review.total_feedback_num = reviewObject.optInt("total_feedback_num");
                }
                this.review.total_points = reviewObject.optString("total_points");
                Map<String, String> pointsList = new HashMap();
                JSONObject pointObject = reviewObject.optJSONObject("point_items");
                if (pointObject != null) {
                    // Copies every key of point_items with its value as text. points is only
                    // assigned when point_items is an object; otherwise it keeps its prior value.
                    Iterator<String> itKeys = pointObject.keys();
                    while (itKeys.hasNext()) {
                        String key = itKeys.next().toString();
                        try {
                            pointsList.put(key, pointObject.getString(key));
                        } catch (JSONException e22) {
                            e22.printStackTrace();
                        }
                    }
                    this.review.points = pointsList;
                }
            }
            parseFeedbacks(jsonObject.optJSONArray("feedbacks"));
        }
    }

    /**
     * Turns each feedback object into a Review and appends it to reviews. It reads the same fields
     * as the main review, except that it also takes a customer level and does not read
     * total_points or point_items.
     */
    private void parseFeedbacks(JSONArray item_array) {
        if (!PatchProxy.proxy(new Object[]{item_array}, this, changeQuickRedirect, false, 32953, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(item_array) && item_array.length() != 0) {
            int n = item_array.length();
            for (int j = 0; j < n; j++) {
                JSONObject item_obj = item_array.optJSONObject(j);
                Review review = new Review();
                review.id = item_obj.optString("review_id");
                review.creation_date = item_obj.optString("creation_date");
                review.title = item_obj.optString("title");
                review.body = item_obj.optString("body");
                review.vote = item_obj.optString("total_helpful_num");
                review.nickName = item_obj.optString("cust_name");
                // A "V0" level is dropped, so level keeps its default; any other value is copied,
                // including the empty string that a missing key gives.
                if (!"V0".equals(item_obj.optString("cust_level_simple"))) {
                    review.level = item_obj.optString("cust_level_simple");
                }
                JSONArray experience_ids = item_obj.optJSONArray("experience_ids");
                List<ReviewImages> thumbUrls = new ArrayList();
                if (experience_ids != null && experience_ids.length() > 0) {
                    for (int i = 0; i < experience_ids.length(); i++) {
                        try {
                            JSONObject obj = experience_ids.getJSONObject(i);
                            thumbUrls.add(new ReviewImages(obj.getString("src"), obj.getString("small_src")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                review.thumbList = thumbUrls;
                if (item_obj.optJSONObject("stars") != null) {
                    try {
                        review.score = Double.parseDouble(item_obj.optJSONObject("stars").getString("full_star"));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(item_obj.optString("total_feedback_num"))) {
                    review.total_feedback_num = item_obj.optInt("total_feedback_num");
                }
                this.reviews.add(review);
            }
        }
    }

    /**
     * Reads pageinfo.total through getTotalNum and maps a -1 result to 0, so a reply where
     * getTotalNum returns -1 reports 0, while 35 is returned as 35.
     */
    public final int getTotalCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32954, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int totalCount = super.getTotalNum("pageinfo", "total");
        return totalCount == -1 ? 0 : totalCount;
    }

    /**
     * Returns the instance that hanler fills; before a reply is handled, its fields are those of a
     * fresh BaseProductInfo.
     */
    public final BaseProductInfo getProduct() {
        return this.product;
    }

    public final Review getReview() {
        return this.review;
    }

    /**
     * Returns the internal list itself, so callers also see entries that later hanler calls
     * append.
     */
    public final List<Review> getReviews() {
        return this.reviews;
    }
}
