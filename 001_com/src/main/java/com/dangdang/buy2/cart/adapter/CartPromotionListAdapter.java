/*
 * Shows CartPromotion options as rows with an optional tag, a description and a checkbox, and
 * tracks one selected index. The constructor sets selectedIndex to the first promotion marked
 * checked and leaves it at -1 if none is. Each bind rewires the checkbox and row listeners with
 * the position and data they belong to. Those listener classes get this adapter, so they can reach
 * promotions, selectedIndex and promotionListener, which are package-visible.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CartPromotionListAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    List<CartPromotion> promotions;
    /**
     * -1 means no promotion is selected.
     */
    int selectedIndex = -1;
    OnPromotionSelectedListener promotionListener;

    public CartPromotionListAdapter(Context context, List<CartPromotion> promotions) {
        this.context = context;
        this.promotions = promotions;
        if (!ListUtils.isEmpty(promotions)) {
            int size = promotions.size();
            // Only the first checked promotion counts: checked flags of false, true, true give
            // selectedIndex 1, because the loop breaks at the first match.
            for (int index = 0; index < size; index++) {
                if (promotions.get(index).checked) {
                    this.selectedIndex = index;
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7275, new Class[]{ViewGroup.class, Integer.TYPE}, PromotionListVH.class);
        if (result.isSupported) {
            return (PromotionListVH) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.cart_fragment_promotion_list_item, parent, false);
        return new PromotionListVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionListVH vh = (PromotionListVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7276, new Class[]{PromotionListVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CartPromotion promotion = promotions.get(position);
        vh.dividerView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);   //第一条数据隐藏分隔线
        // The tag view is hidden when the tag is empty and shown again otherwise, so a recycled
        // row never keeps a stale tag.
        if (!CommonUtils.isEmptyString(promotion.tag)) {
            vh.tagText.setText(promotion.tag);
            vh.tagText.setVisibility(View.VISIBLE);
        } else {
            vh.tagText.setVisibility(View.GONE);
        }
        // An empty description is shown as a single space rather than as empty text.
        vh.descText.setText(CommonUtils.isEmptyString(promotion.desc) ? " " : promotion.desc);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the previous row's listener with the wrong position and promotion.
        vh.checkBox.setOnCheckedChangeListener(null);
        vh.checkBox.setChecked(promotion.checked);
        vh.checkBox.setOnCheckedChangeListener(new PromotionCheckedListener(this, position, promotion));
        // The row listener gets the holder rather than the promotion, which gives it access to
        // this row's views.
        vh.itemView.setOnClickListener(new PromotionClickListener(this, position, vh));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7277, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero rows.
        return promotions != null ? promotions.size() : 0;
    }

    public final void setPromotionListener(OnPromotionSelectedListener promotionListener) {
        this.promotionListener = promotionListener;
    }

    public interface OnPromotionSelectedListener {
        void onPromotionSelected(CartPromotion data);
    }

    /**
     * checkBox is package-visible. The other views are private but are still read by the enclosing
     * adapter during binding.
     */
    static class PromotionListVH extends RecyclerView.ViewHolder {

        private View dividerView;
        CheckBox checkBox;
        private TextView tagText;
        private TextView descText;

        public PromotionListVH(View view) {
            super(view);

            dividerView = view.findViewById(R.id.divider_view);
            checkBox = view.findViewById(R.id.promotion_chb);
            tagText = view.findViewById(R.id.promotion_tag_tv);
            descText = view.findViewById(R.id.promotion_desc_tv);
        }
    }
}
