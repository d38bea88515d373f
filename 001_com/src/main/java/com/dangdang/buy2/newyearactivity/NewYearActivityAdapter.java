/*
 * RecyclerView adapter for the activity page's floors. The presenter decides each position's item
 * type, and onCreateViewHolder maps that type to a layout and holder. onBindViewHolder hands each
 * floor to its holder. BaseViewHolder subclasses get the floor, the presenter and the position,
 * while GuessLikeVH for type 5 gets only the floor's data. Both setters must be called before the
 * list shows, since typing reads the presenter and binding reads the items. The presenter's types
 * must line up with the items list position for position.
 */
package com.dangdang.buy2.newyearactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.GuessLikeVH;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.viewholder.BaseViewHolder;
import com.dangdang.buy2.newyearactivity.viewholder.CouponViewHolder;
import com.dangdang.buy2.newyearactivity.viewholder.EightViewHolder;
import com.dangdang.buy2.newyearactivity.viewholder.RecommendRequestViewHolder;
import com.dangdang.buy2.newyearactivity.viewholder.RecommendTitle;
import com.dangdang.buy2.newyearactivity.viewholder.TitleViewHolder;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewYearActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityContract.ActivityPresenter<FloorHolder> presenter;
    /**
     * Held by reference. getItemCount and binding read whatever list the last setItems call
     * passed.
     */
    private List<FloorHolder> items;

    public final void setPresenter(ActivityContract.ActivityPresenter<FloorHolder> presenter) {
        this.presenter = presenter;
    }

    /**
     * Does not notify the RecyclerView; the caller redraws afterwards, as onItemsLoaded does.
     */
    public final void setItems(List<FloorHolder> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(itemType)}, this, changeQuickRedirect, false, 17148, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        RecyclerView.ViewHolder holder = null;
        // Each of types 0, 1, 2, 3, 7 and 5 gets its own layout. Inflating with attachToRoot false
        // lets the RecyclerView attach the view itself.
        if (itemType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_for_new_year_activity_list_title, viewGroup, false);
            holder = new TitleViewHolder(view);
        } else if (itemType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_for_new_year_activity_list_four_and_eight, viewGroup, false);
            holder = new EightViewHolder(view);
        } else if (itemType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_for_new_year_activity_list_coupon_root_item, viewGroup, false);
            holder = new CouponViewHolder(view);
        } else if (itemType == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_for_new_year_recommend_view_holder, viewGroup, false);
            holder = new RecommendRequestViewHolder(view);
        } else if (itemType == 7) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_for_new_year_activity_recommend_title, viewGroup, false);
            holder = new RecommendTitle(view);
        } else if (itemType == 5) {
            // GuessLikeVH also takes the context, unlike the other holders.
            holder = new GuessLikeVH(viewGroup.getContext(), LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_view_recommend, viewGroup, false));
        }
        // Any other type leaves holder null, so the presenter must report only these six types.
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 17149, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Checked first by holder class, so a BaseViewHolder is bound this way whatever its type.
        if (viewHolder instanceof BaseViewHolder) {
            ((BaseViewHolder) viewHolder).bindItem(items.get(position), presenter, position);
        } else if (getItemViewType(position) == 5) {
            Bindable bindable = (Bindable) viewHolder;
            // GuessLikeVH is bound only when the floor has data. With null data, the holder is
            // hidden so it does not show what it held before.
            if (items.get(position).getData() != null) {
                viewHolder.itemView.setVisibility(View.VISIBLE);
                bindable.onBind(position, items.get(position).getData());
            } else {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
            }
        } else {
            getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17150, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Returns 0 whenever ListUtils.isEmpty reports the items empty.
        if (ListUtils.isEmpty(this.items)) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17151, new Class[]{Integer.TYPE}, Integer.TYPE);
        // Delegates to the presenter, the same source the grid's span lookup reads, so holder
        // types and span widths come from one answer.
        return patchProxyResult.isSupported ? (Integer) patchProxyResult.result : this.presenter.getItemType(position);
    }
}
