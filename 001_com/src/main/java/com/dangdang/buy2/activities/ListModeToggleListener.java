/*
 * Switches the store search results between a list layout and a grid layout. The activity's
 * gridMode flag, the mode button's icon and the RecyclerView's layout manager are changed
 * together, so all three stay in step. Grid mode is paired with search_indicator_list_new, and
 * list mode with search_indicator_datu_new. After the swap, the list is scrolled to the activity's
 * firstVisiblePosition.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ListModeToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityStoreSearch searchActivity;

    ListModeToggleListener(ActivityStoreSearch activity) {
        this.searchActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3285, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.searchActivity.toTopView.setVisibility(View.GONE);
            // gridMode is a Boolean, so booleanValue() throws NullPointerException if the activity
            // left it null; it must be set before the first tap.
            if (this.searchActivity.gridMode.booleanValue()) {
                this.searchActivity.gridMode = false;
                this.searchActivity.changeModeButton.setImageResource(R.drawable.search_indicator_datu_new);
                this.searchActivity.recyclerView.setLayoutManager(this.searchActivity.linearLayoutManager);
            } else {
                this.searchActivity.gridMode = true;
                this.searchActivity.changeModeButton.setImageResource(R.drawable.search_indicator_list_new);
                this.searchActivity.recyclerView.setLayoutManager(this.searchActivity.gridLayoutManager);
            }
            // Reapplies the activity's stored firstVisiblePosition under the layout manager that
            // was just installed; the back-to-top view was already hidden above.
            this.searchActivity.recyclerView.scrollToPosition(this.searchActivity.firstVisiblePosition);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
