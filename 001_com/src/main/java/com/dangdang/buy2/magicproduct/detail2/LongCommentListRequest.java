/*
 * Fetches a page of long comments and turns each entry of review_list into a CommentFooter,
 * stamping every one with the main product id from summary and masking or shortening the
 * commenter's name. Callers must pass their query arguments through setExtraParams before request
 * runs, since request merges that map into the parameters. After hanler, getComments,
 * longCommentCount and getLastPageFlag expose the result; the list is rebuilt on each response
 * that carries review_list and left as it was otherwise.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.CommentFooter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取长评论接口，返回列表
 */
public final class LongCommentListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeRedirect;
    private List<CommentFooter> comments;
    /**
     * Scratch slot reused for each entry while parsing; after hanler it still points at the last
     * comment built.
     */
    private CommentFooter currentComment;
    public int longCommentCount;
    private String lastPageFlag;
    /**
     * Caller-supplied parameters; must be set before request, because putAll is handed this map as
     * it stands.
     */
    private Map<String, String> extraParams;

    public LongCommentListRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 16224, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "comment");
        params.put("a", "long-comment-list");
        params.putAll(extraParams);
        // A screen height above 1200 sends the size code b, anything else sends s; a height of
        // 1920 sends b, while exactly 1200 sends s.
        if (CommonUtils.getScreenHeight(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize", "s");
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16225, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray reviewList = json.optJSONArray("review_list");
        JSONObject summary = json.optJSONObject("summary");
        String mainProductId = "";
        // JSONObject.NULL.equals also returns true for a Java null, so this guard covers a missing
        // summary too; mainProductId then stays empty.
        if (!JSONObject.NULL.equals(summary)) {
            mainProductId = summary.optString("main_product_id");
        }
        if (!JSONObject.NULL.equals(reviewList)) {
            int length = reviewList.length();
            // A fresh list replaces the previous one only when review_list is present.
            comments = new ArrayList<CommentFooter>();
            for (int i = 0; i < length; i++) {
                currentComment = new CommentFooter();
                JSONObject jsonObject = reviewList.optJSONObject(i);
                // Null entries are skipped, so the list may be shorter than the array.
                if (JSONObject.NULL.equals(jsonObject)) continue;
                currentComment.custId = jsonObject.optString("cust_id");
                currentComment.commentId = jsonObject.optString("comment_id");
                currentComment.productId = jsonObject.optString("product_id");
                currentComment.mainProductId = mainProductId;
                currentComment.custLogo = jsonObject.optString("cust_logo");
                currentComment.isBought = jsonObject.optString("is_bought", "");
                currentComment.userHelpfulStatus = jsonObject.optString("user_helpful_status", "");
                currentComment.userUselessStatus = jsonObject.optString("user_useless_status", "");
                currentComment.totalHelpfulNum = jsonObject.optString("total_helpful_num", "");
                currentComment.totalUselessNum = jsonObject.optString("total_useless_num", "");
                currentComment.isAnonymous = jsonObject.optString("is_anonymous");
                String name = jsonObject.optString("cust_name");
                String nstring = "";
                if (!TextUtils.isEmpty(name)) {
                    // Anonymous names are masked by length: abcdef becomes a***e plus the
                    // anonymous marker, abcd becomes a*** plus it, and abc becomes three asterisks
                    // plus it.
                    if ("1".equals(currentComment.isAnonymous)) {
                        if (name.length() > 4) {
                            name = name.substring(0, 1) + "***" + name.substring(4, 5) + "（匿名）";
                        } else if (name.length() == 4) {
                            name = name.substring(0, 1) + "***" + "（匿名）";
                        } else if (name.length() < 4) {
                            for (int j = 0; j < name.length(); j++) {
                                nstring = nstring + "*";
                            }
                            name = nstring + "（匿名）";
                        }
                    } else {
                        // Named users longer than four characters are cut to five, so abcdefg
                        // shows as abcde and a five-character name is unchanged.
                        if (name.length() > 4)
                            name = name.substring(0, 5);
                    }
                } else {
                    if ("1".equals(currentComment.isAnonymous)) { // 匿名用户
                        name = "匿名用户";
                    } else
                        name = "无昵称用户";
                }
                currentComment.custName = name;
                currentComment.score = jsonObject.optString("score");
                currentComment.creationDate = jsonObject.optString("creation_date");
                currentComment.content = jsonObject.optString("content");
                currentComment.isTop = jsonObject.optString("is_top");
                currentComment.isWonderful = jsonObject.optString("is_wonderful");
                currentComment.orderId = jsonObject.optString("order_id");
                currentComment.shopId = jsonObject.optString("shop_id");
                currentComment.totalReplyNum = jsonObject.optString("total_reply_num", "");
                currentComment.custIdentity = jsonObject.optString("cust_identity", "");
                currentComment.customerIdentityUrl = jsonObject.optString("customer_identity_url");
                currentComment.categoryPath = jsonObject.optString("category_path");
                currentComment.firstReplyContent = jsonObject.optString("first_reply_content");
                currentComment.custDesc = jsonObject.optString("cust_desc");
                currentComment.title = jsonObject.optString("title");
                comments.add(currentComment);
            }
        }
        // Without summary the count and page flag keep their earlier values, 0 and null for a new
        // request.
        if (JSONObject.NULL.equals(summary))
            return;
        // The second argument 0 is the default handed to NumberParser.toInt for the count.
        longCommentCount = NumberParser.toInt(summary.optString("long_comment_count"), 0);
        // An absent is_last_page is stored as an empty string rather than null.
        lastPageFlag = summary.optString("is_last_page", "");
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public List<CommentFooter> getComments() {
        return comments;
    }

    public String getLastPageFlag() {
        return lastPageFlag;
    }
}
