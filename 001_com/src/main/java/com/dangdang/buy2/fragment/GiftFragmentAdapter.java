/*
 * Binds the gift fragment's list of money and coupon entries to list view rows, choosing the row
 * by each entry's runtime type. Money entries use a four-field layout, and coupon entries use a
 * layout with an extra description field. Any other Entry type gets convertView back as given.
 * Text views are looked up once per inflated row and kept in a ViewHolder stored as the row's tag,
 * so recycled rows skip the lookups. Amount and status colours switch between red and gray-black
 * based on fixed status strings.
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

public final class GiftFragmentAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final GiftFragment fragment;

    GiftFragmentAdapter(final GiftFragment giftFragment) {
        this.fragment = giftFragment;
    }

    @Override
    public final View getView(final int index, final View convertView, final ViewGroup viewGroup) {
        // A patch redirect that claims this call supplies the row view and skips all the binding
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index, convertView, viewGroup}, this, patchRedirect, false, 10757, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // index must be within entries. getCount reports the size of this same list, which keeps
        // the two in step.
        Entry entry = fragment.entries.get(index);
        View view = convertView;
        // The currency symbol from resources prefixes the coupon amounts and also detects a money
        // remainder with no digits.
        String string = this.fragment.context.getString(R.string.money_symbol);
        if (entry instanceof MyDdmoney) {
            MyDdmoney ddmoney = (MyDdmoney) entry;
            // A new row is inflated only when no view is recycled. Its holder keeps the four
            // looked-up text views.
            if (view == null) {
                view = LayoutInflater.from(this.fragment.context).inflate(R.layout.item_gift_coupon, null);
                ViewHolder holder = new ViewHolder();
                holder.deadlineView = (TextView) view.findViewById(R.id.tab_0);
                holder.faceValueView = (TextView) view.findViewById(R.id.tab_1);
                holder.remainView = (TextView) view.findViewById(R.id.tab_2);
                holder.statusView = (TextView) view.findViewById(R.id.tab_3);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            // A recycled view without a tag yields a null holder, and the row is returned unbound.
            if (holder != null) {
                String deadlineText = ddmoney.deadline;
                holder.deadlineView.setText(deadlineText);
                String faceValueText = ddmoney.face_value;
                holder.faceValueView.setText(faceValueText);
                String remainText = ddmoney.remain_value;
                // When the remainder is the symbol alone, a 0 is appended, so a bare symbol is
                // shown as the symbol followed by 0.
                if (remainText.equals(string)) {
                    remainText = string + "0";
                }
                holder.remainView.setText(remainText);
                // Only the one fixed status string turns face value and remainder red. Any other
                // status shows both in gray-black.
                if (ddmoney.status.equals("\u53ef\u7528")) {
                    holder.faceValueView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                    holder.remainView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                } else {
                    holder.faceValueView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                    holder.remainView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                }
                String statusText = ddmoney.status;
                holder.statusView.setText(statusText);
            }
        } else if (entry instanceof MyCoupon) {
            MyCoupon coupon = (MyCoupon) entry;
            if (view == null) {
                view = LayoutInflater.from(this.fragment.context).inflate(R.layout.item_coupon, null);
                ViewHolder holder = new ViewHolder();
                holder.deadlineView = (TextView) view.findViewById(R.id.tab_0);
                holder.faceValueView = (TextView) view.findViewById(R.id.tab_1);
                holder.remainView = (TextView) view.findViewById(R.id.tab_2);
                holder.statusView = (TextView) view.findViewById(R.id.tab_3);
                holder.descView = (TextView) view.findViewById(R.id.fragment_item_desc);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder != null) {
                // Keeps the text before the first space, so a date and time separated by a space
                // shows only the date part. With no space the whole value is shown.
                String[] split = coupon.end_date.split(" ");
                String deadlineText = split[0];
                holder.deadlineView.setText(deadlineText);
                // Coupon face value and amount get the currency symbol prefixed here. Money entry
                // fields are shown exactly as stored.
                String faceValueText = string + coupon.face_value;
                holder.faceValueView.setText(faceValueText);
                String remainText = string + coupon.money;
                holder.remainView.setText(remainText);
                String flagText = coupon.flag;
                holder.statusView.setText(flagText);
                // Either of two fixed flag strings turns the amounts red, and the second alone
                // also turns the flag text red below. Calling equals on the constant means a null
                // flag simply falls to gray-black.
                if ("\u53ef\u7528".equals(coupon.flag) || "\u5373\u5c06\u5230\u671f".equals(coupon.flag)) {
                    holder.faceValueView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                    holder.remainView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                } else {
                    holder.faceValueView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                    holder.remainView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                }
                if ("\u5373\u5c06\u5230\u671f".equals(coupon.flag)) {
                    holder.statusView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_red));
                } else {
                    holder.statusView.setTextColor(this.fragment.context.getResources().getColor(R.color.fuxk_base_color_gray_black));
                }
                // Only coupon rows fill the description view. Money rows have no description view
                // in their holder.
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(coupon.remark);
            }
        }
        return view;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10759, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else if (fragment.entries == null) {
            return 0;
        } else {
            return fragment.entries.size();
        }
    }

    @Override
    public final long getItemId(final int i) {
        // The position doubles as the row id.
        return (long) i;
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 10758, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            // Without a patch, the boxed position itself is returned as the item.
            return i;
        }
    }

    /**
     * Caches a row's text views so they are found once per inflated view. descView is set only for
     * coupon rows.
     */
    final class ViewHolder {

        TextView remainView;
        TextView deadlineView;
        TextView descView;
        TextView faceValueView;
        TextView statusView;
    }
}
