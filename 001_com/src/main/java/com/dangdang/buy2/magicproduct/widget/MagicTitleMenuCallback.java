/*
 * Runs when the unread-message check started by MagicTitleMenuPopup finishes, and updates that
 * popup's badge views from the request's results. The popup creates this callback with the same
 * MessageCheckRequest it sends, so the fields read here belong to the finished request.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MagicTitleMenuCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MessageCheckRequest requester;
    final MagicTitleMenuPopup menu;

    /**
     * title 菜单查询回调。
     *
     * @param menu           title 菜单。
     * @param messageChecker 新消息检测器。
     */
    MagicTitleMenuCallback(MagicTitleMenuPopup menu, MessageCheckRequest messageChecker) {
        this.menu = menu;
        this.requester = messageChecker;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty count string counts as zero; otherwise it is parsed, e.g. "3" gives 3 and shows
        // the numeric badge with that text.
        int unreadMessageNum = CommonUtils.isEmptyString(requester.newMessageCount) ? 0 : NumberParser.toInt(requester.newMessageCount);
        if (unreadMessageNum != 0) {
            menu.messageNumView.setVisibility(View.VISIBLE);
            menu.messageNumView.setText(requester.newMessageCount);
        } else if (requester.hasNewMessage) {
            menu.newsDotView.setVisibility(View.VISIBLE);
        } else {
            menu.newsDotView.setVisibility(View.GONE);
        }
    }
}
