/*
 * Requests the quick comment labels for one product and category path, with an optional source
 * page, and parses the "data" array of the reply into ProductCommentLabel objects.
 * setProductAndCategory, and setSourcePage if needed, must be called before request, since request
 * reads those fields. hanler refills one list instance, which getLabels returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentLabelRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    private String productId;
    private String categoryPath;
    private String sourcePage;
    /**
     * The same list instance lives as long as the request, so a caller holding it sees its
     * contents replaced by each reply.
     */
    private List<ProductCommentLabel> labels = new ArrayList<ProductCommentLabel>();

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public CommentLabelRequest(Context context) {
        super(context);

    }

    public void setProductAndCategory(String productId, String categoryPath) {
        this.productId = productId;
        this.categoryPath = categoryPath;

    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 32289, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The base request runs before the parameters below are put into the map.
        super.request(map);
        map.put("action", "get_comment_quick_label");
        map.put("product_id", productId);
        map.put("category_path", categoryPath);
        // source_page is sent only when non-empty; otherwise the key is left out of the map.
        if (!CommonUtils.isEmptyString(sourcePage)) {
            map.put("source_page", sourcePage);
        }

    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32290, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray arr = json.optJSONArray("data");
        // A missing or null "data" array keeps the previous labels; a present array clears them
        // first, so an empty array leaves the list empty.
        if (!JSONObject.NULL.equals(arr)) {
            int arrSize = arr.length();
            if (labels != null)
                labels.clear();
            for (int i = 0; i < arrSize; i++) {
                ProductCommentLabel label = new ProductCommentLabel();
                JSONObject jsonObj = arr.optJSONObject(i);
                label.label_id = jsonObj.optString("label_id");
                label.name = jsonObj.optString("name");
                // optInt gives 0 when num is missing or not a number.
                label.num = jsonObj.optInt("num");
                label.sortType = jsonObj.optString("sort_type", "");
                label.filter_type = jsonObj.optString("filter_type");
                labels.add(label);
            }
        }
    }

    public List<ProductCommentLabel> getLabels() {
        return labels;
    }
}
