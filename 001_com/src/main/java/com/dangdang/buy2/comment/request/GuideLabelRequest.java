/*
 * Fetches topic guide labels for one category from /jcomment/comment/getCommentTopicGuideLabels.
 * request() adds categoryId before delegating to the base request. hanler() turns each element of
 * the response's data array into a GuideLabelModel that holds the label's id, its text and its
 * position. getLabels() then exposes that list.
 */
package com.dangdang.buy2.comment.request;

import android.content.Context;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuideLabelRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    private String categoryId;

    /**
     * Stays null until a response with a non-empty data array arrives; an empty or missing array
     * leaves any earlier list in place.
     */
    private List<GuideLabelModel> labels;

    public GuideLabelRequest(Context context, String categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestParams) {
        return "/jcomment/comment/getCommentTopicGuideLabels?";
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 11127, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // categoryId is put before super.request() is called, so the base implementation already
        // sees it in the map.
        requestParams.put("categoryId", categoryId);
        super.request(requestParams);
    }

    @Override
    public void hanler(JSONObject res) {
        if (PatchProxy.proxy(new Object[]{res}, this, patchRedirect, false, 11128, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(res);
        JSONArray itemJsonArray = res.optJSONArray("data");
        if (itemJsonArray != null && itemJsonArray.length() > 0) {
            labels = new ArrayList<GuideLabelModel>();
            for (int i = 0; i < itemJsonArray.length(); i++) {
                GuideLabelModel guideLabel = new GuideLabelModel();
                JSONObject jsonObject = itemJsonArray.optJSONObject(i);
                // A missing labelId or labelContent becomes an empty string rather than null.
                guideLabel.setLabelId(jsonObject.optString("labelId", ""));
                guideLabel.setLabelContent(jsonObject.optString("labelContent", ""));
                // Index records the label's position in the response array, counting from 0.
                guideLabel.setIndex(i);
                labels.add(guideLabel);
            }
        }
    }

    public final List<GuideLabelModel> getLabels() {
        return labels;
    }
}
