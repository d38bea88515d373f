/*
 * Handles a tap on a floor header's more button. It opens BookListSquareMoreActivity for that
 * floor, passing the floor's name, id and type as extras, and logs the click with the floor string
 * built during binding. onBind in RichBookListSquareAdapter creates one instance for each header
 * it binds and supplies the adapter, that floor's model and the one-element logging array.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.SquareModel;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.booklist.activity.BookListSquareMoreActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichBookListSquareAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    final SquareModel model;
    /**
     * One-element array whose first entry is the floor log string, such as "floor=" + typeName.
     * For types other than hot, new and editor, "#typeid=" + typeId is appended to it.
     */
    final String[] loggerOther;

    RichBookListSquareAdapter$1(RichBookListSquareAdapter paramRichBookListSquareAdapter, SquareModel paramSquareModel, String[] paramArrayOfString) {
        adapter = paramRichBookListSquareAdapter;
        model = paramSquareModel;
        loggerOther = paramArrayOfString;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        // Enter and exit tracking calls come in pairs. Every return path below calls
        // onClickEventExit and trackViewOnClick, so any new early return must do the same.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // When the proxy reports the call as supported, the local body is skipped and only the
        // exit tracking runs.
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 31716, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // open the "more" page for this floor
        Intent localIntent = new Intent(this.adapter.mContext, BookListSquareMoreActivity.class);
        localIntent.putExtra("typeName", this.model.typeName);
        localIntent.putExtra("typeId", this.model.typeId);
        localIntent.putExtra("type", this.model.type);
        // The event is logged before the activity starts, with the floor string as the last
        // argument.
        AppLogger.logEvent(this.adapter.mContext, 1874, 6905, "", "", 0, this.loggerOther[0]);
        this.adapter.mContext.startActivity(localIntent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
