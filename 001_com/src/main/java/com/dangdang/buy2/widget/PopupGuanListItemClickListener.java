/*
 * Handles a tap on a row of the PopupGuanList. It logs a click event, opens the link_url of the
 * tapped deskList item through PageNavigator, then closes the popup. Row positions are taken as
 * deskList indexes, the same list the popup's adapter draws from.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopupGuanListItemClickListener implements AdapterView.OnItemClickListener {

    PopupGuanListItemClickListener(PopupGuanList guanList, ModelIndexDesktop model) {
        list = guanList;
        desktop = model;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final PopupGuanList list;
    final ModelIndexDesktop desktop;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 21773, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // 记录点击日志
        DebugLog.logEvent(list.context, 1201,
                4604, "", 0, 0);

        // Tapping the third row, for example, opens deskList.get(2).link_url.
        ModelIndexDesktop.DesktopItem item = desktop.deskList.get(position);
        PageNavigator.openPage(list.context, item.link_url);
        // The popup is dismissed only after the page has been requested.
        list.dismiss();
        NBSActionInstrumentation.onItemClickExit();
    }
}
