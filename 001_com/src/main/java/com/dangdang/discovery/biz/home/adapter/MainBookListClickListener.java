/*
 * Handles a click on one book-list theme view by passing its bound theme to the adapter's
 * themeListener. When no listener is set, it does nothing except the instrumentation calls.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * BookList的点击
 */
@NBSInstrumented
public final class MainBookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainBookListAdapter bookListAdapter;
    /**
     * This is the theme bound when the listener was created, and it is delivered unchanged on
     * every click.
     */
    final BookListTheme theme;

    MainBookListClickListener(MainBookListAdapter adapter, BookListTheme theme) {
        bookListAdapter = adapter;
        this.theme = theme;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each enter call is matched by an exit call and a Sensors Data click track, on both the
        // patched early return and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31105, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The listener is read from the adapter at click time, so a listener set or cleared after
        // binding still takes effect.
        if (bookListAdapter.themeListener != null) {
            bookListAdapter.themeListener.onThemeClick(theme);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
