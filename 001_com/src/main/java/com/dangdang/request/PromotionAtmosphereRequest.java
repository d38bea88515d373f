/*
 * Fetches the styling for a page type. request sends the a and c parameters with show_page_type.
 * When checkResponse passes, hanler stores the background image URL, the text colour and a second
 * background image URL in public fields for the caller to read.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class PromotionAtmosphereRequest extends ApiRequest {
    private String showPageType;// 页面标识

    public String backgroundImgUrl;// 背景图

    public String textColor;// 背景文字颜色

    public String mydBackgroundImgUrl;
    public static ChangeQuickRedirect patchRedirect;

    public PromotionAtmosphereRequest(Context context, String showPageType) {
        super(context);
        this.showPageType = showPageType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32796, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base request runs before the three puts, so these keys are added to the map after
        // the base class has received it.
        super.request(params);
        params.put("a", "promotion-atmosphere");
        params.put("c", "promotion");
        params.put("show_page_type", showPageType);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32797, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // The fields stay null if the check fails or data is absent; missing keys give empty
        // strings.
        if (checkResponse()) {
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                backgroundImgUrl = jsonData.optString("background_img_url");
                textColor = jsonData.optString("txt_color");
                mydBackgroundImgUrl = jsonData.optString("background_mydd_img_url");
            }
        }
    }


}
