/*
 * Toggles selection mode for a row in the superman list. If the adapter already holds a
 * selectedPosition inside the items bounds, a click clears that selection. Otherwise this row
 * becomes selected: its root is stored as adapter.headerView, the check icon is hidden, the action
 * view is shown and the cover's left margin becomes negative. SupermanItemClickListener reads the
 * same selectedPosition and clears the selection instead of navigating while it is in range.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SupermanHolderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v){
       NBSActionInstrumentation.onClickEventEnter(v, this);

       if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27469, new Class[]{View.class}, Void.TYPE).isSupported) {
       NBSActionInstrumentation.onClickEventExit();
       return;
        }
       // An out-of-range selectedPosition counts as no selection. For example, with 5 items both
       // -1 and 5 fall to the else branch.
       if (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.items.size()) {
            adapter.clearSelection();
        } else {
            // 进入选中状态，封面通过margin左移
            adapter.selectedPosition = position;
            // Overwrites any root stored earlier, since the adapter keeps a single
            // selectedPosition.
            adapter.headerView = holder.root;
            // setVisibilityIfChanged is used for both views; the check icon is hidden and the
            // action view is shown together as the row enters selection.
            ViewUtils.setVisibilityIfChanged(holder.checkIcon, View.GONE);
            ViewUtils.setVisibilityIfChanged(holder.actionView, View.VISIBLE);
            // cover's params must be RelativeLayout.LayoutParams, or the cast throws. They are
            // changed in place, and the -25 is in dp, converted using the clicked view's context.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.cover.getLayoutParams();
            lp.leftMargin = CommonUtils.dpToPx(v.getContext(), -25);
        }

      NBSActionInstrumentation.onClickEventExit();
    }

    SupermanHolderClickListener(SupermanAdapter adapter, int position, SupermanAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    final SupermanAdapter adapter;
    /**
     * Captured at bind time and copied into selectedPosition on click, so it must still match this
     * holder's row.
     */
    final int position;
    final SupermanAdapter.MyViewHolder holder;
    public static ChangeQuickRedirect patchRedirect;
}
