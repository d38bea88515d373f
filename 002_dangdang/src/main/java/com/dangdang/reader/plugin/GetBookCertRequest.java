package com.dangdang.reader.plugin;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.common.request.BaseJsonRequest;
import com.dangdang.zframework.network.command.OnCommandListener;

/**
 * Asks the server for the certificate of a book (its key to open the file): the bought book's when
 * userMoney is set (the server refuses a book the user has not bought), else the trial's base key.
 */
public abstract class GetBookCertRequest extends BaseJsonRequest {
    private final String bookId;
    private final boolean userMoney;

    public GetBookCertRequest(Context context, String bookId, boolean userMoney) {
        this.bookId = bookId;
        this.userMoney = userMoney;
    }

    public abstract void onGetSuccess(String bookId, boolean isBaseKey, String key);

    public abstract void onGetFailed(String bookId, boolean isBaseKey, String code, String message);

    @Override
    public String getAction() {
        return "getBookCert";
    }

    @Override
    public void appendParams(StringBuilder params) {
        params.append("&mediaId=").append(encode(bookId));
        params.append("&userMoney=").append(userMoney ? 1 : 0);
    }

    @Override
    protected void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject result) {
        onGetSuccess(bookId, !userMoney, result.getString("certificate"));
    }

    @Override
    protected void onRequestFailed(OnCommandListener.NetResult netResult, JSONObject result) {
        onGetFailed(bookId, !userMoney, expCode.errorCode, expCode.errorMessage);
    }
}
