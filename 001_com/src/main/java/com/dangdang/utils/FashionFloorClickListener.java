/*
 * Opens the page linked from the second item of a fashion floor view when the view is clicked,
 * passing that item's logger data along. The floor view and context are captured when the listener
 * is built, and the click handling sits between the instrumentation enter and exit calls.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 流行馆楼层视图点击监听器（Robust 兼容实现）
 * 直接持有业务类和 FashionFloorView 的引用
 */
@NBSInstrumented
public final class FashionFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final FashionFloorBinder host;
    final EntryView.FashionFloorView floorView;
    final Context context;

    FashionFloorClickListener(FashionFloorBinder fashionFloorBinder, EntryView.FashionFloorView floorView, Context context) {
        this.host = fashionFloorBinder;
        this.floorView = floorView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33494, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only index 1 is read, so floorView.items must hold at least two entries or this
            // throws. An empty link or the value "-1" means no navigation happens.
            String link_url = floorView.items.get(1).link_url;
            if (!TextUtils.isEmpty(link_url) && !"-1".equals(link_url)) {
                PageNavigator.openPageWithParam(context, link_url, floorView.items.get(1).main_logger);
            }
        }
        // Runs whether or not the patch handled the click, so enter and exit stay paired.
        NBSActionInstrumentation.onClickEventExit();
    }
}
