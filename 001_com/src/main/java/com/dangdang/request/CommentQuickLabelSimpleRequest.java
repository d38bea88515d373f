/*
 * Requests the quick comment labels for a product and keeps them in one ordered list, together
 * with the banner info. setParams and setSourcePage supply the inputs, request sends them, and
 * hanler refills labels in place. getLabels returns that same list instance, so a caller holding
 * it sees the list cleared and refilled by the next response.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论快捷标签接口
 */
public final class CommentQuickLabelSimpleRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 主商品ID
     */
    private String mainProductId;
    /**
     * 商品目录
     */
    private String categoryPath;
    /**
     * 横幅数据
     */
    private ProductLabelInfo labelInfo;
    /**
     * 标签组
     */
    private List<ProductCommentLabel> labels = new ArrayList<>();

    public CommentQuickLabelSimpleRequest(Context context) {
        super(context);
    }

    public final void setParams(String productId, String mainProductId, String categoryPath) {
        this.productId = productId;
        this.categoryPath = categoryPath;
        this.mainProductId = mainProductId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37134, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "get_comment_quick_label");
        params.put("product_id", productId);
        params.put("category_path", categoryPath);
        // main_product_id and source_page are added only when non-empty. product_id and
        // category_path are always put, even when null.
        if (!StringUtils.isEmpty(mainProductId)) {
            params.put("main_product_id", mainProductId);
        }
        if (!StringUtils.isEmpty(sourcePage)) {
            params.put("source_page", sourcePage);
        }
    }

    @Override
    public final void hanler(JSONObject results) {
        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 37135, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(results);
        JSONObject data = results.optJSONObject("data");
        // JSONObject.NULL.equals is also true for a Java null, so without a data object the labels
        // and labelInfo from the last response stay as they were.
        if (!JSONObject.NULL.equals(data)) {
            JSONObject quickInfo = data.optJSONObject("quickInfo");

            JSONArray labelList = data.optJSONArray("labelList");
            // Without quickInfo, labelInfo keeps its previous value, which is null on a fresh
            // instance.
            if (quickInfo != null) {
                labelInfo = new ProductLabelInfo();
                labelInfo.showCurProductTab = quickInfo.optInt("showCurProductTab");
                labelInfo.favorableRate = quickInfo.optString("favorableRate");
            }

            int len = labelList == null ? 0 : labelList.length();
            // The list is cleared before refilling, so labels from an earlier response never mix
            // with new ones. A missing labelList leaves it empty.
            if (labels != null) {
                labels.clear();
            }
            for (int i = 0; i < len; i++) {
                ProductCommentLabel label = new ProductCommentLabel();
                JSONObject labelObject = labelList.optJSONObject(i);
                label.label_id = labelObject.optString("label_id");
                label.name = labelObject.optString("name");
                label.num = labelObject.optInt("num");
                label.sortType = labelObject.optString("sort_type", "");
                label.filter_type = labelObject.optString("filter_type");
                // Labels are kept in server order, with no split by label_id.
                labels.add(label);
            }
        }
    }

    public final List<ProductCommentLabel> getLabels() {
        return labels;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/comment/getCommentQuickLabel?";
    }

    /**
     * Set by setSourcePage and read only when building the request parameters.
     */
    private String sourcePage;

    public final void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
