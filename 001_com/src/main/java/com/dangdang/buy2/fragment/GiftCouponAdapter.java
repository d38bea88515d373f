/*
 * ListView adapter over the fragment's entries list, which holds two kinds of rows: gift card
 * balances (MyDdmoney) and coupons (MyCoupon). getView picks the layout and binding from each
 * entry's runtime type and caches the row's text views in a ViewHolder stored as the view's tag.
 * Both the list and the context are read from the fragment, so the adapter shows whatever the
 * fragment holds when the list is redrawn. getItem returns the position rather than an entry, so
 * code that needs the entry reads the fragment's list directly, as the item click listener does.
 */
package com.dangdang.buy2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.Entry;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.MyDdmoney;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GiftCouponAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final GiftFragment fragment;

    GiftCouponAdapter(GiftFragment giftFragment) {
        fragment = giftFragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A supported PatchProxy result supplies the row view in place of the binding below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 12756, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            Entry entry = (Entry)fragment.entries.get(position);
            // The currency symbol is read on every call. It is put in front of coupon amounts,
            // while for gift cards it is only used to spot an empty balance.
            String moneySymbol = fragment.context.getString(R.string.money_symbol);
            GiftCouponAdapter.ViewHolder holder;
            if (entry instanceof MyDdmoney) {
                MyDdmoney ddmoney = (MyDdmoney)entry;
                // A new row is inflated only when no view is offered for reuse. Otherwise the
                // passed view and its existing tag are used.
                if (convertView == null) {
                    convertView = LayoutInflater.from(fragment.context).inflate(R.layout.item_gift_coupon, null);
                    holder = new GiftCouponAdapter.ViewHolder();
                    holder.dateView = (TextView)convertView.findViewById(R.id.tab_0);
                    holder.faceValueView = (TextView)convertView.findViewById(R.id.tab_1);
                    holder.remainValueView = (TextView)convertView.findViewById(R.id.tab_2);
                    holder.statusView = (TextView)convertView.findViewById(R.id.tab_3);
                    convertView.setTag(holder);
                }

                holder = (GiftCouponAdapter.ViewHolder)convertView.getTag();
                // A reused view without a ViewHolder tag is returned without binding.
                if (holder != null) {
                    String deadline = ddmoney.deadline;
                    holder.dateView.setText(deadline);
                    String face_value = ddmoney.face_value;
                    holder.faceValueView.setText(face_value);
                    String remain_value = ddmoney.remain_value;
                    // A remaining value equal to the bare currency symbol, with no digits, is
                    // shown as the symbol followed by "0", so the row never shows a symbol alone.
                    if (remain_value.equals(moneySymbol)) {
                        remain_value = moneySymbol + "0";
                    } else {
                        remain_value = ddmoney.remain_value;
                    }
                    holder.remainValueView.setText(remain_value);
                    // Only the status "可用" (available) gets red amounts. Any other status turns
                    // both amounts grey.
                    if (ddmoney.status.equals("可用")) {
                        holder.faceValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                        holder.remainValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                    } else {
                        holder.faceValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                        holder.remainValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                    }

                    // The symbol variable is reused to hold the status text after its last use as
                    // a symbol.
                    moneySymbol = ddmoney.status;
                    holder.statusView.setText(moneySymbol);
                }
            } else if (entry instanceof MyCoupon) {
                MyCoupon coupon = (MyCoupon)entry;
                if (convertView == null) {
                    convertView = LayoutInflater.from(fragment.context).inflate(R.layout.item_coupon, null);
                    holder = new GiftCouponAdapter.ViewHolder();
                    holder.dateView = (TextView)convertView.findViewById(R.id.tab_0);
                    holder.faceValueView = (TextView)convertView.findViewById(R.id.tab_1);
                    holder.remainValueView = (TextView)convertView.findViewById(R.id.tab_2);
                    holder.statusView = (TextView)convertView.findViewById(R.id.tab_3);
                    // Only the coupon layout has a remark view, so remarkView stays null in gift
                    // card holders.
                    holder.remarkView = (TextView)convertView.findViewById(R.id.fragment_item_desc);
                    convertView.setTag(holder);
                }

                holder = (GiftCouponAdapter.ViewHolder)convertView.getTag();
                if (holder != null) {
                    // Only the part before the first space is shown, so a date followed by a time
                    // shows just the date.
                    String[] dateParts = coupon.end_date.split(" ");
                    holder.dateView.setText(dateParts[0]);
                    String text = moneySymbol + coupon.face_value;
                    holder.faceValueView.setText(text);
                    text = moneySymbol + coupon.money;
                    holder.remainValueView.setText(text);
                    holder.statusView.setText(coupon.flag);
                    // Amounts are red when the flag is "可用" (available) or "即将到期" (expiring soon),
                    // and grey otherwise.
                    if (!"可用".equals(coupon.flag) && !"即将到期".equals(coupon.flag)) {
                        holder.faceValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                        holder.remainValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                    } else {
                        holder.faceValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                        holder.remainValueView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                    }

                    // The status text itself is red only for "即将到期" (expiring soon), even though
                    // available coupons also have red amounts.
                    if ("即将到期".equals(coupon.flag)) {
                        holder.statusView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                    } else {
                        holder.statusView.setTextColor(fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                    }

                    // The remark view is made visible on every bind, so a reused coupon row always
                    // shows it.
                    holder.remarkView.setVisibility(View.VISIBLE);
                    holder.remarkView.setText(coupon.remark);
                }
            }

            // For an entry of any other type, the view passed in is returned as it is.
            return convertView;
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 12757, new Class[]{Integer.TYPE}, Object.class);
        // Without a patch, the position boxed as an Integer is returned, not the entry.
        return result.isSupported?result.result:Integer.valueOf(position);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12758, new Class[0], Integer.TYPE);
        // A null entries list counts as empty, which gives zero rows.
        return result.isSupported?((Integer)result.result).intValue():(fragment.entries == null?0:fragment.entries.size());
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the row id, since the adapter keeps no ids of its own.
        return (long)position;
    }

    /**
     * Caches the row's text views so that repeated binds skip findViewById.
     */
    final class ViewHolder {
        TextView dateView;
        TextView faceValueView;
        TextView remainValueView;
        TextView remarkView;
        TextView statusView;
        ViewHolder() {

        }
    }
}
