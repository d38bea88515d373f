/*
 * routes taps on MyInfoPopupWindow's entries. Each known entry closes the popup first, then calls
 * the matching MenuListener method if one is set, or otherwise opens a default page through
 * UrlDispatcher for messages, the discover feed or user info. Taps on any other view id only pass
 * through the instrumentation calls.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopupMenuClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * read for its listener and context on each click, so a listener set after construction still
     * takes effect.
     */
    final MyInfoPopupWindow popup;

    PopupMenuClickListener(MyInfoPopupWindow popupWindow) {
        popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21672, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_message:
                // dismissing before the callback means the callback always runs with the popup
                // already closed.
                popup.dismiss();
                if (popup.listener != null) {
                    popup.listener.onMessageClick();
                } else {
                    UrlDispatcher.getInstance().route(popup.context, "msgcenter://").open();
                }
                break;
            case R.id.ll_discover:
                popup.dismiss();
                if (popup.listener != null) {
                    popup.listener.onDiscoverClick();
                } else {
                    UrlDispatcher.getInstance().route(popup.context, "faxianfeed://").open();
                }
                break;
            case R.id.ll_editor:
                popup.dismiss();
                if (popup.listener != null) {
                    popup.listener.onEditorClick();
                } else {
                    UrlDispatcher.getInstance().route(popup.context, "userinfo://").open();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
