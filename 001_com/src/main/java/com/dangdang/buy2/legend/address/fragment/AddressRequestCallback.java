/*
 * Applies the result of a location search to the address picker fragment once the request
 * finishes. After a valid response it records the page count from the header addresses and then
 * takes one of two paths. While the fragment is marked as loading addresses, it refreshes only the
 * current page and stops. Otherwise it replaces the header list, refreshes the header tabs and
 * rebuilds the pager pages. It writes the fragment's fields directly, so the fragment must already
 * hold the state it reads, such as currentPage and cityId.
 */
package com.dangdang.buy2.legend.address.fragment;

import android.view.View;

import com.dangdang.buy2.legend.address.SearchLocationTask;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AddressRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LegendAddressFragment fragment;
    final SearchLocationTask    request;

    AddressRequestCallback(LegendAddressFragment legendAddressFragment, SearchLocationTask searchLocationTask) {
        this.fragment = legendAddressFragment;
        this.request = searchLocationTask;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, it has handled it and the body is
        // skipped; the same check guards each method in these files.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13737, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            if (!ListUtils.isEmpty(this.request.listAddresses)) {
                // The loading view hides only when the list has entries.
                this.fragment.loadingLayout.setVisibility(View.GONE);
            }
            // pageCount is set before the loading branch, so after a valid response it matches the
            // latest header list size on both paths.
            this.fragment.pageCount = this.request.headerAddresses.size();
            if (this.fragment.loadingAddresses) {
                this.fragment.loadingAddresses = false;
                // The existing page at currentPage gets the new lists, with the id of its header
                // entry as the selected id; addresses is not replaced on this path.
                this.fragment.pageFragments.get(this.fragment.currentPage).updateData(this.request.listAddresses, this.request.hotAddresses,
                        this.fragment.addresses.get(this.fragment.currentPage).id, this.request.hotTitle);
                return;
            }
            this.fragment.addresses = this.request.headerAddresses;
            if (!ListUtils.isEmpty(this.request.listAddresses)) {
                // refresh the header tabs
                if (!PatchProxy.proxy(new Object[0], this.fragment, LegendAddressFragment.changeRedirect, false, 13728, new Class[0], Void.TYPE).isSupported) {
                    this.fragment.headerAdapter.setAddresses(this.fragment.addresses);
                    this.fragment.headerAdapter.notifyDataSetChanged();
                }
                // rebuild the list pages
                if (!PatchProxy.proxy(new Object[]{this.request.hotTitle, this.request.hotAddresses, this.request.listAddresses}, this.fragment,
                        LegendAddressFragment.changeRedirect, false,
                        13729, new Class[]{String.class, List.class, List.class}, Void.TYPE).isSupported) {
                    LegendAddressListFragment legendAddressListFragment;
                    int i;
                    if (this.fragment.backToRoot) {
                        this.fragment.backToRoot = false;
                        // Going back to root adds one level-1 page for the fragment's cityId to
                        // the existing pages instead of clearing them.
                        legendAddressListFragment = LegendAddressListFragment.newInstance(1, this.request.hotTitle, this.request.hotAddresses,
                                this.request.listAddresses);
                        legendAddressListFragment.setCityId(this.fragment.cityId);
                        legendAddressListFragment.setTabListener(this.fragment);
                        this.fragment.pageFragments.add(legendAddressListFragment);
                    } else {
                        this.fragment.pageFragments.clear();
                        // Example: three header addresses give pages 0 and 1 as bare fragments,
                        // and page 2 built with level 2, the lists and the id of addresses.get(2).
                        for (i = 0; i < this.fragment.pageCount; i++) {
                            if (i == this.fragment.pageCount - 1) {
                                legendAddressListFragment = LegendAddressListFragment.newInstance(i, this.request.hotTitle, this.request.hotAddresses,
                                        this.request.listAddresses);
                                legendAddressListFragment.setCityId(this.fragment.addresses.get(i).id);
                            } else {
                                legendAddressListFragment = new LegendAddressListFragment();
                            }
                            legendAddressListFragment.setTabListener(this.fragment);
                            this.fragment.pageFragments.add(legendAddressListFragment);
                        }
                    }
                    this.fragment.pagerAdapter.setFragments(this.fragment.pageFragments);
                    // Jumps without animation to the last page, the one that holds the new lists.
                    this.fragment.viewPager.setCurrentItem(this.fragment.pageCount - 1, false);
                }
            }
        }
    }
}
