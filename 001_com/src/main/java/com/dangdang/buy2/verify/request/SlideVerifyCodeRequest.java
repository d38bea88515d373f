/*
 * Request that fetches a new slide puzzle for a given situation from the code endpoint. The
 * handler fills info only when the response checks out and carries a data object; otherwise info
 * is left unset. It reads the token, both image URLs, the encrypt key, and the piece's y position
 * and height ratio. No check code is read here.
 */
package com.dangdang.buy2.verify.request;

import android.content.Context;

import com.dangdang.buy2.verify.SlideVerifyInfo;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SlideVerifyCodeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect redirect;
    public SlideVerifyInfo info;
    private String situation;

    public SlideVerifyCodeRequest(Context context, String situation) {
        super(context);
        this.situation = situation;
    }

    @Override
    public final void request(Map<String, String> args) {
        if (PatchProxy.proxy(new Object[]{args}, this, redirect, false, 24245, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(args);
        // situation is the only field this request adds on top of the base parameters.
        args.put("situation", this.situation);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/slidingVerify/getSlidingVerifyCode?";
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 24246, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A failed response leaves info untouched, so on a fresh request it stays null.
        if (checkResponse()) {
            JSONObject object = json.optJSONObject("data");
            if (object != null) {
                // Each successful parse replaces info with a new object rather than updating the
                // old one.
                this.info = new SlideVerifyInfo();
                this.info.token = object.optString("token");
                this.info.bgImgUrl = object.optString("bgImg");
                this.info.slideImgUrl = object.optString("slideImg");
                this.info.encryptKey = object.optString("encryptKey");
                // y and heightRatio arrive as strings and are converted with
                // NumberParser.parseFloat.
                this.info.yPosition = NumberParser.parseFloat(object.optString("y"));
                this.info.heightRatio = NumberParser.parseFloat(object.optString("heightRatio"));
            }
        }
    }
}
