/*
 * Handles a throttled tap on one district row of an address-picking list. Unless the row's name
 * already equals the fragment's prompt text, it records the selected index (one less when a header
 * view is present), refreshes the adapter and stores the name as the new prompt. It then posts an
 * AddressSelection on the default EventBus with the fragment's level as the code and the tapped
 * district, whose level it sets one deeper.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.buy2.address.bean.District;
import com.dangdang.buy2.address.event.AddressSelection;
import com.dangdang.buy2.address.listener.ThrottledClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class DistrictClickListener extends ThrottledClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PickAddressViewPagerItemFragment.AddressListAdapter adapter;
    final District district;
    final int position;

    DistrictClickListener(PickAddressViewPagerItemFragment.AddressListAdapter addressListAdapter, District district, int position) {
        this.adapter = addressListAdapter;
        this.district = district;
        this.position = position;
    }

    @Override // com.dangdang.buy2.address.listener.ThrottledClickListener
    public final void onThrottledClick(View view) {
        // Returns early when a patch handles the call, or when the tapped district's name equals
        // the current prompt text, so tapping the already-chosen row changes nothing and posts no
        // event.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6068, new Class[]{View.class}, Void.TYPE).isSupported || this.district.name.equals(this.adapter.fragment.promptText)) {
            return;
        }
        int index = this.position;
        // A header view shifts the adapter positions by one
        if (this.adapter.fragment.districtAdapter.hasHeaderView()) {
            // For example, adapter position 3 with a header becomes selected index 2.
            index--;
        }
        this.adapter.fragment.updateSelectedPosition(index);
        this.adapter.notifyDataSetChanged();
        this.adapter.fragment.promptText = this.district.name;
        AddressSelection addressSelection = new AddressSelection();
        addressSelection.code = this.adapter.fragment.level;
        addressSelection.district = this.district;
        // This writes to the shared District object held by this listener, not a copy, so its
        // level stays changed after the event is posted.
        addressSelection.district.level = this.adapter.fragment.level + 1;
        this.adapter.fragment.selectedDistrict = addressSelection.district;
        // Posted only after the fragment's selected position, prompt text and selected district
        // have been updated.
        EventBus.getDefault().post(addressSelection);
    }
}
