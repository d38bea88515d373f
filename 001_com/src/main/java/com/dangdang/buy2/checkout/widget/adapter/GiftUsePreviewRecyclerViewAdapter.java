/*
 * Supplies a RecyclerView with a fixed number of preview cells, each a PreviewImageViewHolder
 * wrapping a view inflated from checkout_gift_user_preview_item.
 */
package com.dangdang.buy2.checkout.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.widget.viewholder.PreviewImageViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GiftUsePreviewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
// A patch installed through patchRedirect can return its own holder instead of the inflated one.
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,viewType}, this, patchRedirect, false, 10669, new Class[]{ViewGroup.class,int.class}, RecyclerView.ViewHolder.class);
if (proxyResult.isSupported) {
    return (RecyclerView.ViewHolder) proxyResult.result;
}

        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still lets the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_gift_user_preview_item, parent, false);
        return new PreviewImageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count depends on no data: the list always holds 16 cells.
        return 16;
    }
}
