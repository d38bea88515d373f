/*
 * Fetches recommended interests through the same attention-get-interests action that
 * InterestsRequest uses, but reads only the recommendInterests array. Each entry becomes a
 * PromptInfo. The results collect in a list that callers read with getRecommendInterests.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.PromptInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecommendInterestsRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private ArrayList<PromptInfo> recommendInterests = new ArrayList<>();

    public RecommendInterestsRequest(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public void request(Map<String, String> headers) {
        // Robust hot-patch hook: a patch that handles this method replaces the body below.
        if (PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false, 28119, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base call runs first, then a and c are put, so these replace any base values under
        // those keys.
        super.request(headers);
        headers.put("a", "attention-get-interests");
        headers.put("c", "faxian");
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 28120, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            JSONArray jsonarray = data.optJSONArray("recommendInterests");

            //检查Json数据到合法性
            if (isNullJSONArray(jsonarray))
                return;

            // Each entry maps interestName to text and interestId to url, and primary is always
            // set to false. Items are appended without clearing, so handling two replies keeps
            // both sets.
            int recommend = jsonarray.length();
            for (int i = 0; i < recommend; i++) {
                PromptInfo promptInfo = new PromptInfo();
                JSONObject object = jsonarray.optJSONObject(i);
                promptInfo.text = object.optString("interestName");
                promptInfo.url = object.optString("interestId");
                promptInfo.primary = false;
                recommendInterests.add(promptInfo);
            }
        }
    }

    public ArrayList<PromptInfo> getRecommendInterests() {
        return recommendInterests;
    }
}
