/*
 * Placeholder list that always reports five rows, each inflated from rich_discovery_empty_item,
 * with no data bound. It shows the same static layout five times regardless of any content.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichEmptyDiscoveryAdapter extends RecyclerView.Adapter<RichEmptyDiscoveryAdapter.Viewholder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;

    public RichEmptyDiscoveryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31778, new Class[]{ViewGroup.class, int.class}, Viewholder.class);
        if (proxyResult.isSupported) {
            return (Viewholder) proxyResult.result;
        }
        return new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rich_discovery_empty_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at five and does not depend on any data. Unlike onCreateViewHolder,
        // this method makes no PatchProxy check.
        return 5;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                inflater.inflate(R.layout.rich_discovery_excerpt_list_item, null);
            }
        }
    }

}
