/*
 * Lists the out-of-stock products in the checkout dialog, one OutOfProductVH row per ProductInfo,
 * all with the checkout_out_of_stock_product layout. The constructor stores the context and the
 * list; the inflater is created from that context on the first onCreateViewHolder and reused after
 * that. onBindViewHolder passes each product, with its position, to the holder's bind. A null list
 * gives zero rows.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.OutOfProductVH;
import com.dangdang.buy2.checkout.models.CheckoutOutOfStockModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 *
 * @Description:缺货商品适配器
 */
public class CheckoutOutOfStockProductAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Fixed at construction, since nothing here replaces it; changes to the caller's list need the
     * caller to notify the adapter.
     */
    private List<CheckoutOutOfStockModel.ProductInfo> products;

    public CheckoutOutOfStockProductAdapter(Context context, List<CheckoutOutOfStockModel.ProductInfo> products){
        this.context=context;
        this.products=products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8473, new Class[]{ViewGroup.class, int.class}, ComponentVH.class);
        if(patchProxyResult.isSupported){
            return (ComponentVH)patchProxyResult.result;
        }
        // Lazy creation keeps the constructor light; every later row reuses the same inflater.
        if(inflater == null){
            inflater = LayoutInflater.from(context);
        }

        // Single row type: viewType is ignored, and attachToRoot is false so RecyclerView can add
        // the row itself.
        return new OutOfProductVH(context, inflater.inflate(R.layout.checkout_out_of_stock_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComponentVH vh = (ComponentVH) holder;
        if(PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 8474, new Class[]{ComponentVH.class, int.class}, void.class).isSupported){
            return ;
        }
        // Binds the product at the same index; onCreateViewHolder produces only OutOfProductVH, so
        // the ComponentVH cast holds.
        vh.bind(position, products.get(position));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8475,new Class[0],int.class);
        if(patchProxyResult.isSupported){
            return ((Integer)patchProxyResult.result).intValue();
        }
        // A null list reports zero rows, so bind is never reached with a null list.
        return products==null?0:products.size();
    }
}
