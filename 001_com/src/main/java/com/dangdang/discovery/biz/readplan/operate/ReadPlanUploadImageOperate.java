/*
 * Uploads a base64 image with the caller's parameters. When the base response check passes, it
 * keeps the response's data string as the uploaded image URL for getImageUrl.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

public class ReadPlanUploadImageOperate extends ApiRequest{
    private String imageUrl;
    private Map<String,String> mParams;
    public ReadPlanUploadImageOperate(Context context,Map<String,String> params) {
        super(context);
        mParams = params;
    }
    @Override
    public void request(Map<String, String> params) {
        // Unlike the other requests here, caller entries go in before the base call, so the base
        // may overwrite the same keys. The map must be non-null.
        params.putAll(mParams);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject jsonObj) {
        super.hanler(jsonObj);
        if(checkResponse()){
            imageUrl = jsonObj.optString("data");
        }
    }

    public String getImageUrl(){
        return imageUrl;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/r-plan/upload/imageByBase64?";
    }
}
