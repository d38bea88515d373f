/*
 * Requests the share content of a reading plan from a separate index.php gateway and parses
 * data.share_data into a ReadDetailShareModel, which is read back through getShareModel.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.discovery.biz.readplan.model.ReadDetailShareModel;
import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

public class ReadDetailShareOperate extends ApiRequest {
    private ReadDetailShareModel shareModel;
    private Map<String, String> mParams;

    public ReadDetailShareOperate(Context context, Map<String, String> params) {
        super(context);
        mParams = params;
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        // The fixed a and c entries are written before the caller's map, so a caller that supplies
        // a or c overrides them.
        params.put("a", "share");
        params.put("c", "reading-plan");
        if (mParams != null) {
            params.putAll(mParams);
        }
    }

    @Override
    public void hanler(JSONObject jsonObj) {
        super.hanler(jsonObj);
        if (jsonObj != null) {
            JSONObject data = jsonObj.optJSONObject("data");
            if (data != null) {
                // The model is built whenever data exists, even if share_data is absent, in which
                // case parse receives null. Without data, the earlier model (or null) stays.
                JSONObject search_data = data.optJSONObject("share_data");
                shareModel = new ReadDetailShareModel();
                shareModel.parse(search_data);
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/mapi7/reading-plan/index.php?";
    }

    @Override
    public String getMockUrl() {
        return "/readdetail/share";
    }

    public ReadDetailShareModel getShareModel() {
        return shareModel;
    }
}
