/*
 * Pages through guest comments for one product category, using a fixed gateway path. request sends
 * the category code along with pageIndex and pageSize. asyncJsonRequest empties the comment list
 * before each call, so getComments only ever holds the page from the latest response. hanler
 * records the server's total count, which hasMore compares with the pages fetched so far, and
 * callers advance with nextPage before requesting again.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游客评论列表
 */
public final class CommentListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商品分类
     */
    private String productCategoryCode;

    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 每页展示数量
     */
    private int pageSize = 10;

    /**
     * 总数量
     */
    private int totalNum = 0;

    /**
     * 游客评论列表
     */
    private List<ProductItem4> comments = new ArrayList<ProductItem4>();

    public CommentListRequest(Context context, String productCategoryCode, int pageSize) {
        super(context);
        this.productCategoryCode = productCategoryCode;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 13623, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("productCategoryCode", productCategoryCode);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The same path is returned for every parameter map; none of the parameters are built into
        // this string.
        return "/jcomment/comment/youkelist?";
    }

    public final void nextPage() {
        pageIndex++;
    }

    public final boolean hasMore() {
        // True while the comments covered by pages up to pageIndex fall short of the total. For
        // example, pageIndex 2, pageSize 10 and totalNum 25 gives 20 < 25, so a third page exists,
        // while totalNum 20 gives false.
        return (pageIndex * pageSize < totalNum);
    }

    @Override
    public final void asyncJsonRequest(ApiRequest.RequestCallback2 cb) {
        if (PatchProxy.proxy(new Object[]{cb}, this, changeQuickRedirect, false, 13624, new Class[]{ApiRequest.RequestCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing here rather than in hanler means each response replaces the previous page
        // instead of extending it; keeping earlier pages requires copying them out before the next
        // call.
        comments.clear();
        super.asyncJsonRequest(cb);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13625, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (isNullJson(json)) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        // Without a data object, totalNum keeps its value from the previous response, and hasMore
        // goes on using it.
        if (isNullJson(data)) {
            return;
        }
        totalNum = data.optInt("totalNum");
        JSONArray commentJSON = data.optJSONArray("commentList");
        if (!isNullJson(commentJSON)) {
            for (int i = 0, count = commentJSON.length(); i < count; i++) {
                JSONObject json1 = commentJSON.optJSONObject(i);
                if (isNullJson(json1)) {
                    continue;
                }
                ProductItem4 item = new ProductItem4();
                item.content = json1.optString("content");
                item.commentId = json1.optString("commentId");
                item.id = json1.optString("productId");
                item.mainProductId = json1.optString("mainProductId");
                // The server key is creationDates, and its value is stored in creationDate.
                item.creationDate = json1.optString("creationDates");
                item.custId = json1.optString("custId");
                item.custName = json1.optString("custName");
                item.custLogo = json1.optString("custLogo");
                item.custIdentity = json1.optString("custIdentity");
                item.commentDetailUrl = json1.optString("commentDetailUrl");
                item.helpfulNum = json1.optInt("totalHelpfulNum");
                item.helpfulStatus = json1.optInt("userHelpfulStatus");
                item.top = json1.optBoolean("top");
                JSONArray bigImgsJSON = json1.optJSONArray("bigImgs");
                JSONArray smallImgsJSON = json1.optJSONArray("smallImgs");
                // The first large image is preferred. The first small image is used only when that
                // array is missing or empty, and otherwise imageUrl stays unset.
                if (!isNullJson(bigImgsJSON) && bigImgsJSON.length() > 0) {
                    item.imageUrl = bigImgsJSON.optString(0);
                } else if (!isNullJson(smallImgsJSON) && smallImgsJSON.length() > 0) {
                    item.imageUrl = smallImgsJSON.optString(0);
                }

                comments.add(item);
            }
        }
    }

    public final List<ProductItem4> getComments() {
        return comments;
    }
}
