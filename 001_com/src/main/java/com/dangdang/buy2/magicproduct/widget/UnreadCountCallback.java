package com.dangdang.buy2.magicproduct.widget;

import com.dangdang.core.util.NumberUtils;
import com.dangdang.core.util.StringUtils;
import com.dangdang.request.ApiResponse5;
import com.dangdang.request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnreadCountCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final TitleMenuPopup popup;

    final ApiResponse5 request;

    UnreadCountCallback(TitleMenuPopup popup, ApiResponse5 request) {
        this.popup = popup;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final int count = StringUtils.isEmpty(request.messageCount) ? 0 : NumberUtils.toInt(request.messageCount);
        if (count != 0) {
            popup.messageCountView.setVisibility(0);
            popup.messageCountView.setText(request.messageCount);
        } else {
            if (request.hasNewMessage) {
                popup.newsDot.setVisibility(0);
            } else {
                popup.newsDot.setVisibility(8);
            }
        }
    }
}
