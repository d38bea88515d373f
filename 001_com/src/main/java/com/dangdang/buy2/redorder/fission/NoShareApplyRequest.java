/*
 * Fetches application details from the getNoShareApply gateway. On an accepted response it fills a
 * new NoShareApply with the id, share texts, total cash, server time and close toast, and starts
 * loading the share background image. No parameters are added beyond the base ones.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.buy2.redorder.model.NoShareApply;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取无链免单的申请详情
 */
public final class NoShareApplyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Null until hanler parses a data object. Each accepted response with data replaces it with a
     * fresh instance.
     */
    public NoShareApply  noShareApply        ;

    public NoShareApplyRequest(Context context) {
        super(context);
    }



    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 22244, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (checkResponse()) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                noShareApply = new NoShareApply();
                noShareApply.applyId = data.optString("applyId");
                noShareApply.shareInfo.title = data.optString("title");
                noShareApply.shareInfo.shareBgImage = data.optString("shareBgImage");
                noShareApply.shareInfo.content = data.optString("shareContent");
                noShareApply.price = data.optString("totalCash");
                noShareApply.shareInfo.wxMiniUserName = data.optString("wxMiniUserName");
                noShareApply.shareInfo.wxMiniPath = data.optString("wxMiniPath");
                // Unlike MainPageRequest, the load starts without checking shareBgImage for
                // emptiness. The bitmap is written later by NoShareApplyImageCallback.
                ImageLoader.getInstance().loadCallbackOnly(mContext, noShareApply.shareInfo.shareBgImage, new NoShareApplyImageCallback(this));
                noShareApply.time = data.optLong("serverTime");
                noShareApply.closeToast = data.optString("closeToast");
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestMap) {
        return "/fission-freeorder/activity/getNoShareApply?";
    }
}
