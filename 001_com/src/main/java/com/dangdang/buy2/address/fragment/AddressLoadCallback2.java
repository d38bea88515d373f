package com.dangdang.buy2.address.fragment;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.ViewPagerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the child-address response for page `position`. pageSize is passed on to the page this
 * creates.
 */
public final class AddressLoadCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressFragment fragment;
    final int pageSize;
    final int position;

    AddressLoadCallback2(PickAddressFragment fragment, int i, int i2) {
        this.fragment = fragment;
        this.position = i;
        this.pageSize = i2;
    }

    @Override
    public final void callBack() {
        // Does nothing once the fragment has no activity or context, since no page can be added
        // then.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7152, new Class[0], Void.TYPE).isSupported && this.fragment.getActivity() != null && this.fragment.getContext() != null) {
            if (this.fragment.apiRequest.checkResponse()) {
                if (!this.fragment.apiRequest.addresses.isEmpty()) {
                    // At most four address levels are shown
                    if (this.fragment.addressAdapter.fragments.size() < 4) {
                        // In preload mode no page is added. The first address is stored as level 3
                        // and its children are requested for position + 1, chaining the load.
                        if (this.fragment.isPreloaded) {
                            PickAddressFragment.prepareLevelThree(this.fragment);
                            this.fragment.levelAddresses.put(3, this.fragment.apiRequest.addresses.get(0));
                            PickAddressFragment.loadChildAddresses(this.fragment, this.fragment.apiRequest.addresses.get(0).districtId, this.position + 1);
                            return;
                        }
                        PickAddressViewPagerItemFragment itemFragment = PickAddressViewPagerItemFragment.newInstance(this.fragment.apiRequest.addresses, this.fragment.apiRequest.districts, this.pageSize);
                        itemFragment.setOnAddressSelectListener(this.fragment);
                        PickAddressFragment.AddressListAdapter adapter = this.fragment.addressAdapter;
                        if (!PatchProxy.proxy(new Object[]{itemFragment}, adapter, PickAddressFragment.AddressListAdapter.patchRedirect, false, 7153, new Class[]{PickAddressViewPagerItemFragment.class}, Void.TYPE).isSupported) {
                            adapter.fragments.add(itemFragment);
                            adapter.notifyDataSetChanged();
                        }
                        // Jumps to the last page without animation, which is the page just
                        // appended.
                        this.fragment.viewPager.setCurrentItem(this.fragment.addressAdapter.getCount() - 1, false);
                        ViewPagerUtils.selectTab(this.fragment.tabLayout, this.position);
                        PickAddressFragment.onPageAdded(this.fragment, this.position, itemFragment);
                    }
                } else if (this.position == 1 && ListUtils.isEmpty(this.fragment.apiRequest.addresses) && this.fragment.cancelListener != null) {
                    this.fragment.cancelListener.selectCancel();
                } else {
                    // The list is empty here, so any cached addresses are dropped before the pages
                    // are rebuilt or refreshed.
                    if (this.fragment.cachedAddresses != null) {
                        this.fragment.cachedAddresses.clear();
                    }
                    if (this.fragment.isTopLevel) {
                        PickAddressFragment.resetAddressPages(this.fragment);
                        // 0 is View.VISIBLE; the tab strip and pager are shown again after the
                        // reset.
                        ViewUtils.setVisibility(this.fragment.tabLayout, 0);
                        ViewUtils.setVisibility(this.fragment.viewPager, 0);
                        return;
                    }
                    this.fragment.refreshAddresses();
                }
            } else if (this.fragment.cancelListener != null) {
                // A failed response also cancels the picker, but only if a cancel listener is set.
                this.fragment.cancelListener.selectCancel();
            }
        }
    }
}
