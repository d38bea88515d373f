/*
 * Builds the "my V card" list in the checkout dialog on top of NormalAdapter, whose getItem
 * supplies the items. Each CheckoutVCardModel chooses its row type: 1 for a V card, 2 for the
 * empty state, 3 for the rules text, and anything else for a placeholder. Binding passes the item
 * to the holder and attaches a CheckoutVCardListClickListener built from this adapter and the
 * row's position. The OnPositionClickListener set through setListener is kept in a package-visible
 * field.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutPlaceholderVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutVCardEmptyVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutVCardRuleVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutVCardVH;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *
 * @Description:我的V卡适配器
 */
public class CheckoutVCardListAdapter extends NormalAdapter{

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    /**
     * May be null until setListener is called.
     */
    OnPositionClickListener listener;

    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface OnPositionClickListener{
        void onPositionClick(int position);
    }

    public final void setListener(OnPositionClickListener listener) {
        this.listener = listener;
    }

    /**
     * No list is taken here; items come from NormalAdapter.
     */
    public CheckoutVCardListAdapter(Context context){

        this.context=context;
    }


    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8481, new Class[]{int.class}, int.class);
        if(patchProxyResult.isSupported){
            return ((Integer)patchProxyResult.result).intValue();
        }
        // Every item must be a CheckoutVCardModel or this cast throws.
        CheckoutVCardModel cardModel = (CheckoutVCardModel) getItem(position);
        return cardModel.getViewType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{parent,viewType},this,changeQuickRedirect,false,8479,new Class[]{ViewGroup.class,int.class},NormalVH.class);
        if(patchProxyResult.isSupported){
            return (NormalVH)patchProxyResult.result;
        }
        NormalVH vh;
        // Example: a model whose getViewType returns 2 gets checkout_empty_card_item with
        // CheckoutVCardEmptyVH; a value such as 0 or 4 gets the placeholder layout.
        switch (viewType){
            case 1:
                // Each case inflates with the stored context rather than the parent's, and
                // attachToRoot is false so RecyclerView adds the row.
                View vcardView= LayoutInflater.from(context).inflate(R.layout.checkout_dialog_v_card_item,parent,false);
                vh=new CheckoutVCardVH(context,vcardView);
                break;
            case 2:
                View  vcardEmptyView= LayoutInflater.from(context).inflate(R.layout.checkout_empty_card_item,parent,false);
                vh=new CheckoutVCardEmptyVH(context,vcardEmptyView);
                break;
            case 3:
                View  vcardRulesView= LayoutInflater.from(context).inflate(R.layout.checkout_v_card_rules_text,parent,false);
                vh=new CheckoutVCardRuleVH(context,vcardRulesView);
                break;
            default:
                View  vcardPlaceholder= LayoutInflater.from(context).inflate(R.layout.placeholder_item,parent,false);
                vh=new CheckoutPlaceholderVH(context,vcardPlaceholder);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalVH vh = (NormalVH) holder;
        if(PatchProxy.proxy(new Object[]{vh,position},this,changeQuickRedirect,false,8480,new Class[]{NormalVH.class,int.class},void.class).isSupported){
            return ;
        }
        // The holder reads whatever it needs from the item; the type chosen in getItemViewType
        // keeps each item paired with a matching holder.
        vh.bind(getItem(position));

        // A new listener per bind captures the current position, so a recycled row reports its new
        // position, not the one it had before.
        vh.itemView.setOnClickListener(new CheckoutVCardListClickListener(this,position));
    }

}
