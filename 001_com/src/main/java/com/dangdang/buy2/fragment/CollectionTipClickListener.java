/*
 * Click handler for the tip shown on the collected-products page: a click opens page id 0 through
 * PageNavigator, using the fragment's context.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 收藏商品页的提示点击事件
 */
@NBSInstrumented
public final class CollectionTipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyCollectionProductFragment fragment;

    CollectionTipClickListener(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched implementation replaces the whole click, navigation included, and exit is
        // still called before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11030, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPageById(fragment.mContext, 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
