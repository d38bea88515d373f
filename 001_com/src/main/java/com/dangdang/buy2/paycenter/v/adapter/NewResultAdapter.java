/*
 * Builds the pay-result list, where each PayCenterData2 entry's getType picks one of eleven view
 * holder kinds, numbered 0 to 10, each inflated from its own layout. Binding goes either through
 * Bindable with the entry's data or through ItemBinder with the whole entry, the presenter and the
 * position, and getItemViewType must agree with the entry type for the casts to hold. When a view
 * is recycled, holders that implement ResultRecyclable are recycled and team holders get
 * cancelCountDown. setItems replaces the list reference without notifying, and each overridden
 * method is first offered to a Robust patch.
 */
package com.dangdang.buy2.paycenter.v.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.GuessLikeTitleVH;
import com.dangdang.business.vh.GuessLikeVH;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.view.viewholder.ResultActivityViewHolder;
import com.dangdang.buy2.paycenter.view.viewholder.ResultCashCouponLayoutViewHolder;
import com.dangdang.buy2.paycenter.view.viewholder.ResultCouponLayoutViewHolder;
import com.dangdang.buy2.paycenter.view.viewholder.ResultFreeOrderViewHolder;
import com.dangdang.buy2.paycenter.view.viewholder.ResultGroupLayoutViewHolder;
import com.dangdang.buy2.paycenter.view.viewholder.ResultHeadViewHolder;
import com.dangdang.buy2.paycenter.countdown.viewholder.ResultNewCustomerCouponBackViewHolder;
import com.dangdang.buy2.paycenter.countdown.viewholder.ResultRedOrderViewHolder;
import com.dangdang.buy2.paycenter.view.viewholder.ResultTeamLayoutViewHolder;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.adapter.ResultRecyclable;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed only to the holders for types 1, 8, 9 and 10; the other holders get the parent's
     * context or none.
     */
    private Context context;
    /**
     * Stays null until setItems; getItemCount checks it through ListUtils.isEmpty before reading
     * size.
     */
    private List<PayCenterData2> items = null;
    /**
     * May be null: onCreateViewHolder checks it before tracking, but ItemBinder holders receive it
     * as it is.
     */
    private PayDataContract.Presenter listener;

    public NewResultAdapter(PayDataContract.Presenter listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public final void setItems(List<PayCenterData2> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 20736, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The type checks are separate ifs rather than else-if, but each tests a different value,
        // so at most one branch assigns the holder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            viewHolder = new ResultHeadViewHolder(inflateItemView(viewGroup, R.layout.activity_new_pay_result_list_head_item));
        }
        if (viewType == 3) {
            viewHolder = new ResultActivityViewHolder(inflateItemView(viewGroup, R.layout.activity_new_pay_result_list_activity_layout));
        }
        if (viewType == 4) {
            viewHolder = new ResultCouponLayoutViewHolder(inflateItemView(viewGroup, R.layout.activity_new_pay_result_list_coupon_item_layout));
        }
        if (viewType == 2) {
            viewHolder = new ResultGroupLayoutViewHolder(inflateItemView(viewGroup, R.layout.activity_new_pay_result_list_group_item));
        }
        if (viewType == 1) {
            viewHolder = new ResultTeamLayoutViewHolder(inflateItemView(viewGroup, R.layout.activity_new_pay_result_list_pintuan_item), this.context);
        }
        if (viewType == 5) {
            viewHolder = new GuessLikeVH(viewGroup.getContext(), inflateItemView(viewGroup, R.layout.index_view_recommend));
        }
        if (viewType == 7) {
            viewHolder = new GuessLikeTitleVH(viewGroup.getContext(), inflateItemView(viewGroup, R.layout.guess_like_title));
        }
        if (viewType == 6) {
            viewHolder = new ResultCashCouponLayoutViewHolder(inflateItemView(viewGroup, R.layout.activity_new_pay_result_list_cash_coupon_item_));
        }
        if (viewType == 8) {
            viewHolder = new ResultFreeOrderViewHolder(inflateItemView(viewGroup, R.layout.pay_success_free_order_layout), this.context);
        }
        if (viewType == 9) {
            // The tracking call runs when a type 9 holder is created, not on each bind, so a
            // holder that is reused for later rows does not send the event again.
            viewHolder = new ResultRedOrderViewHolder(inflateItemView(viewGroup, R.layout.pay_success_red_order_layout), this.context);
            if (this.listener != null) {
                this.listener.trackEvent(6403, "floor=\u8ba2\u5355\u7ea2\u5305");
            }
        }
        if (viewType == 10) {
            // Type 10 returns at once instead of going through viewHolder; the result is the same
            // as assigning it and falling through.
            return new ResultNewCustomerCouponBackViewHolder(inflateItemView(viewGroup, R.layout.pay_success_new_customer_coupon_back_layout), this.context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20737, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Types 5 and 7 bind through Bindable with the item's data. Every other type must
            // be an ItemClickable holder, which also receives the listener.
            if (getItemViewType(position) == 5) {
                // Relies on the type 5 holder created above, GuessLikeVH, implementing Bindable.
                Bindable bindableView = (Bindable) holder;
                // When the data is null the bind is skipped, so a reused holder keeps whatever it
                // showed for its previous row.
                if (this.items.get(position).getData() != null) {
                    bindableView.onBind(position, this.items.get(position).getData());
                }
            } else if (getItemViewType(position) == 7) {
                // Same as type 5, but for the GuessLikeTitleVH holder created for type 7.
                Bindable bindableView2 = (Bindable) holder;
                if (this.items.get(position).getData() != null) {
                    bindableView2.onBind(position, this.items.get(position).getData());
                }
            } else {
                ((ItemBinder) holder).bindItem(this.items.get(position), this.listener, position);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 20738, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            // The holder's own recycle runs before the default handling, and the team countdown is
            // cancelled after it.
            if (holder instanceof ResultRecyclable) {
                ((ResultRecyclable) holder).recycle();
            }
            super.onViewRecycled(holder);
            // A ResultTeamLayoutViewHolder gets cancelCountDown whether or not it also implements
            // ResultRecyclable.
            if (holder instanceof ResultTeamLayoutViewHolder) {
                ((ResultTeamLayoutViewHolder) holder).cancelCountDown();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 20739, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The type is read straight from the entry, so onCreateViewHolder only handles values 0 to
        // 10; for example, an entry with type 4 gets a ResultCouponLayoutViewHolder.
        return this.items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20740, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (ListUtils.isEmpty(this.items)) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Shared by every branch of onCreateViewHolder; it inflates against the parent without
     * attaching, for the same layout-params reason as in the other adapter.
     */
    private View inflateItemView(ViewGroup root, int layoutResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root, Integer.valueOf(layoutResId)}, this, changeQuickRedirect, false, 20741, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return LayoutInflater.from(root.getContext()).inflate(layoutResId, root, false);
    }
}
