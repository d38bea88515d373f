/*
 * Toggles the selection of one text item in the selector's adapter when it is tapped. It keeps the
 * item's isClick flag, the selector's clickCount and its selectedTextIds list in step, then
 * redraws only that item.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class TextVerifyItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TextVerifySelectorView selectorView;

    TextVerifyItemClickListener(TextVerifySelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, changeQuickRedirect, false, 31737, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Deselecting decrements the count and removes the item's id. When the count reaches 0 the
        // clear-all control is hidden.
        if (selectorView.adapter.getData().get(position).isClick) {
            selectorView.adapter.getData().get(position).isClick = false;
            selectorView.clickCount--;
            selectorView.removeTextId(selectorView.selectedTextIds, selectorView.adapter.getData().get(position).textId);
            if (selectorView.clickCount == 0) {
                selectorView.setClearAllVisible(false);
            }
        } else {
            // At most four items can be selected. With clickCount at 4, a tap on an unselected
            // item changes nothing except the redraw below. Ids are appended in tap order, and the
            // selector text is rebuilt from that list.
            if (selectorView.clickCount < 4) {
                selectorView.adapter.getData().get(position).isClick = true;
                selectorView.selectedTextIds.add(selectorView.adapter.getData().get(position).textId);
                selectorView.setText(selectorView.getTexts(selectorView.selectedTextIds));
                selectorView.clickCount++;
            }
        }
        selectorView.adapter.notifyItemChanged(position);
    }
}
