/*
 * Binds WeiMengItem entries to rows with two text fields in a RecyclerView, with no footer. Each
 * row shows the item's picture field as the commission text and pictureLink as the number text. It
 * also stores label under key Integer.MIN_VALUE with code 41 for the shared click listener. The
 * list is the caller's reference, and setItems replaces it and redraws.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.WeiMengItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileWeimengTotalAdapter extends RecyclerView.Adapter {
    private Context context;
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    /**
     * The caller's list, not copied. getItemCount calls size() on it, so a list must be supplied
     * before rows are counted.
     */
    private List<WeiMengItem> items;
    private LayoutInflater inflater;

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);

            if (itemView == null) {
                inflater.inflate(R.layout.agile_mydd_weimeng_total_item, null);
            }
        }
    }

    public AgileWeimengTotalAdapter(Context context, List<WeiMengItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 6191, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Every row uses the single total item layout, and the view type i is ignored.
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_weimeng_total_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Viewholder holder = (Viewholder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 6192, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            TextView tvCommission = (TextView) holder.itemView.findViewById(R.id.tv_commission);
            TextView tvCommissionNum = (TextView) holder.itemView.findViewById(R.id.tv_commission_num);
            // The picture and pictureLink fields are shown as the two texts.
            tvCommission.setText(items.get(i).picture);
            tvCommissionNum.setText(items.get(i).pictureLink);
            // The label is stored as the payload and 41 as the plain tag for the shared listener.
            holder.itemView.setTag(Integer.MIN_VALUE, items.get(i).label);
            holder.itemView.setTag(41);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6193, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return items.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public final void setItems(List<WeiMengItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 6194, new Class[]{List.class}, Void.TYPE).isSupported) {
            items = list;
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
