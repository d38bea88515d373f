package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.buy2.address.bean.DistrictGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Forwards a hot-city tap to the fragment's address select listener.
 */
public final class AddressItemClickListener2 implements OnItemClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressViewPagerItemFragment fragment;

    AddressItemClickListener2(PickAddressViewPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View itemView, int viewType, int position) {
        if (!PatchProxy.proxy(new Object[]{itemView, new Integer(viewType), new Integer(position)}, this, quickRedirect, false, 7164, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // lastClickTime is static, so the one-second window is shared by every item fragment,
            // not kept per page.
            long currentTimeMillis = System.currentTimeMillis();
            // Ignores clicks within one second of the previous one
            if (this.fragment.onAddressSelectListener != null && currentTimeMillis - PickAddressViewPagerItemFragment.lastClickTime >= 1000) {
                // The timestamp moves only when a click is accepted, so ignored clicks do not
                // extend the window.
                PickAddressViewPagerItemFragment.lastClickTime = currentTimeMillis;
                // The item is looked up in hotCities by position.
                this.fragment.onAddressSelectListener.onAddressSelected(this.fragment.hotCities.get(position));
            }
        }
    }
}
