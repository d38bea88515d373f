/*
 * Renders the coupon list of a shop popup, one row per coupon. Item data is read from the
 * AbstractIRecyclerAdapter base class through getItem and getDataCount. onBindViewHolder hands
 * each coupon to ShopPopupHolder.bind together with a flag saying whether it sits at the last
 * position. bind hides the divider under the last row, builds the styled value text according to
 * the coupon type and fills in two description lines.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.PopupBean;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShopPopupAdapter extends AbstractIRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the parent in onCreateViewHolder and used to inflate each row.
     */
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopPopupHolder shopPopupHolder = (ShopPopupHolder) holder;
        if (!PatchProxy.proxy(new Object[]{shopPopupHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22962, new Class[]{ShopPopupHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The cast assumes every item held by the base class is a CouponsBean, and the flag is
            // true only for the row at the last position.
            shopPopupHolder.bind((PopupBean.CouponsBean) getItem(position), position == getItemCount() - 1);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22961, new Class[]{ViewGroup.class, Integer.TYPE}, ShopPopupHolder.class);
        if (result.isSupported) {
            return (ShopPopupHolder) result.result;
        }
        this.context = parent.getContext();
        View view = LayoutInflater.from(this.context).inflate(R.layout.v_shop_popup_coupon, parent, false);
        return new ShopPopupHolder(view);
    }

    public ShopPopupAdapter() {
        // The base class receives null here, and the items are read back from it through getItem
        // and getDataCount.
        super(null);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22963, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count is exactly what the base class holds, with no extra header or footer rows.
        return getDataCount();
    }

    static class ShopPopupHolder extends RecyclerView.ViewHolder {
        /**
         * The holder has its own static hook, separate from the adapter's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView couponValueText;
        private TextView descriptionText;
        private TextView discountText;
        private View divider;

        public ShopPopupHolder(@NonNull View itemView) {
            super(itemView);
            this.couponValueText = (TextView) itemView.findViewById(R.id.tv_couponValue);
            this.descriptionText = (TextView) itemView.findViewById(R.id.tv_coupon_description);
            this.discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            this.divider = itemView.findViewById(R.id.v_divider);
        }

        public final void bind(PopupBean.CouponsBean coupon, boolean last) {
            if (PatchProxy.proxy(new Object[]{coupon, Byte.valueOf(last ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 22964, new Class[]{PopupBean.CouponsBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The visibility is set both ways because holders are recycled; otherwise a former
            // last row would keep its divider hidden.
            if (last) {
                this.divider.setVisibility(View.GONE);
            } else {
                this.divider.setVisibility(View.VISIBLE);
            }
            setCouponValue(coupon.couponApplyMoneyType, coupon.couponValue);
            setDescription(coupon.couponDescription, coupon.couponMinDiscountDescription);
        }

        private void setCouponValue(int i, String str) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, 22965, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The format comes from a string resource, so its character layout decides which
            // characters the spans below cover.
            String format = DDApplication.getInstance().getString(R.string.coupon_price_holder);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Types 0 and 1 are money amounts, types 2 and 3 are discount rates
            switch (i) {
                case 0:
                case 1:
                    SpannableString spannableString = new SpannableString(String.format(format, str));
                    // Spans by index: character 0 is 14 dip, character 1 is 8 dip, and from index
                    // 2 up to but not including the final character is 20 dip and bold (StyleSpan
                    // 1 is Typeface.BOLD). The final character keeps the TextView's own size, and
                    // the formatted text needs at least three characters for these ranges to be
                    // valid.
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(8, true), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), 2, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(1), 2, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                    break;
                case 2:
                case 3:
                    // Example with value 8.5: the text is 8.5, a space and one more character,
                    // giving length 5. Indices 0 to 3 are 20 dip bold, the space at index 3 is 8
                    // dip, and the last character at index 4 is 12 dip.
                    SpannableString spannableString2 = new SpannableString(String.format("%s \u6298", str));
                    spannableString2.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableString2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new AbsoluteSizeSpan(8, true), spannableString2.length() - 2, spannableString2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new AbsoluteSizeSpan(12, true), spannableString2.length() - 1, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new StyleSpan(1), 0, spannableString2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString2);
                    break;
            }
            // A type outside 0 to 3 matches no case, so the builder stays empty and the value text
            // is cleared.
            this.couponValueText.setText(spannableStringBuilder);
        }

        private void setDescription(String str, String str2) {
            if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 22966, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Both strings are set as given, and a null string simply shows an empty TextView.
            this.descriptionText.setText(str);
            this.discountText.setText(str2);
        }
    }
}
