/*
 * Requests the quick comment labels for a product and splits them into main and other label lists,
 * plus banner info. Callers set the product, main product, focus flag and category path with
 * setParams before the request runs. request sends them to the gateway path from getGatewayUrl,
 * and hanler fills the three fields that the getters read.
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
public final class CommentQuickLabelRequest extends ApiRequest2 {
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
     * Sent as focus_cur_product and set only through setParams.
     */
    private String focusCurProduct;
    /**
     * 商品目录
     */
    private String categoryPath;
    /**
     * 页面标识
     */
    private String sourcePage;
    /**
     * Both lists are null until a response with a data object arrives. Each such response then
     * replaces them with new lists.
     */
    private List<ProductCommentLabel> mainLabels;
    private List<ProductCommentLabel> otherLabels;
    private ProductLabelInfo labelInfo;

    public CommentQuickLabelRequest(Context context) {
        super(context);
    }

    public final void setParams(String productId, String mainProductId, String focusCurProduct, String categoryPath) {
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.focusCurProduct = focusCurProduct;
        this.categoryPath = categoryPath;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37132, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "get_comment_quick_label");
        params.put("product_id", productId);
        params.put("main_product_id", mainProductId);
        params.put("category_path", categoryPath);
        params.put("focus_cur_product", focusCurProduct);
        // source_page is sent only when sourcePage is non-empty.
        if (!StringUtils.isEmpty(sourcePage)) {
            params.put("source_page", sourcePage);
        }
    }

    @Override
    public final void hanler(JSONObject results) {
        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 37133, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(results);
        JSONObject data = results.optJSONObject("data");
        // JSONObject.NULL.equals is also true for a Java null, so a missing data object skips
        // parsing and keeps all previous results.
        if (!JSONObject.NULL.equals(data)) {
            JSONObject quickInfo = data.optJSONObject("quickInfo");

            JSONArray labelList = data.optJSONArray("labelList");
            // Without quickInfo, labelInfo keeps the value from an earlier response, or null on a
            // fresh instance.
            if (quickInfo != null) {
                labelInfo = new ProductLabelInfo();
                labelInfo.showCurProductTab = quickInfo.optInt("showCurProductTab");
                labelInfo.favorableRate = quickInfo.optString("favorableRate");
            }

            // A missing labelList gives a length of 0, which leaves both new lists empty.
            int len = labelList != null ? labelList.length() : 0;
            mainLabels = new ArrayList<>();
            otherLabels = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                ProductCommentLabel label = new ProductCommentLabel();
                JSONObject labelObject = labelList.optJSONObject(i);
                label.label_id = labelObject.optString("label_id");
                label.name = labelObject.optString("name");
                label.num = labelObject.optInt("num");
                label.sortType = labelObject.optString("sort_type", "");
                label.filter_type = labelObject.optString("filter_type");
                // Labels with id "0" go to mainLabels and all others go to otherLabels. For ids
                // "0", "12", "0", the first and third are main and the second is other. optString
                // returns "" for a missing id, so such a label lands in otherLabels.
                if (label.label_id.equals("0")) {
                    mainLabels.add(label);
                } else {
                    otherLabels.add(label);
                }
            }
        }
    }

    public final List<ProductCommentLabel> getMainLabels() {
        return mainLabels;
    }

    public final List<ProductCommentLabel> getOtherLabels() {
        return otherLabels;
    }

    public final ProductLabelInfo getLabelInfo() {
        return labelInfo;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/comment/getCommentQuickLabel?";
    }
}
