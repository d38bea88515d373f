/*
 * Handles a tap on a row of the book-list address adapter. It looks up the address at the tapped
 * position in the fragment's list, saves it as the current location along with the user's custom
 * id, then hands it to the fragment's address-picked listener. It reaches the fragment through the
 * BookListAddressCallback that created it, so it reads the list that callback stored.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListAddressItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    final BookListAddressCallback callback;
    public static ChangeQuickRedirect patchRedirect;

    BookListAddressItemClickListener(BookListAddressCallback bookListAddressCallback) {
        callback = bookListAddressCallback;
    }

    @Override
    public final void onItemClick( View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 6007, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LocationPrefs locationPrefs = new LocationPrefs(callback.fragment.context);
        Address address = (Address) callback.fragment.addresses.get(position);
        // The saved id is read from the list again at the same position, so it belongs to the same
        // address object as the other saved fields.
        locationPrefs.saveCurrentAddress(address.detailAddress, address.province, address.province_id, address.city, address.city_id, address.town, address.town_id, address.street, address.street_id, ((Address) callback.fragment.addresses.get(position)).id, AppPreferences.getCustomId(callback.fragment.context));
        // Saving happens before the listener is told, so the listener runs after the new address
        // has been saved. With no listener set, only the save happens.
        if (callback.fragment.addressPickedListener != null)
            callback.fragment.addressPickedListener.onAddressPicked(address);
    }
}
