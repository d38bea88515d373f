/*
 * Shows one line of tip text taken from the item's extra value stored under "tips". When the item
 * is null or reports itself empty, nothing is set, so the text view keeps what it showed before.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TipsVH extends BaseIMVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView tipsText;

    public TipsVH(Context context, View itemView) {
        super(context, itemView);
        tipsText = itemView.findViewById(ImResources.ImIds.tipsText);
    }

    @Override
    public final void bind(int position, MessageItem item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 13010, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        if (item != null && !item.isEmpty()) {
            // String.valueOf turns the stored extra into its text form before it is shown.
            tipsText.setText(String.valueOf(item.getExtra("tips")));
        }
    }

    @Override
    public final void clearItemListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.clearItemListeners();
    }
}
