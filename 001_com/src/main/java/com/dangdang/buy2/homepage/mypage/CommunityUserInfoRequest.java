/*
 * Builds the query for a social user-profile lookup and turns the response's data object into one
 * CommunityUserInfo. A caller constructs it with a customer id and calls request, which fills the
 * parameter map and passes it to ApiRequest2. The response then reaches hanler, and the parsed
 * profile is read back with getUserInfo. getGatewayUrl supplies the same fixed path for every
 * call.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 社区用户信息
 *
 */
public class CommunityUserInfoRequest extends ApiRequest2 {
    /**
     * Static redirect shared by all instances and consulted by each PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect sPatchRedirect;
    private String custId;

    /**
     * Null until hanler receives a response that has a data object; a later response without one
     * leaves the earlier value in place.
     */
    private CommunityUserInfo userInfo;

    public CommunityUserInfoRequest(Context context, String custId) {
        super(context);
        this.custId = custId;
    }

    public void request(Map<String, String> stringStringMap) {
        // When PatchProxy reports isSupported, a registered replacement has already handled the
        // call, so none of the parameters below are added.
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, sPatchRedirect, false, 15036, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        stringStringMap.put("cust_id", custId);
        stringStringMap.put("imageSize", "h");
        stringStringMap.put("a", "get-user-info");
        stringStringMap.put("c", "social");
        // Chooses the avatar size tag from the screen width: 1440 gives "b", while 1080, or
        // exactly 1200, gives "s".
        if (StringUtils.getScreenWidth(mContext) > 1200) {
            stringStringMap.put("custSize", "b");
        } else {
            stringStringMap.put("custSize", "s");
        }

        super.request(stringStringMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, sPatchRedirect, false, 15037, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs before the data check, so it happens even when the response has
        // no data object.
        super.hanler(jsonObject);
        JSONObject object = jsonObject.optJSONObject("data");
        if (object == null) {
            return;
        }

        userInfo = new CommunityUserInfo();
        // optString turns a missing key into "" and optBoolean turns one into false, so none of
        // these fields is left null.
        userInfo.cust_id = object.optString("cust_id");
        userInfo.email = object.optString("email");
        userInfo.qq = object.optString("qq");
        userInfo.weixin = object.optString("weixin");
        userInfo.desc = object.optString("desc");
        userInfo.show = object.optString("show");
        userInfo.status = object.optString("status");
        userInfo.approve_user = object.optString("approve_user");
        userInfo.nickname = object.optString("nickname");
        userInfo.face_img = object.optString("face_img");
        userInfo.gender = object.optString("gender");
        userInfo.share_url = object.optString("share_url");
        userInfo.bg_url = object.optString("bg_url");
        userInfo.platform = object.optString("platform");
        userInfo.approve_date = object.optString("approve_date");
        userInfo.creation_date = object.optString("creation_date");
        userInfo.last_changed_date = object.optString("last_changed_date");
        userInfo.cust_identity = object.optString("cust_identity");
        userInfo.customer_identity_url = object.optString("customer_identity_url");
        userInfo.birthday = object.optString("birthday");
        userInfo.birthday_tips = object.optString("birthday_tips");
        userInfo.authentication = object.optString("authentication");
        userInfo.identityLabelUrl = object.optString("identityLabelUrl");
        userInfo.isAttentioned = object.optBoolean("isAttentioned");
        userInfo.isofficialCommentator = object.optBoolean("isofficialCommentator");
        userInfo.certifiedModel = new CertifiedInfoModel();
        // The certification model parses the same data object, not a nested one.
        userInfo.certifiedModel.parser(object);
    }

    public final CommunityUserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public String getGatewayUrl(Map<String, String> stringRequestParams) {
        return "/community7/social/get-user-info?";
    }
}
