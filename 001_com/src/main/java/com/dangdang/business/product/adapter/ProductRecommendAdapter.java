/*
 * Shows recommended products as a list of ProductRecommendVerticalVH rows, one for each ItemsBean
 * held in the data of AbstractIRecyclerAdapter. onCreateViewHolder inflates the vertical recommend
 * item layout into a new holder. onBindViewHolder casts the item at a position and passes it with
 * that position to the holder's bindItem. All rows share one view type, because getItemViewType is
 * not overridden here.
 */
package com.dangdang.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.business.product.viewholder.ProductRecommendVerticalVH;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProductRecommendAdapter extends AbstractIRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A supported PatchProxy result means a hot patch in changeQuickRedirect built the holder,
        // and that holder is returned in place of a new one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2105, new Class[]{ViewGroup.class, Integer.TYPE}, ProductRecommendVerticalVH.class);
        if (result.isSupported) {
            return (ProductRecommendVerticalVH) result.result;
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is inflated against parent so it gets the RecyclerView's layout params, but it
        // is not attached, because RecyclerView adds it.
        View view = inflater.inflate(R.layout.product_item_recommend_vertical, parent, false);
        return new ProductRecommendVerticalVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a ProductRecommendVerticalVH, so this cast holds
        // for every bind.
        ProductRecommendVerticalVH vh = (ProductRecommendVerticalVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 2106, new Class[]{ProductRecommendVerticalVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base class's data must contain only ItemsBean values, or this cast throws
        // ClassCastException.
        vh.bindItem((ProductDetailBean.DetailBean.ItemsBean) getItem(position), position);
    }

    public ProductRecommendAdapter() {
        // No item listener is given to the base class, and data reaches it through methods the
        // base class provides.
        super(null);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2107, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The row count is the base class's data count, so an empty data set shows no rows.
        return getDataCount();
    }
}
