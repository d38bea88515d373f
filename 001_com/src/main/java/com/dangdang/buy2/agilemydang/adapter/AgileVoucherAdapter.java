/*
 * Shows a user's vouchers in a RecyclerView, optionally followed by one "look more" footer row.
 * The adapter keeps its own copy of the voucher list, filled by the constructor and by updateData.
 * The footer exists exactly when lookMoreText is non-empty, a rule that getItemCount and
 * onBindViewHolder both depend on. Each bound row stores a payload under key Integer.MIN_VALUE and
 * a numeric code as its plain tag, then gets one shared click listener, so that listener must tell
 * rows apart by those tags.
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
import com.dangdang.buy2.agilemydang.model.AgileVoucherModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AgileVoucherAdapter extends RecyclerView.Adapter {
    /**
     * Passed to every PatchProxy.proxy call here, each call with its own method number.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * A private list that is never null, so size() works even when a null list is passed in.
     */
    private List<AgileVoucherModel.VoucherItem> vouchers = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Footer label, also used as the footer row's payload. When it is empty or null there is no
     * footer row.
     */
    private String lookMoreText;

    /**
     * Holds only itemView. onBindViewHolder looks the child views up again on every bind.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(View itemView) {
            super(itemView);

            if (itemView == null) {
                inflater.inflate(R.layout.agile_mydd_voucher_item, null);
            }
        }
    }


    public AgileVoucherAdapter(Context context, String lookMoreText, List<AgileVoucherModel.VoucherItem> vouchers) {
        this.context = context;
        // Clears and then copies, so later changes to the caller's list do not reach the adapter.
        this.vouchers.clear();
        if (vouchers != null) {
            this.vouchers.addAll(vouchers);
        }
        inflater = LayoutInflater.from(context);
        this.lookMoreText = lookMoreText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 6177, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // Voucher rows and the footer share this one layout. The view type i is ignored, and
        // onBindViewHolder switches child visibility instead.
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agile_mydd_voucher_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Viewholder holder = (Viewholder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 6178, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageView ivAgileVoucher = (ImageView) holder.itemView.findViewById(R.id.iv_agile_voucher);
            EasyTextView etvAgileVoucherPrice = (EasyTextView) holder.itemView.findViewById(R.id.etv_agile_voucher_price);
            TextView tvVouchaTitle = (TextView) holder.itemView.findViewById(R.id.tv_voucha_title);
            TextView tvVoucharDes = (TextView) holder.itemView.findViewById(R.id.tv_vouchar_des);
            View llLookMore = holder.itemView.findViewById(R.id.ll_look_more);
            // Positions below the voucher count are vouchers, and the single position after them
            // is the footer. For example, 3 vouchers plus lookMoreText give positions 0 to 2 as
            // vouchers and position 3 as the footer.
            if (i < this.vouchers.size()) {
                AgileVoucherModel.VoucherItem wi = vouchers.get(i);
                // Views are shown again here because a recycled holder may last have been the
                // footer, with these views hidden.
                showView(ivAgileVoucher);
                showView(etvAgileVoucherPrice);
                showView(tvVouchaTitle);
                showView(tvVoucharDes);
                llLookMore.setVisibility(View.GONE);

                // A url of "2" or "3" shows voucherId as a discount followed by 折. Any other url
                // shows it as a ¥ amount.
                if (wi.url.equals("2") || wi.url.equals("3")) {
                    etvAgileVoucherPrice.setLeftText("").setContentText(wi.voucherId).setRightText("折").apply();
                } else {
                    etvAgileVoucherPrice.setLeftText("¥").setContentText(wi.voucherId).setRightText("").apply();
                }
                tvVouchaTitle.setText(wi.name);
                tvVoucharDes.setText(wi.amount);

                // A count of 1 selects the agile_coupon_to_user icon, the condition payload and
                // code 24. Any other count selects the feedlist_coupon_get_can icon, the rule
                // payload and code 25.
                if (wi.count == 1) {
                    ivAgileVoucher.setImageResource(R.drawable.agile_coupon_to_user);
                    holder.itemView.setTag(Integer.MIN_VALUE, wi.condition);
                    holder.itemView.setTag(24);
                } else {
                    ivAgileVoucher.setImageResource(R.drawable.feedlist_coupon_get_can);
                    holder.itemView.setTag(Integer.MIN_VALUE, wi.rule);
                    holder.itemView.setTag(25);
                }
                holder.itemView.setOnClickListener(clickListener);
            } else {
                // The footer hides the four voucher views and shows the look-more block. Its
                // payload is lookMoreText and its code is 31.
                showView(llLookMore);
                ivAgileVoucher.setVisibility(View.GONE);
                etvAgileVoucherPrice.setVisibility(View.GONE);
                tvVouchaTitle.setVisibility(View.GONE);
                tvVoucharDes.setVisibility(View.GONE);
                //查看更多
                holder.itemView.setTag(Integer.MIN_VALUE, lookMoreText);
                holder.itemView.setTag(31);
                holder.itemView.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Returns the voucher count, plus one when lookMoreText is non-empty to make room for the
     * footer row.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6179, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return TextUtils.isEmpty(lookMoreText) ? vouchers.size() : vouchers.size() + 1;
    }

    /**
     * Replaces the contents of the private list in place, resets the footer text, then redraws
     * every row. A null list leaves the adapter with no vouchers.
     */
    public final void updateData(String lookMoreText, List<AgileVoucherModel.VoucherItem> vouchers) {
        if (!PatchProxy.proxy(new Object[]{lookMoreText, vouchers}, this, patchRedirect, false, 6180, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            this.vouchers.clear();
            if (vouchers != null) {
                this.vouchers.addAll(vouchers);
            }
            this.lookMoreText = lookMoreText;
            notifyDataSetChanged();
        }
    }

    /**
     * Binding copies the current listener into each row, so rows already bound keep the old one
     * until they are rebound.
     */
    public final void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    private void showView(View view) {
        // Calls setVisibility only when the view is not already VISIBLE.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6181, new Class[]{View.class}, Void.TYPE).isSupported && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
