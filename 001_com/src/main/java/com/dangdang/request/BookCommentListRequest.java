/*
 * Requests one page of replies for a book under the write-book action and parses the JSON with
 * Gson into BaseResponse<PublishBookCommentList>. Page number, page size and book id are fixed at
 * construction. request() writes them, plus the stored customer id when there is one, into the map
 * before BasicOperate takes it.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.PublishBookCommentList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 获取书籍回复列表
 *
 */
@NBSInstrumented
public final class BookCommentListRequest extends BasicOperate<PublishBookCommentList> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept to look up the stored customer id when request() runs.
     */
    private Context context;
	/**
	 * pageNo 第几页数据
	 */
	private int pageNo;
	/**
	 * pageSize 每页大小
	 */
	private int pageSize;
	/**
	 * bookId 书籍Id
	 */
	private String bookId;

    public BookCommentListRequest(final Context context, int pageNo, int pageSize, String bookId) {
        super(context);
		this.context = context;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.bookId = bookId;
	}

    @Override
    public void request(Map<String, String> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32271, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		data.put("a", "reply-list");
		data.put("page", String.valueOf(pageNo));
		data.put("pageSize", String.valueOf(pageSize));
		data.put("bookId", bookId);
        // customerId is sent only when the stored id is non-empty. The lookup runs once for the
        // check and once more for the value.
        if (!TextUtils.isEmpty(AppPreferences.getCustomId(context)))
        {
            data.put("customerId", AppPreferences.getCustomId(context));
        }
		super.request(data);
    }

    @Override
	public String getAction() {
		return "write-book";
	}

    @Override
    public BaseResponse<PublishBookCommentList> parseResponse(String response) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32272, new Class[]{String.class}, BaseResponse.class);
		if (result.isSupported) {
			// When PatchProxy handles the call, its result is returned as a raw BaseResponse.
			return (BaseResponse) result.result;
		}
		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the full generic type, so Gson can build the
		// nested PublishBookCommentList and not just a bare map.
		Type type = new TypeToken<BaseResponse<PublishBookCommentList>>() {}.getType();
		return (BaseResponse<PublishBookCommentList>) NBSGsonInstrumentation.fromJson(gson, response, type);
	}

}
