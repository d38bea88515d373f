/*
 * Lists the order items that run into a purchase limit, one LimitProductListVH row per
 * CheckoutSkuLimitModel, all using the same layout. The inflater is created from the constructor's
 * context on the first onCreateViewHolder and reused after that. onBindViewHolder hands the model
 * at each position to the holder's bind. The list is set only at construction, and a null list
 * gives zero rows.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.LimitProductListVH;
import com.dangdang.buy2.checkout.models.CheckoutSkuLimitModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 *
 * @Description:订单商品限购提示适配器
 */
public class CheckoutLimitAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    private LayoutInflater inflater;

    private List<CheckoutSkuLimitModel> skus;
    /**
     * Stores the caller's list reference as it is; no null check here, only getItemCount guards
     * against null.
     */
    public CheckoutLimitAdapter(List<CheckoutSkuLimitModel> skus,Context context){

        this.skus=skus;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{parent,viewType},this,changeQuickRedirect,false,8470,new Class[]{ViewGroup.class,int.class},ComponentVH.class);
        if(patchProxyResult.isSupported){
            return (ComponentVH)patchProxyResult.result;
        }
        // Lazy creation means no inflater work happens until the first row is needed.
        if(inflater==null){
            inflater=LayoutInflater.from(context);
        }
        // Only one row type exists, so viewType is ignored and every row uses
        // check_out_limit_item, not attached to parent.
        return new LimitProductListVH(context, inflater.inflate(R.layout.check_out_limit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComponentVH vh = (ComponentVH) holder;
        if(PatchProxy.proxy(new Object[]{vh, position},this,changeQuickRedirect,false,8471,new Class[]{ComponentVH.class,int.class},void.class).isSupported){
            return;
        }
        // The cast holds because onCreateViewHolder creates only LimitProductListVH, which bind
        // treats as a ComponentVH.
        vh.bind(position,skus.get(position));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8472,new Class[0],int.class);
        if(patchProxyResult.isSupported){
            return ((Integer)patchProxyResult.result).intValue();
        }
        // A null list reports zero rows, so binding never touches it.
        return skus==null?0:skus.size();
    }
}
