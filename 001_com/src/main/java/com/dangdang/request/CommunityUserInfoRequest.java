/*
 * Uploads a community background image for the current customer and parses the reply into a
 * CommunityUserInfo. request adds the upload action and the customer id, attaches the image file
 * given at construction if it exists, and hands both maps to the base class. parseResponse later
 * wraps the decoded user info in a BaseResponse, and getAction names the endpoint group the call
 * goes to.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityUserInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class CommunityUserInfoRequest extends BasicOperate<CommunityUserInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgImagePath;

    public CommunityUserInfoRequest(Context context, String imagePath) {
        super(context);
        bgImagePath = imagePath;
    }

    @Override
    public BaseResponse<CommunityUserInfo> parseResponse(String json) {
        // When the hot-patch proxy reports the call as handled, its result is returned in place of
        // the parsing below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 33033, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The type token carries the type Gson needs to decode the reply, and only the data part
        // of the returned BaseResponse is set.
        UserInfoTypeToken2 userInfoTypeToken2 = new UserInfoTypeToken2(this);
        Type type = userInfoTypeToken2.getType();
        CommunityUserInfo mCommunityUserInfo = gson.fromJson(json, type);
        BaseResponse<CommunityUserInfo> mBaseResponse = new BaseResponse<>();
        mBaseResponse.setData(mCommunityUserInfo);
        return mBaseResponse;
    }

    @Override
    public void request(Map<String, String> urlParams, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{urlParams, fileParams}, this, changeQuickRedirect, false, 33034, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        urlParams.put("a", "UploadBgImg");
        urlParams.put("cust_id", AppPreferences.getCustomId(mContext));
        File file = new File(bgImagePath);
        // A missing file is skipped without error, so the request still goes out with only the URL
        // parameters.
        if (file.exists()) {
            org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg");
            fileParams.put("bg", fileBody);
        }
        super.request(urlParams, fileParams);
    }

    @Override
    public String getAction() {
        return "social";
    }
}
