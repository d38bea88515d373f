/*
 * Shows Weimeng items as rows with an image, an order count and a commission, plus one footer row
 * when footerText is non-empty. The item list is the caller's own reference; updateData replaces
 * it together with footerText and then redraws every row. Item rows carry linkUrl under key
 * Integer.MIN_VALUE with code 39, and the footer carries footerText with code 32. Both kinds of
 * row use the one listener from setOnItemClickListener.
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
import com.dangdang.buy2.agilemydang.model.AgileWeimengItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgileWeimengAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View.OnClickListener clickListener;
    private List<AgileWeimengItem> items;
    private LayoutInflater inflater;

    /**
     * Footer label and the footer row's payload. When it is empty or null there is no footer row.
     */
    private String footerText;

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);

            if (itemView == null) {
                inflater.inflate(R.layout.agile_mydd_weimeng_item, null);
            }
        }
    }

    public AgileWeimengAdapter(Context context, List<AgileWeimengItem> items, String footerText) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.footerText = footerText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 6186, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Item rows and the footer share this layout, and the view type i is ignored.
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_weimeng_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Viewholder holder = (Viewholder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 6187, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            TextView tvAgileCommission = (TextView) holder.itemView.findViewById(R.id.tv_agile_commission);
            ImageView ivAgileWm = (ImageView) holder.itemView.findViewById(R.id.iv_agile_wm);
            TextView tvAgileSaleNums = (TextView) holder.itemView.findViewById(R.id.tv_agile_sale_nums);
            TextView tvAgileShare = (TextView) holder.itemView.findViewById(R.id.tv_agile_share);
            View llLookMore = holder.itemView.findViewById(R.id.ll_look_more);
            // Positions below items.size() are items, and the position equal to it is the footer.
            // For example, 2 items plus footerText give a count of 3, with position 2 as the
            // footer.
            if (i < this.items.size()) {
                // Views are shown again because a recycled holder may last have been the footer,
                // with these views hidden.
                showView(tvAgileCommission);
                showView(ivAgileWm);
                showView(tvAgileSaleNums);
                showView(tvAgileShare);
                llLookMore.setVisibility(View.GONE);

                // For example, orderNums 3 gives "成交3单" and commission 1.5 gives "佣金¥1.5".
                tvAgileSaleNums.setText("成交" + items.get(i).orderNums + "单");
                ImageLoader.getInstance().load(context, items.get(i).imgUrl, ivAgileWm);
                tvAgileCommission.setText("佣金" + "¥" + items.get(i).commission);
                // The item's linkUrl is stored as the payload and 39 as the plain tag for the
                // shared listener.
                holder.itemView.setTag(Integer.MIN_VALUE, items.get(i).linkUrl);
                holder.itemView.setTag(39);
                holder.itemView.setOnClickListener(clickListener);
            } else {
                // The footer hides the four item views and shows the look-more block, with
                // footerText as its payload and code 32.
                showView(llLookMore);
                tvAgileCommission.setVisibility(View.GONE);
                ivAgileWm.setVisibility(View.GONE);
                tvAgileSaleNums.setVisibility(View.GONE);
                tvAgileShare.setVisibility(View.GONE);
                //查看更多
                holder.itemView.setTag(Integer.MIN_VALUE, footerText);
                holder.itemView.setTag(32);
                holder.itemView.setOnClickListener(clickListener);
            }

        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6188, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // An empty or null footerText removes the extra footer row.
        return TextUtils.isEmpty(footerText) ? items.size() : items.size() + 1;
    }

    /**
     * Stores the given list reference without copying it, sets the footer text, then redraws every
     * row.
     */
    public final void updateData(List<AgileWeimengItem> list, String str) {
        if (!PatchProxy.proxy(new Object[]{list, str}, this, patchRedirect, false, 6189, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            this.items = list;
            this.footerText = str;
            notifyDataSetChanged();
        }
    }

    public final void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Calls setVisibility only when the view is not already VISIBLE.
     */
    private void showView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6190, new Class[]{View.class}, Void.TYPE).isSupported && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
