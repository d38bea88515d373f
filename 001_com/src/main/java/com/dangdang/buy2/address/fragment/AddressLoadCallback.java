/*
 * Completes an address-list request for BookListAddressFragment. When called back, it copies the
 * request's addresses into the fragment. An empty list is reported through the fragment's
 * other-address listener; otherwise the fragment's adapter is built on its RecyclerView and
 * AddressItemClickListener is wired for taps. That click listener later indexes the same addresses
 * field by the tapped position.
 */
package com.dangdang.buy2.address.fragment;

import com.dangdang.request.AddressListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BookListAddressFragment fragment;
    /**
     * The request whose getAddresses result is read once, in callBack.
     */
    final AddressListRequest addressSource;

    AddressLoadCallback(BookListAddressFragment fragment, AddressListRequest addressSource) {
        this.fragment = fragment;
        this.addressSource = addressSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.addresses = this.addressSource.getAddresses();
        // An empty list passes true to selectOtherAddress and returns before any adapter is built,
        // so the recycler view keeps whatever adapter it had.
        if (this.fragment.addresses.size() == 0) {
            if (this.fragment.selectOtherAddressListener != null) {
                this.fragment.selectOtherAddressListener.selectOtherAddress(true);
            }
            return;
        }
        // The context may not be cached yet, so getContext is tried as a fallback. When the
        // fragment is detached it is still null, and the method stops without showing the list.
        if (this.fragment.mContext == null) {
            this.fragment.mContext = this.fragment.getContext();
        }
        if (this.fragment.mContext == null) {
            return;
        }
        this.fragment.adapter = this.fragment.new BookListAddressAdapter(this.fragment.mContext, this.fragment.addresses);
        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        // A new click listener is attached on each callback; it holds this callback to reach the
        // fragment.
        this.fragment.adapter.setOnItemClickListener(new AddressItemClickListener(this));
    }
}
