/*
 * Binds a list of PromotionItem entries to rows that show an icon and a title, with a divider line
 * under every row but the last. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * fills it from the item at that position. updatePromotions swaps the list and redraws all rows.
 * Each row stores the item's link under tag key Integer.MIN_VALUE plus a fixed numeric plain tag,
 * then gets the listener given through setItemClickListener. Each patched method lets PatchProxy
 * handle the call first and skips its own body when the proxy result is supported.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgilePromotion;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AgilePromotionAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private LayoutInflater inflater;

    private Context context;
    private List<AgilePromotion.PromotionItem> promotions;
    private View.OnClickListener itemClickListener;

    public AgilePromotionAdapter(Context context, List<AgilePromotion.PromotionItem> promotions) {
        this.context = context;
        this.promotions = promotions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6155, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The list must be non-null, and unlike the other adapters no extra look-more cell is
        // added.
        return promotions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 6153, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.agile_mydd_promotion_item, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        if (!PatchProxy.proxy(new Object[]{viewholder, position}, this, patchRedirect, false, 6154, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // With 3 promotions, positions 0 and 1 show the line and position 2 hides it. The
            // visibility is set on every bind so that a recycled former last row shows its line
            // again.
            viewholder.itemView.findViewById(R.id.v_agile_promotiom_line).setVisibility(position == promotions.size() - 1 ? View.GONE : View.VISIBLE);
            ImageView promotionIcon = (ImageView) viewholder.itemView.findViewById(R.id.iv_agile_promotion_icon);
            TextView titleText = (TextView) viewholder.itemView.findViewById(R.id.tv_agile_title);
            View goText = viewholder.itemView.findViewById(R.id.etv_agile_promotion_go);
            // The image URL is taken from the item's value field, and the title text from its icon
            // field.
            ImageLoader.getInstance().load(context, promotions.get(position).value, promotionIcon);
            titleText.setText(promotions.get(position).icon);
            // The link under key Integer.MIN_VALUE and the plain numeric tag are overwritten on
            // each bind, so a recycled row never carries a previous item's link.
            viewholder.itemView.setTag(Integer.MIN_VALUE, promotions.get(position).link);
            viewholder.itemView.setTag(Integer.valueOf(12));
            viewholder.itemView.setOnClickListener(itemClickListener);
        }
    }


    /**
     * Keeps the given list reference and rebinds every row; both the count and the last-row
     * divider test follow the new size.
     */
    public final void updatePromotions(List<AgilePromotion.PromotionItem> items) {
        if (!PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 6156, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.promotions = items;
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is read only during binding, so rows already bound keep the previous one until
     * notifyDataSetChanged or a scroll rebinds them.
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                AgilePromotionAdapter.this.inflater.inflate(R.layout.agile_mydd_promotion_item, null);
            }
        }
    }
}
