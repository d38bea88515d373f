/*
 * Fetches the comment template shown when publishing a comment. The parameters are sent unchanged.
 * The reply's "data" value is kept as a raw string in a public field.
 */
package com.dangdang.discovery.biz.bookcommend.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 发布点评获取模板
 */
public final class BookCommentExampleRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until a non-null reply arrives. org.json's optString gives "" when "data" is missing,
     * and an object or array value comes back as its JSON text.
     */
    public String data;

    public BookCommentExampleRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if(PatchProxy.proxy(new Object[]{paramMap},this,patchRedirect,false,30308,new Class[]{Map.class},Void.TYPE).isSupported){
            return ;
        }
        super.request(paramMap);
    }

    @Override
    public final void hanler(JSONObject paramJSONObject) {
        if(PatchProxy.proxy(new Object[]{paramJSONObject},this,patchRedirect,false,30309,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return ;
        }
        super.hanler(paramJSONObject);
        // A null reply leaves data as it was.
        if(paramJSONObject!=null){
            this.data=paramJSONObject.optString("data");
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/faxian/book-comment-example?";
    }
}
