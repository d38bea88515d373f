/*
 * Fills the book-list address fragment once an address list request finishes. callBack copies the
 * request's addresses into the fragment and asks the page-switch listener to switch pages when
 * none came back. Otherwise it builds an adapter over the list and attaches an item click listener
 * that records the tapped address. The fragment fields written here (context, addresses, adapter)
 * are read later by that item listener.
 */
package com.dangdang.buy2.address.fragment;

import com.dangdang.request.AddressListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.RecyclerSupportAdapter;

public final class BookListAddressCallback
    implements ApiRequest.RequestCallback2
{

    final BookListAddressFragment fragment;
    final AddressListRequest provider;
    public static ChangeQuickRedirect patchRedirect;

    BookListAddressCallback(BookListAddressFragment bookListAddressFragment,AddressListRequest addressListRequest)
    {
        fragment = bookListAddressFragment;
        provider = addressListRequest;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6006, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // The list is stored on the fragment before any check, so the item listener later indexes
        // this same list by position.
        fragment.addresses = provider.getAddresses();
        // An empty result sends onPageSwitch(true) and builds no adapter.
        if(fragment.addresses.size() == 0)
        {
            if(fragment.pageSwitchListener != null)
                fragment.pageSwitchListener.onPageSwitch(true);
            return;
        }
        // getContext returns null when the fragment has no host, and in that case nothing is
        // shown.
        if(fragment.context == null)
            fragment.context = fragment.getContext();
        if(fragment.context == null)
            return;
        fragment.addressAdapter = fragment.new BookListAddressAdapter(fragment.context, fragment.addresses);
        fragment.addressList.setAdapter(fragment.addressAdapter);
        ((RecyclerSupportAdapter) fragment.addressAdapter).setOnItemClickListener(new BookListAddressItemClickListener(this));
    }
}
