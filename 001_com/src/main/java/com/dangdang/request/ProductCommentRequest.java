/*
 * Builds the query for a product's top reviews and parses the reply into ScoreInfoWrapper entries.
 * request fills the map, choosing one of two action parameter sets from the longComment flag, so
 * setLongComment must be called before request to take effect. hanler then walks review_list,
 * copies each review into a ProductComment, masks or trims the customer name, and appends the
 * result to the list that getComments returns. Every parsed comment shares the main_product_id
 * taken from the reply's summary.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ScoreInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductCommentRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only by hanler and never cleared here, so repeated responses pile up in the same
     * list.
     */
    private List<ScoreInfoWrapper> comments = new ArrayList();
    private String excludeCommentId;
    /**
     * False by default, which selects the plain action parameter in request.
     */
    private boolean longComment;
    public String mainProductId;
    public String productId;

    public ProductCommentRequest(Context context, String productId, String mainProductId, String excludeCommentId) {
        super(context);
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.excludeCommentId = excludeCommentId;
    }

    public void setLongComment(boolean longComment) {
        this.longComment = longComment;
    }

    @Override
    public void request(Map<String, String> map) {
        // A supported PatchProxy result means a patch has replaced this method, and no parameters
        // are added.
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 32392, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The long-comment variant sends the keys a and c instead of action; the parameters
            // after this branch are shared by both variants.
            if (this.longComment) {
                map.put("a", "get-top-long-comment-list");
                map.put("c", "comment");
            } else {
                map.put("action", "get_top_product_comment_list");
            }
            map.put("productId", this.productId);
            map.put("mainProductId", this.mainProductId);
            map.put("sortType", "1");
            map.put("excludeCommentId", this.excludeCommentId);
            // Only a height strictly above 1200 asks for size b; a height of exactly 1200 gets s.
            if (CommonUtils.getScreenHeight(this.mContext) > 1200) {
                map.put("custSize", "b");
            } else {
                map.put("custSize", "s");
            }
            super.request(map);
        }
    }

    @Override
    public void hanler(JSONObject response) {
        JSONObject json = response;
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32393, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            JSONArray reviews = json.optJSONArray("review_list");
            JSONObject summary = json.optJSONObject("summary");
            // Stays empty when summary is absent and is then copied into every comment's
            // main_product_id.
            String summaryMainProductId = "";
            // JSONObject.NULL.equals is also true for a Java null, so a missing or non-object
            // summary is skipped here.
            if (!JSONObject.NULL.equals(summary)) {
                summaryMainProductId = summary.optString("main_product_id");
            }
            if (!JSONObject.NULL.equals(reviews)) {
                int length = reviews.length();
                for (int i = 0; i < length; i++) {
                    // A ProductComment is created for every index, but only non-null entries are
                    // filled and added.
                    ProductComment productComment = new ProductComment();
                    JSONObject review = reviews.optJSONObject(i);
                    if (!JSONObject.NULL.equals(review)) {
                        productComment.cust_id = review.optString("cust_id");
                        productComment.comment_id = review.optString("comment_id");
                        productComment.product_id = review.optString("product_id");
                        productComment.main_product_id = summaryMainProductId;
                        productComment.cust_logo = review.optString("cust_logo");
                        // A flag is true only when the value is exactly 1; a missing value
                        // defaults to 0 and so to false.
                        productComment.is_bought = review.optInt("is_bought", 0) == 1;
                        productComment.user_helpful_status = review.optInt("user_helpful_status", 0) == 1;
                        productComment.user_useless_status = review.optInt("user_useless_status", 0) == 1;
                        productComment.total_helpful_num = review.optInt("total_helpful_num", 0);
                        productComment.total_useless_num = review.optInt("total_useless_num", 0);
                        productComment.is_anonymous = review.optString("is_anonymous");
                        String custName = review.optString("cust_name");
                        // Anonymous names are masked, others are cut to five characters
                        if (!TextUtils.isEmpty(custName)) {
                            if ("1".equals(productComment.is_anonymous)) {
                                // For an anonymous name abcdef this keeps the first and fifth
                                // characters, giving a***e plus the suffix; the sixth and later
                                // characters are dropped.
                                if (custName.length() > 4) {
                                    custName = custName.substring(0, 1) + "***" + custName.substring(4, 5) + "（匿名）";
                                } else if (custName.length() == 4) {
                                    custName = custName.substring(0, 1) + "***（匿名）";
                                } else if (custName.length() < 4) {
                                    // A short anonymous name such as ab becomes ** plus the
                                    // suffix, so every character is hidden.
                                    String masked = "";
                                    for (int j = 0; j < custName.length(); j++) {
                                        masked = masked + "*";
                                    }
                                    custName = masked + "（匿名）";
                                }
                            } else if (custName.length() > 4) {
                                custName = custName.substring(0, 5);
                            }
                        } else {
                            // An empty or missing name gets one of two fixed placeholders, chosen
                            // by the anonymous flag.
                            custName = "1".equals(productComment.is_anonymous) ? "匿名用户" : "无昵称用户";
                        }
                        productComment.cust_name = custName;
                        productComment.score = review.optString("score");
                        JSONObject stars = review.optJSONObject("stars");
                        // Without a stars object, productComment.stars is left unset.
                        if (!JSONObject.NULL.equals(stars)) {
                            ProductComment.StarsBean starsBean = new ProductComment.StarsBean();
                            starsBean.full_star = stars.optInt("full_star");
                            starsBean.has_half_star = stars.optBoolean("has_half_star");
                            productComment.stars = starsBean;
                        }
                        productComment.creation_date = review.optString("creation_date");
                        productComment.content = review.optString("content");
                        productComment.is_top = review.optString("is_top");
                        productComment.is_wonderful = review.optString("is_wonderful");
                        productComment.order_id = review.optString("order_id");
                        productComment.shop_id = review.optString("shop_id");
                        productComment.total_reply_num = review.optInt("total_reply_num", 0);
                        productComment.cust_identity = review.optInt("cust_identity", 0);
                        productComment.customer_identity_url = review.optString("customer_identity_url");
                        productComment.category_path = review.optString("category_path");
                        // The first reply in the review is stored as the shop's reply.
                        productComment.shop_reply_content = review.optString("first_reply_content");
                        productComment.cust_desc = review.optString("cust_desc");
                        productComment.title = review.optString("title");
                        // Set true for every parsed comment, whatever longComment was when the
                        // request was made.
                        productComment.isLong = true;
                        // Each comment is wrapped with the fixed type 6 and appended in the order
                        // it appears in review_list.
                        this.comments.add(new ScoreInfoWrapper(6, productComment));
                    }
                }
            }
        }
    }

    /**
     * Returns the internal list itself rather than a copy.
     */
    public List<ScoreInfoWrapper> getComments() {
        return this.comments;
    }
}
