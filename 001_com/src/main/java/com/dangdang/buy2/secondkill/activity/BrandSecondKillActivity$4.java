/*
 * Drives paged loading for the brand second-kill list. On each scroll it checks whether the
 * second-to-last row has become the last visible row and, if no request is running, asks the
 * owning activity for the next page. Once the remaining-row count reaches the threshold, it turns
 * the footer into an end-of-list notice instead. It reads and writes the activity's
 * package-visible fields directly: brandRequest, adapter, isLoading, prefetchThreshold and
 * footerView.
 */
package com.dangdang.buy2.secondkill.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandSecondKillActivity$4 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeRedirect;
    final BrandSecondKillActivity activity;

    BrandSecondKillActivity$4(BrandSecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When a Robust patch supports this call, the patch has already handled it and the method
        // returns without the default handling.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeRedirect, false, 18852, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeRedirect, false, 18853, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // A pageCount of zero skips both the load and the end-of-list handling.
        if (this.activity.brandRequest.pageCount != 0) {
            // itemsRemains is the adapter's row count minus three, minus one more for each of
            // banner and brand info; e.g. 15 rows with both present gives 15 - 3 - 1 - 1 = 10.
            int itemsRemains = this.activity.adapter.getItemCount() - 3;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The trigger row is the layout manager's second-to-last row; with 20 rows that is
            // position 18.
            int lastVisibleItemPos = layoutManager.getItemCount() - 2;
            if (this.activity.brandRequest.hasBanner) {
                itemsRemains--;
            }
            if (this.activity.brandRequest.hasBrandInfo) {
                itemsRemains--;
            }
            // Loads only when that row is the last visible one, no request is in flight and the
            // count is below prefetchThreshold; isLoading is set by loadNextPage and cleared by
            // prepareProductList, so repeated scroll events don't start duplicate requests.
            if (layoutManager.findLastVisibleItemPosition() == lastVisibleItemPos && !this.activity.isLoading && itemsRemains < this.activity.prefetchThreshold) {
                this.activity.footerView.setVisibility(View.VISIBLE);
                this.activity.loadNextPage();
            }
            // At or above the threshold the footer switches to the gray end-of-list text and hides
            // the progress indicator and the "more" text; this branch and the load branch never
            // both run on the same event.
            if (itemsRemains >= this.activity.prefetchThreshold) {
                this.activity.footerView.setVisibility(View.VISIBLE);
                this.activity.footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                ((TextView) this.activity.footerView.findViewById(R.id.tv_no_more)).setText("已经到底了");
                ((TextView) this.activity.footerView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#666666"));
                this.activity.footerView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
                this.activity.footerView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            }
        }
    }
}
