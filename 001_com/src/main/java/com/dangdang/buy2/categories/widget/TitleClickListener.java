/*
 * Sends clicks on the title bar's search, share and back views, matched by view id, to the
 * matching method of the owning layout's OnTitleActionListener.
 */
package com.dangdang.buy2.categories.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The listener is read from this layout on each click rather than copied, so a listener set
     * after construction is still used.
     */
    final CategoryGuanTitleLayout titleLayout;

    TitleClickListener(CategoryGuanTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each path out of onClick calls onClickEventExit, including the early return, so enter
        // and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7971, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Ids not listed do nothing, and each branch also does nothing while no listener is set.
        // Search passes the clicked view along; share and back pass nothing.
        switch (view.getId()) {
            case R.id.etv_category_search:
                if (titleLayout.titleActionListener != null) {
                    titleLayout.titleActionListener.onClick(view);
                    break;
                }
                break;
            case R.id.etv_category_share:
                if (titleLayout.titleActionListener != null) {
                    titleLayout.titleActionListener.onShare();
                }
                break;
            case R.id.search_back_iv:
                if (titleLayout.titleActionListener != null) {
                    titleLayout.titleActionListener.onBack();
                    break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
