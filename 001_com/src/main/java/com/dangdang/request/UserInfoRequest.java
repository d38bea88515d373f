/*
 * Requests a user's profile by customer id through the "social" action and parses the reply into
 * BaseResponse<CommunityUserInfo>. request adds the user id, a fixed image size and a size code
 * picked from screen height. parseResponse passes the full generic type from UserInfoTypeToken to
 * Gson.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityUserInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Desc: 用户信息接口
 * <p>
 */
@NBSInstrumented
public final class UserInfoRequest extends BasicOperate<CommunityUserInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String userId;


    public UserInfoRequest(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32297, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("a", "get-user-info");
        params.put("cust_id", userId);
        // The image size is always "h" here, unlike the "b" that BookReviewListRequest sends.
        params.put("imageSize", "h");
        // Same rule as in ReplyListRequest: heights above 1200, such as 1920, send "b", and 1200
        // or less sends "s".
        if (CommonUtils.getScreenHeight(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize","s");
        }
        super.request(params);
    }


    @Override
    public String getAction() {
        return "social";
    }

    @Override
    public BaseResponse<CommunityUserInfo> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32298,
                new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The TypeToken subclass keeps the CommunityUserInfo type argument that erasure would
        // otherwise drop, so Gson can build the data object.
        Type type = new UserInfoTypeToken(this).getType();
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, type);
    }
}
