/*
 * Scroll listener that pages the coupon pool list. On each scroll it checks whether the last
 * adapter position is visible. Unless a load is already running or the last page was reached, it
 * advances the fragment's page number, sets its loading flag and asks the fragment for the next
 * page. It reads and writes the fragment's pageNo, loadingMore and lastPage fields directly, so no
 * further page is requested until loadingMore is set back to false.
 */
package com.dangdang.buy2.coupon.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponPoolListFragment$7 extends RecyclerView.OnScrollListener {

    final CouponPoolListFragment fragment;

    CouponPoolListFragment$7(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The PatchProxy guard lets a loaded Robust patch take over this method; when it reports
     * isSupported, the normal logic is skipped.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10131, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The layout manager is what reports positions, so without it there is nothing to measure.
        if (this.fragment.layoutManager == null) {
            return;
        }
        int totalItemCount = this.fragment.layoutManager.getItemCount();
        int lastVisibleItemPosition = this.fragment.layoutManager.findLastVisibleItemPosition();
        // A list of zero or one item never pages. For example, a single item sits at position 0,
        // which equals count - 1, and would otherwise start a load on every scroll.
        if (totalItemCount <= 1) {
            return;
        }
        // Example: with 20 items, paging starts only once position 19 is at least partly on
        // screen.
        if (lastVisibleItemPosition == totalItemCount - 1) {
            if (!this.fragment.loadingMore && !this.fragment.lastPage) {
                CouponPoolListFragment couponPoolListFragment = this.fragment;
                // The page is advanced before the request because requestCoupons(true) does not
                // reset pageNo; it asks for whatever page is stored.
                couponPoolListFragment.pageNo++;
                this.fragment.loadingMore = true;
                this.fragment.requestCoupons(true);
            }
        }
    }
}
