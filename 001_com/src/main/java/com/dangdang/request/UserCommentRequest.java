/*
 * Fetches one page of long reviews written by a user and turns each entry of the reply's "data"
 * array into a CommunityBookReview marked isLong. request always sends the page and page size. It
 * names the visited user only when that user is not the one stored in AppPreferences. hanler reads
 * the total count and appends reviews to a list created with the instance.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.CommunityBookReview;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request for getting a user's long comment list
 */
public final class UserCommentRequest extends ApiRequest {


    /**
     * Sent as a string; setPageSize must be called before request to change it from "10".
     */
    private String pageSize = "10";
    private String page;
    /**
     * Public and set from "totalNum" on each reply. optInt gives 0 when the key is absent or not
     * numeric.
     */
    public int totalNum;
    /*被访问人ID*/
    private String beVisitedId;

    private ArrayList<CommunityBookReview> reviews = new ArrayList<CommunityBookReview>();

    public final ArrayList<CommunityBookReview> getReviews() {
        return reviews;
    }

    public UserCommentRequest(Context c, String BeVisitedId, String page) {
        super(c);
        this.beVisitedId = BeVisitedId;
        this.page = page;
    }

    public final void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        // These keys are put after super.request(params) has returned.
        params.put("c", "comment");
        params.put("a", "long-comment-list-of-user");
        // Viewing one's own reviews omits beVisitoredId. Example: with custom id "A", a
        // beVisitedId of "A" sends no visited id, and "B" sends "B". A null beVisitedId never
        // equals the stored id, so the key is then put with null.
        if (!AppPreferences.getCustomId(mContext).equals(beVisitedId)) {
            params.put("beVisitoredId", beVisitedId);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("imageSize", "b");
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);

        totalNum = obj.optInt("totalNum");

        JSONArray dataArray = obj.optJSONArray("data");
        // A missing "data" array skips parsing, because NULL.equals matches null.
        if (!JSONObject.NULL.equals(dataArray)) {
            for (int i = 0, size = dataArray.length(); i < size; i++) {
                JSONObject review = dataArray.optJSONObject(i);
                // Entries that are not objects come back as null and are skipped.
                if (!JSONObject.NULL.equals(review)) {
                    CommunityBookReview bookReview = new CommunityBookReview();
                    bookReview.comment_id = review.optString("comment_id");
                    bookReview.main_product_id = review
                            .optString("main_product_id");
                    bookReview.product_id = review.optString("product_id");
                    bookReview.shop_id = review.optString("shop_id");
                    bookReview.customer_id = review.optString("customer_id");
                    bookReview.product_medium = review
                            .optString("product_medium");
                    bookReview.score = review.optString("score");
                    bookReview.content = review.optString("content");
                    bookReview.title = review.optString("title");
                    bookReview.creation_date = review
                            .optString("creation_date");
                    // Counts and the user's helpful and useless statuses are read as ints, 0 when
                    // absent; the other fields are strings, "" when absent.
                    bookReview.total_helpful_num = review
                            .optInt("total_helpful_num");
                    bookReview.total_useless_num = review
                            .optInt("total_useless_num");
                    bookReview.total_reply_num = review
                            .optInt("total_reply_num");
                    bookReview.category_path = review.optString("category_path");
                    bookReview.user_helpful_status = review
                            .optInt("user_helpful_status");
                    bookReview.user_useless_status = review
                            .optInt("user_useless_status");
                    bookReview.is_top = review.optString("is_top");
                    bookReview.is_wonderful = review.optString("is_wonderful");
                    bookReview.product_name = review.optString("product_name");
                    bookReview.image_url = review.optString("image_url");
                    bookReview.author_name = review.optString("author_name");
                    bookReview.isLong = true;
                    reviews.add(bookReview);
                }
            }
        }
    }
}
