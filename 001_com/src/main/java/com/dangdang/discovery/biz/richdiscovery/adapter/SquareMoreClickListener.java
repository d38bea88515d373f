/*
 * Opens the "more" page for one book-list square category and logs a click event first. The
 * category's name, id and type come from the model captured when the listener was built. The
 * activity is read from the adapter at click time and is used both to start the page and to log
 * the event.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.booklist.activity.BookListSquareMoreActivity;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SquareMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Only the first element is read, as the last argument of the event log. An empty array would
     * throw ArrayIndexOutOfBoundsException on click.
     */
    final String[] types;

    SquareMoreClickListener(RichBookListSquareAdapter adapter, SquareModel model, String[] types) {
        this.adapter = adapter;
        this.model = model;
        this.types = types;
    }

    final RichBookListSquareAdapter adapter;

    final SquareModel model;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch can replace this handler. In that case the exit call is still made, so
        // instrumentation enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27395, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(adapter.activity, BookListSquareMoreActivity.class);
        intent.putExtra("typeName", model.typeName);
        intent.putExtra("typeId", model.typeId);
        intent.putExtra("type", model.type);
        // The event is logged before startActivity, so it is recorded even if starting the page
        // then fails.
        DebugLog.logEventDetailed(adapter.activity, 1874, 6905, "", "", 0, types[0]);
        adapter.activity.startActivity(intent);

        NBSActionInstrumentation.onClickEventExit();
    }
}
