/*
 * Loads a page of the user's reviewable purchases along with their reviewer profile. request sends
 * the page with a fixed size of 10, and hanler fills the MyReview summary from cust_info and
 * pageinfo and appends one ReviewBuy per item_list entry. Both holders are created once in the
 * constructor and never reset, so calling hanler again on the same instance overwrites the summary
 * fields and grows the review list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.Review.MyReview;
import com.dangdang.model.Review.ReviewBuy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyReviewRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private MyReview myReview;
    private int page;
    private List<ReviewBuy> reviews;

    public final List<ReviewBuy> getReviews() {
        return this.reviews;
    }

    public final MyReview getMyReview() {
        return this.myReview;
    }

    /**
     * page is sent as text; for example, 2 becomes "2".
     */
    public MyReviewRequest(Context context, int page) {
        super(context);
        this.page = page;
        this.reviews = new ArrayList<>();
        this.myReview = new MyReview();
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32665, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "get_my_review_product");
            params.put("page", "" + this.page);
            params.put("page_size", "10");
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32666, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (!JSONObject.NULL.equals(result)) {
                JSONObject custInfo = result.optJSONObject("cust_info");
                // Nothing is read unless cust_info is present; without it, even page_count and
                // item_list are skipped.
                if (!JSONObject.NULL.equals(custInfo)) {
                    JSONObject pageInfo = result.optJSONObject("pageinfo");
                    if (!JSONObject.NULL.equals(pageInfo)) {
                        // page_count comes from the top-level pageinfo object, not from cust_info,
                        // and is kept as a string.
                        this.myReview.page_count = pageInfo.optString("page_count");
                    }
                    this.myReview.review_count = custInfo.optString("review_count");
                    this.myReview.curr_lev = custInfo.optString("curr_lev");
                    this.myReview.curr_level_simple = custInfo.optString("curr_level_simple");
                    this.myReview.next_lev = custInfo.optString("next_lev");
                    this.myReview.next_review = custInfo.optString("next_review");
                    this.myReview.sub_review_count = custInfo.optString("sub_review_count");
                    JSONArray itemList = result.optJSONArray("item_list");
                    // A missing or empty item_list ends the method with the summary already
                    // filled.
                    if (JSONObject.NULL.equals(itemList) || itemList.length() == 0) {
                        return;
                    }
                    int length = itemList.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject itemObj = itemList.optJSONObject(i);
                        ReviewBuy reviewBuy = new ReviewBuy();
                        // optString returns an empty string for a missing key, so absent fields
                        // become empty rather than null.
                        reviewBuy.write = itemObj.optString("write");
                        reviewBuy.order_id = itemObj.optString("order_id");
                        JSONObject review = itemObj.optJSONObject("review");
                        // review and product are optional; a ReviewBuy without them keeps only
                        // write and order_id from this loop.
                        if (!JSONObject.NULL.equals(review)) {
                            reviewBuy.total_points = review.optString("total_points");
                            reviewBuy.review_id = review.optString("review_id");
                            JSONObject stars = review.optJSONObject("stars");
                            if (!JSONObject.NULL.equals(stars)) {
                                // full_star is read as a double, which is NaN when absent, and
                                // has_half_star defaults to false.
                                reviewBuy.score = stars.optDouble("full_star");
                                reviewBuy.has_half_star = stars.optBoolean("has_half_star");
                            }
                        }
                        JSONObject product = itemObj.optJSONObject("product");
                        if (!JSONObject.NULL.equals(product)) {
                            reviewBuy.product_id = product.optString("id");
                            reviewBuy.product_name = product.optString("name");
                            reviewBuy.is_b2c = product.optBoolean("is_b2c");
                            reviewBuy.img_path = product.optString("image_url");
                        }
                        // Entries are appended in server order, including ones with neither review
                        // nor product.
                        this.reviews.add(reviewBuy);
                    }
                }
            }
        }
    }
}
