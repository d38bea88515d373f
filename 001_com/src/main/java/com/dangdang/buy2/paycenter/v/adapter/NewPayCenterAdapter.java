/*
 * Feeds a RecyclerView with the pay types from a prepay result. Each row is inflated from one
 * list-item layout into a PayCenterViewHolder and bound through ItemClickable with its config, the
 * presenter and its position. setItems only swaps the list reference and does not notify the
 * adapter, so a refresh has to be triggered separately. Each overridden method first offers the
 * call to a Robust patch through PatchProxy and returns the patched result when the patch supports
 * it.
 */
package com.dangdang.buy2.paycenter.v.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayCenterContract;
import com.dangdang.buy2.paycenter.model.PrePayResult;
import com.dangdang.buy2.paycenter.view.viewholder.PayCenterViewHolder;
import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewPayCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setItems is called; getItemCount reports 0 in that case, so the bind path never
     * reads a null list.
     */
    private List<PrePayResult.PayTypeConfig> items;
    /**
     * Handed to every holder at bind time, so clicks on any row reach this presenter.
     */
    private final PayCenterContract.Presenter listener;

    public NewPayCenterAdapter(PayCenterContract.Presenter listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here without
     * another call.
     */
    public final void setItems(List<PrePayResult.PayTypeConfig> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 20733, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params from the XML take effect.
        return new PayCenterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_new_pay_center_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder from onCreateViewHolder implements ItemClickable, and
        // position must be below items.size().
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20734, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((ItemClickable) holder).bind(this.items.get(position), this.listener, position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20735, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A list that was never set counts as empty instead of throwing.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}
