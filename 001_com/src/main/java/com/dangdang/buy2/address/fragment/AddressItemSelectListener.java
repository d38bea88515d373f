/*
 * Handles a debounced tap on one district row of an address list page. It marks the row as
 * checked, redraws the list, records the choice on the owning page fragment and posts it on the
 * default EventBus as an AddressSelection. A tap on the district whose name matches the page's
 * hint is ignored, so choosing the same row again posts nothing.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.buy2.address.bean.District;
import com.dangdang.buy2.address.event.AddressSelection;
import com.dangdang.buy2.address.listener.DebouncedClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class AddressItemSelectListener extends DebouncedClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressViewPagerItemFragment.AddressListAdapter adapter;
    final District district;
    final int index;

    AddressItemSelectListener(PickAddressViewPagerItemFragment.AddressListAdapter addressListAdapter, District district, int i) {
        this.adapter = addressListAdapter;
        this.district = district;
        this.index = i;
    }

    @Override
    public final void onDebouncedClick(View v) {
        int adjustedIndex;
        // The hint is set to the chosen name further down, so this comparison is what turns a
        // second tap on the same row into a no-op.
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 7167, new Class[]{View.class}, Void.TYPE).isSupported && !this.district.districtName.equals(this.adapter.fragment.hint)) {
            // The header view occupies the first adapter position
            if (this.adapter.fragment.addressAdapter.hasHeaderView()) {
                adjustedIndex = this.index - 1;
            } else {
                adjustedIndex = this.index;
            }
            // The checked position is stored before notifyDataSetChanged so the redraw shows the
            // new mark; for example, with a header a tap at index 3 checks row 2, and without one
            // it checks row 3.
            PickAddressViewPagerItemFragment.setCheckedPosition(this.adapter.fragment, adjustedIndex);
            this.adapter.notifyDataSetChanged();
            this.adapter.fragment.hint = this.district.districtName;
            AddressSelection event = new AddressSelection();
            // event.code carries the page's level while the district is stamped one level deeper,
            // so level 1 gives districtLevel 2; the same object becomes selectedDistrict, so both
            // share that change.
            event.code = this.adapter.fragment.level;
            event.district = this.district;
            event.district.districtLevel = this.adapter.fragment.level + 1;
            this.adapter.fragment.selectedDistrict = event.district;
            EventBus.getDefault().post(event);
        }
    }
}
