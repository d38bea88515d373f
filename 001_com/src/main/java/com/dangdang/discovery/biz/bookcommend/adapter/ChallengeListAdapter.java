/*
 * Lists CombineItem entries in a RecyclerView that uses one row layout for every position. Each
 * row holder is cast to ItemBinder and given the item, the presenter listener and its position.
 * Items and listener come from separate setters, and both are stored by reference. If setListener
 * has not been called, null is passed to the holders. Every override first defers to PatchProxy
 * when patchRedirect supplies a result.
 */
package com.dangdang.discovery.biz.bookcommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.presenter.ChallengeActionListener;
import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.view.ChallengeListItemViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Has no getItemViewType override, so every row has view type 0 and uses the single holder class.
 */
public class ChallengeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setItems is called. getItemCount treats null as zero rows, so nothing is bound
     * before then.
     */
    private List<CombineResult.CombineItem> items;
    private ChallengeActionListener.ChallengeContractPresenter listener;

    /**
     * Can be called after rows are bound. Only rows bound later receive the new listener, because
     * bindItem passes it at bind time.
     */
    public final void setListener(ChallengeActionListener.ChallengeContractPresenter listener){
        this.listener=listener;
    }

    public final void setItems(List<CombineResult.CombineItem> items){
        this.items=items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,viewType},this,patchRedirect,false,30270,new Class[]{ViewGroup.class,int.class},RecyclerView.ViewHolder.class);
        if(proxyResult.isSupported){
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // The viewType is ignored, so every row is a ChallengeListItemViewHolder built from the
        // same layout.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_challenge_list_item,parent,false);
        return new ChallengeListItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder,position},this,patchRedirect,false,30271,new Class[]{RecyclerView.ViewHolder.class,int.class},Void.TYPE).isSupported){
            return;
        }
        ((ItemBinder) holder).bindItem(items.get(position),listener,position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,patchRedirect,false,30272,new Class[]{},Integer.TYPE);
        if(proxyResult.isSupported){
            return (Integer) proxyResult.result;
        }
        // Null or empty gives 0. Otherwise the count is the live list size, so later changes to
        // the list show up only after the caller notifies the adapter.
        return ListUtils.isEmpty(items)?0:items.size();
    }
}
