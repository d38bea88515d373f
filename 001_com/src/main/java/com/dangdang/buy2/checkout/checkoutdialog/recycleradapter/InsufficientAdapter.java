/*
 * Shows the products of a CheckoutPointLimitsEntity as RecyclerView rows. Each row is inflated
 * from checkout_insufficient_item_layout and filled by InsufficientProductItemViewHolder, which
 * receives the product, the presenter and the row position. The item count comes from the entity's
 * product list, and a null entity or a null list counts as zero rows. Each override first asks
 * Robust's PatchProxy whether a patch takes the call, and runs its own body only when none does.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.InsufficientProductItemViewHolder;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutPointLimitsEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 不足商品集合Adapter
 */

public class InsufficientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Static hook that PatchProxy reads in each overridden method, shared by every instance of
     * this adapter.
     */
    public static  ChangeQuickRedirect patchRedirect;
    /**
     * Held by reference and not copied, so changes to the entity's product list show up only after
     * the adapter is notified.
     */
    private CheckoutPointLimitsEntity pointLimits;
    private CheckoutContract.Presenter<CheckoutListModel> checkoutCallback;

    public InsufficientAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, CheckoutPointLimitsEntity pointLimits) {
        this.checkoutCallback = presenter;
        this.pointLimits = pointLimits;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If a patch takes this call (id 8491), its holder is returned and no layout is inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 8491, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_insufficient_item_layout,parent,false);
        return new InsufficientProductItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding reads pointLimits.getProducts().get(position) without null checks. That is safe
        // to reach only because getItemCount reported more than position rows, which needs both a
        // non-null entity and a non-null list.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 8492, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((InsufficientProductItemViewHolder)holder).bind(pointLimits.getProducts().get(position),checkoutCallback, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8493, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // For example, a null entity gives 0, an entity with a null list gives 0, and one with
        // three products gives 3.
        if (pointLimits != null) {
            return pointLimits.getProducts() == null ? 0 : pointLimits.getProducts().size();
        }
        return 0;
    }
}
