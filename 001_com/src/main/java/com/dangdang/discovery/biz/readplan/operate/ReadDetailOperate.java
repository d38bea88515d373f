/*
 * Requests a reading plan's detail page with the caller's parameters and hands the response's data
 * object to ReadDetailMainModel.parse. The result is read through getMainModel.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.discovery.biz.readplan.model.ReadDetailMainModel;
import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

public class ReadDetailOperate extends ApiRequest {
    private Map mParams;
    private ReadDetailMainModel mainModel;

    public ReadDetailOperate(Context context, Map<String, String> params) {
        super(context);
        mParams = params;
    }
    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        if (mParams != null) {
            params.putAll(mParams);
        }
    }

    @Override
    public void hanler(JSONObject jsonObj) {
        super.hanler(jsonObj);
        if (jsonObj != null) {
            // A fresh model replaces any earlier one whenever a response object arrives, even one
            // without data, in which case parse receives null. getMainModel is null only before a
            // response is handled or when that response was null.
            mainModel = new ReadDetailMainModel();
            JSONObject jsonObject = jsonObj.optJSONObject("data");
            mainModel.parse(jsonObject);
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/r-plan/plan/detail?";
    }

    @Override
    public String getMockUrl() {
        return "/read/detail";
    }

    public ReadDetailMainModel getMainModel() {
        return mainModel;
    }
}
