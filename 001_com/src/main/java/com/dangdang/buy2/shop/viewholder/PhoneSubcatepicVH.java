/*
 * Shows a row of square category images from a floor's image list inside a RecyclerView whose
 * layout manager refuses to scroll. bind copies the list into items, which the inner adapter reads
 * by position, and notifies it; the adapter builds each cell as a bare ImageView with fixed size
 * and margins, loads its image and wires its click. Each method first asks PatchProxy and returns
 * early when it reports the call as supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneSubcatepicData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 品类图
 */
public class PhoneSubcatepicVH extends BaseShopVH<PhoneSubcatepicData> {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PhoneSubcatepicAdapter adapter;
    private ArrayList<ImageItem> items = new ArrayList<>();

    public PhoneSubcatepicVH(Context context, View v) {
        super(context, v);
        // The holder's root view is the RecyclerView itself.
        recyclerView = (RecyclerView) v;
        recyclerView.setClipToPadding(false);
        // Scrolling is disabled in both directions, so the row shows only the cells that fit its
        // width and swipes are not taken by this list.
        layoutManager = new LinearLayoutManager(this.context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The list cannot take focus.
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhoneSubcatepicAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneSubcatepicData> data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 23737, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        // Without valid data the row keeps the images from the previous bind.
        if (isDataValid(data) && data.getData().data != null) {
            items.clear();
            items.addAll(data.getData().data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23738, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }

    private class PhoneSubcatepicAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Each cell is a 52 dp square with 12.5 dp on every side, so one cell takes 77 dp of the
         * row's width.
         */
        int itemSize = DensityUtils.dip2px(context, 52.0f);
        int itemMargin = DensityUtils.dip2px(context, 12.5f);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 23739, new Class[]{ViewGroup.class, Integer.TYPE}, PhoneSubcatepicHolder.class);
            if (result.isSupported) {
                return (PhoneSubcatepicHolder) result.result;
            }
            ImageView imageView = new ImageView(context);
            // Margins are set on the params the cell is created with; the list's layout manager
            // reads them when laying out.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
            lp.rightMargin = itemMargin;
            lp.leftMargin = itemMargin;
            lp.topMargin = itemMargin;
            lp.bottomMargin = itemMargin;
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            PhoneSubcatepicHolder holder = new PhoneSubcatepicHolder(imageView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhoneSubcatepicHolder phoneSubcatepicHolder = (PhoneSubcatepicHolder) holder;
            if (PatchProxy.proxy(new Object[]{phoneSubcatepicHolder, new Integer(position)}, this, patchRedirect, false, 23740, new Class[]{PhoneSubcatepicHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // position comes from a count capped by items.size(), so it indexes within the list.
            String url = items.get(position).imageUrl;
            ImageLoader.getInstance().load(context, url, phoneSubcatepicHolder.imageView);
            setTrackClick(phoneSubcatepicHolder.imageView, items.get(position).type, items.get(position).value);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23741, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Shows at most 20 images; fewer items show all of them, none show an empty row.
            return Math.min(items.size(), 20);
        }

        class PhoneSubcatepicHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public PhoneSubcatepicHolder(View v) {
                super(v);
                imageView = (ImageView) v;
            }
        }
    }
}
