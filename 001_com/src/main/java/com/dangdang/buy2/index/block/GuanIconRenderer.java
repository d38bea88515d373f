/*
 * Binds the icon bar floor into a RecyclerView, converting the section's items with
 * HomeIndexUtils.toGuanInfoList. On a holder's first bind it adds an IconItemDecoration and
 * creates a GuanIconAdapter. Later binds reuse both, clearing the adapter and refilling it.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanIconAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.guan.IconItemDecoration;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 楼层 - 图标栏
 */
public final class GuanIconRenderer implements ItemBinder {
    public static ChangeQuickRedirect redirector;

    public GuanIconRenderer() {
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirector, false, 13261, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A section without items changes nothing, so the bar keeps whatever it showed before.
        if (CardUtils.hasItems(section)) {
            RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.guan_icon_bar_rv);
            // Checking the count stops a rebind from adding the decoration a second time to the
            // same RecyclerView.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new IconItemDecoration(context));
            }

            if (recyclerView.getAdapter() == null) {
                GuanIconAdapter adapter = new GuanIconAdapter(context);
                adapter.addItems(HomeIndexUtils.toGuanInfoList(section.items));
                recyclerView.setAdapter(adapter);
            } else {
                // The cast relies on the adapter being the GuanIconAdapter created above on an
                // earlier bind.
                GuanIconAdapter currentAdapter = (GuanIconAdapter)recyclerView.getAdapter();
                currentAdapter.clearItems();
                currentAdapter.addItems(HomeIndexUtils.toGuanInfoList(section.items));
            }
        }

    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }
}
