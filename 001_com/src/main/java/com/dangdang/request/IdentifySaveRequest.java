/*
 * Saves identity details: the card number, the user name and the two card image addresses given at
 * construction. request puts them under the user-info save-identify-info action, and hanler adds
 * nothing to the base handling.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 保存跨境认证信息请求
 */
public final class IdentifySaveRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String idcard;
    private String username;
    private String idcardPicUpper;
    private String idcardPicBack;

    /**
     * IdentifySaveRequest.
     *
     * @param context        上下文
     * @param idcard         身份证号
     * @param username       用户名
     * @param idcardPicUpper 身份证正面图片地址
     * @param idcardPicBack  身份证反面图片地址
     */
    public IdentifySaveRequest(Context context, String idcard, String username, String idcardPicUpper, String idcardPicBack) {
        super(context);
        this.idcard = idcard;
        this.username = username;
        this.idcardPicUpper = idcardPicUpper;
        this.idcardPicBack = idcardPicBack;
    }

    @Override
    public void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, changeQuickRedirect, false, 33037, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(urlParams);
        urlParams.put("c", "user-info");
        urlParams.put("a", "save-identify-info");
        urlParams.put("idcard", idcard);
        // The name is sent only when non-empty and is URL-encoded with the platform default
        // charset, so for example a space becomes +. The card number and both image addresses go
        // in as given.
        if (!TextUtils.isEmpty(username)) {
            urlParams.put("username", URLEncoder.encode(username));
        }
        urlParams.put("idcardPicUpper", idcardPicUpper);
        urlParams.put("idcardPicBack", idcardPicBack);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 33038, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
    }
}
