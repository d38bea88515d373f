/*
 * Handles the reply to an address search started by LegendAddressFragment.loadAddresses and writes
 * its lists straight into that fragment's package-visible fields. A reply that passes
 * checkResponse does one of two things. It refreshes the single page a swipe found empty, when the
 * fragment has set loadingPage. Otherwise it replaces the header items and rebuilds the header
 * strip and the pager.
 */
package com.dangdang.buy2.legendfunny.address.fragment;

import android.view.View;

import com.dangdang.buy2.legendfunny.address.AddressSearchRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect quickRedirect;

    final AddressSearchRequest request;
    final LegendAddressFragment fragment;

    AddressLoadCallback(LegendAddressFragment fragment, AddressSearchRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply that fails the check changes nothing in the fragment.
        if (request.checkResponse()) {
            if (!ListUtils.isEmpty(request.listAddresses)) {
                fragment.loadingView.setVisibility(View.GONE);
            }
            // updatePages creates one page per header item, so three header items give pages 0 to
            // 2, and the pager opens on page 2.
            fragment.cityCount = request.headerAddresses.size();
            if (fragment.loadingPage) {
                fragment.loadingPage = false;
                // currentPage was recorded by onPageSelected. The header item at the same index
                // supplies the id the refreshed list marks as selected.
                fragment.pages.get(fragment.currentPage).updateData(request.listAddresses, request.hotAddresses, fragment.addressItems.get(fragment.currentPage).id);
            } else {
                fragment.addressItems = request.headerAddresses;
                // With an empty list the new header items are still stored, but neither the header
                // strip nor the pages are redrawn.
                if (!ListUtils.isEmpty(request.listAddresses)) {
                    fragment.updateHeaderView();
                    fragment.updatePages(request.hotAddresses, request.listAddresses);
                }
            }
        }
    }
}
