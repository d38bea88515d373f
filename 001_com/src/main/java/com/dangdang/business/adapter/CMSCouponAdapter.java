/*
 * RecyclerView adapter for a list of CMS coupons. onCreateViewHolder inflates the coupon row into
 * a CMSCouponVH, onBindViewHolder passes the CouponBean at that position to the holder's bind, and
 * getItemCount reports the base adapter's data count. bind builds a two-line styled value text,
 * fills the memo and validity date, and marks received coupons. It reads the outer adapter's item
 * count to hide the divider on the last row. Each method first offers the call to Robust's
 * PatchProxy and uses the patched result when one is installed.
 */
package com.dangdang.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CMSCouponAdapter extends AbstractIRecyclerAdapter {

    public static ChangeQuickRedirect changeRedirect;

    private Context context;

    public CMSCouponAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (!PatchProxy.proxy(new Object[]{holder, position}, this, changeRedirect, false, 1227, new Class[]{CMSCouponVH.class, int.class}, Void.TYPE).isSupported) {

            // The item is cast to CouponBean, so the data at every position must be of that type.
            CMSCouponBean.CouponBean data = (CMSCouponBean.CouponBean) getItem(position);
            ((CMSCouponVH) holder).bind(data, position);
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeRedirect, false, 1226, new Class[]{ViewGroup.class, int.class}, CMSCouponVH.class);
        if (proxy.isSupported) {
            return (CMSCouponVH) proxy.result;
        }

        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_cms_coupon_pop, parent, false);
        return new CMSCouponVH(itemView);
    }

    @Override
    public int getItemCount() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeRedirect, false, 1228, new Class[]{}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        return getDataCount();
    }

    /**
     * Holds the views of one coupon row; each is looked up by id once, in the constructor, and
     * reused on every bind.
     */
    class CMSCouponVH extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeRedirect;

        private RelativeLayout rootLayout;

        private TextView valueText;

        private TextView descriptionText;

        private TextView validDateText;

        private ImageView receivedIcon;

        private View dividerView;

        public CMSCouponVH(@NonNull View itemView) {
            super(itemView);

            valueText = itemView.findViewById(R.id.tv_couponValue);
            descriptionText = itemView.findViewById(R.id.tv_coupon_description);
            validDateText = itemView.findViewById(R.id.tv_valid_date);
            receivedIcon = itemView.findViewById(R.id.iv_coupon_status_received);
            rootLayout = itemView.findViewById(R.id.rl_root_coupon);

            dividerView = itemView.findViewById(R.id.v_divider);
        }

        /**
         * Fills one coupon row. position is used only to decide whether this is the last row,
         * whose divider is hidden.
         */
        public final void bind(CMSCouponBean.CouponBean bean, int position) {

            if (PatchProxy.proxy(new Object[]{bean, position}, this, changeRedirect, false, 1229, new Class[]{CMSCouponBean.CouponBean.class, int.class}, Void.TYPE).isSupported) {
                return;
            }

            String value = bean.faceValue;
            int couponApplyMoneyType = bean.couponApplyMoneyType;
            // This local string shadows the valueText TextView field, which is why the field is
            // written as this.valueText further down.
            String valueText = bean.valueText;

            // A second PatchProxy check, with its own method id, guards only the value-text
            // formatting. A patch can replace that part while the rest of bind still runs.
            if (!PatchProxy.proxy(new Object[]{couponApplyMoneyType, value, valueText}, this, changeRedirect, false, 1230, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                String template = DDApplication.getInstance().getString(R.string.cms_coupon_price_holder);

                SpannableStringBuilder valueSSB = new SpannableStringBuilder();

                // Types 0 and 1 wrap the face value in the resource template; types 2 and 3 show
                // it as a discount. Any other type appends no value part, leaving only the newline
                // and the caption.
                switch (couponApplyMoneyType) {
                    case 1:
                    case 0: {
                        String template1 = String.format(template, value);
                        SpannableString text1 = new SpannableString(template1);
                        // These spans assume the formatted template puts two characters before the
                        // value and one after it. Index 0 is set at 14sp, index 1 at 8sp, and
                        // everything from index 2 up to the last character at 20sp bold. The last
                        // character gets no size span.
                        text1.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text1.setSpan(new AbsoluteSizeSpan(8, true), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text1.setSpan(new AbsoluteSizeSpan(20, true), 2, text1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字
                        text1.setSpan(new StyleSpan(Typeface.BOLD), 2, text1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字加粗
                        valueSSB.append(text1);
                        break;
                    }

                    case 2:
                    case 3: {

                        String template2 = "%s 折";
                        String discountText = String.format(template2, value);
                        SpannableString text2 = new SpannableString(discountText);
                        // For face value "8.5" the text is "8.5 折", length 5. Characters 0 to 2
                        // ("8.5") are 20sp bold, character 3 (the space) is 8sp, and character 4
                        // (折) is 12sp.
                        text2.setSpan(new AbsoluteSizeSpan(20, true), 0, text2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字
                        text2.setSpan(new AbsoluteSizeSpan(8, true), text2.length() - 2, text2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//空格
                        text2.setSpan(new AbsoluteSizeSpan(12, true), text2.length() - 1, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//折
                        text2.setSpan(new StyleSpan(Typeface.BOLD), 0, text2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字加粗
                        valueSSB.append(text2);
                        break;
                    }
                }

                // The newline puts the caption from the bean's valueText on a second line, styled
                // at 10sp, grey and normal weight.
                valueSSB.append(new SpannableString("\n"));
                SpannableString text = new SpannableString(valueText);
                text.setSpan(new AbsoluteSizeSpan(10, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//常规
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#7B7B7B")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//常规
                text.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//常规
                valueSSB.append(text);

                this.valueText.setText(valueSSB);
            }
            descriptionText.setText(bean.memo);

            validDateText.setText(bean.validDate);

            // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
            receivedIcon.setVisibility(bean.received ? View.VISIBLE : View.INVISIBLE);

            // Received coupons dim the value, description and date to 40% opacity. Unreceived ones
            // are set back to full opacity, which matters because holders are reused.
            setItemsEnabled(!bean.received, this.valueText, descriptionText, validDateText);
            // Rows other than the last show the divider explicitly, since a recycled holder may
            // have been the last row before.
            if (position == CMSCouponAdapter.this.getItemCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets alpha 1.0 on each given view when enabled and 0.4 otherwise. Only transparency
         * changes, not the views' enabled state.
         */
        private void setItemsEnabled(boolean enabled, View... views) {

            if (PatchProxy.proxy(new Object[]{enabled, views}, this, changeRedirect, false, 1231, new Class[]{boolean.class, View[].class}, Void.TYPE).isSupported) {
                return;
            }

            for (View v : views) {
                if (enabled) {
                    v.setAlpha(1.0f);
                } else {
                    v.setAlpha(0.4f);
                }
            }
        }
    }
}
