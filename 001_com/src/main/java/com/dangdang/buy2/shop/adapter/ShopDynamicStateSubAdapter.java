/*
 * Fills the product grid inside one dynamic-state row, where each cell loads one product image and
 * forwards clicks with its position. The parent adapter builds a new instance for each row and
 * passes in that row's product list and the cell size. Every ViewHolder applies that size to its
 * image as a square when it is created.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.ShopDynamicStateModel;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShopDynamicStateSubAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView calls before binding that
     * holder, so it is set by the time onBindViewHolder loads images.
     */
    Context context;
    /**
     * The same list object as the parent row's products, not a copy.
     */
    List<ShopDynamicStateModel.ProductModel> products;
    /**
     * Cell side in pixels from the parent, e.g. 302 px on a 1080 px screen at density 3.
     */
    private int imageSize;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22958, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(this.context, this.products.get(position).imgUrl, viewHolder.image);
        // The listener is set on the whole cell, not only the image, and receives this adapter and
        // the position.
        viewHolder.itemView.setOnClickListener(new ShopDynamicStateSubClickListener(this, position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22957, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_dynamic_state_sub_itemview, parent, false);
        return new ViewHolder(view);
    }

    public ShopDynamicStateSubAdapter(List<ShopDynamicStateModel.ProductModel> products, int imageSize) {
        this.products = products;
        this.imageSize = imageSize;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22959, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // No cells are shown when ListUtils.isEmpty reports the list empty.
        if (!ListUtils.isEmpty(this.products)) {
            return this.products.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CustomRoundAngleImageView image;

        private ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.civ);
            // Width and height both take imageSize, so every cell is square and three of them fit
            // the width the parent reserved.
            ViewGroup.LayoutParams params = this.image.getLayoutParams();
            params.width = ShopDynamicStateSubAdapter.this.imageSize;
            params.height = ShopDynamicStateSubAdapter.this.imageSize;
            this.image.setLayoutParams(params);
        }
    }
}
