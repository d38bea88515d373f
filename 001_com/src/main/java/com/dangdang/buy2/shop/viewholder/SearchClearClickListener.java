/*
 * Empties the search text of a DDPhoneSearchVH when its clear control is tapped.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchClearClickListener implements View.OnClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final DDPhoneSearchVH searchVH;

    SearchClearClickListener(DDPhoneSearchVH dDPhoneSearchVH) {
        this.searchVH = dDPhoneSearchVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // A patch that handles the click skips the clearing. The exit trace still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19837, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Only the text is emptied. Focus, the keyboard and the popup flag are left as they are,
        // and no action is dispatched.
        this.searchVH.searchKey.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
