/*
 * Builds a two-level list. Each row shows a CheckoutInvoiceCategory's name and passes its product
 * image URLs to a nested InvoiceProductAdapter. Each view holder creates its nested adapter once
 * in its constructor, and binding only swaps that adapter's data, so recycled rows reuse it. A
 * null category list gives zero rows.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 发票适配
 */
public class InvoiceCategoryAdapter extends RecyclerView.Adapter {


    public static  ChangeQuickRedirect patchRedirect;
    /**
     * Held by reference and not copied, so the list must stay in step with what the adapter has
     * been told.
     */
    private List<CheckoutInvoiceCategory> categories;

    public InvoiceCategoryAdapter(List<CheckoutInvoiceCategory> categories) {
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The proxy is given InvoiceCategoryVH as the return type, so a patched result is cast to
        // that holder.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 8503, new Class[]{ViewGroup.class, Integer.TYPE}, InvoiceCategoryVH.class);
        if (proxyResult.isSupported) {
            return (InvoiceCategoryVH) proxyResult.result;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_invoice_category_item,parent,false);
        return new InvoiceCategoryVH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder is cast before the proxy check, so a patch receives the typed holder.
        InvoiceCategoryVH vh = (InvoiceCategoryVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(i)}, this, patchRedirect, false, 8504, new Class[]{InvoiceCategoryVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        vh.title.setText(categories.get(i).name);
        // replaceAll swaps the whole nested list, so a recycled holder shows only this category's
        // images.
        vh.productAdapter.replaceAll(categories.get(i).products);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8505, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Null gives 0 rows; otherwise there is one row per category.
        return categories != null ? categories.size() : 0;
    }

    static class InvoiceCategoryVH extends RecyclerView.ViewHolder {

        private TextView title;
        private InvoiceProductAdapter productAdapter;
        /**
         * The nested RecyclerView gets its adapter here, once per holder, and binding only changes
         * that adapter's data.
         */
        public InvoiceCategoryVH(View view) {
            super(view);
            title = view.findViewById(R.id.title_tv);
            RecyclerView rv = view.findViewById(R.id.category_rv);
            productAdapter = new InvoiceProductAdapter(view.getContext());
            rv.setAdapter(productAdapter);
        }
    }
}
