/*
 * Click handler for the tip on the collected-stores page: it opens page id 0 with the store
 * fragment's context, the same target the product-page tip uses.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 收藏店铺页的提示点击事件
 */
@NBSInstrumented
public final class MyCollectionStoreTipClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final MyCollectionStoreFragment fragment;

    MyCollectionStoreTipClickListener(MyCollectionStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect takes the call, navigation is skipped and exit is called to
        // close the instrumented click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11058, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPageById(fragment.mContext, 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
