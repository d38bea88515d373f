/*
 * Builds the server call that removes one book from the wish list and records how the reply turned
 * out. Unlike the add request, the book id is not a constructor argument. It must be set through
 * setBookId before the parameters are built, as WishHelper does. request adds controller faxian,
 * action book-list-cancel-wish and book_id after the base parameters, and hanler stores errorCode
 * and errorMsg from the reply.
 */
package com.dangdang.business.wish;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 取消心愿单请求
 *
 */
public final class CancelWishRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String bookId;
    /**
     * Stays -1 until hanler parses a reply, which the callback reads as failure.
     */
    private int errorCode = -1;
    private String errorMsg;

    public CancelWishRequest(Context context) {
        super(context);
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final void setBookId(String str) {
        this.bookId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 1272, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("c", "faxian");
            map.put("a", "book-list-cancel-wish");
            // If setBookId was never called, the value put here is null.
            map.put("book_id", this.bookId);
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 1273, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
        }
    }
}
