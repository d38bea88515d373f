/*
 * Builds the request for one page of long comments and turns the response into a list of comment
 * entities. Callers set the focus product and the extra parameter map before request runs, because
 * request copies both into the outgoing map. hanler then fills comments, longCommentCount and
 * isLastPage, which the getters and the public field expose afterwards. Each parsed entity carries
 * the main product id taken from the response summary. A placeholder display name is chosen when a
 * user name is blank.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LongCommentListRequest extends ApiRequest2 {

    /**
     * Checked at the top of each guarded method; when a patch handles the call, the method returns
     * early or returns the patch's result, and none of its own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Raw string from summary.is_last_page, an empty string when the key is absent; it is not
     * turned into a boolean here.
     */
    private String isLastPage;
    private String focusProductId;
    /**
     * Parsed from summary.long_comment_count, falling back to 0 when the text cannot be parsed;
     * left unchanged when the response has no summary.
     */
    public int longCommentCount;
    private List<ProductLoneCommentEntity> comments;
    /**
     * Working slot reassigned for every review item during hanler and not reset afterwards.
     */
    private ProductLoneCommentEntity currentEntity;
    /**
     * Merged into the request map after the fixed keys, so an entry here replaces c, a or
     * focusCurProduct, but not custSize, which is written last.
     */
    private Map<String, String> extraParams;

    public void setFocusProductId(String focusProductId) {
        this.focusProductId = focusProductId;
    }

    public LongCommentListRequest(Context context) {
        super(context);
    }


    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, patchRedirect, false, 19173, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent fills the map first, so the keys put below replace any of the same name it
        // set.
        super.request(requestMap);
        requestMap.put("c", "comment");
        requestMap.put("a", "long-comment-list");
        requestMap.put("focusCurProduct", focusProductId);
        requestMap.putAll(extraParams);
        // Picks the size code from the width StringUtils.getScreenWidth reports: 1440 sends "b",
        // while 1080 or exactly 1200 sends "s".
        if (StringUtils.getScreenWidth(mContext) > 1200) {
            requestMap.put("custSize", "b");
        } else {
            requestMap.put("custSize", "s");
        }
    }

    @Override
    public void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 19174, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        JSONArray array = object.optJSONArray("review_list");
        JSONObject summaryJson = object.optJSONObject("summary");
        // JSONObject.NULL.equals is true for a Java null as well as for the NULL sentinel, so a
        // missing summary yields an empty main product id instead of an exception.
        String mainProductId = JSONObject.NULL.equals(summaryJson) ? "" : summaryJson.optString("main_product_id");

        // The list is rebuilt only when review_list is present; otherwise comments keeps whatever
        // an earlier call left, or null.
        if (!JSONObject.NULL.equals(array)) {
            int length = array.length();
            comments = new ArrayList<ProductLoneCommentEntity>();
            for (int i = 0; i < length; i++) {
                currentEntity = new ProductLoneCommentEntity();
                JSONObject itemObject = array.optJSONObject(i);
                // Entries that are not objects are skipped, so comments can be shorter than the
                // array: three entries with one null give two entities.
                if (JSONObject.NULL.equals(itemObject)) {
                    continue;
                }
                currentEntity.custId = itemObject.optString("cust_id");
                currentEntity.commentId = itemObject.optString("comment_id");
                currentEntity.productId = itemObject.optString("product_id");
                currentEntity.mainProductId = mainProductId;
                currentEntity.custLogo = itemObject.optString("cust_logo");
                // Keys read with an explicit "" default and keys read without one both give an
                // empty string when missing, since optString already falls back to that; vote and
                // reply counts stay strings.
                currentEntity.isBought = itemObject.optString("is_bought", "");
                currentEntity.userHelpfulStatus = itemObject.optString("user_helpful_status", "");
                currentEntity.userUselessStatus = itemObject.optString("user_useless_status", "");
                currentEntity.totalHelpfulNum = itemObject.optString("total_helpful_num", "");
                currentEntity.totalUselessNum = itemObject.optString("total_useless_num", "");
                currentEntity.isAnonymous = itemObject.optString("is_anonymous");
                String name = itemObject.optString("cust_name");
                // A name judged blank is replaced by a label chosen from is_anonymous before it is
                // stored.
                if (StringUtils.isBlank(name)) {
                    name = valueToName(currentEntity.isAnonymous);
                }
                currentEntity.custName = name;
                currentEntity.score = itemObject.optString("score");
                currentEntity.creationDate = itemObject.optString("creation_date");
                currentEntity.content = itemObject.optString("content");
                currentEntity.isTop = itemObject.optString("is_top");
                currentEntity.isWonderful = itemObject.optString("is_wonderful");
                currentEntity.orderId = itemObject.optString("order_id");
                currentEntity.shopId = itemObject.optString("shop_id");
                currentEntity.totalReplyNum = itemObject.optString("total_reply_num", "");
                currentEntity.custIdentity = itemObject.optString("cust_identity", "");
                currentEntity.customerIdentityUrl = itemObject.optString("customer_identity_url");
                currentEntity.categoryPath = itemObject.optString("category_path");
                currentEntity.shopReplyContent = itemObject.optString("first_reply_content");
                currentEntity.custDesc = itemObject.optString("cust_desc");
                currentEntity.title = itemObject.optString("title");
                // optBoolean gives false when the key is missing or its value is not a boolean or
                // a "true"/"false" string.
                currentEntity.isOfficialCommentator = itemObject.optBoolean("is_official_commentator");
                currentEntity.certifiedModel = new CertifiedInfoModel();
                // The certification model reads its fields from the same item object, not from a
                // nested one.
                currentEntity.certifiedModel.parser(itemObject);
                currentEntity.setViewType(4);
                comments.add(currentEntity);
            }
        }
        // Without a summary the counters keep their previous values, while the list built above is
        // still kept.
        if (JSONObject.NULL.equals(summaryJson)) {
            return;
        }
        longCommentCount = NumberParser.parseInt(summaryJson.optString("long_comment_count"), 0);
        isLastPage = summaryJson.optString("is_last_page", "");
    }

    /**
     * Only the exact string "1" maps to the anonymous-user label; "0", an empty string or null all
     * map to the no-nickname label.
     */
    private String valueToName(String cAnonymous) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cAnonymous}, this, patchRedirect, false, 19176, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if ("1".equals(cAnonymous))
            return "匿名用户";
        else return "无昵称用户";
    }

    /**
     * The map is stored by reference and read when request runs, so it must be set before then,
     * and later changes to it still take effect.
     */
    public void setExtraParams(Map<String, String> extra) {
        extraParams = extra;
    }

    /**
     * Null until a response containing review_list has been handled.
     */
    public List<ProductLoneCommentEntity> getComments() {
        return comments;
    }

    public String getIsLastPage() {
        return isLastPage;
    }
}
