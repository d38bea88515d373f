/*
 * Handles a click on one top-level category tab whose index is fixed at construction. A click on a
 * new tab marks it current in its GuanInfo and resets the next level's GuanInfo to its first
 * entry. It then reports the first item of the chosen entry in the list to the view's listener.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class GuanAdCategoryClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GuanAdCategoryView categoryView;
    final GuanInfo nextInfo;
    final GuanInfo info;
    final List list;
    final int position;

    GuanAdCategoryClickListener(GuanAdCategoryView guanCategoryView, GuanInfo guaninfo, int position, GuanInfo nextGuanInfo, List list) {
        this.categoryView = guanCategoryView;
        this.info = guaninfo;
        this.position = position;
        this.nextInfo = nextGuanInfo;
        this.list = list;
    }

    @Override
    public final void onClick(android.view.View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21128, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicking the tab that is already current changes nothing and notifies no one.
        if (this.info.currentPosition == this.position) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The next level is reset before the listener runs, so the listener already sees index 0
        // there.
        this.nextInfo.currentPosition = 0;
        this.info.currentPosition = this.position;
        if (this.categoryView.listener != null) {
            // The list entry at position must hold a non-empty items list, or get(0) throws.
            this.categoryView.listener.onSelected(((GuanInfo) this.list.get(this.position)).items.get(0));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
