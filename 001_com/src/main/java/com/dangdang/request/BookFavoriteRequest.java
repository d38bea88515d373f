/*
 * Sends a set-favorite or unset-favorite call for one e-book and parses the reply into a
 * BaseResponse with Gson. Callers pick the flag with markFavorite or markUnfavorite before request
 * runs, because request copies the current favorite field into the "isfavorite" parameter.
 * parseResponse gets its target type from BookFavoriteTypeToken.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 电子商城 电子书收藏
 *
 */
@NBSInstrumented
public final class BookFavoriteRequest extends BasicOperate<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds "1" after markFavorite and "0" after markUnfavorite; it is null until one of them is
     * called.
     */
    private String favorite;
    private String bookId;

    public BookFavoriteRequest(Context context, String bookID) {
        super(context);
        bookId = bookID;
    }

    public final void markFavorite() {
        favorite = "1";
    }

    public final void markUnfavorite() {
        favorite = "0";
    }

    @Override
    public final void request(Map<String, String> param) {
        // Each method first asks PatchProxy whether a replacement is registered through
        // changeQuickRedirect; when isSupported is true, that replacement has run and the body
        // here is skipped.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32230, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("a", "set-favorite");
        param.put("bookId", bookId);
        param.put("isfavorite", favorite);
        // customerId is added only when the stored id is non-empty, so a missing id leaves the key
        // out instead of sending an empty value.
        if (!TextUtils.isEmpty(AppPreferences.getCustomId(mContext))) {
            param.put("customerId", AppPreferences.getCustomId(mContext));
        }
        super.request(param);
    }

    @Override
    public final String getAction() {
        return "write-book";
    }

    @Override
    public final BaseResponse<BaseResponse> parseResponse(String response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32231, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            // A patched parser's result is returned as is, without the Gson step below.
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The TypeToken subclass carries the BaseResponse type that Gson needs to build the
        // result.
        Type type = new BookFavoriteTypeToken(this).getType();
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson,response, type);
    }
}
