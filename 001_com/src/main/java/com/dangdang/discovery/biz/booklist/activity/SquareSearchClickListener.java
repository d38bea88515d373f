/*
 * Click handler on the book list square that logs a click event and then opens
 * BookListSearchActivity. The work is wrapped in NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SquareSearchClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareActivity activity;

    SquareSearchClickListener(BookListSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // onClickEventExit is called on this early-return path too, so each onClickEventEnter gets
        // its exit whether or not a patch handles the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26177, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged with fixed ids 1874 and 7113 and empty or zero extras before the
        // search screen starts.
        DebugLog.logEventDetailed(this.activity.getApplicationContext(), 1874,
                7113, "", "", 0, "");
        Intent intent = new Intent(this.activity, BookListSearchActivity.class);
        this.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

}
