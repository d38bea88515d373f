/*
 * Shows the checkout coupon list, where each CheckoutCouponItem's viewType picks the row layout
 * and holder: 0 empty, 1 title, 2 coupon, 3 tip, 4 refresh, 5 bill coupon. The adapter is itself
 * the click listener for coupon and refresh rows and routes taps by view id, then by an Integer
 * tag. Refresh and tag 1 go to the outer clickListener, tag 0 drops the first list item, and tag 2
 * passes the coupon stored on the view to selectListener. The list passed in is held by reference,
 * so removals change the caller's list too.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutDialogRefreshVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutDialogTipVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.SettlementCouponBillVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.SettlementCouponEmptyVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.SettlementCouponTitleVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.SettlementCouponVH;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 结算页 优惠券列表
 */
@NBSInstrumented
public class SettlementCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * This backing list also supplies each row's view type. Null is allowed and counts as zero
     * rows, so getItemViewType is then never reached.
     */
    private List<CheckoutCouponItem> coupons;

    /**
     * Receives the coupon picked in a coupon row. While it is null, picks are ignored.
     */
    private CouponSelectListener selectListener;

    public interface CouponSelectListener {
        void onCouponSelected(CheckoutCouponItem couponItem);
    }

    /**
     * Outer listener for refresh taps and tag-1 clicks. It is also handed to bill coupon holders
     * when they are created, so it must be set before those rows are first laid out; setting it
     * later does not reach holders that already exist.
     */
    private View.OnClickListener clickListener;

    public SettlementCouponAdapter(List<CheckoutCouponItem> coupons) {
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When a Robust patch handles this method, its result is returned in place of the body
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 9961, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (viewType == 0) {
            View view = inflateItem(R.layout.checkout_dialog_coupon_empty_item, parent);
            return new SettlementCouponEmptyVH(view);
        } else if (viewType == 1) {
            View view = inflateItem(R.layout.checkout_dialog_coupon_title_item, parent);
            return new SettlementCouponTitleVH(view);
        } else if (viewType == 3) {
            // Tip rows get a 10 dp bottom margin. The cast relies on inflating against the
            // RecyclerView parent, which yields RecyclerView.LayoutParams.
            View view = inflateItem(R.layout.checkout_dialog_tip_view_item, parent);
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(view.getContext(), 10));
            return new CheckoutDialogTipVH(view);
        } else if (viewType == 4) {
            View view = inflateItem(R.layout.checkout_dialog_refresh_item, parent);
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(view.getContext(), 20));
            CheckoutDialogRefreshVH holder = new CheckoutDialogRefreshVH(view);
            // Unless a patch registered on CheckoutDialogRefreshVH takes over this step, the
            // adapter becomes the refresh button's listener. Its taps then arrive in onClick below
            // and are matched by view id.
            if (!PatchProxy.proxy(new Object[]{this}, holder, CheckoutDialogRefreshVH.changeRedirect, false, 9971, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
                holder.refreshView.setOnClickListener(this);
            }
            return holder;
        } else if (viewType == 5) {
            View view = inflateItem(R.layout.checkout_dialog_bill_coupon_item, parent);
            return new SettlementCouponBillVH(view, parent.getContext(),clickListener);
        }

        // Any viewType not handled above, including 2, falls through to the plain coupon row,
        // whose clicks also come back to this adapter.
        View view = inflateItem(R.layout.checkout_dialog_coupon_item, parent);
        SettlementCouponVH vh = new SettlementCouponVH(view, parent.getContext());
        vh.setClickListener(this);

        return vh;
    }

    private View inflateItem(int rid, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(rid), parent}, this, patchRedirect, false, 9962, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false, so the parent supplies the layout params but RecyclerView adds
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(rid, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 9963, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The type is read from the item again, so each cast below matches the holder made for it
        // in onCreateViewHolder. A type not listed, for example 6, gets a coupon holder but is
        // never bound.
        int type = getItemViewType(position);

        if (type == 2) {
            ((SettlementCouponVH) holder).bindCoupon(coupons.get(position));
        }else if (type == 5) {
            ((SettlementCouponBillVH) holder).bind(coupons.get(position));
        } else if (type == 1) {
            ((SettlementCouponTitleVH) holder).bind(coupons.get(position));
        } else if (type == 0) {
            ((SettlementCouponEmptyVH) holder).bind(coupons.get(position));
        } else if (type == 3) {
            ((CheckoutDialogTipVH) holder).bindData(7, coupons.get(position));
        } else if (type == 4) {
            ((CheckoutDialogRefreshVH) holder).tipsView.setText(StringUtils.safeText(coupons.get(position).warnGetFreeCouponDelayTips));
        }
    }

    public final void setSelectListener(CouponSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9964, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The id is checked before the tag is read, so the refresh button does not need the
        // Integer tag that the other branches rely on.
        int id = v.getId();
        if (id == R.id.refresh) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every other clicked view must carry an Integer tag, because unboxing a null or
        // non-Integer tag throws. Tags other than 0, 1 and 2 are only tracked.
        int type = (int) v.getTag();
        switch (type) {
            case 0:
                // Tag 0 removes the first item of the shared list, so a list of three items drops
                // to two. Everything is redrawn because all positions shift. On an empty or null
                // list, only the redraw happens.
                if (coupons != null && coupons.size() > 0) {
                    coupons.remove(0);
                }
                notifyDataSetChanged();
                break;
            case 1:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                break;
            case 2:
                // Coupon rows keep their item under key Integer.MIN_VALUE. Whatever is stored
                // there, including null, is passed on as is.
                CheckoutCouponItem coupon = (CheckoutCouponItem) v.getTag(Integer.MIN_VALUE);
                if (selectListener != null) {
                    selectListener.onCouponSelected(coupon);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 9965, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each item chooses its own row type, so the order of the list alone decides the layout.
        return coupons.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9966, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list reports zero rows rather than throwing.
        return coupons != null ? coupons.size() : 0;
    }
}
