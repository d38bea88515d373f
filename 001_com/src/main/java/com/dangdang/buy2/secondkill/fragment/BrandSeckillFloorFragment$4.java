/*
 * Drives paging for the brand flash-sale floor list. On each scroll it checks whether the last
 * fully visible row is the final data row. If more pages remain and no load is running or blocked,
 * it shows the loading footer and asks the owning fragment for the next page. Once the fragment's
 * request reports the last page, it switches the footer to the end-of-list text instead.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandSeckillFloorFragment$4 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect redirect;
    final BrandSeckillFloorFragment fragment;

    BrandSeckillFloorFragment$4(BrandSeckillFloorFragment brandSeckillFloorFragment) {
        this.fragment = brandSeckillFloorFragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // When a Robust patch handles this call, isSupported is true and the listener body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, redirect, false,
                22481, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) (this.fragment.recyclerView.getLayoutManager());
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // The header view shifts data rows down by one position, so subtracting one turns the
        // layout position into an index into getData(). For example, with a header and 10 items, a
        // last visible position of 10 becomes 9, which equals size - 1 and starts a load.
        if (this.fragment.adapter.hasHeaderView()) {
            lastVisibleItemPosition -= 1;
        }
        boolean booleanToLoad = !this.fragment.floorRequest.isLastPage && lastVisibleItemPosition == this.fragment.adapter.getData().size() - 1;
        if (booleanToLoad && !this.fragment.loadingMore && !this.fragment.loadBlocked) {
            this.fragment.footerView.setVisibility(View.VISIBLE);
            this.fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
            this.fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
            this.fragment.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
            // Set before the request so that the many scroll callbacks arriving while it is
            // outstanding fail the check above and send no duplicate page requests.
            this.fragment.loadingMore = true;
            this.fragment.requestMoreData();
        }

        // This check is separate from the load branch and runs on every scroll, so the footer
        // keeps the end-of-list text once the last page is reached.
        if (this.fragment.floorRequest.isLastPage) {
            this.fragment.footerView.setVisibility(View.VISIBLE);
            this.fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
            ((TextView) this.fragment.footerView.findViewById(R.id.tv_no_more)).setText("已经到底了");
            ((TextView) this.fragment.footerView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#666666"));
            this.fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
            this.fragment.footerView.findViewById(R.id.tv_more).setVisibility(View.GONE);
        }
    }
}
