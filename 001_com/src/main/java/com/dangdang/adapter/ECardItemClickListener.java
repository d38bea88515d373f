/*
 * Dispatches clicks inside ECardAdapter's views by view id. The add-to-cart icon passes its tag,
 * parsed as an integer, to the adapter's itemClickListener. Any other view is read as carrying an
 * ECardNavigation tag. Through adapter.isTagNavigation, that tag either selects a tag by its
 * sub_title via tagSelectListener or routes to its link_url through UrlDispatcher.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ECardNavigation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 处理布局视图的内部点击事件
 */
@NBSInstrumented
public final class ECardItemClickListener implements
        View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ECardAdapter adapter;

    ECardItemClickListener(ECardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 338, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            // The icon's tag must hold text that parses as an integer: Integer.valueOf throws
            // NumberFormatException otherwise, and a null tag throws NullPointerException at
            // toString.
            case R.id.iv_add_cart: {
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onAddCartClick(view, Integer.valueOf(view.getTag().toString()));
                }
                break;
            }
            default: {
                // Every view reaching this branch must carry an ECardNavigation tag or none; a tag
                // of another type throws ClassCastException, while a null tag makes the click do
                // nothing.
                ECardNavigation navigation = (ECardNavigation) view.getTag();
                if (navigation != null) {
                    // The adapter decides whether this entry filters the cards in place by its
                    // sub_title or navigates away to link_url; each listener is checked for null
                    // before use.
                    if (adapter.isTagNavigation(navigation)) {
                        if (adapter.tagSelectListener != null) {
                            adapter.tagSelectListener.onTagSelected(navigation.sub_title);
                        }
                    } else {
                        // 跳入
                        UrlDispatcher.getInstance()
                            .route(adapter.mContext, navigation.link_url)
                            .start();
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
