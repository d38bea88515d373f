/*
 * Feeds a RecyclerView of group-buy cards from a private copy of GrouponItem data, optionally
 * followed by one look-more card. getItemCount decides whether that extra position exists.
 * onBindViewHolder then shows either the card views or only the look-more view of the same layout.
 * updateData swaps the copied list and URL and redraws everything. Each bind attaches whatever
 * listener setClickListener last stored, and every overridden method first asks PatchProxy whether
 * a patch takes over the call.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.GrouponRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AgileGrouponAdapter extends RecyclerView.Adapter{

    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owned copy of the caller's items: it is assigned once, then only cleared and refilled, so
     * later changes to the list that was passed in do not reach the adapter.
     */
    private List<GrouponRequest.GrouponItem> grouponItems;
    private Context context;
    private LayoutInflater inflater;
    /**
     * When empty or null, no trailing look-more position is counted; otherwise it becomes the
     * keyed tag of the look-more row.
     */
    private String lookMoreUrl;
    private View.OnClickListener clickListener;

    /**
     * A null items list leaves the adapter empty instead of failing.
     */
    public AgileGrouponAdapter(Context context,List<GrouponRequest.GrouponItem> items,String moreUrl){
        grouponItems = new ArrayList<>();
        this.context = context;
        grouponItems.clear();
        if (items!=null){
            grouponItems.addAll(items);
        }
        inflater = LayoutInflater.from(context);
        lookMoreUrl = moreUrl;
    }

    public class Viewholder extends RecyclerView.ViewHolder{

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView==null){
                inflater.inflate(R.layout.agile_mydd_groupon_item,null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If a patch claims the call, its holder is returned and no view is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6114, new Class[]{ViewGroup.class, int.class}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_groupon_item,parent,false);
        return new Viewholder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // All binding runs only when no patch takes over this call.
        if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, patchRedirect, false, 6115, new Class[]{Viewholder.class, int.class}, void.class).isSupported) {
            Viewholder holder = (Viewholder) viewHolder;
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_agile_groupon);
            TextView tvNum = (TextView) holder.itemView.findViewById(R.id.tv_agile_groupon_num);
            TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_groupon_name);
            EasyTextView tvPrice = (EasyTextView) holder.itemView.findViewById(R.id.etv_price);
            TextView tvBuy = (TextView) holder.itemView.findViewById(R.id.tv_agile_groupon_buy);
            EasyTextView tvOldPrice = (EasyTextView) holder.itemView.findViewById(R.id.etv_old_price);
            View vLookMore = holder.itemView.findViewById(R.id.ll_look_more);


            // Positions below the list size are cards; the extra position counted when lookMoreUrl
            // is set is the look-more row. For 3 items and a URL, positions 0 to 2 are cards and 3
            // is look-more.
            if (position < grouponItems.size()) {
                GrouponRequest.GrouponItem item = grouponItems.get(position);
                // Rows are recycled between the two branches, so each branch resets every
                // visibility it relies on.
                imageView.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.VISIBLE);
                vLookMore.setVisibility(View.GONE);

                ImageLoader.getInstance().load(context, item.link, imageView);
                // Integer.MAX_VALUE skips the status switch; like any unlisted stock value, it
                // leaves the label and button text as the recycled row last had them.
                if (item.stock != Integer.MAX_VALUE) {
                    switch (item.stock) {
                        case 0:
                            tvNum.setText("拼团中");
                            tvBuy.setText("查看详情");
                            tvBuy.setBackgroundResource(R.drawable.agile_mydd_groupon_item_xiangqing_bg);
                            break;
                        // Both -1 and -2 show the sales count in the label (sales 12 puts 12 in
                        // the text) and use the buy-style background.
                        case -1:
                        case -2:
                            tvNum.setText("已拼" + item.sales + "件");
                            tvBuy.setText("立即拼团");
                            tvBuy.setBackgroundResource(R.drawable.agile_mydd_groupon_item_goumai_bg);
                            break;
                        case 100:
                            tvNum.setText("拼团成功");
                            tvBuy.setText("查看订单");
                            tvBuy.setBackgroundResource(R.drawable.agile_mydd_groupon_item_xiangqing_bg);
                            break;
                        case 110:
                            tvNum.setText("拼团失败");
                            tvBuy.setText("再次购买");
                            tvBuy.setBackgroundResource(R.drawable.agile_mydd_groupon_item_goumai_bg);
                            break;
                    }
                }
                // tvName shows originalPrice, tvPrice shows discount and tvOldPrice shows
                // shopName; the last two are prefixed with a yen sign.
                tvName.setText(item.originalPrice);
                tvPrice.setText("¥" + item.discount);
                tvOldPrice.setText("¥" + item.shopName);

                // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing
                // on the old price.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The button and the whole card get the same keyed tag, plain tag 19 and listener,
                // so a tap on either reaches clickListener with the item's tag.
                tvBuy.setTag(Integer.MIN_VALUE, item.tag);
                tvBuy.setTag(19);
                tvBuy.setOnClickListener(clickListener);
                holder.itemView.setTag(Integer.MIN_VALUE, item.tag);
                holder.itemView.setTag(19);
                holder.itemView.setOnClickListener(clickListener);
            } else {
                // A separate patch hook may take over showing the look-more view; otherwise it is
                // made visible only if it is not already.
                if (!PatchProxy.proxy(new Object[]{vLookMore}, this, patchRedirect, false, 6118, new Class[]{View.class}, void.class).isSupported) {
                    if (vLookMore.getVisibility() != View.VISIBLE) {
                        vLookMore.setVisibility(View.VISIBLE);
                    }
                }
                imageView.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvOldPrice.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                // The look-more row carries lookMoreUrl and plain tag 33 instead of an item tag.
                holder.itemView.setTag(Integer.MIN_VALUE, lookMoreUrl);
                holder.itemView.setTag(33);
                holder.itemView.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A patch result, if any, replaces the computed count.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6116, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // a trailing "look more" entry is shown when a URL for it is set
        if (TextUtils.isEmpty(lookMoreUrl)) {
            return grouponItems.size();
        }else{
            return grouponItems.size()+1;
        }

    }

    /**
     * Clearing and refilling keeps the owned copy, and a null items list empties it.
     * notifyDataSetChanged rebinds every row and also covers the count change when the URL appears
     * or disappears.
     */
    public final void updateData(List<GrouponRequest.GrouponItem> items, String moreUrl) {
        if (PatchProxy.proxy(new Object[]{items, moreUrl}, this, patchRedirect, false, 6117, new Class[]{List.class, String.class}, void.class).isSupported) {
            return;
        }
        grouponItems.clear();
        if (items!=null){
            grouponItems.addAll(items);
        }
        lookMoreUrl = moreUrl;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get the new listener.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
