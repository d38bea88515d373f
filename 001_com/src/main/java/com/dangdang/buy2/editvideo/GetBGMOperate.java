/*
 * Requests the background-music list from a fixed gateway path and turns the response's data array
 * into BGMModel entries. setBgmType must be called before request for the bgmType parameter to be
 * added, and an empty or null type leaves the parameter out. After hanler runs, getBgmModels
 * returns a list whose first entry is always a placeholder flagged none and selected, followed by
 * the server entries in their original order. Before any non-null response, getBgmModels returns
 * null.
 */
package com.dangdang.buy2.editvideo;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBGMOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<BGMModel> bgmModels;
    private String bgmType;

    public void setBgmType(String bgmType) {
        this.bgmType = bgmType;
    }

    public GetBGMOperate(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> allParaMap) {
        if (PatchProxy.proxy(new Object[]{allParaMap}, this, changeQuickRedirect, false, 12252, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(allParaMap);
        if (!TextUtils.isEmpty(bgmType)) {
            allParaMap.put("bgmType", bgmType);
        }
    }

    @Override
    public void hanler(JSONObject jo) {
        JSONArray jsonArray;
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 12253, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jo);
        // A null response leaves bgmModels as it was, either null or the previous list.
        if (jo != null) {
            jsonArray = jo.optJSONArray("data");
            // A fresh list replaces the previous one on every non-null response rather than being
            // appended to.
            bgmModels = new ArrayList<>();
            BGMModel model = new BGMModel();
            model.setBgmName("无音乐");
            model.setNone(true);
            model.setSelected(true);
            bgmModels.add(model);
            // With no data array, the list holds only the placeholder.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    model = new BGMModel();
                    model.setBgmCoverUrl(object.optString("iconUrl"));
                    model.setBgmName(object.optString("bgmName"));
                    // optString yields an empty string for a missing key, so absent fields become
                    // empty strings rather than null.
                    model.setBgmTime(object.optString("durationInSecond"));
                    model.setBgmUrl(object.optString("bgmUrl"));
                    model.setLoad(false);
                    model.setNone(false);
                    model.setSelected(false);
                    bgmModels.add(model);
                }
            }
        }
    }

    public List<BGMModel> getBgmModels() {
        return bgmModels;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/comment/getCommentBgm?";
    }
}
