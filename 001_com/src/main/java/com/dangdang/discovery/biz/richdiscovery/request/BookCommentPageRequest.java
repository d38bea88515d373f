/*
 * Reads the book comment page header: hanler copies four strings from the response's data object
 * into public fields, which callers read after the response is handled. There is no request
 * override, so the parameters are only those the base class sets.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest;

/**
 * 功能：获取书评页信息
 */
public final class BookCommentPageRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookCommentPageRequest(Context context) {
        super(context);
    }

    public String pageTitle;
    public String detailDesc;
    public String imageUrl;
    public String jumpLink;

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28059, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);

        // The fields are filled only when checkResponse() passes and data exists; otherwise they
        // keep their earlier values, which are null on a new object. optString gives "" for a
        // missing key.
        if (checkResponse()) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                pageTitle = data.optString("page_title");
                detailDesc = data.optString("detail_desc");
                imageUrl = data.optString("image_url");
                jumpLink = data.optString("jump_link");
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> entityMap) {
        return "/mixfront/mobile/book_comment_page?";
    }
}
