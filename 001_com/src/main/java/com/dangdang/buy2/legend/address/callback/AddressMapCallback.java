/*
 * Set as the address dialog's result listener and receives loaded addresses keyed by int in a
 * SparseArrayCompat.
 */
package com.dangdang.buy2.legend.address.callback;

import androidx.collection.SparseArrayCompat;

import com.dangdang.buy2.legend.address.AddressInfo;

public interface AddressMapCallback {

    void onAddressesLoaded(SparseArrayCompat<AddressInfo> addresses);
}
