/*
 * Binds one settlement coupon row from a CheckoutCouponItem. bindCoupon sets opacity and the check
 * icon from enableType, the used flag and the mutex flag. It renders the amount as a discount or a
 * "¥" sum and rearranges the title, tips and date layout to match. It also shows the bottom reason
 * and support-product row when they have content. Finally it tags the support-product view and the
 * content area and attaches new click listeners to them.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.DpSizeSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettlementCouponVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView moneyText, descText, titleText, dateText, bottomDescText;
    View.OnClickListener clickListener;
    private EasyTextView checkView;
    /**
     * Set on every bindCoupon call; when it is null the views keep whatever state the previous
     * bind left.
     */
    CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity coupon;
    private TextView mostText;
    private Context context;
    private View bottomLayout, contentLayout;
    private EasyTextView supportProductView;  //点击查看支持商品

    /**
     * Looks up all child views once; a missing id in the layout leaves the matching field null.
     */
    public SettlementCouponVH(View view, Context context) {
        super(view);
        this.context = context;
        moneyText = (TextView) view.findViewById(R.id.money_tv);
        descText = (TextView) view.findViewById(R.id.desc_tv);
        titleText = (TextView) view.findViewById(R.id.title_tv);
        dateText = (TextView) view.findViewById(R.id.date_tv);
        checkView = (EasyTextView) view.findViewById(R.id.check_tv);
        bottomDescText = (TextView) view.findViewById(R.id.bottom_desc_tv);
        bottomLayout = view.findViewById(R.id.rl_bottom);
        supportProductView = (EasyTextView) view.findViewById(R.id.etv_show_support_product);
        contentLayout = view.findViewById(R.id.content_layout);
        mostText = (TextView) view.findViewById(R.id.tv_most);
    }

    public final void bindCoupon(CheckoutCouponItem couponItem) {
        if (PatchProxy.proxy(new Object[]{couponItem}, this, changeQuickRedirect, false, 10024,
                new Class[]{CheckoutCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        coupon = couponItem.coupon;
        if (coupon != null) {
            // Full opacity and a visible check view need enableType 1 plus a coupon that is either
            // used or not mutex-disabled. Example: enableType 1, unused and mutex-disabled gives
            // alpha 0.4 with the check hidden; any other enableType gives the same regardless of
            // the flags.
            if (couponItem.enableType == 1) {
                if (coupon.isIsUsed()) {
                    contentLayout.setAlpha(1f);
                    checkView.setVisibility(View.VISIBLE);
                } else if (!coupon.isMutexDisable()) {
                    contentLayout.setAlpha(1f);
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setAlpha(0.4f);
                    checkView.setVisibility(View.GONE);
                }
            } else {
                contentLayout.setAlpha(0.4f);
                checkView.setVisibility(View.GONE);
            }
            if (coupon.getDisCountTips() != null && !TextUtils.isEmpty(coupon.getDisCountTips())) {
                ViewUtils.show(mostText);
                mostText.setText(coupon.getDisCountTips());
            } else {
                ViewUtils.hide(mostText);
            }

            // The selected state and icon follow the used flag on every bind, even when the check
            // view is hidden.
            if (coupon.isIsUsed()) { // 选中
                checkView.setSelected(true);
                checkView.setIcon(R.string.icon_font_round_checked);
            } else {
                checkView.setSelected(false);
                checkView.setIcon(R.string.icon_font_6af);
            }
            // types 2 and 3 are discount coupons, shown as "x折"
            if (coupon.getCouponApplyMoneyType() == 2 || coupon.getCouponApplyMoneyType() == 3) {
                // The amount uses size argument 26 and the "折" suffix uses 16, so a money value of
                // "8.5" shows as "8.5折".
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append(DpSizeSpan.createSpannable(coupon.getMoney(), 26, false, this.context));
                spannableString.append(DpSizeSpan.createSpannable("折", 16, false, this.context));
                moneyText.setText(spannableString);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                titleParams.topMargin = StringUtils.dpToPx(context, 13);
                titleText.setLayoutParams(titleParams);

                RelativeLayout.LayoutParams mostParams = (RelativeLayout.LayoutParams) mostText.getLayoutParams();
                // These LayoutParams objects stay on the views across binds. A rule added here
                // remains until another addRule for the same verb replaces it; the money branch
                // below resets only the title margin and the date's BELOW anchor.
                mostParams.addRule(RelativeLayout.BELOW, R.id.title_tv);
                mostParams.topMargin = StringUtils.dpToPx(context, 10);
                mostText.setLayoutParams(mostParams);

                RelativeLayout.LayoutParams dateParams = (RelativeLayout.LayoutParams) dateText.getLayoutParams();
                dateParams.addRule(RelativeLayout.BELOW, R.id.tv_most);
                dateParams.topMargin = StringUtils.dpToPx(context, 6);
                dateText.setLayoutParams(dateParams);
            } else {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                // A money coupon gets a "¥" prefix at size 16, with the third argument true,
                // before the amount at 26, for example "¥20".
                spannableString.append(DpSizeSpan.createSpannable("¥", 16, true, this.context));
                spannableString.append(DpSizeSpan.createSpannable(coupon.getMoney(), 26, false, this.context));
                moneyText.setText(spannableString);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                // Here the title moves down to a 21dp margin and the date is anchored 10dp below
                // the title instead of below the tips line.
                params.topMargin = StringUtils.dpToPx(context, 21);
                titleText.setLayoutParams(params);

                RelativeLayout.LayoutParams dateParams = (RelativeLayout.LayoutParams) dateText.getLayoutParams();
                dateParams.addRule(RelativeLayout.BELOW, R.id.title_tv);
                dateParams.topMargin = StringUtils.dpToPx(context, 10);
                dateText.setLayoutParams(dateParams);
            }
            descText.setText(coupon.getCouponThreshold());

            titleText.setText(coupon.getMemo());
            dateText.setText(coupon.getTimeTips());

            // The bottom row shows when there is a reason or the supported-product list is
            // non-null. With no reason and an empty list it is still shown, but its text is
            // invisible and the support view is hidden.
            if (StringUtils.isEmpty(coupon.getReason()) && (coupon.getSupportedProducts() == null)) {
                ViewUtils.hide(bottomLayout);
            } else {
                ViewUtils.show(bottomLayout);
            }

            if (!StringUtils.isEmpty(coupon.getReason())) {
                bottomDescText.setText(coupon.getReason());
                bottomDescText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than hide keeps the reason text's space in the bottom row.
                bottomDescText.setVisibility(View.INVISIBLE);
                ViewUtils.hide(supportProductView);
            }
            // Only a non-empty supported-product list shows the support view; this overrides the
            // earlier hide.
            if (coupon.getSupportedProducts() != null && coupon.getSupportedProducts().size() > 0) {
                ViewUtils.show(supportProductView);
            } else {
                ViewUtils.hide(supportProductView);
            }

            // Each view gets a plain tag, 1 for the support-product view and 2 for the content
            // area, plus the whole CheckoutCouponItem under key Integer.MIN_VALUE. New listeners
            // replace those from earlier binds.
            supportProductView.setTag(Integer.valueOf(1));
            supportProductView.setTag(Integer.MIN_VALUE, couponItem);
            supportProductView.setOnClickListener(new CouponClickListener(this));
            contentLayout.setTag(Integer.valueOf(2));
            contentLayout.setTag(Integer.MIN_VALUE, couponItem);
            contentLayout.setOnClickListener(new CouponItemClickListener(this, couponItem));
        }
    }

    /**
     * Only stores the listener in this package-visible field; bindCoupon does not read it.
     */
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
