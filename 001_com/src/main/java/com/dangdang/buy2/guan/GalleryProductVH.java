/*
 * Shows a GuanInfo's items in a horizontal product list. One GuanGalleryProductAdapter is created
 * with the holder and kept. Each bind reports the floor, replaces the adapter's contents with
 * info.items and scrolls back to the start.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanGalleryProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GalleryProductVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private GuanGalleryProductAdapter productAdapter;

    public GalleryProductVH(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Creating the adapter here rather than in bind lets every reuse of this holder keep the
        // same adapter and only replace its data.
        productAdapter = new GuanGalleryProductAdapter(itemView.getContext());
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11526, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        trackFloor(context, info.floorIdentification);
        if (productAdapter != null) {
            productAdapter.clear();
            productAdapter.addAll(info.items);
            // Scrolling to position 0 drops the scroll offset left by the row this holder showed
            // before.
            recyclerView.scrollToPosition(0);
        }
    }
}
