/*
 * Requests "attention-get-interests" and keeps only the recommended interests, stored as hidden
 * RichInterestsModel entries. getList returns them once hanler has run.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.RichInterestsModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetRecommendInterestsOperate extends ApiRequest2 {
    /**
     * Appended to by each hanler call and never cleared. getList returns this same instance.
     */
    private ArrayList<RichInterestsModel> mList = new ArrayList<RichInterestsModel>();
    private Context context;

    public RichGetRecommendInterestsOperate(Context context) {
        super(context);
        this.context = context;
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
        // A missing data object leaves the list as it was.
        final JSONObject ob = jsonObject.optJSONObject("data");
        if (ob != null) {
            JSONArray mArray = ob.optJSONArray("recommendInterests");
            // Returns early, leaving the list unchanged, when isNullJSONArray reports the array as
            // absent.
            if (isNullJSONArray(mArray)) {
                return;
            }
            int size = mArray.length();
            for (int i = 0; i < size; i++) {
                RichInterestsModel value = new RichInterestsModel();
                // Only the name and id are read, and every entry starts with isShow false.
                JSONObject object = mArray.optJSONObject(i);
                value.interestName = object.optString("interestName");
                value.interestId = object.optString("interestId");
                value.isShow = false;
                mList.add(value);
            }
        }
    }

    public ArrayList<RichInterestsModel> getList() {
        return mList;
    }
}
