/*
 * Binds a horizontal gallery of a GuanInfo's items, using one GuanGalleryAdapter made in the
 * constructor for the holder's whole life. bind reports the floor, clears the adapter, adds
 * info.items and returns to the first position.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanGalleryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GalleryVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private GuanGalleryAdapter galleryAdapter;

    public GalleryVH(View itemView) {
        super(itemView);
        // The horizontal LinearLayoutManager and the adapter are attached once here, so bind only
        // swaps the data.
        recyclerView = itemView.findViewById(R.id.guan_gallery_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
        galleryAdapter = new GuanGalleryAdapter(itemView.getContext());
        recyclerView.setAdapter(galleryAdapter);
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11527, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        trackFloor(context, info.floorIdentification);

        if (galleryAdapter != null) {
            // Clearing before addAll keeps the previous row's items from staying in the list when
            // the holder is reused; the scroll reset below does the same for the offset.
            galleryAdapter.clear();
            galleryAdapter.addAll(info.items);

            recyclerView.scrollToPosition(0);
        }
    }
}
