/*
 * Binds SmallAppItem entries to cells showing an image, an optional flag label, a title, a tag
 * text and a price. Unlike the other adapters, it copies the incoming list into its own ArrayList,
 * so later changes to the caller's list do not show until updateData is called. moreLink is
 * stored, but the cell count equals the item count either way, and binding never reads it. Each
 * cell stores the item's pictureLink under tag key Integer.MIN_VALUE and a numeric plain tag, then
 * gets the shared click listener. Patched methods defer to PatchProxy first.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileSmallAppModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AgileSmallAppAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;

    private LayoutInflater inflater;
    /**
     * The adapter owns this list, and it is never null: a null input leaves it empty, which gives
     * zero cells.
     */
    private List<AgileSmallAppModel.SmallAppItem> grouponList = new ArrayList<>();
    private String moreLink;
    private View.OnClickListener itemClickListener;

    public AgileSmallAppAdapter(Context context, List<AgileSmallAppModel.SmallAppItem> list,String moreLink) {
        this.context = context;
        grouponList.clear();
        // A null list is tolerated here, unlike the other adapters, so getItemCount never meets a
        // null list.
        if (list != null) {
            grouponList.addAll(list);
        }
        this.inflater = LayoutInflater.from(context);
        this.moreLink = moreLink;
    }

    @Override
    public int getItemCount() {
        // Four items give 4 cells whether or not moreLink is set, so every position maps to a real
        // item.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6163, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(moreLink)) {
            return grouponList.size();
        } else {
            // No separate cell is bound for moreLink, so only the items are counted.
            return grouponList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6161, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_small_app_item, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewHolder = (Viewholder) holder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, patchRedirect, false, 6162, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_agile_groupon);
            // nameTv is found by tv_flag and shows the item's flag, while flagTv is found by
            // tv_groupon_name and shows its title.
            TextView nameTv = (TextView) viewHolder.itemView.findViewById(R.id.tv_flag);
            TextView flagTv = (TextView) viewHolder.itemView.findViewById(R.id.tv_groupon_name);
            EasyTextView stockTv = (EasyTextView) viewHolder.itemView.findViewById(R.id.et_warn);
            TextView priceTv = (TextView) viewHolder.itemView.findViewById(R.id.etv_price);

            // An empty or null flag hides the label. It is shown or hidden on every bind, so a
            // recycled cell never keeps the previous item's flag.
            if (StringUtils.isNullOrEmpty(grouponList.get(position).flag)) {
                nameTv.setVisibility(View.GONE);
            } else {
                nameTv.setText(grouponList.get(position).flag);
                nameTv.setVisibility(View.VISIBLE);
            }
            flagTv.setText(grouponList.get(position).title);
            stockTv.setText(grouponList.get(position).tag);
            // The price text is shown exactly as given, with no yen sign added here.
            priceTv.setText(grouponList.get(position).price);
            ImageLoader.getInstance().load(context, grouponList.get(position).picture, imageView);

            // pictureLink is the value stored for the click, and the plain tag marks the cell
            // kind.
            viewHolder.itemView.setTag(Integer.MIN_VALUE, grouponList.get(position).pictureLink);
            viewHolder.itemView.setTag(Integer.valueOf(33));
            viewHolder.itemView.setOnClickListener(itemClickListener);
        }
    }


    /**
     * Clears and refills the adapter's own list instead of keeping the caller's list, so a null
     * input simply empties it; moreLink is replaced and all cells are redrawn.
     */
    public final void updateData(List<AgileSmallAppModel.SmallAppItem> items,String moreLink) {
        if (!PatchProxy.proxy(new Object[]{items,moreLink}, this, patchRedirect, false, 6164, new Class[]{List.class,String.class}, Void.TYPE).isSupported) {
            grouponList.clear();
            if (items != null) {
                grouponList.addAll(items);
            }
            this.moreLink = moreLink;
            notifyDataSetChanged();
        }
    }

    /**
     * Only cells bound after this call receive the listener.
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds only the item view; all child views are looked up during binding.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                AgileSmallAppAdapter.this.inflater.inflate(R.layout.agile_mydd_groupon_item, null);
            }
        }
    }
}
