/*
 * Sends a like-reply operation under the write-book action. It carries the book, reply and
 * reply-writer ids, the like flag and, when one is stored, the current customer id. The answer
 * string is parsed with Gson into a BaseResponse whose type parameter is itself BaseResponse.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 我要出书: encourages (likes) one reply on a book's page: the book, the reply and the reply's
 * writer, sent by the signed-in customer.
 */
public final class ReplyLikeRequest extends BasicOperate<BaseResponse> {
    private final String bookId;
    private final String commentId;
    private final String toCustomerId;
    /**
     * Stays null until markLike sets it to "1"; request puts it as isLike either way.
     */
    private String like;

    public ReplyLikeRequest(Context context, String bookId, String commentId, String toCustomerId) {
        super(context);
        this.bookId = bookId;
        this.commentId = commentId;
        this.toCustomerId = toCustomerId;
    }

    /** Called before the request: the reply is liked. */
    public final void markLike() {
        like = "1";
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("a", "like-reply");
        params.put("bookId", bookId);
        params.put("commentId", commentId);
        params.put("toCustomerId", toCustomerId);
        params.put("isLike", like);
        // customerId is left out when AppPreferences holds no customer id.
        if (!TextUtils.isEmpty(AppPreferences.getCustomId(mContext))) {
            params.put("customerId", AppPreferences.getCustomId(mContext));
        }
        super.request(params);
    }

    @Override
    public final String getAction() {
        return "write-book";
    }

    @Override
    public final BaseResponse<BaseResponse> parseResponse(String response) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the nested BaseResponse.
        return new Gson().fromJson(response, new TypeToken<BaseResponse<BaseResponse>>() {
        }.getType());
    }
}
