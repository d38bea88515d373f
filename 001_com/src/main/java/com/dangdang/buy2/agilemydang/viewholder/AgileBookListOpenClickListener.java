package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AgileBookListOpenClickListener implements View.OnClickListener {
    /**
     * Holder whose userAlias and ownerUserId are read at click time, so values set on it after
     * this listener is built are the ones sent.
     */
    final AgileBookListVH holder;
    /**
     * Context the action is resolved against; it is the one given at construction, not the clicked
     * view's.
     */
    final Context context;
    public static ChangeQuickRedirect patchRedirect;

    AgileBookListOpenClickListener(AgileBookListVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Starts the click trace; each return path below must call onClickEventExit to close it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7697, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle commdata = new Bundle();
        // isMan is false only when userAlias equals "1". Any other value, null included, gives
        // true, because "1".equals never throws on null.
        commdata.putBoolean("isMan", !"1".equals(holder.userAlias));
        commdata.putString("custId", holder.ownerUserId);
        // fromPage is fixed here and not taken from the holder.
        commdata.putString("fromPage", "myPage");
        UrlDispatcher.getInstance().resolveAction(context, "bookdetail://")
                .withBundle(commdata)
                .dispatch();
        // Exit and auto-track calls mirror the patched branch above, so both paths report the same
        // way.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
