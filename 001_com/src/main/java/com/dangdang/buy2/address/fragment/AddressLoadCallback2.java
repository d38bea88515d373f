/*
 * Reacts to a finished district request in the address picker. Depending on the response, it adds
 * a list page for the next level, skips a level for a special region, cancels the pick, ends a
 * pre-selection or submits the address. The constructor keeps the tab position the request was
 * made for and the page size given to a new page. The state it reads and changes lives on
 * PickAddressFragment: districtLoader holds the parsed lists, adapter.fragments the pages, and
 * isSpecialRegion and isFetching choose the branch.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.TabLayoutUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressLoadCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressFragment fragment;
    final int pageSize;
    final int position;

    AddressLoadCallback2(PickAddressFragment fragment, int i, int pageSize) {
        this.fragment = fragment;
        this.position = i;
        this.pageSize = pageSize;
    }

    @Override
    public final void callBack() {
        // Once the fragment has lost its activity or context, nothing runs, so a response that
        // arrives after the picker is gone does no work.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7152, new Class[0], Void.TYPE).isSupported && this.fragment.getActivity() != null && this.fragment.getContext() != null) {
            if (this.fragment.districtLoader.checkResponse()) {
                if (!this.fragment.districtLoader.cities.isEmpty()) {
                    // At most four address levels are shown
                    if (this.fragment.adapter.fragments.size() < 4) {
                        if (this.fragment.isSpecialRegion) {
                            // only the city level is skipped: the areas below it get their page
                            this.fragment.isSpecialRegion = false;
                            // The first returned city is taken as the level-3 choice and stored
                            // under key 3, and the districts under it are requested for the next
                            // position.
                            this.fragment.districtLoader.cities.get(0).districtLevel = 3;
                            this.fragment.selectedDistricts.put(3, this.fragment.districtLoader.cities.get(0));
                            this.fragment.requestDistricts(this.fragment.districtLoader.cities.get(0).districtId, this.position + 1);
                            return;
                        }
                        PickAddressViewPagerItemFragment itemFragment = PickAddressViewPagerItemFragment.newInstance(this.fragment.districtLoader.cities, this.fragment.districtLoader.hotCities, this.pageSize);
                        itemFragment.setOnAddressSelectListener(this.fragment);
                        PickAddressFragment.AddressListAdapter adapter = this.fragment.adapter;
                        if (!PatchProxy.proxy(new Object[]{itemFragment}, adapter, PickAddressFragment.AddressListAdapter.changeQuickRedirect, false, 7153, new Class[]{PickAddressViewPagerItemFragment.class}, Void.TYPE).isSupported) {
                            adapter.fragments.add(itemFragment);
                            adapter.notifyDataSetChanged();
                        }
                        // Jumps without animation to the newly added last page: with three pages
                        // the count is 3 and the item is 2.
                        this.fragment.viewPager.setCurrentItem(this.fragment.adapter.getCount() - 1, false);
                        TabLayoutUtil.adjustTabPadding(this.fragment.tabLayout, this.position);
                        // During a pre-selection (isFetching), selectDistrict runs for this
                        // position on the new page.
                        if (this.fragment.isFetching) {
                            this.fragment.selectDistrict(this.position, itemFragment);
                        }
                    }
                } else if (this.position == 1 && ListUtils.isEmpty(this.fragment.districtLoader.cities) && this.fragment.pickListener != null) {
                    this.fragment.pickListener.selectCancel();
                } else {
                    // The list is empty here: a running pre-selection ends, otherwise the picked
                    // level was the last one and the address is submitted.
                    if (this.fragment.isFetching) {
                        // Returning here keeps a pre-selection that reaches an empty level from
                        // submitting, and the tab row and pager become visible again.
                        this.fragment.resetSelection();
                        ViewUtils.setVisibility(this.fragment.tabLayout, View.VISIBLE);
                        ViewUtils.setVisibility(this.fragment.viewPager, View.VISIBLE);
                        return;
                    }
                    this.fragment.submitAddress();
                }
            } else if (this.fragment.pickListener != null) {
                this.fragment.pickListener.selectCancel();
            }
        }
    }
}
