/*
 * Shows a horizontal list of collected products, optionally followed by one extra "look more" row
 * when a non-empty lookMoreTag is given. getItemCount adds that extra slot, and onBindViewHolder
 * picks the row kind by comparing the position with the item count. The item list is owned by the
 * adapter and refilled by copying in the constructor and in updateData. Both row kinds hand clicks
 * to the same listener set through setOnItemClickListener, which can tell them apart by the view
 * tags set during binding.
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
import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 灵动我的当当收藏商品Adapter
 */

public class AgileCollectAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Always non-null; null input lists leave it empty rather than replacing it.
     */
    private List<CollectRequest.CollectItem> items = new ArrayList();
    private LayoutInflater inflater;
    /**
     * Empty or null means no look-more row; otherwise it is stored on that row's view under a
     * keyed tag.
     */
    private String lookMoreTag;
    private View.OnClickListener clickListener;
    /**
     * Public flag read at bind time; when true, prices in the sign view get a yen symbol prefix.
     */
    public boolean showYenSign = false;

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View view) {
            super(view);
            if (view == null) {
                inflater.inflate(R.layout.agile_mydd_collect_item, null);
            }
        }
    }

    public AgileCollectAdapter(Context context, List<CollectRequest.CollectItem> list, String lookMoreTag) {
        this.context = context;
        // The incoming list is copied rather than kept, so later edits to the caller's list do not
        // reach the adapter.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        this.inflater = LayoutInflater.from(context);
        this.lookMoreTag = lookMoreTag;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6095, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (TextUtils.isEmpty(this.lookMoreTag)) {
            return this.items.size();
        } else {
            return this.items.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position)}, this, patchRedirect, false, 6093, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        } else {
            return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_collect_item, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 6094, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Viewholder viewholder = (Viewholder) holder;
            // Positions below the item count bind product rows; the one extra position binds the
            // look-more row.
            int t = this.items.size();
            View viewLond = viewholder.itemView.findViewById(R.id.ll_look_more);
            TextView textViewProName = (TextView) viewholder.itemView.findViewById(R.id.tv_collect_name);
            ImageView imageProCollect = (ImageView) viewholder.itemView.findViewById(R.id.iv_agile_collect);
            TextView textViewCollectSign = (TextView) viewholder.itemView.findViewById(R.id.tv_agile_collect_sign);
            if (position < t) {
                makeVisible(textViewProName);
                makeVisible(imageProCollect);
                makeVisible(textViewCollectSign);
                viewLond.setVisibility(View.GONE);
                CollectRequest.CollectItem collectItem = this.items.get(position);
                // The image is loaded from the item's originalPrice field and the name text is
                // taken from its imageUrl field.
                ImageLoader.getInstance().load(this.context, collectItem.originalPrice, imageProCollect);
                textViewProName.setText(collectItem.imageUrl);
                // The sign starts hidden, so an item whose price is empty keeps it hidden even
                // when sortOrder is not -1.
                textViewCollectSign.setVisibility(View.GONE);
                if (collectItem.sortOrder == -1) {
                    textViewCollectSign.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(collectItem.price)) {
                        textViewCollectSign.setVisibility(View.VISIBLE);
                        if (showYenSign) {
                            textViewCollectSign.setText("\u00a5" + collectItem.price);
                        } else {
                            textViewCollectSign.setText(collectItem.price);
                        }
                    }
                    // Only sortOrder values 1 to 4 set a background; other values leave whatever
                    // background the view already had.
                    switch (collectItem.sortOrder) {
                        case 1:
                            // 降价背景图.
                            textViewCollectSign.setBackgroundResource(R.drawable.agile_mydd_collect_item_jiangjia_bg);
                            break;
                        case 2:
                            // 拼团背景图.
                            textViewCollectSign.setBackgroundResource(R.drawable.agile_mydd_collect_item_pintuan_bg);
                            break;
                        case 3:
                            // 秒杀背景图.
                            textViewCollectSign.setBackgroundResource(R.drawable.agile_mydd_collect_item_miaosha_bg);
                            break;
                        case 4:
                            // 抢购剩余的背景图.
                            textViewCollectSign.setBackgroundResource(R.drawable.agile_mydd_collect_item_shengyu_bg);
                            break;
                    }
                }

                // The keyed tag carries the item's title and the plain tag 18 marks a product row
                // for the shared click listener.
                viewholder.itemView.setTag(Integer.MIN_VALUE, collectItem.title);
                viewholder.itemView.setTag(18);
                viewholder.itemView.setOnClickListener(this.clickListener);
                return;
            }

            // Look-more row: the product views are hidden, and the plain tag 27 with the look-more
            // value under the keyed tag lets the listener tell it apart.
            textViewProName.setVisibility(View.GONE);
            imageProCollect.setVisibility(View.GONE);
            textViewCollectSign.setVisibility(View.GONE);
            makeVisible(viewLond);
            viewholder.itemView.setTag(Integer.MIN_VALUE, this.lookMoreTag);
            viewholder.itemView.setTag(27);
            viewholder.itemView.setOnClickListener(this.clickListener);
        }

    }

    public final void updateData(List<CollectRequest.CollectItem> items, String lookMoreTag) {
        if (!PatchProxy.proxy(new Object[]{items, lookMoreTag}, this, patchRedirect, false, 6096, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            // Clears and refills the owned list, so a null argument empties the row set, and then
            // redraws every row.
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            this.lookMoreTag = lookMoreTag;
            notifyDataSetChanged();
        }
    }

    public final void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private void makeVisible(View view) {
        // The visibility is only written when it differs, skipping a redundant setVisibility call
        // during binding.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6097, new Class[]{View.class}, Void.TYPE).isSupported && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
