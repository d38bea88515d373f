/*
 * Requests the detail of one book under the write-book action with a=my-book-info. The reply is
 * parsed with Gson into BaseResponse<BookInfoDetail>. The book id is fixed at construction.
 * request() adds the stored customer id when one exists, then hands the map to BasicOperate.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookInfoDetail;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 获取书籍详情数据
 *
 */
@NBSInstrumented
public final class BookInfoDetailRequest extends BasicOperate<BookInfoDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 书籍Id
     */
    private String bookId;

    public BookInfoDetailRequest(final Context context, String bookId) {
        super(context);
		this.bookId = bookId;
	}

    @Override
    public void request(Map<String, String> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32269, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		data.put("a", "my-book-info");
        data.put("bookId", bookId);
        // customerId is included only when the stored id is non-empty, and it is read twice.
        if (!TextUtils.isEmpty(AppPreferences.getCustomId(mContext)))
        {
            data.put("customerId", AppPreferences.getCustomId(mContext));
        }
		super.request(data);
    }

    @Override
	public String getAction() {
		return "write-book";
	}

    @Override
    public BaseResponse<BookInfoDetail> parseResponse(String response) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32270, new Class[]{String.class}, BaseResponse.class);
		if (result.isSupported) {
			// When PatchProxy handles the call, its result is returned as a raw BaseResponse.
			return (BaseResponse) result.result;
		}
		Gson gson = new Gson();
		// BookInfoDetailTypeToken supplies the full generic type for Gson. Passing this only
		// records the owning request.
		Type type = new BookInfoDetailTypeToken(this).getType();
		return (BaseResponse<BookInfoDetail>) NBSGsonInstrumentation.fromJson(gson, response, type);
	}

}
