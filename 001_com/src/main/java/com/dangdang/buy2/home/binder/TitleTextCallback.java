/*
 * Applies the message-check response to the title bar. A non-empty newMessageCount is shown as a
 * number badge with the dot hidden. Otherwise the number is hidden and the dot follows
 * hasNewMessage. A missing context or a failed response leaves both views as they were.
 */
package com.dangdang.buy2.home.binder;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleTextCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Home21TitleBinder binder;
    final MessageCheckRequest response;

    TitleTextCallback(Home21TitleBinder binder, MessageCheckRequest response) {

        this.binder = binder;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (binder.context == null) {
            return;
        }
        // A failed check keeps whatever badge state was shown before.
        if (!response.checkResponse()) {
            return;
        }
        //消息数
        if (!TextUtils.isEmpty(response.newMessageCount)) {
            // After a successful response the number badge and the dot are never visible at the
            // same time.
            binder.msgNumText.setText(response.newMessageCount);
            binder.msgNumText.setVisibility(View.VISIBLE);
            binder.msgDotView.setVisibility(View.GONE);
        } else {
            //消息点
            binder.msgNumText.setVisibility(View.GONE);
            // The dot shows only when the text is empty and hasNewMessage is set.
            binder.msgDotView.setVisibility(response.hasNewMessage ? View.VISIBLE : View.GONE);
        }
    }
}
