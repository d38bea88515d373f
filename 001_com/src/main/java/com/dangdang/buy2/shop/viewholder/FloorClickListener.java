/*
 * Forwards a tap on a shop floor view to the owning holder's callback. It passes the event key and
 * parameters fixed at construction, plus a floor tracking string.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FloorClickListener implements View.OnClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final String eventKey;
    final String[] params;
    final BaseShopVH shopVH;

    FloorClickListener(BaseShopVH baseShopVH, String str, String[] strArr) {
        this.shopVH = baseShopVH;
        this.eventKey = str;
        this.params = strArr;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // If a Robust patch handled the call, the body is skipped. The tracing exit still runs, so
        // enter and exit stay paired on every return.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19820, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A tracking key of 12 gives "floor=12". The key is read on each click, not stored when
        // the listener is built.
        this.shopVH.callback.dispatchAction(this.eventKey, "floor=" + this.shopVH.getTrackingKey(), this.params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
