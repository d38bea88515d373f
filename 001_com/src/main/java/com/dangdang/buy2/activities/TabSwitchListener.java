/*
 * Tab change handler for RXListActivity. Position 0 shows the normal order list in
 * loadMoreListView and position 1 shows the dealing list in autoListView. It first hides the null
 * page, error layout and empty recycler view, then sets isNotDealing and hides the other tab's
 * list. It then loads data when the tab's adapter is empty, or shows the list that is already
 * filled.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.PositionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabSwitchListener implements PositionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXListActivity activity;

    TabSwitchListener(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5052, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.nullPageLayout.setVisibility(View.GONE);
        this.activity.findViewById(R.id.loading_error_layout).setVisibility(View.GONE);
        this.activity.emptyRecyclerView.setVisibility(View.GONE);
        // Positions other than 0 and 1 only hide the three views above and change no list.
        if (position == 0) {
            this.activity.isNotDealing = true;
            this.activity.autoListView.setVisibility(View.GONE);
            // An empty adapter starts a load instead of showing the list. Example: if the first
            // load of tab 0 brought no orders, switching back to tab 0 asks again.
            if (this.activity.orderAdapter.getCount() <= 0) {
                this.activity.loadNormalList();
            } else {
                this.activity.loadMoreListView.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            this.activity.isNotDealing = false;
            this.activity.loadMoreListView.setVisibility(View.GONE);
            if (this.activity.listAdapter.getCount() <= 0) {
                this.activity.loadDealingList();
            } else {
                this.activity.autoListView.setVisibility(View.VISIBLE);
            }
        }
    }
}
