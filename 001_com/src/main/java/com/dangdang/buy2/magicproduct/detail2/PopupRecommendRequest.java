/*
 * Fetches pop-up recommendations for the given product ids from a fixed gateway path and collects
 * them as BookRecommend beans. The constructor fixes the page size at 6 and creates the result
 * list once; hanler appends to it and stores the page trace, and the getters return both. Only the
 * first item of each result group becomes a recommendation.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BookRecommend;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 弹窗推荐商品请求
 */
public final class PopupRecommendRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private String pageTrace;
    private ArrayList<BookRecommend> recommendations; // 推荐商品信息list
    private int pageSize;
    private String pids; // 商品id

    public PopupRecommendRequest(Context context, String pids) {
        super(context);
        this.pageSize = 6; // 6条
        // Created once per instance and only appended to, so handling two responses with the same
        // object accumulates both sets of results.
        this.recommendations = new ArrayList();
        this.pids = pids;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16201, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.request(params);
        params.put("method", "popup_reco");
        params.put("pids", this.pids);
        params.put("page_no", "1");
        // Page size is sent as the string 6, and the page number is 1.
        params.put("page_size", String.valueOf(this.pageSize));
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 16202, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        if (!CommonUtils.isNullJson(object)) { // 响应不为空
            JSONObject result_info = object.optJSONObject("result_info");
            if (!CommonUtils.isNullJson(result_info)) { // result_info不为空
                this.pageTrace = result_info.optString("page_trace"); // 页面追踪信息
            }
            // result_list is read even when result_info is missing; the two parts are handled
            // independently.
            JSONArray result_list = object.optJSONArray("result_list"); // 结果列表
            if (!CommonUtils.isEmptyJsonArray(result_list)) { // 且不空
                if (result_list.length() != 0) {
                    // 处理商品
                    int size = result_list.length();
                    for (int i = 0; i < size; i++) { // 遍历所有商品
                        JSONObject itemResult = result_list.optJSONObject(i); // 当前商品的信息
                        if (!CommonUtils.isNullJson(itemResult)) { // 当前商品不空
                            JSONArray result_items = itemResult.optJSONArray("result_items"); // 当前结果的商品项

                            // 获取推荐商品
                            if (!CommonUtils.isEmptyJsonArray(result_items) && result_items.length() > 0) {
                                // Only index 0 of result_items is used; in a group with three
                                // items, items 1 and 2 are ignored, so the list holds at most one
                                // recommendation per group.
                                JSONObject first = result_items.optJSONObject(0); // 取第一个商品项
                                String pid = first.optString("item_id"); // 商品id
                                String imageUrl = first.optString("item_img"); // 商品图片URL
                                String title = first.optString("item_title"); // 商品名
                                String price = first.optString("price_effect"); // 商品价格
                                // item_trace is kept as requestId.
                                String requestId = first.optString("item_trace"); // 商品追踪信息
                                BookRecommend recommend = new BookRecommend(); // 包装推荐商品信息
                                recommend.pid = pid;
                                recommend.imageUrl = imageUrl;
                                recommend.title = title;
                                recommend.price = price;
                                recommend.requestId = requestId;
                                this.recommendations.add(recommend); // 保存到list中
                            }
                        }
                    }
                    // Returning here or falling through has the same effect, as nothing follows
                    // the loop.
                    return;
                }
            }
        }
    }

    public final ArrayList<BookRecommend> getRecommendations() {
        return this.recommendations;
    }

    /**
     * Null until a response with a result_info object has been handled.
     */
    public final String getPageTrace() {
        return this.pageTrace;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The path ignores the map and is the same for every call.
        return "/ddse/reco/querysearch?";
    }
}
