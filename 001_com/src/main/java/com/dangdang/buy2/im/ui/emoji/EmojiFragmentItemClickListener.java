/*
 * Turns a tap on a cell of the fragment's emoji grid into either a delete or an emoji selection.
 * It looks up the tapped item through the entry of fragment.items for the current page, then
 * dispatches on the item's resource id. The instrumentation enter and exit calls bracket the
 * handler on both the patched and the normal path.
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
public final class EmojiFragmentItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final EmojiFragment fragment;

    EmojiFragmentItemClickListener(EmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, position, new Long(id)}, this, patchRedirect, false, 12711, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
        } else {
            // The position is resolved against the current page's entry, so currentPage must match
            // the page being shown.
            EmojiItem item = (EmojiItem) fragment.items.get(fragment.currentPage).getItem(position);
            if (item.getResId() == ImResources.DrawableIds.emojiDelete) {
                fragment.onDeleteClicked();
            } else {
                fragment.onEmojiSelected(item);
            }
            NBSActionInstrumentation.onItemClickExit();
        }
    }

}
