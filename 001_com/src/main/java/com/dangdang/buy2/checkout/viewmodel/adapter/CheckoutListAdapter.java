/*
 * Drives the checkout RecyclerView. Each CheckoutListModel's getDataType becomes its view type in
 * getItemViewType. onCreateViewHolder maps types 1 to 11 to a holder built on an inflated layout,
 * and onBindViewHolder passes the model, the presenter and the position to that holder's bind. The
 * list from setItems is held by reference, so edits to it appear only after the adapter is
 * notified. Before running its own body, each method offers the call to a Robust patch through
 * patchRedirect and returns the patch's result when the patch supports that call.
 */
package com.dangdang.buy2.checkout.viewmodel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.AffirmViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutDDGiftCardViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutDetailViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutMailViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutMultiProductViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutOtherViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutPayMethodViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutSingleProductViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.CheckoutWarnViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.IdentityCardViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder.NotifNumberViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckoutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Robust patch hook shared by all instances. When a patch installed here claims a method, that
     * method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Stays null until setItems runs. getItemCount treats null as empty, while getItemViewType and
     * onBindViewHolder index it directly; RecyclerView calls them only for positions below
     * getItemCount.
     */
    private List<CheckoutListModel> items;

    /**
     * Passed unchanged to every holder's bind call, together with that holder's model and
     * position.
     */
    private CheckoutContract.Presenter<CheckoutListModel> listener;

    public CheckoutListAdapter(@NonNull CheckoutContract.Presenter<CheckoutListModel> listener){
        this.listener = listener;
    }

    /**
     * Stores the list without notifying the RecyclerView. A caller must trigger
     * notifyDataSetChanged afterwards, as CheckoutRefreshRunnable does, for new items to be drawn.
     */
    public final void setItems(@NonNull List<CheckoutListModel> items){
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 10392, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // The view type is whatever the model's getDataType returned. For example, 3 gets a
        // CheckoutSingleProductViewHolder and 4 a CheckoutMultiProductViewHolder, both built on
        // checkout_product_root_view. Types 5 and 6 likewise share
        // checkout_checkout_detail_view_holder_item but with different holders.
        if(viewType == 1){
            return new CheckoutMailViewHolder((View) inflateView(R.layout.checkout_mail_location_item, viewGroup));
        }else if(viewType == 2){
            return new CheckoutPayMethodViewHolder((View) inflateView(R.layout.checkout_pay_method_item, viewGroup));
        }else if(viewType == 3){
            return new CheckoutSingleProductViewHolder((View) inflateView(R.layout.checkout_product_root_view, viewGroup));
        }else if(viewType == 4){
            return new CheckoutMultiProductViewHolder((View) inflateView(R.layout.checkout_product_root_view, viewGroup));
        }else if(viewType == 5){
            return new CheckoutOtherViewHolder((View) inflateView(R.layout.checkout_checkout_detail_view_holder_item, viewGroup));
        }else if(viewType == 6) {
            return new CheckoutDetailViewHolder((View) inflateView(R.layout.checkout_checkout_detail_view_holder_item, viewGroup));
        }else if(viewType == 7){
            return new AffirmViewHolder((View) inflateView(R.layout.checkout_affirm_item, viewGroup));
        }else if(viewType == 8) {
            return new NotifNumberViewHolder((View) inflateView(R.layout.checkout_notif_number_item, viewGroup));
        }else if(viewType == 9) {
            return new IdentityCardViewHolder((View) inflateView(R.layout.checkout_identity_card_item, viewGroup));
        }else if(viewType == 10) {
            return new CheckoutWarnViewHolder((View) inflateView(R.layout.checkout_warn_message_item_layout, viewGroup));
        }else if(viewType == 11) {
            return new CheckoutDDGiftCardViewHolder((View) inflateView(R.layout.checkout_dd_gift_card_item_layout, viewGroup));
        }
        // A type outside 1 to 11 gets no holder here, so a new data type needs its own branch, and
        // its holder must also implement BinderCallback.
        return null;
    }

    /**
     * Every holder made above is cast to BinderCallback, so a new holder type must implement
     * it or binding throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 10393, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((BinderCallback)viewHolder).bind(items.get(i), listener, i);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 10394, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The model, not the position, decides the type, so reordering the list changes which
        // holder each row gets. The value must be one of the types handled in onCreateViewHolder.
        return this.items.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10395, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The RecyclerView may lay out before setItems is called, so a missing list counts as zero
        // rows.
        if(items == null){
            return 0;
        }
        return items.size();
    }

    /**
     * Inflates with the parent supplied but attachToRoot false. The parent's layout params are
     * applied to the new view, while attaching it is left to RecyclerView.
     */
    private <V> V inflateView(@LayoutRes int layoutRes, @NonNull ViewGroup viewGroup) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutRes), viewGroup}, this, patchRedirect, false, 10396, new Class[]{Integer.TYPE, ViewGroup.class}, Object.class);
        if (proxyResult.isSupported) {
            return (V) proxyResult.result;
        }
        return (V) LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
    }
}
