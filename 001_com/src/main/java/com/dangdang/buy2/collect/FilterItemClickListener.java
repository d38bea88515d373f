/*
 * Turns a tap in the filter grid into a selection or a deselection, then starts the popup's
 * animated close.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 搜索筛选RecyclerViewItem点击监听
 *
 */

public final class FilterItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopupWindow popup;

    FilterItemClickListener(CollectFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int viewType, int layoutPosition) {
        if (PatchProxy.proxy(new Object[]{view, viewType, layoutPosition}, this, patchRedirect, false, 10740, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // An out-of-range position, or a tap on selectedIndex, clears the selection and closes
        // with false. For example, with 4 items both -1 and 4 take this path.
        if (layoutPosition < 0 || layoutPosition >= popup.items.size() ||
                layoutPosition == popup.selectedIndex) {
            popup.selectedItem = null;
            popup.animateDismiss(false);
            return;
        }
        // A valid new position stores that item and closes with notifySelection true, so the
        // listener is asked to act on it.
        popup.selectedItem = popup.items.get(layoutPosition);
        popup.animateDismiss(true);
    }
}
