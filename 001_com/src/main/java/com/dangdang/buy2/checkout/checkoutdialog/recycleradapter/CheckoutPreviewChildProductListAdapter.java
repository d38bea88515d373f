/*
 * Shows the child products of a virtual bundle in the checkout preview, one
 * CheckoutPreviewChildProductViewHolder per sub-product entity. No context is stored: each row is
 * inflated with an inflater taken from the parent's context. Binding goes through the
 * BinderCallback interface, which the holder must implement. The list is fixed at construction,
 * and a null or empty list gives zero rows.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutPreviewChildProductViewHolder;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.VirtualBundleEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckoutPreviewChildProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sub-product entities in display order; the list may be null.
     */
    private List<VirtualBundleEntity.SubPageEntity.SubProductsEntity> subProducts;

    public CheckoutPreviewChildProductListAdapter(List<VirtualBundleEntity.SubPageEntity.SubProductsEntity> list) {
        this.subProducts = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent,viewType},this,changeQuickRedirect,false,8476,new Class[]{ViewGroup.class,int.class},RecyclerView.ViewHolder.class);
        if(patchProxyResult.isSupported){
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        // The parent's context is used here because the adapter keeps none of its own;
        // attachToRoot is false because RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_child_product_list_item,parent,false);
        return new CheckoutPreviewChildProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder,position},this,changeQuickRedirect,false,8477,new Class[]{RecyclerView.ViewHolder.class,int.class},void.class).isSupported){
            return;
        }
        // The holder is reached through BinderCallback rather than its class; a holder that does
        // not implement it would throw ClassCastException here.
        BinderCallback viewHolder = (BinderCallback) holder;
        // bind receives the entity, null for its second argument, and the position.
        viewHolder.bind(subProducts.get(position),null,position);

    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8478,new Class[0],int.class);
        if(patchProxyResult.isSupported){
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Null and empty lists both give zero; otherwise the list size, so three sub-products give
        // three rows.
        return (subProducts != null && subProducts.size() > 0) ? subProducts.size() : 0;
    }
}
