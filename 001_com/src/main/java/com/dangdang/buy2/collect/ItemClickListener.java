/*
 * Turns a tap in the filter grid into a choice and closes the popup.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopup popup;
    ItemClickListener(CollectFilterPopup popup) {
        this.popup = popup;
    }
    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 9319, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An out-of-range position, or a tap on the option already marked selected, clears the
        // choice. For example, with selectedPosition 1, tapping position 1 sends null and false to
        // the dismiss listener.
        if (position < 0 || position >= popup.filters.size() || position == popup.selectedPosition) {
            popup.selectedItem = null;
            popup.dismissAnimated(false);
            return;
        }
        popup.selectedItem = popup.filters.get(position);
        popup.dismissAnimated(true);
    }
}
