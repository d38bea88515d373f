/*
 * Turns a tap on a cell of the layout's emoji grid into a delete or an emoji selection. It looks
 * the item up in the adapter for the layout's current page and dispatches on the item's resource
 * id. The instrumentation enter and exit calls bracket the handler whether or not the patch
 * redirect takes the call.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EmojiViewLayoutItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final EmojiViewLayout layout;

    EmojiViewLayoutItemClickListener(EmojiViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, position, new Long(id)}, this, patchRedirect, false, 12751, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
        } else {
            // The position is resolved against adapters.get(currentPage), so currentPage has to
            // match the page on screen. The delete entry is recognised by its resource id alone.
            EmojiItem item = (EmojiItem) layout.adapters.get(layout.currentPage).getItem(position);
            if (item.getResId() == ImResources.DrawableIds.emojiDelete) {
                layout.onDeleteClicked();
            } else {
                layout.onEmojiSelected(item);
            }
            NBSActionInstrumentation.onItemClickExit();
        }
    }

}
