/*
 * Binds a list of BaseProductInfo to rows inflated from item_virtual_bind_product, each handled by
 * ItemVirtualBindVH. Every bind tags the row with its product under Integer.MIN_VALUE and attaches
 * the current click listener. A listener set through setClickListener therefore reaches each row
 * the next time it is bound. setProductList swaps the list and redraws all rows.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ItemVirtualBindVH;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicVirtualBindAdapter extends RecyclerView.Adapter implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<BaseProductInfo> productList;
    private Context context;
    private View.OnClickListener itemClickListener;
    /**
     * Holds only the item of the most recent bind, whichever row that was.
     */
    private BaseProductInfo currentProduct;
    /**
     * Created on first use and then reused for every row.
     */
    private LayoutInflater layoutInflater;

    public MagicVirtualBindAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 18106, new Class[]{ViewGroup.class, Integer.TYPE}, ItemVirtualBindVH.class);
        if (result.isSupported) {
            return (ItemVirtualBindVH) result.result;
        }
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        return new ItemVirtualBindVH(context, layoutInflater.inflate(R.layout.item_virtual_bind_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 18107, new Class[]{ItemVirtualBindVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ItemVirtualBindVH vh = (ItemVirtualBindVH) holder;
        // position is assumed to lie inside productList, which holds only after setProductList has
        // been called.
        currentProduct = productList.get(position);
        vh.itemView.setTag(Integer.valueOf(58));
        vh.itemView.setTag(Integer.MIN_VALUE, currentProduct);
        // Set on every bind instead of at creation, so recycled rows pick up the latest listener.
        vh.itemView.setOnClickListener(itemClickListener);
        vh.bind(position, currentProduct);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18108, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null list means zero rows until setProductList is called.
        return productList == null ? 0 : productList.size();
    }

    public final void setProductList(List<BaseProductInfo> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 18109, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is kept as given and all rows are redrawn.
        this.productList = products;
        notifyDataSetChanged();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }
}
