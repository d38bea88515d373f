/*
 * Binds a list of shop dynamic-state entries into rows, each showing a title, a release time and
 * that entry's products. setItems swaps in the list and rebinds every row. onBindViewHolder then
 * shows the products either as one enlarged cover image or as a nested grid driven by
 * ShopDynamicStateSubAdapter. Pixel sizes for the cover and for the grid cells are computed once
 * from the screen width in the constructor, and each ViewHolder reads them as it is built.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.ShopDynamicStateModel;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShopDynamicStateAdapter extends RecyclerView.Adapter {
    /**
     * Static hook checked at the start of each method through PatchProxy; when the proxy reports
     * the call as supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Held by reference from setItems, not copied, and null until setItems is first called.
     */
    List<ShopDynamicStateModel> stateList;
    /**
     * Side length in pixels of each grid cell, handed to every sub-adapter this adapter builds.
     */
    private int subItemSize;
    /**
     * Side length in pixels of the single cover image, applied once when each ViewHolder is built.
     */
    private int imageSize;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22953, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.titleText.setText(this.stateList.get(position).title);
        viewHolder.timeText.setText(this.stateList.get(position).releaseTime);
        // A single product is shown as one large image, several as a grid
        if (this.stateList.get(position).products.size() == 1) {
            viewHolder.productList.setVisibility(View.GONE);
            viewHolder.coverImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this.context, this.stateList.get(position).products.get(0).imgUrl, viewHolder.coverImage);
            // The listener receives this adapter and the row position, so a click refers to the
            // entry at that position.
            viewHolder.coverImage.setOnClickListener(new ShopDynamicStateClickListener(this, position));
            return;
        }
        viewHolder.productList.setVisibility(View.VISIBLE);
        viewHolder.coverImage.setVisibility(View.GONE);
        // A new sub-adapter is made on every bind, so a recycled row never keeps the previous
        // entry's products.
        ShopDynamicStateSubAdapter shopDynamicStateSubAdapter = new ShopDynamicStateSubAdapter(this.stateList.get(position).products, this.subItemSize);
        // Exactly four products use two columns, forming a 2 by 2 block; any other count that
        // reaches here uses three columns, e.g. five products fill one row of three and one of
        // two.
        GridLayoutManager gridLayoutManager = this.stateList.get(position).products.size() == 4 ? new GridLayoutManager(this.context, 2) : new GridLayoutManager(this.context, 3);
        viewHolder.productList.setLayoutManager(gridLayoutManager);
        viewHolder.productList.setAdapter(shopDynamicStateSubAdapter);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22952, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.shop_dynamic_state_itemview, parent, false);
        return new ViewHolder(view);
    }

    public ShopDynamicStateAdapter(Context context) {
        this.context = context;
        // Example at 1080 px wide, if 58 dp converts to 174 px: each cell is (1080 - 174) / 3 =
        // 302 px, and the cover is 1080 * 180 / 375 = 518 px after integer division.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.subItemSize = (screenWidth - DensityUtils.dpToPx(context, 58.0F)) / 3;
        this.imageSize = (screenWidth * 180) / 375;
    }

    public final void setItems(List<ShopDynamicStateModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22954, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.stateList = list;
        // Every row is rebound, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22955, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The size is read only when ListUtils.isEmpty reports the list non-empty; otherwise no
        // rows are shown.
        if (!ListUtils.isEmpty(this.stateList)) {
            return this.stateList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView productList;
        private CustomRoundAngleImageView coverImage;
        private TextView timeText;
        private TextView titleText;

        private ViewHolder(View itemView) {
            super(itemView);
            this.productList = itemView.findViewById(R.id.rv);
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.coverImage = itemView.findViewById(R.id.civ_one);
            // The cover is made square once per holder, not per bind, so recycled holders keep
            // this size.
            ViewGroup.LayoutParams params = this.coverImage.getLayoutParams();
            params.width = ShopDynamicStateAdapter.this.imageSize;
            params.height = ShopDynamicStateAdapter.this.imageSize;
            this.coverImage.setLayoutParams(params);
        }
    }
}
