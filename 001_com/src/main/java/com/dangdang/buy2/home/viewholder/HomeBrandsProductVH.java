/*
 * Shows a floor's items in a nested RecyclerView backed by one HomeBrandsProductAdapter, created
 * once per holder. bindComponent styles the holder's corners and background from the floor index,
 * then gives the adapter the floor and its items. onRecycle scrolls the list back to position 0,
 * so a reused holder does not keep an earlier scroll position.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeBrandsProductAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBrandsProductVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final RecyclerView brandRecycler;
    private final HomeBrandsProductAdapter adapter;


    public HomeBrandsProductVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        brandRecycler = itemView.findViewById(R.id.brand_iv);
        adapter = new HomeBrandsProductAdapter(context);
        brandRecycler.setNestedScrollingEnabled(false);
        brandRecycler.setAdapter(adapter);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        // When the patchRedirect hook reports the call as supported, it has handled the call
        // itself and the normal body below is skipped.
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14644,
                              new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());

        // The floor is handed over as the module before the item list is replaced.
        adapter.setModule(floor);
        adapter.setItems(floor.getItems());
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14645, new Class[0],
                             Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (brandRecycler != null) {
            brandRecycler.scrollToPosition(0);
        }
    }
}
