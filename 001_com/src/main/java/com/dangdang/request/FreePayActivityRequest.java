/*
 * Queries the free-pay activity for the given orders through a fixed gateway path and reads icon,
 * application id and share data from the reply. request adds the order list and source page after
 * the base call. hanler fills the public fields only when checkResponse passes and status is
 * exactly "SUCCESS". Share fields are read only when the icon URL is non-empty.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class FreePayActivityRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String shareUrl;
    public ShareContent shareInfo;
    public String propIcon;
    public String applyId;
    /**
     * Sent as given under "orderIdList"; the constructor names it orderId, but no splitting or
     * joining happens here.
     */
    private String orderIds;
    private String fromPage;

    public FreePayActivityRequest(Context context, String orderId, String from) {
        super(context);
        orderIds = orderId;
        fromPage = from;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32234, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("orderIdList", orderIds);
        param.put("fromPage", fromPage);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32235, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (checkResponse() && "SUCCESS".equals(json.optString("status"))) {
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                propIcon = jsonData.optString("orderDetailPropIcon");
                // optInt gives 0 for a missing or non-numeric applyId. 0 leaves applyId at its
                // earlier value (null at first), while 123 becomes "123".
                int id = jsonData.optInt("applyId", 0);
                if (id != 0) {
                    applyId = String.valueOf(id);
                }
                // An empty icon skips all share parsing, so shareUrl and shareInfo keep their
                // earlier values.
                if (!CommonUtils.isEmptyString(propIcon)) {
                    shareUrl = jsonData.optString("newShareJumpUrl");
                    // shareInfo is built only once per instance; a later successful reply still
                    // updates shareUrl but leaves shareInfo as first built.
                    if (shareInfo == null) {
                        shareInfo = new ShareContent();
                        shareInfo.title = jsonData.optString("title");
                        shareInfo.wxMiniUserName = jsonData.optString("wxMiniUserName");
                        shareInfo.wxMiniPath = jsonData.optString("wxMiniPath");
                        shareInfo.shareUrl = jsonData.optString("shareJumpUrl");
                        // shareInfo.shareUrl takes shareJumpUrl, while shareUrl above takes
                        // newShareJumpUrl.
                        shareInfo.imageUrl = jsonData.optString("shareSmallImage");
                    }
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> para) {
        // The path is fixed and does not depend on para.
        return "/freepay/activity/getActivity?";
    }
}
