/*
 * Completes the unread-message request that TitleMenuPopup starts. When the request returns, a
 * non-zero count is shown on the popup's numeric badge. Otherwise the small dot is shown or hidden
 * according to hasNewMessage.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.View;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnreadCountCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final TitleMenuPopup popup;

    final MessageCheckRequest request;

    UnreadCountCallback(TitleMenuPopup popup, MessageCheckRequest request) {
        this.popup = popup;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty count string counts as 0 without parsing. Otherwise NumberParser converts it:
        // "12" gives 12, and the badge then shows the original string.
        final int count = StringUtils.isEmpty(request.newMessageCount) ? 0 : NumberParser.toInt(request.newMessageCount);
        // Only one of the two views changes per call; the other keeps whatever visibility it
        // already had.
        if (count != 0) {
            popup.messageCountView.setVisibility(View.VISIBLE);
            popup.messageCountView.setText(request.newMessageCount);
        } else {
            if (request.hasNewMessage) {
                popup.newsDot.setVisibility(View.VISIBLE);
            } else {
                popup.newsDot.setVisibility(View.GONE);
            }
        }
    }
}
