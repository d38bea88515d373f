/*
 * Requests the same "attention-get-interests" action but keeps only the recommended interests.
 * Each one becomes a RichInterestsTagModel with its show flag cleared. hanler fills the list and
 * getList returns it.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.RichInterestsTagModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetInterestsTagOperate extends ApiRequest2 {
    /**
     * Appended to by every hanler call and never cleared.
     */
    private ArrayList<RichInterestsTagModel> mList = new ArrayList<RichInterestsTagModel>();
    private Context context;

    public RichGetInterestsTagOperate(Context context) {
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
        final JSONObject ob = jsonObject.optJSONObject("data");
        if (ob != null) {
            JSONArray mArray = ob.optJSONArray("recommendInterests");
            // A missing array gives size 0, so the loop is skipped and the list stays as it was.
            int size = mArray == null ? 0 : mArray.length();
            JSONObject object;
            for (int i = 0; i < size; i++) {
                RichInterestsTagModel value = new RichInterestsTagModel();
                // Every tag starts hidden. Only the name and id are read from the entry.
                value.isShow = false;
                object = mArray.optJSONObject(i);
                value.interestName = object.optString("interestName");
                value.interestId = object.optString("interestId");
                mList.add(value);
            }
        }
    }

    public ArrayList<RichInterestsTagModel> getList() {
        // Returns the field itself, not a copy.
        return mList;
    }
}
