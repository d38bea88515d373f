/*
 * Binds a list of MamBabyInfo entries to cells that each show an image and a yen-prefixed price.
 * When moreLink is non-empty, one trailing cell shows only the look-more view. getItemCount and
 * onBindViewHolder apply the same split: positions below items.size() are data cells, and the
 * position equal to items.size() is the more cell. Each bound cell stores a string under tag key
 * Integer.MIN_VALUE, a numeric plain tag and a position tag, then gets the listener given to
 * setItemClickListener. Every public method except setItemClickListener first offers the call to
 * PatchProxy, and when the result is supported it uses that result and skips its own body.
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
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileMamBabyAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;

    private Context context;
    private List<AgileMamBabyDataLoader.MamBabyInfo> items;
    private View.OnClickListener itemClickListener;
    private String moreLink;

    public AgileMamBabyAdapter(Context context, List<AgileMamBabyDataLoader.MamBabyInfo> items,String moreLink) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.moreLink = moreLink;
    }

    @Override
    public int getItemCount() {
        // An empty or null moreLink means there is no extra cell: 3 items with a link give 4
        // cells, and 3 items without a link give 3.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6139, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(moreLink)) {
            return items.size();
        } else {
            // one extra cell for the "look more" entry
            return items.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6137, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the view itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_mam_baby_item, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Viewholder viewholder = (Viewholder) holder;
        if (!PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 6138, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Child views are looked up on every bind because the holder caches no references.
            TextView priceText = (TextView) viewholder.itemView.findViewById(R.id.tv_agile_mam_price);
            ImageView icon = (ImageView) viewholder.itemView.findViewById(R.id.iv_agile_mambaby);
            View moreView = viewholder.itemView.findViewById(R.id.ll_look_more);
            // With 3 items and a link, positions 0 to 2 take this branch and position 3 takes the
            // else branch.
            if (position < items.size()) {
                // A recycled holder may last have been the more cell, which hid these views, so
                // they are shown again here.
                if (priceText.getVisibility() != View.VISIBLE) {
                    priceText.setVisibility(View.VISIBLE);
                }
                if (icon.getVisibility() != View.VISIBLE) {
                    icon.setVisibility(View.VISIBLE);
                }
                moreView.setVisibility(View.GONE);
                // The image URL comes from the item's footer, and the price text comes from its
                // title.
                ImageLoader.getInstance().load(context, items.get(position).footer, icon);
                priceText.setText("¥" + items.get(position).title);
                // desc goes under key Integer.MIN_VALUE and the 1-based position goes under
                // R.id.tag_agile_img, so position 0 records 1. The more cell records 0 under that
                // key, which keeps it apart from every data cell.
                viewholder.itemView.setTag(Integer.MIN_VALUE, items.get(position).desc);
                viewholder.itemView.setTag(Integer.valueOf(14));
                viewholder.itemView.setTag(R.id.tag_agile_img, Integer.valueOf(position + 1));
                viewholder.itemView.setOnClickListener(itemClickListener);
            } else {
                if (moreView.getVisibility() != View.VISIBLE) {
                    moreView.setVisibility(View.VISIBLE);
                }
                // The data views are hidden rather than removed, so a later rebind as a data cell
                // must make them visible again.
                priceText.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
                viewholder.itemView.setTag(Integer.MIN_VALUE, moreLink);
                viewholder.itemView.setTag(R.id.tag_agile_img, Integer.valueOf(0));
                viewholder.itemView.setTag(Integer.valueOf(30));
                viewholder.itemView.setOnClickListener(itemClickListener);
            }


        }
    }


    /**
     * Keeps the caller's list reference rather than a copy, and swaps the link at the same time so
     * that the count and the binding agree. notifyDataSetChanged then rebinds every visible cell.
     */
    public final void updateData(List<AgileMamBabyDataLoader.MamBabyInfo> items,String moreLink) {
        if (!PatchProxy.proxy(new Object[]{items,moreLink}, this, patchRedirect, false, 6140, new Class[]{List.class,String.class}, Void.TYPE).isSupported) {
            this.items = items;
            this.moreLink = moreLink;
            notifyDataSetChanged();
        }
    }

    /**
     * Only cells bound after this call receive the new listener; cells already on screen keep the
     * old one until they are rebound.
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds only the item view; all child lookups happen in onBindViewHolder.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                AgileMamBabyAdapter.this.inflater.inflate(R.layout.agile_mydd_mam_baby_item, null);
            }
        }
    }
}
