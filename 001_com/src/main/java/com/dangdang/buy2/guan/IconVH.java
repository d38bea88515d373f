/*
 * Binds an icon-bar floor. The constructor wires a RecyclerView with IconItemDecoration spacing
 * and a GuanIconAdapter once. Each bind reports the floor and replaces the adapter's contents with
 * the info's child items.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanIconAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * icon图标楼层ViewHolder
 */
public class IconVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private GuanIconAdapter iconAdapter;

    public IconVH(final View itemView) {
        super(itemView);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.guan_icon_bar_rv);
        // The decoration is added once here rather than in bind, so rebinding does not stack extra
        // spacing.
        recyclerView.addItemDecoration(new IconItemDecoration(itemView.getContext()));
        iconAdapter = new GuanIconAdapter(itemView.getContext());
        recyclerView.setAdapter(iconAdapter);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11539, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        trackFloor(context, guanInfo.floorIdentification);
        // Clearing before addAll replaces the previous floor's icons instead of appending to them.
        if (iconAdapter != null) {
            iconAdapter.clear();
            iconAdapter.addAll(guanInfo.items);
        }
    }

    @Override
    public final void recycle() {
    }
}
