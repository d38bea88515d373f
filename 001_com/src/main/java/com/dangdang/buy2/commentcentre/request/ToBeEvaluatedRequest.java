/*
 * Requests one page of the evaluate-center to-be-evaluated list and appends the parsed items to
 * the public commentList. The constructor fixes type, page, pageSize and sourcePage, and request
 * sends them together with controller and action names. hanler stops early on a null response or
 * data object, builds a ToCommentInfo for each usable product entry and copies the paging info.
 * commentList is created once per request object and items are only appended, so each handled
 * response adds to whatever the list already holds.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.commentcentre.model.CommentListInfo;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评价首页-待评价请求
 */
public class ToBeEvaluatedRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so callers read results directly; created in the constructor, so it is never null.
     */
    public CommentListInfo<ToCommentInfo> commentList;

    private int page;
    private int pageSize;
    private int type;
    private String sourcePage;

    public ToBeEvaluatedRequest(Context context, String sourcePage, int type, int page, int pageSize) {
        super(context);
        this.commentList = new CommentListInfo<ToCommentInfo>();
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
        this.sourcePage = sourcePage;
    }

    public ToBeEvaluatedRequest(Context context, int type, int page, int pageSize) {
        // Uses "1" as the default sourcePage.
        this(context, "1", type, page, pageSize);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11724, new Class[]{Map.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Routes the call with "c" and "a" keys, where the other requests here use a single
        // "action" key.
        params.put("c", "evaluate-center");
        params.put("a", "to-be-evaluated");
        // The numeric arguments are sent as decimal strings.
        params.put("type", String.valueOf(type));
        params.put("sourcePage", sourcePage);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        super.request(params);
    }

    @Override
    public void hanler(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, changeQuickRedirect, false, 11725, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(responseObject);
        // Each level is checked with the base class helpers; a failed check stops parsing and
        // leaves commentList unchanged.
        if (isNullJSONObject(responseObject)) {
            return;
        }
        JSONObject dataJsonObject = responseObject.optJSONObject("data");
        if (isNullJSONObject(dataJsonObject)) {
            return;
        }
        JSONArray productListJsonArray = dataJsonObject.optJSONArray("productList");
        if (!isNullJSONArray(productListJsonArray)) {
            int len = productListJsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject cmtJsonObj = productListJsonArray.optJSONObject(i);
                // Entries that fail the check are skipped so one bad item does not drop the rest.
                if (isNullJSONObject(cmtJsonObj)) {
                    continue;
                }
                ToCommentInfo toCommentInfo = new ToCommentInfo();
                toCommentInfo.orderId = cmtJsonObj.optString("orderId");
                toCommentInfo.productId = cmtJsonObj.optString("productId");
                toCommentInfo.productPictureUrl = cmtJsonObj.optString("productPictureUrl");
                toCommentInfo.productName = cmtJsonObj.optString("productName");
                toCommentInfo.awardDescribe = cmtJsonObj.optString("awardDescribe");
                toCommentInfo.supplierBellIcon = cmtJsonObj.optString("supplierBellIcon");
                toCommentInfo.buttonDescribe = cmtJsonObj.optString("buttonDescribe");
                toCommentInfo.buttonAction = cmtJsonObj.optString("buttonAction");
                // Joins order and product ids, so orderId "A1" with productId "P9" gives "A1_P9",
                // and the same product in two orders gets two different keys.
                toCommentInfo.key = toCommentInfo.orderId + "_" + toCommentInfo.productId;

                commentList.productList.add(toCommentInfo);
            }
        }

        // Paging fields change only when pageInfo is present; a missing "last" reads as false and
        // missing numbers as 0.
        JSONObject pageInfoJsonObject = dataJsonObject.optJSONObject("pageInfo");
        if (!isNullJSONObject(pageInfoJsonObject)) {
            commentList.pageInfo.isLast = pageInfoJsonObject.optBoolean("last");
            commentList.pageInfo.pageIndex = pageInfoJsonObject.optInt("pageIndex");
            commentList.pageInfo.pageSize = pageInfoJsonObject.optInt("pageSize");
        }
    }

}
