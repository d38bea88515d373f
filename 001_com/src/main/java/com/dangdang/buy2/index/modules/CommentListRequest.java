/*
 * Paged request for the comments of one product category. request adds the category code and the
 * current pageIndex and pageSize to the parameters, and asyncJsonRequest clears the previous
 * results before sending. hanler parses the response into ProductItem4 entries and records
 * totalNum. Callers move forward with nextPage and check hasMore, which compares the number of
 * items covered so far with totalCount.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName CommentListRequest
 */
public final class CommentListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * One-based page counter that only nextPage changes. It is sent as pageIndex on the next
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until a response containing a "data" object is parsed, so hasMore returns false
     * before the first response.
     */
    private int totalCount = 0;

    /**
     * Holds only the latest page, because it is cleared on each asyncJsonRequest. getComments
     * returns this same list object, so a later clear also empties what callers hold.
     */
    private List<ProductItem4> comments = new ArrayList<>();
    private String categoryCode;

    public CommentListRequest(Context context, String categoryCode, int pageSize) {
        super(context);
        this.categoryCode = categoryCode;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, quickRedirect, false, 16612, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        // These parameters are put after the super call, so they overwrite any same-named keys the
        // superclass added.
        param.put("productCategoryCode", this.categoryCode);
        param.put("pageIndex", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(pageSize));
    }

    public final void nextPage() {
        pageIndex++;
    }

    public final boolean hasMore() {
        // Example with pageSize 10 and totalNum 25: on page 2, 2*10=20<25 gives true; after
        // nextPage to page 3, 30<25 gives false. The product uses int arithmetic.
        return pageIndex * pageSize < totalCount;
    }

    @Override
    public final void asyncJsonRequest(ApiRequest.RequestCallback2 mCallback) {
        if (PatchProxy.proxy(new Object[]{mCallback}, this, quickRedirect, false, 16613, new Class[]{ApiRequest.RequestCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        //请求产生的数据，先清空
        comments.clear();
        super.asyncJsonRequest(mCallback);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 16614, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // A missing response or missing "data" object leaves totalCount unchanged and adds no
        // comments.
        if (isNullJson(data)) return;
        JSONObject jsonData = data.optJSONObject("data");
        if (isNullJson(jsonData)) return;
        totalCount = jsonData.optInt("totalNum");
        // This local shadows the field, so the add below reaches the field through this.comments.
        JSONArray comments = jsonData.optJSONArray("commentList");
        if (!isNullJson(comments)) {
            int length = comments.length();
            JSONObject jsonObject = null;
            for (int i = 0; i < length; i++) {
                jsonObject = comments.optJSONObject(i);
                // Null entries in commentList are skipped without stopping the loop.
                if (!isNullJson(jsonObject)) {
                    ProductItem4 product = new ProductItem4();
                    //评论内容
                    product.content = jsonObject.optString("content");
                    //评论id
                    product.commentId = jsonObject.optString("commentId");
                    //店内产品ID
                    product.productId = jsonObject.optString("productId");
                    //主品ID
                    product.mainProductId = jsonObject.optString("mainProductId");
                    //创建评论时间
                    product.creationDate = jsonObject.optString("creationDates");
                    //用户ID
                    product.custId = jsonObject.optString("custId");
                    //用户名
                    product.custName = jsonObject.optString("custName");
                    //用户头像
                    product.custLogo = jsonObject.optString("custLogo");
                    //会员等级
                    product.custIdentity = jsonObject.optString("custIdentity");
                    //评论详情链接
                    product.commentDetailUrl = jsonObject.optString("commentDetailUrl");
                    product.totalHelpfulNum = jsonObject.optInt("totalHelpfulNum");
                    product.userHelpfulStatus = jsonObject.optInt("userHelpfulStatus");
                    product.isTop = jsonObject.optBoolean("top");
                    JSONArray bigImgs = jsonObject.optJSONArray("bigImgs");
                    JSONArray smallImgs = jsonObject.optJSONArray("smallImgs");
                    // Takes the first big image, falling back to the first small image. If both
                    // arrays are missing or empty, imageUrl keeps the default from ProductItem4.
                    if (!isNullJson(bigImgs) && bigImgs.length() > 0) {
                        product.imageUrl = bigImgs.optString(0);//采用大图的第一张
                    } else if (!isNullJson(smallImgs) && smallImgs.length() > 0) {
                        product.imageUrl = smallImgs.optString(0);//采用小图的第一张
                    }
                    this.comments.add(product);
                }
            }
        }
    }

    public final List<ProductItem4> getComments() {
        return comments;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/jcomment/comment/youkelist?";
    }
}
