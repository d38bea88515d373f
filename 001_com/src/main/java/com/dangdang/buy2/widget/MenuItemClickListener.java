/*
 * Dispatches clicks on the three rows of MessageMenuPopup. Each of the discover, editor and
 * message rows dismisses the popup, then calls the matching MenuActionListener method if one is
 * set, or otherwise starts a route through UrlDispatcher. A click from any other view id only
 * reaches the tracking calls. The popup's listener and context are read at click time, so a
 * listener set after construction still takes effect.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MenuItemClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MessageMenuPopup menu;

    MenuItemClickListener(MessageMenuPopup paramMessageMenuPopup)
    {
        this.menu = paramMessageMenuPopup;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView)
    {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 25623, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        int id = paramView.getId();
        if (id == R.id.ll_discover)
        {
            // Every branch dismisses first, so the popup is already closed when the listener or
            // the started page runs.
            this.menu.dismiss();
            if (this.menu.listener != null)
            {
                this.menu.listener.onDiscoverClick();
            }
            else
            {
                // With no listener, the fallback resolves a scheme string against the popup's
                // context and starts it. The editor and message branches follow the same pattern
                // with their own schemes.
                UrlDispatcher.getInstance().resolveAction(this.menu.context, "faxianfeed://").start();
            }
        }
        else if (id == R.id.ll_editor)
        {
            this.menu.dismiss();
            if (this.menu.listener != null)
            {
                this.menu.listener.onEditorClick();
            }
            else
            {
                UrlDispatcher.getInstance().resolveAction(this.menu.context, "userinfo://").start();
            }
        }
        else if (id == R.id.ll_message)
        {
            this.menu.dismiss();
            if (this.menu.listener != null)
            {
                this.menu.listener.onMessageClick();
            }
            else
            {
                UrlDispatcher.getInstance().resolveAction(this.menu.context, "msgcenter://").start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
