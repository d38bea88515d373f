/*
 * Fetches the user's interest data from the "attention-get-interests" action and splits it into
 * two lists of RichInterestModel. request tags the parameter map with the action and channel keys,
 * and hanler reads the reply's data object into both lists. The two getters hand those lists to
 * the caller afterwards.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.RichInterestModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetInterestOperate extends ApiRequest2 {
    /**
     * Holds the interests from data.userInterests. The list is never cleared, so each hanler call
     * appends to what is already there.
     */
    private List<RichInterestModel> mFocusInterestList = new ArrayList<RichInterestModel>();
    private List<RichInterestModel> mRecommendInterestList = new ArrayList<RichInterestModel>();

    public RichGetInterestOperate(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("a", "attention-get-interests");
        params.put("c", "faxian");
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        // A missing or non-object data field leaves both lists unchanged.
        JSONObject ob = jsonObject.optJSONObject("data");
        if (ob != null) {
            JSONArray mAttentionArray = ob.optJSONArray("userInterests");
            if (mAttentionArray != null && mAttentionArray.length() > 0) {
                JSONObject object;
                for (int i = 0; i < mAttentionArray.length(); i++) {
                    // Entries that are not JSON objects are skipped. Missing text fields become
                    // empty strings, and isCanEdit falls back to false.
                    object = mAttentionArray.optJSONObject(i);
                    if (object != null) {
                        RichInterestModel value = new RichInterestModel();
                        value.interestId = object.optString("interestId");
                        value.interestName = object.optString("interestName");
                        value.isCanEdit = object.optBoolean("isCanEdit", false);
                        mFocusInterestList.add(value);
                    }
                }
            }

            // Parsed the same way as above, but for the recommended interests, which go into the
            // second list.
            JSONArray mRecommenArray = ob.optJSONArray("recommendInterests");
            if (mRecommenArray != null && mRecommenArray.length() > 0) {
                JSONObject object;
                for (int i = 0; i < mRecommenArray.length(); i++) {
                    object = mRecommenArray.optJSONObject(i);
                    if (object != null) {
                        RichInterestModel value = new RichInterestModel();
                        value.interestId = object.optString("interestId");
                        value.interestName = object.optString("interestName");
                        value.isCanEdit = object.optBoolean("isCanEdit", false);
                        mRecommendInterestList.add(value);
                    }
                }
            }
        }
    }

    public List<RichInterestModel> getFocusInterestList() {
        // Returns the field itself, so the caller sees the same list that hanler fills.
        return mFocusInterestList;
    }

    public List<RichInterestModel> getRecommendInterestList() {
        return mRecommendInterestList;
    }
}
