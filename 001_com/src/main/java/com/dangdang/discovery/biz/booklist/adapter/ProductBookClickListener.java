/*
 * Opens BookListDetailsActivity when an item in the product list is tapped. The theme's book_id
 * and the item's row position go in as intent extras, and the activity is started from the
 * adapter's context. Network-monitoring enter and exit calls bracket the click, and the analytics
 * click tracking runs last. This happens on the patched path as well as the normal one.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>书单Item点击监听类</p>
 */
@NBSInstrumented
public final class ProductBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListTheme theme;
    final int position;
    final BookListProductAdater adapter;

    ProductBookClickListener(BookListProductAdater adapter, BookListTheme theme,
                             int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the patched path the exit and tracking calls still run, so the enter call above is
        // always matched before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30556, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(adapter.context, BookListDetailsActivity.class);
        // The extra keys "book_id" and "position" are the hand-off to the detail screen, so
        // renaming one here alone breaks it.
        intent.putExtra("book_id", theme.book_id);
        intent.putExtra("position", position);
        // Uses the adapter's context, so the adapter must hold a context able to start activities.
        adapter.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
