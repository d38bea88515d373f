/*
 * Handles a tap on a sub tab. It moves the chosen entry to the front of the list, or just after a
 * leading "总榜" or "全部" entry, and updates the shared TabItem index. It then collapses the panel
 * and asks SubTabCard to load the entry's products. SectionEntry events bracket the change: code 2
 * for the index being left and code 1 for the new one.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.adapter.UnitedSubTabAdapter;
import com.dangdang.buy2.index.event.SectionEntry;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.item.TabItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public final class SubTabItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final UnitedSubTabAdapter adapter;
    final Context context;
    final RecyclerView recyclerView;
    final ImageView arrowView;
    final SubTabCard card;
    final List items;
    final TabItem tabSection;

    SubTabItemClickListener(SubTabCard card, TabItem tabSection, UnitedSubTabAdapter adapter, List items, Context context, RecyclerView recyclerView, ImageView arrowView) {
        this.card = card;
        this.tabSection = tabSection;
        this.adapter = adapter;
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
        this.arrowView = arrowView;
    }

    @Override
    public final void onItemClick(View view, int viewType, final int clickPosition) {
        if (PatchProxy.proxy(new Object[]{view, viewType, clickPosition}, this, patchRedirect, false, 13378, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the already selected sub tab does nothing, so no events or requests repeat.
        if (clickPosition == tabSection.index) return;
        EventBus.getDefault().post(new SectionEntry(2, tabSection.index, tabSection));
        // Read before any move, because the list is reordered below.
        ProductItem4 selectedItem = (ProductItem4) adapter.getItem(clickPosition);
        if (clickPosition == 0 || items.size() <= 1) {
            tabSection.index = 0;
        }else {
            // For example, tags ["全部","A","B","C"] with a tap on position 3 give
            // ["全部","C","A","B"] and index 1, while tags ["A","B","C"] with a tap on 2 give
            // ["C","A","B"] and index 0.
            String newestName = ((ProductItem4) items.get(0)).tag;
            if ("总榜".equals(newestName) || "全部".equals(newestName)) {
                items.remove(selectedItem);
                // Both the items list and the adapter receive the removal and insertion, so the
                // two keep the same order.
                adapter.b(selectedItem);
                items.add(1, selectedItem);
                adapter.a(1, selectedItem);
                tabSection.index = 1;
            } else {
                items.remove(selectedItem);
                adapter.b(selectedItem);
                items.add(0, selectedItem);
                adapter.a(0, selectedItem);
                tabSection.index = 0;
            }
        }
        adapter.setSelectedPosition(tabSection.index);
        adapter.notifyDataSetChanged();
        // Switching collapses an expanded panel at once, with no animation.
        if (tabSection.selected) {
            tabSection.selected = false;
            card.rotateArrow(context, recyclerView, arrowView, false, 0L);
        }
        EventBus.getDefault().post(new SectionEntry(1, tabSection.index, tabSection));

        // Products are requested only if the new index's entry has none yet.
        card.requestSubTabData(tabSection, true);
    }


}
