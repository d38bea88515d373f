/*
 * Click handler that closes the ShopNewActivity it was built with, hiding the soft keyboard for
 * that activity before finishing it.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopNewCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopNewActivity activity;

    ShopNewCloseClickListener(ShopNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports a Robust patch for this method as supported, the patch has run in
        // its place. The body is then skipped, but onClickEventExit is still called to match the
        // enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19278, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CommonUtils.hideSoftInput(this.activity);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
