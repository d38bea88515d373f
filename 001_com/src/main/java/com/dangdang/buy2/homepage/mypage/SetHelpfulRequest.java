/*
 * Sends a mark-as-helpful action for one article: the article id and fixed action parameters are
 * added to the map before ApiRequest2 sends it. No response data is kept here, so the outcome is
 * read through getErrorCode.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 标记内容有用
 *
 */
public class SetHelpfulRequest extends ApiRequest2 {
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Copied into article_id as given, with no check for null or empty.
     */
    private String articleId;


    public SetHelpfulRequest(Context context, String articleId) {
        super(context);
        this.articleId = articleId;
    }

    public void request(Map<String, String> stringStringMap) {
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, sPatchRedirect, false, 15034, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        stringStringMap.put("a", "set-helpful");
        stringStringMap.put("c", "feedlist");
        stringStringMap.put("article_id", articleId);
        stringStringMap.put("result_format", "1");

        super.request(stringStringMap);
    }

    public int getErrorCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 15035, new Class[0], Integer.TYPE);
        // When isSupported is true, a replacement registered through PatchProxy supplies the code;
        // otherwise the base class's error code is returned unchanged.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.getErrorCode();
    }
}
