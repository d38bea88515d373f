/*
 * Binds shop coupon items to rows, each holding four alternative card layouts of which it shows
 * one: a fans coupon still to claim, a claimed fans coupon, an ordinary coupon still to claim, or
 * an ordinary usable coupon. onCreateViewHolder inflates the row and captures the Context that the
 * dot drawables later need, and onBindViewHolder hands the item at each position to
 * FansCouponVH.bindCoupon. bindCoupon picks the layout from viewType and couponStatus, builds the
 * value text with sized spans chosen by couponApplyMoneyType, and sizes the card through
 * adjustLayoutWidths. adjustLayoutWidths reads the adapter's item count and containerWidth. Clicks
 * go to listener objects built from the holder and the coupon.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.dangdang.buy2.widget.OffsetImageSpan;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FansCouponAdapter extends AbstractIRecyclerAdapter {
    /**
     * When PatchProxy reports a call as supported for this redirect, the guarded method returns
     * the patched result and skips its own body. The same guard wraps the adapter callbacks below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the callback set by setCouponListener; it stays null if that is never called.
     */
    CouponListener listener;
    /**
     * Taken from the parent in onCreateViewHolder and reused by bindCoupon to load the dot
     * drawable, so a bind needs a prior create on this adapter.
     */
    private Context context;
    /**
     * Width of the whole list area in pixels; used only when the adapter holds a single coupon, to
     * stretch that card across it.
     */
    private final int containerWidth;
    /**
     * These sizes are in dp because every AbsoluteSizeSpan here is built with dip set to true: 24
     * for the amount, 5 for the single character after it, and 13 for the surrounding text.
     */
    private final int titleTextSize = 24;
    private final int symbolTextSize = 5;
    private final int descriptionTextSize = 13;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, patchRedirect, false, 22934, new Class[]{ViewGroup.class, Integer.TYPE}, FansCouponVH.class);
        if (result.isSupported) {
            return (FansCouponVH) result.result;
        }
        // Captured here because the holder needs a Context for drawables during bind.
        context = viewGroup.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new FansCouponVH(LayoutInflater.from(context).inflate(R.layout.item_fans_coupons_inner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Both casts assume every row came from onCreateViewHolder and every data item is a
        // CouponsBean. The position is passed on so the first row can drop its divider.
        if (!PatchProxy.proxy(new Object[]{(FansCouponVH) holder, i}, this, patchRedirect, false, 22935, new Class[]{FansCouponVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ((FansCouponVH) holder).bindCoupon((FansCouponData.DataBean.CouponsBean) getItem(i), i);
        }
    }

    public FansCouponAdapter(int containerWidth) {
        // Passes null as the base adapter's initial data.
        super(null);
        this.containerWidth = containerWidth;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22936, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count comes from the base adapter's data, and adjustLayoutWidths reads it to tell a
        // lone coupon from several.
        return getDataCount();
    }

    public final void setCouponListener(CouponListener couponListener) {
        this.listener = couponListener;
    }

    /**
     *  接口表示并区分已领取 未领取  和 可以使用  的点击事件
     */
    public interface CouponListener {
        void onCouponToggle(FansCouponData.DataBean.CouponsBean bean, boolean pos);

        void onCouponClick(FansCouponData.DataBean.CouponsBean coupon);
    }

    /**
     * Inner, not static, so it reads the adapter's context, containerWidth, size constants and
     * getItemCount directly.
     */
    class FansCouponVH extends RecyclerView.ViewHolder {
        /**
         * The holder's own redirect guards bindCoupon, its per-state blocks and
         * adjustLayoutWidths; the scope-text blocks check the adapter's redirect instead.
         */
        public static ChangeQuickRedirect patchRedirect;
        /** The adapter that holds this row; its listener receives the row's clicks. */
        final FansCouponAdapter adapter = FansCouponAdapter.this;
        //上下间距
        private View divider;
        //未领取的布局 部分
        private RelativeLayout unreceivedCouponLayout;
        private TextView unreceivedStatusText;
        private TextView unreceivedValueText;
        private TextView unreceivedDiscountText;
        private TextView unreceivedDescriptionText;
        private FrameLayout unreceivedGetButton;
        //可以使用的布局 部分
        private RelativeLayout unusedCouponLayout;
        private TextView usableStatusText;
        private TextView usableValueText;
        private TextView usableDiscountText;
        private TextView usableDescriptionText;
        private FrameLayout unusedGetButton;
        //  粉丝未领取的 布局部分
        private RelativeLayout fansUnreceivedLayout;
        private TextView fansUnreceivedStatusText;
        private TextView fansUnreceivedValueText;
        private TextView fansUnreceivedScopeText;
        private FrameLayout fansUnreceivedGetButton;
        private TextView fansUnreceivedTipText;
        // 粉丝可以使用的 布局部分
        private RelativeLayout fansUnusedLayout;
        private TextView fansUnusedStatusText;
        private TextView fansUnusedValueText;
        private TextView fansUnusedScopeText;
        private FrameLayout fansUnusedGetButton;
        /**
         * Looks up every child view once, so binds only toggle visibility and set text.
         */
        public FansCouponVH(@NonNull View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            unreceivedCouponLayout = view.findViewById(R.id.rl_coupon_unreceived);
            unreceivedStatusText = view.findViewById(R.id.tv_status_of_coupon_unreceived);
            unreceivedValueText = view.findViewById(R.id.tv_value_of_coupon_unreceived);
            unreceivedDiscountText = view.findViewById(R.id.tv_discount_of_coupon_unrecieved);
            unreceivedDescriptionText = view.findViewById(R.id.tv_description_of_coupon_unrecieved);
            unreceivedGetButton = view.findViewById(R.id.fl_get_coupon_unreceived);
            unusedCouponLayout = view.findViewById(R.id.rl_coupon_unused);
            usableStatusText = view.findViewById(R.id.tv_status_of_coupon_useful);
            usableValueText = view.findViewById(R.id.tv_value_of_coupon_useful);
            usableDiscountText = view.findViewById(R.id.tv_discount_of_coupon_useful);
            usableDescriptionText = view.findViewById(R.id.tv_description_of_coupon_useful);
            unusedGetButton = view.findViewById(R.id.fl_get_coupon_unused);
            fansUnreceivedLayout = view.findViewById(R.id.rl_fans_coupon_unreceived);
            fansUnreceivedStatusText = view.findViewById(R.id.tv_status_of_fans_coupon_unreceived);
            fansUnreceivedValueText = view.findViewById(R.id.tv_value_of_fans_coupon_unreceived);
            fansUnreceivedScopeText = view.findViewById(R.id.tv_scope_of_fans_coupon_unreceived);
            fansUnreceivedGetButton = view.findViewById(R.id.fl_get_fans_coupon_unreceived);
            fansUnreceivedTipText = view.findViewById(R.id.tv_tip_of_fans_coupon_unreceived);
            fansUnusedLayout = view.findViewById(R.id.rl_fans_coupon_unused);
            fansUnusedStatusText = view.findViewById(R.id.tv_status_of_fans_coupon_unused);
            fansUnusedValueText = view.findViewById(R.id.tv_value_of_fans_coupon_unused);
            fansUnusedScopeText = view.findViewById(R.id.tv_scope_of_fans_coupon_unused);
            fansUnusedGetButton = view.findViewById(R.id.fl_get_fans_coupon_unused);
        }
        /*glView 分别对应 已领取 未领取并且可以使用的所有信息 */
        public final void bindCoupon(FansCouponData.DataBean.CouponsBean glView,int pos) {
            if (PatchProxy.proxy(new Object[]{glView, pos}, this, patchRedirect, false, 22938, new Class[]{FansCouponData.DataBean.CouponsBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            //上下连接线控制
            if (pos == 0) {
                // The first row has nothing above it, so its divider is set to GONE, which also
                // collapses the divider's space.
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // 第一个模 粉丝已领取和未领取的优惠券
            if ("phone_fans_coupon".equals(glView.viewType)) {
                // couponStatus 为 0 表示可领取
                if (glView.couponStatus == 0) {
                    // Hides the other three cards first because holders are recycled: a holder
                    // last bound to another state would otherwise keep that card visible as well.
                    if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22943, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                        unreceivedCouponLayout.setVisibility(View.GONE);
                        unusedCouponLayout.setVisibility(View.GONE);
                        fansUnusedLayout.setVisibility(View.GONE);
                        // Type 2 selects the 270dp card and 90dp button when the list has more
                        // than one coupon.
                        adjustLayoutWidths(fansUnreceivedLayout, fansUnreceivedGetButton, 2);
                        fansUnreceivedLayout.setVisibility(View.VISIBLE);
                        if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22944, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            // Any couponApplyMoneyType outside 0 to 3 leaves the builder empty, so
                            // the value text is cleared.
                            switch (glView.couponApplyMoneyType) {
                                case 0:
                                case 1:
                                    String couponPriceHolder = DDApplication.getInstance().getString(R.string.coupon_price_holder_holder);
                                    // Formats the value and the minimum-spend description into the
                                    // resource template; the spans below assume the value starts
                                    // at index 2 of the result.
                                    SpannableString spannableString = new SpannableString(String.format(couponPriceHolder, glView.couponValue ,glView.couponMinDiscountDescription));
                                    spannableString.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // E.g. couponValue "50" gives [0,1) at 13dp, [1,2) at 5dp,
                                    // [2,4) at 24dp and [4,end) at 13dp, so the description trails
                                    // in the small size.
                                    spannableString.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 2, String.valueOf(glView.couponValue).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), String.valueOf(glView.couponValue).length() + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    stringBuilder.append(spannableString);
                                    break;
                                case 2:
                                case 3:
                                    // E.g. value "8.5" and description D give "8.5 折 D": [0,3) at
                                    // 24dp, the space [3,4) at 5dp, and "折 D" from index 4 at
                                    // 13dp.
                                    String couponValueStritn=  String.format("%s %s %s", glView.couponValue, "折", glView.couponMinDiscountDescription);
                                    SpannableString spannableString1 = new SpannableString(couponValueStritn);
                                    spannableString1.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 0, glView.couponValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString1.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), glView.couponValue.length(), glView.couponValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannableString1.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), glView.couponValue.length() + 1, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    stringBuilder.append(spannableString1);
                                    break;
                                    default:
                                        break;
                            }
                            fansUnreceivedValueText.setText(stringBuilder);
                        }
                        // Joins the first two use descriptions with a spaced hyphen, which the
                        // block below draws as a dot.
                        String couponDescrription2And1String = String.format("%s - %s", glView.couponUseDesc1, glView.couponUseDesc2);
                     /*粉丝中间部分 就是中间的 抵扣描述 和 圆点*/
                        if (!PatchProxy.proxy(new Object[]{fansUnreceivedScopeText, couponDescrription2And1String}, FansCouponAdapter.this, FansCouponAdapter.patchRedirect, false, 22937, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
                            SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder(couponDescrription2And1String);
                            // Every hyphen is matched, including any inside couponUseDesc1 or
                            // couponUseDesc2, so each one becomes a dot.
                            Matcher matcher = Pattern.compile("-").matcher(couponDescrription2And1String);
                            while (matcher.find()) {
                                // Each match gets its own drawable instance, set to 3dp square
                                // before OffsetImageSpan wraps it.
                                Drawable drawable = context.getResources().getDrawable(R.drawable.shape_dot_ffffff_r3);
                                drawable.setBounds(0, 0, DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(3.0F));
                                // The image span covers only the hyphen's single character, so the
                                // text keeps its length and the dot takes the hyphen's place.
                                stringBuilder2.setSpan(new OffsetImageSpan(drawable), matcher.start(), matcher.end(), 0x11);
                            }
                            fansUnreceivedScopeText.setText(stringBuilder2);
                        }
                        // Only the unclaimed fans card shows couponUseDesc3.
                        fansUnreceivedTipText.setText(glView.couponUseDesc3);
                        // The click target is the status text, not the get button; the listener
                        // receives this holder and the coupon.
                        fansUnreceivedStatusText.setOnClickListener(new FansCouponSelectListener(this, glView));
                    }
                    // Returning ends the bind here, so the claimed-fans block below runs only when
                    // couponStatus is not 0.
                    return;
                }

                // Reached for a fans coupon with any couponStatus other than 0; type 3 uses the
                // same 270dp and 90dp sizes as type 2.
                if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22945, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                    unreceivedCouponLayout.setVisibility(View.GONE);
                    unusedCouponLayout.setVisibility(View.GONE);
                    fansUnreceivedLayout.setVisibility(View.GONE);
                    adjustLayoutWidths(fansUnusedLayout, fansUnusedGetButton, 3);
                    fansUnusedLayout.setVisibility(View.VISIBLE);
                    if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22946, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        switch (glView.couponApplyMoneyType) {
                            case 0:
                            case 1:

                                String couponPriceHolder = DDApplication.getInstance().getString(R.string.coupon_price_holder_holder);
                                SpannableString spannableString = new SpannableString(String.format(couponPriceHolder, glView.couponValue ,glView.couponMinDiscountDescription));
                                spannableString.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 2, String.valueOf(glView.couponValue).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), String.valueOf(glView.couponValue).length() + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(spannableString);
                                break;
                            case 2:
                            case 3:
                                String couponValueStritn=  String.format("%s %s %s", glView.couponValue, "折", glView.couponMinDiscountDescription);
                                SpannableString spannableString1 = new SpannableString(couponValueStritn);
                                spannableString1.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 0, glView.couponValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), glView.couponValue.length(), glView.couponValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), glView.couponValue.length() + 1, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(spannableString1);
                                break;

                            default:
                                break;
                        }
                        fansUnusedValueText.setText(stringBuilder);
                    }
                    Log.d("=======....",String.valueOf(glView.couponValue));
                    String couponDescrription2And1String = String.format("%s - %s", glView.couponUseDesc1, glView.couponUseDesc2);
                     /*粉丝中间部分 就是中间的 抵扣描述 和 圆点*/
                    if (!PatchProxy.proxy(new Object[]{fansUnusedScopeText, couponDescrription2And1String}, FansCouponAdapter.this, FansCouponAdapter.patchRedirect, false, 22937, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
                        SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder(couponDescrription2And1String);
                        Matcher matcher = Pattern.compile("-").matcher(couponDescrription2And1String);
                        while (matcher.find()) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.shape_dot_ffffff_r3);
                            drawable.setBounds(0, 0, DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(3.0F));
                            stringBuilder2.setSpan(new OffsetImageSpan(drawable), matcher.start(), matcher.end(), 0x11);
                        }
                        fansUnusedScopeText.setText(stringBuilder2);
                    }
                    // Uses the same dot-formatted scope text as the unclaimed fans card, but shows
                    // no couponUseDesc3 tip and attaches a different listener class.
                    fansUnusedStatusText.setOnClickListener(new FansCouponDismissListener(this, glView));

                }
                return;
            } else if (glView.couponStatus == 0) {
                // Ordinary coupons with couponStatus 0 show the claimable card with type 0 sizing,
                // a 240dp card and an 86dp button.
                if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22939, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                    unusedCouponLayout.setVisibility(View.GONE);
                    fansUnreceivedLayout.setVisibility(View.GONE);
                    fansUnusedLayout.setVisibility(View.GONE);
                    adjustLayoutWidths(unreceivedCouponLayout, unreceivedGetButton, 0);
                    unreceivedCouponLayout.setVisibility(View.VISIBLE);
                    if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22940, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        // Types outside 0 to 3 match no case, leaving the builder empty and the
                        // value text cleared.
                        switch (glView.couponApplyMoneyType) {
                            case 0:
                            case 1:
                                // This template takes only the value; the minimum-spend
                                // description goes to its own TextView further down.
                                String couponPriceHolder = DDApplication.getInstance().getString(R.string.coupon_price_holder);
                                SpannableString spannableString = new SpannableString(String.format(couponPriceHolder, glView.couponValue));
                                spannableString.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // With no trailing description, the 24dp span covers everything
                                // from index 2 to the end.
                                spannableString.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(spannableString);
                                break;
                            case 2:
                            case 3:
                                // Gives e.g. "8.5 折": [0,3) at 24dp, the space at 5dp and the
                                // final character at 13dp.
                                String couponValueStritn=  String.format("%s %s", glView.couponValue, "折");
                                SpannableString spannableString1 = new SpannableString(couponValueStritn);

                                spannableString1.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 0, glView.couponValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), glView.couponValue.length(), glView.couponValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), glView.couponValue.length() + 1, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(spannableString1);
                                break;

                        }
                        unreceivedValueText.setText(stringBuilder);
                    }

                    // The ordinary cards show the minimum-spend description and couponUseDesc1 as
                    // separate plain texts, with no dots.
                    unreceivedDiscountText.setText(glView.couponMinDiscountDescription);
                    unreceivedDescriptionText.setText(glView.couponUseDesc1);
                    unreceivedStatusText.setOnClickListener(new FansCouponDeselectListener(this, glView));
                }
                return;
            } else {
                // Any ordinary coupon whose couponStatus is not 0 shows the usable card, sized as
                // type 1.
                if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22941, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                    unreceivedCouponLayout.setVisibility(View.GONE);
                    fansUnreceivedLayout.setVisibility(View.GONE);
                    fansUnusedLayout.setVisibility(View.GONE);
                    adjustLayoutWidths(unusedCouponLayout, unusedGetButton, 1);
                    unusedCouponLayout.setVisibility(View.VISIBLE);
                    if (!PatchProxy.proxy(new Object[]{glView}, this, patchRedirect, false, 22942, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        switch (glView.couponApplyMoneyType) {
                            case 0:
                            case 1:
                                String couponPriceHolder = DDApplication.getInstance().getString(R.string.coupon_price_holder);
                                SpannableString spannableString = new SpannableString(String.format(couponPriceHolder, glView.couponValue));
                                spannableString.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(spannableString);
                                break;
                            case 2:
                            case 3:
                                String couponValueStritn=  String.format("%s %s", glView.couponValue, "折");
                                SpannableString spannableString1 = new SpannableString(couponValueStritn);
                                spannableString1.setSpan(new AbsoluteSizeSpan(titleTextSize, true), 0, glView.couponValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(new AbsoluteSizeSpan(symbolTextSize, true), glView.couponValue.length(), glView.couponValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString1.setSpan(new AbsoluteSizeSpan(descriptionTextSize, true), glView.couponValue.length() + 1, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                stringBuilder.append(spannableString1);
                                break;

                        }
                        usableValueText.setText(stringBuilder);
                    }

                    usableDiscountText.setText(glView.couponMinDiscountDescription);
                    usableDescriptionText.setText(glView.couponUseDesc1);
                    // Across the four states, four different listener classes are attached, each
                    // built from this holder and the coupon.
                    usableStatusText.setOnClickListener(new FansCouponUseListener(this, glView));
                }
                return;
            }

        }
        /**
         * Sizes the card and its button for one of four types: 0 and 1 give 240dp by 86dp, 2 and 3
         * give 270dp by 90dp, and any other type leaves both widths at 0. A lone coupon ignores
         * the type and spans the container instead.
         */
        private void adjustLayoutWidths(RelativeLayout rl, FrameLayout fl, int type) {
            /* rl fl  模块 和 type  几个类型*/
            if (!PatchProxy.proxy(new Object[]{rl, fl, type}, this, patchRedirect, false, 22947, new Class[]{RelativeLayout.class, FrameLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
                int rlType0W = DensityUtils.dpToPx(240.0F);
                int rlType1W = DensityUtils.dpToPx(240.0F);
                int rlType2W = DensityUtils.dpToPx(270.0F);
                int rlType3W = DensityUtils.dpToPx(270.0F);
                int flType0W = DensityUtils.dpToPx(86.0F);
                int flType1W = DensityUtils.dpToPx(86.0F);
                int flType2W = DensityUtils.dpToPx(90.0F);
                int flType3W = DensityUtils.dpToPx(90.0F);
                // These zeros remain only when type is outside 0 to 3.
                int realRlW = 0;
                int realFlW = 0;
                switch (type) {
                    case 0:
                        realRlW = rlType0W;
                        realFlW = flType0W;
                        break;
                    case 1:
                        realRlW = rlType1W;
                        realFlW = flType1W;
                        break;
                    case 2:
                        realRlW = rlType2W;
                        realFlW = flType2W;
                        break;
                    case 3:
                        realRlW = rlType3W;
                        realFlW = flType3W;
                        break;
                }
                // A single coupon overrides the per-type widths, using the single-card background
                // and a 90dp button for every type.
                if (getItemCount() == 1) {
                    // The cast to RelativeLayout.LayoutParams needs both views to sit directly
                    // inside a RelativeLayout. Setting the params back afterwards requests a new
                    // layout pass.
                    RelativeLayout.LayoutParams lpRl = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                    // Shifting left by one doubles the 7dp margin. E.g. containerWidth 1080px at
                    // 3x density gives 1080 − 42 = 1038px.
                    lpRl.width = containerWidth - (DensityUtils.dpToPx(7.0F) << 1);
                    rl.setLayoutParams(lpRl);
                    rl.setBackgroundResource(R.drawable.bg_shop_popup_coupon_red_single);
                    RelativeLayout.LayoutParams lpFl = (RelativeLayout.LayoutParams) fl.getLayoutParams();
                    lpFl.width = DensityUtils.dpToPx(90.0F);
                    fl.setLayoutParams(lpFl);
                } else {
                    RelativeLayout.LayoutParams lpRl = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                    lpRl.width = realRlW;
                    rl.setLayoutParams(lpRl);
                    // The background is set in both branches so that a recycled holder that once
                    // showed the single-card background gets the list background back.
                    rl.setBackgroundResource(R.drawable.bg_shop_popup_coupon_red);
                    RelativeLayout.LayoutParams lpFl = (RelativeLayout.LayoutParams) fl.getLayoutParams();
                    lpFl.width = realFlW;
                    fl.setLayoutParams(lpFl);
                }
            }
        }
    }
}
