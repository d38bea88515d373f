/*
 * Shows a floor of text links as a nested RecyclerView, with one HomeTextLinkAdapter created per
 * holder and reused across bindings. Each bind restyles the card's corners and background by the
 * floor's index and then replaces the adapter's items. Recycling scrolls the inner list back to
 * its first item.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeTextLinkAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTextLinkVH extends BaseComponentVH {

    public static ChangeQuickRedirect patchRedirect;

    private final RecyclerView recyclerView;

    private final HomeTextLinkAdapter adapter;


    public HomeTextLinkVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        adapter = new HomeTextLinkAdapter(context);

        // With nested scrolling off, the inner list does not dispatch its scroll events to the
        // outer scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floorModel) {
        if (PatchProxy.proxy(new Object[]{floorModel}, this, patchRedirect, false, 14883, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floorModel.getIndex());
        setBackgroundStyle(floorModel.getIndex());
        adapter.setItems(floorModel.getItems());
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base recycle work runs first. Resetting the scroll keeps a reused holder from
        // opening a new floor at the old offset.
        super.onRecycle();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
