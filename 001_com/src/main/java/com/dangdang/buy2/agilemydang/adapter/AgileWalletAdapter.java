/*
 * Lists wallet assets as title and value rows in a RecyclerView, with no footer. The adapter
 * stores the caller's list itself rather than a copy, so setAssets swaps in a new reference and
 * redraws. Each row carries its linkUrl under key Integer.MIN_VALUE, code 15 as its plain tag, and
 * the shared click listener from setOnItemClickListener.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileWalletDataLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileWalletAdapter extends RecyclerView.Adapter {
    private Context context;
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    /**
     * The caller's own list, neither copied nor null-checked. getItemCount calls size() on it, so
     * a list must be supplied before rows are counted.
     */
    private List<AgileWalletDataLoader.WalletItem> assets;
    private LayoutInflater inflater;

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);

            if (itemView == null) {
                inflater.inflate(R.layout.agile_mydd_asset_item, null);
            }
        }
    }


    public AgileWalletAdapter(Context context, List<AgileWalletDataLoader.WalletItem> assets) {
        this.context = context;
        this.assets = assets;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 6182, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Every row uses the single asset item layout, and the view type i is ignored.
        Viewholder holder = new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_asset_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Viewholder holder = (Viewholder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 6183, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_asset_title);
            TextView valueView = (TextView) holder.itemView.findViewById(R.id.tv_asset_value);
            // Title and value are shown as given. The linkUrl payload and code 15 are left on the
            // row for the shared listener.
            titleView.setText(assets.get(i).title);
            valueView.setText(assets.get(i).value);
            holder.itemView.setTag(Integer.MIN_VALUE, assets.get(i).linkUrl);
            holder.itemView.setTag(15);
            holder.itemView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6184, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return assets.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public final void setAssets(List<AgileWalletDataLoader.WalletItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 6185, new Class[]{List.class}, Void.TYPE).isSupported) {
            assets = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Only rows bound after this call pick up the new listener.
     */
    public final void setOnItemClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }
}
