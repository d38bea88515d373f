/*
 * Handles a tap on a row of the book-list address list. It looks up the tapped Address by position
 * in the fragment's addresses list and stores its whole region chain and id through ProvinceStore,
 * along with the customer id from DataHelper. It then hands the same Address to the fragment's
 * selection listener, if one is set. It reaches the fragment only through the AddressLoadCallback
 * that created it.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class AddressItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The callback that built this listener; its fragment field supplies the context, the address
     * list and the listeners.
     */
    final AddressLoadCallback parent;

    AddressItemClickListener(AddressLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 7080, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProvinceStore store = new ProvinceStore(this.parent.fragment.mContext);
        // position indexes the fragment's addresses list directly, so it must match the list the
        // adapter was built from.
        Address address = this.parent.fragment.addresses.get(position);
        // The id is read again from the list at the same position, which is the same entry as
        // address.
        store.saveAddress(address.detailAddress, address.province, address.province_id, address.city, address.city_id, address.town, address.town_id, address.street, address.street_id, this.parent.fragment.addresses.get(position).id, DataHelper.getCostomId(this.parent.fragment.mContext));
        // The address is stored even when no listener is set; this null check only guards the
        // notification.
        if (this.parent.fragment.selectCompletedListener != null) {
            this.parent.fragment.selectCompletedListener.selectCompleted(address);
        }
    }
}
