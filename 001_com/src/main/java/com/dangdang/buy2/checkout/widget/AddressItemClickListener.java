/*
 * Handles taps on rows of the address dialog's list. It moves the dialog's selectedIndex to the
 * tapped row, stores that index as the confirm view's tag and sets isSelected on the tapped
 * Address while clearing it on the others. It then redraws the list so the adapter's onBind shows
 * the new check mark.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class AddressItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckOutAddressDialog dialog;

    AddressItemClickListener(CheckOutAddressDialog checkOutAddressDialog) {
        this.dialog = checkOutAddressDialog;
    }

    @Override
    public final void onItemClick(View view, int viewType, int layoutPosition) {
        // Tapping the row that is already selected does nothing. For example, with selectedIndex 1
        // a tap at position 1 is ignored, while a tap at 3 goes ahead.
        if (!PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(layoutPosition)}, this, patchRedirect, false, 10623, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && layoutPosition != this.dialog.selectedIndex) {
            this.dialog.selectedIndex = layoutPosition;
            this.dialog.confirmView.setTag(Integer.valueOf(this.dialog.selectedIndex));
            // This second proxy check is keyed on the dialog's own redirect. If the proxy takes
            // over, the flags stay as they were but the adapter is still notified. Null entries
            // are skipped and keep their old flag.
            if (!PatchProxy.proxy(new Object[]{new Integer(layoutPosition)}, this.dialog, CheckOutAddressDialog.patchRedirect, false, 10622, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.dialog.addresses != null && this.dialog.addresses.size() > 0) {
                for (int i = 0; i < this.dialog.addresses.size(); i++) {
                    Address address = this.dialog.addresses.get(i);
                    if (address != null) {
                        if (layoutPosition == i) {
                            address.isSelected = true;
                        } else {
                            address.isSelected = false;
                        }
                    }
                }
            }
            this.dialog.adapter.notifyDataSetChanged();
        }
    }
}
