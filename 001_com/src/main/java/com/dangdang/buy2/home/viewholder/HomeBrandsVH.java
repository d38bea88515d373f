/*
 * Binds a floor's items into a nested RecyclerView through a HomeBrandsAdapter built once in the
 * constructor. Each bind applies corner and background styling by floor index and replaces the
 * adapter's items. Unlike HomeBrandsProductVH, it passes no module to the adapter. onRecycle
 * resets the list to position 0, so reused holders start at the beginning.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeBrandsAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBrandsVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final RecyclerView brandRecycler;
    private final HomeBrandsAdapter adapter;

    public HomeBrandsVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        brandRecycler = itemView.findViewById(R.id.brand_iv);
        // With nested scrolling off, this inner list does not take part in nested scrolling with
        // the outer feed.
        brandRecycler.setNestedScrollingEnabled(false);
        adapter = new HomeBrandsAdapter(context);
        brandRecycler.setAdapter(adapter);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14651,
                              new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());

        adapter.setItems(floor.getItems());
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14652, new Class[0],
                             Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (brandRecycler != null) {
            brandRecycler.scrollToPosition(0);
        }
    }
}
