/*
 * Builds the server call that adds one book to the wish list and records how the reply turned out.
 * request fills the parameter map after the base class does, setting controller faxian, action
 * book-list-add-wish and the book id given to the constructor. hanler reads errorCode and errorMsg
 * from the reply JSON.
 */
package com.dangdang.business.wish;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 添加心愿单请求
 *
 */
public final class AddWishRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String bookId;
    /**
     * Starts at -1, so callers see a non-zero code until a reply has been parsed.
     */
    private int errorCode = -1;
    private String errorMsg;

    public AddWishRequest(Context context, String str) {
        super(context);
        this.bookId = str;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 1274, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("c", "faxian");
            map.put("a", "book-list-add-wish");
            map.put("book_id", this.bookId);
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 1275, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            // optInt gives 0 and optString gives an empty string when the key is missing, so a
            // reply without errorCode reads as success.
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
        }
    }
}
