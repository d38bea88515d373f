/*
 * Lists MamBabyInfo history entries as image-and-text rows in a RecyclerView, with an optional
 * trailing look-more row. getItemCount decides how many positions exist, and onBindViewHolder
 * fills each one as either an entry or the look-more layout. Each row is tagged for a shared click
 * listener set through setClickListener. The adapter keeps the caller's list reference rather than
 * a copy, so changes to that list show up at the next bind.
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
import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileHistoryAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Same List object the caller passed; no copy is made.
     */
    private List<AgileMamBabyDataLoader.MamBabyInfo> historyItems;
    private Context context;
    private LayoutInflater inflater;
    private String moreUrl;
    private View.OnClickListener clickListener;

    public AgileHistoryAdapter(Context context, List<AgileMamBabyDataLoader.MamBabyInfo> items){
        this.context = context;
        historyItems = items;
        inflater = LayoutInflater.from(context);
        moreUrl = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6119, new Class[]{ViewGroup.class, int.class}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_history_item,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, patchRedirect, false, 6120, new Class[]{Viewholder.class, int.class}, void.class).isSupported) {
            Viewholder holder = (Viewholder) viewHolder;
            TextView tvPriceTag = (TextView) holder.itemView.findViewById(R.id.tv_agile_mam_price);
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_agile_mambaby);
            View llLookMore = holder.itemView.findViewById(R.id.ll_look_more);


            // Positions within the list are entries; the position equal to its size is the
            // look-more row.
            if (position < historyItems.size()) {
                // Visibility is checked before setting, so a recycled row that is already showing
                // skips a redundant call.
                if (tvPriceTag.getVisibility() != View.VISIBLE) {
                    tvPriceTag.setVisibility(View.VISIBLE);
                }
                if (imageView.getVisibility() != View.VISIBLE) {
                    imageView.setVisibility(View.VISIBLE);
                }
                llLookMore.setVisibility(View.GONE);
                ImageLoader.getInstance().load(context, historyItems.get(position).footer, imageView);
                tvPriceTag.setText(historyItems.get(position).id);
                holder.itemView.setTag(Integer.MIN_VALUE, "product://pid=" + historyItems.get(position).subTitle);
                holder.itemView.setTag(14);
                // One-based position under tag_agile_img: the first entry gets 1, while the
                // look-more row uses 0.
                holder.itemView.setTag(R.id.tag_agile_img, position + 1);
                holder.itemView.setOnClickListener(clickListener);
            } else {
                if (llLookMore.getVisibility() != View.VISIBLE) {
                    llLookMore.setVisibility(View.VISIBLE);
                }
                tvPriceTag.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                // The look-more row carries moreUrl and plain tag 30 instead of a product link.
                holder.itemView.setTag(Integer.MIN_VALUE, moreUrl);
                holder.itemView.setTag(R.id.tag_agile_img, 0);
                holder.itemView.setTag(30);
                holder.itemView.setOnClickListener(clickListener);
            }
        }
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6121, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // An empty list yields 0 in both branches, so the look-more row never appears without
        // entries; with 4 entries and a URL the count is 5.
        if (TextUtils.isEmpty(moreUrl)) {
            return ListUtils.isEmpty(historyItems) ? 0 : historyItems.size();
        }else{
            return ListUtils.isEmpty(historyItems) ? 0 : historyItems.size()+1;
        }
    }

    /**
     * Only rows bound after this call get the new listener.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView==null){
                inflater.inflate(R.layout.agile_mydd_mam_baby_item,null);
            }
        }
    }
}
